/*
 * Builds the screen for printing vaccination reports: the user picks a date interval, a set of
 * vaccines and the region and health-unit names, fills a result table with matching vaccinations,
 * ticks rows and produces a PDF. The constructor assembles the nested panels through lazy getters,
 * which also create the two table models held in fields, and then fills the vaccine table from the
 * database. Buttons and the result table are given listener objects that receive this panel, and
 * the protected methods read the shared tables and fields. generatePdf validates the ticked rows
 * and fields, writes and opens the PDF, records it as a document and writes the region and health
 * unit back to the user settings.
 */
package sax.prg.forvet.ui;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VaccinationPdf;
import sax.prg.forvet.table.VaccineSelectionTableModel;
import sax.prg.forvet.table.VaccinationTableModel;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

// pannello dei parametri per la stampa delle denunce
// dei trattamenti immunizzanti (Modello 12)
public final class PrintParamsPanel extends JPanel {

    private JLabel iconLabel = null;
    private JLabel titleLabel = null;
    private JPanel optionsPanel = null;
    /**
     * Owning main window; supplies the database connection, the user settings, the shared date
     * picker and showPanel, all used later by this panel.
     */
    private MainFrame frame;
    private JLabel intervalLabel = null;
    /**
     * Package-private, like toDateField, so other classes in this package can reach the button
     * directly; loadReport reads its ISO date as the start of the query interval.
     */
    DateButton fromDateField = null;
    private JLabel fromDateLabel = null;
    private JLabel toDateLabel = null;
    DateButton toDateField = null;
    private JLabel vaccineSelectionLabel = null;
    private JPanel dateRangePanel = null;
    private JPanel vaccinePanel = null;
    private JScrollPane vaccineScroll = null;
    private JTable vaccineTable = null;
    /**
     * Created inside getVaccineTable, so it stays null until the options panel has been built; the
     * vaccine load in the constructor depends on that order.
     */
    private VaccineSelectionTableModel vaccineModel;
    private StyledButton toggleAllButton = null;
    private JPanel generatePanel = null;
    private StyledButton generateButton = null;
    private JPanel resultPanel = null;
    /**
     * Its state is passed to the vaccination query in loadReport as the last argument; it starts
     * unticked.
     */
    private javax.swing.JCheckBox showAllCheckBox = null;
    private JScrollPane resultScroll = null;
    private JTable resultTable = null;
    /**
     * Created inside getResultTable; loadReport replaces its rows, and generatePdf reads the tick
     * in column 0 and the Vaccination object in column 6.
     */
    private VaccinationTableModel resultModel;
    private StyledButton viewButton = null;
    private StyledButton closeButton = null;
    private JPanel regionPanel = null;
    private JLabel regionLabel = null;
    private JLabel uslLabel = null;
    /**
     * Both text fields are prefilled from the settings and, after a PDF is produced, their text is
     * saved back, so the values used last time reappear on the next visit.
     */
    private UpperCaseTextField regionField = null;
    private UpperCaseTextField uslField = null;

    /**
     * Builds the whole component tree first and only then loads the vaccines, because the table
     * and its model do not exist before getOptionsPanel has run.
     */
    public PrintParamsPanel(final MainFrame frame) {
        super();
        this.frame = frame;
        // titleLabel must exist before getOptionsPanel is called, because that getter adds it to
        // the options panel instead of this panel.
        titleLabel = new JLabel();
        titleLabel.setFont(new java.awt.Font("Tahoma", 
                                             java.awt.Font.BOLD, 
                                             12));
        titleLabel.setHorizontalAlignment(JLabel.CENTER);
        titleLabel.setFont(new java.awt.Font("Tahoma", 
                                             java.awt.Font.BOLD, 
                                             12));
        titleLabel.setText("Parametri per la Stampa");
        titleLabel.setPreferredSize(new java.awt.Dimension(633, 
                                                           17));
        iconLabel = new JLabel();
        // The header image is looked up on the classpath relative to its root.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/Denuncia_Trattamenti Immunizzanti.jpg")));
        iconLabel.setText("");
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        this.setLayout(new ProportionalLayout());
        this.add(iconLabel, 
                 new Constraints(8, 993, 119, 6, 1, 1, 1, 1));
        iconLabel.setPreferredSize(new java.awt.Dimension(641, 
                                                          61));
        // Building the options panel also creates vaccineTable and vaccineModel, which the
        // database load below needs.
        this.add(getOptionsPanel(), 
                 new Constraints(124, 993, 446, 6, 1, 1, 1, 1));
        this.add(getGeneratePanel(), 
                 new Constraints(451, 993, 519, 6, 1, 1, 1, 1));
        this.add(getResultPanel(), 
                 new Constraints(524, 993, 991, 6, 1, 1, 1, 1));
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlModello12");
        // Fills the selection table with the vaccines returned by the query and sizes its columns;
        // on an SQL error the message and stack trace are shown and the table keeps the empty data
        // given to it by getVaccineTable.
        try {
            Vector vaccines = ForVetUtil.loadVaccines(frame.database);
            vaccineModel.loadVaccineSelection(vaccines);
            ForVetUtil.autoResizeColumns(vaccineTable);
        } catch (SQLException ex) {
            ForVetUtil.showException(frame, ex.getMessage(), 
                                     ex.getStackTrace());
        }
    }

    

