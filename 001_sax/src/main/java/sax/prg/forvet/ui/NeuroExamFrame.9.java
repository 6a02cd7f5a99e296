package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.ExamListItem;
import sax.prg.forvet.model.NeuroExam;
import sax.prg.forvet.render.HighlightCellRenderer;
import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.table.DocumentTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class NeuroExamFrame extends JFrame {

	private JPanel analysisPanel = null;

	private JLabel animalNameLabel = null;

	private JPanel animalPanel = null;

	private JLabel genericDetailLabel = null;

	private JLabel speciesLabel = null;

	private JLabel breedLabel = null;

	private JLabel birthDateLabel = null;

	private JPanel ownerPanel = null;

	private JLabel ownerLabel = null;

	private JLabel ownerNameLabel = null;

	private JLabel ownerNameValue = null;

	private JTabbedPane mainTabs = null;

	private StyledButton closeButton = null;

	MainFrame connection;

	private Animal animal;

	private JLabel animalNameValue = null;

	private JLabel speciesValue = null;

	private JLabel breedValue = null;

	private JLabel birthDateValue = null;

	private JLabel sexValue = null;

	private JLabel microchipValue = null;

	private JLabel weightValue = null;

	private JScrollPane strabismusScroll = null;

	private JPanel documentsPanel = null;

	private JPanel detailsPanel = null;

	private JTabbedPane examTabs = null;

	private JPanel reflexesPanel = null;

	private JPanel reactionsPanel = null;

	private JPanel contentPanel = null;

	private StyledButton leftPane = null;

	private StyledButton saveButton = null;

	private StyledButton centerPane = null;

	private SelectableList examList = null;

	private JScrollPane genericListScroll = null;

	private JLabel examListLabel = null;

	private JScrollPane notesScroll = null;

	private UpperCaseTextArea notesArea = null;

	private JScrollPane criticalListScroll = null;

	private SelectableList historyList = null;

	private JLabel headerLabel = null;

	private JLabel analysisTitleLabel = null;

	private JLabel bloodColorLabel = null;

	private UpperCaseTextField colorField = null;

	private JLabel clarityLabel = null;

	private UpperCaseTextField clarityField = null;

	private JLabel densityLabel = null;

	private UpperCaseTextField densityField = null;

	private JLabel phLabel = null;

	private UpperCaseTextField phField = null;

	private JLabel leucocytesLabel = null;

	private UpperCaseTextField leucocytesField = null;

	private JLabel nitritesLabel = null;

	private UpperCaseTextField nitritesField = null;

	private JLabel proteinsLabel = null;

	private UpperCaseTextField proteinsField = null;

	private JLabel glucoseLabel = null;

	private UpperCaseTextField glucoseField = null;

	private JLabel ketonesLabel = null;

	private UpperCaseTextField ketonesField = null;

	private JLabel statusLabel = null;

	private UpperCaseTextField sideCombo = null;

	private JLabel bilirubinLabel = null;

	private UpperCaseTextField bilirubinField = null;

	private JLabel erythrocytesLabel = null;

	private UpperCaseTextField examData = null;

	private JPanel mainPanel3 = null;

	private JLabel listLabel = null;

	private JLabel colorReference = null;

	private JLabel clarityReference = null;

	private JLabel densityReference = null;

	private JLabel phReference = null;

	private JLabel nitritesReference = null;

	private JLabel leucocytesReference = null;

	private JLabel proteinsReference = null;

	private JLabel glucoseReference = null;

	private JLabel ketonesReference = null;

	private JLabel urobilinogenReference = null;

	private JLabel bilirubinReference = null;

	private JLabel erythrocytesReference = null;

	private JPanel notesPanel = null;

	private StyledButton viewNeuroButton;

	private StyledButton actionButton;

	private StyledButton showDeletedButton;

	private StyledButton deleteButton;

	private StyledButton addButton;

	private StyledButton viewButton;

	private SelectCombo filterCombo;

	private StyledButton applyFilterButton;

	JTable documentTable;

	SelectableList criticalList;

	UpperCaseTextArea examTextArea;

	UpperCaseTextArea gaitArea;

	UpperCaseTextArea authorField;

	UpperCaseTextArea behaviorArea;

	UpperCaseTextArea sensorioArea;

	UpperCaseTextArea anamnesiArea;

	UpperCaseTextArea analgesiaArea;

	UpperCaseTextArea ipoestesiaArea;

	UpperCaseTextArea deepArea;

	UpperCaseTextArea superficialArea;

	SelectCombo hindPannicolareCombo;

	SelectCombo hindVulvoUretraleCombo;

	SelectCombo hindPerinealeCombo;

	SelectCombo hindFlessorePosteriorCombo;

	SelectCombo hindTibialeCombo;

	SelectCombo hindPatellareCombo;

	SelectCombo hindFlessoreAnterioreCombo;

	SelectCombo hindRadialeCombo;

	SelectCombo pannicolareCombo;

	SelectCombo dataChoice;

	SelectCombo perinealeCombo;

	SelectCombo lateralityCombo;

	SelectCombo flessorePosteriorCombo;

	SelectCombo areaCombo;

	SelectCombo flessoreAnterioreCombo;

	SelectCombo radialeCombo;

	SelectCombo anteriorChoice;

	SelectCombo posteriorChoice;

	SelectCombo straighteningChoice;

	SelectCombo carriolaChoice;

	SelectCombo visionChoice;

	SelectCombo neckExtensionChoice;

	SelectCombo positioningChoice;

	SelectCombo tactileChoice;

	SelectCombo visualChoice;

	SelectCombo cervicalChoice;

	private DocumentTableModel documentModel;

	/**
	 * Enables exactly one of restore and delete for the selected row: restore when the document is
	 * marked deleted, delete when it is not. With no selection both buttons keep their previous
	 * state.
	 */
	protected final void updateDeleteRestoreButtons() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			// column 4 holds the document object itself
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			if (document.isDeleted()) {
				actionButton.setEnabled(true);
				deleteButton.setEnabled(false);
			} else {
				actionButton.setEnabled(false);
				deleteButton.setEnabled(true);
			}
		}
	}

	/**
	 * Reloads the document table with only the documents of the type chosen in filterCombo. With
	 * no type chosen it shows a warning and leaves the table as it is.
	 */
	protected final void filterDocumentsByType() {
		if (filterCombo.getSelectedIndex() != -1) {
			final DocumentType selectedItem = (DocumentType) filterCombo.getSelectedItem();
			try {
				final Vector documents = ForVetUtil.loadDocumentsByType(connection.getDoctorConfig(), connection.database, selectedItem);
				documentModel.loadDocuments(documents);
				// The table is refreshed and its columns resized after each reload, so the widths
				// fit the new contents.
				documentTable.updateUI();
				ForVetUtil.autoResizeColumns(documentTable);
				// An empty result still replaces the table contents, so the user sees an empty
				// table along with the information message naming the type.
				if (documents.size() == 0) {
					final StringBuilder message = new StringBuilder();
					message.append("Non esistono documenti salvati del tipo \"").append(selectedItem.describe()).append("\"");
					DogRegistrationForm.showMessage(this, message.toString(), "Informazione", JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (SQLException e) {
				ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il tipo di documento", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * The flag is passed through to ForVetUtil.loadDocuments and selects which set of documents is
	 * shown. The method returns without doing anything until documentModel has been assigned, so
	 * calls made before the table is built are ignored.
	 */
	final void loadDocuments(final boolean visibili) {
		try {
			if (documentModel == null) {
				return;
			}
			final Vector documents = ForVetUtil.loadDocuments(connection.getDoctorConfig(), connection.database, visibili);
			documentModel.loadDocuments(documents);
			documentTable.updateUI();
			ForVetUtil.autoResizeColumns(documentTable);
		} catch (SQLException e) {
			// Errors here are reported against MainFrame.instance, while the other handlers in
			// this class use the connection field.
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}
	}

	/**
	 * Marks the selected document as deleted after a yes/no confirmation. The table is not
	 * reloaded, so the row stays visible until the next load.
	 */
	protected final void deleteSelectedDocument() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			final int choice = DogRegistrationForm.showConfirm(this, "Vuoi cancellare il documento selezionato?", "Domanda", JOptionPane.YES_NO_OPTION);
			if (choice == JOptionPane.YES_OPTION) {
				try {
					// setDeleted may fail with an SQLException. In that case the error is shown
					// and the document's state is not assumed to have changed.
					document.setDeleted(true);
				} catch (SQLException e) {
					ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
				}
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da eliminare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Opens the selected document in the viewer for its type's format. A deleted document is shown
	 * only if the user agrees to restore it first.
	 */
	protected final void viewSelectedDocument() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			if (document.isDeleted()) {
				// a deleted document can only be viewed after restoring it
				final int choice = DogRegistrationForm.showConfirm(this,
						"Il documento\u00e8\u00cb stato eliminato e non \u00e8 quindi possibile visualizzarlo.\nDesideri ripristinarlo?", "Domanda",
						JOptionPane.YES_NO_OPTION);
				if (choice == JOptionPane.YES_OPTION) {
					try {
						document.setDeleted(false);
					} catch (SQLException e) {
						ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
					}
					// The document is shown even if the restore above threw. The exception is only
					// reported and does not stop this call.
					ForVetUtil.showDocument(connection, document.getContent(), document.getType().getFormat());
				}
			} else {
				ForVetUtil.showDocument(connection, document.getContent(), document.getType().getFormat());
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da visualizzare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Installs one shared HighlightCellRenderer on every column, from 0 to getColumnCount() - 1,
	 * so all cells are drawn the same way. It must run after the model's columns exist, or the
	 * columns it covers will be fewer.
	 */
	private void applyCellRenderer() {
		final int maxRow = documentTable.getColumnCount();
		final HighlightCellRenderer heightCellRenderer = new HighlightCellRenderer();
		TableColumn tableColumn = null;
		for (int i = 0; i <= maxRow - 1; i++) {
			tableColumn = documentTable.getColumnModel().getColumn(i);
			tableColumn.setCellRenderer(heightCellRenderer);
		}
	}

	// Fills the form with the exam selected in the list.
	static void showSelectedExam(final NeuroExamFrame frame, final MouseEvent event) {
		// criticalList is the list read here, and each of its elements must be an ExamListItem or
		// the cast fails.
		if (frame.criticalList.getSelectedIndex() != -1) {
			final ExamListItem item = (ExamListItem) frame.criticalList.getModel()
					.getElementAt(frame.criticalList.getSelectedIndex());
			final NeuroExam exam = item.getExam();
			frame.anamnesiArea.setText(exam.getAnamnesi());
			frame.sensorioArea.setText(exam.getSensorio());
			frame.behaviorArea.setText(exam.getBehavior());
			frame.authorField.setText(exam.getAuthor());
			frame.gaitArea.setText(exam.getGait());
			frame.consciousnessCombo.setSelectedItem(exam.getConsciousness());
			frame.mentationCombo.setSelectedItem(exam.getMentation());
			frame.postureCombo.setSelectedItem(exam.getPosture());
			frame.headPositionCombo.setSelectedItem(exam.getHeadPosition());
			frame.bodyPositionCombo.setSelectedItem(exam.getBodyPosition());
			frame.ataxiaCombo.setSelectedItem(exam.getAtaxia());
			frame.paresisCombo.setSelectedItem(exam.getParesis());
			frame.circlingCombo.setSelectedItem(exam.getCircling());
			frame.tremorCombo.setSelectedItem(exam.getTremor());
			frame.menaceCombo.setSelectedItem(exam.getMenace());
			frame.pupilSizeCombo.setSelectedItem(exam.getPupilSize());
			frame.pupillaryReflexCombo.setSelectedItem(exam.getPupillaryReflex());
			frame.strabismusCombo.setSelectedItem(exam.getStrabismus());
			frame.nystagmusCombo.setSelectedItem(exam.getNystagmus());
			frame.palpebralReflexCombo.setSelectedItem(exam.getPalpebralReflex());
			frame.cornealReflexCombo.setSelectedItem(exam.getCornealReflex());
			frame.facialSensationCombo.setSelectedItem(exam.getFacialSensation());
			frame.facialSymmetryCombo.setSelectedItem(exam.getFacialSymmetry());
			frame.jawToneCombo.setSelectedItem(exam.getJawTone());
			frame.tongueCombo.setSelectedItem(exam.getTongue());
			frame.swallowingCombo.setSelectedItem(exam.getSwallowing());
			frame.frontLeftToneCombo.setSelectedItem(exam.getFrontLeftTone());
			frame.frontRightToneCombo.setSelectedItem(exam.getFrontRightTone());
			frame.hindLeftToneCombo.setSelectedItem(exam.getHindLeftTone());
			frame.hindRightToneCombo.setSelectedItem(exam.getHindRightTone());
			frame.frontLeftAtrophyCombo.setSelectedItem(exam.getFrontLeftAtrophy());
			frame.frontRightAtrophyCombo.setSelectedItem(exam.getFrontRightAtrophy());
			frame.hindLeftAtrophyCombo.setSelectedItem(exam.getHindLeftAtrophy());
			frame.hindRightAtrophyCombo.setSelectedItem(exam.getHindRightAtrophy());
			frame.tailToneCombo.setSelectedItem(exam.getTailTone());
			frame.analToneCombo.setSelectedItem(exam.getAnalTone());
			frame.radialeCombo.setSelectedItem(exam.getRadiale());
			frame.flessoreAnterioreCombo.setSelectedItem(exam.getFlessoreAnteriore());
			frame.areaCombo.setSelectedItem(exam.getArea());
			frame.lateralityCombo.setSelectedItem(exam.getLaterality());
			frame.flessorePosteriorCombo.setSelectedItem(exam.getFlessorePosteriore());
			frame.perinealeCombo.setSelectedItem(exam.getPerineale());
			frame.dataChoice.setSelectedItem(exam.getDataChoice());
			frame.pannicolareCombo.setSelectedItem(exam.getPannicolare());
			frame.bladderCombo.setSelectedItem(exam.getBladder());
			frame.urinationCombo.setSelectedItem(exam.getUrination());
			frame.defecationCombo.setSelectedItem(exam.getDefecation());
			frame.cervicalPainCombo.setSelectedItem(exam.getCervicalPain());
			frame.thoracicPainCombo.setSelectedItem(exam.getThoracicPain());
			frame.lumbarPainCombo.setSelectedItem(exam.getLumbarPain());
			frame.sacralPainCombo.setSelectedItem(exam.getSacralPain());
			frame.leftFrontProprioceptionCombo.setSelectedItem(exam.getLeftFrontProprioception());
			frame.rightFrontProprioceptionCombo.setSelectedItem(exam.getRightFrontProprioception());
			frame.leftHindProprioceptionCombo.setSelectedItem(exam.getLeftHindProprioception());
			frame.rightHindProprioceptionCombo.setSelectedItem(exam.getRightHindProprioception());
			frame.leftFrontHoppingCombo.setSelectedItem(exam.getLeftFrontHopping());
			frame.rightFrontHoppingCombo.setSelectedItem(exam.getRightFrontHopping());
			frame.leftHindHoppingCombo.setSelectedItem(exam.getLeftHindHopping());
			frame.rightHindHoppingCombo.setSelectedItem(exam.getRightHindHopping());
			frame.leftHemiwalkingCombo.setSelectedItem(exam.getLeftHemiwalking());
			frame.rightHemiwalkingCombo.setSelectedItem(exam.getRightHemiwalking());
			frame.crossedExtensorCombo.setSelectedItem(exam.getCrossedExtensor());
			frame.babinskiCombo.setSelectedItem(exam.getBabinski());
			frame.tailReflexCombo.setSelectedItem(exam.getTailReflex());
			frame.analReflexCombo.setSelectedItem(exam.getAnalReflex());
			frame.cervicalChoice.setSelectedItem(exam.getCervical());
			frame.anteriorChoice.setSelectedItem(exam.getAnterior());
			frame.neckExtensionChoice.setSelectedItem(exam.getNeckExtension());
			frame.carriolaChoice.setSelectedItem(exam.getCarriola());
			frame.posteriorChoice.setSelectedItem(exam.getPosterior());
			frame.visionChoice.setSelectedItem(exam.getVision());
			frame.straighteningChoice.setSelectedItem(exam.getStraightening());
			frame.positioningChoice.setSelectedItem(exam.getPositioning());
			frame.tactileChoice.setSelectedItem(exam.getTactile());
			frame.visualChoice.setSelectedItem(exam.getVisual());
			frame.hindRadialeCombo.setSelectedItem(exam.getHindRadiale());
			frame.hindFlessoreAnterioreCombo.setSelectedItem(exam.getHindFlessoreAnteriore());
			frame.hindPatellareCombo.setSelectedItem(exam.getHindPatellare());
			frame.hindTibialeCombo.setSelectedItem(exam.getHindTibiale());
			frame.hindFlessorePosteriorCombo.setSelectedItem(exam.getHindFlessorePosteriore());
			frame.hindPerinealeCombo.setSelectedItem(exam.getHindPerineale());
			frame.hindVulvoUretraleCombo.setSelectedItem(exam.getHindVulvoUretrale());
			frame.hindPannicolareCombo.setSelectedItem(exam.getHindPannicolare());
			frame.superficialArea.setText(exam.getSuperficial());
			frame.deepArea.setText(exam.getDeep());
			frame.ipoestesiaArea.setText(exam.getIpoestesia());
			frame.analgesiaArea.setText(exam.getAnalgesia());
			frame.examTextArea.setText(exam.getExamText());
		}
	}

	/**
	 * Passes false to loadDocuments, and showDeletedDocuments passes true. The event argument is
	 * not used in any of these static handlers.
	 */
	static void showVisibleDocuments(final NeuroExamFrame frame, final ActionEvent event) {
		frame.loadDocuments(false);
	}

	/**
	 * The dialog is given the frame and its newDocumentButton. setVisible(true) may block until
	 * the dialog closes if the dialog is modal.
	 */
	static void openNewDocumentDialog(final NeuroExamFrame frame, final ActionEvent event) {
		final NewDocumentDialog dialog = new NewDocumentDialog(frame, frame.newDocumentButton);
		dialog.setVisible(true);
	}

	static void showDeletedDocuments(final NeuroExamFrame frame, final ActionEvent event) {
		frame.loadDocuments(true);
	}

	/**
	 * Clears the deleted flag on the selected row's document without asking for confirmation. With
	 * no selection it does nothing.
	 */
	static void restoreSelectedDocument(final NeuroExamFrame frame, final ActionEvent event) {
		final int selectedRow = frame.documentTable.getSelectedRow();
		if (selectedRow != -1) {
			final Document2 document = (Document2) frame.documentTable.getModel().getValueAt(selectedRow, 4);
			try {
				document.setDeleted(false);
			} catch (SQLException e) {
				ForVetUtil.showException(frame.connection, e.getMessage(), e.getStackTrace());
			}
			// This success message is shown even when setDeleted threw above, because the catch
			// block only reports the error. The table is not reloaded here either.
			DogRegistrationForm.showMessage(frame, "Documento ripristinato con successo", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
