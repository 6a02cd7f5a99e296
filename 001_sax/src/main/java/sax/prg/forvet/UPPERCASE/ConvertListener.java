/*
 * Button listener that runs the frame's convert. An SQLException from reading or updating rows is
 * printed to standard error and not propagated, so the listener returns normally after a database
 * failure.
 */
package sax.prg.forvet.UPPERCASE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

final class ConvertListener implements ActionListener {

//============================================================ Fields

private frmUpperCase frame;

//============================================================ Constructors

ConvertListener(frmUpperCase formParam) {
  frame = formParam;
}

//============================================================ Methods

public final void actionPerformed(ActionEvent e) {
  try {
    frame.convert();
  } catch (SQLException eListener) {
    eListener.printStackTrace();
  }
} // end actionPerformed
}
