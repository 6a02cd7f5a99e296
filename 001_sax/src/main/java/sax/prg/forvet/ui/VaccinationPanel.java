/*
 * Swing panel that records, lists and manages the vaccinations of one animal owned by the main
 * frame's current client. The constructor builds two entry forms: a manual form with one recall
 * date, and a programmed form with three recall dates, the first set to today. It also builds a
 * vaccination table with edit, delete and administer buttons, then fills the animal and vaccine
 * combos through the owner's database connection. Each registration method builds Vaccination
 * records from the form widgets, inserts them and calls refreshTable, which reloads either all or
 * only pending vaccinations depending on the checkbox. Edit, delete and administer act on the
 * Vaccination object held in column 7 of the table model for the selected row, and the widgets
 * they read exist only after the constructor has run the lazy getters.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.table.VaccinationTableModel2;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

// ===========================================
public final class VaccinationPanel extends JPanel {  //vaccinazioni
// ===========================================
MainFrame owner=null;

    private JLabel titleLabel = null;

    private JLabel animalLabel = null;

    /**
     * Package-private combo of Animal objects; its selected item is the animal that every insert,
     * refresh and demo-limit count in this panel uses, cast straight to Animal.
     */
    SelectCombo animalCombo = null;

    private JLabel manualVaccineLabel = null;

    /**
     * Holds Vaccine objects; the same vector also fills programmedVaccineCombo, and a selected
     * index of -1 is what registerManualVaccination rejects as "no vaccine chosen".
     */
    private SelectCombo vaccineCombo = null;

    private JLabel manualLotLabel = null;

    private JLabel manualExpiryLabel = null;

    private JLabel manualRecallLabel = null;

    private JLabel manualNoteLabel = null;

    /**
     * Lot number for the manual form, copied into the dose recorded as given today; it is not
     * cleared after a successful registration.
     */
    private UpperCaseTextField lotField = null;

    /**
     * Expiry date of the manual form's vaccine; it is read through getIsoDate and reset to null
     * after a successful manual registration.
     */
    DateButton expiryPicker = null;

    /**
     * Chooses what refreshTable loads: all vaccinations of the animal when selected, only pending
     * ones otherwise.
     */
    private StyledCheckBox showAllCheckBox = null;

    /**
     * Recall date of the manual form; registration is refused while its date is null, and it is
     * cleared after each successful manual or programmed registration.
     */
    DateButton recallPicker = null;

    private StyledButton registerManualButton = null;

    private JScrollPane noteScroll = null;

    /**
     * Note text shared by both forms: the manual form stores it on one of its records, and the
     * programmed registration clears it afterwards.
     */
    UpperCaseTextArea noteArea = null;

    private JPanel manualPanel = null;

    private JPanel programmedPanel = null;

    private JLabel programmedTitleLabel = null;

    private JLabel manualTitleLabel = null;

    private JLabel firstRecallLabel = null;

    private JLabel secondRecallLabel = null;

    private JLabel thirdRecallLabel = null;

    /**
     * Starts at today's date; the programmed registration does not read it and stamps its first
     * dose with the current time instead.
     */
    private DateButton firstRecallPicker = null;

    private JLabel todayLabel = null;

    /**
     * Second and third recall dates are both required by registerProgrammedVaccination before
     * anything is inserted.
     */
    DateButton secondRecallPicker = null;

    DateButton thirdRecallPicker = null;

    SelectCombo thirdRecallCombo = null;

    /**
     * Offers the indices 0, 1 and 2 (blank, six months, one year), the same codes
     * applyRecallInterval accepts.
     */
    SelectCombo manualRecallCombo = null;

    /**
     * Created by getTable; column 7 of each row holds the Vaccination object itself, which edit,
     * delete and administer cast back.
     */
    private VaccinationTableModel2 tableModel = null;

    private JScrollPane tableScroll = null;

    private JTable table = null;

    private JLabel presentLabel = null;

    private JLabel imageLabel = null;

    private StyledButton editButton = null;

    private StyledButton deleteButton = null;

    private StyledButton administerButton = null;

    /**
     * Vaccine choice for the programmed form; -1 means none chosen and blocks
     * registerProgrammedVaccination.
     */
    SelectCombo programmedVaccineCombo = null;

    private JLabel programmedVaccineLabel = null;

    UpperCaseTextField programmedLotField = null;

    private JLabel programmedLotLabel = null;

    DateButton programmedExpiryPicker = null;

    private JLabel programmedExpiryLabel = null;

    private StyledButton registerProgrammedButton = null;

    SelectCombo firstRecallCombo = null;

    private StyledButton openVaccineButton = null;

    private StyledButton programmedVaccineButton = null;

