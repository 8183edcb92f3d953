// Stand-in for the host's OWL model: an owl:DataRange (an enumerated datatype).
package edu.stanford.smi.protegex.owl.model;

public interface OWLDataRange extends RDFResource {
}