    /**
     * Loads the date of the given button into the main window's shared date picker and shows it;
     * when the window has no picker the call does nothing.
     */
    protected final void updateSelection(DateButton sender) {
       if (frame.datePicker != null) {
          frame.datePicker.loadDate(sender);
          frame.datePicker.setVisible(true);
       }
    }

    /**
     * The labels are created before the sub-panels because getDateRangePanel and getVaccinePanel
     * add intervalLabel, fromDateLabel, toDateLabel and vaccineSelectionLabel without creating
     * them; calling those getters first would pass null components to add.
     */
    private JPanel getOptionsPanel() {
        if (optionsPanel == null) {
            vaccineSelectionLabel = new JLabel();
            vaccineSelectionLabel.setHorizontalAlignment(JLabel.CENTER);
            vaccineSelectionLabel.setFont(new java.awt.Font("Tahoma", 
                                                            java.awt.Font.BOLD, 
                                                            12));
            vaccineSelectionLabel.setText("Scegli quali vaccini includere nella stampa:");
            vaccineSelectionLabel.setFont(new java.awt.Font("Tahoma", 
                                                            java.awt.Font.BOLD, 
                                                            12));
            vaccineSelectionLabel.setPreferredSize(new java.awt.Dimension(309, 
                                                                          17));
            toDateLabel = new JLabel();
            toDateLabel.setHorizontalAlignment(JLabel.LEFT);
            toDateLabel.setFont(new java.awt.Font("Tahoma", 
                                                  java.awt.Font.BOLD, 
                                                  12));
            toDateLabel.setText("Al giorno:");
            toDateLabel.setFont(new java.awt.Font("Tahoma", 
                                                  java.awt.Font.BOLD, 
                                                  12));
            toDateLabel.setPreferredSize(new java.awt.Dimension(81, 
                                                                17));
            fromDateLabel = new JLabel();
            fromDateLabel.setHorizontalAlignment(JLabel.LEFT);
            fromDateLabel.setFont(new java.awt.Font("Tahoma", 
                                                    java.awt.Font.BOLD, 
                                                    12));
            fromDateLabel.setText("Dal giorno:");
            fromDateLabel.setFont(new java.awt.Font("Tahoma", 
                                                    java.awt.Font.BOLD, 
                                                    12));
            fromDateLabel.setPreferredSize(new java.awt.Dimension(81, 
                                                                  17));
            intervalLabel = new JLabel();
            intervalLabel.setHorizontalAlignment(JLabel.CENTER);
            intervalLabel.setFont(new java.awt.Font("Tahoma", 
                                                    java.awt.Font.BOLD, 
                                                    12));
            intervalLabel.setText("Scegli l'intervallo temporale");
            intervalLabel.setFont(new java.awt.Font("Tahoma", 
                                                    java.awt.Font.BOLD, 
                                                    12));
            intervalLabel.setPreferredSize(new java.awt.Dimension(309, 
                                                                  17));
            optionsPanel = new JPanel();
            ProportionalLayout propPanel = new ProportionalLayout();
            optionsPanel.setLayout(propPanel);
            optionsPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            optionsPanel.setPreferredSize(new java.awt.Dimension(641, 
                                                                 177));
            optionsPanel.add(titleLabel, 
                             new Constraints(25, 992, 121, 7, 1, 1, 1, 1));
            optionsPanel.add(getDateRangePanel(), 
                             new Constraints(115, 500, 686, 7, 1, 1, 1, 1));
            optionsPanel.add(getVaccinePanel(), 
                             new Constraints(115, 992, 980, 505, 1, 1, 1, 1));
            optionsPanel.add(getRegionPanel(), 
                             new Constraints(680, 500, 980, 7, 1, 1, 1, 1));
        }
        return optionsPanel;
    }

