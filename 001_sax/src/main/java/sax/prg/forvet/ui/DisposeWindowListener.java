/*
 * Closes an ActiveModulesDialog by disposing it whenever any action event reaches this listener.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener per la chiusura della finestra.
 *
 */
 
final class DisposeWindowListener implements ActionListener {
	
	private ActiveModulesDialog window;
	
	
	DisposeWindowListener(ActiveModulesDialog window) {
		super();
		this.window = window;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		window.dispose();
	}
}
