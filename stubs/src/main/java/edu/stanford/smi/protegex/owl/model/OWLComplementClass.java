// Stand-in for the host's OWL model: an owl:complementOf class.
package edu.stanford.smi.protegex.owl.model;

public interface OWLComplementClass extends OWLAnonymousClass {
    RDFSClass getComplement();
}
