package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;

/** Billing jobs 34-42 behind the licence check, driven through the program's own panels. */
public class InvoiceJobsTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	/** A client with a VAT number and one animal with two visits, selected as the current client. */
	static Person client(MainFrame frame) throws Exception {
		Person p = new Person(frame.parameters, frame.encoder);
		p.setSurname("BIANCHI");
		p.setName("LUCA");
		p.setAddress("VIA ROMA 1");
		p.setCity("MILANO");
		p.setProvince("MI");
		p.setPostalCode("20100");
		p.setFiscalCode("");
		p.setVatNumber("01234567897");
		p.setBirthDate("1980-03-15");
		p.insert(frame.database);
		Animal a = new Animal(frame.database);
		a.setOwnerCode(p.getPersonCode());
		a.setName("FIDO");
		a.insert();
		new Visit(a, frame.getSession(), "10/01/2024", frame.database).insert();
		new Visit(a, frame.getSession(), "11/01/2024", frame.database).insert();
		java.sql.ResultSet rs = frame.database.createStatement().executeQuery("select * from anagrapersona where cod_persona=" + p.getPersonCode());
		rs.next();
		p = new Person(frame.parameters, frame.encoder, rs);
		frame.setCurrentPerson(p);
		// the province list comes from the second database at start; the client form needs it
		Clinic.set(frame, "storedRecords", new java.util.Vector());
		return p;
	}

	static void addService(VisitServicePanel panel, String description, String price) throws Exception {
		((JTextField) Clinic.get(panel, "descriptionField")).setText(description);
		((JTextField) Clinic.get(panel, "priceField")).setText(price);
		Clinic.click((AbstractButton) Clinic.get(panel, "addServiceButton"));
	}

	@Test
	public void invoiceForTwoVisitsWritesLinesTaxesAndTotals() throws Exception {
		MainFrame frame = Clinic.start();
		client(frame);
		java.util.Vector visits = sax.prg.forvet.UTIL.ForVetUtil.loadVisits(frame.parameters, frame.encoder, frame.database, frame.getCurrentPerson());
		frame.showPanel(new VisitServicePanel(frame, visits, null, 1));
		VisitServicePanel services = (VisitServicePanel) Clinic.get(frame, "currentPanel");
		addService(services, "VISITA GENERICA", "30.60");
		addService(services, "VACCINO", "45.90");
		addService(services, "VISITA DI CONTROLLO", "20.40");
		addService(services, "ESAME FECI", "25.50");
		Clinic.click((AbstractButton) Clinic.get(services, "generateInvoiceButton"));
		System.out.println("MESSAGES " + Clinic.messages);
		assertEquals(4, ((Number) Clinic.value(frame, "select count(*) from riga_fattura")).intValue());
		assertEquals(2, ((Number) Clinic.value(frame, "select count(*) from visita where cod_tappo_fattura is not null")).intValue());
		File pdf = new File(frame.getSettings().getPdfDir() + "/" + frame.getSettings().getInvoicesDir() + "/Fat_1_" + frame.getSettings().getExercise() + ".pdf");
		System.out.println("PDF " + pdf);
		assertTrue(pdf.isFile());
		java.nio.file.Files.copy(pdf.toPath(), new File("/tmp/bill-invoice.pdf").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}
}
