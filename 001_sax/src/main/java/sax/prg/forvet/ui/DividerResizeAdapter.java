/*
 * Puts the main frame's split-pane divider back at 140 pixels on every resize of the watched
 * component, overriding any position dragged to.
 */
package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DividerResizeAdapter extends ComponentAdapter {

  private MainFrame frame;

  DividerResizeAdapter(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void componentResized(ComponentEvent e) {
    frame.splitPane.setDividerLocation(140);
  }
}
