/*
 * Checks what the axiom extractor of P3OWLOntology reads from the test ontology, which is reloaded
 * for each test. The tests cover declarations of each entity kind; class, object property and data
 * property assertions, in full and narrowed by property or by subject and property; same and
 * different individuals; class axioms over many kinds of class expression; property axioms of each
 * kind; literals of many datatypes; and the errors raised for literals that cannot be read.
 * Expected axioms are compared as sorted text through show, so the tests fix the extractor's
 * printed forms as well as its content.
 */
package org.protege.owl.portability.p3.extractors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.protege.owl.portability.p3.P3OWLOntologyTest.NS;
import static org.protege.owl.portability.p3.P3OWLOntologyTest.show;
import static org.protege.owl.portability.p3.P3OWLOntologyTest.uri;

import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;

import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.protege.owl.portability.axioms.OWLDataPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.exceptions.OWLLiteralException;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLLiteralFactory;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.DefaultPortabilityAPIOWLDataFactory;
import org.protege.owl.portability.p3.P3OWLOntology;
import org.protege.owl.portability.xsd.XSDDate;
import org.protege.owl.portability.xsd.XSDDateTime;
import org.protege.owl.portability.xsd.XSDDuration;
import org.protege.owl.portability.xsd.XSDTime;

/** What P3OWLOntology's axiom extractor reads from the test ontology. */
public class P3OWLAxiomExtractorTest {
    StandInOWLModel owlModel;
    P3OWLOntology ontology;
    P3OWLAxiomExtractor extractor;

    @Before
    public void setUp() throws Exception {
        owlModel = StandInOWLModel.read("src/test/resources/p3-test.ttl");
        ontology = new P3OWLOntology(owlModel);
        extractor = ontology.getOWLAxiomExtractor();
    }

    @Test
    public void declarationsLeaveOutSystemAndVocabularyResources() throws TargetAPIException {
        // owl:Thing and owl:Nothing are listed along with the ontology's own classes, while the
        // model's other built-in resources are not; any change to that filtering changes this
        // list.
        assertEquals(List.of("ClassDeclaration(A)", "ClassDeclaration(B)", "ClassDeclaration(C)", "ClassDeclaration(I)",
            "ClassDeclaration(N)", "ClassDeclaration(O)", "ClassDeclaration(R)", "ClassDeclaration(U)",
            "ClassDeclaration(ex:Other)", "ClassDeclaration(owl:Nothing)", "ClassDeclaration(owl:Thing)"),
            show(extractor.extractOWLClassDeclarationAxioms()));
        // values is the individual that holds one literal of each datatype checked in
        // literalsByDatatype.
        assertEquals(List.of("IndividualDeclaration(i1)", "IndividualDeclaration(i2)", "IndividualDeclaration(i3)",
            "IndividualDeclaration(values)"), show(extractor.extractOWLIndividualDeclarationAxioms()));
        assertEquals(List.of("ObjectPropertyDeclaration(p)", "ObjectPropertyDeclaration(q)", "ObjectPropertyDeclaration(s)"),
            show(extractor.extractOWLObjectPropertyDeclarationAxioms()));
        assertEquals(List.of("DataPropertyDeclaration(d)", "DataPropertyDeclaration(e)", "DataPropertyDeclaration(lit)"),
            show(extractor.extractOWLDataPropertyDeclarationAxioms()));
        // Only note, the test ontology's own annotation property, is declared.
        assertEquals(List.of("AnnotationPropertyDeclaration(note)"), show(extractor.extractOWLAnnotationPropertyDeclarationAxioms()));
    }

    @Test
    public void assertionsAllByPropertyAndBySubject() throws TargetAPIException {
        assertEquals(List.of("ClassAssertion(i1, B)", "ClassAssertion(i2, C)"), show(extractor.extractOWLClassAssertionAxioms()));
        List<String> p = List.of("ObjectPropertyAssertion(i1, p, i2)", "ObjectPropertyAssertion(i2, p, i1)");
        assertEquals(p, show(extractor.extractOWLObjectPropertyAssertionAxioms()));
        // Narrowing by p still gives both assertions; the ontology's lookup takes the subject and
        // then the property, so it keeps only the assertion whose subject is i1.
        assertEquals(p, show(extractor.extractOWLObjectPropertyAssertionAxioms(uri("p"))));
        assertEquals(p.subList(0, 1), show(ontology.getOWLObjectPropertyAssertionAxioms(uri("i1"), uri("p"))));
        // Sixteen in all: the fourteen literals that values holds for lit, plus d with 5 and e
        // with five on i1.
        assertEquals(16, extractor.extractOWLDataPropertyAssertionAxioms().size());
        assertEquals(List.of("DataPropertyAssertion(i1, d, 5)"), show(extractor.extractOWLDataPropertyAssertionAxioms(uri("d"))));
        assertEquals(List.of("DataPropertyAssertion(i1, e, five)"), show(ontology.getOWLDataPropertyAssertionAxioms(uri("i1"), uri("e"))));
    }

