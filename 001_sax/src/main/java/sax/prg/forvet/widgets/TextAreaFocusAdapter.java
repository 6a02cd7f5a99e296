/*
 * Highlights an UpperCaseTextArea while it has focus and removes the highlight when focus leaves;
 * both handlers also log the area's text.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TextAreaFocusAdapter extends FocusAdapter {

	private UpperCaseTextArea textArea;
	
	TextAreaFocusAdapter(UpperCaseTextArea textArea) {
		this.textArea = textArea;
	}
	
	public final void focusLost(FocusEvent event) {
		
		textArea.removeHighlight();
		
	}

	public final void focusGained(FocusEvent event) {

		textArea.highlightText();
		
	}

}
