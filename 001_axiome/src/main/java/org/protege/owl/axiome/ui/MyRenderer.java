/*
 * Draws every table cell with one shared text area filled from the parser's data array rather than
 * the value argument, and gives cells marked editable a pale yellow background.
 */
package org.protege.owl.axiome.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import org.protege.owl.axiome.ds.SignatureParser;

public class MyRenderer implements TableCellRenderer{

		int flag[][];
		Object data[][];
		boolean editable[][];
		JComboBox combo;
		JTextArea textArea;
		JButton button;
		MyRenderer(SignatureParser parser){
			
			
			flag = parser.flag;
			data = parser.data;
			editable = parser.ed;
			textArea = new JTextArea();
			button = new JButton("+");
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		 
			textArea.setText((String) data[row][col]);
	   
	  // The same text area serves every cell, so both branches must set background and
	  // editability, or one cell's look would carry over to the next.
	  if(editable[row][col]){
		  textArea.setBackground(new Color(254, 244, 156));
		  textArea.setEditable(true);
	  }
	  else
	  {
		  textArea.setBackground(Color.white);
		  textArea.setEditable(false);
	  }
	  
	 return textArea;  
	}

}
