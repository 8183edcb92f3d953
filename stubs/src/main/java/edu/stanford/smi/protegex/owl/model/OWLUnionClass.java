// Stand-in for the host's OWL model: an owl:unionOf class.
package edu.stanford.smi.protegex.owl.model;

public interface OWLUnionClass extends OWLNAryLogicalClass {
}
