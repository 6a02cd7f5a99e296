/*
 * Passes focus loss and focus gain on a DateButton to the button's onFocusLost and onFocusGained.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SDateFocusAdapter extends FocusAdapter {
	
	private DateButton button;
	
	SDateFocusAdapter(DateButton button) {
		this.button = button; 
	}
	
	public final void focusLost(FocusEvent event) {
		
		this.button.onFocusLost();
		
	}

	public final void focusGained(FocusEvent event) {
		
		this.button.onFocusGained();

	}
	
}