// ===========================================
public VaccinationPanel(MainFrame owner) {  //vaccinazioni
// ===========================================
super();
// owner must be set first, because loadAnimals, loadVaccineOptions and the module check below all
// dereference it.
this.owner=owner;
// The manual-form labels are created here, before getManualPanel runs and adds them to its panel.
manualNoteLabel = new JLabel();
manualNoteLabel.setText(" Nota:");
manualNoteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualNoteLabel.setPreferredSize(new Dimension(96, 27));
manualRecallLabel = new JLabel();
manualRecallLabel.setText(" Data richiamo:");
manualRecallLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualRecallLabel.setPreferredSize(new Dimension(98, 27));
manualExpiryLabel = new JLabel();
manualExpiryLabel.setText(" Scadenza:");
manualExpiryLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualExpiryLabel.setPreferredSize(new Dimension(98, 27));
manualLotLabel = new JLabel();
manualLotLabel.setText(" Lotto n.:");
manualLotLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualLotLabel.setPreferredSize(new Dimension(98, 27));
manualVaccineLabel = new JLabel();
manualVaccineLabel.setText(" Vaccino:");
manualVaccineLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualVaccineLabel.setPreferredSize(new Dimension(98, 27));
titleLabel = new JLabel();
titleLabel.setHorizontalAlignment(JLabel.CENTER);
titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
titleLabel.setText("Inserimento e pianificazione di una nuova vaccinazione");
animalLabel = new JLabel();
animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
animalLabel.setText("Animali del cliente:");
presentLabel = new JLabel();
presentLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
imageLabel = new JLabel();
imageLabel.setText("");
// The icon is looked up on the classpath relative to the root, so the image must be packaged with
// the application.
imageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/vaccinazioni.jpg")));
imageLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
this.setSize(650,600);

this.setBackground(ForVetUtil.panelBackground);

// Every child below is placed through a Constraints object handed to this layout instead of
// through Swing's standard layouts.
this.setLayout(new ProportionalLayout());


// Creating the checkbox here matters, since refreshTable calls isSelected on it without a null
// check.
this.add(getShowAllCheckBox(), new Constraints(662, 736, 692, 10, 1, 1, 1, 1));


this.add(imageLabel, new Constraints(0, 533, 109, 0, 1, 1, 1, 1));

imageLabel.setPreferredSize(new java.awt.Dimension(346,65));
this.add(presentLabel, new Constraints(630, 960, 659, 10, 1, 1, 1, 1));

presentLabel.setPreferredSize(new java.awt.Dimension(618,17));
// getTableScroll calls getTable, which also creates tableModel; refreshTable relies on both.
this.add(getTableScroll(), new Constraints(700, 990, 917, 10, 1, 1, 1, 1));


this.add(animalLabel, new Constraints(114, 254, 140, 6, 1, 1, 1, 1));

animalLabel.setPreferredSize(new java.awt.Dimension(161,16));
this.add(getAnimalCombo(), new Constraints(140, 340, 182, 6, 1, 1, 1, 1));


this.add(titleLabel, new Constraints(187, 980, 214, 6, 1, 1, 1, 1));

titleLabel.setPreferredSize(new java.awt.Dimension(633,16));
// Building the two form panels creates every combo, picker and field that the loaders and
// registration methods later read.
this.add(getManualPanel(), new Constraints(214, 494, 620, 5, 1, 1, 1, 1));


this.add(getProgrammedPanel(), new Constraints(214, 990, 620, 500, 1, 1, 1, 1));


this.add(getEditButton(), new Constraints(927, 319, 992, 11, 1, 1, 1, 1));


this.add(getDeleteButton(), new Constraints(927, 657, 992, 350, 1, 1, 1, 1));


this.add(getAdministerButton(), new Constraints(927, 990, 992, 690, 1, 1, 1, 1));


// Runs only after getAnimalCombo has created the combo at the add above; called earlier,
// replaceItems would hit a null field.
loadAnimals();
// Needs vaccineCombo and programmedVaccineCombo, which exist only once both form panels have been
// built.
loadVaccineOptions();

// Both listeners receive this panel, so they can reach its package-visible members.
this.addComponentListener(new VaccinationShownAdapter(this));
this.addFocusListener(new VaccinationFocusAdapter(this));

// The header text varies with the modello12Code module, because only then does the table mark
// vaccinations with # in that column.
ForVetUtil.writeAuditLog("Creazione Pannello: pnlVaccinazioni"); if (owner.isModuleEnabled(ModuleLabels.modello12Code)){presentLabel.setText(" Vaccinazioni Presenti:                           (# = vaccinazione effettuata e assegnata al Modello 12)");}else{presentLabel.setText(" Vaccinazioni Presenti:");}

}


// ----------------

    public final  void loadVaccineOptions() {
      /* carica i combo box con i vaccini */
      try {
        // A single query result feeds both vaccine combos, so the manual and programmed forms
        // always list the same vaccines.
        Vector v=ForVetUtil.loadVaccines(owner.database);
        vaccineCombo.replaceItems(v);
        programmedVaccineCombo.replaceItems(v);
        // Clearing the selection when items exist leaves no vaccine preselected, which forces the
        // user to choose one before the registration checks pass.
        if (v.size()>0) {
          vaccineCombo.setSelectedIndex(-1);
          programmedVaccineCombo.setSelectedIndex(-1);
        }
      }
      catch (SQLException e) {
        // On a query failure the error is shown and both combos keep whatever items they had
        // before.
        ForVetUtil.showException(owner,e.getMessage(), e.getStackTrace());
      }
    }


final void loadAnimals() {  //vaccinazioni
try {
    // The animals listed are those of the main frame's current client.
    Vector v = ForVetUtil.loadAnimals(owner.getCurrentPerson(), owner.database);
    // Replaces the whole list, so calling this again after the client changes drops the previous
    // client's animals.
    animalCombo.replaceItems(v);

} catch (SQLException ex) {
// On failure the combo keeps its previous contents.
ForVetUtil.showException(owner, ex.getMessage(),ex.getStackTrace());
}
}

private JTable getTable() {
if (table == null) {
// The model starts with zero rows; rows appear only when refreshTable loads an animal's
// vaccinations.
tableModel = new VaccinationTableModel2();
Object[][]data=new Object[0][];
tableModel.setData(data);
table = new JTable(tableModel);
table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
table.setFont(new java.awt.Font("Tahoma", 0, 12));
// The loop stops before the last column, so only the columns before it are explicitly marked
// resizable here.
for (int i=0;i<table.getColumnCount()-1;i++) {
TableColumn column;
column = table.getColumnModel().getColumn(i);
column.setResizable(true);
}
// With this mode, dragging one column's edge resizes only the columns to its right, so the table
// keeps its total width.
table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
table.setAutoscrolls(true);

table.updateUI();
// Column widths are recomputed from the current content, which at this point is only the headers.
ForVetUtil.autoResizeColumns(table);
}
return table;
}

