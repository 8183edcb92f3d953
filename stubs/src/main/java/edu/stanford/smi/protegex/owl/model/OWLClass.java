// Stand-in for the host's OWL model: an OWL class (named or anonymous).
package edu.stanford.smi.protegex.owl.model;

public interface OWLClass extends RDFSClass {
}
