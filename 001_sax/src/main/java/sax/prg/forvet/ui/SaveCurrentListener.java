/*
 * Passes every action event to the main frame's saveCurrent; this class holds no state besides the
 * frame reference.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveCurrentListener implements ActionListener {

  private MainFrame frame;

  SaveCurrentListener(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.saveCurrent();
  }
}