private StyledCheckBox getShowAllCheckBox() {
if (showAllCheckBox == null) {
showAllCheckBox = new StyledCheckBox();
showAllCheckBox.setText("Vedi tutte le vaccinazioni");
showAllCheckBox.setPreferredSize(new Dimension(472, 18));
// The listener receives this panel, so toggling the box can reach the panel's members.
showAllCheckBox.addActionListener(new VaccinationSelectionListener(this));
}
return showAllCheckBox;
}

private JScrollPane getTableScroll() {
if (tableScroll == null) {
tableScroll = new JScrollPane();
tableScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
tableScroll.setPreferredSize(new Dimension(637, 130));
tableScroll.setViewportView(getTable());
}
return tableScroll;
}

private SelectCombo getAnimalCombo() {
if (animalCombo == null) {
animalCombo = new SelectCombo();
animalCombo.setPreferredSize(new Dimension(217, 25));
// Action and focus listeners on the animal combo both receive this panel.
animalCombo.addActionListener(new ComboSelectionListener3(this));
animalCombo.addFocusListener(new ComboFocusGainedListener(this));
}
return animalCombo;
}

// pannello della pianificazione manuale
private JPanel getManualPanel() {
if (manualPanel == null) {
manualTitleLabel = new JLabel();
manualTitleLabel.setText("Pianificazione manuale:");
manualTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
manualTitleLabel.setHorizontalAlignment(JLabel.CENTER);
manualPanel = new JPanel();
manualPanel.setLayout(new ProportionalLayout());
manualPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
manualPanel.setPreferredSize(new Dimension(318, 244));
// The labels added here were created by the constructor; the input widgets come from their own
// lazy getters.
manualPanel.add(manualVaccineLabel, new Constraints(119, 319, 233, 7, 1, 1, 1, 1));
manualPanel.add(getVaccineCombo(), new Constraints(119, 903, 233, 312, 1, 1, 1, 1));
manualPanel.add(manualLotLabel, new Constraints(245, 319, 359, 7, 1, 1, 1, 1));
manualPanel.add(getLotField(), new Constraints(245, 985, 359, 312, 1, 1, 1, 1));
manualPanel.add(manualExpiryLabel, new Constraints(371, 319, 485, 7, 1, 1, 1, 1));
manualPanel.add(getExpiryPicker(), new Constraints(371, 985, 485, 312, 1, 1, 1, 1));
manualPanel.add(manualRecallLabel, new Constraints(497, 319, 611, 7, 1, 1, 1, 1));
manualPanel.add(getRecallPicker(), new Constraints(497, 985, 612, 598, 1, 1, 1, 1));
manualPanel.add(manualNoteLabel, new Constraints(623, 312, 737, 7, 1, 1, 1, 1));
// The note area sits inside a scroll pane, so long notes scroll instead of growing the form.
manualPanel.add(getNoteScroll(), new Constraints(625, 988, 838, 312, 1, 1, 1, 1));
manualPanel.add(manualTitleLabel, new Constraints(23, 995, 108, 14, 1, 1, 1, 1));
manualTitleLabel.setPreferredSize(new Dimension(309, 16));
// The recall combo shares the recall picker's row, placed beside it.
manualPanel.add(getManualRecallCombo(), new Constraints(497, 598, 612, 312, 1, 1, 1, 1));
manualPanel.add(getRegisterManualButton(), new Constraints(858, 988, 989, 17, 1, 1, 1, 1));
manualPanel.add(getOpenVaccineButton(), new Constraints(119, 985, 233, 915, 1, 1, 1, 1));
}
return manualPanel;
}

private SelectCombo getVaccineCombo() {
if (vaccineCombo == null) {
vaccineCombo = new SelectCombo();
vaccineCombo.setPreferredSize(new Dimension(186, 27));
}
return vaccineCombo;
}

private UpperCaseTextField getLotField() {
if (lotField == null) {
lotField = new UpperCaseTextField();
lotField.setPreferredSize(new Dimension(212, 27));
}
return lotField;
}

private DateButton getExpiryPicker() {
if (expiryPicker == null) {
// The picker starts with no date, so getIsoDate on it is whatever DateButton yields for an empty
// date when the user sets none.
expiryPicker = new DateButton(false);
expiryPicker.setText("...");
expiryPicker.setPreferredSize(new Dimension(212, 27));
expiryPicker.addActionListener(new FirstRecallPickerListener(this));
}
return expiryPicker;
}

private DateButton getRecallPicker() {
if (recallPicker == null) {
recallPicker = new DateButton(false);
recallPicker.setText("...");
recallPicker.setPreferredSize(new Dimension(122, 28));
recallPicker.addActionListener(new ShowDialogListener2(this));
}
return recallPicker;
}

private JScrollPane getNoteScroll() {
if (noteScroll == null) {
noteScroll = new JScrollPane();
noteScroll.setPreferredSize(new Dimension(213, 52));
noteScroll.setViewportView(getNoteArea());
}
return noteScroll;
}

private UpperCaseTextArea getNoteArea() {
if (noteArea == null) {
noteArea = new UpperCaseTextArea();
}
return noteArea;
}

