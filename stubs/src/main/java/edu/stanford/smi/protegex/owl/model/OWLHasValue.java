// Stand-in for the host's OWL model: a restriction with owl:hasValue.
package edu.stanford.smi.protegex.owl.model;

public interface OWLHasValue extends OWLRestriction {
    /** An individual, or a literal value. */
    Object getHasValue();
}
