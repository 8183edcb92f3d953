/*
 * Presents a Protege 3 OWLModel as a TargetAPIOWLOntology. Questions about what kind of entity a
 * URI names go to P3OWLUtil. SWRL rules are written into the model through a SWRLFactory and then
 * read back through the axiom extractor. URIs are rendered as prefixed names using the model's
 * namespace table. The constructor builds the data factory, extractor and converter over the same
 * model and registers two listeners whose callbacks raise one shared changed flag, which callers
 * poll with hasOntologyChanged and clear with resetOntologyChanged.
 */
package org.protege.owl.portability.p3;

import edu.stanford.smi.protege.event.FrameEvent;
import edu.stanford.smi.protegex.owl.model.NamespaceUtil;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSClass;
import edu.stanford.smi.protegex.owl.model.event.ModelAdapter;
import edu.stanford.smi.protegex.owl.model.event.PropertyValueAdapter;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.parser.SWRLParseException;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtilException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Set;

import org.protege.owl.portability.axioms.OWLDataPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.OWLObjectPropertyAssertionAxiomAdapter;
import org.protege.owl.portability.axioms.SWRLRuleAdapter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.TargetAPIOWLOntology;
import org.protege.owl.portability.model.impl.DefaultPortabilityAPIOWLDataFactory;
import org.protege.owl.portability.model.impl.OWLClassAdapterImpl;
import org.protege.owl.portability.p3.converters.P3OWLAxiomConverter;
import org.protege.owl.portability.p3.extractors.P3OWLAxiomExtractor;

public class P3OWLOntology implements TargetAPIOWLOntology {
    private final P3OWLAxiomExtractor axiomExtractor;
    private final P3OWLAxiomConverter axiomConverter;
    private final PortabilityAPIOWLDataFactory portabilityAPIOWLDataFactory;
    private final OWLModel owlModel;
    private final SWRLFactory swrlFactory;
    /**
     * Dirty flag shared with both inner listeners; any of their callbacks sets it, and only
     * resetOntologyChanged clears it.
     */
    private boolean ontologyChanged;
    
    public P3OWLOntology(OWLModel owlModel) {
        this.owlModel = owlModel;
        this.swrlFactory = new SWRLFactory(owlModel);
        // The data factory is handed this ontology and must exist before the next line, because
        // the extractor is built with it.
        this.portabilityAPIOWLDataFactory = new DefaultPortabilityAPIOWLDataFactory(this);
        this.axiomExtractor = new P3OWLAxiomExtractor(owlModel, this.portabilityAPIOWLDataFactory);
        this.axiomConverter = new P3OWLAxiomConverter(owlModel);
        ontologyChanged = false;
        // Both listeners are inner classes bound to this instance, so events from the model mark
        // this object as changed for as long as it stays registered.
        owlModel.addModelListener(new P3OntologyChangeListener());
        owlModel.addPropertyValueListener(new P3PropertyValueListener());
    }
    
    /**
     * Clears the flag so a later hasOntologyChanged reports only edits made after this call.
     */
    public void resetOntologyChanged() 
    {
        this.ontologyChanged = false;
    }
    
    public boolean hasOntologyChanged()
    {
        return this.ontologyChanged;
    }
    
    private void setOntologyChanged()
    {
        this.ontologyChanged = true;
    }
    
    public boolean isOWLClass(URI uri)
    {
        return P3OWLUtil.isOWLNamedClass(getOWLModel(), uri);
    }
    
    public boolean isOWLObjectProperty(URI uri)
    {
        return P3OWLUtil.isOWLObjectProperty(getOWLModel(), uri);
    }
    
    public boolean isOWLDataProperty(URI uri)
    {
        return P3OWLUtil.isOWLDataProperty(getOWLModel(), uri);
    }
    
    public boolean isOWLDatatype(URI uri)
    {
        return P3OWLUtil.isOWLDatatype(getOWLModel(), uri);
    }

    public boolean isOWLNamedIndividual(URI uri)
    {
        return P3OWLUtil.isOWLIndividual(getOWLModel(), uri);
    }

    public boolean isSWRLBuiltIn(URI uri)
    {
        // Unlike the other type checks, P3OWLUtil takes the built-in's URI here as a string.
        return P3OWLUtil.isSWRLBuiltIn(getOWLModel(), uri.toString());
    }

    /**
     * The rule is first created in the model, and a SWRLParseException becomes a
     * TargetAPIException carrying the rule name. Only after that is it extracted again by name, so
     * the returned adapter reflects what the model stored.
     */
    public SWRLRuleAdapter createSWRLRule(String ruleName, String ruleText) throws TargetAPIException
    {
        try {
            getSWRLFactory().createImp(ruleName, ruleText);
        } catch (SWRLParseException e) {
            throw new TargetAPIException("error parsing SWRL rule " + ruleName + ": " + e.getMessage(), e);
        }
        // Reads the rule back under the same ruleName passed to createImp, so that name is the key
        // linking the two steps.
        return getOWLAxiomExtractor().extractSWRLRule(ruleName);
    }
    
