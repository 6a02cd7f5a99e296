/*
 * Calls saveConfiguration on its BackupPanel for every action event it receives, ignoring the
 * event object.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveConfigurationListener implements ActionListener {
  private BackupPanel owner;

  SaveConfigurationListener(final BackupPanel backupPanel) {
    this.owner = backupPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.saveConfiguration();
  }
}
