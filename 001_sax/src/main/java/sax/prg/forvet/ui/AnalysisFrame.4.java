package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
* Window for entering blood test results.
*/
public final class AnalysisFrame extends JFrame
{

    /**
     * Button kept by the frame; it is only declared here, and nothing in this class creates or
     * reads it.
     */
    private StyledButton bloodField = null;

    /**
     * Owner window, used as the parent when a save error is shown.
     */
    MainFrame mainFrame;

    private Analysis analysis;

    private JTabbedPane tabbedPane2 = null;

    private JPanel contentPanel = null;

    private JPanel creatininePanel = null;

    private StyledButton closeButton = null;

    private JLabel captionLabel = null;

    private JLabel subtitleLabel = null;

    private JLabel infoLabel = null;

    private JLabel detailLabel = null;

    private JLabel hintLabel = null;

    private JLabel legendLabel = null;

    private JLabel unitLabel = null;

    private JLabel rangeLabel = null;

    private JLabel statusLabel = null;

    private JLabel footerLabel = null;

    private UpperCaseTextField colorField = null;

    private UpperCaseTextField sodiumField = null;

    private UpperCaseTextField glucoseField = null;

    private JLabel cornerLabel = null;

    private JLabel headerLabel = null;

    private JLabel dogLabel = null;

    private UpperCaseTextField firstOptionSelector = null;

    private UpperCaseTextField totalProteinField = null;

    private UpperCaseTextField creatinineField = null;

    private UpperCaseTextField ureaField = null;

    private UpperCaseTextField potassiumField = null;

    private UpperCaseTextField cholesterolField = null;

    private UpperCaseTextField triglyceridesField = null;

    private UpperCaseTextField altField = null;

    private UpperCaseTextField alkalinePhosphataseField = null;

    private UpperCaseTextField calciumField = null;

    private UpperCaseTextField ugDlField = null;

    private UpperCaseTextField gLField = null;

    private UpperCaseTextField secondGLField = null;

    private UpperCaseTextField glucoseValueField = null;

    private UpperCaseTextField ckValueField = null;

    private UpperCaseTextField lipaseField = null;

    private UpperCaseTextField glucoseRangeField = null;

    private UpperCaseTextField bilirubinRangeField = null;

    private UpperCaseTextField phosphorusField = null;

    private UpperCaseTextField alanineRangeField = null;

    private JLabel leukocyteTitleLabel = null;

    private JLabel basophilsLabel = null;

    private JPanel resultsPanel = null;

    private JLabel eosinophilsLabel = null;

    private JLabel bandNeutrophilsLabel = null;

    private JLabel segNeutrophilsLabel = null;

    private JLabel lymphocytesLabel = null;

    private JLabel monocytesLabel = null;

    private JLabel basophilsAbsLabel = null;

    private JLabel eosinophilsAbsLabel = null;

    private JLabel bandNeutrophilsAbsLabel = null;

    private JLabel segNeutrophilsAbsLabel = null;

    private JLabel lymphocytesAbsLabel = null;

    private JLabel monocytesAbsLabel = null;

    private JLabel atypicalCellsLabel = null;

    private JLabel anisocytosisLabel = null;

    private JLabel polychromasiaLabel = null;

    private JScrollPane notesScrollPane = null;

    private UpperCaseTextArea notesArea = null;

    private UpperCaseTextField redCellsField = null;

    private UpperCaseTextField creatinineRangeField = null;

    private UpperCaseTextField whiteCellsField = null;

    private UpperCaseTextField creatinineRangeField2 = null;

    private UpperCaseTextField plateletsField = null;

    private UpperCaseTextField reticulocytesField = null;

    private UpperCaseTextField hemoglobinRangeField = null;

    private UpperCaseTextField hematocritField = null;

    private UpperCaseTextField mcvRangeField = null;

    private UpperCaseTextField mchField = null;

    private UpperCaseTextField mchcRangeField = null;

    private UpperCaseTextField mpvField = null;

    private JPanel notesPanel = null;

    private UpperCaseTextField basophilsPctField = null;

    private UpperCaseTextField eosinophilsField = null;

    private UpperCaseTextField bandNeutrophilsField = null;

