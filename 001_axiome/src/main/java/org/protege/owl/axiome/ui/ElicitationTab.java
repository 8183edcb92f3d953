/*
 * Provides a panel for building a new SWRL rule from a signature. The constructor collects the
 * browser names of user-defined classes, object properties, the sameAs/differentFrom pair,
 * datatype properties and builtins into rows of names. It then wraps the signature, atoms and oth
 * in a SignatureParser, which serves as the table model and is shared with the cell renderer and
 * editor. The Preview and add buttons both rebuild the rule text from that same parser through
 * MakeRule, so the text reflects the current table edits. Adding a rule creates it through the
 * SWRLFactory and then refreshes the rule panel and rule tree of the TestTreeTable it was given.
 */
package org.protege.owl.axiome.ui;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltin;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.parser.SWRLParseException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableColumn;

import org.protege.owl.axiome.ds.MakeRule;
import org.protege.owl.axiome.ds.SignatureParser;

public class ElicitationTab extends JPanel implements  ActionListener
{
	String signature=null;
	
	OWLModel owlModel;
	 
	/** The content of the combobox*/
    String[][] names;
    JButton makeb = new JButton("add");
    JButton previewb = new JButton("Preview");
    /**
     * The initial prompt text acts as a marker: actionPerformed compares against it to decide
     * whether the user supplied a name.
     */
    JTextArea namebox = new JTextArea("ENTER THE NEW RULE'S NAME");
    
    SignatureParser psg;
    SWRLFactory factory;
  
    JTextArea console; 
    
	TestTreeTable test; 
	
	boolean isRule;
    
	List atoms;
	List oth;
   
	/**
	 * Leaves the model, parser and factory unset and builds no components.
	 */
	public ElicitationTab()
	{
		this.signature=null;
	}
	