private SelectCombo getManualRecallCombo() {
if (manualRecallCombo == null) {
manualRecallCombo = new SelectCombo();
// Item order matters: the indices 0, 1 and 2 line up with the blank, six-month and one-year codes
// of applyRecallInterval.
manualRecallCombo.addItem(" ");
manualRecallCombo.addItem("Tra 6 mesi");
manualRecallCombo.addItem("Tra 1 anno");
// Starting at -1 shows no interval as chosen, even though a blank item exists at index 0.
manualRecallCombo.setSelectedIndex(-1);
manualRecallCombo.setPreferredSize(new Dimension(90, 28));
manualRecallCombo.addActionListener(new ComboIndexListener(this));
}
return manualRecallCombo;
}

private StyledButton getRegisterManualButton() {
if (registerManualButton == null) {
registerManualButton = new StyledButton();
registerManualButton.setText("Registra Vaccinazione Manuale");
registerManualButton.setPreferredSize(new Dimension(306, 32));
// The listener receives this panel, so pressing the button can reach the panel's members.
registerManualButton.addActionListener(new PanelActionListener(this));
}
return registerManualButton;
}

private StyledButton getOpenVaccineButton() {
if (openVaccineButton == null) {
openVaccineButton = new StyledButton();
openVaccineButton.setText("...");
openVaccineButton.setPreferredSize(new Dimension(22, 27));
openVaccineButton.addActionListener(new SaveListener3(this));
}
return openVaccineButton;
}

// pannello della pianificazione programmata per i cuccioli
private JPanel getProgrammedPanel() {
if (programmedPanel == null) {
programmedExpiryLabel = new JLabel();
programmedExpiryLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
programmedExpiryLabel.setText(" Scadenza:");
programmedLotLabel = new JLabel();
programmedLotLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
programmedLotLabel.setText(" Lotto n.:");
programmedVaccineLabel = new JLabel();
programmedVaccineLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
programmedVaccineLabel.setText(" Vaccino:");
todayLabel = new JLabel();
todayLabel.setHorizontalTextPosition(JLabel.CENTER);
todayLabel.setHorizontalAlignment(JLabel.CENTER);
todayLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
todayLabel.setText("Oggi");
thirdRecallLabel = new JLabel();
thirdRecallLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
thirdRecallLabel.setText(" 3\u221e Richiamo:");
secondRecallLabel = new JLabel();
secondRecallLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
secondRecallLabel.setText(" 2\u221e Richiamo:");
firstRecallLabel = new JLabel();
firstRecallLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
firstRecallLabel.setText(" 1\u221e Richiamo:");
programmedTitleLabel = new JLabel();
programmedTitleLabel.setText("Pianificazione programmata per i cuccioli:");
programmedTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
programmedTitleLabel.setHorizontalAlignment(JLabel.CENTER);
programmedPanel = new JPanel();
programmedPanel.setLayout(new ProportionalLayout());
programmedPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
programmedPanel.setPreferredSize(new Dimension(318, 244));
programmedPanel.add(programmedTitleLabel, new Constraints(23, 998, 108, 14, 1, 1, 1, 1));
programmedTitleLabel.setPreferredSize(new Dimension(309, 16));
programmedTitleLabel.setBounds(4, 5, 309, 20);
programmedPanel.add(firstRecallLabel, new Constraints(497, 320, 608, 7, 1, 1, 1, 1));
firstRecallLabel.setPreferredSize(new Dimension(98, 27));
programmedPanel.add(secondRecallLabel, new Constraints(612, 313, 723, 7, 1, 1, 1, 1));
secondRecallLabel.setPreferredSize(new Dimension(96, 27));
programmedPanel.add(thirdRecallLabel, new Constraints(727, 320, 838, 7, 1, 1, 1, 1));
thirdRecallLabel.setPreferredSize(new Dimension(98, 27));
programmedPanel.add(getFirstRecallPicker(), new Constraints(497, 988, 608, 600, 1, 1, 1, 1));
programmedPanel.add(todayLabel, new Constraints(497, 628, 608, 313, 1, 1, 1, 1));
todayLabel.setPreferredSize(new Dimension(99, 27));
programmedPanel.add(getSecondRecallPicker(), new Constraints(612, 988, 723, 600, 1, 1, 1, 1));
programmedPanel.add(getThirdRecallPicker(), new Constraints(727, 988, 838, 600, 1, 1, 1, 1));
programmedPanel.add(getThirdRecallCombo(), new Constraints(727, 600, 838, 313, 1, 1, 1, 1));
programmedPanel.add(getProgrammedVaccineCombo(), new Constraints(120, 906, 231, 313, 1, 1, 1, 1));
programmedPanel.add(programmedVaccineLabel, new Constraints(119, 320, 233, 7, 1, 1, 1, 1));
programmedVaccineLabel.setPreferredSize(new Dimension(98, 27));
programmedVaccineLabel.setBounds(2, 28, 98, 27);
programmedPanel.add(getProgrammedLotField(), new Constraints(245, 988, 359, 313, 1, 1, 1, 1));
programmedPanel.add(programmedLotLabel, new Constraints(245, 320, 359, 7, 1, 1, 1, 1));
programmedLotLabel.setPreferredSize(new Dimension(98, 27));
programmedLotLabel.setBounds(2, 58, 98, 27);
programmedPanel.add(getProgrammedExpiryPicker(), new Constraints(371, 988, 485, 313, 1, 1, 1, 1));
programmedPanel.add(programmedExpiryLabel, new Constraints(371, 320, 485, 7, 1, 1, 1, 1));
programmedExpiryLabel.setPreferredSize(new Dimension(98, 27));
programmedExpiryLabel.setBounds(2, 88, 98, 27);
programmedPanel.add(getRegisterProgrammedButton(), new Constraints(858, 992, 989, 17, 1, 1, 1, 1));
programmedPanel.add(getFirstRecallCombo(), new Constraints(612, 600, 723, 313, 1, 1, 1, 1));
programmedPanel.add(getProgrammedVaccineButton(), new Constraints(120, 988, 231, 918, 1, 1, 1, 1));
}
return programmedPanel;
}

