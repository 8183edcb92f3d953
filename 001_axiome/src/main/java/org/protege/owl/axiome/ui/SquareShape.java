/*
 * Legend square: a panel that paints its label text in its color at (10, 20), with a BorderLayout
 * so a checkbox can sit on its west side.
 */
package org.protege.owl.axiome.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class SquareShape extends JPanel
{
  String name;
  Color color;
  public SquareShape(String x, Color c) {
	name = x;
	color = c;
	setLayout(new BorderLayout());
  }
public void paintComponent(Graphics g) {
	super.paintComponent(g);
	Graphics2D g2d= (Graphics2D) g;
	g2d.setPaint(color);
	g2d.drawString(name, 10, 20);
}
}