    /**
     * Pairs the next anonymous resource URI handed out by P3OWLUtil with its prefixed form; a
     * P3OWLUtilException is rethrown as a TargetAPIException with the cause kept.
     */
    public OWLClassAdapter getOWLClass() throws TargetAPIException
    {
        try {
            URI uri = P3OWLUtil.getNextAnonymousResourceURI(getOWLModel());
            return new OWLClassAdapterImpl(uri, uri2PrefixedName(uri));
        } catch (P3OWLUtilException e) {
            throw new TargetAPIException("error creating class: " + e.getMessage(), e);
        }
    }
    
    public boolean isOWLIndividualOfType(URI classURI, URI individualURI)
    {
        return P3OWLUtil.isOWLIndividualOfType(getOWLModel(), classURI, individualURI);
    }
    
    /**
     * Returns null when P3OWLUtil produces no name or when the name fails URI syntax. The
     * TargetAPIException from createURI is swallowed, so callers must test for null.
     */
    public URI generateOWLEntityURI(String baseName)
    {
        String resourceName = P3OWLUtil.createNewResourceName(getOWLModel(), baseName);
        URI uri = null;
        if (resourceName != null) {
            try {
                uri = createURI(resourceName);
            } catch (TargetAPIException e) {
                // do nothing
            }
        }
        return uri;
    }
    
    /**
     * There are three cases. With no prefix known, the whole URI string is returned. A zero-length
     * prefix gives the local name alone. Otherwise the result is prefix, colon and local name, so
     * a prefix "ex" and a local name "Person" give "ex:Person".
     */
    public String uri2PrefixedName(URI uri)
    {
        String result = NamespaceUtil.getPrefixForResourceName(getOWLModel(), uri.toString());
        if (result == null) {
            result = uri.toString();
        } else if (result.length() == 0) {
            result = NamespaceUtil.getLocalName(uri.toString());
        } else {
            result = result + ":" + NamespaceUtil.getLocalName(uri.toString());
        }
        return result;
    }
    
    public Set<OWLObjectPropertyAssertionAxiomAdapter> getOWLObjectPropertyAssertionAxioms(URI subjectURI, URI objectPropertyURI) throws TargetAPIException {
        return getOWLAxiomExtractor().extractOWLObjectPropertyAssertionAxioms(subjectURI, objectPropertyURI);
    }
    
    /**
     * Same extraction as the two-argument form but with no property filter, covering every object
     * property of the subject.
     */
    public Set<OWLObjectPropertyAssertionAxiomAdapter> getOWLObjectPropertyAssertionAxioms(URI subjectURI) throws TargetAPIException {
        return getOWLAxiomExtractor().extractOWLObjectPropertyAssertionAxioms(subjectURI);
    }
       
    public Set<OWLDataPropertyAssertionAxiomAdapter> getOWLDataPropertyAssertionAxioms(URI subjectURI, URI dataPropertyURI) throws TargetAPIException
    {
        return getOWLAxiomExtractor().extractOWLDataPropertyAssertionAxioms(subjectURI, dataPropertyURI);
    }
    
    public OWLModel getOWLModel()
    {
        return this.owlModel;
    }

    @Override
    public P3OWLAxiomExtractor getOWLAxiomExtractor()
    {
        return this.axiomExtractor;
    }

    @Override
    public P3OWLAxiomConverter getOWLAxiomConverter()
    {
        return this.axiomConverter;
    }
    
    /**
     * Maps a URISyntaxException to a TargetAPIException that names the offending string; the
     * original exception is not attached as cause.
     */
    private URI createURI(String uriString) throws TargetAPIException
    {
        URI result;
        try {
            result = new URI(uriString);  
        } catch (URISyntaxException e) {
            throw new TargetAPIException("error creating URI from name " + uriString);
        }
        return result;
    }
    
    private SWRLFactory getSWRLFactory()
    {
        return this.swrlFactory;
    }
    
    /**
     * Creation or deletion of classes, individuals and properties, and any resource replacement,
     * mark the ontology changed; other ModelAdapter callbacks keep their inherited behaviour.
     */
    private class P3OntologyChangeListener extends ModelAdapter {
        public void classCreated(RDFSClass cls)              { setOntologyChanged(); }
        public void classDeleted(RDFSClass cls)              { setOntologyChanged(); }
        public void individualCreated(RDFResource resource)  { setOntologyChanged(); }
        public void individualDeleted(RDFResource resource)  { setOntologyChanged(); }
        public void propertyCreated(RDFProperty property)    { setOntologyChanged(); }
        public void propertyDeleted(RDFProperty property)    { setOntologyChanged(); }
        public void resourceReplaced(RDFResource oldResource, RDFResource newResource, String oldName) { setOntologyChanged(); }
    }
    
    /**
     * Both propertyValueChanged overloads, with and without the FrameEvent, mark the ontology
     * changed, so value edits are caught whichever variant the model fires.
     */
    private class P3PropertyValueListener extends PropertyValueAdapter {
        public void propertyValueChanged(RDFResource resource, RDFProperty property, Collection values, FrameEvent event) {
            setOntologyChanged();
        }
        
        public void propertyValueChanged(RDFResource resource, RDFProperty property, Collection values) {
            setOntologyChanged();
        }
    }
}
