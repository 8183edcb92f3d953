package org.protege.owl.axiome.ui;

import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltinAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLClassAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDatavaluedPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLIndividualPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLSameIndividualAtom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.protege.owl.axiome.ds.ArgComparator;
import org.protege.owl.axiome.ds.Argument;

/**
 * Paraphrases, categorises and draws the SWRL rules of a model. A rule's category is its
 * signature, the string SignatureParser reads: the atoms grouped by the variable they are about
 * (their first argument), one mark per atom, and it is stored as the rule's
 * swrla:hasRuleCategory value so that rules of one shape share a group in the rule browser.
 */
public class ParaphraseRule {

	/** rule local name to its paraphrase, in the form DrawRule reads */
	public HashMap<String,String> nameExp = new HashMap<String,String>();
	/** rule local name to its atoms, in the order the signature's digits consume them */
	public HashMap<String,List> cnameExp = new HashMap<String,List>();
	/** rule local name to its swrlx:createOWLThing atoms, in the order of the signature's '@' */
	public HashMap<String,List> othMap = new HashMap<String,List>();
	/** the drawing of all paraphrases */
	public DrawRule myDraw;

	// signature, paraphrase and consumed atoms of the rule being read
	String sig;
	String para;
	List atoms;

	/**
	 * Reads every rule of the model and returns {all rules' paraphrases, the categorization text}.
	 */
	public String[] mainn(OWLModel owlModel) throws OntologyLoadException {

		// Every call starts from empty maps, so a rule deleted from the model since the last call
		// leaves no entry behind.
		nameExp = new HashMap<String,String>();
		cnameExp = new HashMap<String,List>();
		othMap = new HashMap<String,List>();
		// Null when the swrla ontology is not loaded. Signatures are then still computed and
		// grouped, but not stored on the rules.
		RDFProperty category = owlModel.getRDFProperty("http://swrl.stanford.edu/ontologies/3.3/swrla.owl#hasRuleCategory");
		// signature to the names of its rules, in order of first appearance
		LinkedHashMap<String,List<String>> groups = new LinkedHashMap<String,List<String>>();
		String all = "";

		for (Object o : new SWRLFactory(owlModel).getImps()) {
			SWRLImp imp = (SWRLImp) o;
			String name = imp.getLocalName();
			List body = new ArrayList();
			List oth = new ArrayList();
			// createOWLThing atoms leave the body: each is shown as one '@' in the head
			for (Object a : imp.getBody().getValues()) {
				// Only createOWLThing built-ins leave the body. Every other built-in stays there
				// and is marked 5.
				if (a instanceof SWRLBuiltinAtom && ((SWRLBuiltinAtom) a).getBuiltin().getLocalName().equals("createOWLThing"))
					oth.add(a);
				else
					body.add(a);
			}
			List head = imp.getHead().getValues();

			// sig, para and atoms are fields so that side and group, which recurse, can append to
			// them in reading order.
			sig = "";
			para = "******************************\n- Rule " + name + "\nIF\n";
			atoms = new ArrayList();
			// The body gets its own set of placed variables, so a variable grouped in the body is
			// grouped again in the head.
			side(body, new HashSet<String>(), true);

			sig += "-";
			para += "THEN\n";
			// This set is shared by the '@' groups and the rest of the head, so a variable already
			// drawn under FOR EACH is not repeated as a group of its own.
			Set<String> placed = new HashSet<String>();
			boolean first = true;
			for (Object t : oth) {
				List args = ((SWRLBuiltinAtom) t).getArguments().getValues();
				if (!first) sig += "^";
				sig += "@";
				// createOWLThing(?f, ?x) reads "FOR EACH ?x THERE IS A ?f": the second argument is
				// the given individual and the first is the new one.
				para += "\t" + (first ? "" : "AND ") + "FOR EACH " + text(args.get(1)) + " THERE IS A " + text(args.get(0)) + " SUCH THAT\n";
				// the new individual's own atoms follow, one level deeper
				if (has(text(args.get(0)), head, placed))
					group(text(args.get(0)), head, placed, 2, "");
				first = false;
			}
			// first is false after any '@', so the head's first ordinary group still gets '^' and
			// "AND".
			side(head, placed, first);

			nameExp.put(name, para);
			cnameExp.put(name, atoms);
			othMap.put(name, oth);
			all += para + "\n";
			if (category != null)
				imp.setPropertyValue(category, sig);
			// Rules are grouped by exact signature text, so two rules share a group only when
			// every mark, bracket and separator matches.
			if (!groups.containsKey(sig))
				groups.put(sig, new ArrayList<String>());
			groups.get(sig).add(name);
		}

		String cat = "";
		// Groups are numbered from 1, in the order their first rule was read.
		int n = 1;
		for (String s : groups.keySet()) {
			cat += "Group" + n++ + ": " + s + "\n";
			for (String r : groups.get(s))
				cat += "\t" + r + "\n";
			cat += "\n";
		}

		myDraw = new DrawRule(all);
		return new String[] {all, cat};
	}

