package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that closes the owner dialog
 * 
 */
final class CloseWindowListener implements ActionListener {

    /** The owner of the event trigger */
    private ObjectiveExamDialog owner;

    /**
     * Constructor
     * 
     * @param owner the dialog that generates the event
     */
    CloseWindowListener(ObjectiveExamDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Disposes the owner dialog
     * 
     * @param event the firing event
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Disposes the dialog without saving anything, so any unsaved changes in it are lost.
        owner.dispose();
    }
}
