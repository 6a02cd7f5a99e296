/*
 * Shows a WaitDialog for the main frame on this thread; interrupt() is overridden to dispose that
 * dialog, so it must be called only after run has created it.
 */
package sax.prg.forvet.backup;

import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.ui.WaitDialog;

/**
 * Mostra la finestra dell'attesa.
 */

public final class WindowThread extends Thread{
	
        private MainFrame app;
        
        private WaitDialog dialog;
        
	/**
	 * Costruttore
	 */
	public WindowThread(MainFrame app){

            this.app = app;
            
        }

        @Override
	public final void run(){
            dialog = new WaitDialog(app);
            dialog.setVisible(true);
        }

        @Override
        public final void interrupt() {

            dialog.dispose();

        }


}
