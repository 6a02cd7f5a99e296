package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the analysis frame given at construction each time the bound action fires, releasing
 * that window's native resources.
 */
final class CloseDialogListener2 implements ActionListener {

    private AnalysisFrame dialog;

    CloseDialogListener2( AnalysisFrame frame ) {

        dialog = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        dialog.dispose();

    }
}
