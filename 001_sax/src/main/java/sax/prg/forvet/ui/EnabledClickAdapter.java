/*
 * On a mouse click, sets the AnimalPanel's changed flag, but only while its deceasedCheckBox is
 * enabled; clicks while it is disabled leave the flag untouched.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EnabledClickAdapter extends MouseAdapter {

    private AnimalPanel target;

    EnabledClickAdapter(
            final AnimalPanel target) {

        super();
        this.target = target;

    }

    @Override
    public final void mouseClicked(
            final MouseEvent event) {

        if (target.deceasedCheckBox.isEnabled()) {

            target.changed = true;

        }

    }

}
