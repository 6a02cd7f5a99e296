/*
 * Action listener that forwards every action event to deleteDoctor on the MainFrame given at
 * construction.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener2 implements ActionListener {

    private MainFrame frame;

    CloseListener2(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.deleteDoctor();
    }
}
