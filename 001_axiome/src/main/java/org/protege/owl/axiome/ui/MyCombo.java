/*
 * A white combo box whose popup list can scroll sideways as well as down. The constructor installs
 * the nested UI delegate, which builds the popup around its own scroller.
 */
package org.protege.owl.axiome.ui;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class MyCombo extends JComboBox
{
	public MyCombo ()
	{ 
		setUI (new myComboUI());
		setBackground(Color.white);
	}
	
	public class myComboUI extends BasicComboBoxUI
	{
		protected ComboPopup createPopup()
		{
			BasicComboPopup popup = new BasicComboPopup (comboBox)
			{
				protected JScrollPane createScroller()
				{
					setBackground(Color.white);
					// A horizontal scrollbar shows when an entry is wider than the popup.
					return new JScrollPane(list,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				}
			};
			
			popup.setBackground(Color.white);
			return popup;
		}		
	}

}
