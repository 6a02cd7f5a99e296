/*
 * Builds the home screen: a greeting, today's appointment list, and a table of vaccinations due
 * within a chosen number of days or already overdue, each row carrying a tick box. The constructor
 * first builds the widgets through lazy getters, then fills the greeting, the vaccination table
 * and the appointment list from the database held by the owning MainFrame. The SMS, letter and
 * email actions all walk the same table model, reading the Boolean in column 0 and the Vaccination
 * in column 7 of every row. Each of them ends by reloading the table through loadVaccinations. The
 * listeners and the two static methods receive this panel and reach its package-visible fields
 * through it.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VaccinationLetter;
import sax.prg.forvet.email.EmailSettings;
import sax.prg.forvet.email.InvoiceReport;
import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.table.ContactTableModel;

/**
 * Pannello principale: mostra gli appuntamenti di oggi e le vaccinazioni in scadenza,
 * da cui si possono inviare SMS, lettere ed email ai clienti.
 */
public final class DeadlinesPanel extends JPanel
{
  /**
   * Created by getTable with zero rows and refilled by loadClients on every reload. It stays null
   * until initialize has run, so no loading method may be called before that.
   */
  ContactTableModel tableModel = null;
  private JPanel mainPanel = null;
  private JPanel logoPanel = null;
  private JLabel greetingLabel = null;
  /**
   * Source of the database, session, settings and web client used by every action. It is assigned
   * before initialize runs.
   */
  MainFrame owner = null;
  private JPanel todayPanel = null;
  private JPanel vaccinationsPanel = null;
  private JLabel todayLabel = null;
  /**
   * Its text tells the user which query filled the table. loadVaccinations and
   * showExpiredVaccinations switch it between the expiring and the expired title.
   */
  JLabel vaccinationsLabel = null;
  private JLabel daysLabel = null;
  /**
   * Holds "7", "14", "21", "30" and "XX". The selected text is read on every call to
   * loadVaccinations.
   */
  private SelectCombo daysComboBox = null;
  private JLabel daysUnitLabel = null;
  private StyledButton showExpiringButton = null;
  private JScrollPane tableScroll = null;
  /**
   * Column 0 of its model holds the tick-box Boolean and column 7 holds the row's Vaccination
   * object. The SMS, letter, email and open actions all depend on these two indexes.
   */
  JTable table = null;
  private JLabel logoLabel = null;
  private JPanel greetingPanel = null;
  /**
   * Created disabled. Only the constructor enables it, and only when at least one overdue
   * vaccination exists at start-up.
   */
  private StyledButton showExpiredButton = null;

