package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Digitazione di un tasto alfanumerico nella lista dei servizi erogabili.
 */
final class KeyTypedListener extends KeyAdapter {

	/**
	 * il pannello di scelta di un servizio.
	 */
	private ProformaInvoicePanel2 proformaInvoicePanel;

	/**
	 * Costruisce un listener sulla pressione di un tasto in una lista di
	 * servizi selezionabili.
	 * 
	 * @param target
	 *            il pannello di scelta di un servizio.
	 */
	KeyTypedListener(final ProformaInvoicePanel2 target) {
		super();
		this.proformaInvoicePanel = target;
	}

	/**
	 * Invocato quando l'utente attiva la ricerca di un certo elemento.
	 * 
	 * @param e
	 *            l'evento con il tasto digitato.
	 */
	@Override
	public final void keyTyped(final KeyEvent e) {
		// Only the typed character is forwarded, so the search logic, including how
		// non-alphanumeric keys are handled, lives entirely in the panel.
		this.proformaInvoicePanel.searchServices(e
                                               .getKeyChar());
	}
}
