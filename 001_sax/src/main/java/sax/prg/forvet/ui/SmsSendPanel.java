/*
 * Lets the user pick clients from the active-person list, gather them as recipients and send one
 * text to each through the MainFrame's web client, while tracking the SMS allowance the server
 * reports. The constructor builds the layout, then asks the server whether it is reachable,
 * whether SMS is active for the short license code and how many messages remain; if any check
 * fails, it disables every input except the close button. addClient checks a client's mobile
 * number, and prompts for a new one if needed, before adding the client to selectedClients, which
 * backs the recipient list. removeClient and sendMessages work on that same vector. remainingSms
 * caps how many recipients can be chosen and is re-read from the server after each successful
 * send.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

public final class SmsSendPanel extends JPanel {

	private MainFrame frame;
	private JLabel imageLabel = null;
	private JLabel smsActiveLabel = null;
	private JLabel availableLabel = null;
	private JLabel statusValue = null;
	private JLabel countValue = null;
	private JLabel serviceInfoLabel = null;
	private JLabel clientsLabel = null;
	private JScrollPane clientsScroll = null;
	private JLabel recipientsLabel = null;
	private JScrollPane recipientsScroll = null;
	private StyledButton addClientButton = null;
	private StyledButton removeClientButton = null;
	private SelectableList clientList = null;
	private SelectableList recipientList = null;
	private JScrollPane messageScroll = null;
	private JLabel messageLabel = null;
	private StyledButton sendButton = null;
	private StyledButton closeButton = null;
    /**
     * Allowance read from the server: 0 means none are left and -1 means the count could not be
     * fetched. When the reachability or activation check fails, the field is never assigned and
     * keeps its default of 0.
     */
    private int remainingSms;
	/**
	 * Holds the loaded clients only while they are handed to clientList, and is set to null right
	 * after.
	 */
	private Vector clients;
	/**
	 * Recipients in the order they were added; the vector itself is passed to
	 * recipientList.setListData after every change.
	 */
	private Vector selectedClients;

	/**
	 * Package-visible, unlike the other widgets, so other classes in sax.prg.forvet.ui can reach
	 * them.
	 */
	UpperCaseTextArea messageArea = null;
	JLabel charCountValue = null;
	private JLabel charCountLabel = null;
	private JLabel euroWarningLabel = null;

	public SmsSendPanel(MainFrame frame) {
		super();
		this.frame = frame;
		initialize();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlSendSMS");
		// Created after initialize but still inside the constructor, so it exists before any
		// button handler can use it.
		selectedClients = new Vector();
		// ora provo a connettermi al server
		frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The nested checks run in this order: reachability, then activation, then the remaining
		// count. Each failing branch shows a message and calls disableControls, so the controls
		// stay enabled only when the count is neither 0 nor -1.
		if (frame.getWebClient().isServerReachable()) {
		    if (frame.getWebClient().isSmsActive(ForVetUtil.shortLicenseCode(frame))) {
		        // vuol dire che posso inviare gli SMS
		        statusValue.setText("SI");
		        remainingSms = frame.getWebClient().getSmsCount(ForVetUtil.shortLicenseCode(frame));
		        // The count is shown as returned, so the label reads 0 or -1 in the two failure
		        // cases below.
		        countValue.setText(String.valueOf(remainingSms));
		        if (remainingSms == 0) {
		            DogRegistrationForm.showMessage(frame, "Gli SMS a tua disposizione sono terminati.\nAcquista altri SMS.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		            disableControls();
		        } else if (remainingSms == -1) {
		            DogRegistrationForm.showMessage(frame, "Si \u00e8 verificato un problema: impossibile recuperare il numero di SMS a disposizione.\nRiprova pi\u02d8 tardi.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		            disableControls();
		        }
		    } else {
		        DogRegistrationForm.showMessage(frame, "Servizio SMS non attivo!", "ERRORE", JOptionPane.ERROR_MESSAGE);
		        disableControls();
		    }
		} else {
		    DogRegistrationForm.showMessage(frame, "Non riesco a collegarmi a www.sms-service.example!\nNon puoi inviare SMS.", "Attenzione", JOptionPane.WARNING_MESSAGE);
			disableControls();			
		}
		// Clients are loaded even when SMS is unavailable, so the list is then filled but
		// disabled. An SQLException leaves the list empty and is only reported.
		try {
		    // carico i clienti
	        clients = ForVetUtil.loadActivePersons(frame.parameters, frame.encoder, frame.database);
		    clientList.setListData(clients);
		    clients = null;
		} catch (SQLException ex) {
		    // emetto un messaggio d'errore
		    ForVetUtil.showException(frame, ex.getMessage(), ex.getStackTrace());
		}
		
		frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
        euroWarningLabel = new JLabel();
        euroWarningLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        euroWarningLabel.setForeground(Color.red);
        euroWarningLabel.setText("Attenzione, il simbolo dell'Euro (\u00c4) viene conteggiato come due caratteri");
        charCountLabel = new JLabel();
        charCountLabel.setText("Caratteri:");
        charCountLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        charCountValue = new JLabel();
        // Counter text shown before anything is typed, with 160 as the displayed limit.
        charCountValue.setText("0/160");
        charCountValue.setFont(new Font("Tahoma", Font.BOLD, 12));
        messageLabel = new JLabel();
        messageLabel.setText("Testo SMS");
        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        recipientsLabel = new JLabel();
        recipientsLabel.setText("Destinatari:");
        recipientsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        clientsLabel = new JLabel();
        clientsLabel.setText("Elenco clienti:");
        clientsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        serviceInfoLabel = new JLabel();
        serviceInfoLabel.setText("Informazioni sul servizio SMS:");
        serviceInfoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        countValue = new JLabel();
        countValue.setText("0");
        countValue.setFont(new Font("Tahoma", Font.BOLD, 12));
        statusValue = new JLabel();
        statusValue.setText("NO");
        statusValue.setFont(new Font("Tahoma", Font.BOLD, 12));
        availableLabel = new JLabel();
        availableLabel.setText("SMS Disponibili:");
        availableLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
        smsActiveLabel = new JLabel();
        smsActiveLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
        smsActiveLabel.setText("SMS Attivo:");
        imageLabel = new JLabel();
        imageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/manda_un_sms.jpg")));
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        // The layout is set before the add calls, since each add passes Constraints that only
        // ProportionalLayout interprets.
        this.setLayout(new ProportionalLayout());
        this.add(imageLabel, new Constraints(8, 993, 126, 6, 1, 1, 1, 1));
        imageLabel.setPreferredSize(new Dimension(641, 65));
        this.add(smsActiveLabel, new Constraints(160, 223, 199, 6, 1, 1, 1, 1));
        smsActiveLabel.setPreferredSize(new Dimension(141, 21));
        this.add(availableLabel, new Constraints(197, 223, 235, 6, 1, 1, 1, 1));
        availableLabel.setPreferredSize(new Dimension(141, 21));
        this.add(statusValue, new Constraints(160, 377, 199, 222, 1, 1, 1, 1));
        statusValue.setPreferredSize(new Dimension(101, 21));
        this.add(countValue, new Constraints(197, 377, 235, 222, 1, 1, 1, 1));
        countValue.setPreferredSize(new Dimension(101, 21));
        this.add(serviceInfoLabel, new Constraints(131, 377, 162, 6, 1, 1, 1, 1));
        serviceInfoLabel.setPreferredSize(new Dimension(241, 17));
        this.add(clientsLabel, new Constraints(233, 291, 271, 6, 1, 1, 1, 1));
        clientsLabel.setPreferredSize(new Dimension(185, 21));
        this.add(getClientsScroll(), new Constraints(270, 493, 657, 5, 1, 1, 1, 1));
        this.add(recipientsLabel, new Constraints(233, 796, 271, 505, 1, 1, 1, 1));
        recipientsLabel.setPreferredSize(new Dimension(189, 21));
        this.add(getRecipientsScroll(), new Constraints(271, 993, 659, 505, 1, 1, 1, 1));
        this.add(getAddClientButton(), new Constraints(664, 493, 724, 5, 1, 1, 1, 1));
        this.add(getRemoveClientButton(), new Constraints(664, 993, 724, 505, 1, 1, 1, 1));
        this.add(getMessageScroll(), new Constraints(771, 679, 957, 13, 1, 1, 1, 1));
        this.add(messageLabel, new Constraints(735, 140, 773, 13, 1, 1, 1, 1));
        messageLabel.setPreferredSize(new Dimension(83, 21));
        this.add(getSendButton(), new Constraints(828, 988, 888, 688, 1, 1, 1, 1));
        this.add(getCloseButton(), new Constraints(900, 988, 960, 688, 1, 1, 1, 1));
        this.add(charCountValue, new Constraints(771, 945, 817, 799, 1, 1, 1, 1));
        charCountValue.setPreferredSize(new Dimension(95, 25));
        this.add(charCountLabel, new Constraints(771, 799, 817, 682, 1, 1, 1, 1));
        charCountLabel.setPreferredSize(new Dimension(76, 25));
        this.add(euroWarningLabel, new Constraints(957, 993, 986, 13, 1, 1, 1, 1));
        euroWarningLabel.setPreferredSize(new Dimension(637, 16));
	}

    /**
	 * This method initializes clientsScroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getClientsScroll() {
		if (clientsScroll == null) {
			clientsScroll = new JScrollPane();
			clientsScroll.setPreferredSize(new Dimension(317, 213));
			clientsScroll.setViewportView(getClientList());
		}
		return clientsScroll;
	}

	/**
	 * This method initializes recipientsScroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getRecipientsScroll() {
		if (recipientsScroll == null) {
			recipientsScroll = new JScrollPane();
			recipientsScroll.setPreferredSize(new Dimension(317, 213));
			recipientsScroll.setViewportView(getRecipientList());
		}
		return recipientsScroll;
	}

	/**
	 * This method initializes addClientButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getAddClientButton() {
		if (addClientButton == null) {
			addClientButton = new StyledButton();
			addClientButton.setText("Aggiungi il cliente selezionato");
			addClientButton.setPreferredSize(new Dimension(317, 33));
			// The button's behaviour comes from the listener class it is given, not from its
			// label; here that is a MessageSendListener built with this panel.
			addClientButton.addActionListener(new MessageSendListener(this));
		}
		return addClientButton;
	}

	/**
	 * This method initializes removeClientButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getRemoveClientButton() {
		if (removeClientButton == null) {
			removeClientButton = new StyledButton();
			removeClientButton.setText("Togli il cliente selezionato");
			removeClientButton.setPreferredSize(new Dimension(317, 33));
			removeClientButton.addActionListener(new CloseSmsListener(this));
		}
		return removeClientButton;
	}

	/**
	 * This method initializes clientList	
	 * 	
	 * @return sax.prg.forvet.widgets.SelectableList	
	 */
	private SelectableList getClientList() {
		if (clientList == null) {
			clientList = new SelectableList();
			// Mouse events on the client list go to a ClientListMouseListener that receives this
			// panel.
			clientList.addMouseListener(new ClientListMouseListener(this));
		}
		return clientList;
	}

	/**
	 * This method initializes recipientList	
	 * 	
	 * @return sax.prg.forvet.widgets.SelectableList	
	 */
	private SelectableList getRecipientList() {
		if (recipientList == null) {
			recipientList = new SelectableList();
			recipientList.addMouseListener(new RecipientListMouseListener(this));
		}
		return recipientList;
	}

	/**
	 * This method initializes messageScroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getMessageScroll() {
		if (messageScroll == null) {
			messageScroll = new JScrollPane();
			messageScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			messageScroll.setPreferredSize(new Dimension(433, 102));
			messageScroll.setViewportView(getMessageArea());
		}
		return messageScroll;
	}

	/**
	 * This method initializes messageArea	
	 * 	
	 * @return sax.prg.forvet.widgets.UpperCaseTextArea	
	 */
	private UpperCaseTextArea getMessageArea() {
		if (messageArea == null) {
			messageArea = new UpperCaseTextArea();
			messageArea.setWrapStyleWord(false);
			// With line wrap on, the text area tracks the viewport width, so text breaks at any
			// character and the horizontal scroll bar never appears despite the AS_NEEDED policy.
			messageArea.setLineWrap(true);
			messageArea.addKeyListener(new CharacterCountKeyListener(this));
		}
		return messageArea;
	}

	/**
	 * This method initializes sendButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getSendButton() {
		if (sendButton == null) {
			sendButton = new StyledButton();
			sendButton.setText("Invia SMS");
			sendButton.setPreferredSize(new Dimension(195, 33));
			sendButton.addActionListener(new CancelSendListener(this));
		}
		return sendButton;
	}

	/**
	 * This method initializes closeButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(195, 33));
			closeButton.addActionListener(new ShowMainPanelListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Needs every getter to have run already, which initialize ensures before the constructor can
	 * call this. closeButton is left alone and stays usable.
	 */
	private void disableControls() {
	    sendButton.setEnabled(false);
	    addClientButton.setEnabled(false);
	    removeClientButton.setEnabled(false);
	    clientList.setEnabled(false);
	    recipientList.setEnabled(false);
	    messageArea.setEnabled(false);
	}

	protected final void addClient() {
	    // -1 means nothing is selected in the client list, so the call does nothing.
	    if (clientList.getSelectedIndex() == -1) {
	        return;
	    }
	    // Caps recipients at the remaining allowance: with remainingSms at 3 and three recipients
	    // chosen, a fourth is refused. With 0 or -1, every add is refused.
	    if (selectedClients.size() >= remainingSms) {
	        DogRegistrationForm.showMessage(frame, "Attenzione, hai raggiunto il numero massimo di SMS!", "Attenzione", JOptionPane.WARNING_MESSAGE);
	        return;
	    }
	    // aggiunge il cliente selezionato alla destinatari
	    String result1 = "", result2 = "";
	    // The cast relies on the list holding the Person objects loaded by loadActivePersons.
	    Person client = (Person) clientList.getSelectedValue();
	    // A blank or empty stored number leads to a prompt for a new one.
	    if (client.getMobilePhone().trim().length() == 0) {
	        // devo controllare che il numero di cellulare non sia vuoto
	        String cellNumber = DogRegistrationForm.askInput(frame, "Questo cliente non ha registrato\nil numero di telefono cellulare.\nPuoi inserirlo adesso.", "");
	        // A null answer and a blank answer both abandon the add without saving anything.
	        if (cellNumber == null) {
	            DogRegistrationForm.showMessage(frame, "Non hai inserito il numero di cellulare.\nIl cliente non sar\u2021 aggiunto alla lista.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	            return;
	        } else if (cellNumber.trim().length() == 0) {
	            DogRegistrationForm.showMessage(frame, "Non hai inserito il numero di cellulare.\nIl cliente non sar\u2021 aggiunto alla lista.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	            return;
	        } else {
	            // The new number is saved before its format is checked. A failed update is only
	            // reported, so the add continues with the in-memory value.
	            client.setMobilePhone(cellNumber);
	            try {
	                client.update(frame.database);
	            } catch (SQLException ex) {
	                ForVetUtil.showException(frame, ex.getMessage(), ex.getStackTrace());
	            }
	        }
	    }
        // checkMobileNumber returns "" for a valid number, otherwise the message that is shown as
        // the prompt. The user gets just one try to correct it.
        if (client.getMobilePhone().trim().length() > 0 && (result2 = ForVetUtil.checkMobileNumber(client.getMobilePhone())).equals("") == false) {
            // il formato del numero non va bene
            result1 = result2;
            // A cancelled prompt hands null to checkMobileNumber here.
            result2 = ForVetUtil.checkMobileNumber(result1 = DogRegistrationForm.askInput(frame, result1, client.getMobilePhone()));
            // A second invalid entry ends the add. For example, a number "123" typed at the first
            // prompt is already saved above, and it stays in the database after this refusal.
            if (result2.equals("") == false) {
                // niente, so proprio che non ci riesce
                DogRegistrationForm.showMessage(frame, "Il numero non \u00cb ancora corretto.\nIl cliente non sar\u2021 aggiunto alla lista.", "Errore", JOptionPane.ERROR_MESSAGE);
                return;
            } else {
                // ok, ci siamo riusciti! Salviamo il nuovo numero di cellulare
                client.setMobilePhone(result1);
                try {
                    client.update(frame.database);
                } catch (SQLException ex) {
                    ForVetUtil.showException(frame, ex.getMessage(), ex.getStackTrace());
                }
            }
        }
	    // contains uses Person.equals; if Person does not override it, only the very same object
	    // counts as a duplicate.
	    if (selectedClients.contains(client)) {
	        DogRegistrationForm.showMessage(frame, "Questo cliente \u00cb gi\u2021 stato selezionato", "Attenzione", JOptionPane.WARNING_MESSAGE);
	    } else {
	        selectedClients.add(client);
            // Resetting the list data after each change keeps the recipient list in step with
            // selectedClients.
            recipientList.setListData(selectedClients);
	    }
	}

	/**
	 * Removes the recipient selected in recipientList from selectedClients and refreshes the list;
	 * with nothing selected it returns at once.
	 */
	protected final void removeClient() {
	    if (recipientList.getSelectedIndex() == -1) {
	        return;
	    }
	    selectedClients.remove(recipientList.getSelectedValue());
	    recipientList.setListData(selectedClients);
	}

	/**
	 * The checks run in order: at least one recipient, non-blank text, a nonzero allowance, and a
	 * fresh server check that the service is active. The first failure shows a warning and
	 * returns.
	 */
	protected final void sendMessages() {
	    if (selectedClients.size() == 0) {
	        DogRegistrationForm.showMessage(frame, "Devi selezionare almeno un destinatario!", "Attenzione", JOptionPane.WARNING_MESSAGE);
	        return;
	    }
	    if (messageArea.getText().trim().length() == 0) {
	        DogRegistrationForm.showMessage(frame, "Non hai scritto il messaggio!", "Attenzione", JOptionPane.WARNING_MESSAGE);
	        return;
	    }
	    // Only 0 is caught here. A -1 allowance never gets this far, because addClient refuses
	    // every recipient in that case and the empty-list check above returns first.
	    if (remainingSms == 0) {
	        DogRegistrationForm.showMessage(frame, "Spiacente, non hai pi\u00f9 SMS.", "Attenzione", JOptionPane.WARNING_MESSAGE);
	        sendButton.setEnabled(false);
	        return;
	    }
	    if (frame.getWebClient().isSmsActive(ForVetUtil.shortLicenseCode(frame)) == false) {
	        DogRegistrationForm.showMessage(frame, "Servizio SMS non attivo!", "ERRORE", JOptionPane.ERROR_MESSAGE);
	        return;
	    }
	    // invia i dati al server
	    int count = selectedClients.size();
	    int result = DogRegistrationForm.askConfirm(frame, "Stai per inviare " + count + " SMS.\nVuoi continuare?" , "Domanda", JOptionPane.YES_NO_OPTION);
	    if (result == JOptionPane.YES_OPTION) {
	        Iterator clientIterator = selectedClients.iterator();
	        String reportString = "";
	        Person client;
	        // sendButton is off for the whole loop and is turned back on afterwards, even when
	        // disableControls ran inside the loop.
	        sendButton.setEnabled(false);
	        while (clientIterator.hasNext()) {
	            // invia e riceve la risposta
	            client = (Person) clientIterator.next();
	            // Each recipient gets the same getRawText content, with one server call per
	            // client.
	            String result2 = frame.getWebClient().sendSms(client.getMobilePhone(), messageArea.getRawText());
	            // Every reply is logged, successful or not, as the client's toString followed by
	            // the server's answer.
	            reportString += client.toString() + " -> " + result2 + "\n";
	            // Only an exact "OK" counts as sent. scaleSms is then called for the license and
	            // the count is re-read, so remainingSms and the label follow the server's value
	            // after every send.
	            if (result2.equals("OK")) {
	                frame.getWebClient().scaleSms(ForVetUtil.shortLicenseCode(frame));
	                remainingSms = frame.getWebClient().getSmsCount(ForVetUtil.shortLicenseCode(frame));
	                countValue.setText(String.valueOf(remainingSms));
	                countValue.updateUI();
	                if (remainingSms == 0) {
	                    disableControls();
	                }
	            }
	        }
	        sendButton.setEnabled(true);
	        // The report covers every recipient. selectedClients is not cleared, so the same
	        // recipients stay selected after sending.
	        DogRegistrationForm.showMessage(frame, reportString, "Rapporto Spedizione SMS", JOptionPane.INFORMATION_MESSAGE);
	    }
	}

	/**
	 * Replaces this panel in the frame with a newly built DeadlinesPanel.
	 */
	protected final void showMainPanel() {
	    frame.showPanel(new DeadlinesPanel(frame));
	}
}
