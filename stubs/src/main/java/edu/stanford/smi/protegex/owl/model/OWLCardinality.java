// Stand-in for the host's OWL model: a restriction with owl:cardinality.
package edu.stanford.smi.protegex.owl.model;

public interface OWLCardinality extends OWLCardinalityBase {
}
