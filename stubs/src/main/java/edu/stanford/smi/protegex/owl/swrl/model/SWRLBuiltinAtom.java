// Stand-in for the host's OWL model: a swrl:BuiltinAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFList;

public interface SWRLBuiltinAtom extends SWRLAtom {
    SWRLBuiltin getBuiltin();

    /** The arguments; literals come back as Java values where their datatype maps to one. */
    RDFList getArguments();
}
