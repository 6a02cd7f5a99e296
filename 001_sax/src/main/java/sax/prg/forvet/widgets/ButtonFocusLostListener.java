/*
 * Reacts to a StyledButton losing focus by calling setBorderPainted(true) on that button.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ButtonFocusLostListener extends FocusAdapter {
	
	private StyledButton button;
	
ButtonFocusLostListener(StyledButton button) {
	
	this.button = button;
	
}

@Override
public final void focusLost(FocusEvent e) {
	
	button.setBorderPainted(true);

}
}
