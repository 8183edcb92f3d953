// Stand-in for the host desktop's API: a tab of the desktop's window. A plug-in tab extends it and
// builds its content in initialize(), after the desktop has given it its project.
package edu.stanford.smi.protege.widget;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Project;

public abstract class AbstractTabWidget extends JPanel {
    private static final long serialVersionUID = 1L;
    private Project project;
    private String label;
    private Icon icon;

    protected AbstractTabWidget() {
        super(new BorderLayout());
    }

    public abstract void initialize();

    public void setProject(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public KnowledgeBase getKnowledgeBase() {
        return project.getKnowledgeBase();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * A split pane with its divider at dividerLocation pixels; the name is where the desktop would
     * remember the divider, which the stand-in does not.
     */
    protected JSplitPane createLeftRightSplitPane(String name, int dividerLocation) {
        JSplitPane pane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        pane.setDividerLocation(dividerLocation);
        return pane;
    }
}
