/*
 * Binds an action source to one AnimalPanel's method for the selected animal; the event's contents
 * are ignored and the panel is assigned only in the constructor.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that forwards the click to AnimalPanel.deleteSelectedAnimal.
 */
final class EditAnimalListener implements ActionListener {
  private AnimalPanel owner;

  EditAnimalListener(final AnimalPanel animalPanel) {
    this.owner = animalPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.deleteSelectedAnimal();
  }
}
