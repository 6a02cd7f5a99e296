/*
 * Writes an audit log line each time a StyledCheckBox is toggled. The line gives the box's trimmed
 * text between two fixed marker characters, then TRUE or FALSE for its new state.
 */
package sax.prg.forvet.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;

final class CheckActionListener implements ActionListener {

	private StyledCheckBox checkBox;
	
	CheckActionListener(StyledCheckBox checkBox) {
		this.checkBox = checkBox; 
	}
	
	public final void actionPerformed(ActionEvent event) {

		String value;
		
		value = "FALSE";
		
		if ((checkBox.isSelected()))
			value = "TRUE";
		
		ForVetUtil.writeAuditLog("Premuto CheckOption con il testo: " + Character.toString((char) 180) +
				checkBox.getText().trim() + Character.toString((char) 170) + " - Valore: " + value);
		
	}
}
