package edu.uci.ics.jung.visualization.control;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Test-only double, ahead of the graph library's own class on the test class path: that one makes a
 * custom cursor, which a headless toolkit refuses, so no rule graph could be built in a test.
 */
public class ShearingGraphMousePlugin extends AbstractGraphMousePlugin implements MouseListener, MouseMotionListener {
	/**
	 * No modifier mask. Every handler below does nothing, so the plugin only fills its place in
	 * the graph's mouse without touching the cursor.
	 */
	public ShearingGraphMousePlugin() { super(0); }
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
}
