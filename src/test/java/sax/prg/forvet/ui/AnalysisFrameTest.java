/*
 * Opens an AnalysisFrame on a new visit of a test dog, types values through VisitJobsTest's
 * helpers and clicks a save button. It then checks the stored columns, reopens the window on a
 * visit reloaded from the database to see the fields filled again, and reads the text of the
 * printed PDF. Blood values go to analisi_sangue, urine values to analisi_urine and generic notes
 * to analisi.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sax.prg.forvet.ui.VisitJobsTest.pdf;
import static sax.prg.forvet.ui.VisitJobsTest.text;
import static sax.prg.forvet.ui.VisitJobsTest.type;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Visit;

/** The analyses of a visit saved, reloaded and printed through the analysis window. */
public class AnalysisFrameTest {

	@After
	public void close() {
		// Closes every window a test leaves open, so the next test sees only the ones it opens.
		Clinic.closeWindows();
	}

	@Test
	public void aBloodTestIsSavedReloadedAndPrinted() throws Exception {
		MainFrame frame = Clinic.start();
		Visit visit = VisitJobsTest.visit(frame, VisitJobsTest.dog(frame), "CONTROLLO");
		AnalysisFrame window = new AnalysisFrame(frame, visit, true);
		// Only four blood fields are typed. The rest are left untouched so the test can check how
		// an empty value is stored and shown.
		type(window, "t4Field", "2.1");
		type(window, "sodiumField", "148");
		// The field altField2 fills the ast_got column and prints as AST (GOT).
		type(window, "altField2", "33");
		type(window, "plateletsField", "320");
		type(window, "notesArea", "LIPEMICO");
		Clinic.click((AbstractButton) Clinic.get(window, "saveBloodButton"));
		// The save showed no message, and it closed its own window.
		assertEquals("[]", Clinic.messages.toString());
		assertFalse(window.isDisplayable());

		String where = " from analisi_sangue where cod_visita=?";
		assertEquals("2.1", Clinic.value(frame, "select t4_totale" + where, visit.getVisitCode()));
		assertEquals("148", Clinic.value(frame, "select sodio" + where, visit.getVisitCode()));
		assertEquals("33", Clinic.value(frame, "select ast_got" + where, visit.getVisitCode()));
		assertEquals("320", Clinic.value(frame, "select piastrine" + where, visit.getVisitCode()));
		assertEquals("LIPEMICO", Clinic.value(frame, "select nota" + where, visit.getVisitCode()));
		// urea_n was never typed, and it reads back as an empty string.
		assertEquals("", Clinic.value(frame, "select urea_n" + where, visit.getVisitCode()));

		// The Visit is built from its code alone, so the window's values come from the database
		// rather than from the object used for the save.
		AnalysisFrame again = new AnalysisFrame(frame, new Visit(frame.database, visit.getVisitCode()), true);
		assertEquals("148", text(again, "sodiumField"));
		assertEquals("33", text(again, "altField2"));
		assertEquals("320", text(again, "plateletsField"));
		assertEquals("", text(again, "ureaField"));

		// pdf returns the text of the named report. The trailing space in each check makes it end
		// exactly at the value.
		String report = pdf(frame, "analisi_sangue");
		assertTrue(report, report.contains("T4 (T4 totale) 2.1 "));
		assertTrue(report, report.contains("Sodio 148 "));
		assertTrue(report, report.contains("AST (GOT) 33 "));
		assertTrue(report, report.contains("Piastrine 320 "));
		// the saved report joins the client's documents
		assertEquals(1, Clinic.value(frame, "select count(*) from documenti"));
	}

	@Test
	public void urineAndGenericAnalysesAreSavedReloadedAndPrinted() throws Exception {
		MainFrame frame = Clinic.start();
		Visit visit = VisitJobsTest.visit(frame, VisitJobsTest.dog(frame), "CONTROLLO");
		AnalysisFrame window = new AnalysisFrame(frame, visit, true);
		// the dog's species is chosen for the reference values
		assertEquals("1.015 - 1.045", ((javax.swing.JLabel) Clinic.get(window, "pesoSpecificoNormalLabel")).getText());
		// The urine fields are filled after the species label has been checked.
		type(window, "colorField", "GIALLO");
		type(window, "phField", "6.5");
		type(window, "glucosioField", "NEG");
		type(window, "sedimentoArea", "CRISTALLI");
		Clinic.click((AbstractButton) Clinic.get(window, "saveUrineButton"));
		// The generic notes are saved from a second window on the same visit, so both saves land
		// on one visit code.
		window = new AnalysisFrame(frame, visit, true);
		// The spaces around the text are dropped: both the stored note and the reloaded one have
		// none.
		type(window, "genericNotesArea", "  ECOGRAFIA NELLA NORMA ");
		Clinic.click((AbstractButton) Clinic.get(window, "saveGenericButton"));
		assertEquals("[]", Clinic.messages.toString());

		String where = " from analisi_urine where cod_visita=?";
		// tipo_analisi holds the species of the dog the visit belongs to, the same species that
		// picked the reference values.
		assertEquals("CANE", Clinic.value(frame, "select tipo_analisi" + where, visit.getVisitCode()));
		assertEquals("GIALLO", Clinic.value(frame, "select colore" + where, visit.getVisitCode()));
		assertEquals("6.5", Clinic.value(frame, "select ph" + where, visit.getVisitCode()));
		assertEquals("NEG", Clinic.value(frame, "select glucosio" + where, visit.getVisitCode()));
		assertEquals("CRISTALLI", Clinic.value(frame, "select nota" + where, visit.getVisitCode()));
		// Generic notes are stored in the analisi table, not in analisi_urine.
		assertEquals("ECOGRAFIA NELLA NORMA", Clinic.value(frame, "select nota from analisi where cod_visita=?", visit.getVisitCode()));

		AnalysisFrame again = new AnalysisFrame(frame, new Visit(frame.database, visit.getVisitCode()), true);
		assertEquals("6.5", text(again, "phField"));
		assertEquals("NEG", text(again, "glucosioField"));
		assertEquals("CRISTALLI", text(again, "sedimentoArea"));
		assertEquals("ECOGRAFIA NELLA NORMA", text(again, "genericNotesArea"));

		String report = pdf(frame, "analisi_urine");
		assertTrue(report, report.contains("Colore GIALLO "));
		assertTrue(report, report.contains("PH 6.5 "));
		assertTrue(report, report.contains("Glucosio NEG "));
		// The generic notes print as a third report, named analisi_generiche.
		assertTrue(report, pdf(frame, "analisi_generiche").contains("ECOGRAFIA NELLA NORMA"));
	}
}
