/*
 * Shows one client's contact details for a vaccination recall and lets the user send that recall
 * by SMS, by email, or as a PDF letter. The constructor stores the client, animal, vaccination,
 * main frame and deadlines panel. It then builds a fixed-pixel panel through lazy getter methods
 * and prefills the shared message area with a default text and its length counter. The message
 * area supplies both the SMS text and the email body. Each send path checks its preconditions, may
 * ask for a missing mobile number or email address and save it with client.update, and updates the
 * vaccination's sent flag. After an update it calls loadVaccinations on the deadlines panel so
 * that list shows the new state.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.email.EmailSettings;
import sax.prg.forvet.email.InvoiceReport;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

	/**
	 * 
	 * Dettaglio del cliente per il richiamo di una vaccinazione:
	 * invio di SMS, email e generazione della lettera.
	 *
	 */
public final class VaccinationDetailFrame extends JFrame {

	/**
	 * Root content panel. It stays null until getAppointmentFrame builds it, and later calls
	 * return that same instance.
	 */
	private javax.swing.JPanel PrintAppointmentListFrame = null;

	private JLabel nameLabel = null;

	private JLabel surnameLabel = null;

	private JLabel addressLabel = null;

	private JLabel capLabel = null;

	private JLabel cityLabel = null;

	private JLabel provinceLabel = null;

	private JLabel homePhoneLabel = null;

	private JLabel surnameValue = null;

	private JLabel nameValue = null;

	private JLabel addressValue = null;

	private JLabel capValue = null;

	private JLabel cityValue = null;

	private JLabel provinceValue = null;

	private JLabel homePhoneValue = null;

	private JLabel officePhoneLabel = null;

	private JLabel officePhoneValue = null;

	private JLabel mobilePhoneLabel = null;

	private JLabel otherPhoneLabel = null;

	private JLabel mobilePhoneValue = null;

	private JLabel otherPhoneValue = null;

	private JLabel emailLabel = null;

	private JLabel emailValue = null;

	/**
	 * Backs the "Chiudi" button created in getCancelButton, whose listener is a
	 * DialogDisposeListener bound to this frame.
	 */
	private StyledButton callButton = null;

	private StyledButton viewLetterButton = null;

	private StyledButton sendEmailButton;

	private Person client;

	/**
	 * Package-visible. It supplies the session used for the doctor's name, the database for client
	 * updates, and the web client for SMS calls.
	 */
	MainFrame mainFrame;

	private Animal animal;

	/**
	 * Package-visible. Its letter, SMS and email sent flags are read before each send and set
	 * through markLetterSent, markSmsSent and markEmailSent.
	 */
	Vaccination vaccination;

	private JScrollPane scrollPane = null;

	private JLabel smsTextLabel = null;

	private StyledButton sendSmsButton = null;

	/**
	 * Package-visible. sendSms and sendEmail both send its getRawText content, while the
	 * empty-message check in sendSms uses getText.
	 */
	UpperCaseTextArea messageArea = null;

	/**
	 * Package-visible. The constructor sets it to the default text's length over 160.
	 */
	JLabel smsCounterLabel = null;

	private JLabel smsCharsLabel = null;

	/**
	 * Filled by getSmsCount in sendSms. The dialogs treat 0 as no SMS left and -1 as a failed
	 * lookup.
	 */
	private int smsLeft; // SMS disponibili

	/**
	 * Return value of the web client's sendSms. Only a value equal to "OK" counts as success.
	 */
	private Object smsResult; // Risultato dell'invio

	/**
	 * Reset to an empty string before each send, then given one line of the form "client ->
	 * result", which is shown as the report dialog text.
	 */
	private String smsReport; // Riepilogo delle operazioni di SMS eseguite

	/**
	 * Package-visible. loadVaccinations is called on it after each change to a sent flag so the
	 * list shows the update.
	 */
	DeadlinesPanel refreshCallback; // Finestra Madre alla quale compete il Refresh

