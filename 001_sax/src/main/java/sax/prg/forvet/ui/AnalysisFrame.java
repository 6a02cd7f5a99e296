package sax.prg.forvet.ui;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.AdminAction;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.BloodTestPdf;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.NeurologicalExamPdf;
import sax.prg.forvet.report2.UrineReport;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Risultati Analisi.
 */
public final class AnalysisFrame extends JFrame {
    /**
     * Principal content panel wrapping the blood subtabs (CBC, chemistry, panels).
     */
    private JPanel bloodPanelContent = null;
    /**
     * Scroll pane hosting the wide blood-exam form content.
     */
    private JScrollPane genericScrollPane = null;

    /**
     * Text area for blood-analysis notes.
     */
    private UpperCaseTextArea genericNotesArea = null;

    /**
     * Button used to generate the urine report.
     */
    private StyledButton saveGenericButton = null;

    /**
     * Button for the blood tests info.
     */
    private StyledButton closeButton = null;

    /**
     * Finestra madre.
     */
    MainFrame mainFrame;

    /**
     * Current visit whose analysis values are being displayed.
     */
    Visit visit;

    /**
     * Blood analysis loaded for the selected visit.
     */
    private Analysis analysis;

    /**
     * Sub-tabbed panel contents for the Analysis window.
     */
    private JTabbedPane tabbedPane2 = null;
    /**
     * Intent panel.
     */
    private JPanel genericPanel = null;
    /**
     * Creatinine panel.
     */
    private JPanel urinePanel = null;
    /**
     * Button for the urine analysis info.
     */
    private StyledButton saveUrineButton = null;
    /**
     * Label.
     */
    private JLabel specieLabel = null;
    /**
     * Birds.
     */
    private SelectCombo speciesCombo = null;
    /**
     * Colore/Colour.
     */
    private JLabel colorLabel = null;
    /**
     * Label T.
     */
    private JLabel aspettoLabel = null;
    /**
     * Label Aruspici.
     */
    private JLabel pesoSpecificoLabel = null;
    /**
     * Label Pi.
     */
    private JLabel phLabel = null;
    /**
     * Label dal.
     */
    private JLabel glucosioLabel = null;
    /**
     * Label Fegato.
     */
    private JLabel chetoniLabel = null;
    /**
     * Label altri.
     */
    private JLabel bilirubinaLabel = null;
    /**
     * Label proprio.
     */
    private JLabel proteineLabel = null;
    /**
     * Label From.
     */
    private JLabel eritrocitiLabel = null;
    /**
     * Label left stimulation title.
     */
    private JLabel leucocitiLabel = null;
    /**
     * Label tempest.
     */
    private JLabel nitritiLabel = null;
    /**
     * Label strabismo.
     */
    private JLabel urobilinogenoLabel = null;
    /**
     * Label normal values.
     */
    private JLabel normalValuesLabel = null;
    /**
     * Buono panel.
     */
    private JPanel normalValuesPanel = null;
    /**
     * Questo.
     */
    private JPanel leftUrinePanel = null;
    /**
     * Label dolce.
     */
    private JLabel urobilinogenoNormalLabel = null;
    /**
     * Label L.
     */
    private JLabel nitritiNormalLabel = null;
    /**
     * Label alkaline phosphatase.
     */
    private JLabel leucocitiNormalLabel = null;
    /**
     * Label fatto.
     */
    private JLabel eritrocitiNormalLabel = null;
    /**
     * Label MCH.
     */
    private JLabel proteineNormalLabel = null;
    /**
     * Label moglie.
     */
    private JLabel bilirubinaNormalLabel = null;
    /**
     * Label IX-XII, Ipoglosso.
     */
    private JLabel chetoniNormalLabel = null;
    /**
     * Label sono.
     */
    private JLabel glucosioNormalLabel = null;
    /**
     * Label sposato.
     */
    private JLabel phNormalLabel = null;
    /**
     * Label madre.
     */
    private JLabel pesoSpecificoNormalLabel = null;
    /**
     * Label nato.
     */
    private JLabel aspettoNormalLabel = null;
    /**
     * Label Hamlet.
     */
    private JLabel coloreNormalLabel = null;
    /**
     * Field. Blood value for color.
     */
    private UpperCaseTextField colorField = null;
    /**
     * Field. Blood value for appearance.
     */
    private UpperCaseTextField appearanceField = null;
    /**
     * Field. Blood value for raccontare.
     */
    private UpperCaseTextField pesoSpecificoField = null;
    /**
     * Contenuto Terza Scheda.
     */
    private JPanel contentPanel3 = null;
    /**
     * Label giornalisti.
     */
    private JLabel notesLabel = null;
    /**
     * Scroll pane for politica.
     */
    private JScrollPane notesScroll = null;
    /**
     * Field. Blood value for politica.
     */
    private UpperCaseTextArea sedimentoArea = null;
    /**
     * Field. Blood value for culturale.
     */
    private UpperCaseTextField phField = null;
    /**
     * Field. Blood value for italiana.
     */
    private UpperCaseTextField glucosioField = null;
    /**
     * Field. Blood value for glucose.
     */
    private UpperCaseTextField chetoniField = null;
    /**
     * Field. Blood value for cosa.
     */
    private UpperCaseTextField bilirubinaField = null;
    /**
     * Field. Blood value for simple.
     */
    private UpperCaseTextField proteineField = null;
    /**
     * Field. Blood value for necessity.
     */
    private UpperCaseTextField eritrocitiField = null;
    /**
     * Field. Blood value for before.
     */
    private UpperCaseTextField leucocitiField = null;
    /**
     * Field. Blood value for nitrites.
     */
    private UpperCaseTextField nitritesField = null;
    /**
     * Field. Blood value for all.
     */
    private UpperCaseTextField urobilinogenoField = null;
    /**
     * Model object holding the individual urine-analysis parameters shown by this window.
     */
    private AdminAction urineAnalysis;
    /**
     * Risata di Romeo.
     */
    private JPanel bloodPanel = null;
    /**
     * Label Romeo.
     */
    private JLabel profiloGeriatricoLabel = null;
    /**
     * Label And.
     */
    private JLabel t4Label = null;
    /**
     * Label Juliet.
     */
    private JLabel reniLabel = null;
    /**
     * Label before.
     */
    private JLabel ureaLabel = null;
    /**
     * Label corner.
     */
    private JLabel creatinineLabel = null;
    /**
     * Label sodio.
     */
    private JLabel sodiumLabel = null;
    /**
     * Label potassio.
     */
    private JLabel potassiumLabel = null;
    /**
     * Label G.
     */
    private JLabel phosphatesLabel = null;
    /**
     * Label H.
     */
    private JLabel totalBilirubinLabel = null;
    /**
     * Label dog.
     */
    private JLabel liverLabel = null;
    /**
     * Label ALT.
     */
    private JLabel altLabel = null;
    /**
     * Label ALP.
     */
    private JLabel alkalinePhosphataseLabel = null;
    /**
     * Label ggt.
     */
    private JLabel ggtLabel = null;
    /**
     * Label N.
     */
    private JLabel totalProteinsLabel = null;
    /**
     * Panel 'O'.
     */
    private JPanel geriatricProfilePanel = null;
    /**
     * Label albumin.
     */
    private JLabel albuminLabel = null;
    /**
     * Label globulin.
     */
    private JLabel globulinLabel = null;
    /**
     * Label calcium value.
     */
    private JLabel pancreasLabel = null;
    /**
     * Label GLC.
     */
    private JLabel bloodGlucoseLabel = null;
    /**
     * Label AMIL.
     */
    private JLabel amylaseLabel = null;
    /**
     * Label cholesterol value.
     */
    private JLabel lipaseLabel = null;
    /**
     * Label CHOL.
     */
    private JLabel cholesterolLabel = null;
    /**
     * Label W.
     */
    private JLabel fructosamineLabel = null;
    /**
     * Label hemoglobin value.
     */
    private JLabel musclesLabel = null;
    /**
     * Label CPK.
     */
    private JLabel cpkLabel = null;
    /**
     * Label Z.
     */
    private JLabel ldhLabel = null;
    /**
     * Field. Blood value for prima option.
     */
    private UpperCaseTextField t4Field = null;
    /**
     * Field. Blood value for culturale.
     */
    private UpperCaseTextField ureaField = null;
    /**
     * Field. Blood value for creatinine.
     */
    private UpperCaseTextField creatinineField = null;
    /**
     * Blood exam panel.
     */
    private JPanel bloodValuesPanel = null;
    /**
     * Field. Blood value for giornalisti.
     */
    private UpperCaseTextField sodiumField = null;
    /**
     * Field. Blood value for potassium.
     */
    private UpperCaseTextField potassiumField = null;
    /**
     * Field. Blood value for altri.
     */
    private UpperCaseTextField phosphatesField = null;
    /**
     * Field. Blood value for coloro.
     */
    private UpperCaseTextField totalBilirubinField = null;
    /**
     * Field. Blood value for ALT.
     */
    private UpperCaseTextField altField = null;
    /**
     * Field. Blood value for alkaline phosphatase.
     */
    private UpperCaseTextField alkalinePhosphataseField = null;
    /**
     * Field. Blood value for from.
     */
    private UpperCaseTextField ggtField = null;
    /**
     * Field. Blood value for ugDl.
     */
    private UpperCaseTextField ugDlField = null;
    /**
     * Field. Blood value for gL.
     */
    private UpperCaseTextField gLField = null;
    /**
     * Field. Blood value for tempest.
     */
    private UpperCaseTextField secondGLField = null;
    /**
     * Field. Blood value for glucose value.
     */
    private UpperCaseTextField glucoseField = null;
    /**
     * Field. Blood value for CK value.
     */
    private UpperCaseTextField ckField = null;
    /**
     * Field. Blood value for result.
     */
    private UpperCaseTextField lipaseField = null;
    /**
     * Field. Blood value for glucose range.
     */
    private UpperCaseTextField cholesterolField = null;
    /**
     * Field. Blood value for bilirubin range.
     */
    private UpperCaseTextField fructosamineField = null;
    /**
     * Field. Blood value for degli.
     */
    private UpperCaseTextField alpField = null;
    /**
     * Field. Blood value for alanine range.
     */
    private UpperCaseTextField alanineRangeField = null;
    /**
     * Label Calcium.
     */
    private JLabel calciumLabel = null;
    /**
     * Label Corr Calcium.
     */
    private JLabel correctedCalciumLabel = null;
    /**
     * Label Magnesium.
     */
    private JLabel magnesiumLabel = null;
    /**
     * Label Trigliceridi.
     */
    private JLabel triglyceridesLabel = null;
    /**
     * Label CBC.
     */
    private JLabel completeBloodCountLabel = null;
    /**
     * Label Leuc.
     */
    private JLabel leukocytesLabel = null;
    /**
     * Label Erit.
     */
    private JLabel erythrocytesLabel = null;
    /**
     * Label HGB.
     */
    private JLabel hemoglobinLabel = null;
    /**
     * Label HCT.
     */
    private JLabel hematocritLabel = null;
    /**
     * Label MCV.
     */
    private JLabel mcvLabel = null;
    /**
     * Label MCH.
     */
    private JLabel mchLabel = null;
    /**
     * Label MCHC.
     */
    private JLabel mchcLabel = null;
    /**
     * Platelet count row label.
     */
    private JLabel plateletsLabel = null;
    /**
     * Label AL.
     */
    private JLabel bloodCountTitleLabel = null;
    /**
     * Label AM.
     */
    private JLabel basophilsLabel = null;
    /**
     * Risultati.
     */
    private JPanel resultsPanel = null;
    /**
     * Label Eos.
     */
    private JLabel eosinophilsLabel = null;
    /**
     * Label Bands.
     */
    private JLabel bandNeutrophilsLabel = null;
    /**
     * Label Segs.
     */
    private JLabel segNeutrophilsLabel = null;
    /**
     * Label Linfo.
     */
    private JLabel lymphocytesLabel = null;
    /**
     * Label Mono.
     */
    private JLabel monocytesLabel = null;
    /**
     * Label basophils absolute count.
     */
    private JLabel basophilsAbsLabel = null;
    /**
     * Label eosinophils count.
     */
    private JLabel eosinophilsAbsLabel = null;
    /**
     * Label band neutrophils count.
     */
    private JLabel bandNeutrophilsAbsLabel = null;
    /**
     * Label segmented neutrophils count.
     */
    private JLabel segNeutrophilsAbsLabel = null;
    /**
     * Label lymphocytes count.
     */
    private JLabel lymphocytesAbsLabel = null;
    /**
     * Label monocytes count.
     */
    private JLabel monocytesAbsLabel = null;
    /**
     * Label atypical cells.
     */
    private JLabel atypicalCellsLabel = null;
    /**
     * Label anisocytosis.
     */
    private JLabel anisocytosisLabel = null;
    /**
     * Label polychromasia.
     */
    private JLabel polychromasiaLabel = null;
    /**
     * Scroll pane for the analysis form content.
     */
    private JScrollPane behaviorScroll;
    /**
     * Label gait (andatura).
     */
    private JLabel gaitLabel;
    /**
     * Label posture (posizione).
     */
    private JLabel postureLabel;
    /**
     * Label behavior (comportamento).
     */
    private JLabel behaviorLabel;
    /**
     * Label sensorium (sensorio).
     */
    private JLabel sensorioLabel;
    /**
     * Holder panel for notes tab components.
     */
    private JPanel notesPanelHolder;
    /**
     * Scroll pane for anamnesi.
     */
    private JScrollPane anamnesiScroll;
    /**
     * Text area for anamnesi.
     */
    UpperCaseTextArea anamnesiArea;
    /**
     * Label anamnesi.
     */
    private JLabel anamnesiLabel;
    /**
     * Holder panel for sensory tab components.
     */
    private JPanel sensoryPanelHolder;
    /**
     * Limb (Arto) tab panel.
     */
    private JPanel limbPanel;
    /**
     * The content panels (behaviour, sens, cranial etc).
     */
    private JPanel contentPanel;
    /**
     * Pannello nervi cranici (da IX a XII).
     */
    private JPanel cranialNervesPanel;
    /**
     * Generic panel.
     */
    private JPanel generalPanel;
    /**
     * Tab panel which contains the main tabbed panes.
     */
    private JTabbedPane tabbedPane;
    /**
     * Container holding the blood sample fields (left blood panel).
     */
    private JPanel contentPanel2;
    /**
     * Scroll pane for notes.
     */
    private JScrollPane notesScrollPane = null;

    /**
     * Text area used to type in notes.
     */
    private UpperCaseTextArea notesArea = null;
    /**
     * Field. Blood value for chê.
     */
    private UpperCaseTextField calciumField = null;
    /**
     * Field. Blood value for creatinine range.
     */
    private UpperCaseTextField correctedCalciumField = null;
    /**
     * Field. Blood value for ha.
     */
    private UpperCaseTextField magnesiumField = null;
    /**
     * Field. Blood value for creatinine range.
     */
    private UpperCaseTextField triglyceridesField = null;
    /**
     * Field. Blood value for buono.
     */
    private UpperCaseTextField leukocytesField = null;
    /**
     * Field. Blood value for dal.
     */
    private UpperCaseTextField erythrocytesField = null;
    /**
     * Field. Blood value for hemoglobin range.
     */
    private UpperCaseTextField hemoglobinField = null;
    /**
     * Field. Blood value for e.
     */
    private UpperCaseTextField hematocritField = null;
    /**
     * Field. Blood value for MCV range.
     */
    private UpperCaseTextField mcvField = null;
    /**
     * Field. Blood value for fatto.
     */
    private UpperCaseTextField mchField = null;
    /**
     * Field. Blood value for MCHC range.
     */
    private UpperCaseTextField mchcField = null;
    /**
     * Field. Blood value for II.
     */
    private UpperCaseTextField plateletsField = null;
    /**
     * Notes panel.
     */
    private JPanel notesPanel = null;
    /**
     * Field. Blood value for basophil percent.
     */
    private UpperCaseTextField basophilsPctField = null;
    /**
     * Field. Blood value for eosinophils.
     */
    private UpperCaseTextField eosinophilsField = null;
    /**
     * Field. Blood value for band neutrophils.
     */
    private UpperCaseTextField bandNeutrophilsField = null;
    /**
     * Field. Blood value for segmented neutrophils.
     */
    private UpperCaseTextField segNeutrophilsField = null;
    /**
     * Field. Blood value for lymphocytes.
     */
    private UpperCaseTextField lymphocytesField = null;
    /**
     * Field. Blood value for monocytes.
     */
    private UpperCaseTextField monocytesField = null;
    /**
     * Field. Blood value for basophils count.
     */
    private UpperCaseTextField basophilsField = null;
    /**
     * Field. Blood value for eosinophils count.
     */
    private UpperCaseTextField eosinophilsAbsField = null;
    /**
     * Field. Blood value for band neutrophils count.
     */
    private UpperCaseTextField bandNeutrophilsAbsField = null;
    /**
     * Field. Blood value for segmented neutrophils count.
     */
    private UpperCaseTextField segNeutrophilsAbsField = null;
    /**
     * Field. Blood value for lymphocytes count.
     */
    private UpperCaseTextField lymphocytesAbsField = null;
    /**
     * Field. Blood value for monocytes count.
     */
    private UpperCaseTextField monocytesAbsField = null;
    /**
     * Field. Blood value for atypical cells.
     */
    private UpperCaseTextField atypicalCellsField = null;
    /**
     * Field. Blood value for anisocytosis.
     */
    private UpperCaseTextField anisocytosisField = null;
    /**
     * Field. Blood value for IIBound.
     */
    private UpperCaseTextField polychromasiaField = null;
    /**
     * Label for the GLDH blood chemistry field.
     */
    private JLabel astLabel = null;
    /**
     * Second label of the blood chemistry group.
     */
    private JLabel gldhLabel = null;
    /**
     * Field for the ALT blood chemistry value.
     */
    private UpperCaseTextField altField2 = null;
    /**
     * Field for the AST GLDH blood chemistry value.
     */
    private UpperCaseTextField astField = null;
    /**
     * Button. Save the blood tests data.
     */
    private StyledButton saveBloodButton = null;
    /**
     * Model object holding the individual blood-analysis parameters shown by this window.
     */
    private BloodTest analysisData;
    /**
     * Button. Save.
     */
    private StyledButton saveButton;
    /**
     * Button. Save notes.
     */
    private StyledButton notesSaveButton;
    /**
     * Button. Save sensory data.
     */
    private StyledButton sensorySaveButton;
    /**
     * Button. Save.
     */
    private StyledButton saveButton2;
    /**
     * Button. Save All.
     */
    private StyledButton saveButton3;
    /**
     * Avviso ATTENZIONE!!.
     */
    private JLabel noteLabel;
    /**
     * Button. Save.
     */
    private StyledButton saveButtonCranial;
    /**
     * Scroll pane for the notes field.
     */
    private JScrollPane notesScrollPane2;
    /**
     * Field. Blood value for Notes.
     */
    UpperCaseTextArea notesField;
    /**
     * Field. Blood value for third result.
     */
    UpperCaseTextArea thirdResultField;
    /**
     * Scroll pane for the third result.
     */
    private JScrollPane thirdResultScrollPane;
    /**
     * Field. Blood value for second result.
     */
    UpperCaseTextArea secondResultField;
    /**
     * Scroll pane for the second result.
     */
    private JScrollPane secondResultScrollPane;
    /**
     * Field. Blood value for first result.
     */
    UpperCaseTextArea firstResultField;
    /**
     * Scroll pane for the first result.
     */
    private JScrollPane firstResultScrollPane;
    /**
     * Scroll pane for the zResult field.
     */
    private JScrollPane superficialResultScrollPane;
    /**
     * Field. Blood value for zResult.
     */
    UpperCaseTextArea superficialResultField;
    /**
     * Zone da analgesia.
     */
    private JLabel zoneAnalgesiaLabel;
    /**
     * Ipoestesia.
     */
    private JLabel ipoestesiaLabel;
    /**
     * Dolori profondi.
     */
    private JLabel deepPainLabel;
    /**
     * Additional panel for the sensory subtab.
     */
    private JPanel sensoryDetailPanel;
    /**
     * Superficiale/profondo.
     */
    private JLabel superficialPainLabel;
    /**
     * Choice Combo Y.
     */
    SelectCombo rightPanniculusCombo;
    /**
     * Choice Combo X.
     */
    SelectCombo rightVulvoUretraleCombo;
    /**
     * Choice Combo W.
     */
    SelectCombo rightPerinealCombo;
    /**
     * Choice Combo V.
     */
    SelectCombo rightPosteriorFlexorCombo;
    /**
     * Choice Combo U.
     */
    SelectCombo rightTibialCombo;
    /**
     * Choice Combo T.
     */
    SelectCombo rightPatellarCombo;
    /**
     * Choice Combo S.
     */
    SelectCombo rightAnteriorFlexorCombo;
    /**
     * Choice Combo R.
     */
    SelectCombo rightRadialCombo;
    /**
     * Choice Combo AI.
     */
    SelectCombo leftPanniculusCombo;
    /**
     * Choice Combo raccontare.
     */
    SelectCombo leftVulvoUretraleCombo;
    /**
     * Choice Combo II.
     */
    SelectCombo leftPerinealCombo;
    /**
     * Choice Combo hamlet.
     */
    SelectCombo leftTibialCombo;
    /**
     * Choice Combo II.
     */
    SelectCombo leftPosteriorFlexorCombo;
    /**
     * Choice Combo nato.
     */
    SelectCombo leftPatellarCombo;
    /**
     * Choice Combo madre.
     */
    SelectCombo leftAnteriorFlexorCombo;
    /**
     * Choice Combo sposato.
     */
    SelectCombo leftRadialCombo;
    /**
     * Label panniculus.
     */
    private JLabel panniculusLabel;
    /**
     * Label vulvo uretrale.
     */
    private JLabel vulvoUretraleLabel;
    /**
     * Label per le rimanenti zone.
     */
    private JLabel otherRegionLabel;
    /**
     * Label perineale.
     */
    private JLabel perinealLabel;
    /**
     * Label posteriori.
     */
    private JLabel posteriorFlexorLabel;
    /**
     * Label arti posteriori.
     */
    private JLabel posteriorLimbsLabel;
    /**
     * Label patellare.
     */
    private JLabel patellarLabel;
    /**
     * Label tibiale.
     */
    private JLabel tibialLabel;
    /**
     * Label anteriori.
     */
    private JLabel anteriorFlexorLabel;
    /**
     * Label radiale.
     */
    private JLabel radialLabel;
    /**
     * Label arti anteriori.
     */
    private JLabel anteriorLimbsLabel;
    /**
     * Label Destra.
     */
    private JLabel rightLabel;
    /**
     * Label Sinistra.
     */
    private JLabel leftLabel;
    /**
     * Choice Combo H.
     */
    SelectCombo comboD23;
    /**
     * Choice Combo prima.
     */
    SelectCombo comboD26;
    /**
     * Choice Combo N.
     */
    SelectCombo comboD28;
    /**
     * Choice Combo extra.
     */
    SelectCombo comboD25;
    /**
     * Choice Combo M.
     */
    SelectCombo comboD27;
    /**
     * Choice Combo J.
     */
    SelectCombo comboD24;
    /**
     * Choice Combo O.
     */
    SelectCombo comboD29;
    /**
     * Choice Combo P.
     */
    SelectCombo comboD30;
    /**
     * Choice Combo Q.
     */
    SelectCombo comboD31;
    /**
     * Choice Combo G.
     */
    SelectCombo comboD22;
    /**
     * Choice Combo sono.
     */
    SelectCombo comboS31;
    /**
     * Choice Combo no.
     */
    SelectCombo comboS30;
    /**
     * Choice Combo moglie.
     */
    SelectCombo comboS29;
    /**
     * Choice Combo dolce.
     */
    SelectCombo comboS24;
    /**
     * Choice Combo fatto.
     */
    SelectCombo comboS27;
    /**
     * Choice Combo L.
     */
    SelectCombo comboS25;
    /**
     * Choice Combo buono.
     */
    SelectCombo comboS22;
    /**
     * Choice Combo sua.
     */
    SelectCombo comboS28;
    /**
     * Choice Combo ha.
     */
    SelectCombo comboS26;
    /**
     * Choice Combo questo.
     */
    SelectCombo comboS23;
    /**
     * Label Reaction.
     */
    private JLabel tonicNeckLabel;
    /**
     * Label Visiva.
     */
    private JLabel visualPlacingLabel;
    /**
     * Label tattile.
     */
    private JLabel tactilePlacingLabel;
    /**
     * Label posizionamento.
     */
    private JLabel placingLabel;
    /**
     * Label neck.
     */
    private JLabel neckExtensionLabel;
    /**
     * Label visione.
     */
    private JLabel wheelbarrowVisionLabel;
    /**
     * Label carriola.
     */
    private JLabel wheelbarrowLabel;
    /**
     * Label extensor posture.
     */
    private JLabel extensorThrustLabel;
    /**
     * Label straightening.
     */
    private JLabel rightingLabel;
    /**
     * Label posteriore.
     */
    private JLabel proprioceptiveRearLabel;
    /**
     * Label Proprioceptive.
     */
    private JLabel proprioceptiveLabel;
    /**
     * Label posteriore.
     */
    private JLabel hoppingRearLabel;
    /**
     * Label anteriore.
     */
    private JLabel hoppingFrontLabel;
    /**
     * Label saltellamento.
     */
    private JLabel hoppingLabel;
    /**
     * Label sinistra.
     */
    private JLabel sinistraLabel;
    /**
     * Label destra.
     */
    private JLabel destraLabel;
    /**
     * Label eye fundus.
     */
    private JLabel eyeFundusLabel;
    /**
     * Label oftalmoscopia.
     */
    private JLabel ophthalmoscopyLabel;
    /**
     * Label otoscopia.
     */
    private JLabel otoscopyLabel;
    /**
     * Label palpazione muscoli.
     */
    private JLabel musclePalpationLabel;
    /**
     * Lingua e laringe (tongue and larynx).
     */
    private JLabel tongueLabel;
    /**
     * Label neck muscles.
     */
    private JLabel neckMusclesLabel;
    /**
     * Label sensibilità vagale.
     */
    private JLabel vagalSensationLabel;
    /**
     * Label deglutizione.
     */
    private JLabel swallowingLabel;
    /**
     * Label riflesso palpebrale.
     */
    private JLabel palpebralReflexLabel;
    /**
     * Label riflesso corneale.
     */
    private JLabel cornealReflexLabel;
    /**
     * Label facial nerve.
     */
    private JLabel facialNerveLabel;
    /**
     * Label Trigemino motore.
     */
    private JLabel trigeminalMasticationLabel;
    /**
     * Label Trigemino sensibilità.
     */
    private JLabel trigeminalSensationLabel;
    /**
     * Nistagmo.
     */
    private JLabel nystagmusLabel;
    /**
     * Strabismo.
     */
    private JLabel strabismusLabel;
    /**
     * Label di stimolazione destra.
     */
    private JLabel rightStimulationLabel;
    /**
     * Label di stimolazione sinistra.
     */
    private JLabel leftStimulationLabel;
    /**
     * Label pupilla.
     */
    private JLabel pupilLabel;
    /**
     * Label cotton wool.
     */
    private JLabel cottonWoolLabel;
    /**
     * Label risposta.
     */
    private JLabel threatReactionLabel;
    /**
     * Label second vision.
     */
    private JLabel secondVisionLabel;
    /**
     * Selector Combo.
     */
    SelectCombo selectorComboModel;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo1;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo2;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo3;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo6;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo7;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo8;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo9;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo8;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo9;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo10;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo11;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo12;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo13;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo14;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo15;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo16;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo17;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo20;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo19;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo21;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo21;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo20;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo19;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo18;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo7;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo17;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo16;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo15;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo14;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo13;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo12;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo11;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo10;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo6;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo5;
    /**
     * Choice Combo.
     */
    SelectCombo rightCombo4;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo5;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo4;
    /**
     * Choice Combo.
     */
    SelectCombo leftCombo3;
    /**
     * Right choice combo.
     */
    SelectCombo leftCombo2;
    /**
     * Label right.
     */
    private JLabel rightLabel2;
    /**
     * Label left.
     */
    private JLabel leftLabel2;
    /**
     * Left choice combo.
     */
    SelectCombo rightChoice;
    /**
     * Text area for comportamento valutazione.
     */
    UpperCaseTextArea comportamentoArea;
    /**
     * Text area for andatura valutazione.
     */
    UpperCaseTextArea andaturaArea;
    /**
     * Text area for posizione valutazione.
     */
    UpperCaseTextArea posturaArea;
    /**
     * Text area.
     */
    UpperCaseTextArea behaviorArea;
    /**
     * Scroller for comportamento text area.
     */
    private JScrollPane comportamentoScroll;
    /**
     * Scroller for andatura text area.
     */
    private JScrollPane andaturaScroll;
    /**
     * Scroller for posizione text area.
     */
    private JScrollPane posturaScroll;
    /**
     * The root panel.
     */
    private JPanel rootPanel;

