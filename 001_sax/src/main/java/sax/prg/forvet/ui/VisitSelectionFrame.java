package sax.prg.forvet.ui;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.table.ExaminationTableModel;
import sax.prg.forvet.widgets.StyledButton;

/**
 * La classe permette la selezione di una o piu' visite dalla lista di tutte le
 * visite eseguita sugli animali di un proprietario.
 */
public final class VisitSelectionFrame extends JFrame {

	// Gli elementi della maschera:

	private JPanel contentPanel = null;

	private JScrollPane tableScroll = null;
	private JTable table = null;
	private ExaminationTableModel tableModel;

	private StyledButton proceedButton = null;
	private StyledButton closeButton = null;

	private InvoicePanel parentPanel;
	private MainFrame mainFrame;

	/**
	 * Inizializza la maschera per la selezione delle visite da fatturare.
	 * Ricevendo la lista di visite da mostrare all'utente le popola nella
	 * tabella dei risultati.
	 * 
	 * @param parent
	 *            Il pannello dal quale la richiesta è partita
	 * @param rif
	 *            La maschera principale del programma
	 * @param vettoreVisite
	 *            La lista di visite dalla quale l'utente puo' scegliere
	 */
	public VisitSelectionFrame(final InvoicePanel parent, final MainFrame rif,
			final Vector vettoreVisite) {
		ForVetUtil.writeAuditLog("Creazione Frame: frmScegliVisita");

		// Inizializzo i parametri ricevuti:
		mainFrame = rif;
		parentPanel = parent;

		// Setto vari elementi del Frame:
		this.setSize(582, 242);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setContentPane(getContentPanel());
		this.setTitle("Scegli la visita");

		// Posiziono la maschera:
		this.setLocationRelativeTo(parentPanel);
		this.setAlwaysOnTop(true);

		// Lancio la ricerca:
		try {
			// The table model exists here only because getContentPanel above already built the
			// table; moving this before setContentPane would fail with a null model.
			tableModel.loadExaminations(vettoreVisite, mainFrame.database,
					mainFrame.parameters, mainFrame.encoder);
		} catch (SQLException e) {
			// A failed load is reported but not rethrown, so the frame still opens with an empty
			// table.
			ForVetUtil.showException(mainFrame, e.getMessage(), e
					.getStackTrace());
		}
		// Repaints the table after the model has been filled outside the usual change
		// notifications.
		table.updateUI();
		ForVetUtil.autoResizeColumns(table);

		// Centro la maschera sulla finestra principale:
		this.setLocationRelativeTo(mainFrame);
	}

	private JTable createTable() {
		// The table and its model are built once; later calls return the same table.
		if (table == null) {
			tableModel = new ExaminationTableModel();
			// N.B.: INIZIALIZZO LA TABELLA SENZA RIGHE.
			Object[][] rowData = new Object[][] {};
			tableModel.setData(rowData);
			// Istanzio quindi la tabella GUI con la tableModel:
			table = new JTable(tableModel);

			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Imposto le dimensioni delle colonne:
			for (int i = 0; i < table.getColumnCount() - 1; i++) {
				TableColumn column = table.getColumnModel().getColumn(i);

				if (i == 0) {
					column.setPreferredWidth(10);
					column.setResizable(false);
				} else if (i == 1) {
					column.setPreferredWidth(20);
					column.setResizable(false);
				} else if (i == 2) {
					column.setPreferredWidth(50);
					column.setResizable(false);
				} else if (i == 3) {
					column.setPreferredWidth(20);
					column.setResizable(false);
				}
			}
		}
		return table;
	}

	/**
	 * Gestisce l'evento di selezione delle visite che l'utente ha effettuato e
	 * si assicura che sia stata scelta almeno una visita. Una volta controllata
	 * la selezione mostra, tramite la maschera principale, il pannello dei
	 * servizi relativo alle visite selezionate e chiude questa maschera.
	 */
	protected final void confirmSelection() {
		int i = 0;
		int righeTabella = table.getModel().getRowCount();
		Vector scelti = new Vector();

		// With no rows, nothing happens and the frame stays open without a message.
		if (righeTabella > 0) {
			// Risalgo l'insieme di visite dalla tabella nell'insieme "scelti":
			for (i = 0; i <= righeTabella - 1; i++) {
				// Column 0 holds the checkbox value; unboxing a null here would throw a
				// NullPointerException.
				Boolean sel = (Boolean) table.getModel().getValueAt(i, 0);
				Visit v = (Visit) table.getModel().getValueAt(i, 4);

				if (sel) {
					scelti.add(v);
				}
			}

			// Controllo la correttezza dell'insieme ricevuto: almeno
			// una visita deve esser stata scelta!

			if (scelti.size() == 0) { // Nessuna visita scelta!
				// The frame stays open so the user can tick a visit or close it.
				DogRegistrationForm
						.showMessage(
								this,
								"Attento! Non hai selezionato visite!\nDevi selezionarne almeno una,"
										+ "\naltrimenti chiudi la maschera.",
								"ERRORE", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Creo, mostrandola, la maschera che permette di scegliere i servizi
			// da fatturare per le visite indicate, passandole le visite scelte:
			if (scelti.size() == 1) {
				Visit v = (Visit) scelti.get(0);
				VisitServicePanel gs = new VisitServicePanel(mainFrame, scelti,
						v.getAnimal(), parentPanel.getInvoiceNumber());
				mainFrame.showPanel(gs);
			} else {
				// Con piu' visite non viene indicato un singolo animale:
				VisitServicePanel gs = new VisitServicePanel(mainFrame, scelti,
						null, parentPanel.getInvoiceNumber());
				mainFrame.showPanel(gs);
			}

			// Disposed only after the new panel is shown, so a failure while building it leaves
			// this frame open.
			this.dispose();
		}
	}

	private JScrollPane getTableScrollPane() {
		if (tableScroll == null) {
			tableScroll = new JScrollPane();
			// Absolute positions: the content panel has no layout manager.
			tableScroll.setBounds(new Rectangle(0, 4, 577, 165));
			tableScroll.setViewportView(createTable());
		}
		return tableScroll;
	}

	private StyledButton getProceedButton() {
		if (proceedButton == null) {
			proceedButton = new StyledButton();
			proceedButton.setBounds(new Rectangle(412, 172, 161, 33));
			proceedButton.setText("Procedi");
			proceedButton
					.addActionListener(new ConfirmSelectionListener(this));
		}
		return proceedButton;
	}

	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(4, 172, 161, 33));
			closeButton.setText("Chiudi");
			closeButton
					.addActionListener(new DisposeOnActionListener(this));
		}
		return closeButton;
	}

	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();

			contentPanel.setLayout(null);
			contentPanel.add(getTableScrollPane(), null);
			contentPanel.add(getProceedButton(), null);
			contentPanel.add(getCloseButton(), null);
		}
		return contentPanel;
	}
}
