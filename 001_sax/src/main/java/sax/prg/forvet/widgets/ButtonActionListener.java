/*
 * Logs each press of a StyledButton to the audit log, recording the button's label with
 * surrounding spaces trimmed.
 */
package sax.prg.forvet.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;

final class ButtonActionListener implements ActionListener {
	
	private StyledButton button;
	
	ButtonActionListener(StyledButton button) {
		
		this.button = button;
		
	} // Fine metodo ButtonActionListener

@Override
public final void actionPerformed(ActionEvent e) {
	
	ForVetUtil.writeAuditLog("Premuto Button con il testo: ´" + this.button.getText().trim() + "ª");

}
}
