package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.model.Animal;

/**
 * Listener triggered when an animal is selected in the combo.
 * 
 */
final class ComboSelectionListener2 implements ActionListener {

	private VisitePanel panel;
	
	ComboSelectionListener2(VisitePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		
		// The cast assumes the combo holds only Animal items; a null selection is passed on as it
		// is.
		Animal animal = (Animal) panel.animalCombo.getSelectedItem();
		panel.loadVisits(animal);
	}

}
