package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One of four identical listeners. Every one of them makes the neuro exam frame show the report
 * of the selected exam.
 */
final class NeuroExamUpdateListener1 implements ActionListener {

    /** The owner of the event trigger */
    private NeuroExamFrame owner;

    /**
     * Constructor
     * 
     * @param owner the frame that generates the event
     */
    NeuroExamUpdateListener1(NeuroExamFrame owner) {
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
