// Stand-in for the host's OWL model: a restriction with owl:minCardinality.
package edu.stanford.smi.protegex.owl.model;

public interface OWLMinCardinality extends OWLCardinalityBase {
}
