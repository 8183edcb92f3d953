// Stand-in for the host's OWL model: a class expression (restriction, boolean class or enumeration).
package edu.stanford.smi.protegex.owl.model;

public interface OWLAnonymousClass extends OWLClass {
}
