/*
 * Runs an endless loop that asks the main frame's report printer to verify the license about every
 * ten minutes. It shows an error message and ends the process with exit code 1 when verification
 * fails, when it throws an IOException, or when no report printer is set. The thread keeps the
 * MainFrame passed to the constructor and reads its reportPrinter field on every pass, so a
 * printer assigned after start is used from the next check on.
 */
package sax.prg.forvet.backup;

import java.io.IOException;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;

/**
 * Controlla periodicamente che la chiave hardware sia ancora presente.
 */
public final class KeySentinelThread extends Thread {
 
        private MainFrame app;

	public KeySentinelThread(MainFrame document){

            super("sentinel");

            app = document;

	}
	
	@Override
	public final void run(){
		
		String message = new String("");

                while(true){

                    message = "";

                    // A null reportPrinter is treated as fatal, the same as a failed verification.
                    if (app.reportPrinter != null) {

                        boolean verified = false;

                        try {

                            verified = app.reportPrinter.verifyLicense();

                        } catch (IOException ex) {

                            // An IOException is shown to the user but leaves verified false, so
                            // the process still exits just below.
                            ForVetUtil.showException(app, ex.getMessage(), ex.getStackTrace());
                        }

                        if (!verified) {
                            
                        	DogRegistrationForm.showMessage(app,"CHIAVE HARDWARE NON TROVATA!","*** HARDWARE KEY ERROR ***",JOptionPane.ERROR_MESSAGE);
                        	System.exit(1);
                        }

                        verified = false;

                    } else{

                    	DogRegistrationForm.showMessage(app,"NON RIESCO A VERIFICARE LA CHIAVE HARDWARE","*** HARDWARE KEY ERROR ***",JOptionPane.ERROR_MESSAGE);
                    	System.exit(1);
                    }

                    try {
                    	/* Ogni 10 minuti */
                        sleep(10*60*1000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                }//while
	}
	
}//End class
