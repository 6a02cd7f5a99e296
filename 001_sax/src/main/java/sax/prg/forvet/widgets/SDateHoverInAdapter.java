/*
 * Turns the DateButton's text red when the pointer enters it; SDateHoverOutAdapter sets it back to
 * blue.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SDateHoverInAdapter extends MouseAdapter {

	private DateButton button;
	
	SDateHoverInAdapter(DateButton button) {
		this.button = button; 
	}
	
	public final void mouseEntered(MouseEvent event) {
		
		button.setForeground(Color.red);
		
	}
	
}
