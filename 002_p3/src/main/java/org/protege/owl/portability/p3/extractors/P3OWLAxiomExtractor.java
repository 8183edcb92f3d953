/*
 * Translates a Protege 3 OWL model into portability-layer axiom adapters, with one extract method
 * per axiom kind, and each call builds and returns a new HashSet. Most methods follow one of two
 * walks. The first lists the subjects of a given RDF property in the model and reads that
 * subject's own values for it. The second iterates a list from P3OWLUtil or the instances of a
 * system metaclass. Either way, each resource is turned into its URI and handed to the shared data
 * factory, while class expressions, literals and SWRL atoms go to three helper extractors built in
 * the constructor over the same model and factory. A private filter drops named SWRL, system,
 * OWL-namespace and Protege-namespace resources from the declaration, class-assertion and
 * property-list walks. SWRL rules are fetched by name from the SWRL factory and rebuilt from their
 * body and head atoms, and several axiom kinds always come back as empty sets.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.model.OWLAllDifferent;
import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.ProtegeNames;
import edu.stanford.smi.protegex.owl.model.RDFIndividual;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;
import edu.stanford.smi.protegex.owl.model.triplestore.TripleStore;
import edu.stanford.smi.protegex.owl.model.triplestore.TripleStoreModel;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactoryException;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;
import edu.stanford.smi.protegex.owl.swrl.parser.SWRLParseException;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.protege.owl.portability.axioms.OWLAnnotationAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLAnnotationPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLAnnotationPropertyDomainAxiomAdapter;
import org.protege.owl.portability.axioms.OWLAnnotationPropertyRangeAxiomAdapter;
import org.protege.owl.portability.axioms.OWLAsymmetricObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLClassDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyDomainAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDataPropertyRangeAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDatatypeDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDatatypeDefinitionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDifferentIndividualsAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointClassesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointDataPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLDisjointUnionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentClassesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentDataPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLEquivalentObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLFunctionalDataPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLFunctionalObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLHasKeyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLIndividualDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLInverseFunctionalObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLInverseObjectPropertiesAxiomAdapter;
import org.protege.owl.portability.axioms.OWLIrreflexiveObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLNegativeDataPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLNegativeObjectPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDeclarationAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyDomainAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyRangeAxiomAdapter;
import org.protege.owl.portability.axioms.OWLReflexiveObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSameIndividualAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubAnnotationPropertyOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubClassOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubDataPropertyOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubObjectPropertyOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSubPropertyChainOfAxiomAdapter;
import org.protege.owl.portability.axioms.OWLSymmetricObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.OWLTransitiveObjectPropertyAxiomAdapter;
import org.protege.owl.portability.axioms.SWRLRuleAdapter;
import org.protege.owl.portability.axioms.impl.SWRLRuleAdapterImpl;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.extractors.TargetAPIOWLAxiomExtractor;
import org.protege.owl.portability.model.OWLAnnotationPropertyAdapter;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;

/**
 * The model, the data factory, getURI and getSWRLFactory are not declared in this class, so every
 * method here reaches them through P3ExtractorBase, which receives model and factory in the
 * constructor.
 */
public class P3OWLAxiomExtractor extends P3ExtractorBase implements TargetAPIOWLAxiomExtractor {
    /**
     * Used only by the data property assertion methods, after each stored value has been coerced
     * with asRDFSLiteral.
     */
    private final P3OWLLiteralExtractor literalExtractor;
    /**
     * Every class-valued position below goes through this extractor: assertions, equivalence,
     * disjointness, subclass, domain and range. That includes anonymous classes, which the filter
     * never removes.
     */
    private final P3OWLClassExpressionExtractor classExpressionExtractor;
    /**
     * Typed as the interface but built as P3DefaultSWRLAtomExtractor; extractSWRLRule passes it
     * each body and head atom together with the rule id.
     */
    private final P3SWRLAtomExtractor atomExtractor;

    /**
     * The three helpers share this model and factory with the base class, so every adapter
     * produced by this extractor comes from the one factory f.
     */
    public P3OWLAxiomExtractor(OWLModel model, PortabilityAPIOWLDataFactory f) {
        super(model, f);
        literalExtractor = new P3OWLLiteralExtractor(model, f);
        classExpressionExtractor = new P3OWLClassExpressionExtractor(model, f);
        atomExtractor = new P3DefaultSWRLAtomExtractor(model, f);

    }

    /**
     * Keeps only enabled imps and rebuilds each one through extractSWRLRule using its prefixed
     * name, so each rule is looked up a second time by that name. A failure to fetch any one of
     * them aborts the whole call with TargetAPIException, and no partial set is returned.
     */
    public Set<SWRLRuleAdapter> extractSWRLRules() throws TargetAPIException {
        Collection<?> imps = getSWRLFactory().getImps();
        Set<SWRLRuleAdapter> rules = new HashSet<SWRLRuleAdapter>();
        for (Object imp : imps) {
            // getImps returns an untyped collection, so each element is cast to SWRLImp here; any
            // other element type would throw ClassCastException.
            SWRLImp swrlImp = (SWRLImp) imp;
            if (swrlImp.isEnabled()) {
                SWRLRuleAdapter rule = extractSWRLRule(swrlImp.getPrefixedName());
                rules.add(rule);
            }
        }
        return rules;
    }

    /**
     * owl:Thing and owl:Nothing have the OWL namespace, which isP3FilteredResource rejects, so
     * they are declared explicitly before the loop; without these two lines they would never
     * appear among the declarations.
     */
    public Set<OWLClassDeclarationAxiomAdapter> extractOWLClassDeclarationAxioms() throws TargetAPIException {
        Set<OWLClassDeclarationAxiomAdapter> result = new HashSet<OWLClassDeclarationAxiomAdapter>();
        OWLClassAdapter t = getPortabilityAPIOWLDataFactory().getOWLClass(getURI(getOWLModel().getOWLThingClass()));
        OWLClassAdapter n = getPortabilityAPIOWLDataFactory().getOWLClass(getURI(getOWLModel().getOWLNothing()));
        result.add(getPortabilityAPIOWLDataFactory().getOWLClassDeclarationAxiom(t));
        result.add(getPortabilityAPIOWLDataFactory().getOWLClassDeclarationAxiom(n));
        for (OWLNamedClass cls : getP3OWLNamedClasses()) {
            if (isP3FilteredResource(cls)) {
                continue;
            }
            // Each remaining named class yields one declaration built from its URI alone; nothing
            // about the class definition is read here.
            OWLClassAdapter sc = getPortabilityAPIOWLDataFactory().getOWLClass(getURI(cls));
            result.add(getPortabilityAPIOWLDataFactory().getOWLClassDeclarationAxiom(sc));
        }
        return result;
    }

