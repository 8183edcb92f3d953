// Stand-in for the host's OWL model: an OWLModel over a Jena Model. Its triples are the model's
// state; resources are wrapped on the fly in small classes chosen by their rdf:type.
package edu.stanford.smi.protegex.owl.model.impl;

import edu.stanford.smi.protege.event.FrameEvent;
import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protegex.owl.model.*;
import edu.stanford.smi.protegex.owl.model.event.ModelListener;
import edu.stanford.smi.protegex.owl.model.event.PropertyValueListener;
import edu.stanford.smi.protegex.owl.model.triplestore.TripleStore;
import edu.stanford.smi.protegex.owl.model.triplestore.TripleStoreModel;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.util.*;

import org.apache.jena.datatypes.TypeMapper;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.*;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.RDFLanguages;
import org.apache.jena.riot.RDFParser;
import org.apache.jena.riot.system.StreamRDF;
import org.apache.jena.riot.system.StreamRDFLib;
import org.apache.jena.riot.system.StreamRDFWrapper;
import org.apache.jena.vocabulary.OWL2;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;
import org.apache.jena.vocabulary.XSD;

public class StandInOWLModel implements OWLModel {
    public static final String SWRL = "http://www.w3.org/2003/11/swrl#";
    public static final String SWRLB = "http://www.w3.org/2003/11/swrlb#";
    public static final String SWRLX = "http://swrl.stanford.edu/ontologies/built-ins/3.3/swrlx.owl#";
    public static final String SWRLA_ONTOLOGY = "http://swrl.stanford.edu/ontologies/3.3/swrla.owl";
    public static final String SWRLA = SWRLA_ONTOLOGY + "#";
    /** Namespaces of the vocabularies: their resources are system resources, not the user's. */
    static final List<String> SYSTEM_NAMESPACES = List.of(RDF.getURI(), RDFS.getURI(), OWL2.getURI(), XSD.getURI(),
            SWRL, SWRLB, SWRLX, SWRLA, ProtegeNames.PROTEGE_OWL_NAMESPACE,
            "http://sqwrl.stanford.edu/ontologies/built-ins/3.4/sqwrl.owl#");

    final Model graph;
    private final String defaultNamespace;
    private final Resource ontology;
    private final Project project;
    /** swrl:Imp nodes in load order, then creation order. */
    final List<Node> ruleOrder = new ArrayList<>();
    private final Map<String, Model> imports = new LinkedHashMap<>();
    private final List<ModelListener> modelListeners = new ArrayList<>();
    private final List<PropertyValueListener> valueListeners = new ArrayList<>();

    private StandInOWLModel(Model graph, String projectName, String defaultNamespace, Resource ontology) {
        this.graph = graph;
        this.defaultNamespace = defaultNamespace;
        this.ontology = ontology;
        this.project = new Project(projectName, this);
        for (String[] p : new String[][] {{"rdf", RDF.getURI()}, {"rdfs", RDFS.getURI()}, {"owl", OWL2.getURI()},
                {"xsd", XSD.getURI()}, {"swrl", SWRL}, {"swrlb", SWRLB}, {"swrlx", SWRLX}}) {
            if (graph.getNsPrefixURI(p[0]) == null && graph.getNsURIPrefix(p[1]) == null) {
                graph.setNsPrefix(p[0], p[1]);
            }
        }
    }

    /** An empty model whose default namespace is http://example.org/ontology#. */
    public static StandInOWLModel create() {
        Model g = ModelFactory.createDefaultModel();
        Resource ont = g.createResource("http://example.org/ontology").addProperty(RDF.type, OWL2.Ontology);
        return new StandInOWLModel(g, "Untitled", "http://example.org/ontology#", ont);
    }

