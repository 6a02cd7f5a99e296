/*
 * Keeps one NeuroExamFrame from its constructor and calls printNeuroExam on it for each action
 * event, using nothing from the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that forwards the click to NeuroExamFrame.printNeuroExam.
 */
final class SaveExamListener implements ActionListener {

  private NeuroExamFrame owner;

  SaveExamListener(final NeuroExamFrame neuroExamFrame) {
    this.owner = neuroExamFrame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.printNeuroExam();
  }
}
