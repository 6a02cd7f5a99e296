/*
 * Each action event asks the owning animal panel to reload its breeds through loadBreeds, with no
 * enabled check first.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SmsOpenListener implements ActionListener {

	
	private AnimalPanel owner;
	
	
	
	SmsOpenListener(AnimalPanel animalPanel) {
		this.owner = animalPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.loadBreeds();
	}

	

}
