/*
 * Marks the parameters panel dirty on each character typed into the field. Keys without a
 * character never reach keyTyped.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FieldDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    FieldDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {

        owner.dirtyFlag = true;

    }

}