	public ElicitationTab(OWLModel owlModel, String signature, TestTreeTable test, boolean isRule, List atoms, List oth)
	{
      super();
	   
	  this.owlModel=owlModel;
	  this.signature=signature;
	  this.test=test;
	  this.isRule=isRule;
	  this.atoms=atoms;
	  this.oth=oth;
	  
	  // Rows 1 to 5 are filled below, each sized to its source collection, so the counter lc fills
	  // a row exactly. Row 0 is not assigned here.
	  names = new String[6][];
     
      factory=new SWRLFactory(owlModel);
      
//    Instances for populating the panel
      Collection opro=owlModel.getUserDefinedOWLObjectProperties();
      Collection dpro=owlModel.getUserDefinedOWLDatatypeProperties();
      Collection cls=owlModel.getUserDefinedOWLNamedClasses();
      Collection bln=factory.getBuiltins();
      
      
      //user defined classes, object properties, datatype properties and builtins
      
      int lc=0;
      
      //user defined class names
      names[1]=new String[cls.size()];
      
      Iterator iterC=cls.iterator();
     
      while(iterC.hasNext())
      {
    	  RDFResource clasR=(RDFResource)iterC.next();
    	  names[1][lc]=clasR.getBrowserText();
    	  lc++;
      }

     // lc is shared by every row, so it is reset before each fill.
     lc=0; 
     
     //user defined object properties
     names[2]=new String[opro.size()];
      
     Iterator iterO=opro.iterator();
     
     while (iterO.hasNext())
     {
    	 RDFResource opR=(RDFResource)iterO.next();
    	 names[2][lc]=opR.getBrowserText();
    	 lc++;
     }
      
    lc=0;
    
    //sameAs and different From properties
    names[3]=new String[2];
    // These two fixed entries need no counter.
    names[3][0]="sameAs";
    names[3][1]="differentFrom";
     
     //user defined data type properties
    names[4]=new String[dpro.size()];
    
    Iterator iterD=dpro.iterator();
    
    while (iterD.hasNext())
    {
    	RDFResource dpR=(RDFResource)iterD.next();
    	names[4][lc]=dpR.getBrowserText();
    	 lc++;
    }
    
    //builtin relations
    lc=0;
    
    names[5]=new String[bln.size()];
    
    Iterator iterB=bln.iterator();
    
    while (iterB.hasNext())
    {
    	SWRLBuiltin blR=(SWRLBuiltin) iterB.next();
    	
    	names[5][lc]=blR.getBrowserText();
    	lc++;
    }
      
    
	  //parse the signature together with the annotated atoms
	  psg=new SignatureParser(signature, isRule, atoms, oth);
	  
	  // The parser is the table's model, so edits made through MyEditor change the state that
	  // MakeRule later reads.
	  JTable table = new JTable(psg);
	  table.setDefaultRenderer(String.class, new MyRenderer(psg));
	  table.setDefaultEditor(String.class, new MyEditor(psg, names));
	  
	  //set for scrolling
	  table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	  // Auto-resize is off, so these fixed 120-pixel columns (50 of them, 6000 pixels in total)
	  // overflow the 970-pixel viewport and produce the horizontal scroll bar.
	  int vColIndex = 50;
	  int width=120;
	  for (int ci = 0; ci < vColIndex; ci++) 
	  { 
	    TableColumn col = table.getColumnModel().getColumn(ci);
	    col.setPreferredWidth(width);
	    col.setResizable(true); 
	  }
	    	  
     JPanel center = new JPanel();	  
     center.setLayout(new BorderLayout());
     table.setShowGrid(false);
      
     JScrollPane tableScrollPane=new JScrollPane(table,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     tableScrollPane.setPreferredSize(new Dimension(970,300));
     center.add(tableScrollPane,BorderLayout.NORTH); 
     
     JPanel input = new JPanel();
     previewb.setActionCommand("preview");
     previewb.addActionListener(this);
     input.add(previewb); 
     makeb.setActionCommand("addRule");
     makeb.addActionListener(this);
     input.add(makeb);
     namebox.setPreferredSize(new Dimension(200,20));
     namebox.setMinimumSize(new Dimension(200,20));
     input.add(namebox);
     
     // BEFORE_LINE_BEGINS places the buttons and name box at the line-start side of the center
     // panel.
     center.add(input,BorderLayout.BEFORE_LINE_BEGINS); 
     
     console=new JTextArea();
     console.setEditable(false);
     console.setBackground(Color.WHITE);
     JScrollPane consoleScrollPane=new JScrollPane(console,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     consoleScrollPane.setPreferredSize(new Dimension(950,250));
     center.add(consoleScrollPane,BorderLayout.SOUTH);
     
     this.add(center);   
    		 
	}//end of constructer
	
	
	public void actionPerformed(ActionEvent ae) 
	{
		if("addRule".equals(ae.getActionCommand()))
		{      
		   // The rule text is rebuilt from the parser on every click, so it matches the table at
		   // that moment.
		   String rule=(new MakeRule(psg)).make();	   
		   
		   try
		   {
			  // If the box still holds the prompt, the one-argument createImp is used, which takes
			  // no name from the user.
			  if (!namebox.getText().equals("ENTER THE NEW RULE'S NAME") )
			  {
				  factory.createImp(namebox.getText(),rule);   
			  }
			  else
			  {
				  factory.createImp(rule);
			  }
			  // Reached only when createImp did not throw. The panel is then refreshed starting
			  // with updateModel, and the tree is reinitialized afterwards so the new rule
			  // appears.
			  console.setText("The new rule is added!");
			  
			  //refresh the rule panel
			  test.sp.updateModel(owlModel);
			  test.sp.updateGraph();
			  test.sp.updateCanvas();
			  test.sp.updateParaph();
			  test.sp.updateSig();
			  
			  //refresh the rule tree
			  test.initialize(owlModel);
		   }
		   catch (SWRLParseException e)
		   {
		    // On a parse failure, only the console changes and no view is refreshed.
		    console.setText("Syntax Error: " + e.getMessage());
		   }
		   catch (IllegalArgumentException e)
		   {
		    console.setText("Argument Error: " + e.getMessage());
		   }
		 }
		
		else if ("preview".equals(ae.getActionCommand()))   
		{
		  // Preview only displays the text and creates nothing in the model.
		  String rule=(new MakeRule(psg)).make();
    	  console.setText(rule);
		}
	    
	}//end of action performed
  
}//end of ElicitationTab