    private JScrollPane getVaccineScroll() {
        if (vaccineScroll == null) {
            vaccineScroll = new JScrollPane();
            vaccineScroll.setPreferredSize(new java.awt.Dimension(301, 
                                                                  101));
            vaccineScroll.setViewportView(getVaccineTable());
        }
        return vaccineScroll;
    }

    /**
     * Starts the model with zero rows so the table can be built and laid out before the database
     * load fills it.
     */
    private JTable getVaccineTable() {
        if (vaccineTable == null) {
            vaccineModel = new VaccineSelectionTableModel();
            Object[][] items = new Object[0][];
            vaccineModel.setData(items);
            vaccineTable = new JTable(vaccineModel);
            vaccineTable.setFont(new java.awt.Font("Tahoma", 
                                                   java.awt.Font.PLAIN, 
                                                   12));
            // The loop stops one short of the last column, which keeps its default width; with
            // three columns it visits only column 0, made narrow and fixed for the tick box, and
            // column 1, made wide and fixed.
            for (int c = 0; c < vaccineTable.getColumnCount() - 1; c++) {
                TableColumn column = 
                    vaccineTable.getColumnModel().getColumn(c);
                if (c == 0) {
                    column.setPreferredWidth(5);
                    column.setResizable(false);
                } else if (c == 1) {
                    column.setPreferredWidth(500);
                    column.setResizable(false);
                }
            }
        }
        return vaccineTable;
    }

    /**
     * Holds only the generate button, stretched across the panel.
     */
    private JPanel getGeneratePanel() {
        if (generatePanel == null) {
            generatePanel = new JPanel();
            ProportionalLayout propPanel = new ProportionalLayout();
            generatePanel.setLayout(propPanel);
            generatePanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            generatePanel.setPreferredSize(new java.awt.Dimension(641, 
                                                                  37));
            generatePanel.add(getGenerateButton(), 
                              new Constraints(121, 992, 905, 7, 1, 1, 1, 1));
        }
        return generatePanel;
    }

    /**
     * Clicking this button, or calling triggerGenerate, fires the listener created here with this
     * panel.
     */
    private StyledButton getGenerateButton() {
        if (generateButton == null) {
            generateButton = new StyledButton();
            generateButton.setText("Genera i dati per la stampa");
            generateButton.setPreferredSize(new java.awt.Dimension(633, 
                                                                   29));
            generateButton.addActionListener(new PrintParamsSearchListener(this));
        }
        return generateButton;
    }

    /**
     * Places the result table on the left and the view and close buttons stacked on the right.
     */
    private JPanel getResultPanel() {
        if (resultPanel == null) {
            resultPanel = new JPanel();
            ProportionalLayout propPanel = new ProportionalLayout();
            resultPanel.setLayout(propPanel);
            resultPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            resultPanel.setPreferredSize(new java.awt.Dimension(641, 
                                                                257));
            resultPanel.add(getResultScroll(), 
                            new Constraints(17, 991, 819, 7, 1, 1, 1, 1));
            resultPanel.add(getViewButton(), 
                            new Constraints(842, 992, 986, 673, 1, 1, 1, 1));
            resultPanel.add(getCloseButton(), 
                            new Constraints(842, 326, 986, 7, 1, 1, 1, 1));
        }
        return resultPanel;
    }

    private JScrollPane getResultScroll() {
        if (resultScroll == null) {
            resultScroll = new JScrollPane();
            resultScroll.setPreferredSize(new java.awt.Dimension(632, 
                                                                 206));
            resultScroll.setViewportView(getResultTable());
        }
        return resultScroll;
    }

