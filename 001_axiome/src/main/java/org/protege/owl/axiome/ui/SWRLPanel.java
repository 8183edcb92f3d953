/*
 * Builds a five-tab Swing panel over an OWL model: a rule graph, a rule drawing, paraphrased rule
 * text, rule categorization text and an elicitation tab. The constructor first loads both texts
 * through ParaphraseRule, then builds each pane from them and from the vertex data JoinRules
 * extracts. The graph tab wraps a JUNG viewer with a layout chooser, checkboxes that recolor
 * entries of a shared color palette, and search and reset buttons that recolor matching vertices.
 * The update methods rebuild one pane and reinsert it at a fixed tab index, so the tab order must
 * stay as added.
 */
package org.protege.owl.axiome.ui;

import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.uci.ics.jung.algorithms.layout.CircleLayout;
import edu.uci.ics.jung.algorithms.layout.DAGLayout;
import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.ISOMLayout;
import edu.uci.ics.jung.algorithms.layout.KKLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.visualization.Layer;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.layout.LayoutTransition;
import edu.uci.ics.jung.visualization.util.Animator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Point2D;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.protege.owl.axiome.ds.JoinRules;
import org.protege.owl.axiome.ds.VertexInfo;

/**
 * Listens only for the search and reset buttons built in getGraphPanel; other action commands do
 * nothing.
 */
public class SWRLPanel extends JPanel implements ActionListener {
    
	ParaphraseRule paraphraser;
	/**
	 * Index 0 holds the paraphrase text and index 1 the categorization text, or the load error
	 * message in both.
	 */
	String texts[] ;
	JTabbedPane tabbedPane ;
	/**
	 * Vertex data behind the current graph; highLight and resetHighLight change its entries' color
	 * codes in place.
	 */
	List nodes;
	VisualizationViewer visualization;
	JTextArea searchBox ;
	JLabel numMatch;
	OWLModel owlModel;
	/**
	 * One color per vertex color code, handed by reference to GraphVisualizer; the checkboxes
	 * change entries in place instead of replacing the list.
	 */
	List colorPalette;
	JScrollPane graphPane;
	JScrollPane canvasPane;
	JScrollPane sigPane;
	JScrollPane paraphPane;
	