private DateButton getFirstRecallPicker() {
if (firstRecallPicker == null) {
firstRecallPicker = new DateButton(false);
firstRecallPicker.setText("...");
firstRecallPicker.setPreferredSize(new Dimension(122, 27));
// Preset to today, matching the "Oggi" label placed in front of it in the programmed panel.
firstRecallPicker.setDate(new Date(System.currentTimeMillis()));
}
return firstRecallPicker;
}

private DateButton getSecondRecallPicker() {
if (secondRecallPicker == null) {
secondRecallPicker = new DateButton(false);
secondRecallPicker.setText("...");
secondRecallPicker.setPreferredSize(new Dimension(122, 27));
// Both later recall pickers carry their own listeners, while the first picker has none.
secondRecallPicker.addActionListener(new SecondRecallPickerListener(this));
}
return secondRecallPicker;
}

private DateButton getThirdRecallPicker() {
if (thirdRecallPicker == null) {
thirdRecallPicker = new DateButton(false);
thirdRecallPicker.setText("...");
thirdRecallPicker.setPreferredSize(new Dimension(122, 27));
thirdRecallPicker.addActionListener(new ThirdRecallPickerListener(this));
}
return thirdRecallPicker;
}

private SelectCombo getThirdRecallCombo() {
if (thirdRecallCombo == null) {
thirdRecallCombo = new SelectCombo();
// Same three items and order as the manual recall combo, so index 1 is six months and index 2 is
// one year.
thirdRecallCombo.addItem(" ");
thirdRecallCombo.addItem("Tra 6 mesi");
thirdRecallCombo.addItem("Tra 1 anno");
thirdRecallCombo.setSelectedIndex(-1);
thirdRecallCombo.setPreferredSize(new Dimension(90, 27));
thirdRecallCombo.addActionListener(new SortComboListener(this));
}
return thirdRecallCombo;
}

private SelectCombo getProgrammedVaccineCombo() {
if (programmedVaccineCombo == null) {
programmedVaccineCombo = new SelectCombo();
programmedVaccineCombo.setPreferredSize(new Dimension(186, 27));
}
return programmedVaccineCombo;
}

private UpperCaseTextField getProgrammedLotField() {
if (programmedLotField == null) {
programmedLotField = new UpperCaseTextField();
programmedLotField.setPreferredSize(new Dimension(212, 27));
programmedLotField.setBounds(98, 58, 212, 27);
}
return programmedLotField;
}

private DateButton getProgrammedExpiryPicker() {
if (programmedExpiryPicker == null) {
programmedExpiryPicker = new DateButton(false);
programmedExpiryPicker.setText("...");
programmedExpiryPicker.setPreferredSize(new Dimension(212, 27));
programmedExpiryPicker.setBounds(98, 88, 212, 27);
programmedExpiryPicker.addActionListener(new ShowWindowListener(this));
}
return programmedExpiryPicker;
}

private StyledButton getRegisterProgrammedButton() {
if (registerProgrammedButton == null) {
registerProgrammedButton = new StyledButton();
registerProgrammedButton.setText("Registra Vaccinazione Programmata");
registerProgrammedButton.setPreferredSize(new Dimension(306, 32));
registerProgrammedButton.addActionListener(new ForwardingActionListener(this));
}
return registerProgrammedButton;
}

private SelectCombo getFirstRecallCombo() {
if (firstRecallCombo == null) {
firstRecallCombo = new SelectCombo();
// The first-recall combo offers fifteen days and one month at indices 1 and 2, shorter intervals
// than the other two combos.
firstRecallCombo.addItem("");
firstRecallCombo.addItem("Tra 15 giorni");
firstRecallCombo.addItem("Tra 1 mese");
// Starting at -1 keeps any interval from being applied before the user chooses one.
firstRecallCombo.setSelectedIndex(-1);
firstRecallCombo.setPreferredSize(new Dimension(90, 27));
firstRecallCombo.addActionListener(new DueDateListener(this));
}
return firstRecallCombo;
}

private StyledButton getProgrammedVaccineButton() {
if (programmedVaccineButton == null) {
programmedVaccineButton = new StyledButton();
programmedVaccineButton.setText("...");
programmedVaccineButton.setPreferredSize(new Dimension(22, 27));
programmedVaccineButton.addActionListener(new ConfirmListener(this));
}
return programmedVaccineButton;
}

private StyledButton getEditButton() {
if (editButton == null) {
editButton = new StyledButton();
editButton.setText("Modifica");
editButton.setPreferredSize(new Dimension(200, 39));
editButton.addActionListener(new RefreshListener3(this));
}
return editButton;
}

private StyledButton getDeleteButton() {
if (deleteButton == null) {
deleteButton = new StyledButton();
deleteButton.setText("Cancella");
deleteButton.setPreferredSize(new Dimension(200, 39));
deleteButton.addActionListener(new RefreshSelectActionListener(this));
}
return deleteButton;
}

private StyledButton getAdministerButton() {
if (administerButton == null) {
administerButton = new StyledButton();
administerButton.setText("Effettua Vaccinazione");
administerButton.setPreferredSize(new Dimension(195, 39));
administerButton.addActionListener(new AdministerVaccinationListener(this));
}
return administerButton;
}

