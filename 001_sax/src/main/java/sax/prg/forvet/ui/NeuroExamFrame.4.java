package sax.prg.forvet.ui;

import java.awt.Rectangle;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public final class NeuroExamFrame
    extends JFrame
{
    
    private JPanel analysisPanel = null;
    private JLabel infoLabel = null;
    private JPanel sidePanel = null;
    private JLabel genericDetailLabel = null;
    private JLabel speciesLabel = null;
    private JLabel tagLabel = null;
    private JLabel dateLabel = null;
    MainFrame connection;
    private sax.prg.forvet.model.Animal animal;
    private JLabel separatorLabel = null;
    private sax.prg.forvet.widgets.StyledButton centerPane = null;
    private sax.prg.forvet.widgets.SelectableList genericList = null;
    private sax.prg.forvet.widgets.UpperCaseTextArea genericText = null;
    private sax.prg.forvet.widgets.SelectableList urineList = null;
    private sax.prg.forvet.widgets.UpperCaseTextField coloreField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField urineField03 = null;
    private sax.prg.forvet.widgets.UpperCaseTextField urineField04 = null;
    private sax.prg.forvet.widgets.UpperCaseTextField phField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField urineField06 = null;
    private sax.prg.forvet.widgets.UpperCaseTextField nitritesField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField urineField08 = null;
    private sax.prg.forvet.widgets.UpperCaseTextField glucosioField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField chetoniField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField sideCombo = null;
    private sax.prg.forvet.widgets.UpperCaseTextField bilirubinField = null;
    private sax.prg.forvet.widgets.UpperCaseTextField examData = null;
    private JLabel listLabel = null;
    sax.prg.forvet.widgets.SelectableList criticalList;
    sax.prg.forvet.widgets.SelectCombo dataChoice;
    private sax.prg.forvet.widgets.UpperCaseTextArea notesText = null;
    private sax.prg.forvet.widgets.UpperCaseTextField bloodSpeciesField = null;
    private JScrollPane notesScrollPane = null;
    private sax.prg.forvet.widgets.UpperCaseTextArea bloodNotesArea = null;
    private JScrollPane listScrollPane = null;
    private sax.prg.forvet.widgets.SelectableList bloodList = null;
    private JLabel bloodLabel01 = null;
    private JLabel bloodLabel02 = null;
    private JLabel bloodLabel03 = null;
    private JLabel bloodLabel04 = null;
    private JLabel bloodLabel05 = null;
    private JLabel bloodLabel06 = null;
    private JLabel bloodLabel07 = null;
    private JLabel bloodLabel08 = null;
    private JLabel bloodLabel09 = null;
    private JLabel bloodLabel10 = null;
    private JLabel bloodLabel11 = null;
    private JLabel bloodLabel12 = null;
    private JLabel bloodLabel13 = null;
    private JLabel bloodLabel14 = null;
    private JLabel bloodLabel15 = null;
    private JLabel bloodLabel16 = null;
    private JLabel bloodLabel17 = null;
    private JLabel bloodLabel18 = null;
    private JLabel bloodLabel19 = null;
    private JLabel bloodLabel20 = null;
    private JLabel bloodLabel21 = null;
    private JLabel bloodLabel22 = null;
    private JLabel bloodLabel23 = null;
    private JLabel bloodLabel24 = null;
    private JLabel bloodLabel25 = null;
    private JLabel bloodLabel26 = null;
    private JLabel bloodLabel27 = null;
    private JLabel bloodLabel28 = null;
    private JLabel bloodLabel29 = null;
    private JLabel bloodLabel30 = null;
    private JLabel bloodLabel31 = null;
    private JLabel bloodLabel32 = null;
    private JLabel bloodLabel33 = null;
    private JLabel bloodLabel34 = null;
    private JLabel bloodLabel35 = null;
    private JLabel bloodLabel36 = null;
    private JLabel bloodLabel37 = null;
    private JLabel bloodLabel38 = null;
    private JLabel bloodLabel39 = null;
    private JLabel bloodLabel40 = null;
    private JLabel bloodLabel41 = null;
    private JLabel bloodLabel42 = null;
    private JLabel bloodLabel43 = null;
    private JLabel bloodLabel44 = null;
    private JLabel bloodLabel45 = null;
    private JLabel bloodLabel46 = null;
    private JLabel bloodLabel47 = null;
    private JLabel bloodLabel48 = null;
    private JLabel bloodLabel49 = null;
    private JTable fileTable = null;

    /**
     * Builds a PDF for the visit selected in the generic list. The path is base directory,
     * separator, reports directory, separator, prefix, current millis, ".pdf". For example, base
     * "C:\forvet", reports "rep" and millis 12345 give "C:\forvet\rep\analisi_generiche12345.pdf".
     * The millis suffix keeps repeated prints from reusing one name within the same millisecond
     * tick. With no selection nothing is written.
     */
    protected final void printGenericAnalysis()
    {
        if(genericList.getSelectedIndex() != -1)
        {
            // The list model holds Visit objects, so the selected element is cast straight to
            // Visit.
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)genericList.getModel().getElementAt(genericList.getSelectedIndex());
            final sax.prg.forvet.report2.VisitLetter report;
            (report = new sax.prg.forvet.report2.VisitLetter(connection, new StringBuilder(String.valueOf(connection.getConfiguration().getBaseDirectory())).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append(connection.getConfiguration().getReportsDirectory()).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append("analisi_generiche").append(System.currentTimeMillis()).append(".pdf").toString(), "Analisi Generiche", visit.getGenericAnalysis().getNote(), connection.getCurrentOwner(), visit)).export(connection, false);
        }
    }

    /**
     * Same path scheme as the generic report, with prefix "analisi_urine". The animal is read from
     * the visit itself, while the owner comes from the connection's current owner.
     */
    protected final void printUrineAnalysis()
    {
        if(urineList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)urineList.getModel().getElementAt(urineList.getSelectedIndex());
            final sax.prg.forvet.report2.UrineReport report;
            (report = new sax.prg.forvet.report2.UrineReport(connection, new StringBuilder(String.valueOf(connection.getConfiguration().getBaseDirectory())).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append(connection.getConfiguration().getReportsDirectory()).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append("analisi_urine").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentOwner(), visit.getAnimal(), visit.getUrineAnalysis(), visit)).export(connection, false);
        }
    }

    /**
     * Lazily creates the button once, so later calls return the same instance with its single
     * listener. Adding the listener outside the null check would stack a duplicate on every call.
     */
    private sax.prg.forvet.widgets.StyledButton getViewAnalysisButton()
    {
        if(centerPane == null)
        {
            centerPane = new sax.prg.forvet.widgets.StyledButton();
            // Absolute bounds place the button directly under the notes pane at 561,280 to
            // 561,325. Both share x 561 and width 216.
            centerPane.setBounds(561, 328, 216, 41);
            centerPane.setText("Visualizza Analisi Selezionata");
            centerPane.addActionListener(new ClearMenuListener(this));
        }
        return centerPane;
    }

    /**
     * Same path scheme with prefix "analisi_sangue". bloodList is only created inside
     * getListScrollPane, so that pane must be built before this runs.
     */
    protected final void printBloodAnalysis()
    {
        if(bloodList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)bloodList.getModel().getElementAt(bloodList.getSelectedIndex());
            final sax.prg.forvet.report2.BloodTestPdf report;
            (report = new sax.prg.forvet.report2.BloodTestPdf(connection, new StringBuilder(String.valueOf(connection.getConfiguration().getBaseDirectory())).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append(connection.getConfiguration().getReportsDirectory()).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append("analisi_sangue").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentOwner(), visit.getAnimal(), visit.getBloodTest(), visit)).generate(connection, false);
        }
    }

    /**
     * If the selected visit has no generic analysis, the text area is left unchanged and keeps
     * whatever the previous selection showed.
     */
    protected final void updateGenericDetail()
    {
        if(genericList.getSelectedIndex() != -1)
        {
            sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)genericList.getModel().getElementAt(genericList.getSelectedIndex());
            final sax.prg.forvet.model.Analysis analysis;
            if((analysis = visit.getGenericAnalysis()) != null)
            {
                genericText.setText(analysis.getNote());
            }
        }
    }

    /**
     * Copies each urine value into its own field in getter order. Urine value 01 goes into
     * bloodSpeciesField, and value 11 goes into the field named sideCombo.
     */
    protected final void fillUrineFields()
    {
        if(urineList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit;
            final sax.prg.forvet.model.UrineAnalysis urine = (visit = (sax.prg.forvet.model.Visit)urineList.getModel().getElementAt(urineList.getSelectedIndex())).getUrineAnalysis();
            bloodSpeciesField.setText(urine.getUrineValue01());
            coloreField.setText(urine.getColore());
            urineField03.setText(urine.getUrineValue03());
            urineField04.setText(urine.getUrineValue04());
            phField.setText(urine.getPh());
            urineField06.setText(urine.getUrineValue06());
            nitritesField.setText(urine.getNitriti());
            urineField08.setText(urine.getUrineValue08());
            glucosioField.setText(urine.getGlucosio());
            chetoniField.setText(urine.getChetoni());
            sideCombo.setText(urine.getUrineValue11());
            bilirubinField.setText(urine.getUrineValue12());
            examData.setText(urine.getUrineValue13());
            notesText.setText(urine.getNota());
        }
    }

    /**
     * Builds the pane once and creates bloodNotesArea here if it is still null. fillBloodFields
     * writes into that area, so this getter must run before any blood selection is shown.
     */
    private JScrollPane getNotesScrollPane()
    {
        if(notesScrollPane == null)
        {
            notesScrollPane = new JScrollPane();
            notesScrollPane.setBounds(561, 280, 216, 45);
            if(bloodNotesArea == null)
            {
                bloodNotesArea = new sax.prg.forvet.widgets.UpperCaseTextArea();
                // The area only displays the stored note. Edits made here are never read back by
                // this frame.
                bloodNotesArea.setEditable(false);
            }
            notesScrollPane.setViewportView(bloodNotesArea);
        }
        return notesScrollPane;
    }

    /**
     * Creates the pane and bloodList together. The click listener is attached only when the list
     * is first created, so each click is handled once.
     */
    private JScrollPane getListScrollPane()
    {
        if(listScrollPane == null)
        {
            listScrollPane = new JScrollPane();
            // The pane sits at 4,16 and is 141 by 353, ending at y 369. That matches the bottom of
            // the view button, 328 plus 41.
            listScrollPane.setBounds(new Rectangle(4, 16, 141, 353));
            if(bloodList == null)
            {
                bloodList = new sax.prg.forvet.widgets.SelectableList();
                bloodList.addMouseListener(new BloodListClickListener(this));
            }
            listScrollPane.setViewportView(bloodList);
        }
        return listScrollPane;
    }

    /**
     * Fills the 49 blood labels in order, then the notes area. Label n shows the nth value of the
     * blood test, so reordering either list shifts what each label shows.
     */
    protected final void fillBloodFields()
    {
        if(bloodList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit;
            final sax.prg.forvet.model.BloodTest blood = (visit = (sax.prg.forvet.model.Visit)bloodList.getModel().getElementAt(bloodList.getSelectedIndex())).getBloodTest();
            bloodLabel01.setText(blood.getBloodValue01());
            bloodLabel02.setText(blood.getBloodValue02());
            bloodLabel03.setText(blood.getCreatinine());
            bloodLabel04.setText(blood.getBloodValue04());
            bloodLabel05.setText(blood.getPotassium());
            bloodLabel06.setText(blood.getBloodValue06());
            bloodLabel07.setText(blood.getTotalBilirubin());
            bloodLabel08.setText(blood.getAltGpt());
            bloodLabel09.setText(blood.getBloodValue09());
            bloodLabel10.setText(blood.getGgt());
            bloodLabel11.setText(blood.getBloodValue11());
            bloodLabel12.setText(blood.getBloodValue12());
            bloodLabel13.setText(blood.getBloodValue13());
            bloodLabel14.setText(blood.getBloodValue14());
            bloodLabel15.setText(blood.getGlobulin());
            bloodLabel16.setText(blood.getGlucose());
            bloodLabel17.setText(blood.getBloodValue17());
            bloodLabel18.setText(blood.getLipase());
            bloodLabel19.setText(blood.getBloodValue19());
            bloodLabel20.setText(blood.getBloodValue20());
            bloodLabel21.setText(blood.getBloodValue21());
            bloodLabel22.setText(blood.getBloodValue22());
            bloodLabel23.setText(blood.getBloodValue23());
            bloodLabel24.setText(blood.getCorrectedCalcium());
            bloodLabel25.setText(blood.getBloodValue25());
            bloodLabel26.setText(blood.getBloodValue26());
            bloodLabel27.setText(blood.getBloodValue27());
            bloodLabel28.setText(blood.getBloodValue28());
            bloodLabel29.setText(blood.getBloodValue29());
            bloodLabel30.setText(blood.getBloodValue30());
            bloodLabel31.setText(blood.getMcv());
            bloodLabel32.setText(blood.getMch());
            bloodLabel33.setText(blood.getBloodValue33());
            bloodLabel34.setText(blood.getPlatelets());
            bloodLabel35.setText(blood.getBasophils());
            bloodLabel36.setText(blood.getEosinophils());
            bloodLabel37.setText(blood.getBloodValue37());
            bloodLabel38.setText(blood.getBloodValue38());
            bloodLabel39.setText(blood.getBloodValue39());
            bloodLabel40.setText(blood.getBloodValue40());
            bloodLabel41.setText(blood.getBloodValue41());
            bloodLabel42.setText(blood.getAbsoluteEosinophils());
            bloodLabel43.setText(blood.getBloodValue43());
            bloodLabel44.setText(blood.getAbsoluteSegmentedNeutrophils());
            bloodLabel45.setText(blood.getAbsoluteLymphocytes());
            bloodLabel46.setText(blood.getBloodValue46());
            bloodLabel47.setText(blood.getBloodValue47());
            bloodLabel48.setText(blood.getBloodValue48());
            bloodLabel49.setText(blood.getBloodValue49());
            bloodNotesArea.setText(blood.getNote());
        }
    }

    protected final void editVaccination()
    {
        int row;
        // getSelectedRow returns -1 when no row is selected, so the model lookup below only runs
        // for a real row.
        if((row = fileTable.getSelectedRow()) != -1)
        {
            // column 5 of the table holds the vaccination record itself
            final sax.prg.forvet.model.Vaccination vaccination = (sax.prg.forvet.model.Vaccination)fileTable.getModel().getValueAt(row, 5);
            // A click on column 0 of a selected row does not open the editor. Any other column
            // opens a new edit frame for the vaccination in that row.
            if(fileTable.getSelectedColumn() != 0)
            {
                final VaccinationEditFrame editFrame;
                (editFrame = new VaccinationEditFrame(connection, vaccination)).setVisible(true);
            }
        } else
        {
            // Unlike the print and fill methods, which do nothing when nothing is selected, this
            // one warns the user when no table row is selected.
            sax.prg.forvet.report2.DogRegistrationForm.showMessage(connection, "Non hai selezionato la vaccinazione da modificare!", "Attenzione", 2);
        }
    }

    /**
     * Same path scheme with prefix "esame_neurologico", for the visit selected in criticalList.
     */
    protected final void printNeuroExam()
    {
        if(criticalList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)criticalList.getModel().getElementAt(criticalList.getSelectedIndex());
            final sax.prg.forvet.report2.NeurologicalExamPdf report;
            (report = new sax.prg.forvet.report2.NeurologicalExamPdf(connection, new StringBuilder(String.valueOf(connection.getConfiguration().getBaseDirectory())).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append(connection.getConfiguration().getReportsDirectory()).append(sax.prg.forvet.UTIL.ForVetUtil.pathSeparator).append("esame_neurologico").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentOwner(), visit.getAnimal(), visit.getNeurologicalExam(), visit)).save(connection, false);
        }
    }
}
