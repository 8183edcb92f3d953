// Stand-in for the host's OWL model: one named set of triples (the ontology or an import).
package edu.stanford.smi.protegex.owl.model.triplestore;

import edu.stanford.smi.protegex.owl.model.RDFProperty;

import java.util.Iterator;

public interface TripleStore {
    String getName();

    /** The resources that have a value for the property in this store. */
    Iterator listSubjects(RDFProperty property);
}
