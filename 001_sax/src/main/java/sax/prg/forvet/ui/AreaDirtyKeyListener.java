/*
 * Sets the parameters panel's dirty flag on each typed key. Keys producing no character, such as
 * arrows, do not reach keyTyped.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AreaDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    AreaDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {

        owner.dirtyFlag = true;

    }

}
