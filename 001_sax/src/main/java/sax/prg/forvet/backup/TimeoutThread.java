package sax.prg.forvet.backup;

import javax.swing.JOptionPane;

import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;

/**
 * Se il programma rimane aperto per un'ora, 
 * ovvero se questo thread non viene interrotto dall'applicazione principale (interrupt()), esegue 
 * la presente istruzione terminando l'applicativo.
 */
public final class TimeoutThread extends Thread  {
	
	/**
	 * The wait is fixed at one hour (3600000 ms), whatever the constructor receives.
	 */
	private long timeout = 3600000L;
	
	private MainFrame app;
	
	/**
	 * Costruisce il thread di chiusura automatica di forVet
	 * @param millisecondi non utilizzato: l'attesa resta di 3600000 millisecondi
	 */
	public TimeoutThread(long millisecondi, MainFrame app){

            this.app = app;

	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run()
	{
            try {
                // The message is shown and the application exits only if the full hour passes
                // without an interrupt.
                sleep(timeout);
                DogRegistrationForm.showMessage(app, "Chiusura applicazione.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
                System.exit(0);
    	    } catch (InterruptedException e) {
                // An interrupt stops the thread after printing the trace, so the shutdown never
                // happens.
                e.printStackTrace();
            }
	}

}
