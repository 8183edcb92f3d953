// Stand-in for the host's OWL model: a named owl:Class.
package edu.stanford.smi.protegex.owl.model;

public interface OWLNamedClass extends OWLClass {
}
