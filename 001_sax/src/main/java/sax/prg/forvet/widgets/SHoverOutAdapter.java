/*
 * Turns a DateButton's text blue when the pointer leaves, undoing the red set by SHoverInAdapter.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SHoverOutAdapter extends MouseAdapter {

	private DateButton button;

	SHoverOutAdapter(DateButton button) {
		this.button = button; 
	}
	
	public final void mouseExited(MouseEvent event) {
		
		button.setForeground(Color.blue);
		
	}
    
}
