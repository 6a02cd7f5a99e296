/*
 * Sets the parameters panel's dirty flag whenever a full mouse click, press and release, occurs on
 * the watched component.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DirtyMouseClickListener extends MouseAdapter {

    private ParametersPanel owner;

    DirtyMouseClickListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void mouseClicked(MouseEvent e) {

        owner.dirtyFlag = true;

    }

}
