package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import sax.prg.forvet.model.Appointment;

/**
 * classe di gestione esterna dell'evento.
 */

final class ListSelectionMouseAdapter extends MouseAdapter {
	/**
	 * Mouse handler that opens the appointment selected in the owner's list.
	 */
	private DeadlinesPanel owner;

	ListSelectionMouseAdapter(DeadlinesPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * viene sovrascritto il metodo della classe base.
	 */

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Any click counts, including a single one. A click on empty space with no selection is
		// ignored, but a click while a row stays selected opens it again.
		if (this.owner.appointmentList.getSelectedIndex() != -1) {
			// viene passato l'oggetto contenuto nella riga selezionata
			owner.openAppointment((Appointment) this.owner.appointmentList
					.getSelectedValue());
		}
	}
}
