package sax.prg.forvet.ui;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.UrineAnalysis;
import sax.prg.forvet.model.Visit;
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
    private JScrollPane formScroll = null;

    /**
     * Text area for blood-analysis notes.
     */
    private UpperCaseTextArea listenArea = null;

    /**
     * Button used to generate the urine report.
     */
    private StyledButton generateUrineReport = null;

    /**
     * Button for the blood tests info.
     */
    private StyledButton bloodField = null;

    /**
     * Finestra madre.
     */
    MainFrame parentFrame;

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
    private JPanel intentPanel = null;
    /**
     * Creatinine panel.
     */
    private JPanel creatininePanel = null;
    /**
     * Button for the urine analysis info.
     */
    private StyledButton languageButton = null;
    /**
     * Label.
     */
    private JLabel degliLabel = null;
    /**
     * Birds.
     */
    private SelectCombo birdCombo = null;
    /**
     * Colore/Colour.
     */
    private JLabel colorLabel = null;
    /**
     * Label T.
     */
    private JLabel traggonoLabel = null;
    /**
     * Label Aruspici.
     */
    private JLabel aruspiciLabel = null;
    /**
     * Label Pi.
     */
    private JLabel labelPi = null;
    /**
     * Label dal.
     */
    private JLabel dalLabel = null;
    /**
     * Label Fegato.
     */
    private JLabel fegatoLabel = null;
    /**
     * Label altri.
     */
    private JLabel altriLabel = null;
    /**
     * Label proprio.
     */
    private JLabel proprioLabel = null;
    /**
     * Label From.
     */
    private JLabel fromLabel = null;
    /**
     * Label left stimulation title.
     */
    private JLabel leftStimulationTitleLabel = null;
    /**
     * Label tempest.
     */
    private JLabel tempestLabel = null;
    /**
     * Label strabismo.
     */
    private JLabel strabismusTitleLabel = null;
    /**
     * Label normal values.
     */
    private JLabel normalValuesLabel = null;
    /**
     * Buono panel.
     */
    private JPanel buonoPanel = null;
    /**
     * Questo.
     */
    private JPanel questoPanel = null;
    /**
     * Label dolce.
     */
    private JLabel dolceLabel = null;
    /**
     * Label L.
     */
    private JLabel lLabel = null;
    /**
     * Label alkaline phosphatase.
     */
    private JLabel alkalinePhosphataseLabel = null;
    /**
     * Label fatto.
     */
    private JLabel fattoLabel = null;
    /**
     * Label MCH.
     */
    private JLabel mchLabel2 = null;
    /**
     * Label moglie.
     */
    private JLabel moglieLabel = null;
    /**
     * Label IX-XII, Ipoglosso.
     */
    private JLabel hypoglossalTitleLabel = null;
    /**
     * Label sono.
     */
    private JLabel sonoLabel = null;
    /**
     * Label sposato.
     */
    private JLabel sposatoLabel = null;
    /**
     * Label madre.
     */
    private JLabel madreLabel = null;
    /**
     * Label nato.
     */
    private JLabel natoLabel = null;
    /**
     * Label Hamlet.
     */
    private JLabel hamletLabel = null;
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
    private UpperCaseTextField raccontareField = null;
    /**
     * Contenuto Terza Scheda.
     */
    private JPanel contentPanel3 = null;
    /**
     * Label giornalisti.
     */
    private JLabel giornalistiLabel = null;
    /**
     * Scroll pane for politica.
     */
    private JScrollPane politicaScroll = null;
    /**
     * Field. Blood value for politica.
     */
    private UpperCaseTextArea politicaArea = null;
    /**
     * Field. Blood value for culturale.
     */
    private UpperCaseTextField culturalField = null;
    /**
     * Field. Blood value for italiana.
     */
    private UpperCaseTextField italianaField = null;
    /**
     * Field. Blood value for glucose.
     */
    private UpperCaseTextField glucoseField = null;
    /**
     * Field. Blood value for cosa.
     */
    private UpperCaseTextField cosaField = null;
    /**
     * Field. Blood value for simple.
     */
    private UpperCaseTextField simpleField = null;
    /**
     * Field. Blood value for necessity.
     */
    private UpperCaseTextField necessityField = null;
    /**
     * Field. Blood value for before.
     */
    private UpperCaseTextField beforeField = null;
    /**
     * Field. Blood value for nitrites.
     */
    private UpperCaseTextField nitritesField = null;
    /**
     * Field. Blood value for all.
     */
    private UpperCaseTextField allField = null;
    /**
     * Model object holding the individual urine-analysis parameters shown by this window.
     */
    private UrineAnalysis urineAnalysis;
    /**
     * Risata di Romeo.
     */
    private JPanel laughPanel = null;
    /**
     * Label Romeo.
     */
    private JLabel romeoLabel = null;
    /**
     * Label And.
     */
    private JLabel andLabel = null;
    /**
     * Label Juliet.
     */
    private JLabel julietLabel = null;
    /**
     * Label before.
     */
    private JLabel labelB = null;
    /**
     * Label corner.
     */
    private JLabel cornerLabel = null;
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
    private JLabel labelG = null;
    /**
     * Label H.
     */
    private JLabel labelH = null;
    /**
     * Label dog.
     */
    private JLabel dogLabelJ = null;
    /**
     * Label ALT.
     */
    private JLabel altLabel = null;
    /**
     * Label ALP.
     */
    private JLabel alkalinePhosphataseLabel2 = null;
    /**
     * Label ggt.
     */
    private JLabel ggtLabel = null;
    /**
     * Label N.
     */
    private JLabel labelN = null;
    /**
     * Panel 'O'.
     */
    private JPanel panelO = null;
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
    private JLabel calciumValueLabel = null;
    /**
     * Label GLC.
     */
    private JLabel glucoseBloodLabel = null;
    /**
     * Label AMIL.
     */
    private JLabel amylaseLabel = null;
    /**
     * Label cholesterol value.
     */
    private JLabel cholesterolValueLabel = null;
    /**
     * Label CHOL.
     */
    private JLabel cholesterolLabel = null;
    /**
     * Label W.
     */
    private JLabel labelW = null;
    /**
     * Label hemoglobin value.
     */
    private JLabel hemoglobinValueLabel = null;
    /**
     * Label CPK.
     */
    private JLabel cpkLabel = null;
    /**
     * Label Z.
     */
    private JLabel labelZ = null;
    /**
     * Field. Blood value for prima option.
     */
    private UpperCaseTextField firstOptionSelector = null;
    /**
     * Field. Blood value for culturale.
     */
    private UpperCaseTextField culturaleField = null;
    /**
     * Field. Blood value for creatinine.
     */
    private UpperCaseTextField creatinineField = null;
    /**
     * Blood exam panel.
     */
    private JPanel bloodPanel = null;
    /**
     * Field. Blood value for giornalisti.
     */
    private UpperCaseTextField giornalistiField = null;
    /**
     * Field. Blood value for potassium.
     */
    private UpperCaseTextField potassiumField = null;
    /**
     * Field. Blood value for altri.
     */
    private UpperCaseTextField altriField = null;
    /**
     * Field. Blood value for coloro.
     */
    private UpperCaseTextField coloroField = null;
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
    private UpperCaseTextField fromField = null;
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
    private UpperCaseTextField tempestField = null;
    /**
     * Field. Blood value for glucose value.
     */
    private UpperCaseTextField glucoseValueField = null;
    /**
     * Field. Blood value for CK value.
     */
    private UpperCaseTextField ckValueField = null;
    /**
     * Field. Blood value for result.
     */
    private UpperCaseTextField resultField = null;
    /**
     * Field. Blood value for glucose range.
     */
    private UpperCaseTextField glucoseRangeField = null;
    /**
     * Field. Blood value for bilirubin range.
     */
    private UpperCaseTextField bilirubinRangeField = null;
    /**
     * Field. Blood value for degli.
     */
    private UpperCaseTextField degliField = null;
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
    private JLabel alLabel = null;
    /**
     * Label AM.
     */
    private JLabel amLabel = null;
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
    private UpperCaseTextField cheField = null;
    /**
     * Field. Blood value for creatinine range.
     */
    private UpperCaseTextField creatinineRangeField = null;
    /**
     * Field. Blood value for ha.
     */
    private UpperCaseTextField haField = null;
    /**
     * Field. Blood value for creatinine range.
     */
    private UpperCaseTextField creatinineRangeField2 = null;
    /**
     * Field. Blood value for buono.
     */
    private UpperCaseTextField buonoField = null;
    /**
     * Field. Blood value for dal.
     */
    private UpperCaseTextField dalField = null;
    /**
     * Field. Blood value for hemoglobin range.
     */
    private UpperCaseTextField hemoglobinRangeField = null;
    /**
     * Field. Blood value for e.
     */
    private UpperCaseTextField eField = null;
    /**
     * Field. Blood value for MCV range.
     */
    private UpperCaseTextField mcvRangeField = null;
    /**
     * Field. Blood value for fatto.
     */
    private UpperCaseTextField fattoField = null;
    /**
     * Field. Blood value for MCHC range.
     */
    private UpperCaseTextField mchcRangeField = null;
    /**
     * Field. Blood value for II.
     */
    private UpperCaseTextField iiValueField = null;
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
    private UpperCaseTextField iiBoundField = null;
    /**
     * Label for the GLDH blood chemistry field.
     */
    private JLabel gldhLabel = null;
    /**
     * Second label of the blood chemistry group.
     */
    private JLabel extraChemistryLabel = null;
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
    private JScrollPane zResultScrollPane;
    /**
     * Field. Blood value for zResult.
     */
    UpperCaseTextArea zResultField;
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
    SelectCombo yCombo;
    /**
     * Choice Combo X.
     */
    SelectCombo xCombo;
    /**
     * Choice Combo W.
     */
    SelectCombo wCombo;
    /**
     * Choice Combo V.
     */
    SelectCombo vCombo;
    /**
     * Choice Combo U.
     */
    SelectCombo uCombo;
    /**
     * Choice Combo T.
     */
    SelectCombo tCombo;
    /**
     * Choice Combo S.
     */
    SelectCombo sCombo;
    /**
     * Choice Combo R.
     */
    SelectCombo rCombo;
    /**
     * Choice Combo AI.
     */
    SelectCombo aiCombo;
    /**
     * Choice Combo raccontare.
     */
    SelectCombo raccontareCombo;
    /**
     * Choice Combo II.
     */
    SelectCombo iiAltCombo;
    /**
     * Choice Combo hamlet.
     */
    SelectCombo hamletCombo;
    /**
     * Choice Combo II.
     */
    SelectCombo iiCombo;
    /**
     * Choice Combo nato.
     */
    SelectCombo bornCombo;
    /**
     * Choice Combo madre.
     */
    SelectCombo motherCombo;
    /**
     * Choice Combo sposato.
     */
    SelectCombo spouseCombo;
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
    SelectCombo hCombo;
    /**
     * Choice Combo prima.
     */
    SelectCombo lowerCombo;
    /**
     * Choice Combo N.
     */
    SelectCombo nCombo;
    /**
     * Choice Combo extra.
     */
    SelectCombo extraCombo;
    /**
     * Choice Combo M.
     */
    SelectCombo mCombo;
    /**
     * Choice Combo J.
     */
    SelectCombo jCombo;
    /**
     * Choice Combo O.
     */
    SelectCombo oCombo;
    /**
     * Choice Combo P.
     */
    SelectCombo pCombo;
    /**
     * Choice Combo Q.
     */
    SelectCombo qCombo;
    /**
     * Choice Combo G.
     */
    SelectCombo gCombo;
    /**
     * Choice Combo sono.
     */
    SelectCombo sonoCombo;
    /**
     * Choice Combo no.
     */
    SelectCombo noCombo;
    /**
     * Choice Combo moglie.
     */
    SelectCombo moglieCombo;
    /**
     * Choice Combo dolce.
     */
    SelectCombo dolceCombo;
    /**
     * Choice Combo fatto.
     */
    SelectCombo fattoCombo;
    /**
     * Choice Combo L.
     */
    SelectCombo lCombo;
    /**
     * Choice Combo buono.
     */
    SelectCombo buonoCombo;
    /**
     * Choice Combo sua.
     */
    SelectCombo suaCombo;
    /**
     * Choice Combo ha.
     */
    SelectCombo haCombo;
    /**
     * Choice Combo questo.
     */
    SelectCombo questoCombo;
    /**
     * Label Reaction.
     */
    private JLabel reactionLabel;
    /**
     * Label Visiva.
     */
    private JLabel visivaLabel;
    /**
     * Label tattile.
     */
    private JLabel tattileLabel;
    /**
     * Label posizionamento.
     */
    private JLabel posizionamentoLabel;
    /**
     * Label neck.
     */
    private JLabel neckExtensionLabel;
    /**
     * Label visione.
     */
    private JLabel visioneLabel;
    /**
     * Label carriola.
     */
    private JLabel carriolaLabel;
    /**
     * Label extensor posture.
     */
    private JLabel extensorPostureLabel;
    /**
     * Label straightening.
     */
    private JLabel straighteningLabel;
    /**
     * Label posteriore.
     */
    private JLabel posteriorLabelTwo;
    /**
     * Label Proprioceptive.
     */
    private JLabel proprioceptivePosLabel;
    /**
     * Label posteriore.
     */
    private JLabel posteriorLabel;
    /**
     * Label anteriore.
     */
    private JLabel anteriorLabel;
    /**
     * Label saltellamento.
     */
    private JLabel saltellamentoLabel;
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
    SelectCombo choiceCombo1;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo2;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo3;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo4;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo5;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo6;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo7;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo8;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo9;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo10;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo11;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo12;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo13;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo14;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo15;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo16;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo17;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo18;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo19;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo20;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo21;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo22;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo23;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo24;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo25;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo26;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo27;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo28;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo29;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo30;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo31;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo32;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo33;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo34;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo35;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo36;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo37;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo38;
    /**
     * Choice Combo.
     */
    SelectCombo choiceCombo39;
    /**
     * Right choice combo.
     */
    SelectCombo rightChoice;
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
    SelectCombo leftChoice;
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

}
