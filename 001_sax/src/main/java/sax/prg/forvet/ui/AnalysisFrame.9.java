package sax.prg.forvet.ui;

import java.sql.SQLException;
import sax.prg.forvet.UTIL.Helpers;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.UrineAnalysis;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.report.NeurologicalExamReport;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * This frame edits the analyses of one visit. It is tied to the owning MainFrame, which supplies
 * settings, the current client and error display.
 */
public final class AnalysisFrame extends javax.swing.JFrame {
	private javax.swing.JPanel bloodPanelContent = null;
	private javax.swing.JScrollPane notesScrollPane = null;
	private UpperCaseTextArea notesArea = null;
	private StyledButton generateUrineReport = null;
	private StyledButton bloodField = null;
	/**
	 * This field is package-private so the static saveExam can reach the settings, the current
	 * client and the error dialog owner through the frame passed in.
	 */
	MainFrame mainFrame;
	/**
	 * The visit supplies the patient for the report and is passed to the report itself. It must be
	 * set before saveExam runs.
	 */
	Visit visit;
	private Analysis analysis;
	private javax.swing.JTabbedPane tabbedPane2 = null;
	private javax.swing.JPanel contentPanel1 = null;
	private javax.swing.JPanel creatininePanel = null;
	private StyledButton actionButton = null;
	private javax.swing.JLabel label01 = null;
	private SelectCombo selectionCombo = null;
	private javax.swing.JLabel label02 = null;
	private javax.swing.JLabel label03 = null;
	private javax.swing.JLabel label04 = null;
	private javax.swing.JLabel labelPi = null;
	private javax.swing.JLabel label05 = null;
	private javax.swing.JLabel label06 = null;
	private javax.swing.JLabel label07 = null;
	private javax.swing.JLabel label08 = null;
	private javax.swing.JLabel label09 = null;
	private javax.swing.JLabel label10 = null;
	private javax.swing.JLabel label11 = null;
	private javax.swing.JLabel label12 = null;
	private javax.swing.JPanel contentPanel2 = null;
	private javax.swing.JPanel innerPanel2 = null;
	private javax.swing.JLabel label13 = null;
	private javax.swing.JLabel lLabel = null;
	private javax.swing.JLabel mchLabel2 = null;
	private javax.swing.JLabel label14 = null;
	private javax.swing.JLabel label15 = null;
	private javax.swing.JLabel label16 = null;
	private javax.swing.JLabel label17 = null;
	private javax.swing.JLabel label18 = null;
	private javax.swing.JLabel label19 = null;
	private javax.swing.JLabel label20 = null;
	private javax.swing.JLabel label21 = null;
	private javax.swing.JLabel label22 = null;
	private UpperCaseTextField appearanceField = null;
	private UpperCaseTextField textField1 = null;
	private UpperCaseTextField textField2 = null;
	private javax.swing.JPanel contentPanel3 = null;
	private javax.swing.JLabel label23 = null;
	private javax.swing.JScrollPane secondScrollPane = null;
	private UpperCaseTextArea secondNotesArea = null;
	private UpperCaseTextField textField3 = null;
	private UpperCaseTextField nitritesField = null;
	private UpperCaseTextField textField4 = null;
	private UpperCaseTextField textField5 = null;
	private UpperCaseTextField textField6 = null;
	private UpperCaseTextField textField7 = null;
	private UpperCaseTextField textField8 = null;
	private UpperCaseTextField textField9 = null;
	private UpperCaseTextField textField10 = null;
	/**
	 * The urine analysis is held separately from the general analysis field.
	 */
	private UrineAnalysis urineAnalysis;
	private javax.swing.JPanel contentPanel4 = null;
	private javax.swing.JLabel label24 = null;
	private javax.swing.JLabel label25 = null;
	private javax.swing.JLabel label26 = null;
	private javax.swing.JLabel label27 = null;
	private javax.swing.JLabel label28 = null;
	private javax.swing.JLabel label29 = null;
	private javax.swing.JLabel altLabel = null;
	private javax.swing.JLabel label30 = null;
	private javax.swing.JLabel label31 = null;
	private javax.swing.JLabel label32 = null;
	private javax.swing.JLabel label33 = null;
	private javax.swing.JLabel label34 = null;
	private javax.swing.JLabel label35 = null;
	private javax.swing.JLabel label36 = null;
	private javax.swing.JPanel panelO = null;
	private javax.swing.JLabel albuminLabel = null;
	private javax.swing.JLabel glucoseBloodLabel = null;
	private javax.swing.JLabel amylaseLabel = null;
	private javax.swing.JLabel cholesterolValueLabel = null;
	private javax.swing.JLabel cholesterolLabel = null;
	private javax.swing.JLabel label37 = null;
	private javax.swing.JLabel label38 = null;
	private javax.swing.JLabel labelW = null;
	private javax.swing.JLabel hemoglobinValueLabel = null;
	private javax.swing.JLabel label39 = null;
	private javax.swing.JLabel labelZ = null;
	private UpperCaseTextField element35 = null;
	private UpperCaseTextField creatinineField = null;
	private UpperCaseTextField textField11 = null;
	/**
	 * The opening and closing note areas map one-to-one onto the exam's numbered opening and
	 * closing notes in saveExam.
	 */
	UpperCaseTextArea openingNoteArea1;
	UpperCaseTextArea closingNoteArea5;
	UpperCaseTextArea closingNoteArea4;
	UpperCaseTextArea closingNoteArea3;
	UpperCaseTextArea closingNoteArea2;
	UpperCaseTextArea closingNoteArea1;
	/**
	 * These combos and text areas are package-private fields read directly by the static saveExam.
	 * Each must be initialised before saving, or dereferencing it throws NullPointerException.
	 */
	SelectCombo entryCombo78;
	SelectCombo entryCombo77;
	SelectCombo entryCombo76;
	SelectCombo entryCombo75;
	SelectCombo entryCombo74;
	SelectCombo entryCombo73;
	SelectCombo entryCombo72;
	SelectCombo entryCombo71;
	SelectCombo entryCombo39;
	SelectCombo entryCombo38;
	SelectCombo entryCombo37;
	SelectCombo entryCombo35;
	SelectCombo entryCombo36;
	SelectCombo entryCombo34;
	SelectCombo entryCombo33;
	SelectCombo entryCombo32;
	SelectCombo entryCombo62;
	SelectCombo entryCombo65;
	SelectCombo entryCombo67;
	SelectCombo entryCombo64;
	SelectCombo entryCombo66;
	SelectCombo entryCombo63;
	SelectCombo entryCombo68;
	SelectCombo entryCombo69;
	SelectCombo entryCombo70;
	SelectCombo entryCombo61;
	SelectCombo entryCombo31;
	SelectCombo entryCombo30;
	SelectCombo entryCombo29;
	SelectCombo entryCombo24;
	SelectCombo entryCombo27;
	SelectCombo entryCombo25;
	SelectCombo entryCombo22;
	SelectCombo entryCombo28;

