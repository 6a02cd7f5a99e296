package sax.prg.forvet.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Riceve l'evento di "Chiusura" dalla finestra che lo implementa e lo inoltra
 * alla finestra stessa.
 */
final class WindowCloseAdapter extends WindowAdapter {

	/**
	 * Frame that decides what closing means.
	 */
	private ContentFrame target;

	/**
	 * Crea l'ascoltatore per l'evento relativo alla chiusura della finestra in
	 * cui è stato installato.
	 * 
	 * @param t
	 */
	WindowCloseAdapter(final ContentFrame t) {
		super();
		target = t;
	}

	/**
	 * L'evento intercetta l'ordine di chiusura della maschera ed esegue
	 * l'azione prevista dalla maschera stessa.
	 */
	public final void windowClosing(final WindowEvent e) {
		// Only the frame's action runs here; the window itself is disposed by the frame's own
		// close setting.
		target.dispatchAction();
	}
}
