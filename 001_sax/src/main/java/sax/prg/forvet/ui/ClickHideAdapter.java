/*
 * Mouse listener that answers every click on its component by calling selectVisit(false) on its
 * VisitePanel.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickHideAdapter extends MouseAdapter {

	private VisitePanel panel;
	
	ClickHideAdapter(VisitePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {

		panel.selectVisit(false);
	}
}
