package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openDocuments() on the main menu panel.
 */
final class DocumentsButtonListener implements ActionListener {
    private MainMenuPanel target;
    DocumentsButtonListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Keeps no state; every press calls openDocuments on the panel given at construction.
        target.openDocuments();
    }
}
