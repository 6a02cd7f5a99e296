package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on the recipient list removes the selected recipient.
 */
final class RecipientListMouseListener extends MouseAdapter {

	private SmsSendPanel owner;

	RecipientListMouseListener(SmsSendPanel smsSendPanel) {
		super();
		this.owner = smsSendPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// A single click only selects. A triple click arrives with count 3 and removes nothing
		// more.
		if (e.getClickCount() == 2) {
			this.owner.removeClient();
		}
	}
}
