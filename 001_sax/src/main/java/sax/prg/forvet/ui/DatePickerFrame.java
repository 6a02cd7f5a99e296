/*
 * Shows a small always-on-top window where the user picks a day and month from combos and types a
 * year, then writes the resulting date into a DateButton. The caller must pass the target button
 * to loadDate before confirming, because confirm reads the button stored there. loadDate fills the
 * controls from the button's ISO date string, or clears them when the button has no date. confirm
 * checks the selections and the year, builds a midnight date with GregorianCalendar, and may
 * reject future dates before storing the date and hiding the window. cancel only hides the window.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Finestra di inserimento data
 * 
 */
public final class DatePickerFrame extends JFrame {

	private JPanel mainPanel = null;

	private JLabel titleLabel = null;

	SelectCombo dayBox = null;

	private SelectCombo monthBox = null;

	private StyledButton okButton = null;

	private StyledButton cancelButton = null;

	private UpperCaseTextField yearField = null;

	private DateButton dateButton = null;

	/**
	 * Builds the whole interface before the audit entry is written. No target button exists until
	 * loadDate is called.
	 */
	public DatePickerFrame() {
		super();
		initialize();
		ForVetUtil.writeAuditLog("Creazione Frame: frmInsData");
	}

	private void initialize() {
		this.setSize(312, 138);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		this.setResizable(false);
		// getJPanel also creates the day, month and year controls through their lazy getters, so
		// those fields are non-null once the constructor returns. confirm and loadDate dereference
		// them without checks.
		this.setContentPane(getJPanel());
		this.setTitle("Inserimento data");
		this.addWindowListener(new FocusOnOpenAdapter(this));
		this.setAlwaysOnTop(true);
	}

	@Override
	public final void setVisible(boolean b) {
		super.setVisible(b);
		ForVetUtil.writeAuditLog("Visualizzo Frame: frmInsData");
	}

	/**
	 * Lays out three rows: the title spans all three columns in row 0; day, month and year sit in
	 * row 1, with the year field padded 60 px wider; row 2 puts Annulla at column 0 and OK at
	 * column 2.
	 */
	private JPanel getJPanel() {
		if (mainPanel == null) {
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints6.ipadx = 60;
			gridBagConstraints6.gridx = 2;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.ipady = 0;
			gridBagConstraints5.ipadx = 0;
			gridBagConstraints5.gridy = 2;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 2;
			gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.ipadx = 15;
			gridBagConstraints4.gridy = 2;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints3.gridy = 1;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints3.gridx = 1;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints2.gridx = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridy = 0;
			titleLabel = new JLabel();
			titleLabel.setText("Seleziona la data");
			titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			mainPanel = new JPanel();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.add(titleLabel, gridBagConstraints1);
			mainPanel.add(getDayBox(), gridBagConstraints2);
			mainPanel.add(getMonthBox(), gridBagConstraints3);
			mainPanel.add(getOkButton(), gridBagConstraints4);
			mainPanel.add(getCancelButton(), gridBagConstraints5);
			mainPanel.add(getYearField(), gridBagConstraints6);
		}
		return mainPanel;
	}

	/**
	 * The items are unpadded strings from "1" to "31", and the same list serves every month.
	 * loadDate therefore strips a leading zero so that "07" matches "7".
	 */
	private SelectCombo getDayBox() {
		if (dayBox == null) {
			dayBox = new SelectCombo();
			dayBox.addItem("1");
			dayBox.addItem("2");
			dayBox.addItem("3");
			dayBox.addItem("4");
			dayBox.addItem("5");
			dayBox.addItem("6");
			dayBox.addItem("7");
			dayBox.addItem("8");
			dayBox.addItem("9");
			dayBox.addItem("10");
			dayBox.addItem("11");
			dayBox.addItem("12");
			dayBox.addItem("13");
			dayBox.addItem("14");
			dayBox.addItem("15");
			dayBox.addItem("16");
			dayBox.addItem("17");
			dayBox.addItem("18");
			dayBox.addItem("19");
			dayBox.addItem("20");
			dayBox.addItem("21");
			dayBox.addItem("22");
			dayBox.addItem("23");
			dayBox.addItem("24");
			dayBox.addItem("25");
			dayBox.addItem("26");
			dayBox.addItem("27");
			dayBox.addItem("28");
			dayBox.addItem("29");
			dayBox.addItem("30");
			dayBox.addItem("31");
		}
		return dayBox;
	}

	/**
	 * The labels are in calendar order. confirm and loadDate both match them by exact text, so
	 * renaming a label means changing both mappings.
	 */
	private SelectCombo getMonthBox() {
		if (monthBox == null) {
			monthBox = new SelectCombo();
			monthBox.addItem("Gennaio");
			monthBox.addItem("Febbraio");
			monthBox.addItem("Marzo");
			monthBox.addItem("Aprile");
			monthBox.addItem("Maggio");
			monthBox.addItem("Giugno");
			monthBox.addItem("Luglio");
			monthBox.addItem("Agosto");
			monthBox.addItem("Settembre");
			monthBox.addItem("Ottobre");
			monthBox.addItem("Novembre");
			monthBox.addItem("Dicembre");
		}
		return monthBox;
	}

	private StyledButton getOkButton() {
		if (okButton == null) {
			okButton = new StyledButton();
			okButton.setText("OK");
			okButton.addActionListener(new RefreshListener2(this));
		}
		return okButton;
	}

