/*
 * Sets the parameters panel's dirty flag on every mouse press, before release, so even an
 * unfinished click counts as a change.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DirtyMousePressAltListener extends MouseAdapter {

    private ParametersPanel owner;

    DirtyMousePressAltListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void mousePressed(MouseEvent e) {

        owner.dirtyFlag = true;

    }

}
