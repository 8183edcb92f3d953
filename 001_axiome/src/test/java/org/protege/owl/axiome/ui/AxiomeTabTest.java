/*
 * Drives the rule tab end to end on the example ontology. open builds a fresh model for each test,
 * adds one rule, initializes AxiomeTab and takes the rule browser and SWRLPanel out of its split
 * pane. The helpers work on those two: row expands the tree and finds a row, popup selects that
 * row and fires a named item of the table's popup menu, find searches a component tree, and vertex
 * finds a graph node by label. Each test then checks one job (start, browser, graph, drawing,
 * paraphrase, categories, elicitation, highlight, update) through the same entry points a user
 * would reach.
 */
package org.protege.owl.axiome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protegex.owl.model.NamespaceUtil;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.uci.ics.jung.algorithms.layout.DAGLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;
import org.protege.owl.axiome.ds.VertexInfo;

/**
 * One test per job of the tab, through AxiomeTab.initialize on the example ontology; popup actions
 * run through the rule table's own popup menu.
 */
public class AxiomeTabTest {

	/**
	 * Relative to the working directory; RuleSignatureTest reads the same file through this
	 * constant.
	 */
	static final String FAMILY = "../examples/family.ttl";

	OWLModel owlModel;
	AxiomeTab tab;
	TestTreeTable browser;
	SWRLPanel panel;

	@Before
	public void open() throws Exception {
		// A new model for every test, so rules created by one test (elicitation, update) never
		// reach another.
		StandInOWLModel m = StandInOWLModel.read(FAMILY);
		owlModel = m;
		// one more rule of ParentAdultRule's shape, so that one group holds two rules
		new SWRLFactory(m).createImp("ChildPersonRule", "Child(?c) -> Person(?c)");
		// initialize builds from the project set just before it; tabStart shows that a model with
		// no rules leaves the tab without any component.
		tab = new AxiomeTab();
		tab.setProject(m.getProject());
		tab.initialize();
		// The casts hold only while the split pane is the tab's first component, with the browser
		// on the left and the panel on the right.
		JSplitPane split = (JSplitPane) tab.getComponent(0);
		browser = (TestTreeTable) split.getLeftComponent();
		panel = (SWRLPanel) split.getRightComponent();
	}

