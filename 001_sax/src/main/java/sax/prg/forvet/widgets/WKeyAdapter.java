/*
 * In a SelectCombo, Enter calls the combo's onEnterPressed and Page Up moves focus to the previous
 * component; other keys are ignored.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WKeyAdapter extends KeyAdapter {
	
	private SelectCombo combo;
	
	WKeyAdapter(SelectCombo combo) {
		this.combo = combo; 
	}

	public final void keyPressed(KeyEvent event) {

		int keyCode;
		
		keyCode = event.getKeyCode();
		
		if ((keyCode == KeyEvent.VK_ENTER))
			combo.onEnterPressed();
		else
		    if ((keyCode == KeyEvent.VK_PAGE_UP))
		    	combo.focusPrevious();
    
	}
}
