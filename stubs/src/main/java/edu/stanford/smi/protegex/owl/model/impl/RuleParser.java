// Stand-in for the host's OWL model: reads SWRL rule text and stores the rule as SWRL RDF triples.
package edu.stanford.smi.protegex.owl.model.impl;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFSClass;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltin;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;
import edu.stanford.smi.protegex.owl.swrl.parser.SWRLParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.XSD;

/**
 * Rule text as the host writes it: atoms joined by '^', body and head split by "->", newlines
 * anywhere. An atom is predicate(arg, ...): a class, object or datatype property, datatype,
 * built-in (swrlb:, swrlx: or a declared swrl:Builtin), sameAs or differentFrom, named by prefixed
 * or default-namespace name. An argument is ?variable, a named individual, a number, true/false or
 * a "string" (optionally "lexical"^^datatype). A bare word where a literal may stand and that names
 * nothing is read as a string.
 */
public class RuleParser {
    private static final Pattern ATOM = Pattern.compile("([^\\s(]+)\\s*\\((.*)\\)");
    private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(\\d+\\.\\d*|\\.\\d+)([eE][-+]?\\d+)?|[-+]?\\d+[eE][-+]?\\d+");

    private final StandInOWLModel m;
    private final Model g;
    /** What a successful parse writes, kept until the whole text has been read. */
    private final List<Runnable> writes = new ArrayList<>();

    public RuleParser(StandInOWLModel m) {
        this.m = m;
        this.g = m.graph;
    }

    /** Parses the text and, only when all of it is right, stores the rule under the URI. */
    public SWRLImp createImp(String uri, String text) throws SWRLParseException {
        String flat = text.replace('\n', ' ').replace('\r', ' ').trim();
        int arrow = indexOutsideQuotes(flat, "->");
        if (arrow < 0 || indexOutsideQuotes(flat.substring(arrow + 2), "->") >= 0) {
            throw new SWRLParseException("Expecting one '->' between body and head in: " + flat);
        }
        List<Resource> body = atoms(flat.substring(0, arrow));
        List<Resource> head = atoms(flat.substring(arrow + 2));
        if (head.isEmpty()) {
            throw new SWRLParseException("A rule needs at least one atom in its head: " + flat);
        }
        for (Runnable w : writes) {
            w.run();
        }
        Resource atomList = g.createResource(StandInOWLModel.SWRL + "AtomList");
        Resource imp = g.createResource(uri).addProperty(RDF.type, g.createResource(StandInOWLModel.SWRL + "Imp"));
        imp.addProperty(g.createProperty(StandInOWLModel.SWRL + "body"), m.createList(body, atomList));
        imp.addProperty(g.createProperty(StandInOWLModel.SWRL + "head"), m.createList(head, atomList));
        m.ruleOrder.add(imp.asNode());
        SWRLImp result = (SWRLImp) m.wrap(imp);
        m.fireCreated(result);
        return result;
    }

