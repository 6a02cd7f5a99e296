/*
 * Key listener that marks its AnimalPanel as changed on each typed key, but only while the tattoo
 * field is enabled.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TypingEnableListener extends KeyAdapter {

    private AnimalPanel owner;

    TypingEnableListener(AnimalPanel owner) {
        this.owner = owner;
    }

    public final void keyTyped(KeyEvent e) {
        if (owner.tattooField.isEnabled())
            owner.changed = true;
    }
}
