/*
 * Starts runBackup on the BackupPanel given at construction for every action event; the event's
 * contents are unused.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformBackupListener implements ActionListener {
  private BackupPanel owner;

  PerformBackupListener(final BackupPanel backupPanel) {
    this.owner = backupPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.runBackup();
  }
}
