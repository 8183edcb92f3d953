// Stand-in for the host's OWL model: the rules of a model: listing, finding and creating them.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.impl.RuleParser;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;
import edu.stanford.smi.protegex.owl.swrl.parser.SWRLParseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;

public class SWRLFactory {
    /** Built-ins offered even when the model declares none. */
    private static final String[] STANDARD_BUILTINS = {"swrlb:equal", "swrlb:notEqual", "swrlb:lessThan",
        "swrlb:lessThanOrEqual", "swrlb:greaterThan", "swrlb:greaterThanOrEqual", "swrlb:add", "swrlb:subtract",
        "swrlb:multiply", "swrlb:divide", "swrlb:stringConcat", "swrlb:stringLength", "swrlx:createOWLThing"};

    private final StandInOWLModel owlModel;
    private final Model graph;

    public SWRLFactory(OWLModel owlModel) {
        this.owlModel = (StandInOWLModel) owlModel;
        this.graph = this.owlModel.getJenaModel();
    }

    /** The rules, in load order and then creation order. */
    public Collection<SWRLImp> getImps() {
        Resource impType = graph.createResource(StandInOWLModel.SWRL + "Imp");
        Set<Resource> rules = new LinkedHashSet<>();
        for (Node n : owlModel.getRuleOrder()) {
            rules.add(graph.asRDFNode(n).asResource());
        }
        List<Resource> others = graph.listSubjectsWithProperty(RDF.type, impType).toList();
        others.sort((a, b) -> String.valueOf(a.getURI()).compareTo(String.valueOf(b.getURI())));
        rules.addAll(others);
        List<SWRLImp> result = new ArrayList<>();
        for (Resource r : rules) {
            if (graph.contains(r, RDF.type, impType)) {
                result.add((SWRLImp) owlModel.wrap(r));
            }
        }
        return result;
    }

    /** The built-ins the model declares, and the standard ones. */
    public Collection<SWRLBuiltin> getBuiltins() {
        Set<SWRLBuiltin> result = new LinkedHashSet<>();
        for (Resource r : graph.listSubjectsWithProperty(RDF.type, graph.createResource(StandInOWLModel.SWRL + "Builtin")).toList()) {
            result.add((SWRLBuiltin) owlModel.wrap(r));
        }
        for (String name : STANDARD_BUILTINS) {
            String uri = owlModel.expand(name);
            if (uri != null) {
                Resource r = graph.createResource(uri);
                RDFObject o = owlModel.wrap(r);
                if (o instanceof SWRLBuiltin) {
                    result.add((SWRLBuiltin) o);
                } else {
                    result.add((SWRLBuiltin) owlModel.builtin(r));
                }
            }
        }
        return new ArrayList<>(result);
    }

    /** The rule of this name (full URI, prefixed or default-namespace name). */
    public SWRLImp getImp(String name) throws SWRLFactoryException {
        String uri = owlModel.expand(name);
        RDFObject o = uri == null ? null : owlModel.wrap(graph.createResource(uri));
        if (!(o instanceof SWRLImp)) {
            throw new SWRLFactoryException("No SWRL rule named " + name);
        }
        return (SWRLImp) o;
    }

    /** A new rule under a fresh name (Rule-1, Rule-2, ...). */
    public SWRLImp createImp(String text) throws SWRLParseException {
        int i = 1;
        while (owlModel.exists(owlModel.getDefaultNamespace() + "Rule-" + i)) {
            i++;
        }
        return createImp("Rule-" + i, text);
    }

    /**
     * A new rule of this name parsed from the text. A name already taken throws
     * IllegalArgumentException; text that cannot be read throws SWRLParseException.
     */
    public SWRLImp createImp(String name, String text) throws SWRLParseException {
        String uri = owlModel.expand(name);
        if (uri == null) {
            throw new IllegalArgumentException("Unknown prefix in rule name " + name);
        }
        if (owlModel.exists(uri)) {
            throw new IllegalArgumentException("The name " + name + " is already taken");
        }
        return new RuleParser(owlModel).createImp(uri, text);
    }

    /** True for the SWRL vocabulary and for rules, atoms, variables and built-ins. */
    public static boolean isSWRLResource(RDFResource resource) {
        String ns = resource.getNamespace();
        return resource instanceof SWRLIndividual || resource instanceof SWRLAtomList
            || ns != null && (ns.equals(StandInOWLModel.SWRL) || ns.equals(StandInOWLModel.SWRLB)
                || ns.equals(StandInOWLModel.SWRLX) || ns.equals(StandInOWLModel.SWRLA));
    }
}
