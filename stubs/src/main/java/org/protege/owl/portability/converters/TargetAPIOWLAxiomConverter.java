// Stand-in for the OWL portability API: writes axioms into a target API's ontology.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.axioms.OWLAnnotationPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLIndividualDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface TargetAPIOWLAxiomConverter<T> {
    T convert(OWLClassDeclarationAxiomAdapter axiom) throws TargetAPIException;

    T convert(OWLIndividualDeclarationAxiomAdapter axiom) throws TargetAPIException;

    T convert(OWLObjectPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException;

    T convert(OWLDataPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException;

    T convert(OWLAnnotationPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException;
}
