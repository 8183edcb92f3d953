// Stand-in for the host's OWL model: what the SWRL resources (rules, atoms, variables, built-ins) share.
package edu.stanford.smi.protegex.owl.swrl.model;

import edu.stanford.smi.protegex.owl.model.RDFIndividual;

public interface SWRLIndividual extends RDFIndividual {
}
