/*
 * Passes focus lost and focus gained events on an UpperCaseTextField to its onFocusLost and
 * onFocusGained methods, which recolour, select and log.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class UpperCaseTextFocusListener extends FocusAdapter {
	
  private UpperCaseTextField textField;

UpperCaseTextFocusListener(UpperCaseTextField textField) {
	
  this.textField = textField;
	
}

@Override
public final void focusLost(FocusEvent e) {
	
	textField.onFocusLost();

}

@Override
public final void focusGained(FocusEvent e) {
	
	textField.onFocusGained();

}
}
