// Stand-in for the host desktop's API: the header above a browser: a title bar, then a subtitle
// with a component (e.g. a label naming the project).
package edu.stanford.smi.protege.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HeaderComponent extends JPanel {
    private static final long serialVersionUID = 1L;
    private final JLabel title;

    public HeaderComponent(String title, String subtitle, JComponent component) {
        super(new BorderLayout());
        this.title = new JLabel(title);
        this.title.setFont(this.title.getFont().deriveFont(Font.BOLD));
        this.title.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        this.title.setOpaque(true);
        add(this.title, BorderLayout.NORTH);
        JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
        line.add(new JLabel(subtitle));
        line.add(component);
        add(line, BorderLayout.CENTER);
    }

    /** Colours the title bar. */
    public void setColor(Color color) {
        title.setBackground(color);
        title.setForeground(Color.WHITE);
    }
}
