/*
 * Builds the fixed-size invoice-splitting window, with input fields for the gross amount, the IVA
 * percent and the rivalsa percent, a calculate button wired to a CalcoloListener, and result
 * labels for each part and the total. The package-private fields are the ones the listener reads
 * and writes. The private ones are touched only in the constructor. The whole form is placed with
 * a GroupLayout and sized by pack at the end of the constructor. roundDecimals is shared with the
 * listener for every displayed result, and main hands frame creation to the event dispatch thread
 * through PrincipaleLauncher.
 */
package sax.prg.forvet.CALCOLAFATTURA;

import javax.swing.ImageIcon;

public class Principale extends javax.swing.JFrame
{
	/**
	 * Only control that starts a calculation; the text fields get no listener, so pressing Enter
	 * in them computes nothing.
	 */
	private javax.swing.JButton calcolaButton;
	private javax.swing.JLabel titleLabel;
	/**
	 * Caption of the rivalsa result row, distinct from rivalsaLabel, which captions the rivalsa
	 * percent input.
	 */
	private javax.swing.JLabel rivalsaResultLabel;
	private javax.swing.JLabel ivaAmountLabel;
	private javax.swing.JLabel totalLabel;
	/**
	 * Each of these five labels shows the same currency symbol beside one amount row.
	 */
	private javax.swing.JLabel importoCurrencyLabel;
	private javax.swing.JLabel prestazioneCurrencyLabel;
	private javax.swing.JLabel rivalsaCurrencyLabel;
	private javax.swing.JLabel ivaCurrencyLabel;
	private javax.swing.JLabel totalCurrencyLabel;
	private javax.swing.JLabel rivalsaLabel;
	/**
	 * Heading above the two percent inputs; variableValuesLabel heads the gross amount input and
	 * is baseline-aligned with it.
	 */
	private javax.swing.JLabel fixedValuesLabel;
	private javax.swing.JLabel rivalsaPercentLabel;
	private javax.swing.JLabel ivaLabel;
	private javax.swing.JLabel ivaPercentLabel;
	private javax.swing.JLabel variableValuesLabel;
	private javax.swing.JLabel grossAmountLabel;
	private javax.swing.JLabel prestazioneLabel;
	/**
	 * These four result labels, like the three input fields below, are package-private because
	 * CalcoloListener writes to them directly after each click.
	 */
	javax.swing.JLabel ivaValueLabel;
	javax.swing.JLabel prestazioneValueLabel;
	javax.swing.JLabel rivalsaValueLabel;
	javax.swing.JLabel totalValueLabel;

	/**
	 * Accepts a comma or a dot as the decimal mark, since the listener turns commas into dots
	 * before parsing; a value with both thousands and decimal marks, such as 1.234,56, becomes
	 * 1.234.56 and cannot be parsed.
	 */
	javax.swing.JTextField grossAmountField;
	/**
	 * Parsed as a plain double, so it needs a dot for any decimals; starts at 21.
	 */
	javax.swing.JTextField ivaPercentField;
	/**
	 * Same parsing rule as the IVA field; starts at 2.
	 */
	javax.swing.JTextField rivalsaPercentField;

