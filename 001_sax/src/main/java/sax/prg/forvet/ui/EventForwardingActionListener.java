package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * classe di gestione esterna dell'evento.
 */
final class EventForwardingActionListener implements ActionListener {

	/**
	 * Event handler that forwards the action to the panel's e-mail sending.
	 */
	private DeadlinesPanel owner;

	EventForwardingActionListener(DeadlinesPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * viene sovrascritto il metodo della classe base.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is passed along so the panel can tell which source fired it.
		DeadlinesPanel.sendEmails(owner, e);
	}
}
