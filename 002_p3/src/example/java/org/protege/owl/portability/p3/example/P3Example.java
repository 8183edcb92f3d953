/*
 * Opens an ontology file, the first argument or else examples/family.ttl relative to the working
 * directory, and wraps its model in P3OWLOntology. Each kind of axiom the extractor returns is
 * printed under a title, sorted by text so the output does not depend on the model's iteration
 * order. It then builds "some hasChild Adult" through the portability data factory, converts it
 * into a class of the same model, and reports whether the ontology now counts as changed.
 */
package org.protege.owl.portability.p3.example;

import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

import java.net.URI;
import java.util.Collection;

import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.DefaultPortabilityAPIOWLDataFactory;
import org.protege.owl.portability.p3.P3OWLOntology;
import org.protege.owl.portability.p3.converters.P3OWLClassExpressionConverter;
import org.protege.owl.portability.p3.extractors.P3OWLAxiomExtractor;

/**
 * The library's example: opens an ontology (by default examples/family.ttl) through the OWL model
 * stand-in, wraps it in P3OWLOntology, prints the declarations, axioms and rules the extractor
 * gives, then converts one class expression back into the model.
 */
public class P3Example {
    public static void main(String[] args) throws Exception {
        StandInOWLModel owlModel = StandInOWLModel.read(args.length > 0 ? args[0] : "examples/family.ttl");
        P3OWLOntology ontology = new P3OWLOntology(owlModel);
        P3OWLAxiomExtractor extractor = ontology.getOWLAxiomExtractor();
        print("Class declarations", extractor.extractOWLClassDeclarationAxioms());
        print("Object property declarations", extractor.extractOWLObjectPropertyDeclarationAxioms());
        print("Data property declarations", extractor.extractOWLDataPropertyDeclarationAxioms());
        print("Individual declarations", extractor.extractOWLIndividualDeclarationAxioms());
        print("Subclass axioms", extractor.extractOWLSubClassOfAxioms());
        print("Equivalent classes", extractor.extractOWLEquivalentClassesAxioms());
        print("Disjoint classes", extractor.extractOWLDisjointClassesAxioms());
        print("Object property domains", extractor.extractOWLObjectPropertyDomainAxioms());
        print("Object property ranges", extractor.extractOWLObjectPropertyRangeAxioms());
        print("Data property ranges", extractor.extractOWLDataPropertyRangeAxioms());
        print("Inverse properties", extractor.extractOWLInverseObjectPropertiesAxioms());
        print("Functional data properties", extractor.extractOWLFunctionalDataPropertyAxioms());
        print("Class assertions", extractor.extractOWLClassAssertionAxioms());
        print("Object property assertions", extractor.extractOWLObjectPropertyAssertionAxioms());
        print("Data property assertions", extractor.extractOWLDataPropertyAssertionAxioms());
        print("Same individuals", extractor.extractOWLSameIndividualAxioms());
        print("Rules", extractor.extractSWRLRules());

        PortabilityAPIOWLDataFactory factory = new DefaultPortabilityAPIOWLDataFactory(ontology);
        // The property and class URIs are the model's default namespace plus their local names.
        String ns = owlModel.getDefaultNamespace();
        OWLClassExpressionAdapter expression = factory.getOWLObjectSomeValuesFrom(
            factory.getOWLObjectProperty(URI.create(ns + "hasChild")), factory.getOWLClass(URI.create(ns + "Adult")));
        // The converter is bound to the same model, so the resulting class lives in owlModel.
        OWLClass cls = expression.convert(new P3OWLClassExpressionConverter(owlModel));
        System.out.println("Converted into the model: " + expression + " -> " + cls.getBrowserText());
        // Read after the conversion, so it shows whether converting counts as a change.
        System.out.println("Ontology changed by the conversion: " + ontology.hasOntologyChanged());
    }

    private static void print(String title, Collection<?> values) {
        System.out.println(title + ":");
        // Each value is turned into text and then sorted as text; an empty collection prints only
        // the title.
        values.stream().map(String::valueOf).sorted().forEach(v -> System.out.println("  " + v));
    }
}
