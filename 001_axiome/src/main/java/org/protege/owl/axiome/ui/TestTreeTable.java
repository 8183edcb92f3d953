/*
 * Shows the SWRL rules of an OWL model as a two-level tree table inside a panel with a project
 * header: the hidden root holds one node per rule category, and each category node holds its
 * rules. initialize reads every SWRLImp through SWRLFactory and wraps each in a Rule tied to a
 * RuleGroup named after its category value. It then numbers the groups and feeds the list to
 * RuleGroupTreeTableModel, which RuleGroupTreeTable displays. A right-click menu acts on the
 * selected row and fills tabs of the SWRLPanel's tabbed pane at fixed indices 1, 2 and 4, or
 * selects index 0 after highlighting, using maps held by sp.paraphraser. The Update item refreshes
 * the SWRLPanel and calls initialize again, which replaces the model, the table and its scroll
 * pane.
 */
package org.protege.owl.axiome.ui;

import edu.stanford.smi.protege.resource.Icons;
import edu.stanford.smi.protege.resource.LocalizedText;
import edu.stanford.smi.protege.resource.ResourceKey;
import edu.stanford.smi.protege.ui.HeaderComponent;
import edu.stanford.smi.protege.util.ComponentFactory;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultTreeTableModel;

/**
 * <p>
 * Title: Our SWRL Editor for rule viewing
 * </p>
 * <p>
 * Description: TestTreeTable is a rule panel which allows the user to view rules
 * in a tree-like structure
 * </p>
 */

public class TestTreeTable extends JPanel {

	/**
	 * Replaced by a new RuleGroupTreeTable on every initialize call, so a reference to the old
	 * table taken before an Update no longer points at the table on screen.
	 */
	public JXTreeTable treeTable;

	OWLModel owlModel;

	/**
	 * Starts at 1 and grows by one per rule read in generateRules, across calls; the number each
	 * RuleGroup receives from it is overwritten by the group numbering before the list is
	 * returned.
	 */
	int ruleCount = 1;

	/**
	 * The SWRLPanel's tabbed pane, read once in the constructor; the popup actions remove and
	 * re-add tabs at indices 1, 2 and 4, so it must hold at least five tabs when those actions
	 * run.
	 */
	JTabbedPane tabs;

	ElicitationTab elicTree;

	/**
	 * The rules built by the latest initialize call; RuleHighLight scans it to find every rule
	 * that shares a selected group's name.
	 */
	List<Rule> lr;

	SWRLPanel sp;

	RuleGroupTreeTableModel ruleGroupTreeTableModel;

	String forProjectLabel;

	JLabel label;

	/**
	 * Kept so that the next initialize call can take the previous scroll pane out of the panel
	 * before adding the new one.
	 */
	JScrollPane areaScrollPane;

	/**
	 * sp must be stored before initialize runs, because initialize passes it to the new
	 * RuleGroupTreeTable, which its popup actions then use.
	 */
	public TestTreeTable(OWLModel owlModel, SWRLPanel sp) {
		super();
		this.owlModel = owlModel;

		this.tabs = sp.tabbedPane;
		this.sp = sp;

		initialize(owlModel);
	}

