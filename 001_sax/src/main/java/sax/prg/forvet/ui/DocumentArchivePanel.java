/*
 * Lists the current person's documents from the database in a single-selection table and lets the
 * user filter them by type, open them, open an insert dialog, delete them softly or permanently,
 * and restore them. The constructor builds each widget through a getter that creates it only while
 * its field is null, attaches a listener holding this panel to each button, and then loads the
 * non-deleted list. The delete button's label is shared state: updateButtons switches it between
 * the normal and the permanent wording from the selected row, showAllDocuments resets it, and
 * deleteDocument reads it back to choose which delete to run. Several actions refresh the table
 * indirectly by calling doClick on the show-all or show-deleted button, so that button's own
 * listener runs.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.render.HighlightCellRenderer;
import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.table.DocumentTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

public final class DocumentArchivePanel extends JPanel {

    private JLabel titleLabel = null;


    private StyledButton restoreButton;  
    private StyledButton showDeletedButton;
    private StyledButton addButton;
    StyledButton showAllButton;
    private SelectCombo typeCombo = null;
    private JLabel instructionLabel = null;
    private StyledButton applyFilterButton = null;
    private JScrollPane tableScrollPane = null;
    /**
     * Package-private, as are showAllButton, mainFrame and deleteButton, because the static
     * helpers at the end of the class reach them through a panel reference rather than through
     * this.
     */
    JTable documentTable = null;
    private StyledButton viewButton = null;
    /**
     * Created only inside getDocumentTable, so it stays null until the scroll pane getter has run
     * in the constructor.
     */
    private DocumentTableModel tableModel;
    MainFrame mainFrame;
    StyledButton deleteButton = null;

    public DocumentArchivePanel(MainFrame mainFrame) {

        super();

        this.mainFrame = mainFrame;

        instructionLabel = new JLabel();
        instructionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        instructionLabel.setText("Seleziona il tipo di documento da ricercare");
        titleLabel = new JLabel();
        titleLabel.setText("");
        titleLabel.setIcon(new ImageIcon(getClass().getResource(
                "/icons/labels/documenti.jpg")));
        titleLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        this.setLayout(new com.pelvarex.layout.ProportionalLayout());
        this.add(getShowDeletedDocumentButton(), new com.pelvarex.layout.Constraints(253, 988, 313, 513, 1, 1, 1, 1));
        this.add(titleLabel, new com.pelvarex.layout.Constraints(0, 988, 119, 0, 1, 1, 1, 1));
        titleLabel.setPreferredSize(new Dimension(642, 65));
        this.add(getTypeCombo(), new com.pelvarex.layout.Constraints(182, 739, 242, 13, 1, 1, 1, 1));
        this.add(instructionLabel, new com.pelvarex.layout.Constraints(146, 426, 175, 13, 1, 1, 1, 1));
        instructionLabel.setPreferredSize(new Dimension(269, 16));
        this.add(getApplyFilterButton(), new com.pelvarex.layout.Constraints(182, 988, 242, 748, 1, 1, 1, 1));
        this.add(getTableScrollPane(), new com.pelvarex.layout.Constraints(322, 993, 830, 13, 1, 1, 1, 1));
        this.add(getViewButton(), new com.pelvarex.layout.Constraints(840, 990, 915, 513, 1, 1, 1, 1));
        this.add(getDeleteButton(), new com.pelvarex.layout.Constraints(917, 490, 991, 13, 1, 1, 1, 1));
        this.add(getShowAllButton(), new com.pelvarex.layout.Constraints(253, 488, 313, 11, 1, 1, 1, 1));
        this.add(getAddButton(), new com.pelvarex.layout.Constraints(840, 490, 915, 13, 1, 1, 1, 1));
        this.add(getRestoreButton(), new com.pelvarex.layout.Constraints(917, 990, 991, 513, 1, 1, 1, 1));
        this.addComponentListener(new ShownAdapter(this));

        ForVetUtil.writeAuditLog("Creazione Pannello: pnlArchivioModulisticaCliente");
        // Must stay last: it reads mainFrame, assigned above, and fills tableModel, which exists
        // only after getTableScrollPane has built the table. Passing false requests the same list
        // that showAllDocuments loads.
        loadDocuments(false);

    }

    private StyledButton getShowDeletedDocumentButton() {
        if (showDeletedButton == null) {
            showDeletedButton = new StyledButton();
            showDeletedButton.setText("Mostra i documenti ELIMINATI");
            showDeletedButton.setPreferredSize(new Dimension(309, 33));
            showDeletedButton.addActionListener(new DeleteDefinitiveListener(this));
        }
        return showDeletedButton;
    }

    private StyledButton getViewButton() {
        if (viewButton == null) {
            viewButton = new StyledButton();
            viewButton.setText("Visualizza Documento");
            viewButton.setPreferredSize(new Dimension(310, 41));
            viewButton.addActionListener(new ListenActionListener(this));
        }
        return viewButton;
    }

    private StyledButton getDeleteButton() {
        if (deleteButton == null) {
            deleteButton = new StyledButton();
            deleteButton.setText("Elimina Documento");
            deleteButton.setPreferredSize(new Dimension(310, 41));
            deleteButton.addActionListener(new RefreshActionListener4(this));
        }
        return deleteButton;
    }

    private StyledButton getShowAllButton() {
        if (showAllButton == null) {
            showAllButton = new StyledButton();
            showAllButton.setText("Mostra TUTTI i documenti");
            showAllButton.setPreferredSize(new Dimension(310, 33));
            showAllButton.addActionListener(new ForwardActionListener2(this));
        }
        return showAllButton;
    }

    private StyledButton getAddButton() {
        if (addButton == null) {
            addButton = new StyledButton();
            addButton.setText("Aggiungi nuovo Documento");
            addButton.setPreferredSize(new Dimension(310, 41));
            addButton.addActionListener(new SecondForwardListener(this));
        }
        return addButton;
    }

    private StyledButton getRestoreButton() {
        if (restoreButton == null) {
            restoreButton = new StyledButton();
            restoreButton.setText("Ripristina Documento eliminato");
            restoreButton.setPreferredSize(new Dimension(310, 41));
            restoreButton.addActionListener(new ThirdForwardListener(this));
        }
        return restoreButton;
    }

    private SelectCombo getTypeCombo() {
        if (typeCombo == null) {
            typeCombo = new SelectCombo();
            // Items go in a fixed order that is not numeric (0 comes after 7 and 11 comes last),
            // so a combo index never maps directly to a type code.
            typeCombo.addItem(new DocumentType(1));
            typeCombo.addItem(new DocumentType(2));
            typeCombo.addItem(new DocumentType(3));
            typeCombo.addItem(new DocumentType(4));
            typeCombo.addItem(new DocumentType(5));
            typeCombo.addItem(new DocumentType(6));
            typeCombo.addItem(new DocumentType(7));
            typeCombo.addItem(new DocumentType(0));
            typeCombo.addItem(new DocumentType(8));
            typeCombo.addItem(new DocumentType(9));
            typeCombo.addItem(new DocumentType(10));
            typeCombo.addItem(new DocumentType(12));
            typeCombo.addItem(new DocumentType(13));
            typeCombo.addItem(new DocumentType(14));
            typeCombo.addItem(new DocumentType(15));
            typeCombo.addItem(new DocumentType(16));
            typeCombo.addItem(new DocumentType(17));
            typeCombo.addItem(new DocumentType(11));
            // Starting with no selection means filterByType sees index -1 and falls back to the
            // show-all action until the user picks a type.
            typeCombo.setSelectedIndex(-1);
            typeCombo.setPreferredSize(new Dimension(472, 33));

        }
        return typeCombo;
    }

    private StyledButton getApplyFilterButton() {
        if (applyFilterButton == null) {
            applyFilterButton = new StyledButton();
            applyFilterButton.setText("Applica filtro");
            applyFilterButton.setPreferredSize(new Dimension(156, 33));
            applyFilterButton.addActionListener(new ReloadListener2(this));
        }
        return applyFilterButton;
    }

    private JScrollPane getTableScrollPane() {
        if (tableScrollPane == null) {
            tableScrollPane = new JScrollPane();
            tableScrollPane.setPreferredSize(new Dimension(637, 279));
            tableScrollPane.setViewportView(getDocumentTable());
        }
        return tableScrollPane;
    }

    private JTable getDocumentTable() {
        if (documentTable == null) {
            tableModel = new DocumentTableModel();
            // A zero-length row array gives an empty table until loadDocuments replaces the model
            // data.
            Object[][] rows = new Object[0][];
            tableModel.setData(rows);
            documentTable = new JTable(tableModel);
            // Has to follow table creation, because it reads the column count from the model just
            // installed.
            configureRenderers();
            // Single selection matters because every action method acts only on the one index
            // returned by getSelectedRow.
            documentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            documentTable.addMouseListener(new RowClickAdapter(this));
        }
        return documentTable;
    }

    protected final void filterByType() {
        // Index -1 means no type is chosen. Both that case and a null item fall back to
        // showAllButton.doClick, which fires that button's action listeners exactly as a real
        // click would.
        if (typeCombo.getSelectedIndex() != -1) {
            DocumentType selectedItem = (DocumentType) typeCombo.getSelectedItem();
            if (selectedItem != null) {
                try {
                    Vector documents = ForVetUtil.loadDocumentsByType(mainFrame.getCurrentPerson(), mainFrame.database, selectedItem);
                    tableModel.loadDocuments(documents);
                    documentTable.updateUI();
                    ForVetUtil.autoResizeColumns(documentTable);
                    // The empty result is loaded into the model before this check, so the table is
                    // already cleared when the message appears.
                    if (documents.size() == 0) {
                        DogRegistrationForm.showMessage(this, new StringBuilder("Non esistono documenti salvati del tipo \"").append(selectedItem.describe()).append("\"").toString(), "Informazione", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                } catch (SQLException e) {
                    ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
                }
            } else {
                showAllButton.doClick();
            }
        } else {
            showAllButton.doClick();
        }
    }

    protected final void updateButtons() {
        // With no row selected the method does nothing, leaving both buttons in their previous
        // state.
        int selectedRow = documentTable.getSelectedRow();
        if (selectedRow != -1) {
            // column 4 holds the document object of the row
            Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
            // A deleted row enables restore and switches the delete label to the permanent
            // wording. deleteDocument later compares against that exact text to take the permanent
            // path, so both strings must stay identical.
            if (document.isDeleted()) {
                restoreButton.setEnabled(true);
                deleteButton.setText("Elimina Documento DEFINITIVAMENTE");
            } else {
                restoreButton.setEnabled(false);
                deleteButton.setEnabled(true);
                deleteButton.setText("Elimina Documento");
            }
        }
    }

    protected final void viewDocument() {
        int selectedRow = documentTable.getSelectedRow();
        if (selectedRow != -1) {
            Document2 document2 = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
            // A deleted document is not opened directly: the user is first asked to restore it,
            // and the file is opened only after a yes answer.
            if (!document2.isDeleted()) {
                ForVetUtil.openFile(mainFrame, document2.getPath(), document2.getType().getCode());
            } else {
                int result = DogRegistrationForm.askConfirm(this, "Il documento è stato eliminato e non è quindi possibile visualizzarlo.\nDesideri ripristinarlo?", "Domanda", JOptionPane.YES_NO_OPTION);
                if (result == JOptionPane.YES_OPTION) {
                    try {
                        document2.setDeleted(false);
                    } catch (SQLException e) {
                        ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
                    }
                    ForVetUtil.openFile(mainFrame, document2.getPath(), document2.getType().getCode());
                }
            }
        } else {
            DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da visualizzare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    protected final void deleteDocument() {
        boolean definitive = false;
        String message = "";
        // The mode comes from the button label, not from the row itself. The plain label means a
        // recoverable delete and the permanent label means a final one; any other text leaves
        // definitive false.
        if (deleteButton.getText().equals("Elimina Documento")) {
            definitive = false;
            message = "Vuoi cancellare il documento selezionato?\nSe prosegui, potrai comunque recuperarlo";
        } else if (deleteButton.getText().equals("Elimina Documento DEFINITIVAMENTE")) {
            definitive = true;
            message = "Vuoi cancellare definitivamente il documento selezionato?\nSe prosegui, non potrai pi˘ recuperarlo!";
        }
        int selectedRow = documentTable.getSelectedRow();
        // The selection is checked only after the label has been read, so an empty selection
        // reports the problem and returns before any confirm dialog is shown.
        if (selectedRow == -1) {
            DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da eliminare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Document2 doc = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
        int result = DogRegistrationForm.askConfirm(mainFrame, message, "Domanda", JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            // A permanent delete is followed by a click on the show-deleted button and a soft
            // delete by a click on the show-all button. If the SQLException is thrown, neither
            // click happens.
            if (definitive) {
                doc.delete();
                showDeletedButton.doClick();
            } else {
                doc.setDeleted(true);
                showAllButton.doClick();
            }
        } catch (SQLException e) {
            ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
        }
    }

    private void configureRenderers() {
        int columns = documentTable.getColumnCount();
        // A single renderer instance is shared by every column; the loop covers indices 0 through
        // columns - 1.
        HighlightCellRenderer renderer = new HighlightCellRenderer();
        for (int i = 0; i <= columns - 1; i++) {
            TableColumn column = documentTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
        }

    }

    /**
     * Queries ForVetUtil.loadDocuments with the current person, the frame's database and the flag,
     * then swaps the model data and redraws. It clears the selection so no stale row index
     * survives the reload, then resizes the columns. Failures are reported against
     * MainFrame.instance rather than the mainFrame field.
     */
    final void loadDocuments(boolean all) {
        try {
            Vector list = ForVetUtil.loadDocuments(mainFrame.getCurrentPerson(), mainFrame.database, all);
            tableModel.loadDocuments(list);
            documentTable.updateUI();
            documentTable.clearSelection();
            ForVetUtil.autoResizeColumns(documentTable);
        } catch (SQLException e) {
            ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
        }
    }

    static void showAllDocuments(DocumentArchivePanel panel, ActionEvent event) {
        // Resetting the label before reloading keeps deleteDocument in recoverable mode for the
        // non-deleted list.
        panel.deleteButton.setText("Elimina Documento");
        panel.loadDocuments(false);
    }

    static void openNewDocumentDialog(DocumentArchivePanel panel, ActionEvent event) {
        // The dialog is parented to the frame instance and receives the show-all button.
        InsertDocumentDialog dialog = new InsertDocumentDialog(MainFrame.instance, panel.showAllButton);
        dialog.setVisible(true);
    }

    // the flag is not used: this always loads the deleted documents
    static void showDeletedDocuments(DocumentArchivePanel panel, boolean deleted) {
        panel.loadDocuments(true);
    }

    static void restoreDocument(DocumentArchivePanel panel, ActionEvent event) {
        int selectedRow = panel.documentTable.getSelectedRow();
        // Without a selected row nothing happens, not even the confirmation message.
        if (selectedRow != -1) {
            Document2 document = (Document2) panel.documentTable.getModel().getValueAt(selectedRow, 4);
            try {
                document.setDeleted(false);
                // Clicking show-all after clearing the flag reloads the list and also resets the
                // delete button label.
                panel.showAllButton.doClick();
            } catch (SQLException e) {
                ForVetUtil.showException(panel.mainFrame, e.getMessage(), e.getStackTrace());
            }
            DogRegistrationForm.showMessage(panel, "Documento ripristinato con successo", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        }
    }

}
