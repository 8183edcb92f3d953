// Stand-in for the host desktop's API: a project plug-in, told when a project is loaded and when
// its window is shown. The adapter's defaults do nothing.
package edu.stanford.smi.protege.plugin;

import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.ui.ProjectView;

public class ProjectPluginAdapter {
    public void afterLoad(Project project) {
    }

    public void afterShow(ProjectView view) {
    }
}
