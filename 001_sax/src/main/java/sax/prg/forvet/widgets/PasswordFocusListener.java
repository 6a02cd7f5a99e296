/*
 * Forwards focus gained and focus lost events on a PasswordField to its onFocusGained and
 * onFocusLost methods, which handle colour, selection and logging.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PasswordFocusListener extends FocusAdapter {
	
  private PasswordField passwordField;

PasswordFocusListener(PasswordField passwordField) {
	
  this.passwordField = passwordField;
	
}

@Override
public final void focusLost(FocusEvent e) {
	
	passwordField.onFocusLost();
	return;

}

@Override
public final void focusGained(FocusEvent e) {
	
	passwordField.onFocusGained();
	return;

}
}
