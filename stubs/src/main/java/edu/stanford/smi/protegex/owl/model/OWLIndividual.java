// Stand-in for the host's OWL model: an individual of an OWL class.
package edu.stanford.smi.protegex.owl.model;

public interface OWLIndividual extends RDFIndividual {
}
