// Stand-in for the host's OWL model: a SWRL built-in (swrlb:greaterThan, ...).
package edu.stanford.smi.protegex.owl.swrl.model;

public interface SWRLBuiltin extends SWRLIndividual {
}
