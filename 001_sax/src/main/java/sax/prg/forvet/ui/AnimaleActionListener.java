/*
 * Calls startNewAnimal on the AnimalPanel it was built with for every action event, ignoring the
 * event's contents.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnimaleActionListener implements ActionListener {
  private AnimalPanel owner;

  AnimaleActionListener(final AnimalPanel animalPanel) {
    this.owner = animalPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.startNewAnimal();
  }
}