public final void refreshTable(Animal animal) {  //vaccinazioni
try {
// The checkbox state picks the query; both branches pass the modello12Code module flag so the
// model can mark assigned vaccinations.
if (showAllCheckBox.isSelected()){
// All vaccinations of the animal, performed and pending alike.
Vector v = ForVetUtil.loadVaccinationsOfAnimal(owner.database,animal);
tableModel.loadVaccinations(v,owner.isModuleEnabled(ModuleLabels.modello12Code));
// updateUI forces the table to repaint with the model's new rows before widths are recomputed.
table.updateUI();
ForVetUtil.autoResizeColumns(table);
} else {
    // Only the animal's pending vaccinations.
    Vector v = ForVetUtil.loadPendingVaccinations(owner.database,animal);
    tableModel.loadVaccinations(v,owner.isModuleEnabled(ModuleLabels.modello12Code));
    table.updateUI();
    ForVetUtil.autoResizeColumns(table);
}


// Widths are recomputed once more after either branch, from the rows just loaded.
ForVetUtil.autoResizeColumns(table);

} catch (SQLException ex) {
// On a failed query the table keeps the rows it had before.
ForVetUtil.showException(owner, ex.getMessage(),ex.getStackTrace());
}
}

public final void focusAnimalCombo(){  //vaccinazioni
// Gives keyboard focus to the animal combo.
animalCombo.grabFocus();
}

protected final void registerManualVaccination(){  //vaccinazioni
// Vaccine and recall date are the only fields checked; lot, expiry and note may be left empty.
if (vaccineCombo.getSelectedIndex() == -1) {  //controllo
  DogRegistrationForm.showMessage(owner,"Attenzione, non hai scelto il vaccino!","Attenzione",JOptionPane.WARNING_MESSAGE);
  return;
}

if (recallPicker.getDate()==null) {
  DogRegistrationForm.showMessage(owner,"Non hai scelto la data del richiamo!","Errore",JOptionPane.ERROR_MESSAGE);
  return;
}

// limite della versione dimostrativa
if (owner.isDemo()) {
Vector vac;
try {
// In demo mode the animal's stored vaccinations of every state are counted, and five or more
// blocks the insert; if the count query fails, the error is shown and registration goes on.
vac = ForVetUtil.loadVaccinationsOfAnimal(owner.database,(Animal) animalCombo.getSelectedItem());

if (vac.size()>=5){
DogRegistrationForm.showMessage(owner,"Non puoi inserire più di 5 vaccinazioni\n"
	+ "per un animale nella versione dimostrativa!","INFORMAZIONE",JOptionPane.INFORMATION_MESSAGE);
return;
}
} catch (SQLException ex) {
ForVetUtil.showException(owner,ex.getMessage(), ex.getStackTrace());
}
}

// Holds the answer to the "recall only?" question asked below.
int query=0;

// vac1 is the dose given today: performed and planned dates both become today, and the session's
// doctor, the lot, the note and the expiry come from the form.
Vaccination vac1=new Vaccination(owner.database);
// This throwaway DateButton exists only to turn today's date into the ISO form that getIsoDate
// returns.
DateButton state=new DateButton(false);
state.setDate(new java.sql.Date(System.currentTimeMillis()));
vac1.setAnimal((Animal) animalCombo.getSelectedItem());
vac1.setPlannedDate(null);
vac1.setDoctor(owner.getSession());
vac1.setBatchNumber(lotField.getText());
vac1.setNote(noteArea.getText());
vac1.setExpiryDate(expiryPicker.getIsoDate());
vac1.setVaccine((Vaccine) vaccineCombo.getSelectedItem());
vac1.setPerformedDate(state.getIsoDate());
vac1.setPlannedDate(state.getIsoDate());

// vac2 is the pending recall: planned on the recall picker's date, with no doctor and no performed
// date set.
Vaccination vac2=new Vaccination(owner.database);
vac2.setAnimal((Animal) animalCombo.getSelectedItem());
vac2.setPlannedDate(recallPicker.getIsoDate());
vac2.setDoctor(null);
vac2.setVaccine((Vaccine) vaccineCombo.getSelectedItem());

try {

// Yes stores only the recall, which then takes the note. No stores
// today's dose and then the recall.
query=DogRegistrationForm.askConfirm(owner,"Vuoi inserire solo il richiamo?","Domanda",JOptionPane.YES_NO_OPTION);
// With YES only vac2 is stored and it takes the note; otherwise vac1 is inserted before vac2, so
// today's dose is stored first.
if (query==JOptionPane.YES_OPTION){  //solo il richiamo
vac2.setNote(noteArea.getText());
vac2.insert();
} else {
vac1.insert();
vac2.insert();
}
DogRegistrationForm.showMessage(owner,"Vaccinazione inserita con successo!","Informazione!",
	JOptionPane.INFORMATION_MESSAGE);
// The table is reloaded for the same animal, so a new pending recall is visible even when "show
// all" is off.
refreshTable((Animal) animalCombo.getSelectedItem());
//pulisco
recallPicker.setDate(null);
// Only the two dates are reset; vaccine, lot and note stay filled for the next entry.
expiryPicker.setDate(null);

} catch (SQLException ex) {
ForVetUtil.showException(owner, ex.getMessage(),ex.getStackTrace());
}


}

/**
 * Sets the picker to a date counted from now: index 1 adds six months, index 2 adds one year,
 * index 0 clears the date, and any other index (such as -1 from a deselected combo) leaves the
 * picker unchanged. Calendar.add clamps the day, so a month's 31st moved six months ahead into a
 * 30-day month lands on the 30th.
 */
