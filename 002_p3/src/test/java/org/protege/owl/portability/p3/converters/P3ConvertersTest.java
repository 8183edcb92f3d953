/*
 * Runs adapters through the Protege-3 converters into the test ontology and reads them back
 * through the extractors, with the ontology reloaded for each test. One test converts one class
 * expression of each listed kind and compares the extracted expression's text with the original.
 * The others cover data ranges, named objects, individuals, literals and property expressions, the
 * conversions that must be refused, and copying declaration axioms into an empty model through
 * P3OWLOntology's axiom converter. The data factory is built over the same ontology, so the
 * adapters made in setUp refer to entities that the test ontology already has.
 */
package org.protege.owl.portability.p3.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.protege.owl.portability.p3.P3OWLOntologyTest.show;
import static org.protege.owl.portability.p3.P3OWLOntologyTest.uri;

import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

import java.net.URI;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.protege.owl.portability.converters.TargetAPIOWLPropertyExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.exceptions.TargetAPINotImplementedFeatureException;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLDataComplementOfAdapter;
import org.protege.owl.portability.model.OWLDataIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLDataOneOfAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDataUnionOfAdapter;
import org.protege.owl.portability.model.OWLDatatypeRestrictionAdapter;
import org.protege.owl.portability.model.OWLIndividualAdapter;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLLiteralFactory;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyExpressionAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.DefaultPortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.OWLDatatypeAdapterImpl;
import org.protege.owl.portability.p3.P3OWLOntology;
import org.protege.owl.portability.p3.extractors.P3OWLClassExpressionExtractor;

/** The converters that write adapters back into the model, and P3OWLOntology's axiom converter. */
public class P3ConvertersTest {
    StandInOWLModel owlModel;
    P3OWLOntology ontology;
    PortabilityAPIOWLDataFactory df;
    /**
     * Adapters for existing entities; making them leaves the model unchanged, as the
     * hasOntologyChanged check in notSupportedAndUnknownConversions shows.
     */
    OWLClassAdapter a, b;
    OWLObjectPropertyAdapter p;
    OWLDataPropertyAdapter d;
    OWLNamedIndividualAdapter i1, i2;

    @Before
    public void setUp() throws Exception {
        owlModel = StandInOWLModel.read("src/test/resources/p3-test.ttl");
        ontology = new P3OWLOntology(owlModel);
        df = new DefaultPortabilityAPIOWLDataFactory(ontology);
        a = df.getOWLClass(uri("A"));
        b = df.getOWLClass(uri("B"));
        p = df.getOWLObjectProperty(uri("p"));
        d = df.getOWLDataProperty(uri("d"));
        i1 = df.getOWLNamedIndividual(uri("i1"));
        i2 = df.getOWLNamedIndividual(uri("i2"));
    }

    @Test
    public void classExpressionsOfEveryKindConvertAndReadBack() throws TargetAPIException {
        OWLLiteralAdapter seven = OWLLiteralFactory.create().getOWLLiteral(7);
        // One expression of each listed kind, covering object and data restrictions for each
        // quantifier and cardinality; the complement nested inside ObjectSomeValuesFrom checks
        // that fillers are converted in turn.
        List<OWLClassExpressionAdapter> expressions = List.of(df.getOWLClass(uri("Fresh")),
            df.getOWLObjectOneOf(Set.of(i1, i2)), df.getOWLObjectIntersectionOf(Set.of(a, b)), df.getOWLObjectUnionOf(Set.of(a, b)),
            df.getOWLObjectComplementOf(a), df.getOWLObjectSomeValuesFrom(p, df.getOWLObjectComplementOf(b)),
            df.getOWLObjectAllValuesFrom(p, b), df.getOWLObjectHasValue(p, i1), df.getOWLObjectExactCardinality(p, 1),
            df.getOWLObjectMinCardinality(p, 2), df.getOWLObjectMaxCardinality(p, 3),
            df.getOWLDataSomeValuesFrom(d, df.getOWLDatatype(URI.create("http://www.w3.org/2001/XMLSchema#int"))),
            df.getOWLDataAllValuesFrom(d, df.getOWLDatatype(URI.create("http://www.w3.org/2001/XMLSchema#string"))),
            df.getOWLDataHasValue(d, seven), df.getOWLDataExactCardinality(d, 1), df.getOWLDataMinCardinality(d, 0),
            df.getOWLDataMaxCardinality(d, 4));
        P3OWLClassExpressionConverter converter = new P3OWLClassExpressionConverter(owlModel);
        P3OWLClassExpressionExtractor extractor = new P3OWLClassExpressionExtractor(owlModel, df);
        // Equal text is the check, because the extracted adapter is rebuilt from the model and is
        // a different object; a filler or cardinality lost on the way would change the text.
        for (OWLClassExpressionAdapter expression : expressions) {
            OWLClass cls = expression.convert(converter);
            assertEquals(expression.toString(), extractor.extract(cls).toString());
        }
        // Converting a named class that did not exist creates it, so Fresh is now a class of the
        // model.
        assertTrue(ontology.isOWLClass(uri("Fresh")));
    }

