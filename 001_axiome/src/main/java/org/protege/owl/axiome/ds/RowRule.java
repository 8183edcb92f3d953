/*
 * Plain holder pairing two public ints, row and rule, both set by the constructor.
 */
package org.protege.owl.axiome.ds;

public class RowRule {
		public int row,rule;
		public RowRule(int r, int rr){row=r;rule=rr;}
}
