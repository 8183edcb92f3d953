/*
 * Supplies the common setup for extractors that read a Protege 3 OWL model. The constructor builds
 * the model, a SWRLFactory and several portability-side factories once, and subclasses reach them
 * through the protected getters. The helper methods turn model resource names into java.net.URI
 * values or prefixed names. URI helpers wrap URISyntaxException in TargetAPIException, so callers
 * deal with a single checked exception type.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.model.NamespaceUtil;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;

import java.net.URI;
import java.net.URISyntaxException;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralFactory;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.swrl.arguments.SWRLAtomArgumentFactory;
import org.protege.owl.portability.swrl.arguments.SWRLBuiltInArgumentFactory;

public abstract class P3ExtractorBase {
    private final OWLModel                      owlModel;
    private final SWRLFactory                   swrlFactory;
    private final OWLLiteralFactory             literalFactory;
    private final SWRLAtomArgumentFactory       swrlAtomArgumentFactory;
    private final SWRLBuiltInArgumentFactory    swrlBuiltInArgumentFactory;
    private final PortabilityAPIOWLDataFactory  portabilityAPIOWLDataFactory;
    
    /**
     * Only the portability data factory comes from the caller; the SWRLFactory is bound to the
     * same owlModel, and the other three factories come from static create() calls, so every
     * extractor built on this base uses the same model.
     */
    public P3ExtractorBase(OWLModel owlModel, PortabilityAPIOWLDataFactory factory) {
        this.owlModel = owlModel;
        this.literalFactory = OWLLiteralFactory.create();
        this.swrlFactory = new SWRLFactory(owlModel);
        this.swrlAtomArgumentFactory = SWRLAtomArgumentFactory.create();
        this.swrlBuiltInArgumentFactory = SWRLBuiltInArgumentFactory.create();
        this.portabilityAPIOWLDataFactory = factory;
    }
    
    public OWLModel getOWLModel() {
        return owlModel;
    }
    
    /**
     * Looks up the namespace prefix registered in the model for the URI. With no prefix, the full
     * URI string comes back. With an empty prefix, which is the default namespace, only the local
     * name comes back. Otherwise the result joins them with a colon: prefix "ex" and local name
     * "Person" give "ex:Person".
     */
    public String uri2PrefixedName(URI uri) {
        String prefix = NamespaceUtil.getPrefixForResourceName(getOWLModel(), uri.toString());
        if (prefix == null) {
            return uri.toString();
        }
        else if (prefix.length() == 0) {
            return NamespaceUtil.getLocalName(uri.toString());
        }
        else {
            return prefix + ":" + NamespaceUtil.getLocalName(uri.toString());
        }
    }
    
    /**
     * The null check runs before resource.getURI(), so a missing resource gives a
     * TargetAPIException instead of a NullPointerException; a malformed name is reported with the
     * parse message and keeps the URISyntaxException as its cause.
     */
    protected URI getURI(RDFResource resource) throws TargetAPIException {
        if (resource == null) {
            throw new TargetAPIException("internal error: null resource passed to getURI");
        }
        try {
            return new URI(resource.getURI());
        }
        catch(URISyntaxException use) {
            throw new TargetAPIException("error converting URI " + resource.getURI() + ": " + use.getMessage(), use);
        }
    }
    
    /**
     * Parses a raw name string rather than a model resource; a string that is not valid URI syntax
     * raises TargetAPIException with that string in the message.
     */
    protected URI createURI(String uriString) throws TargetAPIException {
        try {
            return new URI(uriString);
        }
        catch(URISyntaxException use) {
            throw new TargetAPIException("error creating URI from name " + uriString);
        }        
    }
    
    protected OWLLiteralFactory getOWLLiteralFactory() {
        return literalFactory;
    }
    
    protected SWRLFactory getSWRLFactory() {
        return swrlFactory;
    }
    
    protected SWRLAtomArgumentFactory getSWRLAtomArgumentFactory() {
        return swrlAtomArgumentFactory;
    }
    
    protected SWRLBuiltInArgumentFactory getSWRLBuiltInArgumentFactory() {
        return swrlBuiltInArgumentFactory;
    }
    
    protected PortabilityAPIOWLDataFactory getPortabilityAPIOWLDataFactory() {
        return portabilityAPIOWLDataFactory;
    }
}
