/*
 * Password input with a plain 12-point Tahoma font, driven by its own focus and key listeners.
 * Enter and Page Up move focus. Gaining focus highlights the field and selects its contents.
 * Losing focus restores white and writes an audit entry that does not include the password.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;

import javax.swing.JPasswordField;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class PasswordField extends JPasswordField {

public PasswordField() {
	
  super.setFont(new java.awt.Font("Tahoma", 0, 12));
  addFocusListener(new PasswordFocusListener(this));
  addKeyListener(new PasswordKeyListener(this));

}
protected final void focusPrevious() {
	
		super.transferFocusBackward();    
  	
}

protected final void onFocusLost() {

  super.setBackground(Color.white);
  ForVetUtil.writeAuditLog("Inserita Password");
  return;

}



protected final void focusNext() {
	
		super.transferFocus();            

}

protected final void onFocusGained() {
	
  super.setBackground(ForVetUtil.highlightColour());
  // Selecting every character makes the next keystroke replace the whole password; an empty field
  // gets no selection.
  String myString = new String(super.getPassword());
  int stringLength = myString.length();
  if (stringLength > 0) {
    super.setSelectionStart(0);
    super.setSelectionEnd(stringLength);
  }
}
}
