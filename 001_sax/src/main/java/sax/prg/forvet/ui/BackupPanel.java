/*
 * Builds the Swing panel that configures automatic data backups. It shows a settings area with the
 * day interval, destination folder and last-run date, then a history table, a manual-run button
 * and a close button. The constructor stores the owning MainFrame and calls initialize. initialize
 * creates each part through lazy getters that build a component once and return the same instance
 * on later calls. Once the components exist, it loads a BackupConfig from owner.database into the
 * fields and fills the history through refreshHistory. The config field is shared state:
 * saveConfiguration writes the edited values into it, and runBackup hands it to a BackupThread
 * together with this panel.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.backup.BackupThread;
import sax.prg.forvet.model.BackupConfig;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.table.BackupTableModel;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Utility panel per la gestione del salvataggi automatici, compreso lo storico.
 *
 */

public final class BackupPanel extends JPanel {
	
	private JLabel imageLabel = null;
	private JLabel titleLabel = null;
	private JLabel runAfterLabel = null;
	private UpperCaseTextField daysField = null;
	private JLabel daysUnitLabel = null;
	private JPanel settingsPanel = null;
	private JLabel destinationLabel = null;
	private UpperCaseTextField destinationField = null;
	private StyledButton browseButton = null;
	private JLabel lastRunLabel = null;
	private DateButton lastRunField = null;
	private JPanel historyPanel = null;
	private JLabel historyTitleLabel = null;
	private StyledButton manualRunButton = null;
	private MainFrame owner;
	/**
	 * Loaded once in initialize; it stays null if loading throws, and saveConfiguration then saves
	 * nothing.
	 */
	private BackupConfig config;
	private StyledButton saveButton = null;
	private JScrollPane historyScroll = null;
	private JTable historyTable = null;
	/**
	 * Model behind historyTable, created with zero rows in getHistoryTable and refilled on each
	 * refreshHistory call.
	 */
	private BackupTableModel historyModel;
	private StyledButton closeButton = null;


	/**
	* Costruttore.
	*/

	public BackupPanel(MainFrame owner) {
		super();
		this.owner = owner;
		initialize();
	}


	/**
	* Questo metodo inizializza il pannello di gestione del salvataggio
	* automatico dei dati.
	*/

