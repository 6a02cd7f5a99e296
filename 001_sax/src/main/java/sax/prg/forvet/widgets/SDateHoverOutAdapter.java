/*
 * Turns the DateButton's text blue when the pointer leaves, undoing the red set by
 * SDateHoverInAdapter.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SDateHoverOutAdapter extends MouseAdapter {

	private DateButton button;
	
	SDateHoverOutAdapter(DateButton button) {
		this.button = button; 
	}
	
	public final void mouseExited(MouseEvent event) {
		
		button.setForeground(Color.blue);
		
	}
    
}
