/*
 * Turns each of the five kinds of declaration axiom into the matching Protege-3 resource. It hands
 * the axiom's entity to the named object converter supplied by the base class, so declaring an
 * entity and converting it by name go through the same code. Each method narrows the RDFResource
 * return type to the kind it declares, so callers get the class, individual or property without a
 * cast.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;

import org.protege.owl.portability.axioms.OWLAnnotationPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLIndividualDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.converters.TargetAPIOWLAxiomConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

/**
 * Writes declaration axioms into a Protege-3 OWLModel. Each declared entity is created in the model
 * by URI through the named object converter, so its failures come back as TargetAPIException in the
 * same way.
 */
public class P3OWLAxiomConverter extends P3ConverterBase implements TargetAPIOWLAxiomConverter<RDFResource> {

    /**
     * Declarations are written into this model; P3OWLOntology.getOWLAxiomConverter hands out one
     * bound to that ontology's own model, as the converter tests show.
     */
    public P3OWLAxiomConverter(OWLModel owlModel)
    {
        super(owlModel);
    }

    @Override
    public OWLNamedClass convert(OWLClassDeclarationAxiomAdapter axiom) throws TargetAPIException
    {
        // The axiom is reduced to its entity, since a declaration carries nothing else to write;
        // axiomConverterWritesDeclarationsIntoItsModel checks that the declarations read back from
        // the target equal the ones written.
        return getOWLNamedObjectConverter().convert(axiom.getEntity());
    }

    @Override
    public OWLIndividual convert(OWLIndividualDeclarationAxiomAdapter axiom) throws TargetAPIException
    {
        return getOWLNamedObjectConverter().convert(axiom.getEntity());
    }

    @Override
    public OWLObjectProperty convert(OWLObjectPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException
    {
        return getOWLNamedObjectConverter().convert(axiom.getEntity());
    }

    @Override
    public OWLDatatypeProperty convert(OWLDataPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException
    {
        return getOWLNamedObjectConverter().convert(axiom.getEntity());
    }

    @Override
    public RDFProperty convert(OWLAnnotationPropertyDeclarationAxiomAdapter axiom) throws TargetAPIException
    {
        // Annotation properties come back as a plain RDFProperty, while the other four kinds get
        // their OWL-specific Protege-3 type.
        return getOWLNamedObjectConverter().convert(axiom.getEntity());
    }
}
