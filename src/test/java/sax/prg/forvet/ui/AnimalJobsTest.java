/*
 * Drives the animal screen, AnimalPanel, as a user would. Fields are set by name, buttons are
 * clicked, combos are chosen by their text, list rows are picked with a synthetic mouse click, and
 * the next file chooser is answered by a window listener. The tests read anagraanimale and the
 * lookup tables with Clinic.value to check what the screen saved, edited, cancelled or refused,
 * and check the chip declaration PDF filed in documenti. Clinic.messages collects the messages
 * shown and Clinic.answer sets the reply to questions.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sax.prg.forvet.ui.ClientJobsTest.click;
import static sax.prg.forvet.ui.ClientJobsTest.get;
import static sax.prg.forvet.ui.ClientJobsTest.window;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.DateButton;

/** Animals: the animal screen, its lookup lists and the dog-registry declaration. */
public class AnimalJobsTest {

	@After
	public void close() {
		// Closes every window a test leaves open, so the next test starts without them.
		Clinic.closeWindows();
	}

	/**
	 * Selects the first item whose toString equals the given text exactly.
	 */
	static void select(Object owner, String combo, String item) throws Exception {
		JComboBox box = (JComboBox) get(owner, combo);
		for (int i = 0; i < box.getItemCount(); i++) {
			if (box.getItemAt(i).toString().equals(item)) {
				box.setSelectedIndex(i);
				return;
			}
		}
		// If no item matches, the test fails and names the combo, instead of carrying on with the
		// old selection.
		throw new AssertionError(item + " not in " + combo);
	}

