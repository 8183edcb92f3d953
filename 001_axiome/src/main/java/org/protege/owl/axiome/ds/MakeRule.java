/*
 * Turns the parsed signature table into SWRL rule text. A first pass writes a swrlx:createOWLThing
 * atom for each row with rule code 8. A second pass, in rowlist order, writes one atom for each
 * row with codes 1 to 6 and writes " -> " for code 7. Each atom ends with a newline, and atoms are
 * joined with " ^ ".
 */
package org.protege.owl.axiome.ds;

import java.util.ArrayList;

public class MakeRule{
/**
 * The cell table is shared with the SignatureParser and is indexed by RowRule.row.
 */
Object data [] [] ;
/**
 * Rows are listed in output order, and each row's rule code selects its atom layout.
 */
ArrayList<RowRule> rowlist ;

	public MakeRule (SignatureParser sp){
		
		this.data=sp.data;
		this.rowlist=sp.rowRules;

	}
	
	public String make(){
		
		String buffer="";
		boolean firstAtom = true;

		int rule, row ,col=0;
		for(RowRule r: rowlist){
			rule = r.rule;
			row = r.row;
			col = 0;
			if (rule==8){
				while (data[row][col].equals("")) col++ ;
				if (data[row][col].equals("WHERE")) col++ ;
				if (firstAtom){
					firstAtom = false;
				}else{
					buffer+= " ^ ";
				}
				// Example: cells [a, b, c, d, e, f] at col 0, followed by an empty cell, give
				// swrlx:createOWLThing(?d,?b,?f).
				buffer=buffer+"swrlx:createOWLThing(?"+data[row][col+3]+",?"+data[row][col+1];
				for (int v = col+5; data[row][v]!="";v++) buffer=buffer+",?" + data[row][v];
				buffer +=")" ;
				buffer += "\n" ;
				
			}

		}
		for(RowRule r: rowlist){
			rule = r.rule;
			row = r.row;
			col = 0;
			while (data[row][col].equals("")) col++ ;
			if (data[row][col].equals("WHERE")) col++ ;
			switch (rule){
						// firstAtom stops a leading " ^ " before the first atom of each side; it
						// carries over from the first pass, so rule 8 atoms join with the later
						// ones.
						case 1:{							
								if (firstAtom){
									firstAtom = false;
								}else{
									buffer+= " ^ ";
								}
								// The subject is at col and the class is at col+2, so [x, a,
								// Person] gives Person(?x).
								buffer=buffer+data[row][col+2]+ "(?" + data[row][col];
								buffer=buffer+")";
								buffer=buffer+"\n";
								break;
							}
						case 2:{
								
								
							if (firstAtom){
								firstAtom = false;
							}else{
								buffer+= " ^ ";
							}
							buffer=buffer+data[row][col+1]+ "(?" + data[row][col];
							// A quoted value is written with its quotes removed, and any other
							// value becomes a ?variable; for example, [x, age, "5"] gives
							// age(?x,5).
							if ( ((String) data[row][col+2]).startsWith("\"") && ((String) data[row][col+2]).endsWith("\"")){
								buffer=buffer+"," + ((String)data[row][col+2]).substring(1,((String)data[row][col+2]).length()-1)+ ")";
							}else{
								buffer=buffer+", ?" + data[row][col+2]+ ")";
							}
							
							buffer=buffer+"\n";
							break;
						}
						
						case 3:{	
							if (firstAtom){
								firstAtom = false;
							}else{
								buffer+= " ^ ";
							}
							buffer=buffer+data[row][col+1]+ "(?" + data[row][col]+ ", ?" + data[row][col+2]+ ")";
							buffer=buffer+"\n";
							break;
						}
						case 4:{
								
							if (firstAtom){
								firstAtom = false;
							}else{
								buffer+= " ^ ";
							}
							// The predicate is at col+4 and the value at col+2; cells col+1 and
							// col+3 are not read.
							buffer=buffer+data[row][col+4]+ "(?" + data[row][col]+ "," ;
							 if ( ((String) data[row][col+2]).startsWith("\"") && ((String)  data[row][col+2]).endsWith("\"")){
 								buffer=buffer+((String)  data[row][col+2]).substring(1,((String)  data[row][col+2]).length()-1)+ ")";
 							}else{
 								buffer=buffer+ " ?" + data[row][col+2]+ ")";
 							}
							buffer=buffer+"\n";
							break;
						}
						
						case 5:{
							
							if (firstAtom){
								firstAtom = false;
							}else{
								buffer+= " ^ ";
							}
							// Quoted text is written without its quotes, text containing a colon
							// is written as is, and other text becomes a ?variable; for example,
							// [x, op, "3", y] followed by an empty cell gives op(?x,3, ?y).
							buffer=buffer+data[row][col+1];
							if ( ((String) data[row][col]).startsWith("\"") && ((String)  data[row][col]).endsWith("\"")){
									buffer=buffer+"(" + ((String) data[row][col]).substring(1,((String) data[row][col]).length()-1);
							}else if (((String)  data[row][col]).contains(":")){
									buffer=buffer+"(" + data[row][col];
							}else{
									buffer=buffer+"(?" + data[row][col];
							}
							for (int v = col+2; data[row][v]!="";v++){
								if ( ((String) data[row][v]).startsWith("\"") && ((String)  data[row][v]).endsWith("\"")){
									buffer=buffer+"," + ((String) data[row][v]).substring(1,((String) data[row][v]).length()-1);
								}else if (((String)  data[row][v]).contains(":")){
									buffer=buffer+", " + data[row][v];
								}else{
									buffer=buffer+", ?" + data[row][v];
								}
							}
							buffer=buffer+")";
							buffer=buffer+"\n";
							break;
						}
						
						case 6:{
							if (firstAtom){
								firstAtom = false;
							}else{
								buffer+= " ^ ";
							}
							buffer=buffer+data[row][col+1]+ "(?" + data[row][col]+ ", ?" + data[row][col+2]+ ")";
							buffer=buffer+"\n";
							break;						
						}
						case 7:{
							
							
							// Rule 7 marks the body/head split; firstAtom is reset so the first
							// atom after " -> " has no leading " ^ ".
							buffer=buffer+" -> ";
							firstAtom = true;
							break;
						}
						// Rows with code 8, already written in the first pass, and rows with any
						// unknown code fall here and add nothing.
						default:{
							
							break;
						}

				
			}
			
		}
		return buffer;
	}

}