    @Test
    public void sameAndDifferentIndividuals() throws TargetAPIException {
        assertEquals(List.of("SameIndividual(i1, i3)"), show(extractor.extractOWLSameIndividualAxioms()));
        // One from owl:differentFrom, one from owl:AllDifferent.
        assertEquals(List.of("DifferentIndividuals(i1, i2)", "DifferentIndividuals(i1, i2, i3)"),
            show(extractor.extractOWLDifferentIndividualsAxioms()));
    }

    @Test
    public void classAxiomsWithEveryClassExpression() throws TargetAPIException {
        // R carries one restriction per data and object quantifier and cardinality, and each is
        // read back as its own SubClassOf axiom; the numbers 1, 2 and 3 keep exact, min and max
        // cardinalities apart.
        assertEquals(List.of("SubClassOf(B, A)", "SubClassOf(R, DataAllValuesFrom(d, xsd:int))",
            "SubClassOf(R, DataExactCardinality(d, 1))", "SubClassOf(R, DataHasValue(d, 7))",
            "SubClassOf(R, DataMaxCardinality(d, 3))", "SubClassOf(R, DataMinCardinality(d, 0))",
            "SubClassOf(R, DataSomeValuesFrom(d, xsd:int))", "SubClassOf(R, ObjectAllValuesFrom(p, B))",
            "SubClassOf(R, ObjectExactCardinality(p, 1))", "SubClassOf(R, ObjectHasValue(p, i2))",
            "SubClassOf(R, ObjectMaxCardinality(p, 2))", "SubClassOf(R, ObjectMinCardinality(p, 1))"),
            show(extractor.extractOWLSubClassOfAxioms()));
        // The two sides of each axiom print in an order the adapter fixes, as the union placed
        // before U shows, and the expected texts must follow that order.
        assertEquals(List.of("EquivalentClasses(I, ObjectIntersectionOf(A, ObjectSomeValuesFrom(p, B)))",
            "EquivalentClasses(N, ObjectComplementOf(A))", "EquivalentClasses(O, ObjectOneOf(i1, i2))",
            "EquivalentClasses(ObjectUnionOf(B, C), U)"), show(extractor.extractOWLEquivalentClassesAxioms()));
        assertEquals(List.of("DisjointClasses(B, C)"), show(extractor.extractOWLDisjointClassesAxioms()));
    }

    @Test
    public void propertyAxioms() throws TargetAPIException {
        // Each expected list holds one axiom, so extracting the same axiom twice would fail these
        // checks.
        assertEquals(List.of("ObjectPropertyDomain(p, A)"), show(extractor.extractOWLObjectPropertyDomainAxioms()));
        assertEquals(List.of("DataPropertyDomain(d, A)"), show(extractor.extractOWLDataPropertyDomainAxioms()));
        assertEquals(List.of("ObjectPropertyRange(p, B)"), show(extractor.extractOWLObjectPropertyRangeAxioms()));
        assertEquals(List.of("DataPropertyRange(d, xsd:int)"), show(extractor.extractOWLDataPropertyRangeAxioms()));
        assertEquals(List.of("SubObjectPropertyOf(p, q)"), show(extractor.extractOWLSubObjectPropertyOfAxioms()));
        assertEquals(List.of("SubDataPropertyOf(d, e)"), show(extractor.extractOWLSubDataPropertyOfAxioms()));
        assertEquals(List.of("EquivalentObjectProperties(p, q)"), show(extractor.extractOWLEquivalentObjectPropertiesAxioms()));
        assertEquals(List.of("EquivalentDataProperties(d, e)"), show(extractor.extractOWLEquivalentDataPropertiesAxioms()));
        assertEquals(List.of("TransitiveObjectProperty(p)"), show(extractor.extractOWLTransitiveObjectPropertyAxioms()));
        assertEquals(List.of("SymmetricObjectProperty(q)"), show(extractor.extractOWLSymmetricObjectPropertyAxioms()));
        assertEquals(List.of("FunctionalObjectProperty(q)"), show(extractor.extractOWLFunctionalObjectPropertyAxioms()));
        assertEquals(List.of("FunctionalDataProperty(d)"), show(extractor.extractOWLFunctionalDataPropertyAxioms()));
        assertEquals(List.of("InverseFunctionalObjectProperty(s)"), show(extractor.extractOWLInverseFunctionalObjectPropertyAxioms()));
        // InverseObjectProperties keeps s before p and DisjointObjectProperties keeps p before s,
        // so argument order is part of what is checked.
        assertEquals(List.of("InverseObjectProperties(s, p)"), show(extractor.extractOWLInverseObjectPropertiesAxioms()));
        assertEquals(List.of("DisjointObjectProperties(p, s)"), show(extractor.extractOWLDisjointObjectPropertiesAxioms()));
        assertEquals(List.of("DisjointDataProperties(d, e)"), show(extractor.extractOWLDisjointDataPropertiesAxioms()));
    }

