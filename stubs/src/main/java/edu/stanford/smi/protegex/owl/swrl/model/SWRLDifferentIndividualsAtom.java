// Stand-in for the host's OWL model: a swrl:DifferentIndividualsAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFResource;

public interface SWRLDifferentIndividualsAtom extends SWRLAtom {
    RDFResource getArgument1();

    RDFResource getArgument2();
}
