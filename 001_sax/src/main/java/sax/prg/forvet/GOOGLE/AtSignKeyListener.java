/*
 * Watches keys typed into the dialog's user field and passes each typed '@' character back to that
 * dialog.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AtSignKeyListener extends KeyAdapter {
	
	private GoogleSettingsDialog dialog;
	
	AtSignKeyListener(GoogleSettingsDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void keyTyped(KeyEvent e) {
		if((char) e.getKeyChar() == '@'){
			this.dialog.rejectAtSign();
		}			
	}		
}
