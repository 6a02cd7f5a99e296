/*
 * Marks the parameters panel as changed on every typed key; the adapter only ever sets dirtyFlag
 * to true.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TypedFlagKeyAdapter extends KeyAdapter {
    private ParametersPanel owner;

    TypedFlagKeyAdapter(ParametersPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent event) {
        owner.dirtyFlag = true;
    }
}
