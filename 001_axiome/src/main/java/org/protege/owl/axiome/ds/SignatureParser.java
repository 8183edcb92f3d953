/*
 * Turns a compact signature string, with one character per atom or layout token, into a fixed 50
 * by 50 grid that a Swing table shows through the AbstractTableModel methods. The constructor
 * allocates the grids and runs setData once. setData walks the string, moving a row cursor down
 * and a column cursor in and out, and writes each atom's cells to data (shown text) and idata
 * (argument text). It also marks editable cells in ed, tags predicate cells in flag and records a
 * RowRule for each atom row and each THEN and FOR EACH row. In rule mode the cell text comes from
 * the SWRL atoms in atoms, read in order, and from oth for '@'; otherwise placeholder names and
 * kind words are used.
 */
package org.protege.owl.axiome.ds;

import edu.stanford.smi.protegex.owl.model.OWLClass;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLProperty;
import edu.stanford.smi.protegex.owl.model.RDFList;
import edu.stanford.smi.protegex.owl.model.RDFObject;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltinAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLClassAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDatavaluedPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLIndividualPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLSameIndividualAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLVariable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class SignatureParser extends AbstractTableModel {

	public String signature;
	/**
	 * Holds 50 column names, all left empty.
	 */
	public String[] columnNames;
	/**
	 * Shown cell text, indexed row then column.
	 */
	public Object[][] data;
	/**
	 * Parallel grid that holds text only for argument cells; keyword and predicate cells stay
	 * empty.
	 */
	public Object[][] idata;
	/**
	 * Kind code on each predicate cell (1 to 5 by atom kind) and 6 on '+' rows; every other cell
	 * stays 0.
	 */
	public int[][] flag;
	/**
	 * Editable cells; keyword cells such as "IS A", "FOR" and "THEN" are never set.
	 */
	public boolean[][] ed;
	/**
	 * Atom rows get their atom kind, 6 for '6' rows, 7 for THEN and 8 for FOR EACH; '+', '^' and
	 * '#' add no entry of their own.
	 */
	public ArrayList<RowRule> rowRules = new ArrayList<RowRule>();
	

	/**
	 * Placeholder names used when the signature is parsed as a pattern rather than a rule.
	 */
	public String[] variableNames = {"X","Y","Z","M","N","R","S","T","P","Q","A","B","C","D","E","F","G","H","I","J","K","L"};

	/**
	 * Next index into atoms; it rises by one for each atom consumed in rule mode.
	 */
	int counter;
	/**
	 * Next index into oth; it rises by one for each '@' in rule mode.
	 */
	int othcounter;
	List atoms;
	List oth;
	boolean isRule;
	
	/**
	 * irule chooses between reading cell text from the SWRL atoms and writing placeholders; av
	 * must hold the atoms in the same order as their digits in s.
	 */
	public SignatureParser(String s,boolean irule,List av, List other){
		
		signature = s;
		isRule=irule;
		
		atoms=av;
		oth=other;
		
		// Fixes the grid size, so a signature that needs a row or column index of 50 or more
		// throws.
		int size = 50;
		
		columnNames = new String[size];
		data = new Object[size][size];
		idata =  new Object[size][size];
		ed=  new boolean[size][size];
		flag =  new int[size][size];
				
		// The grids are pre-filled so that every blank cell reads as an empty string, not as null.
		for(int i=0;i<size;i++)
	    	columnNames[i]="";
		for(int i=0;i<size;i++)
			for(int j=0;j<size;j++)
				data[i][j]="";
		for(int i=0;i<size;i++)
	    	for(int j=0;j<size;j++)
	    		idata[i][j]="";
		for(int i=0;i<size;i++)
	    	for(int j=0;j<size;j++)
	    		flag[i][j]=0;
		for(int i=0;i<size;i++)
	    	for(int j=0;j<size;j++)
	    		ed[i][j]=false;

	    // Parsing runs inside the constructor, so rowRules and the grid are complete once construction
	    // returns.
	    setData();
	}
	
	
	// Fills the table from the signature, one character per atom or structural token
	public void setData(){
		
		// Row 0 holds "IF", so an atom that starts a new row first lands on row 1.
		int i=0;
		int j=0;
		// subjectIndex indexes the first variable name of the current atom and nextIndex the
		// next free name. Past 22 names, variableNames throws.
		int subjectIndex=0;
		int nextIndex=0;
		// set by '#': the next atom stays on the WHERE row
		int w=0;
		// set by '#': the next ')' restores subjectIndex from save
		int restore=0;
		
		int save=0;

		
		// With no signature the grid stays blank, without even the "IF" cell.
		if (signature == null) { return; }
		
	    data[i][j]="IF";
	    j=0;
	    
	    // Reset so that reading starts again from the first element of atoms and oth.
	    counter=0;
	    othcounter=0;
	    
	    for (int con=0;con<signature.length();con++){
	    
	    	switch(signature.charAt(con)){

	        //class atom
	        case '1':
	        	
	        	// After '#', w is 1 and the atom shares the WHERE row instead of opening a new
	        	// one.
	        	if(w==0)
	        		i++;
	        	
	        	if(isRule){
	        		// The subject is the atom's first argument, shown without its leading '?'.
	        		data[i][j]=dropQuestionMark(((SWRLClassAtom)atoms.get(counter)).getArgument1().getBrowserText());
        	        idata[i][j]=dropQuestionMark(((SWRLClassAtom)atoms.get(counter)).getArgument1().getBrowserText());
        		}else{
        			data[i][j]=variableNames[subjectIndex];
        			idata[i][j]=variableNames[subjectIndex];
        		}
        		
        	    ed[i][j++]=true;
        	    data[i][j++]="IS A";
        	    if(isRule){
        	        data[i][j]=((SWRLClassAtom)atoms.get(counter)).getClassPredicate().getPrefixedName();
        	        counter++;
        	    }
        	    else
        	    	data[i][j]="CLASS";
        	    ed[i][j]=true;
        	    flag[i][j++]=1;
        		// Rewinds over the three cells just written so that the next token starts at the
        		// same indentation; e.g. j=1 fills columns 1 to 3, reaches 4 and returns to 1.
        		j-=3; 

        		
        		rowRules.add(new RowRule(i,1));
        	    
        		// Undoes the column step that '#' took.
        		if(w==1) j--;
        		w=0;
	        	break;
	        	
	        //prop
	        case  '2':
	        	
	        	if(w==0)
	        		i++;
	        	
	        	if(isRule) {
	        		data[i][j]=dropQuestionMark(((SWRLIndividualPropertyAtom)atoms.get(counter)).getArgument1().getBrowserText());
        	        idata[i][j]=dropQuestionMark(((SWRLIndividualPropertyAtom)atoms.get(counter)).getArgument1().getBrowserText());
        		}else{
        			data[i][j]=variableNames[subjectIndex];
        			idata[i][j]=variableNames[subjectIndex];
        		}
        		
        	    ed[i][j++]=true;
        	    if(isRule){
        	        data[i][j]=((SWRLIndividualPropertyAtom)atoms.get(counter)).getPropertyPredicate().getPrefixedName();
        	    }
        	    else
        	    	data[i][j]="INDIVIDUALPROPERTY";
        	    ed[i][j]=true;
        	    flag[i][j++]=2;
        	    
        	    //second variable
        	    if(isRule){  
        	    	// Variables lose their '?'. Named classes, individuals and properties show
        	    	// quoted browser text in data but quoted toString text in idata, and any other
        	    	// value is quoted toString text in both.
        	    	RDFResource r = ((SWRLIndividualPropertyAtom)atoms.get(counter)).getArgument2();

        	    	if (r instanceof SWRLVariable) {
        	    		data[i][j]=dropQuestionMark(((SWRLIndividualPropertyAtom)atoms.get(counter)).getArgument2().getBrowserText());
        	        	idata[i][j]=dropQuestionMark(((SWRLIndividualPropertyAtom)atoms.get(counter)).getArgument2().getBrowserText());
        	        } else if (r instanceof OWLClass) {
        	        	data[i][j]="\"" + ((OWLClass)r).getBrowserText() + "\"";
        	        	idata[i][j]="\"" + r + "\"";
        	        } else if (r instanceof OWLIndividual) {
        	        	data[i][j]="\"" + ((OWLIndividual)r).getBrowserText() + "\"";
        	        	idata[i][j]="\"" + r + "\"";        	        	
        	        } else if (r instanceof OWLProperty) {
        	        	data[i][j]="\"" + ((OWLProperty)r).getBrowserText() + "\"";
        	        	idata[i][j]="\"" + r + "\"";        	        	
        	        } else {
        	        	data[i][j]="\"" + r + "\"";
        	        	idata[i][j]="\"" + r + "\"";
        	        }
        	    		
        	    	counter++;
        	    }
        	    else{
        	    	// nextIndex is advanced only in the idata line, so both cells get the same
        	    	// fresh name.
        	    	data[i][j]=variableNames[nextIndex];
        	    	idata[i][j]=variableNames[nextIndex++];
        	    }    	    
        	    ed[i][j++]=true;
        	    j-=3; 
        	    
        	    
        	    rowRules.add(new RowRule(i,2));
        	    
          		if(w==1) j--;
          		w=0;

        	    break;
	        	
	        //same individual
	        case '3':

	        	if(w==0)
					i++;
	        	
	        	if(isRule) {
	        		data[i][j]=dropQuestionMark(((SWRLSameIndividualAtom)atoms.get(counter)).getArgument1().getBrowserText());
        	        idata[i][j]=dropQuestionMark(((SWRLSameIndividualAtom)atoms.get(counter)).getArgument1().getBrowserText());
        		}else{
        			data[i][j]=variableNames[subjectIndex];
        			idata[i][j]=variableNames[subjectIndex];
        		}
        		
        	    ed[i][j++]=true;

				data[i][j]=isRule ? "sameAs" : "SAME/DIFFERENT";
        	    ed[i][j]=true;
        	    flag[i][j++]=3;

        	    
        	    if(isRule){
        	        data[i][j]=dropQuestionMark(((SWRLSameIndividualAtom)atoms.get(counter)).getArgument2().getBrowserText());  
        	        idata[i][j]=dropQuestionMark(((SWRLSameIndividualAtom)atoms.get(counter)).getArgument2().getBrowserText());  
									counter++;
        	    }
        	    else{
        	    	data[i][j]=variableNames[nextIndex];
        	    	idata[i][j]=variableNames[nextIndex++];
        	    }        	    
        	    ed[i][j++]=true;
        	    j-=3; 
        	    
        	    
        	    rowRules.add(new RowRule(i,3));
        	    
          		if(w==1) j--;
          		w=0;
        	    	      		
        	    break;
	        	
        	//datavalued property
	        case '4': 
	        	// Writes five cells: subject, "HAS VALUE", value, "FOR", property; the flag goes
	        	// on the fifth cell, hence j-=5.
	        	if(w==0)
	        		i++;
	        	
	        	if(isRule){
	        		data[i][j]=dropQuestionMark(((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getArgument1().getBrowserText());
        	        idata[i][j]=dropQuestionMark(((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getArgument1().getBrowserText());
        		}else{
        			data[i][j]=variableNames[subjectIndex];
        			idata[i][j]=variableNames[subjectIndex];
				}
					
				ed[i][j++]=true;
				data[i][j++]="HAS VALUE";
				
				if(isRule){
					RDFObject r = ((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getArgument2();

					if (r instanceof SWRLVariable) {
						data[i][j]=dropQuestionMark(((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getArgument2().getBrowserText());
								idata[i][j]=dropQuestionMark(((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getArgument2().getBrowserText());
					} else if (r instanceof RDFSLiteral && ((RDFSLiteral)r).getDatatype().isNumericDatatype()){
						data[i][j]="\""+r+"\"";
								idata[i][j]="\""+r+"\"";
					} else {
						data[i][j]="\"\""+r+"\"\"";
								idata[i][j]="\"\""+r+"\"\"";
					}
				}
				else{ 
					data[i][j]=variableNames[nextIndex];
					idata[i][j]=variableNames[nextIndex++];
				}
				
				ed[i][j++]=true;
				data[i][j++]="FOR";
				if(isRule){
					data[i][j]=((SWRLDatavaluedPropertyAtom)atoms.get(counter)).getPropertyPredicate().getPrefixedName();
					counter++;
				}else {
					data[i][j]="DATAVALUEPROPERTY";
					// The property cell is made editable only in pattern mode.
					ed[i][j]=true;	}
				flag[i][j++]=4;
				j-=5; 
				
				
				rowRules.add(new RowRule(i,4));
				
          		if(w==1) j--;
          		w=0;
				break;
				
	        //builtin
			case '5':

				if(w==0)
					i++;

				if(isRule){

					// The builtin's first argument is used as the row's subject.
					RDFList rdfl2=((SWRLBuiltinAtom)atoms.get(counter)).getArguments();

					data[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());
					idata[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());

				}else {

					data[i][j]=variableNames[subjectIndex];
					idata[i][j]=variableNames[subjectIndex];						
				}
				ed[i][j++]=true;


				if(isRule){
					data[i][j]=((SWRLBuiltinAtom)atoms.get(counter)).getBuiltin().getPrefixedName();

				}
				else
					data[i][j]="BUILTIN";

				ed[i][j]=true;
				flag[i][j++]=5;

				if(isRule){

					// The remaining arguments take one cell each after the builtin name.
					RDFList rdfl2=((SWRLBuiltinAtom)atoms.get(counter)).getArguments().getRest();					
					int rsize=rdfl2.size();		

					for(int s=0;s<rsize;s++){

						Object sr = rdfl2.getFirst();

						// Plain Java values are quoted as they are; anything else is read as a
						// resource and shown by browser text.
						if (sr instanceof String || sr instanceof Integer || sr instanceof Float || sr instanceof Double) {
							data[i][j]="\""+sr+"\"";
							idata[i][j]="\""+sr+"\"";
						} else {
							
							data[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());
							idata[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());

						} 
						ed[i][j++]=true;
						
						rdfl2=rdfl2.getRest();
					}
					// Rewinds over the subject, the builtin and rsize arguments; e.g. two
					// arguments from j=0 fill columns 0 to 3, reach 4 and return to 0.
					j-=rsize+2;

					counter++;
				}
				else {
					// In pattern mode a builtin always shows one placeholder argument.
					data[i][j]=variableNames[nextIndex];
					idata[i][j]=variableNames[nextIndex++];
					ed[i][j++]=true;
					j-=3; 
				}

				if(w==1) j--;
				w=0;
				
				rowRules.add(new RowRule(i,5));

				break;
	        // A range row always uses placeholder names, even in rule mode; it consumes no atom
	        // and sets no flag.
	        case '6':
	        	if(w==0)
					i++;
	        	
	        	data[i][j]=variableNames[subjectIndex];
				idata[i][j]=variableNames[subjectIndex];
					
			ed[i][j++]=true;			
			data[i][j++]="HAS RANGE";

			data[i][j]=variableNames[nextIndex];
			idata[i][j]=variableNames[nextIndex++];				
			ed[i][j++]=true;
	        	
			j-=3;
    		
    		if(w==1) j--;
    		w=0;
    		rowRules.add(new RowRule(i,6));
				
    		break;
	        	
	        // Marks a '+' row with flag 6 at the current column; this flag code is distinct from
	        // the RowRule kind 6 used by '6'.
	        case '+':
	        		        	
	        	i++;
	        	data[i][j]="+";
	        	flag[i][j]=6;
				ed[i][j]=true;

	        	break;
	        	
			case '-':
				
				i++;
				// THEN starts again at column 0, so the consequent is laid out from the left edge.
				j=0;
				data[i][j]="THEN";

				rowRules.add(new RowRule(i,7));

				break;

			case '@':		

				// Row layout is FOR EACH, subject, THERE IS A, object, SUCH THAT.
				i++;
				data[i][j++]="FOR EACH";

				// Only a rule reads oth: a pattern (a group row) passes none.
				RDFList rdfl=isRule ? ((SWRLBuiltinAtom)oth.get(othcounter)).getArguments() : null;
				if(isRule){						
					// The builtin's second argument becomes the subject, and its first argument
					// becomes the object written below.
					RDFList rdfl2=rdfl.getRest();
					data[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());
					idata[i][j]=dropQuestionMark(((RDFResource)rdfl2.getFirst()).getBrowserText());
				} else {
					data[i][j]=variableNames[subjectIndex];
					idata[i][j]=variableNames[subjectIndex];	
				}			
				ed[i][j++]=true;

				data[i][j++]="THERE IS A";

				if(isRule){
					data[i][j]=dropQuestionMark(((RDFResource)rdfl.getFirst()).getBrowserText());
					idata[i][j]=dropQuestionMark(((RDFResource)rdfl.getFirst()).getBrowserText());		
					othcounter++;
				} else {
					data[i][j]=variableNames[nextIndex];				
					idata[i][j]=variableNames[nextIndex++];				
				}
				ed[i][j++]=true;		
				
				
				
				data[i][j++]="SUCH THAT";

				// Leaves j one column right of FOR EACH; e.g. from j=0 the cells fill 0 to 4 and j
				// ends at 1, so the atoms that follow are indented one level.
				j-=4;

				rowRules.add(new RowRule(i,8));

				break;

	        case  '#':

	        	// Opens a new row one column further in.
	        	i++;
	    		j++;
	    		data[i][j]="WHERE";
	    		
	    		// Reuses the variable two names back as the subject and takes back one name from
	    		// nextIndex. The matching ')' restores subjectIndex.
	    		save=subjectIndex;
				// Example: after "(2", X is linked to Y and nextIndex is 2; here subjectIndex
				// becomes 0 (X) and nextIndex becomes 1, so a following '2' writes X, property, Y
				// and restores nextIndex to 2.
				subjectIndex=nextIndex-2;
				nextIndex--;
	        	w=1;
	        	restore=1;
	    		
	        	break;

	        case '^':

	        	// AND restarts at column 0 and adds no RowRule.
	        	i++;
	        	j=0;
	        	data[i][j]="AND";
	        	
	        	break;
	        	
	        // Opens an indent level with a fresh subject; e.g. the first '(' makes X the subject
	        // and sets nextIndex to 1.
	        case '(':

        		j++;
        		subjectIndex=nextIndex;
        		nextIndex++;
        		break;
        		
        	case ')':
        		// Closes one indent level. nextIndex is not reduced, so names are never reused after a
        		// group closes.
        		j--;
        		
        		// Only a '#' sets restore; without one, subjectIndex keeps the value the last '('
        		// gave it.
        		if(restore!=0){

        			subjectIndex=save;
        			restore=0;        			
        		}
        		
        		
        		break;
        		
	        default:
	        	// An unknown character writes no cell, and the loop goes on with the next
	        	// character.
	        	System.out.println("ERROR");
	    
	       
	    	}//end switch

	    }//end for
	}
	
	

	
	
	
	public int getColumnCount() {
	    // Always 50, whatever the signature filled.
	    return columnNames.length;
	}
	
	public int getRowCount() {
	    // Always 50 rows, including the blank ones.
	    return data.length;
	}
	
	public String getColumnName(int col) {
	    return columnNames[col];
	}
	
	public Object getValueAt(int row, int col) {
	    return data[row][col];
	}
	
	public Class getColumnClass(int c) {
	    return String.class;
	}
	
	public boolean isCellEditable(int row, int col) {
	    return ed[row][col];
	}
	
	/**
	 * Changes only data; idata and flag keep the parsed values. The event makes the view repaint
	 * the cell.
	 */
	public void setValueAt(Object value, int row, int col) {
	    data[row][col] = value;
	    fireTableCellUpdated(row, col);
	}

	
	/**
	 * Removes one leading '?', e.g. "?x" becomes "x"; an empty string makes charAt(0) throw.
	 */
	public String dropQuestionMark(String v){
    	if(v.charAt(0)=='?') return v.substring(1);
    	else return v;
    }

    
}
