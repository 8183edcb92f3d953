// Stand-in for the host's OWL model: the wrappers of resources, one small class per rdf:type, over a
// few shared base classes that read and write the triples.
package edu.stanford.smi.protegex.owl.model.impl;

import edu.stanford.smi.protegex.owl.model.*;
import edu.stanford.smi.protegex.owl.model.RDFList;
import edu.stanford.smi.protegex.owl.swrl.model.*;

import java.util.*;

import org.apache.jena.rdf.model.*;
import org.apache.jena.vocabulary.OWL2;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;
import org.apache.jena.vocabulary.XSD;

final class Resources {
    private Resources() {
    }

    /** Any resource: names, types and property values over the triples. */
    static class ResourceImpl implements RDFIndividual {
        final StandInOWLModel m;
        final Resource r;

        ResourceImpl(StandInOWLModel m, Resource r) {
            this.m = m;
            this.r = r.inModel(m.graph);
        }

        Property p(String uri) {
            return m.graph.createProperty(uri);
        }

        RDFNode value(String uri) {
            Statement s = r.getProperty(p(uri));
            return s == null ? null : s.getObject();
        }

        public String getURI() {
            return r.getURI();
        }

        public String getLocalName() {
            return r.isAnon() ? r.getId().getLabelString() : NamespaceUtil.getLocalName(r.getURI());
        }

        public String getNamespace() {
            return r.isAnon() ? null : r.getURI().substring(0, r.getURI().length() - getLocalName().length());
        }

        public String getPrefixedName() {
            return r.isAnon() ? "@" + getLocalName() : m.shortName(r.getURI());
        }

        /** Interned, so equal texts are the same string. */
        public String getBrowserText() {
            return getPrefixedName().intern();
        }

        public RDFSClass getRDFType() {
            Statement s = r.getProperty(RDF.type);
            return s == null ? null : m.rdfsClass(s.getObject());
        }

        public Collection getRDFTypes() {
            List<RDFSClass> result = new ArrayList<>();
            for (RDFNode t : m.graph.listObjectsOfProperty(r, RDF.type).toList()) {
                result.add(m.rdfsClass(t));
            }
            return result;
        }

        public Object getPropertyValue(RDFProperty property) {
            Collection<?> values = getPropertyValues(property);
            return values.isEmpty() ? null : values.iterator().next();
        }

        /** No values for a null property (one the model does not have). */
        public Collection getPropertyValues(RDFProperty property) {
            List<Object> result = new ArrayList<>();
            if (property == null) {
                return result;
            }
            for (RDFNode o : m.graph.listObjectsOfProperty(r, p(property.getURI())).toList()) {
                result.add(m.toJava(o));
            }
            return result;
        }

        public Collection getPropertyValues(RDFProperty property, boolean includingSubproperties) {
            List<Object> result = new ArrayList<>(getPropertyValues(property));
            if (includingSubproperties) {
                for (Resource sub : m.graph.listSubjectsWithProperty(RDFS.subPropertyOf, m.graph.createResource(property.getURI())).toList()) {
                    if (!sub.isAnon() && !sub.getURI().equals(property.getURI())) {
                        result.addAll(getPropertyValues(m.property(sub.getURI()), true));
                    }
                }
            }
            return result;
        }

        public void setPropertyValue(RDFProperty property, Object value) {
            Collection<?> old = getPropertyValues(property);
            r.removeAll(p(property.getURI()));
            if (value != null) {
                r.addProperty(p(property.getURI()), m.toNode(value));
            }
            m.fireValueChanged(this, property, old);
        }

        public boolean isAnonymous() {
            return r.isAnon();
        }

        public boolean isSystem() {
            return StandInOWLModel.isSystem(r.getURI());
        }

        /**
         * Here the flag is ignored and nothing is stored, whereas in Protégé this call sets
         * whether the resource is shown in its user interface.
         */
        public void setVisible(boolean visible) {
            // a host-only switch of its forms
        }

        @Override
        public String toString() {
            return getBrowserText();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ResourceImpl && ((ResourceImpl) o).r.equals(r);
        }

        @Override
        public int hashCode() {
            return r.hashCode();
        }
    }

    static class IndividualImpl extends ResourceImpl implements OWLIndividual {
        IndividualImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class AllDifferentImpl extends ResourceImpl implements OWLAllDifferent {
        AllDifferentImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Collection getDistinctMembers() {
            List<Object> result = new ArrayList<>();
            RDFNode list = value(OWL2.distinctMembers.getURI());
            for (RDFNode n : m.listElements(list != null ? list : value(OWL2.members.getURI()))) {
                result.add(m.toJava(n));
            }
            return result;
        }
    }

    static class ListImpl extends ResourceImpl implements RDFList {
        ListImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Object getFirst() {
            return m.toJava(value(RDF.first.getURI()));
        }

