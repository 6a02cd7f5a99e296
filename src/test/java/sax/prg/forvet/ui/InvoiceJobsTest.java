/*
 * Drives the billing screens end to end and checks both database rows and the text of the
 * generated PDFs. Each test starts a frame with Clinic.start, and most create a client with
 * client(), which stores a person, an animal and two visits and makes that person current.
 * invoiceVisits then enters four services and generates an invoice. Results are read through
 * Clinic.value queries, through text(), which extracts PDF text, and through Clinic.messages,
 * which holds the messages that were shown. Dialog answers are supplied beforehand through
 * Clinic.answer.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.CALCOLAFATTURA.Principale;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.table.ConversionTableModel;
import sax.prg.forvet.widgets.SelectCombo;

/** Billing jobs behind the licence check, driven through the program's own panels and buttons. */
public class InvoiceJobsTest {

	@After
	public void close() {
		// Runs after each test. Later tests find open windows by scanning Frame.getFrames, so
		// windows left by an earlier test could otherwise be matched.
		Clinic.closeWindows();
	}


	/** A client with a VAT number and an animal with two visits, chosen as the current client. */
	static Animal client(MainFrame frame) throws Exception {
		Person p = new Person(frame.parameters, frame.encoder);
		p.setSurname("BIANCHI");
		p.setName("LUCA");
		p.setAddress("VIA ROMA 1");
		p.setCity("MILANO");
		p.setProvince("MI");
		p.setPostalCode("20100");
		p.setBirthDate("1980-03-15");
		// The fiscal code is left empty while a VAT number is given; the first invoice test
		// expects the PDF to print it as "P.IVA Cliente: 01234567897".
		p.setFiscalCode("");
		p.setVatNumber("01234567897");
		p.insert(frame.database);
		Animal a = new Animal(frame.database);
		a.setOwnerCode(p.getPersonCode());
		a.setName("FIDO");
		a.insert();
		// Both visits exist before any invoice, so the first invoice can link both of them, as the
		// count of visits carrying its stopper code confirms.
		new Visit(a, frame.getSession(), "10/01/2024", frame.database).insert();
		new Visit(a, frame.getSession(), "11/01/2024", frame.database).insert();
		// The person is loaded again by code through Clinic.person and made current; invoiceVisits
		// loads its visits for this current person.
		frame.setCurrentPerson(Clinic.person(frame, p.getPersonCode()));
		return a;
	}

	static void type(Object panel, String field, String text) throws Exception {
		((JTextField) Clinic.get(panel, field)).setText(text);
	}

	static void click(Object owner, String button) throws Exception {
		Clinic.click((AbstractButton) Clinic.get(owner, button));
	}

	/**
	 * PdfReader numbers pages from 1, so the loop runs through getNumberOfPages inclusive. Pages
	 * are joined with no separator and keep their newlines, so callers replace '\n' with a space
	 * before matching phrases that may wrap.
	 */
	static String text(String pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		String out = "";
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			out += new PdfTextExtractor(reader).getTextFromPage(page);
		reader.close();
		return out;
	}

	/**
	 * With number 1 and exercise E, this gives <pdfDir>/<invoicesDir>/Fat_1_E.pdf.
	 */
	static String invoicePdf(MainFrame frame, int number) {
		return frame.getSettings().getPdfDir() + "/" + frame.getSettings().getInvoicesDir() + "/Fat_" + number + "_" + frame.getSettings().getExercise() + ".pdf";
	}

	/**
	 * Invoices the unbilled visits with two services each, as the visit selection hands them on;
	 * with none left, the animal alone.
	 */
	static void invoiceVisits(MainFrame frame, Animal animal) throws Exception {
		// When no visits come back, the panel is built from the animal alone. This is the branch
		// the second invoice in onlyTheLastInvoiceIsDeleted goes through.
		Vector visits = ForVetUtil.loadVisits(frame.parameters, frame.encoder, frame.database, frame.getCurrentPerson());
		VisitServicePanel services = visits.isEmpty() ? new VisitServicePanel(frame, animal, 1) : new VisitServicePanel(frame, visits, null, 1);
		frame.showPanel(services);
		// The gross prices add up to 30.60 + 45.90 + 20.40 + 25.50 = 122.40, the figure the PDF
		// assertions in the first test are worked from. Each pair is typed and added, giving four
		// invoice lines.
		String[][] lines = {{"VISITA GENERICA", "30.60"}, {"VACCINO", "45.90"}, {"VISITA DI CONTROLLO", "20.40"}, {"ESAME FECI", "25.50"}};
		for (String[] line : lines) {
			type(services, "descriptionField", line[0]);
			type(services, "priceField", line[1]);
			click(services, "addServiceButton");
		}
		click(services, "generateInvoiceButton");
	}

