/*
 * Tests the data side without the tab. family opens the example with swrla imported, so mainn can
 * store each rule's signature as its category. The tests check the signatures and paraphrase of
 * the example's rules, a round trip that rebuilds every rule from its signature and atoms through
 * SignatureParser and MakeRule, templates built from a signature alone, and the rule graph
 * JoinRules gives for a chain with no cycle.
 */
package org.protege.owl.axiome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;
import edu.stanford.smi.protegex.owl.model.util.ImportHelper;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtomList;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;
import edu.uci.ics.jung.algorithms.layout.DAGLayout;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;
import org.protege.owl.axiome.ds.JoinRules;
import org.protege.owl.axiome.ds.MakeRule;
import org.protege.owl.axiome.ds.SignatureParser;
import org.protege.owl.axiome.ds.VertexInfo;

/**
 * Categorisation, paraphrase and the signature round trip on the example's rules, signature
 * patterns, and the rule graph without a cycle.
 */
public class RuleSignatureTest {

	static final String SWRLA = "http://swrl.stanford.edu/ontologies/3.3/swrla.owl";

	static StandInOWLModel family() throws Exception {
		StandInOWLModel m = StandInOWLModel.read(AxiomeTabTest.FAMILY);
		ImportHelper h = new ImportHelper(m);
		// mainn writes a category only when the hasRuleCategory property exists; this import
		// provides it.
		h.addImport(new URI(SWRLA));
		h.importOntologies(false);
		return m;
	}

	static List<String> texts(SWRLAtomList l) {
		List<String> t = new ArrayList<String>();
		for (Object a : l.getValues())
			t.add(((RDFObject) a).getBrowserText());
		// Sorted so that a rebuilt rule whose atoms come in another order still compares equal.
		Collections.sort(t);
		return t;
	}

	@Test
	public void categoriesOfTheExample() throws Exception {
		StandInOWLModel m = family();
		ParaphraseRule p = new ParaphraseRule();
		String[] texts = p.mainn(m);
		RDFProperty category = m.getRDFProperty(SWRLA + "#hasRuleCategory");
		// Worked examples: AdultRule's ?x has Person (1) and hasAge (4), whose ?a holds a built-in
		// (5) behind '#'. In SameChildRule, sameAs (3) opens no nested group, so ?y's hasChild
		// forms a second top-level group after '^'. In FamilyRule the createOWLThing atom leaves
		// the body and becomes the head's '@', followed by ?f's atoms.
		String[][] expected = {
			{"UncleRule", "(2#(2+)+)-(2+)"},
			{"AdultRule", "(14#(5+)+)-(1+)"},
			{"ParentRule", "(12+)-(1+)"},
			{"ParentAdultRule", "(1+)-(1+)"},
			{"SameChildRule", "(13+)^(2+)-(2+)"},
			{"FamilyRule", "(1+)-@(12+)"}};
		SWRLFactory f = new SWRLFactory(m);
		for (String[] e : expected) {
			assertEquals(e[0], e[1], "" + f.getImp(e[0]).getPropertyValue(category));
			// texts[1] is the categorisation text, one "GroupN: signature" line per group.
			assertTrue(texts[1], texts[1].contains(": " + e[1] + "\n\t" + e[0] + "\n"));
		}
		// the digits consume the atoms grouped by variable; '@' takes the createOWLThing atom
		assertEquals("[Parent(?x), Family(?f), hasMember(?f, ?x)]", atoms(p.cnameExp.get("FamilyRule")));
		assertEquals("[Person(?x), sameAs(?x, ?y), hasChild(?y, ?z), hasChild(?x, ?z)]", atoms(p.cnameExp.get("SameChildRule")));
		assertEquals("[swrlx:createOWLThing(?f, ?x)]", atoms(p.othMap.get("FamilyRule")));
		assertEquals("******************************\n- Rule FamilyRule\nIF\n\t?x IS A Parent\nTHEN\n"
				+ "\tFOR EACH ?x THERE IS A ?f SUCH THAT\n\t\t?f IS A Family\n\t\tAND ?f hasMember ?x\n",
				p.nameExp.get("FamilyRule"));

		// the line after FOR EACH gets the green arrow
		BufferedImage img = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
		new DrawRule(p.nameExp.get("FamilyRule")).paint(img.getGraphics());
		assertTrue(AxiomeTabTest.has(img, new Color(142, 190, 73)));
	}

	/**
	 * Keeps list order, unlike texts, since that order is the one the signature's digits consume.
	 */
	static String atoms(List l) {
		List<String> t = new ArrayList<String>();
		for (Object a : l)
			t.add(((RDFObject) a).getBrowserText());
		return t.toString();
	}