        public RDFList getRest() {
            RDFNode rest = value(RDF.rest.getURI());
            return rest == null ? null : new ListImpl(m, rest.asResource());
        }

        public int size() {
            return m.listElements(r).size();
        }

        public List getValues() {
            ArrayList<Object> result = new ArrayList<>();
            for (RDFNode n : m.listElements(r)) {
                result.add(m.toJava(n));
            }
            return result;
        }
    }

    static class AtomListImpl extends ListImpl implements SWRLAtomList {
        AtomListImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class DatatypeImpl extends ResourceImpl implements RDFSDatatype {
        private static final Set<String> NUMERIC = Set.of("int", "integer", "short", "long", "byte", "float",
                "double", "decimal", "nonNegativeInteger", "positiveInteger", "negativeInteger",
                "nonPositiveInteger", "unsignedInt", "unsignedShort", "unsignedLong", "unsignedByte");

        DatatypeImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public boolean isNumericDatatype() {
            return r.isURIResource() && r.getURI().startsWith(XSD.getURI()) && NUMERIC.contains(getLocalName());
        }
    }

    static class DataRangeImpl extends ResourceImpl implements OWLDataRange {
        DataRangeImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    // ------------------------------------------------------------ properties

    static class PropertyImpl extends ResourceImpl implements RDFProperty {
        PropertyImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        private Collection<Object> values(Property p, boolean transitive, Set<Resource> seen) {
            List<Object> result = new ArrayList<>();
            if (!seen.add(r)) {
                return result;
            }
            for (RDFNode n : m.graph.listObjectsOfProperty(r, p).toList()) {
                result.add(m.toJava(n));
            }
            if (transitive) {
                for (RDFNode sup : m.graph.listObjectsOfProperty(r, RDFS.subPropertyOf).toList()) {
                    if (sup.isResource()) {
                        result.addAll(new PropertyImpl(m, sup.asResource()).values(p, true, seen));
                    }
                }
            }
            return result;
        }

        public Collection getDomains(boolean transitive) {
            return values(RDFS.domain, transitive, new HashSet<>());
        }

        public Collection getRanges(boolean transitive) {
            return values(RDFS.range, transitive, new HashSet<>());
        }

        public boolean hasDatatypeRange() {
            return getRangeDatatype() != null;
        }

        public RDFSDatatype getRangeDatatype() {
            for (Object range : getRanges(false)) {
                if (range instanceof RDFSDatatype) {
                    return (RDFSDatatype) range;
                }
            }
            return null;
        }

        public boolean isObjectProperty() {
            return this instanceof OWLObjectProperty;
        }
    }

