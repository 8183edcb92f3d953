/*
 * Turns portability-layer class-expression adapters into Protege 3 OWL class objects inside the
 * wrapped OWLModel. Each overload first converts the restriction's property through the inherited
 * property-expression converter. It then converts the filler by handing this converter back to the
 * filler adapter, data ranges to the data-range converter, literals to the literal converter and
 * individuals to the individual converter. It then calls the matching OWLModel create method.
 * Nested expressions are therefore built depth-first, inner classes before the outer one. Every
 * overload that calls an OWLModel create method throws TargetAPIException when that method returns
 * null.
 */
package org.protege.owl.portability.p3.converters;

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
import edu.stanford.smi.protegex.owl.model.OWLProperty;
import edu.stanford.smi.protegex.owl.model.OWLSomeValuesFrom;
import edu.stanford.smi.protegex.owl.model.OWLUnionClass;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtilException;

import java.util.HashSet;
import java.util.Set;

import org.protege.owl.portability.converters.TargetAPIOWLClassExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLDataPropertyExpressionAdapter;
import org.protege.owl.portability.model.OWLIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectComplementOfAdapter;
import org.protege.owl.portability.model.OWLObjectIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLObjectOneOfAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyExpressionAdapter;
import org.protege.owl.portability.model.OWLObjectUnionOfAdapter;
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

/**
 * Fixes the target type to OWLClass, so adapter.convert(this) always yields an OWLClass, whether
 * named, anonymous or a restriction.
 */
public class P3OWLClassExpressionConverter extends P3ConverterBase implements TargetAPIOWLClassExpressionConverter<OWLClass> {

    public P3OWLClassExpressionConverter(OWLModel owlModel)
    {
        super(owlModel);
    }
    
    /**
     * Named classes are created or looked up by URI through P3OWLUtil; on failure the message uses
     * the adapter's prefixed name rather than its full URI.
     */
    @Override
    public OWLNamedClass convert(OWLClassAdapter owlClassAdapter) throws TargetAPIException
    {
        try {
            return P3OWLUtil.createOWLNamedClass(getOWLModel(), owlClassAdapter.getURI());
        } catch (P3OWLUtilException e) {
            throw new TargetAPIException("error creating OWL named class " + owlClassAdapter.getPrefixedName() + ": " + e.getMessage(), e);
        }
    }
    
    @Override
    public OWLEnumeratedClass convert(OWLObjectOneOfAdapter owlOneOf) throws TargetAPIException
    {
        // Individuals are converted before the enumeration is built. Collecting them in a HashSet
        // drops any that convert to equal objects.
        Set<OWLIndividual> individuals = createP3OWLIndividuals(owlOneOf.getIndividuals());
        OWLEnumeratedClass result = getOWLModel().createOWLEnumeratedClass(individuals);
        // A null from the model is the only failure signal checked here; it is turned into an
        // exception that prints the whole adapter.
        if (result == null) {
            throw new TargetAPIException("error creating OWL enumerated class " + owlOneOf);
        }
        return result;
    }
    
    /**
     * Declared to return the wider OWLClass although an OWLIntersectionClass is built; operands
     * are converted recursively by createP3OWLClasses first.
     */
    @Override
    public OWLClass convert(OWLObjectIntersectionOfAdapter intersectionOf) throws TargetAPIException
    {
        Set<OWLClass> classes = createP3OWLClasses(intersectionOf.getOperands());
        OWLIntersectionClass result = getOWLModel().createOWLIntersectionClass(classes);
        if (result == null) {
            throw new TargetAPIException("error creating OWL intersection class " + intersectionOf);
        }
        return result;
    }
    
    @Override
    public OWLUnionClass convert(OWLObjectUnionOfAdapter unionOfClasses) throws TargetAPIException
    {
        // Same pattern as the intersection: operands are converted first, then the union is
        // created from the resulting set.
        Set<OWLClass> classes = createP3OWLClasses(unionOfClasses.getOperands());
        OWLUnionClass result = getOWLModel().createOWLUnionClass(classes);
        if (result == null) {
            throw new TargetAPIException("error creating OWL union of class " + unionOfClasses);
        }
        return result;
    }
    
