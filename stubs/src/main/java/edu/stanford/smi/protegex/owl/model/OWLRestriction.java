// Stand-in for the host's OWL model: an owl:Restriction.
package edu.stanford.smi.protegex.owl.model;

public interface OWLRestriction extends OWLAnonymousClass {
    RDFProperty getOnProperty();
}
