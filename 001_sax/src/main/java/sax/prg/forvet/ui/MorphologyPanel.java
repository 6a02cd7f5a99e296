/*
 * Swing panel that maintains the morphology list. It loads every morphology from the owner's
 * database into a selectable list, adds a new one typed into the upper-case name field, and
 * deletes the selected one after a yes/no confirmation. After each successful change, refreshList
 * reloads the list and clears the name field. The owner MainFrame supplies the database and the
 * showPanel switch back to ConfigPanel. Components are built lazily by getters, but initialize
 * calls all of them before refreshList touches the list and the field.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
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
import sax.prg.forvet.model.Morphology;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Pannello per la gestione delle morfologie: elenco, aggiunta ed eliminazione.
 */
public final class MorphologyPanel extends JPanel {
	/**
	 * Main window that supplies the database used for load, save and delete, the showPanel used by
	 * openEditor, and the parent for exception dialogs.
	 */
	private MainFrame owner;

	private StyledButton closeButton = null;
	private JScrollPane morphologyScroll = null;
	private SelectableList morphologyList = null;
	private StyledButton addButton = null;
	private StyledButton removeButton = null;
	private UpperCaseTextField nameField = null;
	private JLabel imageLabel = null;

	private JLabel descriptionLabel = null;
	
	/**
	 * Costruttore del pannello.
	 * @param owner La MainFrame proprietaria del pannello.
	 */
	public MorphologyPanel(MainFrame owner) {
		super();
		this.owner = owner;
		initialize();
	}
	
	/**
	 * Inizializzazione dei componenti grafici.
	 */
	private void initialize() {
		this.descriptionLabel = new JLabel();
		descriptionLabel.setDisplayedMnemonic(0);
		descriptionLabel.setText("Descrizione:");
		descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		imageLabel = new JLabel();
		imageLabel.setText("");
		imageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_morfologie.jpg")));
		imageLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		// Each getter both creates and returns its component, so these add calls are what build
		// the close button, the scroll pane with its list, both buttons and nameField.
		this.add(getCloseButton(), new Constraints(924, 162, 991, 6, 1, 1, 1, 1));
		this.add(getMorphologyScroll(), new Constraints(160, 986, 795, 13, 1, 1, 1, 1));
		this.add(getAddButton(), new Constraints(851, 986, 919, 831, 1, 1, 1, 1));
		this.add(getRemoveButton(), new Constraints(851, 826, 919, 671, 1, 1, 1, 1));
		this.add(getNameField(), new Constraints(800, 986, 846, 174, 1, 1, 1, 1));
		this.add(imageLabel, new Constraints(0, 913, 119, 13, 1, 1, 1, 1));
		this.imageLabel.setPreferredSize(new Dimension(585, 65));
		this.add(this.descriptionLabel, new Constraints(800, 168, 846, 13, 1, 1, 1, 1));
		this.descriptionLabel.setPreferredSize(new Dimension(101, 25));
		// This call must stay after the adds above, because refreshList uses morphologyList and
		// nameField directly and they stay null until their getters have run.
		this.refreshList();
		
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlMorfologia");
		getClass();
	}

	/**
	 *
	 * @return The CloseButton
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(101, 37));
			closeButton.addActionListener(new MorphologyEditorListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Chiude il pannello delle morfologie tornando al pannello di configurazione.
	 */
	protected final void openEditor() {
		// A fresh ConfigPanel is built on each call rather than reusing an earlier instance.
		owner.showPanel(new ConfigPanel(owner));
	}


	/**
	 *
	 * @return The AddButton
	 */
	private StyledButton getAddButton() {
		if (addButton == null) {
			addButton = new StyledButton();
			addButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			addButton.setText("Aggiungi");
			addButton.setPreferredSize(new Dimension(101, 37));
			addButton.addActionListener(new MorphologySaveListener(this));
		}
		return addButton;
	}


