/*
 * Action counterpart of the double click in the exam frame: any action calls the frame's
 * viewSelectedDocument method.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenSelectedListener implements ActionListener {
    private NeuroExamFrame owner;

    OpenSelectedListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.viewSelectedDocument();
    }
}
