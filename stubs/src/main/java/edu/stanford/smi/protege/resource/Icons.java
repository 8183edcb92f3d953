// Stand-in for the host desktop's API: the desktop's icons, drawn rather than read from images.
package edu.stanford.smi.protege.resource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class Icons {
    /** A small folder-like square, the mark of a project. */
    public static Icon getProjectIcon() {
        return new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(new Color(222, 184, 87));
                g.fillRect(x + 1, y + 3, 14, 11);
                g.setColor(Color.DARK_GRAY);
                g.drawRect(x + 1, y + 3, 14, 11);
            }

            public int getIconWidth() {
                return 16;
            }

            public int getIconHeight() {
                return 16;
            }
        };
    }
}