    private UpperCaseTextField segNeutrophilsField = null;

    private UpperCaseTextField lymphocytesField = null;

    private UpperCaseTextField monocytesField = null;

    private UpperCaseTextField basophilsField = null;

    private UpperCaseTextField eosinophilsAbsField = null;

    private UpperCaseTextField bandNeutrophilsAbsField = null;

    private UpperCaseTextField segNeutrophilsAbsField = null;

    private UpperCaseTextField lymphocytesAbsField = null;

    private UpperCaseTextField monocytesAbsField = null;

    private UpperCaseTextField atypicalCellsField = null;

    private UpperCaseTextField anisocytosisField = null;

    private UpperCaseTextField polychromasiaField = null;

    private UpperCaseTextField altField2 = null;

    private UpperCaseTextField astField = null;

    /**
     * Model that every field is filled from when built and copied back into on save. It must be
     * set before any getter runs, because each getter reads its starting text from it.
     */
    private BloodTest analysisData;

    private JLabel noteLabel;

    SelectCombo extraCombo;

    /**
     * Gates the database write in saveAnalysisData: when false, the model still gets the typed
     * values but update() is not called.
     */
    boolean confirmed;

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
            // Style 0 is Font.PLAIN. Fields use size 10 and labels size 12.
            this.ugDlField.setFont(new Font("Tahoma", 0, 10));
            // The starting text comes from the model only here, on first build; later changes to
            // the model do not refresh the field.
            this.ugDlField.setText(this.analysisData.getUgDl());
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
            this.gLField.setFont(new Font("Tahoma", 0, 10));
            this.gLField.setText(this.analysisData.getGL());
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
            this.secondGLField.setFont(new Font("Tahoma", 0, 10));
            this.secondGLField.setText(this.analysisData.getSecondGL());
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
            this.polychromasiaLabel.setFont(new Font("Tahoma", 0, 12));
            this.anisocytosisLabel = new JLabel();
            this.anisocytosisLabel.setBounds(4, 284, 117, 20);
            this.anisocytosisLabel.setText("Anisocitosi");
            this.anisocytosisLabel.setFont(new Font("Tahoma", 0, 12));
            this.atypicalCellsLabel = new JLabel();
            this.atypicalCellsLabel.setBounds(4, 264, 117, 20);
            this.atypicalCellsLabel.setText("Cellule atipiche");
            this.atypicalCellsLabel.setFont(new Font("Tahoma", 0, 12));
            this.monocytesAbsLabel = new JLabel();
            this.monocytesAbsLabel.setBounds(4, 244, 117, 20);
            this.monocytesAbsLabel.setText("Monociti (assoluto)");
            this.monocytesAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.lymphocytesAbsLabel = new JLabel();
            this.lymphocytesAbsLabel.setBounds(4, 224, 117, 20);
            this.lymphocytesAbsLabel.setText("Linfociti (assoluto)");
            this.lymphocytesAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.segNeutrophilsAbsLabel = new JLabel();
            this.segNeutrophilsAbsLabel.setBounds(4, 204, 117, 20);
            this.segNeutrophilsAbsLabel.setText("Neutrofili seg.(ass.)");
            this.segNeutrophilsAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.bandNeutrophilsAbsLabel = new JLabel();
            this.bandNeutrophilsAbsLabel.setBounds(4, 184, 117, 20);
            this.bandNeutrophilsAbsLabel.setText("Neutrofili bnd (ass.)");
            this.bandNeutrophilsAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.eosinophilsAbsLabel = new JLabel();
            this.eosinophilsAbsLabel.setBounds(4, 164, 117, 20);
            this.eosinophilsAbsLabel.setText("Eosinofili (assoluto)");
            this.eosinophilsAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.basophilsAbsLabel = new JLabel();
            this.basophilsAbsLabel.setBounds(4, 144, 117, 20);
            this.basophilsAbsLabel.setText("Basofili (assoluto)");
            this.basophilsAbsLabel.setFont(new Font("Tahoma", 0, 12));
            this.monocytesLabel = new JLabel();
            this.monocytesLabel.setBounds(4, 124, 117, 20);
            this.monocytesLabel.setText("Monociti");
            this.monocytesLabel.setFont(new Font("Tahoma", 0, 12));
            this.lymphocytesLabel = new JLabel();
            this.lymphocytesLabel.setBounds(4, 104, 117, 20);
            this.lymphocytesLabel.setText("Linfociti");
            this.lymphocytesLabel.setFont(new Font("Tahoma", 0, 12));
            this.segNeutrophilsLabel = new JLabel();
            this.segNeutrophilsLabel.setBounds(4, 84, 117, 20);
            this.segNeutrophilsLabel.setText("Neutrofili segm.");
            this.segNeutrophilsLabel.setFont(new Font("Tahoma", 0, 12));
            this.bandNeutrophilsLabel = new JLabel();
            this.bandNeutrophilsLabel.setBounds(4, 64, 117, 20);
            this.bandNeutrophilsLabel.setText("Neutrofili banda");
            this.bandNeutrophilsLabel.setFont(new Font("Tahoma", 0, 12));
            this.eosinophilsLabel = new JLabel();
            this.eosinophilsLabel.setBounds(4, 44, 117, 20);
            this.eosinophilsLabel.setText("Eosinofili");
            this.eosinophilsLabel.setFont(new Font("Tahoma", 0, 12));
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
            this.resultsPanel.add(this.leukocyteTitleLabel, null);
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
                        this.notesArea.setFont(new Font("Tahoma", 0, 10));
                        // Notes are loaded once from the model and written back by
                        // saveAnalysisData.
                        this.notesArea.setText(this.analysisData.getNotes());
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
                    // Style 1 is Font.BOLD, which sets the caption apart from the plain labels.
                    this.noteLabel.setFont(new Font("Tahoma", 1, 12));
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
                this.basophilsPctField.setText(this.analysisData.getBasophilsPct());
                this.basophilsPctField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 1 %<br><u>Gatto:</u> 0 - 1 %</html> ");
                this.basophilsPctField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.basophilsPctField, null);
            if (this.eosinophilsField == null)
            {
                this.eosinophilsField = new UpperCaseTextField();
                this.eosinophilsField.setBounds(124, 44, 65, 20);
                this.eosinophilsField.setText(this.analysisData.getEosinophils());
                this.eosinophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 6 %<br><u>Gatto:</u> 0 - 4 %</html> ");
                this.eosinophilsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.eosinophilsField, null);
            if (this.bandNeutrophilsField == null)
            {
                this.bandNeutrophilsField = new UpperCaseTextField();
                this.bandNeutrophilsField.setBounds(124, 64, 65, 20);
                this.bandNeutrophilsField.setText(this.analysisData.getBandNeutrophils());
                this.bandNeutrophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 3 %<br><u>Gatto:</u>  </html> ");
                this.bandNeutrophilsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.bandNeutrophilsField, null);
            if (this.segNeutrophilsField == null)
            {
                this.segNeutrophilsField = new UpperCaseTextField();
                this.segNeutrophilsField.setBounds(124, 84, 65, 20);
                this.segNeutrophilsField.setText(this.analysisData.getSegNeutrophils());
                this.segNeutrophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 55 - 75 %<br><u>Gatto:</u> 50 - 75 %</html> ");
                this.segNeutrophilsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.segNeutrophilsField, null);
            if (this.lymphocytesField == null)
            {
                this.lymphocytesField = new UpperCaseTextField();
                this.lymphocytesField.setBounds(124, 104, 65, 20);
                this.lymphocytesField.setText(this.analysisData.getLymphocytes());
                this.lymphocytesField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 12 - 30 %<br><u>Gatto:</u> 15 - 50 %</html> ");
                this.lymphocytesField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.lymphocytesField, null);
            if (this.monocytesField == null)
            {
                this.monocytesField = new UpperCaseTextField();
                this.monocytesField.setBounds(124, 124, 65, 20);
                this.monocytesField.setText(this.analysisData.getMonocytes());
                this.monocytesField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 4 %<br><u>Gatto:</u> 0 - 4 %</html> ");
                this.monocytesField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.monocytesField, null);
            if (this.basophilsField == null)
            {
                this.basophilsField = new UpperCaseTextField();
                this.basophilsField.setBounds(124, 144, 65, 20);
                this.basophilsField.setText(this.analysisData.getBasophils());
                // For absolute counts the tooltip unit is /ul instead of %.
                this.basophilsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 /ul<br><u>Gatto:</u> 0 /ul</html> ");
                this.basophilsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.basophilsField, null);
            if (this.eosinophilsAbsField == null)
            {
                this.eosinophilsAbsField = new UpperCaseTextField();
                this.eosinophilsAbsField.setBounds(124, 164, 65, 20);
                this.eosinophilsAbsField.setText(this.analysisData.getEosinophilsAbs());
                this.eosinophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 600 /ul<br><u>Gatto:</u> 0 - 600 /ul</html> ");
                this.eosinophilsAbsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.eosinophilsAbsField, null);
            if (this.bandNeutrophilsAbsField == null)
            {
                this.bandNeutrophilsAbsField = new UpperCaseTextField();
                this.bandNeutrophilsAbsField.setBounds(124, 184, 65, 20);
                this.bandNeutrophilsAbsField.setText(this.analysisData.getBandNeutrophilsAbs());
                this.bandNeutrophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 300 /ul<br><u>Gatto:</u> </html> ");
                this.bandNeutrophilsAbsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.bandNeutrophilsAbsField, null);
            if (this.segNeutrophilsAbsField == null)
            {
                this.segNeutrophilsAbsField = new UpperCaseTextField();
                this.segNeutrophilsAbsField.setBounds(124, 204, 65, 20);
                this.segNeutrophilsAbsField.setText(this.analysisData.getSegNeutrophilsAbs());
                this.segNeutrophilsAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 3000 - 10000 /ul<br><u>Gatto:</u> 3000 - 11000 /ul</html> ");
                this.segNeutrophilsAbsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.segNeutrophilsAbsField, null);
            if (this.lymphocytesAbsField == null)
            {
                this.lymphocytesAbsField = new UpperCaseTextField();
                this.lymphocytesAbsField.setBounds(124, 224, 65, 20);
                this.lymphocytesAbsField.setText(this.analysisData.getLymphocytesAbs());
                this.lymphocytesAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 1000 - 4000 /ul<br><u>Gatto:</u> 1000 - 6000 /ul</html> ");
                this.lymphocytesAbsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.lymphocytesAbsField, null);
            if (this.monocytesAbsField == null)
            {
                this.monocytesAbsField = new UpperCaseTextField();
                this.monocytesAbsField.setBounds(124, 244, 65, 20);
                this.monocytesAbsField.setText(this.analysisData.getMonocytesAbs());
                this.monocytesAbsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 - 500 /ul<br><u>Gatto:</u> 0 - 500 /ul</html> ");
                this.monocytesAbsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.monocytesAbsField, null);
            if (this.atypicalCellsField == null)
            {
                this.atypicalCellsField = new UpperCaseTextField();
                this.atypicalCellsField.setBounds(124, 264, 65, 20);
                this.atypicalCellsField.setText(this.analysisData.getAtypicalCells());
                this.atypicalCellsField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0 <br><u>Gatto:</u> 0 </html> ");
                this.atypicalCellsField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.atypicalCellsField, null);
            if (this.anisocytosisField == null)
            {
                this.anisocytosisField = new UpperCaseTextField();
                this.anisocytosisField.setBounds(124, 284, 65, 20);
                this.anisocytosisField.setText(this.analysisData.getAnisocytosis());
                this.anisocytosisField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> negativo <br><u>Gatto:</u> negativo </html> ");
                this.anisocytosisField.setFont(new Font("Tahoma", 0, 10));
            }
            this.resultsPanel.add(this.anisocytosisField, null);
            if (this.polychromasiaField == null)
            {
                this.polychromasiaField = new UpperCaseTextField();
                this.polychromasiaField.setBounds(124, 304, 65, 20);
                this.polychromasiaField.setText(this.analysisData.getPolychromasia());
                this.polychromasiaField
                        .setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> negativo <br><u>Gatto:</u> negativo </html> ");
                this.polychromasiaField.setFont(new Font("Tahoma", 0, 10));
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
            this.altField2.setFont(new Font("Tahoma", 0, 10));
            this.altField2.setText(this.analysisData.getAlt2());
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
            this.astField.setFont(new Font("Tahoma", 0, 10));
            this.astField.setText(this.analysisData.getAst());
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
        this.analysisData.setCkValue(this.ckValueField.getText());
        this.analysisData.setGL(this.gLField.getText());
        this.analysisData.setAlt(this.altField.getText());
        this.analysisData.setAnisocytosis(this.anisocytosisField.getText());
        this.analysisData.setAlt2(this.altField2.getText());
        this.analysisData.setBasophilsPct(this.basophilsPctField.getText());
        this.analysisData.setBasophils(this.basophilsField.getText());
        this.analysisData.setTriglycerides(this.triglyceridesField.getText());
        this.analysisData.setRedCells(this.redCellsField.getText());
        this.analysisData.setCreatinineRange(this.creatinineRangeField.getText());
        this.analysisData.setAtypicalCells(this.atypicalCellsField.getText());
        this.analysisData.setGlucoseRange(this.glucoseRangeField.getText());
        this.analysisData.setPhosphorus(this.phosphorusField.getText());
        this.analysisData.setCreatinine(this.creatinineField.getText());
        this.analysisData.setHematocrit(this.hematocritField.getText());
        this.analysisData.setHemoglobinRange(this.hemoglobinRangeField.getText());
        this.analysisData.setEosinophils(this.eosinophilsField.getText());
        this.analysisData.setEosinophilsAbs(this.eosinophilsAbsField.getText());
        this.analysisData.setReticulocytes(this.reticulocytesField.getText());
        this.analysisData.setAlkalinePhosphatase(this.alkalinePhosphataseField.getText());
        this.analysisData.setCholesterol(this.cholesterolField.getText());
        this.analysisData.setBilirubinRange(this.bilirubinRangeField.getText());
        this.analysisData.setCalcium(this.calciumField.getText());
        this.analysisData.setAst(this.astField.getText());
        this.analysisData.setSecondGL(this.secondGLField.getText());
        this.analysisData.setGlucoseValue(this.glucoseValueField.getText());
        this.analysisData.setAlanineRange(this.alanineRangeField.getText());
        this.analysisData.setPlatelets(this.plateletsField.getText());
        this.analysisData.setLymphocytes(this.lymphocytesField.getText());
        this.analysisData.setLymphocytesAbs(this.lymphocytesAbsField.getText());
        this.analysisData.setLipase(this.lipaseField.getText());
        this.analysisData.setWhiteCells(this.whiteCellsField.getText());
        this.analysisData.setMch(this.mchField.getText());
        this.analysisData.setMchcRange(this.mchcRangeField.getText());
        this.analysisData.setMcvRange(this.mcvRangeField.getText());
        this.analysisData.setMonocytes(this.monocytesField.getText());
        this.analysisData.setMonocytesAbs(this.monocytesAbsField.getText());
        this.analysisData.setBandNeutrophils(this.bandNeutrophilsField.getText());
        this.analysisData.setBandNeutrophilsAbs(this.bandNeutrophilsAbsField.getText());
        this.analysisData.setSegNeutrophils(this.segNeutrophilsField.getText());
        this.analysisData.setSegNeutrophilsAbs(this.segNeutrophilsAbsField.getText());
        this.analysisData.setMpv(this.mpvField.getText());
        this.analysisData.setPolychromasia(this.polychromasiaField.getText());
        this.analysisData.setPotassium(this.potassiumField.getText());
        this.analysisData.setUgDl(this.ugDlField.getText());
        this.analysisData.setUrea(this.ureaField.getText());
        // The model's first option is taken from a text field, not from the combo box.
        this.analysisData.setFirstOption(this.firstOptionSelector.getText());
        this.analysisData.setCreatinineRange2(this.creatinineRangeField2.getText());
        this.analysisData.setTotalProtein(this.totalProteinField.getText());
        // The notes are read from the text area inside the scroll pane, not from the pane itself.
        this.analysisData.setNotes(this.notesArea.getText());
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

}
