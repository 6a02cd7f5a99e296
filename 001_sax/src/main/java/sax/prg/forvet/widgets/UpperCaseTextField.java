/*
 * Text field that upper-cases text passing through setText and getText, with setRawText and
 * getRawText to get around the conversion. Its focus listener highlights the field and selects its
 * text on focus gain. Its key listener moves focus on Enter or Page Up and otherwise trims the
 * text when a maximum length is set.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;

import javax.swing.JTextField;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class UpperCaseTextField extends JTextField {

  
  /**
   * A value of -1 means no limit, and the key listener calls truncateText only when the value is
   * not -1.
   */
  int maxLength = -1;
  
  public UpperCaseTextField() {
    
    super.setBackground(Color.white);
    super.setFont(new java.awt.Font("Tahoma", 0, 12));

    addFocusListener(new UpperCaseTextFocusListener(this));
    addKeyListener(new UpperCaseTextKeyListener(this));

  } // Fine metodo UpperCaseTextField

protected final void truncateText() {
	
	int textLength = getText().length();
	// This runs on key press, before the typed character is inserted. With maxLength 5, a
	// five-character text is cut to four, so the field holds at most five after the keystroke.
	// setText upper-cases the cut text.
	if (textLength >= maxLength ) setText(getText().substring(0, maxLength - 1));
	
}

public final void setMaxLength(int length)
{
	maxLength=length;
}

protected final void focusPrevious() {
	
		super.transferFocusBackward();           
	
}

protected final void onFocusLost() {

  super.setBackground(Color.white);
  ForVetUtil.writeAuditLog("Trovato testo in TextField: ´" +  super.getText() + "ª");

}



protected final void focusNext() {
	
	super.transferFocus();      
	super.setBackground(Color.white);
	ForVetUtil.writeAuditLog("Trovato testo in TextField: ´" +  super.getText() + "ª");
	return;

}

protected final void onFocusGained() { 
	
	super.setBackground(ForVetUtil.highlightColour());
	String myString = super.getText();
	int stringLength = myString.length();
	if (stringLength > 0) {
	  super.setSelectionStart(0);
	  super.setSelectionEnd(stringLength);
	}
}

@Override
public final void setText(String text) {
	
  if (text != null) text = text.toUpperCase(); 
  super.setText(text); 

}

public final void setRawText(String text) {
	
  super.setText(text); 

}

@Override
public final String getText() { 

  // Only the returned value is upper-cased; the stored text may still hold lower case, which
  // getRawText returns.
  return super.getText().toUpperCase(); 

}


public final String getRawText() {
  return super.getText();
}
}