	/**
	 * The invoices screen: its constructor asks the FAPF feature gate, which refuses in tests (as
	 * MainMenuTest shows), so its own parts are put together here behind that gate.
	 */
	static ProformaInvoicePanel invoicesScreen(MainFrame frame) throws Exception {
		// The panel comes from Clinic.allocate rather than its constructor, so every field the
		// tests use is filled in by hand here.
		ProformaInvoicePanel panel = Clinic.allocate(ProformaInvoicePanel.class, javax.swing.JPanel.class);
		panel.parent = frame;
		// The union lists a year if it has either an invoice stopper or a proforma stopper.
		panel.yearCombo = new SelectCombo("(select distinct esercizio_fattura from TAPPO_FATTURA) union (SELECT DISTINCT ESERCIZIO_FATTURA_pf from TAPPO_FATTURA_PF)", frame, null);
		// The listener is attached before the exercise is selected at the end, so that selection
		// notifies it; the tests then count rows in invoiceTable.
		panel.yearCombo.addActionListener(new ComboConfirmListener(panel));
		// Each named getter is called only for what it sets up on the panel; the return values are
		// dropped.
		for (String part : new String[] {"getInvoiceTable", "getViewInvoiceButton", "getEditInvoiceButton", "getScorporoButton", "getDeleteButton"})
			Clinic.call(panel, part);
		// An empty proforma model gives a proforma table that exists with zero rows until the
		// listener fills it.
		ConversionTableModel proformas = new ConversionTableModel();
		proformas.setData(new Object[0][]);
		Clinic.set(panel, "proformaModel", proformas);
		Clinic.set(panel, "proformaTable", new JTable(proformas));
		panel.yearCombo.setSelectedItem("" + frame.getSettings().getExercise());
		return panel;
	}

	@Test
	public void invoiceForTwoVisitsShowsLinesTaxesAndTotals() throws Exception {
		MainFrame frame = Clinic.start();
		invoiceVisits(frame, client(frame));
		// Four lines on invoice 1, one for each service added.
		assertEquals(4, ((Number) Clinic.value(frame, "select count(*) from riga_fattura where numero_fattura=?", 1)).intValue());
		assertEquals(2, ((Number) Clinic.value(frame, "select count(*) from visita where cod_tappo_fattura=(select cod_tappo from tappo_fattura where numero_fattura=?)", 1)).intValue());
		String pdf = text(invoicePdf(frame, 1));
		// 122,40 gross at VAT 20% and rivalsa 2%: VAT 20,40, rivalsa 2,00, net 100,00; withholding
		// 20% of the net 20,00; total 122,40 - 20,00
		for (String shown : new String[] {"P.IVA Cliente: 01234567897", "VISITA GENERICA 25,00", "VACCINO 37,50", "VISITA DI CONTROLLO 16,67",
				"ESAME FECI 20,83", "Totale prestazioni 100,00", "Rivalsa Contr. Prev. 2.0% 2,00", "Imponibile IVA 102,00", "Totale IVA 20.0% 20,40",
				"RITENUTA D'ACCONTO 20.0 % 20.00", "TOTALE FATTURA 102.40 EURO"})
			assertTrue(shown + " in " + pdf, pdf.replace('\n', ' ').contains(shown));
	}

	@Test
	public void anInvoiceIsEdited() throws Exception {
		MainFrame frame = Clinic.start();
		invoiceVisits(frame, client(frame));
		InvoiceStopper invoice = (InvoiceStopper) ForVetUtil.loadInvoicesOfYear(frame.database, frame.getSettings().getExercise()).get(0);
		InvoiceViewPanel edit = new InvoiceViewPanel(frame, invoice);
		frame.showPanel(edit);
		JTable items = (JTable) Clinic.get(edit, "itemsTable");
		// Row 0 is the line removed. The sum below shows it is the 25.50 line: 122.40 − 25.50 +
		// 61.20 = 158.10, which matches ESAME FECI being absent from the PDF.
		items.setRowSelectionInterval(0, 0);
		click(edit, "removeItemButton");
		type(edit, "descriptionField", "ECOGRAFIA");
		type(edit, "priceField", "61.20");
		click(edit, "addServiceButton");
		click(edit, "saveButton");
		// Still four lines, because one was removed and one was added.
		assertEquals(4, ((Number) Clinic.value(frame, "select count(*) from riga_fattura")).intValue());
		assertEquals(158.1, ((Number) Clinic.value(frame, "select sum(prezzo_prestazione) from riga_fattura")).doubleValue(), 0.001);
		// The same invoice number is read back, so saving the edit rewrites invoice 1's PDF.
		String pdf = text(invoicePdf(frame, 1));
		assertTrue(pdf, pdf.contains("ECOGRAFIA") && !pdf.contains("ESAME FECI"));
	}

