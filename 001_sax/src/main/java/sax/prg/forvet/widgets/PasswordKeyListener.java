/*
 * Handles key presses on a PasswordField: Enter moves focus forward, Page Up moves it back, and
 * every other key is left to normal typing.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordKeyListener extends KeyAdapter {
	
  private PasswordField passwordField;

PasswordKeyListener(PasswordField passwordField) {
	
	super();
  this.passwordField = passwordField;
	
}

@Override
public final void keyPressed(KeyEvent e) {
	
	int key = e.getKeyCode();
	
	if (key == KeyEvent.VK_ENTER) passwordField.focusNext();
	if (key == KeyEvent.VK_PAGE_UP) passwordField.focusPrevious(); 
	return;

}
}
