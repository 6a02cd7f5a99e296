/*
 * Walks a quote through its screens: choosing the client and animal, adding a price-list service,
 * editing, printing, invoicing and deleting it, and then filtering quotes by status. The steps
 * fill fields and click buttons through the Clinic and InvoiceJobsTest helpers. Each result is
 * checked on the panel the frame shows as currentPanel or in the tappo_preventivo, riga_preventivo
 * and riga_fattura tables. The selected helper selects the first row of the quote table in the
 * current panel, and the edit, view and delete buttons act on that row.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.widgets.ClientSearchPanel;

/** Quotes behind the licence check, driven through the quote screens and their buttons. */
public class QuoteJobsTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static QuotePanel selected(MainFrame frame) throws Exception {
		QuotePanel quotes = (QuotePanel) Clinic.get(frame, "currentPanel");
		JTable table = (JTable) Clinic.get(quotes, "quoteTable");
		// Row 0 is selected, so the quote table must already contain at least one row.
		table.setRowSelectionInterval(0, 0);
		return quotes;
	}

	@Test
	public void aQuoteIsMadeEditedPrintedInvoicedAndDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		InvoiceJobsTest.client(frame);
		QuotePanel quotes = new QuotePanel(frame);
		frame.showPanel(quotes);
		((ClientSearchPanel) Clinic.get(quotes, "clientSearchPanel")).setSelectedClient(frame.getCurrentPerson());
		InvoiceJobsTest.click(quotes, "newButton");
		ChooseAnimalFrame choose = null;
		// The last visible animal chooser found is the one confirmed with its OK button.
		for (Frame f : Frame.getFrames())
			if (f instanceof ChooseAnimalFrame && f.isVisible()) choose = (ChooseAnimalFrame) f;
		InvoiceJobsTest.click(choose, "okButton");

		// a service is looked up in the price list, picked and given another price
		PreventivoPanel quote = (PreventivoPanel) Clinic.get(frame, "currentPanel");
		JTextField search = (JTextField) Clinic.get(quote, "searchField");
		// A typed 'v' is sent straight to the search field's key listeners on the event thread,
		// which fills the service list.
		KeyEvent typed = new KeyEvent(search, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'v');
		SwingUtilities.invokeAndWait(() -> {
			for (java.awt.event.KeyListener l : search.getKeyListeners())
				l.keyTyped(typed);
		});
		JList list = (JList) Clinic.get(quote, "serviceList");
		// The second entry of the filtered list is selected, and one click on it must copy "VISITA
		// CLINICA" into the description.
		list.setSelectedIndex(1);
		// A single click (count 1) at point 5,5 is dispatched on the event thread, as a real click
		// would arrive.
		SwingUtilities.invokeAndWait(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		assertEquals("VISITA CLINICA", ((JTextField) Clinic.get(quote, "descrizioneField")).getText());
		// The price from the list is replaced by 61.20 before the service is added.
		InvoiceJobsTest.type(quote, "prezzoField", "61.20");
		InvoiceJobsTest.click(quote, "addServiceButton");
		InvoiceJobsTest.click(quote, "generateButton");
		// A newly generated quote is stored as suspended.
		assertEquals(Estimate.STATE_SUSPENDED, Clinic.value(frame, "select stato_preventivo from tappo_preventivo"));

		InvoiceJobsTest.click(selected(frame), "editButton");
		EstimateViewPanel edit = (EstimateViewPanel) Clinic.get(frame, "currentPanel");
		InvoiceJobsTest.type(edit, "descriptionField", "ANESTESIA");
		InvoiceJobsTest.type(edit, "priceField", "61.20");
		InvoiceJobsTest.click(edit, "addItemButton");
		((JComboBox) Clinic.get(edit, "statusCombo")).setSelectedItem(Estimate.STATE_VALID);
		InvoiceJobsTest.click(edit, "saveButton");
		assertEquals(2, ((Number) Clinic.value(frame, "select count(*) from riga_preventivo")).intValue());

		// After saving the frame shows the quote list again, so the client is selected once more
		// before viewing that client's quotes.
		quotes = (QuotePanel) Clinic.get(frame, "currentPanel");
		((ClientSearchPanel) Clinic.get(quotes, "clientSearchPanel")).setSelectedClient(frame.getCurrentPerson());
		InvoiceJobsTest.click(quotes, "viewCustomerButton");
		InvoiceJobsTest.click(selected(frame), "viewButton");
		Estimate estimate = (Estimate) ForVetUtil.loadEstimatesOfClient(frame.database, frame.getCurrentPerson()).get(0);
		// The printed quote is read from the estimates folder under the PDF folder, using the file
		// name ForVetUtil gives this estimate.
		String pdf = InvoiceJobsTest.text(frame.getSettings().getPdfDir() + "/" + frame.getSettings().getEstimatesDir() + "/" + ForVetUtil.estimateFileName(estimate));
		// 122,40 gross: net 100,00, rivalsa 2,00, VAT 20,40, withholding 20% of the net
		for (String shown : new String[] {"ANESTESIA", "VISITA CLINICA", "100,00", "2,00", "20,40", "RITENUTA D'ACCONTO 20.0 % 20.00"})
			assertTrue(shown + " in " + pdf, pdf.replace('\n', ' ').contains(shown));

		// Invoicing marks the quote FATTURATO and copies 122.40 into invoice 1; its total, 122.40
		// minus 20.00 withholding, is 102.40.
		InvoiceJobsTest.click(quotes, "invoiceButton");
		assertEquals("FATTURATO", Clinic.value(frame, "select stato_preventivo from tappo_preventivo"));
		assertEquals(122.4, ((Number) Clinic.value(frame, "select sum(prezzo_prestazione) from riga_fattura where numero_fattura=?", 1)).doubleValue(), 0.001);
		assertTrue(InvoiceJobsTest.text(InvoiceJobsTest.invoicePdf(frame, 1)).contains("TOTALE FATTURA 102.40 EURO"));

		// The invoiced quote is still selected, and deleting it leaves the header table empty.
		InvoiceJobsTest.click(quotes, "deleteButton");
		assertEquals(0, ((Number) Clinic.value(frame, "select count(*) from tappo_preventivo")).intValue());
	}

	@Test
	public void aQuoteFoundByItsStatusIsDeletedFromTheFilteredList() throws Exception {
		MainFrame frame = Clinic.start();
		Animal animal = InvoiceJobsTest.client(frame);
		// Two quotes are stored, numbered 1 and 2, one valid and one cancelled.
		String[] states = {Estimate.STATE_VALID, Estimate.STATE_CANCELLED};
		for (int i = 0; i < states.length; i++) {
			Estimate estimate = new Estimate(frame.database, frame.getSettings().getExercise(), frame.getCurrentPerson(), frame.getSession(), animal, i + 1);
			estimate.setStatus(states[i]);
			estimate.insert();
		}
		QuotePanel quotes = new QuotePanel(frame);
		frame.showPanel(quotes);
		// With the filter on cancelled, the only row, and so the one selected, is the cancelled
		// quote; after deleting it the table is empty and the valid quote remains.
		quotes.statusCombo.setSelectedItem(Estimate.STATE_CANCELLED);
		InvoiceJobsTest.click(quotes, "applyFilterButton");
		InvoiceJobsTest.click(selected(frame), "deleteButton");
		assertEquals(0, ((JTable) Clinic.get(quotes, "quoteTable")).getRowCount());
		assertEquals(Estimate.STATE_VALID, Clinic.value(frame, "select stato_preventivo from tappo_preventivo"));
	}
}