	public VaccinationDetailFrame(final MainFrame mainFrame, final Person client, final Animal animal, final Vaccination v, final DeadlinesPanel refreshCallback) {
		// The audit entry is written before any field is set or any component is created.
		ForVetUtil.writeAuditLog("Creazione Frame: frmVediClienteVaccinazione");	
		this.client = client;
		this.animal = animal;
		this.mainFrame = mainFrame;
		this.refreshCallback = refreshCallback;
		this.vaccination = v;
		
		// A fixed size and no resizing suit the panel, which uses a null layout with absolute
		// bounds, so its components would not reflow.
		setSize(464, 390);
		setBackground(ForVetUtil.panelBackground);
		setAlwaysOnTop(true);
		setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		// Runs after setSize, so the window is placed relative to the main frame using its final
		// dimensions.
		setLocationRelativeTo(this.mainFrame);
		setResizable(false);			
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// Must run before the lines below, because messageArea and smsCounterLabel are only
		// created while the panel is built. Calling setTextAndReset first would hit a null field.
		setContentPane(getAppointmentFrame());
		setTitle("Dettaglio cliente");

		String defaultSmsText = "Gentile " + this.client.toString() + ", "
			+ "in data " + ForVetUtil.toItalianDate(this.vaccination.getPlannedDate())
			+ " e' previsto il richiamo per la vaccinazione di "
			+ this.animal.getName() + ". " 
			+ "Distinti Saluti. "
			+ "Dott." + mainFrame.getSession().getSurname() + " " + mainFrame.getSession().getFirstName();
		// setTextAndReset is used instead of plain setText for the initial content.
		messageArea.setTextAndReset(defaultSmsText);
		// Plain character count with no cap. A 140-character text shows "140/160", and a longer
		// one shows a figure above 160, such as "175/160".
		smsCounterLabel.setText(defaultSmsText.length() + "/160");
	}
	
