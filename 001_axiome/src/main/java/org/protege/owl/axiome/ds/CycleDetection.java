/*
 * Runs a Floyd–Warshall style pass over the weighted adjacency matrix m, overwriting m in place
 * with path lengths and returning, for each vertex pair, the list of vertices on the path found,
 * which stays empty when none is found.
 */
package org.protege.owl.axiome.ds;

import java.util.ArrayList;

public class CycleDetection {

	public ArrayList[][] floyd(int[][] m){

		int size = m.length;
		int i,j,k;
		int temp1,temp2;
		
		
		ArrayList[][] r= new ArrayList[size][size];
		
		//initialize ArrayList
		for (i=0;i< size;i++)
			for (j=0;j <size;j++){
				r[i][j] = new ArrayList();
				if (m[i][j] != 0)
					r[i][j].add(j);
			}
		//adjust ArrayList
		for (k=0;k< size;k++)
			for (j=0;j< size;j++)
			{
				if ((temp1=m[j][k])>0)
					for (temp2=0, i=0;i< size;i++)
					{
						// only paths through k that continue along an existing edge
						if (m[k][i]>0 && ((m[j][i]==0 && (temp2=m[k][i])!=0) || (m[j][i]>(temp1+m[k][i]))))
						{
							// Path j→i becomes j→k followed by k→i, so its vertex list is the two
							// halves joined in that order.
							m[j][i] = temp1+m[k][i];
							r[j][i].clear();
							r[j][i].addAll(r[j][k]); 
							r[j][i].addAll(r[k][i]);
						}
					}
			}
	
		return r;
	}


	
	
}
