/*
 * Button handler that asks its ParametersPanel to store the current parameters by calling
 * saveParameters on each click.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveParametersListener implements ActionListener {

	private ParametersPanel owner;
	
	SaveParametersListener(ParametersPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.saveParameters();
	}

}
