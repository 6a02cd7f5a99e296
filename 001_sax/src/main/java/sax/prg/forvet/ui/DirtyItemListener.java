/*
 * Sets the parameters panel's dirty flag on every item state change, deselection as well as
 * selection, with no check of the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DirtyItemListener implements ItemListener {

    private ParametersPanel owner;

    DirtyItemListener( ParametersPanel panel ) {

        owner = panel;

    }

    public final void itemStateChanged(ItemEvent e) {

        owner.dirtyFlag = true;

    }

}
