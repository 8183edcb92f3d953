/*
 * Converts SWRL atoms from a Protege-OWL model into the Portability API's atom adapter objects,
 * one adapter per atom. The public extract entry point checks the atom's runtime type and hands it
 * to a type-specific extract overload. Each overload wraps the predicate (class, property or
 * built-in) in an adapter and converts every argument through the atom or built-in argument
 * factory. While converting, it records on the new adapter the variable names and the class,
 * property and individual URIs that the atom refers to. Literal values go through a shared literal
 * extractor held in a field. An argument of an unexpected kind, or any data range atom, ends the
 * conversion with an exception, so no partly built adapter is returned.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.OWLProperty;
import edu.stanford.smi.protegex.owl.model.RDFList;
import edu.stanford.smi.protegex.owl.model.RDFSClass;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltin;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltinAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLClassAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDataRangeAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDatavaluedPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDifferentIndividualsAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLIndividualPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLSameIndividualAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLVariable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.exceptions.TargetAPINotImplementedFeatureException;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.OWLClassAdapterImpl;
import org.protege.owl.portability.model.impl.OWLDataPropertyAdapterImpl;
import org.protege.owl.portability.model.impl.OWLObjectPropertyAdapterImpl;
import org.protege.owl.portability.swrl.arguments.SWRLClassBuiltInArgument;
import org.protege.owl.portability.swrl.arguments.SWRLDataPropertyBuiltInArgument;
import org.protege.owl.portability.swrl.arguments.SWRLIndividualAtomArgument;
import org.protege.owl.portability.swrl.arguments.SWRLIndividualBuiltInArgument;
import org.protege.owl.portability.swrl.arguments.SWRLLiteralAtomArgument;
import org.protege.owl.portability.swrl.arguments.SWRLLiteralBuiltInArgument;
import org.protege.owl.portability.swrl.arguments.SWRLObjectPropertyBuiltInArgument;
import org.protege.owl.portability.swrl.arguments.SWRLVariableAtomArgument;
import org.protege.owl.portability.swrl.atoms.SWRLAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLBuiltInAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLClassAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDataPropertyAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDataRangeAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDifferentIndividualsAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLObjectPropertyAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLSameIndividualAtomAdapter;
import org.protege.owl.portability.swrl.atoms.impl.SWRLBuiltInAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLClassAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLDataPropertyAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLDifferentIndividualsAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLObjectPropertyAtomAdapterImpl;
import org.protege.owl.portability.swrl.atoms.impl.SWRLSameIndividualAtomAdapterImpl;

/**
 * Holds no per-atom state in its own fields; each extract call builds and returns a new adapter,
 * and the only field is the literal extractor shared by all calls.
 */
public class P3DefaultSWRLAtomExtractor extends P3ExtractorBase implements P3SWRLAtomExtractor {

    /**
     * Turns RDFS literals into literal adapters for both atom arguments and built-in arguments. It
     * is built once per extractor from the same model and data factory that the base class
     * receives.
     */
    private final P3OWLLiteralExtractor literalExtractor;

    /**
     * The base constructor gets the model and data factory first, then the literal extractor is
     * created with the same pair, so both convert against one model.
     */
    public P3DefaultSWRLAtomExtractor(OWLModel owlModel, PortabilityAPIOWLDataFactory owlDataFactoryAdapter) {
        super(owlModel, owlDataFactoryAdapter);
        literalExtractor = new P3OWLLiteralExtractor(owlModel, owlDataFactoryAdapter);
    }
    
