/*
 * Mouse listener on the table list: every click reloads the field list from the table selected at
 * that moment, or empties it when nothing is selected.
 */
package sax.prg.forvet.UPPERCASE;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ListClickHandler extends MouseAdapter {

//============================================================ Fields

private frmUpperCase frame;

//============================================================ Constructors
ListClickHandler(frmUpperCase formParam) {
  frame = formParam;
}

//============================================================ Methods

public final void mouseClicked(MouseEvent e) {
  frame.loadFields();
} // end mouseClicked

}
