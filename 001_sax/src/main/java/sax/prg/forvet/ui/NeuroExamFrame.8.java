package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.table.DocumentTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Frame for the neurological exam screen. Widgets are built lazily by the create methods below,
 * and each one is created at most once. Fields without "private" stay package-visible so the
 * listener classes, which receive this frame, can read and update them.
 */
public final class NeuroExamFrame extends JFrame {
	private JPanel mainPanel = null;
	private SelectableList itemList = null;
	private JLabel headerLabel = null;
	private JLabel titleLabel = null;
	private JLabel dateLabel = null;
	private UpperCaseTextField dateField = null;
	private JLabel typeLabel = null;
	private UpperCaseTextField typeField = null;
	private JLabel notesLabel = null;
	private UpperCaseTextField notesField = null;
	private JPanel headerPanel = null;
	private JLabel infoLabel = null;
	private JLabel statusLabel = null;
	private StyledButton restoreButton;
	private StyledButton showDeletedButton;
	private StyledButton deleteButton;
	private StyledButton addButton;
	private StyledButton viewButton;
	private SelectCombo filterCombo;
	private StyledButton applyFilterButton;
	StyledButton showAllButton;
	JTable documentTable;
	private JScrollPane documentScroll;
	private JLabel documentsLabel;
	private JPanel documentsPanel;
	SelectableList criticalList;
	private JScrollPane typeScroll;
	private JLabel analysisDateLabel;
	private StyledButton examButton;
	UpperCaseTextArea examTextArea;
	private JScrollPane examScroll;
	private JPanel examPanel;
	private StyledButton detailExamButton;
	UpperCaseTextArea analgesiaArea;
	private JScrollPane analgesiaScroll;
	UpperCaseTextArea ipoestesiaArea;
	private JScrollPane ipoestesiaScroll;
	UpperCaseTextArea deepArea;
	private JScrollPane deepScroll;
	UpperCaseTextArea superficialArea;
	private JScrollPane superficialScroll;
	private JLabel analgesyLabel;
	private JLabel ipoestesyLabel;
	private JLabel deepPainLabel;
	private JLabel superficialPainLabel;
	private JPanel painPanel;
	private JPanel detailPanel;
	SelectCombo lateralityCombo;
	SelectCombo areaCombo;
	SelectCombo dataChoice;
	private JLabel usageLabel;
	private JLabel pelleLabel1;
	private JLabel pelleLabel2;
	private JLabel pelleLabel3;
	private JLabel pelleLabel4;
	SelectCombo anteriorChoice;
	SelectCombo carriolaChoice;
	private JLabel ammLabel1;
	private JLabel analysisDateLabel1;
	private DocumentTableModel documentModel;

