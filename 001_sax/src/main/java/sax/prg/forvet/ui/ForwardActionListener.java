/*
 * Forwards each action event, along with the owning exam frame, to the frame class's static
 * showVisibleDocuments method without inspecting it.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener implements ActionListener {
    private NeuroExamFrame owner;

    ForwardActionListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        NeuroExamFrame.showVisibleDocuments(owner, event);
    }
}
