// Stand-in for the host's OWL model: a swrl:IndividualPropertyAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;

public interface SWRLIndividualPropertyAtom extends SWRLAtom {
    OWLObjectProperty getPropertyPredicate();

    RDFResource getArgument1();

    RDFResource getArgument2();
}
