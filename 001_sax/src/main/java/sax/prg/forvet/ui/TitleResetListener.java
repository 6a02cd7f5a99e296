/*
 * On any action, resets the main frame's title to ForVet and then replaces its content with a new
 * LoginPanel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TitleResetListener implements ActionListener {

  private MainFrame frame;

  TitleResetListener(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.setTitle("ForVet");
    frame.showPanel(new LoginPanel(frame));
  }
}
