package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Identical to NeuroExamUpdateListener1, kept as a separate class for another trigger in the
 * frame.
 */
final class NeuroExamUpdateListener3 implements ActionListener {

    /** The owner of the event trigger */
    private NeuroExamFrame owner;

    /**
     * Constructor
     * 
     * @param owner the frame that generates the event
     */
    NeuroExamUpdateListener3(NeuroExamFrame owner) {
        super();
        this.owner = owner;
    }

    /**
     * Asks the owner to show the selected exam's report
     * 
     * @param event the firing event
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        owner.printNeuroExam();
    }
}
