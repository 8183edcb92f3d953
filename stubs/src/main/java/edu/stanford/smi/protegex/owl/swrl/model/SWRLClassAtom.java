// Stand-in for the host's OWL model: a swrl:ClassAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFSClass;
import edu.stanford.smi.protegex.owl.model.RDFResource;

public interface SWRLClassAtom extends SWRLAtom {
    RDFSClass getClassPredicate();

    RDFResource getArgument1();
}
