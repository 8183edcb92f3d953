// Stand-in for the host's OWL model: names of the host's own vocabulary.
package edu.stanford.smi.protegex.owl.model;

public final class ProtegeNames {
    public static final String PROTEGE_OWL_NAMESPACE = "http://protege.stanford.edu/plugins/owl/protege#";

    private ProtegeNames() {
    }
}
