// Stand-in for the host's OWL model: a restriction with owl:maxCardinality.
package edu.stanford.smi.protegex.owl.model;

public interface OWLMaxCardinality extends OWLCardinalityBase {
}