	/**
	 * One side of a rule: a top-level group per variable, in order of first appearance, joined by
	 * '^'. Atoms of no signature kind are only paraphrased.
	 */
	void side(List side, Set<String> placed, boolean first) {
		for (Object a : side) {
			// Atoms about a variable already placed, as a WHERE row or an earlier group, are
			// skipped here because group has already consumed them.
			String k = key(a);
			if (k == null) {
				para += "\t" + (first ? "" : "AND ") + ((SWRLAtom) a).getBrowserText() + "\n";
				first = false;
			} else if (!placed.contains(k)) {
				if (!first) sig += "^";
				group(k, side, placed, 1, first ? "" : "AND ");
				first = false;
			}
		}
	}

	/**
	 * The group of one variable, its atoms ordered by kind; after a '2' or '4' atom whose second
	 * argument has atoms of its own, those follow on a WHERE row, one level deeper. Every group
	 * ends with '+', the row of the editor's "+" button.
	 */
	void group(String key, List side, Set<String> placed, int depth, String prefix) {
		// The variable is marked before recursing, so two variables that point at each other end
		// the descent instead of looping.
		placed.add(key);
		List<Argument> args = new ArrayList<Argument>();
		for (Object a : side)
			if (key.equals(key(a)))
				args.add(new Argument(kind(a), (SWRLAtom) a));
		// Sorting before the digits are written keeps the atoms list in the same order as the
		// signature's digits.
		Collections.sort(args, new ArgComparator());

		sig += "(";
		for (Argument arg : args) {
			sig += arg.ruleType;
			atoms.add(arg.atom);
			para += "\t".repeat(depth) + prefix + phrase(arg) + "\n";
			prefix = "AND ";
			String inner = null;
			if (arg.ruleType == 2)
				inner = text(((SWRLIndividualPropertyAtom) arg.atom).getArgument2());
			else if (arg.ruleType == 4)
				inner = text(((SWRLDatavaluedPropertyAtom) arg.atom).getArgument2());
			// Only the second argument of a '2' or '4' atom can open a nested group, and only when
			// it has atoms not yet placed. Example: AdultRule's hasAge(?x, ?a) with ?a greaterThan
			// 17 gives "(14#(5+)+)".
			if (inner != null && has(inner, side, placed)) {
				sig += "#";
				group(inner, side, placed, depth + 1, " WHERE ");
			}
		}
		sig += "+)";
	}

	boolean has(String key, List side, Set<String> placed) {
		if (placed.contains(key)) return false;
		for (Object a : side)
			if (key.equals(key(a))) return true;
		return false;
	}

	int kind(Object a) {
		if (a instanceof SWRLClassAtom) return 1;
		if (a instanceof SWRLDatavaluedPropertyAtom) return 4;
		if (a instanceof SWRLIndividualPropertyAtom) return 2;
		if (a instanceof SWRLSameIndividualAtom) return 3;
		if (a instanceof SWRLBuiltinAtom) return 5;
		return 6;
	}

	/** the text of the variable an atom is about, or null for an atom of no signature kind */
	String key(Object a) {
		switch (kind(a)) {
		case 1: return text(((SWRLClassAtom) a).getArgument1());
		case 2: return text(((SWRLIndividualPropertyAtom) a).getArgument1());
		case 3: return text(((SWRLSameIndividualAtom) a).getArgument1());
		case 4: return text(((SWRLDatavaluedPropertyAtom) a).getArgument1());
		// A built-in is about its first argument; phrase prints the remaining arguments after the
		// built-in's name.
		case 5: return text(((SWRLBuiltinAtom) a).getArguments().getFirst());
		default: return null;
		}
	}

	String phrase(Argument arg) {
		Object a = arg.atom;
		String x = key(a);
		switch (arg.ruleType) {
		case 1:
			String c = ((SWRLClassAtom) a).getClassPredicate().getBrowserText();
			return x + (startsWithVowel(c) ? " IS AN " : " IS A ") + c;
		case 2:
			SWRLIndividualPropertyAtom p = (SWRLIndividualPropertyAtom) a;
			return x + " " + p.getPropertyPredicate().getBrowserText() + " " + text(p.getArgument2());
		case 3:
			return x + " IS THE SAME AS " + text(((SWRLSameIndividualAtom) a).getArgument2());
		case 4:
			SWRLDatavaluedPropertyAtom d = (SWRLDatavaluedPropertyAtom) a;
			return x + " HAS VALUE " + text(d.getArgument2()) + " FOR " + d.getPropertyPredicate().getBrowserText();
		default:
			SWRLBuiltinAtom b = (SWRLBuiltinAtom) a;
			String s = x + " " + b.getBuiltin().getBrowserText();
			List v = b.getArguments().getValues();
			// Index 0 is the subject, already printed as x.
			for (int i = 1; i < v.size(); i++)
				s += " " + text(v.get(i));
			return s;
		}
	}

	String text(Object o) {
		// Literals and other plain values, such as 17, print through String.valueOf.
		return o instanceof RDFObject ? ((RDFObject) o).getBrowserText() : String.valueOf(o);
	}

	/** true when the name (after its prefix, if any) starts with a vowel: "Apple" takes "AN" */
	public boolean startsWithVowel(String s) {
		// indexOf gives -1 when there is no colon, so the whole name is kept; "swrlb:x" keeps "x".
		s = s.substring(s.indexOf(':') + 1);
		// An empty name, or one ending in ':', gives false and takes "A".
		return s.length() > 0 && "AEIOUaeiou".indexOf(s.charAt(0)) >= 0;
	}
}
