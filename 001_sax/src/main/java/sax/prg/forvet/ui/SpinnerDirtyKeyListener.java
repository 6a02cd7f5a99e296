package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Typing in the spinner marks the parameters as changed.
 */
final class SpinnerDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    SpinnerDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {

        owner.dirtyFlag = true;

    }

}
