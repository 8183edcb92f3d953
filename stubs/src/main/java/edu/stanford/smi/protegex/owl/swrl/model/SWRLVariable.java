// Stand-in for the host's OWL model: a SWRL variable (browser text ?x).
package edu.stanford.smi.protegex.owl.swrl.model;

public interface SWRLVariable extends SWRLIndividual {
}
