/*
 * Checks the reports of the statistics panel by reading the text of the PDF each button writes.
 * Setup saves BIANCHI as an active client and VERDI as a cancelled one with a note. It gives each
 * an invoice of the current year: number 1 with lines of 50.00 and 30.00, number 2 with one line
 * of 40.00. The panel is allocated without its constructor and given the frame, and its getters
 * are called to build the combos and report panel that the buttons use. click presses the button a
 * getter returns, then reads and deletes the named PDF in pdfDir/statistiche.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.DateButton;

/** Client lists, yearly invoice summary and invoice lists of the statistics screen. */
public class StatisticsJobsTest {

	private MainFrame frame;
	private StatisticsPanel panel;

	@Before
	public void clinicWithAnActiveAndACancelledClient() throws Exception {
		frame = FormsJobsTest.clinic();
		Person active = FormsJobsTest.client(frame, "BIANCHI", "LUCA", "");
		Person cancelled = FormsJobsTest.client(frame, "VERDI", "ANNA", "01234567890");
		// VERDI's cancellation date, note and doctor appear in the lists: the date in the
		// all-clients list, the note and the doctor's name in the cancelled list.
		cancelled.setRegistrationDate("2020-01-01");
		cancelled.setCancelled("2025-03-01");
		cancelled.setCancelNote("TRASFERITA");
		cancelled.setCancelDoctorCode(frame.getSession().getCode());
		cancelled.update(frame.database);
		// The invoices carry the current year, so the yearly summary and the month and period
		// lists include them.
		int year = LocalDate.now().getYear();
		// 0 is passed where VisitJobsTest passes a visit code.
		InvoiceStopper first = new InvoiceStopper(frame.database, year, active, 0);
		first.setNumber(1);
		first.save();
		new InvoiceLine(frame.database, "VISITA", 50.0, first).save();
		new InvoiceLine(frame.database, "VACCINO", 30.0, first).save();
		InvoiceStopper second = new InvoiceStopper(frame.database, year, cancelled, 0);
		second.setNumber(2);
		second.save();
		new InvoiceLine(frame.database, "VISITA", 40.0, second).save();
		// The panel's constructor ends at the GEFA feature gate, which refuses without a
		// registration; so the panel is made without it and built by its own getters.
		panel = Clinic.allocate(StatisticsPanel.class, JPanel.class);
		// mainFrame is set before any getter runs; the getters are then called in this order.
		panel.mainFrame = frame;
		Clinic.call(panel, "getSortCombo");
		Clinic.call(panel, "getYearComboBox");
		Clinic.call(panel, "getReportPanel");
	}

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private String click(String button, String pdf) throws Exception {
		Clinic.click((AbstractButton) Clinic.call(panel, button));
		File file = new File(frame.getSettings().getPdfDir(), "statistiche/" + pdf);
		String text = FormsJobsTest.text(file.getPath());
		// Deleted once read, so the cancelled list, written under ElencoClientiValidi.pdf, is read
		// from its own file and not from the valid list's.
		file.delete();
		return text;
	}

	@Test
	public void theThreeClientListsHoldTheirClients() throws Exception {
		String all = click("getAllClientsReportButton", "ElencoClienti.pdf");
		assertTrue(all, all.contains("BIANCHI LUCA") && all.contains("VERDI ANNA") && all.contains("01/03/2025"));
		String valid = click("getValidClientsReportButton", "ElencoClientiValidi.pdf");
		assertTrue(valid, valid.contains("ELENCO CLIENTI VALIDI") && valid.contains("BIANCHI LUCA VIA ROMA 1 10100 TORINO"));
		// VERDI is cancelled, so the valid list leaves it out.
		assertFalse(valid, valid.contains("VERDI"));
		// the cancelled list is written under the valid list's name
		String cancelled = click("getCancelledClientsButton", "ElencoClientiValidi.pdf");
		assertTrue(cancelled, cancelled.contains("VERDI ANNA") && cancelled.contains("Dott. MARIO ROSSI") && cancelled.contains("TRASFERITA"));
		assertFalse(cancelled, cancelled.contains("BIANCHI"));
	}

	@Test
	public void theYearlyInvoiceSummaryTotalsEachClient() throws Exception {
		String summary = click("getAttachmentButton", "AllegatoClienti.pdf");
		// Each row ends with the invoice total, and the three figures before it add up to that
		// total: 65.36 + 1.31 + 13.33 = 80.00 for the 50.00 and 30.00 lines, and 32.68 + 0.65 +
		// 6.67 = 40.00.
		assertTrue(summary, summary.contains("ESERCIZIO : " + LocalDate.now().getYear())
				&& summary.contains("BIANCHI LUCA 65.36 1.31 13.33 80.00") && summary.contains("VERDI ANNA 32.68 0.65 6.67 40.00"));
	}

	@Test
	public void theInvoiceListIsMadeByMonthAndByPeriod() throws Exception {
		((JComboBox) Clinic.get(panel, "monthComboBox")).setSelectedIndex(LocalDate.now().getMonthValue() - 1);
		// The month combo is zero-based, so the current month m was selected as index m - 1, e.g.
		// index 4 in May.
		String month = click("getMonthlyViewButton", "ElencoFatture.pdf");
		assertTrue(month, month.contains("BIANCHI LUCA 80.00") && month.contains("VERDI ANNA 40.00")
				&& month.contains("Totale 120.00"));
		((DateButton) Clinic.get(panel, "startDateField")).setDate(new Date(System.currentTimeMillis() - 86400000L));
		((DateButton) Clinic.get(panel, "endDateField")).setDate(new Date());
		// The period from 24 hours ago to now covers both invoices saved in setup, and the total
		// 120.00 is 80.00 plus 40.00.
		String period = click("getPeriodViewButton", "ElencoFatture.pdf");
		assertTrue(period, period.contains("BIANCHI LUCA 80.00") && period.contains("Totale 120.00"));
	}
}