    @Test
    public void literalsByDatatype() throws TargetAPIException {
        OWLLiteralFactory l = OWLLiteralFactory.create();
        // One literal for each Java type the literal factory takes, from int through the XSD
        // duration, date and time types. For the sets to be equal, the extractor has to map each
        // stored datatype back to the same factory literal.
        List<OWLLiteralAdapter> literals = List.of(l.getOWLLiteral(1), l.getOWLLiteral(2), l.getOWLLiteral((short) 3),
            l.getOWLLiteral(4L), l.getOWLLiteral(true), l.getOWLLiteral(1.5f), l.getOWLLiteral(2.5), l.getOWLLiteral("text"),
            l.getOWLLiteral(URI.create("http://example.org/x")), l.getOWLLiteral((byte) 8), l.getOWLLiteral(new XSDDuration("P1D")),
            l.getOWLLiteral(new XSDDateTime("2020-01-02T03:04:05")), l.getOWLLiteral(new XSDDate("2020-01-02")),
            l.getOWLLiteral(new XSDTime("03:04:05")));
        PortabilityAPIOWLDataFactory df = new DefaultPortabilityAPIOWLDataFactory(ontology);
        Set<OWLDataPropertyAssertionAxiomAdapter> expected = new HashSet<>();
        for (OWLLiteralAdapter literal : literals) {
            expected.add(df.getOWLDataPropertyAssertionAxiom(df.getOWLNamedIndividual(uri("values")), df.getOWLDataProperty(uri("lit")), literal));
        }
        // Set equality makes order irrelevant, and the int literals 1 and 2 remain two separate
        // axioms.
        assertEquals(expected, extractor.extractOWLDataPropertyAssertionAxioms(uri("values"), uri("lit")));
    }

    @Test
    public void literalErrors() {
        RDFResource i3 = P3OWLUtil.getOWLIndividual(owlModel, uri("i3"));
        // xsd:gYear is a datatype the extractor cannot turn into a literal, so reading i3's lit
        // fails with a message that gives the lexical text and the datatype.
        i3.setPropertyValue(owlModel.getRDFProperty(NS + "lit"), owlModel.createRDFSLiteral("2020", owlModel.createRDFSDatatype("xsd:gYear")));
        try {
            extractor.extractOWLDataPropertyAssertionAxioms(uri("i3"), uri("lit"));
            fail();
        } catch (TargetAPIException e) {
            assertEquals("cannot create an OWL literal from RDFS literal 2020 of type xsd:gYear", e.getMessage());
        }
        // A known datatype with a lexical form it cannot parse fails inside literal creation
        // instead, and the OWLLiteralException is kept as the cause.
        i3.setPropertyValue(owlModel.getRDFProperty(NS + "lit"), owlModel.createRDFSLiteral("yesterday", owlModel.getXSDdate()));
        try {
            extractor.extractOWLDataPropertyAssertionAxioms(uri("i3"), uri("lit"));
            fail();
        } catch (TargetAPIException e) {
            assertTrue(e.getCause() instanceof OWLLiteralException);
        }
    }
}
