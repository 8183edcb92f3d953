// Stand-in for the host's OWL model: an RDF list.
package edu.stanford.smi.protegex.owl.model;

import java.util.List;

public interface RDFList extends RDFIndividual {
    /** The first element: a resource or a Java value for a literal. */
    Object getFirst();

    RDFList getRest();

    int size();

    List getValues();
}
