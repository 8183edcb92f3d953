/*
 * Gives every converter a shared toolkit bound to one OWLModel: converters for named objects, data
 * ranges, property expressions, individuals and literals. Subclasses reach the model and these
 * helpers only through the protected getters. They delegate parts of a larger expression to the
 * helpers instead of converting them themselves.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLModel;

public abstract class P3ConverterBase {
    private final P3OWLNamedObjectConverter        namedObjectConverter;
    private final P3OWLDataRangeConverter          dataRangeConverter;
    private final P3OWLPropertyExpressionConverter propertyExpressionConverter;
    private final P3OWLIndividualConverter          individualConverter;
    private final P3OWLLiteralConverter             literalConverter;
    private final OWLModel                         owlModel;

    /**
     * All five helpers are built eagerly over the same model passed in here. Each subclass
     * instance therefore owns its own helper set, and converting one expression makes no extra
     * construction calls.
     */
    public P3ConverterBase(OWLModel owlModel)
    {
        this.owlModel = owlModel;
        this.namedObjectConverter = new P3OWLNamedObjectConverter(owlModel);
        this.dataRangeConverter = new P3OWLDataRangeConverter(owlModel);
        this.propertyExpressionConverter = new P3OWLPropertyExpressionConverter(owlModel);
        this.individualConverter = new P3OWLIndividualConverter(owlModel);
        this.literalConverter = new P3OWLLiteralConverter(owlModel);
    }
    
    protected OWLModel getOWLModel()
    {
        return this.owlModel;
    }
    
    protected P3OWLNamedObjectConverter getOWLNamedObjectConverter()
    {
        return this.namedObjectConverter;
    }
    
    protected P3OWLDataRangeConverter getOWLDataRangeConverter()
    {
        return this.dataRangeConverter;
    }
    
    protected P3OWLPropertyExpressionConverter getOWLPropertyExpressionConverter()
    {
        return this.propertyExpressionConverter;
    }
    
    protected P3OWLIndividualConverter getOWLIndividualConverter()
    {
        return this.individualConverter;
    }
    
    protected P3OWLLiteralConverter getOWLLiteralConverter()
    {
        return this.literalConverter;
    }
}
