// Stand-in for the host's OWL model: a swrl:DatavaluedPropertyAtom.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFResource;

public interface SWRLDatavaluedPropertyAtom extends SWRLAtom {
    OWLDatatypeProperty getPropertyPredicate();

    RDFResource getArgument1();

    /** A variable or an RDFSLiteral. */
    RDFObject getArgument2();
}