protected static void applyRecallInterval(DateButton recallPicker, int indexCombo) {
      java.sql.Date dDay=new java.sql.Date(System.currentTimeMillis());
      GregorianCalendar gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setGregorianChange(dDay);

      if (indexCombo==1){      //6 mesi
        gregorianCalendar.add(Calendar.MONTH, 6);  //6 mesi
        recallPicker.setDate(gregorianCalendar.getTime());
      } else if (indexCombo==2){  //un anno
           gregorianCalendar.add(Calendar.YEAR, 1);  //un anno
           recallPicker.setDate(gregorianCalendar.getTime());
      } else if (indexCombo==0){recallPicker.setDate(null);}  //codice=0: cancelliamo la data
}

protected final void editVaccination(){  //vaccinazioni
  // The selected row index is used directly as a row of the table model to fetch the Vaccination
  // in column 7; -1 means nothing is selected.
  int pos=table.getSelectedRow();
  if (pos!=-1) {
    Vaccination selectedVaccination=(Vaccination) table.getModel().getValueAt(pos,7);
	// The edit frame receives this panel as well as the record being edited.
	VaccinationEditFrame vaccinationEditFrame=new VaccinationEditFrame(owner,selectedVaccination,this);

	vaccinationEditFrame.setVisible(true);
	}
	else{
	DogRegistrationForm.showMessage(owner,"Non hai selezionato la vaccinazione da modificare!",
		"Attenzione",JOptionPane.WARNING_MESSAGE);
	return;
	}
}
// ---------
protected final void deleteVaccination(){  //vaccinazioni
  // Same selection rule as editVaccination: -1 means nothing is selected and only a warning is
  // shown.
  int pos=table.getSelectedRow();
  if (pos!=-1) {
	Vaccination del=(Vaccination) table.getModel().getValueAt(pos,7);
    try {
	  int query=DogRegistrationForm.askConfirm(owner,"Vuoi cancellare la vaccinazione selezionata?","Domanda",JOptionPane.YES_NO_OPTION);
	  // JOptionPane.YES_OPTION is 0, so any other answer leaves the record in place.
	  if (query!=0) return;
	  // Delete runs on the Vaccination object taken from the model row.
	  del.delete();

	} catch (SQLException ex) {
	ForVetUtil.showException(owner, ex.getMessage(),ex.getStackTrace());
	}
  }
  else{
  DogRegistrationForm.showMessage(owner,"Non hai selezionato la vaccinazione da cancellare!","Attenzione",JOptionPane.WARNING_MESSAGE);
  return;
  }
}

protected final void administerVaccination(){  //vaccinazioni
  int pos=table.getSelectedRow();
  if (pos!=-1) {
    Vaccination administered=(Vaccination) table.getModel().getValueAt(pos,7);
    // Only a vaccination with no performed date can be administered; one already performed gets
    // the warning in the else branch.
    if (administered.getPerformedDate()==null) {  //se la vaccinazione è ancora da effettuare
      try {
          // state first holds today's date for the performed date, then is reused below to carry
          // the next recall's date.
          DateButton state=new DateButton(false);
          state.setDate(new java.sql.Date(System.currentTimeMillis())); //data odierna
		Vaccination vac1=administered;
		vac1.setPerformedDate(state.getIsoDate()); //data odierna
		vac1.setDoctor(owner.getSession());
		// Performed date and doctor are set on the object from the table row, then updateDoctor is
		// the only database write for that record here.
		vac1.updateDoctor();

		// The next recall is optional. Yes asks again: Yes means one year ahead, No means six
		// months.
		int query=DogRegistrationForm.askConfirm(owner,"Vuoi programmare il prossimo richiamo?","Domanda",JOptionPane.YES_NO_OPTION);
		// Answering NO to the first question skips the recall; answering YES to the second
		// schedules it one year ahead, NO six months ahead.
		if (query==JOptionPane.YES_OPTION){

		  query=DogRegistrationForm.askConfirm(owner,"Programmo il richiamo tra un anno o tra 6 mesi?\nSe premi Sì, il richiamo verrà fissato tra un anno,\nse premi NO, tra 6 mesi"
			  ,"Domanda",JOptionPane.YES_NO_OPTION);
		  if (query==JOptionPane.YES_OPTION){
            // applyRecallInterval computes from the current time, not from state's date, so here
            // it gives today plus one year (code 2) or plus six months (code 1).
            applyRecallInterval(state,2); //un anno
		  } else{
              applyRecallInterval(state,1); //sei mesi
		  }
		  // The new pending recall copies the vaccine of the dose just given, has no doctor and
		  // carries the fixed note "Richiamo".
		  Vaccination performed=new Vaccination(owner.database);
		  performed.setAnimal((Animal) animalCombo.getSelectedItem());
		  performed.setPlannedDate(state.getIsoDate()); //data del richiamo
		  performed.setDoctor((Doctor) null);
		  performed.setVaccine(vac1.getVaccine());
		  performed.setNote("Richiamo");
		  performed.insert();
		}

		//pulisco
		refreshTable((Animal) animalCombo.getSelectedItem());
		// The table is reloaded before the message, and the message text differs only by whether
		// the modello12Code module is enabled.
		if (owner.isModuleEnabled(ModuleLabels.modello12Code)){
		DogRegistrationForm.showMessage(owner,"Vaccinazione effettuata correttamente in data odierna e inserita nel Modello 12!",
			"Informazione",JOptionPane.INFORMATION_MESSAGE);
		}
		else {
		DogRegistrationForm.showMessage(owner,"Vaccinazione effettuata correttamente in data odierna.","Informazione",JOptionPane.INFORMATION_MESSAGE);
		}

	} catch (SQLException ex) {
		ForVetUtil.showException(owner, ex.getMessage(),ex.getStackTrace());
	}
    } else {  //vaccinazione già effettuata
	DogRegistrationForm.showMessage(owner,"Attenzione, questa vaccinazione \u00e8 gi\u2021\u00e0stata effettuata!","Attenzione",JOptionPane.WARNING_MESSAGE);
	return;
    }
  } else {
	DogRegistrationForm.showMessage(owner,"Non hai selezionato la vaccinazione da effettuare!","Attenzione",JOptionPane.WARNING_MESSAGE);
	return;
  }
}

