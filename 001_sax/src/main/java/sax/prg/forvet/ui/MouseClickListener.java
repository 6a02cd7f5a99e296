package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Click sulla lista dei servizi erogabili.
 */
final class MouseClickListener extends MouseAdapter {

	/**
	 * il pannello di scelta di un servizio.
	 */
	private ProformaInvoicePanel2 target;

	/**
	 * Costruisce un listener sulla pressione di un elemento in una lista di
	 * servizi selezionabili.
	 * 
	 * @param target
	 *            il pannello di scelta di un servizio.
	 */
	MouseClickListener(final ProformaInvoicePanel2 target) {
		super();
		this.target = target;
	}

	/**
	 * Invocato quando l'utente fa il click.
	 * 
	 * @param e
	 *            l'evento del Mouse.
	 */
	@Override
	public final void mouseClicked(final MouseEvent e) {
		// Any click counts, whatever the button or click count; the panel shows whatever entry is
		// currently selected.
		this.target.showSelectedService();
	}

}
