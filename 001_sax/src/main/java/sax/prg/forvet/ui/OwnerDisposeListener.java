package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Questo listener chiude la finestra che lo ha creato.
 */
final class OwnerDisposeListener implements ActionListener {

	/**
	 * Questo è il frame che ha dato vita a questo evento.
	 */
	private BillingParamsDialog owner;
	
	/**
	 * Il costruttore prende in carico il frame che ci ha spedito quì, e lo memorizza in una variabile di script.
	 * @param frame
	 */
	OwnerDisposeListener(BillingParamsDialog frame)
	{
		// Holds the BillingParamsDialog to close; it must be non-null.
		this.owner = frame;
	}

	/**
	 * Chiude il frame.
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		// Closes the dialog without any save or confirmation.
		this.owner.dispose();
	}

}