	/** Runs the named item of the rule table's popup menu on a row (none for -1), then lets the event queue empty. */
	void popup(int row, String item) throws Exception {
		// Row -1 lets a test run an action with nothing selected.
		if (row < 0) browser.treeTable.clearSelection();
		else browser.treeTable.setRowSelectionInterval(row, row);
		// The menu is reached by reflection. If no listener has the simple name PopupListener,
		// nothing runs and only later assertions fail; if its field is not named popup,
		// getDeclaredField throws.
		for (MouseListener l : browser.treeTable.getMouseListeners()) {
			if (!l.getClass().getSimpleName().equals("PopupListener")) continue;
			Field f = l.getClass().getDeclaredField("popup");
			f.setAccessible(true);
			// Every menu component is cast to JMenuItem, so the menu must hold no separators or
			// other components.
			for (Component c : ((JPopupMenu) f.get(l)).getComponents())
				if (((JMenuItem) c).getText().equals(item))
					((JMenuItem) c).getAction().actionPerformed(new ActionEvent(browser.treeTable, 0, item));
		}
		// An empty task run with invokeAndWait returns only after the events queued before it are
		// handled, so the work an action posts is done before the test asserts. This must run off
		// the event thread.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** the row of a rule name (column 1) or a group's expression (column 2) */
	int row(int column, String value) {
		// Expanding first counts rule rows inside collapsed groups; the returned index belongs to
		// this expanded view, which is the view popup then selects from.
		browser.treeTable.expandAll();
		for (int r = 0; r < browser.treeTable.getRowCount(); r++)
			if (value.equals(browser.treeTable.getValueAt(r, column))) return r;
		throw new AssertionError(value + " not shown");
	}

	/**
	 * Depth-first, in component order, c itself included; the first match wins.
	 */
	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents()) {
				T t = find(k, type);
				if (t != null) return t;
			}
		return null;
	}

	VertexInfo vertex(String label) {
		for (Object o : panel.nodes)
			if (((VertexInfo) o).label.equals(label)) return (VertexInfo) o;
		throw new AssertionError(label);
	}

	/**
	 * Besides the label and icon, initialize must register the swrla and sqwrl prefixes and load
	 * both ontologies' triple stores.
	 */
	@Test
	public void tabStart() throws Exception {
		assertEquals("Axiome", tab.getLabel());
		assertEquals(16, tab.getIcon().getIconWidth());
		assertEquals("swrla", NamespaceUtil.getPrefixForResourceName(owlModel, "http://swrl.stanford.edu/ontologies/3.3/swrla.owl#hasRuleCategory"));
		assertEquals("sqwrl", NamespaceUtil.getPrefixForResourceName(owlModel, "http://sqwrl.stanford.edu/ontologies/built-ins/3.4/sqwrl.owl#select"));
		assertNotNull(owlModel.getTripleStoreModel().getTripleStore("http://swrl.stanford.edu/ontologies/3.3/swrla.owl"));
		assertNotNull(owlModel.getTripleStoreModel().getTripleStore("http://sqwrl.stanford.edu/ontologies/built-ins/3.4/sqwrl.owl"));
		// Tab indices the other tests rely on: 0 graph, 1 drawing, 2 paraphrase, 3 categories, 4
		// elicitation.
		assertEquals(5, panel.tabbedPane.getTabCount());

		tab.reconfigure();
		assertSame(tab, panel.getParent());

		// A model with no rules: neither initialize nor reconfigure adds a component.
		AxiomeTab empty = new AxiomeTab();
		empty.setProject(StandInOWLModel.create().getProject());
		empty.initialize();
		assertEquals(0, empty.getComponentCount());
		empty.reconfigure();
		assertEquals(0, empty.getComponentCount());

		List<String> errors = new ArrayList<String>();
		// The errors list is shared by both calls, so its single message also shows that the OWL
		// project added none.
		assertTrue(AxiomeTab.isSuitable(owlModel.getProject(), errors));
		assertFalse(AxiomeTab.isSuitable(new Project("plain", () -> null), errors));
		assertEquals("[This tab can only be used with OWL projects.]", errors.toString());
	}

	@Test
	public void ruleBrowser() {
		// Before any expansion only group rows are shown: six signatures among the seven rules.
		List<String> groups = new ArrayList<String>();
		for (int r = 0; r < browser.treeTable.getRowCount(); r++)
			groups.add((String) browser.treeTable.getValueAt(r, 0));
		assertEquals("[Group1, Group2, Group3, Group4, Group5, Group6]", groups.toString());
		// The group's rules follow it in order of first appearance, the example's rule first and
		// the one added in open second. Column 2 of a rule row holds its rule text.
		int g = row(2, "(1+)-(1+)");
		assertEquals("ParentAdultRule", browser.treeTable.getValueAt(g + 1, 1));
		assertEquals("ChildPersonRule", browser.treeTable.getValueAt(g + 2, 1));
		assertEquals("Child(?c) -> Person(?c)", browser.treeTable.getValueAt(g + 2, 2));
	}

	@Test
	public void ruleGraph() throws Exception {
		// Six example rules plus ChildPersonRule.
		assertEquals(7, panel.nodes.size());
		// edges is indexed by position in panel.nodes, so the target's index is looked up first.
		int parentAdult = panel.nodes.indexOf(vertex("ParentAdultRule"));
		assertEquals(1, vertex("ParentRule").edges[parentAdult]);
		assertEquals(1, vertex("ParentRule").color);
		assertEquals(1, vertex("ParentAdultRule").color);
		assertEquals(0, vertex("UncleRule").color);

		// The example's graph offers four layouts and no DAGLayout; the acyclic graph in
		// RuleSignatureTest offers five, with DAGLayout selected.
		JComboBox layouts = find(panel.graphPane, JComboBox.class);
		assertEquals(4, layouts.getItemCount());
		for (int i = 0; i < layouts.getItemCount(); i++)
			assertFalse(layouts.getItemAt(i) == DAGLayout.class);

		String[] searches = {"uncle", "parent", "nobody"};
		String[] found = {"1 match", "2 matches", "Not found"};
		// reset runs before each search so earlier marks and counts do not carry over. The counts
		// need matching that ignores case and accepts substrings: "parent" hits ParentRule and
		// ParentAdultRule.
		for (int i = 0; i < searches.length; i++) {
			panel.actionPerformed(new ActionEvent(this, 0, "reset"));
			panel.searchBox.setText(searches[i]);
			panel.actionPerformed(new ActionEvent(this, 0, "search"));
			assertEquals(found[i], panel.numMatch.getText());
		}
		panel.searchBox.setText("ParentRule");
		panel.actionPerformed(new ActionEvent(this, 0, "search"));
		// 5 is the value a search hit takes; reset restores the earlier value and clears the count
		// label.
		assertEquals(5, vertex("ParentRule").color);
		panel.actionPerformed(new ActionEvent(this, 0, "reset"));
		assertEquals(1, vertex("ParentRule").color);
		assertEquals("", panel.numMatch.getText());
	}

	@Test
	public void ruleVisualization() throws Exception {
		// "Visualize All Rules" shows the drawing of every paraphrase, paraphraser.myDraw itself,
		// on tab 1.
		popup(row(1, "AdultRule"), "Visualize All Rules");
		assertEquals(1, panel.tabbedPane.getSelectedIndex());
		assertSame(panel.paraphraser.myDraw, ((JScrollPane) panel.tabbedPane.getComponentAt(1)).getViewport().getView());

		// "Visualize Rule" swaps in a new DrawRule built from just that rule's paraphrase.
		popup(row(1, "AdultRule"), "Visualize Rule");
		DrawRule one = (DrawRule) ((JScrollPane) panel.tabbedPane.getComponentAt(1)).getViewport().getView();
		assertEquals(panel.paraphraser.nameExp.get("AdultRule"), one.Result);

		// Painting into an off-screen image lets the colours be checked without a screen.
		BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		one.paint(img.getGraphics());
		// atom boxes blue, the THEN arrow red, the WHERE arrow green
		assertTrue(has(img, new Color(89, 161, 239)));
		assertTrue(has(img, new Color(255, 98, 96)));
		assertTrue(has(img, new Color(142, 190, 73)));
	}

	/**
	 * Exact match on packed RGB; both sides carry full alpha for a TYPE_INT_RGB image, so equal
	 * colours compare equal.
	 */
	static boolean has(BufferedImage img, Color c) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == c.getRGB()) return true;
		return false;
	}

	@Test
	public void paraphrasing() throws Exception {
		// Trace of AdultRule: ?x groups Person (kind 1) before hasAge (kind 4); ?a, the second
		// argument of hasAge, has its own built-in atom, so it follows one tab deeper with " WHERE
		// ". "Adult" starts with a vowel and takes "IS AN".
		popup(row(1, "AdultRule"), "Paraphrase Rule");
		assertEquals(2, panel.tabbedPane.getSelectedIndex());
		assertEquals("******************************\n- Rule AdultRule\nIF\n"
				+ "\t?x IS A Person\n\tAND ?x HAS VALUE ?a FOR hasAge\n\t\t WHERE ?a swrlb:greaterThan 17\n"
				+ "THEN\n\t?x IS AN Adult\n", find(panel.tabbedPane.getComponentAt(2), JEditorPane.class).getText());

		popup(row(1, "AdultRule"), "Paraphrase All Rules");
		String all = find(panel.tabbedPane.getComponentAt(2), JEditorPane.class).getText();
		// The all-rules view is texts[0] and holds every rule's own paraphrase.
		assertEquals(panel.texts[0], all);
		for (String name : panel.paraphraser.nameExp.keySet())
			assertTrue(all.contains(panel.paraphraser.nameExp.get(name)));
	}

	@Test
	public void categorization() {
		// Tab 3 lists "GroupN: signature" lines, each followed by its rule names indented with a
		// tab; splitting on "Group" gives one more piece than there are groups.
		String text = find(panel.tabbedPane.getComponentAt(3), JEditorPane.class).getText();
		assertTrue(text, text.contains("(1+)-(1+)\n\tParentAdultRule\n\tChildPersonRule\n"));
		assertTrue(text, text.contains("(1+)-@(12+)\n\tFamilyRule\n"));
		assertEquals(6, text.split("Group").length - 1);
	}

	/**
	 * Returns the elicitation tab that the popup action puts at index 4.
	 */
	ElicitationTab elicit(int row) throws Exception {
		popup(row, "Create a new rule from this group");
		assertEquals(4, panel.tabbedPane.getSelectedIndex());
		return (ElicitationTab) panel.tabbedPane.getComponentAt(4);
	}

	/** Edits a cell as the table does: the editor's component, then its value back into the cell. */
	static Component edit(JTable table, int row, int col) {
		table.editCellAt(row, col);
		return table.getEditorComponent();
	}

	@Test
	public void elicitationFromRule() throws Exception {
		// The preview puts one atom per line, body atoms joined by " ^ " and the head after " ->
		// ".
		ElicitationTab e = elicit(row(1, "AdultRule"));
		e.previewb.doClick();
		assertEquals("Person(?x)\n ^ hasAge(?x, ?a)\n ^ swrlb:greaterThan(?a,17)\n -> Adult(?x)\n", e.console.getText());

		JTable table = find(e, JTable.class);
		// row 7 holds "x IS AN Adult", row 8 the "+" button of its group
		assertEquals("+", table.getValueAt(8, 1));
		((JButton) edit(table, 8, 1)).doClick();
		table.getCellEditor().stopCellEditing();
		assertEquals("Adult", table.getValueAt(8, 3));
		((JComboBox) edit(table, 8, 3)).setSelectedItem("Parent");
		table.getCellEditor().stopCellEditing();
		assertEquals("IS A", table.getValueAt(8, 2));
		((JComboBox) edit(table, 7, 3)).setSelectedItem("Adult");
		table.getCellEditor().stopCellEditing();
		assertEquals("IS AN", table.getValueAt(7, 2));

		// A rule made here goes into the model and is paraphrased again, so it reaches nameExp and
		// gets a browser row.
		e.namebox.setText("AdultParentRule");
		e.makeb.doClick();
		assertEquals("The new rule is added!", e.console.getText());
		assertEquals("Person(?x) ^ hasAge(?x, ?a) ^ swrlb:greaterThan(?a, 17) -> Adult(?x) ^ Parent(?x)",
				new SWRLFactory(owlModel).getImp("AdultParentRule").getBrowserText());
		assertTrue(panel.paraphraser.nameExp.containsKey("AdultParentRule"));
		row(1, "AdultParentRule");

		// The same name and cells a second time are refused with an "Argument Error: " message.
		e.makeb.doClick();
		assertTrue(e.console.getText(), e.console.getText().startsWith("Argument Error: "));

		// a combo left without a pick keeps the cell's value
		edit(table, 3, 4);
		table.getCellEditor().stopCellEditing();
		assertEquals("swrlb:greaterThan", table.getValueAt(3, 4));
		// a row added above the head: a renamed variable still reaches the head's atoms
		((JButton) edit(table, 4, 2)).doClick();
		table.getCellEditor().stopCellEditing();
		((JTextArea) edit(table, 1, 1)).setText("p");
		table.getCellEditor().stopCellEditing();
		e.previewb.doClick();
		assertEquals("Person(?p)\n ^ hasAge(?p, ?a)\n ^ swrlb:greaterThan(?a,17)\n ^ swrlb:greaterThan(?a,17)\n -> Adult(?p)\n ^ Parent(?p)\n",
				e.console.getText());

		// with no row selected the action leaves the tab as it is
		popup(-1, "Create a new rule from this group");
		assertSame(e, panel.tabbedPane.getComponentAt(4));
	}

	@Test
	public void elicitationFromGroup() throws Exception {
		// A group gives a template of placeholders (CLASS, DATAVALUEPROPERTY, BUILTIN) over fresh
		// variables, and make rejects it with "Syntax Error: " until they are replaced.
		ElicitationTab e = elicit(row(2, "(14#(5+)+)-(1+)"));
		e.previewb.doClick();
		assertEquals("CLASS(?X)\n ^ DATAVALUEPROPERTY(?X, ?Y)\n ^ BUILTIN(?Y, ?Z)\n -> CLASS(?M)\n", e.console.getText());
		e.makeb.doClick();
		assertTrue(e.console.getText(), e.console.getText().startsWith("Syntax Error: "));

		int before = new SWRLFactory(owlModel).getImps().size();
		JTable table = find(e, JTable.class);
		// Each entry is {row, column, value}; the editor's type decides between picking and
		// typing. Setting the head variable (row 7) to X ties the head to the body, which ?M did
		// not.
		String[][] edits = {{"1", "3", "Person"}, {"2", "5", "hasAge"}, {"3", "4", "swrlb:lessThan"}, {"7", "3", "Person"}, {"7", "1", "X"}};
		for (String[] c : edits) {
			Component editor = edit(table, Integer.parseInt(c[0]), Integer.parseInt(c[1]));
			if (editor instanceof JComboBox) ((JComboBox) editor).setSelectedItem(c[2]);
			else ((JTextArea) editor).setText(c[2]);
			table.getCellEditor().stopCellEditing();
		}
		e.previewb.doClick();
		assertEquals("Person(?X)\n ^ hasAge(?X, ?Y)\n ^ swrlb:lessThan(?Y, ?Z)\n -> Person(?X)\n", e.console.getText());
		e.makeb.doClick();
		assertEquals("The new rule is added!", e.console.getText());
		assertEquals(before + 1, new SWRLFactory(owlModel).getImps().size());

		// the same "+" pressed twice: each row's atom follows its cells, so the last copy's edit counts
		e = elicit(row(2, "(12+)-(1+)"));
		table = find(e, JTable.class);
		JButton plus = (JButton) edit(table, 3, 1);
		plus.doClick();
		plus.doClick();
		table.getCellEditor().stopCellEditing();
		((JComboBox) edit(table, 4, 2)).setSelectedItem("hasBrother");
		table.getCellEditor().stopCellEditing();
		e.previewb.doClick();
		assertEquals("CLASS(?X)\n ^ INDIVIDUALPROPERTY(?X, ?Y)\n ^ INDIVIDUALPROPERTY(?X, ?Y)\n ^ hasBrother(?X, ?Y)\n -> CLASS(?Z)\n",
				e.console.getText());
	}

	@Test
	public void highlight() throws Exception {
		// Highlight moves to the graph tab whatever tab was showing and marks only the chosen rule
		// with 5.
		panel.tabbedPane.setSelectedIndex(2);
		popup(row(1, "UncleRule"), "Highlight Rule");
		assertEquals(0, panel.tabbedPane.getSelectedIndex());
		assertEquals(5, vertex("UncleRule").color);
		assertEquals(0, vertex("AdultRule").color);

		// On a group row every rule of the group is marked.
		popup(row(2, "(1+)-(1+)"), "Highlight Rule");
		assertEquals(5, vertex("ParentAdultRule").color);
		assertEquals(5, vertex("ChildPersonRule").color);
		assertEquals(0, vertex("AdultRule").color);
	}

	@Test
	public void update() throws Exception {
		// A rule created straight in the model shows up only after Update, which refreshes the
		// graph, texts, categories and browser while tab 3 stays selected.
		panel.tabbedPane.setSelectedIndex(3);
		new SWRLFactory(owlModel).createImp("BrotherRule", "hasBrother(?x, ?y) -> Person(?y)");
		popup(0, "Update");
		assertEquals(3, panel.tabbedPane.getSelectedIndex());
		assertEquals(8, panel.nodes.size());
		assertTrue(panel.texts[0].contains("- Rule BrotherRule"));
		assertTrue(find(panel.tabbedPane.getComponentAt(3), JEditorPane.class).getText().contains("BrotherRule"));
		row(1, "BrotherRule");
	}
}
