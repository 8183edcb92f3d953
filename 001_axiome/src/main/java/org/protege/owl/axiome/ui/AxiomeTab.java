/*
 * Adds an "Axiome" tab to Protégé for OWL projects that prepares the OWL model for SWRL and shows
 * the existing rules. initialize sets the label and icon, then runs activateSWRL. Only if the
 * model already holds at least one SWRL rule does it build a split pane: a TestTreeTable on the
 * left and a SWRLPanel on the right, with the tree table given that same panel. reconfigure
 * re-adds the panel, and isSuitable refuses projects whose knowledge base is not an OWLModel.
 */
package org.protege.owl.axiome.ui;

import edu.stanford.smi.protege.Application;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.ui.ProjectManager;
import edu.stanford.smi.protege.ui.ProjectView;
import edu.stanford.smi.protege.util.ApplicationProperties;
import edu.stanford.smi.protege.util.Log;
import edu.stanford.smi.protege.widget.AbstractTabWidget;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.util.ImportHelper;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.ui.SWRLProjectPlugin;
import edu.stanford.smi.protegex.owl.ui.ProtegeUI;

import java.awt.BorderLayout;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JSplitPane;

public class AxiomeTab extends AbstractTabWidget 
{
	
    private TestTreeTable test;
    
    /**
     * Stays null when initialize finds no rules, which is why reconfigure checks it before use.
     */
    private SWRLPanel panel = null;


    public void initialize() 
    {
        setLabel("Axiome");
        
        URL resource = getClass().getResource("resources/AxiomeIcon.GIF");

        setIcon(new ImageIcon(resource));
        
        activateSWRL();
	        
	    // With an empty rule set nothing is added, so the tab stays blank and both fields remain
	    // unset.
	    if (!new SWRLFactory((OWLModel) getKnowledgeBase()).getImps().isEmpty()) 
	    {
			  panel = new SWRLPanel((OWLModel) getKnowledgeBase());
			  // The tree table receives the same panel instance that is shown on the right, so
			  // both work on one panel object.
			  test = new TestTreeTable((OWLModel) getKnowledgeBase(), panel);
			  JSplitPane splitPane = createLeftRightSplitPane("SlotsTab.left_right", 250);
			  splitPane.setLeftComponent(test);
			  splitPane.setRightComponent(panel);
			  add(splitPane);
        }
     
    }

    
	/**
	 * Runs each SWRL setup step in order, and any exception stops the remaining steps. Steps that
	 * already ran stay applied, which is why the error dialog warns about an inconsistent project.
	 */
	private void activateSWRL() 
	{
	  OWLModel owlModel = (OWLModel) getKnowledgeBase();
	  try 
	  {
	    // Returns before any prefix, import or visibility change, so a multi-user client is left
	    // untouched.
	    if (owlModel.getProject().isMultiUserClient()) 
	    {
	      // nothing is activated in a multi-user client session
	      return;
	    }
	    
	    owlModel.getNamespaceManager().setPrefix(new URI("http://swrl.stanford.edu/ontologies/3.3/swrla.owl#"), "swrla");
	    owlModel.getNamespaceManager().setPrefix(new URI("http://sqwrl.stanford.edu/ontologies/built-ins/3.4/sqwrl.owl#"), "sqwrl");
	    
	    ImportHelper importHelper = new ImportHelper(owlModel);
	    boolean importSlotsAdded = false; // Flag to indicate whether a SWRL import was newly added to the current project
	  
	    // The property defaults to false, so the standard imports are added unless they are
	    // explicitly excluded.
	    if (!ApplicationProperties.getBooleanProperty("protege.owl.swrl.exclude_standard_imports", false)) 
	    {
	      // The non-short-circuit | makes both addImport calls run. With ||, the second import
	      // would be skipped whenever the first one was newly added.
	      importSlotsAdded = addImport(owlModel, "http://swrl.stanford.edu/ontologies/3.3/swrla.owl", importHelper) | addImport(owlModel, "http://sqwrl.stanford.edu/ontologies/built-ins/3.4/sqwrl.owl", importHelper);
	      // Carries out the imports queued by addImport.
	      importHelper.importOntologies(false);
	    }
	  
	    // Make the to and from slots visible.
		owlModel.getSystemFrames().getToSlot().setVisible(true);
		owlModel.getSystemFrames().getFromSlot().setVisible(true);
	  
	    // Make sure SWRL rule (and rule implementation) classes and slots are hidden
	    SWRLProjectPlugin.setSWRLClassesAndPropertiesVisible(getProject(), false);
		SWRLProjectPlugin.adjustWidgets(getProject());
      
	    // Other tabs are reloaded only when at least one import was new, so an already-prepared
	    // project skips the reload.
	    if (importSlotsAdded) 
	    {
	      // The user's project has new imports so reload the other tabs to show them.
		  ProjectView projectView = ProjectManager.getProjectManager().getCurrentProjectView();
		  if (projectView != null) 
		  {
		    projectView.reloadAllTabsExcept(this);
	      }
	    }
	  } 
	  catch (Exception e) 
	  {
		ProtegeUI.getModalDialogFactory().showErrorMessageDialog(owlModel, "Could not activate Axiome: " + e + "\n. Your project might be in an inconsistent state now.");
	    Log.getLogger().log(Level.SEVERE, "Exception caught", e);
	  }
	}

	/**
	 * Queues the import only when the triple store model has no store for that URI yet. For
	 * example, if that ontology is already loaded, the method returns false and queues nothing. A
	 * malformed URI throws URISyntaxException, which activateSWRL's catch handles.
	 */
	private boolean addImport(OWLModel owlModel, String importURI, ImportHelper importHelper) throws URISyntaxException 
	{
	    if (owlModel.getTripleStoreModel().getTripleStore(importURI) == null) 
	    {
	      importHelper.addImport(new URI(importURI));
	      
	      return true;
	    } else
	      return false;
	}
	
	
    /**
     * When there are no rules, panel is null and the tab is left unchanged.
     */
    public void reconfigure() 
    { 
       if (panel!=null)
       {
    	   remove(panel);
           setLayout(new BorderLayout());
           add(panel);
       }
    }
    
    

    /**
     * Returns true for any OWLModel knowledge base. Otherwise it adds the reason to errors and
     * returns false.
     */
    public static boolean isSuitable(Project project, Collection<String> errors) 
    {
        KnowledgeBase kb = project.getKnowledgeBase();
        if (kb instanceof OWLModel) 
        {
            return true;
        } 
        else 
        {
            errors.add("This tab can only be used with OWL projects.");
            return false;
        }
    }

    
    
    /**
     * Starts the Protégé application with the given arguments.
     */
    public static void main(String[] args) 
    {
        Application.main(args);
    }

}