	/** Picks a row of a list with a mouse click, so that the list's click listeners run. */
	static void pick(final JList list, int row) throws Exception {
		// The selection is set before the click is sent, so listeners that read the selected value
		// find this row.
		list.setSelectedIndex(row);
		// The listeners run on the event dispatch thread. invokeAndWait returns only after they
		// have run, so the test sees their effect on the next line.
		SwingUtilities.invokeAndWait(() -> {
			for (MouseListener l : list.getMouseListeners()) {
				// Click count 1 at point 1,1: a single click, so listeners that act only on a
				// double click do nothing.
				l.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		});
	}

	/**
	 * Depth-first search: each child is tested before its own children are searched. Returns the
	 * first component of the given type, or null when the tree holds none.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The next file chooser the program opens picks this file. */
	static void choose(final File file) {
		// Listens to every window event in the application. It must be installed before the click
		// that opens the chooser, and it answers one chooser only.
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
			public void eventDispatched(AWTEvent e) {
				JFileChooser chooser;
				// WINDOW_OPENED is used so the chooser is already in the window's tree when the
				// search runs.
				if (e.getID() == WindowEvent.WINDOW_OPENED && (chooser = find((Container) e.getSource(), JFileChooser.class)) != null) {
					// The listener removes itself before approving, so a window opened as a result
					// of the approval cannot trigger it again.
					Toolkit.getDefaultToolkit().removeAWTEventListener(this);
					chooser.setSelectedFile(file);
					// approveSelection acts like pressing the approve button, so the chooser
					// closes with the file selected.
					chooser.approveSelection();
				}
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	static File picture() throws Exception {
		// A 40 by 30 PNG, all black because a new TYPE_INT_RGB image is all zeros, written to a
		// temporary file that is removed when the JVM exits.
		File f = File.createTempFile("dog", ".png");
		f.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
		return f;
	}

	static String column(MainFrame frame, String column, String name) throws Exception {
		// The row is found by the animal's name, so names must be unique within a test. Null stays
		// null, and any other value is turned into its text.
		Object v = Clinic.value(frame, "select " + column + " from anagraanimale where nome_animale=?", name);
		return v == null ? null : v.toString();
	}

	/** A client and its animals screen, as the patient tabs build it. */
	static AnimalPanel animals(MainFrame frame) throws Exception {
		// The client is registered and made current before the panel is built, because the panel
		// works on that client.
		Person owner = ClientJobsTest.register(frame, "ROSSI");
		frame.setCurrentPerson(owner);
		// Clears the messages so the test sees only those shown by the animal screen.
		Clinic.messages.clear();
		return new AnimalPanel(frame, owner);
	}

	/** Starts a new animal and fills its form. */
	static void newAnimal(AnimalPanel panel, String name, String species) throws Exception {
		// The new-animal button starts an empty form, so the fields are filled after it.
		click(panel, "newAnimalButton");
		((JTextField) get(panel, "nameField")).setText(name);
		((DateButton) get(panel, "birthDateButton")).setDate(new GregorianCalendar(2015, 5, 1).getTime());
		// The species is chosen last. Tests that need a breed choose it after this.
		select(panel, "speciesCombo", species);
	}

	@Test
	public void anAnimalIsAddedWithItsPhotoEditedAndDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		AnimalPanel panel = animals(frame);
		newAnimal(panel, "FIDO", "CANE");
		select(panel, "breedCombo", "LABRADOR RETRIEVER");
		select(panel, "sexCombo", "FEMMINA");
		select(panel, "colorCombo", "NERO");
		select(panel, "sizeCombo", "MEDIA");
		select(panel, "proportionCombo", "MESOLINEO");
		select(panel, "morphologyCombo", "DOLICOMORFO");
		((JTextField) get(panel, "weightField")).setText("12,5");
		((JTextField) get(panel, "chipField")).setText("380260000000001");
		((JTextField) get(panel, "tattooField")).setText("TT1");
		((javax.swing.text.JTextComponent) get(panel, "notesArea")).setText("VIVACE");
		((AbstractButton) get(panel, "sterilizedCheckBox")).setSelected(true);
		choose(picture());
		click(panel, "saveButton");
		// Checked with contains, because the save may show other messages as well.
		assertTrue(Clinic.messages.toString(), Clinic.messages.contains("Animale inserito correttamente."));
		// The expected text of each column. A weight typed with a comma, 12,5, is stored as 12.5,
		// the check box is stored as T, and 1 June 2015 (month 5, counted from 0) is stored as
		// 2015-06-01.
		String[][] expected = {{"sesso_animale", "FEMMINA"}, {"specie_animale", "CANE"}, {"razza_animale", "LABRADOR RETRIEVER"},
				{"colore_animale", "NERO"}, {"taglia_animale", "MEDIA"}, {"proporzioni_animale", "MESOLINEO"}, {"morfologia_animale", "DOLICOMORFO"},
				{"peso_animale", "12.5"}, {"microchip_animale", "380260000000001"}, {"tatuaggio_animale", "TT1"}, {"note_animale", "VIVACE"},
				{"sterilizzato", "T"}, {"datanascita_animale", "2015-06-01"}};
		for (String[] e : expected) {
			// The column name is the assertion message, so a failure says which column differs.
			assertEquals(e[0], e[1], column(frame, e[0], "FIDO"));
		}
		String photo = column(frame, "foto_animale", "FIDO");
		// The column holds only the photo's file name. The copy lives in the images folder under
		// the PDF directory.
		File copy = new File(frame.getSettings().getPdfDir() + "/images/" + photo);
		assertTrue(copy.exists());
		click(panel, "viewPhotoButton");
		assertTrue(window(PhotoViewDialog.class) != null);
		// the saved animal stays selected: an edit updates the same row
		((JTextField) get(panel, "weightField")).setText("13");
		click(panel, "saveButton");
		assertTrue(Clinic.messages.contains("Animale salvato correttamente."));
		// A typed 13 reads back as 13.0.
		assertEquals("13.0", column(frame, "peso_animale", "FIDO"));
		// The edit keeps the photo name.
		assertEquals(photo, column(frame, "foto_animale", "FIDO"));
		// leaving the animals tab with nothing changed since the save asks nothing
		int shown = Clinic.messages.size();
		// Each component listener's componentHidden is called directly on the event dispatch
		// thread, standing for the tab being left.
		SwingUtilities.invokeAndWait(() -> {
			for (java.awt.event.ComponentListener l : panel.getComponentListeners()) {
				l.componentHidden(null);
			}
		});
		// No new message appeared, so no question was asked.
		assertEquals(shown, Clinic.messages.size());
		click(panel, "removePhotoButton");
		// Removing the photo empties the column and deletes the copied file.
		assertEquals("", column(frame, "foto_animale", "FIDO"));
		assertFalse(copy.exists());
		// a new animal does not take the shown one's birth date
		click(panel, "newAnimalButton");
		// The birth date of the animal shown before is cleared.
		assertFalse(((DateButton) get(panel, "birthDateButton")).isDateSet());
		// a second animal, without a photo
		newAnimal(panel, "MICIO", "GATTO");
		// The save's question is answered NO, and the animal is still saved, as the next checks
		// show.
		Clinic.answer = Integer.valueOf(javax.swing.JOptionPane.NO_OPTION);
		click(panel, "saveButton");
		// No breed was chosen, and EUROPEO is stored for the cat.
		assertEquals("EUROPEO", column(frame, "razza_animale", "MICIO"));
		assertEquals(2, ((JList) get(panel, "animalList")).getModel().getSize());
		// Set before the delete, so its question is answered YES.
		Clinic.answer = Integer.valueOf(javax.swing.JOptionPane.YES_OPTION);
		JList list = (JList) get(panel, "animalList");
		// The list order is not assumed. The row holding FIDO is picked by a click, so the
		// selection listeners enable the animal's buttons.
		pick(list, ((Animal) list.getModel().getElementAt(0)).getName().equals("FIDO") ? 0 : 1);
		assertTrue(((AbstractButton) get(panel, "clinicalRecordButton")).isEnabled());
		click(panel, "deleteAnimalButton");
		// Deleting sets annullato instead of removing the row. The other animal is untouched, and
		// the list drops to one entry.
		assertTrue(column(frame, "annullato", "FIDO") != null);
		assertNull(column(frame, "annullato", "MICIO"));
		assertEquals(1, list.getModel().getSize());
	}

	@Test
	public void anAnimalWithoutBirthDateOrWithAWrongWeightIsNotSaved() throws Exception {
		MainFrame frame = Clinic.start();
		AnimalPanel panel = animals(frame);
		click(panel, "newAnimalButton");
		((JTextField) get(panel, "nameField")).setText("FIDO");
		click(panel, "saveButton");
		// With no birth date, the save stops with this single message.
		assertEquals("[Non hai inserito la Data di Nascita!\nNon posso salvare il nuovo animale!.]", Clinic.messages.toString());
		((DateButton) get(panel, "birthDateButton")).setDate(new GregorianCalendar(2015, 5, 1).getTime());
		((JTextField) get(panel, "weightField")).setText("DODICI");
		click(panel, "saveButton");
		// A weight that is not a number is refused too.
		assertTrue(Clinic.messages.contains("Attenzione, hai inserito il peso dell'animale in modo incorretto!"));
		// Neither attempt wrote a row.
		assertEquals(0, ((Number) Clinic.value(frame, "select count(*) from anagraanimale")).intValue());
	}

	/** Adds a value to a lookup list through its "..." window, then removes it again. */
	static void addAndRemove(MainFrame frame, AnimalPanel panel, String dots, String field, String list, String table, String value, String combo) throws Exception {
		// Each "..." button opens a ContentFrame whose currentPanel is the editor for one lookup
		// table.
		click(panel, dots);
		ContentFrame window = window(ContentFrame.class);
		Object lookup = get(window, "currentPanel");
		((JTextField) get(lookup, field)).setText(value);
		click(lookup, "addButton");
		// The text column of each lookup table is descr_ followed by the table name. For example,
		// colore gives descr_colore.
		String count = "select count(*) from " + table + " where descr_" + table + "=?";
		// The table name is the assertion message, so a failure names the list that differs.
		assertEquals(table, 1, ((Number) Clinic.value(frame, count, value)).intValue());
		// its "Chiudi" reloads the animal form's list
		click(window, "closeButton");
		// After Chiudi, select fails unless the combo now holds the new value.
		select(panel, combo, value);
		// The lookup panel is still used after its window closes, and the removal runs on it.
		JList items = (JList) get(lookup, list);
		for (int i = 0; i < items.getModel().getSize(); i++) {
			if (items.getModel().getElementAt(i).toString().equals(value)) {
				items.setSelectedIndex(i);
			}
		}
		click(lookup, "removeButton");
		assertEquals(table, 0, ((Number) Clinic.value(frame, count, value)).intValue());
	}

	@Test
	public void theLookupListsAreExtendedAndShortenedFromTheAnimalForm() throws Exception {
		MainFrame frame = Clinic.start();
		AnimalPanel panel = animals(frame);
		click(panel, "newAnimalButton");
		addAndRemove(frame, panel, "colorDialogButton", "colorField", "colorList", "colore", "ROSSO", "colorCombo");
		addAndRemove(frame, panel, "sizeDialogButton", "descriptionField", "sizeList", "taglia", "ENORME", "sizeCombo");
		// The names passed follow what each window holds: the species button opens the proportions
		// list, and the size editor's field is descriptionField.
		addAndRemove(frame, panel, "speciesDialogButton", "nameField", "proportionList", "proporzioni", "COMPATTO", "proportionCombo");
		addAndRemove(frame, panel, "morphologyDialogButton", "nameField", "morphologyList", "morfologia", "IPERMETRICO", "morphologyCombo");
		// species and breeds
		click(panel, "breedDialogButton");
		ContentFrame window = window(ContentFrame.class);
		Object lookup = get(window, "currentPanel");
		((JTextField) get(lookup, "speciesField")).setText("FURETTO");
		click(lookup, "addSpeciesButton");
		JList species = (JList) get(lookup, "speciesList");
		for (int i = 0; i < species.getModel().getSize(); i++) {
			if (species.getModel().getElementAt(i).toString().equals("FURETTO")) {
				species.setSelectedIndex(i);
			}
		}
		((JTextField) get(lookup, "breedField")).setText("ANGORA");
		// The breed is added under the species selected in speciesList, and the join below checks
		// this.
		click(lookup, "addBreedButton");
		assertEquals("FURETTO", Clinic.value(frame, "select descrizione_specie from specie s, razza r where s.cod_specie=r.cod_specie and descrizione_razza=?", "ANGORA"));
		click(window, "closeButton");
		select(panel, "speciesCombo", "FURETTO");
		select(panel, "breedCombo", "ANGORA");
		// A species that still has breeds is refused with this message. Once its breed is removed,
		// the species is deleted and the count drops to zero.
		click(lookup, "removeSpeciesButton");
		assertTrue(Clinic.messages.toString(), Clinic.messages.contains("La specie selezionata non la posso eliminare perchè ci sono\ndelle razze collegate!!"));
		((JList) get(lookup, "breedList")).setSelectedIndex(0);
		click(lookup, "removeBreedButton");
		click(lookup, "removeSpeciesButton");
		assertEquals(0, ((Number) Clinic.value(frame, "select count(*) from specie where descrizione_specie=?", "FURETTO")).intValue());
	}

	@Test
	public void theDogRegistryDeclarationIsWrittenAndFiled() throws Exception {
		MainFrame frame = Clinic.start();
		AnimalPanel panel = animals(frame);
		newAnimal(panel, "FIDO", "CANE");
		((JTextField) get(panel, "chipField")).setText("380260000000001");
		// The save's question is answered NO, as in the first test.
		Clinic.answer = Integer.valueOf(javax.swing.JOptionPane.NO_OPTION);
		click(panel, "saveButton");
		// the button asks for the CHIP module, which no licence here holds
		assertFalse(((AbstractButton) get(panel, "dogRegistrationButton")).isEnabled());
		Animal fido = (Animal) ((JList) get(panel, "animalList")).getSelectedValue();
		// The declaration dialog is built directly and given the animal through setLanguage,
		// because the screen's button is disabled.
		PrepareChipReportDialog dialog = new PrepareChipReportDialog(frame);
		dialog.setLanguage(fido);
		((JTextField) get(dialog, "idCodeField")).setText("LAZIO");
		((JTextField) get(dialog, "ownerNameField")).setText("ROMA");
		// ownerSurnameField is still empty, and the program reports it as the missing Comune.
		click(dialog, "generateButton");
		assertTrue(Clinic.messages.contains("Non hai inserito il Comune!\nNon posso stampare."));
		((JTextField) get(dialog, "ownerSurnameField")).setText("ROMA");
		// With that field filled, the PDF is written and filed in documenti under the animal, with
		// type 12.
		click(dialog, "generateButton");
		assertEquals(12, ((Number) Clinic.value(frame, "select tipo_documento from documenti where cod_animale=?", fido.getAnimalCode())).intValue());
		// documenti holds only this document, so the query without a condition finds its path.
		File pdf = new File((String) Clinic.value(frame, "select percorso_documento from documenti"));
		assertTrue(pdf.getName().startsWith("DenunciaChip_"));
		assertTrue(pdf.length() > 1000);
		// The text typed in the surname field is kept in the settings as the chip municipality.
		assertEquals("ROMA", frame.getSettings().getChipMunicipality());
	}
}
