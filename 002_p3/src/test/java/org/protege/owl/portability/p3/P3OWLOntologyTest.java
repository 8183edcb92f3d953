/*
 * Tests P3OWLOntology against the ontology read from src/test/resources/p3-test.ttl, which setUp
 * reloads for each test so that changes made by one test stay out of the next. The tests cover
 * telling entity kinds apart by URI, turning URIs into prefixed names, generating fresh entity
 * URIs, the changed flag and its reset, and parsing and reading back SWRL rules. NS, uri and show
 * are public static because the converter and extractor tests import them to build URIs in the
 * same namespace and to compare sets with sorted lists of expected texts.
 */
package org.protege.owl.portability.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.protege.owl.portability.axioms.SWRLRuleAdapter;
import org.protege.owl.portability.axioms.impl.SWRLRuleAdapterImpl;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.exceptions.TargetAPINotImplementedFeatureException;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.impl.OWLClassAdapterImpl;
import org.protege.owl.portability.model.impl.OWLObjectPropertyAdapterImpl;
import org.protege.owl.portability.p3.converters.P3OWLNamedObjectConverter;
import org.protege.owl.portability.swrl.arguments.SWRLAtomArgumentFactory;
import org.protege.owl.portability.swrl.atoms.impl.SWRLClassAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLObjectPropertyAtomAdapterImpl;

/** P3OWLOntology's own jobs over the test ontology: entity checks, names, change tracking, rules. */
public class P3OWLOntologyTest {
    /**
     * The test ontology's default namespace; uri2PrefixedName writes URIs in it as the bare local
     * name, so uri("A") prints as A.
     */
    public static final String NS = "http://example.org/test#";
    static final String XSD = "http://www.w3.org/2001/XMLSchema#";

    StandInOWLModel owlModel;
    P3OWLOntology ontology;

    public static URI uri(String localName) {
        return URI.create(NS + localName);
    }

    /** The values' readable forms, sorted, so a set compares with a list of expected texts. */
    public static List<String> show(Collection<?> values) {
        // Sorting by String.valueOf makes the result independent of the collection's iteration
        // order; values that print alike stay as separate entries because nothing removes
        // duplicates.
        return values.stream().map(String::valueOf).sorted().collect(Collectors.toList());
    }

    @Before
    public void setUp() throws Exception {
        // The model is read afresh here because several tests add resources or property values to
        // it.
        owlModel = StandInOWLModel.read("src/test/resources/p3-test.ttl");
        ontology = new P3OWLOntology(owlModel);
    }

    @Test
    public void entityChecksTellEachKindApart() {
        assertTrue(ontology.isOWLClass(uri("A")));
        assertFalse(ontology.isOWLClass(uri("p")));
        assertTrue(ontology.isOWLObjectProperty(uri("p")));
        assertFalse(ontology.isOWLObjectProperty(uri("d")));
        assertTrue(ontology.isOWLDataProperty(uri("d")));
        assertTrue(ontology.isOWLDatatype(URI.create(XSD + "int")));
        assertTrue(ontology.isOWLNamedIndividual(uri("i1")));
        assertFalse(ontology.isOWLNamedIndividual(uri("A")));
        assertTrue(ontology.isSWRLBuiltIn(URI.create("http://www.w3.org/2003/11/swrlb#greaterThan")));
        assertFalse(ontology.isSWRLBuiltIn(uri("A")));
        // The class comes first and the individual second. i1 is asserted only into B, and B is a
        // subclass of A, so the check also counts superclasses, but C is not among them.
        assertTrue(ontology.isOWLIndividualOfType(uri("A"), uri("i1")));
        assertFalse(ontology.isOWLIndividualOfType(uri("C"), uri("i1")));
    }

    @Test
    public void namesByPrefixDefaultNamespaceOrFullURI() throws TargetAPIException {
        // Three cases: a URI in the default namespace gives the bare local name, a namespace with
        // a prefix gives prefix:local, and a namespace without a prefix gives the full URI
        // unchanged.
        assertEquals("A", ontology.uri2PrefixedName(uri("A")));
        assertEquals("ex:Other", ontology.uri2PrefixedName(URI.create("http://example.org/other#Other")));
        assertEquals("http://nowhere.org/x#y", ontology.uri2PrefixedName(URI.create("http://nowhere.org/x#y")));
        assertEquals(uri("Z"), ontology.generateOWLEntityURI("Z"));
        // A is already taken, so the generated URI gets the suffix 1; a string that is not a valid
        // name gives null rather than an exception.
        assertEquals(uri("A1"), ontology.generateOWLEntityURI("A"));
        assertNull(ontology.generateOWLEntityURI("not a name"));
        // getOWLClass with no argument makes a class with a generated name in the default
        // namespace, yet isOWLClass is false for it, so the call alone does not add the class to
        // the model.
        OWLClassAdapter cls = ontology.getOWLClass();
        assertEquals(NS + cls.getPrefixedName(), cls.getURI().toString());
        assertFalse(ontology.isOWLClass(cls.getURI()));
    }