	/**
	 * Builds the whole panel once. Each row sits 24 px below the previous one (y = 8, 32, 56, 80,
	 * 104, 128, 152). Value labels are filled from the client's getters only at build time. Later
	 * changes appear only where code sets the text again, as sendSms does for the mobile number
	 * and sendEmail for the email address.
	 */
	private JPanel getAppointmentFrame() {
		if (this.PrintAppointmentListFrame == null) {
			
			smsCharsLabel = new JLabel();
			smsCharsLabel.setBounds(new Rectangle(304, 172, 93, 21));
			smsCharsLabel.setText("Caratteri SMS:");
			smsCharsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			smsCounterLabel = new JLabel();
			smsCounterLabel.setBounds(new Rectangle(396, 172, 57, 21));
			smsCounterLabel.setText("0/160");
			smsCounterLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			smsTextLabel = new JLabel();
			smsTextLabel.setBounds(new Rectangle(4, 172, 69, 21));
			smsTextLabel.setText("Testo SMS:");
			smsTextLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			emailValue = new JLabel();
			emailValue.setBounds(new Rectangle(72, 152, 381, 21));
			emailValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			emailValue.setText(this.client.getEmail());
			emailLabel = new JLabel();
			emailLabel.setBounds(new Rectangle(4, 152, 69, 21));
			emailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			emailLabel.setText("E-Mail:");
			otherPhoneValue = new JLabel();
			otherPhoneValue.setBounds(new Rectangle(296, 128, 157, 21));
			otherPhoneValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			otherPhoneValue.setText(this.client.getOtherPhone());
			mobilePhoneValue = new JLabel();
			mobilePhoneValue.setBounds(new Rectangle(72, 128, 157, 21));
			mobilePhoneValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			mobilePhoneValue.setText(this.client.getMobilePhone());
			otherPhoneLabel = new JLabel();
			otherPhoneLabel.setBounds(new Rectangle(228, 128, 71, 21));
			otherPhoneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			otherPhoneLabel.setText("Tel. Altro:");
			mobilePhoneLabel = new JLabel();
			mobilePhoneLabel.setBounds(new Rectangle(4, 128, 69, 21));
			mobilePhoneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			mobilePhoneLabel.setText("Tel. Cell.:");
			officePhoneValue = new JLabel();
			officePhoneValue.setBounds(new Rectangle(296, 104, 157, 21));
			officePhoneValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			officePhoneValue.setText(this.client.getOfficePhone());
			officePhoneLabel = new JLabel();
			officePhoneLabel.setBounds(new Rectangle(228, 104, 71, 21));
			officePhoneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			officePhoneLabel.setText("Tel. Ufficio:");
			homePhoneValue = new JLabel();
			homePhoneValue.setBounds(new Rectangle(72, 104, 157, 21));
			homePhoneValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			homePhoneValue.setText(this.client.getHomePhone());
			provinceValue = new JLabel();
			provinceValue.setBounds(new Rectangle(396, 80, 57, 21));
			provinceValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			provinceValue.setText(this.client.getProvince());
			cityValue = new JLabel();
			cityValue.setBounds(new Rectangle(184, 80, 177, 21));
			cityValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			cityValue.setText(this.client.getCity());
			capValue = new JLabel();
			capValue.setBounds(new Rectangle(72, 80, 77, 21));
			capValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			capValue.setText(this.client.getPostalCode());
			addressValue = new JLabel();
			addressValue.setBounds(new Rectangle(72, 56, 381, 21));
			addressValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			addressValue.setText(this.client.getAddress());
			nameValue = new JLabel();
			nameValue.setBounds(new Rectangle(72, 32, 381, 21));
			nameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			nameValue.setText(this.client.getName());
			surnameValue = new JLabel();
			surnameValue.setBounds(new Rectangle(72, 8, 381, 21));
			surnameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			surnameValue.setText(this.client.getSurname());
			homePhoneLabel = new JLabel();
			homePhoneLabel.setBounds(new Rectangle(4, 104, 69, 21));
			homePhoneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			homePhoneLabel.setText("Tel. Casa:");
			provinceLabel = new JLabel();
			provinceLabel.setBounds(new Rectangle(360, 80, 36, 21));
			provinceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			provinceLabel.setText("Prov.:");
			cityLabel = new JLabel();
			cityLabel.setBounds(new Rectangle(148, 80, 36, 21));
			cityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			cityLabel.setText("Citt\u2021:");
			capLabel = new JLabel();
			capLabel.setBounds(new Rectangle(4, 80, 69, 21));
			capLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			capLabel.setText("CAP:");
			addressLabel = new JLabel();
			addressLabel.setBounds(new Rectangle(4, 56, 69, 21));
			addressLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			addressLabel.setText("Indirizzo:");
			surnameLabel = new JLabel();
			surnameLabel.setBounds(new Rectangle(4, 8, 69, 21));
			surnameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			surnameLabel.setText("Cognome:");
			nameLabel = new JLabel();
			nameLabel.setBounds(new Rectangle(4, 32, 69, 21));
			nameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nameLabel.setText("Nome:");
			
			// Contenitore Generale
			this.PrintAppointmentListFrame = new JPanel();
			// The null layout is what makes the setBounds calls above and in the button getters
			// take effect.
			PrintAppointmentListFrame.setLayout(null);
			PrintAppointmentListFrame.setPreferredSize(new Dimension(458, 392));
			
			this.PrintAppointmentListFrame.add(nameLabel, null);
			this.PrintAppointmentListFrame.add(surnameLabel, null);
			this.PrintAppointmentListFrame.add(addressLabel, null);
			this.PrintAppointmentListFrame.add(capLabel, null);
			this.PrintAppointmentListFrame.add(cityLabel, null);
			this.PrintAppointmentListFrame.add(provinceLabel, null);
			this.PrintAppointmentListFrame.add(homePhoneLabel, null);
			this.PrintAppointmentListFrame.add(surnameValue, null);
			this.PrintAppointmentListFrame.add(nameValue, null);
			this.PrintAppointmentListFrame.add(addressValue, null);
			this.PrintAppointmentListFrame.add(capValue, null);
			this.PrintAppointmentListFrame.add(cityValue, null);
			this.PrintAppointmentListFrame.add(provinceValue, null);
			this.PrintAppointmentListFrame.add(homePhoneValue, null);
			this.PrintAppointmentListFrame.add(officePhoneLabel, null);
			this.PrintAppointmentListFrame.add(officePhoneValue, null);
			this.PrintAppointmentListFrame.add(mobilePhoneLabel, null);			
			this.PrintAppointmentListFrame.add(otherPhoneLabel, null);
			this.PrintAppointmentListFrame.add(mobilePhoneValue, null);
			this.PrintAppointmentListFrame.add(otherPhoneValue, null);
			this.PrintAppointmentListFrame.add(emailLabel, null);
			this.PrintAppointmentListFrame.add(emailValue, null);

			// B. Chiudi
			this.PrintAppointmentListFrame.add(getCancelButton(), null);
			
			//B.Vedi Lettera
			this.PrintAppointmentListFrame.add(getViewLetterButton(), null);
			
			// The scroll pane wraps the message area, and getScrollPane creates that area through
			// getMessageArea.
			this.PrintAppointmentListFrame.add(getScrollPane(), null);
			this.PrintAppointmentListFrame.add(smsTextLabel, null);
			this.PrintAppointmentListFrame.add(getSendSmsButton(), null);
			this.PrintAppointmentListFrame.add(smsCounterLabel, null);
			this.PrintAppointmentListFrame.add(smsCharsLabel, null);
			this.PrintAppointmentListFrame.add(getSendEmailButton());
		}
		return this.PrintAppointmentListFrame;
	}

