/*
 * Marks its ParametersPanel as modified by setting dirtyFlag on every typed key, whatever the
 * character.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ModifiedKeyListener extends KeyAdapter {
  private ParametersPanel owner;

  ModifiedKeyListener(final ParametersPanel parametersPanel) {
    this.owner = parametersPanel;
  }

  @Override
  public final void keyTyped(final KeyEvent e) {

    this.owner.dirtyFlag = true;
  }
}