	private StyledButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new StyledButton();
			cancelButton.setText("Annulla");
			cancelButton.addActionListener(new ResetListener2(this));
		}
		return cancelButton;
	}

	/**
	 * Each failed check shows an error dialog and returns with the window still open and the
	 * button unchanged.
	 */
	protected final void confirm() {
		// An index of -1 means nothing is selected, which is the state loadDate leaves when the
		// button has no date.
		if (dayBox.getSelectedIndex() == -1) {
			DogRegistrationForm.showMessage(this,
					"Non hai selezionato il giorno!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (monthBox.getSelectedIndex() == -1) {
			DogRegistrationForm.showMessage(this,
					"Non hai selezionato il mese!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// This parse cannot throw, because every day item is a digit string.
		int day = Integer.parseInt(dayBox.getSelectedItem().toString());
		int month = 0;
		int year;

		// determino il mese
		String months = monthBox.getSelectedItem().toString();
		// Turns the Italian month label into a month number from 1 to 12, e.g. "Marzo" gives 3.
		if (months.equals("Gennaio"))
			month = 1;
		else if (months.equals("Febbraio"))
			month = 2;
		else if (months.equals("Marzo"))
			month = 3;
		else if (months.equals("Aprile"))
			month = 4;
		else if (months.equals("Maggio"))
			month = 5;
		else if (months.equals("Giugno"))
			month = 6;
		else if (months.equals("Luglio"))
			month = 7;
		else if (months.equals("Agosto"))
			month = 8;
		else if (months.equals("Settembre"))
			month = 9;
		else if (months.equals("Ottobre"))
			month = 10;
		else if (months.equals("Novembre"))
			month = 11;
		else if (months.equals("Dicembre"))
			month = 12;

		// determino l'anno
		try {
			// Empty or non-numeric text fails here. Any integer passes, so "24" is taken as the
			// year 24 and not 2024.
			year = Integer.parseInt(yearField.getText());
		} catch (NumberFormatException e) {
			DogRegistrationForm.showMessage(this,
					"Hai immesso un anno non corretto.", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// GregorianCalendar counts months from 0, so Marzo goes from 3 to 2.
		month--;
		// The calendar is lenient by default, so a day past the month's end rolls over: 31 Aprile
		// 2023 becomes 1 May 2023 and 30 Febbraio 2023 becomes 2 March 2023. The time of day is
		// midnight.
		GregorianCalendar c = new GregorianCalendar(year, month, day);
		Date date = c.getTime();
		// With the button's required flag set, a date later than now is rejected; today itself passes because the
		// time is midnight.
		if (dateButton.isRequired()) {
			Date oggi = new Date(System.currentTimeMillis());
			if (date.after(oggi)) {
				DogRegistrationForm.showMessage(this,
						"Attento! Non puoi mettere una data futura!", "Errore",
						JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				if (date != null)
					dateButton.setDate(date);
				// The window is hidden, not disposed, so the same frame and its controls can be
				// shown again.
				this.setVisible(false);
				return;
			}
		} else {
			if (date != null)
				dateButton.setDate(date);
			this.setVisible(false);
		}
	}

	private UpperCaseTextField getYearField() {
		if (yearField == null) {
			yearField = new UpperCaseTextField();
		}
		return yearField;
	}

	protected final void cancel() {
		this.setVisible(false);
	}

	/**
	 * Expects getIsoDate in the form yyyy-MM-dd. For example, "2021-03-07" sets the year to
	 * "2021", the day to "7" after removing the zero, and the month to "Marzo". substring(8) takes
	 * everything after the second dash as the day.
	 */
	public final void loadDate(DateButton dateButton) {
		this.dateButton = dateButton;
		if ((dateButton.getDate()) != null) {
			String stringDate = dateButton.getIsoDate();
			// Only the first four characters are read as the year, so a year outside four digits
			// would be cut short.
			yearField.setText(stringDate.substring(0, 4));
			String day = stringDate.substring(8);
			if (day.startsWith("0"))
				day = day.substring(1);
			dayBox.setSelectedItem(day);
			// The characters at positions 5 and 6 are matched against "01" to "12". Any other pair
			// leaves the month combo unchanged.
			String month = stringDate.substring(5, 7);
			if (month.equals("01")) {
				monthBox.setSelectedItem("Gennaio");
				return;
			} else if (month.equals("02")) {
				monthBox.setSelectedItem("Febbraio");
				return;
			} else if (month.equals("03")) {
				monthBox.setSelectedItem("Marzo");
				return;
			} else if (month.equals("04")) {
				monthBox.setSelectedItem("Aprile");
				return;
			} else if (month.equals("05")) {
				monthBox.setSelectedItem("Maggio");
				return;
			} else if (month.equals("06")) {
				monthBox.setSelectedItem("Giugno");
				return;
			} else if (month.equals("07")) {
				monthBox.setSelectedItem("Luglio");
				return;
			} else if (month.equals("08")) {
				monthBox.setSelectedItem("Agosto");
				return;
			} else if (month.equals("09")) {
				monthBox.setSelectedItem("Settembre");
				return;
			} else if (month.equals("10")) {
				monthBox.setSelectedItem("Ottobre");
				return;
			} else if (month.equals("11")) {
				monthBox.setSelectedItem("Novembre");
				return;
			} else if (month.equals("12")) {
				monthBox.setSelectedItem("Dicembre");
				return;
			}
		} else {
			// With no date on the button, all three controls are cleared, so confirm rejects a
			// blank selection until the user picks a day and month and types a year.
			dayBox.setSelectedIndex(-1);
			monthBox.setSelectedIndex(-1);
			yearField.setText("");
		}
	}
}
