package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls AnalysisFrame.saveExam on the frame, just as FirstAccessActionListener does.
 */
final class SecondAccessActionListener implements ActionListener {
  private AnalysisFrame owner;

  SecondAccessActionListener(final AnalysisFrame analysisFrame) {
    this.owner = analysisFrame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    AnalysisFrame.saveExam(this.owner);
  }
}
