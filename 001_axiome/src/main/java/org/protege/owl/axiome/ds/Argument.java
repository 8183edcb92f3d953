package org.protege.owl.axiome.ds;

import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;

/**
 * An atom of a rule with its kind, the mark it takes in a signature: 1 class, 2 individual
 * property, 3 same individual, 4 datavalued property, 5 built-in, 6 any other kind.
 */
public class Argument {
	/**
	 * The mark above, written into a rule's signature as one digit.
	 */
	public int ruleType;
	public SWRLAtom atom;
	public Argument(int t, SWRLAtom a){ruleType=t;atom=a;}
}
