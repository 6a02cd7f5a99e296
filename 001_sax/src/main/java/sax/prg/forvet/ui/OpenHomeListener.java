package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the frame to edit the doctor shown (menu Dottore, "Modifica Dottore").
 */
final class OpenHomeListener implements ActionListener {

  private MainFrame frame;

  OpenHomeListener(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.editDoctor();
  }
}