	/**
	 *
	 * @return The RemoveButton
	 */
	private StyledButton getRemoveButton() {
		if (removeButton == null) {
			removeButton = new StyledButton();
			removeButton.setText("Togli");
			removeButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			removeButton.setPreferredSize(new Dimension(101, 37));
			removeButton.addActionListener(new MorphologyBackListener(this));
		}
		return removeButton;
	}


	/**
	 *
	 * @return The NameField
	 */
	private UpperCaseTextField getNameField() {
		if (nameField == null) {
			nameField = new UpperCaseTextField();
			nameField.setPreferredSize(new Dimension(528, 25));
			
		}
		return nameField;
	}
	
	/**
	 *
	 * @return The MorphologyScroll
	 */
	private JScrollPane getMorphologyScroll() {
		if (morphologyScroll == null) {
			morphologyScroll = new JScrollPane();
			morphologyScroll.setPreferredSize(new Dimension(633, 349));
			// The list is created here as a side effect, and this scroll pane is the only place
			// where morphologyList gets initialised.
			morphologyScroll.setViewportView(getMorphologyList());
		}
		return morphologyScroll;
	}


	/**
	 *
	 * @return The MorphologyList
	 */
	private SelectableList getMorphologyList() {
		if (morphologyList == null) {
			morphologyList = new SelectableList();
		}
		return morphologyList;
	}
	
	/**
	 * Rinfresca la lista di morfologie inserite.
	 */
	private void refreshList() {
		try {
			// If loading throws, setListData and the field reset are both skipped, so the list
			// keeps its old contents and nameField keeps its text.
			Vector v = ForVetUtil.loadMorphologies(this.owner.database);
			this.morphologyList.setListData(v);
			this.nameField.setText("");
		} catch ( SQLException e ) {
			ForVetUtil.showException(this.owner,e.getMessage(),e.getStackTrace());
		}
	}
	
	/**
	 * Inserisce la nuova morfologia all'interno del database.
	 */
	protected final void addMorphology() {
		// Blank or whitespace-only input does nothing and shows no message. The name is trimmed
		// before lookup and save, so "  ROSSO " is stored as "ROSSO".
		if (this.nameField.getText().trim().length() > 0) {
			Morphology tempM;
			try {
				tempM = new Morphology(nameField.getText().trim(), this.owner.database);
				// The code treats a non-null description on the newly built Morphology as a record
				// that already exists under that name.
				if ( tempM.getDescription() != null ) {
					/**
					 * c'era gia'.
					 */
					DogRegistrationForm.showMessage(this, "La morfologia che vuoi inserire, in realt\u00e0 esiste gi\u00e0!", "Attento!", JOptionPane.WARNING_MESSAGE);
				} else {
					tempM.setDescription(nameField.getText().trim());
					// The list is reloaded and the field cleared only after save returns; a
					// SQLException from save skips both and leaves the typed name in place.
					tempM.save();
					refreshList();
					this.nameField.grabFocus();
				}
			} catch ( SQLException e ) {
				ForVetUtil.showException(this.owner,e.getMessage(),e.getStackTrace());
			}
		}
	}


	/**
	 * Elimina, previa conferma, la morfologia selezionata nella lista.
	 */
	protected final void deleteMorphology() {
		Morphology m = (Morphology)this.morphologyList.getSelectedValue();
		int ris;
		if (m != null) {
			// The question shows the selected morphology's description; with no selection (m
			// null), the else branch warns the user instead.
			ris = DogRegistrationForm.askConfirm(this, "Sei sicuro di voler eliminare la morfologia "+m.getDescription()+"?" , "Domanda", JOptionPane.YES_NO_OPTION);
			// Only a YES answer goes on to delete; closing the dialog keeps the morphology.
			if (ris != JOptionPane.YES_OPTION) {
				// Any answer other than YES clears nameField and leaves both the morphology and
				// the list unchanged.
				this.nameField.setText("");
			} else {
				try {
					m.delete();
				} catch ( SQLException e ) {
					ForVetUtil.showException(this.owner,e.getMessage(),e.getStackTrace());
				}
				// This runs even when delete threw, so the list is reloaded from the database in
				// both cases.
				this.refreshList();
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato una morfologia da eliminare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}
}
