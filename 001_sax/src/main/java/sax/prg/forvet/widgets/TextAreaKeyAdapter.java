/*
 * Logs every key pressed in an UpperCaseTextArea, with the typed character between two fixed
 * marker characters. It then moves focus forward on Tab and backward on Page Up.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

final class TextAreaKeyAdapter extends KeyAdapter {
	
	private UpperCaseTextArea textArea;
	
	TextAreaKeyAdapter(UpperCaseTextArea textArea) {
		this.textArea = textArea;
	}

	public final void keyPressed(KeyEvent event) {

		int keyCode;
		
		keyCode = event.getKeyCode();
		
		ForVetUtil.writeAuditLog("Digitato carattere in TextArea: " + Character.toString((char) 180) +
				event.getKeyChar() + Character.toString((char) 170));
		
		if ((keyCode == KeyEvent.VK_TAB))
			textArea.focusNext();
		else
		    if ((keyCode == KeyEvent.VK_PAGE_UP))
		    	textArea.focusPrevious();
    
	}
    
}