    @Test
    public void dataRangesNamedObjectsIndividualsLiteralsAndProperties() throws TargetAPIException {
        P3OWLDataRangeConverter dataRanges = new P3OWLDataRangeConverter(owlModel);
        // Datatypes the model already has come back under their xsd prefix, through the data range
        // converter and the named object converter alike.
        assertEquals("xsd:int", dataRanges.convert(df.getOWLDatatype(URI.create("http://www.w3.org/2001/XMLSchema#int"))).getPrefixedName());
        P3OWLNamedObjectConverter named = new P3OWLNamedObjectConverter(owlModel);
        assertEquals("xsd:string", named.convert(df.getOWLDatatype(URI.create("http://www.w3.org/2001/XMLSchema#string"))).getPrefixedName());
        named.convert(df.getOWLClass(uri("K")));
        named.convert(df.getOWLNamedIndividual(uri("k")));
        named.convert(df.getOWLObjectProperty(uri("op")));
        named.convert(df.getOWLDataProperty(uri("dp")));
        named.convert(df.getOWLAnnotationProperty(uri("ap")));
        // The named object converter creates whichever kind of entity it is given; ap is checked
        // below through the extractor, which now lists it next to note from the test ontology.
        assertTrue(ontology.isOWLClass(uri("K")) && ontology.isOWLNamedIndividual(uri("k"))
            && ontology.isOWLObjectProperty(uri("op")) && ontology.isOWLDataProperty(uri("dp")));
        assertEquals(List.of("AnnotationPropertyDeclaration(ap)", "AnnotationPropertyDeclaration(note)"),
            show(ontology.getOWLAxiomExtractor().extractOWLAnnotationPropertyDeclarationAxioms()));
        assertEquals("i1", new P3OWLIndividualConverter(owlModel).convert(i1).getPrefixedName());
        P3OWLLiteralConverter literals = new P3OWLLiteralConverter(owlModel);
        OWLLiteralAdapter seven = OWLLiteralFactory.create().getOWLLiteral(7);
        // Without a datatype the literal converts to its lexical text alone; with xsd:int it
        // becomes an RDFSLiteral that keeps that datatype.
        assertEquals("7", literals.convert(seven));
        RDFSLiteral typed = (RDFSLiteral) literals.convert(seven, owlModel.getXSDint());
        assertEquals(owlModel.getXSDint(), typed.getDatatype());
        P3OWLPropertyExpressionConverter properties = new P3OWLPropertyExpressionConverter(owlModel);
        // One converter serves both object and data properties, each found by its URI.
        assertEquals("p", properties.convert(p).getPrefixedName());
        assertEquals("d", properties.convert(d).getPrefixedName());
    }

