/*
 * Disposes the news dialog handed to the constructor whenever the action fires, so each click
 * closes that one dialog.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseFrameListener2 implements ActionListener {

    private NewsDialog frame;

    CloseFrameListener2( NewsDialog frame) {

        this.frame = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        frame.dispose();

    }
}
