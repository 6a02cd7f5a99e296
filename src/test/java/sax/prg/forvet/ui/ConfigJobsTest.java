package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Permissions;
import sax.prg.forvet.model.Registration;

/** Configuration jobs (jobs 54-58, 60, 61, 66 of shared/jobs.md) behind the licence check. */
public class ConfigJobsTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static MainFrame frame() throws Exception {
		MainFrame frame = Clinic.start();
		// ConfigPanel reads its hidden build label from the registration: an empty one, never saved
		Clinic.set(frame, "registration", new Registration(frame.database));
		return frame;
	}

	private static ConfigPanel config(MainFrame frame) throws Exception {
		ConfigPanel panel = new ConfigPanel(frame);
		frame.showPanel(panel);
		return panel;
	}

	@Test
	public void eachButtonOpensThePageItsLabelNames() throws Exception {
		MainFrame frame = frame();
		String[][] pages = {{"Specie/Razze", "SpeciesBreedPanel"}, {"Morfologie", "MorphologyPanel"},
				{"Proporzioni", "ProportionPanel"}, {"Colori", "ColorPanel"}, {"Taglie", "SizePanel"},
				{"Prestazioni / Prezzi", "ServicesPanel"}, {"Parametri Programma", "ParametersPanel"},
				{"Campi Ricerca Cliente", "FieldSelectionPanel"}};
		String[] getters = {"getSpeciesButton", "getMorphologyButton", "getProportionsButton", "getColorsButton",
				"getSizesButton", "getServicesButton", "getProgramParamsButton", "getClientSearchButton"};
		for (int i = 0; i < getters.length; i++) {
			AbstractButton button = (AbstractButton) Clinic.call(config(frame), getters[i]);
			assertEquals(pages[i][0], button.getText());
			Clinic.click(button);
			assertEquals(pages[i][1], Clinic.get(frame, "currentPanel").getClass().getSimpleName());
		}
		Clinic.click((AbstractButton) Clinic.call(config(frame), "getViewModulesButton"));
		boolean modules = false;
		for (Window w : Window.getWindows()) {
			modules |= w.isShowing() && w instanceof ActiveModulesDialog;
		}
		assertTrue(modules);
		Clinic.click((AbstractButton) Clinic.call(config(frame), "getCheckUpdatesButton"));
		assertTrue(Clinic.messages.toString(), Clinic.messages.get(Clinic.messages.size() - 1).contains("aggiorna"));
	}

	@Test
	public void parametersAreSavedAndReloaded() throws Exception {
		MainFrame frame = frame();
		ParametersPanel panel = new ParametersPanel(frame, true);
		frame.showPanel(panel);
		((JTextField) Clinic.get(panel, "exerciseField")).setText("2031");
		((JTextField) Clinic.get(panel, "cityField")).setText("PARMA");
		Clinic.click((AbstractButton) Clinic.get(panel, "saveButton"));
		assertTrue(Clinic.get(frame, "currentPanel") instanceof ConfigPanel);
		sax.prg.forvet.UTIL.AppSettings reloaded = new sax.prg.forvet.UTIL.AppSettings(frame.database, frame);
		assertEquals(2031, reloaded.getExercise());
		assertEquals("PARMA", reloaded.getCity());
	}

	@Test
	public void anAdministratorWithoutNameIsRefusedThenAdded() throws Exception {
		MainFrame frame = frame();
		DoctorPanel panel = new DoctorPanel(frame, true);
		frame.showPanel(panel);
		AbstractButton add = (AbstractButton) Clinic.get(panel, "newDoctorButton");
		Clinic.click(add);
		assertTrue(Clinic.messages.contains("Manca il nome!"));
		Object before = Clinic.value(frame, "select count(*) from dottore");
		((JTextField) Clinic.get(panel, "fieldName")).setText("LUCA");
		((JTextField) Clinic.get(panel, "fieldSurname")).setText("VERDI");
		((JTextField) Clinic.get(panel, "fieldUsername")).setText("LVERDI");
		((JTextField) Clinic.get(panel, "fieldPassword")).setText("PW");
		((JTextField) Clinic.get(panel, "fieldRepeatPassword")).setText("PW");
		Clinic.click(add);
		assertEquals(((Number) before).intValue() + 1, ((Number) Clinic.value(frame, "select count(*) from dottore")).intValue());
		assertTrue(Clinic.exits.contains(Integer.valueOf(0)));
	}

	@Test
	public void permissionsAreSaved() throws Exception {
		MainFrame frame = frame();
		Doctor doctor = Clinic.addDoctor(frame, "BIANCHI", "ANNA", "ABIANCHI", "PW");
		Permissions permissions = new Permissions(frame.database);
		permissions.setDoctor(doctor);
		permissions.insert();
		PermissionsDialog dialog = new PermissionsDialog(frame, doctor);
		((AbstractButton) Clinic.get(dialog, "sendSmsBox")).setSelected(true);
		Clinic.click((AbstractButton) Clinic.get(dialog, "saveCloseButton"));
		assertEquals("T", Clinic.value(frame, "select invio_sms from permessi where cod_dottore=" + doctor.getCode()));
	}

	@Test
	public void newsOpenFromTheRuntimeFolder() throws Exception {
		NewsDialog news = new NewsDialog(frame());
		JEditorPane pane = (JEditorPane) Clinic.get(news, "newsPane");
		assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains("novit"));
	}
}