    /**
     * Starts empty; rows appear only after loadReport has run a query.
     */
    private JTable getResultTable() {
        if (resultTable == null) {
            resultModel = new VaccinationTableModel();
            Object[][] items = new Object[0][];
            resultModel.setData(items);
            resultTable = new JTable(resultModel);
            resultTable.setFont(new java.awt.Font("Tahoma", 
                                                  java.awt.Font.PLAIN, 
                                                  12));
            // The mouse listener receives this panel; editSelectedVaccination is the method here
            // that acts on the selected row.
            resultTable.addMouseListener(new VaccinationTableMouseListener(this));
        }
        return resultTable;
    }

    private javax.swing.JCheckBox getShowAllCheckBox() {
        if (showAllCheckBox == null) {
            showAllCheckBox = new javax.swing.JCheckBox();
            showAllCheckBox.setText("Mostra tutte nell'intervallo temporale");
            showAllCheckBox.setFont(new java.awt.Font("Tahoma", 
                                                      java.awt.Font.BOLD, 
                                                      12));
            showAllCheckBox.setSelected(false);
            showAllCheckBox.setPreferredSize(new java.awt.Dimension(309, 
                                                                    17));
        }
        return showAllCheckBox;
    }

    /**
     * Wired to a listener that receives this panel; generatePdf is the method here that builds the
     * PDF from ticked rows.
     */
    private StyledButton getViewButton() {
        if (viewButton == null) {
            viewButton = new StyledButton();
            viewButton.setText("Visualizza Modello 12");
            viewButton.setPreferredSize(new java.awt.Dimension(205, 
                                                               37));
            viewButton.addActionListener(new PdfGenerateListener(this));
        }
        return viewButton;
    }

