/*
 * Sends the window-closing event to the main frame's confirmExit, the same method the exit action
 * listener calls.
 */
package sax.prg.forvet.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosingAdapter extends WindowAdapter {

  private MainFrame frame;

  WindowClosingAdapter(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void windowClosing(WindowEvent e) {
    frame.confirmExit();
  }
}
