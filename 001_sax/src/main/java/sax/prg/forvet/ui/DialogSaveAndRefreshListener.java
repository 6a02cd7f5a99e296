/*
 * Runs saveAnalysis and then generateUrineReport on the analysis frame, so the report is produced
 * only after the save call returns.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSaveAndRefreshListener implements ActionListener {

    private AnalysisFrame dialog;

    DialogSaveAndRefreshListener( AnalysisFrame frame ) {

        dialog = frame;

    }

    public final void actionPerformed(ActionEvent e) {

        dialog.saveAnalysis();
        dialog.generateUrineReport();

    }
}
