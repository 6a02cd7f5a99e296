/*
 * Flags the owning parameters panel as changed by setting dirtyFlag to true whenever any key is
 * typed.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DirtyFlagKeyAdapterTwo extends KeyAdapter {

  private ParametersPanel owner;

  DirtyFlagKeyAdapterTwo(ParametersPanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void keyTyped(KeyEvent ke) {
    this.owner.dirtyFlag = true;
  }
}
