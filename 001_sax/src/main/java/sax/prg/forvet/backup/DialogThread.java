/*
 * Shows a SendErrorDialog owned by MainFrame.instance with the title and message given to the
 * constructor, doing so on whichever thread runs it rather than on the caller's thread.
 */
package sax.prg.forvet.backup;

import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.ui.SendErrorDialog;

/**
 * Mostra una finestra di dialogo.
 */

public final class DialogThread extends Thread{
	
        private String title;

        private String message;
        
	/**
	 * Costruttore
	 */
	public DialogThread(String title, String message){

            super();

            this.title = title;

            this.message = message;

        }
	

	/**
	 * Mostra la finestra di dialogo.
	 */
	@Override
	public final void run(){

            new SendErrorDialog(MainFrame.instance, title, message).setVisible(true);

        }

}
