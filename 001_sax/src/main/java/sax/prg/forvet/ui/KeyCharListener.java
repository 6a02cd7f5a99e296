/*
 * Passes each typed key's character to filterServiceList on the owning PreventivoPanel, so the
 * filter runs once per keyTyped event.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyCharListener extends KeyAdapter {
  private PreventivoPanel owner;

  KeyCharListener(final PreventivoPanel preventivoPanel) {
    this.owner = preventivoPanel;
  }

  @Override
  public final void keyTyped(final KeyEvent e) {

    this.owner.filterServiceList(e.getKeyChar());
  }
}
