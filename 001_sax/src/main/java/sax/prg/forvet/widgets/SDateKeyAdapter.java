/*
 * Lets a DateButton be left by keyboard: Enter moves focus to the next component and Page Up to
 * the previous one; other keys are ignored.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SDateKeyAdapter extends KeyAdapter {
	
	private DateButton button;
	
	SDateKeyAdapter(DateButton button) {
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
