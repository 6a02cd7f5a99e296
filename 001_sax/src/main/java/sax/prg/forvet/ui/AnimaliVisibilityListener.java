/*
 * Watches an AnimalPanel's visibility. When the panel is hidden with unsaved changes, it brings
 * the "Animali" tab back to the front and asks whether to save; when it is shown, it writes an
 * audit log entry.
 */
package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

final class AnimaliVisibilityListener extends ComponentAdapter {
  private AnimalPanel owner;

  AnimaliVisibilityListener(final AnimalPanel animalPanel) {
    this.owner = animalPanel;
  }

  @Override
  public final void componentHidden(final ComponentEvent e) {
    if (this.owner.changed) {
      // The tab is found by its title, so this relies on PatientTabsPanel having added a tab
      // titled exactly "Animali".
      final int pos = this.owner.mainWindow.getPatientTabs().indexOfTab("Animali");
      this.owner.mainWindow.getPatientTabs().selectTab(pos);
      final int res = DogRegistrationForm.askConfirm(this.owner.mainWindow, "Attenzione,hai effettuato delle modifiche!\nVuoi salvarle?", "Domanda", JOptionPane.YES_NO_OPTION);
      // A yes answer calls saveAnimal; a no answer only clears the changed flag.
      if (res == JOptionPane.YES_OPTION) {
        this.owner.saveAnimal();
      } else {
        this.owner.changed = false;
      }
    }
  }

  @Override
  public final void componentShown(final ComponentEvent e) {
    ForVetUtil.writeAuditLog("Selezionato pnlAnimale");
  }
}
