/*
 * Declares a project plugin that adds nothing to the behavior inherited from ProjectPluginAdapter.
 */
package org.protege.owl.axiome.ui;

import edu.stanford.smi.protege.plugin.ProjectPluginAdapter;

public class AxiomeProjectPlugin extends ProjectPluginAdapter
{

}
