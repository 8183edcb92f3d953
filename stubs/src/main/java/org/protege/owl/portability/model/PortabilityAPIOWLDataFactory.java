// Stand-in for the OWL portability API: makes the entity, class expression and axiom adapters.
package org.protege.owl.portability.model;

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

public interface PortabilityAPIOWLDataFactory {
    OWLClassAdapter getOWLClass(URI uri);

    OWLNamedIndividualAdapter getOWLNamedIndividual(URI uri);

    OWLObjectPropertyAdapter getOWLObjectProperty(URI uri);

    OWLDataPropertyAdapter getOWLDataProperty(URI uri);

    OWLAnnotationPropertyAdapter getOWLAnnotationProperty(URI uri);

    OWLDatatypeAdapter getOWLDatatype(URI uri);

    OWLObjectOneOfAdapter getOWLObjectOneOf(Set<? extends OWLIndividualAdapter> individuals);

    OWLObjectUnionOfAdapter getOWLObjectUnionOf(Set<OWLClassExpressionAdapter> operands);

    OWLObjectIntersectionOfAdapter getOWLObjectIntersectionOf(Set<OWLClassExpressionAdapter> operands);

    OWLObjectComplementOfAdapter getOWLObjectComplementOf(OWLClassExpressionAdapter operand);

