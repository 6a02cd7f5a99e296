/*
 * Button listener that passes each action to the frame's clearKeys, which empties the displayed
 * key list and drops every key chosen so far.
 */
package sax.prg.forvet.UPPERCASE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveKeyListener implements ActionListener {

//============================================================ Fields

private frmUpperCase frame;

//============================================================ Constructors

RemoveKeyListener(frmUpperCase formParam) {
  frame = formParam;
}

//============================================================ Methods

public final void actionPerformed(ActionEvent e) {
  frame.clearKeys();
} // end actionPerformed
}