    /**
     * Each instanceof test casts to one atom subtype and calls the matching overload, so overload
     * resolution picks the typed method instead of recursing into this one. Only the built-in
     * branch uses ruleGraphName; the other atom kinds ignore it. An atom of none of the seven
     * listed kinds falls through to the exception, whose message gives the atom's browser text and
     * concrete class.
     */
    @Override
    public SWRLAtomAdapter extract(String ruleGraphName, SWRLAtom p3SWRLAtom) throws TargetAPIException {
    	if (p3SWRLAtom instanceof SWRLClassAtom) {
    		return extract((SWRLClassAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLDatavaluedPropertyAtom) {
    		return extract((SWRLDatavaluedPropertyAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLIndividualPropertyAtom) {
    		return extract((SWRLIndividualPropertyAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLSameIndividualAtom) {
    		return extract((SWRLSameIndividualAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLDifferentIndividualsAtom) {
    		return extract((SWRLDifferentIndividualsAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLBuiltinAtom) {
    		return extract(ruleGraphName, (SWRLBuiltinAtom) p3SWRLAtom);
    	} else if (p3SWRLAtom instanceof SWRLDataRangeAtom) {
    		return extract((SWRLDataRangeAtom) p3SWRLAtom);
    	}
    	throw new TargetAPIException("unknown SWRL atom: " + p3SWRLAtom.getBrowserText() + " of type " + p3SWRLAtom.getClass().getCanonicalName());
    }
    
    /**
     * Always throws, whatever the atom, so a rule that holds a data range atom cannot be converted
     * through this extractor; callers of the dispatcher see the same exception.
     */
    @Override
	public SWRLDataRangeAtomAdapter extract(SWRLDataRangeAtom p3SWRLDataRangeAtom) throws TargetAPIException {
    	throw new TargetAPINotImplementedFeatureException("Protege-OWL implementation of Portability API does not support SWRL data range atoms");
    }
    
    /**
     * The class predicate becomes a class adapter built from its URI and prefixed name. The single
     * argument must be a variable or an individual. A variable becomes a variable argument named
     * by its local name and is recorded as a referenced variable; an individual becomes an
     * individual argument and its URI is recorded. The class URI is recorded only after the
     * argument branch succeeds.
     */
    @Override
    public SWRLClassAtomAdapter extract(SWRLClassAtom p3SWRLClassAtom) throws TargetAPIException {
        RDFSClass p3RDFSClass = p3SWRLClassAtom.getClassPredicate();
        OWLClassAdapterImpl owlClassAdapter = new OWLClassAdapterImpl(getURI(p3RDFSClass), p3RDFSClass.getPrefixedName());
        SWRLClassAtomAdapter swrlClassAtomAdapter;
        // getURI runs a second time on the same class; this value is the one recorded as the
        // referenced class URI, while the earlier call fed the class adapter.
        URI classPredicateURI = getURI(p3RDFSClass);
        SWRLVariableAtomArgument swrlArgument1;
        
        if (p3SWRLClassAtom.getArgument1() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLClassAtom.getArgument1();
        	swrlArgument1 = getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName());
        	swrlClassAtomAdapter = new SWRLClassAtomAdapterImpl(owlClassAdapter, swrlArgument1);
        	// Variables are keyed by local name, so the same variable used in several atoms of a
        	// rule is recorded under one name.
        	swrlClassAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLClassAtom.getArgument1() instanceof OWLIndividual) {
        	OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLClassAtom.getArgument1();
        	SWRLIndividualAtomArgument swrlIndividualArgument = createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual);
        	swrlClassAtomAdapter = new SWRLClassAtomAdapterImpl(owlClassAdapter, swrlIndividualArgument);
        	// Unlike the other overloads, which call getURI on the individual, this branch builds
        	// the URI from the individual's own URI string through createURI.
        	swrlClassAtomAdapter.addReferencedIndividualURI(createURI(p3OWLIndividual.getURI()));
        } else {
        		// Any argument that is neither a variable nor an individual lands here; the
        		// message names its concrete class to help locate the rule that holds it.
        		throw new TargetAPIException("unexpected argument to class atom "+ 
        				p3SWRLClassAtom.getBrowserText() + "; expecting variable or individual, got instance of " +
        				p3SWRLClassAtom.getArgument1().getClass().getCanonicalName());
        }
        
        swrlClassAtomAdapter.addReferencedClassURI(classPredicateURI);
        return swrlClassAtomAdapter;
    }
    
    /**
     * Both arguments of an object property atom follow the same variable-or-individual rules,
     * checked independently, so all four mixes are accepted. The property URI is computed once and
     * used both for the property adapter and as the referenced object property before any argument
     * is examined. An exception from either argument discards the whole adapter.
     */
    @Override
    public SWRLObjectPropertyAtomAdapter extract(SWRLIndividualPropertyAtom p3SWRLIndividualPropertyAtom) throws TargetAPIException {
        OWLObjectProperty propertyPredicate = p3SWRLIndividualPropertyAtom.getPropertyPredicate();  
        URI opURI = getURI(propertyPredicate);
        OWLObjectPropertyAdapterImpl objectPropertyAdapter = new OWLObjectPropertyAdapterImpl(opURI, propertyPredicate.getPrefixedName());
        SWRLObjectPropertyAtomAdapterImpl objectPropertyAtomAdapter = new SWRLObjectPropertyAtomAdapterImpl(objectPropertyAdapter);
        objectPropertyAtomAdapter.addReferencedObjectPropertyURI(opURI);

        // Argument positions are kept: the atom's first argument goes through setArgument1 and its
        // second through setArgument2.
        if (p3SWRLIndividualPropertyAtom.getArgument1() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLIndividualPropertyAtom.getArgument1();
        	objectPropertyAtomAdapter.setArgument1(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        	objectPropertyAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLIndividualPropertyAtom.getArgument1() instanceof OWLIndividual) {
    		OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLIndividualPropertyAtom.getArgument1();
    		objectPropertyAtomAdapter.setArgument1(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
    		objectPropertyAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
        		throw new TargetAPIException("unexpected first argument to individual property atom "+ 
        				p3SWRLIndividualPropertyAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
        				p3SWRLIndividualPropertyAtom.getArgument1().getClass().getCanonicalName());
        }
        
        // Same two cases as the first argument, written to the second slot; the error message says
        // "second" so the two failures can be told apart.
        if (p3SWRLIndividualPropertyAtom.getArgument2() instanceof SWRLVariable) {
        		SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLIndividualPropertyAtom.getArgument2();
        		objectPropertyAtomAdapter.setArgument2(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        		objectPropertyAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLIndividualPropertyAtom.getArgument2() instanceof OWLIndividual) {
    			OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLIndividualPropertyAtom.getArgument2();
    			objectPropertyAtomAdapter.setArgument2(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
    			objectPropertyAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
        		throw new TargetAPIException("unexpected second argument to individual property atom "+ 
        				p3SWRLIndividualPropertyAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
        				p3SWRLIndividualPropertyAtom.getArgument2().getClass().getCanonicalName());
        }

        return objectPropertyAtomAdapter;
    }
    
    /**
     * The first argument is handled like the object property overload, but the second must be a
     * variable or a literal, not an individual. getURI runs twice on the property, once for the
     * property adapter and once for the referenced data property URI.
     */
    @Override
    public SWRLDataPropertyAtomAdapter extract(SWRLDatavaluedPropertyAtom p3SWRLDatavaluedPropertyAtom) throws TargetAPIException {
        OWLDatatypeProperty propertyPredicate = p3SWRLDatavaluedPropertyAtom.getPropertyPredicate();       
        OWLDataPropertyAdapterImpl dataPropertyAdapter = new OWLDataPropertyAdapterImpl(getURI(propertyPredicate), propertyPredicate.getPrefixedName());
        SWRLDataPropertyAtomAdapterImpl dataPropertyAtomAdapter = new SWRLDataPropertyAtomAdapterImpl(dataPropertyAdapter);
        dataPropertyAtomAdapter.addReferencedDataPropertyURI(getURI(propertyPredicate));

        if (p3SWRLDatavaluedPropertyAtom.getArgument1() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLDatavaluedPropertyAtom.getArgument1();
        	dataPropertyAtomAdapter.setArgument1(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        	dataPropertyAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLDatavaluedPropertyAtom.getArgument1() instanceof OWLIndividual) {
    			OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLDatavaluedPropertyAtom.getArgument1();
    			dataPropertyAtomAdapter.setArgument1(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
    			dataPropertyAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
        		throw new TargetAPIException("unexpected first argument to data valued property atom "+ 
        				p3SWRLDatavaluedPropertyAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
        				p3SWRLDatavaluedPropertyAtom.getArgument1().getClass().getCanonicalName());
        }

        if (p3SWRLDatavaluedPropertyAtom.getArgument2() instanceof SWRLVariable) {
            SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLDatavaluedPropertyAtom.getArgument2();
            dataPropertyAtomAdapter.setArgument2(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
            dataPropertyAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLDatavaluedPropertyAtom.getArgument2() instanceof RDFSLiteral) {
			RDFSLiteral p3RDFSLiteral = (RDFSLiteral) p3SWRLDatavaluedPropertyAtom.getArgument2();
			SWRLLiteralAtomArgument swrlLiteralAtomArgument;
			// When the property declares a non-null datatype range, the literal is converted
			// against that range datatype; otherwise it is converted by its own typing. For
			// example, a property whose range is an integer datatype, paired with the literal 5,
			// goes through the two-argument helper with that datatype, while a property without a
			// datatype range uses the one-argument helper. The null check keeps the two-argument
			// helper's own null guard from firing.
			if (propertyPredicate.hasDatatypeRange() && propertyPredicate.getRangeDatatype() != null)
				swrlLiteralAtomArgument = p3RDFSLiteral2SWRLLiteralAtomArgument(p3RDFSLiteral, propertyPredicate.getRangeDatatype());
			else
				swrlLiteralAtomArgument = p3RDFSLiteral2SWRLLiteralAtomArgument(p3RDFSLiteral);
			dataPropertyAtomAdapter.setArgument2(swrlLiteralAtomArgument);
        } else {
    			throw new TargetAPIException("unexpected second argument to datavalued property atom "+ 
    					p3SWRLDatavaluedPropertyAtom.getBrowserText() + " - expecting variable or literal, got instance of " +
    					p3SWRLDatavaluedPropertyAtom.getArgument2().getClass().getCanonicalName());
        }

        return dataPropertyAtomAdapter;
    }
    
    /**
     * Same-individual atoms have no predicate to wrap, so the adapter starts empty and only the
     * two arguments are filled in; each must be a variable or an individual.
     */
    @Override
    public SWRLSameIndividualAtomAdapter extract(SWRLSameIndividualAtom p3SWRLSameIndividualAtom) throws TargetAPIException {
        SWRLSameIndividualAtomAdapterImpl sameIndividualAtomAdapter = new SWRLSameIndividualAtomAdapterImpl();

        if (p3SWRLSameIndividualAtom.getArgument1() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLSameIndividualAtom.getArgument1();
        	sameIndividualAtomAdapter.setArgument1(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        	sameIndividualAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLSameIndividualAtom.getArgument1() instanceof OWLIndividual) {
			OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLSameIndividualAtom.getArgument1();
			sameIndividualAtomAdapter.setArgument1(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
			sameIndividualAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
    			throw new TargetAPIException("unexpected first argument to atom "+ 
    					p3SWRLSameIndividualAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
    					p3SWRLSameIndividualAtom.getArgument1().getClass().getCanonicalName());
        }
        
        if (p3SWRLSameIndividualAtom.getArgument2() instanceof SWRLVariable) {
        		SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLSameIndividualAtom.getArgument2();
        		sameIndividualAtomAdapter.setArgument2(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        		sameIndividualAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLSameIndividualAtom.getArgument2() instanceof OWLIndividual) {
    			OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLSameIndividualAtom.getArgument2();
    			sameIndividualAtomAdapter.setArgument2(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
    			sameIndividualAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
    			throw new TargetAPIException("unexpected second argument to atom "+ 
    					p3SWRLSameIndividualAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
    					p3SWRLSameIndividualAtom.getArgument2().getClass().getCanonicalName());
        }

        return sameIndividualAtomAdapter;
    }
    
    /**
     * Follows the same argument rules as the same-individual overload; only the atom type and the
     * adapter type differ.
     */
    @Override
    public SWRLDifferentIndividualsAtomAdapter extract(SWRLDifferentIndividualsAtom p3SWRLDifferentIndividualsAtom) throws TargetAPIException {
        SWRLDifferentIndividualsAtomAdapterImpl differentIndividualsAtomAdapter = new SWRLDifferentIndividualsAtomAdapterImpl();

        if (p3SWRLDifferentIndividualsAtom.getArgument1() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLDifferentIndividualsAtom.getArgument1();
        	differentIndividualsAtomAdapter.setArgument1(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        	differentIndividualsAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLDifferentIndividualsAtom.getArgument1() instanceof OWLIndividual) {
        	OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLDifferentIndividualsAtom.getArgument1();
        	differentIndividualsAtomAdapter.setArgument1(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
        	differentIndividualsAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
    			throw new TargetAPIException("unexpected first argument to atom "+ 
    					p3SWRLDifferentIndividualsAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
    					p3SWRLDifferentIndividualsAtom.getArgument1().getClass().getCanonicalName());
        }
            
        if (p3SWRLDifferentIndividualsAtom.getArgument2() instanceof SWRLVariable) {
        	SWRLVariable p3SWRLVariable = (SWRLVariable) p3SWRLDifferentIndividualsAtom.getArgument2();
        	differentIndividualsAtomAdapter.setArgument2(getSWRLAtomArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        	differentIndividualsAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        } else if (p3SWRLDifferentIndividualsAtom.getArgument2() instanceof OWLIndividual) {
        	OWLIndividual p3OWLIndividual = (OWLIndividual) p3SWRLDifferentIndividualsAtom.getArgument2();
        	differentIndividualsAtomAdapter.setArgument2(createSWRLIndividualAtomArgumentFromP3OWLIndividual(p3OWLIndividual));
        	differentIndividualsAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        } else {
    			throw new TargetAPIException("unexpected second argument to atom "+ 
    					p3SWRLDifferentIndividualsAtom.getBrowserText() + " - expecting variable or individual, got instance of " +
    					p3SWRLDifferentIndividualsAtom.getArgument2().getClass().getCanonicalName());
        }

        return differentIndividualsAtomAdapter;
    }
    
    /**
     * The built-in adapter is built from the rule graph name, the built-in's URI and its prefixed
     * name before the name is checked, so a null prefixed name throws only after construction and
     * that adapter is dropped. Arguments are converted in list order into a new list that is
     * handed to the adapter at the end; an empty argument list gives an empty argument list on the
     * adapter.
     */
    @Override
    public SWRLBuiltInAtomAdapter extract(String ruleGraphName, SWRLBuiltinAtom p3SWRLBuiltinAtom) throws TargetAPIException {
    		SWRLBuiltin p3SWRLBuiltin = p3SWRLBuiltinAtom.getBuiltin();
    		URI builtinURI = getURI(p3SWRLBuiltin);
    		String builtinPrefixedName = p3SWRLBuiltin.getPrefixedName();
    		SWRLBuiltInAtomAdapterImpl swrlBuiltinAtomAdapter = new SWRLBuiltInAtomAdapterImpl(ruleGraphName, builtinURI, builtinPrefixedName);
        // Raw List, because the elements are of mixed built-in argument types: variables,
        // individuals, classes, properties and literals.
        List swrlBuiltInArguments = new ArrayList<>();
        RDFList p3ArgumentList = p3SWRLBuiltinAtom.getArguments();

        if (builtinPrefixedName == null) 
        		throw new TargetAPIException("empty built-in name in SWRLBuiltinAtom: " + p3SWRLBuiltinAtom.getBrowserText());
        	
        // The instanceof chain is tested top to bottom and the first match wins: entities
        // (variable, individual, class, property) first, then RDFS literals, then boxed Java
        // values. For example, values ?x and Integer 18 give a variable argument named x and an
        // int literal argument, and only x is recorded as referenced.
        for (Object o : p3ArgumentList.getValues()) {
        		if (o instanceof SWRLVariable) {
        			SWRLVariable p3SWRLVariable = (SWRLVariable) o;
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createVariableArgument(p3SWRLVariable.getLocalName()));
        			swrlBuiltinAtomAdapter.addReferencedVariableName(p3SWRLVariable.getLocalName());
        		} else if (o instanceof OWLIndividual) {
        			OWLIndividual p3OWLIndividual = (OWLIndividual) o;
        			swrlBuiltInArguments.add(createSWRLIndividualBuiltInArgumentFromP3OWLIndividual(p3OWLIndividual));
        			swrlBuiltinAtomAdapter.addReferencedIndividualURI(getURI(p3OWLIndividual));
        		} else if (o instanceof OWLClass) {
        			OWLClass p3OWLClass = (OWLClass) o;
        			swrlBuiltInArguments.add(createSWRLClassBuiltInArgumentFromP3OWLNamedClass(p3OWLClass));
        			swrlBuiltinAtomAdapter.addReferencedClassURI(getURI(p3OWLClass));
            } else if (o instanceof OWLProperty) {
            		OWLProperty p3OWLProperty = (OWLProperty) o;
            		if (p3OWLProperty.isObjectProperty()) {
            			swrlBuiltInArguments.add(createSWRLObjectPropertyBuiltInArgumentFromP3OWLObjectProperty(p3OWLProperty));
            			swrlBuiltinAtomAdapter.addReferencedObjectPropertyURI(getURI(p3OWLProperty));
            		} else {
            			swrlBuiltInArguments.add(createSWRLDataPropertyBuiltInArgumentFromP3OWLDataProperty(p3OWLProperty));            			
            			swrlBuiltinAtomAdapter.addReferencedDataPropertyURI(getURI(p3OWLProperty));
            		}
        		} else if (o instanceof RDFSLiteral) {
        			swrlBuiltInArguments.add(p3RDFSLiteral2SWRLLiteralBuiltInArgument((RDFSLiteral) o));
        		} else if (o instanceof Boolean) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(((Boolean) o).booleanValue()));
        		} else if (o instanceof Byte) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument((Byte) o));
        		} else if (o instanceof Integer) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(((Integer) o).intValue()));
        		} else if (o instanceof Long) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(((Long) o).longValue()));
        		} else if (o instanceof Float) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(((Float) o).floatValue()));
        		} else if (o instanceof Double) {
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(((Double) o).doubleValue()));
        		} else 
        			swrlBuiltInArguments.add(getSWRLBuiltInArgumentFactory().createLiteralArgument(o.toString()));
        }
        
        // Set once after the loop, so a failure on any argument means the adapter never receives a
        // partial list; the exception stops it from being returned at all.
        swrlBuiltinAtomAdapter.setBuiltInArguments(swrlBuiltInArguments);
        return swrlBuiltinAtomAdapter;
    }

	/**
	 * Class arguments to built-ins carry the class URI and prefixed name; only OWLClass values
	 * from the built-in loop reach here.
	 */
	private SWRLClassBuiltInArgument createSWRLClassBuiltInArgumentFromP3OWLNamedClass(OWLClass p3OWLClass) throws TargetAPIException {
    return getSWRLBuiltInArgumentFactory().createClassArgument(getURI(p3OWLClass), p3OWLClass.getPrefixedName());
    }
    
    /**
     * Atom-level counterpart of the built-in individual helper below: same URI and prefixed name,
     * but made by the atom argument factory, because atoms and built-ins use separate argument
     * types.
     */
    private SWRLIndividualAtomArgument createSWRLIndividualAtomArgumentFromP3OWLIndividual(OWLIndividual p3OWLIndividual) throws TargetAPIException {
    return getSWRLAtomArgumentFactory().createIndividualArgument(getURI(p3OWLIndividual), p3OWLIndividual.getPrefixedName());
    }
    
    private SWRLIndividualBuiltInArgument createSWRLIndividualBuiltInArgumentFromP3OWLIndividual(OWLIndividual p3OWLIndividual) throws TargetAPIException {
    return getSWRLBuiltInArgumentFactory().createIndividualArgument(getURI(p3OWLIndividual), p3OWLIndividual.getPrefixedName());
    }
    
    private SWRLObjectPropertyBuiltInArgument createSWRLObjectPropertyBuiltInArgumentFromP3OWLObjectProperty(OWLProperty p3OWLProperty) throws TargetAPIException {
    		// Only the object property branch of the built-in extract calls this helper, and only
    		// after isObjectProperty() returned true. This guard throws only if that caller changes.
    		if (!p3OWLProperty.isObjectProperty()) 
    			throw new TargetAPIException("trying to convert non data property " + p3OWLProperty.getPrefixedName() + " to object property argument");
    		return getSWRLBuiltInArgumentFactory().createObjectPropertyArgument(getURI(p3OWLProperty), p3OWLProperty.getPrefixedName());
    }
    
    /**
     * Called only from the built-in loop's else branch, which runs after isObjectProperty returned
     * false, so this check cannot fire from that caller.
     */
    private SWRLDataPropertyBuiltInArgument createSWRLDataPropertyBuiltInArgumentFromP3OWLDataProperty(OWLProperty p3OWLProperty) throws TargetAPIException {
		if (p3OWLProperty.isObjectProperty()) 
			throw new TargetAPIException("trying to convert object property " + p3OWLProperty.getPrefixedName() + " to data property argument");
		return getSWRLBuiltInArgumentFactory().createDataPropertyArgument(getURI(p3OWLProperty), p3OWLProperty.getPrefixedName());
    }
    
    /**
     * Converts the literal with the shared extractor, using the literal's own typing, and wraps
     * the result as a built-in argument.
     */
    private SWRLLiteralBuiltInArgument p3RDFSLiteral2SWRLLiteralBuiltInArgument(RDFSLiteral p3RDFSLiteral) throws TargetAPIException {
    		OWLLiteralAdapter owlLiteralAdapter = getOWLLiteralExtractor().extract(p3RDFSLiteral);
    		return getSWRLBuiltInArgumentFactory().createLiteralArgument(owlLiteralAdapter);
    }
    
    /**
     * Used by the data property overload when the property has no usable datatype range.
     */
    private SWRLLiteralAtomArgument p3RDFSLiteral2SWRLLiteralAtomArgument(RDFSLiteral p3RDFSLiteral) throws TargetAPIException {
    		OWLLiteralAdapter owlLiteralAdapter = getOWLLiteralExtractor().extract(p3RDFSLiteral);
    		return getSWRLAtomArgumentFactory().createLiteralArgument(owlLiteralAdapter);
    }
    
    /**
     * Same as the one-argument form except that the range datatype is handed to the literal
     * extractor along with the literal. The only caller in this class checks for null first, so
     * the guard fires only for other callers.
     */
    private SWRLLiteralAtomArgument p3RDFSLiteral2SWRLLiteralAtomArgument(RDFSLiteral p3RDFSLiteral, RDFSDatatype datatype) throws TargetAPIException {
    		if (datatype == null) throw new TargetAPIException("internal error: null datatype for literal " + datatype);
    		OWLLiteralAdapter owlLiteralAdapter = getOWLLiteralExtractor().extract(p3RDFSLiteral, datatype);
    		return getSWRLAtomArgumentFactory().createLiteralArgument(owlLiteralAdapter);
    }

	/**
	 * Single accessor for the field, so every literal conversion path in this class shares the one
	 * extractor.
	 */
	private P3OWLLiteralExtractor getOWLLiteralExtractor() {
		return literalExtractor;
	}
}