    @Test
    public void notSupportedAndUnknownConversions() {
        P3OWLDataRangeConverter dataRanges = new P3OWLDataRangeConverter(owlModel);
        // Each of these conversions must be refused as not implemented. The casts pick the
        // overload, and null is enough as the argument because the refusal has to come before the
        // argument is read; reading it would end in a NullPointerException instead of the expected
        // exception.
        List<ThrowingRunnable> unsupported = List.of(() -> dataRanges.convert((OWLDataOneOfAdapter) null),
            () -> dataRanges.convert((OWLDataComplementOfAdapter) null),
            () -> dataRanges.convert((OWLDataIntersectionOfAdapter) null),
            () -> dataRanges.convert((OWLDataUnionOfAdapter) null),
            () -> dataRanges.convert((OWLDatatypeRestrictionAdapter) null),
            () -> new P3OWLIndividualConverter(owlModel).convert(new OWLIndividualAdapter() {
                public boolean isNamed() { return false; }
                public OWLNamedIndividualAdapter asNamedIndividual() { return null; }
            }));
        for (ThrowingRunnable r : unsupported) {
            // An empty prefix matches any message, so only the exception type is checked here.
            assertFails(r, TargetAPINotImplementedFeatureException.class, "");
        }
        // A datatype URI the model does not know is an error whose message gives the prefixed
        // name.
        assertFails(() -> dataRanges.convert(new OWLDatatypeAdapterImpl(URI.create("urn:zz:thing"), "zz:thing")), TargetAPIException.class, "unknown RDFSDatatype zz:thing");
        // a datatype the model does not have is looked up, not created
        OWLDatatypeAdapterImpl undeclared = new OWLDatatypeAdapterImpl(uri("undeclared"), "undeclared");
        assertFails(() -> dataRanges.convert(undeclared), TargetAPIException.class, "unknown RDFSDatatype undeclared");
        assertFails(() -> new P3OWLNamedObjectConverter(owlModel).convert(undeclared), TargetAPIException.class, "unknown RDFSDatatype undeclared");
        // None of the failed conversions above set the changed flag.
        assertFalse(ontology.hasOntologyChanged());
        P3OWLPropertyExpressionConverter properties = new P3OWLPropertyExpressionConverter(owlModel);
        // An object property must already exist in the model; the URI missing gives an error
        // instead of a new property.
        assertFails(() -> properties.convert(df.getOWLObjectProperty(uri("missing"))), TargetAPIException.class, "error getting OWL object property missing");
        // An object property expression other than a named property is refused with a message that
        // calls it anonymous.
        assertFails(() -> properties.convert(new OWLObjectPropertyExpressionAdapter() {
            public <T> T convert(TargetAPIOWLPropertyExpressionConverter<T> converter) { return null; }
        }), TargetAPIException.class, "anonymous object property expression");
    }

    @Test
    public void axiomConverterWritesDeclarationsIntoItsModel() throws TargetAPIException {
        // The target starts from an empty model, so every declaration it ends up with came through
        // the converter.
        P3OWLOntology target = new P3OWLOntology(StandInOWLModel.create());
        P3OWLAxiomConverter converter = target.getOWLAxiomConverter();
        for (var axiom : ontology.getOWLAxiomExtractor().extractOWLClassDeclarationAxioms()) converter.convert(axiom);
        for (var axiom : ontology.getOWLAxiomExtractor().extractOWLIndividualDeclarationAxioms()) converter.convert(axiom);
        for (var axiom : ontology.getOWLAxiomExtractor().extractOWLObjectPropertyDeclarationAxioms()) converter.convert(axiom);
        for (var axiom : ontology.getOWLAxiomExtractor().extractOWLDataPropertyDeclarationAxioms()) converter.convert(axiom);
        // note is declared from a newly made axiom rather than an extracted one, and the last
        // comparison below still expects both models to list the same annotation property
        // declarations.
        converter.convert(df.getOWLAnnotationPropertyDeclarationAxiom(df.getOWLAnnotationProperty(uri("note"))));
        assertTrue(target.hasOntologyChanged());
        // The sets compare by content, since each side extracts its own adapters from a different
        // model.
        assertEquals(ontology.getOWLAxiomExtractor().extractOWLClassDeclarationAxioms(), target.getOWLAxiomExtractor().extractOWLClassDeclarationAxioms());
        assertEquals(ontology.getOWLAxiomExtractor().extractOWLIndividualDeclarationAxioms(), target.getOWLAxiomExtractor().extractOWLIndividualDeclarationAxioms());
        assertEquals(ontology.getOWLAxiomExtractor().extractOWLObjectPropertyDeclarationAxioms(), target.getOWLAxiomExtractor().extractOWLObjectPropertyDeclarationAxioms());
        assertEquals(ontology.getOWLAxiomExtractor().extractOWLDataPropertyDeclarationAxioms(), target.getOWLAxiomExtractor().extractOWLDataPropertyDeclarationAxioms());
        assertEquals(ontology.getOWLAxiomExtractor().extractOWLAnnotationPropertyDeclarationAxioms(), target.getOWLAxiomExtractor().extractOWLAnnotationPropertyDeclarationAxioms());
    }

    /**
     * Like Runnable, but allowed to throw the checked TargetAPIException, so conversions can be
     * written as lambdas.
     */
    interface ThrowingRunnable {
        void run() throws TargetAPIException;
    }

    /**
     * Passes only if r throws an instance of type whose message starts with messageStart. If r
     * returns normally, fail throws an AssertionError, which is not a TargetAPIException and so is
     * not caught here.
     */
    private static void assertFails(ThrowingRunnable r, Class<? extends TargetAPIException> type, String messageStart) {
        try {
            r.run();
            fail();
        } catch (TargetAPIException e) {
            // Using e.toString() as the failure message shows the actual exception class and
            // message when the type or prefix is wrong.
            assertTrue(e.toString(), type.isInstance(e) && e.getMessage().startsWith(messageStart));
        }
    }
}
