// Stand-in for the host's OWL model: a resource that is an instance (of any class).
package edu.stanford.smi.protegex.owl.model;

public interface RDFIndividual extends RDFResource {
}
