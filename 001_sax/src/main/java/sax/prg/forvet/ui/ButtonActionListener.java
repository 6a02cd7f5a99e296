package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores the event itself; any action on the source runs the frame's button handler, which
 * shows the selected urine analysis.
 * <p>
 * Aspetta la pressione del bottone di modifica nel pannello delle linee di
 * servizio.
 */
final class ButtonActionListener implements ActionListener {
    private NeuroExamFrame owner;

	/**
	 * This is the panel whose selected service line is edited when the button is pressed.
	 */
	private ProformaInvoicePanel2 target;

    ButtonActionListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

	/**
	 * Costruisce il nuovo Listener associato al pannello di target.
	 * 
	 * @param target
	 *            il pannello con l'elenco delle linee di servizio.
	 */
	ButtonActionListener(final ProformaInvoicePanel2 target) {
		this.target = target;
	}

	/**
	 * Invocato dopo che l'utente ha premuto il pulsante: modifica la linea
	 * selezionata.
	 * 
	 * @param evt
	 *            l'evento della pressione del bottone.
	 */
    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (owner != null) {
            owner.printUrineAnalysis();
            return;
        }
		// The event itself is ignored. Every press delegates to the panel, which decides what
		// "selected" means.
		this.target.editSelectedLine();
    }
}
