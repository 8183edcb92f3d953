// Stand-in for the host's OWL model: the swrl:AtomList of a rule's body or head.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFList;

public interface SWRLAtomList extends RDFList {
}