	// Copies the form values into the exam; when confirmed, saves it, writes the PDF report and closes the form.
	static void saveExam(AnalysisFrame frame) {
		// The text areas are copied as returned by getText(). An empty area stores an empty
		// string, and no trimming or validation happens here.
		frame.exam.setOpeningNote1(frame.openingNoteArea1.getText());
		frame.exam.setOpeningNote2(frame.openingNoteArea2.getText());
		frame.exam.setOpeningNote3(frame.openingNoteArea3.getText());
		frame.exam.setOpeningNote4(frame.openingNoteArea4.getText());
		frame.exam.setOpeningNote5(frame.openingNoteArea5.getText());
		// Every entry combo must have a selected item when this runs. getSelectedItem() returns
		// null when nothing is selected, and toString() on that null throws NullPointerException
		// before anything is saved. The stored value is the item's toString() text, not its index.
		frame.exam.setEntry1(frame.entryCombo1.getSelectedItem().toString());
		frame.exam.setEntry2(frame.entryCombo2.getSelectedItem().toString());
		frame.exam.setEntry3(frame.entryCombo3.getSelectedItem().toString());
		frame.exam.setEntry4(frame.entryCombo4.getSelectedItem().toString());
		frame.exam.setEntry5(frame.entryCombo5.getSelectedItem().toString());
		frame.exam.setEntry6(frame.entryCombo6.getSelectedItem().toString());
		frame.exam.setEntry7(frame.entryCombo7.getSelectedItem().toString());
		frame.exam.setEntry8(frame.entryCombo8.getSelectedItem().toString());
		frame.exam.setEntry9(frame.entryCombo9.getSelectedItem().toString());
		frame.exam.setEntry10(frame.entryCombo10.getSelectedItem().toString());
		frame.exam.setEntry11(frame.entryCombo11.getSelectedItem().toString());
		frame.exam.setEntry12(frame.entryCombo12.getSelectedItem().toString());
		frame.exam.setEntry13(frame.entryCombo13.getSelectedItem().toString());
		frame.exam.setEntry14(frame.entryCombo14.getSelectedItem().toString());
		frame.exam.setEntry15(frame.entryCombo15.getSelectedItem().toString());
		frame.exam.setEntry16(frame.entryCombo16.getSelectedItem().toString());
		frame.exam.setEntry17(frame.entryCombo17.getSelectedItem().toString());
		frame.exam.setEntry18(frame.entryCombo18.getSelectedItem().toString());
		frame.exam.setEntry19(frame.entryCombo19.getSelectedItem().toString());
		frame.exam.setEntry20(frame.entryCombo20.getSelectedItem().toString());
		frame.exam.setEntry21(frame.entryCombo21.getSelectedItem().toString());
		frame.exam.setEntry22(frame.entryCombo22.getSelectedItem().toString());
		frame.exam.setEntry23(frame.entryCombo23.getSelectedItem().toString());
		frame.exam.setEntry24(frame.entryCombo24.getSelectedItem().toString());
		frame.exam.setEntry25(frame.entryCombo25.getSelectedItem().toString());
		frame.exam.setEntry26(frame.entryCombo26.getSelectedItem().toString());
		frame.exam.setEntry27(frame.entryCombo27.getSelectedItem().toString());
		frame.exam.setEntry28(frame.entryCombo28.getSelectedItem().toString());
		frame.exam.setEntry29(frame.entryCombo29.getSelectedItem().toString());
		frame.exam.setEntry30(frame.entryCombo30.getSelectedItem().toString());
		frame.exam.setEntry31(frame.entryCombo31.getSelectedItem().toString());
		frame.exam.setEntry32(frame.entryCombo32.getSelectedItem().toString());
		frame.exam.setEntry33(frame.entryCombo33.getSelectedItem().toString());
		frame.exam.setEntry34(frame.entryCombo34.getSelectedItem().toString());
		frame.exam.setEntry35(frame.entryCombo35.getSelectedItem().toString());
		frame.exam.setEntry36(frame.entryCombo36.getSelectedItem().toString());
		frame.exam.setEntry37(frame.entryCombo37.getSelectedItem().toString());
		frame.exam.setEntry38(frame.entryCombo38.getSelectedItem().toString());
		frame.exam.setEntry39(frame.entryCombo39.getSelectedItem().toString());
		frame.exam.setEntry40(frame.entryCombo40.getSelectedItem().toString());
		frame.exam.setEntry41(frame.entryCombo41.getSelectedItem().toString());
		frame.exam.setEntry42(frame.entryCombo42.getSelectedItem().toString());
		frame.exam.setEntry43(frame.entryCombo43.getSelectedItem().toString());
		frame.exam.setEntry44(frame.entryCombo44.getSelectedItem().toString());
		frame.exam.setEntry45(frame.entryCombo45.getSelectedItem().toString());
		frame.exam.setEntry46(frame.entryCombo46.getSelectedItem().toString());
		frame.exam.setEntry47(frame.entryCombo47.getSelectedItem().toString());
		frame.exam.setEntry48(frame.entryCombo48.getSelectedItem().toString());
		frame.exam.setEntry49(frame.entryCombo49.getSelectedItem().toString());
		frame.exam.setEntry50(frame.entryCombo50.getSelectedItem().toString());
		frame.exam.setEntry51(frame.entryCombo51.getSelectedItem().toString());
		frame.exam.setEntry52(frame.entryCombo52.getSelectedItem().toString());
		frame.exam.setEntry53(frame.entryCombo53.getSelectedItem().toString());
		frame.exam.setEntry54(frame.entryCombo54.getSelectedItem().toString());
		frame.exam.setEntry55(frame.entryCombo55.getSelectedItem().toString());
		frame.exam.setEntry56(frame.entryCombo56.getSelectedItem().toString());
		frame.exam.setEntry57(frame.entryCombo57.getSelectedItem().toString());
		frame.exam.setEntry58(frame.entryCombo58.getSelectedItem().toString());
		frame.exam.setEntry59(frame.entryCombo59.getSelectedItem().toString());
		frame.exam.setEntry60(frame.entryCombo60.getSelectedItem().toString());
		frame.exam.setEntry61(frame.entryCombo61.getSelectedItem().toString());
		frame.exam.setEntry62(frame.entryCombo62.getSelectedItem().toString());
		frame.exam.setEntry63(frame.entryCombo63.getSelectedItem().toString());
		frame.exam.setEntry64(frame.entryCombo64.getSelectedItem().toString());
		frame.exam.setEntry65(frame.entryCombo65.getSelectedItem().toString());
		frame.exam.setEntry66(frame.entryCombo66.getSelectedItem().toString());
		frame.exam.setEntry67(frame.entryCombo67.getSelectedItem().toString());
		frame.exam.setEntry68(frame.entryCombo68.getSelectedItem().toString());
		frame.exam.setEntry69(frame.entryCombo69.getSelectedItem().toString());
		frame.exam.setEntry70(frame.entryCombo70.getSelectedItem().toString());
		frame.exam.setEntry71(frame.entryCombo71.getSelectedItem().toString());
		frame.exam.setEntry72(frame.entryCombo72.getSelectedItem().toString());
		frame.exam.setEntry73(frame.entryCombo73.getSelectedItem().toString());
		frame.exam.setEntry74(frame.entryCombo74.getSelectedItem().toString());
		frame.exam.setEntry75(frame.entryCombo75.getSelectedItem().toString());
		frame.exam.setEntry76(frame.entryCombo76.getSelectedItem().toString());
		frame.exam.setEntry77(frame.entryCombo77.getSelectedItem().toString());
		frame.exam.setEntry78(frame.entryCombo78.getSelectedItem().toString());
		// The closing notes are copied last, after all seventy-eight entries. All copying finishes
		// before the confirmation check, so the exam is fully populated whether or not it is
		// saved.
		frame.exam.setClosingNote1(frame.closingNoteArea1.getText());
		frame.exam.setClosingNote2(frame.closingNoteArea2.getText());
		frame.exam.setClosingNote3(frame.closingNoteArea3.getText());
		frame.exam.setClosingNote4(frame.closingNoteArea4.getText());
		frame.exam.setClosingNote5(frame.closingNoteArea5.getText());
		try {
			// The form values above are copied into the exam before this check. When the frame is
			// not confirmed, the exam object keeps those values but nothing is saved, no report is
			// written and the frame stays open.
			if (!frame.confirmed) {
				return;
			}
			// The save runs before the report is built. If it throws SQLException, no PDF is
			// created and the frame is not disposed, so the user keeps the form and the entered
			// data after the error is shown.
			frame.exam.save();
			// The report path is the data directory, the reports folder and a file name made from
			// a fixed prefix plus the current time in milliseconds, joined by
			// Helpers.PATH_SEPARATOR. For example, directory "D", folder "R" and time 123 give "D"
			// + sep + "R" + sep + "esame_neurologico123.pdf". Each save at a different millisecond
			// therefore writes a new file rather than overwriting an earlier report.
			NeurologicalExamReport report = new NeurologicalExamReport(frame.mainFrame,
					new StringBuilder(String.valueOf(frame.mainFrame.getSettings().getDataDirectory()))
							.append(Helpers.PATH_SEPARATOR)
							.append(frame.mainFrame.getSettings().getReportsFolder())
							.append(Helpers.PATH_SEPARATOR)
							.append("esame_neurologico").append(System.currentTimeMillis()).append(".pdf")
							.toString(),
					frame.mainFrame.getCurrentClient(), frame.visit.getPatient(), frame.exam, frame.visit);
			// At this point confirmed is always true, because the unconfirmed case returned above.
			report.generate(frame.mainFrame, frame.confirmed);
			// The frame is closed only after both the save and the report generation have returned
			// without an SQLException.
			frame.dispose();
		} catch (SQLException e) {
			// Only SQLException is handled here. Any other exception from saving or report
			// generation propagates to the caller, and the frame stays open.
			Helpers.showError(frame.mainFrame, e.getMessage(), e.getStackTrace());
		}
	}
}
