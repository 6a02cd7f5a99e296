/*
 * A wrapping Tahoma 12 text area that stores text given to setText in upper case and returns upper
 * case from getText; focus moves and the focus highlight are wired through its two adapters.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class UpperCaseTextArea extends JTextArea {
	
	public UpperCaseTextArea() {
		
		super.setLineWrap(true);

		super.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		addKeyListener(new TextAreaKeyAdapter(this));
		addFocusListener(new TextAreaFocusAdapter(this));
		
	}
	
	protected final void focusPrevious() {
		
		super.transferFocusBackward();
	
	}
	
	protected final void focusNext() {
		
		super.transferFocus();
		
	}
	
	protected final void removeHighlight() {
		
		super.setBackground(Color.white);
		
		ForVetUtil.writeAuditLog("Trovato testo in TextArea: " + Character.toString((char) 180) +
				super.getText() + Character.toString((char) 170));
		
	}
	
	protected final void highlightText() {
		
		super.setBackground(ForVetUtil.defaultColour());
		
		ForVetUtil.writeAuditLog("Trovato testo in TextArea: " + Character.toString((char) 180) + 
				super.getText() + Character.toString((char) 170));
		
	}
	
	/**
	 * Upper-cases non-null text, passes null through unchanged, and puts the caret at the start;
	 * for example, "rex" is stored as "REX".
	 */
	public final void setText(String t) {
		
		String text;

		text = t;

		if (t != null)
			text = t.toUpperCase();
 		
		super.setText(text);

		super.setSelectionStart(0);
		super.setSelectionEnd(0);
   
	}

	/**
	 * Stores the text exactly as given, keeping its case; getText still reports it in upper case.
	 */
	public final void setTextAndReset(String text) {

		super.setText(text);
		
		super.setSelectionStart(0);
		super.setSelectionEnd(0);
		
	}
	
	public final String getText() {
		return super.getText().toUpperCase();
	}
	
	/**
	 * Returns the text as stored, with its original case.
	 */
	public final String getRawText() {
		return super.getText();
	}
}