    /**
     * Confirmation flag.
     */
    boolean confirmed;

    /**
     * Model object holding the individual neurological-exam parameters shown by this window.
     */
    NeurologicalExam formData;


	/**
	 * Opens the analysis window for one visit. The four result models are loaded here, before any
	 * widget exists, because the lazy getters read from them while the window is built.
	 */
	public AnalysisFrame(MainFrame owner, Visit visit, boolean confirm) {
		// The title is built from the visit first and passed to initialize, where it replaces the
		// generic "Analisi / Esami" title.
		String title = "Visita del " + ForVetUtil.toItalianDate(visit.getVisitDate()) + " - " + visit.getAnimal() + " - " + "cliente: " + visit.getAnimal().getPerson();
		this.mainFrame = owner;
		this.visit = visit;
		this.confirmed = confirm;
		// If any load throws, the error is shown and construction goes on. That model and every
		// model after it in this block stay null.
		try {
			analysis = new Analysis(owner.database, visit);
			urineAnalysis = new AdminAction(owner.database, visit);
			analysisData = new BloodTest(owner.database, visit);
			formData = new NeurologicalExam(owner.database, visit);
		} catch (SQLException e) {
			ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
		}
		// Must run after the models are loaded. The getters copy their stored values into the
		// fields only on first creation.
		initialize(title);
	}

	/**
	 * Builds the whole window, then adjusts it for read-only mode and the animal's species.
	 */
	private void initialize(String title) {
		setBackground(ForVetUtil.panelBackground);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png")));
		setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Building the content pane creates every tab and save button through the lazy getters.
		// The read-only block below depends on those buttons already existing.
		this.setContentPane(getBloodPanelContent());
		this.setTitle("Analisi / Esami");
		// The size is set before setLocationRelativeTo, so the window is centred using its final
		// size. Content uses absolute bounds inside this 595 x 576 frame.
		this.setSize(595, 576);
		ForVetUtil
				.writeAuditLog("Creazione Frame: frmGestisciAnalisi");
		// This second setTitle overrides the one above, so the visit title is the one shown.
		setTitle(title);
		setLocationRelativeTo(mainFrame);
		setAlwaysOnTop(true);

		// read-only mode: the save buttons only show the report
		if (!confirmed) {
			// Only the label changes here. Each button keeps the listener it was given at
			// creation.
			saveGenericButton.setText("Visualizza");
			saveBloodButton.setText("Visualizza");
			saveUrineButton.setText("Visualizza");
			if (mainFrame.isModuleEnabled(ModuleLabels.esameCode)) {
				saveButton.setText("Visualizza");
				saveButtonCranial.setText("Visualizza");
				saveButton3.setText("Visualizza");
				saveButton2.setText("Visualizza");
				sensorySaveButton.setText("Visualizza");
				notesSaveButton.setText("Visualizza");
			}
			else if (mainFrame.isDemo()) {
				saveButton.setText("Visualizza");
				saveButtonCranial.setText("Visualizza");
				saveButton3.setText("Visualizza");
				saveButton2.setText("Visualizza");
				sensorySaveButton.setText("Visualizza");
				notesSaveButton.setText("Visualizza");
			}
		}
		// The animal's species overrides the species restored from the saved urine analysis at
		// creation. A species other than CANE or GATTO keeps the stored value. The return only
		// skips the GATTO check, which cannot match once CANE has.
		if (visit.getAnimal().getSpecies().equals("CANE")) {
			// The combo already has its listener attached, so a change of selection here also
			// reaches CancelDialogListener.
			speciesCombo.setSelectedItem("CANE");
			return;
		}
		if (visit.getAnimal().getSpecies().equals("GATTO")) {
			speciesCombo.setSelectedItem("GATTO");
		}
	}

	/*
	 * This method initializes bloodPanelContent
	 */
	private JPanel getBloodPanelContent() {
		// Absolute layout: the tab pane sits at y 4 with height 510, ending at 514, where the
		// close button starts. The button is 32 high, so everything ends at 546, inside the
		// 576-high frame.
		if (bloodPanelContent == null) {
			bloodPanelContent = new JPanel();
			bloodPanelContent.setLayout(null);
			bloodPanelContent.add(getCloseButton(), null);
			bloodPanelContent.add(getTabbedPane2(), null);
		}
		return bloodPanelContent;
	}

	/*
	 * This method initializes closeButton
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setBounds(7, 514, 135, 32);
			closeButton.setText("Chiudi");
			// The listener receives this frame so it can dispose of it.
			closeButton.addActionListener(new CloseDialogListener2(this));
		}
		return closeButton;
	}

	/*
	 * This method initializes tabbedPane2
	 */
	private JTabbedPane getTabbedPane2() {
		// The first three tabs are always present. The neurological tab needs either the exam
		// module or a licence.
		if (tabbedPane2 == null) {
			tabbedPane2 = new JTabbedPane();
			tabbedPane2.setBounds(4, 4, 587, 510);
			tabbedPane2.addTab("Generica", null, getGenericPanel(), null);
			tabbedPane2.addTab("Urine", null, getUrinePanel(), null);
			tabbedPane2.addTab("Sangue", null, getBloodPanel(), null);
			if (mainFrame.isModuleEnabled(ModuleLabels.esameCode)) {
				tabbedPane2.addTab("Neurologico", null, getFramePanel(), null);
			}
			else {
				if (mainFrame.isDemo()) {
					tabbedPane2.addTab("Neurologico", null, getFramePanel(), null);
				}
			}
		}
		return tabbedPane2;
	}

	/*
	 * This method initializes genericPanel
	 */
	private JPanel getGenericPanel() {
		// Text area above, full-width save button below at y 451. The same button position is used
		// on the urine tab.
		if (genericPanel == null) {
			genericPanel = new JPanel();
			genericPanel.setLayout(null);
			genericPanel.add(getGenericScrollPane(), null);
			genericPanel.add(getSaveGenericButton(), null);
		}
		return genericPanel;
	}

	/*
	 * This method initializes genericScrollPane
	 */
	private JScrollPane getGenericScrollPane() {
		if (genericScrollPane == null) {
			genericScrollPane = new JScrollPane();
			genericScrollPane.setBounds(4, 4, 573, 445);
			// The notes are trimmed before display. If the Analysis load failed, the area starts
			// empty instead of reading from a null model.
			if (genericNotesArea == null) {
				genericNotesArea = new UpperCaseTextArea();
				if (analysis != null) {
					genericNotesArea.setText(analysis.getNote().trim());
				}
			}
			genericScrollPane.setViewportView(genericNotesArea);
		}
		return genericScrollPane;
	}

	/*
	 * This method initializes urinePanel
	 */
	private JPanel getUrinePanel() {
		// All row labels are created here, before the sub-panels are built, because
		// getLeftUrinePanel and getNormalValuesPanel add these already-made label fields. Building
		// a sub-panel first would add null components.
		if (urinePanel == null) {
			normalValuesLabel = new JLabel();
			normalValuesLabel.setText("Valori Normali");
			normalValuesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			// The "Valori Normali" header is created here but is placed in normalValuesPanel.
			normalValuesLabel.setBounds(4, 4, 177, 24);
			normalValuesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			urobilinogenoLabel = new JLabel();
			// Each row uses the same y in three places: this label, the input field in
			// leftUrinePanel (one pixel lower), and the normal-value label. For example, colour is
			// at 28/29/28. Moving a row means changing all three.
			urobilinogenoLabel.setText("Uribolirugeno:");
			urobilinogenoLabel.setBounds(4, 244, 93, 24);
			urobilinogenoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nitritiLabel = new JLabel();
			nitritiLabel.setText("Nitriti:");
			nitritiLabel.setBounds(4, 148, 93, 24);
			nitritiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			leucocitiLabel = new JLabel();
			leucocitiLabel.setText("Leucociti/HPF:");
			leucocitiLabel.setBounds(4, 124, 93, 24);
			leucocitiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			eritrocitiLabel = new JLabel();
			eritrocitiLabel.setText("Eritrociti/HPF:");
			eritrocitiLabel.setBounds(4, 292, 93, 24);
			eritrocitiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			proteineLabel = new JLabel();
			proteineLabel.setText("Proteine:");
			proteineLabel.setBounds(4, 172, 93, 24);
			proteineLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			bilirubinaLabel = new JLabel();
			bilirubinaLabel.setText("Bilirubina:");
			bilirubinaLabel.setBounds(4, 268, 93, 24);
			bilirubinaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			chetoniLabel = new JLabel();
			chetoniLabel.setText("Chetoni:");
			chetoniLabel.setBounds(4, 220, 93, 24);
			chetoniLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			glucosioLabel = new JLabel();
			glucosioLabel.setText("Glucosio:");
			glucosioLabel.setBounds(4, 196, 93, 24);
			glucosioLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			phLabel = new JLabel();
			phLabel.setText("PH:");
			phLabel.setBounds(4, 100, 93, 24);
			phLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			pesoSpecificoLabel = new JLabel();
			pesoSpecificoLabel.setText("Peso sp.:");
			pesoSpecificoLabel.setBounds(4, 76, 93, 24);
			pesoSpecificoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			aspettoLabel = new JLabel();
			aspettoLabel.setText("Aspetto:");
			aspettoLabel.setBounds(4, 52, 93, 24);
			aspettoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			colorLabel = new JLabel();
			colorLabel.setText("Colore:");
			colorLabel.setBounds(4, 28, 93, 24);
			colorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			specieLabel = new JLabel();
			specieLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			specieLabel.setBounds(4, 4, 93, 24);
			specieLabel.setText("Specie:");
			// Panels are added after all labels exist: the left inputs (0-377 wide), the
			// normal-value column starting at x 383, and the notes box below starting at y 320.
			urinePanel = new JPanel();
			urinePanel.setLayout(null);
			urinePanel.add(getSaveUrineButton(), null);
			urinePanel.add(getNormalValuesPanel(), null);
			urinePanel.add(getLeftUrinePanel(), null);
			urinePanel.add(getContentPanel3(), null);
		}
		return urinePanel;
	}

	/*
	 * This method initializes normalValuesPanel
	 */
	private JPanel getNormalValuesPanel() {
		// This right-hand column shows the fixed reference text for each urine row. It holds no
		// data and is never updated.
		if (normalValuesPanel == null) {
			coloreNormalLabel = new JLabel();
			coloreNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			coloreNormalLabel.setText("Giallo");
			coloreNormalLabel.setBounds(4, 28, 189, 24);
			coloreNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			aspettoNormalLabel = new JLabel();
			aspettoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			aspettoNormalLabel.setText("Trasparente");
			aspettoNormalLabel.setBounds(4, 52, 189, 24);
			aspettoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			pesoSpecificoNormalLabel = new JLabel();
			pesoSpecificoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			// The "<>" text is shown literally for rows that have no fixed range in this column.
			pesoSpecificoNormalLabel.setText("<>");
			pesoSpecificoNormalLabel.setBounds(4, 76, 189, 24);
			pesoSpecificoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			phNormalLabel = new JLabel();
			phNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			phNormalLabel.setText("4.5 - 8.5");
			phNormalLabel.setBounds(4, 100, 189, 24);
			phNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			glucosioNormalLabel = new JLabel();
			glucosioNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			glucosioNormalLabel.setText("Negativo");
			glucosioNormalLabel.setBounds(4, 196, 189, 24);
			glucosioNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			chetoniNormalLabel = new JLabel();
			chetoniNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			chetoniNormalLabel.setText("Negativo");
			chetoniNormalLabel.setBounds(4, 220, 189, 24);
			chetoniNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bilirubinaNormalLabel = new JLabel();
			bilirubinaNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			bilirubinaNormalLabel.setText("<>");
			bilirubinaNormalLabel.setBounds(4, 268, 189, 24);
			bilirubinaNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			proteineNormalLabel = new JLabel();
			proteineNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			proteineNormalLabel.setText("<>");
			proteineNormalLabel.setBounds(4, 172, 189, 24);
			proteineNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			eritrocitiNormalLabel = new JLabel();
			eritrocitiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			eritrocitiNormalLabel.setText("0 - 5");
			eritrocitiNormalLabel.setBounds(4, 292, 189, 24);
			eritrocitiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			leucocitiNormalLabel = new JLabel();
			leucocitiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			leucocitiNormalLabel.setText("0 - 5");
			leucocitiNormalLabel.setBounds(4, 124, 189, 24);
			leucocitiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			nitritiNormalLabel = new JLabel();
			nitritiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			nitritiNormalLabel.setText("Assenti");
			nitritiNormalLabel.setBounds(4, 148, 189, 24);
			nitritiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			urobilinogenoNormalLabel = new JLabel();
			urobilinogenoNormalLabel.setText("<>");
			urobilinogenoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			urobilinogenoNormalLabel.setBounds(4, 244, 189, 24);
			urobilinogenoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			normalValuesPanel = new JPanel();
			normalValuesPanel.setLayout(null);
			// Its height of 317 matches leftUrinePanel, so both columns end at y 321, just above
			// the notes box at y 320.
			normalValuesPanel.setBounds(383, 4, 193, 317);
			normalValuesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			normalValuesPanel.add(normalValuesLabel, null);
			normalValuesPanel.add(coloreNormalLabel, null);
			normalValuesPanel.add(aspettoNormalLabel, null);
			normalValuesPanel.add(pesoSpecificoNormalLabel, null);
			normalValuesPanel.add(phNormalLabel, null);
			normalValuesPanel.add(nitritiNormalLabel, null);
			normalValuesPanel.add(leucocitiNormalLabel, null);
			normalValuesPanel.add(proteineNormalLabel, null);
			normalValuesPanel.add(glucosioNormalLabel, null);
			normalValuesPanel.add(chetoniNormalLabel, null);
			normalValuesPanel.add(urobilinogenoNormalLabel, null);
			normalValuesPanel.add(bilirubinaNormalLabel, null);
			normalValuesPanel.add(eritrocitiNormalLabel, null);
		}
		return normalValuesPanel;
	}

	/*
	 * This method initializes leftUrinePanel
	 */
	private JPanel getLeftUrinePanel() {
		// Input column for the urine values. Each field is filled once from urineAnalysis when it
		// is created. A failed load leaves urineAnalysis null, and the first getter call on it
		// would then throw.
		if (leftUrinePanel == null) {
			leftUrinePanel = new JPanel();
			leftUrinePanel.setLayout(null);
			leftUrinePanel.setBounds(3, 4, 377, 317);
			leftUrinePanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			leftUrinePanel.add(specieLabel, null);
			if (speciesCombo == null) {
				speciesCombo = new SelectCombo();
				speciesCombo.addItem("CANE");
				speciesCombo.addItem("GATTO");
				// The listener is attached before the stored species is selected. Restoring the
				// saved value therefore triggers the listener on creation as well.
				speciesCombo.addActionListener(new CancelDialogListener(this));
				// If the stored species is not one of the two items, the combo keeps its first
				// item.
				speciesCombo.setSelectedItem(urineAnalysis.getTipoAnalisi());
				speciesCombo.setBounds(100, 5, 273, 24);
			}
			leftUrinePanel.add(speciesCombo, null);
			leftUrinePanel.add(colorLabel, null);
			if (colorField == null) {
				colorField = new UpperCaseTextField();
				colorField.setText(urineAnalysis.getColore());
				colorField.setBounds(100, 29, 273, 24);
			}
			leftUrinePanel.add(colorField, null);
			leftUrinePanel.add(aspettoLabel, null);
			if (appearanceField == null) {
				appearanceField = new UpperCaseTextField();
				appearanceField.setText(urineAnalysis.getAspetto());
				appearanceField.setBounds(100, 53, 273, 24);
			}
			leftUrinePanel.add(appearanceField, null);
			leftUrinePanel.add(pesoSpecificoLabel, null);
			if (pesoSpecificoField == null) {
				pesoSpecificoField = new UpperCaseTextField();
				pesoSpecificoField.setText(urineAnalysis.getPesoSpecifico());
				pesoSpecificoField.setBounds(100, 77, 273, 24);
			}
			leftUrinePanel.add(pesoSpecificoField, null);
			leftUrinePanel.add(phLabel, null);
			if (phField == null) {
				phField = new UpperCaseTextField();
				phField.setText(urineAnalysis.getPh());
				phField.setBounds(100, 101, 273, 24);
			}
			leftUrinePanel.add(phField, null);
			leftUrinePanel.add(leucocitiLabel, null);
			if (leucocitiField == null) {
				leucocitiField = new UpperCaseTextField();
				leucocitiField.setText(urineAnalysis.getLeucociti());
				// From this row down the fields are 23 high instead of 24, still starting one
				// pixel below their label.
				leucocitiField.setBounds(100, 125, 273, 23);
			}
			leftUrinePanel.add(leucocitiField, null);
			leftUrinePanel.add(nitritiLabel, null);
			if (nitritesField == null) {
				nitritesField = new UpperCaseTextField();
				nitritesField.setText(urineAnalysis.getNitriti());
				nitritesField.setBounds(100, 149, 273, 23);
			}
			leftUrinePanel.add(nitritesField, null);
			leftUrinePanel.add(proteineLabel, null);
			if (proteineField == null) {
				proteineField = new UpperCaseTextField();
				proteineField.setText(urineAnalysis.getProteine());
				proteineField.setBounds(100, 173, 273, 23);
			}
			leftUrinePanel.add(proteineField, null);
			leftUrinePanel.add(glucosioLabel, null);
			if (glucosioField == null) {
				glucosioField = new UpperCaseTextField();
				glucosioField.setText(urineAnalysis.getGlucosio());
				glucosioField.setBounds(100, 197, 273, 23);
			}
			leftUrinePanel.add(glucosioField, null);
			leftUrinePanel.add(chetoniLabel, null);
			if (chetoniField == null) {
				chetoniField = new UpperCaseTextField();
				chetoniField.setText(urineAnalysis.getChetoni());
				chetoniField.setBounds(100, 221, 273, 23);
			}
			leftUrinePanel.add(chetoniField, null);
			leftUrinePanel.add(urobilinogenoLabel, null);
			if (urobilinogenoField == null) {
				urobilinogenoField = new UpperCaseTextField();
				urobilinogenoField.setText(urineAnalysis.getUrobilirogeno());
				urobilinogenoField.setBounds(100, 245, 273, 23);
			}
			leftUrinePanel.add(urobilinogenoField, null);
			leftUrinePanel.add(bilirubinaLabel, null);
			if (bilirubinaField == null) {
				bilirubinaField = new UpperCaseTextField();
				bilirubinaField.setText(urineAnalysis.getBilirubina());
				bilirubinaField.setBounds(100, 269, 273, 23);
			}
			leftUrinePanel.add(bilirubinaField, null);
			leftUrinePanel.add(eritrocitiLabel, null);
			if (eritrocitiField == null) {
				eritrocitiField = new UpperCaseTextField();
				eritrocitiField.setText(urineAnalysis.getEritrociti());
				eritrocitiField.setBounds(100, 293, 273, 23);
			}
			leftUrinePanel.add(eritrocitiField, null);
		}
		return leftUrinePanel;
	}

	/*
	 * This method initializes contentPanel3
	 */
	private JPanel getContentPanel3() {
		// The notes box spans the full width under both urine columns. It ends at y 448, just
		// above the save button at y 451.
		if (contentPanel3 == null) {
			notesLabel = new JLabel();
			notesLabel.setBounds(new Rectangle(4, 4, 93, 21));
			notesLabel.setText("Note:");
			notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			contentPanel3 = new JPanel();
			contentPanel3.setLayout(null);
			contentPanel3.setBounds(3, 320, 573, 128);
			contentPanel3.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			contentPanel3.add(notesLabel, null);
			contentPanel3.add(getNotesScroll(), null);
		}
		return contentPanel3;
	}

