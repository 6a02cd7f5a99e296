/*
 * On every key typed in the field it listens to, flags the owning parameters panel as changed via
 * dirtyFlag.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DirtyFlagKeyAdapterThree extends KeyAdapter {

  private ParametersPanel owner;

  DirtyFlagKeyAdapterThree(ParametersPanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void keyTyped(KeyEvent ke) {
    this.owner.dirtyFlag = true;
  }
}
