/*
 * Sets the parameters panel's dirty flag whenever a character is typed while the table has focus.
 * Non-character keys are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    TableDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {
        owner.dirtyFlag = true;
    }

}