    private StyledButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new StyledButton();
            closeButton.setText("Chiudi");
            closeButton.setPreferredSize(new java.awt.Dimension(205, 
                                                                37));
            closeButton.addActionListener(new PrintParamsConfirmListener(this));
        }
        return closeButton;
    }

    private JPanel getRegionPanel() {
        if (regionPanel == null) {
            uslLabel = new JLabel();
            uslLabel.setHorizontalAlignment(JLabel.LEFT);
            uslLabel.setText("Azienda USL:");
            uslLabel.setFont(new java.awt.Font("Tahoma", 
                                               java.awt.Font.BOLD, 
                                               12));
            regionLabel = new JLabel();
            regionLabel.setHorizontalAlignment(JLabel.LEFT);
            regionLabel.setText("Regione:");
            regionLabel.setFont(new java.awt.Font("Tahoma", 
                                                  java.awt.Font.BOLD, 
                                                  12));
            regionPanel = new JPanel();
            ProportionalLayout propPanel = new ProportionalLayout();
            regionPanel.setLayout(propPanel);
            regionPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            regionPanel.setPreferredSize(new java.awt.Dimension(317, 
                                                                53));
            regionPanel.add(regionLabel, 
                            new Constraints(84, 282, 481, 14, 1, 1, 1, 1));
            regionLabel.setPreferredSize(new java.awt.Dimension(85, 
                                                                21));
            regionPanel.add(uslLabel, 
                            new Constraints(537, 282, 933, 14, 1, 1, 1, 1));
            uslLabel.setPreferredSize(new java.awt.Dimension(85, 
                                                             21));
            regionPanel.add(getRegionField(), 
                            new Constraints(84, 988, 481, 291, 1, 1, 1, 1));
            regionPanel.add(getUslField(), 
                            new Constraints(537, 988, 933, 291, 1, 1, 1, 1));
        }
        return regionPanel;
    }

    /**
     * Adds the three labels created in getOptionsPanel, so it must run after them, together with
     * the two date buttons and the show-all checkbox.
     */
    private JPanel getDateRangePanel() {
        if (dateRangePanel == null) {
            dateRangePanel = new JPanel();
            ProportionalLayout layout = new ProportionalLayout();
            dateRangePanel.setLayout(layout);
            dateRangePanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            dateRangePanel.setPreferredSize(new java.awt.Dimension(317, 
                                                                   101));
            dateRangePanel.add(intervalLabel, 
                               new Constraints(44, 988, 212, 14, 1, 1, 1, 1));
            dateRangePanel.add(fromDateLabel, 
                               new Constraints(331, 282, 500, 26, 1, 1, 1, 1));
            dateRangePanel.add(toDateLabel, 
                               new Constraints(599, 282, 767, 26, 1, 1, 1, 1));
            dateRangePanel.add(getFromDateField(), 
                               new Constraints(242, 698, 500, 279, 1, 1, 1, 1));
            dateRangePanel.add(getToDateField(), 
                               new Constraints(519, 698, 777, 279, 1, 1, 1, 1));
            dateRangePanel.add(getShowAllCheckBox(), 
                               new Constraints(797, 988, 965, 14, 1, 1, 1, 1));
        }
        return dateRangePanel;
    }

    /**
     * Defaults to the first day of the current month; with toDateField set to the last day, the
     * initial interval covers the whole current month.
     */
    private DateButton getFromDateField() {
        if (fromDateField == null) {
            fromDateField = new DateButton();
            fromDateField.setToFirstDayOfCurrentMonth();
            fromDateField.setPreferredSize(new java.awt.Dimension(133, 
                                                                  26));
            fromDateField.addActionListener(new FromDateListener(this));
        }
        return fromDateField;
    }

    private DateButton getToDateField() {
        if (toDateField == null) {
            toDateField = new DateButton();
            toDateField.setToLastDayOfCurrentMonth();
            toDateField.setPreferredSize(new java.awt.Dimension(133, 
                                                                26));
            toDateField.addActionListener(new ToDateListener(this));
        }
        return toDateField;
    }

    /**
     * Adds vaccineSelectionLabel, created earlier in getOptionsPanel, above the vaccine table and
     * the toggle button.
     */
    private JPanel getVaccinePanel() {
        if (vaccinePanel == null) {
            vaccinePanel = new JPanel();
            ProportionalLayout layout = new ProportionalLayout();
            vaccinePanel.setLayout(layout);
            vaccinePanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            vaccinePanel.setPreferredSize(new java.awt.Dimension(313, 
                                                                 153));
            vaccinePanel.add(vaccineSelectionLabel, 
                             new Constraints(29, 1004, 140, 14, 1, 1, 1, 1));
            vaccinePanel.add(getVaccineScroll(), 
                             new Constraints(160, 991, 820, 27, 1, 1, 1, 1));
            vaccinePanel.add(getToggleAllButton(), 
                             new Constraints(839, 991, 977, 27, 1, 1, 1, 1));
        }
        return vaccinePanel;
    }

    private StyledButton getToggleAllButton() {
        if (toggleAllButton == null) {
            toggleAllButton = new StyledButton();
            toggleAllButton.setText("Seleziona / Deseleziona Tutti Vaccini");
            toggleAllButton.setPreferredSize(new java.awt.Dimension(301, 
                                                                    21));
            toggleAllButton.addActionListener(new ToggleVaccinesListener(this));
        }
        return toggleAllButton;
    }


    /**
     * Inverts each row's tick on its own instead of setting one value for all rows, so a mixed
     * selection flips rather than becoming uniform: ticks true, false, true become false, true,
     * false.
     */
    protected final void toggleAllVaccines() {
        if (vaccineTable.getRowCount() > 0) {
            for (int v = 0; v <= vaccineTable.getRowCount() - 1; v++) {
                Boolean checked = 
                    (Boolean)vaccineTable.getModel().getValueAt(v, 0);
                // 0 = checkbox, 2 = Vaccine
                if (checked.booleanValue()) {
                    vaccineTable.getModel().setValueAt(new Boolean(false), 
                                                       v, 0);
                } else {
                    vaccineTable.getModel().setValueAt(new Boolean(true), 
                                                       v, 0);
                }
            }
        }
    }

    protected final void loadReport() {
        // Collects the Vaccine objects of ticked rows in table order; column 0 holds the tick as a
        // Boolean.
        Vector vaccines = new Vector();
        for (int v = 0; v <= vaccineTable.getRowCount() - 1; v++) {
            Boolean checked = 
                (Boolean)vaccineTable.getModel().getValueAt(v, 0);
            if (checked.booleanValue()) {
                Vaccine vc = 
                    (Vaccine)vaccineTable.getModel().getValueAt(v, 2);
                vaccines.add(vc);
            }
        }
        // With nothing ticked, warns and returns before any query, so the result table keeps
        // whatever it showed before.
        if (vaccines.size() == 0) {
            DogRegistrationForm.showMessage(frame, "Non hai selezionato Vaccini per la stampa.", 
                                            "Attenzione", 
                                            JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Queries with the ISO dates of both buttons, the chosen vaccines and the show-all flag,
        // then replaces the result rows; updateUI and the column resize make the table redraw and
        // fit the new rows. On an SQL error the message is shown and the previous rows stay, since
        // loadVaccinations is never reached.
        try {
            Vector vaccinations = 
                ForVetUtil.loadVaccinationReport(frame.database, 
                                                 fromDateField.getIsoDate(), 
                                                 toDateField.getIsoDate(), 
                                                 vaccines, 
                                                 showAllCheckBox.isSelected());
            resultModel.loadVaccinations(vaccinations);
            resultTable.updateUI();
            ForVetUtil.autoResizeColumns(resultTable);
        } catch (SQLException ex) {
            ForVetUtil.showException(frame, ex.getMessage(), 
                                     ex.getStackTrace());
        }
    }

    /**
     * Fetches the Vaccination of the selected row from column 6 and opens an edit window that
     * receives this panel; a selection in column 0 opens nothing, so ticking the print box does
     * not start an edit, and no selected row gives a warning.
     */
    protected final void editSelectedVaccination() {
        int row = resultTable.getSelectedRow();
        if (row != -1) {
            Vaccination entity = 
                (Vaccination)resultTable.getModel().getValueAt(row, 6);
            if (resultTable.getSelectedColumn() != 0) {
                // la colonna 0 è il check di stampa
                VaccinationEditFrame window = 
                    new VaccinationEditFrame(frame, entity, this);
                window.setVisible(true);
            }
        } else {
            DogRegistrationForm.showMessage(frame, 
                                            "Non hai selezionato la vaccinazione da modificare!", 
                                            "Attenzione", 
                                            JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Fires the generate button as if it were clicked, so the same listener runs; generateButton
     * is built by the constructor, so this works at any time after construction.
     */
    public final void triggerGenerate() {
        generateButton.doClick();
    }

    /**
     * Works only on ticked rows of the result table and stops at the first failed check, before
     * any file is written.
     */
    protected final void generatePdf() {
        if (resultTable.getRowCount() > 0) {
            Vector vaccinations = new Vector();
            // Rows are checked and collected in table order, so the first ticked row later decides
            // which person the saved document belongs to.
            for (int v = 0; v <= resultTable.getRowCount() - 1; v++) {
                Boolean checked = 
                    (Boolean)resultTable.getModel().getValueAt(v, 0);
                    if (checked.booleanValue()) {
                    // 0 = checkbox, 6 = vaccinazione
                    Vaccination vc = 
                        (Vaccination)resultTable.getModel().getValueAt(v, 
                                                                       6);
                    // A missing or blank batch number on any ticked row shows an error and ends
                    // the whole print; rows already collected are dropped too.
                    if (vc.getBatchNumber() == null) {
                        DogRegistrationForm.showMessage(frame, 
                                                        "Attenzione, la vaccinazione " + 
                                                        vc.getVaccine().getDescription() + 
                                                        " effettuata il " + 
                                                        ForVetUtil.toItalianDate(vc.getPerformedDate()) + 
                                                        "\nnon ha inserito il Lotto del Vaccino! Non posso stampare!", 
                                                        "ERRORE", 
                                                        JOptionPane.ERROR_MESSAGE);
                        return;
                    } else if (vc.getBatchNumber().trim().equals("")) {
                        DogRegistrationForm.showMessage(frame, 
                                                        "Attenzione, la vaccinazione " + 
                                                        vc.getVaccine().getDescription() + 
                                                        " effettuata il " + 
                                                        ForVetUtil.toItalianDate(vc.getPerformedDate()) + 
                                                        "\nnon ha inserito il Lotto del Vaccino! Non posso stampare!", 
                                                        "ERRORE", 
                                                        JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    // controllo gli animali non microchippati
                    Animal a = vc.getAnimal();
                    String chip = a.getMicrochip();
                    String tattoo = a.getTattoo();
                    String ua = a.getSpecies().toUpperCase().trim();
                    if (ua.equals("CANE")) {
                        // controllo la validità del solo cane
                        if (chip != null && tattoo != null) {
                            if ((chip.trim().length() == 0) && 
                                (tattoo.trim().length() == 0)) {
                                DogRegistrationForm.showMessage(frame, 
                                                                "Attenzione, l'animale " + 
                                                                a.getName() + 
                                                                " appartenente a " + 
                                                                a.getPerson() + 
                                                                "\nnon ha inserito il chip o il tatuaggio!", 
                                                                "Attenzione", 
                                                                JOptionPane.WARNING_MESSAGE);
                            }
                        }
                    }
                    vaccinations.add(vc);
                }
            }
            // Checks in this order: at least one ticked row, a non-blank region, a non-blank
            // health unit; the first failure shows a message, focuses the empty field when there
            // is one, and returns before any file is made.
            if (vaccinations.size() == 0) {
                DogRegistrationForm.showMessage(frame, 
                                                "Non hai selezionato vaccinazioni da stampare!\nSeleziona almeno una vaccinazione.", 
                                                "Attenzione", 
                                                JOptionPane.WARNING_MESSAGE);
                return;
            } else if (regionField.getText().trim().length() == 0) {
                DogRegistrationForm.showMessage(frame, 
                                                "Non hai impostato la Regione!", 
                                                "Errore", 
                                                JOptionPane.ERROR_MESSAGE);
                regionField.grabFocus();
                return;
            } else if (uslField.getText().trim().length() == 0) {
                DogRegistrationForm.showMessage(frame, 
                                                "Non hai impostato l'Azienda USL!", 
                                                "Errore", 
                                                JOptionPane.ERROR_MESSAGE);
                uslField.grabFocus();
                return;
            }
            // ok, li ho, posso generare il report
            // trovo il nome del file
            String fileName = 
                frame.getSettings().getPdfDir() + ForVetUtil.separator + 
                "documenti" + ForVetUtil.separator + "Mod12_" + 
                System.currentTimeMillis() + ".pdf";
            // oggetto PDF
            VaccinationPdf pdf = 
                new VaccinationPdf(frame, fileName, vaccinations, 
                                   regionField.getText(), uslField.getText());
            ForVetUtil.openFile(frame, pdf.getOutputPath(), 17);
            // salvo la denuncia tra i documenti in capo al primo cliente della lista
            int customerId = 
                ((Vaccination)vaccinations.get(0)).getAnimal().getPerson().getPersonCode();
            Document2 document = 
                new Document2(frame.database, customerId, 
                              11, fileName, 
                              -1, "");
            // An insert failure is only shown; the method continues and still saves the settings,
            // and the PDF already exists at this point.
            try {
                document.insert();
            } catch (SQLException ex) {
                ForVetUtil.showException(frame, ex.getMessage(), 
                                         ex.getStackTrace());
            }
            /* rimetto in configurazione utente
             * la regione e l'azienda usl utilizzate 
             */
            frame.getSettings().setRegionMod12(regionField.getText());
            frame.getSettings().setHealthUnit(uslField.getText());
            try {
                // A save failure is shown and the method ends without any other effect.
                frame.getSettings().save();
            } catch (SQLException ex) {
                ForVetUtil.showException(frame, ex.getMessage(), 
                                         ex.getStackTrace());
            }
        } else {
            // Reached only when the result table has no rows, for example before the first
            // generation.
            DogRegistrationForm.showMessage(frame, 
                                            "Non ho vaccinazioni da stampare!", 
                                            "Attenzione", 
                                            JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Replaces the panel shown in the main window with a new ModulisticaPanel.
     */
    protected final void openPrivacyPanel() {
        frame.showPanel(new ModulisticaPanel(frame));
    }

    /**
     * Prefilled from getRegionMod12, the same setting generatePdf writes with setRegionMod12 after
     * producing a PDF.
     */
    private UpperCaseTextField getRegionField() {
        if (regionField == null) {
            regionField = new UpperCaseTextField();
            regionField.setPreferredSize(new java.awt.Dimension(221, 
                                                                21));
            regionField.setText(frame.getSettings().getRegionMod12());
        }
        return regionField;
    }

    /**
     * Prefilled from getHealthUnit, the same setting generatePdf writes with setHealthUnit after
     * producing a PDF.
     */
    private UpperCaseTextField getUslField() {
        if (uslField == null) {
            uslField = new UpperCaseTextField();
            uslField.setPreferredSize(new java.awt.Dimension(221, 
                                                             21));
            uslField.setText(frame.getSettings().getHealthUnit());
        }
        return uslField;
    }
}
