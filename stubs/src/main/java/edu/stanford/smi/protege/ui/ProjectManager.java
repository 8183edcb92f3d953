// Stand-in for the host desktop's API: keeps the window of the open project.
package edu.stanford.smi.protege.ui;

public class ProjectManager {
    private static final ProjectManager projectManager = new ProjectManager();
    private ProjectView currentProjectView;

    public static ProjectManager getProjectManager() {
        return projectManager;
    }

    public ProjectView getCurrentProjectView() {
        return currentProjectView;
    }

    public void setCurrentProjectView(ProjectView view) {
        currentProjectView = view;
    }
}
