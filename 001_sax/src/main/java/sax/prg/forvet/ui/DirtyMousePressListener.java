/*
 * Flags the parameters panel dirty as soon as a mouse button goes down on the component, whether
 * or not a click follows.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DirtyMousePressListener extends MouseAdapter {

    private ParametersPanel owner;

    DirtyMousePressListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void mousePressed(MouseEvent e) {

        owner.dirtyFlag = true;

    }

}