	/**
	 * Builds the rule list and the model, wraps a new tree table in a scroll pane, and lays out
	 * the header in the north and the scroll pane in the center of a BorderLayout. It is public
	 * because the Update action calls it again to rebuild the view from the current model.
	 */
	public void initialize(OWLModel owlModel) {
		// table model
		this.owlModel = owlModel;
		ruleGroupTreeTableModel = new RuleGroupTreeTableModel();
		lr = generateRules(owlModel);
		// addRules processes the list in order, so group nodes appear in the order in which their
		// category first occurs among the implications.
		ruleGroupTreeTableModel.addRules(lr);

		// treeTable
		treeTable = new RuleGroupTreeTable(ruleGroupTreeTableModel, sp, this);

		// create scroll pane
		if (areaScrollPane != null) {
			// Only happens on a repeat call; on the first call there is no scroll pane yet.
			this.remove(areaScrollPane);
		}
		areaScrollPane = new JScrollPane(treeTable);

		
		setLayout(new BorderLayout());
		
		// The label carries the project icon and the project's name, and the header's caption
		// comes from the localized class-browser resource text.
		label = ComponentFactory.createLabel(Icons.getProjectIcon());
		label.setText(owlModel.getProject().getName());
        forProjectLabel =
            LocalizedText.getText(
                ResourceKey.CLASS_BROWSER_FOR_PROJECT_LABEL);
        HeaderComponent jhc = new HeaderComponent("SWRL Rule Browser",
                forProjectLabel,
                label);
        Color lightblue = new Color(89, 161, 239);
        jhc.setColor(lightblue);
		this.add(jhc,BorderLayout.NORTH);
		
		// Added without a constraint, so BorderLayout puts the scroll pane in the center, filling
		// the space below the header.
		this.add(areaScrollPane);
		updateUI();
	}

	/**
	 * Returns one Rule per SWRL implication in the iteration order of getImps, each with its own
	 * RuleGroup whose name is the text of the implication's category property value and whose
	 * signature is a single space.
	 */
	private List<Rule> generateRules(OWLModel owlModel) {
		List<Rule> rlist = new ArrayList<Rule>();
		RDFProperty r = owlModel
				.getRDFProperty("http://swrl.stanford.edu/ontologies/3.3/swrla.owl#hasRuleCategory");
		SWRLFactory swrlModel = new SWRLFactory(owlModel);
		Collection<SWRLImp> imps = swrlModel.getImps();

		// The "" + prefix turns the property value into text by string concatenation, so a null
		// value becomes the group name "null".
		for (SWRLImp i : imps) {
			// ruleCount is a field that is never reset, so on later calls it keeps counting from where
			// it stopped.
			rlist.add(new Rule(new RuleGroup("" + i.getPropertyValue(r), " ",
					ruleCount), i.getLocalName(), i.getBrowserText()));
			ruleCount++;
		}

		// number the groups in order of first appearance
		List<String> seen = new ArrayList<String>();
		// i counts distinct group names seen so far. The first rule of a name gets the new count,
		// and addRule later makes that first rule's RuleGroup the group node, so categories A, B,
		// A, C show as Group1, Group2 and Group3, with both A rules under Group1.
		int i = 0;
		for (Rule r1 : rlist) {
			// List.contains matches with String.equals, the same exact-name test the model uses
			// when it groups rules.
			if (seen.contains(r1.group.groupName)) {
				r1.group.setNumber(i);
				continue;
			} else {
				i++;
				r1.group.setNumber(i);
				seen.add(r1.group.groupName);
			}
		}
		return rlist;
	}

	/**
	 * One rule row holding its RuleGroup, its local name and its browser text. Because RuleGroup
	 * equality looks only at the group name, two rules with equal name and text in same-named
	 * groups are equal even when their group numbers differ.
	 */
	class Rule implements Comparable<Rule> {
		private RuleGroup group = null;

		private String ruleName = "";

		private String ruleText = "";

		public Rule() {
		}

		public Rule(RuleGroup group, String ruleName, String ruleText) {
			this.group = group;
			this.ruleName = ruleName;
			this.ruleText = ruleText;
		}

		public String getRuleName() {
			return ruleName;
		}

		/**
		 * Needs a group: a Rule built with the no-argument constructor has none, and this call
		 * then throws NullPointerException, as do toString and compareTo.
		 */
		public String getRuleGroupName() {
			return group.getGroupName();
		}

		public void setRuleName(String ruleName) {
			this.ruleName = ruleName;
		}

		public RuleGroup getRuleGroup() {
			return group;
		}

		public void setRuleGroup(RuleGroup group) {
			this.group = group;
		}

		public String getRuleText() {
			return ruleText;
		}

