/*
 * Public-field record holding a label, an int edge array, color and oldColor, and a raw ArrayList
 * array.
 */
package org.protege.owl.axiome.ds;

import java.util.ArrayList;

public class VertexInfo {
	public String label;
	public int[] edges;
	public int color;
	public int oldColor;
	public ArrayList[] prop;	
}
