// Stand-in for the host's OWL model: a swrl:DataRangeAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFObject;

public interface SWRLDataRangeAtom extends SWRLAtom {
    RDFObject getArgument1();
}
