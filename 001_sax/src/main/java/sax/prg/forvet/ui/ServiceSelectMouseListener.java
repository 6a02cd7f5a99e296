/*
 * On every mouse click, including each click of a double click, calls onServiceSelected on its
 * PreventivoPanel; presses and releases alone are not handled.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ServiceSelectMouseListener extends MouseAdapter {
  private PreventivoPanel owner;

  ServiceSelectMouseListener(final PreventivoPanel preventivoPanel) {
    this.owner = preventivoPanel;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {

    this.owner.onServiceSelected();
  }
}
