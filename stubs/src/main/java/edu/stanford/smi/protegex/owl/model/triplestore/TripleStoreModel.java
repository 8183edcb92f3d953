// Stand-in for the host's OWL model: the triple stores of a model.
package edu.stanford.smi.protegex.owl.model.triplestore;

import java.util.List;

public interface TripleStoreModel {
    List<TripleStore> getTripleStores();

    /** The store of this name (an ontology URI), or null. */
    TripleStore getTripleStore(String name);
}
