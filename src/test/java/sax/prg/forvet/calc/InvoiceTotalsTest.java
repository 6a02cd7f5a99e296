/*
 * Starts the program, registers one client and saves two invoices in the current exercise. It then
 * builds the client's yearly report with ForVetUtil.buildClientInvoiceReport and checks that each
 * rounded total is the sum of the two invoices' splits.
 */
package sax.prg.forvet.calc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

/** A client's yearly invoice totals, split with the billing settings (VAT 20%, rivalsa 2%, withholding 20%). */
public class InvoiceTotalsTest {

	/**
	 * Saves an invoice header with the given number for the client, then one InvoiceLine per
	 * price. The descriptions and prices arrays must be the same length.
	 */
	private static void invoice(MainFrame frame, Person client, int number, String[] descriptions, double[] prices) throws Exception {
		InvoiceStopper invoice = new InvoiceStopper(frame.database, frame.getSettings().getExercise(), client, -1);
		invoice.setNumber(number);
		invoice.save();
		for (int i = 0; i < prices.length; i++)
			new InvoiceLine(frame.database, descriptions[i], prices[i], invoice).save();
	}

	@Test
	public void yearlyTotalsAddUpTheInvoices() throws Exception {
		MainFrame frame = Clinic.start();
		Person client = new Person(frame.parameters, frame.encoder);
		client.setSurname("BIANCHI");
		client.setPostalCode("20100");
		client.insert(frame.database);
		// 122,40 gross, the same service twice: VAT 20,40, rivalsa 2,00, net 100,00, withholding 20,00
		invoice(frame, client, 1, new String[] {"VACCINO", "VACCINO", "VISITA"}, new double[] {45.90, 45.90, 30.60});
		// 20,40 gross: VAT 3,40, rivalsa 0,33, net 16,67, withholding 3,33
		invoice(frame, client, 2, new String[] {"ESAME"}, new double[] {20.40});
		// The report is built for the same exercise the invoices were saved in.
		OrderRow year = ForVetUtil.buildClientInvoiceReport(frame.database, client, frame.getSettings().getExercise(), 0);
		// Two saved invoices give a count of two.
		assertEquals(2, year.summaryCount());
		// VAT 20,40 + 3,40 = 23,80. The next three totals add up the same way: rivalsa 2,00 + 0,33
		// = 2,33, net 100,00 + 16,67 = 116,67 and withholding 20,00 + 3,33 = 23,33.
		assertEquals(23.80, year.roundedTaxTotal(), 0.001);
		assertEquals(2.33, year.roundedSurchargeTotal(), 0.001);
		assertEquals(116.67, year.roundedBaseTotal(), 0.001);
		assertEquals(23.33, year.roundedDeductionTotal(), 0.001);
		// net, rivalsa and VAT: the two invoices' gross
		assertEquals(142.80, year.roundedTotal(), 0.001);
	}
}
