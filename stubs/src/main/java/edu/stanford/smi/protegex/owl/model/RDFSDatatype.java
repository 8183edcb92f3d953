// Stand-in for the host's OWL model: a datatype (xsd:int, ...).
package edu.stanford.smi.protegex.owl.model;

public interface RDFSDatatype extends RDFResource {
    boolean isNumericDatatype();
}