    /**
     * Declares every individual P3OWLUtil lists for the model, minus those the filter rejects.
     * isP3FilteredResource returns false for anonymous resources, so an anonymous individual is
     * not skipped by this check and reaches getURI like any other.
     */
    public Set<OWLIndividualDeclarationAxiomAdapter> extractOWLIndividualDeclarationAxioms() throws TargetAPIException {
        Set<OWLIndividualDeclarationAxiomAdapter> result = new HashSet<OWLIndividualDeclarationAxiomAdapter>();
        for (OWLIndividual i : P3OWLUtil.getOWLIndividuals(getOWLModel())) {
            if (isP3FilteredResource(i)) {
                continue;
            }
            OWLNamedIndividualAdapter ni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(i));
            result.add(getPortabilityAPIOWLDataFactory().getOWLIndividualDeclarationAxiom(ni));
        }
       return result;
    }

    /**
     * An object property in the ontology's own namespace passes the filter and gets one
     * declaration; properties in the OWL or Protege namespace, system properties and SWRL
     * resources are left out.
     */
    public Set<OWLObjectPropertyDeclarationAxiomAdapter> extractOWLObjectPropertyDeclarationAxioms() throws TargetAPIException {
        Set<OWLObjectPropertyDeclarationAxiomAdapter> result = new HashSet<OWLObjectPropertyDeclarationAxiomAdapter>();
        for (OWLObjectProperty p : P3OWLUtil.getOWLObjectProperties(getOWLModel())) {
            if (isP3FilteredResource(p)) {
                continue;
            }
            OWLObjectPropertyAdapter op = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(p));
            result.add(getPortabilityAPIOWLDataFactory().getOWLObjectPropertyDeclarationAxiom(op));
        }
        return result;
    }

    /**
     * Same walk as the object-property declarations, over the datatype properties P3OWLUtil
     * reports, each mapped by URI to a data property adapter.
     */
    public Set<OWLDataPropertyDeclarationAxiomAdapter> extractOWLDataPropertyDeclarationAxioms() throws TargetAPIException {
        Set<OWLDataPropertyDeclarationAxiomAdapter> result = new HashSet<OWLDataPropertyDeclarationAxiomAdapter>();
        for (OWLDatatypeProperty p : P3OWLUtil.getOWLDatatypeProperties(getOWLModel())) {
            if (isP3FilteredResource(p)) {
                continue;
            }
            OWLDataPropertyAdapter op = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(p));
            result.add(getPortabilityAPIOWLDataFactory().getOWLDataPropertyDeclarationAxiom(op));
        }
        return result;
    }

    /**
     * Annotation properties arrive as plain RDFProperty values; the filter still removes those in
     * the OWL or Protege namespace or marked as system, so built-in annotation properties of those
     * namespaces are not declared.
     */
    public Set<OWLAnnotationPropertyDeclarationAxiomAdapter> extractOWLAnnotationPropertyDeclarationAxioms() throws TargetAPIException {
        Set<OWLAnnotationPropertyDeclarationAxiomAdapter> result = new HashSet<OWLAnnotationPropertyDeclarationAxiomAdapter>();
        for (RDFProperty p : P3OWLUtil.getOWLAnnotationProperties(getOWLModel())) {
            if (isP3FilteredResource(p)) {
                continue;
            }
            OWLAnnotationPropertyAdapter ap = getPortabilityAPIOWLDataFactory().getOWLAnnotationProperty(getURI(p));
            result.add(getPortabilityAPIOWLDataFactory().getOWLAnnotationPropertyDeclarationAxiom(ap));
        }
        return result;
    }

    
    /**
     * Pairs each unfiltered class with each of its named individual instances. Anonymous classes
     * are included, since the filter never rejects them, and their expression becomes the class
     * side of the assertion.
     */
    public Set<OWLClassAssertionAxiomAdapter> extractOWLClassAssertionAxioms() throws TargetAPIException {
        Set<OWLClassAssertionAxiomAdapter> result = new HashSet<OWLClassAssertionAxiomAdapter>();
        for (OWLClass cls : getP3OWLClasses()) {
            // The class expression is built once per class, before the instance loop, and reused
            // for every assertion on that class.
            OWLClassExpressionAdapter ce = getOWLClassExpressionExtractor().extract(cls);
            for (Object i : cls.getInstances(false)) {
                // Only instances that are OWLIndividual and named become assertions, because the
                // subject must be a named individual adapter built from a URI.
                if (i instanceof OWLIndividual == false) {
                    continue;
                }
                OWLIndividual individual = (OWLIndividual) i;
                if (individual.isAnonymous()) {
                    continue;
                }
                OWLNamedIndividualAdapter ni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
                result.add(getPortabilityAPIOWLDataFactory().getOWLClassAssertionAxiom(ni, ce));
            }
        }
        return result;
    }

    /**
     * Delegates to the URI overload for each unfiltered object property, so every property is
     * looked up again by its URI there, and the per-property sets are merged into one.
     */
    public Set<OWLObjectPropertyAssertionAxiomAdapter> extractOWLObjectPropertyAssertionAxioms() throws TargetAPIException {
        Set<OWLObjectPropertyAssertionAxiomAdapter> result = new HashSet<OWLObjectPropertyAssertionAxiomAdapter>();
        for (OWLObjectProperty p : P3OWLUtil.getOWLObjectProperties(getOWLModel())) {
            if (isP3FilteredResource(p)) {
                continue;
            }
            result.addAll(extractOWLObjectPropertyAssertionAxioms(getURI(p)));
        }
        return result;
    }

    /**
     * Works in two phases. First it gathers the named individuals that are subjects of p in any
     * triple store of the model into a set, so an individual present in several stores is handled
     * once. Then it reads each one's values for p.
     */
    public Set<OWLObjectPropertyAssertionAxiomAdapter> extractOWLObjectPropertyAssertionAxioms(URI propertyURI) throws TargetAPIException {
        Set<OWLObjectPropertyAssertionAxiomAdapter> result = new HashSet<OWLObjectPropertyAssertionAxiomAdapter>();
        OWLObjectProperty p = P3OWLUtil.getOWLObjectProperty(getOWLModel(), propertyURI);
        TripleStoreModel tsm = getOWLModel().getTripleStoreModel();
        Set<OWLIndividual> individuals = new HashSet<OWLIndividual>();
        // Every triple store of the model is scanned, so a subject recorded in any of them is
        // found, not only those in the store currently being edited.
        for (TripleStore ts : tsm.getTripleStores()) {
            Iterator<?> i = ts.listSubjects(p);
            while (i.hasNext()) {
                // listSubjects returns untyped objects cast to RDFResource; subjects that are not
                // OWLIndividual, such as a class carrying the property, are passed over silently.
                RDFResource resource = (RDFResource) i.next();
                if (resource instanceof OWLIndividual) {
                    OWLIndividual theIndividual = (OWLIndividual) resource;
                    if (theIndividual.isAnonymous()) {
                        continue;
                    }
                    individuals.add(theIndividual);
                }
            }
        }
        for (OWLIndividual individual : individuals)  {
            if (individual.isAnonymous()) {
                continue;
            }
            // Only values that are named OWLIndividuals produce axioms. Example: if a has values
            // b, an anonymous node and a literal for p, only the assertion a p b is added.
            for (Object value : individual.getPropertyValues(p, false)) {
                OWLObjectPropertyAdapter op = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(propertyURI);
                if (value instanceof OWLIndividual == false) {
                    continue;
                }
                OWLIndividual vi = (OWLIndividual) value;
                if (vi.isAnonymous()) {
                    continue;
                }
                // The subject adapter is rebuilt for each value; all values of one individual
                // share the same subject URI.
                OWLNamedIndividualAdapter sni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
                OWLNamedIndividualAdapter oni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(vi));
                result.add(getPortabilityAPIOWLDataFactory().getOWLObjectPropertyAssertionAxiom(sni, op, oni));
            }

        }
        return result;
    }
    
    /**
     * Resolves subject and property straight from their URIs through P3OWLUtil, with no
     * triple-store scan. No filter or anonymity check is applied to the subject; only the values
     * are screened.
     */
    public Set<OWLObjectPropertyAssertionAxiomAdapter> extractOWLObjectPropertyAssertionAxioms(URI individualURI, URI propertyURI) throws TargetAPIException {
        Set<OWLObjectPropertyAssertionAxiomAdapter> result = new HashSet<OWLObjectPropertyAssertionAxiomAdapter>();
        OWLObjectPropertyAdapter op = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(propertyURI);
        OWLObjectProperty p = P3OWLUtil.getOWLObjectProperty(getOWLModel(), propertyURI);
        OWLIndividual individual = P3OWLUtil.getOWLIndividual(getOWLModel(), individualURI);
        OWLNamedIndividualAdapter sni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
        // Each named individual value becomes one assertion from the given individual; literal
        // values and anonymous individuals are skipped.
        for (Object value : individual.getPropertyValues(p, false)) {
            if (value instanceof OWLIndividual == false) {
                continue;
            }
            OWLIndividual vi = (OWLIndividual) value;
            if (vi.isAnonymous()) {
                continue;
            }
            OWLNamedIndividualAdapter oni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(vi));
            result.add(getPortabilityAPIOWLDataFactory().getOWLObjectPropertyAssertionAxiom(sni, op, oni));
        }
        return result;
    }

    /**
     * Turns every value the given individual has for the datatype property into one assertion,
     * after resolving both from their URIs.
     */
    public Set<OWLDataPropertyAssertionAxiomAdapter> extractOWLDataPropertyAssertionAxioms(URI individualURI, URI propertyURI) throws TargetAPIException {
        Set<OWLDataPropertyAssertionAxiomAdapter> result = new HashSet<OWLDataPropertyAssertionAxiomAdapter>();
        OWLDatatypeProperty datatypeProperty = P3OWLUtil.getOWLDatatypeProperty(getOWLModel(), propertyURI);
        OWLIndividual individual = P3OWLUtil.getOWLIndividual(getOWLModel(), individualURI);
        OWLNamedIndividualAdapter sni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
        for (Object value : individual.getPropertyValues(datatypeProperty, false)) {
            // asRDFSLiteral coerces whatever value object the model stored into an RDFSLiteral so
            // that the literal extractor always receives the same type.
            RDFSLiteral literal = getOWLModel().asRDFSLiteral(value);
            OWLLiteralAdapter ol = getOWLLiteralExtractor().extract(literal);
            OWLDataPropertyAdapter dp = getPortabilityAPIOWLDataFactory().getOWLDataProperty(propertyURI);
            result.add(getPortabilityAPIOWLDataFactory().getOWLDataPropertyAssertionAxiom(sni, dp, ol));
        }
        return result;
    }
    
    /**
     * Merges the per-property results of the URI overload for every datatype property the filter
     * lets through.
     */
    public Set<OWLDataPropertyAssertionAxiomAdapter> extractOWLDataPropertyAssertionAxioms() throws TargetAPIException {
        Set<OWLDataPropertyAssertionAxiomAdapter> result = new HashSet<OWLDataPropertyAssertionAxiomAdapter>();
        for (OWLDatatypeProperty p : P3OWLUtil.getOWLDatatypeProperties(getOWLModel())) {
            if (isP3FilteredResource(p)) {
                continue;
            }
            result.addAll(extractOWLDataPropertyAssertionAxioms(getURI(p)));
        }
        return result;
    }


    /**
     * Uses the same two-phase scan across all triple stores as the object-property version. No
     * value filter is needed because every stored value of a datatype property is treated as a
     * literal. Example: x with values 3 and "a" for p yields two assertions, one per literal.
     */
    public Set<OWLDataPropertyAssertionAxiomAdapter> extractOWLDataPropertyAssertionAxioms(URI propertyURI) throws TargetAPIException {
        Set<OWLDataPropertyAssertionAxiomAdapter> result = new HashSet<OWLDataPropertyAssertionAxiomAdapter>();
        OWLDatatypeProperty p = P3OWLUtil.getOWLDatatypeProperty(getOWLModel(), propertyURI);
        TripleStoreModel tsm = getOWLModel().getTripleStoreModel();
        Set<OWLIndividual> individuals = new HashSet<OWLIndividual>();
        for (TripleStore ts : tsm.getTripleStores()) {
            Iterator<?> i = ts.listSubjects(p);
            while (i.hasNext()) {
                RDFResource resource = (RDFResource) i.next();
                if (resource instanceof OWLIndividual) {
                    OWLIndividual theIndividual = (OWLIndividual) resource;
                    if (theIndividual.isAnonymous()) {
                        continue;
                    }
                    individuals.add(theIndividual);
                }
            }
        }
        // Anonymous subjects were already kept out of the set in the first phase, so every
        // individual here has a URI.
        for (OWLIndividual individual : individuals)  {
            for (Object value : individual.getPropertyValues(p, false)) {
                OWLNamedIndividualAdapter sni = getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(individual));
                RDFSLiteral literal = getOWLModel().asRDFSLiteral(value);
                OWLLiteralAdapter ol = getOWLLiteralExtractor().extract(literal);
                OWLDataPropertyAdapter dp = getPortabilityAPIOWLDataFactory().getOWLDataProperty(propertyURI);
                result.add(getPortabilityAPIOWLDataFactory().getOWLDataPropertyAssertionAxiom(sni, dp, ol));
            }
        }
        return result;
    }
    
    /**
     * Returns a new empty set on each call; no annotation assertions are read from the model by
     * this method.
     */
    public Set<OWLAnnotationAssertionAxiomAdapter> extractOWLAnnotationPropertyAssertionAxioms() throws TargetAPIException {
        return new HashSet<OWLAnnotationAssertionAxiomAdapter>();
    }

    /**
     * Builds one axiom per named individual that is a subject of owl:sameAs, holding the subject
     * plus its named individual values. Example: a sameAs b and a sameAs c give one axiom over a,
     * b and c. If b also states sameAs a, a separate axiom over b and a is built, and the HashSet
     * merges two axioms only when the adapters compare equal.
     */
    public Set<OWLSameIndividualAxiomAdapter> extractOWLSameIndividualAxioms() throws TargetAPIException {
        RDFProperty sameAs = P3OWLUtil.getOWLSameAsProperty(getOWLModel());
        Set<OWLSameIndividualAxiomAdapter> result = new HashSet<OWLSameIndividualAxiomAdapter>();
        // Subjects are listed from the OWLModel as a whole rather than per triple store.
        Iterator<?> i = getOWLModel().listSubjects(sameAs);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLIndividual == false) {
                continue;
            }
            OWLIndividual subject = (OWLIndividual) o1;
            if (subject.isAnonymous()) {
                continue;
            }
            Iterator<?> values = subject.getPropertyValues(sameAs).iterator();
            Set<OWLNamedIndividualAdapter> individuals = new HashSet<OWLNamedIndividualAdapter>();
            // The subject goes in before its values, so if every value is skipped the axiom still
            // holds the subject alone; for example, a sameAs an anonymous node yields an axiom
            // over a by itself.
            individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(subject)));
            while (values.hasNext()) {
                Object o2 = values.next();
                if (o2 instanceof OWLIndividual == false) {
                    continue;
                }
                OWLIndividual object = (OWLIndividual) o2;
                if (object.isAnonymous()) {
                    continue;
                }
                individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(object)));
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLSameIndividualAxiom(individuals));
        }
        return result;
    }

    /**
     * Combines two sources. Each named subject of owl:differentFrom forms one axiom with its named
     * individual values, exactly as the sameAs method does. Then each owl:AllDifferent node with
     * members forms one more axiom from its distinct members.
     */
    public Set<OWLDifferentIndividualsAxiomAdapter> extractOWLDifferentIndividualsAxioms() throws TargetAPIException {
        Set<OWLDifferentIndividualsAxiomAdapter> result = new HashSet<OWLDifferentIndividualsAxiomAdapter>();
        RDFProperty differentFrom = P3OWLUtil.getOWLDifferentFromProperty(getOWLModel());
        // The AllDifferent nodes are collected here but read only after the differentFrom walk, so
        // their axioms are added after the pairwise ones.
        Collection<?> allDifferents = P3OWLUtil.getOWLAllDifferents(getOWLModel());
        Iterator<?> i = getOWLModel().listSubjects(differentFrom);
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof OWLIndividual == false) {
                continue;
            }
            OWLIndividual subject = (OWLIndividual) o;
            if (subject.isAnonymous()) {
                continue;
            }
            Iterator<?> values = subject.getPropertyValues(differentFrom).iterator();
            Set<OWLNamedIndividualAdapter> individuals = new HashSet<OWLNamedIndividualAdapter>();
            individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(subject)));
            while (values.hasNext()) {
                Object o2 = values.next();
                if (o2 instanceof OWLIndividual == false) {
                    continue;
                }
                OWLIndividual object = (OWLIndividual) o2;
                if (object.isAnonymous()) {
                    continue;
                }
                individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(getURI(object)));
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLDifferentIndividualsAxiom(individuals));
        }
        if (!allDifferents.isEmpty()) {
            for (Iterator<?> it = allDifferents.iterator(); it.hasNext();) {
                // Each element of the collection is cast to OWLAllDifferent without a type check.
                OWLAllDifferent alldifferent = (OWLAllDifferent) it.next();
                // Nodes whose distinct-member list is empty are skipped before any work is done.
                if (alldifferent.getDistinctMembers().size() == 0) {
                    continue;
                }
                Set<OWLNamedIndividualAdapter> individuals = new HashSet<OWLNamedIndividualAdapter>();
                Collection<?> distinctMembers = alldifferent.getDistinctMembers();
                for (Iterator<?> it2 = distinctMembers.iterator(); it2.hasNext();) {
                    Object member = it2.next();
                    // Members that are not individuals or are anonymous are dropped. For members
                    // a, b and an anonymous node the axiom holds a and b; if every member is
                    // dropped, the factory is still called, with an empty set.
                    if (member instanceof OWLIndividual == false) {
                        continue;
                    }
                    OWLIndividual individual = (OWLIndividual) member;
                    if (individual.isAnonymous()) {
                        continue;
                    }
                    URI iriC = getURI(individual);
                    individuals.add(getPortabilityAPIOWLDataFactory().getOWLNamedIndividual(iriC));
                }
                result.add(getPortabilityAPIOWLDataFactory().getOWLDifferentIndividualsAxiom(individuals));
            }
        }
        return result;
    }
    
    /**
     * For each OWLClass that is the subject of owl:equivalentClass, puts the expression of the
     * subject and of each OWLClass value into one set and builds one axiom. Example: A
     * equivalentClass B and A equivalentClass C give one axiom over A, B and C. No filter is
     * applied, and the subject may be anonymous.
     */
    public Set<OWLEquivalentClassesAxiomAdapter> extractOWLEquivalentClassesAxioms() throws TargetAPIException {
        RDFProperty equivalent = P3OWLUtil.getOWLEquivalentClassProperty(getOWLModel());
        Set<OWLEquivalentClassesAxiomAdapter> result = new HashSet<OWLEquivalentClassesAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(equivalent);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLClass == false) {
                continue;
            }
            OWLClass subject = (OWLClass) o1;
            OWLClassExpressionAdapter checkSub = getOWLClassExpressionExtractor().extract(subject);
            Set<OWLClassExpressionAdapter> classExpressions = new HashSet<OWLClassExpressionAdapter>();
            classExpressions.add(checkSub);
            // getPropertyValues reads only the values stated on this subject, so classes
            // equivalent by way of other subjects are not pulled into this axiom.
            Collection<?> subjectEquivalentClasses = subject.getPropertyValues(equivalent);
            for (Object o2 : subjectEquivalentClasses) {
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                OWLClassExpressionAdapter o = getOWLClassExpressionExtractor().extract(object);
                classExpressions.add(o);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLEquivalentClassesAxiom(classExpressions));
        }
        return result;
    }
    
    /**
     * Groups the subject with its disjoint-class values in the same way as equivalence. A
     * disjointWith B together with B disjointWith A yields two axioms, which the result set merges
     * only if the adapters compare equal.
     */
    public Set<OWLDisjointClassesAxiomAdapter> extractOWLDisjointClassesAxioms() throws TargetAPIException {
        RDFProperty disjointClass = P3OWLUtil.getOWLDisjointClassProperty(getOWLModel());
        Set<OWLDisjointClassesAxiomAdapter> result = new HashSet<OWLDisjointClassesAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(disjointClass);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLClass == false) {
                continue;
            }
            OWLClass subject = (OWLClass) o1;
            OWLClassExpressionAdapter checkSub = getOWLClassExpressionExtractor().extract(subject);
            Set<OWLClassExpressionAdapter> classExpressions = new HashSet<OWLClassExpressionAdapter>();
            classExpressions.add(checkSub);
            Collection<?> subjectDisjointClasses = subject.getPropertyValues(disjointClass);
            for (Object o2 : subjectDisjointClasses) {
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                OWLClassExpressionAdapter o = getOWLClassExpressionExtractor().extract(object);
                classExpressions.add(o);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLDisjointClassesAxiom(classExpressions));
        }
        return result;
    }

    /**
     * Emits one binary axiom per subject and superclass pair in which both are OWLClass. Example:
     * A with superclasses B and C gives A subClassOf B and A subClassOf C, and values of any other
     * type are skipped.
     */
    public Set<OWLSubClassOfAxiomAdapter> extractOWLSubClassOfAxioms() throws TargetAPIException {
        RDFProperty subClassOf = P3OWLUtil.getRDFSSubClassOfProperty(getOWLModel());
        Set<OWLSubClassOfAxiomAdapter> result = new HashSet<OWLSubClassOfAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(subClassOf);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLClass == false) {
                continue;
            }
            OWLClass subject = (OWLClass) o1;
            Collection<?> superclasses = subject.getPropertyValues(subClassOf);
            for (Object o2 : superclasses) {
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                // Both sides are re-extracted for every pair, so a subject with n superclasses has
                // its expression built n times.
                OWLClassExpressionAdapter sub = getOWLClassExpressionExtractor().extract(subject);
                OWLClassExpressionAdapter sup = getOWLClassExpressionExtractor().extract(object);
                result.add(getPortabilityAPIOWLDataFactory().getOWLSubClassOfAxiom(sub, sup));
            }
        }
        return result;
    }

    /**
     * Subjects come from rdfs:domain triples, but the domains themselves are read through
     * getDomains(false), and only OWLClass entries become axioms.
     */
    public Set<OWLObjectPropertyDomainAxiomAdapter> extractOWLObjectPropertyDomainAxioms() throws TargetAPIException {
        RDFProperty rdfsDomain = P3OWLUtil.getRDFSDomainProperty(getOWLModel());
        Set<OWLObjectPropertyDomainAxiomAdapter> result = new HashSet<OWLObjectPropertyDomainAxiomAdapter>();

        Iterator<?> i = getOWLModel().listSubjects(rdfsDomain);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o1;
            OWLObjectPropertyAdapter axiomProperty = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            // Each domain class gives its own axiom: a property with domains A and B yields
            // domain(p, A) and domain(p, B), not one axiom over their union.
            Collection<?> domain = subject.getDomains(false);
            for (Iterator<?> it2 = domain.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                OWLClassExpressionAdapter o = getOWLClassExpressionExtractor().extract(object);
                result.add(getPortabilityAPIOWLDataFactory().getOWLObjectPropertyDomainAxiom(axiomProperty, o));
            }
        }
        return result;
    }

    /**
     * Mirrors the object-property domain walk for datatype properties. Each OWLClass domain yields
     * one axiom with a data property adapter built from the subject URI.
     */
    public Set<OWLDataPropertyDomainAxiomAdapter> extractOWLDataPropertyDomainAxioms() throws TargetAPIException {
        RDFProperty rdfsDomain = P3OWLUtil.getRDFSDomainProperty(getOWLModel());
        Set<OWLDataPropertyDomainAxiomAdapter> result = new HashSet<OWLDataPropertyDomainAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(rdfsDomain);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o1;
            OWLDataPropertyAdapter axiomProperty = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            Collection<?> domain = subject.getDomains(false);
            for (Iterator<?> it2 = domain.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                OWLClassExpressionAdapter o = getOWLClassExpressionExtractor().extract(object);
                result.add(getPortabilityAPIOWLDataFactory().getOWLDataPropertyDomainAxiom(axiomProperty, o));
            }
        }
        return result;
    }

    /**
     * Subjects come from rdfs:range triples and ranges from getRanges(false). Only OWLClass ranges
     * count, one axiom each, so p with ranges A and B gives two axioms.
     */
    public Set<OWLObjectPropertyRangeAxiomAdapter> extractOWLObjectPropertyRangeAxioms() throws TargetAPIException {
        RDFProperty rdfsRange = P3OWLUtil.getRDFSRangeProperty(getOWLModel());
        Set<OWLObjectPropertyRangeAxiomAdapter> result = new HashSet<OWLObjectPropertyRangeAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(rdfsRange);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o1;
            OWLObjectPropertyAdapter axiomProperty = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            Collection<?> range = subject.getRanges(false);
            for (Iterator<?> it2 = range.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLClass == false) {
                    continue;
                }
                OWLClass object = (OWLClass) o2;
                OWLClassExpressionAdapter o = getOWLClassExpressionExtractor().extract(object);
                result.add(getPortabilityAPIOWLDataFactory().getOWLObjectPropertyRangeAxiom(axiomProperty, o));
            }
        }
        return result;
    }

    /**
     * Keeps only pairs where both the subject and the value of rdfs:subPropertyOf are object
     * properties; a datatype property listed as a super of an object property produces nothing.
     */
    public Set<OWLSubObjectPropertyOfAxiomAdapter> extractOWLSubObjectPropertyOfAxioms() throws TargetAPIException {
        RDFProperty rdfsSubPropertyOf = P3OWLUtil.getRDFSSubPropertyOfProperty(getOWLModel());
        Set<OWLSubObjectPropertyOfAxiomAdapter> result = new HashSet<OWLSubObjectPropertyOfAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(rdfsSubPropertyOf);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o1;
            OWLObjectPropertyAdapter subProperty = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            Collection<?> p2 = subject.getPropertyValues(rdfsSubPropertyOf);
            for (Iterator<?> it2 = p2.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLObjectProperty == false) {
                    continue;
                }
                OWLObjectProperty object = (OWLObjectProperty) o2;
                OWLObjectPropertyAdapter superProperty = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(object));
                result.add(getPortabilityAPIOWLDataFactory().getOWLSubObjectPropertyOfAxiom(subProperty, superProperty));
            }
        }
        return result;
    }

    /**
     * Same walk restricted to datatype properties at both ends, so mixed pairs of object and
     * datatype properties are dropped.
     */
    public Set<OWLSubDataPropertyOfAxiomAdapter> extractOWLSubDataPropertyOfAxioms() throws TargetAPIException {
        RDFProperty rdfsSubPropertyOf = P3OWLUtil.getRDFSSubPropertyOfProperty(getOWLModel());
        Set<OWLSubDataPropertyOfAxiomAdapter> result = new HashSet<OWLSubDataPropertyOfAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(rdfsSubPropertyOf);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o1;
            OWLDataPropertyAdapter subProperty = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            Collection<?> p2 = subject.getPropertyValues(rdfsSubPropertyOf);
            for (Iterator<?> it2 = p2.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLDatatypeProperty == false) {
                    continue;
                }
                OWLDatatypeProperty object = (OWLDatatypeProperty) o2;
                OWLDataPropertyAdapter superProperty = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(object));
                result.add(getPortabilityAPIOWLDataFactory().getOWLSubDataPropertyOfAxiom(subProperty, superProperty));
            }
        }
        return result;
    }

    /**
     * Each object property that is a subject of owl:equivalentProperty forms one axiom with its
     * object-property values. Example: p equivalentProperty q and p equivalentProperty r give one
     * axiom over p, q and r. The subject is added first, so it is always in the axiom.
     */
    public Set<OWLEquivalentObjectPropertiesAxiomAdapter> extractOWLEquivalentObjectPropertiesAxioms() throws TargetAPIException {
        RDFProperty equivalentProperty = P3OWLUtil.getOWLEquivalentPropertyProperty(getOWLModel());
        Set<OWLEquivalentObjectPropertiesAxiomAdapter> result = new HashSet<OWLEquivalentObjectPropertiesAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(equivalentProperty);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o1;
            OWLObjectPropertyAdapter p1 = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            Set<OWLObjectPropertyAdapter> properties = new HashSet<OWLObjectPropertyAdapter>();
            properties.add(p1);
            Collection<?> values = subject.getPropertyValues(equivalentProperty);
            for (Iterator<?> it2 = values.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLObjectProperty == false) {
                    continue;
                }
                OWLObjectProperty object = (OWLObjectProperty) o2;
                OWLObjectPropertyAdapter p = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(object));
                properties.add(p);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLEquivalentObjectPropertiesAxiom(properties));
        }
        return result;
    }


    /**
     * The datatype counterpart of the method above, using the same equivalentProperty lookup but
     * keeping only datatype properties at both ends.
     */
    public Set<OWLEquivalentDataPropertiesAxiomAdapter> extractOWLEquivalentDataPropertiesAxioms() throws TargetAPIException {
        RDFProperty equivalentProperty = P3OWLUtil.getOWLEquivalentPropertyProperty(getOWLModel());
        Set<OWLEquivalentDataPropertiesAxiomAdapter> result = new HashSet<OWLEquivalentDataPropertiesAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(equivalentProperty);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o1;
            OWLDataPropertyAdapter p1 = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            Set<OWLDataPropertyAdapter> properties = new HashSet<OWLDataPropertyAdapter>();
            properties.add(p1);
            Collection<?> values = subject.getPropertyValues(equivalentProperty);
            for (Iterator<?> it2 = values.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof OWLDatatypeProperty == false) {
                    continue;
                }
                OWLDatatypeProperty object = (OWLDatatypeProperty) o2;
                OWLDataPropertyAdapter p = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(object));
                properties.add(p);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLEquivalentDataPropertiesAxiom(properties));
        }
        return result;
    }

    /**
     * Only range values that are RDFSDatatype are kept, each mapped by URI to a datatype adapter.
     * Any other range value yields no axiom.
     */
    public Set<OWLDataPropertyRangeAxiomAdapter> extractOWLDataPropertyRangeAxioms() throws TargetAPIException {
        RDFProperty rdfsRange = P3OWLUtil.getRDFSRangeProperty(getOWLModel());
        Set<OWLDataPropertyRangeAxiomAdapter> result = new HashSet<OWLDataPropertyRangeAxiomAdapter>();
        Iterator<?> i = getOWLModel().listSubjects(rdfsRange);
        while (i.hasNext()) {
            Object o1 = i.next();
            if (o1 instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o1;
            OWLDataPropertyAdapter axiomProperty = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            Collection<?> range = subject.getRanges(false);
            for (Iterator<?> it2 = range.iterator(); it2.hasNext();) {
                Object o2 = it2.next();
                if (o2 instanceof RDFSDatatype == false) {
                    continue;
                }
                RDFSDatatype object = (RDFSDatatype) o2;
                OWLDatatypeAdapter r = getPortabilityAPIOWLDataFactory().getOWLDatatype(getURI(object));
                result.add(getPortabilityAPIOWLDataFactory().getOWLDataPropertyRangeAxiom(axiomProperty, r));
            }
        }
        return result;
    }

    /**
     * Reads the owl:TransitiveProperty metaclass from the model's system frames, passes true to
     * getInstances, and keeps only OWLObjectProperty instances, each giving one single-property
     * axiom.
     */
    public Set<OWLTransitiveObjectPropertyAxiomAdapter> extractOWLTransitiveObjectPropertyAxioms() throws TargetAPIException {
        Set<OWLTransitiveObjectPropertyAxiomAdapter> result = new HashSet<OWLTransitiveObjectPropertyAxiomAdapter>();
        OWLNamedClass c = getOWLModel().getSystemFrames().getOwlTransitivePropertyClass();
        for (Object o : c.getInstances(true)) {
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            result.add(getPortabilityAPIOWLDataFactory().getOWLTransitiveObjectPropertyAxiom(property));
        }
        return result;
    }

    /**
     * Same metaclass-instance walk, over the owl:SymmetricProperty class from the system frames.
     */
    public Set<OWLSymmetricObjectPropertyAxiomAdapter> extractOWLSymmetricObjectPropertyAxioms() throws TargetAPIException {
        Set<OWLSymmetricObjectPropertyAxiomAdapter> result = new HashSet<OWLSymmetricObjectPropertyAxiomAdapter>();
        OWLNamedClass symmetricClass = getOWLModel().getSystemFrames().getOwlSymmetricPropertyClass();
        for (Object o : symmetricClass.getInstances(true)) {
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            result.add(getPortabilityAPIOWLDataFactory().getOWLSymmetricObjectPropertyAxiom(property));
        }
        return result;
    }

    /**
     * Reads the owl:FunctionalProperty metaclass, the same one the datatype version below uses,
     * and keeps only the object properties among its instances.
     */
    public Set<OWLFunctionalObjectPropertyAxiomAdapter> extractOWLFunctionalObjectPropertyAxioms() throws TargetAPIException {
        Set<OWLFunctionalObjectPropertyAxiomAdapter> result = new HashSet<OWLFunctionalObjectPropertyAxiomAdapter>();
        OWLNamedClass functionalClass = getOWLModel().getSystemFrames().getOwlFunctionalPropertyClass();
        for (Object o : functionalClass.getInstances(true)) {
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            result.add(getPortabilityAPIOWLDataFactory().getOWLFunctionalObjectPropertyAxiom(property));
        }
        return result;
    }

    /**
     * Reads the owl:InverseFunctionalProperty metaclass and emits one axiom per object property
     * instance; other instance types are skipped.
     */
    public Set<OWLInverseFunctionalObjectPropertyAxiomAdapter> extractOWLInverseFunctionalObjectPropertyAxioms() throws TargetAPIException {
        Set<OWLInverseFunctionalObjectPropertyAxiomAdapter> result = new HashSet<OWLInverseFunctionalObjectPropertyAxiomAdapter>();
        OWLNamedClass inverseFunctionalClass = getOWLModel().getSystemFrames().getOwlInverseFunctionalPropertyClass();
        for (Object o: inverseFunctionalClass.getInstances(true)) {
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            result.add(getPortabilityAPIOWLDataFactory().getOWLInverseFunctionalObjectPropertyAxiom(property));
        }
        return result;
    }

    
    /**
     * Shares the functional metaclass with the object-property version. The type check splits its
     * instances, so datatype properties land here and object properties there.
     */
    public Set<OWLFunctionalDataPropertyAxiomAdapter> extractOWLFunctionalDataPropertyAxioms() throws TargetAPIException {
        Set<OWLFunctionalDataPropertyAxiomAdapter> result = new HashSet<OWLFunctionalDataPropertyAxiomAdapter>();
        OWLNamedClass functionalClass = getOWLModel().getSystemFrames().getOwlFunctionalPropertyClass();
        for (Object o : functionalClass.getInstances(true)) {
            if (o instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o;
            OWLDataPropertyAdapter property = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            result.add(getPortabilityAPIOWLDataFactory().getOWLFunctionalDataPropertyAxiom(property));
        }
        return result;
    }


    /**
     * Emits one pairwise axiom per inverseOf statement between object properties. Example: p
     * inverseOf q and q inverseOf p give (p, q) and (q, p), kept as two entries unless the
     * adapters compare equal.
     */
    public Set<OWLInverseObjectPropertiesAxiomAdapter> extractOWLInverseObjectPropertiesAxioms() throws TargetAPIException {
        Set<OWLInverseObjectPropertiesAxiomAdapter> result = new HashSet<OWLInverseObjectPropertiesAxiomAdapter>();
        RDFProperty inverseOf = P3OWLUtil.getOWLInverseOfProperty(getOWLModel());
        Iterator<?> i = getOWLModel().listSubjects(inverseOf);
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty ip = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter ope = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(ip));
            Collection<?> inverseProperties = ip.getPropertyValues(inverseOf);
            for (Iterator<?> it = inverseProperties.iterator(); it.hasNext();) {
                Object o2 = it.next();
                if (o2 instanceof OWLObjectProperty == false) {
                    continue;
                }
                OWLObjectProperty tp = (OWLObjectProperty) o2;
                OWLObjectPropertyAdapter top = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(tp));
                result.add(getPortabilityAPIOWLDataFactory().getOWLInverseObjectPropertiesAxiom(ope, top));
            }
        }
        return result;
    }

    /**
     * Each object property that is a subject of the property P3OWLUtil returns for disjointWith
     * forms one axiom with its object-property values. The subject is always included, even if no
     * value survives the type check.
     */
    public Set<OWLDisjointObjectPropertiesAxiomAdapter> extractOWLDisjointObjectPropertiesAxioms() throws TargetAPIException {
        Set<OWLDisjointObjectPropertiesAxiomAdapter> result = new HashSet<OWLDisjointObjectPropertiesAxiomAdapter>();
        RDFProperty disjointWith = P3OWLUtil.getOWLDisjointWithProperty(getOWLModel());
        Iterator<?> i = getOWLModel().listSubjects(disjointWith);
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof OWLObjectProperty == false) {
                continue;
            }
            OWLObjectProperty subject = (OWLObjectProperty) o;
            OWLObjectPropertyAdapter op = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(subject));
            Set<OWLObjectPropertyAdapter> properties = new HashSet<OWLObjectPropertyAdapter>();
            properties.add(op);
            Iterator<?> it = subject.getPropertyValues(disjointWith).iterator();
            while (it.hasNext()) {
                Object o2 = it.next();
                if (o2 instanceof OWLObjectProperty == false) {
                    continue;
                }
                OWLObjectProperty dp = (OWLObjectProperty) o2;
                OWLObjectPropertyAdapter dop = getPortabilityAPIOWLDataFactory().getOWLObjectProperty(getURI(dp));
                properties.add(dop);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLDisjointObjectPropertiesAxiom(properties));
        }
        return result;
    }

    
    /**
     * The datatype counterpart: the subject and its datatype-property values for the same
     * disjointWith property form one axiom.
     */
    public Set<OWLDisjointDataPropertiesAxiomAdapter> extractOWLDisjointDataPropertiesAxioms() throws TargetAPIException {
        Set<OWLDisjointDataPropertiesAxiomAdapter> result = new HashSet<OWLDisjointDataPropertiesAxiomAdapter>();
        RDFProperty disjointWith = P3OWLUtil.getOWLDisjointWithProperty(getOWLModel());
        Iterator<?> i = getOWLModel().listSubjects(disjointWith);
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof OWLDatatypeProperty == false) {
                continue;
            }
            OWLDatatypeProperty subject = (OWLDatatypeProperty) o;
            OWLDataPropertyAdapter dp = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(subject));
            Set<OWLDataPropertyAdapter> properties = new HashSet<OWLDataPropertyAdapter>();
            properties.add(dp);
            Iterator<?> it = subject.getPropertyValues(disjointWith).iterator();
            while (it.hasNext()) {
                Object o2 = it.next();
                if (o2 instanceof OWLDatatypeProperty == false) {
                    continue;
                }
                OWLDatatypeProperty dp2 = (OWLDatatypeProperty) o2;
                OWLDataPropertyAdapter ddp = getPortabilityAPIOWLDataFactory().getOWLDataProperty(getURI(dp2));
                properties.add(ddp);
            }
            result.add(getPortabilityAPIOWLDataFactory().getOWLDisjointDataPropertiesAxiom(properties));
        }
        return result;
    }
    
    /**
     * Like the other one-line methods that follow, this returns a new empty set, so these axiom
     * kinds never come out of this extractor.
     */
    public Set<OWLDisjointUnionAxiomAdapter> extractOWLDisjointUnionAxioms() throws TargetAPIException {
        return new HashSet<OWLDisjointUnionAxiomAdapter>();
    }

    public Set<OWLIrreflexiveObjectPropertyAxiomAdapter> extractOWLIrreflexiveObjectPropertyAxioms() throws TargetAPIException {
        return new HashSet<OWLIrreflexiveObjectPropertyAxiomAdapter>();
    }

    public Set<OWLAsymmetricObjectPropertyAxiomAdapter> extractOWLAsymmetricObjectPropertyAxioms() throws TargetAPIException {
        return new HashSet<OWLAsymmetricObjectPropertyAxiomAdapter>();
    }
    
    public Set<OWLDatatypeDeclarationAxiomAdapter> extractOWLDatatypeDeclarationAxioms() throws TargetAPIException {
        return new HashSet<OWLDatatypeDeclarationAxiomAdapter>();
    }

    public Set<OWLAnnotationAssertionAxiomAdapter> extractOWLAnnotationAssertionAxioms() throws TargetAPIException {
        return new HashSet<OWLAnnotationAssertionAxiomAdapter>();
    }    
    
    public Set<OWLSubPropertyChainOfAxiomAdapter> extractOWLSubPropertyChainOfAxioms() throws TargetAPIException {
        return new HashSet<OWLSubPropertyChainOfAxiomAdapter>();
    }

    public Set<OWLHasKeyAxiomAdapter> extractOWLHasKeyAxioms() throws TargetAPIException {
        return new HashSet<OWLHasKeyAxiomAdapter>();
    }

    public Set<OWLDatatypeDefinitionAxiomAdapter> extractOWLDatatypeDefinitionAxioms() throws TargetAPIException {
        return new HashSet<OWLDatatypeDefinitionAxiomAdapter>();
    }

    public Set<OWLAnnotationPropertyRangeAxiomAdapter> extractOWLAnnotationPropertyRangeAxioms() throws TargetAPIException {
        return new HashSet<OWLAnnotationPropertyRangeAxiomAdapter>();
    }

    public Set<OWLAnnotationPropertyDomainAxiomAdapter> extractOWLAnnotationPropertyDomainAxioms() throws TargetAPIException {
        return new HashSet<OWLAnnotationPropertyDomainAxiomAdapter>();
    }

    public Set<OWLSubAnnotationPropertyOfAxiomAdapter> extractOWLSubAnnotationPropertyOfAxioms() throws TargetAPIException {
        return new HashSet<OWLSubAnnotationPropertyOfAxiomAdapter>();
    }
 
    public Set<OWLNegativeObjectPropertyAssertionAxiomAdapter> extractOWLNegativeObjectPropertyAssertionAxioms() throws TargetAPIException {
        return new HashSet<OWLNegativeObjectPropertyAssertionAxiomAdapter>();
    }
        
    public Set<OWLNegativeDataPropertyAssertionAxiomAdapter> extractOWLNegativeDataPropertyAssertionAxioms() throws TargetAPIException {
        return new HashSet<OWLNegativeDataPropertyAssertionAxiomAdapter>();
    }
   
    public Set<OWLReflexiveObjectPropertyAxiomAdapter> extractOWLReflexiveObjectPropertyAxioms() throws TargetAPIException {
        return new HashSet<OWLReflexiveObjectPropertyAxiomAdapter>();
    }
    
    /**
     * Creates the rule through the SWRL factory first and then reads it back by the same name, so
     * the returned adapter reflects what the factory stored. On a parse failure nothing is read
     * back.
     */
    public SWRLRuleAdapter createSWRLRule(String ruleName, String ruleText)  throws TargetAPIException {
        try {
            getSWRLFactory().createImp(ruleName, ruleText);
        } catch (SWRLParseException e) {
            throw new TargetAPIException("error parsing SWRL rule " + ruleName + ": " + e.getMessage(), e); // rethrow as OWL/RDF API exception
        }
        return extractSWRLRule(ruleName);
    }

    /**
     * Fetches the imp by name and converts its body atoms, then its head atoms, in list order
     * through the atom extractor. A lookup failure is rethrown as TargetAPIException carrying the
     * rule id.
     */
    public SWRLRuleAdapter extractSWRLRule(String ruleId) throws TargetAPIException {
        List bodyList = new ArrayList();
        List headList = new ArrayList();
        SWRLImp swrlRule;
        try {
            swrlRule = getSWRLFactory().getImp(ruleId);
        } catch (SWRLFactoryException e) {
            throw new TargetAPIException("error getting SWRL rule " + ruleId + ": " + e.getMessage(), e);   // rethrow as OWL/RDF API exception
        }
        // Null and emptiness are checked in sequence so that a rule lacking a body node, or a body
        // with no values, leaves an empty list instead of throwing. A rule with neither body nor
        // head gives an adapter with two empty lists.
        if (swrlRule.getBody() != null && swrlRule.getBody().getValues() != null && !swrlRule.getBody().getValues().isEmpty()) {
            // The values list is cast unchecked to SWRLAtom; an element of another type would fail
            // with ClassCastException inside the loop.
            for (SWRLAtom atom : (List<SWRLAtom>) swrlRule.getBody().getValues()) {            
                bodyList.add(getSWRLAtomExtractor().extract(ruleId, atom));
            }
        }
        if (swrlRule.getHead() != null && swrlRule.getHead().getValues() != null && !swrlRule.getHead().getValues().isEmpty()) {
            for (SWRLAtom atom : (List<SWRLAtom>) swrlRule.getHead().getValues()) {
                headList.add(getSWRLAtomExtractor().extract(ruleId, atom));
            }
        }
        // The adapter is named with the imp's prefixed name as the factory reports it, not the
        // ruleId string the caller passed in.
        return new SWRLRuleAdapterImpl(swrlRule.getPrefixedName(), bodyList, headList);
    }

        // used to exclude system resources like owl:topObjectProperty
    
    private Set<OWLNamedClass> getP3OWLNamedClasses() {
        // Builds a new set on every call from P3OWLUtil's named classes, keeping only those
        // isP3FilteredResource lets through.
        Set<OWLNamedClass> result = new HashSet<OWLNamedClass>();
        for (OWLNamedClass cls : P3OWLUtil.getOWLNamedClasses(getOWLModel())) {
            if (isP3FilteredResource(cls) == false) {
                result.add(cls);
            }
        }
        return result;
    }
    
    /**
     * Same filter over every OWLClass P3OWLUtil reports. Anonymous classes always survive, because
     * the filter returns false for them.
     */
    private Set<OWLClass> getP3OWLClasses() {
        Set<OWLClass> result = new HashSet<OWLClass>();
        for (OWLClass cls : P3OWLUtil.getOWLClasses(getOWLModel())) {
            if (isP3FilteredResource(cls) == false) {
                result.add(cls);
            }
        }
        return result;
    }
    
    
    private P3OWLLiteralExtractor getOWLLiteralExtractor() {
        return literalExtractor;
    }

    private P3OWLClassExpressionExtractor getOWLClassExpressionExtractor() {
        return classExpressionExtractor;
    }

    private boolean isP3SystemResource(RDFResource resource) {
       if (isP3FilteredResource(resource)) {
            return true;
        }
        for (Object type : resource.getRDFTypes()) {
           if (type instanceof RDFResource == false) {
                continue;
            }
            if (isP3FilteredResource((RDFResource) type)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Anonymous resources are never filtered. A named resource is filtered if the SWRL factory
     * reports it as a SWRL resource, if it is a system resource, or if its namespace equals the
     * OWL namespace or the Protege namespace. Example: owl:Thing is filtered by its namespace,
     * while a class in the ontology's own namespace passes.
     */
    private boolean isP3FilteredResource(RDFResource resource) {
        if (resource.isAnonymous()) {
            return false;
        }
        // The null checks on getNamespace let a resource with no namespace fall through to false
        // instead of throwing from equals.
        return (SWRLFactory.isSWRLResource(resource) || resource.isSystem())
        || (resource.getNamespace() != null && resource.getNamespace().equals("http://www.w3.org/2002/07/owl#"))
        || (resource.getNamespace() != null && resource.getNamespace().equals(ProtegeNames.PROTEGE_OWL_NAMESPACE))
        ;
    }
    
    private P3SWRLAtomExtractor getSWRLAtomExtractor() {
        return atomExtractor;
    }

 }
