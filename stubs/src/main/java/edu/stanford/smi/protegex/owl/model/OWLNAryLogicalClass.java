// Stand-in for the host's OWL model: a class built of a list of operands.
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface OWLNAryLogicalClass extends OWLAnonymousClass {
    Collection getOperands();
}
