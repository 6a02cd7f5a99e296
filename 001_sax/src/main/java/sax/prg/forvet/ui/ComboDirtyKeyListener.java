/*
 * Raises the parameters panel's dirty flag on every typed character. Navigation keys never call
 * keyTyped, so they change nothing.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ComboDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    ComboDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {

        owner.dirtyFlag = true;

    }

}
