package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the species choice to the frame, which updates the urine reference values.
 */
final class CancelDialogListener implements ActionListener {

    private AnalysisFrame dialog;

    CancelDialogListener( AnalysisFrame frame ) {

        dialog = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        dialog.updateReferenceValues();

    }
}
