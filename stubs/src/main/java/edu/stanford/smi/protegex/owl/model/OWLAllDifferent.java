// Stand-in for the host's OWL model: an owl:AllDifferent.
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface OWLAllDifferent extends RDFIndividual {
    Collection getDistinctMembers();
}
