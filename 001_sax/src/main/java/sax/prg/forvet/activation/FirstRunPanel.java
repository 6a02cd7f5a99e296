package sax.prg.forvet.activation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.StyledButton;

/**
 * This class is a JPanel and has the role of telling the user that the wizard
 * is mandatory for the program to be utilized, the first time ForVet is opened.
 */
public final class FirstRunPanel extends JPanel {

	/**
	 * The wizard button 
	 */
	private StyledButton wizardButton = null;

	/**
	 * The label showing 'First time you launch ForVet' text
	 */
	private JLabel firstRunLabel = null;

	/**
	 * The label with text indicating that wizard is required to
	 * utilize ForVet software.
	 */
	private JLabel setupNoticeLabel = null;

	/**
	 * The label giving the user hint about the wizard button
	 */
	private JLabel wizardHintLabel = null;

	/**
	 * The main frame handed over to the setup wizard
	 */
	MainFrame settings = null;
	/**
	 * Shows the application logo, loaded from the classpath.
	 */
	private JLabel logoLabel = null;

	/**
	 * Builds the panel for the given main frame
	 */
	public FirstRunPanel(MainFrame mainFrameToSet) {
		// The main frame is stored before the button is built, because the button's listener reads
		// panel.settings when it is clicked.
		super();
		settings = mainFrameToSet;
		logoLabel = new JLabel();
		logoLabel.setBounds(new Rectangle(156, 32, 329, 73));
		logoLabel.setText("");
		// getResource returns null if the image is missing from the classpath.
		logoLabel.setIcon(new ImageIcon(this.getClass().getResource("/icons/LogoApplicazione.jpg")));
		wizardHintLabel = new JLabel();
		wizardHintLabel.setBounds(new Rectangle(15, 180, 618, 31));
		wizardHintLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// This text is the second half of setupNoticeLabel's sentence, and the three labels are
		// stacked 30 pixels apart at y 120, 150 and 180.
		wizardHintLabel.setText("la configurazione guidata. Premi il tasto Wizard.");
		wizardHintLabel.setFont(new Font("Segoe UI", Font.ITALIC, 24));
		setupNoticeLabel = new JLabel();
		setupNoticeLabel.setBounds(new Rectangle(15, 150, 618, 31));
		setupNoticeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		setupNoticeLabel.setText("Per utilizzare il programma \u00cb necessario eseguire ");
		setupNoticeLabel.setFont(new Font("Segoe UI", Font.ITALIC, 24));
		firstRunLabel = new JLabel();
		firstRunLabel.setBounds(new Rectangle(15, 120, 618, 31));
		firstRunLabel.setFont(new Font("Segoe UI", Font.ITALIC, 24));
		firstRunLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstRunLabel.setText("Questa \u00cb la prima volta che apri ForVet.");
		// The panel uses a null layout, so every child needs explicit bounds inside the 650 by 550
		// area.
		this.setSize(650, 550);
		this.setLayout(null);
		this.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		this.setBackground(Color.white);
		// getWizardButton builds the button lazily, so calling it again returns the same instance
		// and adds only one listener.
		this.add(getWizardButton(), null);
		this.add(firstRunLabel, null);
		this.add(setupNoticeLabel, null);
		this.add(wizardHintLabel, null);
		this.add(logoLabel, null);
	}

	/**
	 * This method initializes wizardButton	
	 * 	
	 * @return the wizard button	
	 */
	private StyledButton getWizardButton() {
		if (wizardButton == null) {
			wizardButton = new StyledButton();
			wizardButton.setBounds(new Rectangle(208, 312, 196, 46));
			wizardButton.setText("Wizard");
			// The listener keeps this panel so it can pass the main frame to the wizard later.
			wizardButton.addActionListener(new WizardButtonListener2(this));
		}
		return wizardButton;
	}
}