		public void setRuleText(String ruleText) {
			this.ruleText = ruleText;
		}

		public String toString() {
			return ruleName + " " + ruleText + " " + getRuleGroupName();
		}

		/**
		 * Combines the three fields with the 31-multiplier scheme, counting a null field as 0, so
		 * it agrees with equals.
		 */
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((ruleName == null) ? 0 : ruleName.hashCode());
			result = prime * result + ((group == null) ? 0 : group.hashCode());
			result = prime * result
			+ ((ruleText == null) ? 0 : ruleText.hashCode());
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Rule other = (Rule) obj;
			if (group == null) {
				if (other.group != null)
					return false;
			} else if (!group.equals(other.group))
				return false;
			if (ruleName == null) {
				if (other.ruleName != null)
					return false;
			} else if (!ruleName.equals(other.ruleName))
				return false;
			if (ruleText == null) {
				if (other.ruleText != null)
					return false;
			} else if (!ruleText.equals(other.ruleText))
				return false;
			return true;
		}

		@Override
		public int compareTo(Rule o) {
			// Each step compares o against this rather than this against o, so sorting by this
			// order gives descending rule names, with ties broken by group name and then rule text
			// in the same reversed direction. For names "a" and "b", a.compareTo(b) is
			// "b".compareTo("a"), which is positive.
			int retval = 0;
			retval = o.getRuleName().compareTo(this.getRuleName());
			if (0 == retval) {
				retval = o.getRuleGroup().compareTo(this.getRuleGroup());
			}
			if (0 == retval) {
				retval = o.getRuleText().compareTo(this.getRuleText());
			}

			return retval;
		}
	}

	/**
	 * A rule category with a name, a signature string and the number shown as "Group" plus that
	 * number. Only the name takes part in equals, hashCode and compareTo, so groups with the same
	 * name match whatever their numbers.
	 */
	class RuleGroup implements Comparable<RuleGroup> {

		private String groupName = "";

		private String signature = "";

		private int number;

		public RuleGroup() {
		}

		public RuleGroup(String groupName, String signature, int number) {
			this.groupName = groupName;
			this.signature = signature;
			this.number = number;
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getSignature() {
			return signature;
		}

		/**
		 * Stores its argument as the signature; the group name is left unchanged.
		 */
		public void setSignature(String groupName) {
			this.signature = groupName;
		}

		public int getNumber() {
			return this.number;
		}

		public void setNumber(int num) {
			this.number = num;
		}

		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((groupName == null) ? 0 : groupName.hashCode());
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			RuleGroup other = (RuleGroup) obj;
			if (groupName == null) {
				if (other.groupName != null)
					return false;
			} else if (!groupName.equals(other.groupName))
				return false;
			return true;
		}

		@Override
		public int compareTo(RuleGroup o) {
			int retval = 0;
			// Reversed like Rule.compareTo: o's name is compared with this one's, so the order is
			// descending by name.
			retval = o.getGroupName().compareTo(this.getGroupName());
			return retval;
		}

	}

	/**
	 * Tree table model with a hidden root, group nodes as the root's children and rule nodes as
	 * their leaves, over three read-only columns.
	 */
	class RuleGroupTreeTableModel extends DefaultTreeTableModel {
		DefaultMutableTreeTableNode aRootNode;


		public static final int RuleGroupColumn = 0;

		public static final int RuleNameColumn = 1;

		public static final int RuleTextColumn = 2;

		private static final int NumberOfColumns = 3;

		public RuleGroupTreeTableModel() {
			// The root's user object is a RuleGroup with the empty name; addRule scans only the
			// root's children, so the root itself is never matched as a group.
			aRootNode = new DefaultMutableTreeTableNode(new RuleGroup());
			setRoot(aRootNode);
		}

		/**
		 * Walks every child of the root and adds the rule under each group node whose name equals
		 * the rule's group name, without stopping at the first match. Only when none matches does
		 * it create a group node around the rule's own RuleGroup. Each call costs one pass over
		 * the groups.
		 */
		public void addRule(Rule rule) {

			boolean exists = false;
			for (int i = 0; i < aRootNode.getChildCount(); ++i) {
				// The instanceof checks guard the casts, so children of any other kind are skipped
				// rather than failing.
				if (getChild(aRootNode, i) instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode node = (DefaultMutableTreeTableNode) getChild(
							aRootNode, i);
					if (node.getUserObject() instanceof RuleGroup) {
						RuleGroup group = (RuleGroup) node.getUserObject();
						if (group.getGroupName().equals(
								rule.getRuleGroupName())) {
							node.add(new DefaultMutableTreeTableNode(rule));
							exists = true;
						}
					}
				}
			}

			if (!exists) {
				DefaultMutableTreeTableNode groupNode = new DefaultMutableTreeTableNode(
						rule.getRuleGroup());
				groupNode.add(new DefaultMutableTreeTableNode(rule));
				aRootNode.add(groupNode);
			}
		}

		public void addRules(List<Rule> rules) {
			for (Rule rule : rules) {
				addRule(rule);
			}
		}

		public int getColumnCount() {
			return NumberOfColumns;
		}

		/**
		 * Rule rows fill Name and Expression and leave Group null, since the tree column shows
		 * nothing for them; group rows put "Group" plus the number in Group and the category name
		 * in Expression. A group numbered 3 named X yields "Group3", null, "X". Other nodes and
		 * column indices give null.
		 */
		public Object getValueAt(Object node, int column) {
			Object value = null;
			if (node instanceof DefaultMutableTreeTableNode) {
				DefaultMutableTreeTableNode n = (DefaultMutableTreeTableNode) node;
				if (n.getUserObject() instanceof Rule) {
					Rule rule = (Rule) n.getUserObject();
					switch (column) {
					case RuleNameColumn:
						value = rule.getRuleName();
						break;
					case RuleTextColumn:
						value = rule.getRuleText();
						break;
					default:
						break;
					}
				} else if (n.getUserObject() instanceof RuleGroup) {
					RuleGroup g = (RuleGroup) n.getUserObject();
					switch (column) {
					case RuleGroupColumn:
						value = "Group" + g.getNumber();
						break;
					case RuleTextColumn:
						value = g.getGroupName();
						break;
					default:
						break;
					}
				}
			}

			return value;
		}

		public String getColumnName(int column) {
			// An index outside 0 to 2 gets the empty string as its header.
			String cname = "";
			switch (column) {
			case RuleGroupColumn:
				cname = "Group";
				break;
			case RuleNameColumn:
				cname = "Name";
				break;
			case RuleTextColumn:
				cname = "Expression";
				break;
			default:
				break;
			}

			return cname;
		}

		public boolean isCellEditable(Object node, int column) {
			// Every cell is read-only here, so the table's setEditable(true) does not make any
			// value editable.
			return false;
		}

		/**
		 * Writes straight into the Rule or RuleGroup user object and logs each change to standard
		 * error; toString is called on value, so a null value fails for the handled columns.
		 */
		public void setValueAt(Object value, Object node, int column) {
			if (node instanceof DefaultMutableTreeTableNode) {
				DefaultMutableTreeTableNode n = (DefaultMutableTreeTableNode) node;
				if (n.getUserObject() instanceof Rule) {
					Rule rule = (Rule) n.getUserObject();

					switch (column) {
					// should never be called...
					case RuleNameColumn:
						System.err.println("rule name changed: " + value);
						rule.setRuleName(value.toString());
						break;
					case RuleTextColumn:
						System.err.println("rule text changed: " + value);
						rule.setRuleText(value.toString());
						break;
					default:
						break;
					}
				} else if (n.getUserObject() instanceof RuleGroup) {
					RuleGroup g = (RuleGroup) n.getUserObject();

					switch (column) {
					// should never be called...
					case RuleGroupColumn:
						System.err.println("rule group name changed: " + value);
						g.setGroupName(value.toString());
						break;
					default:
						break;
					}
				}

			}
		}
	}

	/**
	 * JXTreeTable over the rule model with a renderer for the tree column and a popup menu of
	 * seven actions. Each action maps the selected row to its tree node, then schedules its UI
	 * work with SwingUtilities.invokeLater; the Runnable reads the action's own fields, which
	 * persist between uses.
	 */
	public class RuleGroupTreeTable extends JXTreeTable {

		RuleGroupTreeTableModel model;

		SWRLPanel sp;

		TestTreeTable test;

		public RuleGroupTreeTable(RuleGroupTreeTableModel model, SWRLPanel sp,
				TestTreeTable test) {
			super(model);
			this.sp = sp;
			this.model = model;
			this.test = test;
			setTreeCellRenderer(new RuleGroupTreeCellRenderer());
			setEditable(true);
			createPopupMenu();
		}

		private void createPopupMenu() {

			// Items appear in the order they are added, and each action's constructor supplies its
			// menu label.
			JPopupMenu pu = new JPopupMenu();
			pu.add(new getRowSignature());
			pu.add(new getParaphrase());
			pu.add(new getAllParaphrase());
			pu.add(new getVisual());
			pu.add(new getAllVisual());
			pu.add(new RuleHighLight());
			pu.add(new update());
			MouseListener popupListener = new PopupListener(pu);
			addMouseListener(popupListener);
		}

		/**
		 * Both press and release are checked because which of the two reports isPopupTrigger
		 * depends on the platform.
		 */
		private class PopupListener extends MouseAdapter {
			JPopupMenu popup;

			PopupListener(JPopupMenu popupMenu) {
				popup = popupMenu;
			}

			public void mousePressed(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShowPopup(e);
			}

			private void maybeShowPopup(MouseEvent e) {
				if (e.isPopupTrigger()) {
					popup.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		}

		/**
		 * Opens the elicitation tab for the selected row's group name. For a rule row it also
		 * passes the lists that sp.paraphraser holds under the rule's name.
		 */
		private class getRowSignature extends AbstractAction {
			String Signature = null;

			TreePath path;

			Object component;

			/**
			 * atoms and oths are set only for a rule row, so after a group row they still hold
			 * what an earlier rule selection left and are passed on with isRule false.
			 */
			List atoms;

			List oths;

			boolean isRule = false;

			public getRowSignature() {
				super("Create a new rule from this group");
			}

			public void actionPerformed(ActionEvent evt) {

				// If no path is found for the selected row, getLastPathComponent throws
				// NullPointerException, which is caught here and logged, and the action stops.
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
					return;
				}
				// For a node of neither kind, Signature and isRule keep their previous values,
				// null and false on first use.
				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					if (d.getUserObject() instanceof RuleGroup) {
						RuleGroup r = (RuleGroup) d.getUserObject();
						Signature = r.getGroupName();
						isRule = false;
					} else if (d.getUserObject() instanceof Rule) {
						Rule r = (Rule) d.getUserObject();
						RuleGroup rg = r.group;
						Signature = rg.getGroupName();
						isRule = true;
						atoms = sp.paraphraser.cnameExp.get(r.ruleName);
						oths = sp.paraphraser.othMap.get(r.ruleName);

					}

				}

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						elicTree = new ElicitationTab(owlModel, Signature,
								test, isRule, atoms, oths);
						// JTabbedPane.remove throws IndexOutOfBoundsException when no tab exists
						// at index 4; the new ElicitationTab is then inserted at the same index
						// and selected.
						tabs.remove(4);
						tabs.add(elicTree, "Rule Elicitation", 4);
						tabs.setSelectedIndex(4);
					}
				});
			}

		}

		private class getParaphrase extends AbstractAction {

			String Name = "";

			boolean right = false;

			TreePath path;

			Object component;

			public getParaphrase() {
				super("Paraphrase Rule");
			}

			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
					return;
				}

				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					// A group row shows an error dialog and clears right, so the scheduled
					// Runnable does nothing.
					if (d.getUserObject() instanceof RuleGroup) {
						right = false;
						JOptionPane.showMessageDialog(tabs,
								"A Rule MUST be chosen!", "Error",
								JOptionPane.ERROR_MESSAGE);
					} else if (d.getUserObject() instanceof Rule) {
						Rule r = (Rule) d.getUserObject();
						Name = r.ruleName;
						right = true;
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (right) {
							JEditorPane p = new JEditorPane();
							p.setEditable(false);
							// nameExp maps a rule's local name to its paraphrase text, which the
							// read-only pane shows in the replacement tab at index 2.
							p.setText(sp.paraphraser.nameExp.get(Name));
							JScrollPane jscp = new JScrollPane(p,
									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

							tabs.remove(2);
							tabs.add(jscp, "Rule Paraphrasing", 2);
							tabs.setSelectedIndex(2);
						}
					}
				});
			}
		}

		private class getAllParaphrase extends AbstractAction {
			String Name = "";

			boolean all = false;

			TreePath path;

			Object component;

			public getAllParaphrase() {
				super("Paraphrase All Rules");
			}

			/**
			 * Unlike the single-rule actions, a missing selection does not return here: the code
			 * continues with the component stored by an earlier call, null on first use, in which
			 * case nothing is shown.
			 */
			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
				}
				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					if (d.getUserObject() instanceof RuleGroup) {
						// all becomes true for either row kind and is never set back to false.
						all = true;
					} else if (d.getUserObject() instanceof Rule) {
						Rule r = (Rule) d.getUserObject();
						Name = r.ruleName;
						all = true;
					}
				}

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (all) {
							// createParaphEditorPane supplies the pane covering all rules, so the
							// selected row only decides whether tab 2 is replaced.
							JScrollPane p = sp.createParaphEditorPane();

							tabs.remove(2);
							tabs.add(p, "Rule Paraphrasing", 2);
							tabs.setSelectedIndex(2);
						}

					}
				});
			}
		}

		private class getVisual extends AbstractAction {

			String Name = "";

			boolean right = false;

			TreePath path;

			Object component;

			public getVisual() {
				super("Visualize Rule");
			}

			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
					return;
				}

				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					if (d.getUserObject() instanceof RuleGroup) {
						right = false;
						JOptionPane.showMessageDialog(tabs,
								"A Rule MUST be chosen!", "Error",
								JOptionPane.ERROR_MESSAGE);
					} else if (d.getUserObject() instanceof Rule) {
						Rule r = (Rule) d.getUserObject();
						Name = r.ruleName;
						right = true;
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (right) {
							// The drawing is built from the selected rule's paraphrase text in
							// nameExp and shown in the replacement tab at index 1.
							DrawRule p = new DrawRule(sp.paraphraser.nameExp
									.get(Name));
							JScrollPane jscp = new JScrollPane(p,
									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

							jscp.getViewport().setView(p);
							tabs.remove(1);
							tabs.add(jscp, "Rule Visualization", 1);
							tabs.setSelectedIndex(1);
						}

					}
				});
			}
		}

		private class getAllVisual extends AbstractAction {
			String Name = "";

			boolean right = false;

			TreePath path;

			Object component;

			public getAllVisual() {
				super("Visualize All Rules");
			}

			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
				}
				// Either row kind sets right, and a missing selection falls through with the
				// previously stored component, as in getAllParaphrase.
				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					if (d.getUserObject() instanceof RuleGroup) {
						right = true;

					} else if (d.getUserObject() instanceof Rule) {
						right = true;
					}
				}

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (right) {

							// Reuses sp.paraphraser.myDraw, the drawing of all rules, instead of drawing
							// one rule.
							DrawRule p = sp.paraphraser.myDraw;
							JScrollPane jscp = new JScrollPane(p,
									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
							jscp.getViewport().setView(p);

							tabs.remove(1);
							tabs.add(jscp, "Rule Visualization", 1);
							tabs.setSelectedIndex(1);
						}
					}
				});
			}
		}

		private class RuleHighLight extends AbstractAction {
			String Name = "";

			TreePath path;

			Object component;

			ArrayList<String> Names = new ArrayList<String>();

			public RuleHighLight() {
				super("Highlight Rule");
			}

			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
					return;
				}

				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					// A group row collects the name of every rule in lr with the same group name,
					// so the whole category is highlighted; a rule row adds only its own name.
					if (d.getUserObject() instanceof RuleGroup) {

						for (Rule r : lr) {
							RuleGroup group = (RuleGroup) d.getUserObject();

							if (r.getRuleGroupName().equals(group.getGroupName())) {
								Names.add(r.getRuleName());
							}

						}
					} else if (d.getUserObject() instanceof Rule) {
						Rule r = (Rule) d.getUserObject();
						Names.add(r.getRuleName());
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Names is emptied only after the highlight calls, inside the Runnable, so
						// the next use of this action starts from an empty list; tab 0 is then
						// selected.
						for (String s : Names) {
							sp.highLight(s);
						}
						Names.clear();
						tabs.setSelectedIndex(0);
					}
				});
			}
		}

		private class update extends AbstractAction {
			String Name = "";

			boolean right = false;

			TreePath path;

			Object component;

			public update() {
				super("Update");
			}

			public void actionPerformed(ActionEvent evt) {
				try {
					path = RuleGroupTreeTable.this
							.getPathForRow(RuleGroupTreeTable.this
									.getSelectedRow());
					component = path.getLastPathComponent();
				} catch (NullPointerException e) {
					System.out.println("No component is selected");
				}

				if (component instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode d = (DefaultMutableTreeTableNode) component;
					if (d.getUserObject() instanceof RuleGroup) {
						right = true;
					} else if (d.getUserObject() instanceof Rule) {
						right = true;
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (right) {
							// The tab selected before the refresh is saved here and selected again
							// at the end.
							int selected = tabs.getSelectedIndex();

							// The five SWRLPanel refreshes run in this order before initialize
							// rebuilds the panel; after initialize this table and its popup are
							// replaced by new instances.
							test.sp.updateModel(owlModel);
							test.sp.updateGraph();
							test.sp.updateCanvas();
							test.sp.updateParaph();
							test.sp.updateSig();

							test.initialize(owlModel);

							tabs.setSelectedIndex(selected);
						}

					}
				});
			}
		}

		/**
		 * Renders only the tree column: rule nodes get no text and group nodes get "Group" plus
		 * their number, matching the Group column of getValueAt.
		 */
		private class RuleGroupTreeCellRenderer extends
		DefaultTreeCellRenderer {

			public RuleGroupTreeCellRenderer() {
				super();
			}

			public Component getTreeCellRendererComponent(JTree tree,
					Object value, boolean sel, boolean expanded, boolean leaf,
					int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, sel, expanded,
						leaf, row, hasFocus);
				if (value instanceof DefaultMutableTreeTableNode) {
					DefaultMutableTreeTableNode n = (DefaultMutableTreeTableNode) value;
					if (n.getUserObject() instanceof Rule) {
						setText("");
					} else if (n.getUserObject() instanceof RuleGroup) {
						RuleGroup g = (RuleGroup) n.getUserObject();

						setText("Group" + g.getNumber());
					}

					// A leaf directly under the root, a group node with no rules, gets the
					// closed-folder icon, and every other leaf, a rule, gets the leaf icon;
					// non-leaf nodes keep the icon set by the superclass call.
					if (n.isLeaf()) {
						if (n.getParent() == tree.getModel().getRoot()) {
							// top level node
							setIcon(getDefaultClosedIcon());
						} else {
							// rule node
							setIcon(getDefaultLeafIcon());
						}
					} 
				}

				return this;
			}
		}
	}
}
