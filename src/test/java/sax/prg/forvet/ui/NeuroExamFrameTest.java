/*
 * Exercises the neurological exam tab of the analysis window and the animal's clinical record. It
 * uses dogs and visits from VisitJobsTest and checks stored rows, reloaded widgets and printed
 * PDFs. Fields are set and read by name through Clinic's reflective helpers and the static helpers
 * imported from VisitJobsTest. The record comes from record, and each test builds the panel it
 * needs by calling that panel's getter through Clinic.call. The tests fill the panel's lists from
 * ForVetUtil, select an entry and click it with mouseClick.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sax.prg.forvet.ui.VisitJobsTest.mouseClick;
import static sax.prg.forvet.ui.VisitJobsTest.pdf;
import static sax.prg.forvet.ui.VisitJobsTest.selected;
import static sax.prg.forvet.ui.VisitJobsTest.text;
import static sax.prg.forvet.ui.VisitJobsTest.type;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Visit;

/**
 * The neurological exam and the animal's clinical record. The record's
 * constructor stops at its GEAN check here, so its tabs are built by their own getters on a frame
 * whose constructor is skipped, as a licensed start would show them.
 */
public class NeuroExamFrameTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static NeuroExamFrame record(MainFrame frame, Animal animal) throws Exception {
		// Clinic.allocate yields a NeuroExamFrame whose own constructor has not run, so the
		// connection and animal fields are set here by hand.
		NeuroExamFrame record = Clinic.allocate(NeuroExamFrame.class, JFrame.class);
		Clinic.set(record, "connection", frame);
		Clinic.set(record, "animal", animal);
		return record;
	}

	@Test
	public void aNeurologicalExamIsSavedReloadedAndPrinted() throws Exception {
		MainFrame frame = Clinic.start();
		Animal dog = VisitJobsTest.dog(frame);
		Visit visit = VisitJobsTest.visit(frame, dog, "ZOPPIA");
		AnalysisFrame window = new AnalysisFrame(frame, visit, true);
		// the tab the ESNE module adds
		Clinic.call(window, "getFramePanel");
		type(window, "anamnesiArea", "CADUTA");
		type(window, "behaviorArea", "VIGILE");
		((JComboBox) Clinic.get(window, "rightCombo1")).setSelectedItem("-1 ridotto");
		((JComboBox) Clinic.get(window, "leftPatellarCombo")).setSelectedItem("+2 clono");
		type(window, "superficialResultField", "PRESENTE");
		type(window, "notesField", "RIPOSO");
		// Saving must record no message and close the window.
		Clinic.click((AbstractButton) Clinic.get(window, "saveButton"));
		assertEquals("[]", Clinic.messages.toString());
		assertFalse(window.isDisplayable());

		// Each query below reads one column of the exam row stored for this visit's code.
		String where = " from esame_neurologico where cod_visita=?";
		assertEquals("CADUTA", Clinic.value(frame, "select anamnesi" + where, visit.getVisitCode()));
		assertEquals("VIGILE", Clinic.value(frame, "select sensorio" + where, visit.getVisitCode()));
		assertEquals("-1 ridotto", Clinic.value(frame, "select cmbd1" + where, visit.getVisitCode()));
		assertEquals("+2 clono", Clinic.value(frame, "select cmbs34" + where, visit.getVisitCode()));
		// This combo was never touched, so its default "0 normale" is what gets stored.
		assertEquals("0 normale", Clinic.value(frame, "select cmbs1" + where, visit.getVisitCode()));
		assertEquals("PRESENTE", Clinic.value(frame, "select dolore_superficiale" + where, visit.getVisitCode()));
		assertEquals("RIPOSO", Clinic.value(frame, "select note_neurologico" + where, visit.getVisitCode()));

		// The visit is reloaded from the database by its code, so the checks below read stored
		// values rather than the widgets just filled.
		AnalysisFrame again = new AnalysisFrame(frame, new Visit(frame.database, visit.getVisitCode()), true);
		Clinic.call(again, "getFramePanel");
		assertEquals("VIGILE", text(again, "behaviorArea"));
		assertEquals("-1 ridotto", selected(again, "rightCombo1"));
		assertEquals("+2 clono", selected(again, "leftPatellarCombo"));
		assertEquals("PRESENTE", text(again, "superficialResultField"));

		String report = pdf(frame, "esame_neurologico");
		// The extracted report text puts a line break between the label and its value.
		assertTrue(report, report.contains("Stato del sensorio\nVIGILE"));
		assertTrue(report, report.contains("II Vista -1 ridotto"));
		assertTrue(report, report.contains("+2 clono Arti posteriori - Patellare 0 normale"));
		assertTrue(report, report.contains("RIPOSO"));
		// opened read-only, the same button shows the stored exam
		AnalysisFrame view = new AnalysisFrame(frame, new Visit(frame.database, visit.getVisitCode()), false);
		Clinic.call(view, "getFramePanel");
		// Opened with false, the window's save button prints the stored exam instead of saving it.
		Clinic.click((AbstractButton) Clinic.get(view, "saveButton"));
		assertTrue(pdf(frame, "esame_neurologico").contains("RIPOSO"));

		// the clinical record lists the exam and shows it
		NeuroExamFrame record = record(frame, dog);
		Clinic.call(record, "getMainPanel");
		JList exams = (JList) Clinic.get(record, "criticalList");
		// The list is filled by hand with the visits that have a neurological exam, as the record
		// would list them.
		exams.setListData(ForVetUtil.loadVisitsWithNeuroExams(frame.database, dog));
		assertEquals(1, exams.getModel().getSize());
		exams.setSelectedIndex(0);
		// The click is what loads the selected exam into the record's fields.
		mouseClick(exams);
		assertEquals("VIGILE", text(record, "sensoriumArea"));
		assertEquals("-1 ridotto", selected(record, "intensityCombo2"));
		assertEquals("+2 clono", selected(record, "firstExamCombo3"));
		assertEquals("RIPOSO", text(record, "examTextArea"));
	}

	@Test
	public void theClinicalRecordListsVisitsAnalysesAndDocuments() throws Exception {
		MainFrame frame = Clinic.start();
		Animal dog = VisitJobsTest.dog(frame);
		Visit first = VisitJobsTest.visit(frame, dog, "CONTROLLO");
		VisitJobsTest.visit(frame, dog, "VACCINO");
		AnalysisFrame window = new AnalysisFrame(frame, first, true);
		// The blood values typed here are later expected both in the record's labels and in its
		// printed report.
		type(window, "t4Field", "2.1");
		type(window, "sodiumField", "148");
		Clinic.click((AbstractButton) Clinic.get(window, "saveBloodButton"));
		pdf(frame, "analisi_sangue");

		// opened from a button, on the event thread: the licence check ends the program here
		try {
			// invokeAndWait wraps any throwable from the constructor in InvocationTargetException,
			// whose cause must be a SecurityException; either way the exit code -1 and the version
			// message must be recorded.
			SwingUtilities.invokeAndWait(() -> new NeuroExamFrame(frame, dog));
		} catch (InvocationTargetException refused) {
			assertTrue(refused.getCause() instanceof SecurityException);
		}
		assertEquals(Arrays.asList(-1), Clinic.exits);
		assertTrue(Clinic.messages.contains("Errore nell'identificare la versione di forVet!\nContattare l'assistenza."));

		NeuroExamFrame record = record(frame, dog);
		VisitDetailPanel shown = null;
		Vector visits = ForVetUtil.loadVisitsOfAnimal(frame.database, dog);
		// Both visits made above belong to this dog.
		assertEquals(2, visits.size());
		for (Object visit : visits) {
			VisitDetailPanel entry = new VisitDetailPanel();
			entry.fillFields(frame, (Visit) visit, record);
			// Only the panel filled for the first visit is kept for the checks below.
			if (((Visit) visit).getVisitCode() == first.getVisitCode()) {
				shown = entry;
			}
		}
		assertEquals("CONTROLLO", text(shown, "billingText"));
		// An unbilled visit shows "NO", while a free visit shows "GRATUITA", as the last test
		// checks.
		assertEquals("NO", ((JLabel) Clinic.get(shown, "billedAmountLabel")).getText());

		Clinic.call(record, "getContentPanel");
		JList tests = (JList) Clinic.get(record, "bloodList");
		tests.setListData(ForVetUtil.loadVisitsWithBloodTests(frame.database, dog));
		assertEquals(1, tests.getModel().getSize());
		tests.setSelectedIndex(0);
		mouseClick(tests);
		assertEquals("2.1", ((JLabel) Clinic.get(record, "bloodLabel01")).getText());
		assertEquals("148", ((JLabel) Clinic.get(record, "bloodLabel04")).getText());
		// Clicking centerPane prints the selected blood test, whose report must list the sodium
		// value.
		Clinic.click((AbstractButton) Clinic.get(record, "centerPane"));
		assertTrue(pdf(frame, "analisi_sangue").contains("Sodio 148 "));

		Clinic.call(record, "createDocumentsPanel");
		record.loadDocuments(false);
		JTable documents = (JTable) Clinic.get(record, "documentTable");
		assertEquals(1, documents.getRowCount());
		// The blood report printed above is the one document archived for this dog.
		assertEquals("ANALISI DEL SANGUE", String.valueOf(documents.getValueAt(0, 0)));
		// Apart from the first message, which is the version error, nothing else may have been
		// recorded.
		assertEquals("[]", Clinic.messages.subList(1, Clinic.messages.size()).toString());
	}

	@Test
	public void theObjectiveExamShowsEachValueOfTheVisit() throws Exception {
		MainFrame frame = Clinic.start();
		Animal dog = VisitJobsTest.dog(frame);
		// Each vital sign is set so the dialog can be checked field by field; "T" marks the visit
		// as free of charge.
		Visit visit = new Visit(dog, frame.getSession(), "2024-05-06", frame.database);
		visit.setPulse("BRADICARDICO");
		visit.setDefecation("DIARROICA");
		visit.setAppetite("SCARSO");
		visit.setThirst("AUMENTATA");
		visit.setUrination("DISURIA");
		visit.setFreeOfCharge("T");
		visit.insert();
		VisitDetailPanel entry = new VisitDetailPanel();
		// The visit is reloaded by its code, so the panel shows stored values.
		entry.fillFields(frame, new Visit(frame.database, visit.getVisitCode()), record(frame, dog));
		assertEquals("GRATUITA", ((JLabel) Clinic.get(entry, "billedAmountLabel")).getText());
		Clinic.click((AbstractButton) Clinic.get(entry, "examButton"));
		ObjectiveExamDialog dialog = null;
		// If several objective exam dialogs are showing, the last one found is kept.
		for (Window w : Window.getWindows()) {
			if (w instanceof ObjectiveExamDialog && w.isShowing()) {
				dialog = (ObjectiveExamDialog) w;
			}
		}
		assertEquals("BRADICARDICO", text(dialog, "pulseField"));
		assertEquals("DIARROICA", text(dialog, "defecationField"));
		assertEquals("SCARSO", text(dialog, "appetiteField"));
		assertEquals("AUMENTATA", text(dialog, "thirstField"));
		assertEquals("DISURIA", text(dialog, "urinationField"));
	}
}
