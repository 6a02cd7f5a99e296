/*
 * Key handler for UpperCaseTextField that logs the character of every pressed key. It then moves
 * focus on Enter or Page Up, and for any other key trims the text when a maximum length is set.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

final class UpperCaseTextKeyListener extends KeyAdapter {
	
  private UpperCaseTextField textField;

UpperCaseTextKeyListener(UpperCaseTextField textField) {
	
  this.textField = textField;
	
}

@Override
public final void keyPressed(KeyEvent e) {
	
	int key = e.getKeyCode();
	ForVetUtil.writeAuditLog("Digitato carattere in TextField: ´" + e.getKeyChar() + "ª");
	if (key == KeyEvent.VK_ENTER) this.textField.focusNext();
	else if (key == KeyEvent.VK_PAGE_UP) this.textField.focusPrevious(); 
	else if (textField.maxLength != -1) textField.truncateText();
	return;

}
}