	/**
	 * Lazily creates the close button at the bottom-left of the 308-px button row.
	 */
	private StyledButton getCancelButton() {
		if (callButton == null) {
			callButton = new StyledButton();
			callButton.setBounds(4, 308, 107, 33);
			callButton.setText("Chiudi");
			callButton
					.addActionListener(new DialogDisposeListener(this));
		}
		return callButton;
	}
	
	/**
	 * Lazily creates the rightmost button in the row. Its DialogActionListener receives this
	 * frame.
	 */
	private StyledButton getViewLetterButton() {
		if (viewLetterButton == null) {
			viewLetterButton = new StyledButton();
			viewLetterButton.setBounds(342, 308, 110, 33);
			viewLetterButton.setText("Vedi Lettera");
			viewLetterButton.setVisible(true);
			viewLetterButton.addActionListener(
				new DialogActionListener(this)
			);
		}
		return viewLetterButton;
	}

	/*
	 * Genera in PDF la lettera di richiamo per questa vaccinazione
	 * e la inserisce nell'archivio documenti del cliente.
	 */
	protected final void sendLetter() {
		// The whole action is gated on the "GELV" feature code. Without it, only the informational
		// message in the else branch is shown.
		if (ForVetUtil.checkVersionEnabled("GELV")) {
			// A null letterSent flag means no sending has been recorded. The user may mark the
			// letter as sent now, and that marking happens before the PDF is generated.
			if (vaccination.getLetterSent() == null) {
				int yesNo = DogRegistrationForm.askConfirm(this,
						"Vuoi considerare \"spedita\" questa lettera?",
						"Domanda",
						JOptionPane.YES_NO_OPTION);
						if (yesNo == JOptionPane.YES_OPTION) {
				try {
					vaccination.markLetterSent();
					// Reloaded only after a successful markLetterSent. An SQL failure skips the
					// reload but still lets the PDF be generated.
					refreshCallback.loadVaccinations();
				}
				catch (SQLException E) {
					ForVetUtil.showException(mainFrame, E.getMessage(), E.getStackTrace());
				}
						}
			} // endif (vaccination.getLetterSent() == null)
			else {
				// A "T" flag only triggers a warning with the recorded date. The letter is still
				// regenerated and archived afterwards.
				if (vaccination.getLetterSent().equals("T")) {
					DogRegistrationForm.showMessage(this,
					"Attenzione, questa lettera risulta spedita il " +
					ForVetUtil.toItalianDate(vaccination.getLetterSentAt()) + ".",
					"Attenzione",
					JOptionPane.WARNING_MESSAGE);
				}
			}
			
			// Prepariamo la stampa
			Person p = client;
			Animal a = animal;
			Vaccination v = vaccination;
			
	    // Raw Map of report parameters. Its keys below must match the parameter names the
	    // "LetteraVaccinazione" report reads.
	    java.util.Map parameters = new java.util.HashMap();
	    
	    // Data di oggi
	    java.util.Date d = new java.util.Date(System.currentTimeMillis());
	    // Unpadded day, full month name in the default locale, and a four-digit year.
	    java.text.SimpleDateFormat f=new java.text.SimpleDateFormat("d MMMM yyyy");
	    
	    String data = "Data comunicazione: " + f.format(d);

	    // Addressee block: a heading line, the client's toString, the address, then postal code,
	    // city and the province in parentheses, each on its own line.
	    String spettle =
	      "Spett.le Cliente" + "\n"
	      + p.toString() + "\n"
	      + p.getAddress() + "\n"
	      + p.getPostalCode() + " "
	      + p.getCity() + " "
	      + "(" + p.getProvince() + ")";

	    // Letter body: the planned date, the vaccine description and the animal's name, followed
	    // by the doctor's name from MainFrame.instance's session.
	    String testo =
	      "Con la presente siamo a comunicarLe che in data " + ForVetUtil.toItalianDate(v.getPlannedDate()) + " \u00e8 "
	      + "previsto il richiamo per la vaccinazione (" + v.getVaccine().getDescription() + ")"
	      + " di " + a.getName() + "." 
	      + "\n\n" 
	      + "La invitiamo quindi a contattare quanto prima il nostro ambulatorio per prenotare la vaccinazione."
	      + "\n\n" 
	    + "Nella speranza di avere fatto cosa gradita, Le porgiamo i nostri pi\u00f9 sentiti saluti."
		+ "\n"
	    + "\n\n" 
	    + "Per l'Ambulatorio Veterinario" 
		+ "\n" 
		+ "Dott. " 
		+ MainFrame.instance.getSession().getSurname() + " " 
		+ MainFrame.instance.getSession().getFirstName();

	    // These three keys carry the addressee block, the dated line and the body text.
	    parameters.put("SPETTLE", spettle);
	    parameters.put("CITTA_DATA", data);
	    parameters.put("TESTO", testo);

	    // Percorso del PDF nella cartella delle lettere
	    String filename = MainFrame.instance.getSettings().getPdfDir() + ForVetUtil.separator
	    + MainFrame.instance.getSettings().getLettereDir() + ForVetUtil.separator
	    + "LetteraVaccinazione_" + System.currentTimeMillis() + ".pdf";

	    try {
	    		// Writes the PDF to filename. The final false argument is passed through
	    		// unchanged.
	    		ReportPrinter.printReport("LetteraVaccinazione", filename, parameters, false);
				
				// Archiving depends on the file actually being on disk after printing, and on the
				// client being non-null.
				java.io.File f1 = new java.io.File(filename);

				if (f1.exists() && p != null)
				{
					// Inseriamolo nell'archivio
					int client_id = p.getPersonCode();
					
					// The archive record links the file path to the client code and the animal
					// code. The 0 and empty-string arguments are passed as literals.
					sax.prg.forvet.model.Document2 doc =	new sax.prg.forvet.model.Document2(MainFrame.instance.database, 
																client_id,
																0,
																filename,
																a.getAnimalCode(),
																"");
					// An SQLException from the insert is caught below, along with report errors,
					// and shown to the user.
					doc.insert();
				}
		} catch (net.sf.jasperreports.engine.JRException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		} catch (SQLException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}
		// The frame closes whether or not generation or archiving succeeded. Any error dialog has
		// already been shown by then.
		this.dispose();
	} // Fine invio lettera
	else {
		DogRegistrationForm.showMessage(this,
		"Questa funzionalità non è compresa nella versione attualmente in uso.",
		"Informazione",
		JOptionPane.INFORMATION_MESSAGE);
	}
	} // Fine