	@Test
	public void invoicesAreBrowsedByYearAndReopened() throws Exception {
		MainFrame frame = Clinic.start();
		invoiceVisits(frame, client(frame));
		// The PDF is deleted first, so finding it afterwards shows that the view button writes it
		// again.
		new File(invoicePdf(frame, 1)).delete();
		ProformaInvoicePanel screen = invoicesScreen(frame);
		assertEquals(1, screen.invoiceTable.getRowCount());
		screen.invoiceTable.setRowSelectionInterval(0, 0);
		click(screen, "viewInvoiceButton");
		assertTrue(text(invoicePdf(frame, 1)).contains("TOTALE FATTURA 102.40 EURO"));
	}

	@Test
	public void onlyTheLastInvoiceIsDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		Animal animal = client(frame);
		invoiceVisits(frame, animal);
		// The second call produces invoice 2, so the list holds two rows.
		invoiceVisits(frame, animal);
		ProformaInvoicePanel screen = invoicesScreen(frame);
		assertEquals(2, screen.invoiceTable.getRowCount());
		// Row 1 is refused with the message below, so it is not the last invoice issued; row 0,
		// removed next, is invoice 2.
		screen.invoiceTable.setRowSelectionInterval(1, 1);
		click(screen, "deleteButton");
		assertTrue(Clinic.messages.contains("Puoi cancellare solo l'ultima fattura emessa!"));
		screen.invoiceTable.setRowSelectionInterval(0, 0);
		click(screen, "deleteButton");
		assertEquals(1, screen.invoiceTable.getRowCount());
		// After the deletion the highest number left is 1; invoice 2's PDF is gone and invoice 1's
		// remains.
		assertEquals(1, ((Number) Clinic.value(frame, "select max(numero_fattura) from tappo_fattura")).intValue());
		assertFalse(new File(invoicePdf(frame, 2)).exists());
		assertTrue(new File(invoicePdf(frame, 1)).exists());
	}

	@Test
	public void anotherClientsInvoiceWithTheSameNumberIsNeitherShownNorDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		invoiceVisits(frame, client(frame));
		InvoiceStopper first = (InvoiceStopper) ForVetUtil.loadInvoicesOfYear(frame.database, frame.getSettings().getExercise()).get(0);
		// number 1 again, as a doctor with his own numbering gives it, for another client
		Person other = Clinic.person(frame, VisitJobsTest.dog(frame).getOwnerCode());
		InvoiceStopper second = new InvoiceStopper(frame.database, frame.getSettings().getExercise(), other, -1);
		// The second stopper gets the same number 1 as the first but for a different person.
		second.setNumber(1);
		second.save();
		new InvoiceLine(frame.database, "ECOGRAFIA", 61.20, second).save();
		// The first invoice still has its own four rows, so its rows are not mixed with the second
		// stopper's line that carries the same number.
		assertEquals(4, ForVetUtil.loadInvoiceRows(frame.database, first).size());
		ProformaInvoicePanel screen = invoicesScreen(frame);
		// Column 3 holds the InvoiceStopper itself; the row whose code matches the second invoice
		// is selected.
		for (int row = 0; row < screen.invoiceTable.getRowCount(); row++)
			if (((InvoiceStopper) screen.invoiceTable.getModel().getValueAt(row, 3)).getCode() == second.getCode())
				screen.invoiceTable.setRowSelectionInterval(row, row);
		click(screen, "deleteButton");
		// Only the first stopper remains, with its four lines, so the deletion removed the second
		// invoice's stopper and line and nothing of the first.
		assertEquals(first.getCode(), ((Number) Clinic.value(frame, "select cod_tappo from tappo_fattura")).intValue());
		assertEquals(4, ((Number) Clinic.value(frame, "select count(*) from riga_fattura")).intValue());
	}

	@Test
	public void aProformaIsIssuedEditedAndTurnedIntoAnInvoice() throws Exception {
		MainFrame frame = Clinic.start();
		Animal animal = client(frame);
		ProformaServicePanel proforma = new ProformaServicePanel(frame, animal, 1);
		frame.showPanel(proforma);
		type(proforma, "descriptionField", "INTERVENTO");
		type(proforma, "priceField", "61.20");
		click(proforma, "addServiceButton");
		click(proforma, "generateButton");
		// edited: its line's price is changed in the service window
		PfInvoice issued = (PfInvoice) ForVetUtil.loadProformasOfYear(frame.database, frame.getSettings().getExercise()).get(0);
		ProformaInvoicePanel2 edit = new ProformaInvoicePanel2(frame, issued);
		((JTable) Clinic.get(edit, "linesTable")).setRowSelectionInterval(0, 0);
		click(edit, "editLineButton");
		PrestazioneFrame line = null;
		// The edit button opens the line's window; the visible PrestazioneFrame found here is that
		// window, and if none were open, line would stay null and typing would fail.
		for (Frame f : Frame.getFrames())
			if (f instanceof PrestazioneFrame && f.isVisible()) line = (PrestazioneFrame) f;
		// The line's price changes from 61.20 to the 122.40 gross, the figure the assertions below
		// are worked from.
		type(line, "priceField", "122.40");
		click(line, "saveButton");
		click(edit, "saveButton");
		String pf = frame.getSettings().getPdfDir() + "/" + frame.getSettings().getInvoicesDir() + "/" + ForVetUtil.proformaFileName(issued);
		String printed = text(pf).replace('\n', ' ');
		// 122,40 gross: net 100,00, rivalsa 2,00; the withholding is 20% of the net, as on the invoice
		assertTrue(printed, printed.contains("INTERVENTO 100,00") && printed.contains("RITENUTA D'ACCONTO 20.0 % 20.00")
				&& printed.contains("TOTALE FATTURA 102.40 EURO"));
		ProformaInvoicePanel screen = invoicesScreen(frame);
		JTable proformas = (JTable) Clinic.get(screen, "proformaTable");
		proformas.setRowSelectionInterval(0, 0);
		// closing the question issues no invoice
		Clinic.answer = Integer.valueOf(JOptionPane.CLOSED_OPTION);
		// The listener runs on the Swing event thread with a null event, and invokeAndWait returns
		// only after it has finished.
		javax.swing.SwingUtilities.invokeAndWait(() -> new ConvertProformaListener(screen).actionPerformed(null));
		// fatturato stays null when the question is closed.
		assertNull(Clinic.value(frame, "select fatturato from tappo_fattura_pf"));
		Clinic.answer = Integer.valueOf(JOptionPane.YES_OPTION);
		javax.swing.SwingUtilities.invokeAndWait(() -> new ConvertProformaListener(screen).actionPerformed(null));
		// Answering yes creates invoice 1 holding the proforma's line and sets fatturato.
		assertEquals("INTERVENTO", Clinic.value(frame, "select descrizione_prestazione from riga_fattura where numero_fattura=?", 1));
		assertTrue(Clinic.value(frame, "select fatturato from tappo_fattura_pf") != null);
		// The invoices table now shows the new invoice.
		assertEquals(1, screen.invoiceTable.getRowCount());
		assertTrue(text(invoicePdf(frame, 1)).contains("TOTALE FATTURA 102.40 EURO"));
	}

	@Test
	public void theScorporoButtonOpensTheCalculator() throws Exception {
		MainFrame frame = Clinic.start();
		// Frames open before the click are recorded, so only a newly opened, visible Principale
		// titled "Scorporo" counts.
		java.util.List<Frame> before = java.util.Arrays.asList(Frame.getFrames());
		click(invoicesScreen(frame), "scorporoButton");
		boolean open = false;
		for (Frame f : Frame.getFrames())
			open |= f instanceof Principale && !before.contains(f) && f.isVisible() && f.getTitle().equals("Scorporo");
		assertTrue(open);
	}

	@Test
	public void billingParametersAreSavedAndUsedOnEveryPage() throws Exception {
		MainFrame frame = Clinic.start();
		Animal animal = client(frame);
		BillingParamsDialog dialog = new BillingParamsDialog(frame);
		// The first click disables the VAT rate field; the second enables it again so that 22 can
		// be typed.
		click(dialog, "regimeCheck");
		assertFalse(dialog.aliquotaIvaField.isEnabled());
		click(dialog, "regimeCheck");
		type(dialog, "aliquotaIvaField", "22");
		// A non-numeric withholding is refused on save with the message checked below; 20 is then
		// accepted.
		type(dialog, "ritenutaField", "X");
		click(dialog, "saveButton");
		assertTrue(Clinic.messages.contains("Hai inserito un valore non corretto come Percentuale Ritenuta"));
		type(dialog, "ritenutaField", "20");
		click(dialog, "saveButton");
		assertEquals(22.0, ((Number) Clinic.value(frame, "select aliquota_iva from configurazione")).doubleValue(), 0);
		// each 24,40 line is 20,00 before VAT 22%, less 0,39 rivalsa
		String pdf = twoPageInvoice(frame, animal, "24.40");
		// 24.40 / 1.22 = 20.00 before VAT, and 20.00 / 1.02 = 19.61 net, leaving 0.39 as rivalsa.
		assertTrue(pdf, pdf.contains("VACCINO 19,61") && pdf.contains("VISITA 19,61"));
	}

	/** Invoices two lines at the given price, one line a page, and reads the invoice back. */
	static String twoPageInvoice(MainFrame frame, Animal animal, String price) throws Exception {
		// With one invoice row per page, the two lines below produce two pages.
		frame.getSettings().setInvoiceRows(1);
		VisitServicePanel services = new VisitServicePanel(frame, animal, 1);
		for (String name : new String[] {"VISITA", "VACCINO"}) {
			type(services, "descriptionField", name);
			type(services, "priceField", price);
			click(services, "addServiceButton");
		}
		click(services, "generateInvoiceButton");
		// No earlier invoice exists in these tests, so this one is number 1.
		return text(invoicePdf(frame, 1)).replace('\n', ' ');
	}

	@Test
	public void aLongInvoiceUnderTheMinimumRegimeCountsItsPagesAndEndsWithTheNotice() throws Exception {
		MainFrame frame = Clinic.start();
		Animal animal = client(frame);
		// The regime flag "T" is expected to add the closing notice that mentions "comma 100".
		frame.getSettings().setMinimumRegime("T");
		String pdf = twoPageInvoice(frame, animal, "20.00");
		// Two lines at one row per page must give exactly two pages, so the text should contain
		// "di 2" and never "di 3".
		assertTrue(pdf, pdf.contains("Pagina 2 di 2") && !pdf.contains("di 3") && pdf.contains("comma 100"));
	}

	@Test
	public void servicesAndPriceList() throws Exception {
		MainFrame frame = Clinic.start();
		ServicesPanel services = new ServicesPanel(frame);
		type(services, "descriptionField", "VACCINO TRIVALENTE");
		// A comma as the decimal separator is refused; the dot form is accepted next.
		type(services, "priceField", "45,90");
		click(services, "addButton");
		assertTrue(Clinic.messages.contains("Il prezzo che hai inserito non è corretto!"));
		type(services, "priceField", "45.90");
		click(services, "addButton");
		// closing the removal question keeps the service
		services.table.setRowSelectionInterval(0, 0);
		Clinic.answer = Integer.valueOf(JOptionPane.CLOSED_OPTION);
		click(services, "removeButton");
		// The count is still 5 after the closed removal question, so the added service was kept.
		assertEquals(5, Clinic.value(frame, "select count(*) from prestazioni"));
		click(services, "priceListButton");
		// The price list is written to the letters directory as Listino.pdf.
		String list = text(frame.getSettings().getPdfDir() + "/" + frame.getSettings().getLettereDir() + "/Listino.pdf");
		assertTrue(list, list.contains("VACCINO TRIVALENTE"));
	}

	@Test
	public void theRemoteCounterAsksTheWebClient() throws Exception {
		MainFrame frame = Clinic.start();
		CounterPanel counters = new CounterPanel(frame);
		click(counters, "invoiceReloadButton");
		// Only the first message shown is checked, and it must be the warning that the connection
		// to the Internet failed.
		assertTrue(Clinic.messages.toString(), Clinic.messages.get(0).startsWith("Attenzione, non riesco a collegarmi a Internet."));
	}
}
