/*
 * Shows and edits the reminder notes of the client currently selected in the owning MainFrame. At
 * construction it builds three bordered sections (a table of notes, an edit area with read,
 * unread, save and delete buttons, and an area for a new note) and then fills the table from the
 * database. Each table row carries its ClientNote object in column 5. The edit actions read the
 * selected row's note from there, call the note's persistence method, clear the edit fields and
 * reload the whole table through loadReminders. Buttons and the table get separate listener
 * objects, each built with this panel.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import javax.swing.table.TableModel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.ClientNote;
import sax.prg.forvet.table.MessageTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

public final class ReminderPanel extends JPanel {

	private JLabel iconLabel = null;

	private JLabel listLabel = null;

	private JScrollPane tableScroll = null;

	private JTable table = null;

	/**
	 * Created together with table in getTable. It must exist before loadReminders runs, and the
	 * action methods reach it again through table.getModel().
	 */
	private MessageTableModel tableModel = null;

	private JLabel newLabel = null;

	private UpperCaseTextArea newTextArea = null;

	private JScrollPane newTextScroll = null;

	private SelectCombo newPriorityCombo = null;

	private StyledButton newSaveButton = null;

	private JLabel newPriorityLabel = null;

	private StyledButton markReadButton = null;

	private StyledButton deleteButton = null;

	private JLabel editLabel = null;

	private JScrollPane editTextScroll = null;

	private UpperCaseTextArea editTextArea = null;

	private StyledButton editSaveButton = null;

	private StyledButton markUnreadButton = null;

	/**
	 * Supplies the database connection, the current client (getCurrentPerson) and the logged-in
	 * session (getSession). It is also the dialog parent for most messages.
	 */
	private MainFrame owner = null;

	private JLabel priorityLabel = null;

	private SelectCombo editPriorityCombo = null;

	private JPanel listPanel = null;

	private JPanel editPanel = null;

	private JPanel newPanel = null;

	public ReminderPanel(MainFrame owner) {
		super();
		this.owner = owner;
		initialize();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlPromemoria");
		// Order matters here: initialize creates table and tableModel through the lazy getters,
		// and loadReminders uses both, so loading first would throw a NullPointerException.
		loadReminders();
	}

	/**
	 * This method initializes this
	 * 
	 */

	private void initialize() {
		// The labels are created before any sub-panel getter runs because getListPanel,
		// getEditPanel and getNewPanel add these fields directly rather than through getters, and
		// adding a null component would fail.
		this.priorityLabel = new JLabel();
		this.priorityLabel.setText("Priorit\u2021 Promemoria");
		this.priorityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.priorityLabel.setPreferredSize(new Dimension(157, 15));
		this.editLabel = new JLabel();
		this.editLabel.setText("Modifica il promemoria selezionato:");
		this.editLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.editLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.editLabel.setPreferredSize(new Dimension(629, 15));
		this.newPriorityLabel = new JLabel();
		this.newPriorityLabel.setText("Priorit\u2021 Promemoria");
		this.newPriorityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.newPriorityLabel.setPreferredSize(new Dimension(153, 15));
		this.newLabel = new JLabel();
		this.newLabel.setText("Inserisci un nuovo promemoria");
		this.newLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.newLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.newLabel.setPreferredSize(new Dimension(629, 15));
		this.listLabel = new JLabel();
		this.listLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.listLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.listLabel.setText("Promemoria ancora da leggere");
		this.listLabel.setPreferredSize(new Dimension(629, 17));
		this.iconLabel = new JLabel();
		this.iconLabel.setText("");
		// getResource returns null when the image is not on the classpath, and ImageIcon then
		// throws, so the panel cannot be built without this resource.
		this.iconLabel.setIcon(new ImageIcon(getClass().getResource(
				"/icons/labels/promemoria.jpg")));
		this.iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		add(this.iconLabel, new com.pelvarex.layout.Constraints(0, 722, 119, 0, 1, 1, 1, 1));
		this.iconLabel.setPreferredSize(new Dimension(469, 65));
		add(getListPanel(), new com.pelvarex.layout.Constraints(124, 988, 560, 8, 1, 1, 1, 1));
		add(getEditPanel(), new com.pelvarex.layout.Constraints(560, 988, 810, 8, 1, 1, 1, 1));
		add(getNewPanel(), new com.pelvarex.layout.Constraints(810, 988, 1000, 8, 1, 1, 1, 1));
	}

	/**
	 * This method initializes listPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getListPanel() {
		// Lazy getter: it builds the panel once and returns the same instance afterwards. In the
		// shown code only initialize calls it, and it does so once.
		if (listPanel == null) {
			listPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout3 = new com.pelvarex.layout.ProportionalLayout();
			listPanel.setLayout(proportionalLayout3);
			listPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));
			listPanel.setPreferredSize(new Dimension(637, 240));
			listPanel.add(listLabel, new com.pelvarex.layout.Constraints(22, 994, 109, 7, 1, 1, 1, 1));
			listPanel.add(getTableScroll(), new com.pelvarex.layout.Constraints(104, 994, 982, 7, 1,
					1, 1, 1));
		}
		return listPanel;
	}

	/**
	 * This method initializes editPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getEditPanel() {
		if (editPanel == null) {
			editPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout2 = new com.pelvarex.layout.ProportionalLayout();
			editPanel.setLayout(proportionalLayout2);
			editPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));
			editPanel.setPreferredSize(new Dimension(637, 137));
			editPanel.add(editLabel, new com.pelvarex.layout.Constraints(32, 994, 142, 7, 1, 1, 1, 1));
			editPanel.add(getEditTextScroll(), new com.pelvarex.layout.Constraints(149, 730, 748, 7,
					1, 1, 1, 1));
			editPanel.add(getMarkReadButton(), new com.pelvarex.layout.Constraints(762, 360, 974, 7,
					1, 1, 1, 1));
			editPanel.add(getMarkUnreadButton(), new com.pelvarex.layout.Constraints(762, 730, 974,
					377, 1, 1, 1, 1));
			editPanel.add(priorityLabel, new com.pelvarex.layout.Constraints(178, 988, 288, 741, 1,
					1, 1, 1));
			editPanel.add(getEditPriorityCombo(), new com.pelvarex.layout.Constraints(324, 994, 500,
					741, 1, 1, 1, 1));
			editPanel.add(getEditSaveButton(), new com.pelvarex.layout.Constraints(529, 994, 740,
					741, 1, 1, 1, 1));
			editPanel.add(getDeleteButton(), new com.pelvarex.layout.Constraints(762, 994, 974, 741,
					1, 1, 1, 1));
		}
		return editPanel;
	}

	/**
	 * This method initializes newPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getNewPanel() {
		if (newPanel == null) {
			newPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout1 = new com.pelvarex.layout.ProportionalLayout();
			newPanel.setLayout(proportionalLayout1);
			newPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));
			newPanel.setPreferredSize(new Dimension(637, 105));
			newPanel.add(newLabel, new com.pelvarex.layout.Constraints(42, 994, 185, 7, 1, 1, 1, 1));
			newPanel.add(getNewTextScroll(), new com.pelvarex.layout.Constraints(195, 726, 976, 7, 1,
					1, 1, 1));
			newPanel.add(newPriorityLabel, new com.pelvarex.layout.Constraints(195, 994, 338, 754, 1,
					1, 1, 1));
			newPanel.add(getNewPriorityCombo(), new com.pelvarex.layout.Constraints(347, 994, 585,
					744, 1, 1, 1, 1));
			newPanel.add(getNewSaveButton(), new com.pelvarex.layout.Constraints(690, 994, 966, 744,
					1, 1, 1, 1));
		}
		return newPanel;
	}

	/**
	 * This method initializes tableScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getTableScroll() {
		if (tableScroll == null) {
			tableScroll = new JScrollPane();
			tableScroll.setViewportView(getTable());
			tableScroll.setPreferredSize(new Dimension(629, 173));
		}
		return tableScroll;
	}

	/**
	 * This method initializes table
	 * 
	 * @return javax.swing.JTable
	 */

	private JTable getTable() {
		if (table == null) {
			// An empty Object[0][] gives the model zero rows, so the table can be constructed
			// before the first loadReminders supplies real data.
			tableModel = new MessageTableModel();
			Object rows[][] = new Object[0][];
			tableModel.setData(rows);
			table = new JTable(tableModel);
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.setFont(new Font("Tahoma", Font.PLAIN, 12));
			table.setColumnSelectionAllowed(false);
			table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// Both adapters receive this panel. The component listener is attached to the panel
			// itself, not to the table, and only once, since this block runs only when the table
			// is first created.
			table.addMouseListener(new ClickAdapter(this));
			this.addComponentListener(new ShownLoggingAdapter(this));
		}
		return table;
	}

	/**
	 * This method initializes newTextArea
	 * 
	 * @return UpperCaseTextArea
	 */

	private UpperCaseTextArea getNewTextArea() {
		if (newTextArea == null) {
			newTextArea = new UpperCaseTextArea();
		}
		return newTextArea;
	}

	/**
	 * This method initializes newTextScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getNewTextScroll() {
		if (newTextScroll == null) {
			newTextScroll = new JScrollPane();
			newTextScroll.setPreferredSize(new Dimension(458, 82));
			newTextScroll.setViewportView(getNewTextArea());
		}
		return newTextScroll;
	}

	/**
	 * This method initializes newPriorityCombo
	 * 
	 * @return SelectCombo
	 */

	private SelectCombo getNewPriorityCombo() {
		if (newPriorityCombo == null) {
			newPriorityCombo = new SelectCombo();
			newPriorityCombo.addItem("ALTA");
			newPriorityCombo.addItem("NORMALE");
			newPriorityCombo.addItem("SCARSA");
			// Index -1 leaves no priority chosen, which saveNewReminder rejects, so the user must
			// pick one explicitly for each new note.
			newPriorityCombo.setSelectedIndex(-1);
			newPriorityCombo.setPreferredSize(new Dimension(159, 25));
		}
		return newPriorityCombo;
	}

	/**
	 * This method initializes newSaveButton
	 * 
	 * @return StyledButton
	 */

	private StyledButton getNewSaveButton() {
		if (newSaveButton == null) {
			newSaveButton = new StyledButton();
			newSaveButton.setText("Salva Promemoria");
			newSaveButton.setPreferredSize(new Dimension(159, 29));
			// Each button gets its own listener object that holds this panel. The listener classes
			// are what connect clicks to the protected action methods below.
			newSaveButton.addActionListener(new AddReminderListener(this));
		}
		return newSaveButton;
	}

	/**
	 * This method initializes editTextArea
	 * 
	 * @return UpperCaseTextArea
	 */

	private UpperCaseTextArea getEditTextArea() {
		if (editTextArea == null) {
			editTextArea = new UpperCaseTextArea();
		}
		return editTextArea;
	}

	/**
	 * This method initializes editTextScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getEditTextScroll() {
		if (editTextScroll == null) {
			editTextScroll = new JScrollPane();
			editTextScroll.setPreferredSize(new Dimension(461, 82));
			editTextScroll.setViewportView(getEditTextArea());
		}
		return editTextScroll;
	}

	/**
	 * This method initializes editPriorityCombo
	 * 
	 * @return SelectCombo
	 */

	private SelectCombo getEditPriorityCombo() {
		if (editPriorityCombo == null) {
			editPriorityCombo = new SelectCombo();
			editPriorityCombo.addItem("ALTA");
			editPriorityCombo.addItem("NORMALE");
			editPriorityCombo.addItem("SCARSA");
			// Cleared to -1 after every successful action. saveReminder checks the index and
			// rejects the save while no priority is chosen.
			editPriorityCombo.setSelectedIndex(-1);
			editPriorityCombo.setPreferredSize(new Dimension(161, 24));
		}
		return editPriorityCombo;
	}

	/**
	 * This method initializes editSaveButton
	 * 
	 * @return StyledButton
	 */

	private StyledButton getEditSaveButton() {
		if (editSaveButton == null) {
			editSaveButton = new StyledButton();
			editSaveButton.setText("Salva Promemoria");
			editSaveButton.setPreferredSize(new Dimension(161, 29));
			editSaveButton
					.addActionListener(new SaveReminderListener(this));
		}
		return editSaveButton;
	}

	/**
	 * This method initializes markReadButton
	 * 
	 * @return StyledButton
	 */

	private StyledButton getMarkReadButton() {
		if (markReadButton == null) {
			markReadButton = new StyledButton();
			markReadButton.setText("Promemoria Letto");
			markReadButton.setPreferredSize(new Dimension(225, 29));
			markReadButton.addActionListener(new PrintReminderListener(
					this));
		}
		return markReadButton;
	}

	/**
	 * This method initializes markUnreadButton
	 * 
	 * @return StyledButton
	 */

	private StyledButton getMarkUnreadButton() {
		if (markUnreadButton == null) {
			markUnreadButton = new StyledButton();
			markUnreadButton.setText("Promemoria Da Leggere");
			markUnreadButton.setPreferredSize(new Dimension(225, 29));
			markUnreadButton.addActionListener(new ResetReminderListener(
					this));
		}
		return markUnreadButton;
	}

	/**
	 * This method initializes deleteButton
	 * 
	 * @return StyledButton
	 */

	private StyledButton getDeleteButton() {
		if (deleteButton == null) {
			deleteButton = new StyledButton();
			deleteButton.setText("Elimina Promemoria");
			deleteButton.setPreferredSize(new Dimension(161, 29));
			deleteButton.addActionListener(new DeleteReminderListener(this));
		}
		return deleteButton;
	}

	/**
	 * Reloads all rows from the database for the current client. On SQLException the
	 * error is shown and the table keeps its previous rows.
	 */
	private void loadReminders() {
		try {
			Vector v = ForVetUtil.loadClientNotes(owner.database,
					owner.getCurrentPerson());
			tableModel.loadMessages(v);
			// After the model receives the new vector, updateUI refreshes the table and
			// autoResizeColumns sizes the columns to the loaded content. Both are skipped when
			// loading throws.
			table.updateUI();
			ForVetUtil.autoResizeColumns(table);
		} catch (SQLException se) {
			ForVetUtil.showException(owner, se.getMessage(), se
					.getStackTrace());
		}
	}

	/**
	 * Copies the selected row's note into the edit text area and edit priority combo. With no
	 * selection (row -1) the edit fields are left unchanged.
	 */
	protected final void showSelectedReminder() {
		TableModel tm = null;
		int row = table.getSelectedRow();
		ClientNote note = null;
		if (row != -1) {
			tm = (TableModel) table.getModel();
			// Column 5 of the model holds the ClientNote object itself. markRead, markUnread,
			// saveReminder and deleteReminder read the same column, so they all depend on that
			// index.
			note = (ClientNote) tm.getValueAt(row, 5);
			editTextArea.setText(note.getText());
			editPriorityCombo.setSelectedItem(note.getPriority());
		}
	}

	protected final void saveNewReminder() {
		// The client id is set from the current client and the doctor id from the logged-in
		// doctor. The date is today's date formatted as yyyy-MM-dd, so a value such as
		// 2024-03-07.
		ClientNote note = new ClientNote(owner.database);
		// getCurrentPerson and getSession must return non-null values here. The note is filled
		// before validation, so a rejected entry simply discards this unsaved object.
		note.setClientId(owner.getCurrentPerson().getPersonCode());
		note.setDoctorId(owner.getSession().getCode());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		note.setInserted(sdf.format(new Date(System.currentTimeMillis())));
		// trim is used only for the emptiness check. A text of three spaces is rejected, while "
		// CALL BACK " is stored with its surrounding spaces, because the untrimmed getText is
		// saved.
		if (newTextArea.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(owner,
					"Non hai inserito il promemoria!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		note.setText(newTextArea.getText());
		if (newPriorityCombo.getSelectedIndex() == -1) {
			DogRegistrationForm.showMessage(owner,
					"Non hai selezionato la priorit\u00E0!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		note.setPriority(newPriorityCombo.getSelectedItem().toString());
		try {
			// A failed save shows the exception and still falls through to loadReminders, so the
			// table is refreshed either way. The new-note text and priority stay as typed.
			note.save();
		} catch (SQLException se) {
			ForVetUtil.showException(owner, se.getMessage(), se
					.getStackTrace());
		}
		loadReminders();
	}

	protected final void markRead() {
		TableModel tm = null;
		int row = table.getSelectedRow();
		int choice = 0;
		ClientNote note = null;
		if (row != -1) {
			tm = (TableModel) table.getModel();
			note = (ClientNote) tm.getValueAt(row, 5);
			// A non-null read timestamp means the note is already read. This branch only warns, so
			// a note cannot be marked read twice from here.
			if (note.getReadAt() != null) {
				DogRegistrationForm
						.showMessage(owner,
								"Questo promemoria risulta gi\u2021 letto!",
								"Attenzione",
								JOptionPane.WARNING_MESSAGE);
			} else {
				// Only YES_OPTION continues. Choosing No, or otherwise dismissing the dialog,
				// returns without touching the note or the fields.
				choice = DogRegistrationForm.askConfirm(
						owner,
						"Vuoi segnare come letta il promemoria selezionato?",
						"Domanda",
						JOptionPane.YES_NO_OPTION);
				if (choice != JOptionPane.YES_OPTION) {
					return;
				} else {
					try {
						// If markRead throws, the lines after it are skipped: the edit fields keep
						// their contents, the table is not reloaded, and only the exception dialog
						// appears.
						note.markRead(owner.getSession());
						editPriorityCombo.setSelectedIndex(-1);
						editTextArea.setText("");
						loadReminders();
						DogRegistrationForm.showMessage(owner,
								"Promemoria segnato come letto.", "Informazione",
								JOptionPane.INFORMATION_MESSAGE);
					} catch (SQLException se) {
						ForVetUtil.showException(owner,
								se.getMessage(), se.getStackTrace());
					}
				}
			}
		} else {
			// In this dialog the parent is the panel itself, while the other messages in this
			// method use owner.
			DogRegistrationForm
					.showMessage(
							this,
							"Non hai selezionato il promemoria da segnare come letto!",
							"Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	protected final void markUnread() {
		TableModel tm = null;
		int row = table.getSelectedRow();
		int choice = 0;
		ClientNote note = null;
		if (row != -1) {
			tm = (TableModel) table.getModel();
			note = (ClientNote) tm.getValueAt(row, 5);
			// This mirrors markRead: only a note that has a read timestamp can be set back to
			// unread.
			if (note.getReadAt() == null) {
				DogRegistrationForm.showMessage(owner,
						"Questo promemoria non risulta ancora letto!",
						"Attenzione", JOptionPane.WARNING_MESSAGE);
			} else {
				choice = DogRegistrationForm
						.askConfirm(
								owner,
								"Vuoi segnare come da leggere il promemoria selezionato?",
								"Domanda", JOptionPane.YES_NO_OPTION);
				if (choice != JOptionPane.YES_OPTION) {
					return;
				} else {
					try {
						// markUnread takes no user argument, unlike markRead, which records the
						// logged-in doctor.
						note.markUnread();
						editPriorityCombo.setSelectedIndex(-1);
						editTextArea.setText("");
						// Here the confirmation message is shown before the reload, whereas
						// markRead reloads first and then shows its message.
						DogRegistrationForm.showMessage(owner,
								"Promemoria segnato da leggere.", "Informazione",
								JOptionPane.INFORMATION_MESSAGE);
						loadReminders();
					} catch (SQLException se) {
						ForVetUtil.showException(owner,
								se.getMessage(), se.getStackTrace());
					}
				}
			}
		} else {
			DogRegistrationForm
					.showMessage(
							this,
							"Non hai selezionato il promemoria da segnare da leggere!",
							"Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	protected final void saveReminder() {
		TableModel tm = null;
		int row = table.getSelectedRow();
		ClientNote note = null;
		// With no row selected the method returns silently, unlike markRead, markUnread and
		// deleteReminder, which show a warning.
		if (row != -1) {
			tm = (TableModel) table.getModel();
			note = (ClientNote) tm.getValueAt(row, 5);
			if (editTextArea.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								owner,
								"Attento, non puoi salvare un promemoria senza testo!",
								"Errore", JOptionPane.ERROR_MESSAGE);
				// grabFocus puts the cursor back in the empty edit area so the user can type the
				// missing text straight away.
				editTextArea.grabFocus();
				return;
			} else {
				// The text is set on the note held by the table model before the priority check.
				// If that check then rejects the save, the in-memory note keeps the new text,
				// though nothing is written to the database.
				note.setText(editTextArea.getText());
			}
			if (editPriorityCombo.getSelectedIndex() == -1) {
				DogRegistrationForm.showMessage(owner,
						"Non hai selezionato la priorit\u00E0!", "Errore",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			note.setPriority(editPriorityCombo.getSelectedItem().toString());
			// An edit reassigns the note's doctor to whoever is logged in.
			note.setDoctorId(owner.getSession().getCode());
			try {
				// Unlike saveNewReminder, which calls save on a newly built note, this calls
				// update on the note taken from the table. On failure the message, reload and
				// field clearing are all skipped.
				note.update();
				DogRegistrationForm.showMessage(owner,
						"Promemoria salvato correttamente.", "Informazione",
						JOptionPane.INFORMATION_MESSAGE);
				loadReminders();
				// The edit fields are cleared only after a successful update and reload, so the
				// next edit starts from an empty text and no chosen priority.
				editPriorityCombo.setSelectedIndex(-1);
				editTextArea.setText("");
			} catch (SQLException se) {
				ForVetUtil.showException(owner, se.getMessage(), se
						.getStackTrace());
			}
		}
	}

	protected final void deleteReminder() {
		TableModel tm = null;
		int row = table.getSelectedRow();
		int choice = 0;
		ClientNote note = null;
		if (row != -1) {
			tm = (TableModel) table.getModel();
			note = (ClientNote) tm.getValueAt(row, 5);
			// Deletion asks for confirmation but does not check the read timestamp, so both read
			// and unread notes can be deleted.
			choice = DogRegistrationForm
					.askConfirm(
							owner,
							"Vuoi eliminare il promemoria selezionato?",
							"Domanda", JOptionPane.YES_NO_OPTION);
			if (choice != JOptionPane.YES_OPTION) {
				return;
			} else {
				try {
					// If delete throws, the fields and the table stay as they were and only the
					// exception dialog is shown. On success the fields are cleared before the
					// table is reloaded.
					note.delete();
					editPriorityCombo.setSelectedIndex(-1);
					editTextArea.setText("");
					DogRegistrationForm.showMessage(owner,
							"Promemoria eliminato correttamente.",
							"Informazione", JOptionPane.INFORMATION_MESSAGE);
					loadReminders();
				} catch (SQLException se) {
					ForVetUtil.showException(owner,
							se.getMessage(), se.getStackTrace());
				}
			}
		} else {
			DogRegistrationForm.showMessage(this,
					"Non hai selezionato il promemoria da eliminare!",
					"Attento", JOptionPane.WARNING_MESSAGE);
		}
	}
}
