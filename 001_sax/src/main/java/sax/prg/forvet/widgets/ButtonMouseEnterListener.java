/*
 * Turns a StyledButton's text red while the mouse pointer is over it; the exit listener puts blue
 * back.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonMouseEnterListener extends MouseAdapter {
	
	private StyledButton button;
	
ButtonMouseEnterListener(StyledButton button) {
	
	this.button = button;
	
}

@Override
public final void mouseEntered(MouseEvent e) {
	
	button.setForeground(Color.red);

}
}
