package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on the client list adds the selected client to the SMS recipients.
 */
final class ClientListMouseListener extends MouseAdapter {

	private SmsSendPanel owner;

	ClientListMouseListener(SmsSendPanel smsSendPanel) {
		super();
		this.owner = smsSendPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Only a click count of exactly 2 adds, so a triple click adds once, on its second click.
		if (e.getClickCount() == 2) {
			this.owner.addClient();
		}
	}
}