	/**
	 * Spedisce un SMS al cellulare indicato
	 */	
	protected final void sendSms() {
		// Gated on the "INSV" feature code. Without it, only the informational message in the else
		// branch runs.
		if (ForVetUtil.checkVersionEnabled("INSV")) {
		  // Verifichiamo se c'è il numero...
		  if (client.getMobilePhone().trim().length() == 0)
		  {
		    // CHIEDI IL NUMERO
		    String mobile = DogRegistrationForm.askInput(this,
		    "Questo cliente non ha registrato\n"
		    +	"il numero di telefono cellulare.\n"
		    +	"Puoi inserirlo adesso.",
		    "");

		    // A null input means the prompt was cancelled. Both a cancel and a blank entry abort
		    // without changing the client.
		    if (mobile == null)
		    {
		      DogRegistrationForm.showMessage(this,
		                                   "Non hai inserito il numero di cellulare.\n"
		                                   + "Non potrai inviargli l'SMS.",
		                                   "Informazione",
		                                   JOptionPane.INFORMATION_MESSAGE);
		      return;
		    }

		    if (mobile.trim().length() == 0)
		    {
		      DogRegistrationForm.showMessage(this,
		                                   "Non hai inserito il numero di cellulare.\n"
		                                   + "Non potrai inviargli l'SMS.",
		                                   "Informazione",
		                                   JOptionPane.INFORMATION_MESSAGE);
		      return;
		    }

		    // The new number is kept in memory even if the database update fails. In that case the
		    // error is shown and sending continues with it.
		    client.setMobilePhone(mobile);
		    try
		    {
		      client.update(mainFrame.database);
		    } catch (SQLException E) {
		    ForVetUtil.showException(mainFrame, E.getMessage(), E.getStackTrace());
		    }
		  }

		  // Controlliamo il numero
		  if (client.getMobilePhone().trim().length() > 0)
		  {
		    // checkMobileNumber returns an empty string when the number is accepted. Otherwise the
		    // returned text is shown as the prompt, with the stored number prefilled for
		    // correction.
		    String correctMobile = ForVetUtil.checkMobileNumber(client.getMobilePhone());
		    // A non-empty result means the number was rejected. The user gets one chance to
		    // correct it.
		    if (!correctMobile.equals(""))
		    {
		      // CHIEDI IL NUMERO
		      String mobile = DogRegistrationForm.askInput(this,
		      correctMobile, client.getMobilePhone());

		      // The corrected number is checked again. A second failure aborts without saving
		      // anything.
		      String m2 = null;
		      // Ricontrolliamo...
		      if (!(m2 = ForVetUtil.checkMobileNumber(mobile)).equals(""))
		      {
		      DogRegistrationForm.showMessage(this,
		                                   "Il numero non \u00e8 ancora corretto.\n"
		                                   + "Non potrai inviargli l'SMS.",
		                                   "Errore",
		                                   JOptionPane.ERROR_MESSAGE);
		        return;
		      }
		      else
		      {
		        // Only a number that passes the second check replaces the stored one and is
		        // written to the database.
		        client.setMobilePhone(mobile);
		        try
		        {
		          client.update(mainFrame.database);
		        } catch (SQLException E) {
				    ForVetUtil.showException(mainFrame, E.getMessage(), E.getStackTrace());
		        }
		      }
		    }
		  }

		  // Aggiorniamo l'interfaccia
		  mobilePhoneValue
		    .setText(client.getMobilePhone());
		  // Refreshes the mobile label so it shows any number entered or corrected above.
		  mobilePhoneValue.updateUI();
		  // Controlliamo il messaggio
		  if (this.messageArea.getText().trim().length() == 0)
		  {
		    DogRegistrationForm.showMessage(this, "Non hai scritto il messaggio!",
		                                 "Attenzione",
		                                 JOptionPane.WARNING_MESSAGE);
		    // Stops before any network call, so a blank message uses no SMS.
		    return;
		  }
		
		  // Sembra tutto a posto: possiamo ora inviare un SMS

		  setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

		  // Connettiamoci al sito
		  if (!mainFrame.getWebClient().isServerReachable()) {
		    // Every early return from here on resets the wait cursor set just above.
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		    DogRegistrationForm.showMessage(this,
		                                 "Non riesco a collegarmi a www.clinicsuite.example!\n"
		                                 + "Non puoi inviare SMS.",
		                                 "Attenzione",
		                                 JOptionPane.WARNING_MESSAGE);
		    return;
		  }

		  // Controlliamo che i servizi SMS siano attivi
		  if (!mainFrame.getWebClient().isSmsActive(ForVetUtil.shortLicenseCode(
		  mainFrame)))
		  {
		    // The active check and the count lookup both identify the account by the short license
		    // code.
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		    DogRegistrationForm.showMessage(this, "Servizio SMS non attivo!",
		                                 "ERRORE", JOptionPane.ERROR_MESSAGE);
		    return;
		  }

		  // Controlliamo che ci siano gli SMS a disposizione
		  smsLeft = mainFrame.getWebClient()
		            .getSmsCount(
		            ForVetUtil.shortLicenseCode(
		            mainFrame));
		  // With no SMS left, the button is disabled so this frame cannot retry.
		  if (smsLeft == 0)
		  {
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		    DogRegistrationForm.showMessage(this,
		                                 "Gli SMS a tua disposizione sono terminati.\n"
		                                 + "Acquista altri SMS.", "Informazione",
		                                 JOptionPane.INFORMATION_MESSAGE);
		    sendSmsButton.setEnabled(false);
		    return;
		  }
		  else if (smsLeft == -1)
		  {
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		    DogRegistrationForm.showMessage(this,
		                                 "Si è verificato un problema: impossibile recuperare il numero di SMS a disposizione.\n"
		                                 + "Riprova più tardi.", "Informazione",
		                                 JOptionPane.INFORMATION_MESSAGE);
		    sendSmsButton.setEnabled(false);
		  }

		  smsReport = "";

		  // Only a Yes answer continues. Any other answer restores the cursor and stops.
		  int i = DogRegistrationForm.askConfirm(this,
		               "Stai per inviare un SMS.\n"
		               + "Vuoi continuare?",
		               "Domanda",
		               JOptionPane.YES_NO_OPTION);
		  if (i != JOptionPane.YES_OPTION)
		  {
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		    return;
		  }

		  // Controlliamo se quell'SMS era già stato spedito
		  if (vaccination.getSmsSent() != null && vaccination.getSmsSent().equals
		      ("T"))
		  {
		    // Asked only when the SMS flag is "T". Only an explicit No stops the send.
		    int j = DogRegistrationForm.askConfirm(this,
		                 "Hai gi\u2021 inviato un SMS per questa vaccinazione il giorno "
		                 + ForVetUtil.toItalianDate(vaccination.getSmsSentAt())
		                 + ".\n"
		                 + "Vuoi procedere ugualmente?",
		                 "Domanda",
		                 JOptionPane.YES_NO_OPTION);
		    if (j == JOptionPane.NO_OPTION) // ci ripensiamo!
		    {
		      setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		      return;
		    }
		  }

		  // Invio dell'SMS
		  smsResult =
		      mainFrame.getWebClient().
		      sendSms(client.getMobilePhone(), messageArea.getRawText());
		  // The report holds a single line, such as "<client> -> OK".
		  smsReport = smsReport + client.toString() + " -> " + smsResult + "\n";

		  // On success the server is told one SMS was used. The button is then disabled, the
		  // report is shown, and the vaccination is marked and the list reloaded.
		  if (smsResult.equals("OK")) // Successo!
		  {
		    // Notifichiamo lo scarico di un SMS al database
		    mainFrame.getWebClient().scaleSms(ForVetUtil.shortLicenseCode(mainFrame));
		    // Disabilitiamo il pulsante
		    sendSmsButton.setEnabled(false);
		    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		    // Visualizziamo i risultati
		    DogRegistrationForm.showMessage(this, smsReport,
		                                 "Rapporto Spedizione SMS",
		                                 JOptionPane.INFORMATION_MESSAGE);
		    try
		    {
		      vaccination.markSmsSent();

		      refreshCallback.loadVaccinations();
		    } catch (SQLException E) {
		    ForVetUtil.showException(mainFrame, E.getMessage(), E.getStackTrace());
		    }
		    // The return keeps the error-styled report below from also being shown.
		    return;
		  } // if (smsResult.equals("OK")...
		  // On failure the report is shown as an error, the button stays enabled, and the
		  // vaccination flag is left unchanged.
		  setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		  DogRegistrationForm.showMessage(this, smsReport,
		                               "Rapporto Spedizione SMS",
		                               JOptionPane.ERROR_MESSAGE);
	} // if isModuleEnabled
	else {
		// Shown when the "INSV" feature code is not enabled.
		DogRegistrationForm.showMessage(this,
		"Questa funzionalità non è compresa nella versione attualmente in uso.",
		"Informazione",
		JOptionPane.INFORMATION_MESSAGE);
	}
	}

