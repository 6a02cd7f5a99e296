/*
 * Restores a StyledButton's text to blue, the colour its constructor sets, when the mouse pointer
 * leaves it.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonMouseExitListener extends MouseAdapter {
	
	private StyledButton button;
	
ButtonMouseExitListener(StyledButton button) {
	
	this.button = button;
	
}

@Override
public final void mouseExited(MouseEvent e) {
	
	button.setForeground(Color.blue);
	return;

}
}
