package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Reloads the visit panel every time it becomes visible, so its data is current.
 */
final class VisiteShownAdapter extends ComponentAdapter {

	private VisitePanel panel;
	
	VisiteShownAdapter(VisitePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void componentShown(ComponentEvent e) {

		ForVetUtil.writeAuditLog("Selezionato pnlVisite");
		panel.reloadAnimals();
	}
}
