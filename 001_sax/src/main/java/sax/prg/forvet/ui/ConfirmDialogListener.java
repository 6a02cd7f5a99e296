/*
 * Asks the analysis frame to build its generic report each time the action fires, without saving
 * the analysis first.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmDialogListener implements ActionListener {

    private AnalysisFrame dialog;

    ConfirmDialogListener( AnalysisFrame frame ) {

        dialog = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        dialog.generateGenericReport();

    }

}
