/*
 * Configuration screen for maintaining species and their breeds in the owner's database.
 * Construction lays out two lists, two entry fields and their buttons under a proportional layout,
 * then loads every species. loadBreeds fills the breed list from whichever species is selected at
 * the time it runs. The add and delete handlers check input and selection, warn through dialog
 * helpers, write through the model objects' save and delete, then reload the affected list, which
 * also clears its entry field. Database errors are caught inside each handler and shown over the
 * owner frame rather than thrown.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Breed;
import sax.prg.forvet.model.Species;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class SpeciesBreedPanel extends JPanel {

	/**
	 * Supplies the database passed to every load and model constructor, is the parent for error
	 * dialogs, and its showPanel replaces this screen.
	 */
	private MainFrame owner;

	private StyledButton closeButton = null;
	private JLabel speciesLabel = null;
	private JScrollPane speciesScroll = null;
	/**
	 * Holds Species objects; its current selection is what loadBreeds, deleteSpecies and addBreed
	 * act on.
	 */
	private SelectableList speciesList = null;
	private StyledButton addSpeciesButton = null;
	private StyledButton removeSpeciesButton = null;
	private JLabel breedLabel = null;
	private JScrollPane breedScroll = null;
	/**
	 * Holds Breed objects of one species; its selection is what deleteBreed removes.
	 */
	private SelectableList breedList = null;
	private StyledButton addBreedButton = null;
	/**
	 * Entry for a new species description; cleared by each successful loadSpecies and by a
	 * cancelled delete.
	 */
	private UpperCaseTextField speciesField = null;
	/**
	 * Entry for a new breed name, attached to the selected species; cleared whenever loadBreeds
	 * runs with a species selected.
	 */
	private UpperCaseTextField breedField = null;
	private StyledButton removeBreedButton = null;
	private JLabel iconLabel = null;
	private JLabel breedDescriptionLabel = null;
	private JLabel speciesDescriptionLabel = null;

	public SpeciesBreedPanel(MainFrame owner) {
		super();
		this.owner = owner;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// speciesDescriptionLabel
		speciesDescriptionLabel = new JLabel();
		// VK_UNDEFINED leaves the label with no mnemonic.
		speciesDescriptionLabel.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
		speciesDescriptionLabel.setText("Descrizione:");
		speciesDescriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		// breedDescriptionLabel
		breedDescriptionLabel = new JLabel();
		breedDescriptionLabel.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
		breedDescriptionLabel.setText("Descrizione:");
		breedDescriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		// iconLabel
		iconLabel = new JLabel();
		iconLabel.setText("");
		iconLabel.setIcon(new ImageIcon(this.getClass().getResource(
				"/icons/labels/gestione_specie_e_razze.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));

		// breedLabel
		breedLabel = new JLabel();
		breedLabel.setText("Razza");
		breedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		// speciesLabel
		speciesLabel = new JLabel();
		speciesLabel.setText("Specie");
		speciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		// Nominal size only; component placement comes from the proportional layout constraints
		// below.
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		this
				.add(getCloseButton(), new Constraints(924, 162, 991, 6, 1, 1,
						1, 1));
		this.add(speciesLabel, new Constraints(131, 86, 160, 13, 1, 1, 1, 1));
		speciesLabel.setPreferredSize(new Dimension(48, 16));
		this.add(getSpeciesScroll(), new Constraints(168, 457, 788, 13, 1, 1,
				1, 1));
		this.add(getAddSpeciesButton(), new Constraints(844, 457, 911, 302, 1,
				1, 1, 1));
		this.add(getRemoveSpeciesButton(), new Constraints(844, 297, 911, 142,
				1, 1, 1, 1));
		this.add(breedLabel, new Constraints(131, 600, 160, 542, 1, 1, 1, 1));
		breedLabel.setPreferredSize(new Dimension(38, 16));
		this.add(getBreedScroll(), new Constraints(168, 986, 788, 542, 1, 1,
				1, 1));
		this.add(getAddBreedButton(), new Constraints(851, 986, 919, 831, 1,
				1, 1, 1));
		this
				.add(getSpeciesField(), new Constraints(793, 457, 839, 130, 1,
						1, 1, 1));
		this.add(getBreedField(), new Constraints(793, 986, 839, 659, 1, 1,
				1, 1));
		this
				.add(getRemoveBreedButton(), new Constraints(851, 826, 919,
						671, 1, 1, 1, 1));
		this
				.add(iconLabel, new Constraints(0, 919, 119, 13, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(589, 65));
		this.add(breedDescriptionLabel, new Constraints(793, 653, 839, 542, 1,
				1, 1, 1));
		breedDescriptionLabel.setPreferredSize(new Dimension(72, 25));
		this.add(speciesDescriptionLabel, new Constraints(793, 123, 839, 13, 1,
				1, 1, 1));
		speciesDescriptionLabel.setPreferredSize(new Dimension(72, 25));
		// Must run after the getters above have created speciesList and speciesField, both of
		// which loadSpecies writes to.
		loadSpecies();
		// Written once per construction, after the initial load, whether or not that load failed,
		// since loadSpecies catches its own error.
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlSoecieRazze");
	}

	/**
	 * This method initializes closeButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getCloseButton() {
		// Lazy getter pattern used throughout: the widget is built on the first call and the same
		// instance is returned afterwards, so initialize and the handlers share one object per
		// field.
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(101, 37));
			closeButton.addActionListener(new RefreshActionListener2(this));
		}
		return closeButton;
	}

	/**
	 * This method initializes speciesScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getSpeciesScroll() {
		if (speciesScroll == null) {
			speciesScroll = new JScrollPane();
			speciesScroll.setPreferredSize(new Dimension(289, 341));
			speciesScroll.setViewportView(getSpeciesList());
		}
		return speciesScroll;
	}

	/**
	 * This method initializes speciesList
	 * 
	 * @return sax.prg.forvet.widgets.SelectableList
	 */
	private SelectableList getSpeciesList() {
		if (speciesList == null) {
			speciesList = new SelectableList();
			speciesList.addListSelectionListener(new InvoiceSelectionListener(
					this));
		}
		return speciesList;
	}

	/**
	 * This method initializes addSpeciesButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getAddSpeciesButton() {
		if (addSpeciesButton == null) {
			addSpeciesButton = new StyledButton();
			addSpeciesButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			addSpeciesButton.setText("Aggiungi");
			addSpeciesButton.setPreferredSize(new Dimension(101, 37));
			addSpeciesButton.addActionListener(new ViewInvoiceListener(this));
		}
		return addSpeciesButton;
	}

	/**
	 * This method initializes removeSpeciesButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getRemoveSpeciesButton() {
		if (removeSpeciesButton == null) {
			removeSpeciesButton = new StyledButton();
			removeSpeciesButton.setText("Togli");
			removeSpeciesButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			removeSpeciesButton.setPreferredSize(new Dimension(101, 37));
			removeSpeciesButton.addActionListener(new ViewProformaListener(
					this));
		}
		return removeSpeciesButton;
	}

	/**
	 * This method initializes breedScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getBreedScroll() {
		if (breedScroll == null) {
			breedScroll = new JScrollPane();
			breedScroll.setPreferredSize(new Dimension(289, 341));
			breedScroll.setViewportView(getBreedList());
		}
		return breedScroll;
	}

	/**
	 * This method initializes breedList
	 * 
	 * @return sax.prg.forvet.widgets.SelectableList
	 */
	private SelectableList getBreedList() {
		// No selection listener is attached here; the breed selection is read only when
		// deleteBreed runs.
		if (breedList == null) {
			breedList = new SelectableList();
		}
		return breedList;
	}

	/**
	 * This method initializes addBreedButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getAddBreedButton() {
		if (addBreedButton == null) {
			addBreedButton = new StyledButton();
			addBreedButton.setText("Aggiungi");
			addBreedButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			addBreedButton.setPreferredSize(new Dimension(101, 37));
			addBreedButton.addActionListener(new OpenMainWindowListener(this));
		}
		return addBreedButton;
	}

	/**
	 * This method initializes speciesField
	 * 
	 * @return sax.prg.forvet.widgets.UpperCaseTextField
	 */
	private UpperCaseTextField getSpeciesField() {
		if (speciesField == null) {
			speciesField = new UpperCaseTextField();
			speciesField.setPreferredSize(new Dimension(213, 25));
		}
		return speciesField;
	}

	/**
	 * This method initializes breedField
	 * 
	 * @return sax.prg.forvet.widgets.UpperCaseTextField
	 */
	private UpperCaseTextField getBreedField() {
		if (breedField == null) {
			breedField = new UpperCaseTextField();
			breedField.setPreferredSize(new Dimension(213, 25));
		}
		return breedField;
	}

	/**
	 * This method initializes removeBreedButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getRemoveBreedButton() {
		if (removeBreedButton == null) {
			removeBreedButton = new StyledButton();
			removeBreedButton.setText("Togli");
			removeBreedButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			removeBreedButton.setPreferredSize(new Dimension(101, 37));
			removeBreedButton.addActionListener(new EditInvoiceListener(this));
		}
		return removeBreedButton;
	}

	/*
	 * gestione Eventi
	 */

	private void loadSpecies() {
		// Replaces the whole species list with a fresh query and clears the entry field; on
		// SQLException the error dialog appears and both keep their previous contents.
		try {
			Vector<Species> species = ForVetUtil.loadSpecies(owner.database);
			speciesList.setListData(species);
			speciesField.setText("");
		} catch (SQLException e) {
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
		}
	}

	/**
	 * Leaves this screen by giving the owner a newly built ConfigPanel to show.
	 */
	protected final void openMainMenu() {
		owner.showPanel(new ConfigPanel(owner));
	}

	protected final void loadBreeds() {
		// With no species selected the method does nothing, so the breed list keeps whatever it
		// showed before.
		Species selected = (Species) speciesList.getSelectedValue();
		if (selected != null) {
			Vector<Breed> breeds = null;
			try {
				breeds = ForVetUtil.loadBreeds(selected, owner.database);
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e
						.getStackTrace());
			}
			breedList.setListData(breeds);
			breedField.setText("");
		}
	}

	protected final void addSpecies() {
		// Input is trimmed first, so an empty or all-blank entry is ignored without a message; for
		// example "  ABC " is looked up and stored as "ABC".
		if (speciesField.getText().trim().length() > 0) {
			try {
				Species newSpecies = new Species(speciesField.getText().trim(),
						owner.database);

				// A description already present right after construction is treated as a matching
				// species in the database, so the add stops with a warning and nothing is saved.
				if (newSpecies.getDescription() != null) {
					DogRegistrationForm.showMessage(this,
							"La specie che vuoi inserire, in realtà esiste già!",
							"Attento!", JOptionPane.WARNING_MESSAGE);
					return;
				}

				// The description is set only on a species found to be new, and it is saved before
				// the list is reloaded.
				newSpecies.setDescription(speciesField.getText().trim());
				newSpecies.save();
				loadSpecies();

				// loadSpecies has just cleared the field, so focus returns to an empty field ready
				// for the next entry.
				speciesField.grabFocus();
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e
						.getStackTrace());
			}
		}
	}

	protected final void deleteSpecies() {
		Species selected = (Species) speciesList.getSelectedValue();

		if (selected != null) {
			// The delete always starts with a Yes/No confirmation that names the species.
			int value = DogRegistrationForm.askConfirm(this,
					"Sei sicuro di voler eliminare la specie "
							+ selected.getDescription() + "?", "Domanda",
					JOptionPane.YES_NO_OPTION);

			// Only an explicit Yes continues; No or closing the dialog
			// cancels.
			if (value != JOptionPane.YES_OPTION) {
				speciesField.setText("");
				return;
			}

			Vector<Breed> breeds = null;
			try {
				// Breeds are queried for the selected species here rather than read from
				// breedList, so the check does not depend on which breeds are currently on screen.
				breeds = ForVetUtil.loadBreeds(selected, owner.database);
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e
						.getStackTrace());
			}

			// Any linked breed blocks the delete; the breeds have to be removed first.
			if (breeds.size() > 0) {
				DogRegistrationForm
						.showMessage(
								this,
								"La specie selezionata non la posso eliminare perchè ci sono\ndelle razze collegate!!",
								"Attento", JOptionPane.WARNING_MESSAGE);
			} else {
				try {
					// A failed delete is reported, and the list is still reloaded below from the
					// database.
					selected.delete();
				} catch (SQLException e) {
					ForVetUtil.showException(owner, e.getMessage(), e
							.getStackTrace());
				}
				loadSpecies();
			}
		} else {
			// Reached only when no species is selected; nothing is asked or deleted.
			DogRegistrationForm.showMessage(this,
					"Non hai selezionato una specie da eliminare!", "Attento",
					JOptionPane.WARNING_MESSAGE);
		}

	}

	protected final void addBreed() {
		// A blank breed entry is ignored silently, while a missing species selection gets a
		// warning below.
		if (breedField.getText().trim().length() > 0) {
			String newBreed = breedField.getText().trim();
			Species selected = (Species) speciesList.getSelectedValue();
			if (selected != null) {
				// The new breed is bound to the selected species and the owner's database; nothing
				// is written until save.
				Breed breed = new Breed(selected, newBreed, owner.database);
				try {
					// exists checks the breed against the selected species before
					// saving.
					if (!breed.exists()) {
						try {
							breed.save();
							// Reloading the selected species' breeds shows the new entry and
							// clears breedField; focus then returns to it for the next name.
							loadBreeds();

							breedField.grabFocus();
						} catch (SQLException e) {
							ForVetUtil.showException(owner, e.getMessage(), e
									.getStackTrace());
						}
					} else {
						// A duplicate for this species is rejected with a warning and the entry
						// text is left in place for editing.
						DogRegistrationForm
								.showMessage(
										this,
										"La razza che vuoi inserire, appartiene già alla specie selezionata!",
										"Attento!",
										JOptionPane.WARNING_MESSAGE);
					}
				} catch (SQLException e) {
					ForVetUtil.showException(owner, e.getMessage(), e
							.getStackTrace());
				}
			} else {
				DogRegistrationForm
						.showMessage(
								this,
								"Non hai selezionato la specie a cui associare la nuova razza!",
								"Attento!", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	protected final void deleteBreed() {
		// Deletes at once with no confirmation, unlike deleteSpecies; with nothing selected the
		// call does nothing.
		Breed selected = (Breed) breedList.getSelectedValue();
		if (selected != null) {
			try {
				selected.delete();
				// Runs only when the delete succeeded, since it sits in the same try block.
				loadBreeds();
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e
						.getStackTrace());
			}
		}
	}

}
