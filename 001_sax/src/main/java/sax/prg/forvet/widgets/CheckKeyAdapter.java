/*
 * Lets a StyledCheckBox be left by keyboard: Enter moves focus to the next component and Page Up
 * to the previous one; other keys are ignored.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CheckKeyAdapter extends KeyAdapter {
	
	private StyledCheckBox checkBox;
	
	CheckKeyAdapter(StyledCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public final void keyPressed(KeyEvent event) {

		int keyCode;
		
		keyCode = event.getKeyCode();
		
		if ((keyCode == KeyEvent.VK_ENTER))
			checkBox.focusNext();
		else
		    if ((keyCode == KeyEvent.VK_PAGE_UP))
		    	checkBox.focusPrevious();
    
	}
    
}
