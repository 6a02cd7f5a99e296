/*
 * A Swing panel that lets the user browse, create, edit and delete the animals of one owner, and
 * manage each animal's photo, stored in the database held by the main window. The constructor
 * stores the frame and the owner, then builds every component, fills the lookup combos and the
 * animal list, and leaves the form disabled. Showing an animal copies the selected list entry into
 * the fields, and clearing the fields re-enables the form for a new entry. Saving builds a fresh
 * Animal from the fields: it inserts when nothing is selected in the list and updates the selected
 * one otherwise. The list selection and the save button's enabled state are the shared state that
 * decides which path a save or a new-entry request takes.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Color2;
import sax.prg.forvet.model.Morphology;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Proportion;
import sax.prg.forvet.model.Size;
import sax.prg.forvet.model.Species;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Panel for one owner's animals; most input fields are package-private so the listener objects,
 * each built with a reference to this panel, can read and change them.
 */
public final class AnimalPanel extends JPanel {

  private javax.swing.JLabel animalImageLabel = null;
  private javax.swing.JLabel clientLabel = null;
  private UpperCaseTextField ownerField = null;
  private JLabel animalsLabel = null;
  private JScrollPane animalListScroll = null;
  /**
   * Holds the owner's animals as Animal objects; its selection decides whether saveAnimal inserts
   * or updates and which animal the photo, delete and report actions work on.
   */
  private SelectableList animalList = null;
  private StyledButton newAnimalButton =
    null;
  private StyledButton deleteAnimalButton =
    null;
  private JLabel nameLabel = null;
  /**
   * Package-private like the other input fields below, so the listener classes built with this
   * panel can reach them directly.
   */
  UpperCaseTextField nameField = null;
  private JLabel birthDateLabel = null;
  DateButton birthDateButton = null;
  private JLabel sexLabel = null;
  SelectCombo sexCombo = null;
  private JLabel weightLabel = null;
  UpperCaseTextField weightField = null;
  StyledCheckBox sterilizedCheckBox=null;
  private JLabel ageLabel = null;
  UpperCaseTextField ageField = null;
  private javax.swing.JLabel registeredLabel = null;
  private JLabel speciesLabel = null;
  SelectCombo speciesCombo = null;
  private JLabel breedLabel = null;
  SelectCombo breedCombo = null;
  private JLabel colorLabel = null;
  SelectCombo colorCombo = null;
  private JLabel sizeLabel = null;
  SelectCombo sizeCombo = null;
  private JLabel proportionLabel = null;
  SelectCombo proportionCombo = null;
  private JLabel morphologyLabel = null;
  SelectCombo morphologyCombo = null;
  private JLabel chipLabel = null;
  UpperCaseTextField chipField = null;
  private JLabel tattooLabel = null;
  UpperCaseTextField tattooField = null;
  private JLabel photoLabel = null;
  private JLabel notesLabel = null;
  private JScrollPane notesScroll = null;
  UpperCaseTextArea notesArea = null;
  /**
   * Owner whose animals are listed; it must be non-null, since initialize prints it into
   * ownerField and loadAnimals and saveAnimal read its person code.
   */
  private Person owner;
  /**
   * Gives access to the database connection, the enabled modules, the demo flag and the shared
   * date picker; it must be set before initialize runs, because initialize already queries modules
   * and the database.
   */
  MainFrame mainWindow;
  StyledButton saveButton = null;
  private StyledButton breedDialogButton = null;
  private StyledButton speciesDialogButton = null;
  private StyledButton colorDialogButton = null;
  private StyledButton sizeDialogButton = null;
  private StyledButton morphologyDialogButton = null;
  private StyledButton dogRegistrationButton = null;
  StyledCheckBox deceasedCheckBox=null;
  private StyledButton clinicalRecordButton = null;
  private JPanel photoPanel = null;
  private StyledButton viewPhotoButton = null;
  private StyledButton removePhotoButton = null;
  private JLabel placeholderLabel = null;
  /**
   * Mirrors the last value passed to setFormEnabled, so other code can tell whether the form
   * currently accepts input.
   */
  boolean editable;
  /**
   * Cleared after each successful insert or update in saveAnimal.
   */
  boolean changed;

  /**
   * Both arguments must be non-null: initialize calls methods on the frame and on the owner before
   * the constructor returns.
   */
  public AnimalPanel(MainFrame mainFrame,Person owner) {
    super();
    this.mainWindow=mainFrame;
    this.owner=owner;
    initialize();
  }

