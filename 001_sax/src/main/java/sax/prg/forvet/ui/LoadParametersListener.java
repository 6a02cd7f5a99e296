package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that opens the PDF reader finder of ParametersPanel.
 */
final class LoadParametersListener implements ActionListener {

	private ParametersPanel owner;
	
	LoadParametersListener(ParametersPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.openReaderFinder();
	}

}
