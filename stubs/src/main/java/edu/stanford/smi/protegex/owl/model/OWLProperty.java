// Stand-in for the host's OWL model: an OWL object or datatype property.
package edu.stanford.smi.protegex.owl.model;

public interface OWLProperty extends RDFProperty {
    boolean isObjectProperty();
}
