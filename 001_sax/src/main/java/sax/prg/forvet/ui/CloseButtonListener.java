package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Riceve l'evento di "Chiusura" dalla finestra che lo implementa, esegue
 * l'azione prevista dalla finestra e quindi la chiude.
 */
final class CloseButtonListener implements ActionListener {
	/**
	 * Frame whose action runs before it is closed.
	 */
	private ContentFrame target;

	/**
	 * Viene registrato il riferimento a cui appartiene l'evento ascoltato
	 * 
	 * @param t
	 *            Riferimento a cui appartiene l'oggetto
	 */
	CloseButtonListener(final ContentFrame t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		// The action runs before dispose so it can still read the frame's contents.
		target.dispatchAction();
		target.dispose();
	}
}
