/*
 * In a SelectableList, Enter moves focus to the next component and Page Up to the previous one;
 * other keys are left alone.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ListKeyAdapter extends KeyAdapter {
	
	private SelectableList list;
	
	ListKeyAdapter(SelectableList list) {
		this.list = list; 
	}
	
	public final void keyPressed(KeyEvent event) {

		int keyCode;
		
		keyCode = event.getKeyCode();
		
		if ((keyCode == KeyEvent.VK_ENTER))
			list.focusNext();
		else
		    if ((keyCode == KeyEvent.VK_PAGE_UP))
		    	list.focusPrevious();
    
	}

}