	private void initialize() {
		// These three labels are created before getSettingsPanel runs, because that getter adds
		// them to its panel but does not create them.
		daysUnitLabel = new JLabel();
		daysUnitLabel.setText("giorno/i dall'ultima volta");
		daysUnitLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
			12));
		daysUnitLabel.setPreferredSize(new Dimension(141, 21));
		runAfterLabel = new JLabel();
		runAfterLabel.setText("Esegui automaticamente dopo:");
		runAfterLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
			12));
		runAfterLabel.setPreferredSize(new Dimension(201, 21));
		titleLabel = new JLabel();
		titleLabel.setText("Configurazione del sistema automatico di Salvataggio Dati " +
			"di forVet");
		titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
		titleLabel.setPreferredSize(new Dimension(489, 17));
		imageLabel = new JLabel();
		imageLabel.setIcon(new ImageIcon(getClass().getResource(
			"/icons/labels/salvataggio_dati.jpg")));
		imageLabel.setText("");
		imageLabel.setFont(new java.awt.Font("Segoe Print", java.awt.Font.BOLD,
			36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		this.add(imageLabel, new Constraints(8, 993, 126, 6, 1, 1, 1, 1));
		imageLabel.setPreferredSize(new Dimension(641, 65));
		this.add(getSettingsPanel(), new Constraints(131, 993, 308, 6, 1, 1, 1, 1));
		this.add(getHistoryPanel(), new Constraints(313, 993, 795, 6, 1, 1, 1, 1));
		this.add(getManualRunButton(), new Constraints(808, 993, 875, 6, 1, 1, 1, 1));
		this.add(getCloseButton(), new Constraints(888, 186, 955, 6, 1, 1, 1, 1));
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlBackup");
		
		// This block runs only after getSettingsPanel has created daysField and destinationField;
		// reading the configuration earlier would dereference fields that are still null.
		try {
			// If the query throws, config stays null and the fields keep their defaults: 7 days
			// and an empty destination.
			config = new BackupConfig(owner.database);
			
			if (config != null) {
				destinationField.setRawText(config.getFolder());
				// The frequency is turned into text by concatenation and replaces the default 7
				// set in getDaysField.
				daysField.setText("" + config.getFrequency());
			} // end if
		} catch (SQLException ex) {
			ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
		} // end try/catch
		
		// Relies on historyModel and historyTable, which getHistoryPanel created above.
		refreshHistory();
	}


	/**
	* Questo metodo aggiorna la lista di tutti i backup eseguiti
	* fino ad ora.
	*/

	public final void refreshHistory() {
		// The list and the last-run date are read in separate try blocks, so a failure loading one
		// still lets the other be shown.
		try {
			Vector history = ForVetUtil.loadBackups(owner.database);
			
			historyModel.loadBackups(history);
			// updateUI makes the table redraw with the new rows before the column widths are
			// recomputed from them.
			historyTable.updateUI();
			// Widths are recomputed after every reload, since the new rows may hold longer text
			// than the old ones.
			ForVetUtil.autoResizeColumns(historyTable);
		} catch (SQLException ex) {
			ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
		} // end try/catch
		
		try {
			Date lastRun = ForVetUtil.lastBackupDate(owner.database);
			
			// With no backup recorded, the date button keeps what it already shows, which is
			// initially the text set in getLastRunField.
			if (lastRun == null) {
				return;
			} // end if
			lastRunField.setDate(lastRun);
		} catch (SQLException ex) {
			ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
		} // end try/catch
	}


	/**
	* Questo metodo permette di scegliere una cartella da utilizzare
	* per il salvataggio dei dati.
	*/

	protected final void chooseDestination() {
		JFileChooser chooser = new JFileChooser();
		
		// The dialog's return value is not checked; only the selected file is examined afterwards.
		chooser.showSaveDialog(owner);
		File directory;
		
		// The field changes only when a selection exists and is an existing directory; a plain
		// file, a missing path or no selection leaves the destination as it was.
		if (((directory = chooser.getSelectedFile()) != null) && (directory.isDirectory())) {
			destinationField.setText(directory.getAbsolutePath());
		} // end if
	}


	/**
	* Questo metodo avvia il salvataggio dei dati nella cartella di
	* destinazione indicata, eseguito da un thread separato.
	*/

	protected final void runBackup() {
		// The true flag and this panel are passed to BackupThread as given; start returns at once,
		// so the backup runs off the calling thread.
		BackupThread thread = new BackupThread(owner, config, this, true);
		
		thread.start();
	}


	/**
	* Questo metodo aggiorna le modifiche apportate alla configurazione
	* del sistema automatico di backup.
	*/

	protected final void saveConfiguration() {
		// The whole save depends on checkVersionEnabled("GEAB"); when it returns false, only an
		// information message is shown, parented to MainFrame.instance rather than owner.
		if (ForVetUtil.checkVersionEnabled("GEAB") == true) {
			if (config != null) {
				// A folder that is empty or only spaces is rejected, and focus goes back to the
				// field so it can be corrected.
				if (destinationField.getText().trim().length() == 0) {
					DogRegistrationForm.showMessage(owner, "Non hai specificato la cartella di destinazione!",
						"Errore", JOptionPane.ERROR_MESSAGE);
					destinationField.grabFocus();
					return;
				} // end if
				
				int days;
				
				try {
					// parseInt accepts any integer text, including "0" or "-3"; text such as "7 "
					// with a trailing space, or an empty field, throws and is reported instead.
					days = Integer.parseInt(daysField.getText());
				} catch (NumberFormatException ex) {
					DogRegistrationForm.showMessage(owner, "Hai specificato un valore non corretto come numero di giorni!",
						"Errore", JOptionPane.ERROR_MESSAGE);
					daysField.grabFocus();
					return;
				} // end try/catch
				
				// Both values go into config before save, so the in-memory config already holds
				// them even when save then throws.
				config.setFolder(destinationField.getRawText());
				config.setFrequency(days);
				
				try {
					config.save();
					DogRegistrationForm.showMessage(owner, "Configurazione salvata con successo.",
						"Informazione", JOptionPane.INFORMATION_MESSAGE);
				} catch (SQLException ex) {
					ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
				} // end try/catch
			} // end if
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.",
				"Informazione", JOptionPane.INFORMATION_MESSAGE);
		} // end if/else
	}


	/**
	* Questo metodo permette di ritornare alla ConfigPanel, abbandonando
	* il pannello di configurazione del salvataggio automatico.
	*/

	protected final void openNext() {
		// A new ConfigPanel is built on each call instead of reusing an earlier one.
		owner.showPanel(new ConfigPanel(owner));
	}


	/**
	* Questo metodo inizializza settingsPanel
	*
	* @return JPanel
	*/

	private JPanel getSettingsPanel() {
		// Built on the first call only; later calls return the same panel with the same children.
		if (settingsPanel == null) {
			lastRunLabel = new JLabel();
			lastRunLabel.setText("Data esecuzione ultimo salvataggio:");
			lastRunLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
				12));
			destinationLabel = new JLabel();
			destinationLabel.setText("Cartella di destinazione:");
			destinationLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
				12));
			settingsPanel = new JPanel();
			settingsPanel.setLayout(new ProportionalLayout());
			settingsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			settingsPanel.setPreferredSize(new Dimension(641, 97));
			settingsPanel.add(titleLabel, new Constraints(46, 768, 221, 7, 1, 1, 1, 1));
			settingsPanel.add(runAfterLabel, new Constraints(252, 320, 469, 7, 1, 1, 1, 1));
			settingsPanel.add(getDaysField(), new Constraints(252, 363, 469, 324, 1, 1, 1, 1));
			settingsPanel.add(daysUnitLabel, new Constraints(252, 588, 469, 368, 1, 1, 1, 1));
			settingsPanel.add(destinationLabel, new Constraints(500, 320, 716, 7, 1, 1, 1, 1));
			destinationLabel.setPreferredSize(new Dimension(201, 21));
			settingsPanel.add(getDestinationField(), new Constraints(500, 991, 716, 324, 1, 1, 1, 1));
			settingsPanel.add(getBrowseButton(), new Constraints(-97, 0, 5, -14, 1, 1, 1, 1));
			settingsPanel.add(lastRunLabel, new Constraints(747, 320, 963, 7, 1, 1, 1, 1));
			lastRunLabel.setPreferredSize(new Dimension(201, 21));
			settingsPanel.add(getLastRunField(), new Constraints(747, 588, 963, 324, 1, 1, 1, 1));
			settingsPanel.add(getSaveButton(), new Constraints(747, 992, 963, 592, 1, 1, 1, 1));
			
			// The enabled state follows the same version check that saveConfiguration makes before
			// saving.
			if (ForVetUtil.checkVersionEnabled("GEAB")) {
				settingsPanel.setEnabled(true);
			} else {
				settingsPanel.setEnabled(false);
			} // end if/else
		} // end if
		return settingsPanel;
	}


	/**
	* Questo metodo inizializza daysField
	*
	* @return UpperCaseTextField
	*/

	private UpperCaseTextField getDaysField() {
		if (daysField == null) {
			daysField = new UpperCaseTextField();
			daysField.setHorizontalAlignment(SwingConstants.CENTER);
			daysField.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
			daysField.setPreferredSize(new Dimension(25, 21));
			// 7 is the default shown until initialize copies the stored frequency over it.
			daysField.setText("7");
		} // end if
		return daysField;
	}


	/**
	* Questo metodo inizializza destinationField
	*
	* @return UpperCaseTextField
	*/

	private UpperCaseTextField getDestinationField() {
		if (destinationField == null) {
			destinationField = new UpperCaseTextField();
			destinationField.setPreferredSize(new Dimension(428, 21));
		} // end if
		return destinationField;
	}


	/**
	* Questo metodo inizializza browseButton, che resta nascosto.
	*
	* @return StyledButton
	*/

	private StyledButton getBrowseButton() {
		if (browseButton == null) {
			browseButton = new StyledButton();
			browseButton.setText("...");
			browseButton.setVisible(false);
			browseButton.setPreferredSize(new Dimension(10, 10));
			browseButton.addActionListener(new SelectBackupFolderListener(this));
		} // end if
		return browseButton;
	}


	/**
	* Questo metodo inizializza lastRunField
	*
	* @return DateButton
	*/

	private DateButton getLastRunField() {
		if (lastRunField == null) {
			lastRunField = new DateButton();
			// The "..." text stays visible until refreshHistory finds a last backup date.
			lastRunField.setText("...");
			lastRunField.setPreferredSize(new Dimension(169, 21));
		} // end if
		return lastRunField;
	}


	/**
	* Questo metodo inizializza saveButton
	*
	* @return StyledButton
	*/

	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("Salva Configurazione");
			saveButton.setPreferredSize(new Dimension(257, 21));
			saveButton.addActionListener(new SaveConfigurationListener(this));
		} // end if
		return saveButton;
	}


	/**
	* Questo metodo inizializza historyPanel
	*
	* @return JPanel
	*/

	private JPanel getHistoryPanel() {
		if (historyPanel == null) {
			historyTitleLabel = new JLabel();
			historyTitleLabel.setText("Cronologia dei salvataggi");
			historyTitleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
				12));
			historyPanel = new JPanel();
			historyPanel.setLayout(new ProportionalLayout());
			historyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			historyPanel.setPreferredSize(new Dimension(641, 265));
			historyPanel.add(historyTitleLabel, new Constraints(16, 313, 81, 7, 1, 1, 1, 1));
			historyTitleLabel.setPreferredSize(new Dimension(197, 17));
			historyPanel.add(getHistoryScroll(), new Constraints(92, 992, 986, 7, 1, 1, 1, 1));
		} // end if
		return historyPanel;
	}


	/**
	* Questo metodo inizializza historyScroll
	*
	* @return JScrollPane
	*/

	private JScrollPane getHistoryScroll() {
		if (historyScroll == null) {
			historyScroll = new JScrollPane();
			historyScroll.setPreferredSize(new Dimension(633, 237));
			// The table sits in the scroll pane's viewport, so a long history scrolls instead of
			// stretching the panel.
			historyScroll.setViewportView(getHistoryTable());
		} // end if
		return historyScroll;
	}


	/**
	* Questo metodo inizializza historyTable con un modello vuoto.
	*
	* @return JTable
	*/

	private JTable getHistoryTable() {
		if (historyTable == null) {
			historyModel = new BackupTableModel();
			// Starts with zero rows so the table can be built before any history has been loaded.
			historyModel.setData(new Object[0][]);
			historyTable = new JTable(historyModel);
			// Only one row can be selected at a time, and whole columns cannot be selected.
			historyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			historyTable.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
				12));
			historyTable.setColumnSelectionAllowed(false);
			historyTable.setAutoscrolls(true);
			historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		} // end if
		return historyTable;
	}


	/**
	* Questo metodo inizializza manualRunButton
	*
	* @return StyledButton
	*/

	private StyledButton getManualRunButton() {
		if (manualRunButton == null) {
			manualRunButton = new StyledButton();
			manualRunButton.setText("ESEGUI SALVATAGGIO DATI MANUALE");
			manualRunButton.setPreferredSize(new Dimension(641, 37));
			manualRunButton.addActionListener(new PerformBackupListener(this));
		} // end if
		return manualRunButton;
	}


	/**
	* Questo metodo inizializza closeButton
	*
	* @return StyledButton
	*/

	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(117, 37));
			closeButton.addActionListener(new CancelListener(this));
		} // end if
		return closeButton;
	}

}  //  @jve:visual-info  decl-index=0 visual-constraint="10,10"
// end BackupPanel
