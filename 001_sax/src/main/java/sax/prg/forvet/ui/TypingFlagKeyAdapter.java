/*
 * Each keyTyped event sets the parameters panel's dirtyFlag to true; keys that produce no
 * character never generate keyTyped.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TypingFlagKeyAdapter extends KeyAdapter {
    private ParametersPanel owner;

    TypingFlagKeyAdapter(ParametersPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent event) {
        owner.dirtyFlag = true;
    }
}
