// Stand-in for the host desktop's API: the desktop's start. It opens an ontology file as a project,
// finds the plug-ins registered in the META-INF/MANIFEST.MF files on the class path and shows the
// suitable tabs in the project's window.
package edu.stanford.smi.protege;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.plugin.ProjectPluginAdapter;
import edu.stanford.smi.protege.ui.ProjectManager;
import edu.stanford.smi.protege.ui.ProjectView;
import edu.stanford.smi.protege.util.Log;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

/**
 * Opens the ontology named by the first argument, creates every project plug-in that the class
 * path's manifests list and calls its afterLoad, then, on the Swing thread, opens the window with
 * each listed tab that suits the project and calls each plug-in's afterShow. This stub picks the
 * tabs only from the manifests and isSuitable, unlike Protégé, whose desktop shows the tabs that
 * the project's configuration enables.
 */
public class Application {

    /** args[0] is the ontology file to open. */
    public static void main(String[] args) {
        Project project;
        try {
            project = StandInOWLModel.read(args[0]).getProject();
        } catch (Exception e) {
            System.err.println("Could not open " + args[0] + ": " + e);
            return;
        }
        List<String> tabClasses = new ArrayList<String>();
        List<String> pluginClasses = new ArrayList<String>();
        try {
            readPluginEntries(tabClasses, pluginClasses);
        } catch (IOException e) {
            Log.getLogger().log(Level.SEVERE, "Could not read the plug-in manifests", e);
        }
        List<ProjectPluginAdapter> plugins = new ArrayList<ProjectPluginAdapter>();
        for (String name : pluginClasses) {
            try {
                ProjectPluginAdapter plugin =
                        (ProjectPluginAdapter) Class.forName(name).getConstructor().newInstance();
                plugin.afterLoad(project);
                plugins.add(plugin);
            } catch (Exception e) {
                Log.getLogger().log(Level.SEVERE, "Could not load project plug-in " + name, e);
            }
        }
        SwingUtilities.invokeLater(() -> show(project, tabClasses, plugins));
    }

    /**
     * Collects the classes that the manifests' sections (named after the class file, e.g.
     * a/b/MyTab.class) mark with "Tab-Widget: True" or "Project-Plugin: True".
     */
    private static void readPluginEntries(List<String> tabClasses, List<String> pluginClasses)
            throws IOException {
        Enumeration<URL> manifests = Application.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                for (Map.Entry<String, Attributes> entry : new Manifest(in).getEntries().entrySet()) {
                    String name = entry.getKey().replaceFirst("\\.class$", "").replace('/', '.');
                    if ("true".equalsIgnoreCase(entry.getValue().getValue("Tab-Widget"))) {
                        tabClasses.add(name);
                    }
                    if ("true".equalsIgnoreCase(entry.getValue().getValue("Project-Plugin"))) {
                        pluginClasses.add(name);
                    }
                }
            }
        }
    }

    private static void show(Project project, List<String> tabClasses, List<ProjectPluginAdapter> plugins) {
        ProjectView view = new ProjectView(project);
        ProjectManager.getProjectManager().setCurrentProjectView(view);
        for (String name : tabClasses) {
            try {
                Class<?> tabClass = Class.forName(name);
                Collection<String> errors = new ArrayList<String>();
                if (isSuitable(tabClass, project, errors)) {
                    view.addTab(tabClass);
                } else {
                    System.err.println(name + " does not suit " + project.getName() + ": " + errors);
                }
            } catch (Exception e) {
                Log.getLogger().log(Level.SEVERE, "Could not load tab " + name, e);
            }
        }
        view.setVisible(true);
        for (ProjectPluginAdapter plugin : plugins) {
            plugin.afterShow(view);
        }
    }

    /** A tab without a static isSuitable(Project, Collection) suits every project. */
    private static boolean isSuitable(Class<?> tabClass, Project project, Collection<String> errors)
            throws ReflectiveOperationException {
        try {
            return (Boolean) tabClass.getMethod("isSuitable", Project.class, Collection.class)
                    .invoke(null, project, errors);
        } catch (NoSuchMethodException e) {
            return true;
        }
    }
}
