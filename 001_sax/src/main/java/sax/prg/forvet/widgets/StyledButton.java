/*
 * Blue-text button wired to six listener objects covering action, mouse, focus and key events.
 * Together they log presses, colour the text on hover, keep the border painted, and map Enter and
 * Page Up to focusNext and focusPrevious.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;

import javax.swing.JButton;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Bottone con stile standard.
 */
public final class StyledButton extends JButton {

public StyledButton() {
  
  super.setForeground(Color.blue);
  // An osType() of 2 selects a plain 14-point font, and any other value selects bold 12-point.
  if(ForVetUtil.osType() == 2) 
    super.setFont(new java.awt.Font("Tahoma", 0, 14));
  else super.setFont(new java.awt.Font("Tahoma", 1, 12));
  super.setBorderPainted(true);
  super.setFocusPainted(true);
  
  addActionListener(new ButtonActionListener(this));
  addMouseListener(new ButtonMouseExitListener(this));
  addMouseListener(new ButtonMouseEnterListener(this));
  addFocusListener(new ButtonFocusLostListener(this));
  addFocusListener(new ButtonFocusGainedListener(this));
  addKeyListener(new ButtonKeyListener(this));
  
}

protected final void focusPrevious() {
	
		super.transferFocusBackward();    
  	
}

protected final void focusNext() {

  super.transferFocus();           
  	
}
}
