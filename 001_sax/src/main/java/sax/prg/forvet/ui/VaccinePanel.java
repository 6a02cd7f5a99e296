/*
 * Manages the vaccine catalogue: a list of vaccines read from the main frame's database, with name
 * and note fields and buttons for add, remove, save and close. The constructor builds the widgets
 * in initialize and then fills the list, and filling the list also clears both fields.
 * onVaccineSelected copies the selected vaccine into the fields, and saveVaccine writes the fields
 * back into that same selected object. Add and save reload the list only on success, while delete
 * reloads it even after a database error. Errors are reported through ForVetUtil.showException.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class VaccinePanel extends JPanel {

  /**
   * Host frame; supplies the database connection and the showPanel target.
   */
  private MainFrame owner;

  private StyledButton closeButton = null;

  private JLabel sizesLabel = null;

  private JScrollPane vaccineListScroll = null;

  /**
   * Expected to hold Vaccine objects; its selection drives onVaccineSelected, deleteVaccine and
   * saveVaccine.
   */
  private SelectableList vaccineList = null;

  private StyledButton addButton = null;

  private StyledButton removeButton = null;

  /**
   * Upper-case name input; it is trimmed before every lookup or save.
   */
  private UpperCaseTextField nameField = null;

  private JLabel bannerLabel = null;

  private JLabel nameLabel = null;

  private JLabel noteLabel = null;

  private JScrollPane noteScroll = null;

  private UpperCaseTextArea noteArea = null;

  private StyledButton saveButton = null;

  /**
   * Creates the panel for the given main frame
   *
   * @param owner the main frame
   */
  public VaccinePanel(MainFrame owner) {
    this.owner = owner;

    // Creates the list and both fields; loadVaccineList below dereferences them, so this call must
    // come first.
    initialize();

    loadVaccineList();

    ForVetUtil.writeAuditLog("Creazione Pannello: pnlVaccini");
  }

  private void initialize() {
    noteLabel = new JLabel();
    noteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    noteLabel.setText("Nota:");
    nameLabel = new JLabel();
    nameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    nameLabel.setText("Nome:");
    bannerLabel = new JLabel();
    bannerLabel.setText("");
    bannerLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_vaccini.jpg")));
    bannerLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
    sizesLabel = new JLabel();
    sizesLabel.setText("Taglie");
    sizesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    sizesLabel.setBounds(new Rectangle(8, 72, 154, 16));
    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new com.pelvarex.layout.ProportionalLayout());
    this.add(getCloseButton(), new com.pelvarex.layout.Constraints(924, 162, 991, 6, 1, 1, 1, 1));
    this.add(getVaccineListScroll(), new com.pelvarex.layout.Constraints(160, 993, 468, 13, 1, 1, 1, 1));
    this.add(getAddButton(), new com.pelvarex.layout.Constraints(851, 463, 919, 203, 1, 1, 1, 1));
    this.add(getRemoveButton(), new com.pelvarex.layout.Constraints(851, 728, 919, 468, 1, 1, 1, 1));
    this.add(getNameField(), new com.pelvarex.layout.Constraints(473, 993, 519, 203, 1, 1, 1, 1));
    this.add(bannerLabel, new com.pelvarex.layout.Constraints(0, 826, 119, 13, 1, 1, 1, 1));
    bannerLabel.setPreferredSize(new Dimension(529, 65));
    this.add(nameLabel, new com.pelvarex.layout.Constraints(473, 199, 519, 13, 1, 1, 1, 1));
    nameLabel.setPreferredSize(new Dimension(121, 25));
    this.add(noteLabel, new com.pelvarex.layout.Constraints(524, 199, 570, 13, 1, 1, 1, 1));
    noteLabel.setPreferredSize(new Dimension(121, 25));
    this.add(getNoteScroll(), new com.pelvarex.layout.Constraints(524, 993, 846, 203, 1, 1, 1, 1));
    this.add(getSaveButton(), new com.pelvarex.layout.Constraints(851, 993, 919, 733, 1, 1, 1, 1));
  }

  /**
   * This method initializes closeButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getCloseButton() {
    if (closeButton == null) {
      closeButton = new StyledButton();
      closeButton.setText("Chiudi");
      closeButton.setPreferredSize(new Dimension(101, 37));
      closeButton.addActionListener(new OpenPatientListListener(this));
    }
    return closeButton;
  }

  protected final void openPatientList() {
    // Closing replaces this panel with a new ConfigPanel in the owner frame.
    owner.showPanel(new ConfigPanel(owner));
  }

  /**
   * This method initializes vaccineListScroll
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getVaccineListScroll() {
    if (vaccineListScroll == null) {
      vaccineListScroll = new JScrollPane();
      vaccineListScroll.setPreferredSize(new Dimension(637, 169));
      // The list itself is first created here, through its getter.
      vaccineListScroll.setViewportView(getVaccineList());
    }
    return vaccineListScroll;
  }

  /**
   * This method initializes vaccineList
   *
   * @return sax.prg.forvet.widgets.SelectableList
   */
  private SelectableList getVaccineList() {
    if (vaccineList == null) {
      vaccineList = new SelectableList();
      vaccineList.addMouseListener(new VaccineListMouseListener(this));
    }
    return vaccineList;
  }

  /**
   * This method loads the vaccines from the database into the list and
   * clears the input fields
   *
   */
  private void loadVaccineList() {
    try {
      // Reads every stored vaccine through ForVetUtil and replaces the whole list content with the
      // result.
      Vector vaccines = ForVetUtil.loadVaccines(owner.database);
      vaccineList.setListData(vaccines);
      // The fields are cleared on every successful load, so each caller that reloads also resets
      // the form.
      nameField.setText("");
      noteArea.setText("");
    } catch (SQLException ex) {
      // On failure the old list data and the field text stay as they were.
      ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
    }
  }

  protected final void onVaccineSelected() {
    // -1 is the no-selection index, for example after a click on an empty list, and the fields
    // then keep their current text.
    if (vaccineList.getSelectedIndex() != -1) {
      // The cast assumes every list entry is a Vaccine.
      Vaccine v = (Vaccine) vaccineList.getSelectedValue();
      nameField.setText(v.getDescription());
      noteArea.setText(v.getNote());
    }
  }

  /**
   * This method initializes addButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getAddButton() {
    if (addButton == null) {
      addButton = new StyledButton();
      addButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      addButton.setText("Aggiungi Vaccino");
      addButton.setPreferredSize(new Dimension(169, 37));
      addButton.addActionListener(new AddVaccineListener(this));
    }
    return addButton;
  }

  protected final void addVaccine() {
    // A blank or all-space name is ignored with no message: "  " trims to length 0.
    if (nameField.getText().trim().length() > 0) {
      try {
        // Builds a Vaccine from the trimmed name and the database; a non-null description
        // afterwards is taken to mean the name is already stored, so the add stops with a warning.
        Vaccine v = new Vaccine(nameField.getText().trim(), owner.database);
        if (v.getDescription() != null) {
          DogRegistrationForm.showMessage(this,
              "Il vaccino che vuoi inserire, in realtà esiste già!", "Attento!",
              JOptionPane.WARNING_MESSAGE);
          return;
        }
        // The description gets the trimmed name, but the note is stored as typed and untrimmed,
        // unlike in saveVaccine.
        v.setDescription(nameField.getText().trim());
        v.setNote(noteArea.getText());
        v.save();
        // The reload clears both fields, and focus returns to the name for the next entry.
        loadVaccineList();
        nameField.grabFocus();
      } catch (SQLException ex) {
        ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
      }
    }
  }

  /**
   * This method initializes removeButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getRemoveButton() {
    if (removeButton == null) {
      removeButton = new StyledButton();
      removeButton.setText("Togli Vaccino");
      removeButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      removeButton.setPreferredSize(new Dimension(169, 37));
      removeButton.addActionListener(new DeleteVaccineListener(this));
    }
    return removeButton;
  }

  protected final void deleteVaccine() {
    // Works on the list selection, not on the text in the name field.
    Vaccine vaccine = (Vaccine) vaccineList.getSelectedValue();
    if (vaccine != null) {
      int reply = DogRegistrationForm.askConfirm(this,
          "Sei sicuro di voler eliminare il vaccino "
              + vaccine.getDescription() + "?", "Domanda",
          JOptionPane.YES_NO_OPTION);
      // Only an explicit Yes proceeds to delete; No or closing the dialog aborts.
      if (reply != JOptionPane.YES_OPTION) {
        // Only the name field is cleared on abort; the note keeps its text.
        nameField.setText("");
        return;
      }
      try {
        // A failed delete is reported, but the list is still reloaded below.
        vaccine.delete();
      } catch (SQLException ex) {
        ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
      }
      loadVaccineList();
    } else {
      // Shown when nothing is selected; no dialog asks for confirmation in that case.
      DogRegistrationForm.showMessage(this,
          "Non hai selezionato una taglia da eliminare!", "Attento",
          JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * This method initializes nameField
   *
   * @return sax.prg.forvet.widgets.UpperCaseTextField
   */
  private UpperCaseTextField getNameField() {
    if (nameField == null) {
      nameField = new UpperCaseTextField();
      nameField.setPreferredSize(new Dimension(513, 25));
    }
    return nameField;
  }

  /**
   * This method initializes noteScroll
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getNoteScroll() {
    if (noteScroll == null) {
      noteScroll = new JScrollPane();
      noteScroll.setPreferredSize(new Dimension(513, 177));
      noteScroll.setViewportView(getNoteArea());
    }
    return noteScroll;
  }

  /**
   * This method initializes noteArea
   *
   * @return sax.prg.forvet.widgets.UpperCaseTextArea
   */
  private UpperCaseTextArea getNoteArea() {
    if (noteArea == null) {
      noteArea = new UpperCaseTextArea();
    }
    return noteArea;
  }

  /**
   * This method initializes saveButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getSaveButton() {
    if (saveButton == null) {
      saveButton = new StyledButton();
      saveButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      saveButton.setText("Salva Vaccino");
      saveButton.setPreferredSize(new Dimension(169, 37));
      saveButton.addActionListener(new SaveVaccineListener(this));
    }
    return saveButton;
  }

  protected final void saveVaccine() {
    // With no selection the method does nothing and shows no message.
    Vaccine vaccine = (Vaccine) vaccineList.getSelectedValue();
    if (vaccine != null) {
      // The selected object is changed in place before update; if update throws, the list is not
      // reloaded, so that entry keeps the edited values in memory.
      vaccine.setDescription(nameField.getText().trim());
      vaccine.setNote(noteArea.getText().trim());
      try {
        vaccine.update();
        DogRegistrationForm
            .showMessage(this, "Vaccino salvato correttamente.",
                "Informazione", JOptionPane.INFORMATION_MESSAGE);
        // Reloads the list after the success message, picking up the stored description and note.
        loadVaccineList();
        nameField.setText("");
        noteArea.setText("");
      } catch (SQLException ex) {
        ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
      }
    }
  }
}
