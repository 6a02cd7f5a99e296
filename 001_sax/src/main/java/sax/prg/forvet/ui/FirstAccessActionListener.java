/*
 * Holds one AnalysisFrame and, on any action event, hands it to the static AnalysisFrame.saveExam;
 * the event object itself is never passed on.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards the event to AnalysisFrame.saveExam.
 */
final class FirstAccessActionListener implements ActionListener {
  private AnalysisFrame owner;

  FirstAccessActionListener(final AnalysisFrame analysisFrame) {
    this.owner = analysisFrame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    AnalysisFrame.saveExam(this.owner);
  }
}
