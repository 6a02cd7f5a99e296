package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Logs each time the client form is shown; the panel argument is not kept.
 */
final class NuovoClienteShownListener extends ComponentAdapter {

	/**
	 * The panel is accepted only to match the other listeners' constructors; nothing is stored.
	 */
	NuovoClienteShownListener(ClientFormPanel panel) {
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		// componentShown fires on every display, so the log gets one line each time the form is
		// shown, not one per creation.
		ForVetUtil.writeAuditLog("Selezionato pnlNuovoCliente");
	}
}