    public SWRLPanel(OWLModel owlModel) {
       
    	// The same instance also supplies the drawing component that createCanvas wraps.
    	paraphraser = new ParaphraseRule();
    	this.owlModel = owlModel;
    	
    	// This must run before the panes are built, since they read texts[0] and texts[1]. If
    	// loading fails, both panes show the error instead.
    	updateModel(owlModel);

        setLayout(new BorderLayout());
		
		GridBagConstraints tabConstraints = new GridBagConstraints();

        tabConstraints.gridwidth = GridBagConstraints.REMAINDER;

        tabConstraints.anchor = GridBagConstraints.WEST;

        tabConstraints.weightx = 1.0;

         graphPane = createGraph();
         canvasPane = createCanvas();
         paraphPane = createParaphEditorPane();
         sigPane = createSigEditorPane();
         
          ElicitationTab tab = new ElicitationTab();
         JScrollPane tabPane = new JScrollPane(tab, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

         // Tabs 0 to 3 are replaced by index in the update methods, so adding a tab ahead of them
         // would make those methods remove the wrong one.
         tabbedPane = new JTabbedPane();
        
         tabbedPane.addTab("Rule Graph", graphPane);
         tabbedPane.addTab("Rule Visualization", canvasPane);
         tabbedPane.addTab("Rule Paraphrasing", paraphPane);
         tabbedPane.addTab("Rule Categorization", sigPane);
         tabbedPane.addTab("Rule Elicitation", tabPane);
	     
         tabbedPane.setPreferredSize(new Dimension(1075, 600));
	     add(tabbedPane);

    }
       
    /**
     * Only refreshes texts; the paraphrase and categorization tabs keep their old content until
     * updateParaph or updateSig rebuilds them.
     */
    public void updateModel(OWLModel owlModel) {
		try {
			texts = paraphraser.mainn(owlModel);
		} catch (OntologyLoadException e) {
			e.printStackTrace();
			texts = new String[] {e.getMessage(), e.getMessage()};
		}
		
	}


	public JScrollPane createGraph(){
    	return new JScrollPane(getGraphPanel(owlModel), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    /**
     * getGraphPanel reloads the vertex data and replaces nodes, visualization and colorPalette, so
     * search and reset then act on the new graph.
     */
    public void updateGraph(){
    	graphPane = createGraph();
    	tabbedPane.remove(0);
    	tabbedPane.add(graphPane, "Rule Graph", 0);

    }
	public JScrollPane createCanvas(){
		// Wraps the paraphraser's own drawing component rather than a new one, so updateCanvas
		// shows that same component in a fresh scroll pane.
		DrawRule canvas = paraphraser.myDraw;
		JScrollPane canvasPane =  new JScrollPane(canvas, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		 canvasPane.getViewport().setView(canvas);
		 

		return canvasPane;
	}
    public void updateCanvas(){
    	canvasPane = createCanvas();
    	tabbedPane.remove(1);
    	tabbedPane.add(canvasPane, "Rule Visualization", 1);

    }
	
	public JScrollPane createParaphEditorPane(){
		JEditorPane paraph = new JEditorPane();
        paraph.setEditable(false);
       
        paraph.setText(texts[0]);
		return new JScrollPane(paraph, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}
    public void updateParaph(){
    	paraphPane = createParaphEditorPane();
    	tabbedPane.remove(2);
    	tabbedPane.add(paraphPane, "Rule Paraphrasing", 2);

    }
	
	public JScrollPane createSigEditorPane(){
		JEditorPane Sig= new JEditorPane();
        Sig.setEditable(false);
        Sig.setText(texts[1]);
		return new JScrollPane(Sig, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}
    public void updateSig(){
    	sigPane = createSigEditorPane();
    	tabbedPane.remove(3);
    	tabbedPane.add(sigPane, "Rule Categorization", 3);

    }
    /**
     * Besides returning the panel, sets the nodes, colorPalette and visualization fields that the
     * search and reset handlers use, so each call points them at the newly built graph.
     */
    public JPanel getGraphPanel(OWLModel owlModel){
   
    	   JoinRules r = new JoinRules ();
   
      
         try {
			// If loading throws, the graph is drawn with no nodes.
			nodes = r.createGraphVerticeData(owlModel);
         } catch (OntologyLoadException e2) {
			e2.printStackTrace();
			nodes = new ArrayList();
		}
         
         colorPalette = createBinaryColorPalette();

         GraphVisualizer gv = new GraphVisualizer();
         visualization = gv.GetGraphVisualization(nodes,colorPalette);
         
         Graph g = gv.GetGraph();
         
	    visualization.setBackground(Color.white);
		JPanel panel = new JPanel();
		panel.setBackground(Color.white);

		panel.setLayout(new BorderLayout());
	    panel.add(visualization, BorderLayout.CENTER);
	    
        // When JoinRules reports a cycle, DAGLayout is left out of the choices and ISOMLayout is
        // selected instead.
        Class[] combos = getCombos(r.cycle);
        final JComboBox layoutBox = new JComboBox(combos);
        
        
        layoutBox.setRenderer(new DefaultListCellRenderer() {
        	@Override
        	public Component getListCellRendererComponent(JList list, Object value,int index, boolean isSelected, boolean cellHasFocus)
        	{
        	  // Class.toString gives "class " plus the full name, so keeping the text after the
        	  // last dot yields e.g. "KKLayout", which is then mapped to a readable name; any
        	  // other class keeps its simple name.
        	  String s = value.toString();
        	  s = s.substring(s.lastIndexOf('.') + 1);
        	  if(s.equals("DAGLayout"))
        		  s = "Source-Sink Layout";
        	  else if (s.equals("KKLayout"))
        		  s = "Kamada-Kawai Layout";
        	  else if (s.equals("FRLayout"))
        	  s = "Fruchterman-Reingold Layout";
        	  else if (s.equals("CircleLayout"))
        		  s = "Circle Layout";
        	  else if (s.equals("ISOMLayout"))
        		  s = "Self-organizing Map Layout";

        	  return super.getListCellRendererComponent(list, s, index, isSelected, cellHasFocus);
        	}
        	});
        // The listener is added before setSelectedItem, which fires an action event even when the
        // item is already selected, so the starting layout is applied through LayoutChooser.
        layoutBox.addActionListener(new LayoutChooser(layoutBox, visualization,g));
        if(r.cycle)
        	layoutBox.setSelectedItem(ISOMLayout.class);
        else
        	layoutBox.setSelectedItem(DAGLayout.class);
       JPanel layoutPanel = new JPanel(new BorderLayout());
       JLabel text = new JLabel ("Choose a Layout:\t");	        
       layoutPanel.add(text, BorderLayout.WEST);
       layoutPanel.add(layoutBox, BorderLayout.CENTER);
       panel.add(layoutPanel, BorderLayout.NORTH);
       
       JPanel controls = new JPanel();
       
       
		// Each atom checkbox switches one palette entry between its color and white; entries 2, 3
		// and 4 hold the ClassAtom, IndividualPropertyAtom and DatavaluedPropertyAtom colors that
		// the matching legend squares also use.
		final JCheckBox caToggle = new JCheckBox();
		caToggle.setSelected(true);
		caToggle.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(arg0.getStateChange() == ItemEvent.SELECTED){
					colorPalette.set(2, new Color(142,190,73));
					// This repaint is the enclosing panel's, since the anonymous listener has none
					// of its own.
					repaint();
					}
				else{
					colorPalette.set(2, new Color(255,255,255));
					repaint();
					}
			}
			
		});
		
		final SquareShape caShape = new SquareShape( "  ClassAtom", new Color(142,190,73));
		caShape.add(caToggle, BorderLayout.WEST);
		
		final JCheckBox ipaToggle = new JCheckBox();
		ipaToggle.setSelected(true);
		ipaToggle.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(arg0.getStateChange() == ItemEvent.SELECTED){
					colorPalette.set(3, new Color(247,144,42));
					repaint();
					}
				else{
					colorPalette.set(3, new Color(255,255,255));
					repaint();
					}
			}
			
		});
		
		final SquareShape ipaShape = new SquareShape( "  IndividualPropertyAtom", new Color(247,144,42));
		ipaShape.add(ipaToggle, BorderLayout.WEST);
       
		final JCheckBox dpaToggle = new JCheckBox();
		dpaToggle.setSelected(true);
		dpaToggle.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(arg0.getStateChange() == ItemEvent.SELECTED){
					colorPalette.set(4, new Color(163,65,67));
					repaint();

				}
				else{
					colorPalette.set(4, new Color(255,255,255));
					repaint();
					}
			}
			
		});
		
		final SquareShape dpaShape = new SquareShape( "  DatavaluedPropertyAtom", new Color(163,65,67));
		dpaShape.add(dpaToggle, BorderLayout.WEST);
		
		// Unlike the atom toggles, this starts unchecked and switches entry 1 between a red tone
		// and the default blue that entry 0 also holds.
		final JCheckBox cycToggle = new JCheckBox("Cycles");
		cycToggle.setSelected(false);
		cycToggle.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(arg0.getStateChange() == ItemEvent.SELECTED){
					colorPalette.set(1, new Color(255,98,96));
					repaint();

				}
				else{
					colorPalette.set(1, new Color(89,161,239));
					repaint();

					}
			}
			
		});
		searchBox = new JTextArea();
		JPanel searchPanel = new JPanel();
		searchBox.setPreferredSize(new Dimension(170,20));
		searchPanel.add(searchBox, BorderLayout.CENTER);
 		
		JButton search = new JButton("search");
		search.setActionCommand("search");
		search.addActionListener(this);
		JButton reset = new JButton("reset");
		reset.setActionCommand("reset");
		reset.addActionListener(this);
		numMatch = new JLabel();
		// Three rows of four: the eight controls plus the four blank labels below fill all twelve
		// cells.
		GridLayout grid = new GridLayout(3,4);
		grid.setHgap(50);
		grid.setVgap(20);

		controls.setLayout(grid);
		controls.add(caShape);
		controls.add(ipaShape);
		controls.add(dpaShape);
		controls.add(cycToggle);
		controls.add(searchPanel);
		controls.add(search);
		controls.add(reset);
		controls.add(numMatch);
		for(int i=0;i<4;i++)
			controls.add(new JLabel(""));
		panel.add(controls, BorderLayout.SOUTH);
       
        return panel;
    }

	@Override
	public void actionPerformed(ActionEvent e) {
		 // The label wording follows the count: 0 gives "Not found", 1 gives "1 match", 3 gives "3
		 // matches".
		 if ("search".equals(e.getActionCommand())) {
			String x = searchBox.getText();
			int match = highLight(x);
			System.out.println("Search = " + match);
			if(match==0)
				numMatch.setText("Not found");
			else if (match == 1)
				numMatch.setText(match + " match");
			else
				numMatch.setText(match + " matches");
			
		 }
		 else if ("reset".equals(e.getActionCommand())) {
			 resetHighLight();
			 numMatch.setText("");
			
		 }
		
	}
    /**
     * Entries are appended in index order 0 to 5; the capacity of 2 is only a starting size and
     * the list grows. Entry 5, cyan, is the code highLight gives to matches.
     */
    private List createBinaryColorPalette() {
        List palette = new ArrayList(2);

        palette.add(0, new Color(89,161,239));
        palette.add(1, new Color(89,161,239));
        palette.add(2, new Color(142,190,73));
        palette.add(3, new Color(247,144,42));
        palette.add(4, new Color(163,65,67));
        palette.add(5, Color.cyan);


        return palette;
    }
	/**
	 * The array order is the combo order, so DAGLayout, when present, is the first and initially
	 * selected item.
	 */
	private Class[] getCombos(boolean cycles)
    {
        List layouts = new ArrayList();
        if(!cycles)
        	layouts.add(DAGLayout.class);
        layouts.add(KKLayout.class);
        layouts.add(FRLayout.class);
        layouts.add(CircleLayout.class);
        layouts.add(ISOMLayout.class);


        return (Class[])layouts.toArray(new Class[0]);
    }
	
	
	/**
	 * Applies the layout class picked in the combo box to the viewer, animating from the current
	 * layout to the new one.
	 */
	public final class LayoutChooser implements ActionListener
    {
        private final JComboBox jcb;
        private final VisualizationViewer<Integer, Number> vv;
        Graph g;

        private LayoutChooser(JComboBox jcb, VisualizationViewer<Integer, Number> vv, Graph g)
        {
            super();
            this.jcb = jcb;
            this.vv = vv;
            this.g = g;
        }

        public void actionPerformed(ActionEvent arg0)
        {
            Object[] constructorArgs =
                {this.g};

            Class layoutC = (Class)jcb.getSelectedItem();
            try
            {
                // Each listed layout class is built through its public constructor taking a Graph;
                // any failure here is printed and the viewer keeps its current layout.
                Constructor constructor = layoutC.getConstructor(new Class[]{Graph.class});
                Layout l = (Layout<Integer, Number>) constructor.newInstance(constructorArgs);
                l.setInitializer((vv.getGraphLayout()));
                l.setSize(vv.getSize());
                

                LayoutTransition lt =
                    new LayoutTransition(vv, vv.getGraphLayout(), l);
                Animator animator  = new Animator(lt);
                animator.start();
                // Clearing transforms first keeps rotations from piling up: picking DAGLayout
                // twice still turns it by a quarter turn only once, and other layouts show
                // unrotated.
                vv.getRenderContext().getMultiLayerTransformer().setToIdentity();
                // rotate the source-sink layout so that it flows horizontally
                if(l instanceof DAGLayout){
                	  Dimension size = l.getSize();
                	  // The rotation centre uses integer halves of the layout size, e.g. 600 by
                	  // 401 gives (300, 200).
                	  Point2D.Double point = new Point2D.Double( size.width / 2, size.height / 2 );
                	  vv.getRenderContext().getMultiLayerTransformer().getTransformer(Layer.LAYOUT).rotate(Math.PI/2,point);
                }
                    
                vv.repaint();
           
            }
            catch(Exception e)
            {
               e.printStackTrace();
            }
        }
    }
    /**
     * Matches case-insensitively anywhere in a label; Pattern.quote makes characters such as "."
     * or "*" in the query literal. An empty query matches every label without a line break. Each
     * hit gets palette code 5 and is counted.
     */
    public int highLight( String p){
    	
        int count = 0;
    	for(Iterator iter = nodes.iterator(); iter.hasNext();){
    		VertexInfo node = (VertexInfo)iter.next();
    		if(node.label.toLowerCase().matches(".*" + Pattern.quote(p.toLowerCase()) + ".*")){
    			node.color = 5;
    			count++;
    		}

    	}
    	visualization.updateUI();
    	return count;
    }
    /**
     * Sets each vertex back to the color kept in its oldColor, undoing highLight.
     */
    public void resetHighLight(){
    	for(Iterator iter = nodes.iterator(); iter.hasNext();){
    		VertexInfo node = (VertexInfo)iter.next();
    		visualization.updateUI();
    		node.color = node.oldColor;
    		
    	}
    }
    
}