	/*
	 * This method initializes notesScroll
	 */
	private JScrollPane getNotesScroll() {
		if (notesScroll == null) {
			notesScroll = new JScrollPane();
			notesScroll.setBounds(100, 4, 467, 121);
			if (sedimentoArea == null) {
				sedimentoArea = new UpperCaseTextArea();
				// These notes come from the urine model. They are separate from the generic tab's
				// notes, which come from Analysis.
				sedimentoArea.setText(urineAnalysis.getNota());
			}
			notesScroll.setViewportView(sedimentoArea);
		}
		return notesScroll;
	}

	/*
	 * This method initializes bloodPanel
	 */
	private JPanel getBloodPanel() {
		// Row labels are created here, before getGeriatricProfilePanel adds them. The labels set
		// up in getGeriatricProfilePanel itself are built there first for the same reason.
		if (bloodPanel == null) {
			totalProteinsLabel = new JLabel();
			totalProteinsLabel.setText("Proteine Totali");
			// Labels on this tab are 20 high and spaced 20 apart. Bold labels (Reni, Fegato, ...)
			// are section headers with no field beside them.
			totalProteinsLabel.setBounds(4, 304, 117, 20);
			totalProteinsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			ggtLabel = new JLabel();
			ggtLabel.setText("GGT");
			ggtLabel.setBounds(4, 244, 117, 20);
			ggtLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			alkalinePhosphataseLabel = new JLabel();
			alkalinePhosphataseLabel.setText("Fosfatasi Alcalina");
			alkalinePhosphataseLabel.setBounds(4, 224, 117, 20);
			alkalinePhosphataseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			altLabel = new JLabel();
			altLabel.setText("ALT (GPT)");
			altLabel.setBounds(4, 204, 117, 20);
			altLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			liverLabel = new JLabel();
			liverLabel.setText("Fegato:");
			// This header is 17 high, unlike the other 20-high labels.
			liverLabel.setBounds(new Rectangle(4, 164, 181, 17));
			liverLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			totalBilirubinLabel = new JLabel();
			totalBilirubinLabel.setText("Bilirubina Totale");
			totalBilirubinLabel.setBounds(4, 184, 117, 20);
			totalBilirubinLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			phosphatesLabel = new JLabel();
			phosphatesLabel.setText("Fosfati");
			phosphatesLabel.setBounds(4, 144, 117, 20);
			phosphatesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			potassiumLabel = new JLabel();
			potassiumLabel.setText("Potassio");
			potassiumLabel.setBounds(4, 124, 117, 20);
			potassiumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			sodiumLabel = new JLabel();
			sodiumLabel.setText("Sodio");
			sodiumLabel.setBounds(4, 104, 117, 20);
			sodiumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			creatinineLabel = new JLabel();
			creatinineLabel.setText("Creatinina");
			creatinineLabel.setBounds(4, 84, 117, 20);
			creatinineLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			ureaLabel = new JLabel();
			ureaLabel.setText("Urea - N");
			ureaLabel.setBounds(4, 64, 117, 20);
			ureaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			reniLabel = new JLabel();
			reniLabel.setText("Reni:");
			reniLabel.setBounds(4, 44, 181, 20);
			reniLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			t4Label = new JLabel();
			t4Label.setText("T4 (T4 Totale)");
			t4Label.setBounds(4, 24, 117, 20);
			t4Label.setFont(new Font("Tahoma", Font.PLAIN, 12));
			profiloGeriatricoLabel = new JLabel();
			profiloGeriatricoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			profiloGeriatricoLabel.setBounds(4, 4, 181, 20);
			profiloGeriatricoLabel.setText("Profilo Geriatrico:");
			bloodPanel = new JPanel();
			bloodPanel.setLayout(null);
			bloodPanel.add(getGeriatricProfilePanel(), null);
			// The blood-count and results panels are built by getters defined elsewhere in this
			// class. They share the tab with the geriatric column at x 4-193.
			bloodPanel.add(getBloodCountPanel(), null);
			bloodPanel.add(getResultsPanel(), null);
			bloodPanel.add(getSaveBloodButton());
		}
		return bloodPanel;
	}

	/*
	 * This method initializes geriatricProfilePanel
	 */
	private JPanel getGeriatricProfilePanel() {
		// Left column of the blood tab. Fields sit at x 120, on the same y as their label. Each
		// field is filled once from the BloodTest model when it is created.
		if (geriatricProfilePanel == null) {
			gldhLabel = new JLabel();
			gldhLabel.setBounds(4, 284, 117, 20);
			gldhLabel.setText("GLDH");
			gldhLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			astLabel = new JLabel();
			astLabel.setBounds(4, 264, 117, 20);
			astLabel.setText("AST (GOT)");
			astLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// These pancreas and muscle labels are built here but added by another panel, not this
			// one.
			ldhLabel = new JLabel();
			ldhLabel.setText("LDH");
			ldhLabel.setBounds(4, 164, 117, 20);
			ldhLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			cpkLabel = new JLabel();
			cpkLabel.setText("Creatinchinasi (CPK)");
			cpkLabel.setBounds(4, 144, 117, 20);
			cpkLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			musclesLabel = new JLabel();
			musclesLabel.setText("Muscoli:");
			musclesLabel.setBounds(4, 124, 181, 20);
			musclesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			fructosamineLabel = new JLabel();
			fructosamineLabel.setText("Fruttosamine");
			fructosamineLabel.setBounds(4, 104, 117, 20);
			fructosamineLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			cholesterolLabel = new JLabel();
			cholesterolLabel.setText("Colesterolo");
			cholesterolLabel.setBounds(4, 84, 117, 20);
			cholesterolLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lipaseLabel = new JLabel();
			lipaseLabel.setText("Lipasi");
			lipaseLabel.setBounds(4, 64, 117, 20);
			lipaseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			amylaseLabel = new JLabel();
			amylaseLabel.setText("a-Amilasi");
			amylaseLabel.setBounds(4, 44, 117, 20);
			amylaseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			bloodGlucoseLabel = new JLabel();
			bloodGlucoseLabel.setText("Glucosio");
			bloodGlucoseLabel.setBounds(4, 24, 117, 20);
			bloodGlucoseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			pancreasLabel = new JLabel();
			pancreasLabel.setText("Pancreas:");
			pancreasLabel.setBounds(4, 4, 181, 20);
			pancreasLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			globulinLabel = new JLabel();
			globulinLabel.setBounds(4, 344, 117, 20);
			globulinLabel.setText("Globuline");
			globulinLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			albuminLabel = new JLabel();
			albuminLabel.setBounds(4, 324, 117, 20);
			albuminLabel.setText("Albumina");
			albuminLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			geriatricProfilePanel = new JPanel();
			geriatricProfilePanel.setLayout(null);
			// Its height of 445 matches the 445 used for the generic text area.
			geriatricProfilePanel.setBounds(4, 4, 189, 445);
			geriatricProfilePanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			geriatricProfilePanel.add(profiloGeriatricoLabel, null);
			geriatricProfilePanel.add(t4Label, null);
			geriatricProfilePanel.add(reniLabel, null);
			geriatricProfilePanel.add(ureaLabel, null);
			geriatricProfilePanel.add(creatinineLabel, null);
			geriatricProfilePanel.add(sodiumLabel, null);
			geriatricProfilePanel.add(potassiumLabel, null);
			geriatricProfilePanel.add(phosphatesLabel, null);
			geriatricProfilePanel.add(liverLabel, null);
			geriatricProfilePanel.add(totalBilirubinLabel, null);
			geriatricProfilePanel.add(altLabel, null);
			geriatricProfilePanel.add(alkalinePhosphataseLabel, null);
			geriatricProfilePanel.add(ggtLabel, null);
			geriatricProfilePanel.add(totalProteinsLabel, null);
			geriatricProfilePanel.add(albuminLabel, null);
			geriatricProfilePanel.add(globulinLabel, null);
			if (t4Field == null) {
				t4Field = new UpperCaseTextField();
				t4Field.setBounds(120, 24, 65, 20);
				// The tooltip shows the dog and cat reference ranges. It is display only; the
				// entered value is not checked against it.
				t4Field.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 1.5 - 4.5 ug/dl<br><u>Gatto:</u> 0.8 - 3.9 ug/dl</html> ");
				// Values use a 10-point font so they fit the 65-pixel-wide fields.
				t4Field.setFont(new Font("Tahoma", Font.PLAIN, 10));
				t4Field.setText(analysisData.getT4Total());
			}
			geriatricProfilePanel.add(t4Field, null);
			if (ureaField == null) {
				ureaField = new UpperCaseTextField();
				ureaField.setBounds(120, 64, 65, 20);
				ureaField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 10 - 25 mg/dl<br><u>Gatto:</u> 10 - 33 mg/dl</html> ");
				ureaField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				ureaField.setText(analysisData.getUreaN());
			}
			geriatricProfilePanel.add(ureaField, null);
			if (creatinineField == null) {
				creatinineField = new UpperCaseTextField();
				creatinineField.setBounds(120, 84, 65, 20);
				creatinineField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 1.4 mg/dl<br><u>Gatto:</u> inferiore a 2.0 mg/dl</html> ");
				creatinineField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				creatinineField.setText(analysisData.getCreatinine());
			}
			geriatricProfilePanel.add(creatinineField, null);
			if (sodiumField == null) {
				sodiumField = new UpperCaseTextField();
				sodiumField.setBounds(120, 104, 65, 20);
				sodiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 140 - 155 mmol/l<br><u>Gatto:</u> 146 - 165 mmol/l</html> ");
				sodiumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				sodiumField.setText(analysisData.getSodium());
			}
			geriatricProfilePanel.add(sodiumField, null);
			if (potassiumField == null) {
				potassiumField = new UpperCaseTextField();
				potassiumField.setBounds(120, 124, 65, 20);
				potassiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 3.6 - 5.8 mmol/l<br><u>Gatto:</u> 3.0 - 5.0 mmol/l</html> ");
				potassiumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				potassiumField.setText(analysisData.getPotassium());
			}
			geriatricProfilePanel.add(potassiumField, null);
			if (phosphatesField == null) {
				phosphatesField = new UpperCaseTextField();
				phosphatesField.setBounds(120, 144, 65, 20);
				phosphatesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0.7 - 1.6 mmol/l<br><u>Gatto:</u> 0.8 - 1.9 mmol/l</html> ");
				phosphatesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				phosphatesField.setText(analysisData.getPhosphate());
			}
			geriatricProfilePanel.add(phosphatesField, null);
			if (totalBilirubinField == null) {
				totalBilirubinField = new UpperCaseTextField();
				totalBilirubinField.setBounds(120, 184, 65, 20);
				totalBilirubinField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 0.3 mg/dl<br><u>Gatto:</u> inferiore a 0.3 mg/dl</html> ");
				totalBilirubinField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				totalBilirubinField.setText(analysisData.getTotalBilirubin());
			}
			geriatricProfilePanel.add(totalBilirubinField, null);
			if (altField == null) {
				altField = new UpperCaseTextField();
				altField.setBounds(120, 204, 65, 20);
				altField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 5 - 125 U/l<br><u>Gatto:</u> inferiore a 175 U/l</html> ");
				altField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				altField.setText(analysisData.getAltGpt());
			}
			geriatricProfilePanel.add(altField, null);
			if (alkalinePhosphataseField == null) {
				alkalinePhosphataseField = new UpperCaseTextField();
				alkalinePhosphataseField.setBounds(120, 224, 65, 20);
				alkalinePhosphataseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 81 U/l<br><u>Gatto:</u> inferiore a 175 U/l</html> ");
				alkalinePhosphataseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				alkalinePhosphataseField.setText(analysisData.getAlkalinePhosphatase());
			}
			geriatricProfilePanel.add(alkalinePhosphataseField, null);
			if (ggtField == null) {
				ggtField = new UpperCaseTextField();
				ggtField.setBounds(120, 244, 65, 20);
				ggtField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 6 U/l<br><u>Gatto:</u> inferiore a 5 U/l</html> ");
				ggtField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				ggtField.setText(analysisData.getGgt());
			}
			geriatricProfilePanel.add(ggtField, null);
			// These fields, and the AST and GLDH fields, are created by their own getters rather
			// than inline like the ones above.
			geriatricProfilePanel.add(getUgDlField(), null);
			geriatricProfilePanel.add(getGLField(), null);
			geriatricProfilePanel.add(getSecondGLField(), null);
			geriatricProfilePanel.add(astLabel, null);
			geriatricProfilePanel.add(gldhLabel, null);
			geriatricProfilePanel.add(getAltField2(), null);
			geriatricProfilePanel.add(getAstField(), null);
		}
		return geriatricProfilePanel;
	}

	/*
	 * This method initializes saveGenericButton
	 */
	private StyledButton getSaveGenericButton() {
		// In read-only mode initialize relabels this button "Visualizza", but the
		// ConfirmDialogListener attached here stays the same.
		if (saveGenericButton == null) {
			saveGenericButton = new StyledButton();
			saveGenericButton.setText("Salva e Visualizza");
			saveGenericButton.setBounds(3, 451, 573, 31);
			saveGenericButton.addActionListener(new ConfirmDialogListener(AnalysisFrame.this));
		}
		return saveGenericButton;
	}

	/*
	 * This method initializes saveUrineButton
	 */
	private StyledButton getSaveUrineButton() {
		// Same position as the generic save button. The listener is meant to save the urine values
		// and refresh the view.
		if (saveUrineButton == null) {
			saveUrineButton = new StyledButton();
			saveUrineButton.setBounds(3, 451, 573, 31);
			saveUrineButton.setText("Salva e Visualizza");
			saveUrineButton.addActionListener(new DialogSaveAndRefreshListener(AnalysisFrame.this));
		}
		return saveUrineButton;
	}

	/*
	 * This method initializes saveBloodButton
	 */
	private StyledButton getSaveBloodButton() {
		// Placed at x 5, y 449, two pixels higher and one pixel further right than the save
		// buttons on the other tabs. AnalysisResetListener gets this frame to read the blood
		// fields.
		if (saveBloodButton == null) {
			saveBloodButton = new StyledButton();
			saveBloodButton.setBounds(5, 449, 573, 31);
			saveBloodButton.setText("Salva e Visualizza");
			saveBloodButton.addActionListener(new AnalysisResetListener(AnalysisFrame.this));
		}
		return saveBloodButton;
	}

    /**
     * Saves the note, optionally writes the analysis, then builds the generic letter PDF and
     * closes the frame.
     */
    protected final void generateGenericReport()
    {
        // The note is trimmed before it is stored, so leading and trailing blank lines are not
        // saved and do not appear in the letter.
        analysis.setNote(genericNotesArea.getText().trim());
        try
        {
            // The save comes before the PDF is produced, so a SQLException skips both the report
            // and the dispose call, and the frame stays open with the typed note still there.
            if (confirmed) analysis.update();

            // The file name is basePath / folderName / "analisi_generiche" followed by the current
            // time in milliseconds and ".pdf", for example "analisi_generiche1700000000000.pdf";
            // two reports made in the same millisecond would get the same name.
            VisitLetter report;
            (report = new VisitLetter(mainFrame, mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + mainFrame.getSettings().getLettereDir() + ForVetUtil.separator + "analisi_generiche" + System.currentTimeMillis() + ".pdf", "Analisi Generiche", analysis.getNote(), mainFrame.getCurrentPerson(), visit)).export(mainFrame, confirmed);
            dispose();
        }
        catch (SQLException s)
        {
            ForVetUtil.showException(mainFrame, s.getMessage(), s.getStackTrace());
        }
    }

    protected final void saveAnalysis()
    {
        // Stops before copying any field when no species is chosen, because getSelectedItem would
        // return null and the toString call further down would throw.
        if (speciesCombo.getSelectedIndex() == -1)
        {
            DogRegistrationForm.showMessage(this, "Non hai selezionato se si tratta di un gatto o di un cane!", "Attenzione", 2);
            return;
        }

        // All urine values are copied as raw text, with no trim and no check of format or range.
        urineAnalysis.setAspetto(appearanceField.getText());
        urineAnalysis.setPh(phField.getText());
        urineAnalysis.setGlucosio(glucosioField.getText());
        urineAnalysis.setColore(colorField.getText());
        urineAnalysis.setEritrociti(eritrocitiField.getText());
        urineAnalysis.setChetoni(chetoniField.getText());
        urineAnalysis.setLeucociti(leucocitiField.getText());
        urineAnalysis.setBilirubina(bilirubinaField.getText());
        urineAnalysis.setNota(sedimentoArea.getText());
        urineAnalysis.setPesoSpecifico(pesoSpecificoField.getText());
        urineAnalysis.setUrobilirogeno(urobilinogenoField.getText());
        urineAnalysis.setProteine(proteineField.getText());
        // The species stored is the combo text, for example "GATTO" or "CANE".
        urineAnalysis.setTipoAnalisi(speciesCombo.getSelectedItem().toString());
        urineAnalysis.setNitriti(nitritesField.getText());
        try
        {
            // With confirmed off, the values stay only in the urineAnalysis object; a
            // SQLException is shown to the user and the frame is left open.
            if (confirmed) urineAnalysis.save();
        }
        catch (SQLException s)
        {
            ForVetUtil.showException(mainFrame, s.getMessage(), s.getStackTrace());
        }
    }

    /**
     * Updates the urine reference range labels to match the chosen species; with nothing selected
     * it returns and leaves the labels as they are.
     */
    protected final void updateReferenceValues()
    {
        if (speciesCombo.getSelectedIndex() == -1) return;

        // Compares against the exact upper-case text "GATTO"; any other item text, including a
        // different case, matches neither branch and leaves the labels unchanged.
        if (speciesCombo.getSelectedItem().toString().equals("GATTO"))
        {
            pesoSpecificoNormalLabel.setText("1.035 - 1.060");
            proteineNormalLabel.setText("Negativo");
            bilirubinaNormalLabel.setText("Negativo");
            urobilinogenoNormalLabel.setText("Tracce");
        }
        else if (speciesCombo.getSelectedItem().equals("CANE"))
        {
            pesoSpecificoNormalLabel.setText("1.015 - 1.045");
            proteineNormalLabel.setText("Tracce - 1");
            bilirubinaNormalLabel.setText("Tracce");
            urobilinogenoNormalLabel.setText("Assente");
        }
    }

    /**
     * Builds the urine PDF from urineAnalysis as it stands; saveAnalysis must run first for the
     * typed values to be in it. This method does not save anything itself, it only passes
     * confirmed on to export.
     */
    protected final void generateUrineReport()
    {
        UrineReport report;

        (report = new UrineReport(mainFrame, mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + mainFrame.getSettings().getLettereDir() + ForVetUtil.separator + "analisi_urine" + System.currentTimeMillis() + ".pdf", mainFrame.getCurrentPerson(), visit.getAnimal(), urineAnalysis, visit)).export(mainFrame, confirmed);
        // The frame is closed right after export returns, with no check of its outcome.
        dispose();
    }

    /**
     * Builds the blood test PDF from analysisData as it is now; this method does not copy the field
     * values back into it.
     */
    protected final void generateBloodReport()
    {
        // The path follows the same pattern, using the prefix "analisi_sangue"; this report calls
        // generate where the others call export.
        BloodTestPdf report;
        (report = new BloodTestPdf(mainFrame, mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + mainFrame.getSettings().getLettereDir() + ForVetUtil.separator + "analisi_sangue" + System.currentTimeMillis() + ".pdf", mainFrame.getCurrentPerson(), visit.getAnimal(), analysisData, visit)).generate(mainFrame, confirmed);
        dispose();
    }