	@Test
	public void roundTripGivesEveryRuleBack() throws Exception {
		StandInOWLModel m = family();
		ParaphraseRule p = new ParaphraseRule();
		p.mainn(m);
		RDFProperty category = m.getRDFProperty(SWRLA + "#hasRuleCategory");
		SWRLFactory f = new SWRLFactory(m);
		// A copy of the list, so the rules created inside the loop are not iterated as well.
		List<SWRLImp> rules = new ArrayList<SWRLImp>(f.getImps());
		for (SWRLImp r : rules) {
			String name = r.getLocalName();
			// The stored signature, the consumed atoms and the createOWLThing atoms together must
			// rebuild the same body and head.
			SignatureParser sp = new SignatureParser("" + r.getPropertyValue(category), true, p.cnameExp.get(name), p.othMap.get(name));
			SWRLImp copy = f.createImp(new MakeRule(sp).make());
			assertEquals(name, texts(r.getBody()), texts(copy.getBody()));
			assertEquals(name, texts(r.getHead()), texts(copy.getHead()));
		}
	}

	@Test
	public void patternsNameTheirOwnVariables() {
		// a createOWLThing pattern needs no atoms
		SignatureParser sp = new SignatureParser("(1+)-@(12+)", false, null, null);
		assertEquals("swrlx:createOWLThing(?Y,?X)\n ^ CLASS(?X)\n -> CLASS(?Z)\n ^ INDIVIDUALPROPERTY(?Z, ?M)\n", new MakeRule(sp).make());
		assertEquals("FOR EACH", sp.data[4][0]);

		// two built-ins on WHERE rows keep the indent; the built-in's last variable is editable
		sp = new SignatureParser("(4#(5+)4#(5+)+)-(1+)", false, null, null);
		assertEquals("DATAVALUEPROPERTY(?X, ?Y)\n ^ BUILTIN(?Y, ?Z)\n ^ DATAVALUEPROPERTY(?X, ?M)\n ^ BUILTIN(?M, ?N)\n -> CLASS(?R)\n",
				new MakeRule(sp).make());
		assertEquals("+", sp.data[3][2]);
		assertTrue(sp.ed[2][5]);
		assertEquals("WHERE", sp.data[2][2]);

		// a data range atom joins the atoms before it
		assertEquals("CLASS(?X)\n ^ HAS RANGE(?X, ?Y)\n -> CLASS(?Z)\n", new MakeRule(new SignatureParser("(16+)-(1+)", false, null, null)).make());
	}

	@Test
	public void graphWithoutCycleOffersSourceSink() throws Exception {
		// A model with no rules gives no vertices.
		assertTrue(new JoinRules().createGraphVerticeData(StandInOWLModel.create()).isEmpty());
		// A minimal ontology with three classes, one object property and one datatype property,
		// enough for the rules below.
		File ttl = File.createTempFile("chain", ".ttl");
		ttl.deleteOnExit();
		Files.writeString(ttl.toPath(), "@prefix : <http://example.org/chain#> .\n@prefix owl: <http://www.w3.org/2002/07/owl#> .\n"
				+ "<http://example.org/chain> a owl:Ontology .\n:A a owl:Class .\n:B a owl:Class .\n:C a owl:Class .\n"
				+ ":p a owl:ObjectProperty .\n:age a owl:DatatypeProperty .\n");
		StandInOWLModel m = StandInOWLModel.read(ttl.getPath());
		SWRLFactory f = new SWRLFactory(m);
		// AB's head feeds BC's body, so vertex 0 has an edge to BC and none to itself, and no
		// cycle is found.
		f.createImp("AB", "A(?x) -> B(?x)");
		f.createImp("BC", "B(?x) -> C(?x)");

		JoinRules j = new JoinRules();
		List nodes = j.createGraphVerticeData(m);
		assertFalse(j.cycle);
		assertEquals("[0, 1]", java.util.Arrays.toString(((VertexInfo) nodes.get(0)).edges));
		assertEquals(0, ((VertexInfo) nodes.get(1)).color);

		// With no cycle the panel offers a fifth layout, DAGLayout, and selects it.
		SWRLPanel panel = new SWRLPanel(m);
		JComboBox layouts = AxiomeTabTest.find(panel.graphPane, JComboBox.class);
		assertEquals(5, layouts.getItemCount());
		assertEquals(DAGLayout.class, layouts.getSelectedItem());

		// a data property atom feeds its own rule's body only through another variable
		f.createImp("KeepAge", "age(?x, ?a) -> age(?x, ?a)");
		f.createImp("PassAge", "p(?x, ?y) ^ age(?x, ?a) -> age(?y, ?a)");
		// Whole edge arrays are compared, so any link gained or lost fails the test.
		nodes = new JoinRules().createGraphVerticeData(m);
		assertEquals("[0, 0, 0, 1]", java.util.Arrays.toString(((VertexInfo) nodes.get(2)).edges));
		assertEquals("[0, 0, 1, 1]", java.util.Arrays.toString(((VertexInfo) nodes.get(3)).edges));
	}
}
