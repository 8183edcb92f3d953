// Stand-in for the OWL portability API: the data factory. Named entities get their prefixed names
// from the ontology; every other adapter is a value made of the factory's arguments.
package org.protege.owl.portability.model.impl;

import java.net.URI;
import java.util.Set;

import org.protege.owl.portability.axioms.OWLAnnotationPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDomainAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyRangeAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDifferentIndividualsAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointClassesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointDataPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentClassesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentDataPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLFunctionalDataPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLFunctionalObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLIndividualDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLInverseFunctionalObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLInverseObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDomainAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyRangeAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSameIndividualAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubClassOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubDataPropertyOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubObjectPropertyOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSymmetricObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLTransitiveObjectPropertyAxiomAdapter;
import org.protege.owl.portability.model.OWLAnnotationPropertyAdapter;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLIndividualAdapter;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectComplementOfAdapter;
import org.protege.owl.portability.model.OWLObjectIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLObjectOneOfAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.model.OWLObjectUnionOfAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.TargetAPIOWLOntology;
import org.protege.owl.portability.restrictions.OWLDataAllValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLDataExactCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataHasValueAdapter;
import org.protege.owl.portability.restrictions.OWLDataMaxCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataMinCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataSomeValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLObjectAllValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLObjectExactCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectHasValueAdapter;
import org.protege.owl.portability.restrictions.OWLObjectMaxCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectMinCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectSomeValuesFromAdapter;

public class DefaultPortabilityAPIOWLDataFactory implements PortabilityAPIOWLDataFactory {
    private final TargetAPIOWLOntology ontology;

    public DefaultPortabilityAPIOWLDataFactory(TargetAPIOWLOntology ontology) {
        this.ontology = ontology;
    }