    /**
     * Builds the blood-values panel only on the first call; later calls return the same panel, so
     * values changed through analysisData afterwards are not shown again. The labels for chemistry
     * title, glucose, CK, lipase, cholesterol, fructosamine, creatinine, ALP and ALT are added
     * here but not created here, so they must already exist before the first call.
     */
    private JPanel getBloodCountPanel()
    {
        if (bloodValuesPanel == null)
        {
            // Basophils uses the same bounds as the glucose row and is never added to the panel,
            // so it is not shown.
            basophilsLabel = new JLabel();
            basophilsLabel.setText("Basofili");
            basophilsLabel.setBounds(4, 24, 117, 20);
            basophilsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            // The title at (4, 4) is never added to bloodValuesPanel, so it is not shown by this
            // method.
            bloodCountTitleLabel = new JLabel();
            bloodCountTitleLabel.setText("Emocitometria:");
            bloodCountTitleLabel.setBounds(4, 4, 181, 20);
            bloodCountTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            plateletsLabel = new JLabel();
            plateletsLabel.setText("Piastrine");
            // Platelets use height 17 for the label and 19 for the field, so the last row ends at
            // 424 + 19 = 443, inside the 445 panel height.
            plateletsLabel.setBounds(new Rectangle(4, 424, 117, 17));
            plateletsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            mchcLabel = new JLabel();
            mchcLabel.setText("MCHC");
            mchcLabel.setBounds(4, 404, 117, 20);
            mchcLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            mchLabel = new JLabel();
            mchLabel.setText("MCH");
            mchLabel.setBounds(4, 384, 117, 20);
            mchLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            mcvLabel = new JLabel();
            mcvLabel.setText("MCV");
            mcvLabel.setBounds(4, 364, 117, 20);
            mcvLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            hematocritLabel = new JLabel();
            hematocritLabel.setBounds(4, 344, 117, 20);
            hematocritLabel.setText("Ematocrito (Hct)");
            hematocritLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            hemoglobinLabel = new JLabel();
            hemoglobinLabel.setBounds(4, 324, 117, 20);
            hemoglobinLabel.setText("Emoglobina");
            hemoglobinLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            erythrocytesLabel = new JLabel();
            erythrocytesLabel.setBounds(4, 304, 117, 20);
            erythrocytesLabel.setText("Eritrociti");
            erythrocytesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            leukocytesLabel = new JLabel();
            leukocytesLabel.setBounds(4, 284, 117, 20);
            leukocytesLabel.setText("Leucociti");
            leukocytesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            // The complete blood count heading at y = 264 splits the chemistry rows above from the
            // blood count rows below, which start with leukocytes at y = 284.
            completeBloodCountLabel = new JLabel();
            completeBloodCountLabel.setBounds(4, 264, 181, 20);
            completeBloodCountLabel.setText("Quadro Ematico Completo:");
            completeBloodCountLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            triglyceridesLabel = new JLabel();
            triglyceridesLabel.setBounds(4, 244, 117, 20);
            triglyceridesLabel.setText("Trigliceridi");
            triglyceridesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            magnesiumLabel = new JLabel();
            magnesiumLabel.setBounds(4, 224, 117, 20);
            magnesiumLabel.setText("Magnesio");
            magnesiumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            correctedCalciumLabel = new JLabel();
            correctedCalciumLabel.setBounds(4, 204, 117, 20);
            correctedCalciumLabel.setText("Calcio Corretto");
            correctedCalciumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            calciumLabel = new JLabel();
            calciumLabel.setBounds(4, 184, 117, 20);
            calciumLabel.setText("Calcio");
            calciumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            bloodValuesPanel = new JPanel();
            bloodValuesPanel.setLayout(null);
            // The panel is 189 wide: labels start at x = 4 and are 117 wide, value fields start at
            // x = 120 and are 65 wide, so 120 + 65 = 185 leaves 4 pixels before the border.
            bloodValuesPanel.setBounds(192, 4, 189, 445);
            bloodValuesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            // A null layout means every child is placed only by its setBounds; rows sit 20 pixels
            // apart from y = 4, so a new row needs its own y and the panel height of 445 may need
            // to grow with it.
            bloodValuesPanel.add(pancreasLabel, null);
            bloodValuesPanel.add(bloodGlucoseLabel, null);
            bloodValuesPanel.add(amylaseLabel, null);
            bloodValuesPanel.add(lipaseLabel, null);
            bloodValuesPanel.add(cholesterolLabel, null);

            // each value field is created only once and filled from the blood test
            if (cholesterolField == null)
            {
                cholesterolField = new UpperCaseTextField();
                cholesterolField.setBounds(120, 84, 65, 20);
                // The field text is copied from analysisData once, at creation; typing in the field
                // does not write back into analysisData here.
                cholesterolField.setText(analysisData.getCholesterol());
                // The tooltip holds the reference ranges for dog and cat as HTML; these are shown
                // only on hover and are not used to check the entered value.
                cholesterolField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 108 - 300 mg/dl<br><u>Gatto:</u> 70 - 150 mg/dl</html> ");
                cholesterolField.setAutoscrolls(false);
                cholesterolField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(cholesterolField, null);
            if (fructosamineField == null)
            {
                fructosamineField = new UpperCaseTextField();
                fructosamineField.setBounds(120, 104, 65, 20);
                fructosamineField.setText(analysisData.getFructosamine());
                fructosamineField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 390 umol/l<br><u>Gatto:</u> inferiore a 370 umol/l</html> ");
                fructosamineField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(fructosamineField, null);
            if (alpField == null)
            {
                alpField = new UpperCaseTextField();
                // ALP is placed at y = 144, leaving the row at y = 124 free, which lines up with
                // where the creatinine label is expected to sit.
                alpField.setBounds(120, 144, 65, 20);
                alpField.setText(analysisData.getCreatineKinase());
                alpField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 180 U/l<br><u>Gatto:</u> inferiore a 475 U/l</html> ");
                alpField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(alpField, null);
            if (alanineRangeField == null)
            {
                alanineRangeField = new UpperCaseTextField();
                alanineRangeField.setBounds(120, 164, 65, 20);
                alanineRangeField.setText(analysisData.getLdh());
                alanineRangeField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 100 U/l<br><u>Gatto:</u> inferiore a 260 U/l</html> ");
                alanineRangeField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(alanineRangeField, null);
            bloodValuesPanel.add(calciumLabel, null);
            bloodValuesPanel.add(correctedCalciumLabel, null);
            bloodValuesPanel.add(magnesiumLabel, null);
            bloodValuesPanel.add(triglyceridesLabel, null);
            bloodValuesPanel.add(completeBloodCountLabel, null);
            bloodValuesPanel.add(leukocytesLabel, null);
            bloodValuesPanel.add(erythrocytesLabel, null);
            bloodValuesPanel.add(hemoglobinLabel, null);
            bloodValuesPanel.add(hematocritLabel, null);
            bloodValuesPanel.add(fructosamineLabel, null);
            bloodValuesPanel.add(musclesLabel, null);
            bloodValuesPanel.add(cpkLabel, null);
            bloodValuesPanel.add(ldhLabel, null);
            if (glucoseField == null)
            {
                glucoseField = new UpperCaseTextField();
                // Glucose sits at y = 24, the first row under the chemistry title at y = 4; CK,
                // lipase, cholesterol and fructosamine follow at 44, 64, 84 and 104.
                glucoseField.setText(analysisData.getGlucose());
                glucoseField.setBounds(120, 24, 65, 20);
                glucoseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 54 - 100 mg/dl<br><u>Gatto:</u> 54 - 100 mg/dl</html> ");
                glucoseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(glucoseField, null);
            if (ckField == null)
            {
                ckField = new UpperCaseTextField();
                ckField.setText(analysisData.getAmylase());
                ckField.setBounds(120, 44, 65, 20);
                // The CK tooltip gives a range for dogs only.
                ckField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 3250 U/l</html> ");
                ckField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(ckField, null);
            if (lipaseField == null)
            {
                lipaseField = new UpperCaseTextField();
                lipaseField.setText(analysisData.getLipase());
                lipaseField.setBounds(120, 64, 65, 20);
                lipaseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 300 U/l<br><u>Gatto:</u>  </html> ");
                lipaseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(lipaseField, null);
            bloodValuesPanel.add(mcvLabel, null);
            bloodValuesPanel.add(mchLabel, null);
            if (calciumField == null)
            {
                calciumField = new UpperCaseTextField();
                calciumField.setBounds(120, 184, 65, 20);
                calciumField.setText(analysisData.getCalcium());
                calciumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 2.0 - 3.0 mmol/l<br><u>Gatto:</u> 2.0 - 3.0 mmol/l</html> ");
                calciumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(calciumField, null);
            if (correctedCalciumField == null)
            {
                correctedCalciumField = new UpperCaseTextField();
                correctedCalciumField.setBounds(120, 204, 65, 20);
                correctedCalciumField.setText(analysisData.getCorrectedCalcium());
                correctedCalciumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 2.0 - 3.0 mmol/l<br><u>Gatto:</u> 2.3 - 3.0 mmol/l</html> ");
                correctedCalciumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(correctedCalciumField, null);
            if (magnesiumField == null)
            {
                magnesiumField = new UpperCaseTextField();
                magnesiumField.setBounds(120, 224, 65, 20);
                magnesiumField.setText(analysisData.getMagnesium());
                magnesiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0.6 - 1.3 mmol/l<br><u>Gatto:</u> 0.6 - 2.0 mmol/l</html> ");
                magnesiumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(magnesiumField, null);
            if (triglyceridesField == null)
            {
                triglyceridesField = new UpperCaseTextField();
                triglyceridesField.setBounds(120, 244, 65, 20);
                triglyceridesField.setText(analysisData.getTriglycerides());
                triglyceridesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 50 - 100 mg/dl<br><u>Gatto:</u> 50 - 100 mg/dl</html> ");
                triglyceridesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(triglyceridesField, null);
            if (leukocytesField == null)
            {
                leukocytesField = new UpperCaseTextField();
                leukocytesField.setBounds(120, 284, 65, 20);
                leukocytesField.setText(analysisData.getLeukocytes());
                leukocytesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 6 - 12 G/l<br><u>Gatto:</u> 6 - 11 G/l</html> ");
                leukocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(leukocytesField, null);
            if (erythrocytesField == null)
            {
                erythrocytesField = new UpperCaseTextField();
                erythrocytesField.setBounds(120, 304, 65, 20);
                erythrocytesField.setText(analysisData.getErythrocytes());
                erythrocytesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 6 - 9 T/l<br><u>Gatto:</u> 5 - 10 T/l</html> ");
                erythrocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(erythrocytesField, null);
            if (hemoglobinField == null)
            {
                hemoglobinField = new UpperCaseTextField();
                hemoglobinField.setBounds(120, 324, 65, 20);
                hemoglobinField.setText(analysisData.getHemoglobin());
                hemoglobinField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 15 - 19 g/dl<br><u>Gatto:</u> 9 - 15 g/dl</html> ");
                hemoglobinField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(hemoglobinField, null);
            if (hematocritField == null)
            {
                hematocritField = new UpperCaseTextField();
                hematocritField.setBounds(120, 344, 65, 20);
                hematocritField.setText(analysisData.getHematocrit());
                hematocritField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 38 - 55 %<br><u>Gatto:</u> 28 - 45 %</html> ");
                hematocritField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(hematocritField, null);
            if (mcvField == null)
            {
                mcvField = new UpperCaseTextField();
                mcvField.setBounds(120, 364, 65, 20);
                mcvField.setText(analysisData.getMcv());
                mcvField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 60 - 77 fl<br><u>Gatto:</u> 40 - 55 fl</html> ");
                mcvField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(mcvField, null);
            if (mchField == null)
            {
                mchField = new UpperCaseTextField();
                mchField.setBounds(120, 384, 65, 20);
                mchField.setText(analysisData.getMch());
                mchField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 17 - 23 pg<br><u>Gatto:</u> 13 - 17 pg</html> ");
                mchField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(mchField, null);
            bloodValuesPanel.add(mchcLabel, null);
            if (mchcField == null)
            {
                mchcField = new UpperCaseTextField();
                mchcField.setText(analysisData.getMchc());
                mchcField.setBounds(120, 404, 65, 20);
                mchcField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 31 - 34 g/dl<br><u>Gatto:</u> 31 - 35 g/dl</html> ");
                mchcField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(mchcField, null);
            bloodValuesPanel.add(plateletsLabel, null);
            if (plateletsField == null)
            {
                plateletsField = new UpperCaseTextField();
                plateletsField.setText(analysisData.getPlatelets());
                plateletsField.setBounds(new Rectangle(120, 424, 65, 19));
                plateletsField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 150 - 500 G/l<br><u>Gatto:</u> 150 - 550 G/l</html> ");
                plateletsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            bloodValuesPanel.add(plateletsField, null);
        }
        return bloodValuesPanel;
    }

    /**
     * Lazy getter: builds the field once, then returns the same instance. The layout is null, so
     * setBounds fixes the position: each row is 20 px below the previous one, at x = 120 with
     * width 65.
     */
    private UpperCaseTextField getUgDlField()
    {
        if (this.ugDlField == null)
        {
            this.ugDlField = new UpperCaseTextField();
            // y = 304 places this field in the row after y = 284, the next 20 px step of the
            // column.
            this.ugDlField.setBounds(120, 304, 65, 20);
            this.ugDlField
                    .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 1.5 - 4.5 ug/dl<br><u>Gatto:</u> 0.8 - 3.9 ug/dl</html> ");
            // Fields use size 10 and labels size 12.
            this.ugDlField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            // The starting text comes from the model only here, on first build; later changes to
            // the model do not refresh the field.
            this.ugDlField.setText(this.analysisData.getTotalProteins());
        }
        return this.ugDlField;
    }

    /**
     * Same lazy pattern; this is the 324 row of the column.
     */
    private UpperCaseTextField getGLField()
    {
        if (this.gLField == null)
        {
            this.gLField = new UpperCaseTextField();
            this.gLField.setBounds(120, 324, 65, 20);
            this.gLField
                    .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 32 - 47 g/l<br><u>Gatto:</u> 26 - 56 g/l</html> ");
            this.gLField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            this.gLField.setText(this.analysisData.getAlbumin());
        }
        return this.gLField;
    }

    /**
     * Same lazy pattern; this is the 344 row, the last 20 px step after 324.
     */
    private UpperCaseTextField getSecondGLField()
    {
        if (this.secondGLField == null)
        {
            this.secondGLField = new UpperCaseTextField();
            this.secondGLField.setBounds(120, 344, 65, 20);
            this.secondGLField
                    .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 15 - 35 g/l<br><u>Gatto:</u> 15 - 35 g/l</html> ");
            this.secondGLField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            this.secondGLField.setText(this.analysisData.getGlobulin());
        }
        return this.secondGLField;
    }

    /**
     * Builds the leukocyte column once. Labels sit at x = 4 with width 117, and fields at x = 124
     * with width 65, so they end at 189, inside the panel's 195 px width. Each label shares its y
     * with the field it describes, from 24 to 304 in 20 px steps.
     */
    private JPanel getResultsPanel()
    {
        if (this.resultsPanel == null)
        {
            this.polychromasiaLabel = new JLabel();
            this.polychromasiaLabel.setBounds(4, 304, 117, 20);
            this.polychromasiaLabel.setText("Policromasia");
            this.polychromasiaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.anisocytosisLabel = new JLabel();
            this.anisocytosisLabel.setBounds(4, 284, 117, 20);
            this.anisocytosisLabel.setText("Anisocitosi");
            this.anisocytosisLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.atypicalCellsLabel = new JLabel();
            this.atypicalCellsLabel.setBounds(4, 264, 117, 20);
            this.atypicalCellsLabel.setText("Cellule atipiche");
            this.atypicalCellsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.monocytesAbsLabel = new JLabel();
            this.monocytesAbsLabel.setBounds(4, 244, 117, 20);
            this.monocytesAbsLabel.setText("Monociti (assoluto)");
            this.monocytesAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.lymphocytesAbsLabel = new JLabel();
            this.lymphocytesAbsLabel.setBounds(4, 224, 117, 20);
            this.lymphocytesAbsLabel.setText("Linfociti (assoluto)");
            this.lymphocytesAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.segNeutrophilsAbsLabel = new JLabel();
            this.segNeutrophilsAbsLabel.setBounds(4, 204, 117, 20);
            this.segNeutrophilsAbsLabel.setText("Neutrofili seg.(ass.)");
            this.segNeutrophilsAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.bandNeutrophilsAbsLabel = new JLabel();
            this.bandNeutrophilsAbsLabel.setBounds(4, 184, 117, 20);
            this.bandNeutrophilsAbsLabel.setText("Neutrofili bnd (ass.)");
            this.bandNeutrophilsAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.eosinophilsAbsLabel = new JLabel();
            this.eosinophilsAbsLabel.setBounds(4, 164, 117, 20);
            this.eosinophilsAbsLabel.setText("Eosinofili (assoluto)");
            this.eosinophilsAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.basophilsAbsLabel = new JLabel();
            this.basophilsAbsLabel.setBounds(4, 144, 117, 20);
            this.basophilsAbsLabel.setText("Basofili (assoluto)");
            this.basophilsAbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.monocytesLabel = new JLabel();
            this.monocytesLabel.setBounds(4, 124, 117, 20);
            this.monocytesLabel.setText("Monociti");
            this.monocytesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.lymphocytesLabel = new JLabel();
            this.lymphocytesLabel.setBounds(4, 104, 117, 20);
            this.lymphocytesLabel.setText("Linfociti");
            this.lymphocytesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.segNeutrophilsLabel = new JLabel();
            this.segNeutrophilsLabel.setBounds(4, 84, 117, 20);
            this.segNeutrophilsLabel.setText("Neutrofili segm.");
            this.segNeutrophilsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.bandNeutrophilsLabel = new JLabel();
            this.bandNeutrophilsLabel.setBounds(4, 64, 117, 20);
            this.bandNeutrophilsLabel.setText("Neutrofili banda");
            this.bandNeutrophilsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            this.eosinophilsLabel = new JLabel();
            this.eosinophilsLabel.setBounds(4, 44, 117, 20);
            this.eosinophilsLabel.setText("Eosinofili");
            this.eosinophilsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            // A null layout means every child must have its bounds set, or it will not show.
            this.resultsPanel = new JPanel();
            this.resultsPanel.setLayout(null);
            // The panel is 445 px tall so it can hold the rows down to y = 324 plus the 116 px
            // notes box, which ends at 440.
            this.resultsPanel.setBounds(380, 4, 195, 445);
            this.resultsPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            this.resultsPanel.add(this.eosinophilsLabel, null);
            this.resultsPanel.add(this.bandNeutrophilsLabel, null);
            this.resultsPanel.add(this.segNeutrophilsLabel, null);
            this.resultsPanel.add(this.lymphocytesLabel, null);
            this.resultsPanel.add(this.monocytesLabel, null);
            this.resultsPanel.add(this.basophilsAbsLabel, null);
            this.resultsPanel.add(this.eosinophilsAbsLabel, null);
            this.resultsPanel.add(this.bandNeutrophilsAbsLabel, null);
            this.resultsPanel.add(this.segNeutrophilsAbsLabel, null);
            this.resultsPanel.add(this.lymphocytesAbsLabel, null);
            this.resultsPanel.add(this.monocytesAbsLabel, null);
            this.resultsPanel.add(this.atypicalCellsLabel, null);
            this.resultsPanel.add(this.anisocytosisLabel, null);
            this.resultsPanel.add(this.polychromasiaLabel, null);
            // These two labels are not created in this method. They must already be non-null here,
            // because Container.add rejects a null component.
            this.resultsPanel.add(this.bloodCountTitleLabel, null);
            this.resultsPanel.add(this.basophilsLabel, null);
            // Notes box with its scrollable text area and caption
            if (this.notesPanel == null)
            {
                this.notesPanel = new JPanel();
                this.notesPanel.setLayout(null);
                this.notesPanel.setBounds(4, 324, 188, 116);
                this.notesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
                if (this.notesScrollPane == null)
                {
                    this.notesScrollPane = new JScrollPane();
                    // Offset 24 leaves room for the caption at y = 4, which is 20 px tall. 89 + 24
                    // = 113 stays inside the 116 px box.
                    this.notesScrollPane.setBounds(4, 24, 181, 89);
                    if (this.notesArea == null)
                    {
                        this.notesArea = new UpperCaseTextArea();
                        this.notesArea.setFont(new Font("Tahoma", Font.PLAIN, 10));
                        // Notes are loaded once from the model and written back by
                        // saveAnalysisData.
                        this.notesArea.setText(this.analysisData.getNote());
                    }
                    // The text area lives in the scroll pane's viewport so long notes scroll
                    // instead of being clipped.
                    this.notesScrollPane.setViewportView(this.notesArea);
                }
                this.notesPanel.add(this.notesScrollPane, null);
                if (this.noteLabel == null)
                {
                    this.noteLabel = new JLabel();
                    this.noteLabel.setText("Note:");
                    // Bold sets the caption apart from the plain labels.
                    this.noteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
                    this.noteLabel.setBounds(6, 4, 181, 20);
                }
                this.notesPanel.add(this.noteLabel);
            }
            this.resultsPanel.add(this.notesPanel, null);
            // Each field below is guarded by a null check, so a field built earlier is reused and
            // only added to the panel.
            if (this.basophilsPctField == null)
            {
                this.basophilsPctField = new UpperCaseTextField();
                // y = 24 is the first row; it pairs with basophilsLabel, which is created outside
                // this method.
                this.basophilsPctField.setBounds(124, 24, 65, 20);
                this.basophilsPctField.setText(this.analysisData.getBasophils());
                this.basophilsPctField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 1 %<br><u>Gatto:</u> 0 - 1 %</html> ");
                this.basophilsPctField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.basophilsPctField, null);
            if (this.eosinophilsField == null)
            {
                this.eosinophilsField = new UpperCaseTextField();
                this.eosinophilsField.setBounds(124, 44, 65, 20);
                this.eosinophilsField.setText(this.analysisData.getEosinophils());
                this.eosinophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 6 %<br><u>Gatto:</u> 0 - 4 %</html> ");
                this.eosinophilsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.eosinophilsField, null);
            if (this.bandNeutrophilsField == null)
            {
                this.bandNeutrophilsField = new UpperCaseTextField();
                this.bandNeutrophilsField.setBounds(124, 64, 65, 20);
                this.bandNeutrophilsField.setText(this.analysisData.getBandNeutrophils());
                this.bandNeutrophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 3 %<br><u>Gatto:</u>  </html> ");
                this.bandNeutrophilsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.bandNeutrophilsField, null);
            if (this.segNeutrophilsField == null)
            {
                this.segNeutrophilsField = new UpperCaseTextField();
                this.segNeutrophilsField.setBounds(124, 84, 65, 20);
                this.segNeutrophilsField.setText(this.analysisData.getSegmentedNeutrophils());
                this.segNeutrophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 55 - 75 %<br><u>Gatto:</u> 50 - 75 %</html> ");
                this.segNeutrophilsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.segNeutrophilsField, null);
            if (this.lymphocytesField == null)
            {
                this.lymphocytesField = new UpperCaseTextField();
                this.lymphocytesField.setBounds(124, 104, 65, 20);
                this.lymphocytesField.setText(this.analysisData.getLymphocytes());
                this.lymphocytesField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 12 - 30 %<br><u>Gatto:</u> 15 - 50 %</html> ");
                this.lymphocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.lymphocytesField, null);
            if (this.monocytesField == null)
            {
                this.monocytesField = new UpperCaseTextField();
                this.monocytesField.setBounds(124, 124, 65, 20);
                this.monocytesField.setText(this.analysisData.getMonocytes());
                this.monocytesField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 4 %<br><u>Gatto:</u> 0 - 4 %</html> ");
                this.monocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.monocytesField, null);
            if (this.basophilsField == null)
            {
                this.basophilsField = new UpperCaseTextField();
                this.basophilsField.setBounds(124, 144, 65, 20);
                this.basophilsField.setText(this.analysisData.getAbsoluteBasophils());
                // For absolute counts the tooltip unit is /ul instead of %.
                this.basophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 /ul<br><u>Gatto:</u> 0 /ul</html> ");
                this.basophilsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.basophilsField, null);
            if (this.eosinophilsAbsField == null)
            {
                this.eosinophilsAbsField = new UpperCaseTextField();
                this.eosinophilsAbsField.setBounds(124, 164, 65, 20);
                this.eosinophilsAbsField.setText(this.analysisData.getAbsoluteEosinophils());
                this.eosinophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 600 /ul<br><u>Gatto:</u> 0 - 600 /ul</html> ");
                this.eosinophilsAbsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.eosinophilsAbsField, null);
            if (this.bandNeutrophilsAbsField == null)
            {
                this.bandNeutrophilsAbsField = new UpperCaseTextField();
                this.bandNeutrophilsAbsField.setBounds(124, 184, 65, 20);
                this.bandNeutrophilsAbsField.setText(this.analysisData.getAbsoluteBandNeutrophils());
                this.bandNeutrophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 300 /ul<br><u>Gatto:</u> </html> ");
                this.bandNeutrophilsAbsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.bandNeutrophilsAbsField, null);
            if (this.segNeutrophilsAbsField == null)
            {
                this.segNeutrophilsAbsField = new UpperCaseTextField();
                this.segNeutrophilsAbsField.setBounds(124, 204, 65, 20);
                this.segNeutrophilsAbsField.setText(this.analysisData.getAbsoluteSegmentedNeutrophils());
                this.segNeutrophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 3000 - 10000 /ul<br><u>Gatto:</u> 3000 - 11000 /ul</html> ");
                this.segNeutrophilsAbsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.segNeutrophilsAbsField, null);
            if (this.lymphocytesAbsField == null)
            {
                this.lymphocytesAbsField = new UpperCaseTextField();
                this.lymphocytesAbsField.setBounds(124, 224, 65, 20);
                this.lymphocytesAbsField.setText(this.analysisData.getAbsoluteLymphocytes());
                this.lymphocytesAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 1000 - 4000 /ul<br><u>Gatto:</u> 1000 - 6000 /ul</html> ");
                this.lymphocytesAbsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.lymphocytesAbsField, null);
            if (this.monocytesAbsField == null)
            {
                this.monocytesAbsField = new UpperCaseTextField();
                this.monocytesAbsField.setBounds(124, 244, 65, 20);
                this.monocytesAbsField.setText(this.analysisData.getAbsoluteMonocytes());
                this.monocytesAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 500 /ul<br><u>Gatto:</u> 0 - 500 /ul</html> ");
                this.monocytesAbsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.monocytesAbsField, null);
            if (this.atypicalCellsField == null)
            {
                this.atypicalCellsField = new UpperCaseTextField();
                this.atypicalCellsField.setBounds(124, 264, 65, 20);
                this.atypicalCellsField.setText(this.analysisData.getAtypicalCells());
                this.atypicalCellsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 <br><u>Gatto:</u> 0 </html> ");
                this.atypicalCellsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.atypicalCellsField, null);
            if (this.anisocytosisField == null)
            {
                this.anisocytosisField = new UpperCaseTextField();
                this.anisocytosisField.setBounds(124, 284, 65, 20);
                this.anisocytosisField.setText(this.analysisData.getAnisocytosis());
                this.anisocytosisField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> negativo <br><u>Gatto:</u> negativo </html> ");
                this.anisocytosisField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.anisocytosisField, null);
            if (this.polychromasiaField == null)
            {
                this.polychromasiaField = new UpperCaseTextField();
                this.polychromasiaField.setBounds(124, 304, 65, 20);
                this.polychromasiaField.setText(this.analysisData.getPolychromasia());
                this.polychromasiaField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> negativo <br><u>Gatto:</u> negativo </html> ");
                this.polychromasiaField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            }
            this.resultsPanel.add(this.polychromasiaField, null);
        }
        return this.resultsPanel;
    }

    /**
     * Same lazy pattern at row 264 of the x = 120 column.
     */
    private UpperCaseTextField getAltField2()
    {
        if (this.altField2 == null)
        {
            this.altField2 = new UpperCaseTextField();
            this.altField2.setBounds(120, 264, 65, 20);
            this.altField2
                    .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 15 - 120 U/l<br><u>Gatto:</u> inferiore a 120 U/l</html> ");
            this.altField2.setFont(new Font("Tahoma", Font.PLAIN, 10));
            this.altField2.setText(this.analysisData.getAstGot());
        }
        return this.altField2;
    }

    /**
     * Same lazy pattern at row 284, directly below the 264 field.
     */
    private UpperCaseTextField getAstField()
    {
        if (this.astField == null)
        {
            this.astField = new UpperCaseTextField();
            this.astField.setBounds(120, 284, 65, 20);
            this.astField
                    .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 9 U/l<br><u>Gatto:</u> inferiore a 9 U/l</html> ");
            this.astField.setFont(new Font("Tahoma", Font.PLAIN, 10));
            this.astField.setText(this.analysisData.getGldh());
        }
        return this.astField;
    }

    /**
    * Copy every field back into the model and, once confirmed, save it.
    */
    protected final void saveAnalysisData()
    {
        // Values are copied one to one as the user typed them. Nothing is trimmed, converted or
        // checked, so an empty field stores an empty string.
        this.analysisData.setAmylase(this.ckField.getText());
        this.analysisData.setAlbumin(this.gLField.getText());
        this.analysisData.setAltGpt(this.altField.getText());
        this.analysisData.setAnisocytosis(this.anisocytosisField.getText());
        this.analysisData.setAstGot(this.altField2.getText());
        this.analysisData.setBasophils(this.basophilsPctField.getText());
        this.analysisData.setAbsoluteBasophils(this.basophilsField.getText());
        this.analysisData.setTotalBilirubin(this.totalBilirubinField.getText());
        this.analysisData.setCalcium(this.calciumField.getText());
        this.analysisData.setCorrectedCalcium(this.correctedCalciumField.getText());
        this.analysisData.setAtypicalCells(this.atypicalCellsField.getText());
        this.analysisData.setCholesterol(this.cholesterolField.getText());
        this.analysisData.setCreatineKinase(this.alpField.getText());
        this.analysisData.setCreatinine(this.creatinineField.getText());
        this.analysisData.setHematocrit(this.hematocritField.getText());
        this.analysisData.setHemoglobin(this.hemoglobinField.getText());
        this.analysisData.setEosinophils(this.eosinophilsField.getText());
        this.analysisData.setAbsoluteEosinophils(this.eosinophilsAbsField.getText());
        this.analysisData.setErythrocytes(this.erythrocytesField.getText());
        this.analysisData.setAlkalinePhosphatase(this.alkalinePhosphataseField.getText());
        this.analysisData.setPhosphate(this.phosphatesField.getText());
        this.analysisData.setFructosamine(this.fructosamineField.getText());
        this.analysisData.setGgt(this.ggtField.getText());
        this.analysisData.setGldh(this.astField.getText());
        this.analysisData.setGlobulin(this.secondGLField.getText());
        this.analysisData.setGlucose(this.glucoseField.getText());
        this.analysisData.setLdh(this.alanineRangeField.getText());
        this.analysisData.setLeukocytes(this.leukocytesField.getText());
        this.analysisData.setLymphocytes(this.lymphocytesField.getText());
        this.analysisData.setAbsoluteLymphocytes(this.lymphocytesAbsField.getText());
        this.analysisData.setLipase(this.lipaseField.getText());
        this.analysisData.setMagnesium(this.magnesiumField.getText());
        this.analysisData.setMch(this.mchField.getText());
        this.analysisData.setMchc(this.mchcField.getText());
        this.analysisData.setMcv(this.mcvField.getText());
        this.analysisData.setMonocytes(this.monocytesField.getText());
        this.analysisData.setAbsoluteMonocytes(this.monocytesAbsField.getText());
        this.analysisData.setBandNeutrophils(this.bandNeutrophilsField.getText());
        this.analysisData.setAbsoluteBandNeutrophils(this.bandNeutrophilsAbsField.getText());
        this.analysisData.setSegmentedNeutrophils(this.segNeutrophilsField.getText());
        this.analysisData.setAbsoluteSegmentedNeutrophils(this.segNeutrophilsAbsField.getText());
        this.analysisData.setPlatelets(this.plateletsField.getText());
        this.analysisData.setPolychromasia(this.polychromasiaField.getText());
        this.analysisData.setPotassium(this.potassiumField.getText());
        this.analysisData.setTotalProteins(this.ugDlField.getText());
        this.analysisData.setSodium(this.sodiumField.getText());
        this.analysisData.setT4Total(this.t4Field.getText());
        this.analysisData.setTriglycerides(this.triglyceridesField.getText());
        this.analysisData.setUreaN(this.ureaField.getText());
        // The notes are read from the text area inside the scroll pane, not from the pane itself.
        this.analysisData.setNote(this.notesArea.getText());
        // Only the database write can throw SQLException; the setter calls above run even when the
        // save is not confirmed.
        try
        {
            if (this.confirmed)
            {
                // Writes the whole model in one call, so every setter above must run first or
                // stale values would be saved.
                this.analysisData.update();
            }
        }
        catch (SQLException e1)
        {
            // The error is shown to the user over the main frame and not rethrown. The model keeps
            // the new values even though the write failed.
            ForVetUtil.showException(this.mainFrame, e1.getMessage(), e1.getStackTrace());
        }
    }
	
	/**
	 * Root content panel. It uses a null layout, so the tabbed pane is placed only by the bounds
	 * set in getTabbedPane.
	 */
	private JPanel getFramePanel() {
		if (contentPanel2 == null) {
			contentPanel2 = new JPanel();
			// With no layout manager, children keep their explicit bounds. Without setBounds on
			// the tabbed pane it would have zero size and not show.
			contentPanel2.setLayout(null);
			contentPanel2.setPreferredSize(new java.awt.Dimension(572,479));
			contentPanel2.add(getTabbedPane());
		}
		return contentPanel2;
	}
	
	/**
	 * Save button on the cranial nerves tab. It is created once, so only one listener is ever
	 * registered.
	 */
	private StyledButton getAcceptButton() {
		if (saveButtonCranial == null) {
			saveButtonCranial = new StyledButton();
			saveButtonCranial.setText("Salva e Visualizza");
			saveButtonCranial.setPreferredSize(new java.awt.Dimension(573,31));
			// The listener gets this frame so it can read the widgets when the button is pressed.
			saveButtonCranial.addActionListener(new AnalysisPrintSecondListener(this));
		}
		return saveButtonCranial;
	}

	/**
	 * Bordered panel on the General tab holding four captions and four scrolling text areas,
	 * arranged with the com.pelvarex.layout.ProportionalLayout layout and com.pelvarex.layout.Constraints constraints.
	 */
	private JPanel getSensorioPanel() {
		if (rootPanel == null) {
			rootPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout4 = new com.pelvarex.layout.ProportionalLayout();
			rootPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			rootPanel.setLayout(layout4);
			rootPanel.setPreferredSize(new java.awt.Dimension(573,216));
			rootPanel.add(getSensorioLabel(), new com.pelvarex.layout.Constraints(43, 260, 141, 25, 1, 1, 1, 1));
			rootPanel.add(getBehaviorLabel(), new com.pelvarex.layout.Constraints(280, 260, 377, 25, 1, 1, 1, 1));
			rootPanel.add(getPostureLabel(), new com.pelvarex.layout.Constraints(516, 260, 613, 25, 1, 1, 1, 1));
			rootPanel.add(getGaitLabel(), new com.pelvarex.layout.Constraints(752, 260, 849, 25, 1, 1, 1, 1));
			rootPanel.add(getBehaviorScroll(), new com.pelvarex.layout.Constraints(43, 988, 256, 292, 1, 1, 1, 1));
			rootPanel.add(getPosturaScroll(), new com.pelvarex.layout.Constraints(280, 988, 493, 292, 1, 1, 1, 1));
			rootPanel.add(getAndaturaScroll(), new com.pelvarex.layout.Constraints(516, 988, 729, 292, 1, 1, 1, 1));
			rootPanel.add(getComportamentoScroll(), new com.pelvarex.layout.Constraints(752, 988, 965, 292, 1, 1, 1, 1));
		}
		return rootPanel;
	}

	private JScrollPane getComportamentoScroll() {
		if (comportamentoScroll == null) {
			comportamentoScroll = new JScrollPane();
			comportamentoScroll.setPreferredSize(new java.awt.Dimension(399,46));
			comportamentoScroll.setViewportView(getComportamentoArea());
		}
		return comportamentoScroll;
	}

	/**
	 * Filled from formData only when first created. Later changes to formData do not reach the
	 * area unless it is rebuilt.
	 */
	private UpperCaseTextArea getComportamentoArea() {
		if (comportamentoArea == null) {
			comportamentoArea = new UpperCaseTextArea();
			comportamentoArea.setText(formData.getGait());
		}
		return comportamentoArea;
	}

	private JScrollPane getAndaturaScroll() {
		if (andaturaScroll == null) {
			andaturaScroll = new JScrollPane();
			andaturaScroll.setPreferredSize(new java.awt.Dimension(399,46));
			andaturaScroll.setViewportView(getAndaturaArea());
		}
		return andaturaScroll;
	}

	private UpperCaseTextArea getAndaturaArea() {
		if (andaturaArea == null) {
			andaturaArea = new UpperCaseTextArea();
			andaturaArea.setText(formData.getPosture());
		}
		return andaturaArea;
	}

	private JScrollPane getPosturaScroll() {
		if (posturaScroll == null) {
			posturaScroll = new JScrollPane();
			posturaScroll.setPreferredSize(new java.awt.Dimension(399,46));
			posturaScroll.setViewportView(getPosturaArea());
		}
		return posturaScroll;
	}

	private UpperCaseTextArea getPosturaArea() {
		if (posturaArea == null) {
			posturaArea = new UpperCaseTextArea();
			posturaArea.setText(formData.getBehavior());
		}
		return posturaArea;
	}

	private UpperCaseTextArea getBehaviorArea() {
		if (behaviorArea == null) {
			behaviorArea = new UpperCaseTextArea();
			behaviorArea.setText(formData.getSensorium());
		}
		return behaviorArea;
	}

	private JScrollPane getBehaviorScroll() {
		if (behaviorScroll == null) {
			behaviorScroll = new JScrollPane();
			behaviorScroll.setPreferredSize(new java.awt.Dimension(399,46));
			behaviorScroll.setViewportView(getBehaviorArea());
		}
		return behaviorScroll;
	}

	/**
	 * Builds the six tabs in order. The tab index of each panel follows this order of addTab
	 * calls.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			// Explicit bounds are needed because the parent panel has a null layout.
			tabbedPane.setBounds(0,0,582,482);
			tabbedPane.addTab("Generale", null, getGeneralPanel(), null);
			tabbedPane.addTab("Nervi Cranici", null, getCranialNervesPanel(), null);
			tabbedPane.addTab("Reazioni Posturali", null, getContentPanel(), null);
			tabbedPane.addTab("Riflessi Spinali", null, getLimbPanel(), null);
			tabbedPane.addTab("Sensibilit\u2021", null, getSensoryPanel(), null);
			tabbedPane.addTab("Terapia/Note", null, getNotesPanel(), null);
		}
		return tabbedPane;
	}

	// Each row of the grid holds a left-side combo, the row label and a right-side combo.
	private JPanel getCranialNervesPanel() {
		if (cranialNervesPanel == null) {
			cranialNervesPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout3 = new com.pelvarex.layout.ProportionalLayout();
			cranialNervesPanel.setLayout(layout3);
			cranialNervesPanel.setPreferredSize(new java.awt.Dimension(567,445));
			cranialNervesPanel.add(getRightChoice(), new com.pelvarex.layout.Constraints(62, 205, 102, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftLabel2(), new com.pelvarex.layout.Constraints(14, 158, 60, 21, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightLabel2(), new com.pelvarex.layout.Constraints(14, 962, 60, 825, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo2(), new com.pelvarex.layout.Constraints(102, 205, 142, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo3(), new com.pelvarex.layout.Constraints(142, 205, 181, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo4(), new com.pelvarex.layout.Constraints(181, 205, 221, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo5(), new com.pelvarex.layout.Constraints(221, 205, 261, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo4(), new com.pelvarex.layout.Constraints(181, 995, 221, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo5(), new com.pelvarex.layout.Constraints(221, 995, 261, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo6(), new com.pelvarex.layout.Constraints(261, 995, 300, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo10(), new com.pelvarex.layout.Constraints(419, 205, 459, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo11(), new com.pelvarex.layout.Constraints(459, 205, 498, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo12(), new com.pelvarex.layout.Constraints(498, 205, 538, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo13(), new com.pelvarex.layout.Constraints(538, 205, 578, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo14(), new com.pelvarex.layout.Constraints(578, 205, 617, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo15(), new com.pelvarex.layout.Constraints(617, 205, 657, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo16(), new com.pelvarex.layout.Constraints(657, 205, 697, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo17(), new com.pelvarex.layout.Constraints(697, 205, 736, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo7(), new com.pelvarex.layout.Constraints(300, 995, 340, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo18(), new com.pelvarex.layout.Constraints(736, 205, 776, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo19(), new com.pelvarex.layout.Constraints(776, 205, 816, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo20(), new com.pelvarex.layout.Constraints(816, 205, 855, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo21(), new com.pelvarex.layout.Constraints(855, 205, 895, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo21(), new com.pelvarex.layout.Constraints(855, 995, 895, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo19(), new com.pelvarex.layout.Constraints(776, 995, 816, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo20(), new com.pelvarex.layout.Constraints(816, 995, 855, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo17(), new com.pelvarex.layout.Constraints(697, 995, 736, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo16(), new com.pelvarex.layout.Constraints(657, 995, 697, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo15(), new com.pelvarex.layout.Constraints(617, 995, 657, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo14(), new com.pelvarex.layout.Constraints(578, 995, 617, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo13(), new com.pelvarex.layout.Constraints(538, 995, 578, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo12(), new com.pelvarex.layout.Constraints(498, 995, 538, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo11(), new com.pelvarex.layout.Constraints(459, 995, 498, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo10(), new com.pelvarex.layout.Constraints(419, 995, 459, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo9(), new com.pelvarex.layout.Constraints(379, 995, 419, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo8(), new com.pelvarex.layout.Constraints(340, 995, 379, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo9(), new com.pelvarex.layout.Constraints(379, 205, 419, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo8(), new com.pelvarex.layout.Constraints(340, 205, 379, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo7(), new com.pelvarex.layout.Constraints(300, 205, 340, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo6(), new com.pelvarex.layout.Constraints(261, 205, 300, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo3(), new com.pelvarex.layout.Constraints(142, 995, 181, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo2(), new com.pelvarex.layout.Constraints(102, 995, 142, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo1(), new com.pelvarex.layout.Constraints(62, 995, 102, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getSelectorCombo(), new com.pelvarex.layout.Constraints(736, 995, 776, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getSecondVisionLabel(), new com.pelvarex.layout.Constraints(62, 785, 102, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getThreatReactionLabel(), new com.pelvarex.layout.Constraints(102, 785, 142, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getCottonWoolLabel(), new com.pelvarex.layout.Constraints(142, 785, 181, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getPupilLabel(), new com.pelvarex.layout.Constraints(181, 785, 221, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftStimulationLabel(), new com.pelvarex.layout.Constraints(221, 785, 261, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightStimulationLabel(), new com.pelvarex.layout.Constraints(261, 785, 300, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getStrabismusLabel(), new com.pelvarex.layout.Constraints(300, 785, 340, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getNystagmusLabel(), new com.pelvarex.layout.Constraints(340, 785, 379, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getTrigeminalSensationLabel(), new com.pelvarex.layout.Constraints(379, 785, 419, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getTrigeminalMasticationLabel(), new com.pelvarex.layout.Constraints(419, 785, 459, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getFacialNerveLabel(), new com.pelvarex.layout.Constraints(459, 785, 498, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getCornealReflexLabel(), new com.pelvarex.layout.Constraints(498, 785, 538, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getPalpebralReflexLabel(), new com.pelvarex.layout.Constraints(538, 785, 578, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getSwallowingLabel(), new com.pelvarex.layout.Constraints(578, 785, 617, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getVagalSensationLabel(), new com.pelvarex.layout.Constraints(617, 785, 657, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getNeckMusclesLabel(), new com.pelvarex.layout.Constraints(657, 785, 697, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getTongueLabel(), new com.pelvarex.layout.Constraints(697, 785, 736, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getMusclePalpationLabel(), new com.pelvarex.layout.Constraints(736, 785, 776, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getOtoscopyLabel(), new com.pelvarex.layout.Constraints(776, 785, 816, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getOphthalmoscopyLabel(), new com.pelvarex.layout.Constraints(816, 785, 855, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getEyeFundusLabel(), new com.pelvarex.layout.Constraints(855, 785, 895, 215, 1, 1, 1, 1));
			// Shares the same constraint values as the save button on the General tab, so both
			// buttons sit in the same place on their tabs.
			cranialNervesPanel.add(getAcceptButton(), new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return cranialNervesPanel;
	}

	private JScrollPane getAnamnesiScroll() {
		if (anamnesiScroll == null) {
			anamnesiScroll = new JScrollPane();
			anamnesiScroll.setPreferredSize(new java.awt.Dimension(478,178));
			anamnesiScroll.setViewportView(getAnamnesiArea());
		}
		return anamnesiScroll;
	}

	/**
	 * Loaded once from formData.getAnamnesis() when first requested.
	 */
	private UpperCaseTextArea getAnamnesiArea() {
		if (anamnesiArea == null) {
			anamnesiArea = new UpperCaseTextArea();
			// These bounds are replaced by the scroll pane's viewport once the area becomes its
			// view.
			anamnesiArea.setBounds(0,0,25,18);
			anamnesiArea.setText(formData.getAnamnesis());
		}
		return anamnesiArea;
	}

	/**
	 * General tab: anamnesis label and text area, the sensorium panel, and a save button.
	 */
	private JPanel getGeneralPanel() {
		if (generalPanel == null) {
			generalPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout2 = new com.pelvarex.layout.ProportionalLayout();
			generalPanel.setLayout(layout2);
			generalPanel.setPreferredSize(new java.awt.Dimension(567,428));
			generalPanel.add(getAnamnesiLabel(), new com.pelvarex.layout.Constraints(27, 158, 73, 21, 1, 1, 1, 1));
			generalPanel.add(getAnamnesiScroll(), new com.pelvarex.layout.Constraints(40, 987, 432, 158, 1, 1, 1, 1));
			generalPanel.add(getSensorioPanel(), new com.pelvarex.layout.Constraints(443, 999, 919, 6, 1, 1, 1, 1));
			generalPanel.add(getSaveButton(), new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));		
		}
		return generalPanel;
	}

	/**
	 * Save button on the General tab. It uses a different listener class from the cranial nerves
	 * tab's button.
	 */
	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("Salva e Visualizza");
			saveButton.setPreferredSize(new java.awt.Dimension(573,31));
			saveButton.addActionListener(new AnalysisPrintFourthListener(this));
		}
		return saveButton;
	}

	private JLabel getAnamnesiLabel() {
		if (anamnesiLabel == null) {
			anamnesiLabel = new JLabel();
			anamnesiLabel.setText("Anamnesi:");
			anamnesiLabel.setFont(new java.awt.Font("Tahoma",1,12));
			anamnesiLabel.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return anamnesiLabel;
	}

	private JLabel getSensorioLabel() {
		if (sensorioLabel == null) {
			sensorioLabel = new JLabel();
			sensorioLabel.setText("Stato del Sensorio:");
			sensorioLabel.setFont(new java.awt.Font("Tahoma",1,12));
			sensorioLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return sensorioLabel;
	}

	private JLabel getBehaviorLabel() {
		if (behaviorLabel == null) {
			behaviorLabel = new JLabel();
			behaviorLabel.setText("Comportamento:");
			behaviorLabel.setFont(new java.awt.Font("Tahoma",1,12));
			behaviorLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return behaviorLabel;
	}

	private JLabel getPostureLabel() {
		if (postureLabel == null) {
			postureLabel = new JLabel();
			postureLabel.setText("Postura:");
			postureLabel.setFont(new java.awt.Font("Tahoma",1,12));
			postureLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return postureLabel;
	}

	private JLabel getGaitLabel() {
		if (gaitLabel == null) {
			gaitLabel = new JLabel();
			gaitLabel.setText("Andatura:");
			gaitLabel.setFont(new java.awt.Font("Tahoma",1,12));
			gaitLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return gaitLabel;
	}

	/**
	 * Pattern shared by every combo below. Each combo gets its own DefaultComboBoxModel over
	 * ForVetUtil.reflexGrades. Sharing one model would tie the selections together, because
	 * DefaultComboBoxModel stores the selected item. If formData has a stored value, that value is
	 * restored. Otherwise index 2 is selected.
	 */
	private SelectCombo getRightCombo1() {
		if (rightCombo1 == null) {
			DefaultComboBoxModel model;
			
			// The model is built from the labels array. ForVetUtil.reflexGrades must have at
			// least three entries, or setSelectedIndex(2) throws IllegalArgumentException.
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo1 = new SelectCombo();
			rightCombo1.setModel(model);
			// A stored value that is not in the model leaves the default first item selected when
			// the combo is not editable.
			if (formData.getComboD1() != null)
				rightCombo1.setSelectedItem(formData.getComboD1());
			else
				rightCombo1.setSelectedIndex(2);
			
			rightCombo1.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo1;
	}

	private SelectCombo getRightCombo2() {
		if (rightCombo2 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo2 = new SelectCombo();
			rightCombo2.setModel(model);
			if (formData.getComboD2() != null)
				rightCombo2.setSelectedItem(formData.getComboD2());
			else
				rightCombo2.setSelectedIndex(2);
			
			rightCombo2.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo2;
	}

	private SelectCombo getRightCombo3() {
		if (rightCombo3 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo3 = new SelectCombo();
			rightCombo3.setModel(model);
			if (formData.getComboD3() != null)
				rightCombo3.setSelectedItem(formData.getComboD3());
			else
				rightCombo3.setSelectedIndex(2);
			
			rightCombo3.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo3;
	}

	private SelectCombo getLeftCombo6() {
		if (leftCombo6 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo6 = new SelectCombo();
			leftCombo6.setModel(model);
			if (formData.getComboS6() != null)
				leftCombo6.setSelectedItem(formData.getComboS6());
			else
				leftCombo6.setSelectedIndex(2);
			
			leftCombo6.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo6;
	}

	private SelectCombo getLeftCombo7() {
		if (leftCombo7 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo7 = new SelectCombo();
			leftCombo7.setModel(model);
			if (formData.getComboS7() != null)
				leftCombo7.setSelectedItem(formData.getComboS7());
			else
				leftCombo7.setSelectedIndex(2);
			
			leftCombo7.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo7;
	}

	private SelectCombo getLeftCombo8() {
		if (leftCombo8 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo8 = new SelectCombo();
			leftCombo8.setModel(model);
			if (formData.getComboS8() != null)
				leftCombo8.setSelectedItem(formData.getComboS8());
			else
				leftCombo8.setSelectedIndex(2);
			
			leftCombo8.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo8;
	}

	private SelectCombo getLeftCombo9() {
		if (leftCombo9 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo9 = new SelectCombo();
			leftCombo9.setModel(model);
			if (formData.getComboS9() != null)
				leftCombo9.setSelectedItem(formData.getComboS9());
			else
				leftCombo9.setSelectedIndex(2);
			
			leftCombo9.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo9;
	}

	private SelectCombo getRightCombo8() {
		if (rightCombo8 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo8 = new SelectCombo();
			rightCombo8.setModel(model);
			if (formData.getComboD8() != null)
				rightCombo8.setSelectedItem(formData.getComboD8());
			else
				rightCombo8.setSelectedIndex(2);
			
			rightCombo8.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo8;
	}

	private SelectCombo getRightCombo9() {
		if (rightCombo9 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo9 = new SelectCombo();
			rightCombo9.setModel(model);
			if (formData.getComboD9() != null)
				rightCombo9.setSelectedItem(formData.getComboD9());
			else
				rightCombo9.setSelectedIndex(2);
			
			rightCombo9.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo9;
	}

	private SelectCombo getRightCombo10() {
		if (rightCombo10 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo10 = new SelectCombo();
			rightCombo10.setModel(model);
			if (formData.getComboD10() != null)
				rightCombo10.setSelectedItem(formData.getComboD10());
			else
				rightCombo10.setSelectedIndex(2);
			
			rightCombo10.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo10;
	}

	private SelectCombo getRightCombo11() {
		if (rightCombo11 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo11 = new SelectCombo();
			rightCombo11.setModel(model);
			if (formData.getComboD11() != null)
				rightCombo11.setSelectedItem(formData.getComboD11());
			else
				rightCombo11.setSelectedIndex(2);
			
			rightCombo11.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo11;
	}

	private SelectCombo getRightCombo12() {
		if (rightCombo12 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo12 = new SelectCombo();
			rightCombo12.setModel(model);
			if (formData.getComboD12() != null)
				rightCombo12.setSelectedItem(formData.getComboD12());
			else
				rightCombo12.setSelectedIndex(2);
			
			rightCombo12.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo12;
	}

	private SelectCombo getRightCombo13() {
		if (rightCombo13 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo13 = new SelectCombo();
			rightCombo13.setModel(model);
			if (formData.getComboD13() != null)
				rightCombo13.setSelectedItem(formData.getComboD13());
			else
				rightCombo13.setSelectedIndex(2);
			
			rightCombo13.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo13;
	}

	private SelectCombo getRightCombo14() {
		if (rightCombo14 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo14 = new SelectCombo();
			rightCombo14.setModel(model);
			if (formData.getComboD14() != null)
				rightCombo14.setSelectedItem(formData.getComboD14());
			else
				rightCombo14.setSelectedIndex(2);
			
			rightCombo14.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo14;
	}

	private SelectCombo getRightCombo15() {
		if (rightCombo15 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo15 = new SelectCombo();
			rightCombo15.setModel(model);
			if (formData.getComboD15() != null)
				rightCombo15.setSelectedItem(formData.getComboD15());
			else
				rightCombo15.setSelectedIndex(2);
			
			rightCombo15.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo15;
	}

	private SelectCombo getRightCombo16() {
		if (rightCombo16 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo16 = new SelectCombo();
			rightCombo16.setModel(model);
			if (formData.getComboD16() != null)
				rightCombo16.setSelectedItem(formData.getComboD16());
			else
				rightCombo16.setSelectedIndex(2);
			
			rightCombo16.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo16;
	}

	private SelectCombo getRightCombo17() {
		if (rightCombo17 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo17 = new SelectCombo();
			rightCombo17.setModel(model);
			if (formData.getComboD17() != null)
				rightCombo17.setSelectedItem(formData.getComboD17());
			else
				rightCombo17.setSelectedIndex(2);
			
			rightCombo17.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo17;
	}

	private SelectCombo getRightCombo20() {
		if (rightCombo20 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo20 = new SelectCombo();
			rightCombo20.setModel(model);
			if (formData.getComboD20() != null)
				rightCombo20.setSelectedItem(formData.getComboD20());
			else
				rightCombo20.setSelectedIndex(2);
			
			rightCombo20.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo20;
	}

	private SelectCombo getRightCombo19() {
		if (rightCombo19 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo19 = new SelectCombo();
			rightCombo19.setModel(model);
			if (formData.getComboD19() != null)
				rightCombo19.setSelectedItem(formData.getComboD19());
			else
				rightCombo19.setSelectedIndex(2);
			
			rightCombo19.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo19;
	}

	private SelectCombo getRightCombo21() {
		if (rightCombo21 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo21 = new SelectCombo();
			rightCombo21.setModel(model);
			if (formData.getComboD21() != null)
				rightCombo21.setSelectedItem(formData.getComboD21());
			else
				rightCombo21.setSelectedIndex(2);
			
			rightCombo21.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo21;
	}

	private SelectCombo getLeftCombo21() {
		if (leftCombo21 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo21 = new SelectCombo();
			leftCombo21.setModel(model);
			if (formData.getComboS21() != null)
				leftCombo21.setSelectedItem(formData.getComboS21());
			else
				leftCombo21.setSelectedIndex(2);
			
			leftCombo21.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo21;
	}

	private SelectCombo getLeftCombo20() {
		if (leftCombo20 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo20 = new SelectCombo();
			leftCombo20.setModel(model);
			if (formData.getComboS20() != null)
				leftCombo20.setSelectedItem(formData.getComboS20());
			else
				leftCombo20.setSelectedIndex(2);
			
			leftCombo20.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo20;
	}

	private SelectCombo getLeftCombo19() {
		if (leftCombo19 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo19 = new SelectCombo();
			leftCombo19.setModel(model);
			if (formData.getComboS19() != null)
				leftCombo19.setSelectedItem(formData.getComboS19());
			else
				leftCombo19.setSelectedIndex(2);
			
			leftCombo19.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo19;
	}

	private SelectCombo getLeftCombo18() {
		if (leftCombo18 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo18 = new SelectCombo();
			leftCombo18.setModel(model);
			if (formData.getComboS18() != null)
				leftCombo18.setSelectedItem(formData.getComboS18());
			else
				leftCombo18.setSelectedIndex(2);
			
			leftCombo18.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo18;
	}

	private SelectCombo getRightCombo7() {
		if (rightCombo7 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo7 = new SelectCombo();
			rightCombo7.setModel(model);
			if (formData.getComboD7() != null)
				rightCombo7.setSelectedItem(formData.getComboD7());
			else
				rightCombo7.setSelectedIndex(2);
			
			rightCombo7.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo7;
	}

	private SelectCombo getLeftCombo17() {
		if (leftCombo17 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo17 = new SelectCombo();
			leftCombo17.setModel(model);
			if (formData.getComboS17() != null)
				leftCombo17.setSelectedItem(formData.getComboS17());
			else
				leftCombo17.setSelectedIndex(2);
			
			leftCombo17.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo17;
	}

	private SelectCombo getLeftCombo16() {
		if (leftCombo16 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo16 = new SelectCombo();
			leftCombo16.setModel(model);
			if (formData.getComboS16() != null)
				leftCombo16.setSelectedItem(formData.getComboS16());
			else
				leftCombo16.setSelectedIndex(2);
			
			leftCombo16.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo16;
	}

	private SelectCombo getLeftCombo15() {
		if (leftCombo15 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo15 = new SelectCombo();
			leftCombo15.setModel(model);
			if (formData.getComboS15() != null)
				leftCombo15.setSelectedItem(formData.getComboS15());
			else
				leftCombo15.setSelectedIndex(2);
			
			leftCombo15.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo15;
	}

	private SelectCombo getLeftCombo14() {
		if (leftCombo14 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo14 = new SelectCombo();
			leftCombo14.setModel(model);
			if (formData.getComboS14() != null)
				leftCombo14.setSelectedItem(formData.getComboS14());
			else
				leftCombo14.setSelectedIndex(2);
			
			leftCombo14.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo14;
	}

	private SelectCombo getLeftCombo13() {
		if (leftCombo13 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo13 = new SelectCombo();
			leftCombo13.setModel(model);
			if (formData.getComboS13() != null)
				leftCombo13.setSelectedItem(formData.getComboS13());
			else
				leftCombo13.setSelectedIndex(2);
			
			leftCombo13.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo13;
	}

	private SelectCombo getLeftCombo12() {
		if (leftCombo12 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo12 = new SelectCombo();
			leftCombo12.setModel(model);
			if (formData.getComboS12() != null)
				leftCombo12.setSelectedItem(formData.getComboS12());
			else
				leftCombo12.setSelectedIndex(2);
			
			leftCombo12.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo12;
	}

	private SelectCombo getLeftCombo11() {
		if (leftCombo11 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo11 = new SelectCombo();
			leftCombo11.setModel(model);
			if (formData.getComboS11() != null)
				leftCombo11.setSelectedItem(formData.getComboS11());
			else
				leftCombo11.setSelectedIndex(2);
			
			leftCombo11.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo11;
	}

	private SelectCombo getLeftCombo10() {
		if (leftCombo10 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo10 = new SelectCombo();
			leftCombo10.setModel(model);
			if (formData.getComboS10() != null)
				leftCombo10.setSelectedItem(formData.getComboS10());
			else
				leftCombo10.setSelectedIndex(2);
			
			leftCombo10.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo10;
	}

	private SelectCombo getRightCombo6() {
		if (rightCombo6 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo6 = new SelectCombo();
			rightCombo6.setModel(model);
			if (formData.getComboD6() != null)
				rightCombo6.setSelectedItem(formData.getComboD6());
			else
				rightCombo6.setSelectedIndex(2);
			
			rightCombo6.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo6;
	}

	private SelectCombo getRightCombo5() {
		if (rightCombo5 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo5 = new SelectCombo();
			rightCombo5.setModel(model);
			if (formData.getComboD5() != null)
				rightCombo5.setSelectedItem(formData.getComboD5());
			else
				rightCombo5.setSelectedIndex(2);
			
			rightCombo5.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo5;
	}

	private SelectCombo getRightCombo4() {
		if (rightCombo4 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightCombo4 = new SelectCombo();
			rightCombo4.setModel(model);
			if (formData.getComboD4() != null)
				rightCombo4.setSelectedItem(formData.getComboD4());
			else
				rightCombo4.setSelectedIndex(2);
			
			rightCombo4.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo4;
	}

	private SelectCombo getLeftCombo5() {
		if (leftCombo5 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo5 = new SelectCombo();
			leftCombo5.setModel(model);
			if (formData.getComboS5() != null)
				leftCombo5.setSelectedItem(formData.getComboS5());
			else
				leftCombo5.setSelectedIndex(2);
			
			leftCombo5.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo5;
	}

	private SelectCombo getLeftCombo4() {
		if (leftCombo4 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo4 = new SelectCombo();
			leftCombo4.setModel(model);
			if (formData.getComboS4() != null)
				leftCombo4.setSelectedItem(formData.getComboS4());
			else
				leftCombo4.setSelectedIndex(2);
			
			leftCombo4.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo4;
	}

	private SelectCombo getLeftCombo3() {
		if (leftCombo3 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo3 = new SelectCombo();
			leftCombo3.setModel(model);
			if (formData.getComboS3() != null)
				leftCombo3.setSelectedItem(formData.getComboS3());
			else
				leftCombo3.setSelectedIndex(2);
			
			leftCombo3.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo3;
	}

	private SelectCombo getLeftCombo2() {
		if (leftCombo2 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			leftCombo2 = new SelectCombo();
			leftCombo2.setModel(model);
			if (formData.getComboS2() != null)
				leftCombo2.setSelectedItem(formData.getComboS2());
			else
				leftCombo2.setSelectedIndex(2);
			
			leftCombo2.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo2;
	}

	private JLabel getRightLabel2() {
		if (rightLabel2 == null) {
			rightLabel2 = new JLabel();
			rightLabel2.setText("Destra");
			rightLabel2.setFont(new java.awt.Font("Tahoma",1,12));
			rightLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			rightLabel2.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return rightLabel2;
	}

	private JLabel getLeftLabel2() {
		if (leftLabel2 == null) {
			leftLabel2 = new JLabel();
			leftLabel2.setText("Sinistra");
			leftLabel2.setFont(new java.awt.Font("Tahoma",1,12));
			leftLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			leftLabel2.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return leftLabel2;
	}

	/**
	 * Sits in the left column of the cranial nerves grid. It is restored from getComboS1, like the
	 * other left-side combos backed by S values.
	 */
	private SelectCombo getRightChoice() {
		if (rightChoice == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			rightChoice = new SelectCombo();
			rightChoice.setModel(model);
			// Here the size is set before the selection is restored. The order has no effect on
			// the selection.
			rightChoice.setPreferredSize(new java.awt.Dimension(115,18));
			if (formData.getComboS1() != null)
				rightChoice.setSelectedItem(formData.getComboS1());
			else
				rightChoice.setSelectedIndex(2);
		}
		return rightChoice;
	}

	/**
	 * Builds the grid of test rows: the labels sit in the middle column,
	 * the left ("Sinistra") and right ("Destra") combos hold the grade of each test.
	 * A combo without a stored value starts at index 2.
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() {
		// The panel is built only once. Later calls return the same panel without reading the
		// stored values again, so a reused frame keeps the grades the user already picked.
		if (contentPanel == null) {
			contentPanel = new JPanel();
			// Every child is added with its own Constraints. The position comes from those
			// numbers, not from the order in which children are added.
			com.pelvarex.layout.ProportionalLayout b1 = new com.pelvarex.layout.ProportionalLayout();
			contentPanel.setLayout(b1);

			// Each component is created only if its field is still null. A component set earlier
			// is reused, and only the add call runs.
			if (destraLabel == null) {
				destraLabel = new JLabel();
				destraLabel.setText("Destra");
				// Centered and bold, for both column headings.
				destraLabel.setHorizontalAlignment(SwingConstants.CENTER);
				destraLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				destraLabel.setPreferredSize(new Dimension(79, 21));
			}
			contentPanel.add(destraLabel, new com.pelvarex.layout.Constraints(14,962,60,825,1,1,1,1));

			if (sinistraLabel == null) {
				sinistraLabel = new JLabel();
				sinistraLabel.setText("Sinistra");
				sinistraLabel.setHorizontalAlignment(SwingConstants.CENTER);
				sinistraLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				sinistraLabel.setPreferredSize(new Dimension(79, 21));
			}
			// Its second and fourth numbers (158, 21) differ from those of destraLabel (962, 825).
			// That is what places the two headings on opposite sides.
			contentPanel.add(sinistraLabel, new com.pelvarex.layout.Constraints(14,158,60,21,1,1,1,1));

			// Group headings (uppercase text, left-aligned) have no combos on
			// their row. Only the centered sub-rows below them are graded.
			if (hoppingLabel == null) {
				hoppingLabel = new JLabel();
				hoppingLabel.setText("SALTELLAMENTO");
				hoppingLabel.setHorizontalAlignment(SwingConstants.LEFT);
				hoppingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				// Every row label uses the same sunken border.
				hoppingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				hoppingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// The first and third numbers form a row band, here 60 to 100. Each later row starts
			// where the previous one ends: 100 to 139, 139 to 179, and so on up to 615. A combo
			// lands on the row whose label has the same pair.
			contentPanel.add(hoppingLabel, new com.pelvarex.layout.Constraints(60,785,100,215,1,1,1,1));

			if (hoppingFrontLabel == null) {
				hoppingFrontLabel = new JLabel();
				hoppingFrontLabel.setText("Anteriore");
				hoppingFrontLabel.setHorizontalAlignment(SwingConstants.CENTER);
				hoppingFrontLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				hoppingFrontLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				hoppingFrontLabel.setBackground(new Color(255, 255, 255));
				hoppingFrontLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (100, 139) is shared with comboS22 and comboD22.
			contentPanel.add(hoppingFrontLabel, new com.pelvarex.layout.Constraints(100,785,139,215,1,1,1,1));

			if (hoppingRearLabel == null) {
				hoppingRearLabel = new JLabel();
				hoppingRearLabel.setText("Posteriore");
				hoppingRearLabel.setHorizontalAlignment(SwingConstants.CENTER);
				hoppingRearLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				hoppingRearLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				hoppingRearLabel.setBackground(new Color(255, 255, 255));
				hoppingRearLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (139, 179) is shared with comboS23 and comboD23.
			contentPanel.add(hoppingRearLabel, new com.pelvarex.layout.Constraints(139,785,179,215,1,1,1,1));

			if (proprioceptiveLabel == null) {
				proprioceptiveLabel = new JLabel();
				proprioceptiveLabel.setText("POSIZIONAMENTO PROPRIOCETTIVO");
				proprioceptiveLabel.setHorizontalAlignment(SwingConstants.LEFT);
				proprioceptiveLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				proprioceptiveLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				proprioceptiveLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(proprioceptiveLabel, new com.pelvarex.layout.Constraints(179,785,219,215,1,1,1,1));

			if (proprioceptiveRearLabel == null) {
				proprioceptiveRearLabel = new JLabel();
				proprioceptiveRearLabel.setText("Posteriore");
				proprioceptiveRearLabel.setHorizontalAlignment(SwingConstants.CENTER);
				proprioceptiveRearLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				proprioceptiveRearLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				proprioceptiveRearLabel.setBackground(new Color(255, 255, 255));
				proprioceptiveRearLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (219, 258) is shared with comboS24 and comboD24.
			contentPanel.add(proprioceptiveRearLabel, new com.pelvarex.layout.Constraints(219,785,258,215,1,1,1,1));

			if (rightingLabel == null) {
				rightingLabel = new JLabel();
				rightingLabel.setText("Raddrizzamento");
				rightingLabel.setHorizontalAlignment(SwingConstants.CENTER);
				rightingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				rightingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				rightingLabel.setBackground(new Color(255, 255, 255));
				rightingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (258, 298) is shared with comboS25 and comboD25.
			contentPanel.add(rightingLabel, new com.pelvarex.layout.Constraints(258,785,298,215,1,1,1,1));

			if (extensorThrustLabel == null) {
				extensorThrustLabel = new JLabel();
				extensorThrustLabel.setText("Spinta posturale estensioria");
				extensorThrustLabel.setHorizontalAlignment(SwingConstants.CENTER);
				extensorThrustLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				extensorThrustLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				extensorThrustLabel.setBackground(new Color(255, 255, 255));
				extensorThrustLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (298, 338) is shared with comboS26 and comboD26.
			contentPanel.add(extensorThrustLabel, new com.pelvarex.layout.Constraints(298,785,338,215,1,1,1,1));

			if (wheelbarrowLabel == null) {
				wheelbarrowLabel = new JLabel();
				wheelbarrowLabel.setText("CARRIOLA");
				wheelbarrowLabel.setHorizontalAlignment(SwingConstants.LEFT);
				wheelbarrowLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				wheelbarrowLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				wheelbarrowLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(wheelbarrowLabel, new com.pelvarex.layout.Constraints(338,785,377,215,1,1,1,1));

			if (wheelbarrowVisionLabel == null) {
				wheelbarrowVisionLabel = new JLabel();
				wheelbarrowVisionLabel.setText("Visione");
				wheelbarrowVisionLabel.setHorizontalAlignment(SwingConstants.CENTER);
				wheelbarrowVisionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				wheelbarrowVisionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				wheelbarrowVisionLabel.setBackground(new Color(255, 255, 255));
				wheelbarrowVisionLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (377, 417) is shared with comboS27 and comboD27.
			contentPanel.add(wheelbarrowVisionLabel, new com.pelvarex.layout.Constraints(377,785,417,215,1,1,1,1));

			if (neckExtensionLabel == null) {
				neckExtensionLabel = new JLabel();
				neckExtensionLabel.setText("Estensione del collo");
				neckExtensionLabel.setHorizontalAlignment(SwingConstants.CENTER);
				neckExtensionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				neckExtensionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				neckExtensionLabel.setBackground(new Color(255, 255, 255));
				neckExtensionLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (417, 457) is shared with comboS28 and comboD28.
			contentPanel.add(neckExtensionLabel, new com.pelvarex.layout.Constraints(417,785,457,215,1,1,1,1));

			if (placingLabel == null) {
				placingLabel = new JLabel();
				placingLabel.setText("POSIZIONAMENTO");
				placingLabel.setHorizontalAlignment(SwingConstants.LEFT);
				placingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				placingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				placingLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(placingLabel, new com.pelvarex.layout.Constraints(457,785,496,215,1,1,1,1));

			if (tactilePlacingLabel == null) {
				tactilePlacingLabel = new JLabel();
				tactilePlacingLabel.setText("Tattile");
				tactilePlacingLabel.setHorizontalAlignment(SwingConstants.CENTER);
				tactilePlacingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				tactilePlacingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				tactilePlacingLabel.setBackground(new Color(255, 255, 255));
				tactilePlacingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (496, 536) is shared with comboS29 and comboD29.
			contentPanel.add(tactilePlacingLabel, new com.pelvarex.layout.Constraints(496,785,536,215,1,1,1,1));

			if (visualPlacingLabel == null) {
				visualPlacingLabel = new JLabel();
				visualPlacingLabel.setText("Visiva");
				visualPlacingLabel.setHorizontalAlignment(SwingConstants.CENTER);
				visualPlacingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				visualPlacingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				visualPlacingLabel.setBackground(new Color(255, 255, 255));
				visualPlacingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (536, 575) is shared with comboS30 and comboD30.
			contentPanel.add(visualPlacingLabel, new com.pelvarex.layout.Constraints(536,785,575,215,1,1,1,1));

			if (tonicNeckLabel == null) {
				tonicNeckLabel = new JLabel();
				tonicNeckLabel.setText("Reazione cervicale");
				tonicNeckLabel.setHorizontalAlignment(SwingConstants.CENTER);
				tonicNeckLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				tonicNeckLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				tonicNeckLabel.setBackground(new Color(255, 255, 255));
				tonicNeckLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (575, 615) is shared with comboS31 and comboD31. It is the last graded row.
			contentPanel.add(tonicNeckLabel, new com.pelvarex.layout.Constraints(575,785,615,215,1,1,1,1));

			// Combos are created out of row order. Where each one appears depends only on its
			// Constraints, so the order of these blocks can change freely. Moving a combo to
			// another row means changing both its first and third numbers to the pair of the
			// target label.
			if (comboS23 == null) {
				// Every combo gets its own DefaultComboBoxModel over the same reflexGrades array. If one
				// model were shared, picking a grade in one combo would change the selection in
				// all of them.
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS23 = new SelectCombo();
				comboS23.setModel(cbm);
				// This reads formData, so formData must be set before the panel is first built, or the call
				// throws NullPointerException. With no stored value, index 2 is selected, which
				// needs reflexGrades to hold at least three entries. Otherwise setSelectedIndex throws
				// IllegalArgumentException.
				if (formData.getComboS23() != null) comboS23.setSelectedItem(formData.getComboS23()); else comboS23.setSelectedIndex(2);
				comboS23.setPreferredSize(new Dimension(115,18));
			}
			// Left-hand combos all use 205 and 6 as their second and fourth numbers. This keeps
			// them in one column.
			contentPanel.add(comboS23, new com.pelvarex.layout.Constraints(139,205,179,6,1,1,1,1));

			if (comboS26 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS26 = new SelectCombo();
				comboS26.setModel(cbm);
				if (formData.getComboS26() != null) comboS26.setSelectedItem(formData.getComboS26()); else comboS26.setSelectedIndex(2);
				comboS26.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS26, new com.pelvarex.layout.Constraints(298,205,338,6,1,1,1,1));

			if (comboS28 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS28 = new SelectCombo();
				comboS28.setModel(cbm);
				if (formData.getComboS28() != null) comboS28.setSelectedItem(formData.getComboS28()); else comboS28.setSelectedIndex(2);
				comboS28.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS28, new com.pelvarex.layout.Constraints(417,205,457,6,1,1,1,1));

			if (comboS22 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS22 = new SelectCombo();
				comboS22.setModel(cbm);
				if (formData.getComboS22() != null) comboS22.setSelectedItem(formData.getComboS22()); else comboS22.setSelectedIndex(2);
				comboS22.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS22, new com.pelvarex.layout.Constraints(100,205,139,6,1,1,1,1));

			if (comboS25 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS25 = new SelectCombo();
				comboS25.setModel(cbm);
				if (formData.getComboS25() != null) comboS25.setSelectedItem(formData.getComboS25()); else comboS25.setSelectedIndex(2);
				comboS25.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS25, new com.pelvarex.layout.Constraints(258,205,298,6,1,1,1,1));

			if (comboS27 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS27 = new SelectCombo();
				comboS27.setModel(cbm);
				if (formData.getComboS27() != null) comboS27.setSelectedItem(formData.getComboS27()); else comboS27.setSelectedIndex(2);
				comboS27.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS27, new com.pelvarex.layout.Constraints(377,205,417,6,1,1,1,1));

			if (comboS24 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS24 = new SelectCombo();
				comboS24.setModel(cbm);
				if (formData.getComboS24() != null) comboS24.setSelectedItem(formData.getComboS24()); else comboS24.setSelectedIndex(2);
				comboS24.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS24, new com.pelvarex.layout.Constraints(219,205,258,6,1,1,1,1));

			if (comboS29 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS29 = new SelectCombo();
				comboS29.setModel(cbm);
				if (formData.getComboS29() != null) comboS29.setSelectedItem(formData.getComboS29()); else comboS29.setSelectedIndex(2);
				comboS29.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS29, new com.pelvarex.layout.Constraints(496,205,536,6,1,1,1,1));

			if (comboS30 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS30 = new SelectCombo();
				comboS30.setModel(cbm);
				if (formData.getComboS30() != null) comboS30.setSelectedItem(formData.getComboS30()); else comboS30.setSelectedIndex(2);
				comboS30.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS30, new com.pelvarex.layout.Constraints(536,205,575,6,1,1,1,1));

			if (comboS31 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboS31 = new SelectCombo();
				comboS31.setModel(cbm);
				if (formData.getComboS31() != null) comboS31.setSelectedItem(formData.getComboS31()); else comboS31.setSelectedIndex(2);
				comboS31.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS31, new com.pelvarex.layout.Constraints(575,205,615,6,1,1,1,1));

			// Right-hand combos use 997 and 796, and their preferred width is 116 instead of 115.
			// Apart from that, they follow the same pattern as the left-hand combos.
			if (comboD22 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD22 = new SelectCombo();
				comboD22.setModel(cbm);
				// The stored value for each combo is read through its own getter. A new test row
				// needs a matching getter on NeurologicalExam, with the same null-means-default rule.
				if (formData.getComboD22() != null) comboD22.setSelectedItem(formData.getComboD22()); else comboD22.setSelectedIndex(2);
				comboD22.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD22, new com.pelvarex.layout.Constraints(100,997,139,796,1,1,1,1));

			if (comboD31 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD31 = new SelectCombo();
				comboD31.setModel(cbm);
				if (formData.getComboD31() != null) comboD31.setSelectedItem(formData.getComboD31()); else comboD31.setSelectedIndex(2);
				comboD31.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD31, new com.pelvarex.layout.Constraints(575,997,615,796,1,1,1,1));

			if (comboD30 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD30 = new SelectCombo();
				comboD30.setModel(cbm);
				if (formData.getComboD30() != null) comboD30.setSelectedItem(formData.getComboD30()); else comboD30.setSelectedIndex(2);
				comboD30.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD30, new com.pelvarex.layout.Constraints(536,997,575,796,1,1,1,1));

			if (comboD29 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD29 = new SelectCombo();
				comboD29.setModel(cbm);
				if (formData.getComboD29() != null) comboD29.setSelectedItem(formData.getComboD29()); else comboD29.setSelectedIndex(2);
				comboD29.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD29, new com.pelvarex.layout.Constraints(496,997,536,796,1,1,1,1));

			if (comboD24 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD24 = new SelectCombo();
				comboD24.setModel(cbm);
				if (formData.getComboD24() != null) comboD24.setSelectedItem(formData.getComboD24()); else comboD24.setSelectedIndex(2);
				comboD24.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD24, new com.pelvarex.layout.Constraints(219,997,258,796,1,1,1,1));

			if (comboD27 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD27 = new SelectCombo();
				comboD27.setModel(cbm);
				if (formData.getComboD27() != null) comboD27.setSelectedItem(formData.getComboD27()); else comboD27.setSelectedIndex(2);
				comboD27.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD27, new com.pelvarex.layout.Constraints(377,997,417,796,1,1,1,1));

			if (comboD25 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD25 = new SelectCombo();
				comboD25.setModel(cbm);
				if (formData.getComboD25() != null) comboD25.setSelectedItem(formData.getComboD25()); else comboD25.setSelectedIndex(2);
				comboD25.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD25, new com.pelvarex.layout.Constraints(258,997,298,796,1,1,1,1));

			if (comboD28 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD28 = new SelectCombo();
				comboD28.setModel(cbm);
				if (formData.getComboD28() != null) comboD28.setSelectedItem(formData.getComboD28()); else comboD28.setSelectedIndex(2);
				comboD28.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD28, new com.pelvarex.layout.Constraints(417,997,457,796,1,1,1,1));

			if (comboD26 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD26 = new SelectCombo();
				comboD26.setModel(cbm);
				if (formData.getComboD26() != null) comboD26.setSelectedItem(formData.getComboD26()); else comboD26.setSelectedIndex(2);
				comboD26.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD26, new com.pelvarex.layout.Constraints(298,997,338,796,1,1,1,1));

			if (comboD23 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.ForVetUtil.reflexGrades);
				comboD23 = new SelectCombo();
				comboD23.setModel(cbm);
				if (formData.getComboD23() != null) comboD23.setSelectedItem(formData.getComboD23()); else comboD23.setSelectedIndex(2);
				comboD23.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD23, new com.pelvarex.layout.Constraints(139,997,179,796,1,1,1,1));

			// This is the only button on the panel. Its Constraints (924 to 992) place it below
			// the last test row.
			if (saveButton2 == null) {
				saveButton2 = new sax.prg.forvet.widgets.StyledButton();
				saveButton2.setText("Salva e Visualizza");
				saveButton2.setPreferredSize(new Dimension(573, 31));
				// The listener is given this frame, so it can read the combo fields when the
				// button is pressed. For that reason, the combos stay package-visible and must be
				// built before the first click.
				saveButton2.addActionListener(new AnalysisPrintFirstListener(this));
			}
			contentPanel.add(saveButton2, new com.pelvarex.layout.Constraints(924,999,992,6,1,1,1,1));
		}

		// This never returns null. The first call builds and fills the panel, and later calls
		// return that same instance.
		return contentPanel;
	}

	// Builds the reflex panel once: a grade combo on each side for every reflex row,
	// preset from the exam data or to the third entry when no value is stored.
	private JPanel getLimbPanel() {
			// Every child is created and added only inside this block. A second call cannot add
			// the components again, and Swing would otherwise move them rather than duplicate
			// them.
			if (limbPanel == null) {
				limbPanel = new JPanel();
				ProportionalLayout layout = new ProportionalLayout();
				limbPanel.setLayout(layout);
			// The two side headers share one font and size, so the "Sinistra" and "Destra" columns
			// line up over their combos.
			if (leftLabel == null) {
				leftLabel = new JLabel();
				leftLabel
						.setText("Sinistra");
				leftLabel.setHorizontalAlignment(SwingConstants.CENTER);
				leftLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				leftLabel.setPreferredSize(new Dimension(79, 21));
			}
			if (rightLabel == null) {
				rightLabel = new JLabel();
				rightLabel
						.setText("Destra");
				rightLabel.setHorizontalAlignment(SwingConstants.CENTER);
				rightLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				rightLabel.setPreferredSize(new Dimension(79, 21));
			}
			// Section headers are left-aligned while reflex row labels are centred. This keeps the
			// groups visually apart in the same label column.
			if (anteriorLimbsLabel == null) {
				anteriorLimbsLabel = new JLabel();
				anteriorLimbsLabel
						.setText("ARTI ANTERIORI");
				anteriorLimbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
				anteriorLimbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				anteriorLimbsLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				anteriorLimbsLabel.setPreferredSize(new Dimension(327, 18));
			}
			// Each row label gets a white background, but a JLabel paints its background only when
			// it is opaque. Whether this colour shows depends on the look and feel.
			if (radialLabel == null) {
				radialLabel = new JLabel();
				radialLabel
						.setText("Estensione radiale del carpo");
				radialLabel.setHorizontalAlignment(SwingConstants.CENTER);
				radialLabel.setBackground(new Color(255, 255, 255));
				radialLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				radialLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				radialLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (anteriorFlexorLabel == null) {
				anteriorFlexorLabel = new JLabel();
				anteriorFlexorLabel
						.setText("Flessore");
				anteriorFlexorLabel.setHorizontalAlignment(SwingConstants.CENTER);
				anteriorFlexorLabel.setBackground(new Color(255, 255, 255));
				anteriorFlexorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				anteriorFlexorLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				anteriorFlexorLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (tibialLabel == null) {
				tibialLabel = new JLabel();
				tibialLabel
						.setText("Tibiale craniale");
				tibialLabel.setHorizontalAlignment(SwingConstants.CENTER);
				tibialLabel.setBackground(new Color(255, 255, 255));
				tibialLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				tibialLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				tibialLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (patellarLabel == null) {
				patellarLabel = new JLabel();
				patellarLabel
						.setText("Patellare");
				patellarLabel.setHorizontalAlignment(SwingConstants.CENTER);
				patellarLabel.setBackground(new Color(255, 255, 255));
				patellarLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				patellarLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				patellarLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (posteriorLimbsLabel == null) {
				posteriorLimbsLabel = new JLabel();
				posteriorLimbsLabel
						.setText("ARTI POSTERIORI");
				posteriorLimbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
				posteriorLimbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				posteriorLimbsLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				posteriorLimbsLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (posteriorFlexorLabel == null) {
				posteriorFlexorLabel = new JLabel();
				posteriorFlexorLabel
						.setText("Flessore");
				posteriorFlexorLabel.setHorizontalAlignment(SwingConstants.CENTER);
				posteriorFlexorLabel.setBackground(new Color(255, 255, 255));
				posteriorFlexorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				posteriorFlexorLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				posteriorFlexorLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (perinealLabel == null) {
				perinealLabel = new JLabel();
				perinealLabel
						.setText("Perineale");
				perinealLabel.setHorizontalAlignment(SwingConstants.CENTER);
				perinealLabel.setBackground(new Color(255, 255, 255));
				perinealLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				perinealLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				perinealLabel.setPreferredSize(new Dimension(327, 18));
			}
			// This section header groups the rows that do not belong to one limb pair.
			if (otherRegionLabel == null) {
				otherRegionLabel = new JLabel();
				otherRegionLabel
						.setText("ALTRI");
				otherRegionLabel.setHorizontalAlignment(SwingConstants.LEFT);
				otherRegionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				otherRegionLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				otherRegionLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (vulvoUretraleLabel == null) {
				vulvoUretraleLabel = new JLabel();
				vulvoUretraleLabel
						.setText("Vulvo-uretrale");
				vulvoUretraleLabel.setHorizontalAlignment(SwingConstants.CENTER);
				vulvoUretraleLabel.setBackground(new Color(255, 255, 255));
				vulvoUretraleLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				vulvoUretraleLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				vulvoUretraleLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (panniculusLabel == null) {
				panniculusLabel = new JLabel();
				panniculusLabel
						.setText("Pannicolare");
				panniculusLabel.setHorizontalAlignment(SwingConstants.CENTER);
				panniculusLabel.setBackground(new Color(255, 255, 255));
				panniculusLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				panniculusLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				panniculusLabel.setPreferredSize(new Dimension(327, 18));
			}
			// Each combo gets its own DefaultComboBoxModel built over the same reflexGrades
			// array. A shared model would also share the selection, so changing one side would
			// change every combo.
			if (leftRadialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftRadialCombo = new SelectCombo();
				leftRadialCombo.setModel(jComboBoxModel);
				// The left column reads the S-numbered getters and the right column the D-numbered
				// ones. Each pair uses the same number for the same reflex, with 32 through 39
				// running radial, anterior flexor, patellar, tibial, posterior flexor, perineal,
				// vulvo-urethral and panniculus. The creation order below is not always that
				// order, so match rows by number, not by position.
				if (formData.getComboS32() != null)
					leftRadialCombo.setSelectedItem(formData.getComboS32());
				else
					leftRadialCombo.setSelectedIndex(2);
				leftRadialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftAnteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftAnteriorFlexorCombo = new SelectCombo();
				leftAnteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboS33() != null)
					leftAnteriorFlexorCombo.setSelectedItem(formData.getComboS33());
				else
					leftAnteriorFlexorCombo.setSelectedIndex(2);
				leftAnteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPatellarCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftPatellarCombo = new SelectCombo();
				leftPatellarCombo.setModel(jComboBoxModel);
				if (formData.getComboS34() != null)
					leftPatellarCombo.setSelectedItem(formData.getComboS34());
				else
					leftPatellarCombo.setSelectedIndex(2);
				leftPatellarCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPosteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftPosteriorFlexorCombo = new SelectCombo();
				leftPosteriorFlexorCombo.setModel(jComboBoxModel);
				// Posterior flexor uses 36 and tibial uses 35, even though tibial is built after
				// this one.
				if (formData.getComboS36() != null)
					leftPosteriorFlexorCombo.setSelectedItem(formData.getComboS36());
				else
					leftPosteriorFlexorCombo.setSelectedIndex(2);
				leftPosteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftTibialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftTibialCombo = new SelectCombo();
				leftTibialCombo.setModel(jComboBoxModel);
				// Tibial is 35 on both sides. Keep it paired with getComboD35 below.
				if (formData.getComboS35() != null)
					leftTibialCombo.setSelectedItem(formData.getComboS35());
				else
					leftTibialCombo.setSelectedIndex(2);
				leftTibialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPerinealCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftPerinealCombo = new SelectCombo();
				leftPerinealCombo.setModel(jComboBoxModel);
				if (formData.getComboS37() != null)
					leftPerinealCombo.setSelectedItem(formData.getComboS37());
				else
					leftPerinealCombo.setSelectedIndex(2);
				leftPerinealCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftVulvoUretraleCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftVulvoUretraleCombo = new SelectCombo();
				leftVulvoUretraleCombo.setModel(jComboBoxModel);
				if (formData.getComboS38() != null)
					leftVulvoUretraleCombo.setSelectedItem(formData.getComboS38());
				else
					leftVulvoUretraleCombo.setSelectedIndex(2);
				leftVulvoUretraleCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPanniculusCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				leftPanniculusCombo = new SelectCombo();
				leftPanniculusCombo.setModel(jComboBoxModel);
				if (formData.getComboS39() != null)
					leftPanniculusCombo.setSelectedItem(formData.getComboS39());
				else
					leftPanniculusCombo.setSelectedIndex(2);
				leftPanniculusCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightRadialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightRadialCombo = new SelectCombo();
				rightRadialCombo.setModel(jComboBoxModel);
				// The right column mirrors the left: same model source, same index-2 preset, same
				// preferred size. Only the getter letter changes.
				if (formData.getComboD32() != null)
					rightRadialCombo.setSelectedItem(formData.getComboD32());
				else
					rightRadialCombo.setSelectedIndex(2);
				rightRadialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightAnteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightAnteriorFlexorCombo = new SelectCombo();
				rightAnteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboD33() != null)
					rightAnteriorFlexorCombo.setSelectedItem(formData.getComboD33());
				else
					rightAnteriorFlexorCombo.setSelectedIndex(2);
				rightAnteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPatellarCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightPatellarCombo = new SelectCombo();
				rightPatellarCombo.setModel(jComboBoxModel);
				if (formData.getComboD34() != null)
					rightPatellarCombo.setSelectedItem(formData.getComboD34());
				else
					rightPatellarCombo.setSelectedIndex(2);
				rightPatellarCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightTibialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightTibialCombo = new SelectCombo();
				rightTibialCombo.setModel(jComboBoxModel);
				if (formData.getComboD35() != null)
					rightTibialCombo.setSelectedItem(formData.getComboD35());
				else
					rightTibialCombo.setSelectedIndex(2);
				rightTibialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPosteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightPosteriorFlexorCombo = new SelectCombo();
				rightPosteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboD36() != null)
					rightPosteriorFlexorCombo.setSelectedItem(formData.getComboD36());
				else
					rightPosteriorFlexorCombo.setSelectedIndex(2);
				rightPosteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPerinealCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightPerinealCombo = new SelectCombo();
				rightPerinealCombo.setModel(jComboBoxModel);
				if (formData.getComboD37() != null)
					rightPerinealCombo.setSelectedItem(formData.getComboD37());
				else
					rightPerinealCombo.setSelectedIndex(2);
				rightPerinealCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightVulvoUretraleCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightVulvoUretraleCombo = new SelectCombo();
				rightVulvoUretraleCombo.setModel(jComboBoxModel);
				if (formData.getComboD38() != null)
					rightVulvoUretraleCombo.setSelectedItem(formData.getComboD38());
				else
					rightVulvoUretraleCombo.setSelectedIndex(2);
				rightVulvoUretraleCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPanniculusCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.reflexGrades);
				rightPanniculusCombo = new SelectCombo();
				rightPanniculusCombo.setModel(jComboBoxModel);
				if (formData.getComboD39() != null)
					rightPanniculusCombo.setSelectedItem(formData.getComboD39());
				else
					rightPanniculusCombo.setSelectedIndex(2);
				rightPanniculusCombo.setPreferredSize(new Dimension(115, 18));
			}
			// The save button is built with the reflex combos because its listener receives this
			// frame. The combos must exist before the listener reads them on a click, and they do
			// once this method has run.
			if (saveButton3 == null) {
				saveButton3 = new StyledButton();
				saveButton3
						.setText("Salva e Visualizza");
				saveButton3.setPreferredSize(new Dimension(573, 31));
				// The listener is added only when the button is first created. A later call cannot
				// register it twice, so one click saves once.
				saveButton3
						.addActionListener(new AnalysisPrintThirdListener(this));
			}
				// The header labels take their place from their Constraints, not from the order of
				// add calls. Row placement for a label and both of its combos must use the same
				// row values to stay on one line.
				limbPanel.add(leftLabel, new Constraints(14, 158, 60, 21, 1, 1, 1, 1));
				limbPanel.add(rightLabel, new Constraints(14, 962, 60, 825, 1, 1, 1, 1));
				limbPanel.add(anteriorLimbsLabel, new Constraints(60, 784, 100, 217, 1, 1, 1, 1));
				limbPanel
						.add(radialLabel, new Constraints(100, 784, 139, 217, 1, 1, 1, 1));
				limbPanel.add(anteriorFlexorLabel, new Constraints(139, 784, 179, 217, 1, 1, 1, 1));
				limbPanel
						.add(tibialLabel, new Constraints(258, 784, 298, 217, 1, 1, 1, 1));
				// Patellar is added after tibial but placed in the row above it. The row order on
				// screen follows the Constraints values.
				limbPanel.add(patellarLabel, new Constraints(219, 784, 258, 217, 1, 1, 1, 1));
				limbPanel.add(posteriorLimbsLabel, new Constraints(179, 784, 219, 217, 1, 1, 1, 1));
				limbPanel.add(posteriorFlexorLabel, new Constraints(298, 784, 338, 217, 1, 1, 1, 1));
				limbPanel.add(perinealLabel, new Constraints(377, 784, 417, 217, 1, 1, 1, 1));
				limbPanel.add(otherRegionLabel, new Constraints(338, 784, 377, 217, 1, 1, 1, 1));
				limbPanel.add(vulvoUretraleLabel, new Constraints(417, 784, 457, 217, 1, 1, 1, 1));
				limbPanel.add(panniculusLabel, new Constraints(457, 784, 496, 217, 1, 1, 1, 1));
				// Left combos share one column start and right combos another, per row, matching
				// the label rows above. If a row's values change, change its label and both combos
				// together.
				limbPanel.add(leftRadialCombo, new Constraints(100, 205, 139, 6, 1, 1, 1, 1));
				limbPanel.add(leftAnteriorFlexorCombo, new Constraints(139, 205, 179, 6, 1, 1, 1, 1));
				limbPanel.add(leftPatellarCombo, new Constraints(219, 208, 258, 9, 1, 1, 1, 1));
				limbPanel.add(leftPosteriorFlexorCombo, new Constraints(298, 208, 338, 9, 1, 1, 1, 1));
				limbPanel.add(leftTibialCombo, new Constraints(258, 208, 298, 9, 1, 1, 1, 1));
				limbPanel.add(leftPerinealCombo, new Constraints(377, 208, 417, 9, 1, 1, 1, 1));
				limbPanel.add(leftVulvoUretraleCombo, new Constraints(417, 208, 457, 9, 1, 1, 1, 1));
				limbPanel.add(leftPanniculusCombo, new Constraints(457, 208, 496, 9, 1, 1, 1, 1));
				limbPanel.add(rightRadialCombo, new Constraints(100, 995, 139, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightAnteriorFlexorCombo, new Constraints(139, 995, 179, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPatellarCombo, new Constraints(219, 995, 258, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightTibialCombo, new Constraints(258, 995, 298, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPosteriorFlexorCombo, new Constraints(298, 995, 338, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPerinealCombo, new Constraints(377, 995, 417, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightVulvoUretraleCombo, new Constraints(417, 995, 457, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPanniculusCombo, new Constraints(457, 995, 496, 796, 1, 1, 1, 1));
				// The button is added last and spans its own area below the reflex rows.
				limbPanel.add(saveButton3, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
			}
			// Returns the cached panel on every call, including calls made before the frame
			// becomes visible.
			return limbPanel;
		}

    /**
     * Lazily builds the sensory tab: a bordered detail panel with four headings over four
     * scrollable text areas, plus a save button below. formData must be non-null before the first
     * call, because each text area is filled from it while the panel is built.
     */
    private JPanel getSensoryPanel() {
    	if (this.sensoryPanelHolder == null) {
    		this.sensoryPanelHolder = new JPanel();
    		com.pelvarex.layout.ProportionalLayout layout = new com.pelvarex.layout.ProportionalLayout();
    		this.sensoryPanelHolder.setLayout(layout);
    		// The sensory holder and its detail panel are each built only once; later calls return
    		// the cached holder, so the text areas read formData only on the first call and are
    		// not refreshed if the exam changes afterwards.
    		JPanel panel=this.sensoryPanelHolder;
    		if (this.sensoryDetailPanel == null) {
    			this.sensoryDetailPanel = new JPanel();
    			com.pelvarex.layout.ProportionalLayout detailLayout = new com.pelvarex.layout.ProportionalLayout();
    			this.sensoryDetailPanel.setLayout(detailLayout);
    			this.sensoryDetailPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    			this.sensoryDetailPanel.setPreferredSize(new Dimension(564, 321));
    			JPanel panel_11=this.sensoryDetailPanel;
    			if (this.superficialPainLabel == null) {
    				this.superficialPainLabel = new JLabel();
    				this.superficialPainLabel.setText("Dolore superficiale");
    				this.superficialPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.superficialPainLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			// The four headings share the top row and differ only in their first constraint
    			// value (45, 288, 531, 774). These start values must stay equal to those of the
    			// text areas below, or a heading stops lining up with its field.
    			panel_11.add(this.superficialPainLabel, new com.pelvarex.layout.Constraints(45, 227, 110, 15, 1, 1, 1, 1));
    			JPanel panel_12=this.sensoryDetailPanel;
    			if (this.deepPainLabel == null) {
    				this.deepPainLabel = new JLabel();
    				this.deepPainLabel.setText("Dolore profondo");
    				this.deepPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.deepPainLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_12.add(this.deepPainLabel, new com.pelvarex.layout.Constraints(288, 227, 353, 15, 1, 1, 1, 1));
    			JPanel panel_13=this.sensoryDetailPanel;
    			if (this.ipoestesiaLabel == null) {
    				this.ipoestesiaLabel = new JLabel();
    				this.ipoestesiaLabel.setText("Ipoestesia");
    				this.ipoestesiaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.ipoestesiaLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_13.add(this.ipoestesiaLabel, new com.pelvarex.layout.Constraints(531, 227, 596, 15, 1, 1, 1, 1));
    			JPanel panel_14=this.sensoryDetailPanel;
    			if (this.zoneAnalgesiaLabel == null) {
    				this.zoneAnalgesiaLabel = new JLabel();
    				this.zoneAnalgesiaLabel.setText("Zone di analgesia");
    				this.zoneAnalgesiaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.zoneAnalgesiaLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_14.add(this.zoneAnalgesiaLabel, new com.pelvarex.layout.Constraints(774, 227, 839, 15, 1, 1, 1, 1));
    			JPanel panel_15=this.sensoryDetailPanel;
    			// Each text area is created only when its scroll pane is new, and is placed in
    			// that pane as the viewport view. Swapping or dropping the pane without the field
    			// leaves the field out of the panel.
    			if (this.superficialResultScrollPane == null) {
    				this.superficialResultScrollPane = new JScrollPane();
    				this.superficialResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.superficialResultScrollPane;
    				if (this.superficialResultField == null) {
    					// Shows the stored superficial-pain text from formData. This is the only
    					// place the field is loaded, so a later change to formData will not appear
    					// here.
    					this.superficialResultField = new UpperCaseTextArea();
    					this.superficialResultField.setText(this.formData.getSuperficialPain());
    					// These bounds are replaced by the viewport's layout once the area sits in
    					// the scroll pane. Preferred size on the pane, not these bounds, controls
    					// the visible size.
    					this.superficialResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.superficialResultField);
    			}
    			// The text areas use the same start values as the headings above (45, 288, 531,
    			// 774) with the second value 993 where the headings use 227, which keeps each
    			// field in its heading's column but on a different row.
    			panel_15.add(this.superficialResultScrollPane, new com.pelvarex.layout.Constraints(45, 993, 238, 245, 1, 1, 1, 1));
    			JPanel panel_16=this.sensoryDetailPanel;
    			if (this.firstResultScrollPane == null) {
    				this.firstResultScrollPane = new JScrollPane();
    				this.firstResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.firstResultScrollPane;
    				if (this.firstResultField == null) {
    					this.firstResultField = new UpperCaseTextArea();
    					// The field is named first but shows deep pain, matching the "Dolore
    					// profondo" heading in the same column, 288. The name does not match the
    					// data, so the getter used here decides what is shown and saved.
    					this.firstResultField.setText(this.formData.getDeepPain());
    					this.firstResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.firstResultField);
    			}
    			panel_16.add(this.firstResultScrollPane, new com.pelvarex.layout.Constraints(288, 993, 481, 245, 1, 1, 1, 1));
    			JPanel panel_17=this.sensoryDetailPanel;
    			if (this.secondResultScrollPane == null) {
    				this.secondResultScrollPane = new JScrollPane();
    				this.secondResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.secondResultScrollPane;
    				if (this.secondResultField == null) {
    					this.secondResultField = new UpperCaseTextArea();
    					// The second field is loaded from getHypothesis, yet it sits in the
    					// "Ipoestesia" column, 531. The layout column, not the field name, decides
    					// which heading the user reads above this text.
    					this.secondResultField.setText(this.formData.getHypothesis());
    					this.secondResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.secondResultField);
    			}
    			panel_17.add(this.secondResultScrollPane, new com.pelvarex.layout.Constraints(531, 993, 724, 245, 1, 1, 1, 1));
    			JPanel panel_18=this.sensoryDetailPanel;
    			if (this.thirdResultScrollPane == null) {
    				this.thirdResultScrollPane = new JScrollPane();
    				this.thirdResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.thirdResultScrollPane;
    				if (this.thirdResultField == null) {
    					this.thirdResultField = new UpperCaseTextArea();
    					// The third field shows analgesia zones under the "Zone di analgesia"
    					// heading, column 774.
    					this.thirdResultField.setText(this.formData.getAnalgesiaZones());
    					this.thirdResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.thirdResultField);
    			}
    			panel_18.add(this.thirdResultScrollPane, new com.pelvarex.layout.Constraints(774, 993, 967, 245, 1, 1, 1, 1));
    		}
    		// The detail panel is added even when it already existed, but this line runs only
    		// while the holder itself is new, so the panel is added once.
    		panel.add(this.sensoryDetailPanel, new com.pelvarex.layout.Constraints(27, 999, 734, 21, 1, 1, 1, 1));
    		JPanel panel_1=this.sensoryPanelHolder;
    		if (this.sensorySaveButton == null) {
    			this.sensorySaveButton = new StyledButton();
    			this.sensorySaveButton.setText("Salva e Visualizza");
    			this.sensorySaveButton.setPreferredSize(new Dimension(573, 31));
    			// The sensory save button uses SecondAccessActionListener and the notes save
    			// button uses FirstAccessActionListener. Both carry the same caption, so only the
    			// listener class tells the two actions apart.
    			this.sensorySaveButton.addActionListener(new SecondAccessActionListener(this));
    		}
    		// The save button uses the same constraint values (924, 999, 992, 6) in both the
    		// sensory and notes tabs, so the two tabs keep a matching button position.
    		panel_1.add(this.sensorySaveButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
    	}
		return this.sensoryPanelHolder;
	}

    /**
     * Lazily builds the notes tab: one large scrollable text area filled from formData's
     * neurological notes, and a save button. formData must be non-null on the first call. Later
     * calls return the cached panel without reloading the text.
     */
    private JPanel getNotesPanel() {
    	
    	if (this.notesPanelHolder == null) {
    		this.notesPanelHolder=new JPanel();
    		com.pelvarex.layout.ProportionalLayout layout = new com.pelvarex.layout.ProportionalLayout();
    		this.notesPanelHolder.setLayout(layout);
    		JPanel panel=this.notesPanelHolder;
    		if (this.notesScrollPane2 == null) {
    			this.notesScrollPane2 = new JScrollPane();
    			this.notesScrollPane2.setPreferredSize(new Dimension(573, 404));
    			JScrollPane scrollPane=this.notesScrollPane2;
    			if (this.notesField == null) {
    				this.notesField = new UpperCaseTextArea();
    				// The notes are read from formData only here, on first build.
    				this.notesField.setText(this.formData.getNeurologicalNotes());
    				this.notesField.setBounds(55, 58, 100, 15);
    			}
    			scrollPane.setViewportView(this.notesField);
    		}
    		// The notes pane uses the same first two constraint values (27, 999) as the sensory
    		// detail panel, so both tabs start their content at the same place.
    		panel.add(this.notesScrollPane2, new com.pelvarex.layout.Constraints(27, 999, 917, 6, 1, 1, 1, 1));
    		JPanel panel_1=this.notesPanelHolder;
    		if (this.notesSaveButton == null) {
    			this.notesSaveButton = new StyledButton();
    			this.notesSaveButton.setText("Salva e Visualizza");
    			this.notesSaveButton.setPreferredSize(new Dimension(573, 31));
    			this.notesSaveButton.addActionListener(new FirstAccessActionListener(this));
    		}
    		panel_1.add(this.notesSaveButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
    	}
		return this.notesPanelHolder;
	}


    /**
     * Lazily builds a combo box over ForVetUtil.reflexGrades. It shows the stored getComboD18
     * value when that value is non-null, and otherwise selects index 2. The reflexGrades array
     * must therefore hold at least three entries, or setSelectedIndex throws.
     */
    private SelectCombo getSelectorCombo() {
		if (this.selectorComboModel == null) {
			DefaultComboBoxModel model=new DefaultComboBoxModel(ForVetUtil.reflexGrades);
			selectorComboModel = new SelectCombo();
			this.selectorComboModel.setModel(model);
			// setSelectedItem works by equality against the model's entries, so a stored value
			// that is not in reflexGrades selects nothing that matches. A null value falls
			// through to the index-2 default instead.
			if (this.formData.getComboD18() !=null) {
				this.selectorComboModel.setSelectedItem(this.formData.getComboD18());
			}else {
				this.selectorComboModel.setSelectedIndex(2);
			}
			this.selectorComboModel.setPreferredSize(new Dimension(115, 18));
		}
		return this.selectorComboModel;
	}
	/**
	 * The cranial-nerve heading getters below all follow the same pattern. Each label is built
	 * once, centered (alignment 0), plain Tahoma 12 with a lowered soft bevel, and sized 329x18,
	 * then cached. Their styling must be changed together to keep the grid uniform.
	 */
	private JLabel getSecondVisionLabel() {
		if (this.secondVisionLabel== null) {
			this.secondVisionLabel = new JLabel();
			this.secondVisionLabel.setText("II Vista");
			this.secondVisionLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.secondVisionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.secondVisionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			// Setting a white background has no visible effect unless the label is made opaque,
			// because a JLabel is not opaque by default.
			this.secondVisionLabel.setBackground(new Color(255, 255, 255));
			this.secondVisionLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.secondVisionLabel;
	}
	private JLabel getThreatReactionLabel() {
		if (this.threatReactionLabel== null) {
			this.threatReactionLabel = new JLabel();
			this.threatReactionLabel.setText("Reazione alla minaccia");
			this.threatReactionLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.threatReactionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.threatReactionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.threatReactionLabel.setBackground(new Color(255, 255, 255));
			this.threatReactionLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.threatReactionLabel;
	}
	private JLabel getCottonWoolLabel() {
		if (this.cottonWoolLabel== null) {
			this.cottonWoolLabel = new JLabel();
			this.cottonWoolLabel.setText("Batuffolo di cotone");
			this.cottonWoolLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.cottonWoolLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.cottonWoolLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.cottonWoolLabel.setBackground(new Color(255, 255, 255));
			this.cottonWoolLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.cottonWoolLabel;
	}
	private JLabel getPupilLabel() {
		if (this.pupilLabel== null) {
			this.pupilLabel = new JLabel();
			this.pupilLabel.setText("II + III pupille");
			this.pupilLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.pupilLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.pupilLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.pupilLabel.setBackground(new Color(255, 255, 255));
			this.pupilLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.pupilLabel;
	}
	private JLabel getLeftStimulationLabel() {
		if (this.leftStimulationLabel== null) {
			this.leftStimulationLabel = new JLabel();
			this.leftStimulationLabel.setText("Stimolazione a sinistra");
			this.leftStimulationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.leftStimulationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.leftStimulationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.leftStimulationLabel.setBackground(new Color(255, 255, 255));
			this.leftStimulationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.leftStimulationLabel;
	}
	private JLabel getRightStimulationLabel() {
		if (this.rightStimulationLabel== null) {
			this.rightStimulationLabel = new JLabel();
			this.rightStimulationLabel.setText("Stimolazione a destra");
			this.rightStimulationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.rightStimulationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.rightStimulationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.rightStimulationLabel.setBackground(new Color(255, 255, 255));
			this.rightStimulationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.rightStimulationLabel;
	}
	private JLabel getStrabismusLabel() {
		if (this.strabismusLabel== null) {
			this.strabismusLabel = new JLabel();
			this.strabismusLabel.setText("Strabismo");
			this.strabismusLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.strabismusLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.strabismusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.strabismusLabel.setBackground(new Color(255, 255, 255));
			this.strabismusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.strabismusLabel;
	}
	private JLabel getNystagmusLabel() {
		if (this.nystagmusLabel== null) {
			this.nystagmusLabel = new JLabel();
			this.nystagmusLabel.setText("Nistagmo");
			this.nystagmusLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.nystagmusLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.nystagmusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.nystagmusLabel.setBackground(new Color(255, 255, 255));
			this.nystagmusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.nystagmusLabel;
	}
	private JLabel getTrigeminalSensationLabel() {
		if (this.trigeminalSensationLabel== null) {
			this.trigeminalSensationLabel = new JLabel();
			this.trigeminalSensationLabel.setText("V Sensibilit\u2021");
			this.trigeminalSensationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.trigeminalSensationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.trigeminalSensationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.trigeminalSensationLabel.setBackground(new Color(255, 255, 255));
			this.trigeminalSensationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.trigeminalSensationLabel;
	}
	private JLabel getTrigeminalMasticationLabel() {
		if (this.trigeminalMasticationLabel== null) {
			this.trigeminalMasticationLabel = new JLabel();
			this.trigeminalMasticationLabel.setText("V Masticazione");
			this.trigeminalMasticationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.trigeminalMasticationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.trigeminalMasticationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.trigeminalMasticationLabel.setBackground(new Color(255, 255, 255));
			this.trigeminalMasticationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.trigeminalMasticationLabel;
	}
	private JLabel getFacialNerveLabel() {
		if (this.facialNerveLabel== null) {
			this.facialNerveLabel = new JLabel();
			this.facialNerveLabel.setText("VII Facciale");
			this.facialNerveLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.facialNerveLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.facialNerveLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.facialNerveLabel.setBackground(new Color(255, 255, 255));
			this.facialNerveLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.facialNerveLabel;
	}
	private JLabel getCornealReflexLabel() {
		if (this.cornealReflexLabel== null) {
			this.cornealReflexLabel = new JLabel();
			this.cornealReflexLabel.setText("V, VII Corneale");
			this.cornealReflexLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.cornealReflexLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.cornealReflexLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.cornealReflexLabel.setBackground(new Color(255, 255, 255));
			this.cornealReflexLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.cornealReflexLabel;
	}
	private JLabel getPalpebralReflexLabel() {
		if (this.palpebralReflexLabel== null) {
			this.palpebralReflexLabel = new JLabel();
			this.palpebralReflexLabel.setText("V, VII Palpebrale");
			this.palpebralReflexLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.palpebralReflexLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.palpebralReflexLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.palpebralReflexLabel.setBackground(new Color(255, 255, 255));
			this.palpebralReflexLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.palpebralReflexLabel;
	}
	private JLabel getSwallowingLabel() {
		if (this.swallowingLabel== null) {
			this.swallowingLabel = new JLabel();
			this.swallowingLabel.setText("IX, X Deglutizione");
			this.swallowingLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.swallowingLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.swallowingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.swallowingLabel.setBackground(new Color(255, 255, 255));
			this.swallowingLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.swallowingLabel;
	}
	private JLabel getVagalSensationLabel() {
		if (this.vagalSensationLabel== null) {
			this.vagalSensationLabel = new JLabel();
			this.vagalSensationLabel.setText("X Sensibilit\u2021");
			this.vagalSensationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.vagalSensationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.vagalSensationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.vagalSensationLabel.setBackground(new Color(255, 255, 255));
			this.vagalSensationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.vagalSensationLabel;
	}
	private JLabel getNeckMusclesLabel() {
		if (this.neckMusclesLabel== null) {
			this.neckMusclesLabel = new JLabel();
			this.neckMusclesLabel.setText("XI Muscoli del collo");
			this.neckMusclesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.neckMusclesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.neckMusclesLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.neckMusclesLabel.setBackground(new Color(255, 255, 255));
			this.neckMusclesLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.neckMusclesLabel;
	}
	private JLabel getTongueLabel() {
		if (this.tongueLabel== null) {
			this.tongueLabel = new JLabel();
			this.tongueLabel.setText("XII Lingua");
			this.tongueLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.tongueLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.tongueLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.tongueLabel.setBackground(new Color(255, 255, 255));
			this.tongueLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.tongueLabel;
	}
	private JLabel getMusclePalpationLabel() {
		if (this.musclePalpationLabel== null) {
			this.musclePalpationLabel = new JLabel();
			this.musclePalpationLabel.setText("Palpazione muscolare");
			this.musclePalpationLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.musclePalpationLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.musclePalpationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.musclePalpationLabel.setBackground(new Color(255, 255, 255));
			this.musclePalpationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.musclePalpationLabel;
	}
	private JLabel getOtoscopyLabel() {
		if (this.otoscopyLabel== null) {
			this.otoscopyLabel = new JLabel();
			this.otoscopyLabel.setText("Otoscopia");
			this.otoscopyLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.otoscopyLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.otoscopyLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.otoscopyLabel.setBackground(new Color(255, 255, 255));
			this.otoscopyLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.otoscopyLabel;
	}
	private JLabel getOphthalmoscopyLabel() {
		if (this.ophthalmoscopyLabel== null) {
			this.ophthalmoscopyLabel = new JLabel();
			this.ophthalmoscopyLabel.setText("Oftalmoscopia");
			this.ophthalmoscopyLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.ophthalmoscopyLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.ophthalmoscopyLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.ophthalmoscopyLabel.setBackground(new Color(255, 255, 255));
			this.ophthalmoscopyLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.ophthalmoscopyLabel;
	}
	private JLabel getEyeFundusLabel() {
		if (this.eyeFundusLabel== null) {
			this.eyeFundusLabel = new JLabel();
			this.eyeFundusLabel.setText("Fondo Oculare");
			this.eyeFundusLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.eyeFundusLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.eyeFundusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.eyeFundusLabel.setBackground(new Color(255, 255, 255));
			this.eyeFundusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.eyeFundusLabel;
	}

	// Copies the form values into the exam; when confirmed, saves it; then writes the PDF report and closes the form.
	static void saveExam(AnalysisFrame frame) {
		// The text areas are copied as returned by getText(). An empty area stores an empty
		// string, and no trimming or validation happens here.
		frame.formData.setAnamnesis(frame.anamnesiArea.getText());
		frame.formData.setSensorium(frame.behaviorArea.getText());
		frame.formData.setBehavior(frame.posturaArea.getText());
		frame.formData.setPosture(frame.andaturaArea.getText());
		frame.formData.setGait(frame.comportamentoArea.getText());
		// Every entry combo must have a selected item when this runs. getSelectedItem() returns
		// null when nothing is selected, and toString() on that null throws NullPointerException
		// before anything is saved. The stored value is the item's toString() text, not its index.
		frame.formData.setComboS1(frame.rightChoice.getSelectedItem().toString());
		frame.formData.setComboS2(frame.leftCombo2.getSelectedItem().toString());
		frame.formData.setComboS3(frame.leftCombo3.getSelectedItem().toString());
		frame.formData.setComboS4(frame.leftCombo4.getSelectedItem().toString());
		frame.formData.setComboS5(frame.leftCombo5.getSelectedItem().toString());
		frame.formData.setComboS6(frame.leftCombo6.getSelectedItem().toString());
		frame.formData.setComboS7(frame.leftCombo7.getSelectedItem().toString());
		frame.formData.setComboS8(frame.leftCombo8.getSelectedItem().toString());
		frame.formData.setComboS9(frame.leftCombo9.getSelectedItem().toString());
		frame.formData.setComboS10(frame.leftCombo10.getSelectedItem().toString());
		frame.formData.setComboS11(frame.leftCombo11.getSelectedItem().toString());
		frame.formData.setComboS12(frame.leftCombo12.getSelectedItem().toString());
		frame.formData.setComboS13(frame.leftCombo13.getSelectedItem().toString());
		frame.formData.setComboS14(frame.leftCombo14.getSelectedItem().toString());
		frame.formData.setComboS15(frame.leftCombo15.getSelectedItem().toString());
		frame.formData.setComboS16(frame.leftCombo16.getSelectedItem().toString());
		frame.formData.setComboS17(frame.leftCombo17.getSelectedItem().toString());
		frame.formData.setComboS18(frame.leftCombo18.getSelectedItem().toString());
		frame.formData.setComboS19(frame.leftCombo19.getSelectedItem().toString());
		frame.formData.setComboS20(frame.leftCombo20.getSelectedItem().toString());
		frame.formData.setComboS21(frame.leftCombo21.getSelectedItem().toString());
		frame.formData.setComboS22(frame.comboS22.getSelectedItem().toString());
		frame.formData.setComboS23(frame.comboS23.getSelectedItem().toString());
		frame.formData.setComboS24(frame.comboS24.getSelectedItem().toString());
		frame.formData.setComboS25(frame.comboS25.getSelectedItem().toString());
		frame.formData.setComboS26(frame.comboS26.getSelectedItem().toString());
		frame.formData.setComboS27(frame.comboS27.getSelectedItem().toString());
		frame.formData.setComboS28(frame.comboS28.getSelectedItem().toString());
		frame.formData.setComboS29(frame.comboS29.getSelectedItem().toString());
		frame.formData.setComboS30(frame.comboS30.getSelectedItem().toString());
		frame.formData.setComboS31(frame.comboS31.getSelectedItem().toString());
		frame.formData.setComboS32(frame.leftRadialCombo.getSelectedItem().toString());
		frame.formData.setComboS33(frame.leftAnteriorFlexorCombo.getSelectedItem().toString());
		frame.formData.setComboS34(frame.leftPatellarCombo.getSelectedItem().toString());
		frame.formData.setComboS35(frame.leftTibialCombo.getSelectedItem().toString());
		frame.formData.setComboS36(frame.leftPosteriorFlexorCombo.getSelectedItem().toString());
		frame.formData.setComboS37(frame.leftPerinealCombo.getSelectedItem().toString());
		frame.formData.setComboS38(frame.leftVulvoUretraleCombo.getSelectedItem().toString());
		frame.formData.setComboS39(frame.leftPanniculusCombo.getSelectedItem().toString());
		frame.formData.setComboD1(frame.rightCombo1.getSelectedItem().toString());
		frame.formData.setComboD2(frame.rightCombo2.getSelectedItem().toString());
		frame.formData.setComboD3(frame.rightCombo3.getSelectedItem().toString());
		frame.formData.setComboD4(frame.rightCombo4.getSelectedItem().toString());
		frame.formData.setComboD5(frame.rightCombo5.getSelectedItem().toString());
		frame.formData.setComboD6(frame.rightCombo6.getSelectedItem().toString());
		frame.formData.setComboD7(frame.rightCombo7.getSelectedItem().toString());
		frame.formData.setComboD8(frame.rightCombo8.getSelectedItem().toString());
		frame.formData.setComboD9(frame.rightCombo9.getSelectedItem().toString());
		frame.formData.setComboD10(frame.rightCombo10.getSelectedItem().toString());
		frame.formData.setComboD11(frame.rightCombo11.getSelectedItem().toString());
		frame.formData.setComboD12(frame.rightCombo12.getSelectedItem().toString());
		frame.formData.setComboD13(frame.rightCombo13.getSelectedItem().toString());
		frame.formData.setComboD14(frame.rightCombo14.getSelectedItem().toString());
		frame.formData.setComboD15(frame.rightCombo15.getSelectedItem().toString());
		frame.formData.setComboD16(frame.rightCombo16.getSelectedItem().toString());
		frame.formData.setComboD17(frame.rightCombo17.getSelectedItem().toString());
		frame.formData.setComboD18(frame.selectorComboModel.getSelectedItem().toString());
		frame.formData.setComboD19(frame.rightCombo19.getSelectedItem().toString());
		frame.formData.setComboD20(frame.rightCombo20.getSelectedItem().toString());
		frame.formData.setComboD21(frame.rightCombo21.getSelectedItem().toString());
		frame.formData.setComboD22(frame.comboD22.getSelectedItem().toString());
		frame.formData.setComboD23(frame.comboD23.getSelectedItem().toString());
		frame.formData.setComboD24(frame.comboD24.getSelectedItem().toString());
		frame.formData.setComboD25(frame.comboD25.getSelectedItem().toString());
		frame.formData.setComboD26(frame.comboD26.getSelectedItem().toString());
		frame.formData.setComboD27(frame.comboD27.getSelectedItem().toString());
		frame.formData.setComboD28(frame.comboD28.getSelectedItem().toString());
		frame.formData.setComboD29(frame.comboD29.getSelectedItem().toString());
		frame.formData.setComboD30(frame.comboD30.getSelectedItem().toString());
		frame.formData.setComboD31(frame.comboD31.getSelectedItem().toString());
		frame.formData.setComboD32(frame.rightRadialCombo.getSelectedItem().toString());
		frame.formData.setComboD33(frame.rightAnteriorFlexorCombo.getSelectedItem().toString());
		frame.formData.setComboD34(frame.rightPatellarCombo.getSelectedItem().toString());
		frame.formData.setComboD35(frame.rightTibialCombo.getSelectedItem().toString());
		frame.formData.setComboD36(frame.rightPosteriorFlexorCombo.getSelectedItem().toString());
		frame.formData.setComboD37(frame.rightPerinealCombo.getSelectedItem().toString());
		frame.formData.setComboD38(frame.rightVulvoUretraleCombo.getSelectedItem().toString());
		frame.formData.setComboD39(frame.rightPanniculusCombo.getSelectedItem().toString());
		// The closing notes are copied last, after all seventy-eight entries. All copying finishes
		// before the confirmation check, so the exam is fully populated whether or not it is
		// saved.
		frame.formData.setSuperficialPain(frame.superficialResultField.getText());
		frame.formData.setDeepPain(frame.firstResultField.getText());
		frame.formData.setHypothesis(frame.secondResultField.getText());
		frame.formData.setAnalgesiaZones(frame.thirdResultField.getText());
		frame.formData.setNeurologicalNotes(frame.notesField.getText());
		try {
			// The save runs only when confirmed, and before the report is built. If it throws
			// SQLException, no PDF is created and the frame is not disposed, so the user keeps the
			// form and the entered data after the error is shown.
			if (frame.confirmed) frame.formData.update();
			// The report path is the data directory, the reports folder and a file name made from
			// a fixed prefix plus the current time in milliseconds, joined by
			// ForVetUtil.separator. For example, directory "D", folder "R" and time 123 give "D"
			// + sep + "R" + sep + "esame_neurologico123.pdf". Each save at a different millisecond
			// therefore writes a new file rather than overwriting an earlier report.
			NeurologicalExamPdf report = new NeurologicalExamPdf(frame.mainFrame,
					new StringBuilder(String.valueOf(frame.mainFrame.getSettings().getPdfDir()))
							.append(ForVetUtil.separator)
							.append(frame.mainFrame.getSettings().getLettereDir())
							.append(ForVetUtil.separator)
							.append("esame_neurologico").append(System.currentTimeMillis()).append(".pdf")
							.toString(),
					frame.mainFrame.getCurrentPerson(), frame.visit.getAnimal(), frame.formData, frame.visit);
			// The confirmed flag is passed on so the report knows whether it is read-only.
			report.save(frame.mainFrame, frame.confirmed);
			// The frame is closed only after both the save and the report generation have returned
			// without an SQLException.
			frame.dispose();
		} catch (SQLException e) {
			// Only SQLException is handled here. Any other exception from saving or report
			// generation propagates to the caller, and the frame stays open.
			ForVetUtil.showException(frame.mainFrame, e.getMessage(), e.getStackTrace());
		}
	}


}
