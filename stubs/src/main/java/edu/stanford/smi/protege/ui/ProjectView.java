// Stand-in for the host desktop's API: the window of an open project, one tab per tab plug-in.
package edu.stanford.smi.protege.ui;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.widget.AbstractTabWidget;

public class ProjectView extends JFrame {
    private static final long serialVersionUID = 1L;
    private final Project project;
    private final JTabbedPane tabs = new JTabbedPane();

    public ProjectView(Project project) {
        super(project.getName());
        this.project = project;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        add(tabs);
        setSize(1100, 750);
    }

    /** Creates a tab of the given class for this project, initializes it and shows it. */
    public void addTab(Class<?> tabClass) throws ReflectiveOperationException {
        AbstractTabWidget tab = create(tabClass);
        tabs.addTab(tab.getLabel(), tab.getIcon(), tab);
    }

    /** Replaces every tab but the given one by a new, freshly initialized one of its class. */
    public void reloadAllTabsExcept(AbstractTabWidget except) throws ReflectiveOperationException {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getComponentAt(i) != except) {
                AbstractTabWidget tab = create(tabs.getComponentAt(i).getClass());
                tabs.setComponentAt(i, tab);
                tabs.setTitleAt(i, tab.getLabel());
                tabs.setIconAt(i, tab.getIcon());
            }
        }
    }

    private AbstractTabWidget create(Class<?> tabClass) throws ReflectiveOperationException {
        AbstractTabWidget tab = (AbstractTabWidget) tabClass.getConstructor().newInstance();
        tab.setProject(project);
        tab.initialize();
        return tab;
    }
}
