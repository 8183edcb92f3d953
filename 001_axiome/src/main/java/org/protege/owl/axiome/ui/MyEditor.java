package org.protege.owl.axiome.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

import org.protege.owl.axiome.ds.RowRule;
import org.protege.owl.axiome.ds.SignatureParser;

/**
 * Cell editor that writes straight into the parser's arrays, since flags, data, keys and ed are
 * the parser's own references. Flag 0 edits text, flag 6 shows the "+" button, and any other flag
 * offers a combo of names[flag].
 */
public class MyEditor extends AbstractCellEditor implements TableCellEditor,ActionListener{
/**
 * The key scan below walks size by size cells, so keys must be at least 20 by 20.
 */
int size = 20;
int flags[][];
Object data[][];
Object keys[][];
String names[][];
boolean editable[][];


MyCombo combo;
JTextArea textArea;
JButton button;
SignatureParser parser;
ParaphraseRule paraphrase;
int cellFlag , row ,col;
String copiedValue;

	public MyEditor(SignatureParser parser, String names[][]) {
		 flags = parser.flag;
		data = parser.data;
		keys = parser.idata;
		editable = parser.ed;
		this.parser = parser;
		this.names = names;
		textArea = new JTextArea();
		
		combo = new MyCombo();
		combo.setBackground(Color.white);
				
		button = new JButton("+");
		button.setActionCommand("add");
		button.addActionListener(this);
		paraphrase = new ParaphraseRule();

		
	} 
	
	
	/**
	 * Which component supplies the value depends on cellFlag. It is set by
	 * getTableCellEditorComponent, or set to 7 by the "+" button.
	 */
	public Object getCellEditorValue() {
		
		Object editing;
		if(cellFlag == 0)
			editing = textArea.getText();
		else if(cellFlag == 6)
			editing = button.getText();
		else if(cellFlag == 7)
			editing = copiedValue;
		else
			editing = combo.getSelectedItem();
		
		// A flag-1 cell sets the article in the cell to its left, so col must be at least 1. For
		// example, "Apple" gives "IS AN".
		if(cellFlag == 1) {

			if(paraphrase.startsWithVowel((String)combo.getSelectedItem()))
				data[row][col - 1] = "IS AN";
			else
				data[row][col - 1] = "IS A";
		
		}
		// propagate the value to every other cell sharing the same key
		if(!((String)keys[row][col]).equals("")){
			// Every key must be a non-null String. The edited cell itself is skipped because the
			// table stores the returned value there.
			for(int i=0; i <size; i++)
				for(int j=0; j<size; j++){
				if(((String)keys[i][j]).equals(keys[row][col])){
					if(i!= row || j!=col){
						parser.data[i][j] = editing;
						parser.fireTableCellUpdated(i, j);
					}
				}
			}
		}
		return editing;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col) {
	  
		// Remembered so getCellEditorValue and the "+" button know which cell and component are
		// active.
		cellFlag = flags[row][col];
		this.row  =row;
		this.col = col;
		if(cellFlag == 0){
			textArea.setText((String)value);
			return textArea;

			
		}
		else if (cellFlag == 6)
			return button;
		{
			// Cleared first so choices from the previously edited cell do not pile up.
			combo.removeAllItems();
			// The flag doubles as a row index into names, so names needs a row for every combo
			// flag.
			int pos = flags[row][col];
			for(int i=0;i<names[pos].length;i++)
				combo.addItem(names[pos][i]);
			// starts at the cell's own value, so leaving without a pick keeps it
			combo.setSelectedItem(value);
		   		
		    return combo;
		}
	
		
	
	}
	@Override
	public void actionPerformed(ActionEvent e) {

		
		// Inserts a copy of the row above at the current row, so row must be at least 1. Flag 7
		// makes the editor return the copied value above.
		if ("add".equals(e.getActionCommand())) {

			cellFlag = 7;
			copiedValue = (String)data[row-1][col];
			
			// shift the rows below down by one and duplicate the row above into the current row
			for(int i = data.length - 1; i > row; i--)
			{
					for(int j =0; j<data[row].length; j++){
							 
		               	 data[i][j] = data[i-1][j];
		               	 keys[i][j] = keys[i-1][j];
		               	flags[i][j] = flags[i-1][j];
		               	 editable[i][j] = editable[i-1][j];
		              parser.fireTableCellUpdated(i, j);
					
					}	
			}
			// Descending order means a rule already moved to i+1 is not visited again. The rule at row
			// moves too, as its cells did.
			for(int i = data.length - 1; i >= row; i--)
			{
					for(RowRule r : parser.rowRules){
						if(r.row == i){
							r.row = r.row + 1;
						}
					}
			}
			for(int i =0; i<data[row].length; i++){
	            	 data[row][i] = data[row-1][i];
	            	 keys[row][i] = keys[row-1][i];
	            	 flags[row][i] = flags[row-1][i];
	               	editable[row][i] = editable[row-1][i];
	            }

			// The break is required because adding to rowRules while iterating it would throw on the
			// next step.
			for(RowRule r : parser.rowRules){
				 if(r.row == row-1){
					 parser.rowRules.add(new RowRule(row, r.rule));
					 break;
				 }
			 }
			 
			 // sort the rules by row
			 ArrayList<RowRule> newRules = new ArrayList<RowRule>();
			 // Selection sort by row. The strict < keeps equal rows in their earlier order. It
			 // empties rowRules before rowRules is replaced.
			 while(!parser.rowRules.isEmpty())
			 {
				 int min=0;
				 for(int i =0; i<parser.rowRules.size(); i++)
					 if(parser.rowRules.get(i).row < parser.rowRules.get(min).row)
						 min = i;
				 newRules.add(parser.rowRules.get(min));
				 parser.rowRules.remove(min);
			 }
			parser.rowRules = newRules;
			
		}
		
	}

	
}
