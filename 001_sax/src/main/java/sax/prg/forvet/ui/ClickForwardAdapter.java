/*
 * Hands every mouse click, with its event, to the exam frame class's static showSelectedExam
 * method, together with the owning frame.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickForwardAdapter extends MouseAdapter {
    private NeuroExamFrame owner;

    ClickForwardAdapter(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        NeuroExamFrame.showSelectedExam(owner, event);
    }
}
