/*
 * Builds a Swing administration panel for three remote document counters. Each counter is
 * identified by the type string "FATTURA", "FATTURA_PF" or "PREVENTIVO" and has its own tab with
 * status labels and action buttons. The constructor builds the whole widget tree through lazy
 * getters. Then, if the counters module is enabled and the web client reports the server
 * reachable, it fills every tab by calling refreshStatus once per type. Each button checks
 * reachability on click and then calls a set, unlock or refresh method, which talks to the web
 * client with the short license code and the type string and then re-reads that counter into the
 * labels. The builders create the widget fields that refreshStatus, disableControls and the action
 * methods later update, so the builders must run before any of those methods.
 */
package sax.prg.forvet.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Every widget is held in a field so that the lazy builders can create it once and refreshStatus,
 * disableControls and the action methods can reach it later; a field stays null until its builder
 * has run.
 */
public final class CounterPanel extends JPanel {
	private JLabel logoLabel = null;
	/**
	 * Owning frame that supplies the web client, the license code, the module check and the busy
	 * cursor, and that parents every dialog this panel opens.
	 */
	private MainFrame mainFrame;
	/**
	 * Header label and its value; the value shows "XXXX" until the constructor overwrites it with
	 * the short license code.
	 */
	private JLabel serialLabel = null;
	private JPanel headerPanel = null;
	private JLabel serialValue = null;

	/**
	 * Built by getTabs in a fixed order, so the tab indices are 0 for invoice, 1 for proforma and
	 * 2 for quote.
	 */
	private JTabbedPane tabs = null;
	private JPanel invoicePanel = null;
	/**
	 * Outer proforma tab; it only wraps proformaContentPanel, which holds the proforma widgets.
	 */
	private JPanel proformaTab = null;
	private JPanel quotePanel = null;

	/**
	 * Invoice-tab widgets, placed by ProportionalLayout constraints. The value labels start as
	 * "??" and refreshStatus("FATTURA") overwrites them.
	 */
	private JLabel activeLabel = null;
	private JLabel activeValue = null;
	private JLabel nextNumberLabel = null;
	private JLabel nextNumberValue = null;
	private JLabel infoLabel = null;
	private JLabel actionsLabel = null;
	private JLabel resetLabel = null;
	// Never created: the invoice tab has no reset button.
	private StyledButton spareButton = null;
	private JLabel resetNote = null;
	private JLabel setValueLabel = null;
	/**
	 * setInvoiceNumber parses this text as a decimal int when the invoice set-value button is
	 * pressed.
	 */
	private UpperCaseTextField invoiceSetValueField = null;
	private StyledButton invoiceSetValueButton = null;
	private StyledButton invoiceReloadButton = null;
	private JLabel reloadLabel = null;
	private JLabel reloadNote = null;
	private JLabel modifiedByLabel = null;
	private JLabel modifiedDateLabel = null;
	private JLabel modifiedByValue = null;
	private JLabel modifiedDateValue = null;
	private JLabel unlockLabel = null;
	private JLabel unlockNote = null;
	private StyledButton unlockButton = null;
	private JLabel blockedLabel = null;
	private JLabel blockedValue = null;


	/**
	 * Proforma-tab widgets, placed by absolute setBounds inside a null-layout panel. Their value
	 * labels are filled by refreshStatus("FATTURA_PF").
	 */
	private JPanel proformaContentPanel = null;
	private JLabel pfActiveLabel = null;
	private JLabel pfActiveValue = null;
	private JLabel pfNextNumberLabel = null;
	private JLabel pfNextNumberValue = null;
	private JLabel pfInfoLabel = null;
	private JLabel pfActionsLabel = null;
	private JLabel pfResetLabel = null;
	private StyledButton pfResetButton = null;
	private JLabel pfResetNote = null;
	private JLabel pfSetValueLabel = null;
	private UpperCaseTextField pfSetValueField = null;
	private StyledButton pfSetValueButton = null;
	private StyledButton pfReloadButton = null;
	private JLabel pfReloadLabel = null;
	private JLabel pfReloadNote = null;
	private JLabel pfModifiedByLabel = null;
	private JLabel pfModifiedDateLabel = null;
	private JLabel pfModifiedByValue = null;
	private JLabel pfModifiedDateValue = null;
	private JLabel pfUnlockLabel = null;
	private JLabel pfUnlockNote = null;
	private StyledButton pfUnlockButton = null;
	private JLabel pfBlockedLabel = null;
	private JLabel pfBlockedValue = null;


	/**
	 * Quote-tab widgets, laid out with the same absolute coordinates as the proforma tab and
	 * filled by refreshStatus("PREVENTIVO").
	 */
	private JPanel quoteContentPanel = null;
	private JLabel quoteActiveLabel = null;
	private JLabel quoteActiveValue = null;
	private JLabel quoteNextNumberLabel = null;
	private JLabel quoteNextNumberValue = null;
	private JLabel quoteInfoLabel = null;
	private JLabel quoteActionsLabel = null;
	private JLabel quoteResetLabel = null;
	private StyledButton quoteResetButton = null;
	private JLabel quoteResetNote = null;
	private JLabel quoteSetValueLabel = null;
	private UpperCaseTextField quoteSetValueField = null;
	private StyledButton quoteSetValueButton = null;
	private StyledButton quoteReloadButton = null;
	private JLabel quoteReloadLabel = null;
	private JLabel quoteReloadNote = null;
	private JLabel quoteModifiedByLabel = null;
	private JLabel quoteModifiedDateLabel = null;
	private JLabel quoteModifiedByValue = null;
	private JLabel quoteModifiedDateValue = null;
	private JLabel quoteUnlockLabel = null;
	private JLabel quoteUnlockNote = null;
	private StyledButton quoteUnlockButton = null;
	private JLabel quoteBlockedLabel = null;
	private JLabel quoteBlockedValue = null;

