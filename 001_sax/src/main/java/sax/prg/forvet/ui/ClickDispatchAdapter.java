/*
 * Mouse listener for the exam frame that picks an action from the event's click count; a count of
 * three or more, from further rapid clicks, triggers nothing.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickDispatchAdapter extends MouseAdapter {
    private NeuroExamFrame owner;

    ClickDispatchAdapter(NeuroExamFrame owner) {
        this.owner = owner;
    }

    // Double click opens the selection, single click refreshes the button states.
    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2) {
            owner.viewSelectedDocument();
            return;
        }

        if (event.getClickCount() == 1) {
            owner.updateDeleteRestoreButtons();
        }
    }
}
