// Stand-in for the host's OWL model: host-only switches of the SWRL support; no effect here.
package edu.stanford.smi.protegex.owl.swrl.ui;

import edu.stanford.smi.protege.model.Project;

public final class SWRLProjectPlugin {
    private SWRLProjectPlugin() {
    }

    /** Hides or shows the SWRL classes in the host's class tree; nothing to do outside the host. */
    public static void setSWRLClassesAndPropertiesVisible(Project project, boolean visible) {
    }

    /** Rearranges the host's form widgets; nothing to do outside the host. */
    public static void adjustWidgets(Project project) {
    }
}