	public CounterPanel(MainFrame mf) {
		super();
		this.mainFrame = mf;
		// initialize must run first because it creates serialValue through getHeaderPanel; calling
		// setText on the next line before that would throw a NullPointerException.
		this.initialize();
		this.serialValue.setText(ForVetUtil.shortLicenseCode(mainFrame));
		// One audit entry is written for each panel instance, before any network call.
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlNumFattRemotoAdmin");
		// If the counters module is disabled, no server call is made, every value label keeps its
		// "??" placeholder and the buttons stay enabled.
		if (mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode)) {
			// Reachability is checked once here, so an unreachable server at startup shows a
			// single warning instead of one per counter.
			if (mainFrame.getWebClient().isServerReachable()) {
				// Each call is its own round of web requests with its own busy cursor; the order
				// only decides which tab gets filled first.
				this.refreshStatus("FATTURA");
				this.refreshStatus("FATTURA_PF");
				this.refreshStatus("PREVENTIVO");
			} else {
				DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Aggiorna lo stato del numeratore.
	 */
	void refreshStatus(String type) {
		// For an unreachable server this warns and disables only the controls of the tab selected
		// by type; the other tabs are not touched.
		if (!mainFrame.getWebClient().isServerReachable()) {
			DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
			disableControls(type);
		}
		// The busy cursor covers the synchronous web calls. Both the inactive-service returns and
		// the final line set it back to the default.
		this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// type chooses which tab's labels are written. A string other than the three known ones
		// matches no branch, so only the cursor is toggled.
		if (type.equals("FATTURA")) {
			// isActivated decides between a full read of the counter and the path that marks the
			// service inactive.
			if (mainFrame.getWebClient().isActivated(ForVetUtil.shortLicenseCode(mainFrame), type)) {
				this.activeValue.setText("SI");
				// The returned text is split on ';' and read by position: field 0 is the next
				// number, field 1 the modification date and field 2 the modifying user. For
				// example "57;A;B" shows 57 as next number, A as date and B as modifier.
				String dati = mainFrame.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(mainFrame), type, false);
				DelimitedParser dp = new DelimitedParser(dati, ";");
				// Note the index order: index 2 goes to the "modified by" label and index 1 to the
				// "modified date" label.
				this.nextNumberValue.setText((String)dp.split().get(0));
				this.modifiedByValue.setText((String)dp.split().get(2));
				this.modifiedDateValue.setText((String)dp.split().get(1));
				// Only the exact string "T" shows SI for blocked; any other answer, such as "F",
				// "t" or an empty string, shows NO.
				String flag = mainFrame.getWebClient().getCounterState(ForVetUtil.shortLicenseCode(mainFrame), type);
				if (flag.equals("T")) {
					this.blockedValue.setText("SI");
				} else {
					this.blockedValue.setText("NO");
				}
			} else {
				// For an inactive service only the active label changes, so the other labels keep
				// their previous text or "??".
				this.activeValue.setText("NO");
				// The cursor is reset here because the return below skips the reset at the end of
				// the method.
				this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				// Disabling the tab's controls stops set, reset, unlock and reload requests from
				// being sent for a service the server reports as not activated.
				this.disableControls(type);
				return;
			}	
		} else if (type.equals("FATTURA_PF")) {
			// Same steps as the invoice branch, writing to the pf labels and passing "FATTURA_PF"
			// to the web client.
			if (mainFrame.getWebClient().isActivated(ForVetUtil.shortLicenseCode(mainFrame), type)) {
				this.pfActiveValue.setText("SI");
				String dati = mainFrame.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(mainFrame), type, false);
				DelimitedParser dp = new DelimitedParser(dati, ";");
				this.pfNextNumberValue.setText((String)dp.split().get(0));
				this.pfModifiedByValue.setText((String)dp.split().get(2));
				this.pfModifiedDateValue.setText((String)dp.split().get(1));
				String flag = mainFrame.getWebClient().getCounterState(ForVetUtil.shortLicenseCode(mainFrame), type);
				if (flag.equals("T")) {
					this.pfBlockedValue.setText("SI");
				} else {
					this.pfBlockedValue.setText("NO");
				}
			} else {
				this.pfActiveValue.setText("NO");
				this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				disableControls(type);
				return;
			}	
		} else if (type.equals("PREVENTIVO")) {
			// Same steps again for the quote tab, using "PREVENTIVO" as the type.
			if (mainFrame.getWebClient().isActivated(ForVetUtil.shortLicenseCode(mainFrame), type)) {
				this.quoteActiveValue.setText("SI");
				String dati = mainFrame.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(mainFrame), type, false);
				DelimitedParser dp = new DelimitedParser(dati, ";");
				this.quoteNextNumberValue.setText((String)dp.split().get(0));
				this.quoteModifiedByValue.setText((String)dp.split().get(2));
				this.quoteModifiedDateValue.setText((String)dp.split().get(1));
				String flag = mainFrame.getWebClient().getCounterState(ForVetUtil.shortLicenseCode(mainFrame), type);
				if (flag.equals("T")) {
					this.quoteBlockedValue.setText("SI");
				} else {
					this.quoteBlockedValue.setText("NO");
				}
			} else {
				this.quoteActiveValue.setText("NO");
				this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				disableControls(type);
				return;
			}	
		}
		// Reached after either active branch, or when type matched none of the branches.
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Applica un nuovo valore al contatore.
	 */
	protected final void setInvoiceNumber(int num) {
		// The confirmation comes first: on No nothing is parsed or sent and only the cursor reset
		// at the end runs.
		int i = DogRegistrationForm.askConfirm(mainFrame, "Vuoi veramente imporre un nuovo valore al contatore?", "Domanda", JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			try {
				// The number always comes from the invoice field and replaces whatever num held;
				// the invoice button passes 0.
				num = Integer.parseInt(this.invoiceSetValueField.getText());
			} catch (NumberFormatException nfe) {
				// Integer.parseInt rejects empty text, spaces, decimals and values outside the int
				// range, for example "12a" or "3000000000". The field is then cleared and the
				// cursor reset before returning, so the server is not contacted. A negative value
				// such as "-5" parses and is sent.
				DogRegistrationForm.showMessage(this.mainFrame, "Numero non corretto!", "Errore", JOptionPane.ERROR_MESSAGE);
				this.invoiceSetValueField.setText("");
				this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			// setCounter answers with a status string, and success means exactly "OK".
			String res = mainFrame.getWebClient().setCounter(ForVetUtil.shortLicenseCode(mainFrame), "FATTURA",num);
			// On failure the typed value stays in the field and the labels are not re-read, so the
			// user can retry the same number.
			if (!res.equals("OK")) {
				DogRegistrationForm.showMessage(this.mainFrame, "Si sono verificati degli errori...\nNumeratore non aggiornato", "Errore", JOptionPane.ERROR_MESSAGE);
			} else {
				// On success the counter is re-read first, so "Prossimo Numero" shows the value
				// the server now holds; the field is cleared only after that.
				this.refreshStatus("FATTURA");
				this.invoiceSetValueField.setText("");
				DogRegistrationForm.showMessage(this.mainFrame, "Il contatore è stato modificato.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		// Runs after No, success and failure alike; the parse-error path has already reset the
		// cursor and returned.
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Applica un nuovo valore al contatore.
	 */
	protected final void setProformaNumber(int num) {
		// When called from the reset button, this is the second Yes the user must give, after the
		// reset button's own prompt.
		int i = DogRegistrationForm.askConfirm(mainFrame, "Vuoi veramente imporre un nuovo valore al contatore?", "Domanda", JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// -1 is the signal to read pfSetValueField: the set-value button passes -1, while the
			// reset button passes 1, which is sent unchanged without looking at the field.
			if (num == -1) {
				try {
					// Parse errors are handled as in setInvoiceNumber: an error dialog appears,
					// the field is cleared, the cursor is reset and nothing is sent.
					num = Integer.parseInt(this.pfSetValueField.getText());
				} catch (NumberFormatException nfe) {
					DogRegistrationForm.showMessage(this.mainFrame, "Numero non corretto!", "Errore", JOptionPane.ERROR_MESSAGE);
					this.pfSetValueField.setText("");
					this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
			// For example, a reset sends 1, and typing "250" and pressing the set-value button
			// sends 250.
			String res = mainFrame.getWebClient().setCounter(ForVetUtil.shortLicenseCode(mainFrame), "FATTURA_PF",num);
			if (!res.equals("OK")) {
				DogRegistrationForm.showMessage(this.mainFrame, "Si sono verificati degli errori...\nNumeratore non aggiornato", "Errore", JOptionPane.ERROR_MESSAGE);
			} else {
				// The field is cleared after a successful reset too, even though the reset never
				// read it.
				this.refreshStatus("FATTURA_PF");
				this.pfSetValueField.setText("");
				DogRegistrationForm.showMessage(this.mainFrame, "Il contatore è stato modificato.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		// Runs after No and after both server outcomes.
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Applica un nuovo valore al contatore.
	 */
	protected final void setQuoteNumber(int num) {
		// The quote counter follows the same confirm, parse and send sequence as
		// setProformaNumber, with its own field and the "PREVENTIVO" type.
		int i = DogRegistrationForm.askConfirm(mainFrame, "Vuoi veramente imporre un nuovo valore al contatore?", "Domanda", JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// -1 from the quote set-value button means the value is read from quoteSetValueField;
			// 1 from the quote reset button is sent unchanged.
			if (num == -1) {
				try {
					num = Integer.parseInt(this.quoteSetValueField.getText());
				} catch (NumberFormatException nfe) {
					DogRegistrationForm.showMessage(this.mainFrame, "Numero non corretto!", "Errore", JOptionPane.ERROR_MESSAGE);
					this.quoteSetValueField.setText("");
					this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
			// As with the other counters, only an exact "OK" reply counts as success.
			String res = mainFrame.getWebClient().setCounter(ForVetUtil.shortLicenseCode(mainFrame), "PREVENTIVO",num);
			if (!res.equals("OK")) {
				DogRegistrationForm.showMessage(this.mainFrame, "Si sono verificati degli errori...\nNumeratore non aggiornato", "Errore", JOptionPane.ERROR_MESSAGE);
			} else {
				// The quote tab's labels are re-read before the field is cleared and the success
				// dialog is shown.
				this.refreshStatus("PREVENTIVO");
				this.quoteSetValueField.setText("");
				DogRegistrationForm.showMessage(this.mainFrame, "Il contatore è stato modificato.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Sblocca il contatore.
	 */
	protected final void unlockInvoice() {
		// Unlocking asks for no confirmation; the request is sent as soon as the button's
		// reachability check passes.
		this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String res = mainFrame.getWebClient().unlockCounter(ForVetUtil.shortLicenseCode(mainFrame), "FATTURA");
		// The cursor returns to normal before the result dialog; refreshStatus then sets its own
		// busy cursor for the re-read.
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Only an exact "OK" reply is reported as an unlock; any other reply shows the error
		// dialog.
		if (res.equals("OK")) {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore sbloccato!", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		} else {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore non sbloccato.\nSi sono verificati deglie errori", "Errore", JOptionPane.ERROR_MESSAGE);
		}
		// The re-read runs after both success and failure, so the "Bloccato" label shows whatever
		// state the server reports afterwards.
		this.refreshStatus("FATTURA");
	}

	/**
	 * Sblocca il contatore.
	 */
	protected final void unlockProforma() {
		// Same unlock sequence for the proforma counter, sent with no confirmation prompt.
		this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String res = mainFrame.getWebClient().unlockCounter(ForVetUtil.shortLicenseCode(mainFrame), "FATTURA_PF");
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if (res.equals("OK")) {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore sbloccato!", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		} else {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore non sbloccato.\nSi sono verificati deglie errori", "Errore", JOptionPane.ERROR_MESSAGE);
		}
		// The proforma tab is re-read whatever the unlock outcome was.
		this.refreshStatus("FATTURA_PF");
	}

	/**
	 * Sblocca il contatore.
	 */
	protected final void unlockQuote() {
		// Same unlock sequence for the quote counter.
		this.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String res = mainFrame.getWebClient().unlockCounter(ForVetUtil.shortLicenseCode(mainFrame), "PREVENTIVO");
		this.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if (res.equals("OK")) {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore sbloccato!", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		} else {
			DogRegistrationForm.showMessage(this.mainFrame, "Contatore non sbloccato.\nSi sono verificati deglie errori", "Errore", JOptionPane.ERROR_MESSAGE);
		}
		// The quote tab is re-read whatever the unlock outcome was.
		this.refreshStatus("PREVENTIVO");
	}
	
	/**
	 * Disabilita i controlli del pannello.
	 */
	private void disableControls(String tipo) {
		// Only the input field and buttons of the selected tab are disabled; labels keep their
		// text, and an unknown tipo changes nothing. No code in this class enables these controls
		// again.
		if (tipo.equals("FATTURA")) {
			// The invoice tab has no reset button, so four controls are disabled here against five
			// on each of the other tabs.
			this.invoiceSetValueField.setEnabled(false);
			this.invoiceSetValueButton.setEnabled(false);
			this.invoiceReloadButton.setEnabled(false);
			this.unlockButton.setEnabled(false);
		} else if (tipo.equals("FATTURA_PF")) {
			// The proforma tab also disables its reset button.
			this.pfSetValueField.setEnabled(false);
			this.pfReloadButton.setEnabled(false);
			this.pfResetButton.setEnabled(false);
			this.pfSetValueButton.setEnabled(false);
			this.pfUnlockButton.setEnabled(false);
		} else if (tipo.equals("PREVENTIVO")) {
			// The quote tab disables the same five kinds of control as the proforma tab.
			this.quoteSetValueField.setEnabled(false);
			this.quoteSetValueButton.setEnabled(false);
			this.quoteResetButton.setEnabled(false);
			this.quoteReloadButton.setEnabled(false);
			this.quoteUnlockButton.setEnabled(false);
		}
	}
	
	/**
	 * Builds the top-level content: a logo row, a header row with the license code, and the tabbed
	 * pane, each placed by ProportionalLayout constraints.
	 */
	private void initialize() {
		// serialLabel is created before getHeaderPanel runs because the header adds
		// this.serialLabel; if the header were built first it would try to add a null component,
		// and Container.add rejects null with a NullPointerException.
		this.serialLabel = new JLabel();
		this.serialLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.serialLabel.setText("Seriale:");
		this.serialLabel.setPreferredSize(new Dimension(53, 21));
		this.logoLabel = new JLabel();
		// The leading "/" makes getResource look the icon up from the classpath root rather than
		// relative to this class's package.
		this.logoLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/amministrazione_numeratore_remoto.jpg")));
		this.logoLabel.setText("JLabel");
		// The panel gets a fixed 650 by 550 size, and ProportionalLayout positions the three
		// children inside it.
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		// Children are added in visual order: logo, header, tabs. Each Constraints value set
		// places one row.
		this.add(logoLabel, new com.pelvarex.layout.Constraints(8, 993, 119, 6, 1, 1, 1, 1));
		this.logoLabel.setPreferredSize(new Dimension(641, 61));
		// getHeaderPanel also creates serialValue, which the constructor writes to once initialize
		// returns.
		this.add(getHeaderPanel(), new com.pelvarex.layout.Constraints(124, 993, 177, 6, 1, 1, 1, 1));

		// getTabs builds all three tab contents, and with them every widget that refreshStatus and
		// disableControls use.
		this.add(getTabs(), new com.pelvarex.layout.Constraints(190, 993, 650, 6, 1, 1, 1, 1));
	}

	private JPanel getHeaderPanel() {
		// The panel is built only on the first call; later calls return it as it is, so
		// serialValue is not recreated and the constructor's text is kept.
		if (this.headerPanel == null) {
			// serialValue is created here rather than in initialize, so any code that reads it
			// must run after getHeaderPanel.
			this.serialValue = new JLabel();
			this.serialValue.setText("XXXX");
			this.serialValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.headerPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout PLayout1 = new com.pelvarex.layout.ProportionalLayout();
			this.headerPanel.setLayout(PLayout1);
			this.headerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			this.headerPanel.setPreferredSize(new Dimension(641, 29));
			// Label and value share a row, with the label placed by the first Constraints set and
			// the value by the second.
			this.headerPanel.add(this.serialLabel, new com.pelvarex.layout.Constraints(155, 89, 879, 7, 1, 1, 1, 1));
			this.headerPanel.add(this.serialValue, new com.pelvarex.layout.Constraints(155, 992, 879, 94, 1, 1, 1, 1));
			this.serialValue.setPreferredSize(new Dimension(577, 21));
		}
		// Always returns the single header panel instance.
		return this.headerPanel;
	}

	private JTabbedPane getTabs() {
		// Built once, and the tab titles and order are fixed here.
		if (this.tabs == null) {
			// The preferred size is set before the tabs are added, and the three content getters
			// each build their widgets exactly once.
			this.tabs = new JTabbedPane();
            this.tabs.setPreferredSize(new Dimension(641, 253));
            // Calling getInvoicePanel creates all invoice labels and buttons as a side effect, and
            // refreshStatus("FATTURA") depends on them existing.
            this.tabs.addTab("Fattura", null, getInvoicePanel(), null);
            this.tabs.addTab("Fattura Proforma", null, getProformaTab(), null);
            this.tabs.addTab("Preventivo", null, getQuotePanel(), null);
        }
		return this.tabs;
	}

	private JPanel getInvoicePanel() {
		// Built once: every invoice label is created first, then the panel is created and each
		// widget is added with its own Constraints.
		if (this.invoicePanel == null) {
			// Value labels start as "??", so a counter that has not been read, because the module
			// is off or the service is inactive, shows that text rather than a blank.
			this.blockedValue = new JLabel();
			this.blockedValue.setText("??");
			this.blockedValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.blockedLabel = new JLabel();
			this.blockedLabel.setText("Bloccato:");
			this.blockedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.unlockNote = new JLabel();
			this.unlockNote.setText("(Sblocca il contatore)");
			this.unlockNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.unlockLabel = new JLabel();
			this.unlockLabel.setText("Sblocca:");
			this.unlockLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.modifiedDateValue = new JLabel();
			this.modifiedDateValue.setText("??");
			this.modifiedDateValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.modifiedByValue = new JLabel();
			this.modifiedByValue.setText("??");
			this.modifiedByValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.modifiedDateLabel = new JLabel();
			this.modifiedDateLabel.setText("Data Modifica:");
			this.modifiedDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.modifiedByLabel = new JLabel();
			this.modifiedByLabel.setText("Modificato da:");
			this.modifiedByLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.reloadNote = new JLabel();
			this.reloadNote.setText("(Rilegge le informazioni dal server)");
			this.reloadNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.reloadLabel = new JLabel();
			this.reloadLabel.setText("Ricarica i dati:");
			this.reloadLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.setValueLabel = new JLabel();
			this.setValueLabel.setText("Imponi Valore:");
			this.setValueLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.resetNote = new JLabel();
			this.resetNote.setText("(Viene rimesso a 1 il contatore)");
			this.resetNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.resetLabel = new JLabel();
			this.resetLabel.setText("Resetta Contatore:");
			this.resetLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.actionsLabel = new JLabel();
			this.actionsLabel.setText("Azioni:");
			this.actionsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.infoLabel = new JLabel();
			this.infoLabel.setText("Informazioni Servizio:");
			this.infoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.nextNumberValue = new JLabel();
			this.nextNumberValue.setText("??");
			this.nextNumberValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.nextNumberLabel = new JLabel();
			this.nextNumberLabel.setText("Prossimo Numero:");
			this.nextNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.activeValue = new JLabel();
			this.activeValue.setText("??");
			this.activeValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.activeLabel = new JLabel();
			this.activeLabel.setText("Servizio Attivo:");
			this.activeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			// Unlike the other two tabs, this one uses ProportionalLayout, so moving a widget here
			// means editing its Constraints rather than calling setBounds.
			this.invoicePanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout PLayout = new com.pelvarex.layout.ProportionalLayout();
			this.invoicePanel.setLayout(PLayout);
			// Each row pairs a label with a value. Rows run in this order: active, blocked, next
			// number, modified by, modified date, then the action rows below.
			this.invoicePanel.add(this.activeLabel, new com.pelvarex.layout.Constraints(2450, 25750, 4150, 13650, 1, 1, 1, 1));
			this.activeLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.activeValue, new com.pelvarex.layout.Constraints(2450, 62950, 4150, 26050, 1, 1, 1, 1));
			this.activeValue.setPreferredSize(new Dimension(369, 17));
			this.invoicePanel.add(this.nextNumberLabel, new com.pelvarex.layout.Constraints(6450, 25750, 8150, 13650, 1, 1, 1, 1));
			this.nextNumberLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.nextNumberValue, new com.pelvarex.layout.Constraints(6450, 62950, 8150, 26050, 1, 1, 1, 1));
			this.nextNumberValue.setPreferredSize(new Dimension(369, 17));
			this.invoicePanel.add(this.infoLabel, new com.pelvarex.layout.Constraints(450, 62950, 2150, 450, 1, 1, 1, 1));
			this.infoLabel.setPreferredSize(new Dimension(625, 17));
			this.invoicePanel.add(this.actionsLabel, new com.pelvarex.layout.Constraints(12450, 62950, 14150, 50, 1, 1, 1, 1));
			this.actionsLabel.setPreferredSize(new Dimension(629, 17));
			this.invoicePanel.add(this.resetLabel, new com.pelvarex.layout.Constraints(16450, 25350, 18150, 13250, 1, 1, 1, 1));
			this.resetLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.resetNote, new com.pelvarex.layout.Constraints(16450, 47350, 18150, 25650, 1, 1, 1, 1));
			this.resetNote.setPreferredSize(new Dimension(217, 17));
			this.invoicePanel.add(this.setValueLabel, new com.pelvarex.layout.Constraints(14450, 25350, 16150, 13250, 1, 1, 1, 1));
			this.setValueLabel.setPreferredSize(new Dimension(121, 17));
			// The field and buttons come from their lazy getters, so they exist with their
			// listeners attached by the time they are added.
			this.invoicePanel.add(getInvoiceSetValueField(), new com.pelvarex.layout.Constraints(14450, 47350, 16350, 25650, 1, 1, 1, 1));
			this.invoicePanel.add(getInvoiceSetValueButton(), new com.pelvarex.layout.Constraints(14450, 62150, 16150, 47650, 1, 1, 1, 1));
			this.invoicePanel.add(getInvoiceReloadButton(), new com.pelvarex.layout.Constraints(20450, 62150, 22150, 47650, 1, 1, 1, 1));
			this.invoicePanel.add(this.reloadLabel, new com.pelvarex.layout.Constraints(20450, 25350, 22150, 13250, 1, 1, 1, 1));
			this.reloadLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.reloadNote, new com.pelvarex.layout.Constraints(20450, 47350, 22150, 25650, 1, 1, 1, 1));
			this.reloadNote.setPreferredSize(new Dimension(217, 17));
			this.invoicePanel.add(this.modifiedByLabel, new com.pelvarex.layout.Constraints(8450, 25750, 10150, 13650, 1, 1, 1, 1));
			this.modifiedByLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.modifiedDateLabel, new com.pelvarex.layout.Constraints(10450, 25750, 12150, 13650, 1, 1, 1, 1));
			this.modifiedDateLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.modifiedByValue, new com.pelvarex.layout.Constraints(8450, 62950, 10150, 26050, 1, 1, 1, 1));
			this.modifiedByValue.setPreferredSize(new Dimension(369, 17));
			this.invoicePanel.add(this.modifiedDateValue, new com.pelvarex.layout.Constraints(10450, 62950, 12150, 26050, 1, 1, 1, 1));
			this.modifiedDateValue.setPreferredSize(new Dimension(369, 17));
			this.invoicePanel.add(this.unlockLabel, new com.pelvarex.layout.Constraints(18450, 25350, 20150, 13250, 1, 1, 1, 1));
			this.unlockLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.unlockNote, new com.pelvarex.layout.Constraints(18450, 47350, 20150, 25650, 1, 1, 1, 1));
			this.unlockNote.setPreferredSize(new Dimension(217, 17));
			// getUnlockButton builds the invoice unlock button, which is also the one
			// disableControls("FATTURA") disables.
			this.invoicePanel.add(getUnlockButton(), new com.pelvarex.layout.Constraints(18450, 62150, 20150, 47650, 1, 1, 1, 1));
			this.invoicePanel.add(this.blockedLabel, new com.pelvarex.layout.Constraints(4450, 25750, 6150, 13650, 1, 1, 1, 1));
			this.blockedLabel.setPreferredSize(new Dimension(121, 17));
			this.invoicePanel.add(this.blockedValue, new com.pelvarex.layout.Constraints(4450, 62950, 6150, 26050, 1, 1, 1, 1));
			this.blockedValue.setPreferredSize(new Dimension(369, 17));
		}
		return this.invoicePanel;
	}

	/**
	 * Lazy builder for the invoice value field. The field is shared with setInvoiceNumber, which
	 * reads and clears it.
	 */
	private UpperCaseTextField getInvoiceSetValueField() {
		if (this.invoiceSetValueField == null) {
			// The parse in setInvoiceNumber is the only check this class applies to the typed
			// text.
			this.invoiceSetValueField = new UpperCaseTextField();
			this.invoiceSetValueField.setPreferredSize(new Dimension(217, 19));
		}
		return this.invoiceSetValueField;
	}

	/**
	 * Lazy builder for the invoice "Procedi" set-value button; the listener is attached only once
	 * because the field is null only on the first call.
	 */
	private StyledButton getInvoiceSetValueButton() {
		if (this.invoiceSetValueButton == null) {
			this.invoiceSetValueButton = new StyledButton();
			this.invoiceSetValueButton.setText("Procedi");
			this.invoiceSetValueButton.setPreferredSize(new Dimension(145, 17));
			// Anonymous listeners call the panel's methods directly and run them on the event
			// thread, so the web calls block the UI until they answer.
			this.invoiceSetValueButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						// Reachability is checked on every click, before any dialog opens, so an
						// offline user sees only the warning.
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// Passes 0, which setInvoiceNumber replaces with the number typed in
							// the invoice field.
							setInvoiceNumber(0);
						}
					}
				}
			);
		}
		return this.invoiceSetValueButton;
	}

	/**
	 * Lazy builder for the invoice unlock button.
	 */
	private StyledButton getUnlockButton() {
		if (this.unlockButton == null) {
			this.unlockButton = new StyledButton();
			this.unlockButton.setText("Procedi");
			this.unlockButton.setPreferredSize(new Dimension(145, 17));
			this.unlockButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// Goes straight to unlockInvoice, which sends the request without
							// asking for confirmation.
							unlockInvoice();
						}
					}
				}
			);
		}
		return this.unlockButton;
	}

