/*
 * Button listener that passes each action event to the frame's addKey, so one click appends the
 * field selected in the field list to the key list.
 */
package sax.prg.forvet.UPPERCASE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddKeyListener implements ActionListener {

//============================================================ Fields

private frmUpperCase frame;

//============================================================ Constructors

AddKeyListener(frmUpperCase formParam) {
  frame = formParam;
}

//============================================================ Methods

public final void actionPerformed(ActionEvent e) {
  frame.addKey();
} // end actionPerformed
}
