/*
 * Converts a Protege 3 OWL class expression into the matching portability-API adapter. extract
 * first picks a branch by the runtime type of the expression. For restrictions, it then picks the
 * object or data variant by whether the restricted property is an OWLObjectProperty. Nested
 * expressions, such as union and intersection operands, complements, and all/some-values fillers,
 * go back through extract, so a nested expression is converted depth-first. Names become URIs
 * through the inherited getURI, and each adapter comes from the shared portability data factory;
 * literals for data has-value go through a P3OWLLiteralExtractor built on the same model and
 * factory.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.model.OWLAllValuesFrom;
import edu.stanford.smi.protegex.owl.model.OWLCardinality;
import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.OWLComplementClass;
import edu.stanford.smi.protegex.owl.model.OWLEnumeratedClass;
import edu.stanford.smi.protegex.owl.model.OWLHasValue;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLIntersectionClass;
import edu.stanford.smi.protegex.owl.model.OWLMaxCardinality;
import edu.stanford.smi.protegex.owl.model.OWLMinCardinality;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.OWLSomeValuesFrom;
import edu.stanford.smi.protegex.owl.model.OWLUnionClass;
import edu.stanford.smi.protegex.owl.model.RDFSClass;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;

import java.net.URI;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.extractors.TargetAPIOWLClassExpressionExtractor;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectComplementOfAdapter;
import org.protege.owl.portability.model.OWLObjectIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLObjectOneOfAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.model.OWLObjectUnionOfAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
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

public class P3OWLClassExpressionExtractor extends P3ExtractorBase implements TargetAPIOWLClassExpressionExtractor<OWLClass> {
    /**
     * Built once in the constructor and reused for every data has-value literal this extractor
     * converts.
     */
    private final P3OWLLiteralExtractor  literalExtractor;
    
    public P3OWLClassExpressionExtractor(OWLModel owlModel, PortabilityAPIOWLDataFactory portabilityAPIFactory) {
        super(owlModel, portabilityAPIFactory);
        literalExtractor = new P3OWLLiteralExtractor(owlModel, portabilityAPIFactory);
    }
    
    /**
     * Entry point, and also the recursive step for nested operands and fillers. Named classes are
     * tested first and are resolved by URI alone, with no further descent. Any type that matches
     * none of the branches ends in a TargetAPIException naming its class.
     */
    public OWLClassExpressionAdapter extract(OWLClass owlClassExpression) throws TargetAPIException {
        if (owlClassExpression instanceof OWLNamedClass) {
            return extractOWLNamedClass((OWLNamedClass)owlClassExpression);
        }
        else if (owlClassExpression instanceof OWLEnumeratedClass) {
            return extractOWLObjectOneOf((OWLEnumeratedClass)owlClassExpression);
        }
        else if (owlClassExpression instanceof OWLComplementClass) {
            return extractOWLObjectComplementOf((OWLComplementClass)owlClassExpression);
        }
        else if (owlClassExpression instanceof OWLIntersectionClass) {
            return extractOWLObjectIntersectionOf((OWLIntersectionClass)owlClassExpression);
        }
        else if (owlClassExpression instanceof OWLUnionClass) {
            return extractOWLObjectUnionOf((OWLUnionClass)owlClassExpression);
        }
        else if (owlClassExpression instanceof OWLAllValuesFrom) { // object and data
            OWLAllValuesFrom owlAllValuesFrom = (OWLAllValuesFrom)owlClassExpression;
            if (owlAllValuesFrom.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectAllValuesFrom(owlAllValuesFrom);
            }
            else {
                return extractOWLDataAllValuesFrom(owlAllValuesFrom);
            }
        }
        else if (owlClassExpression instanceof OWLSomeValuesFrom) { // object and data
            OWLSomeValuesFrom owlSomeValuesFrom = (OWLSomeValuesFrom)owlClassExpression;
            if (owlSomeValuesFrom.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectSomeValuesFrom(owlSomeValuesFrom);
            }
            else {
                return extractOWLDataSomeValuesFrom(owlSomeValuesFrom);
            }
        }
        else if (owlClassExpression instanceof OWLHasValue) { // object and data
            OWLHasValue owlHasValue = (OWLHasValue)owlClassExpression;
            if (owlHasValue.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectHasValue(owlHasValue);
            }
            else {
                return extractOWLDataHasValue(owlHasValue);
            }
        }
        else if (owlClassExpression instanceof OWLCardinality) { // object and data
            OWLCardinality owlCardinality = (OWLCardinality)owlClassExpression;
            if (owlCardinality.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectExactCardinality(owlCardinality);
            }
            else {
                return extractOWLDataExactCardinality(owlCardinality);
            }
        }
        else if (owlClassExpression instanceof OWLMinCardinality) { // object and data
            OWLMinCardinality owlMinCardinality = (OWLMinCardinality)owlClassExpression;
            if (owlMinCardinality.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectMinCardinality(owlMinCardinality);
            }
            else {
                return extractOWLDataMinCardinality(owlMinCardinality);
            }
        }
        else if (owlClassExpression instanceof OWLMaxCardinality) { // object and data
            OWLMaxCardinality owlMaxCardinality = (OWLMaxCardinality)owlClassExpression;
            if (owlMaxCardinality.getOnProperty() instanceof OWLObjectProperty) {
                return extractOWLObjectMaxCardinality(owlMaxCardinality);
            }
            else {
                return extractOWLDataMaxCardinality(owlMaxCardinality);
            }
        }
        else {
            throw new TargetAPIException("unrecognized type " + owlClassExpression.getClass().getCanonicalName() + " for class expression " + owlClassExpression);
        }
    }

    private OWLClassAdapter extractOWLNamedClass(OWLNamedClass namedClass) throws TargetAPIException {
        URI name = getURI(namedClass);
        return getPortabilityAPIOWLDataFactory().getOWLClass(name);
    }

    /**
     * Builds an enumeration of named individuals from the oneOf list. Entries that are not
     * OWLIndividual are skipped without error, so an enumeration made only of other values yields
     * an empty set passed to the factory.
     */
    private OWLObjectOneOfAdapter extractOWLObjectOneOf(OWLEnumeratedClass enumeratedClass) throws TargetAPIException {
        Set<OWLNamedIndividualAdapter> individuals = new HashSet<OWLNamedIndividualAdapter>();
        for (Object o : enumeratedClass.getOneOf()) {
            if (o instanceof OWLIndividual) {
                OWLIndividual current = (OWLIndividual)o;
                // Each member is treated as a named individual identified by its URI; a member
                // whose name is not valid URI syntax aborts the whole enumeration.
                individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(current)));
            }
        }
        return getPortabilityAPIOWLDataFactory().getOWLObjectOneOf(individuals);
    }

    /**
     * Each operand that is an OWLClass is converted through extract, so an operand that is itself
     * a restriction or a nested union recurses before being added; operands of other RDFSClass
     * kinds are skipped.
     */
    private OWLObjectUnionOfAdapter extractOWLObjectUnionOf(OWLUnionClass unionClass) throws TargetAPIException {
        Set<OWLClassExpressionAdapter> classExpressions = new HashSet<OWLClassExpressionAdapter>();
        for (Iterator it = unionClass.getOperands().iterator(); it.hasNext(); ) {
            // The cast assumes every operand is an RDFSClass; the OWLClass test below only filters
            // within that type.
            RDFSClass operand = (RDFSClass)it.next();
            if (operand instanceof OWLClass) {
                classExpressions.add(extract((OWLClass)operand));
            }
        }
        return getPortabilityAPIOWLDataFactory().getOWLObjectUnionOf(classExpressions);
    }

    /**
     * The complement must be an OWLClass, since only that type can go back through extract; any
     * other kind raises TargetAPIException naming its class.
     */
    private OWLObjectComplementOfAdapter extractOWLObjectComplementOf(OWLComplementClass complementOf) throws TargetAPIException {
        if (complementOf.getComplement() instanceof OWLClass) {
            OWLClassExpressionAdapter complement = extract((OWLClass)complementOf.getComplement());
            return getPortabilityAPIOWLDataFactory().getOWLObjectComplementOf(complement);
        }
        else {
            throw new TargetAPIException("expecting OWLClass for owl:complementOf complement class " + complementOf.getBrowserText() + ", got " + complementOf.getComplement().getClass().getCanonicalName());
        }
    }

    /**
     * Mirrors the union case: OWLClass operands are converted recursively and collected into a
     * set, other operands are dropped, and the set is handed to the factory as the intersection.
     */
    private OWLObjectIntersectionOfAdapter extractOWLObjectIntersectionOf(OWLIntersectionClass intersectionClass) throws TargetAPIException {
        Set<OWLClassExpressionAdapter> classExpressions = new HashSet<OWLClassExpressionAdapter>();
        for (Iterator it = intersectionClass.getOperands().iterator(); it.hasNext(); ) {
            RDFSClass operand = (RDFSClass)it.next();
            if (operand instanceof OWLClass) {
                classExpressions.add(extract((OWLClass)operand));
            }
        }
        return getPortabilityAPIOWLDataFactory().getOWLObjectIntersectionOf(classExpressions);
    }

    /**
     * The filler must be an OWLClass, and it is converted before the property URI is resolved, so
     * an error inside a nested filler is reported ahead of a bad property name.
     */
    private OWLObjectAllValuesFromAdapter extractOWLObjectAllValuesFrom(OWLAllValuesFrom allValuesFrom) throws TargetAPIException {
        if (allValuesFrom.getAllValuesFrom() instanceof OWLClass) {
            OWLClassExpressionAdapter classExpression = extract((OWLClass)allValuesFrom.getAllValuesFrom());
            // The property is rebuilt as an object-property adapter from its URI alone; extract
            // has already checked that it is an OWLObjectProperty.
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(allValuesFrom.getOnProperty()));
            return getPortabilityAPIOWLDataFactory().getOWLObjectAllValuesFrom(property, classExpression);
        }
        else {
            throw new TargetAPIException("expecting OWLClass for owl:ObjectAllValuesFrom (" + allValuesFrom.getBrowserText() + ") value, got " + allValuesFrom.getAllValuesFrom().getClass().getCanonicalName());
        }
    }

    /**
     * For the data form, the filler must be an RDFSDatatype, and only its URI is carried over into
     * a datatype adapter; any other filler raises TargetAPIException.
     */
    private OWLDataAllValuesFromAdapter extractOWLDataAllValuesFrom(OWLAllValuesFrom allValuesFrom) throws TargetAPIException {
        if (allValuesFrom.getAllValuesFrom() instanceof RDFSDatatype) {
            RDFSDatatype datatype = (RDFSDatatype)allValuesFrom.getAllValuesFrom();
            OWLDatatypeAdapter restrictionDatatype = getPortabilityAPIOWLDataFactory().getOWLDatatype(getURI(datatype));
            // Reached for any property that is not an OWLObjectProperty, so the property is
            // rebuilt by URI as a data-property adapter without checking its kind here.
            OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(allValuesFrom.getOnProperty()));
            return getPortabilityAPIOWLDataFactory().getOWLDataAllValuesFrom(property, restrictionDatatype);
        }
        else {
            throw new TargetAPIException("expecting RDFSDatatype for owl:DataAllValuesFrom (" + allValuesFrom.getBrowserText() + ") value, got " + allValuesFrom.getAllValuesFrom().getClass().getCanonicalName());
        }
    }

    /**
     * Same shape as the object all-values case: an OWLClass filler converted recursively, then the
     * property by URI, then the factory call; a non-class filler is rejected.
     */
    private OWLObjectSomeValuesFromAdapter extractOWLObjectSomeValuesFrom(OWLSomeValuesFrom someValuesFrom) throws TargetAPIException {
        if (someValuesFrom.getSomeValuesFrom() instanceof OWLClass) {
            OWLClassExpressionAdapter classExpression = extract((OWLClass)someValuesFrom.getSomeValuesFrom());
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(someValuesFrom.getOnProperty()));
            return getPortabilityAPIOWLDataFactory().getOWLObjectSomeValuesFrom(property, classExpression);
        }
        else {
            throw new TargetAPIException("expecting OWLClass for owl:ObjectSomeValuesFrom (" + someValuesFrom.getBrowserText() + ") value, got " + someValuesFrom.getSomeValuesFrom().getClass().getCanonicalName());
        }
    }

    /**
     * Same shape as the data all-values case: the filler must be an RDFSDatatype, and both the
     * datatype and the property are passed on by URI.
     */
    private OWLDataSomeValuesFromAdapter extractOWLDataSomeValuesFrom(OWLSomeValuesFrom someValuesFrom) throws TargetAPIException {
        if (someValuesFrom.getSomeValuesFrom() instanceof RDFSDatatype) {
            RDFSDatatype datatype = (RDFSDatatype)someValuesFrom.getSomeValuesFrom();
            OWLDatatypeAdapter restrictionDatatype = getPortabilityAPIOWLDataFactory().getOWLDatatype(getURI(datatype));
            OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(someValuesFrom.getOnProperty()));
            return getPortabilityAPIOWLDataFactory().getOWLDataSomeValuesFrom(property, restrictionDatatype);       
        }
        else {
            throw new TargetAPIException("expecting RDFSDatatype for owl:DataSomeValuesFrom (" + someValuesFrom.getBrowserText() + ") value, got " + someValuesFrom.getSomeValuesFrom().getClass().getCanonicalName());
        }
    }

    /**
     * The value must be an OWLIndividual, and it is carried over as a named individual by URI; any
     * other value raises TargetAPIException naming its class.
     */
    private OWLObjectHasValueAdapter extractOWLObjectHasValue(OWLHasValue hasValue) throws TargetAPIException {
        if (hasValue.getHasValue() instanceof OWLIndividual) {
            OWLIndividual individual = (OWLIndividual)hasValue.getHasValue();
            OWLNamedIndividualAdapter namedIndividual = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(hasValue.getOnProperty()));
            return getPortabilityAPIOWLDataFactory().getOWLObjectHasValue(property, namedIndividual);
        }
        else {
            throw new TargetAPIException("expecting OWLIndividual for owl:ObjectHasValueFrom (" + hasValue.getBrowserText() + ") value, got " + hasValue.getHasValue().getClass().getCanonicalName());
        }
    }

    /**
     * Unlike the other data cases, there is no type check here: the raw value is first turned into
     * an RDFSLiteral by the model, then converted by the literal extractor before the property is
     * resolved.
     */
    private OWLDataHasValueAdapter extractOWLDataHasValue(OWLHasValue hasValue) throws TargetAPIException {
        RDFSLiteral literal = getOWLModel().asRDFSLiteral(hasValue.getHasValue());
        OWLLiteralAdapter literalValue = getOWLLiteralExtractor().extract(literal);
        OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(hasValue.getOnProperty()));
        return getPortabilityAPIOWLDataFactory().getOWLDataHasValue(property, literalValue);
    }

    /**
     * Only the property and the count are read; the count is passed to the factory unchanged.
     */
    private OWLObjectExactCardinalityAdapter extractOWLObjectExactCardinality(OWLCardinality owlCardinality) throws TargetAPIException {
        OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(owlCardinality.getOnProperty()));
        int cardinality = owlCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLObjectExactCardinality(property, cardinality);
    }

    /**
     * Data counterpart of the exact cardinality: the property is resolved by URI as a data
     * property and paired with the same integer count.
     */
    private OWLDataExactCardinalityAdapter extractOWLDataExactCardinality(OWLCardinality owlCardinality) throws TargetAPIException {
        OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(owlCardinality.getOnProperty()));
        int cardinality = owlCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLDataExactCardinality(property, cardinality);
    }

    /**
     * Upper bound on the number of property values; the same pattern as exact cardinality, with
     * the max-cardinality factory method.
     */
    private OWLObjectMaxCardinalityAdapter extractOWLObjectMaxCardinality(OWLMaxCardinality owlMaxCardinality) throws TargetAPIException {
        OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(owlMaxCardinality.getOnProperty()));
        int cardinality = owlMaxCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLObjectMaxCardinality(property, cardinality);
    }

    private OWLDataMaxCardinalityAdapter extractOWLDataMaxCardinality(OWLMaxCardinality owlMaxCardinality) throws TargetAPIException {
        OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(owlMaxCardinality.getOnProperty()));
        int cardinality = owlMaxCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLDataMaxCardinality(property, cardinality);
    }

    /**
     * Lower bound on the number of property values, built the same way from the property URI and
     * the integer count.
     */
    private OWLObjectMinCardinalityAdapter extractOWLObjectMinCardinality(OWLMinCardinality owlMinCardinality) throws TargetAPIException {
        OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(owlMinCardinality.getOnProperty()));
        int cardinality = owlMinCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLObjectMinCardinality(property, cardinality);
    }

    /**
     * Data-property form of the min cardinality; any property that is not an OWLObjectProperty is
     * routed here by extract.
     */
    private OWLDataMinCardinalityAdapter extractOWLDataMinCardinality(OWLMinCardinality owlMinCardinality) throws TargetAPIException {
        OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(owlMinCardinality.getOnProperty()));
        int cardinality = owlMinCardinality.getCardinality();
        return getPortabilityAPIOWLDataFactory().getOWLDataMinCardinality(property, cardinality);
    }
    
    private P3OWLLiteralExtractor getOWLLiteralExtractor() {
        return literalExtractor;
    }
}