    OWLObjectSomeValuesFromAdapter getOWLObjectSomeValuesFrom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter filler);

    OWLDataSomeValuesFromAdapter getOWLDataSomeValuesFrom(OWLDataPropertyAdapter property, OWLDatatypeAdapter filler);

    OWLObjectAllValuesFromAdapter getOWLObjectAllValuesFrom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter filler);

    OWLDataAllValuesFromAdapter getOWLDataAllValuesFrom(OWLDataPropertyAdapter property, OWLDatatypeAdapter filler);

    OWLObjectHasValueAdapter getOWLObjectHasValue(OWLObjectPropertyAdapter property, OWLNamedIndividualAdapter value);

    OWLDataHasValueAdapter getOWLDataHasValue(OWLDataPropertyAdapter property, OWLLiteralAdapter value);

    OWLObjectExactCardinalityAdapter getOWLObjectExactCardinality(OWLObjectPropertyAdapter property, int cardinality);

    OWLDataExactCardinalityAdapter getOWLDataExactCardinality(OWLDataPropertyAdapter property, int cardinality);

    OWLObjectMinCardinalityAdapter getOWLObjectMinCardinality(OWLObjectPropertyAdapter property, int cardinality);

    OWLDataMinCardinalityAdapter getOWLDataMinCardinality(OWLDataPropertyAdapter property, int cardinality);

    OWLObjectMaxCardinalityAdapter getOWLObjectMaxCardinality(OWLObjectPropertyAdapter property, int cardinality);

    OWLDataMaxCardinalityAdapter getOWLDataMaxCardinality(OWLDataPropertyAdapter property, int cardinality);

    OWLClassDeclarationAxiomAdapter getOWLClassDeclarationAxiom(OWLClassAdapter cls);

    OWLIndividualDeclarationAxiomAdapter getOWLIndividualDeclarationAxiom(OWLNamedIndividualAdapter individual);

    OWLObjectPropertyDeclarationAxiomAdapter getOWLObjectPropertyDeclarationAxiom(OWLObjectPropertyAdapter property);

    OWLDataPropertyDeclarationAxiomAdapter getOWLDataPropertyDeclarationAxiom(OWLDataPropertyAdapter property);

    OWLAnnotationPropertyDeclarationAxiomAdapter getOWLAnnotationPropertyDeclarationAxiom(OWLAnnotationPropertyAdapter property);

    OWLClassAssertionAxiomAdapter getOWLClassAssertionAxiom(OWLNamedIndividualAdapter individual, OWLClassExpressionAdapter cls);

    OWLObjectPropertyAssertionAxiomAdapter getOWLObjectPropertyAssertionAxiom(OWLNamedIndividualAdapter subject, OWLObjectPropertyAdapter property, OWLNamedIndividualAdapter object);

    OWLDataPropertyAssertionAxiomAdapter getOWLDataPropertyAssertionAxiom(OWLNamedIndividualAdapter subject, OWLDataPropertyAdapter property, OWLLiteralAdapter value);

    OWLSameIndividualAxiomAdapter getOWLSameIndividualAxiom(Set<OWLNamedIndividualAdapter> individuals);

    OWLDifferentIndividualsAxiomAdapter getOWLDifferentIndividualsAxiom(Set<OWLNamedIndividualAdapter> individuals);

    OWLEquivalentClassesAxiomAdapter getOWLEquivalentClassesAxiom(Set<OWLClassExpressionAdapter> classes);

    OWLDisjointClassesAxiomAdapter getOWLDisjointClassesAxiom(Set<OWLClassExpressionAdapter> classes);

    OWLSubClassOfAxiomAdapter getOWLSubClassOfAxiom(OWLClassExpressionAdapter subClass, OWLClassExpressionAdapter superClass);

    OWLObjectPropertyDomainAxiomAdapter getOWLObjectPropertyDomainAxiom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter domain);

    OWLDataPropertyDomainAxiomAdapter getOWLDataPropertyDomainAxiom(OWLDataPropertyAdapter property, OWLClassExpressionAdapter domain);

    OWLObjectPropertyRangeAxiomAdapter getOWLObjectPropertyRangeAxiom(OWLObjectPropertyAdapter property, OWLClassExpressionAdapter range);

    OWLDataPropertyRangeAxiomAdapter getOWLDataPropertyRangeAxiom(OWLDataPropertyAdapter property, OWLDatatypeAdapter range);

    OWLSubObjectPropertyOfAxiomAdapter getOWLSubObjectPropertyOfAxiom(OWLObjectPropertyAdapter subProperty, OWLObjectPropertyAdapter superProperty);

    OWLSubDataPropertyOfAxiomAdapter getOWLSubDataPropertyOfAxiom(OWLDataPropertyAdapter subProperty, OWLDataPropertyAdapter superProperty);

    OWLEquivalentObjectPropertiesAxiomAdapter getOWLEquivalentObjectPropertiesAxiom(Set<OWLObjectPropertyAdapter> properties);

    OWLEquivalentDataPropertiesAxiomAdapter getOWLEquivalentDataPropertiesAxiom(Set<OWLDataPropertyAdapter> properties);

    OWLTransitiveObjectPropertyAxiomAdapter getOWLTransitiveObjectPropertyAxiom(OWLObjectPropertyAdapter property);

    OWLSymmetricObjectPropertyAxiomAdapter getOWLSymmetricObjectPropertyAxiom(OWLObjectPropertyAdapter property);

    OWLFunctionalObjectPropertyAxiomAdapter getOWLFunctionalObjectPropertyAxiom(OWLObjectPropertyAdapter property);

    OWLInverseFunctionalObjectPropertyAxiomAdapter getOWLInverseFunctionalObjectPropertyAxiom(OWLObjectPropertyAdapter property);

    OWLFunctionalDataPropertyAxiomAdapter getOWLFunctionalDataPropertyAxiom(OWLDataPropertyAdapter property);

    OWLInverseObjectPropertiesAxiomAdapter getOWLInverseObjectPropertiesAxiom(OWLObjectPropertyAdapter property, OWLObjectPropertyAdapter inverse);

    OWLDisjointObjectPropertiesAxiomAdapter getOWLDisjointObjectPropertiesAxiom(Set<OWLObjectPropertyAdapter> properties);

    OWLDisjointDataPropertiesAxiomAdapter getOWLDisjointDataPropertiesAxiom(Set<OWLDataPropertyAdapter> properties);
}
