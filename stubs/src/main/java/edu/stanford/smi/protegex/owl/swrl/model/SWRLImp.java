// Stand-in for the host's OWL model: a SWRL rule (swrl:Imp); getBrowserText() is its rule text.
package edu.stanford.smi.protegex.owl.swrl.model;

public interface SWRLImp extends SWRLIndividual {
    SWRLAtomList getHead();

    SWRLAtomList getBody();

    /** True unless the rule's swrla:isRuleEnabled is false. */
    boolean isEnabled();
}
