/*
 * Waits one minute, then every 30 seconds writes today's date, encoded by ForVetUtil.processCode,
 * into the shared TempTable, unless the table reports it is suspended, in which case it only
 * prints a notice. The loop has no exit condition, and interrupt() is overridden with an empty
 * body, so calling interrupt on this thread does not set its interrupt flag.
 */
package sax.prg.forvet.backup;

import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.TempTable;
import sax.prg.forvet.ui.MainFrame;

/**
 * Thread per l'inserimento e il controllo periodico della tabella temporanea. 
 */
public final class TempInsertThread extends Thread {

	private MainFrame app;

	private TempTable table;

	public TempInsertThread(MainFrame app, TempTable table) {

            this.app = app;

            this.table = table;

	}

	@Override
	public final void run() {
	
		/* Dorme per 60 secondi */
		try {
			sleep(60000L);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

            while (true) {

                try {

                    // The date is read and encoded again on each pass, so a run that crosses
                    // midnight writes the new day from the next cycle on.
                    String currentDate = ForVetUtil.processCode(ForVetUtil.todayDate());

                    {

                        if (!table.isSuspended()) {
                            // Today's encoded date goes to value2 (twice), value3 and value1,
                            // in this order.
                            table.setValue2(currentDate);
                            table.setValue2(currentDate);
                            table.setValue3(currentDate);
                            table.setValue1(currentDate);

                            System.out.println("Inserito oggi " + currentDate);

                        } else {

                            System.out.println("Temp bloccato in sola lettura");

                        }//else

                    }

                    /* Ogni 30 secondi */
                    sleep(30000);
                        
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }

            }
        }

	@Override
	public final void interrupt() {
	}

}
