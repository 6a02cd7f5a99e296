package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.table.VaccineTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Window showing an animal's clinical record: animal and owner header, visits, and optional tabs
 * for analyses, vaccinations and documents. The optional tabs appear only when their module is
 * active. Every component is placed with absolute bounds, so any size or offset change must be
 * matched in the others.
 */
public final class NeuroExamFrame extends JFrame{
	
	/*************************************************************************/
	/** Dichiarazioni **/

	private JPanel analysisPanel = null;

	private JLabel animalTitleLabel = null;

	private JPanel animalPanel = null;

	private JLabel genericDetailLabel = null;

	private JLabel speciesLabel = null;

	private JLabel breedLabel = null;

	private JLabel headerLabel2 = null;

	private JLabel sterilizedLabel = null;

	private JPanel ownerPanel = null;

	private JLabel clientTitleLabel = null;

	private JLabel ownerNameLabel = null;

	private JLabel surnameLabel = null;

	private JTabbedPane tabbedPane = null;

	private StyledButton closeButton = null;

	MainFrame connection;

	private Animal animal;  /** per cui si sta vedendo la cartella */

	private JLabel animalNameValue = null;

	private JLabel speciesValue = null;

	private JLabel breedValue = null;

	private JLabel sexValue = null;

	private JLabel sterilizedValue = null;

	private JLabel clientNameValue = null;

	private JLabel clientSurnameValue = null;

	private JScrollPane strabismusScroll = null;

	private JPanel visitsPanel = null;

	private JPanel detailsPanel = null;

	private JPanel analysisPanel2 = null;

	private JTabbedPane analysisTabs = null;

	private JPanel genericAnalysisPanel = null;

	private JPanel urinePanel = null;

	private StyledButton leftPane = null;

	private StyledButton visualizeUrineButton = null;

	private SelectableList genericList = null;

	private JScrollPane genericListScroll = null;
	
	private JLabel genericDateLabel = null;

	private JScrollPane genericScroll = null;

	private UpperCaseTextArea genericText = null;

	private JScrollPane urineListScroll = null;

	private SelectableList urineList = null;

	private JLabel headerLabel = null;

	private JPanel bloodPanel = null;

	private JLabel bloodSpeciesLabel = null;

	private JLabel bloodColorLabel = null;

	private UpperCaseTextField bloodColorField = null;

	private JLabel bloodAppearanceLabel = null;

	private UpperCaseTextField bloodAppearanceField = null;

	private JLabel bloodDensityLabel = null;

	private UpperCaseTextField bloodDensityField = null;

	private JLabel phLabel = null;

	private UpperCaseTextField phField = null;

	private JLabel leucocytesLabel = null;

	private UpperCaseTextField leucocytesField = null;

	private JLabel nitritesLabel = null;

	private UpperCaseTextField nitritesField = null;

	private JLabel proteinsLabel = null;

	private UpperCaseTextField proteinsField = null;

	private JLabel glucoseLabel = null;

	private UpperCaseTextField glucoseField = null;

	private JLabel ketonesLabel = null;

	private UpperCaseTextField ketonesField = null;

	private JLabel statusLabel = null;

	private UpperCaseTextField sideCombo = null;

	private JLabel bilirubinLabel = null;

	private UpperCaseTextField bilirubinField = null;

	private JLabel erythrocytesLabel = null;

	private UpperCaseTextField examData = null;

	private JPanel mainPanel3 = null;

	private JLabel normalValuesLabel = null;

	private JLabel normalColorLabel = null;

	private JLabel normalAspectLabel = null;

	private JLabel normalDensityLabel = null;

	private JLabel normalPhLabel = null;

	private JLabel normalNitritesLabel = null;

	private JLabel normalLeucocytesLabel = null;

	private JLabel normalProteinsLabel = null;

	private JLabel normalGlucoseLabel = null;

	private JLabel normalKetonesLabel = null;

	private JLabel normalUrobilinogenLabel = null;

	private JLabel normalBilirubinLabel = null;

	private JLabel normalErythrocytesLabel = null;

	private JPanel notesPanel = null;

	private StyledButton actionButton;

	SelectableList criticalList;
	
	SelectCombo dataChoice;
	
	SelectCombo summaryField;
	
	private JLabel notesLabel = null;
	