    static class ObjectPropertyImpl extends PropertyImpl implements OWLObjectProperty {
        ObjectPropertyImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class DatatypePropertyImpl extends PropertyImpl implements OWLDatatypeProperty {
        DatatypePropertyImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    // ------------------------------------------------------------ classes

    /** Named classes and class expressions: instances, restriction parts, operands. */
    static class ClassImpl extends ResourceImpl implements OWLClass {
        ClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Collection getInstances(boolean transitive) {
            Set<Resource> classes = new LinkedHashSet<>();
            collectSubclasses(r, transitive, classes);
            Set<Object> result = new LinkedHashSet<>();
            for (Resource c : classes) {
                for (Resource i : m.graph.listSubjectsWithProperty(RDF.type, c).toList()) {
                    result.add(m.wrap(i));
                }
            }
            return new ArrayList<>(result);
        }

        private void collectSubclasses(Resource c, boolean transitive, Set<Resource> into) {
            if (into.add(c) && transitive) {
                for (Resource sub : m.graph.listSubjectsWithProperty(RDFS.subClassOf, c).toList()) {
                    collectSubclasses(sub, true, into);
                }
            }
        }

        public RDFProperty getOnProperty() {
            RDFNode p = value(OWL2.onProperty.getURI());
            return p == null || p.isAnon() ? null : m.property(p.asResource().getURI());
        }

        RDFResource filler(Property p) {
            return m.resource(value(p.getURI()));
        }

        public int getCardinality() {
            for (Property p : new Property[] {OWL2.cardinality, OWL2.qualifiedCardinality, OWL2.minCardinality,
                    OWL2.minQualifiedCardinality, OWL2.maxCardinality, OWL2.maxQualifiedCardinality}) {
                RDFNode n = value(p.getURI());
                if (n != null && n.isLiteral()) {
                    return Integer.parseInt(n.asLiteral().getLexicalForm().trim());
                }
            }
            return 0;
        }

        List<Object> members(Property p) {
            List<Object> result = new ArrayList<>();
            for (RDFNode n : m.listElements(value(p.getURI()))) {
                result.add(m.toJava(n));
            }
            return result;
        }

        /** Named classes give their name; class expressions a short readable text. */
        @Override
        public String getBrowserText() {
            if (!r.isAnon()) {
                return super.getBrowserText();
            }
            String on = getOnProperty() == null ? "?" : getOnProperty().getBrowserText();
            if (r.hasProperty(OWL2.someValuesFrom)) {
                return on + " some " + text(filler(OWL2.someValuesFrom));
            }
            if (r.hasProperty(OWL2.allValuesFrom)) {
                return on + " only " + text(filler(OWL2.allValuesFrom));
            }
            if (r.hasProperty(OWL2.hasValue)) {
                return on + " has " + text(m.toJava(value(OWL2.hasValue.getURI())));
            }
            if (r.hasProperty(OWL2.onProperty)) {
                String kind = r.hasProperty(OWL2.minCardinality) || r.hasProperty(OWL2.minQualifiedCardinality) ? " min "
                        : r.hasProperty(OWL2.maxCardinality) || r.hasProperty(OWL2.maxQualifiedCardinality) ? " max " : " exactly ";
                return on + kind + getCardinality();
            }
            if (r.hasProperty(OWL2.complementOf)) {
                return "not " + text(filler(OWL2.complementOf));
            }
            if (r.hasProperty(OWL2.oneOf)) {
                return "{" + join(members(OWL2.oneOf), " ") + "}";
            }
            if (r.hasProperty(OWL2.unionOf)) {
                return "(" + join(members(OWL2.unionOf), " or ") + ")";
            }
            if (r.hasProperty(OWL2.intersectionOf)) {
                return "(" + join(members(OWL2.intersectionOf), " and ") + ")";
            }
            return super.getBrowserText();
        }
    }

    static String text(Object o) {
        return o instanceof RDFObject ? ((RDFObject) o).getBrowserText() : String.valueOf(o);
    }

    static String join(Collection<?> values, String separator) {
        StringJoiner j = new StringJoiner(separator);
        for (Object v : values) {
            j.add(text(v));
        }
        return j.toString();
    }

    static class NamedClassImpl extends ClassImpl implements OWLNamedClass {
        NamedClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class AnonymousClassImpl extends ClassImpl implements OWLAnonymousClass {
        AnonymousClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class SomeValuesFromImpl extends AnonymousClassImpl implements OWLSomeValuesFrom {
        SomeValuesFromImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFResource getSomeValuesFrom() {
            return filler(OWL2.someValuesFrom);
        }
    }

    static class AllValuesFromImpl extends AnonymousClassImpl implements OWLAllValuesFrom {
        AllValuesFromImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFResource getAllValuesFrom() {
            return filler(OWL2.allValuesFrom);
        }
    }

    static class HasValueImpl extends AnonymousClassImpl implements OWLHasValue {
        HasValueImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Object getHasValue() {
            return m.toJava(value(OWL2.hasValue.getURI()));
        }
    }

    static class CardinalityImpl extends AnonymousClassImpl implements OWLCardinality {
        CardinalityImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class MinCardinalityImpl extends AnonymousClassImpl implements OWLMinCardinality {
        MinCardinalityImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class MaxCardinalityImpl extends AnonymousClassImpl implements OWLMaxCardinality {
        MaxCardinalityImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class UnionClassImpl extends AnonymousClassImpl implements OWLUnionClass {
        UnionClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Collection getOperands() {
            return members(OWL2.unionOf);
        }
    }

    static class IntersectionClassImpl extends AnonymousClassImpl implements OWLIntersectionClass {
        IntersectionClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Collection getOperands() {
            return members(OWL2.intersectionOf);
        }
    }

    static class ComplementClassImpl extends AnonymousClassImpl implements OWLComplementClass {
        ComplementClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFSClass getComplement() {
            return m.rdfsClass(value(OWL2.complementOf.getURI()));
        }
    }

    static class EnumeratedClassImpl extends AnonymousClassImpl implements OWLEnumeratedClass {
        EnumeratedClassImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public Collection getOneOf() {
            return members(OWL2.oneOf);
        }
    }

    // ------------------------------------------------------------ SWRL

    static class VariableImpl extends ResourceImpl implements SWRLVariable {
        VariableImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        @Override
        public String getBrowserText() {
            return ("?" + getLocalName()).intern();
        }
    }

    static class BuiltinImpl extends ResourceImpl implements SWRLBuiltin {
        BuiltinImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }
    }

    static class ImpImpl extends ResourceImpl implements SWRLImp {
        ImpImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        private SWRLAtomList list(String property) {
            RDFNode n = value(StandInOWLModel.SWRL + property);
            return new AtomListImpl(m, n == null ? RDF.nil : n.asResource());
        }

        public SWRLAtomList getHead() {
            return list("head");
        }

        public SWRLAtomList getBody() {
            return list("body");
        }

        public boolean isEnabled() {
            RDFNode n = value(StandInOWLModel.SWRLA + "isRuleEnabled");
            return n == null || !n.isLiteral() || !n.asLiteral().getLexicalForm().trim().equals("false");
        }

        /** The rule text: body atoms joined by " ^ ", then " -> " and the head atoms. */
        @Override
        public String getBrowserText() {
            return join(getBody().getValues(), " ^ ") + " -> " + join(getHead().getValues(), " ^ ");
        }
    }

    /** The atoms: their parts and their SWRL text. */
    abstract static class AtomImpl extends ResourceImpl implements SWRLAtom {
        AtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        RDFObject part(String swrlProperty) {
            return m.wrap(value(StandInOWLModel.SWRL + swrlProperty));
        }

        /** A variable as ?x, a string literal in quotes, anything else as its browser text. */
        static String argument(Object a) {
            if (a instanceof String) {
                return "\"" + a + "\"";
            }
            if (a instanceof RDFSLiteral && ((RDFSLiteral) a).getDatatype().getURI().equals(XSD.xstring.getURI())) {
                return "\"" + a + "\"";
            }
            return text(a);
        }

        abstract String predicate();

        abstract List<?> arguments();

        @Override
        public String getBrowserText() {
            StringJoiner j = new StringJoiner(", ", predicate() + "(", ")");
            for (Object a : arguments()) {
                j.add(argument(a));
            }
            return j.toString();
        }
    }

    abstract static class BinaryAtomImpl extends AtomImpl {
        BinaryAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFResource getArgument1() {
            return (RDFResource) part("argument1");
        }

        List<?> arguments() {
            return Arrays.asList(getArgument1(), part("argument2"));
        }

        String predicate() {
            RDFObject p = part("propertyPredicate");
            return p == null ? "?" : p.getBrowserText();
        }
    }

    static class ClassAtomImpl extends AtomImpl implements SWRLClassAtom {
        ClassAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFResource getArgument1() {
            return (RDFResource) part("argument1");
        }

        public RDFSClass getClassPredicate() {
            return m.rdfsClass(value(StandInOWLModel.SWRL + "classPredicate"));
        }

        String predicate() {
            return getClassPredicate().getBrowserText();
        }

        List<?> arguments() {
            return Collections.singletonList(getArgument1());
        }
    }

    static class IndividualPropertyAtomImpl extends BinaryAtomImpl implements SWRLIndividualPropertyAtom {
        IndividualPropertyAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public OWLObjectProperty getPropertyPredicate() {
            return new ObjectPropertyImpl(m, value(StandInOWLModel.SWRL + "propertyPredicate").asResource());
        }

        public RDFResource getArgument2() {
            return (RDFResource) part("argument2");
        }
    }

    static class DatavaluedPropertyAtomImpl extends BinaryAtomImpl implements SWRLDatavaluedPropertyAtom {
        DatavaluedPropertyAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public OWLDatatypeProperty getPropertyPredicate() {
            return new DatatypePropertyImpl(m, value(StandInOWLModel.SWRL + "propertyPredicate").asResource());
        }

        public RDFObject getArgument2() {
            return part("argument2");
        }
    }

    static class SameIndividualAtomImpl extends BinaryAtomImpl implements SWRLSameIndividualAtom {
        SameIndividualAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        @Override
        String predicate() {
            return "sameAs";
        }

        public RDFResource getArgument2() {
            return (RDFResource) part("argument2");
        }
    }

    static class DifferentIndividualsAtomImpl extends BinaryAtomImpl implements SWRLDifferentIndividualsAtom {
        DifferentIndividualsAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        @Override
        String predicate() {
            return "differentFrom";
        }

        public RDFResource getArgument2() {
            return (RDFResource) part("argument2");
        }
    }

    static class BuiltinAtomImpl extends AtomImpl implements SWRLBuiltinAtom {
        BuiltinAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public SWRLBuiltin getBuiltin() {
            return new BuiltinImpl(m, value(StandInOWLModel.SWRL + "builtin").asResource());
        }

        public RDFList getArguments() {
            RDFNode n = value(StandInOWLModel.SWRL + "arguments");
            return new ListImpl(m, n == null ? RDF.nil : n.asResource());
        }

        String predicate() {
            return getBuiltin().getBrowserText();
        }

        List<?> arguments() {
            return getArguments().getValues();
        }
    }

    static class DataRangeAtomImpl extends AtomImpl implements SWRLDataRangeAtom {
        DataRangeAtomImpl(StandInOWLModel m, Resource r) {
            super(m, r);
        }

        public RDFObject getArgument1() {
            return part("argument1");
        }

        String predicate() {
            return part("dataRange").getBrowserText();
        }

        List<?> arguments() {
            return Collections.singletonList(getArgument1());
        }
    }
}
