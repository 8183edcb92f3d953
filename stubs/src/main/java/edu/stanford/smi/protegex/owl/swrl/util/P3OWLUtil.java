// Stand-in for the host's OWL model: look-ups and creations by URI that the P3 bridge calls.
package edu.stanford.smi.protegex.owl.swrl.util;

import edu.stanford.smi.protegex.owl.model.*;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

import java.net.URI;
import java.util.Collection;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.OWL2;
import org.apache.jena.vocabulary.RDFS;

public final class P3OWLUtil {
    private static int anonymousCount;

    private P3OWLUtil() {
    }

    private static StandInOWLModel m(OWLModel owlModel) {
        return (StandInOWLModel) owlModel;
    }

    private static RDFObject wrap(OWLModel owlModel, String uri) {
        StandInOWLModel m = m(owlModel);
        return m.wrap(m.getJenaModel().createResource(uri));
    }

    private static <T> T get(OWLModel owlModel, URI uri, Class<T> type) {
        RDFObject o = wrap(owlModel, uri.toString());
        return type.isInstance(o) ? type.cast(o) : null;
    }

    public static boolean isOWLNamedClass(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLNamedClass.class) != null;
    }

    public static boolean isOWLObjectProperty(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLObjectProperty.class) != null;
    }

    public static boolean isOWLDataProperty(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLDatatypeProperty.class) != null;
    }

    public static boolean isOWLDatatype(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, RDFSDatatype.class) != null;
    }

    public static boolean isOWLIndividual(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLIndividual.class) != null;
    }

    /** A declared swrl:Builtin, or any name in the swrlb: or swrlx: namespace. */
    public static boolean isSWRLBuiltIn(OWLModel owlModel, String uri) {
        return wrap(owlModel, uri) instanceof edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltin
            || uri.startsWith(StandInOWLModel.SWRLB) || uri.startsWith(StandInOWLModel.SWRLX);
    }

    /** True when the individual is of the class or of one of its subclasses. */
    public static boolean isOWLIndividualOfType(OWLModel owlModel, URI classURI, URI individualURI) {
        OWLNamedClass cls = get(owlModel, classURI, OWLNamedClass.class);
        RDFObject individual = wrap(owlModel, individualURI.toString());
        return cls != null && cls.getInstances(true).contains(individual);
    }

    /** A URI in the default namespace that names nothing yet. */
    public static URI getNextAnonymousResourceURI(OWLModel owlModel) throws P3OWLUtilException {
        StandInOWLModel m = m(owlModel);
        String uri;
        do {
            uri = m.getDefaultNamespace() + "anonymous_" + (++anonymousCount);
        } while (m.exists(uri));
        try {
            return new URI(uri);
        } catch (java.net.URISyntaxException e) {
            throw new P3OWLUtilException("Bad anonymous resource URI " + uri);
        }
    }

    /** The full URI of a new resource named after the base name (with a number when it is taken). */
    public static String createNewResourceName(OWLModel owlModel, String baseName) {
        StandInOWLModel m = m(owlModel);
        String uri = m.getDefaultNamespace() + baseName;
        for (int i = 1; m.exists(uri); i++) {
            uri = m.getDefaultNamespace() + baseName + i;
        }
        return uri;
    }

    private static <T> T create(OWLModel owlModel, URI uri, Resource type, Class<T> kind) throws P3OWLUtilException {
        RDFObject existing = wrap(owlModel, uri.toString());
        if (kind.isInstance(existing)) {
            return kind.cast(existing);
        }
        if (m(owlModel).exists(uri.toString()) && !(existing instanceof OWLIndividual && kind == OWLIndividual.class)) {
            throw new P3OWLUtilException(uri + " already names a resource of another kind");
        }
        Object created = m(owlModel).declare(uri.toString(), type);
        if (!kind.isInstance(created)) {
            throw new P3OWLUtilException("Could not create " + uri);
        }
        return kind.cast(created);
    }

    public static OWLNamedClass createOWLNamedClass(OWLModel owlModel, URI uri) throws P3OWLUtilException {
        return create(owlModel, uri, OWL2.Class, OWLNamedClass.class);
    }

    public static OWLIndividual createOWLIndividual(OWLModel owlModel, URI uri) throws P3OWLUtilException {
        return create(owlModel, uri, OWL2.Thing, OWLIndividual.class);
    }

    public static OWLObjectProperty createOWLObjectProperty(OWLModel owlModel, URI uri) throws P3OWLUtilException {
        return create(owlModel, uri, OWL2.ObjectProperty, OWLObjectProperty.class);
    }

    public static OWLDatatypeProperty createOWLDatatypeProperty(OWLModel owlModel, URI uri) throws P3OWLUtilException {
        return create(owlModel, uri, OWL2.DatatypeProperty, OWLDatatypeProperty.class);
    }

    public static RDFProperty createOWLAnnotationProperty(OWLModel owlModel, URI uri) throws P3OWLUtilException {
        return create(owlModel, uri, OWL2.AnnotationProperty, RDFProperty.class);
    }

    public static OWLObjectProperty getOWLObjectProperty(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLObjectProperty.class);
    }

    public static OWLDatatypeProperty getOWLDatatypeProperty(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLDatatypeProperty.class);
    }

    public static OWLIndividual getOWLIndividual(OWLModel owlModel, URI uri) {
        return get(owlModel, uri, OWLIndividual.class);
    }

    private static <T> T fromName(OWLModel owlModel, String name, Class<T> type) throws P3OWLUtilException {
        String uri = m(owlModel).expand(name);
        RDFObject o = uri == null ? null : wrap(owlModel, uri);
        if (!type.isInstance(o)) {
            throw new P3OWLUtilException("No " + type.getSimpleName() + " named " + name);
        }
        return type.cast(o);
    }

    public static OWLObjectProperty getOWLObjectPropertyFromName(OWLModel owlModel, String name) throws P3OWLUtilException {
        return fromName(owlModel, name, OWLObjectProperty.class);
    }

    public static OWLDatatypeProperty getOWLDataPropertyFromName(OWLModel owlModel, String name) throws P3OWLUtilException {
        return fromName(owlModel, name, OWLDatatypeProperty.class);
    }

    private static <T> Collection<T> all(OWLModel owlModel, Class<T> type) {
        return m(owlModel).all(type);
    }

    public static Collection<OWLAllDifferent> getOWLAllDifferents(OWLModel owlModel) {
        return all(owlModel, OWLAllDifferent.class);
    }

    /** The properties declared owl:AnnotationProperty. */
    public static Collection<RDFProperty> getOWLAnnotationProperties(OWLModel owlModel) {
        StandInOWLModel m = m(owlModel);
        Model g = m.getJenaModel();
        Collection<RDFProperty> result = new java.util.ArrayList<>();
        for (Resource r : g.listSubjectsWithProperty(org.apache.jena.vocabulary.RDF.type, OWL2.AnnotationProperty).toList()) {
            if (r.isURIResource()) {
                result.add(m.property(r.getURI()));
            }
        }
        return result;
    }

    public static Collection<OWLClass> getOWLClasses(OWLModel owlModel) {
        return all(owlModel, OWLClass.class);
    }

    public static Collection<OWLNamedClass> getOWLNamedClasses(OWLModel owlModel) {
        return all(owlModel, OWLNamedClass.class);
    }

    public static Collection<OWLIndividual> getOWLIndividuals(OWLModel owlModel) {
        return all(owlModel, OWLIndividual.class);
    }

    public static Collection<OWLObjectProperty> getOWLObjectProperties(OWLModel owlModel) {
        return all(owlModel, OWLObjectProperty.class);
    }

    public static Collection<OWLDatatypeProperty> getOWLDatatypeProperties(OWLModel owlModel) {
        return all(owlModel, OWLDatatypeProperty.class);
    }

    private static RDFProperty property(OWLModel owlModel, String uri) {
        return m(owlModel).property(uri);
    }

    public static RDFProperty getOWLSameAsProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.sameAs.getURI());
    }

    public static RDFProperty getOWLDifferentFromProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.differentFrom.getURI());
    }

    public static RDFProperty getOWLEquivalentClassProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.equivalentClass.getURI());
    }

    public static RDFProperty getOWLEquivalentPropertyProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.equivalentProperty.getURI());
    }

    public static RDFProperty getOWLDisjointClassProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.disjointWith.getURI());
    }

    public static RDFProperty getOWLDisjointWithProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.disjointWith.getURI());
    }

    public static RDFProperty getOWLInverseOfProperty(OWLModel owlModel) {
        return property(owlModel, OWL2.inverseOf.getURI());
    }

    public static RDFProperty getRDFSSubClassOfProperty(OWLModel owlModel) {
        return property(owlModel, RDFS.subClassOf.getURI());
    }

    public static RDFProperty getRDFSSubPropertyOfProperty(OWLModel owlModel) {
        return property(owlModel, RDFS.subPropertyOf.getURI());
    }

    public static RDFProperty getRDFSDomainProperty(OWLModel owlModel) {
        return property(owlModel, RDFS.domain.getURI());
    }

    public static RDFProperty getRDFSRangeProperty(OWLModel owlModel) {
        return property(owlModel, RDFS.range.getURI());
    }
}