    private static int indexOutsideQuotes(String s, String what) {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '"') {
                quoted = !quoted;
            } else if (!quoted && s.startsWith(what, i)) {
                return i;
            }
        }
        return -1;
    }

    /** Splits at the separator where it is outside quotes and parentheses. */
    private static List<String> split(String s, char separator) {
        List<String> result = new ArrayList<>();
        boolean quoted = false;
        int depth = 0;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (!quoted && depth == 0 && c == separator) {
                result.add(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        result.add(s.substring(start).trim());
        return result;
    }

    private List<Resource> atoms(String side) throws SWRLParseException {
        List<Resource> result = new ArrayList<>();
        if (side.isBlank()) {
            return result;
        }
        for (String text : split(side, '^')) {
            Matcher matcher = ATOM.matcher(text);
            if (!matcher.matches()) {
                throw new SWRLParseException("Malformed atom: '" + text + "'");
            }
            List<String> args = matcher.group(2).isBlank() ? new ArrayList<>() : split(matcher.group(2), ',');
            result.add(atom(matcher.group(1), args));
        }
        return result;
    }

    private Resource atom(String predicate, List<String> args) throws SWRLParseException {
        Resource atom = g.createResource();
        String swrl = StandInOWLModel.SWRL;
        if (predicate.equals("sameAs") || predicate.equals("owl:sameAs")
                || predicate.equals("differentFrom") || predicate.equals("owl:differentFrom")) {
            arity(predicate, args, 2);
            type(atom, predicate.endsWith("sameAs") ? "SameIndividualAtom" : "DifferentIndividualsAtom");
            arguments(atom, individual(args.get(0)), individual(args.get(1)));
            return atom;
        }
        String uri = m.expand(predicate);
        if (uri == null) {
            throw new SWRLParseException("Unknown prefix in '" + predicate + "'");
        }
        Resource p = g.createResource(uri);
        RDFObject kind = m.wrap(p);
        if (kind instanceof SWRLBuiltin || uri.startsWith(StandInOWLModel.SWRLB) || uri.startsWith(StandInOWLModel.SWRLX)) {
            type(atom, "BuiltinAtom");
            List<RDFNode> values = new ArrayList<>();
            for (String a : args) {
                values.add(dataValue(a));
            }
            writes.add(() -> {
                if (!m.hasType(p, g.createResource(swrl + "Builtin"))) {
                    p.addProperty(RDF.type, g.createResource(swrl + "Builtin"));
                    m.fireCreated(m.resource(p));
                }
                atom.addProperty(g.createProperty(swrl + "builtin"), p)
                        .addProperty(g.createProperty(swrl + "arguments"), m.createList(values, null));
            });
        } else if (kind instanceof RDFSClass && !(kind instanceof RDFSDatatype)) {
            arity(predicate, args, 1);
            type(atom, "ClassAtom");
            writes.add(() -> atom.addProperty(g.createProperty(swrl + "classPredicate"), p));
            arguments(atom, individual(args.get(0)));
        } else if (kind instanceof OWLObjectProperty) {
            arity(predicate, args, 2);
            type(atom, "IndividualPropertyAtom");
            writes.add(() -> atom.addProperty(g.createProperty(swrl + "propertyPredicate"), p));
            arguments(atom, individual(args.get(0)), individual(args.get(1)));
        } else if (kind instanceof OWLDatatypeProperty) {
            arity(predicate, args, 2);
            type(atom, "DatavaluedPropertyAtom");
            writes.add(() -> atom.addProperty(g.createProperty(swrl + "propertyPredicate"), p));
            arguments(atom, individual(args.get(0)), dataValue(args.get(1)));
        } else if (kind instanceof RDFSDatatype && m.exists(uri) || uri.startsWith(XSD.getURI())) {
            arity(predicate, args, 1);
            type(atom, "DataRangeAtom");
            writes.add(() -> atom.addProperty(g.createProperty(swrl + "dataRange"), p));
            arguments(atom, dataValue(args.get(0)));
        } else {
            throw new SWRLParseException("Unknown class, property or built-in '" + predicate + "'");
        }
        return atom;
    }

    private static void arity(String predicate, List<String> args, int n) throws SWRLParseException {
        if (args.size() != n) {
            throw new SWRLParseException("'" + predicate + "' takes " + n + " argument(s), got " + args.size());
        }
    }

    private void type(Resource atom, String swrlType) {
        writes.add(() -> atom.addProperty(RDF.type, g.createResource(StandInOWLModel.SWRL + swrlType)));
    }

    private void arguments(Resource atom, RDFNode... args) {
        writes.add(() -> {
            for (int i = 0; i < args.length; i++) {
                atom.addProperty(g.createProperty(StandInOWLModel.SWRL + "argument" + (i + 1)), args[i]);
            }
        });
    }

    private Resource variable(String arg) throws SWRLParseException {
        String name = arg.substring(1).trim();
        if (!name.matches("[A-Za-z_][\\w.-]*")) {
            throw new SWRLParseException("Malformed variable '" + arg + "'");
        }
        Resource v = g.createResource(m.getDefaultNamespace() + name);
        Resource variable = g.createResource(StandInOWLModel.SWRL + "Variable");
        if (m.hasType(v, variable)) {
            return v;
        }
        if (m.exists(v.getURI())) {
            throw new SWRLParseException("'" + arg + "': " + name + " names a resource that is not a variable");
        }
        writes.add(() -> {
            if (!m.hasType(v, variable)) {
                v.addProperty(RDF.type, variable);
                m.fireCreated(m.resource(v));
            }
        });
        return v;
    }

    /** A variable or a named resource of the model. */
    private Resource individual(String arg) throws SWRLParseException {
        if (arg.startsWith("?")) {
            return variable(arg);
        }
        Resource named = named(arg);
        if (named == null) {
            throw new SWRLParseException("Unknown individual '" + arg + "'");
        }
        return named;
    }

    private Resource named(String arg) {
        if (arg.isEmpty() || arg.startsWith("\"") || arg.contains(" ")) {
            return null;
        }
        String uri = m.expand(arg);
        return uri != null && m.exists(uri) ? g.createResource(uri) : null;
    }

    /** A variable, a literal or a named resource (built-in arguments may be any of them). */
    private RDFNode dataValue(String arg) throws SWRLParseException {
        if (arg.isEmpty()) {
            throw new SWRLParseException("Missing argument");
        }
        if (arg.startsWith("?")) {
            return variable(arg);
        }
        if (arg.startsWith("\"")) {
            int close = arg.indexOf('"', 1);
            if (close < 0) {
                throw new SWRLParseException("Unclosed string " + arg);
            }
            String lexical = arg.substring(1, close);
            String rest = arg.substring(close + 1).trim();
            if (rest.isEmpty()) {
                return g.createTypedLiteral(lexical, XSD.xstring.getURI());
            }
            String type = rest.startsWith("^^") ? m.expand(rest.substring(2).trim()) : null;
            if (type == null) {
                throw new SWRLParseException("Malformed literal " + arg);
            }
            return g.createTypedLiteral(lexical, type);
        }
        if (INTEGER.matcher(arg).matches()) {
            return g.createTypedLiteral(arg, XSD.xint.getURI());
        }
        if (DECIMAL.matcher(arg).matches()) {
            return g.createTypedLiteral(arg, XSD.xfloat.getURI());
        }
        if (arg.equals("true") || arg.equals("false")) {
            return g.createTypedLiteral(arg, XSD.xboolean.getURI());
        }
        Resource named = named(arg);
        if (named != null) {
            return named;
        }
        return g.createTypedLiteral(arg, XSD.xstring.getURI());
    }
}