	/**
	 * Spedisce un'Email all'indirizzo del cliente
	 * @return true se l'email è stata spedita
	 */
	final boolean sendEmail() {
		// Verifichiamo se c'è l'indirizzo...
		if (client.getEmail().trim().length() == 0) {
			// CHIEDI L'INDIRIZZO
			String email = DogRegistrationForm.askInput(this, 
				"Non hai inserito l'indirizzo di posta elettronica per questo cliente.\nInseriscilo ora...", ""
			);
			
			// Only reached when the client has no stored address. A cancelled prompt returns false
			// without any message.
			if (email == null)  {
				return false;
			}

			if (email.trim().length() == 0) {
				DogRegistrationForm.showMessage(this, "Non hai inserito l'indirizzo...!",
								"Errore", JOptionPane.ERROR_MESSAGE);
				// A blank address is rejected with an error, and nothing is sent.
				return false;
			}

			// Stored on the client and persisted through MainFrame.instance's database. A failed
			// update is shown, but the send still uses the in-memory address.
			client.setEmail(email);

			try {
				client.update(MainFrame.instance.database);
			} catch (SQLException E) {
				ForVetUtil.showException(this, E.getMessage(), E.getStackTrace());
			}

			// Aggiorniamo l'interfaccia
			emailValue.setText(client.getEmail());
			// Refreshes the label so it shows the address just entered.
			emailValue.updateUI();
		}
			
		// Invio...
		EmailSettings s = new EmailSettings(MainFrame.instance.database);
		
		// Settings are reloaded from the database on each call. The subject is fixed, the body is
		// the message area's raw text, and the recipient is the client's current email.
		boolean sentOk = InvoiceReport.sendEmail(s, messageArea.getRawText(), "Scadenza Vaccinazione", client.getEmail());
		// A failed send returns false without a dialog of its own here.
		if (!sentOk)
			return false;
		
		DogRegistrationForm.showMessage(this, "Email inviata correttamente", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		return true;
	}

	/**
	 * Azione del pulsante "Invia Email": invia l'email e, se confermato,
	 * la segna come spedita per questa vaccinazione.
	 */
	static void sendEmailAction(VaccinationDetailFrame frame, ActionEvent event) {
		// A null email flag means no sending has been recorded. The user is first asked whether a
		// send should count as recorded.
		if (frame.vaccination.getEmailSent() == null) {
			int yesNo = DogRegistrationForm.askConfirm(frame,
					"Vuoi considerare \"spedita\" questa email?",
					"Domanda",
					JOptionPane.YES_NO_OPTION);
			// On Yes, the email is sent and the flag is set only if sendEmail returned true.
			if (yesNo == JOptionPane.YES_OPTION) {
				try {
					// The email is marked as sent right after sendEmail returns, which handles its
					// own errors, and only when it succeeded.
					if (frame.sendEmail()) {
						frame.vaccination.markEmailSent();
					}
					frame.refreshCallback.loadVaccinations();
					return;
				} catch (SQLException E) {
					ForVetUtil.showException(frame.mainFrame, E.getMessage(), E.getStackTrace());
					return;
				}
			}
			// Answering No still sends the email but leaves the flag unset. The list is reloaded
			// either way.
			frame.sendEmail();
			frame.refreshCallback.loadVaccinations();
			return;
		}
		// When the flag is "T", the email is resent only after confirmation. Any other non-null
		// value does nothing.
		if (frame.vaccination.getEmailSent().equals("T") && DogRegistrationForm.askConfirm(frame,
				"Attenzione, questa email risulta spedita il "
				+ ForVetUtil.toItalianDate(frame.vaccination.getEmailSentAt()) + ".\nVuoi rispedirla?",
				"Domanda",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				if (frame.sendEmail()) {
					frame.vaccination.markEmailSent();
				}
			} catch (SQLException E) {
				ForVetUtil.showException(frame.mainFrame, E.getMessage(), E.getStackTrace());
			}
			// The list is reloaded after a resend attempt, whether or not marking succeeded.
			frame.refreshCallback.loadVaccinations();
		}
	}
	
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			// Fills the area between the SMS label row (y=172) and the button row (y=308).
			scrollPane.setBounds(new Rectangle(4, 192, 449, 113));
			scrollPane.setViewportView(getMessageArea());
		}
		return scrollPane;
	}
	/**
	 * Lazily creates the SMS button. sendSms disables it after a successful send or when no SMS
	 * are left.
	 */
	private StyledButton getSendSmsButton() {
		if (sendSmsButton == null)
		{
			sendSmsButton = new StyledButton();
			sendSmsButton.setBounds(228, 308, 108, 33);
			sendSmsButton.setText("Invia SMS");
			sendSmsButton.setVisible(true);
			sendSmsButton
					.addActionListener(new SendSmsListener(this));
		}
		return sendSmsButton;
	}
	private UpperCaseTextArea getMessageArea() {
		if (messageArea == null) {
			// Line wrapping is on. The SmsLengthKeyListener receives this frame and is attached to
			// each key event in the area.
			messageArea = new UpperCaseTextArea();			
			messageArea.setLineWrap(true);
			messageArea.addKeyListener(new SmsLengthKeyListener(this));
		}
		return messageArea;
	}

	/**
	 * Lazily creates the email button between the close and SMS buttons. Its DialogForwardListener
	 * receives this frame.
	 */
	private StyledButton getSendEmailButton() {
		if (sendEmailButton == null) {
			sendEmailButton = new StyledButton();
			sendEmailButton.setText("Invia Email");
			sendEmailButton.setVisible(true);
			sendEmailButton.setBounds(115, 308, 108, 33);
			sendEmailButton.addActionListener(
							new DialogForwardListener(this));
		}
		return sendEmailButton;
	}
} // Fine VaccinationDetailFrame