//-------------------
protected final void openVaccineDialog() {

	    // The vaccine list is shown in a separate frame that receives this panel.
	    ContentFrame vaccineDialog=new ContentFrame(owner);
	    VaccinePanel vaccinee=new VaccinePanel(owner);  //nuovo pannello
            vaccineDialog.setListPanel(vaccinee,this);

	  vaccineDialog.setVisible(true);
	  // The title is set after the frame has been made visible.
	  vaccineDialog.setTitle("Vaccini");

}

// registra la pianificazione programmata (tre richiami)
static void registerProgrammedVaccination(VaccinationPanel panel) {
// The first-recall picker is not checked, because the first dose is always stamped with the
// current time.
if (panel.programmedVaccineCombo.getSelectedIndex() == -1) {
  DogRegistrationForm.showMessage(panel.owner,"Attenzione, non hai scelto il vaccino!","Attenzione",JOptionPane.WARNING_MESSAGE);
  return;
}
if (panel.secondRecallPicker.getDate()==null) {
  DogRegistrationForm.showMessage(panel.owner,"Hai scelto di utilizzare la pianificazione programmata,\nma non hai scelto la scadenza per il secondo richiamo!","Attenzione",JOptionPane.WARNING_MESSAGE);
  return;
}
if (panel.thirdRecallPicker.getDate()==null) {
  DogRegistrationForm.showMessage(panel.owner,"Hai scelto di utilizzare la pianificazione programmata,\nma non hai scelto la scadenza per il terzo richiamo!","Attenzione",JOptionPane.WARNING_MESSAGE);
  return;
}

// limite della versione dimostrativa
if (panel.owner.isDemo()) {
Vector vac;
try {
// Same demo-mode limit as the manual form: five or more stored vaccinations for the selected
// animal blocks the plan, and a failing count query is only shown.
vac = ForVetUtil.loadVaccinationsOfAnimal(panel.owner.database,(Animal) panel.animalCombo.getSelectedItem());

if (vac.size()>=5){
DogRegistrationForm.showMessage(panel.owner,"Non puoi inserire più di 5 vaccinazioni\n"
	+ "per un animale nella versione dimostrativa!","INFORMAZIONE",JOptionPane.INFORMATION_MESSAGE);
return;
}
} catch (SQLException ex) {
ForVetUtil.showException(panel.owner,ex.getMessage(), ex.getStackTrace());
}
}

// vac1 is the first dose, performed and planned today, with the session's doctor and the lot and
// expiry of the programmed form; its final note is the fixed first-recall label.
Vaccination vac1=new Vaccination(panel.owner.database);
vac1.setAnimal((Animal) panel.animalCombo.getSelectedItem());
DateButton state=new DateButton(false);
state.setDate(new java.sql.Date(System.currentTimeMillis()));
vac1.setPlannedDate(state.getIsoDate());
vac1.setPerformedDate(state.getIsoDate());
vac1.setDoctor(panel.owner.getSession());
vac1.setBatchNumber(panel.programmedLotField.getText());
vac1.setNote(panel.noteArea.getText());
vac1.setExpiryDate(panel.programmedExpiryPicker.getIsoDate());
vac1.setVaccine((Vaccine) panel.programmedVaccineCombo.getSelectedItem());
vac1.setNote("1\u221e Richiamo");

// vac2 and vac3 are pending recalls planned on the second and third picker dates, with no doctor
// and fixed labels as notes.
Vaccination vac2=new Vaccination(panel.owner.database);
vac2.setAnimal((Animal) panel.animalCombo.getSelectedItem());
vac2.setPlannedDate(panel.secondRecallPicker.getIsoDate());
vac2.setDoctor((Doctor) null);
vac2.setVaccine((Vaccine) panel.programmedVaccineCombo.getSelectedItem());
vac2.setNote("2\u221e Richiamo");

Vaccination vac3=new Vaccination(panel.owner.database);
vac3.setAnimal((Animal) panel.animalCombo.getSelectedItem());
vac3.setPlannedDate(panel.thirdRecallPicker.getIsoDate());
vac3.setDoctor((Doctor) null);
vac3.setVaccine((Vaccine) panel.programmedVaccineCombo.getSelectedItem());
vac3.setNote("3\u221e Richiamo");

try {
// The three records are inserted in plan order, and any SQLException is shown by the catch below.
vac1.insert();
vac2.insert();
vac3.insert();
DogRegistrationForm.showMessage(panel.owner,"Pianificazione programmata inserita con successo!","Informazione!",
	JOptionPane.INFORMATION_MESSAGE);
// The table is reloaded for the same animal so the new pending recalls appear.
panel.refreshTable((Animal) panel.animalCombo.getSelectedItem());
//pulisco
panel.recallPicker.setDate(null);
// The second recall picker and the first-recall combo keep their values; the programmed vaccine
// and third-recall combos go back to -1.
panel.programmedExpiryPicker.setDate(null);
panel.thirdRecallPicker.setDate(null);
panel.programmedLotField.setText("");
panel.noteArea.setText("");
panel.programmedVaccineCombo.setSelectedIndex(-1);
panel.thirdRecallCombo.setSelectedIndex(-1);
} catch (SQLException ex) {
ForVetUtil.showException(panel.owner, ex.getMessage(),ex.getStackTrace());
}
}


}