    /** Reads an ontology file (RDF/XML, or Turtle by its extension) into a new model. */
    public static StandInOWLModel read(String path) throws OntologyLoadException {
        Model g = ModelFactory.createDefaultModel();
        List<Node> rules = new ArrayList<>();
        Node imp = g.createResource(SWRL + "Imp").asNode();
        StreamRDF sink = new StreamRDFWrapper(StreamRDFLib.graph(g.getGraph())) {
            @Override
            public void triple(Triple t) {
                if (t.getPredicate().equals(RDF.type.asNode()) && t.getObject().equals(imp)
                        && !rules.contains(t.getSubject())) {
                    rules.add(t.getSubject());
                }
                super.triple(t);
            }

            @Override
            public void prefix(String prefix, String iri) {
                g.setNsPrefix(prefix, iri);
            }
        };
        try {
            RDFParser.source(path).lang(RDFLanguages.filenameToLang(path, Lang.RDFXML)).parse(sink);
        } catch (RuntimeException e) {
            throw new OntologyLoadException("Could not read " + path + ": " + e.getMessage(), e);
        }
        List<Resource> onts = g.listSubjectsWithProperty(RDF.type, OWL2.Ontology).toList();
        Resource ont = onts.isEmpty() ? null : onts.get(0);
        String ns = g.getNsPrefixURI("");
        if (ns == null) {
            ns = ont != null && ont.isURIResource() ? ont.getURI() + "#" : "http://example.org/ontology#";
        }
        if (ont == null) {
            ont = g.createResource(ns.substring(0, ns.length() - 1)).addProperty(RDF.type, OWL2.Ontology);
        }
        StandInOWLModel m = new StandInOWLModel(g, Paths.get(path).getFileName().toString(), ns, ont);
        m.ruleOrder.addAll(rules);
        for (RDFNode i : g.listObjectsOfProperty(ont, OWL2.imports).toList()) {
            if (i.isURIResource()) {
                m.loadImport(i.asResource().getURI());
            }
        }
        return m;
    }

    @Override
    public Project getProject() {
        return project;
    }

    public String getDefaultNamespace() {
        return defaultNamespace;
    }

    // ---------------------------------------------------------------- names

    /** "" for the default namespace, the prefix of a known namespace, else null. */
    public String getPrefixForResourceName(String name) {
        if (!isFullURI(name)) {
            int c = name.indexOf(':');
            return c < 0 ? "" : name.substring(0, c);
        }
        String ns = name.substring(0, name.length() - NamespaceUtil.getLocalName(name).length());
        if (ns.equals(defaultNamespace)) {
            return "";
        }
        return graph.getNsURIPrefix(ns);
    }

    private static boolean isFullURI(String name) {
        return name.contains("://") || name.startsWith("urn:");
    }

    /** Prefixed name (bare local name in the default namespace), else the full URI. */
    String shortName(String uri) {
        String prefix = getPrefixForResourceName(uri);
        if (prefix == null) {
            return uri;
        }
        String local = NamespaceUtil.getLocalName(uri);
        return prefix.isEmpty() ? local : prefix + ":" + local;
    }

    /** The full URI of a full URI, prefixed name or default-namespace local name; null for an unknown prefix. */
    public String expand(String name) {
        if (isFullURI(name)) {
            return name;
        }
        int c = name.indexOf(':');
        if (c < 0) {
            return defaultNamespace + name;
        }
        String ns = graph.getNsPrefixURI(name.substring(0, c));
        return ns == null ? null : ns + name.substring(c + 1);
    }

    /** True when the model has any triple about the resource. */
    public boolean exists(String uri) {
        Resource r = graph.createResource(uri);
        return graph.contains(r, null) || graph.contains(null, null, r) || graph.contains(null, graph.createProperty(uri));
    }

    @Override
    public NamespaceManager getNamespaceManager() {
        return (URI namespace, String prefix) -> graph.setNsPrefix(prefix, namespace.toString());
    }

    // ---------------------------------------------------------------- wrapping

    boolean hasType(Resource r, Resource type) {
        return graph.contains(r, RDF.type, type);
    }

    private boolean hasType(Resource r, String... types) {
        for (String t : types) {
            if (hasType(r, graph.createResource(t))) {
                return true;
            }
        }
        return false;
    }

