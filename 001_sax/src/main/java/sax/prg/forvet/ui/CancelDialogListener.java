package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button press to the frame's cancel step.
 */
final class CancelDialogListener implements ActionListener {

    private AnalysisFrame dialog;

    CancelDialogListener( AnalysisFrame frame ) {

        dialog = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        dialog.cancel();

    }
}