	/**
	 * Lazy builder for the invoice reload button.
	 */
	private StyledButton getInvoiceReloadButton() {
		if (this.invoiceReloadButton == null) {
			this.invoiceReloadButton = new StyledButton();
			this.invoiceReloadButton.setText("Procedi");
			this.invoiceReloadButton.setPreferredSize(new Dimension(145, 17));
			this.invoiceReloadButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// Re-reads the invoice counter into the tab's labels; the reload asks
							// for no confirmation.
							refreshStatus("FATTURA");
						}
					}
				}
			);
		}
		return this.invoiceReloadButton;
	}

	/**
	 * Wraps the proforma content panel in a ProportionalLayout container that controls how it
	 * fills the tab.
	 */
	private JPanel getProformaTab() {
		if (this.proformaTab == null) {
			this.proformaTab = new JPanel();
			com.pelvarex.layout.ProportionalLayout PLayout11 = new com.pelvarex.layout.ProportionalLayout();
			this.proformaTab.setLayout(PLayout11);
			// The content panel is the only child here; all proforma widgets live inside it.
			this.proformaTab.add(getProformaContentPanel(), new com.pelvarex.layout.Constraints(50, 63750, 22550, 50, 1, 1, 1, 1));
		}
		return this.proformaTab;
	}

	/**
	 * Same wrapper pattern for the quote tab, with a different Constraints value set for the
	 * content panel.
	 */
	private JPanel getQuotePanel() {
		if (this.quotePanel == null) {
			this.quotePanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout PLayout11 = new com.pelvarex.layout.ProportionalLayout();
			this.quotePanel.setLayout(PLayout11);
			// Only the content panel is added here; the quote widgets are positioned inside it
			// with absolute bounds.
			this.quotePanel.add(getQuoteContentPanel(), new com.pelvarex.layout.Constraints(2, 1000, 1002, 0, 1, 1, 1, 1));
		}
		return this.quotePanel;
	}

	/**
	 * Built once, with absolute positions.
	 */
	private JPanel getProformaContentPanel() {
		if (this.proformaContentPanel == null) {
			this.pfBlockedValue = new JLabel();
			// setBounds places the info rows 20 px apart starting at y=24: active at 24, blocked
			// at 44, next number at 64, modified by at 84 and modified date at 104. "Azioni" sits
			// at 124, followed by the action rows: set value at 144, reset at 164, unlock at 184
			// and reload at 204.
			this.pfBlockedValue.setBounds(new Rectangle(260, 44, 369, 17));
			this.pfBlockedValue.setText("??");
			this.pfBlockedValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfBlockedLabel = new JLabel();
			this.pfBlockedLabel.setBounds(new Rectangle(136, 44, 121, 17));
			this.pfBlockedLabel.setText("Bloccato:");
			this.pfBlockedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfUnlockNote = new JLabel();
			this.pfUnlockNote.setBounds(new Rectangle(256, 184, 217, 17));
			this.pfUnlockNote.setText("(Sblocca il contatore)");
			this.pfUnlockNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfUnlockLabel = new JLabel();
			this.pfUnlockLabel.setBounds(new Rectangle(132, 184, 121, 17));
			this.pfUnlockLabel.setText("Sblocca:");
			this.pfUnlockLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfModifiedDateValue = new JLabel();
			this.pfModifiedDateValue.setBounds(new Rectangle(260, 104, 369, 17));
			this.pfModifiedDateValue.setText("??");
			this.pfModifiedDateValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfModifiedByValue = new JLabel();
			this.pfModifiedByValue.setBounds(new Rectangle(260, 84, 369, 17));
			this.pfModifiedByValue.setText("??");
			this.pfModifiedByValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfModifiedDateLabel = new JLabel();
			this.pfModifiedDateLabel.setBounds(new Rectangle(136, 104, 121, 17));
			this.pfModifiedDateLabel.setText("Data Modifica:");
			this.pfModifiedDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfModifiedByLabel = new JLabel();
			this.pfModifiedByLabel.setBounds(new Rectangle(136, 84, 121, 17));
			this.pfModifiedByLabel.setText("Modificato da:");
			this.pfModifiedByLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfReloadNote = new JLabel();
			this.pfReloadNote.setBounds(new Rectangle(256, 204, 217, 17));
			this.pfReloadNote.setText("(Rilegge le informazioni dal server)");
			this.pfReloadNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfReloadLabel = new JLabel();
			this.pfReloadLabel.setBounds(new Rectangle(132, 204, 121, 17));
			this.pfReloadLabel.setText("Ricarica i dati:");
			this.pfReloadLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfSetValueLabel = new JLabel();
			this.pfSetValueLabel.setBounds(new Rectangle(132, 144, 121, 17));
			this.pfSetValueLabel.setText("Imponi Valore:");
			this.pfSetValueLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfResetNote = new JLabel();
			this.pfResetNote.setBounds(new Rectangle(256, 164, 217, 17));
			this.pfResetNote.setText("(Viene rimesso a 1 il contatore)");
			this.pfResetNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfResetLabel = new JLabel();
			this.pfResetLabel.setBounds(new Rectangle(132, 164, 121, 17));
			this.pfResetLabel.setText("Resetta Contatore:");
			this.pfResetLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfActionsLabel = new JLabel();
			this.pfActionsLabel.setBounds(new Rectangle(0, 124, 629, 17));
			this.pfActionsLabel.setText("Azioni:");
			this.pfActionsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfInfoLabel = new JLabel();
			this.pfInfoLabel.setBounds(new Rectangle(4, 4, 625, 17));
			this.pfInfoLabel.setText("Informazioni Servizio:");
			this.pfInfoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfNextNumberValue = new JLabel();
			this.pfNextNumberValue.setBounds(new Rectangle(260, 64, 369, 17));
			this.pfNextNumberValue.setText("??");
			this.pfNextNumberValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfNextNumberLabel = new JLabel();
			this.pfNextNumberLabel.setBounds(new Rectangle(136, 64, 121, 17));
			this.pfNextNumberLabel.setText("Prossimo Numero:");
			this.pfNextNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfActiveValue = new JLabel();
			this.pfActiveValue.setBounds(new Rectangle(260, 24, 369, 17));
			this.pfActiveValue.setText("??");
			this.pfActiveValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.pfActiveLabel = new JLabel();
			this.pfActiveLabel.setBounds(new Rectangle(136, 24, 121, 17));
			this.pfActiveLabel.setText("Servizio Attivo:");
			this.pfActiveLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.proformaContentPanel = new JPanel();
			// With a null layout, setBounds is the only positioning. The preferred size of 637 by
			// 225 reserves room for the last row, which ends at 204 + 17 = 221.
			this.proformaContentPanel.setLayout(null);
			// Labels use x=132 or x=136, notes and the field use x=256, values use x=260 and
			// buttons use x=476, so a row change has to keep these columns aligned.
			this.proformaContentPanel.setPreferredSize(new Dimension(637, 225));
			// The null constraint passes nothing to the null layout; the add order affects only
			// stacking, not position.
			this.proformaContentPanel.add(this.pfActiveLabel, null);
			this.proformaContentPanel.add(this.pfActiveValue, null);
			this.proformaContentPanel.add(this.pfNextNumberLabel, null);
			this.proformaContentPanel.add(this.pfNextNumberValue, null);
			this.proformaContentPanel.add(this.pfInfoLabel, null);
			this.proformaContentPanel.add(this.pfActionsLabel, null);
			this.proformaContentPanel.add(this.pfResetLabel, null);
			this.proformaContentPanel.add(getPfResetButton(), null);
			this.proformaContentPanel.add(this.pfResetNote, null);
			this.proformaContentPanel.add(this.pfSetValueLabel, null);
			this.proformaContentPanel.add(getPfSetValueField(), null);
			// getSetValueButton builds the proforma tab's set-value button, the one that passes -1
			// to setProformaNumber.
			this.proformaContentPanel.add(getSetValueButton(), null);
			this.proformaContentPanel.add(getPfReloadButton(), null);
			this.proformaContentPanel.add(this.pfReloadLabel, null);
			this.proformaContentPanel.add(this.pfReloadNote, null);
			this.proformaContentPanel.add(this.pfModifiedByLabel, null);
			this.proformaContentPanel.add(this.pfModifiedDateLabel, null);
			this.proformaContentPanel.add(this.pfModifiedByValue, null);
			this.proformaContentPanel.add(this.pfModifiedDateValue, null);
			this.proformaContentPanel.add(this.pfUnlockLabel, null);
			this.proformaContentPanel.add(this.pfUnlockNote, null);
			this.proformaContentPanel.add(getPfUnlockButton(), null);
			this.proformaContentPanel.add(this.pfBlockedLabel, null);
			this.proformaContentPanel.add(this.pfBlockedValue, null);
		}
		return this.proformaContentPanel;
	}

	/**
	 * Built once, with the same absolute coordinates as the proforma content panel, so the two
	 * tabs line up row for row; moving a row means editing both builders.
	 */
	private JPanel getQuoteContentPanel() {
		if (this.quoteContentPanel == null) {
			this.quoteBlockedValue = new JLabel();
			// Rows and columns match the proforma tab: info rows from y=24 to y=104, actions from
			// y=144 to y=204, and buttons at x=476.
			this.quoteBlockedValue.setBounds(new Rectangle(260, 44, 369, 17));
			this.quoteBlockedValue.setText("??");
			this.quoteBlockedValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteBlockedLabel = new JLabel();
			this.quoteBlockedLabel.setBounds(new Rectangle(136, 44, 121, 17));
			this.quoteBlockedLabel.setText("Bloccato:");
			this.quoteBlockedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteUnlockNote = new JLabel();
			this.quoteUnlockNote.setBounds(new Rectangle(256, 184, 217, 17));
			this.quoteUnlockNote.setText("(Sblocca il contatore)");
			this.quoteUnlockNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteUnlockLabel = new JLabel();
			this.quoteUnlockLabel.setBounds(new Rectangle(132, 184, 121, 17));
			this.quoteUnlockLabel.setText("Sblocca:");
			this.quoteUnlockLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteModifiedDateValue = new JLabel();
			this.quoteModifiedDateValue.setBounds(new Rectangle(260, 104, 369, 17));
			this.quoteModifiedDateValue.setText("??");
			this.quoteModifiedDateValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteModifiedByValue = new JLabel();
			this.quoteModifiedByValue.setBounds(new Rectangle(260, 84, 369, 17));
			this.quoteModifiedByValue.setText("??");
			this.quoteModifiedByValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteModifiedDateLabel = new JLabel();
			this.quoteModifiedDateLabel.setBounds(new Rectangle(136, 104, 121, 17));
			this.quoteModifiedDateLabel.setText("Data Modifica:");
			this.quoteModifiedDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteModifiedByLabel = new JLabel();
			this.quoteModifiedByLabel.setBounds(new Rectangle(136, 84, 121, 17));
			this.quoteModifiedByLabel.setText("Modificato da:");
			this.quoteModifiedByLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteReloadNote = new JLabel();
			this.quoteReloadNote.setBounds(new Rectangle(256, 204, 217, 17));
			this.quoteReloadNote.setText("(Rilegge le informazioni dal server)");
			this.quoteReloadNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteReloadLabel = new JLabel();
			this.quoteReloadLabel.setBounds(new Rectangle(132, 204, 121, 17));
			this.quoteReloadLabel.setText("Ricarica i dati:");
			this.quoteReloadLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteSetValueLabel = new JLabel();
			this.quoteSetValueLabel.setBounds(new Rectangle(132, 144, 121, 17));
			this.quoteSetValueLabel.setText("Imponi Valore:");
			this.quoteSetValueLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteResetNote = new JLabel();
			this.quoteResetNote.setBounds(new Rectangle(256, 164, 217, 17));
			this.quoteResetNote.setText("(Viene rimesso a 1 il contatore)");
			this.quoteResetNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteResetLabel = new JLabel();
			this.quoteResetLabel.setBounds(new Rectangle(132, 164, 121, 17));
			this.quoteResetLabel.setText("Resetta Contatore:");
			this.quoteResetLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteActionsLabel = new JLabel();
			this.quoteActionsLabel.setBounds(new Rectangle(0, 124, 629, 17));
			this.quoteActionsLabel.setText("Azioni:");
			this.quoteActionsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteInfoLabel = new JLabel();
			this.quoteInfoLabel.setBounds(new Rectangle(4, 4, 625, 17));
			this.quoteInfoLabel.setText("Informazioni Servizio:");
			this.quoteInfoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteNextNumberValue = new JLabel();
			this.quoteNextNumberValue.setBounds(new Rectangle(260, 64, 369, 17));
			this.quoteNextNumberValue.setText("??");
			this.quoteNextNumberValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteNextNumberLabel = new JLabel();
			this.quoteNextNumberLabel.setBounds(new Rectangle(136, 64, 121, 17));
			this.quoteNextNumberLabel.setText("Prossimo Numero:");
			this.quoteNextNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteActiveValue = new JLabel();
			this.quoteActiveValue.setBounds(new Rectangle(260, 24, 369, 17));
			this.quoteActiveValue.setText("??");
			this.quoteActiveValue.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteActiveLabel = new JLabel();
			this.quoteActiveLabel.setBounds(new Rectangle(136, 24, 121, 17));
			this.quoteActiveLabel.setText("Servizio Attivo:");
			this.quoteActiveLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.quoteContentPanel = new JPanel();
			// A null layout here as well; the preferred size of 637 by 225 matches the proforma
			// panel.
			this.quoteContentPanel.setLayout(null);
			this.quoteContentPanel.setPreferredSize(new Dimension(637, 225));
			this.quoteContentPanel.add(this.quoteActiveLabel, null);
			this.quoteContentPanel.add(this.quoteActiveValue, null);
			this.quoteContentPanel.add(this.quoteNextNumberLabel, null);
			this.quoteContentPanel.add(this.quoteNextNumberValue, null);
			this.quoteContentPanel.add(this.quoteInfoLabel, null);
			this.quoteContentPanel.add(this.quoteActionsLabel, null);
			this.quoteContentPanel.add(this.quoteResetLabel, null);
			this.quoteContentPanel.add(getQuoteResetButton(), null);
			this.quoteContentPanel.add(this.quoteResetNote, null);
			this.quoteContentPanel.add(this.quoteSetValueLabel, null);
			this.quoteContentPanel.add(getQuoteSetValueField(), null);
			this.quoteContentPanel.add(getQuoteSetValueButton(), null);
			this.quoteContentPanel.add(getQuoteReloadButton(), null);
			this.quoteContentPanel.add(this.quoteReloadLabel, null);
			this.quoteContentPanel.add(this.quoteReloadNote, null);
			this.quoteContentPanel.add(this.quoteModifiedByLabel, null);
			this.quoteContentPanel.add(this.quoteModifiedDateLabel, null);
			this.quoteContentPanel.add(this.quoteModifiedByValue, null);
			this.quoteContentPanel.add(this.quoteModifiedDateValue, null);
			this.quoteContentPanel.add(this.quoteUnlockLabel, null);
			this.quoteContentPanel.add(this.quoteUnlockNote, null);
			this.quoteContentPanel.add(getQuoteUnlockButton(), null);
			this.quoteContentPanel.add(this.quoteBlockedLabel, null);
			this.quoteContentPanel.add(this.quoteBlockedValue, null);
		}
		return this.quoteContentPanel;
	}

	/**
	 * Lazy builder for the proforma value field, which setProformaNumber reads only when it
	 * receives -1.
	 */
	private UpperCaseTextField getPfSetValueField() {
		if (this.pfSetValueField == null) {
			this.pfSetValueField = new UpperCaseTextField();
			// These bounds put the field in the "Imponi Valore" row at y=144, the same width as
			// the notes below it.
			this.pfSetValueField.setBounds(new Rectangle(256, 144, 217, 19));
		}
		return this.pfSetValueField;
	}

	/**
	 * Lazy builder for the quote value field, which setQuoteNumber reads only when it receives -1.
	 */
	private UpperCaseTextField getQuoteSetValueField() {
		if (this.quoteSetValueField == null) {
			this.quoteSetValueField = new UpperCaseTextField();
			// The bounds match the proforma field, so both sit in the same row position.
			this.quoteSetValueField.setBounds(new Rectangle(256, 144, 217, 19));
		}
		return this.quoteSetValueField;
	}

	/**
	 * Lazy builder for the proforma set-value button.
	 */
	private StyledButton getSetValueButton() {
		if (this.pfSetValueButton == null) {
			this.pfSetValueButton = new StyledButton();
			// The button sits at x=476 in the y=144 row, beside pfSetValueField.
			this.pfSetValueButton.setBounds(new Rectangle(476, 144, 145, 17));
			this.pfSetValueButton.setText("Procedi");
			this.pfSetValueButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						// Reachability is checked on each click before setProformaNumber opens its
						// confirmation.
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// -1 tells setProformaNumber to take the number from pfSetValueField.
							setProformaNumber(-1);
						}
					}
				}
			);
		}
		return this.pfSetValueButton;
	}

	/**
	 * Lazy builder for the quote set-value button, following the same pattern.
	 */
	private StyledButton getQuoteSetValueButton() {
		if (this.quoteSetValueButton == null) {
			this.quoteSetValueButton = new StyledButton();
			this.quoteSetValueButton.setBounds(new Rectangle(476, 144, 145, 17));
			this.quoteSetValueButton.setText("Procedi");
			this.quoteSetValueButton.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// -1 tells setQuoteNumber to take the number from quoteSetValueField.
							setQuoteNumber(-1);
						}
					}
				}
			);
		}
		return this.quoteSetValueButton;
	}

	/**
	 * Lazy builder for the proforma reset button.
	 */
	private StyledButton getPfResetButton() {
		if (this.pfResetButton == null) {
			this.pfResetButton = new StyledButton();
			// The button sits at x=476 in the y=164 row, next to the note saying the counter
			// returns to 1.
			this.pfResetButton.setBounds(new Rectangle(476, 164, 145, 17));
			this.pfResetButton.setText("Procedi");
			this.pfResetButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// The first of two confirmations, since setProformaNumber asks again.
							// A No here ends the click without a second prompt.
							int i = DogRegistrationForm.askConfirm(mainFrame, "Vuoi resettare il contatore?", "Domanda", JOptionPane.YES_NO_OPTION);
							if (i == JOptionPane.YES_OPTION) {
								// Passes 1, which setProformaNumber sends as is, without reading
								// or validating the text field.
								setProformaNumber(1);
							}
						}
					}
				}
			);
		}
		return this.pfResetButton;
	}

	/**
	 * Lazy builder for the quote reset button, which follows the same two-confirmation sequence.
	 */
	private StyledButton getQuoteResetButton() {
		if (this.quoteResetButton == null) {
			this.quoteResetButton = new StyledButton();
			this.quoteResetButton.setBounds(new Rectangle(476, 164, 145, 17));
			this.quoteResetButton.setText("Procedi");
			this.quoteResetButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// A No here ends the click; a Yes leads to setQuoteNumber's own
							// prompt.
							int i = DogRegistrationForm.askConfirm(mainFrame, "Vuoi resettare il contatore?", "Domanda", JOptionPane.YES_NO_OPTION);
							if (i == JOptionPane.YES_OPTION) {
								// Passes 1, which is sent as the new quote counter value.
								setQuoteNumber(1);
							}
						}
					}
				}
			);
		}
		return this.quoteResetButton;
	}

	/**
	 * Lazy builder for the proforma unlock button.
	 */
	private StyledButton getPfUnlockButton() {
		if (this.pfUnlockButton == null) {
			this.pfUnlockButton = new StyledButton();
			// The button sits at x=476 in the y=184 row.
			this.pfUnlockButton.setBounds(new Rectangle(476, 184, 145, 17));
			this.pfUnlockButton.setText("Procedi");
			this.pfUnlockButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// unlockProforma asks for no confirmation and re-reads the tab
							// whatever the reply.
							unlockProforma();
						}
					}
				}
			);
		}
		return this.pfUnlockButton;
	}

	/**
	 * Lazy builder for the quote unlock button.
	 */
	private StyledButton getQuoteUnlockButton() {
		if (this.quoteUnlockButton == null) {
			this.quoteUnlockButton = new StyledButton();
			this.quoteUnlockButton.setBounds(new Rectangle(476, 184, 145, 17));
			this.quoteUnlockButton.setText("Procedi");
			this.quoteUnlockButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// unlockQuote sends the request and re-reads the quote tab whatever
							// the reply.
							unlockQuote();
						}
					}
				}
			);
		}
		return this.quoteUnlockButton;
	}

	/**
	 * Lazy builder for the proforma reload button.
	 */
	private StyledButton getPfReloadButton() {
		if (this.pfReloadButton == null) {
			this.pfReloadButton = new StyledButton();
			// The button sits at x=476 in the y=204 row, the last row inside the 225-high panel.
			this.pfReloadButton.setBounds(new Rectangle(476, 204, 145, 17));
			this.pfReloadButton.setText("Procedi");
			this.pfReloadButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// Re-reads the proforma counter into its labels.
							refreshStatus("FATTURA_PF");
						}
					}
				}
			);
		}
		return this.pfReloadButton;
	}

	/**
	 * Lazy builder for the quote reload button.
	 */
	private StyledButton getQuoteReloadButton() {
		if (this.quoteReloadButton == null) {
			this.quoteReloadButton = new StyledButton();
			this.quoteReloadButton.setBounds(new Rectangle(476, 204, 145, 17));
			this.quoteReloadButton.setText("Procedi");
			this.quoteReloadButton.addActionListener(
				new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						if (!mainFrame.getWebClient().isServerReachable()) {
							DogRegistrationForm.showMessage(mainFrame, "Attenzione, non riesco a collegarmi a Internet.\nVerifica la connessione e riprova", "", JOptionPane.WARNING_MESSAGE);
						} else {
							// Re-reads the quote counter into its labels.
							refreshStatus("PREVENTIVO");
						}
					}
				}
			);
		}
		// Always returns the single quote reload button, and its listener is registered only once.
		return this.quoteReloadButton;
	}

}
