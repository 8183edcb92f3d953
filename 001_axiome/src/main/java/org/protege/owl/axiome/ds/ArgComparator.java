/*
 * Orders Argument objects by ascending ruleType, returning -1, 0 or 1 from the two ints.
 */
package org.protege.owl.axiome.ds;

import java.util.Comparator;

public class ArgComparator implements Comparator {

	@Override
	 public int compare (Object o1, Object o2){
		int r1= ((Argument) o1).ruleType;
		int r2= ((Argument) o2).ruleType;
		if (r1 > r2){
			return 1;
		}
		else if (r1 < r2){
			return -1;
		}
		return 0;
	 }
}
