/*
 * When a StyledButton gains focus, this turns on border painting so the focused button shows its
 * border.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ButtonFocusGainedListener extends FocusAdapter {
	
	private StyledButton button;
	
ButtonFocusGainedListener(StyledButton button) {
	
	this.button = button;
	
}

@Override
public final void focusGained(FocusEvent e) {
	
	button.setBorderPainted(true);

}
}
