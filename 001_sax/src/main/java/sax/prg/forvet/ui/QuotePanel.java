/*
 * Shows stored quotes (Estimate objects) in one table and acts on the selected row: it starts a
 * new quote for a chosen client, and it edits, deletes, prints to PDF and invoices quotes. Rows
 * come from ForVetUtil queries. A query returns either all quotes of one client or all quotes with
 * the status picked in the combo. Each load replaces the model's rows through loadVisits and then
 * refreshes the table and resizes its columns. The client is taken from the search panel selection
 * first and from the client given to the second constructor otherwise. The edit, delete, print and
 * invoice methods each read the Estimate held in column 5 of the selected row, and database errors
 * are shown through ForVetUtil.showException rather than thrown.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.QuotePdf;
import sax.prg.forvet.table.VisitTableModel;
import sax.prg.forvet.widgets.ClientSearchPanel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

public final class QuotePanel extends JPanel {
  private JLabel imageLabel = null;
  private JScrollPane tableScrollPane = null;
  private JTable quoteTable = null;
  private JLabel titleLabel = null;
  private StyledButton newButton = null;
  private StyledButton editButton = null;
  private StyledButton deleteButton = null;
  /**
   * Package-private, like statusCombo. It supplies the database connection, the settings used for
   * PDF paths, the demo flag and showPanel for switching panels.
   */
  MainFrame owner;
  /**
   * Copied from owner.database at construction. printQuote reads rows through it, while the other
   * methods use owner.database directly, which is the same reference.
   */
  private Connection connection = null;
  private ClientSearchPanel clientSearchPanel = null;
  private StyledButton viewCustomerButton = null;
  private Animal animal = null;
  /**
   * Created in getQuoteTable together with the table; loadVisits replaces its rows each time
   * quotes are reloaded.
   */
  private VisitTableModel tableModel = null;
  /**
   * Set only by the two-argument constructor, so it stays null with the first one. reloadQuotes
   * and deleteQuote fall back to it when the search panel has no selection.
   */
  private Person client;
  private StyledButton applyFilterButton = null;
  private JLabel filterLabel = null;
  /**
   * Package-private; its selected item chooses the rows that deleteQuote reloads when no client is
   * known.
   */
  SelectCombo statusCombo = null;
  private StyledButton viewButton = null;
  private StyledButton invoiceButton = null;

  /**
   * Constructor for the QuotePanel object
   *
   * @param owner the main frame
   */
  public QuotePanel(MainFrame owner) {
    super();
    this.owner = owner;
    this.connection = owner.database;
    // Must run before any action method, since they all use the table, model, search panel and
    // combo it creates.
    initComponents();
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlPreventivi");
  }

  /**
   * Constructor for the QuotePanel object
   *
   */
  public QuotePanel(MainFrame owner, Person client) {
    super();
    this.owner = owner;
    this.client = client;
    this.connection = owner.database;
    initComponents();
    // Loads rows at once, which relies on initComponents having built the search panel and table
    // model. With no search selection yet, the client passed in here is used.
    reloadQuotes();
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlPreventivi");
  }


  /**
   * Initializes the components
   */
  private void initComponents() {

    filterLabel = new JLabel();

    filterLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    filterLabel.setText("oppure filtra per preventivi con stato");


    titleLabel = new JLabel();

    titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    titleLabel.setText("Preventivi Presenti");


    imageLabel = new JLabel();
    imageLabel.setText("");
    imageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_dei_preventivi.jpg")));
    imageLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));

    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new ProportionalLayout());

    this.add(imageLabel, new Constraints(8, 863, 126, 6, 1, 1, 1, 1));
      imageLabel.setPreferredSize(new Dimension(557, 65));

    this.add(getTableScrollPane(), new Constraints(648, 986, 904, 13, 1, 1, 1, 1));

    this.add(titleLabel, new Constraints(611, 360, 642, 13, 1, 1, 1, 1));
      titleLabel.setPreferredSize(new Dimension(226, 17));

    this.add(getNewButton(), new Constraints(917, 199, 977, 13, 1, 1, 1, 1));
    this.add(getEditButton(), new Constraints(917, 390, 977, 203, 1, 1, 1, 1));
    this.add(getDeleteButton(), new Constraints(917, 580, 977, 394, 1, 1, 1, 1));
    this.add(getClientSearchPanel(), new Constraints(146, 986, 475, 13, 1, 1, 1, 1));
    this.add(getViewCustomerButton(), new Constraints(480, 986, 540, 13, 1, 1, 1, 1));
    this.add(getApplyFilterButton(), new Constraints(546, 986, 606, 585, 1, 1, 1, 1));
    this.add(filterLabel, new Constraints(546, 371, 606, 13, 1, 1, 1, 1));
      filterLabel.setPreferredSize(new Dimension(233, 33));

    this.add(getStatusCombo(), new Constraints(546, 580, 606, 376, 1, 1, 1, 1));
    this.add(getViewButton(), new Constraints(917, 783, 977, 585, 1, 1, 1, 1));
    this.add(getInvoiceButton(), new Constraints(917, 986, 977, 788, 1, 1, 1, 1));
      // Runs after getClientSearchPanel and getViewCustomerButton have filled both fields; placed
      // earlier, it would pass null.
      clientSearchPanel.setTarget(viewCustomerButton, "Visualizza tutti i preventivi di", false);

  }

  /**
   * This method initializes tableScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getTableScrollPane() {
    if (tableScrollPane == null) {
      tableScrollPane = new JScrollPane();
      tableScrollPane.setPreferredSize(new Dimension(633, 141));
      tableScrollPane.setViewportView(getQuoteTable());
    }
    return tableScrollPane;
  }

  /**
   * This method initializes quoteTable
   *
   * @return javax.swing.JTable
   */
  private JTable getQuoteTable() {
    if (quoteTable == null) {

      tableModel = new VisitTableModel();

      // The table starts with zero rows and is filled only by the client constructor or by the
      // reload, search and delete methods.
      Object[][] data = new Object[0][];

      tableModel.setData(data);
      quoteTable = new JTable(tableModel);
      quoteTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      quoteTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
      quoteTable.setColumnSelectionAllowed(false);
      // This second call replaces the SINGLE_SELECTION set above, so the effective mode is one
      // contiguous interval. getSelectedRow then returns the lowest selected index, and the action
      // methods use that index.
      quoteTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }
    return quoteTable;
  }

  /**
   * This method initializes newButton
   *
   * @return the new button
   */
  private StyledButton getNewButton() {
    if (newButton == null) {
      newButton = new StyledButton();
      newButton.setText("Nuovo");
      newButton.setPreferredSize(new Dimension(121, 33));
      newButton.addActionListener(new NewQuoteListener(this));
    }
    return newButton;
  }

  /**
   * This method initializes editButton
   *
   * @return the edit button
   */
  private StyledButton getEditButton() {
    if (editButton == null) {
      editButton = new StyledButton();
      editButton.setText("Modifica");
      editButton.setPreferredSize(new Dimension(121, 33));
      editButton.addActionListener(new DisableFormListener(this));
    }
    return editButton;
  }

  /**
   * This method initializes deleteButton
   *
   * @return the delete button
   */
  private StyledButton getDeleteButton() {
    if (deleteButton == null) {
      deleteButton = new StyledButton();
      deleteButton.setText("Elimina");
      deleteButton.setPreferredSize(new Dimension(121, 33));
      deleteButton.addActionListener(new ClearFormListener(this));
    }
    return deleteButton;
  }

  /**
   * Opens the frame to create a new quote for the selected client
   */
  protected final void newQuote() {
    // The new quote is always for the client picked in the search panel; the client field from the
    // constructor is not consulted here.
    Person client = clientSearchPanel.getSelectedClient();
    if (client != null) {
      // In demo mode a client may hold at most two quotes. With 2 stored, the size check trips and
      // the method returns; with 1 stored, the form opens.
      if (owner.isDemo()) {
        try {
          Vector quotes = ForVetUtil.loadEstimatesOfClient(owner.database, client);
          if (quotes.size() >= 2) {
            DogRegistrationForm.showMessage(owner, "Non puoi inserire più di 2 preventivi\n" +
                "per un cliente nella versione dimostrativa!", "INFORMAZIONE", JOptionPane.INFORMATION_MESSAGE);
            return;
          }
        } catch (SQLException e) {
          // If the count query fails, the error is shown and execution falls through, so the
          // animal chooser still opens.
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }
      }

      // Nothing is reloaded after the form opens, so the table shows a new quote only after a
      // later reload.
      ChooseAnimalFrame form = new ChooseAnimalFrame(owner, client);
      form.setVisible(true);
    } else {
      DogRegistrationForm.showMessage(owner, "Non hai selezionato il cliente!", "Attenzione", JOptionPane.WARNING_MESSAGE);
      return;
    }
  }


  /**
   * Shows a panel to modify the selected quote
   */
  protected final void editQuote() {
    int row = quoteTable.getSelectedRow();
    // getSelectedRow returns -1 when no row is selected.
    if (row == -1) {
      DogRegistrationForm.showMessage(this, "Non hai selezionato il preventivo da modificare!", "Attento", JOptionPane.WARNING_MESSAGE);
      return;
    }

    // Column 5 of the model holds the Estimate object itself, and the index from the table is used
    // on the model as it is.
    Estimate estimate = (Estimate) quoteTable.getModel().getValueAt(row, 5);
    if (estimate == null) {
      return;
    }

    // Invoiced quotes (status FATTURATO) cannot be edited. Any other status opens an
    // EstimateViewPanel for the quote through owner.showPanel.
    if (estimate.getStatus().equals("FATTURATO")) {
      DogRegistrationForm.showMessage(owner, "Non puoi modificare un preventivo fatturato!", "Attenzione", JOptionPane.WARNING_MESSAGE);
    } else {
      owner.showPanel(new EstimateViewPanel(owner, estimate));
    }
  }


  /**
   * Removes a quote from the database
   */
  protected final void deleteQuote() {
    int row = quoteTable.getSelectedRow();
    if (row != -1) {
      Estimate estimate = (Estimate) quoteTable.getModel().getValueAt(row, 5);
      int answer = DogRegistrationForm.askConfirm(owner, "Sei sicuro di voler eliminare il preventivo?", "Domanda", JOptionPane.YES_NO_OPTION);
      if (answer == JOptionPane.YES_OPTION) {
        try {
          // The delete and the reload have separate try blocks, so a failed reload is reported on
          // its own after the delete has already taken effect.
          estimate.delete();
          try {
            // After deleting, rows are reloaded from the search panel selection, or else from the
            // client field; with neither, the list came from the status filter.
            Person selected = clientSearchPanel.getSelectedClient() != null ? clientSearchPanel.getSelectedClient() : client;
            // For example, with no search selection and no constructor client, the quotes with the
            // combo's current status are loaded. That status starts as Estimate.STATE_SUSPENDED.
            Vector estimates = selected != null ? ForVetUtil.loadEstimatesOfClient(owner.database, selected)
                : ForVetUtil.loadEstimatesByStatus(owner.database, statusCombo.getSelectedItem().toString(), (Person) null);
            tableModel.loadVisits(estimates);
            // updateUI resets the table's UI delegate, which repaints it with the replaced rows;
            // autoResizeColumns then sizes the columns to the new content.
            quoteTable.updateUI();
            ForVetUtil.autoResizeColumns(quoteTable);
          } catch (SQLException e) {
            ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
          }
        } catch (SQLException e) {
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }
      }
    } else {
      DogRegistrationForm.showMessage(owner, "Non hai selezionato il preventivo da eliminare!", "Attenzione", JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * loads quotes of a specific client
   *
   */

  protected final void reloadQuotes() {
    // The search panel selection is used first, then the constructor client; with neither, a
    // warning is shown and the table keeps its rows.
    if (client == null || clientSearchPanel.getSelectedClient() != null) {
      // This local shadows the client field, so this branch uses only the search panel selection.
      Person client = clientSearchPanel.getSelectedClient();
      if (client != null) {
        try {
          Vector quotes = ForVetUtil.loadEstimatesOfClient(owner.database, client);
          // The model is replaced even when the list is empty, so the table is cleared before the
          // information message appears.
          tableModel.loadVisits(quotes);
          if (quotes.size() == 0) {
            DogRegistrationForm.showMessage(this, "Non esistono preventivi per il cliente selezionato.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
          }
        } catch (SQLException e) {
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }
      } else {
        DogRegistrationForm.showMessage(owner, "Non hai selezionato il cliente!", "Attenzione", JOptionPane.WARNING_MESSAGE);
      }
    } else {
      try {
        // Reached only when the client field is set and the search panel has no selection.
        Vector quotes = ForVetUtil.loadEstimatesOfClient(owner.database, client);
        tableModel.loadVisits(quotes);
        if (quotes.size() == 0) {
          DogRegistrationForm.showMessage(this, "Non esistono preventivi per il cliente selezionato.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        }
      } catch (SQLException e) {
        ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
      }
    }
    // Runs on every path, including after the no-client warning, where the rows are unchanged.
    quoteTable.updateUI();
    ForVetUtil.autoResizeColumns(quoteTable);
  }


  /**
   * Loads the quotes with the given status
   */
  protected final void searchQuotes(String status) {
    try {
      // Passes no client, so the rows depend only on the status and not on the search panel or the
      // client field.
      Vector quotes = ForVetUtil.loadEstimatesByStatus(owner.database, status, (Person) null);
      tableModel.loadVisits(quotes);
      quoteTable.updateUI();
      ForVetUtil.autoResizeColumns(quoteTable);
    } catch (SQLException e) {
      ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
    }
  }


  /**
   * Prints the selected quote
   */
  protected final void printQuote() {
    // Starts empty, so if loading the rows fails the PDF is still built, with an empty row list.
    Vector rows = new Vector();
    int row = quoteTable.getSelectedRow();
    if (row != -1) {
      Estimate estimate = (Estimate) tableModel.getValueAt(row, 5);
      if (estimate != null) {
        try {
          rows = ForVetUtil.loadEstimateRows(connection, estimate);
        } catch (SQLException e) {
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }

        // The file path is built from the data folder, the estimates folder and the estimate
        // file name, joined by the file separator.
        String fileUrl =  owner.getSettings().getPdfDir() +
            ForVetUtil.separator + owner.getSettings().getEstimatesDir() +
            ForVetUtil.separator + ForVetUtil.estimateFileName(estimate);
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.format(now);

        QuotePdf report;
        // Any exception from building or printing the PDF is caught and shown, not only
        // SQLException.
        try {
          // The quote's client is passed for the PDF heading.
          report = new QuotePdf(owner, fileUrl, estimate, rows, estimate.getClient());
          report.print(owner);
        } catch (Exception e) {
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }
      }
    } else {
      DogRegistrationForm.showMessage(owner, "Non hai selezionato il preventivo da stampare!", "Attenzione", JOptionPane.WARNING_MESSAGE);
    }
  }


  /**
   * Creates the invoice of the selected quote, if it is valid
   */
  protected final void invoiceQuote() {
    int row = quoteTable.getSelectedRow();
    if (row != -1) {
      Estimate estimate = (Estimate) quoteTable.getModel().getValueAt(row, 5);
      // Only VALIDO quotes are invoiced. FATTURATO gets an already-invoiced warning, and every
      // other status gets a warning to change the status first.
      if (estimate.getStatus().equals("VALIDO")) {
        try {
          // The table is not reloaded afterwards, so the status shown in the row stays as it was
          // until the next load.
          estimate.createInvoice(owner);
        } catch (SQLException e) {
          ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
        }
      } else
      if (estimate.getStatus().equals("FATTURATO")) {
        DogRegistrationForm.showMessage(owner, "Il preventivo è già stato fatturato!", "Attenzione", JOptionPane.WARNING_MESSAGE);
      } else {
        DogRegistrationForm.showMessage(owner, "Il preventivo non pu\u00da essere fatturato se ANNULLATO o SOSPESO!\nModifica lo stato!", "Attenzione", JOptionPane.WARNING_MESSAGE);
      }
    } else {
      DogRegistrationForm.showMessage(owner, "Non hai selezionato il preventivo da fatturare!", "Attenzione", JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * This method initializes clientSearchPanel
   *
   * @return sax.prg.forvet.widgets.ClientSearchPanel
   */
  private ClientSearchPanel getClientSearchPanel() {
    if (clientSearchPanel == null) {
      clientSearchPanel = new ClientSearchPanel();
      // Client data is loaded once, when the search panel is first built.
      clientSearchPanel.loadData(owner);
      clientSearchPanel.setPreferredSize(new Dimension(633, 181));
    }
    return clientSearchPanel;
  }

  /**
   * This method initializes viewCustomerButton
   *
   * @return the button that shows the quotes of the selected client
   */
  private StyledButton getViewCustomerButton() {
    if (viewCustomerButton == null) {
      viewCustomerButton = new StyledButton();
      viewCustomerButton.setText("Visualizza tutti i preventivi del cliente selezionato");
      viewCustomerButton.setVisible(true);
      viewCustomerButton.setPreferredSize(new Dimension(633, 33));
      viewCustomerButton.addActionListener(new QuoteReloadListener(this));
    }
    return viewCustomerButton;
  }

  /**
   * This method initializes applyFilterButton
   *
   * @return the filter button
   */
  private StyledButton getApplyFilterButton() {
    if (applyFilterButton == null) {
      applyFilterButton = new StyledButton();
      applyFilterButton.setText("Applica il filtro");
      applyFilterButton.setPreferredSize(new Dimension(261, 33));
      applyFilterButton.addActionListener(new QuoteSelectionListener(this));
    }
    return applyFilterButton;
  }

  /**
   * This method initializes statusCombo
   *
   * @return sax.prg.forvet.widgets.SelectCombo
   */
  private SelectCombo getStatusCombo() {
    if (statusCombo == null) {
      statusCombo = new SelectCombo();
      // Three items are Estimate constants, and the invoiced state is the literal FATTURATO. That
      // is the same text the edit and invoice checks compare against.
      statusCombo.addItem(Estimate.STATE_CANCELLED);
      statusCombo.addItem(Estimate.STATE_VALID);
      statusCombo.addItem(Estimate.STATE_SUSPENDED);
      statusCombo.addItem("FATTURATO");
      // The suspended status is preselected, so deleteQuote's status reload uses it unless the
      // user changes the combo.
      statusCombo.setSelectedItem(Estimate.STATE_SUSPENDED);
      statusCombo.setPreferredSize(new Dimension(133, 33));
    }
    return statusCombo;
  }

  /**
   * This method initializes viewButton
   *
   * @return the view button
   */
  private StyledButton getViewButton() {
    if (viewButton == null) {
      viewButton = new StyledButton();
      viewButton.setText("Visualizza");
      viewButton.setPreferredSize(new Dimension(129, 33));
      viewButton.addActionListener(new QuoteActionForwarder(this));
    }
    return viewButton;
  }

  /**
   * This method initializes invoiceButton
   *
   * @return the invoice button
   */
  private StyledButton getInvoiceButton() {
    if (invoiceButton == null) {
      invoiceButton = new StyledButton();
      invoiceButton.setText("Fattura");
      invoiceButton.setPreferredSize(new Dimension(129, 33));
      invoiceButton.addActionListener(new InvoiceConfirmListener(this));
    }
    return invoiceButton;
  }

}
