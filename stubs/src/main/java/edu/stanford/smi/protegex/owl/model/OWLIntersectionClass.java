// Stand-in for the host's OWL model: an owl:intersectionOf class.
package edu.stanford.smi.protegex.owl.model;

public interface OWLIntersectionClass extends OWLNAryLogicalClass {
}
