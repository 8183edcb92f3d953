// Stand-in for the host's OWL model: what the cardinality restrictions share.
package edu.stanford.smi.protegex.owl.model;

public interface OWLCardinalityBase extends OWLRestriction {
    int getCardinality();
}
