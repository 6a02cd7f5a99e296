/*
 * Check box with a plain 12-point font on a light grey background. It exposes protected methods
 * that move keyboard focus and switch the background between ForVetUtil's highlight colour on
 * losing focus and its default colour on gaining it.
 */
package sax.prg.forvet.widgets;

import javax.swing.JCheckBox;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class StyledCheckBox extends JCheckBox {

public StyledCheckBox() {
	
  super.setFont(new java.awt.Font("Tahoma", 0, 12));
  super.setBackground(new java.awt.Color(238, 238, 238));
  
  addFocusListener(new CheckFocusAdapter(this));
  addActionListener(new CheckActionListener(this));
  addKeyListener(new CheckKeyAdapter(this));
  
}

protected final void focusPrevious() {
	
		super.transferFocusBackward();         

}

protected final void focusNext() {
	
		super.transferFocus();         
}


protected final void onFocusLost() { 

  super.setBackground(ForVetUtil.highlightColour());
	
}

protected final void onFocusGained() {
	
  super.setBackground(ForVetUtil.defaultColour());
	
}
}