    /** The wrapper of a node: a literal gives an RDFSLiteral, a resource the class its rdf:type asks for. */
    public RDFObject wrap(RDFNode node) {
        if (node == null) {
            return null;
        }
        if (node.isLiteral()) {
            return new LiteralImpl(this, node.asLiteral());
        }
        Resource r = node.asResource().inModel(graph);
        String o = OWL2.getURI();
        if (r.equals(RDF.nil) || r.hasProperty(RDF.first)) {
            return hasType(r, SWRL + "AtomList") ? new Resources.AtomListImpl(this, r) : new Resources.ListImpl(this, r);
        }
        if (hasType(r, SWRL + "Imp")) {
            return new Resources.ImpImpl(this, r);
        }
        if (hasType(r, SWRL + "ClassAtom")) {
            return new Resources.ClassAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "IndividualPropertyAtom")) {
            return new Resources.IndividualPropertyAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "DatavaluedPropertyAtom")) {
            return new Resources.DatavaluedPropertyAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "SameIndividualAtom")) {
            return new Resources.SameIndividualAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "DifferentIndividualsAtom")) {
            return new Resources.DifferentIndividualsAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "BuiltinAtom")) {
            return new Resources.BuiltinAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "DataRangeAtom")) {
            return new Resources.DataRangeAtomImpl(this, r);
        }
        if (hasType(r, SWRL + "Variable")) {
            return new Resources.VariableImpl(this, r);
        }
        if (hasType(r, SWRL + "Builtin")) {
            return new Resources.BuiltinImpl(this, r);
        }
        if (hasType(r, OWL2.Restriction)) {
            if (r.hasProperty(OWL2.someValuesFrom)) {
                return new Resources.SomeValuesFromImpl(this, r);
            }
            if (r.hasProperty(OWL2.allValuesFrom)) {
                return new Resources.AllValuesFromImpl(this, r);
            }
            if (r.hasProperty(OWL2.hasValue)) {
                return new Resources.HasValueImpl(this, r);
            }
            if (r.hasProperty(OWL2.minCardinality) || r.hasProperty(OWL2.minQualifiedCardinality)) {
                return new Resources.MinCardinalityImpl(this, r);
            }
            if (r.hasProperty(OWL2.maxCardinality) || r.hasProperty(OWL2.maxQualifiedCardinality)) {
                return new Resources.MaxCardinalityImpl(this, r);
            }
            return new Resources.CardinalityImpl(this, r);
        }
        if (hasType(r, OWL2.AllDifferent)) {
            return new Resources.AllDifferentImpl(this, r);
        }
        if (hasType(r, o + "Class", RDFS.getURI() + "Class") || r.equals(OWL2.Thing) || r.equals(OWL2.Nothing)) {
            if (r.hasProperty(OWL2.unionOf)) {
                return new Resources.UnionClassImpl(this, r);
            }
            if (r.hasProperty(OWL2.intersectionOf)) {
                return new Resources.IntersectionClassImpl(this, r);
            }
            if (r.hasProperty(OWL2.complementOf)) {
                return new Resources.ComplementClassImpl(this, r);
            }
            if (r.hasProperty(OWL2.oneOf)) {
                return new Resources.EnumeratedClassImpl(this, r);
            }
            return r.isAnon() ? new Resources.AnonymousClassImpl(this, r) : new Resources.NamedClassImpl(this, r);
        }
        if (hasType(r, o + "ObjectProperty", o + "TransitiveProperty", o + "SymmetricProperty", o + "InverseFunctionalProperty")) {
            return new Resources.ObjectPropertyImpl(this, r);
        }
        if (hasType(r, o + "DatatypeProperty")) {
            return new Resources.DatatypePropertyImpl(this, r);
        }
        if (hasType(r, RDF.getURI() + "Property", o + "AnnotationProperty", o + "FunctionalProperty")) {
            return new Resources.PropertyImpl(this, r);
        }
        if (hasType(r, RDFS.getURI() + "Datatype", o + "DataRange")) {
            return r.hasProperty(OWL2.oneOf) ? new Resources.DataRangeImpl(this, r) : new Resources.DatatypeImpl(this, r);
        }
        if (r.isURIResource() && (r.getURI().startsWith(XSD.getURI()) || r.equals(RDFS.Literal))) {
            return new Resources.DatatypeImpl(this, r);
        }
        for (RDFNode t : graph.listObjectsOfProperty(r, RDF.type).toList()) {
            if (t.isAnon() || t.equals(OWL2.Thing) || t.equals(OWL2.NamedIndividual)
                    || !isSystem(t.asResource().getURI())) {
                return new Resources.IndividualImpl(this, r);
            }
        }
        return new Resources.ResourceImpl(this, r);
    }

    RDFResource resource(RDFNode node) {
        RDFObject o = wrap(node);
        return o instanceof RDFResource ? (RDFResource) o : null;
    }

    /** A class wrapper even for a node that carries no class type (a vocabulary class, say). */
    RDFSClass rdfsClass(RDFNode node) {
        RDFObject o = wrap(node);
        return o instanceof RDFSClass || o == null ? (RDFSClass) o : new Resources.NamedClassImpl(this, node.asResource());
    }

    /** A property wrapper even for a node that carries no property type (rdfs:subClassOf, say). */
    public RDFProperty property(String uri) {
        Resource r = graph.createResource(uri);
        RDFObject o = wrap(r);
        return o instanceof RDFProperty ? (RDFProperty) o : new Resources.PropertyImpl(this, r);
    }

    static boolean isSystem(String uri) {
        if (uri == null) {
            return false;
        }
        for (String ns : SYSTEM_NAMESPACES) {
            if (uri.startsWith(ns)) {
                return true;
            }
        }
        return false;
    }

    /** A value as the host hands it out: a resource wrapper, or a Java value for a literal whose datatype maps to one. */
    Object toJava(RDFNode node) {
        if (node == null || !node.isLiteral()) {
            return wrap(node);
        }
        Literal l = node.asLiteral();
        String dt = l.getDatatypeURI();
        try {
            if (dt == null || dt.equals(XSD.xstring.getURI()) || dt.equals(RDF.langString.getURI())) {
                return l.getLexicalForm();
            }
            if (dt.equals(XSD.xint.getURI()) || dt.equals(XSD.integer.getURI())) {
                return Integer.valueOf(l.getLexicalForm().trim());
            }
            if (dt.equals(XSD.xfloat.getURI())) {
                return Float.valueOf(l.getLexicalForm().trim());
            }
            if (dt.equals(XSD.xdouble.getURI())) {
                return Double.valueOf(l.getLexicalForm().trim());
            }
            if (dt.equals(XSD.xboolean.getURI())) {
                return Boolean.valueOf(l.getLexicalForm().trim());
            }
        } catch (NumberFormatException e) {
            // not a Java value: handed out as a literal
        }
        return new LiteralImpl(this, l);
    }

    /** The node of a value given by a caller: a wrapper's node, or a typed literal for a Java value. */
    RDFNode toNode(Object value) {
        if (value instanceof Resources.ResourceImpl) {
            return ((Resources.ResourceImpl) value).r;
        }
        if (value instanceof LiteralImpl) {
            return ((LiteralImpl) value).literal;
        }
        if (value instanceof String) {
            return graph.createTypedLiteral(value, XSD.xstring.getURI());
        }
        return graph.createTypedLiteral(value);
    }

    List<RDFNode> listElements(RDFNode list) {
        List<RDFNode> result = new ArrayList<>();
        while (list != null && list.isResource() && !list.equals(RDF.nil)) {
            Resource cell = list.asResource().inModel(graph);
            Statement first = cell.getProperty(RDF.first);
            if (first == null) {
                break;
            }
            result.add(first.getObject());
            Statement rest = cell.getProperty(RDF.rest);
            list = rest == null ? null : rest.getObject();
        }
        return result;
    }

    /** Makes an RDF list of the nodes, each cell typed with cellType when it is not null. */
    Resource createList(List<? extends RDFNode> nodes, Resource cellType) {
        Resource list = RDF.nil;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Resource cell = graph.createResource();
            if (cellType != null) {
                cell.addProperty(RDF.type, cellType);
            }
            cell.addProperty(RDF.first, nodes.get(i)).addProperty(RDF.rest, list);
            list = cell;
        }
        return list;
    }

    /** The wrappers of every resource of the model that is an instance of the type. */
    public <T> List<T> all(Class<T> type) {
        Set<Resource> seen = new LinkedHashSet<>();
        graph.listSubjects().forEachRemaining(seen::add);
        for (RDFNode o : graph.listObjects().toList()) {
            if (o.isResource()) {
                seen.add(o.asResource());
            }
        }
        List<T> result = new ArrayList<>();
        for (Resource r : seen) {
            RDFObject w = wrap(r);
            if (type.isInstance(w)) {
                result.add(type.cast(w));
            }
        }
        result.sort(Comparator.comparing(Object::toString));
        return result;
    }

    private <T extends RDFResource> List<T> userDefined(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (T t : all(type)) {
            if (!t.isAnonymous() && !t.isSystem()) {
                result.add(t);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- listeners

    @Override
    public void addModelListener(ModelListener listener) {
        modelListeners.add(listener);
    }

    @Override
    public void addPropertyValueListener(PropertyValueListener listener) {
        valueListeners.add(listener);
    }

    /** Tells the model listeners that the resource was created. */
    public void fireCreated(RDFResource resource) {
        for (ModelListener l : new ArrayList<>(modelListeners)) {
            if (resource instanceof RDFSClass) {
                l.classCreated((RDFSClass) resource);
            } else if (resource instanceof RDFProperty) {
                l.propertyCreated((RDFProperty) resource);
            } else {
                l.individualCreated(resource);
            }
        }
    }

    void fireValueChanged(RDFResource resource, RDFProperty property, Collection<?> oldValues) {
        for (PropertyValueListener l : new ArrayList<>(valueListeners)) {
            l.propertyValueChanged(resource, property, oldValues, new FrameEvent(resource));
        }
    }

    /** Adds rdf:type type to a named resource (unless it has it) and tells the listeners. */
    public RDFResource declare(String uri, Resource type) {
        Resource r = graph.createResource(uri);
        if (!hasType(r, type)) {
            r.addProperty(RDF.type, type);
            fireCreated(resource(r));
        }
        return resource(r);
    }

    private <T> T createAnonymous(Class<T> type, Resource rdfType, Object... propertiesAndValues) {
        Resource r = graph.createResource().addProperty(RDF.type, rdfType);
        for (int i = 0; i < propertiesAndValues.length; i += 2) {
            r.addProperty((Property) propertiesAndValues[i], (RDFNode) propertiesAndValues[i + 1]);
        }
        T result = type.cast(wrap(r));
        fireCreated((RDFResource) result);
        return result;
    }

    private Resource node(RDFResource resource) {
        return ((Resources.ResourceImpl) resource).r;
    }

    private Resource nodes(Collection<?> resources) {
        List<RDFNode> list = new ArrayList<>();
        for (Object o : resources) {
            list.add(toNode(o));
        }
        return createList(list, null);
    }

    // ---------------------------------------------------------------- OWLModel

    @Override
    public SystemFrames getSystemFrames() {
        return new SystemFrames() {
            public OWLNamedClass getOwlTransitivePropertyClass() {
                return new Resources.NamedClassImpl(StandInOWLModel.this, OWL2.TransitiveProperty);
            }

            public OWLNamedClass getOwlSymmetricPropertyClass() {
                return new Resources.NamedClassImpl(StandInOWLModel.this, OWL2.SymmetricProperty);
            }

            public OWLNamedClass getOwlFunctionalPropertyClass() {
                return new Resources.NamedClassImpl(StandInOWLModel.this, OWL2.FunctionalProperty);
            }

            public OWLNamedClass getOwlInverseFunctionalPropertyClass() {
                return new Resources.NamedClassImpl(StandInOWLModel.this, OWL2.InverseFunctionalProperty);
            }

            public RDFProperty getToSlot() {
                return property(ProtegeNames.PROTEGE_OWL_NAMESPACE + "TO");
            }

            public RDFProperty getFromSlot() {
                return property(ProtegeNames.PROTEGE_OWL_NAMESPACE + "FROM");
            }
        };
    }

    @Override
    public RDFProperty getRDFProperty(String uri) {
        RDFObject o = wrap(graph.createResource(uri));
        if (o instanceof RDFProperty) {
            return (RDFProperty) o;
        }
        return graph.contains(null, graph.createProperty(uri)) ? property(uri) : null;
    }

    @Override
    public Collection getUserDefinedOWLNamedClasses() {
        return userDefined(OWLNamedClass.class);
    }

    @Override
    public Collection getUserDefinedOWLObjectProperties() {
        return userDefined(OWLObjectProperty.class);
    }

    @Override
    public Collection getUserDefinedOWLDatatypeProperties() {
        return userDefined(OWLDatatypeProperty.class);
    }

    @Override
    public Iterator listSubjects(RDFProperty property) {
        return listSubjects(graph, property);
    }

    Iterator listSubjects(Model store, RDFProperty property) {
        List<RDFResource> result = new ArrayList<>();
        for (Resource s : store.listSubjectsWithProperty(graph.createProperty(property.getURI())).toList()) {
            result.add(resource(s));
        }
        return result.iterator();
    }

    @Override
    public OWLNamedClass getOWLThingClass() {
        return new Resources.NamedClassImpl(this, OWL2.Thing);
    }

    @Override
    public OWLNamedClass getOWLNothing() {
        return new Resources.NamedClassImpl(this, OWL2.Nothing);
    }

    @Override
    public RDFSLiteral asRDFSLiteral(Object value) {
        return value instanceof RDFSLiteral ? (RDFSLiteral) value : new LiteralImpl(this, toNode(value).asLiteral());
    }

    @Override
    public RDFSLiteral createRDFSLiteral(String lexicalForm, RDFSDatatype datatype) {
        return new LiteralImpl(this, graph.createTypedLiteral(lexicalForm,
                TypeMapper.getInstance().getSafeTypeByName(datatype.getURI())));
    }

    @Override
    public RDFSDatatype createRDFSDatatype(String name) {
        String uri = expand(name);
        if (uri == null) {
            return null; // no datatype can be named with an unknown prefix
        }
        if (!uri.startsWith(XSD.getURI())) {
            declare(uri, RDFS.Datatype);
        }
        return new Resources.DatatypeImpl(this, graph.createResource(uri));
    }

    @Override
    public RDFSDatatype getRDFSDatatypeByName(String name) {
        String uri = expand(name);
        RDFObject o = uri == null ? null : wrap(graph.createResource(uri));
        return o instanceof RDFSDatatype ? (RDFSDatatype) o : null;
    }

    @Override
    public OWLSomeValuesFrom createOWLSomeValuesFrom(RDFProperty property, RDFResource filler) {
        return createAnonymous(OWLSomeValuesFrom.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.someValuesFrom, node(filler));
    }

    @Override
    public OWLAllValuesFrom createOWLAllValuesFrom(RDFProperty property, RDFResource filler) {
        return createAnonymous(OWLAllValuesFrom.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.allValuesFrom, node(filler));
    }

    @Override
    public OWLHasValue createOWLHasValue(RDFProperty property, Object value) {
        return createAnonymous(OWLHasValue.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.hasValue, toNode(value));
    }

    @Override
    public OWLCardinality createOWLCardinality(RDFProperty property, int cardinality) {
        return createAnonymous(OWLCardinality.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.cardinality, graph.createTypedLiteral(String.valueOf(cardinality), XSD.nonNegativeInteger.getURI()));
    }

    @Override
    public OWLMinCardinality createOWLMinCardinality(RDFProperty property, int cardinality) {
        return createAnonymous(OWLMinCardinality.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.minCardinality, graph.createTypedLiteral(String.valueOf(cardinality), XSD.nonNegativeInteger.getURI()));
    }

    @Override
    public OWLMaxCardinality createOWLMaxCardinality(RDFProperty property, int cardinality) {
        return createAnonymous(OWLMaxCardinality.class, OWL2.Restriction, OWL2.onProperty, node(property),
                OWL2.maxCardinality, graph.createTypedLiteral(String.valueOf(cardinality), XSD.nonNegativeInteger.getURI()));
    }

    @Override
    public OWLComplementClass createOWLComplementClass(RDFSClass complement) {
        return createAnonymous(OWLComplementClass.class, OWL2.Class, OWL2.complementOf, node(complement));
    }

    @Override
    public OWLEnumeratedClass createOWLEnumeratedClass(Collection individuals) {
        return createAnonymous(OWLEnumeratedClass.class, OWL2.Class, OWL2.oneOf, nodes(individuals));
    }

    @Override
    public OWLIntersectionClass createOWLIntersectionClass(Collection operands) {
        return createAnonymous(OWLIntersectionClass.class, OWL2.Class, OWL2.intersectionOf, nodes(operands));
    }

    @Override
    public OWLUnionClass createOWLUnionClass(Collection operands) {
        return createAnonymous(OWLUnionClass.class, OWL2.Class, OWL2.unionOf, nodes(operands));
    }

    private RDFSDatatype xsd(Resource type) {
        return new Resources.DatatypeImpl(this, type);
    }

    public RDFSDatatype getXSDanyURI() {
        return xsd(XSD.anyURI);
    }

    public RDFSDatatype getXSDboolean() {
        return xsd(XSD.xboolean);
    }

    public RDFSDatatype getXSDbyte() {
        return xsd(XSD.xbyte);
    }

    public RDFSDatatype getXSDdate() {
        return xsd(XSD.date);
    }

    public RDFSDatatype getXSDdateTime() {
        return xsd(XSD.dateTime);
    }

    public RDFSDatatype getXSDdouble() {
        return xsd(XSD.xdouble);
    }

    public RDFSDatatype getXSDduration() {
        return xsd(XSD.duration);
    }

    public RDFSDatatype getXSDfloat() {
        return xsd(XSD.xfloat);
    }

    public RDFSDatatype getXSDint() {
        return xsd(XSD.xint);
    }

    public RDFSDatatype getXSDinteger() {
        return xsd(XSD.integer);
    }

    public RDFSDatatype getXSDlong() {
        return xsd(XSD.xlong);
    }

    public RDFSDatatype getXSDshort() {
        return xsd(XSD.xshort);
    }

    public RDFSDatatype getXSDstring() {
        return xsd(XSD.xstring);
    }

    public RDFSDatatype getXSDtime() {
        return xsd(XSD.time);
    }

    // ---------------------------------------------------------------- imports and triple stores

    /** Records owl:imports of the ontology and makes the import's triple store. */
    public void addImport(String uri) {
        Resource imported = graph.createResource(uri);
        if (!graph.contains(ontology, OWL2.imports, imported)) {
            List<Object> old = new ArrayList<>(resource(ontology).getPropertyValues(property(OWL2.imports.getURI())));
            ontology.addProperty(OWL2.imports, imported);
            fireValueChanged(resource(ontology), property(OWL2.imports.getURI()), old);
        }
        loadImport(uri);
    }

    /** Makes the triple store of an import; the swrla vocabulary is read from the stand-in's own file. */
    private void loadImport(String uri) {
        if (imports.containsKey(uri)) {
            return;
        }
        // Each import other than the swrla vocabulary gets an empty triple store here, so that
        // store lists no subjects for any property, whereas Protégé-OWL reads the imported
        // ontology's own triples into the triple store it makes for that import.
        Model store = ModelFactory.createDefaultModel();
        if (uri.equals(SWRLA_ONTOLOGY)) {
            try (InputStream in = StandInOWLModel.class.getResourceAsStream("swrla.ttl")) {
                RDFDataMgr.read(store, in, Lang.TURTLE);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read the swrla vocabulary", e);
            }
            graph.add(store);
            if (graph.getNsURIPrefix(SWRLA) == null) {
                graph.setNsPrefix("swrla", SWRLA);
            }
        }
        imports.put(uri, store);
    }

    @Override
    public TripleStoreModel getTripleStoreModel() {
        return new TripleStoreModel() {
            public List<TripleStore> getTripleStores() {
                List<TripleStore> result = new ArrayList<>();
                result.add(store(ontology.isURIResource() ? ontology.getURI() : "", graph));
                imports.forEach((name, model) -> result.add(store(name, model)));
                return result;
            }

            public TripleStore getTripleStore(String name) {
                for (TripleStore ts : getTripleStores()) {
                    if (ts.getName().equals(name)) {
                        return ts;
                    }
                }
                return null;
            }
        };
    }

    private TripleStore store(String name, Model model) {
        return new TripleStore() {
            public String getName() {
                return name;
            }

            public Iterator listSubjects(RDFProperty property) {
                return StandInOWLModel.this.listSubjects(model, property);
            }
        };
    }

    /** The model's triples (the state of the stand-in). */
    public Model getJenaModel() {
        return graph;
    }

    /** swrl:Imp nodes in load order, then creation order. */
    public List<Node> getRuleOrder() {
        return ruleOrder;
    }

    /** A built-in wrapper for a built-in the model does not declare. */
    public RDFResource builtin(Resource r) {
        return new Resources.BuiltinImpl(this, r);
    }
}
