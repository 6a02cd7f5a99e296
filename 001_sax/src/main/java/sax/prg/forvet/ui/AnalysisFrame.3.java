package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.model.UrineAnalysis;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.report2.BloodTestPdf;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.UrineReport;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * <p>Description: Frame che contiene la griglia per l'inserimento dei valori delle analisi</p>
 */
public final class AnalysisFrame extends JFrame
{
    private JPanel contentPanel = null;
    private JScrollPane notesScrollPane = null;
    private UpperCaseTextArea notesArea = null;
    private StyledButton confirmButton = null;
    private StyledButton cancelButton = null;

    MainFrame mainFrame;
    Visit visit;

    private Analysis analysis;
    private JPanel urinePanel = null;
    private JPanel urineValuesPanel = null;
    private JLabel aspettoLabel = null;
    private SelectCombo speciesCombo = null;
    private JLabel coloreLabel = null;
    private JLabel pesoSpecificoLabel = null;
    private JLabel phLabel = null;
    private JLabel proteineLabel = null;
    private JPanel genericPanel = null;
    private JPanel buttonPanel = null;
    private JLabel lipidiRangeLabel = null;
    private JLabel glucosioLabel = null;
    private JLabel chetoniLabel = null;
    private JLabel bilirubinaRangeLabel = null;
    private JLabel proteineRangeLabel = null;
    private JLabel bilirubinaLabel = null;
    private JLabel pesoSpecificoRangeLabel = null;
    private UpperCaseTextField coloreField = null;
    private UpperCaseTextField aspettoField = null;
    private UpperCaseTextField pesoSpecificoField = null;
    private UpperCaseTextArea sedimentoArea = null;
    private UpperCaseTextField urobilinogenoField = null;
    private UpperCaseTextField chetoniField = null;
    private UpperCaseTextField glucosioField = null;
    private UpperCaseTextField phField = null;
    private UpperCaseTextField proteineField = null;
    private UpperCaseTextField eritrocitiField = null;
    private UpperCaseTextField leucocitiField = null;
    private UpperCaseTextField bilirubinaField = null;
    private UpperCaseTextField nitritiField = null;

    private UrineAnalysis urineAnalysis;

    private JLabel speciesLabel = null;
    private JLabel notesLabel = null;
    private JLabel fructosamineLabel = null;
    private JLabel creatinineLabel = null;
    private JLabel alpLabel = null;
    private JLabel altLabel = null;
    private JLabel lipaseLabel = null;
    private JLabel cholesterolLabel = null;
    private JLabel chemistryTitleLabel = null;
    private JLabel glucoseLabel = null;
    private JLabel ckLabel = null;
    private JPanel bloodValuesPanel = null;
    private UpperCaseTextField glucoseField = null;
    private UpperCaseTextField ckField = null;
    private UpperCaseTextField lipaseField = null;
    private UpperCaseTextField cholesterolField = null;
    private UpperCaseTextField fructosamineField = null;
    private UpperCaseTextField alpField = null;
    private UpperCaseTextField altField = null;
    private JLabel calciumLabel = null;
    private JLabel correctedCalciumLabel = null;
    private JLabel magnesiumLabel = null;
    private JLabel triglyceridesLabel = null;
    private JLabel completeBloodCountLabel = null;
    private JLabel leukocytesLabel = null;
    private JLabel erythrocytesLabel = null;
    private JLabel hemoglobinLabel = null;
    private JLabel hematocritLabel = null;
    private JLabel mcvLabel = null;
    private JLabel mchLabel = null;
    private JLabel mchcLabel = null;
    private JLabel plateletsLabel = null;
    private JLabel bloodCountTitleLabel = null;
    private JLabel basophilsLabel = null;
    private UpperCaseTextField calciumField = null;
    private UpperCaseTextField correctedCalciumField = null;
    private UpperCaseTextField magnesiumField = null;
    private UpperCaseTextField triglyceridesField = null;
    private UpperCaseTextField leukocytesField = null;
    private UpperCaseTextField erythrocytesField = null;
    private UpperCaseTextField hemoglobinField = null;
    private UpperCaseTextField hematocritField = null;
    private UpperCaseTextField mcvField = null;
    private UpperCaseTextField mchField = null;
    private UpperCaseTextField mchcField = null;
    private UpperCaseTextField plateletsField = null;
    private BloodTest bloodTest;
    SelectCombo bloodSpeciesCombo;
    // when set, the analysis is stored before the report is produced
    boolean saveToDatabase;

