package sax.prg.forvet.backup;

import java.sql.SQLException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.TempTable;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.LoginPanel;
import sax.prg.forvet.ui.MainFrame;

/**
 * Classe per la verifica periodica della data del pc.
 */
public final class ClockCheckThread extends Thread {
	private MainFrame window;
	private TempTable tempTable;
	
	/**
	 * Checks once a minute that the pc date has not moved back before the date stored in
	 * tempTable.
	 */
	public ClockCheckThread(MainFrame window, TempTable tempTable) {
		this.window = window;
		this.tempTable = tempTable;
	}

	@Override
	public void run() {
		// Runs for the life of the application. interrupt is overridden to do nothing, so this
		// loop cannot be stopped that way.
		while(true) {
			try {
				String today = ForVetUtil.todayDate();
				// Both strings are expected as yyyyMMdd: four year digits, two month digits, and
				// the day in the rest. A shorter or non-numeric value throws here.
				String oldToday = ForVetUtil.processString(tempTable.getValue3());
				System.out.println("oggi= " + today);
				System.out.println("oggi_memo= " + oldToday);
				//estraggo gli elementi della data in modo da creare
				//un oggetto utilizzabile
				String oggiAnno = today.substring(0 , 4);
				String oggiMese = today.substring(4 , 6);
				String oggiGiorno = today.substring(6);
				int anno = Integer.parseInt(oggiAnno);
				int mese = Integer.parseInt(oggiMese);
				int giorno = Integer.parseInt(oggiGiorno);
				// GregorianCalendar months are zero-based, hence mese - 1.
				GregorianCalendar gc = new GregorianCalendar(anno, (mese - 1), giorno);
				Date today_date = gc.getTime();
				System.out.println("Mi sono creato oggi_date= " + today_date);
				//creo la data memo
				String oggiAnnoMemo = oldToday.substring(0, 4);
				String oggiMeseMemo = oldToday.substring(4, 6);
				String oggiGiornoMemo = oldToday.substring(6);
				int annoMemo = Integer.parseInt(oggiAnnoMemo);
				int meseMemo = Integer.parseInt(oggiMeseMemo);
				int giornoMemo = Integer.parseInt(oggiGiornoMemo);
				GregorianCalendar gcMemo = new GregorianCalendar(annoMemo, (meseMemo - 1), giornoMemo);
				Date oldToday_date = gcMemo.getTime();
				System.out.println("Mi sono creato oggi_date_memo= " + oldToday_date);
				//controllo la differenza tra il millisecondo della data di oggi e quella della data memorizzata
				//salvata
				long day = oldToday_date.getTime() - today_date.getTime();
				System.out.println("Differenza= " + day);
				//controllo con i millisecondi
				if (day > 0)
					{
						//blocco il programma
						//aggiorno la data memorizzata
						tempTable.setValue3(ForVetUtil.processCode(today));
						//imposto una data fissa codificata
						tempTable.setValue3(ForVetUtil.processCode("21001231"));
						//cambio la data dell'ultimo controllo
						tempTable.setValue4(ForVetUtil.processCode(today));
						// value1 takes the current date, and the license is marked suspended.
						tempTable.setValue1(ForVetUtil.processCode(today));
						//metto sospesa la licenza
						tempTable.setSuspended(true);
						//setto il loginPanel
						LoginPanel loginPanel = new LoginPanel(window);
						loginPanel.disableFields();
						// Sends the user back to the login panel with its fields disabled, and
						// disables the "Disconnetti" menu item.
						window.showPanel(loginPanel);
						//disabilito il lancia aziende
						window.disconnectItem.setEnabled(false);
						//mostro il messaggio
						DogRegistrationForm.showMessage(window, "Hai violato il periodo di utilizzo modificando la data del pc!\n" +
								"Questa cosa non è ammessa. forVet non sarà possibile utilizzarlo.", "ERRORE", JOptionPane.ERROR_MESSAGE);
					}
				sleep(60000);
			} catch (InterruptedException ie) {
				// Only InterruptedException is caught here, so the loop continues after it. Any
				// other exception, such as a parse error, ends the thread.
				ie.printStackTrace();
			}
		}
	}
	
	@Override
	public void interrupt() {
	}
}
