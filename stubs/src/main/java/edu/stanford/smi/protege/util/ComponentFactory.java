// Stand-in for the host desktop's API: the factory of the desktop's Swing components.
package edu.stanford.smi.protege.util;

import javax.swing.Icon;
import javax.swing.JLabel;

public class ComponentFactory {
    public static JLabel createLabel(Icon icon) {
        return new JLabel(icon);
    }
}