    /**
     * Saves the note, optionally writes the analysis, then builds the generic letter PDF and
     * closes the frame.
     */
    protected final void generateGenericReport()
    {
        // The note is trimmed before it is stored, so leading and trailing blank lines are not
        // saved and do not appear in the letter.
        analysis.setNote(notesArea.getText().trim());
        try
        {
            // The save comes before the PDF is produced, so a SQLException skips both the report
            // and the dispose call, and the frame stays open with the typed note still there.
            if (saveToDatabase) analysis.save();

            // The file name is basePath / folderName / "analisi_generiche" followed by the current
            // time in milliseconds and ".pdf", for example "analisi_generiche1700000000000.pdf";
            // two reports made in the same millisecond would get the same name.
            VisitLetter report;
            (report = new VisitLetter(mainFrame, mainFrame.getStorage().getBasePath() + ForVetUtil.SEPARATOR + mainFrame.getStorage().getFolderName() + ForVetUtil.SEPARATOR + "analisi_generiche" + System.currentTimeMillis() + ".pdf", "Analisi Generiche", analysis.getNote(), mainFrame.getDoctorConfig(), visit)).export(mainFrame, saveToDatabase);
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
        urineAnalysis.setAspetto(aspettoField.getText());
        urineAnalysis.setPh(phField.getText());
        urineAnalysis.setGlucosio(glucosioField.getText());
        urineAnalysis.setColore(coloreField.getText());
        urineAnalysis.setEritrociti(eritrocitiField.getText());
        urineAnalysis.setChetoni(chetoniField.getText());
        urineAnalysis.setLeucociti(leucocitiField.getText());
        urineAnalysis.setBilirubina(bilirubinaField.getText());
        urineAnalysis.setSedimento(sedimentoArea.getText());
        urineAnalysis.setPesoSpecifico(pesoSpecificoField.getText());
        urineAnalysis.setUrobilinogeno(urobilinogenoField.getText());
        urineAnalysis.setProteine(proteineField.getText());
        // The species stored is the combo text, for example "GATTO" or "CANE".
        urineAnalysis.setSpecie(speciesCombo.getSelectedItem().toString());
        urineAnalysis.setNitriti(nitritiField.getText());
        try
        {
            // With saveToDatabase off, the values stay only in the urineAnalysis object; a
            // SQLException is shown to the user and the frame is left open.
            if (saveToDatabase) urineAnalysis.save();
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
            pesoSpecificoRangeLabel.setText("1.035 - 1.060");
            proteineRangeLabel.setText("Negativo");
            bilirubinaRangeLabel.setText("Negativo");
            lipidiRangeLabel.setText("Tracce");
        }
        else if (speciesCombo.getSelectedItem().equals("CANE"))
        {
            pesoSpecificoRangeLabel.setText("1.015 - 1.045");
            proteineRangeLabel.setText("Tracce - 1");
            bilirubinaRangeLabel.setText("Tracce");
            lipidiRangeLabel.setText("Assente");
        }
    }

    /**
     * Builds the urine PDF from urineAnalysis as it stands; saveAnalysis must run first for the
     * typed values to be in it. This method does not save anything itself, it only passes
     * saveToDatabase on to export.
     */
    protected final void generateUrineReport()
    {
        UrineReport report;

        (report = new UrineReport(mainFrame, mainFrame.getStorage().getBasePath() + ForVetUtil.SEPARATOR + mainFrame.getStorage().getFolderName() + ForVetUtil.SEPARATOR + "analisi_urine" + System.currentTimeMillis() + ".pdf", mainFrame.getDoctorConfig(), visit.getAnimal(), urineAnalysis, visit)).export(mainFrame, saveToDatabase);
        // The frame is closed right after export returns, with no check of its outcome.
        dispose();
    }

    /**
     * Builds the blood test PDF from bloodTest as it is now; this method does not copy the field
     * values back into it.
     */
    protected final void generateBloodReport()
    {
        // The path follows the same pattern, using the prefix "analisi_sangue"; this report calls
        // generate where the others call export.
        BloodTestPdf report;
        (report = new BloodTestPdf(mainFrame, mainFrame.getStorage().getBasePath() + ForVetUtil.SEPARATOR + mainFrame.getStorage().getFolderName() + ForVetUtil.SEPARATOR + "analisi_sangue" + System.currentTimeMillis() + ".pdf", mainFrame.getDoctorConfig(), visit.getAnimal(), bloodTest, visit)).generate(mainFrame, saveToDatabase);
        dispose();
    }

    /**
     * Builds the blood-values panel only on the first call; later calls return the same panel, so
     * values changed through bloodTest afterwards are not shown again. The labels for chemistry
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
            basophilsLabel.setFont(new Font("Tahoma", 0, 12));
            // The title at (4, 4) is never added to bloodValuesPanel, so it is not shown by this
            // method.
            bloodCountTitleLabel = new JLabel();
            bloodCountTitleLabel.setText("Emocitometria:");
            bloodCountTitleLabel.setBounds(4, 4, 181, 20);
            bloodCountTitleLabel.setFont(new Font("Tahoma", 1, 12));
            plateletsLabel = new JLabel();
            plateletsLabel.setText("Piastrine");
            // Platelets use height 17 for the label and 19 for the field, so the last row ends at
            // 424 + 19 = 443, inside the 445 panel height.
            plateletsLabel.setBounds(new Rectangle(4, 424, 117, 17));
            plateletsLabel.setFont(new Font("Tahoma", 0, 12));
            mchcLabel = new JLabel();
            mchcLabel.setText("MCHC");
            mchcLabel.setBounds(4, 404, 117, 20);
            mchcLabel.setFont(new Font("Tahoma", 0, 12));
            mchLabel = new JLabel();
            mchLabel.setText("MCH");
            mchLabel.setBounds(4, 384, 117, 20);
            mchLabel.setFont(new Font("Tahoma", 0, 12));
            mcvLabel = new JLabel();
            mcvLabel.setText("MCV");
            mcvLabel.setBounds(4, 364, 117, 20);
            mcvLabel.setFont(new Font("Tahoma", 0, 12));
            hematocritLabel = new JLabel();
            hematocritLabel.setBounds(4, 344, 117, 20);
            hematocritLabel.setText("Ematocrito (Hct)");
            hematocritLabel.setFont(new Font("Tahoma", 0, 12));
            hemoglobinLabel = new JLabel();
            hemoglobinLabel.setBounds(4, 324, 117, 20);
            hemoglobinLabel.setText("Emoglobina");
            hemoglobinLabel.setFont(new Font("Tahoma", 0, 12));
            erythrocytesLabel = new JLabel();
            erythrocytesLabel.setBounds(4, 304, 117, 20);
            erythrocytesLabel.setText("Eritrociti");
            erythrocytesLabel.setFont(new Font("Tahoma", 0, 12));
            leukocytesLabel = new JLabel();
            leukocytesLabel.setBounds(4, 284, 117, 20);
            leukocytesLabel.setText("Leucociti");
            leukocytesLabel.setFont(new Font("Tahoma", 0, 12));
            // The complete blood count heading at y = 264 splits the chemistry rows above from the
            // blood count rows below, which start with leukocytes at y = 284.
            completeBloodCountLabel = new JLabel();
            completeBloodCountLabel.setBounds(4, 264, 181, 20);
            completeBloodCountLabel.setText("Quadro Ematico Completo:");
            completeBloodCountLabel.setFont(new Font("Tahoma", 1, 12));
            triglyceridesLabel = new JLabel();
            triglyceridesLabel.setBounds(4, 244, 117, 20);
            triglyceridesLabel.setText("Trigliceridi");
            triglyceridesLabel.setFont(new Font("Tahoma", 0, 12));
            magnesiumLabel = new JLabel();
            magnesiumLabel.setBounds(4, 224, 117, 20);
            magnesiumLabel.setText("Magnesio");
            magnesiumLabel.setFont(new Font("Tahoma", 0, 12));
            correctedCalciumLabel = new JLabel();
            correctedCalciumLabel.setBounds(4, 204, 117, 20);
            correctedCalciumLabel.setText("Calcio Corretto");
            correctedCalciumLabel.setFont(new Font("Tahoma", 0, 12));
            calciumLabel = new JLabel();
            calciumLabel.setBounds(4, 184, 117, 20);
            calciumLabel.setText("Calcio");
            calciumLabel.setFont(new Font("Tahoma", 0, 12));
            bloodValuesPanel = new JPanel();
            bloodValuesPanel.setLayout(null);
            // The panel is 189 wide: labels start at x = 4 and are 117 wide, value fields start at
            // x = 120 and are 65 wide, so 120 + 65 = 185 leaves 4 pixels before the border.
            bloodValuesPanel.setBounds(192, 4, 189, 445);
            bloodValuesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            // A null layout means every child is placed only by its setBounds; rows sit 20 pixels
            // apart from y = 4, so a new row needs its own y and the panel height of 445 may need
            // to grow with it.
            bloodValuesPanel.add(chemistryTitleLabel, null);
            bloodValuesPanel.add(glucoseLabel, null);
            bloodValuesPanel.add(ckLabel, null);
            bloodValuesPanel.add(lipaseLabel, null);
            bloodValuesPanel.add(cholesterolLabel, null);

            // each value field is created only once and filled from the blood test
            if (cholesterolField == null)
            {
                cholesterolField = new UpperCaseTextField();
                cholesterolField.setBounds(120, 84, 65, 20);
                // The field text is copied from bloodTest once, at creation; typing in the field
                // does not write back into bloodTest here.
                cholesterolField.setText(bloodTest.getCholesterol());
                // The tooltip holds the reference ranges for dog and cat as HTML; these are shown
                // only on hover and are not used to check the entered value.
                cholesterolField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 108 - 300 mg/dl<br><u>Gatto:</u> 70 - 150 mg/dl</html> ");
                cholesterolField.setAutoscrolls(false);
                cholesterolField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(cholesterolField, null);
            if (fructosamineField == null)
            {
                fructosamineField = new UpperCaseTextField();
                fructosamineField.setBounds(120, 104, 65, 20);
                fructosamineField.setText(bloodTest.getFructosamine());
                fructosamineField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 390 umol/l<br><u>Gatto:</u> inferiore a 370 umol/l</html> ");
                fructosamineField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(fructosamineField, null);
            if (alpField == null)
            {
                alpField = new UpperCaseTextField();
                // ALP is placed at y = 144, leaving the row at y = 124 free, which lines up with
                // where the creatinine label is expected to sit.
                alpField.setBounds(120, 144, 65, 20);
                alpField.setText(bloodTest.getAlp());
                alpField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 180 U/l<br><u>Gatto:</u> inferiore a 475 U/l</html> ");
                alpField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(alpField, null);
            if (altField == null)
            {
                altField = new UpperCaseTextField();
                altField.setBounds(120, 164, 65, 20);
                altField.setText(bloodTest.getAlt());
                altField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 100 U/l<br><u>Gatto:</u> inferiore a 260 U/l</html> ");
                altField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(altField, null);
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
            bloodValuesPanel.add(creatinineLabel, null);
            bloodValuesPanel.add(alpLabel, null);
            bloodValuesPanel.add(altLabel, null);
            if (glucoseField == null)
            {
                glucoseField = new UpperCaseTextField();
                // Glucose sits at y = 24, the first row under the chemistry title at y = 4; CK,
                // lipase, cholesterol and fructosamine follow at 44, 64, 84 and 104.
                glucoseField.setText(bloodTest.getGlucose());
                glucoseField.setBounds(120, 24, 65, 20);
                glucoseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 54 - 100 mg/dl<br><u>Gatto:</u> 54 - 100 mg/dl</html> ");
                glucoseField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(glucoseField, null);
            if (ckField == null)
            {
                ckField = new UpperCaseTextField();
                ckField.setText(bloodTest.getCk());
                ckField.setBounds(120, 44, 65, 20);
                // The CK tooltip gives a range for dogs only.
                ckField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 3250 U/l</html> ");
                ckField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(ckField, null);
            if (lipaseField == null)
            {
                lipaseField = new UpperCaseTextField();
                lipaseField.setText(bloodTest.getLipase());
                lipaseField.setBounds(120, 64, 65, 20);
                lipaseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 300 U/l<br><u>Gatto:</u>  </html> ");
                lipaseField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(lipaseField, null);
            bloodValuesPanel.add(mcvLabel, null);
            bloodValuesPanel.add(mchLabel, null);
            if (calciumField == null)
            {
                calciumField = new UpperCaseTextField();
                calciumField.setBounds(120, 184, 65, 20);
                calciumField.setText(bloodTest.getCalcium());
                calciumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 2.0 - 3.0 mmol/l<br><u>Gatto:</u> 2.0 - 3.0 mmol/l</html> ");
                calciumField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(calciumField, null);
            if (correctedCalciumField == null)
            {
                correctedCalciumField = new UpperCaseTextField();
                correctedCalciumField.setBounds(120, 204, 65, 20);
                correctedCalciumField.setText(bloodTest.getCorrectedCalcium());
                correctedCalciumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 2.0 - 3.0 mmol/l<br><u>Gatto:</u> 2.3 - 3.0 mmol/l</html> ");
                correctedCalciumField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(correctedCalciumField, null);
            if (magnesiumField == null)
            {
                magnesiumField = new UpperCaseTextField();
                magnesiumField.setBounds(120, 224, 65, 20);
                magnesiumField.setText(bloodTest.getMagnesium());
                magnesiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0.6 - 1.3 mmol/l<br><u>Gatto:</u> 0.6 - 2.0 mmol/l</html> ");
                magnesiumField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(magnesiumField, null);
            if (triglyceridesField == null)
            {
                triglyceridesField = new UpperCaseTextField();
                triglyceridesField.setBounds(120, 244, 65, 20);
                triglyceridesField.setText(bloodTest.getTriglycerides());
                triglyceridesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 50 - 100 mg/dl<br><u>Gatto:</u> 50 - 100 mg/dl</html> ");
                triglyceridesField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(triglyceridesField, null);
            if (leukocytesField == null)
            {
                leukocytesField = new UpperCaseTextField();
                leukocytesField.setBounds(120, 284, 65, 20);
                leukocytesField.setText(bloodTest.getLeukocytes());
                leukocytesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 6 - 12 G/l<br><u>Gatto:</u> 6 - 11 G/l</html> ");
                leukocytesField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(leukocytesField, null);
            if (erythrocytesField == null)
            {
                erythrocytesField = new UpperCaseTextField();
                erythrocytesField.setBounds(120, 304, 65, 20);
                erythrocytesField.setText(bloodTest.getErythrocytes());
                erythrocytesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 6 - 9 T/l<br><u>Gatto:</u> 5 - 10 T/l</html> ");
                erythrocytesField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(erythrocytesField, null);
            if (hemoglobinField == null)
            {
                hemoglobinField = new UpperCaseTextField();
                hemoglobinField.setBounds(120, 324, 65, 20);
                hemoglobinField.setText(bloodTest.getHemoglobin());
                hemoglobinField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 15 - 19 g/dl<br><u>Gatto:</u> 9 - 15 g/dl</html> ");
                hemoglobinField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(hemoglobinField, null);
            if (hematocritField == null)
            {
                hematocritField = new UpperCaseTextField();
                hematocritField.setBounds(120, 344, 65, 20);
                hematocritField.setText(bloodTest.getHematocrit());
                hematocritField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 38 - 55 %<br><u>Gatto:</u> 28 - 45 %</html> ");
                hematocritField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(hematocritField, null);
            if (mcvField == null)
            {
                mcvField = new UpperCaseTextField();
                mcvField.setBounds(120, 364, 65, 20);
                mcvField.setText(bloodTest.getMcv());
                mcvField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 60 - 77 fl<br><u>Gatto:</u> 40 - 55 fl</html> ");
                mcvField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(mcvField, null);
            if (mchField == null)
            {
                mchField = new UpperCaseTextField();
                mchField.setBounds(120, 384, 65, 20);
                mchField.setText(bloodTest.getMch());
                mchField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 17 - 23 pg<br><u>Gatto:</u> 13 - 17 pg</html> ");
                mchField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(mchField, null);
            bloodValuesPanel.add(mchcLabel, null);
            if (mchcField == null)
            {
                mchcField = new UpperCaseTextField();
                mchcField.setText(bloodTest.getMchc());
                mchcField.setBounds(120, 404, 65, 20);
                mchcField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 31 - 34 g/dl<br><u>Gatto:</u> 31 - 35 g/dl</html> ");
                mchcField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(mchcField, null);
            bloodValuesPanel.add(plateletsLabel, null);
            if (plateletsField == null)
            {
                plateletsField = new UpperCaseTextField();
                plateletsField.setText(bloodTest.getPlatelets());
                plateletsField.setBounds(new Rectangle(120, 424, 65, 19));
                plateletsField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 150 - 500 G/l<br><u>Gatto:</u> 150 - 550 G/l</html> ");
                plateletsField.setFont(new Font("Tahoma", 0, 10));
            }
            bloodValuesPanel.add(plateletsField, null);
        }
        return bloodValuesPanel;
    }
}