	/** Creates new form Principale form */
	public Principale()
	{
		// Every component is created here, because the GroupLayout groups further down reference
		// all of them.
		titleLabel = new javax.swing.JLabel();
		grossAmountField = new javax.swing.JTextField();

		rivalsaLabel = new javax.swing.JLabel();

		fixedValuesLabel = new javax.swing.JLabel();

		rivalsaPercentLabel = new javax.swing.JLabel();

		ivaLabel = new javax.swing.JLabel();

		ivaPercentField = new javax.swing.JTextField();

		ivaPercentLabel = new javax.swing.JLabel();

		variableValuesLabel = new javax.swing.JLabel();

		grossAmountLabel = new javax.swing.JLabel();

		rivalsaPercentField = new javax.swing.JTextField();

		calcolaButton = new javax.swing.JButton();

		prestazioneLabel = new javax.swing.JLabel();

		rivalsaResultLabel = new javax.swing.JLabel();

		ivaAmountLabel = new javax.swing.JLabel();

		totalLabel = new javax.swing.JLabel();

		prestazioneValueLabel = new javax.swing.JLabel();

		rivalsaValueLabel = new javax.swing.JLabel();

		ivaValueLabel = new javax.swing.JLabel();

		totalValueLabel = new javax.swing.JLabel();

		importoCurrencyLabel = new javax.swing.JLabel();

		prestazioneCurrencyLabel = new javax.swing.JLabel();

		rivalsaCurrencyLabel = new javax.swing.JLabel();

		ivaCurrencyLabel = new javax.swing.JLabel();

		totalCurrencyLabel = new javax.swing.JLabel();

		// Closing disposes only this frame; the JVM ends once no other windows or non-daemon
		// threads remain.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		setTitle("Scorporo");

		// The window keeps the size pack computes, so the Short.MAX_VALUE maximums in the groups
		// below never come into play through user resizing.
		setResizable(false);

		// In java.awt.Font, style 1 is BOLD and style 2 is ITALIC; these numeric styles recur on
		// the headings, the button and the total row.
		titleLabel.setFont(new java.awt.Font("Tahoma", 1, 24));
		titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		titleLabel.setText("Calcola Fattura");
		titleLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

		grossAmountField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// With this default, a click parses 0.00 and every result label shows 0,0, because the
		// listener prints Double.toString output rather than two fixed decimals.
		grossAmountField.setText("0,00");

		rivalsaLabel.setText("Rivalsa contributi previdenziali");

		fixedValuesLabel.setFont(new java.awt.Font("Tahoma", 2, 18));
		fixedValuesLabel.setText("Valori fissi");

		rivalsaPercentLabel.setText("%");

		ivaLabel.setText("IVA");

		ivaPercentField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		ivaPercentField.setText("21");

		ivaPercentLabel.setText("%");

		variableValuesLabel.setFont(new java.awt.Font("Tahoma", 2, 18));
		variableValuesLabel.setText("Valori variabili");

		grossAmountLabel.setText("Importo lordo fattura");

		rivalsaPercentField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		rivalsaPercentField.setText("2");

		calcolaButton.setFont(new java.awt.Font("Tahoma", 1, 18));
		calcolaButton.setForeground(new java.awt.Color(0, 0, 255));
		calcolaButton.setText("ESEGUI CALCOLO");
		// The listener keeps a reference to this frame and on each click reads the three fields
		// and overwrites the four value labels.
		calcolaButton.addActionListener(new CalcoloListener(this));

		prestazioneLabel.setText("PRESTAZIONE");
		rivalsaResultLabel.setText("RIVALSA CONTRIBUTI PREVIDENZIALI");

		ivaAmountLabel.setText("IMPORTO IVA");

		totalLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

		totalLabel.setText("TOTALE FATTURA");

		prestazioneValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// The 0,00 text holds only until the first calculation; after that, values appear in
		// Double.toString form with the dot swapped, so 100.0 shows as 100,0 and 21.42 as 21,42.
		prestazioneValueLabel.setText("0,00");

		rivalsaValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		rivalsaValueLabel.setText("0,00");

		ivaValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		ivaValueLabel.setText("0,00");

		totalValueLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		totalValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		totalValueLabel.setText("0,00");

		importoCurrencyLabel.setText("\u20ac");

		prestazioneCurrencyLabel.setText("\u20ac");

		rivalsaCurrencyLabel.setText("\u20ac");

		ivaCurrencyLabel.setText("\u20ac");

		totalCurrencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		totalCurrencyLabel.setText("\u20ac");

		// GroupLayout needs every component placed in both the horizontal and the vertical group,
		// so adding a control means adding it to both trees below.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The icon is looked up on the classpath through this class's loader at
		// icons/LogoForVet_48x48.png.
		this.setIconImage(new ImageIcon(this.getClass().getClassLoader().getResource("icons/LogoForVet_48x48.png")).getImage());
		// Horizontally, the title and the button each span the width from a preferred 474. The
		// input area has a caption column, a percent-field column with the IVA field at 28, the
		// percent signs, and then the gross amount block. The results use a caption column, a
		// 270-wide value column and a currency column, all trailing-aligned.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
									.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(rivalsaLabel)
										.addComponent(ivaLabel))
									.addGap(20, 20, 20)
									.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
										.addComponent(rivalsaPercentField)
										.addComponent(ivaPercentField, javax.swing.GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(layout.createSequentialGroup()
											.addComponent(rivalsaPercentLabel)
											.addGap(73, 73, 73)
											.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
													.addComponent(variableValuesLabel)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE))
												.addGroup(layout.createSequentialGroup()
													.addComponent(grossAmountLabel)
													.addGap(23, 23, 23)
													.addComponent(grossAmountField, javax.swing.GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(importoCurrencyLabel)
													.addGap(2, 2, 2))))
										.addGroup(layout.createSequentialGroup()
											.addComponent(ivaPercentLabel)
											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 267, Short.MAX_VALUE)))))
							.addContainerGap())
						.addComponent(fixedValuesLabel)
						.addGroup(layout.createSequentialGroup()
							.addComponent(calcolaButton, javax.swing.GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
							.addContainerGap())
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(prestazioneLabel)
								.addComponent(rivalsaResultLabel)
								.addComponent(ivaAmountLabel)
								.addComponent(totalLabel))
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(prestazioneValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
									.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
										.addComponent(ivaValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
										.addComponent(rivalsaValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
										.addComponent(totalValueLabel))
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(rivalsaCurrencyLabel)
								.addComponent(prestazioneCurrencyLabel)
								.addComponent(ivaCurrencyLabel)
								.addComponent(totalCurrencyLabel))
							.addContainerGap())))
		);
		// Vertically, the title is 37 high, followed by an 18 gap and the baseline-aligned
		// headings. The rivalsa row shares its band with the gross amount row, and the IVA row
		// comes next. Then come a 17 gap, the 55-high button, a 28 gap, three result rows, a 19
		// gap and the total row. The -1 sizes are GroupLayout.DEFAULT_SIZE pinned between
		// PREFERRED_SIZE bounds, so those fields keep their own preferred height.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(fixedValuesLabel)
								.addComponent(variableValuesLabel))
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(rivalsaLabel)
									.addComponent(rivalsaPercentField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(grossAmountLabel)
									.addComponent(grossAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
									.addComponent(importoCurrencyLabel))))
						.addComponent(rivalsaPercentLabel))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(ivaPercentLabel)
							.addComponent(ivaPercentField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addComponent(ivaLabel))
					.addGap(17, 17, 17)
					.addComponent(calcolaButton, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(28, 28, 28)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(prestazioneLabel)
						.addComponent(prestazioneCurrencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(prestazioneValueLabel))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(rivalsaResultLabel)
						.addComponent(rivalsaCurrencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(rivalsaValueLabel))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(ivaAmountLabel)
						.addComponent(ivaCurrencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(ivaValueLabel))
					.addGap(19, 19, 19)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(totalLabel)
						.addComponent(totalCurrencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(totalValueLabel))
					.addContainerGap(19, Short.MAX_VALUE))
		);
		// Must follow the layout setup, since pack sizes the frame to the preferred size the
		// GroupLayout reports.
		pack();
	}

	// rounds to four decimal places
	static double roundDecimals(double d)
	{
		// Scales, rounds to the nearest long, and scales back: 21.420000001 becomes 214200.00001,
		// rounds to 214200 and returns 21.42. Math.round breaks ties upward, so -0.00005 gives
		// 0.0. For values whose scaled product exceeds the long range, the result is clamped to
		// Long.MAX_VALUE or Long.MIN_VALUE and then divided back down.
		return (double)Math.round(d * 10000.0) / 10000.0;
	}

	/**
	 * Program Launcher
	 */
	public static void main(String args[])
	{
		// Queues frame creation on the AWT event dispatch thread, whereas Main.main builds the
		// frame on the calling thread.
		java.awt.EventQueue.invokeLater(new PrincipaleLauncher());
	}
}