    @Test
    public void changesAreTrackedUntilReset() throws TargetAPIException {
        assertFalse(ontology.hasOntologyChanged());
        // Creating a class through a converter sets the changed flag, and the flag stays set until
        // resetOntologyChanged.
        new P3OWLNamedObjectConverter(owlModel).convert(new OWLClassAdapterImpl(uri("New"), "New"));
        assertTrue(ontology.hasOntologyChanged());
        ontology.resetOntologyChanged();
        assertFalse(ontology.hasOntologyChanged());
        RDFResource i1 = P3OWLUtil.getOWLIndividual(owlModel, uri("i1"));
        // Adding a property value to an existing individual counts as a change too, not just
        // creating resources.
        i1.setPropertyValue(owlModel.getRDFProperty(NS + "e"), "six");
        assertTrue(ontology.hasOntologyChanged());
    }

    @Test
    public void rulesOfEveryAtomKindAndOnlyEnabledOnes() throws TargetAPIException {
        // There is one atom of each kind: class, object property, data property with a variable
        // and with a constant subject, sameAs, differentFrom, and a built-in whose arguments mix a
        // variable, literals of several types, and names of a class, two properties and an
        // individual.
        String text = "B(?x) ^ p(?x, i2) ^ d(?x, \"5\") ^ e(i1, \"five\") ^ sameAs(?x, i1) ^ differentFrom(i2, ?y)"
            + " ^ swrlb:add(?z, 1, 2.5, true, \"s\", A, p, d, i1) -> C(?x)";
        SWRLRuleAdapter rule = ontology.createSWRLRule("R1", text);
        // In the printed form the rule name comes first with a colon, and literals appear without
        // their quotes, so "5" prints as 5.
        assertEquals("R1: B(?x) ^ p(?x, i2) ^ d(?x, 5) ^ e(i1, five) ^ sameAs(?x, i1) ^ differentFrom(i2, ?y)"
            + " ^ swrlb:add(?z, 1, 2.5, true, s, A, p, d, i1) -> C(?x)", rule.toString());
        // Reading R1 back by name gives an equal adapter, which shows that createSWRLRule stores
        // the rule in the model as well as returning it.
        assertEquals(rule, ontology.getOWLAxiomExtractor().extractSWRLRule("R1"));
        // The rule "Disabled" of the test ontology is left out.
        assertEquals(List.of(rule.toString()), show(ontology.getOWLAxiomExtractor().extractSWRLRules()));
    }

    @Test
    public void atomsRecordTheirVariablesAndURIs() throws TargetAPIException {
        SWRLAtomArgumentFactory arguments = SWRLAtomArgumentFactory.create();
        SWRLObjectPropertyAtomAdapterImpl p = new SWRLObjectPropertyAtomAdapterImpl(new OWLObjectPropertyAdapterImpl(uri("p"), "p"));
        p.setArgument1(arguments.createVariableArgument("x"));
        p.setArgument2(arguments.createIndividualArgument(uri("i2"), "i2"));
        p.addReferencedObjectPropertyURI(uri("p"));
        p.addReferencedVariableName("x");
        p.addReferencedIndividualURI(uri("i2"));
        SWRLClassAtomAdapterImpl c = new SWRLClassAtomAdapterImpl(new OWLClassAdapterImpl(uri("C"), "C"), arguments.createVariableArgument("x"));
        c.addReferencedVariableName("x");
        c.addReferencedClassURI(uri("C"));
        // Equality includes the variable names and URIs each atom records, not just its predicate
        // and arguments, so the expected property atom lists p, x and i2 and the class atom lists
        // x and C.
        assertEquals(new SWRLRuleAdapterImpl("R2", List.of(p), List.of(c)), ontology.createSWRLRule("R2", "p(?x, i2) -> C(?x)"));
    }

    @Test
    public void ruleErrors() throws TargetAPIException {
        try {
            // Parse failures are wrapped with a message that starts with "error parsing SWRL rule"
            // and the rule's name.
            ontology.createSWRLRule("Bad", "Nothing(?x) -> C(?x)");
            fail();
        } catch (TargetAPIException e) {
            assertTrue(e.getMessage().startsWith("error parsing SWRL rule Bad: "));
        }
        try {
            ontology.getOWLAxiomExtractor().extractSWRLRule("Missing");
            fail();
        } catch (TargetAPIException e) {
            assertTrue(e.getMessage().startsWith("error getting SWRL rule Missing: "));
        }
        try {
            // A datatype used as an atom predicate is refused with the narrower
            // TargetAPINotImplementedFeatureException rather than a parsing error.
            ontology.createSWRLRule("Range", "xsd:int(?v) -> C(?x)");
            fail();
        } catch (TargetAPINotImplementedFeatureException e) {
            assertTrue(e.getMessage().contains("data range atoms"));
        }
    }
}