  /**
   * Builds the panel's components and loads the lists and combos.
   */
  private void initialize() {

      // Size and bounds are set here, but the final placement comes from the ProportionalLayout
      // installed below, with one Constraints object per component.
      this.setSize(650, 550);
      this.setBackground(ForVetUtil.panelBackground);
      notesLabel = new JLabel();
      notesLabel.setText("Note");
      notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      notesLabel.setHorizontalAlignment(SwingConstants.CENTER);
      photoLabel = new JLabel();
      photoLabel.setText("Foto");
      photoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      photoLabel.setHorizontalAlignment(SwingConstants.CENTER);
      tattooLabel = new JLabel();
      tattooLabel.setText("Tatuaggio");
      tattooLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      tattooLabel.setHorizontalAlignment(SwingConstants.LEADING);
      chipLabel = new JLabel();
      chipLabel.setText("Chip");
      chipLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      chipLabel.setHorizontalAlignment(SwingConstants.LEADING);
      morphologyLabel = new JLabel();
      morphologyLabel.setText("Morfol.");
      morphologyLabel.setHorizontalAlignment(SwingConstants.LEADING);
      morphologyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      proportionLabel = new JLabel();
      proportionLabel.setText("Proporz");
      proportionLabel.setHorizontalAlignment(SwingConstants.LEADING);
      proportionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      sizeLabel = new JLabel();
      sizeLabel.setText("Taglia");
      sizeLabel.setHorizontalAlignment(SwingConstants.LEADING);
      sizeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      colorLabel = new JLabel();
      colorLabel.setText("Colore");
      colorLabel.setHorizontalAlignment(SwingConstants.LEADING);
      colorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      breedLabel = new JLabel();
      breedLabel.setText("Razza");
      breedLabel.setHorizontalAlignment(SwingConstants.CENTER);
      breedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      speciesLabel = new JLabel();
      speciesLabel.setText("Specie");
      speciesLabel.setHorizontalAlignment(SwingConstants.LEADING);
      speciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      registeredLabel = new javax.swing.JLabel();
      registeredLabel.setText("Registrati");
      registeredLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      ageLabel = new JLabel();
      ageLabel.setText("Et\u2021");
      ageLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      ageLabel.setHorizontalAlignment(SwingConstants.LEADING);
      sexLabel = new JLabel();
      sexLabel.setText("Sesso");
      sexLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      sexLabel.setHorizontalAlignment(SwingConstants.CENTER);
      birthDateLabel = new JLabel();
      birthDateLabel.setText("Nato il");
      birthDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      birthDateLabel.setHorizontalAlignment(SwingConstants.CENTER);
      nameLabel = new JLabel();
      nameLabel.setText("Nome");
      nameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      nameLabel.setHorizontalAlignment(SwingConstants.LEADING);
      animalsLabel = new JLabel();
      animalsLabel.setText("Animali");
      animalsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      clientLabel = new javax.swing.JLabel();
      clientLabel.setText("Cliente");
      clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      animalImageLabel = new javax.swing.JLabel();
      animalImageLabel.setText("");
      // The icon is loaded from the classpath; if the resource is missing, getResource returns
      // null and building the ImageIcon fails.
      animalImageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/animali.jpg")));
      animalImageLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
      // From here on each component is added with its own Constraints; the number sets are layout
      // data and are kept as they are.
      this.setLayout(new ProportionalLayout());
      this.setBounds(new Rectangle(0, 0, 600, 500));
      this.add(animalImageLabel, new Constraints(0, 826, 119, 0, 1, 1, 1, 1));
      animalImageLabel.setPreferredSize(new java.awt.Dimension(537, 65));
      this.add(clientLabel, new Constraints(133, 119, 179, 6, 1, 1, 1, 1));
      clientLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (ownerField == null) {
        ownerField = new UpperCaseTextField();
        ownerField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        ownerField.setPreferredSize(new java.awt.Dimension(557, 25));
      }
      this.add(ownerField, new Constraints(133, 980, 179, 123, 1, 1, 1, 1));
      this.add(animalsLabel, new Constraints(191, 119, 237, 6, 1, 1, 1, 1));
      animalsLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (animalListScroll == null) {
        animalListScroll = new JScrollPane();
        animalListScroll.setPreferredSize(new java.awt.Dimension(273, 70));
        if (animalList == null) {
          // The mouse listener lets a click in the list react to the selected animal.
          animalList = new SelectableList();
          animalList.setFont(new Font("Tahoma", Font.PLAIN, 12));
          animalList.addMouseListener(new ResetClickListener(this));
        }
        animalListScroll.setViewportView(animalList);
      }
      this.add(animalListScroll, new Constraints(191, 543, 319, 123, 1, 1, 1, 1));
      if (newAnimalButton == null) {
        newAnimalButton=new StyledButton();
        newAnimalButton.setText("Inserisci un nuovo animale");
        newAnimalButton.setToolTipText("Inizia l'inserimento di un nuovo animale");
        newAnimalButton.setPreferredSize(new java.awt.Dimension(281, 33));
        newAnimalButton.addActionListener(new AnimaleActionListener(this));
      }
      this.add(newAnimalButton, new Constraints(190, 980, 250, 548, 1, 1, 1, 1));
      if (deleteAnimalButton == null) {
        deleteAnimalButton = new StyledButton();
        deleteAnimalButton
            .setText("Elimina l'animale selezionato");
        deleteAnimalButton.setToolTipText("Elimina l'animale selezionato");
        deleteAnimalButton.setPreferredSize(new java.awt.Dimension(281, 34));
        deleteAnimalButton
            .addActionListener(new EditAnimalListener(this));
      }
      this.add(deleteAnimalButton, new Constraints(255, 980, 317, 548, 1, 1, 1, 1));
      this.add(nameLabel, new Constraints(328, 119, 373, 6, 1, 1, 1, 1));
      nameLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (nameField == null) {
        nameField = new UpperCaseTextField();
        nameField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        nameField.setPreferredSize(new java.awt.Dimension(209, 25));
        nameField.addKeyListener(new KeyTypedListener2(this));
      }
      this.add(nameField, new Constraints(328, 445, 373, 123, 1, 1, 1, 1));
      this.add(birthDateLabel, new Constraints(328, 543, 373, 450, 1, 1, 1, 1));
      birthDateLabel.setPreferredSize(new java.awt.Dimension(61, 25));
      if (birthDateButton == null) {
        birthDateButton = new DateButton(true);
        birthDateButton.setText("...");
        birthDateButton.setFont(new Font("Tahoma", Font.BOLD, 12));
        birthDateButton.setPreferredSize(new java.awt.Dimension(129, 26));
        birthDateButton.addActionListener(new NotesActionListener(this));
        birthDateButton.addFocusListener(new FocusLostListener(this));
        birthDateButton.addMouseListener(new SweetButtonMouseListener(this));
      }
      this.add(birthDateButton, new Constraints(328, 746, 375, 548, 1, 1, 1, 1));
      this.add(sexLabel, new Constraints(328, 831, 375, 751, 1, 1, 1, 1));
      sexLabel.setPreferredSize(new java.awt.Dimension(52, 26));
      // The combo holds plain strings; showAnimal selects the item equal to the stored sex, and
      // saveAnimal stores the selected item's text.
      if (sexCombo == null) {
        sexCombo = new SelectCombo();
        sexCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        sexCombo.setPreferredSize(new java.awt.Dimension(100, 25));
        sexCombo.addMouseListener(new SexClickListener(this));
        sexCombo.addItem("MASCHIO");
        sexCombo.addItem("FEMMINA");
      }
      this.add(sexCombo, new Constraints(328, 980, 373, 826, 1, 1, 1, 1));
      if (weightLabel == null) {
        weightLabel = new JLabel();
        weightLabel.setText("Peso Kg");
        weightLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        weightLabel.setHorizontalAlignment(SwingConstants.LEADING);
        weightLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      }
      this.add(weightLabel, new Constraints(633, 119, 679, 6, 1, 1, 1, 1));
      // Starts at "0"; saveAnimal parses this text as the weight, so a blank or non-numeric value
      // stops the save.
      if (weightField == null) {
        weightField = new UpperCaseTextField();
        weightField.setText("0");
        weightField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        weightField.setPreferredSize(new java.awt.Dimension(209, 25));
        weightField.addKeyListener(new MicrochipTypingListener(this));
      }
      this.add(weightField, new Constraints(633, 445, 679, 123, 1, 1, 1, 1));
      if (sterilizedCheckBox == null) {
        sterilizedCheckBox=new StyledCheckBox();
        sterilizedCheckBox.setText("Sterilizzato");
        sterilizedCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
        sterilizedCheckBox.setPreferredSize(new java.awt.Dimension(121,
            17));
        sterilizedCheckBox.addMouseListener(new SterilizedClickListener(this));
      }
      this.add(sterilizedCheckBox, new Constraints(895, 193, 926, 6, 1, 1, 1, 1));
      this.add(ageLabel, new Constraints(684, 119, 730, 6, 1, 1, 1, 1));
      ageLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      // Read-only because updateAge writes the age from the birth date, so the user cannot type
      // it.
      if (ageField == null) {
        ageField = new UpperCaseTextField();
        ageField.setText("0");
        ageField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        ageField.setEditable(false);
        ageField.setPreferredSize(new java.awt.Dimension(209, 25));
        ageField.addKeyListener(new AgeKeyListener(this));
      }
      this.add(ageField, new Constraints(684, 445, 730, 123, 1, 1, 1, 1));
      this.add(registeredLabel, new Constraints(228, 180, 264, 6, 1, 1, 1, 1));
      registeredLabel.setPreferredSize(new java.awt.Dimension(113, 20));
      this.add(speciesLabel, new Constraints(379, 119, 424, 6, 1, 1, 1, 1));
      speciesLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (speciesCombo == null) {
        speciesCombo = new SelectCombo();
        speciesCombo.setEditable(false);
        speciesCombo.setEnabled(true);
        speciesCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        speciesCombo.setPreferredSize(new java.awt.Dimension(209, 25));
        speciesCombo.addActionListener(new SmsOpenListener(this));
        speciesCombo.addMouseListener(new DeceasedClickListener(this));
      }
      this.add(speciesCombo, new Constraints(379, 445, 424, 123, 1, 1, 1, 1));
      this.add(breedLabel, new Constraints(379, 543, 424, 450, 1, 1, 1, 1));
      breedLabel.setPreferredSize(new java.awt.Dimension(61, 25));
      if (breedCombo == null) {
        breedCombo = new SelectCombo();
        breedCombo.setEditable(false);
        breedCombo.setEnabled(true);
        breedCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        breedCombo.setPreferredSize(new java.awt.Dimension(257, 26));
        breedCombo.addMouseListener(new BreedClickListener(this));
      }
      this.add(breedCombo, new Constraints(379, 943, 426, 548, 1, 1, 1, 1));
      this.add(colorLabel, new Constraints(430, 119, 475, 6, 1, 1, 1, 1));
      colorLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (colorCombo == null) {
        colorCombo = new SelectCombo();
        colorCombo.setEditable(false);
        colorCombo.setEnabled(true);
        colorCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        colorCombo.setPreferredSize(new java.awt.Dimension(181, 25));
        colorCombo.addMouseListener(new ColorClickListener(this));
        // This sample item is only a starting value; loadColours, called at the end of initialize,
        // removes it and fills the combo from the database, and it stays only if that query fails.
        // The same holds for the size, proportion and morphology combos below.
        colorCombo.addItem("Prova Colore");
      }
      this.add(colorCombo, new Constraints(430, 402, 475, 123, 1, 1, 1, 1));
      this.add(sizeLabel, new Constraints(480, 119, 526, 6, 1, 1, 1, 1));
      sizeLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (sizeCombo == null) {
        sizeCombo = new SelectCombo();
        sizeCombo.setEditable(false);
        sizeCombo.setEnabled(true);
        sizeCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        sizeCombo.setPreferredSize(new java.awt.Dimension(181, 25));
        sizeCombo.addMouseListener(new ExtraCheckClickListener(this));
        sizeCombo.addItem("Prova Taglia");
      }
      this.add(sizeCombo, new Constraints(480, 402, 526, 123, 1, 1, 1, 1));
      this.add(proportionLabel, new Constraints(531, 119, 577, 6, 1, 1, 1, 1));
      proportionLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (proportionCombo == null) {
        proportionCombo = new SelectCombo();
        proportionCombo.setEditable(false);
        proportionCombo.setEnabled(true);
        proportionCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        proportionCombo.setPreferredSize(new java.awt.Dimension(181, 25));
        proportionCombo.addMouseListener(new FlagCheckClickListener(this));
        proportionCombo.addItem("Prova Proporzioni");
      }
      this.add(proportionCombo, new Constraints(531, 402, 577, 123, 1, 1, 1, 1));
      this.add(morphologyLabel, new Constraints(582, 119, 628, 6, 1, 1, 1, 1));
      morphologyLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (morphologyCombo == null) {
        morphologyCombo = new SelectCombo();
        morphologyCombo.setEditable(false);
        morphologyCombo.setEnabled(true);
        morphologyCombo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        morphologyCombo.setPreferredSize(new java.awt.Dimension(181, 25));
        morphologyCombo.addMouseListener(new MorphologyComboMouseListener(this));
        morphologyCombo.addItem("Prova Morfologia");
      }
      this.add(morphologyCombo, new Constraints(582, 402, 628, 123, 1, 1, 1, 1));
      this.add(chipLabel, new Constraints(735, 119, 780, 6, 1, 1, 1, 1));
      chipLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (chipField == null) {
        chipField = new UpperCaseTextField();
        chipField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        chipField.setPreferredSize(new java.awt.Dimension(209, 25));
        chipField.addKeyListener(new TypedKeyListener(this));
      }
      this.add(chipField, new Constraints(735, 445, 780, 123, 1, 1, 1, 1));
      this.add(tattooLabel, new Constraints(844, 119, 890, 6, 1, 1, 1, 1));
      tattooLabel.setPreferredSize(new java.awt.Dimension(73, 25));
      if (tattooField == null) {
        tattooField = new UpperCaseTextField();
        tattooField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        tattooField.setPreferredSize(new java.awt.Dimension(209, 26));
        tattooField.addKeyListener(new TypingEnableListener(this));
      }
      this.add(tattooField, new Constraints(844, 445, 891, 123, 1, 1, 1, 1));
      this.add(photoLabel, new Constraints(633, 543, 679, 450, 1, 1, 1, 1));
      photoLabel.setPreferredSize(new java.awt.Dimension(61, 25));
      this.add(notesLabel, new Constraints(430, 543, 475, 450, 1, 1, 1, 1));
      notesLabel.setPreferredSize(new java.awt.Dimension(61, 25));
      if (notesScroll == null) {
        notesScroll = new JScrollPane();
        notesScroll.setPreferredSize(new java.awt.Dimension(281, 109));
        if (notesArea == null) {
          notesArea = new UpperCaseTextArea();
          notesArea.setFont(new Font("Tahoma", Font.PLAIN, 12));
          notesArea.addKeyListener(new SpeciesKeyListener(this));
        }
        notesScroll.setViewportView(notesArea);
      }
      this.add(notesScroll, new Constraints(430, 980, 628, 548, 1, 1, 1, 1));
      // Starts disabled; it is enabled by setFormEnabled(true) and by startNewAnimal, and disabled
      // again after every reload of the list.
      if (saveButton == null) {
        saveButton = new StyledButton();
        saveButton.setToolTipText("Salva l'animale inserito");
        saveButton.setText("Salva Animale");
        saveButton.setFont(new Font("Tahoma", Font.BOLD, 12));
        saveButton.setPreferredSize(new java.awt.Dimension(137, 41));
        saveButton.setEnabled(false);
        saveButton.addActionListener(new OtherAnalysisListener(this));
      }
      this.add(saveButton, new Constraints(764, 980, 839, 770, 1, 1, 1, 1));
      if (breedDialogButton == null) {
        breedDialogButton = new StyledButton();
        breedDialogButton.setText("...");
        breedDialogButton.setPreferredSize(new java.awt.Dimension(21, 25));
        breedDialogButton.addActionListener(new ResetListener3(this));
      }
      this.add(breedDialogButton, new Constraints(379, 980, 424, 948, 1, 1, 1, 1));
      if (speciesDialogButton == null) {
        speciesDialogButton = new StyledButton();
        speciesDialogButton.setText("...");
        speciesDialogButton.setPreferredSize(new java.awt.Dimension(21, 25));
        speciesDialogButton.addActionListener(new TableButtonListener(this));
      }
      this.add(speciesDialogButton, new Constraints(531, 445, 577, 413, 1, 1, 1, 1));
      if (colorDialogButton == null) {
        colorDialogButton = new StyledButton();
        colorDialogButton.setText("...");
        colorDialogButton.setPreferredSize(new java.awt.Dimension(21, 25));
        colorDialogButton.addActionListener(new FormEditListener(this));
      }
      this.add(colorDialogButton, new Constraints(430, 445, 475, 413, 1, 1, 1, 1));
      if (sizeDialogButton == null) {
        sizeDialogButton = new StyledButton();
        sizeDialogButton.setText("...");
        sizeDialogButton.setPreferredSize(new java.awt.Dimension(21, 25));
        sizeDialogButton.addActionListener(new RemoveButtonListener(this));
      }
      this.add(sizeDialogButton, new Constraints(480, 445, 526, 413, 1, 1, 1, 1));
      if (morphologyDialogButton == null) {
        morphologyDialogButton = new StyledButton();
        morphologyDialogButton.setText("...");
        morphologyDialogButton.setPreferredSize(new java.awt.Dimension(21, 25));
        morphologyDialogButton.addActionListener(new SaveButtonListener(this));
      }
      this.add(morphologyDialogButton, new Constraints(582, 445, 628, 413, 1, 1, 1, 1));
      if (deceasedCheckBox == null) {
        deceasedCheckBox=new StyledCheckBox();
        deceasedCheckBox.setText("Deceduto");
        deceasedCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
        deceasedCheckBox.setPreferredSize(new java.awt.Dimension(153, 17));
        deceasedCheckBox.addMouseListener(new EnabledClickAdapter(this));
      }
      this.add(deceasedCheckBox, new Constraints(895, 445, 926, 210, 1, 1, 1, 1));
      if (dogRegistrationButton == null) {
        dogRegistrationButton = new StyledButton();
        dogRegistrationButton.setText("Visualizza Denuncia Anagrafe Canina");
        dogRegistrationButton.setPreferredSize(new java.awt.Dimension(285, 29));
        dogRegistrationButton
            .addActionListener(new SecondaryActionListener2(this));
        // The module check happens only here, at creation; showAnimal re-enables the button only
        // when the same module is enabled, and clearFields disables it.
        if (!mainWindow.isModuleEnabled(ModuleLabels.chipCode)) {
          ForVetUtil.disableComponent(dogRegistrationButton);
        }
      }
      this.add(dogRegistrationButton, new Constraints(786, 445, 839, 6, 1, 1, 1, 1));
      if (clinicalRecordButton == null) {
        clinicalRecordButton = new StyledButton();
        clinicalRecordButton.setText("Visualizza la cartella clinica");
        clinicalRecordButton.setVisible(true);
        clinicalRecordButton.setPreferredSize(new java.awt.Dimension(281, 45));
        clinicalRecordButton
            .addActionListener(new LicenseCheckListener(this));
      }
      this.add(clinicalRecordButton, new Constraints(844, 980, 926, 548, 1, 1, 1, 1));
      // The photo area starts as a bordered panel with a "click to insert" label; showAnimal later
      // replaces its contents with either the image or a new placeholder label.
      if (photoPanel == null) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        placeholderLabel = new javax.swing.JLabel();
        placeholderLabel.setText("Clicca per inserire");
        placeholderLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
        photoPanel = new JPanel();
        photoPanel.setLayout(new GridBagLayout());
        photoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(
            java.awt.Color.gray, 1));
        photoPanel.setPreferredSize(new java.awt.Dimension(141, 113));
        photoPanel.add(placeholderLabel, constraints);
        photoPanel.addMouseListener(new PhotoPanelClickListener(this));
      }
      this.add(photoPanel, new Constraints(633, 765, 839, 548, 1, 1, 1, 1));
      if (viewPhotoButton == null) {
        viewPhotoButton = new StyledButton();
        viewPhotoButton.setText("Vedi Foto");
        viewPhotoButton.setPreferredSize(new java.awt.Dimension(137, 21));
        viewPhotoButton
            .addActionListener(new LiverAnalysisListener(this));
      }
      this.add(viewPhotoButton, new Constraints(633, 980, 671, 770, 1, 1, 1, 1));
      if (removePhotoButton == null) {
        removePhotoButton = new StyledButton();
        removePhotoButton.setText("Togli Foto");
        removePhotoButton.setPreferredSize(new java.awt.Dimension(137, 21));
        removePhotoButton
            .addActionListener(new LanguageListener(this));
      }
      this.add(removePhotoButton, new Constraints(677, 980, 715, 770, 1, 1, 1, 1));
      // The owner field is display-only; the owner cannot be changed from this panel.
      ownerField.setEditable(false);
      ownerField.setText(owner.toString());
      this.setBackground(new java.awt.Color(238, 238, 238));
      // The lookup combos are filled before the animal list; breedCombo gets no items here and is
      // filled only by loadBreeds from the species selected at that time.
      loadSpecies(null);
      loadProportions();
      loadMorphologies();
      loadColours();
      loadSizes();
      loadAnimals();
      // The component listener is attached only after all data has been loaded, so the loading
      // above does not trigger it.
      this.addComponentListener(new AnimaliVisibilityListener(this));
      ForVetUtil.writeAuditLog("Creazione Pannello: pnlAnimale");
      // Disables every input field, so nothing can be typed until a new entry starts; clearFields,
      // reached from startNewAnimal and deleteSelectedAnimal, turns the form back on.
      setFormEnabled(false);
  }

 /**
  * Asks for a photo only when the selected animal has none, that is, when its photo is null or
  * blank; with no selection or with an existing photo the method does nothing.
  */
 protected final void addPhoto() {
   Animal selectedAnimal=(Animal) animalList.getSelectedValue();
   if (selectedAnimal!=null) {
     if (selectedAnimal.getPhoto()==null) {
       // askConfirm returns one of the JOptionPane option constants; only YES goes on to the file
       // chooser.
       int response=DogRegistrationForm.askConfirm(mainWindow,"Vuoi inserire una foto per questo animale?","Domanda",JOptionPane.YES_NO_OPTION);
       if (response==JOptionPane.YES_OPTION) {
         JFileChooser dialog=new JFileChooser();
         dialog.showOpenDialog(this);
         // getSelectedFile is null when the chooser is cancelled, in which case nothing is stored
         // or updated.
         File file=dialog.getSelectedFile();
         if (file!=null) {
           // copyImageToFolder returns a status text: one starting with "OK" carries the stored
           // name after those two characters, so substring(2) keeps only the name; any other text
           // is shown to the user as the error message.
           String isOK=ForVetUtil.copyImageToFolder(file.getPath());
           if (isOK.startsWith("OK")) {
             selectedAnimal.setPhoto(isOK.substring(2));
           }
           else {
             DogRegistrationForm.showMessage(mainWindow,isOK,"Errore",JOptionPane.ERROR_MESSAGE);
           }
           // The update runs whether or not the copy succeeded, so after a failed copy the record
           // is rewritten with its unchanged photo value; showAnimal then refreshes the photo area
           // from the record.
           try {
             selectedAnimal.update();
             showAnimal();
           }
           catch (SQLException ex) {
             ForVetUtil.showException(mainWindow,ex.getMessage(),ex.getStackTrace());
             return;
           }
         }
       }
     }
     else {
       // A non-null but blank photo counts as "no photo"; this happens after removePhoto, which
       // stores an empty string. The steps that follow repeat the null case.
       if (selectedAnimal.getPhoto().trim().length()==0) {
         int response=DogRegistrationForm.askConfirm(mainWindow,"Vuoi inserire una foto per questo animale?","Domanda",JOptionPane.YES_NO_OPTION);
         if (response==JOptionPane.YES_OPTION) {
           JFileChooser dialog=new JFileChooser();
           dialog.showOpenDialog(this);
           File file=dialog.getSelectedFile();
           if (file!=null) {
             String isOK=ForVetUtil.copyImageToFolder(file.getPath());
             if (isOK.startsWith("OK")) {
               selectedAnimal.setPhoto(isOK.substring(2));
             }
             else {
               DogRegistrationForm.showMessage(mainWindow,isOK,"Errore",JOptionPane.ERROR_MESSAGE);
             }
             try {
               selectedAnimal.update();
               showAnimal();
             }
             catch (SQLException ex) {
               ForVetUtil.showException(mainWindow,ex.getMessage(),ex.getStackTrace());
               return;
             }
           }
         }
       }
     }
   }
 }

