/*
 * Runs findPdfReader on its ParametersPanel for every action event; the listener keeps only that
 * panel and ignores the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FindPdfReaderListener implements ActionListener {
  private ParametersPanel owner;

  FindPdfReaderListener(final ParametersPanel parametersPanel) {
    this.owner = parametersPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.findPdfReader();
  }
}