    @Override
    public OWLClassAdapter getOWLClass(URI uri) {
        return new OWLClassAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLNamedIndividualAdapter getOWLNamedIndividual(URI uri) {
        return new OWLNamedIndividualAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLObjectPropertyAdapter getOWLObjectProperty(URI uri) {
        return new OWLObjectPropertyAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLDataPropertyAdapter getOWLDataProperty(URI uri) {
        return new OWLDataPropertyAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLAnnotationPropertyAdapter getOWLAnnotationProperty(URI uri) {
        return new OWLAnnotationPropertyAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLDatatypeAdapter getOWLDatatype(URI uri) {
        return new OWLDatatypeAdapterImpl(uri, ontology.uri2PrefixedName(uri));
    }

    @Override
    public OWLObjectOneOfAdapter getOWLObjectOneOf(Set<? extends OWLIndividualAdapter> individuals) {
        return Adapters.create(OWLObjectOneOfAdapter.class, null, individuals);
    }

    @Override
    public OWLObjectUnionOfAdapter getOWLObjectUnionOf(Set<OWLClassExpressionAdapter> operands) {
        return Adapters.create(OWLObjectUnionOfAdapter.class, null, operands);
    }

    @Override
    public OWLObjectIntersectionOfAdapter getOWLObjectIntersectionOf(Set<OWLClassExpressionAdapter> operands) {
        return Adapters.create(OWLObjectIntersectionOfAdapter.class, null, operands);
    }

    @Override
    public OWLObjectComplementOfAdapter getOWLObjectComplementOf(OWLClassExpressionAdapter operand) {
        return Adapters.create(OWLObjectComplementOfAdapter.class, null, operand);
    }

    @Override
    public OWLObjectSomeValuesFromAdapter getOWLObjectSomeValuesFrom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter filler) {
        return Adapters.create(OWLObjectSomeValuesFromAdapter.class, null, property, filler);
    }

    @Override
    public OWLDataSomeValuesFromAdapter getOWLDataSomeValuesFrom(OWLDataPropertyAdapter property, OWLDatatypeAdapter filler) {
        return Adapters.create(OWLDataSomeValuesFromAdapter.class, null, property, filler);
    }

    @Override
    public OWLObjectAllValuesFromAdapter getOWLObjectAllValuesFrom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter filler) {
        return Adapters.create(OWLObjectAllValuesFromAdapter.class, null, property, filler);
    }

    @Override
    public OWLDataAllValuesFromAdapter getOWLDataAllValuesFrom(OWLDataPropertyAdapter property, OWLDatatypeAdapter filler) {
        return Adapters.create(OWLDataAllValuesFromAdapter.class, null, property, filler);
    }

    @Override
    public OWLObjectHasValueAdapter getOWLObjectHasValue(OWLObjectPropertyAdapter property, OWLNamedIndividualAdapter value) {
        return Adapters.create(OWLObjectHasValueAdapter.class, null, property, value);
    }

    @Override
    public OWLDataHasValueAdapter getOWLDataHasValue(OWLDataPropertyAdapter property, OWLLiteralAdapter value) {
        return Adapters.create(OWLDataHasValueAdapter.class, null, property, value);
    }

    @Override
    public OWLObjectExactCardinalityAdapter getOWLObjectExactCardinality(OWLObjectPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLObjectExactCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLDataExactCardinalityAdapter getOWLDataExactCardinality(OWLDataPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLDataExactCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLObjectMinCardinalityAdapter getOWLObjectMinCardinality(OWLObjectPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLObjectMinCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLDataMinCardinalityAdapter getOWLDataMinCardinality(OWLDataPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLDataMinCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLObjectMaxCardinalityAdapter getOWLObjectMaxCardinality(OWLObjectPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLObjectMaxCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLDataMaxCardinalityAdapter getOWLDataMaxCardinality(OWLDataPropertyAdapter property, int cardinality) {
        return Adapters.create(OWLDataMaxCardinalityAdapter.class, null, property, cardinality);
    }

    @Override
    public OWLClassDeclarationAxiomAdapter getOWLClassDeclarationAxiom(OWLClassAdapter cls) {
        return Adapters.create(OWLClassDeclarationAxiomAdapter.class, null, cls);
    }

    @Override
    public OWLIndividualDeclarationAxiomAdapter getOWLIndividualDeclarationAxiom(OWLNamedIndividualAdapter individual) {
        return Adapters.create(OWLIndividualDeclarationAxiomAdapter.class, null, individual);
    }

    @Override
    public OWLObjectPropertyDeclarationAxiomAdapter getOWLObjectPropertyDeclarationAxiom(OWLObjectPropertyAdapter property) {
        return Adapters.create(OWLObjectPropertyDeclarationAxiomAdapter.class, null, property);
    }

    @Override
    public OWLDataPropertyDeclarationAxiomAdapter getOWLDataPropertyDeclarationAxiom(OWLDataPropertyAdapter property) {
        return Adapters.create(OWLDataPropertyDeclarationAxiomAdapter.class, null, property);
    }

    @Override
    public OWLAnnotationPropertyDeclarationAxiomAdapter getOWLAnnotationPropertyDeclarationAxiom(OWLAnnotationPropertyAdapter property) {
        return Adapters.create(OWLAnnotationPropertyDeclarationAxiomAdapter.class, null, property);
    }

    @Override
    public OWLClassAssertionAxiomAdapter getOWLClassAssertionAxiom(OWLNamedIndividualAdapter individual, OWLClassExpressionAdapter cls) {
        return Adapters.create(OWLClassAssertionAxiomAdapter.class, null, individual, cls);
    }

    @Override
    public OWLObjectPropertyAssertionAxiomAdapter getOWLObjectPropertyAssertionAxiom(OWLNamedIndividualAdapter subject, OWLObjectPropertyAdapter property, OWLNamedIndividualAdapter object) {
        return Adapters.create(OWLObjectPropertyAssertionAxiomAdapter.class, null, subject, property, object);
    }

    @Override
    public OWLDataPropertyAssertionAxiomAdapter getOWLDataPropertyAssertionAxiom(OWLNamedIndividualAdapter subject, OWLDataPropertyAdapter property, OWLLiteralAdapter value) {
        return Adapters.create(OWLDataPropertyAssertionAxiomAdapter.class, null, subject, property, value);
    }

    @Override
    public OWLSameIndividualAxiomAdapter getOWLSameIndividualAxiom(Set<OWLNamedIndividualAdapter> individuals) {
        return Adapters.create(OWLSameIndividualAxiomAdapter.class, null, individuals);
    }

    @Override
    public OWLDifferentIndividualsAxiomAdapter getOWLDifferentIndividualsAxiom(Set<OWLNamedIndividualAdapter> individuals) {
        return Adapters.create(OWLDifferentIndividualsAxiomAdapter.class, null, individuals);
    }

    @Override
    public OWLEquivalentClassesAxiomAdapter getOWLEquivalentClassesAxiom(Set<OWLClassExpressionAdapter> classes) {
        return Adapters.create(OWLEquivalentClassesAxiomAdapter.class, null, classes);
    }

    @Override
    public OWLDisjointClassesAxiomAdapter getOWLDisjointClassesAxiom(Set<OWLClassExpressionAdapter> classes) {
        return Adapters.create(OWLDisjointClassesAxiomAdapter.class, null, classes);
    }

    @Override
    public OWLSubClassOfAxiomAdapter getOWLSubClassOfAxiom(OWLClassExpressionAdapter subClass, OWLClassExpressionAdapter superClass) {
        return Adapters.create(OWLSubClassOfAxiomAdapter.class, null, subClass, superClass);
    }

    @Override
    public OWLObjectPropertyDomainAxiomAdapter getOWLObjectPropertyDomainAxiom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter domain) {
        return Adapters.create(OWLObjectPropertyDomainAxiomAdapter.class, null, property, domain);
    }

    @Override
    public OWLDataPropertyDomainAxiomAdapter getOWLDataPropertyDomainAxiom(OWLDataPropertyAdapter property, OWLClassExpressionAdapter domain) {
        return Adapters.create(OWLDataPropertyDomainAxiomAdapter.class, null, property, domain);
    }

    @Override
    public OWLObjectPropertyRangeAxiomAdapter getOWLObjectPropertyRangeAxiom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter range) {
        return Adapters.create(OWLObjectPropertyRangeAxiomAdapter.class, null, property, range);
    }

    @Override
    public OWLDataPropertyRangeAxiomAdapter getOWLDataPropertyRangeAxiom(OWLDataPropertyAdapter property, OWLDatatypeAdapter range) {
        return Adapters.create(OWLDataPropertyRangeAxiomAdapter.class, null, property, range);
    }

    @Override
    public OWLSubObjectPropertyOfAxiomAdapter getOWLSubObjectPropertyOfAxiom(OWLObjectPropertyAdapter subProperty, OWLObjectPropertyAdapter superProperty) {
        return Adapters.create(OWLSubObjectPropertyOfAxiomAdapter.class, null, subProperty, superProperty);
    }

    @Override
    public OWLSubDataPropertyOfAxiomAdapter getOWLSubDataPropertyOfAxiom(OWLDataPropertyAdapter subProperty, OWLDataPropertyAdapter superProperty) {
        return Adapters.create(OWLSubDataPropertyOfAxiomAdapter.class, null, subProperty, superProperty);
    }

    @Override
    public OWLEquivalentObjectPropertiesAxiomAdapter getOWLEquivalentObjectPropertiesAxiom(Set<OWLObjectPropertyAdapter> properties) {
        return Adapters.create(OWLEquivalentObjectPropertiesAxiomAdapter.class, null, properties);
    }

    @Override
    public OWLEquivalentDataPropertiesAxiomAdapter getOWLEquivalentDataPropertiesAxiom(Set<OWLDataPropertyAdapter> properties) {
        return Adapters.create(OWLEquivalentDataPropertiesAxiomAdapter.class, null, properties);
    }

    @Override
    public OWLTransitiveObjectPropertyAxiomAdapter getOWLTransitiveObjectPropertyAxiom(OWLObjectPropertyAdapter property) {
        return Adapters.create(OWLTransitiveObjectPropertyAxiomAdapter.class, null, property);
    }

    @Override
    public OWLSymmetricObjectPropertyAxiomAdapter getOWLSymmetricObjectPropertyAxiom(OWLObjectPropertyAdapter property) {
        return Adapters.create(OWLSymmetricObjectPropertyAxiomAdapter.class, null, property);
    }

    @Override
    public OWLFunctionalObjectPropertyAxiomAdapter getOWLFunctionalObjectPropertyAxiom(OWLObjectPropertyAdapter property) {
        return Adapters.create(OWLFunctionalObjectPropertyAxiomAdapter.class, null, property);
    }

    @Override
    public OWLInverseFunctionalObjectPropertyAxiomAdapter getOWLInverseFunctionalObjectPropertyAxiom(OWLObjectPropertyAdapter property) {
        return Adapters.create(OWLInverseFunctionalObjectPropertyAxiomAdapter.class, null, property);
    }

    @Override
    public OWLFunctionalDataPropertyAxiomAdapter getOWLFunctionalDataPropertyAxiom(OWLDataPropertyAdapter property) {
        return Adapters.create(OWLFunctionalDataPropertyAxiomAdapter.class, null, property);
    }

    @Override
    public OWLInverseObjectPropertiesAxiomAdapter getOWLInverseObjectPropertiesAxiom(OWLObjectPropertyAdapter property, OWLObjectPropertyAdapter inverse) {
        return Adapters.create(OWLInverseObjectPropertiesAxiomAdapter.class, null, property, inverse);
    }

    @Override
    public OWLDisjointObjectPropertiesAxiomAdapter getOWLDisjointObjectPropertiesAxiom(Set<OWLObjectPropertyAdapter> properties) {
        return Adapters.create(OWLDisjointObjectPropertiesAxiomAdapter.class, null, properties);
    }

    @Override
    public OWLDisjointDataPropertiesAxiomAdapter getOWLDisjointDataPropertiesAxiom(Set<OWLDataPropertyAdapter> properties) {
        return Adapters.create(OWLDisjointDataPropertiesAxiomAdapter.class, null, properties);
    }
}
