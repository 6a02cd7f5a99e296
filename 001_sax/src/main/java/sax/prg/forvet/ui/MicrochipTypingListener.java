/*
 * Key listener that marks its AnimalPanel as changed on each typed key, but only while the weight
 * field is enabled.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MicrochipTypingListener extends KeyAdapter {

    private AnimalPanel owner;

    MicrochipTypingListener(AnimalPanel owner) {
        this.owner = owner;
    }

    public final void keyTyped(KeyEvent e) {
        if (owner.weightField.isEnabled())
            owner.changed = true;
    }
}
