/*
 * Calls chooseDestination on the BackupPanel it was built with each time the action fires; the
 * event is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectBackupFolderListener implements ActionListener {
  private BackupPanel owner;

  SelectBackupFolderListener(final BackupPanel backupPanel) {
    this.owner = backupPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.chooseDestination();
  }
}