  /**
   * Costruttore primario della classe: crea il pannello e vi carica gli appuntamenti del giorno.
   * 
   * @param aOwner la finestra madre
   */
  public DeadlinesPanel(MainFrame aOwner)
  {
    super();
    owner = aOwner;
    // The widgets must exist before the steps below. Those steps write to greetingLabel, read
    // daysComboBox and fill tableModel, and the getters called from initialize create all of
    // these.
    initialize();
    // saluto in base all'ora del giorno
    Timestamp today = new Timestamp(System.currentTimeMillis());
    // The "HH" pattern gives the hour on a 24-hour clock, so parseInt yields a value from 0 to 23.
    SimpleDateFormat sdf = new SimpleDateFormat("HH");
    int hour = Integer.parseInt(sdf.format(today));
    String greeting = "";
    // Traced through the branches, hours 6 to 12 get the morning text and 13 to 18 the afternoon
    // text, since 18 matches the second branch first. Hours 19 to 22 get the evening text, and 23
    // and 0 to 5 fall through to the night text.
    if (hour >= 6 && hour <= 12)
    {
      greeting = "Buongiorno " + owner.getSession().getSurname() + "!";
    }
    else if (hour >= 13 && hour <= 18)
    {
      greeting = "Buon pomeriggio " + owner.getSession().getSurname() + "!";
    }
    else if (hour >= 18 && hour < 23)
    {
      greeting = "Buona Sera " + owner.getSession().getSurname() + "!";
    }
    else
    {
      greeting = "Buona Notte " + owner.getSession().getSurname() + "!";
    }
    greetingLabel.setText(greeting);
    // The first load uses the combo's default selection, the 30-day window.
    loadVaccinations();
    // verifichiamo se esistono vaccinazioni scadute
    Date date = new Date(System.currentTimeMillis()); // data attuale
    // The helpers take the day as text in yyyy-MM-dd form, the same pattern used throughout this
    // class.
    sdf = new SimpleDateFormat("yyyy-MM-dd");
    String todayDate = sdf.format(date);
    try
    {
      // Only the count is used here, and the table keeps showing the expiring list. With zero
      // overdue rows the button stays disabled. Otherwise it is enabled and given focus so the
      // user notices it.
      Vector<Vaccination> vaccinations = ForVetUtil.loadOverdueVaccinations(owner.database, todayDate);
      if (vaccinations.size() > 0)
      {
        showExpiredButton.setEnabled(true);
        showExpiredButton.grabFocus();
      }
    }
    catch (SQLException e)
    {
      // A failed query is reported but does not stop construction, so the appointment list below
      // is still loaded.
      ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
    }
    refreshAppointments();
    // When tablesCreated is set, the notice is shown first and restartLauncher is called only
    // after the user dismisses it.
    if (ForVetUtil.tablesCreated)
    {
      DogRegistrationForm.showMessage(this, "Sono stati eseguiti degli aggiornamenti.\nOccorre riavviare forVet.\nPremendo OK, forVet si riavvia automaticamente.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
      ForVetUtil.restartLauncher();
    }
  }

  /**
   * Ricarica l'elenco degli appuntamenti correnti.
   */
  public final void refreshAppointments()
  {
    // A java.sql.Date is a java.util.Date, so the same yyyy-MM-dd formatter turns the current day
    // into the text key the query expects.
    SimpleDateFormat SQLdf = new SimpleDateFormat("yyyy-MM-dd");
    try
    {
      Vector<Appointment> today = ForVetUtil.loadAppointmentsOnDate(owner.database, SQLdf.format(new java.sql.Date(System.currentTimeMillis())));
      // setListData replaces the whole list. If the query throws, the previous contents stay on
      // screen.
      appointmentList.setListData(today);
    }
    catch (SQLException e)
    {
      ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
    }
  }

  /**
   * Carica le vaccinazioni in scadenza entro il numero di giorni selezionato.
   */
  public final void loadVaccinations()
  {
    // The title is reset because showExpiredVaccinations may have switched it to the expired text.
    vaccinationsLabel.setText("Vaccinazioni in scadenza");
    Vector<Vaccination> vaccinations = new Vector<Vaccination>();
    // carica e visualizza le vaccinazioni in scadenza entro una certa data
    Date date = new Date(System.currentTimeMillis()); // data attuale
    // The calendar starts at the current instant, so the add calls below count the window in days
    // from today.
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setGregorianChange(date);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    // Today's day string is the lower bound of both queries below.
    String today = sdf.format(new Date(System.currentTimeMillis()));
    // se ho selezionato XX
    String days = daysComboBox.getSelectedItem().toString();
    // The "XX" item selects the query with only a lower bound, so every planned vaccination from
    // today onward is listed.
    if (days.equals("XX"))
    {
      // nessun limite sulla data
      try
      {
        vaccinations = ForVetUtil.loadPlannedVaccinationsFrom(owner.database, today);
        tableModel.loadClients(vaccinations);
        table.updateUI();
      }
      catch (SQLException e)
      {
        ForVetUtil.showException(this.owner, e.getMessage(), e.getStackTrace());
      }
    }
    else
    {
      // Each case moves the limit forward by its own number of days. For example, selecting 14
      // makes the query span today through the day fourteen days later. With only the five items
      // added in getDaysComboBox, the default branch is not reached, and it would leave the limit
      // equal to today.
      switch (Integer.parseInt(daysComboBox.getSelectedItem().toString()))
      {
      case 7:
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        date = calendar.getTime();
        break;
      case 14:
        calendar.add(Calendar.DAY_OF_MONTH, 14);
        date = calendar.getTime();
        break;
      case 21:
        calendar.add(Calendar.DAY_OF_MONTH, 21);
        date = calendar.getTime();
        break;
      case 30:
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        date = calendar.getTime();
        break;
      default:
      }
      // The limit uses the same pattern as today, so both bounds reach the query in one text
      // format.
      String limit = sdf.format(date);
      try
      {
        vaccinations = ForVetUtil.loadVaccinationsBetween(owner.database, today, limit);
        tableModel.loadClients(vaccinations);
        table.updateUI();
        // Column widths are recomputed after the reload, because the new rows may have longer text
        // than the old ones.
        ForVetUtil.autoResizeColumns(table);
      }
      catch (SQLException e)
      {
        ForVetUtil.showException(this.owner, e.getMessage(), e.getStackTrace());
      }
    }
  }

  /**
   * Creates the table once, around a ContactTableModel seeded with an empty 0×0 row array, so the
   * table starts blank until loadVaccinations fills it. The width loop stops one short of
   * getColumnCount(), so the last column keeps its default width. Indexes 0 to 5 get fixed widths
   * of 50, 200, 200, 100, 40 and 40 and cannot be resized by the user.
   */
  private JTable getTable()
  {
    if (table == null)
    {
      // qui sotto metto il modello dei dati: l'array dovrà essere popolato via via, con i dati recuperati secondo il criterio selezionato
      tableModel = new ContactTableModel();
      Object[][] rows = new Object[0][0];
      tableModel.setRows(rows);
      table = new JTable(tableModel);
      table.setAutoscrolls(true);
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.setFont(new Font("Tahoma", Font.PLAIN, 12));
      for (int i = 0; i < table.getColumnCount() - 1; i++)
      {
        TableColumn column = table.getColumnModel().getColumn(i);
        if (i == 0) // in questa colonna metto la checkbox
        {
          column.setPreferredWidth(50);
          column.setResizable(false);
        }
        else if (i == 1)
        {
          column.setPreferredWidth(200);
          column.setResizable(false);
        }
        else if (i == 2)
        {
          column.setPreferredWidth(200);
          column.setResizable(false);
        }
        else if (i == 3)
        {
          column.setPreferredWidth(100);
          column.setResizable(false);
        }
        else if (i == 4)
        {
          column.setPreferredWidth(40);
          column.setResizable(false);
        }
        else if (i == 5)
        {
          column.setPreferredWidth(40);
          column.setResizable(false);
        }
      }
      // The listener is given this panel so it can reach the panel's methods and fields.
      table.addMouseListener(new MarkReadMouseListener(this));
    }
    return table;
  }

  /**
   * Se ho cliccato su una vaccinazione nella tabella, apro il frame con la vaccinazione.
   */
  protected final void openVaccination()
  {
    // getSelectedRow returns -1 when nothing is selected. Clicks landing in column 0, the tick
    // box, are excluded, so ticking a row does not also open its detail frame.
    int row = table.getSelectedRow();
    if (row != -1 && table.getSelectedColumn() != 0)
    {
      // The detail frame receives the owner, the animal's person, the animal and the vaccination
      // from column 7, plus this panel.
      Vaccination vaccination = (Vaccination) table.getModel().getValueAt(row, 7);
      VaccinationDetailFrame frame = new VaccinationDetailFrame(owner, vaccination.getAnimal().getPerson(), vaccination.getAnimal(), vaccination, DeadlinesPanel.this);
      frame.setVisible(true);
    }
  }

  /**
   * Se ho cliccato su un appuntamento dalla lista degli appuntamenti odierni, apro il frame con l'appuntamento.
   * 
   * @param appointment l'appuntamento
   */
  protected final void openAppointment(Appointment appointment)
  {
    // The frame is handed this panel along with the owner and the chosen appointment.
    AppointmentFrame frame = new AppointmentFrame(owner, appointment, DeadlinesPanel.this);
    frame.setVisible(true);
  }

  /**
   * Invia gli SMS per le vaccinazioni selezionate.
   */
  protected final void sendSms()
  {
    // The whole action depends on checkVersionEnabled for this code. When that returns false, only
    // an information message is shown.
    if (ForVetUtil.checkVersionEnabled("INSV"))
    {
      int rows = table.getModel().getRowCount();
      if (rows == 0)
      {
        DogRegistrationForm.showMessage(owner, "Non ci sono vaccinazioni in scadenza.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      int selected = 0;
      // First pass: counts the ticked rows. This count is shown in the confirmation and later
      // compared with the SMS credit.
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
        if (toSend)
        {
          selected++;
        }
      }
      if (selected == 0)
      {
        DogRegistrationForm.showMessage(owner, "Attento, non hai selezionato nessuna vaccinazione in scadenza.\nNon puoi inviare SMS.", "Attenzione", JOptionPane.WARNING_MESSAGE);
        return;
      }
      else
      {
        // Only an answer equal to NO_OPTION ends the action at this point.
        int ret = DogRegistrationForm.askConfirm(owner, "Attento, stai per inviare " + selected + " SMS,\nVuoi continuare?", "", JOptionPane.YES_NO_OPTION);
        if (ret == JOptionPane.NO_OPTION)
        {
          return;
        }
      }
      // The wait cursor covers the network calls below. Every early return after this point
      // restores the default cursor first.
      owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // The short license code is the login for the activation and credit checks that follow.
      String login = ForVetUtil.shortLicenseCode(owner);
      boolean connected = owner.getWebClient().isServerReachable();
      if (!connected)
      {
        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        DogRegistrationForm.showMessage(owner, "Non riesco a collegarmi al server.\nControlla la tua connessione a Internet,\noppure riprova pi\u02d8 tardi.", "Attenzione", JOptionPane.WARNING_MESSAGE);
        return;
      }
      boolean active = owner.getWebClient().isSmsActive(login);
      if (!active)
      {
        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        DogRegistrationForm.showMessage(owner, "Il servizio SMS non \u00cb attivo.", "Attenzione", JOptionPane.WARNING_MESSAGE);
        return;
      }
      // The credit is compared with every ticked row, including rows that may later be skipped.
      // For example, 5 ticked rows against a credit of 3 stop here before any message is sent.
      int credit = owner.getWebClient().getSmsCount(login);
      if (selected > credit)
      {
        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        DogRegistrationForm.showMessage(owner, "Attento, non hai abbastanza SMS a tua disposizione.\nAcquista altri SMS.", "Attenzione", JOptionPane.WARNING_MESSAGE);
        return;
      }
      // controllo gli SMS già spediti
      int sms = 0;
      // Second pass: counts ticked rows whose SMS flag is "T". The null check comes first so rows
      // with no flag are simply not counted. The user is asked once for all of these rows
      // together.
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) table.getModel().getValueAt(i, 7);
        if (toSend && vaccination.getSmsSent() != null && vaccination.getSmsSent().equals("T"))
        {
          sms++;
        }
      }
      if (sms > 0)
      {
        int ret = DogRegistrationForm.askConfirm(owner, "Ci sono delle vaccinazioni per le quali hai gi\u00e0\navvisato con un SMS il cliente.\nVuoi comunque proseguire?", "Attenzione",
            JOptionPane.YES_NO_OPTION);
        if (ret == JOptionPane.NO_OPTION)
        {
          owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
        }
      }
      // Collects one "name -> result" line per attempted send for the final report.
      String messages = "";
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) table.getModel().getValueAt(i, 7);
        if (toSend)
        {
          // preparo il testo del messaggio
          String message = "Gentile " + vaccination.getAnimal().getPerson().toString() + ", in data " + ForVetUtil.toItalianDate(vaccination.getPlannedDate())
              + " e' previsto il richiamo per la vaccinazione di " + vaccination.getAnimal().getName() + ". Distinti Saluti. Dott." + owner.getSession().getSurname() + " "
              + owner.getSession().getFirstName();
          // 160 characters is the length of a single SMS. A longer text is only reported and that
          // row is skipped. The cursor switches to default around the dialog and back to wait for
          // the remaining rows.
          if (message.length() > 160)
          {
            owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            DogRegistrationForm.showMessage(owner, "Attenzione, il messaggio indirizzato a " + vaccination.getAnimal().getPerson() + "\nper la vaccinazione in scadenza il giorno "
                + ForVetUtil.toItalianDate(vaccination.getPlannedDate()) + ", supera i 160 caratteri.\nSi prega di deselezionarlo e di mandarlo manualmente.", "Attenzione",
                JOptionPane.WARNING_MESSAGE);
            owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          }
          else
          {
            // A blank mobile number after trimming skips the row with a warning. The next check
            // only runs on non-blank numbers.
            if (vaccination.getAnimal().getPerson().getMobilePhone().trim().length() == 0)
            {
              owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              DogRegistrationForm.showMessage(owner, "Attenzione, il messaggio indirizzato a " + vaccination.getAnimal().getPerson() + "\nper la vaccinazione in scadenza il giorno "
                  + ForVetUtil.toItalianDate(vaccination.getPlannedDate()) + ", non pu\u00da essere inviato \nperch\u00cb non \u00cb registrato il numero del cellulare.\nSi prega di deselezionarlo e di mandarlo manualmente.", "Attenzione",
                  JOptionPane.WARNING_MESSAGE);
              owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            }
            else
            {
              String invalid = ForVetUtil.checkMobileNumber(vaccination.getAnimal().getPerson().getMobilePhone().trim());
              // checkMobileNumber returns an empty string for an acceptable number. Any other
              // text means the row is skipped.
              if (invalid.length() > 0)
              {
                owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                DogRegistrationForm.showMessage(owner, "Attenzione, il messaggio indirizzato a " + vaccination.getAnimal().getPerson() + "\nper la vaccinazione in scadenza il giorno "
                    + ForVetUtil.toItalianDate(vaccination.getPlannedDate()) + ", non pu\u00da essere inviato \nperch\u00cb il numero di cellulare non \u00cb stato registrato correttamente.\nSi prega di deselezionarlo e di mandarlo manualmente.",
                    "Attenzione", JOptionPane.WARNING_MESSAGE);
                owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
              }
              else
              {
                // tutto bene: procedo alla spedizione
                String result = owner.getWebClient().sendSms(vaccination.getAnimal().getPerson().getMobilePhone(), message);
                // Every attempted send adds a report line, whatever result text the web client
                // returned.
                messages += vaccination.getAnimal().getPerson().toString() + " -> " + result + "\n";
                // Only the exact result "OK" lowers the credit and marks the vaccination as
                // notified. Any other result leaves the row unmarked. A failed markSmsSent is
                // reported and the loop goes on to the next row.
                if (result.equals("OK")) // messaggio spedito: scalo il credito e segnalo il messaggio spedito
                {
                  owner.getWebClient().scaleSms(ForVetUtil.shortLicenseCode(owner));
                  try
                  {
                    vaccination.markSmsSent();
                  }
                  catch (SQLException e)
                  {
                    ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
                  }
                }
              }
            }
          }
        }
      }
      // The report appears only if at least one send was attempted. When every ticked row was
      // skipped for length or number, messages stays empty.
      owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      if (messages.trim().length() > 0)
      {
        DogRegistrationForm.showMessage(owner, messages, "Rapporto Spedizione SMS", JOptionPane.INFORMATION_MESSAGE);
      }
      // Reloading picks up the new SMS flags. It also returns the view to the expiring list and
      // its title, even if the overdue list was showing.
      loadVaccinations();
    }
    else
    {
      // MainFrame.instance is used as the dialog parent here instead of owner.
      DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalit\u2021 non \u00cb compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Prepara le lettere per le vaccinazioni selezionate e ne crea il PDF.
   */
  protected final void showLetters()
  {
    // Same version gate pattern as sendSms, with its own code.
    if (ForVetUtil.checkVersionEnabled("GELV"))
    {
      int rows = table.getModel().getRowCount();
      if (rows == 0)
      {
        DogRegistrationForm.showMessage(owner, "Non ci sono vaccinazioni in scadenza.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      // Counts ticked rows whose letter flag is already "T", so that a single warning can cover
      // all of them.
      int sent = 0;
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) table.getModel().getValueAt(i, 7);
        if (toSend && vaccination.getLetterSent() != null && vaccination.getLetterSent().equals("T"))
        {
          sent++;
        }
      }
      if (sent > 0)
      {
        int ret = DogRegistrationForm.askConfirm(owner, "Ci sono delle vaccinazioni per le quali hai gi\u00e0\ninviato una Lettera al cliente.\nVuoi comunque proseguire?", "Attenzione", JOptionPane.YES_NO_OPTION);
        if (ret == JOptionPane.NO_OPTION)
        {
          owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
        }
      }
      // se le lettere sono state spedite segnalo queste spedizioni
      int confirm = DogRegistrationForm.askConfirm(owner, "Vuoi considerare tutte le lettere come \"spedite\"?", "Domanda", JOptionPane.YES_NO_OPTION);
      // The user answers before the PDF is built, and the answer applies to every ticked row at
      // once.
      boolean mark = false;
      if (confirm == JOptionPane.YES_OPTION)
      {
        mark = true;
      }
      // raccolgo le vaccinazioni selezionate da mettere nella lettera
      Vector<sax.prg.forvet.UTIL.Appointment> toPrint = new Vector<sax.prg.forvet.UTIL.Appointment>();
      // Each ticked row becomes a sax.prg.forvet.UTIL.Appointment carrying the person, animal and
      // vaccination. This is a different type from the model Appointment used by the list.
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) table.getModel().getValueAt(i, 7);
        if (toSend)
        {
          toPrint.add(new sax.prg.forvet.UTIL.Appointment(vaccination.getAnimal().getPerson(), vaccination.getAnimal(), vaccination));
        }
      }
      if (toPrint.size() > 0)
      {
        // The PDF path is the data and letters folders plus a millisecond timestamp, so each
        // run writes a new file and does not overwrite earlier ones.
        VaccinationLetter letter = new VaccinationLetter(owner,
            owner.getSettings().getPdfDir() + ForVetUtil.separator + owner.getSettings().getLettereDir() + ForVetUtil.separator + "scadenze_vaccinazioni_" + System.currentTimeMillis() + ".pdf", null, null, null,
            toPrint);
        // saveReminder is handed the owner after the letter object has been built with the target
        // path and the collected rows.
        letter.saveReminder(owner);
      }
      else
      {
        DogRegistrationForm.showMessage(owner, "Attento, non hai selezionato nessuna vaccinazione in scadenza.\nNon puoi visualizzare le lettere.", "Attenzione.", JOptionPane.WARNING_MESSAGE);
      }
      // se confermato, segno le lettere come spedite
      if (mark)
      {
        // Marking runs after the PDF step and walks the table again. When nothing was ticked, it
        // marks nothing. An SQLException on one row is reported and the remaining rows are still
        // marked.
        for (int i = 0; i <= rows - 1; i++)
        {
          Boolean toSend = (Boolean) table.getModel().getValueAt(i, 0);
          Vaccination vaccination = (Vaccination) table.getModel().getValueAt(i, 7);
          if (toSend)
          {
            try
            {
              vaccination.markLetterSent();
            }
            catch (SQLException e)
            {
              ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
            }
          }
        }
      }
      // Reloads so the updated letter flags are read back into the table.
      loadVaccinations();
    }
    else
    {
      DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalit\u00e0 non \u00e8 compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Mostra le vaccinazioni già scadute.
   * 
   * @param panel il pannello da aggiornare
   */
  static void showExpiredVaccinations(DeadlinesPanel panel)
  {
    // Static, so it works on the panel passed in rather than on this. It switches the title so the
    // user can tell the overdue list from the expiring one.
    panel.vaccinationsLabel.setText("Vaccinazioni scadute");
    Date date = new Date(System.currentTimeMillis()); // data attuale
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String today = sdf.format(date);
    try
    {
      // Overdue means before today's yyyy-MM-dd string, as passed to the helper. loadClients
      // replaces the table contents and the columns are then resized.
      Vector<Vaccination> vaccinations = ForVetUtil.loadOverdueVaccinations(panel.owner.database, today);
      panel.tableModel.loadClients(vaccinations);
      panel.table.updateUI();
      ForVetUtil.autoResizeColumns(panel.table);
    }
    catch (SQLException e)
    {
      ForVetUtil.showException(panel.owner, e.getMessage(), e.getStackTrace());
    }
  }

  /**
   * Invia le email per le vaccinazioni selezionate.
   * 
   * @param panel il pannello con la tabella delle vaccinazioni
   * @param event l'evento del pulsante
   */
  static void sendEmails(DeadlinesPanel panel, ActionEvent event)
  {
    // Same gate pattern as the other two actions, with its own code. Static, so every field is
    // read through panel.
    if (ForVetUtil.checkVersionEnabled("INMA"))
    {
      int rows = panel.table.getModel().getRowCount();
      if (rows == 0)
      {
        DogRegistrationForm.showMessage(panel.owner, "Non ci sono vaccinazioni in scadenza.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      // Counts ticked rows whose email flag is already "T", and asks once for all of them.
      int sent = 0;
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) panel.table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) panel.table.getModel().getValueAt(i, 7);
        if (toSend && vaccination.getEmailSent() != null && vaccination.getEmailSent().equals("T"))
        {
          sent++;
        }
      }
      if (sent > 0)
      {
        int ret = DogRegistrationForm.askConfirm(panel.owner, "Ci sono delle vaccinazioni per le quali hai gi\u00e0\ninviato una Email al cliente.\nVuoi comunque proseguire?", "Attenzione", JOptionPane.YES_NO_OPTION);
        if (ret == JOptionPane.NO_OPTION)
        {
          panel.owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
        }
      }
      // se le email sono state spedite segnalo queste spedizioni
      int confirm = DogRegistrationForm.askConfirm(panel.owner, "Vuoi considerare tutte le email come \"spedite\"?", "Domanda", JOptionPane.YES_NO_OPTION);
      // The answer is collected before any email is sent and is applied to every ticked row
      // afterward.
      boolean mark = false;
      if (confirm == JOptionPane.YES_OPTION)
      {
        mark = true;
      }
      // Same conversion of ticked rows into UTIL.Appointment items as in showLetters.
      Vector<sax.prg.forvet.UTIL.Appointment> toSendList = new Vector<sax.prg.forvet.UTIL.Appointment>();
      for (int i = 0; i <= rows - 1; i++)
      {
        Boolean toSend = (Boolean) panel.table.getModel().getValueAt(i, 0);
        Vaccination vaccination = (Vaccination) panel.table.getModel().getValueAt(i, 7);
        if (toSend)
        {
          toSendList.add(new sax.prg.forvet.UTIL.Appointment(vaccination.getAnimal().getPerson(), vaccination.getAnimal(), vaccination));
        }
      }
      if (toSendList.size() > 0)
      {
        for (sax.prg.forvet.UTIL.Appointment item : toSendList)
        {
          // preparo il testo del messaggio
          String message = "Gentile " + item.getPerson().toString() + ", in data " + ForVetUtil.toItalianDate(item.getVaccination().getPlannedDate())
              + " e' previsto il richiamo per la vaccinazione di " + item.getColumn().getName() + ". Distinti Saluti. Dott." + panel.owner.getSession().getSurname() + " "
              + panel.owner.getSession().getFirstName();
          // The Person object here is the one taken from the table row. Setting its email below
          // therefore changes the object the table holds as well.
          Person client = item.getPerson();
          // A client with a blank address is handled entirely inside this branch. It always ends
          // with continue, so the general send below is never reached for that client.
          if (client.getEmail().trim().length() == 0)
          {
            // manca l'indirizzo: lo chiedo all'utente e lo salvo
            String address = DogRegistrationForm.askInput(panel, "Non hai inserito l'indirizzo di posta elettronica per il cliente " + client.toString() + ".\nInseriscilo ora...", "");
            // A null answer skips this client without saving anything.
            if (address != null)
            {
              // A blank answer shows an error and moves on to the next client.
              if (address.trim().length() == 0)
              {
                DogRegistrationForm.showMessage(panel, "Non hai inserito l'indirizzo...!", "Errore", JOptionPane.ERROR_MESSAGE);
                continue;
              }
              // The typed address is stored on the person and written to the database before
              // sending. If the update throws, the error is reported and the email is still sent
              // to the typed address.
              client.setEmail(address);
              try
              {
                client.update(MainFrame.instance.database);
              }
              catch (SQLException e)
              {
                ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
              }
              // The boolean result only decides whether the per-client success message appears.
              boolean done = InvoiceReport.sendEmail(new EmailSettings(MainFrame.instance.database), message, "Scadenza Vaccinazione", client.getEmail());
              if (done)
              {
                DogRegistrationForm.showMessage(panel, "Email inviata correttamente", "Informazione", JOptionPane.INFORMATION_MESSAGE);
              }
            }
            // Leaves this client after the prompt, whatever its outcome, so the same client is
            // never sent two emails in one pass.
            continue;
          }
          // New e-mail settings are read from the database for each message. Send errors are
          // reported per client by sendEmail and do not stop the loop.
          InvoiceReport.sendEmail(new EmailSettings(MainFrame.instance.database), message, "Scadenza Vaccinazione", client.getEmail());
        }
        // Shown once after the loop has handled every ticked row.
        DogRegistrationForm.showMessage(panel, "Email inviate correttamente.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        DogRegistrationForm.showMessage(panel.owner, "Attento, non hai selezionato nessuna vaccinazione in scadenza.\nNon puoi inviare email.", "Attenzione.", JOptionPane.WARNING_MESSAGE);
      }
      // se confermato, segno le email come spedite
      if (mark)
      {
        // Marks every ticked row, including clients skipped above for a missing address. A failed
        // markEmailSent is reported and the loop continues.
        for (int i = 0; i <= rows - 1; i++)
        {
          Boolean toSend = (Boolean) panel.table.getModel().getValueAt(i, 0);
          Vaccination vaccination = (Vaccination) panel.table.getModel().getValueAt(i, 7);
          if (toSend)
          {
            try
            {
              vaccination.markEmailSent();
            }
            catch (SQLException e)
            {
              ForVetUtil.showException(panel.owner, e.getMessage(), e.getStackTrace());
            }
          }
        }
      }
      // Reloads so the updated email flags are shown in the table.
      panel.loadVaccinations();
    }
    else
    {
      DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalit\u00e0 non \u00e8 compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Sets size, background and layout, then adds the main panel. The getters it calls build every
   * child widget on first use, and the creation is recorded with writeAuditLog.
   */
  private void initialize()
  {
    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new ProportionalLayout());
    this.add(getMainPanel(), new Constraints(0, 1000, 1000, 0, 1, 1, 1, 1));
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlGeneral");
  }

  /**
   * greetingLabel is created at the top of this method because getGreetingPanel, called further
   * down, adds it to its panel and would otherwise receive null.
   */
  private JPanel getMainPanel()
  {
    if (mainPanel == null)
    {
      greetingLabel = new JLabel();
      greetingLabel.setFont(new Font("Tahoma", Font.ITALIC, 28));
      greetingLabel.setForeground(Color.blue);
      greetingLabel.setHorizontalAlignment(SwingConstants.LEFT);
      greetingLabel.setHorizontalAlignment(SwingConstants.CENTER);
      greetingLabel.setPreferredSize(new Dimension(641, 37));
      // Placeholder text, replaced by the time-of-day greeting in the constructor.
      greetingLabel.setText("messaggio");
      mainPanel = new JPanel();
      ProportionalLayout thisLayout = new ProportionalLayout();
      mainPanel.setLayout(thisLayout);
      mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      mainPanel.setPreferredSize(new Dimension(650, 550));
      mainPanel.add(getLogoPanel(), new Constraints(8, 993, 148, 6, 1, 1, 1, 1));
      mainPanel.add(getTodayPanel(), new Constraints(808, 993, 986, 5, 1, 1, 1, 1));
      mainPanel.add(getVaccinationsPanel(), new Constraints(233, 993, 802, 6, 1, 1, 1, 1));
      mainPanel.add(getGreetingPanel(), new Constraints(146, 993, 228, 6, 1, 1, 1, 1));
    }
    return mainPanel;
  }

  /**
   * Loads the logo from the classpath resource /icons/LogoApplicazione.jpg and shows it centred on
   * a white, black-bordered panel.
   */
  private JPanel getLogoPanel()
  {
    if (logoPanel == null)
    {
      logoLabel = new JLabel();
      logoLabel.setIcon(new ImageIcon(getClass().getResource("/icons/LogoApplicazione.jpg")));
      logoLabel.setText("");
      logoPanel = new JPanel();
      ProportionalLayout thisLayout1 = new ProportionalLayout();
      logoPanel.setLayout(thisLayout1);
      logoPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      logoPanel.setBackground(Color.white);
      logoPanel.setPreferredSize(new Dimension(641, 77));
      logoPanel.add(logoLabel, new Constraints(6, 768, 1006, 256, 1, 1, 1, 1));
      logoLabel.setPreferredSize(new Dimension(329, 77));
      logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    }
    return logoPanel;
  }

  /**
   * Relies on getMainPanel having already created greetingLabel.
   */
  private JPanel getGreetingPanel()
  {
    if (greetingPanel == null)
    {
      greetingPanel = new JPanel();
      ProportionalLayout greetingPanelLayout = new ProportionalLayout();
      greetingPanel.setLayout(greetingPanelLayout);
      greetingPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      greetingPanel.setPreferredSize(new Dimension(641, 45));
      greetingPanel.add(greetingLabel, new Constraints(100, 1005, 922, 7, 1, 1, 1, 1));
    }
    return greetingPanel;
  }

  /**
   * Holds the "today" title above the scrolling appointment list.
   */
  private JPanel getTodayPanel()
  {
    if (todayPanel == null)
    {
      todayLabel = new JLabel();
      todayLabel.setHorizontalAlignment(SwingConstants.CENTER);
      todayLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      todayLabel.setText("Appuntamenti di oggi");
      todayPanel = new JPanel();
      ProportionalLayout thisLayout4 = new ProportionalLayout();
      todayPanel.setLayout(thisLayout4);
      todayPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      todayPanel.setPreferredSize(new Dimension(642, 98));
      todayPanel.add(todayLabel, new Constraints(55, 992, 253, 7, 1, 1, 1, 1));
      todayLabel.setPreferredSize(new Dimension(633, 16));
      todayPanel.add(getListScroll(), new Constraints(253, 992, 956, 7, 1, 1, 1, 1));
    }
    return todayPanel;
  }

  private JScrollPane listScroll = null;
  /**
   * Package-visible. It is filled by refreshAppointments and read by the mouse adapter attached in
   * getAppointmentList.
   */
  SelectableList appointmentList;

  private JScrollPane getListScroll()
  {
    if (listScroll == null)
    {
      listScroll = new JScrollPane();
      listScroll.setPreferredSize(new Dimension(633, 57));
      listScroll.setViewportView(getAppointmentList());
    }
    return listScroll;
  }

  private SelectableList getAppointmentList()
  {
    if (appointmentList == null)
    {
      appointmentList = new SelectableList();
      // The adapter is given this panel so it can reach the panel's methods and fields.
      appointmentList.addMouseListener(new ListSelectionMouseAdapter(this));
    }
    return appointmentList;
  }

  /**
   * Creates the three labels first and then adds them to the panel together with the combo, the
   * table, the two view buttons and the three action buttons. The getters called here create each
   * of those components on first use.
   */
  private JPanel getVaccinationsPanel()
  {
    if (vaccinationsPanel == null)
    {
      daysUnitLabel = new JLabel();
      daysUnitLabel.setText("giorni");
      daysUnitLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      daysUnitLabel.setHorizontalAlignment(SwingConstants.LEADING);
      daysLabel = new JLabel();
      daysLabel.setText("Vaccinazioni in scadenza nei prossimi");
      daysLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      daysLabel.setHorizontalAlignment(SwingConstants.LEADING);
      vaccinationsLabel = new JLabel();
      ProportionalLayout thisLayout22 = new ProportionalLayout();
      vaccinationsLabel.setLayout(thisLayout22);
      vaccinationsLabel.setHorizontalAlignment(SwingConstants.CENTER);
      vaccinationsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      vaccinationsLabel.setText("Vaccinazioni in scadenza");
      vaccinationsPanel = new JPanel();
      ProportionalLayout thisLayout211 = new ProportionalLayout();
      vaccinationsPanel.setLayout(thisLayout211);
      vaccinationsPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      vaccinationsPanel.setPreferredSize(new Dimension(641, 313));
      vaccinationsPanel.add(vaccinationsLabel, new Constraints(14, 992, 65, 7, 1, 1, 1, 1));
      vaccinationsLabel.setPreferredSize(new Dimension(633, 16));
      vaccinationsPanel.add(daysLabel, new Constraints(819, 345, 899, 7, 1, 1, 1, 1));
      daysLabel.setPreferredSize(new Dimension(217, 25));
      vaccinationsPanel.add(getDaysComboBox(), new Constraints(819, 525, 896, 221, 1, 0, 1, 2));
      vaccinationsPanel.add(daysUnitLabel, new Constraints(819, 600, 899, 279, 1, 0, 1, 2));
      daysUnitLabel.setPreferredSize(new Dimension(38, 25));
      vaccinationsPanel.add(getShowExpiringButtonButton(), new Constraints(819, 991, 899, 505, 1, 1, 1, 1));
      vaccinationsPanel.add(getTableScroll(), new Constraints(78, 991, 726, 7, 1, 1, 1, 1));
      vaccinationsPanel.add(getShowExpiredButton(), new Constraints(908, 991, 988, 505, 1, 1, 1, 1));
      vaccinationsPanel.add(getSendSmsButton(), new Constraints(730, 335, 809, 7, 1, 1, 1, 1));
      vaccinationsPanel.add(getShowLettersButton(), new Constraints(730, 664, 809, 337, 1, 1, 1, 1));
      vaccinationsPanel.add(getSendEmailButton(), new Constraints(730, 991, 809, 664, 1, 1, 1, 1));
    }
    return vaccinationsPanel;
  }

  /**
   * The items keep the order they are added in, so index 3 is "30". That default decides the
   * window used by the first load in the constructor. Any text other than "XX" must parse as an
   * integer in loadVaccinations.
   */
  private SelectCombo getDaysComboBox()
  {
    if (daysComboBox == null)
    {
      daysComboBox = new SelectCombo();
      daysComboBox.addItem("7");
      daysComboBox.addItem("14");
      daysComboBox.addItem("21");
      daysComboBox.addItem("30");
      daysComboBox.addItem("XX"); // tutte le vaccinazioni senza limite
      daysComboBox.setSelectedIndex(3); // 30 giorni di default
      daysComboBox.setPreferredSize(new Dimension(58, 24));
    }
    return daysComboBox;
  }

  /**
   * The listener is given this panel.
   */
  private StyledButton getShowExpiringButtonButton()
  {
    if (showExpiringButton == null)
    {
      showExpiringButton = new StyledButton();
      showExpiringButton.setText("Mostra Vaccinazioni in scadenza");
      showExpiringButton.setPreferredSize(new Dimension(312, 25));
      showExpiringButton.addActionListener(new ToggleExpiredListener(this));
    }
    return showExpiringButton;
  }

  private JScrollPane getTableScroll()
  {
    if (tableScroll == null)
    {
      tableScroll = new JScrollPane();
      tableScroll.setBackground(Color.white);
      tableScroll.setPreferredSize(new Dimension(632, 203));
      tableScroll.setViewportView(getTable());
    }
    return tableScroll;
  }

  /**
   * Starts disabled. The constructor enables it only when overdue vaccinations exist.
   */
  private StyledButton getShowExpiredButton()
  {
    if (showExpiredButton == null)
    {
      showExpiredButton = new StyledButton();
      showExpiredButton.setEnabled(false);
      showExpiredButton.setText("Mostra Vaccinazioni scadute");
      showExpiredButton.setPreferredSize(new Dimension(312, 25));
      showExpiredButton.addActionListener(new ReloadActionListener(this));
    }
    return showExpiredButton;
  }

  private StyledButton sendSmsButton = null;
  private StyledButton showLettersButton = null;
  private StyledButton sendEmailButton;

  /**
   * The action listener is given this panel.
   */
  private StyledButton getSendSmsButton()
  {
    if (sendSmsButton == null)
    {
      sendSmsButton = new StyledButton();
      sendSmsButton.setText("Invia SMS selezionati");
      sendSmsButton.setPreferredSize(new Dimension(211, 25));
      sendSmsButton.addActionListener(new DeleteActionListener(this));
    }
    return sendSmsButton;
  }

  /**
   * The action listener is given this panel.
   */
  private StyledButton getShowLettersButton()
  {
    if (showLettersButton == null)
    {
      showLettersButton = new StyledButton();
      showLettersButton.setText("Visualizza Lettere selezionati");
      showLettersButton.setPreferredSize(new Dimension(210, 25));
      showLettersButton.addActionListener(new SaveActionListener(this));
    }
    return showLettersButton;
  }

  /**
   * The action listener is given this panel.
   */
  private StyledButton getSendEmailButton()
  {
    if (sendEmailButton == null)
    {
      sendEmailButton = new StyledButton();
      sendEmailButton.setText("Invia EMAIL selezionati");
      sendEmailButton.setPreferredSize(new Dimension(210, 25));
      sendEmailButton.addActionListener(new EventForwardingActionListener(this));
    }
    return sendEmailButton;
  }

}
