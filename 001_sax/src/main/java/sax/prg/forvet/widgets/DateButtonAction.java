/*
 * Writes an audit log line each time a DateButton is pressed, giving its trimmed text between two
 * fixed marker characters.
 */
package sax.prg.forvet.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;

final class DateButtonAction implements ActionListener {

	private DateButton button;
	
	DateButtonAction(DateButton button) {
		this.button = button; 
	}

	
	public final void actionPerformed(ActionEvent e) {
		
		ForVetUtil.writeAuditLog("Premuto tasto Date con il testo: " + Character.toString((char) 180) +
				button.getText().trim() + Character.toString((char) 170));
		
	}
}
