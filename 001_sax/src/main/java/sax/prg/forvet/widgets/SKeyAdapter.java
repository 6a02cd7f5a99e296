/*
 * Enter moves focus from a DateButton to the next component and Page Up to the previous one; other
 * keys are ignored here.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SKeyAdapter extends KeyAdapter {

	private DateButton button;
	
	SKeyAdapter(DateButton button) {
		this.button = button; 
	}

	public final void keyPressed(KeyEvent event) {

		int keyCode;
		
		keyCode = event.getKeyCode();
		
		if ((keyCode == KeyEvent.VK_ENTER))
			button.focusNext();
		else
		    if ((keyCode == KeyEvent.VK_PAGE_UP))
		    	button.focusPrevious();
    
	}
    
}
