package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected recipient from the SMS sending view.
 */
final class CloseSmsListener implements ActionListener {

	private SmsSendPanel owner;
	
	CloseSmsListener(SmsSendPanel owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.removeClient();
	}

}
