// Stand-in for the host's OWL model: prefix and local name of a resource name.
package edu.stanford.smi.protegex.owl.model;

import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

public final class NamespaceUtil {
    private NamespaceUtil() {
    }

    /**
     * The prefix of a full URI or prefixed name: "" for the default namespace, null when the
     * namespace has no prefix.
     */
    public static String getPrefixForResourceName(OWLModel owlModel, String name) {
        return ((StandInOWLModel) owlModel).getPrefixForResourceName(name);
    }

    /** What follows the last '#', '/' or ':'. */
    public static String getLocalName(String name) {
        int i = Math.max(name.lastIndexOf('#'), Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')));
        return name.substring(i + 1);
    }
}