	/**
	 * This method initializes detailPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createDetailPanel() {
		// Only the first call builds the panel. Later calls return the same instance, so children
		// are never added to it twice.
		if (this.detailPanel == null) {
			this.detailPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout1 = new com.pelvarex.layout.ProportionalLayout();
			this.detailPanel.setLayout(proportionalLayout1);
			// The pain panel and its children are built only inside the detail panel's first
			// construction. This nesting keeps each component attached to a single parent.
			if (this.painPanel == null) {
				this.painPanel = new JPanel();
				com.pelvarex.layout.ProportionalLayout proportionalLayout2 = new com.pelvarex.layout.ProportionalLayout();
				this.painPanel.setPreferredSize(new Dimension(616, 303));
				this.painPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
				this.painPanel.setLayout(proportionalLayout2);
				// The four labels share font and size, so they line up as column headers above the
				// four text areas below.
				if (this.superficialPainLabel == null) {
					this.superficialPainLabel = new JLabel();
					this.superficialPainLabel.setText("Dolore superficiale");
					this.superficialPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.superficialPainLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.superficialPainLabel, new com.pelvarex.layout.Constraints(45, 227, 110, 15, 1, 1, 1, 1));
				if (this.deepPainLabel == null) {
					this.deepPainLabel = new JLabel();
					this.deepPainLabel.setText("Dolore profondo");
					this.deepPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.deepPainLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.deepPainLabel, new com.pelvarex.layout.Constraints(288, 227, 353, 15, 1, 1, 1, 1));
				if (this.ipoestesyLabel == null) {
					this.ipoestesyLabel = new JLabel();
					this.ipoestesyLabel.setText("Ipoestesia");
					this.ipoestesyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.ipoestesyLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.ipoestesyLabel, new com.pelvarex.layout.Constraints(531, 227, 596, 15, 1, 1, 1, 1));
				if (this.analgesyLabel == null) {
					this.analgesyLabel = new JLabel();
					this.analgesyLabel.setText("Zone di analgesia");
					this.analgesyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.analgesyLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.analgesyLabel, new com.pelvarex.layout.Constraints(774, 227, 839, 15, 1, 1, 1, 1));
				if (this.superficialScroll == null) {
					this.superficialScroll = new JScrollPane();
					this.superficialScroll.setPreferredSize(new Dimension(422, 62));
					// The four pain text areas are read-only and only display data. Each one is
					// created before its scroll pane's viewport is set, so the viewport never
					// shows null.
					if (this.superficialArea == null) {
						this.superficialArea = new UpperCaseTextArea();
						this.superficialArea.setBounds(188, 30, 100, 15);
						this.superficialArea.setEditable(false);
					}
					this.superficialScroll.setViewportView(this.superficialArea);
				}
				this.painPanel.add(this.superficialScroll, new com.pelvarex.layout.Constraints(45, 993, 238, 245, 1, 1, 1, 1));
				if (this.deepScroll == null) {
					this.deepScroll = new JScrollPane();
					this.deepScroll.setPreferredSize(new Dimension(422, 62));
					if (this.deepArea == null) {
						this.deepArea = new UpperCaseTextArea();
						this.deepArea.setBounds(188, 30, 100, 15);
						this.deepArea.setEditable(false);
					}
					this.deepScroll.setViewportView(this.deepArea);
				}
				this.painPanel.add(this.deepScroll, new com.pelvarex.layout.Constraints(288, 993, 481, 245, 1, 1, 1, 1));
				if (this.ipoestesiaScroll == null) {
					this.ipoestesiaScroll = new JScrollPane();
					this.ipoestesiaScroll.setPreferredSize(new Dimension(422, 62));
					if (this.ipoestesiaArea == null) {
						this.ipoestesiaArea = new UpperCaseTextArea();
						this.ipoestesiaArea.setBounds(188, 30, 100, 15);
						this.ipoestesiaArea.setEditable(false);
					}
					this.ipoestesiaScroll.setViewportView(this.ipoestesiaArea);
				}
				this.painPanel.add(this.ipoestesiaScroll, new com.pelvarex.layout.Constraints(531, 993, 724, 245, 1, 1, 1, 1));
				if (this.analgesiaScroll == null) {
					this.analgesiaScroll = new JScrollPane();
					this.analgesiaScroll.setPreferredSize(new Dimension(422, 62));
					if (this.analgesiaArea == null) {
						this.analgesiaArea = new UpperCaseTextArea();
						this.analgesiaArea.setBounds(188, 30, 100, 15);
						this.analgesiaArea.setEditable(false);
					}
					this.analgesiaScroll.setViewportView(this.analgesiaArea);
				}
				this.painPanel.add(this.analgesiaScroll, new com.pelvarex.layout.Constraints(774, 993, 967, 245, 1, 1, 1, 1));
			}
			// The pain panel is added before the button. Keep this order if the layout depends on
			// insertion order.
			this.detailPanel.add(this.painPanel, new com.pelvarex.layout.Constraints(27, 999, 905, 21, 1, 1, 1, 1));
			if (this.detailExamButton == null) {
				this.detailExamButton = new StyledButton();
				this.detailExamButton.setText("Visualizza Esame Neurologico selezionato");
				this.detailExamButton.setPreferredSize(new Dimension(573, 31));
				// This listener receives the frame so it can reach the package-visible text areas.
				this.detailExamButton.addActionListener(new PainExamViewButtonListener(this));
			}
			this.detailPanel.add(this.detailExamButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return this.detailPanel;
	}

	/**
	 * This method initializes examPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createExamPanel() {
		// Same once-only lazy pattern as the other create methods.
		if (examPanel == null) {
			examPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout11 = new com.pelvarex.layout.ProportionalLayout();
			examPanel.setLayout(proportionalLayout11);
			// In Swing, disabling a JPanel does not propagate to its children, so the scroll pane
			// and button stay usable.
			examPanel.setEnabled(false);
			if (examScroll == null) {
				examScroll = new JScrollPane();
				examScroll.setPreferredSize(new Dimension(573, 404));
				if (examTextArea == null) {
					examTextArea = new UpperCaseTextArea();
					examTextArea.setBounds(55, 58, 100, 15);
					// The exam text is display-only. Users cannot type into it.
					examTextArea.setEditable(false);
				}
				examScroll.setViewportView(examTextArea);
			}
			examPanel.add(examScroll, new com.pelvarex.layout.Constraints(27, 999, 917, 6, 1, 1, 1, 1));
			if (examButton == null) {
				examButton = new StyledButton();
				examButton.setText("Visualizza Esame Neurologico selezionato");
				examButton.setPreferredSize(new Dimension(573, 31));
				// The button here uses ExamViewButtonListener, while the detail panel's button
				// with the same label uses PainExamViewButtonListener.
				examButton.addActionListener(new ExamViewButtonListener(this));
			}
			examPanel.add(examButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return examPanel;
	}

	/**
	 * This method initializes analysisDateLabel
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel createAnalysisDateLabel() {
		// Returns the same label on every call. Creating it separately would add a second,
		// unlinked instance.
		if (analysisDateLabel == null) {
			analysisDateLabel = new JLabel();
			analysisDateLabel.setText("Data Analisi:");
			analysisDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			analysisDateLabel.setPreferredSize(new Dimension(141, 13));
		}
		return analysisDateLabel;
	}

	/**
	 * This method initializes typeScroll
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane createTypeScroll() {
		if (typeScroll == null) {
			typeScroll = new JScrollPane();
			typeScroll.setPreferredSize(new Dimension(141, 356));
			// The list starts with two placeholder entries, "Item One" and "Item Two". Real
			// content is expected to replace this model.
			if (criticalList == null) {
				DefaultComboBoxModel model = new DefaultComboBoxModel<>(new String[]{"Item One", "Item Two"});
				criticalList = new SelectableList();
				criticalList.setModel(model);
				criticalList.setPreferredSize(new Dimension(138, 353));
				// The mouse listener gets the frame so clicks on the list can update other widgets
				// of this screen.
				criticalList.addMouseListener(new ExamListMouseListener(this));
			}
			typeScroll.setViewportView(criticalList);
		}
		return typeScroll;
	}

	/**
	 * This method initializes documentsPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createDocumentsPanel() {
		if (documentsPanel == null) {
			documentsPanel = new JPanel();
			// Children here are placed with setBounds, because a null layout positions components
			// only by their bounds.
			documentsPanel.setLayout(null);
			documentsPanel.setPreferredSize(new Dimension(784, 275));
			if (documentsLabel == null) {
				documentsLabel = new JLabel();
				documentsLabel.setText("Documenti presenti:");
				documentsLabel.setBounds(4, 4, 114, 16);
			}
			documentsPanel.add(documentsLabel);
			if (documentScroll == null) {
				documentScroll = new JScrollPane();
				documentScroll.setBounds(4, 74, 775, 252);
				if (documentTable == null) {
					// The model starts with zero rows, so the table is empty until a listener
					// loads data. An empty Object[0][] is passed rather than null.
					documentModel = new DocumentTableModel();
					Object[][] rows = new Object[0][];
					documentModel.setData(rows);
					documentTable = new JTable(documentModel);
					// This runs after the table exists and before the listener is attached, so
					// configuration is in place before any user interaction.
					configureDocumentTable();
					// Single selection guarantees the view, delete and restore actions act on at
					// most one row.
					documentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					documentTable.addMouseListener(new DocumentTableMouseListener(this));
				}
				documentScroll.setViewportView(documentTable);
			}
			documentsPanel.add(documentScroll, new com.pelvarex.layout.Constraints(262, 993, 915, 13, 1, 1, 1, 1));
			if (showAllButton == null) {
				showAllButton = new StyledButton();
				showAllButton.setText("Mostra TUTTI i documenti");
				// Show-all sits at the left of row y=39 and show-deleted at x=409 on the same row.
				// Both are 370 wide.
				showAllButton.setBounds(4, 39, 370, 33);
				showAllButton.addActionListener(new ShowAllDocumentsListener(this));
			}
			documentsPanel.add(showAllButton, new com.pelvarex.layout.Constraints(182, 988, 242, 771, 1, 1, 1, 1));
			if (applyFilterButton == null) {
				applyFilterButton = new StyledButton();
				applyFilterButton.setText("Applica il filtro");
				applyFilterButton.setBounds(602, 4, 177, 33);
				applyFilterButton.addActionListener(new ApplyFilterListener(this));
			}
			documentsPanel.add(applyFilterButton, new com.pelvarex.layout.Constraints(182, 740, 242, 522, 1, 1, 1, 1));
			if (filterCombo == null) {
				filterCombo = new SelectCombo();
				// Items appear in exactly this order: 0 sits after 7, and 11 is not offered.
				// Changing the order changes the combo indexes.
				filterCombo.addItem(new DocumentType(1));
				filterCombo.addItem(new DocumentType(2));
				filterCombo.addItem(new DocumentType(3));
				filterCombo.addItem(new DocumentType(4));
				filterCombo.addItem(new DocumentType(5));
				filterCombo.addItem(new DocumentType(6));
				filterCombo.addItem(new DocumentType(7));
				filterCombo.addItem(new DocumentType(0));
				filterCombo.addItem(new DocumentType(8));
				filterCombo.addItem(new DocumentType(9));
				filterCombo.addItem(new DocumentType(10));
				filterCombo.addItem(new DocumentType(12));
				filterCombo.addItem(new DocumentType(13));
				filterCombo.addItem(new DocumentType(14));
				filterCombo.addItem(new DocumentType(15));
				filterCombo.addItem(new DocumentType(16));
				filterCombo.addItem(new DocumentType(17));
				// An index of -1 leaves nothing selected, so no filter is preset when the screen
				// opens.
				filterCombo.setSelectedIndex(-1);
				// These bounds span from x=4 to 596, leaving room for the apply button, which
				// starts at x=602.
				filterCombo.setBounds(4, 4, 592, 33);
			}
			documentsPanel.add(filterCombo, new com.pelvarex.layout.Constraints(182, 513, 242, 13, 1, 1, 1, 1));
			if (viewButton == null) {
				viewButton = new StyledButton();
				viewButton.setText("Visualizza Documento");
				// The bottom buttons form a 2×2 grid. Columns are at x=4 and x=409, rows at y=327
				// and y=364, and each button is 370×35.
				viewButton.setBounds(409, 327, 370, 35);
				viewButton.addActionListener(new ViewDocumentListener(this));
			}
			documentsPanel.add(viewButton, new com.pelvarex.layout.Constraints(926, 993, 1000, 720, 1, 1, 1, 1));
			if (addButton == null) {
				addButton = new StyledButton();
				addButton.setText("Aggiungi nuovo Documento");
				addButton.setBounds(4, 327, 370, 35);
				addButton.addActionListener(new AddDocumentListener(this));
			}
			documentsPanel.add(addButton, new com.pelvarex.layout.Constraints(926, 633, 1000, 362, 1, 1, 1, 1));
			if (deleteButton == null) {
				deleteButton = new StyledButton();
				deleteButton.setText("Elimina Documento");
				deleteButton.setBounds(4, 364, 370, 35);
				deleteButton.addActionListener(new DeleteDocumentListener(this));
			}
			documentsPanel.add(deleteButton, new com.pelvarex.layout.Constraints(926, 285, 1000, 13, 1, 1, 1, 1));
			if (showDeletedButton == null) {
				showDeletedButton = new StyledButton();
				showDeletedButton.setText("Mostra i documenti ELIMINATI");
				showDeletedButton.setBounds(409, 39, 370, 33);
				// The listener gets the frame so it can reload the shared documentModel.
				showDeletedButton.addActionListener(new ShowDeletedDocumentsListener(this));
			}
			documentsPanel.add(showDeletedButton, new com.pelvarex.layout.Constraints(182, 988, 242, 771, 1, 1, 1, 1));
			if (restoreButton == null) {
				restoreButton = new StyledButton();
				restoreButton.setText("Ripristina Documento eliminato");
				restoreButton.setBounds(409, 364, 370, 35);
				// Restore pairs with delete on the same row, mirroring the show-all and
				// show-deleted buttons above.
				restoreButton.addActionListener(new RestoreDocumentListener(this));
			}
			documentsPanel.add(restoreButton, new com.pelvarex.layout.Constraints(926, 993, 1000, 720, 1, 1, 1, 1));
		}
		return documentsPanel;
	}
}
