/*
 * Shows a form for creating, editing or deleting one client appointment, with a client search
 * panel, a date button, hour and quarter-hour combos and a note. The appointment field decides the
 * mode: initComponents reads it to prefill every control and to show the delete button, so a
 * constructor must set it before building the form. save() validates the input, applies the
 * demo-mode limit, then updates or inserts the record. Save and delete both end in finish(), which
 * refreshes whichever calling view was passed in and disposes the window.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

public final class AppointmentFrame extends JFrame {
    private JPanel contentPanel = null;
    private sax.prg.forvet.widgets.ClientSearchPanel clientPanel = null;
    private JLabel dateLabel = null;
    private JLabel noteLabel = null;
    private sax.prg.forvet.widgets.UpperCaseTextArea noteArea = null;
    private JScrollPane noteScroll = null;
    private sax.prg.forvet.widgets.StyledButton saveButton = null;
    private sax.prg.forvet.widgets.StyledButton closeButton = null;
    private sax.prg.forvet.widgets.DateButton dateField = null;

    private MainFrame mainFrame;
    private JLabel timeLabel = null;
    private sax.prg.forvet.widgets.SelectCombo hourCombo = null;
    private JLabel colonLabel = null;
    private sax.prg.forvet.widgets.SelectCombo minuteCombo = null;
    /**
     * Weekly view that finish() reloads. It is set only by the two constructors that take an
     * AppointmentWeekPanel, and it may still be null there.
     */
    private AppointmentWeekPanel onSaved;
    /**
     * Record being edited; null means a new appointment, which hides the delete button and leaves
     * date and time unselected.
     */
    private sax.prg.forvet.model.Appointment appointment;
    private sax.prg.forvet.widgets.StyledButton deleteButton = null;
    /**
     * When set, finish() does not refresh this view; it shows a newly built AllAppointmentsPanel
     * with the same future flag instead.
     */
    private AllAppointmentsPanel previousView;
    private DeadlinesPanel onDone;
    /**
     * Passed on to the AllAppointmentsPanel that finish() rebuilds; it only has an effect when
     * previousView is set.
     */
    private boolean future;

    /**
     * Costruttore per un nuovo appuntamento.
     * @param mainFrame
     */
    public AppointmentFrame(MainFrame mainFrame) {
     super();
     this.mainFrame = mainFrame;
     this.initComponents();
     // Centering runs after initComponents, so the window already has its fixed 641x453 size when
     // it is placed.
     this.setLocationRelativeTo(mainFrame);
     this.setAlwaysOnTop(true);
     
     ForVetUtil.writeAuditLog("Creazione Frame: frmAppuntamento");
    }
    
    /**
     * Costruttore per un nuovo appuntamento, eventualmente in una data prefissata.
     * @param mainFrame
     * @param direct
     * @param onSaved
     */
    public AppointmentFrame(MainFrame mainFrame, Date direct, AppointmentWeekPanel onSaved) {
     super();
     this.mainFrame = mainFrame;
     this.onSaved = onSaved;
     this.initComponents();
     this.setLocationRelativeTo(mainFrame);
     this.setAlwaysOnTop(true);
     // se e' stata passata una data, la si preimposta
    
    if (direct != null) {
        // Applied after initComponents because the date button only exists once the form has been
        // built.
        dateField.setDate(direct);
    }
     ForVetUtil.writeAuditLog("Creazione Frame: frmAppuntamento");
    }
    
    /**
     * Costruttore del pannello di registrazione degli appuntamenti.
     * @param mainFrame
     * @param app
     * @param onSaved
     */
    public AppointmentFrame(MainFrame mainFrame, sax.prg.forvet.model.Appointment app, AppointmentWeekPanel onSaved) {
     super();
     this.mainFrame = mainFrame;
     this.onSaved = onSaved;
     // The record must be stored before initComponents, which reads it to fill the note, date,
     // hour and minute and to show the delete button.
     this.appointment = app;
     this.initComponents();
     // The client panel is created inside initComponents, so the appointment's client can only be
     // selected afterwards.
     clientPanel.setSelectedClient(appointment.getClient());
     this.setLocationRelativeTo(mainFrame);
     this.setAlwaysOnTop(true);
     ForVetUtil.writeAuditLog("Creazione Frame: frmAppuntamento");
    }

    public AppointmentFrame(MainFrame mainFrame, sax.prg.forvet.model.Appointment app, DeadlinesPanel onDone) {
     super();
     this.mainFrame = mainFrame;
     this.onDone = onDone;
     this.appointment = app;
     this.initComponents();
     clientPanel.setSelectedClient(appointment.getClient());
     this.setLocationRelativeTo(mainFrame);
     this.setAlwaysOnTop(true);
     ForVetUtil.writeAuditLog("Creazione Frame: frmAppuntamento");
     // Replaces the "Nuovo Appuntamento" title that initComponents always sets; the other editing
     // constructors keep that title.
     this.setTitle("Visualizza appuntamento");
    }
    
    public AppointmentFrame(MainFrame mainFrame, sax.prg.forvet.model.Appointment app, AllAppointmentsPanel previousView, boolean future) {
     super();
     this.mainFrame = mainFrame;
     this.appointment = app;
     this.previousView = previousView;
     this.future = future;
     this.initComponents();
     clientPanel.setSelectedClient(appointment.getClient());
     this.setLocationRelativeTo(mainFrame);
     this.setAlwaysOnTop(true);
     ForVetUtil.writeAuditLog("Creazione Frame: frmAppuntamento");
    }

    /**
     * This method initializes this
     */
    private void initComponents() {
     // The window has a fixed size and cannot be resized, and the controls below are placed with
     // absolute bounds inside a null layout.
     this.setSize(641, 453);
     this.setBackground(ForVetUtil.panelBackground);
     this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png")));
     // Closing through the window button only disposes the frame and skips the view refresh that
     // finish() performs.
     this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
     this.setResizable(false);

     // contentPanel is null on the single call from a constructor, so this block builds the whole
     // form once.
     if (contentPanel == null) {
         colonLabel = new JLabel();
         colonLabel.setBounds(new Rectangle(304, 220, 13, 15));
         colonLabel.setText(":");
         colonLabel.setHorizontalAlignment(SwingConstants.CENTER);
         colonLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
         timeLabel = new JLabel();
         timeLabel.setBounds(new Rectangle(184, 216, 45, 25));
         timeLabel.setText("Orario:");
         timeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
         noteLabel = new JLabel();
         noteLabel.setBounds(new Rectangle(4, 244, 45, 25));
         noteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
         noteLabel.setText("Nota:");

         dateLabel = new JLabel();
         dateLabel.setBounds(new Rectangle(4, 216, 45, 25));
         dateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
         dateLabel.setText("Data:");
         contentPanel = new JPanel();
         contentPanel.setLayout(null);
         contentPanel.setPreferredSize(new Dimension(635, 427));

         if (clientPanel == null) {
          clientPanel = new sax.prg.forvet.widgets.ClientSearchPanel();
          clientPanel.loadData(mainFrame);

          clientPanel.setBounds(new Rectangle(0, 0, 629, 209));
         }

         contentPanel.add(clientPanel, null);
         contentPanel.add(dateLabel, null);
         contentPanel.add(noteLabel, null);

         if (noteScroll == null) {
          noteScroll = new JScrollPane();
          noteScroll.setBounds(new Rectangle(52, 244, 577, 125));

          if (noteArea == null) {
              noteArea = new sax.prg.forvet.widgets.UpperCaseTextArea();
              
              // An existing appointment's stored note prefills the text area.
              if (appointment != null) {
                  noteArea.setText(appointment.getNote());
              }
          }

          noteScroll.setViewportView(noteArea);
         }

         contentPanel.add(noteScroll, null);

         if (saveButton == null) {
          saveButton = new sax.prg.forvet.widgets.StyledButton();
          saveButton.setBounds(new Rectangle(476, 380, 153, 37));
          saveButton.setText("Salva e Chiudi");
          // attiva la registrazione
          saveButton.addActionListener(new SaveAppointmentListener(this));
         }

         contentPanel.add(saveButton, null);

         if (closeButton == null) {
          closeButton = new sax.prg.forvet.widgets.StyledButton();
          closeButton.setBounds(new Rectangle(4, 380, 157, 37));
          closeButton.setText("Chiudi");
          // attiva la chiusura del pannello
          closeButton.addActionListener(new AppointmentListListener(this));
         }

         contentPanel.add(closeButton, null);

         if (dateField == null) {
          dateField = new sax.prg.forvet.widgets.DateButton(false);
          dateField.setBounds(new Rectangle(52, 216, 129, 24));
          // The button always starts with the current date. For a new appointment its text is then
          // replaced by the "..." placeholder, which save() treats as no date chosen.
          dateField.setDate(new Date(System.currentTimeMillis()));
          if (appointment == null) {
              dateField.setText("...");
          } else {
              dateField.setDate(appointment.getDate());
          }
          dateField.addActionListener(new ReplicateAppointmentListener(this));
         }

         contentPanel.add(dateField, null);
         contentPanel.add(timeLabel, null);

         if (hourCombo == null) {
          hourCombo = new sax.prg.forvet.widgets.SelectCombo();
          hourCombo.setBounds(new Rectangle(236, 216, 65, 25));
          // Hours run from 01 to 23 followed by 00, so midnight is the last entry (index 23)
          // rather than the first.
          hourCombo.addItem("01");
          hourCombo.addItem("02");
          hourCombo.addItem("03");
          hourCombo.addItem("04");
          hourCombo.addItem("05");
          hourCombo.addItem("06");
          hourCombo.addItem("07");
          hourCombo.addItem("08");
          hourCombo.addItem("09");
          hourCombo.addItem("10");
          hourCombo.addItem("11");
          hourCombo.addItem("12");
          hourCombo.addItem("13");
          hourCombo.addItem("14");
          hourCombo.addItem("15");
          hourCombo.addItem("16");
          hourCombo.addItem("17");
          hourCombo.addItem("18");
          hourCombo.addItem("19");
          hourCombo.addItem("20");
          hourCombo.addItem("21");
          hourCombo.addItem("22");
          hourCombo.addItem("23");
          hourCombo.addItem("00");
          // A new appointment gets index -1, meaning no hour is selected, and save() rejects that
          // until the user picks one. An existing one selects characters 11 and 12 of getDateTime,
          // the hour in the date, space, HH:mm:ss layout that save() writes, so a value ending "
          // 09:30:00" selects "09".
          if (appointment == null) {
              hourCombo.setSelectedIndex(-1);
          } else {
              // Assign the matching item
              hourCombo.setSelectedItem(appointment.getDateTime().substring(11, 13));
          }
          
         }

         contentPanel.add(hourCombo, null);
         contentPanel.add(colonLabel, null);

         if (minuteCombo == null) {
          minuteCombo = new sax.prg.forvet.widgets.SelectCombo();
          minuteCombo.setBounds(new Rectangle(320, 216, 65, 24));
          // Minutes are offered only in quarter hours: 00, 15, 30 and 45.
          minuteCombo.addItem("00");
          minuteCombo.addItem("15");
          minuteCombo.addItem("30");
          minuteCombo.addItem("45");
          if (appointment == null) {
              minuteCombo.setSelectedIndex(-1);
          } else {
              // Characters 14 and 15 are the minutes, so the same value ending " 09:30:00" selects
              // "30".
              minuteCombo.setSelectedItem(appointment.getDateTime().substring(14, 16));
          }
         }

         contentPanel.add(minuteCombo, null);

         if (deleteButton == null) {
          deleteButton = new sax.prg.forvet.widgets.StyledButton();
          deleteButton.setBounds(new Rectangle(312, 380, 157, 37));
          deleteButton.addActionListener(new DeleteAppointmentListener(this));
          deleteButton.setText("Elimina e Chiudi");

          // Delete is offered only when editing an existing record; deleteAppointment also ignores
          // presses when there is none.
          if (appointment != null) { 
              deleteButton.setVisible(true);
          } else {
              deleteButton.setVisible(false);
          }
         }
         
         contentPanel.add(deleteButton, null);
     }
     this.setContentPane(contentPanel);
     com.pelvarex.layout.ProportionalLayout pLayout = new com.pelvarex.layout.ProportionalLayout();
     this.getContentPane().setLayout(pLayout);
     this.setTitle("Nuovo Appuntamento");
    }
    
    /**
     * Verifica la validita' dei dati immessi e chiude la finestra.
     */
    protected final void save() {

     // se non e' stato selezionato un cliente, produce un errore
     sax.prg.forvet.model.Person client = clientPanel.getSelectedClient();

     // Checks run in a fixed order: client, date, note, then hour and minute. Each failure shows a
     // warning and returns before anything is written.
     if (client == null) {
         DogRegistrationForm.showMessage(this, "Non hai selezionato il cliente!", "Attenzione", JOptionPane.WARNING_MESSAGE);
         return;
     }
     // se non e' stato popolato il date button, produce un errore
     if (dateField.getText().equals("...")) {
     // "..." is the placeholder that initComponents sets for new appointments, meaning no date has
     // been picked yet.
     DogRegistrationForm.showMessage(this, "Non hai selezionato la data dell'appuntamento!", "Attenzione", JOptionPane.WARNING_MESSAGE);
         dateField.grabFocus();

         return;
     }

     // Controlla la nota
     if (noteArea.getRawText().trim().length() == 0) {
         // Reached when the raw note is empty after trim(), so a note of only spaces or line
         // breaks is rejected too.
         DogRegistrationForm.showMessage(this, "Non hai inserito la nota dell'appuntamento!", "Attenzione", JOptionPane.WARNING_MESSAGE);
         noteArea.grabFocus();

         return;
     }
     
     // controlla la selezione dell'orario
     if (hourCombo.getSelectedIndex() == -1
      || minuteCombo.getSelectedIndex() == -1
     ) {
         // Both combos need a selection; a -1 index in either one stops the save.
         DogRegistrationForm.showMessage(this, "Controlla l'orario!", "Attento", JOptionPane.WARNING_MESSAGE);
         return;
     }
     
     // Verifica i limiti se si utilizza la versione dimostrativa
     if (mainFrame.isDemo()) {
         // A database error while counting is only reported. Execution then continues, and the
         // appointment is saved without the limit being applied.
         try {
             // limita a 2 il numero di appuntamenti per un cliente nella versione dimostrativa
             if (ForVetUtil.countAppointments(mainFrame.database, client) >= 2) {
                 // With 2 or more stored appointments for this client the save is refused, so demo
                 // mode never writes a third.
                 DogRegistrationForm.showMessage(mainFrame, "Non puoi inserire più di 2 appuntamenti\nper un cliente nella versione dimostrativa!",
                 "INFORMAZIONE", JOptionPane.INFORMATION_MESSAGE
                 );
                 return;
             }
         } catch (SQLException f) {
             ForVetUtil.showException(mainFrame, f.getMessage(), f.getStackTrace());
         }
     }

     // Edit path: the existing record is rewritten through update(), and no confirmation message
     // is shown, unlike the insert path.
     if (appointment != null) {
         // Si tratta di un aggiornamento
         try {
             // The client can be changed while editing, so the code is taken from the panel's
             // current selection.
             appointment.setClientCode(clientPanel.getSelectedClient().getPersonCode());
             appointment.setNote(noteArea.getRawText());
             // The date-time is built as ISO date, space, hour, colon, minute and ":00". With hour
             // "09" and minute "30" the time part is "09:30:00", the layout the constructors later
             // parse back with substring.
             appointment.setDateTime(
              dateField.getIsoDate() + " " +
              hourCombo.getSelectedItem().toString() + ":" +
              minuteCombo.getSelectedItem().toString() + ":00"
             );
             appointment.update();

             finish();
         } catch (SQLException f) {
             ForVetUtil.showException(this,  f.getMessage(), f.getStackTrace());
         }
     } else {
         // Memorizza i dati sul file
         try {
             // A new record is created on the main frame's database connection and written with
             // save() only after all fields are set.
             sax.prg.forvet.model.Appointment appo = new sax.prg.forvet.model.Appointment(mainFrame.database);
             appo.setClientCode(client.getPersonCode());
             // New appointments are always assigned to the logged-in vet; updates keep the stored
             // doctor.
             appo.setDoctorCode(mainFrame.getSession().getCode());
             appo.setNote(noteArea.getRawText());
             appo.setDateTime(
          dateField.getIsoDate() + " " +
          hourCombo.getSelectedItem().toString() + ":" +
          minuteCombo.getSelectedItem().toString() + ":00"
             );
             appo.save();

             // Visualizza un messaggio
             DogRegistrationForm.showMessage(this, "Appuntamento registrato correttamente.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
             // finish runs only after a successful save; on SQLException the error is shown and
             // the window stays open so the user can retry.
             finish();
         } catch (SQLException f) {
             ForVetUtil.showException(this,  f.getMessage(), f.getStackTrace());
         }
     }
    }
    
    /**
     * Aggiorna la vista degli appuntamenti e chiude se stessa
     */
    protected final void finish() {
     // si aggiorna la vista degli appuntamenti settimanale
     if (onSaved != null) {
         // Each constructor sets at most one of onSaved, previousView and onDone, so normally only
         // one of these refreshes runs.
         onSaved.loadAppointments();
     }
     // si aggiorna l'elenco degli appuntamenti da cui si proviene
     if (previousView != null) {
         if (future) { 
             // The list is rebuilt and shown again rather than reloaded, and it keeps the future
             // flag it was opened with.
             mainFrame.showPanel(new AllAppointmentsPanel(mainFrame, true));
         } else {
             mainFrame.showPanel(new AllAppointmentsPanel(mainFrame, false));
         }
     }
     // si aggiorna la vista degli appuntamenti immediati
        if (onDone != null) { 
            onDone.refreshAppointments();
        }
     this.dispose();
    }
    
    /**
     * Apre il calendario
     */
    protected final void openDateChooser() {
     // The date picker is shared on the main frame; it is bound to this form's date button before
     // being shown, and nothing happens if the main frame has none.
     if (mainFrame.datePicker != null) {
         mainFrame.datePicker.loadDate(dateField);
         mainFrame.datePicker.setVisible(true);
     }
    }
    
    /**
     * Esegue la cancellazione dell'appuntamento in archivio
     */
    protected final void deleteAppointment() {
     // Does nothing for a new appointment, whose delete button is hidden anyway.
     if (appointment != null) {
         try {
             // se l'utente non conferma la cancellazione, si esce
             if (DogRegistrationForm.askConfirm(this, "Vuoi veramente cancellare questo appuntamento?",
              "Domanda", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                  // Any answer other than Yes, including closing the question dialog, leaves the
                  // record untouched.
                  return;
              }
             // finish runs only after a successful delete, so the calling view is refreshed
             // without the removed record.
             appointment.delete();
             // si chiude la finestra
             finish();
         } catch (SQLException e) {
             // Errors are reported on the main frame here, whereas save() reports them on this
             // window.
             ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
         }
     }
    }
}
