/*
 * Gives a StyledButton keyboard navigation: Enter moves focus to the next component, Page Up moves
 * it back, and any other key is ignored.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ButtonKeyListener extends KeyAdapter {
	
	private StyledButton button;
	
ButtonKeyListener(StyledButton button) {
	
	this.button = button;
	
}

@Override
public final void keyPressed(KeyEvent e) {
	
int key = e.getKeyCode();

if (key == KeyEvent.VK_ENTER) button.focusNext();
if (key == KeyEvent.VK_PAGE_UP) button.focusPrevious();

}
}
