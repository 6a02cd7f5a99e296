/*
 * Hands both the NeuroExamFrame stored at construction and the untouched event to a static method,
 * rather than calling an instance method on the frame.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the whole action event on to NeuroExamFrame.restoreSelectedDocument.
 */
final class AccessEventActionListener implements ActionListener {
  private NeuroExamFrame owner;

  AccessEventActionListener(final NeuroExamFrame neuroExamFrame) {
    this.owner = neuroExamFrame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    NeuroExamFrame.restoreSelectedDocument(this.owner, e);
  }
}
