// Stand-in for the host's OWL model: adds owl:imports to the model.
package edu.stanford.smi.protegex.owl.model.util;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.impl.StandInOWLModel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ImportHelper {
    private final OWLModel owlModel;
    private final List<URI> pending = new ArrayList<>();

    public ImportHelper(OWLModel owlModel) {
        this.owlModel = owlModel;
    }

    /** Queues an import; importOntologies adds it. */
    public void addImport(URI uri) {
        pending.add(uri);
    }

    /**
     * Records owl:imports for every queued import and makes its triple store (the swrla
     * vocabulary comes from the stand-in's own file; nothing is fetched).
     */
    public void importOntologies(boolean reload) {
        for (URI uri : pending) {
            ((StandInOWLModel) owlModel).addImport(uri.toString());
        }
        pending.clear();
    }
}
