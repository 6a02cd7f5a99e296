/*
 * Shows one lookup-list editing panel in an always-on-top, non-resizable window, then reloads the
 * matching choices in the panel that opened it. The window starts with a panel holding only a
 * close button. A caller swaps in the editor through setFormPanel, passing an AnimalPanel, or
 * through setListPanel, passing a VaccinationPanel. dispatchAction then picks the reload call from
 * the runtime type of the stored editor panel.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.StyledButton;

public final class ContentFrame extends JFrame {

	private JPanel buttonPanel = null;
	private AnimalPanel formPanel;
	private VaccinationPanel listPanel;
	private JPanel currentPanel;
	private MainFrame owner;
	private StyledButton closeButton;

	public ContentFrame(MainFrame owner) {
		super();
		this.owner = owner;
		initialize();
		ForVetUtil.writeAuditLog("Creazione Frame: frmModCaratt");
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png")));
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setContentPane(getButtonPanel());
		this.setTitle("");
		this.addWindowListener(new WindowCloseAdapter(this));
		this.setAlwaysOnTop(true);
		// pack sizes the frame from the button panel's preferred 654x559; panels added later
		// through setFormPanel or setListPanel do not pack again.
		this.pack();
		this.setLocationRelativeTo(owner);
	}

	protected final void dispatchAction() {
		// Only the panel's runtime type matters: the first five branches need formPanel set
		// through setFormPanel, the VaccinePanel branch needs listPanel set through setListPanel,
		// and any other panel type does nothing.
		if (currentPanel instanceof SpeciesBreedPanel) {
			formPanel.loadSpecies(null);
		} else if (currentPanel instanceof ColorPanel) {
			formPanel.loadColours();
		} else if (currentPanel instanceof SizePanel) {
			formPanel.loadSizes();
		} else if (currentPanel instanceof ProportionPanel) {
			formPanel.loadProportions();
		} else if (currentPanel instanceof MorphologyPanel) {
			formPanel.loadMorphologies();
		} else if (currentPanel instanceof VaccinePanel) {
			listPanel.loadVaccineOptions();
		}
	}
	
	/**
	 * This method initializes buttonPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new JPanel();
			buttonPanel.setLayout(null);
			buttonPanel.setPreferredSize(new Dimension(654, 559));
			buttonPanel.add(getCloseButton());
		}
		return buttonPanel;
	}
	
	public final void setFormPanel(JPanel panel, AnimalPanel form) {
		currentPanel = panel;
		formPanel = form;
		// The close button lives in the panel removed here, so after the swap only the panel
		// passed in is shown.
		remove(getButtonPanel());
		add(panel);
	}

	public final void setListPanel(JPanel panel, VaccinationPanel form) {
		currentPanel = panel;
		listPanel = form;
		remove(getButtonPanel());
		add(panel);
	}

	/**
	 * This method initializes closeButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			// Absolute bounds are required because buttonPanel has a null layout.
			closeButton.setBounds(2, 508, 105, 41);
			closeButton.addActionListener(new CloseButtonListener(this));
		}
		return closeButton;
	}

}