    @Override
    public OWLSomeValuesFrom convert(OWLObjectSomeValuesFromAdapter objectSomeValuesFrom) throws TargetAPIException
    {
        // getProperty is cast to the object-property adapter type; passing a data property
        // expression here would fail the cast with a ClassCastException before any model call.
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectSomeValuesFrom.getProperty();
        // The adapter picks the property-expression converter overload itself, so this line works
        // for any OWLObjectPropertyExpressionAdapter subtype.
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter()); 
        // Recursive step: if the filler is itself an intersection of A and B, that intersection is
        // created first and only then becomes the restriction's filler.
        OWLClass clsExpression = objectSomeValuesFrom.getFiller().convert(this);
        OWLSomeValuesFrom result = getOWLModel().createOWLSomeValuesFrom(objectProperty, clsExpression);
        if (result == null) {
            throw new TargetAPIException("error creating OWL some value from " + objectSomeValuesFrom);
        }
        return result;
    }

    @Override
    public OWLComplementClass convert(OWLObjectComplementOfAdapter objectComplementOf) throws TargetAPIException
    {
        // The single operand is converted through this converter before the complement wrapping it
        // is created.
        OWLClass clsExpression = objectComplementOf.getOperand().convert(this);
        OWLComplementClass result = getOWLModel().createOWLComplementClass(clsExpression);
        if (result == null) {
            throw new TargetAPIException("error creating OWL object complement class " + objectComplementOf);
        }
        return result;
    }
    
    @Override
    public OWLSomeValuesFrom convert(OWLDataSomeValuesFromAdapter dataSomeValuesFrom) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataSomeValuesFrom.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        // Data fillers go to the data-range converter, giving an RDFResource rather than an
        // OWLClass; the same createOWLSomeValuesFrom call accepts either kind of filler.
        RDFResource dataRange = dataSomeValuesFrom.getFiller().convert(getOWLDataRangeConverter());
        OWLSomeValuesFrom result = getOWLModel().createOWLSomeValuesFrom(dataProperty, dataRange);
        if (result == null) {
            throw new TargetAPIException("error creating OWL data some values from " + dataSomeValuesFrom);            
        }
        return result;
    }
    
    /**
     * Exact cardinality maps to the plain OWLCardinality restriction; the adapter's cardinality
     * number is passed unchanged, so a value of 2 yields a restriction with 2.
     */
    @Override
    public OWLCardinality convert(OWLDataExactCardinalityAdapter dataCardinality) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataCardinality.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLCardinality result = getOWLModel().createOWLCardinality(dataProperty, dataCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL data exact cardinality " + dataCardinality);            
        }
        return result;
    }

    @Override
    public OWLCardinality convert(OWLObjectExactCardinalityAdapter objectCardinality) throws TargetAPIException
    {
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectCardinality.getProperty();
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLCardinality result = getOWLModel().createOWLCardinality(objectProperty, objectCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL object exact cardinality " + objectCardinality);            
        }
        return result;
    }
    
    /**
     * Minimum and maximum cardinalities below follow the same shape, differing only in which model
     * factory method builds the restriction.
     */
    @Override
    public OWLMinCardinality convert(OWLDataMinCardinalityAdapter dataMinCardinality) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataMinCardinality.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLMinCardinality result = getOWLModel().createOWLMinCardinality(dataProperty, dataMinCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL minimum cardinality " + dataMinCardinality);            
        }
        return result;
    }

    @Override
    public OWLMinCardinality convert(OWLObjectMinCardinalityAdapter objectMinCardinality) throws TargetAPIException
    {
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectMinCardinality.getProperty();
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLMinCardinality result = getOWLModel().createOWLMinCardinality(objectProperty, objectMinCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL minimum cardinality " + objectMinCardinality);            
        }
        return result;
    }
    
    @Override
    public OWLMaxCardinality convert(OWLDataMaxCardinalityAdapter dataMaxCardinality) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataMaxCardinality.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLMaxCardinality result = getOWLModel().createOWLMaxCardinality(dataProperty, dataMaxCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL maximum cardinality " + dataMaxCardinality);            
        }
        return result;
    }

    @Override
    public OWLMaxCardinality convert(OWLObjectMaxCardinalityAdapter objectMaxCardinality) throws TargetAPIException
    {
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectMaxCardinality.getProperty();
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        OWLMaxCardinality result = getOWLModel().createOWLMaxCardinality(objectProperty, objectMaxCardinality.getCardinality());
        if (result == null) {
            throw new TargetAPIException("error creating OWL maximum cardinality " + objectMaxCardinality);            
        }
        return result;
    }

    @Override
    public OWLHasValue convert(OWLDataHasValueAdapter dataHasValue) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataHasValue.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        // The value adapter selects the literal-converter overload, and the model receives the
        // result as a plain Object.
        Object literal = dataHasValue.getValue().convert(getOWLLiteralConverter());
        OWLHasValue result = getOWLModel().createOWLHasValue(dataProperty, literal);
        if (result == null) {
            throw new TargetAPIException("error creating OWL has value " + dataHasValue);            
        }
        return result;
    }
    
    @Override
    public OWLHasValue convert(OWLObjectHasValueAdapter objectHasValue) throws TargetAPIException
    {
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectHasValue.getProperty();
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        // The individual converter is called directly with the adapter instead of through the
        // adapter's convert method.
        OWLHasValue result = getOWLModel().createOWLHasValue(objectProperty, getOWLIndividualConverter().convert(objectHasValue.getValue()));
        if (result == null) {
            throw new TargetAPIException("error creating OWL has value " + objectHasValue);            
        }
        return result;
    }
    
    @Override
    public OWLAllValuesFrom convert(OWLObjectAllValuesFromAdapter objectAllValues) throws TargetAPIException
    {
        OWLObjectPropertyExpressionAdapter objectPropertyExpressionAdapter = (OWLObjectPropertyExpressionAdapter) objectAllValues.getProperty();
        OWLProperty objectProperty = objectPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        // Object fillers are converted recursively through this class, like some-values-from,
        // before the all-values-from restriction is created.
        OWLClass filler = objectAllValues.getFiller().convert(this);
        OWLAllValuesFrom result = getOWLModel().createOWLAllValuesFrom(objectProperty, filler);
        if (result == null) {
            throw new TargetAPIException("error creating OWL all values from " + objectAllValues);            
        }
        return result;
    }
    
    @Override
    public OWLAllValuesFrom convert(OWLDataAllValuesFromAdapter dataAllValues) throws TargetAPIException
    {
        OWLDataPropertyExpressionAdapter dataPropertyExpressionAdapter = (OWLDataPropertyExpressionAdapter) dataAllValues.getProperty();
        OWLProperty dataProperty = dataPropertyExpressionAdapter.convert(getOWLPropertyExpressionConverter());
        // Data fillers use the data-range converter, mirroring the data some-values-from overload.
        RDFResource filler = dataAllValues.getFiller().convert(getOWLDataRangeConverter());
        OWLAllValuesFrom result = getOWLModel().createOWLAllValuesFrom(dataProperty, filler);
        if (result == null) {
            throw new TargetAPIException("error creating OWL all values from " + dataAllValues);            
        }
        return result;
    }
    
    /**
     * Converts each operand through this converter, so nested operands recurse. Returned classes
     * that are equal collapse in the HashSet, and an empty input yields an empty set.
     */
    private Set<OWLClass> createP3OWLClasses(Set<OWLClassExpressionAdapter> clsExpressions) throws TargetAPIException
    {
        Set<OWLClass> result = new HashSet<OWLClass>();
        for (OWLClassExpressionAdapter clsExpression : clsExpressions) {
            result.add(clsExpression.convert(this));
        }
        return result;
    }
    
    /**
     * Converts each individual adapter in turn; a TargetAPIException from any one stops the loop
     * and propagates, leaving the enumeration uncreated.
     */
    private Set<OWLIndividual> createP3OWLIndividuals(Set<OWLIndividualAdapter> inds) throws TargetAPIException
    {
        Set<OWLIndividual> result = new HashSet<OWLIndividual>();
        for (OWLIndividualAdapter ind : inds) {
            result.add(getOWLIndividualConverter().convert(ind));
        }
        return result;
    }
}
