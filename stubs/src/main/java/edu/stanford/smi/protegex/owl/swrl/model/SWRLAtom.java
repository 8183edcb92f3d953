// Stand-in for the host's OWL model: a SWRL atom; getBrowserText() is its SWRL text.
package edu.stanford.smi.protegex.owl.swrl.model;

public interface SWRLAtom extends SWRLIndividual {
}
