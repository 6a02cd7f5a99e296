/*
 * Marks the parameters panel dirty on every character typed into the text field. Keys that produce
 * no character leave it unchanged.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TextFieldDirtyKeyListener extends KeyAdapter {

    private ParametersPanel owner;

    TextFieldDirtyKeyListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void keyTyped(KeyEvent e) {

        owner.dirtyFlag = true;

    }

}