/**
 * Reloads the size combo from the database. The query runs before removeAllItems, so if it throws,
 * the combo keeps its previous items and only the error dialog appears.
 */
public final void loadSizes() {
    Vector sizes = null;
    Size size=null;
    try {
      sizes= ForVetUtil.loadSizes(mainWindow.database);
      sizeCombo.removeAllItems();
      // Runs from 0 to size-1, so an empty result leaves the combo empty; clearFields and
      // saveAnimal then have no item at index 0 to select or read.
      for (int a=0;a<=sizes.size()-1;a++) {
        size=(Size) sizes.get(a);
        sizeCombo.addItem(size);
      }
    }
    catch (SQLException e1) {
      ForVetUtil.showException(mainWindow,e1.getMessage(),e1.getStackTrace());
    }
  }

  /**
   * Same pattern as loadSizes: query first, then clear and refill the colour combo with Color2
   * objects, whose toString is what saveAnimal stores and showAnimal matches against.
   */
  public final void loadColours() {
    Vector colors = null;
    Color2 color=null;
    try {
      colors= ForVetUtil.loadColours(mainWindow.database);
      colorCombo.removeAllItems();
      for (int a=0;a<=colors.size()-1;a++) {
        color=(Color2) colors.get(a);
        colorCombo.addItem(color);
      }
    }
    catch (SQLException e1) {
      ForVetUtil.showException(mainWindow,e1.getMessage(),e1.getStackTrace());
    }
  }

  /**
   * Same pattern for morphologies; saveAnimal stores the selected item's toString, and showAnimal
   * finds it again by string equality in indexOfItem.
   */
  public final void loadMorphologies() {
    Vector morphologies = null;
    Morphology morphology=null;
    try {
      morphologies= ForVetUtil.loadMorphologies(mainWindow.database);
      morphologyCombo.removeAllItems();
      for (int a=0;a<=morphologies.size()-1;a++) {
        morphology=(Morphology) morphologies.get(a);
        morphologyCombo.addItem(morphology);
      }
    }
    catch (SQLException e1) {
      ForVetUtil.showException(mainWindow,e1.getMessage(),e1.getStackTrace());
    }
  }

  /**
   * Same pattern for proportions: the combo is replaced only after a successful query.
   */
  public final void loadProportions() {
    Vector proportions = null;
    Proportion proportion=null;
    try {
      proportions= ForVetUtil.loadProportions(mainWindow.database);
      proportionCombo.removeAllItems();
      for (int a=0;a<=proportions.size()-1;a++) {
        proportion=(Proportion) proportions.get(a);
        proportionCombo.addItem(proportion);
      }
    }
    catch (SQLException e1) {
      ForVetUtil.showException(mainWindow,e1.getMessage(),e1.getStackTrace());
    }
  }

  /**
   * Loads the owner's animals into the list.
   */
  private void loadAnimals() {
    // Reloading the list also removes the selection and disables the save button, so after this
    // call a save would insert a new animal rather than update one.
    Vector animals = null;
    try {
      animals = ForVetUtil.loadAnimals(owner, mainWindow.database);
      animalList.replaceItems(animals);
      // Index -1 clears the selection; startNewAnimal relies on this so that the next saveAnimal
      // takes the insert path.
      animalList.setSelectedIndex(-1);
      saveButton.setEnabled(false);
    }
    catch (SQLException e1) {
      ForVetUtil.showException(mainWindow,e1.getMessage(),e1.getStackTrace());
    }
  }

 /**
  * If the query fails the method returns before touching the combo, so the existing species stay
  * listed.
  */
 public final void loadSpecies(String selectedSpecies) {
   Vector species=null;
   try {
     species = ForVetUtil.loadSpecies(mainWindow.database);
   }
   catch (SQLException ex) {
     ForVetUtil.showException(mainWindow,ex.getMessage(),ex.getStackTrace());
     return;
   }
   // The null check lets this method be called safely before the combo exists; in initialize the
   // combo is already built when loadSpecies runs.
   if (speciesCombo==null) return;
   speciesCombo.removeAllItems();
   for (int a=0;a<=species.size()-1;a++) {
     Species aSpecies=(Species) species.get(a);
     speciesCombo.addItem(aSpecies);
   }
 }

  /**
   * Copies the selected animal into the form fields and the photo area; with no selection it
   * changes nothing, so the fields keep whatever they showed before.
   */
  protected final void showAnimal() {
   Animal selectedAnimal=(Animal) animalList.getSelectedValue();
   if (selectedAnimal!=null) {
     clinicalRecordButton.setEnabled(true);
     if (mainWindow.isModuleEnabled(ModuleLabels.chipCode)) {
       dogRegistrationButton.setEnabled(true);
     }
     nameField.setText(selectedAnimal.getName());
     // The birth date is stored as "yyyy-MM-dd" text and cut into fixed positions: for
     // "2015-03-09", year is 2015, month 3 and day 9. A value in any other shape makes parseInt
     // throw.
     String birthDate=selectedAnimal.getBirthDate();
     int year=Integer.parseInt(birthDate.substring(0,4));
     int month=Integer.parseInt(birthDate.substring(5,7));
     int day=Integer.parseInt(birthDate.substring(8));
     // GregorianCalendar counts months from zero, so March (3) becomes 2 before the date is built.
     month--;
     GregorianCalendar calendar=new GregorianCalendar(year,month,day);
     Date date=calendar.getTime();
     birthDateButton.setDate(date);
     sexCombo.setSelectedItem(selectedAnimal.getSex());
     // Sterilized is a text flag: only "T" ticks the box, and any other value, including "F",
     // leaves it clear. saveAnimal writes "T" or "F" back.
     String sterilized=selectedAnimal.getSterilized();
     if (sterilized.equals("T")) {
       sterilizedCheckBox.setSelected(true);
     }
     else {
       sterilizedCheckBox.setSelected(false);
     }
     String deceased=selectedAnimal.getDeceased();
     // Any non-null deceased value counts as deceased, and its date is shown in Italian format
     // inside the checkbox text; null resets the text to the plain label.
     if (deceased!=null) {
       deceasedCheckBox.setSelected(true);
       deceasedCheckBox.setText("Deceduto il "+ForVetUtil.toItalianDate(selectedAnimal.getDeceased()));
     }
     else {
       deceasedCheckBox.setSelected(false);
       deceasedCheckBox.setText("Deceduto");
     }
     // Concatenating with "" turns the numeric weight into text, so saveAnimal parses it back from
     // the field.
     weightField.setText(selectedAnimal.getWeight()+"");
     // Recomputes the age text from the birth date just set on the button.
     updateAge();
     notesArea.setText(selectedAnimal.getNotes());
     // Each combo is matched by comparing the toString of its items with the stored text;
     // indexOfItem gives -1 when nothing matches, and that value is passed unchanged to
     // setSelectedIndex.
     int selectedSpecies=indexOfItem(speciesCombo,selectedAnimal.getSpecies());
     speciesCombo.setSelectedIndex(selectedSpecies);
     // The breed match searches whatever breedCombo holds at this moment, which depends on the
     // species loaded by the last loadBreeds call.
     int selectedBreed=indexOfItem(breedCombo,selectedAnimal.getBreed());
     breedCombo.setSelectedIndex(selectedBreed);
     int selectedColor=indexOfItem(colorCombo,selectedAnimal.getColour());
     colorCombo.setSelectedIndex(selectedColor);
     int selectedSize=indexOfItem(sizeCombo,selectedAnimal.getSize());
     sizeCombo.setSelectedIndex(selectedSize);
     int selectedProportion=indexOfItem(proportionCombo,selectedAnimal.getProportions());
     proportionCombo.setSelectedIndex(selectedProportion);
     int selectedMorphology=indexOfItem(morphologyCombo,selectedAnimal.getMorphology());
     morphologyCombo.setSelectedIndex(selectedMorphology);
     chipField.setText(selectedAnimal.getMicrochip());
     tattooField.setText(selectedAnimal.getTattoo());
     // A non-blank photo name is loaded and scaled into the panel; null or blank replaces the
     // panel contents with a new "click to insert" label.
     if (selectedAnimal.getPhoto()!=null) {
       if (selectedAnimal.getPhoto().trim().length()>0) {
         ForVetUtil.fitImageToPanel(photoPanel,ForVetUtil.loadImage(selectedAnimal.getPhoto().trim(),false));
       }
       else  {
         photoPanel.removeAll();
         photoPanel.repaint();
         JLabel placeholderLabel=new JLabel();
         placeholderLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
         placeholderLabel.setText("Clicca per inserire");
         photoPanel.add(placeholderLabel);
       }
     }
     else {
       photoPanel.removeAll();
       photoPanel.repaint();
       JLabel placeholderLabel=new JLabel();
       placeholderLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
       placeholderLabel.setText("Clicca per inserire");
       photoPanel.add(placeholderLabel);
     }
   }
 }

  /**
   * Linear search by string equality on each item's toString. For items "SMALL","MEDIUM" and item
   * "MEDIUM" it returns 1; a null item or no match gives -1.
   */
  private static int indexOfItem(SelectCombo combo,String item) {
    int items=combo.getItemCount();
    for (int a=0;a<=items-1;a++) {
      String check=combo.getItemAt(a).toString();
      if (check.equals(item)) {
       return a;
      }
    }
    return -1;
  }

  /**
   * Focus moves to the name field first, so it is already focused when the form is enabled below.
   */
  protected final void startNewAnimal() {
    nameField.grabFocus();
    // In demo mode a client may have at most two animals: with two already stored the method shows
    // a message and stops. If the count query fails, the error is shown and the new entry goes
    // ahead.
    if (mainWindow.isDemo()) {
      try {
        // The count is taken for the main window's current person, not for the owner field of this
        // panel.
        int nAnimaliInseriti=ForVetUtil.countAnimals(mainWindow.database,mainWindow.getCurrentPerson());
        if (nAnimaliInseriti>=2) {
          DogRegistrationForm.showMessage(mainWindow,"Non puoi inserire pi\u00f9 di 2 animali\nper un cliente nella versione dimostrativa!","INFORMAZIONE",JOptionPane.INFORMATION_MESSAGE);
          saveButton.setEnabled(false);
          return;
        }
      }
      catch (SQLException ex) {
        ForVetUtil.showException(mainWindow,ex.getMessage(),ex.getStackTrace());
      }
    }
    // An enabled save button is taken as a sign that an entry may be in progress, so the user must
    // confirm that unsaved data will be lost.
    if (saveButton.isEnabled()) {
      int response=DogRegistrationForm.askConfirm(mainWindow,"Attenzione! Se hai iniziato a registrare un animale\ntutti i dati inseriti verranno persi.\nVuoi proseguire?","Attenzione",JOptionPane.OK_CANCEL_OPTION);
      // With OK_CANCEL_OPTION, pressing OK returns JOptionPane.OK_OPTION, which has the same value
      // as YES_OPTION, so this test accepts OK.
      if (response==JOptionPane.YES_OPTION) {
        loadAnimals();
        clearFields();
        saveButton.setEnabled(true);
      }
    }
    else {
      // Reloading removes the list selection, so the next save inserts a new record; clearFields
      // then resets and enables the form, and the save button is enabled last.
      loadAnimals();
      clearFields();
      saveButton.setEnabled(true);
    }
  }

 /**
  * Resets every input to its empty state: text fields blank, weight and age "0", no birth date,
  * both boxes unticked, and each combo on its first item. Each combo must hold at least one item,
  * or setSelectedIndex(0) fails. The form is then enabled, while the two report buttons stay
  * disabled because no saved animal is selected.
  */
 private void clearFields() {
   chipField.setText("");
   ageField.setText("0");
   nameField.setText("");
   notesArea.setText("");
   birthDateButton.setDate(null);
   tattooField.setText("");
   weightField.setText("0");
   sterilizedCheckBox.setSelected(false);
   deceasedCheckBox.setSelected(false);
   colorCombo.setSelectedIndex(0);
   morphologyCombo.setSelectedIndex(0);
   proportionCombo.setSelectedIndex(0);
   sizeCombo.setSelectedIndex(0);
   speciesCombo.setSelectedIndex(0);
   sexCombo.setSelectedIndex(0);
   setFormEnabled(true);
   clinicalRecordButton.setEnabled(false);
   dogRegistrationButton.setEnabled(false);
 }

  /**
   * Deletes the selected animal after confirmation, or warns if nothing is selected.
   */
  protected final void deleteSelectedAnimal() {
    Animal selectedAnimal=(Animal) animalList.getSelectedValue();
    if (selectedAnimal!=null) {
      int response=DogRegistrationForm.askConfirm(mainWindow,"Sei sicuro di volerlo eliminare "+selectedAnimal.getName()+"?","Domanda",JOptionPane.YES_NO_OPTION);
      if (response==JOptionPane.YES_OPTION) {
        try {
          // If the delete fails, the error is shown and the list is still reloaded and the form
          // cleared below.
          selectedAnimal.cancel();
        }
        catch (SQLException ex2) {
          ForVetUtil.showException(mainWindow,ex2.getMessage(),ex2.getStackTrace());
        }
        // The reload removes the deleted animal and the selection. clearFields then enables the
        // form, and the save button is switched off again at the end.
        loadAnimals();
        clearFields();
        saveButton.setEnabled(false);
      }
    }
    else {
      DogRegistrationForm.showMessage(mainWindow,"Attento, non hai selezionato l'animale da eliminare!","Attento",JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Shows the age as whole years plus months, counting 365-day years and 30-day months.
   */
  protected final void updateAge() {
    if (birthDateButton.isDateSet()) {
      Date today=new Date();
      long bd=birthDateButton.getDate().getTime();
      long td=today.getTime();
      // Integer division by 86,400,000 ms per day truncates the time since birth to whole days.
      long old=Math.round((td-bd)/86400000);
      // Whole years are days divided by 365, truncated: 400 days gives 1.
      long anni=Math.round(old/365);
      // The leftover days are divided by 30.0 and rounded to the nearest month: 400 days leaves
      // 35, and 35/30.0 ≈ 1.17 rounds to 1, giving "1 anno e 1 mese".
      long mesi=Math.round((old-(anni*365))/30.0);
      // A leftover of 345 to 364 days rounds to 12 months; this caps it at 11, so 364 days reads
      // "0 anni e 11 mesi" and never "0 anni e 12 mesi".
      if (mesi==12) mesi=11;
      // The year part is written first: "0 anni", "1 anno" or "N anni". The month part is then
      // added to the same text.
      if (anni==0) {
        ageField.setText("0 anni");
      }
      else if (anni>1) {
        ageField.setText(anni+" anni");
      }
      else {
        ageField.setText("1 anno");
      }
      // The month part uses the singular only for exactly one month, and zero still shows " e 0
      // mesi".
      if (mesi==0) {
        ageField.setText(ageField.getText()+" e 0 mesi");
      }
      else if (mesi>1) {
        ageField.setText(ageField.getText()+" e "+mesi+" mesi");
      }
      else {
        ageField.setText(ageField.getText()+" e 1 mese");
      }
    }
  }

  /**
   * Opens the main window's shared date picker on the birth date button; if the frame has no
   * picker, nothing happens.
   */
  protected final void showCalendar() {
    if (mainWindow.datePicker!=null) {
      mainWindow.datePicker.loadDate(birthDateButton);
      mainWindow.datePicker.setVisible(true);
    }
  }

  /**
   * Rebuilds the breed list for the selected species. The combo is emptied before the query, so a
   * failed query leaves it empty.
   */
  protected final void loadBreeds() {
    Species selectedSpecies=(Species) speciesCombo.getSelectedItem();
    try {
      breedCombo.removeAllItems();
      Vector breeds=ForVetUtil.loadBreeds(selectedSpecies,mainWindow.database);
      for (int a=0;a<=breeds.size()-1;a++) {
        breedCombo.addItem(breeds.get(a));
      }
    }
    catch (SQLException ex1) {
      ForVetUtil.showException(mainWindow,ex1.getMessage(),ex1.getStackTrace());
    }
  }

  /**
   * Builds a new Animal from the form and either inserts it or updates the selected one. It stops
   * early, without touching the database, if the birth date is missing, the name is blank or the
   * weight does not parse.
   */
  protected final void saveAnimal() {
    Animal animal = new Animal(mainWindow.database);
    animal.setMicrochip(chipField.getText());
    animal.setOwnerCode(owner.getPersonCode());

    // Birth date is checked first, then name, so with both missing only the date message appears.
    // The red background set on failure is not reset in this method.
    if (birthDateButton.isDateSet()) {
      animal.setBirthDate(birthDateButton.getIsoDate());
      // Morphology is taken only on this branch, just before the other combos are read.
      animal.setMorphology(morphologyCombo.getSelectedItem().toString());
    }
    else {
      DogRegistrationForm.showMessage(mainWindow,"Non hai inserito la Data di Nascita!\nNon posso salvare il nuovo animale!.","Attenzione",JOptionPane.WARNING_MESSAGE);
      birthDateButton.setBackground(Color.red);
      birthDateButton.grabFocus();
      return;
    }
    // A name made only of spaces counts as empty; otherwise the name is stored with its spaces.
    if (nameField.getText().trim().length()==0) {
      DogRegistrationForm.showMessage(mainWindow,"Non hai inserito il nome!\nNon posso salvare il nuovo animale.","Attenzione",JOptionPane.WARNING_MESSAGE);
      nameField.setBackground(Color.red);
      nameField.grabFocus();
      return;
    }
    else {
      animal.setName(nameField.getText());
    }
    animal.setNotes(notesArea.getText());
    try {
      // A decimal comma is accepted by turning it into a point: "4,5" becomes 4.5. Blank text or
      // letters throw NumberFormatException and stop the save.
      animal.setWeight(Double.parseDouble(weightField.getText().replace(',','.')));
    }
    catch (NumberFormatException nfe) {
      DogRegistrationForm.showMessage(mainWindow,"Attenzione, hai inserito il peso dell'animale in modo incorretto!","Attenzione",JOptionPane.WARNING_MESSAGE);
      weightField.grabFocus();
      return;
    }
    // Each combo must have a selected item here; an empty combo returns null and toString then
    // throws. The stored values are the items' toString texts, which showAnimal matches again
    // later.
    animal.setProportions(proportionCombo.getSelectedItem().toString());
    animal.setBreed(breedCombo.getSelectedItem().toString());
    animal.setSex(sexCombo.getSelectedItem().toString());
    animal.setSpecies(speciesCombo.getSelectedItem().toString());
    animal.setSize(sizeCombo.getSelectedItem().toString());
    animal.setColour(colorCombo.getSelectedItem().toString());
    animal.setTattoo(tattooField.getText());
    // The sterilized flag is saved as the text "T" or "F", the form showAnimal reads back.
    if (sterilizedCheckBox.isSelected()) {
      animal.setSterilized("T");
    }
    else {
      animal.setSterilized("F");
    }
    // When the box is ticked, the saved deceased date is today's date in yyyy-MM-dd, the day of
    // this save; when unticked, no date is set on the new object.
    if (deceasedCheckBox.isSelected()) {
      SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
      animal.setDeceased(df.format(new Date(System.currentTimeMillis())));
    }
    // No selection means a new animal (the state left by startNewAnimal); a selected entry means
    // its record is overwritten.
    Animal animalFromList=(Animal) animalList.getSelectedValue();
    if (animalFromList==null) {
      try {
        // For a new animal the user may pick a photo before the insert; a failed copy shows the
        // error and the insert still goes ahead without a photo.
        int response=DogRegistrationForm.askConfirm(mainWindow,"Vuoi inserire una foto per questo animale?","Domanda",JOptionPane.YES_NO_OPTION);
        if (response==JOptionPane.YES_OPTION) {
          JFileChooser dialog=new JFileChooser();
          dialog.showOpenDialog(this);
          File file=dialog.getSelectedFile();
          if (file!=null) {
            String isOK=ForVetUtil.copyImageToFolder(file.getPath());
            if (isOK.startsWith("OK")) {
              animal.setPhoto(isOK.substring(2));
            }
            else {
              DogRegistrationForm.showMessage(mainWindow,isOK,"Errore",JOptionPane.ERROR_MESSAGE);
            }
          }
        }
        animal.insert();
        // After a change is stored, the owner is sent to Google only when an export thread exists
        // and is not running; while it runs, the user is told this owner's changes will not be
        // exported, and with no export thread nothing is sent.
        if (MainFrame.instance.exportThread!=null) {
          if (MainFrame.instance.exportThread.isRunning()) {
            DogRegistrationForm.showMessage(null,"E' in corso un'esportazione dei contatti.\nLe informazioni modificate per questo cliente,\nnon saranno esportate in Google.","Attenzione",JOptionPane.WARNING_MESSAGE);
          }
          else {
            VisitLetter.saveToGoogle(owner);
          }
        }
        // After a successful insert the list is reloaded, which removes the selection and disables
        // save, before the confirmation message.
        changed=false;
        loadAnimals();
        saveButton.setEnabled(false);
        DogRegistrationForm.showMessage(mainWindow,"Animale inserito correttamente.","Informazione",JOptionPane.INFORMATION_MESSAGE);
      } catch (SQLException e) {
          ForVetUtil.showException(mainWindow,e.getMessage(),e.getStackTrace());
        }
      }
    else {
      // Updating an existing animal needs explicit confirmation; OK returns the same value as
      // YES_OPTION.
      int response=DogRegistrationForm.askConfirm(mainWindow,"Attenzione, stai per salvare i dati per un animale gi\u2021 presente!\nVuoi continuare?","Attenzione!",JOptionPane.OK_CANCEL_OPTION);
      if (response==JOptionPane.YES_OPTION) {
        try {
          // The new object takes the identity of the selected entry (animal code and owner code)
          // and its photo, so the update keeps the current photo, which the form does not edit.
          animal.setAnimalCode(animalFromList.getAnimalCode());
          animal.setOwnerCode(animalFromList.getOwnerCode());
          animal.setPhoto(animalFromList.getPhoto());
          animal.update();
          if (MainFrame.instance.exportThread!=null) {
            if (MainFrame.instance.exportThread.isRunning()) {
              DogRegistrationForm.showMessage(null,"E' in corso un'esportazione dei contatti.\nLe informazioni modificate per questo cliente,\nnon saranno esportate in Google.","Attenzione",JOptionPane.WARNING_MESSAGE);
            }
            else {
              VisitLetter.saveToGoogle(owner);
            }
          }
          changed=false;
          loadAnimals();
          saveButton.setEnabled(false);
          DogRegistrationForm.showMessage(mainWindow,"Animale salvato correttamente.","Informazione",JOptionPane.INFORMATION_MESSAGE);
        }
        catch (SQLException sqle) {

          ForVetUtil.showException(mainWindow,sqle.getMessage(),sqle.getStackTrace());
        }
      }
    }
    // Runs after either branch, even when the user cancelled or a database call failed. Every list
    // entry that isSameAnimal matches is selected in turn, so the last match stays selected, save
    // is enabled again and the form is refilled from that entry.
    for (int n=0;n<=animalList.getModel().getSize()-1;n++) {
      if (animal.isSameAnimal((Animal) animalList.getModel().getElementAt(n))) {
        animalList.setSelectedIndex(n);
        saveButton.setEnabled(true);
        showAnimal();
      }
    }
  }

 /**
  * Opens the species and breed editor in its own frame; this panel is passed along with the form
  * panel. The title is set after the frame is shown.
  */
 protected final void openSpeciesDialog() {
    ContentFrame dialog=new ContentFrame(mainWindow);
    dialog.setFormPanel(new SpeciesBreedPanel(mainWindow),this);
    dialog.setVisible(true);
    dialog.setTitle("Specie e Razze");
  }

  /**
   * Same pattern as openSpeciesDialog, with the proportions editor.
   */
  protected final void openProportionsDialog() {
    ContentFrame dialog=new ContentFrame(mainWindow);
    dialog.setFormPanel(new ProportionPanel(mainWindow),this);
    dialog.setVisible(true);
    dialog.setTitle("Proporzioni");
  }

  /**
   * Same pattern, with the colours editor.
   */
  protected final void openColorsDialog() {
    ContentFrame dialog=new ContentFrame(mainWindow);
    dialog.setFormPanel(new ColorPanel(mainWindow),this);
    dialog.setVisible(true);
    dialog.setTitle("Colori");
  }

  /**
   * Same pattern, with the sizes editor.
   */
  protected final void openSizesDialog() {
    ContentFrame dialog=new ContentFrame(mainWindow);
    dialog.setFormPanel(new SizePanel(mainWindow),this);
    dialog.setVisible(true);
    dialog.setTitle("Taglie");
  }

  /**
   * Same pattern, with the morphologies editor.
   */
  protected final void openMorphologiesDialog() {
    ContentFrame dialog=new ContentFrame(mainWindow);
    dialog.setFormPanel(new MorphologyPanel(mainWindow),this);
    dialog.setVisible(true);
    dialog.setTitle("Morfologie");
  }

  /**
   * Needs a list selection: with index -1 it shows an error and stops; otherwise it opens the
   * dialog for the selected animal.
   */
  protected final void openAnimalDetails() {
    int selectedAnimal=animalList.getSelectedIndex();
    if (selectedAnimal==-1) {
      DogRegistrationForm.showMessage(this,"Non hai selezionato un animale.\nNon posso procedere.","Errore",JOptionPane.ERROR_MESSAGE);
      return;
    }
    PrepareChipReportDialog dialog= new PrepareChipReportDialog(mainWindow);
    dialog.setLanguage((Animal) animalList.getSelectedValue());
    dialog.setVisible(true);
  }

  /**
   * Needs a list selection, like openAnimalDetails, and opens a frame for the selected animal.
   */
  protected final void openAnimalEditor() {
    int selectedAnimal=animalList.getSelectedIndex();
    if (selectedAnimal==-1) {
      DogRegistrationForm.showMessage(this,"Non hai selezionato un animale.\nNon posso procedere.","Errore",JOptionPane.ERROR_MESSAGE);
      return;
    }
    Animal animal=(Animal) animalList.getSelectedValue();
    NeuroExamFrame neuroExam=new NeuroExamFrame(mainWindow,animal);
    neuroExam.setVisible(true);
  }

  /**
   * With no selection it warns; with a selected animal whose photo is null or blank it does
   * nothing.
   */
  protected final void showPhoto() {
    Animal selectedAnimal=(Animal) animalList.getSelectedValue();
    if (selectedAnimal!=null) {
      if (selectedAnimal.getPhoto()!=null && selectedAnimal.getPhoto().trim().length()>0) {
        PhotoViewDialog photoDialog=new PhotoViewDialog(mainWindow);
        photoDialog.setTitle("Vedi la foto di "+selectedAnimal.getName());
        photoDialog.setVisible(true);
        // The photo name is handed to the dialog only after it is shown.
        photoDialog.appendText(selectedAnimal.getPhoto(),false);
      }
    }
    else {
      DogRegistrationForm.showMessage(this,"Seleziona l'animale prima!","Attenzione!",JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Works only on a selected animal with a non-blank photo; a blank photo gives no message, and
   * only a missing selection triggers a warning.
   */
  protected final void removePhoto() {
    Animal selectedAnimal=(Animal) animalList.getSelectedValue();
    if (selectedAnimal!=null) {
      if (selectedAnimal.getPhoto()!=null && selectedAnimal.getPhoto().trim().length()>0) {
        int response=DogRegistrationForm.askConfirm(mainWindow,"Vuoi rimuovere la foto per questo animale?","Domanda",JOptionPane.YES_NO_OPTION);
        // Only an explicit "Yes" goes on with the removal.
        if (response!=JOptionPane.YES_OPTION) return;
        // The file name is resolved under the data directory's images folder. The file is deleted only if it exists. The stored photo is then set to an
        // empty string, which showAnimal treats the same as null.
        File oldPhoto=new File(MainFrame.instance.getSettings().getPdfDir()+ForVetUtil.separator+"images"+ForVetUtil.separator+selectedAnimal.getPhoto());
        if (oldPhoto.exists()) {
          oldPhoto.delete();
        }
        selectedAnimal.setPhoto("");
        // The cleared photo is written to the database, then showAnimal redraws the panel with the
        // placeholder; on failure the error is shown and the form is not refreshed.
        try {
          selectedAnimal.update();
          showAnimal();
        }
        catch (SQLException ex) {
          ForVetUtil.showException(mainWindow,ex.getMessage(),ex.getStackTrace());
          return;
        }
      }
    }
    else {
      DogRegistrationForm.showMessage(this,"Seleziona l'animale prima!","Attenzione!",JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Enables or disables every input component in one step. The animal list, the new and delete
   * buttons and the two report buttons are left as they are, so an animal can still be chosen or
   * removed while the form is locked.
   */
  void setFormEnabled(boolean enabled) {
    editable=enabled;
    photoPanel.setEnabled(enabled);
    chipField.setEnabled(enabled);
    ownerField.setEnabled(enabled);
    ageField.setEnabled(enabled);
    nameField.setEnabled(enabled);
    notesArea.setEnabled(enabled);
    weightField.setEnabled(enabled);
    tattooField.setEnabled(enabled);
    colorDialogButton.setEnabled(enabled);
    morphologyDialogButton.setEnabled(enabled);
    speciesDialogButton.setEnabled(enabled);
    breedDialogButton.setEnabled(enabled);
    sizeDialogButton.setEnabled(enabled);
    birthDateButton.setEnabled(enabled);
    // Enabling the form also enables saving, which is why callers that reload the list disable the
    // save button again afterwards.
    saveButton.setEnabled(enabled);
    removePhotoButton.setEnabled(enabled);
    viewPhotoButton.setEnabled(enabled);
    colorCombo.setEnabled(enabled);
    morphologyCombo.setEnabled(enabled);
    proportionCombo.setEnabled(enabled);
    breedCombo.setEnabled(enabled);
    sexCombo.setEnabled(enabled);
    speciesCombo.setEnabled(enabled);
    sizeCombo.setEnabled(enabled);
    deceasedCheckBox.setEnabled(enabled);
    sterilizedCheckBox.setEnabled(enabled);
    // This affects the label created in initialize; showAnimal puts its own new placeholder labels
    // into the photo panel.
    placeholderLabel.setEnabled(enabled);
  }

}