	private JScrollPane notesScroll = null;
	
	private UpperCaseTextArea notesText = null;
	
	private UpperCaseTextField bloodSpeciesField = null;
	
	private SelectableList bloodList = null;
	
	private JPanel vaccinationsPanel = null;
	
	private JLabel vaccinationsLabel = null;

	private JScrollPane vaccinationsScroll = null;
	
	private JTable fileTable = null;
	
	private VaccineTableModel fileModel;
	
	private boolean modified; /** a seconda se ha il modulo esami specifici oppure è in licenza */

	
	/*************************************************************************/
	/** Costruttore **/

	public NeuroExamFrame(MainFrame parent, Animal animal){

		connection = parent;
		this.animal = animal;
		this.setResizable(false);
		this.setBackground(ForVetUtil.backgroundColor);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.getContentPane().setLayout(null);
		// The frame is 800x600 and not resizable. The 794x574 content panel and every absolute
		// bound below assume this size.
		this.setBounds(new Rectangle(0, 0, 800, 600));

		// Field initialisers run before the constructor body, so this and the nested null checks
		// are always true here. The whole layout is built exactly once per frame.
		if(analysisPanel == null){
			animalTitleLabel = new JLabel();
			animalTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			animalTitleLabel.setBounds(new Rectangle(4, 4, 273, 17));
			animalTitleLabel.setHorizontalAlignment(JLabel.CENTER);
			animalTitleLabel.setText("Dati Animale:");
			analysisPanel = new JPanel();
			analysisPanel.setLayout(null);
			analysisPanel.setPreferredSize(new Dimension(794, 574));
			analysisPanel.setBounds(0, 0, 794, 574);

			/** pannello dati animale */
			if(animalPanel == null){
				sterilizedValue = new JLabel();
				sterilizedValue.setBounds(new Rectangle(232, 72, 45, 17));
				sterilizedValue.setText(".");
				sterilizedValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				sexValue = new JLabel();
				sexValue.setBounds(new Rectangle(80, 72, 77, 17));
				sexValue.setText(".");
				sexValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				breedValue = new JLabel();
				breedValue.setBounds(new Rectangle(80, 56, 197, 17));
				breedValue.setText(".");
				breedValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				speciesValue = new JLabel();
				speciesValue.setBounds(new Rectangle(80, 40, 197, 17));
				speciesValue.setText(".");
				speciesValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				animalNameValue = new JLabel();
				animalNameValue.setBounds(new Rectangle(80, 24, 197, 17));
				animalNameValue.setText(".");
				animalNameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				sterilizedLabel = new JLabel();
				sterilizedLabel.setBounds(new Rectangle(156, 72, 77, 17));
				sterilizedLabel.setText("Sterilizzato:");
				sterilizedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				headerLabel2 = new JLabel();
				headerLabel2.setBounds(new Rectangle(4, 72, 77, 17));
				headerLabel2.setText("Sesso:");
				headerLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
				breedLabel = new JLabel();
				breedLabel.setBounds(new Rectangle(4, 56, 77, 17));
				breedLabel.setText("Razza:");
				breedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				speciesLabel = new JLabel();
				speciesLabel.setBounds(new Rectangle(4, 40, 77, 17));
				speciesLabel.setText("Specie:");
				speciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				genericDetailLabel = new JLabel();
				genericDetailLabel.setBounds(new Rectangle(4, 24, 77, 17));
				genericDetailLabel.setText("Nome:");
				genericDetailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				animalPanel = new JPanel();
				animalPanel.setLayout(null);
				animalPanel.setBounds(new Rectangle(4, 4, 281, 93));
				animalPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
				animalPanel.add(animalTitleLabel, null);
				animalPanel.add(genericDetailLabel, null);
				animalPanel.add(speciesLabel, null);
				animalPanel.add(breedLabel, null);
				animalPanel.add(headerLabel2, null);
				animalPanel.add(sterilizedLabel, null);
				animalPanel.add(animalNameValue, null);
				animalPanel.add(speciesValue, null);
				animalPanel.add(breedValue, null);
				animalPanel.add(sexValue, null);
				animalPanel.add(sterilizedValue, null);
			}
			analysisPanel.add(animalPanel, null);

			/** pannello dati cliente */
			if(ownerPanel == null){
				clientSurnameValue = new JLabel();
				clientSurnameValue.setBounds(new Rectangle(80, 40, 197, 17));
				clientSurnameValue.setText(".");
				clientSurnameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				clientNameValue = new JLabel();
				clientNameValue.setBounds(new Rectangle(80, 24, 197, 17));
				clientNameValue.setText(".");
				clientNameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				surnameLabel = new JLabel();
				surnameLabel.setBounds(new Rectangle(4, 40, 77, 17));
				surnameLabel.setText("Cognome:");
				surnameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				ownerNameLabel = new JLabel();
				ownerNameLabel.setBounds(new Rectangle(4, 24, 77, 17));
				ownerNameLabel.setText("Nome:");
				ownerNameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				clientTitleLabel = new JLabel();
				clientTitleLabel.setBounds(new Rectangle(4, 4, 273, 17));
				clientTitleLabel.setHorizontalAlignment(JLabel.CENTER);
				clientTitleLabel.setText("Dati Cliente:");
				clientTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				ownerPanel = new JPanel();
				ownerPanel.setLayout(null);
				ownerPanel.setBounds(new Rectangle(512, 4, 281, 93));
				ownerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
				ownerPanel.add(clientTitleLabel, null);
				ownerPanel.add(ownerNameLabel, null);
				ownerPanel.add(surnameLabel, null);
				ownerPanel.add(clientNameValue, null);
				ownerPanel.add(clientSurnameValue, null);
			}
			analysisPanel.add(ownerPanel, null);

			/** schede della cartella */
			if(tabbedPane == null){
				tabbedPane = new JTabbedPane();
				// Tabs start at y 100, just below the 93-px header panels placed at y 4. They end
				// at 529, above the close button at y 532.
				tabbedPane.setBounds(new Rectangle(4, 100, 789, 429));
				if(strabismusScroll == null){
					strabismusScroll = new JScrollPane();
					if(visitsPanel == null){
						visitsPanel = new JPanel();
						visitsPanel.setLayout(new GridBagLayout());
					}
					strabismusScroll.setViewportView(visitsPanel);
					// Visit panels are padded to a fixed width, so only vertical scrolling is
					// allowed.
					strabismusScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				}
				tabbedPane.addTab("Visite", null, strabismusScroll, null);

				/** scheda analisi ed esami */
				if(ForVetUtil.isModuleActive("GEAN")){
					if(analysisPanel2 == null){
						// One cell at 0,0 with full weight in both directions, so the inner
						// analysis tabs fill the whole tab area.
						GridBagConstraints constraints = new GridBagConstraints();
						constraints.fill = GridBagConstraints.BOTH;
						constraints.gridy = 0;
						constraints.weightx = 1.0;
						constraints.weighty = 1.0;
						constraints.gridx = 0;
						analysisPanel2 = new JPanel();
						analysisPanel2.setLayout(new GridBagLayout());
						if(analysisTabs == null){
							analysisTabs = new JTabbedPane();

							/** analisi generiche */
							if(genericAnalysisPanel == null){
								genericDateLabel = new JLabel();
								genericDateLabel.setBounds(new Rectangle(4, 4, 141, 13));
								genericDateLabel.setText("Data Analisi:");
								genericDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
								genericAnalysisPanel = new JPanel();
								genericAnalysisPanel.setLayout(null);
								if(leftPane == null){
									leftPane = new StyledButton();
									leftPane.setBounds(new Rectangle(536, 328, 241, 41));
									leftPane.setText("Visualizza Analisi Selezionata");
									leftPane.addActionListener(new GenericAnalysisViewListener(this));
								}
								genericAnalysisPanel.add(leftPane, null);
								if(genericListScroll == null){
									genericListScroll = new JScrollPane();
									genericListScroll.setBounds(new Rectangle(4, 16, 141, 353));
									if(genericList == null){
										genericList = new SelectableList();
										// Each list has its own listener bound to this frame; the
										// frame is passed so the listeners can read the selected
										// entries.
										genericList.addMouseListener(new MenuClickListener(this));
									}
									genericListScroll.setViewportView(genericList);
								}
								genericAnalysisPanel.add(genericListScroll, null);
								genericAnalysisPanel.add(genericDateLabel, null);
								if(genericScroll == null){
									genericScroll = new JScrollPane();
									genericScroll.setBounds(new Rectangle(148, 4, 629, 321));
									if(genericText == null){
										genericText = new UpperCaseTextArea();
										genericText.setEditable(false);
									}
									genericScroll.setViewportView(genericText);
								}
								genericAnalysisPanel.add(genericScroll, null);
							}
							analysisTabs.addTab("Analisi Generiche", null, genericAnalysisPanel, null);

							/** analisi urine */
							if(urinePanel == null){
								headerLabel = new JLabel();
								headerLabel.setBounds(new Rectangle(4, 4, 141, 13));
								headerLabel.setText("Data Analisi:");
								headerLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
								urinePanel = new JPanel();
								urinePanel.setLayout(null);
								if(visualizeUrineButton == null){
									visualizeUrineButton = new StyledButton();
									visualizeUrineButton.setBounds(new Rectangle(536, 328, 241, 41));
									visualizeUrineButton.setText("Visualizza Analisi Selezionata");
									visualizeUrineButton.addActionListener(new UrineAnalysisViewListener(this));
								}
								urinePanel.add(visualizeUrineButton, null);
								if(urineListScroll == null){
									urineListScroll = new JScrollPane();
									urineListScroll.setBounds(new Rectangle(4, 16, 141, 353));
									if(urineList == null){
										urineList = new SelectableList();
										urineList.addMouseListener(new UrineListClickListener(this));
									}
									urineListScroll.setViewportView(urineList);
								}
								urinePanel.add(urineListScroll, null);
								urinePanel.add(headerLabel, null);

								/** valori dell'esame */
								if(bloodPanel == null){
									erythrocytesLabel = new JLabel();
									// Exam rows are spaced 20 px apart (y = 4 + 20 * row),
									// matching the read-only fields at x 100 and the normal-range
									// labels in mainPanel3. A new row must shift all three columns
									// together.
									erythrocytesLabel.setBounds(4, 244, 93, 20);
									erythrocytesLabel.setText("Eritrociti/HPF:");
									erythrocytesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bilirubinLabel = new JLabel();
									bilirubinLabel.setBounds(4, 224, 93, 20);
									bilirubinLabel.setText("Bilirubina:");
									bilirubinLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									// The label reads as urobilinogen, but the field it labels is
									// sideCombo, a plain read-only text field.
									statusLabel = new JLabel();
									statusLabel.setBounds(4, 204, 93, 20);
									statusLabel.setText("Uribolirugeno:");
									statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									ketonesLabel = new JLabel();
									ketonesLabel.setBounds(4, 184, 93, 20);
									ketonesLabel.setText("Chetoni:");
									ketonesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									glucoseLabel = new JLabel();
									glucoseLabel.setBounds(4, 164, 93, 20);
									glucoseLabel.setText("Glucosio:");
									glucoseLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									proteinsLabel = new JLabel();
									proteinsLabel.setBounds(4, 144, 93, 20);
									proteinsLabel.setText("Proteine:");
									proteinsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									nitritesLabel = new JLabel();
									nitritesLabel.setBounds(4, 124, 93, 20);
									nitritesLabel.setText("Nitriti:");
									nitritesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									leucocytesLabel = new JLabel();
									leucocytesLabel.setBounds(4, 104, 93, 20);
									leucocytesLabel.setText("Leucociti/HPF:");
									leucocytesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									phLabel = new JLabel();
									phLabel.setBounds(4, 84, 93, 20);
									phLabel.setText("PH:");
									phLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodDensityLabel = new JLabel();
									bloodDensityLabel.setBounds(4, 64, 93, 20);
									bloodDensityLabel.setText("Peso sp.:");
									bloodDensityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodAppearanceLabel = new JLabel();
									bloodAppearanceLabel.setBounds(4, 44, 93, 20);
									bloodAppearanceLabel.setText("Aspetto:");
									bloodAppearanceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodColorLabel = new JLabel();
									bloodColorLabel.setBounds(4, 24, 93, 20);
									bloodColorLabel.setText("Colore:");
									bloodColorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodSpeciesLabel = new JLabel();
									bloodSpeciesLabel.setBounds(4, 4, 93, 20);
									bloodSpeciesLabel.setText("Specie:");
									bloodSpeciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodPanel = new JPanel();
									bloodPanel.setLayout(null);
									bloodPanel.setBounds(new Rectangle(148, 4, 385, 265));
									bloodPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									bloodPanel.add(bloodSpeciesLabel, null);
									bloodPanel.add(bloodColorLabel, null);
									if(bloodColorField == null){
										bloodColorField = new UpperCaseTextField();
										bloodColorField.setBounds(100, 24, 281, 20);
										// Every exam field is read-only; the tab only displays
										// stored results.
										bloodColorField.setEditable(false);
										bloodColorField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodColorField, null);
									bloodPanel.add(bloodAppearanceLabel, null);
									if(bloodAppearanceField == null){
										bloodAppearanceField = new UpperCaseTextField();
										bloodAppearanceField.setBounds(100, 44, 281, 20);
										bloodAppearanceField.setEditable(false);
										bloodAppearanceField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodAppearanceField, null);
									bloodPanel.add(bloodDensityLabel, null);
									if(bloodDensityField == null){
										bloodDensityField = new UpperCaseTextField();
										bloodDensityField.setBounds(100, 64, 281, 20);
										bloodDensityField.setEditable(false);
										bloodDensityField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodDensityField, null);
									bloodPanel.add(phLabel, null);
									if(phField == null){
										phField = new UpperCaseTextField();
										phField.setBounds(100, 84, 281, 20);
										phField.setEditable(false);
										phField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(phField, null);
									bloodPanel.add(leucocytesLabel, null);
									if(leucocytesField == null){
										leucocytesField = new UpperCaseTextField();
										leucocytesField.setBounds(100, 104, 281, 20);
										leucocytesField.setEditable(false);
										leucocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(leucocytesField, null);
									bloodPanel.add(nitritesLabel, null);
									if(nitritesField == null){
										nitritesField = new UpperCaseTextField();
										nitritesField.setBounds(100, 124, 281, 20);
										nitritesField.setEditable(false);
										nitritesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(nitritesField, null);
									bloodPanel.add(proteinsLabel, null);
									if(proteinsField == null){
										proteinsField = new UpperCaseTextField();
										proteinsField.setBounds(100, 144, 281, 20);
										proteinsField.setEditable(false);
										proteinsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(proteinsField, null);
									bloodPanel.add(glucoseLabel, null);
									if(glucoseField == null){
										glucoseField = new UpperCaseTextField();
										glucoseField.setBounds(100, 164, 281, 20);
										glucoseField.setEditable(false);
										glucoseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(glucoseField, null);
									bloodPanel.add(ketonesLabel, null);
									if(ketonesField == null){
										ketonesField = new UpperCaseTextField();
										ketonesField.setBounds(100, 184, 281, 20);
										ketonesField.setEditable(false);
										ketonesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(ketonesField, null);
									bloodPanel.add(statusLabel, null);
									if(sideCombo == null){
										sideCombo = new UpperCaseTextField();
										sideCombo.setBounds(100, 204, 281, 20);
										sideCombo.setEditable(false);
										sideCombo.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(sideCombo, null);
									bloodPanel.add(bilirubinLabel, null);
									if(bilirubinField == null){
										bilirubinField = new UpperCaseTextField();
										bilirubinField.setBounds(100, 224, 281, 20);
										bilirubinField.setEditable(false);
										bilirubinField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bilirubinField, null);
									bloodPanel.add(erythrocytesLabel, null);
									if(examData == null){
										examData = new UpperCaseTextField();
										examData.setBounds(100, 244, 281, 20);
										examData.setEditable(false);
										examData.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(examData, null);
									if(bloodSpeciesField == null){
										bloodSpeciesField = new UpperCaseTextField();
										bloodSpeciesField.setBounds(100, 4, 281, 20);
										bloodSpeciesField.setEditable(false);
										bloodSpeciesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodSpeciesField, null);
								}
								urinePanel.add(bloodPanel, null);

								/** valori normali */
								if(mainPanel3 == null){
									// The reference ranges are fixed text and do not depend on the
									// animal's species. The "<>" entries show no range.
									normalErythrocytesLabel = new JLabel();
									normalErythrocytesLabel.setBounds(4, 244, 233, 20);
									normalErythrocytesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalErythrocytesLabel.setText("0 - 5");
									normalErythrocytesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalBilirubinLabel = new JLabel();
									normalBilirubinLabel.setBounds(4, 224, 233, 20);
									normalBilirubinLabel.setHorizontalAlignment(JLabel.CENTER);
									normalBilirubinLabel.setText("<>");
									normalBilirubinLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalUrobilinogenLabel = new JLabel();
									normalUrobilinogenLabel.setBounds(4, 204, 233, 20);
									normalUrobilinogenLabel.setHorizontalAlignment(JLabel.CENTER);
									normalUrobilinogenLabel.setText("<>");
									normalUrobilinogenLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalKetonesLabel = new JLabel();
									normalKetonesLabel.setBounds(4, 184, 233, 20);
									normalKetonesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalKetonesLabel.setText("Negativo");
									normalKetonesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalGlucoseLabel = new JLabel();
									normalGlucoseLabel.setBounds(4, 164, 233, 20);
									normalGlucoseLabel.setHorizontalAlignment(JLabel.CENTER);
									normalGlucoseLabel.setText("Negativo");
									normalGlucoseLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalProteinsLabel = new JLabel();
									normalProteinsLabel.setBounds(4, 144, 233, 20);
									normalProteinsLabel.setHorizontalAlignment(JLabel.CENTER);
									normalProteinsLabel.setText("<>");
									normalProteinsLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalLeucocytesLabel = new JLabel();
									normalLeucocytesLabel.setBounds(4, 104, 233, 20);
									normalLeucocytesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalLeucocytesLabel.setText("0 - 5");
									normalLeucocytesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									// The nitrites row is declared after leucocytes, but its y of
									// 124 matches nitritesField, while leucocytes sits at 104.
									normalNitritesLabel = new JLabel();
									normalNitritesLabel.setBounds(4, 124, 233, 20);
									normalNitritesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalNitritesLabel.setText("Assenti");
									normalNitritesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalPhLabel = new JLabel();
									normalPhLabel.setBounds(4, 84, 233, 20);
									normalPhLabel.setHorizontalAlignment(JLabel.CENTER);
									normalPhLabel.setText("4.5 - 8.5");
									normalPhLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalDensityLabel = new JLabel();
									normalDensityLabel.setBounds(4, 64, 233, 20);
									normalDensityLabel.setHorizontalAlignment(JLabel.CENTER);
									normalDensityLabel.setText("<>");
									normalDensityLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalAspectLabel = new JLabel();
									normalAspectLabel.setBounds(4, 44, 233, 20);
									normalAspectLabel.setHorizontalAlignment(JLabel.CENTER);
									normalAspectLabel.setText("Trasparente");
									normalAspectLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalColorLabel = new JLabel();
									normalColorLabel.setBounds(4, 24, 233, 20);
									normalColorLabel.setHorizontalAlignment(JLabel.CENTER);
									normalColorLabel.setText("Giallo");
									normalColorLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalValuesLabel = new JLabel();
									normalValuesLabel.setBounds(4, 4, 233, 20);
									normalValuesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalValuesLabel.setText("Valori Normali");
									normalValuesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									mainPanel3 = new JPanel();
									mainPanel3.setLayout(null);
									mainPanel3.setBounds(new Rectangle(536, 4, 241, 265));
									mainPanel3.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									mainPanel3.add(normalValuesLabel, null);
									mainPanel3.add(normalColorLabel, null);
									mainPanel3.add(normalAspectLabel, null);
									mainPanel3.add(normalDensityLabel, null);
									mainPanel3.add(normalPhLabel, null);
									mainPanel3.add(normalNitritesLabel, null);
									mainPanel3.add(normalLeucocytesLabel, null);
									mainPanel3.add(normalProteinsLabel, null);
									mainPanel3.add(normalGlucoseLabel, null);
									mainPanel3.add(normalKetonesLabel, null);
									mainPanel3.add(normalUrobilinogenLabel, null);
									mainPanel3.add(normalBilirubinLabel, null);
									mainPanel3.add(normalErythrocytesLabel, null);
								}
								urinePanel.add(mainPanel3, null);

								/** note */
								if(notesPanel == null){
									notesLabel = new JLabel();
									notesLabel.setBounds(new Rectangle(4, 4, 93, 21));
									notesLabel.setText("Note:");
									notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									notesPanel = new JPanel();
									notesPanel.setLayout(null);
									// Notes start at y 272, below the 265-px exam panel starting
									// at y 4, and end at 369, level with the list and button
									// bottoms.
									notesPanel.setBounds(new Rectangle(148, 272, 385, 97));
									notesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									notesPanel.add(notesLabel, null);
									if(notesScroll == null){
										notesScroll = new JScrollPane();
										notesScroll.setBounds(new Rectangle(100, 4, 281, 89));
										if(notesText == null){
											notesText = new UpperCaseTextArea();
											notesText.setEditable(false);
											notesText.setFont(new Font("Tahoma", Font.PLAIN, 10));
										}
										notesScroll.setViewportView(notesText);
									}
									notesPanel.add(notesScroll, null);
								}
								urinePanel.add(notesPanel, null);
							}
							analysisTabs.addTab("Analisi Urine", null, urinePanel, null);
							analysisTabs.addTab("Analisi Sangue", null, getBloodAnalysisPanel(), null);
							// Both branches add the same tab; it appears when the exam module is
							// present, or else when the installation is licensed.
							if(connection.hasModule(ModuleLabels.esameCode)){
								analysisTabs.addTab("Esame Neurologico", null, getNeuroExamPanel(), null);
							}else if(connection.isLicensed()){
								analysisTabs.addTab("Esame Neurologico", null, getNeuroExamPanel(), null);
							}
						}
						analysisPanel2.add(analysisTabs, constraints);
					}
					tabbedPane.addTab("Analisi / Esami", null, analysisPanel2, null);
				}

				/** scheda vaccinazioni */
				if(ForVetUtil.isModuleActive("GEVA")){
					if(vaccinationsPanel == null){
						vaccinationsLabel = new JLabel();
						vaccinationsLabel.setBounds(new Rectangle(4, 4, 169, 17));
						vaccinationsLabel.setText("Vaccinazioni effettuate:");
						vaccinationsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
						vaccinationsPanel = new JPanel();
						vaccinationsPanel.setLayout(null);
						vaccinationsPanel.add(vaccinationsLabel, null);
						if(vaccinationsScroll == null){
							vaccinationsScroll = new JScrollPane();
							vaccinationsScroll.setBounds(new Rectangle(4, 24, 777, 373));
							if(fileTable == null){
								fileModel = new VaccineTableModel();
								// The model starts with zero rows so the table can be built before
								// the vaccinations query runs below.
								Object[][] rows = new Object[0][];
								fileModel.setData(rows);
								fileTable = new JTable(fileModel);
								fileTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
								fileTable.addMouseListener(new VaccinationClickListener(this));
							}
							vaccinationsScroll.setViewportView(fileTable);
						}
						vaccinationsPanel.add(vaccinationsScroll, null);
					}
					tabbedPane.addTab("Vaccinazioni", null, vaccinationsPanel, null);
				}

				/** scheda documenti */
				if(ForVetUtil.isModuleActive("GEDO")){
					tabbedPane.addTab("Documenti", null, getDocumentsPanel(), null);
				}
			}
			analysisPanel.add(tabbedPane, null);

			if(closeButton == null){
				closeButton = new StyledButton();
				closeButton.setBounds(new Rectangle(628, 532, 161, 37));
				closeButton.setText("Chiudi Cartella");
				// The close button releases only this window, consistent with DISPOSE_ON_CLOSE,
				// and leaves the parent frame open.
				closeButton.addActionListener(new ALDisposeActionListener(this));
			}
			analysisPanel.add(closeButton, null);
			analysisPanel.add(getDetailsPanel(), null);
		}

		this.setContentPane(analysisPanel);
		this.setTitle("Cartella Clinica");

		// Same condition that adds the "Esame Neurologico" tab: the module is present, or else the
		// installation is licensed. The neuro exam list is loaded below only when this flag is
		// true, so keep the two conditions identical.
		modified = false;
		if(connection.hasModule(ModuleLabels.esameCode)){
			modified = true;
		}else if(connection.isLicensed()){
			modified = true;
		}

		if(this.animal != null){
			this.setTitle("Cartella Clinica di " + animal.toString());
			// The labels are filled and any data is loaded only when the animal has an owner. With
			// no owner, or a null animal, every value label keeps its "." placeholder and all
			// lists stay empty.
			if(this.animal.getOwner() != null){
				this.animalNameValue.setText(this.animal.getName());
				this.speciesValue.setText(this.animal.getSpecies());
				this.breedValue.setText(this.animal.getBreed());
				this.sexValue.setText(this.animal.getSex());
				// getSterilized() must not be null here, or equals throws. Only the exact value
				// "T" shows "SI"; anything else shows "NO".
				if(this.animal.getSterilized().equals("T")){
					this.sterilizedValue.setText("SI");
				}else{
					this.sterilizedValue.setText("NO");
				}
				this.clientNameValue.setText(this.animal.getOwner().getName());
				this.clientSurnameValue.setText(this.animal.getOwner().getSurname());
				// This must run after getDetailsPanel() at the end of the layout block, which
				// creates detailsPanel; before that the field is still null.
				ForVetUtil.fitImageToPanel(detailsPanel, ForVetUtil.loadImage(this.animal.getImagePath(), false));
				try{
					Vector myOb = ForVetUtil.loadAnimalVisits(connection.database, this.animal);
					// count gives each visit its own grid row, starting at 0, in database order.
					int count = 0;
					for(Iterator iter = myOb.iterator(); iter.hasNext();){
						Visit myVis = (Visit)iter.next();
						DbWindow myFrame = new DbWindow();
						myFrame.fillFields(connection, myVis, this);
						// Each DbWindow is stacked in the visits panel, which scrolls vertically
						// only.
						visitsPanel.add(myFrame, rowConstraints(count, 1));
						count ++;
					}
				}catch(SQLException sqlE){
					ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
				}

				// Each query has its own try block, so a failing query shows its error and the
				// remaining lists still load.
				if(ForVetUtil.isModuleActive("GEAN")){
					try{
						Vector analyses = ForVetUtil.loadGenericAnalyses(connection.database, this.animal);
						this.genericList.setListData(analyses);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					try{
						Vector tests = ForVetUtil.loadVisitsWithUrineTests(connection.database, this.animal);
						this.urineList.setListData(tests);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					try{
						Vector tests = ForVetUtil.loadVisitsWithBloodTests(connection.database, this.animal);
						this.bloodList.setListData(tests);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					// Runs only inside the GEAN branch, so the neuro exams load only when both the
					// analyses tab was built and the flag is set.
					if(modified){
						try{
							Vector exams = ForVetUtil.loadVisitsWithNeuroExams(connection.database, this.animal);
							this.criticalList.setListData(exams);
						}catch(SQLException sqlE){
							ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
						}
					}
				}

				// fileModel is non-null only when the GEVA tab was built. Both vaccinations and
				// documents load only in that case.
				if(this.fileModel != null){
					try{
						Vector vaccines = ForVetUtil.loadAnimalVaccinations(connection.database, this.animal);
						this.fileModel.loadVaccines(vaccines);
						// The model's data is replaced in place, so the table is refreshed before
						// its column widths are fitted to the new content.
						this.fileTable.updateUI();
						ForVetUtil.autoResizeColumns(this.fileTable);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}
					loadDocuments(false);
				}
			}
		}

		// Centres the window on the parent after its size and content are final.
		this.setLocationRelativeTo(parent);
		ForVetUtil.logEvent("Creazione Frame: frmCartellaClinica");

	} /** fine costruttore */
	
	/**
	 * Builds the grid cell for the visit at row y. All visits share column 1. The padding adds 750
	 * px to each panel's minimum width and 250 px to its height, giving every visit a fixed-size
	 * row. gridWidth is not read.
	 */
	private static GridBagConstraints rowConstraints(int y, int gridWidth){
		
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridy = y;
		cons.ipadx = 750;
		cons.ipady = 250;
		cons.gridx = 1;
		return cons;

	}
	
	/**
	 * Lazily creates the animal image panel. It sits between the animal panel (x 4 to 285) and the
	 * owner panel (x 512), and is 93 px high like both.
	 */
	private JPanel getDetailsPanel(){
		
		if (detailsPanel == null){
			 detailsPanel = new JPanel();
			 detailsPanel.setLayout(new GridBagLayout());
	         detailsPanel.setBounds(new Rectangle(288, 4, 221, 93));
	         detailsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		}
		return detailsPanel;
	}
	
} /** fine classe */
