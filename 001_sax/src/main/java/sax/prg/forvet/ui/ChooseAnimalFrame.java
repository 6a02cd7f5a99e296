/*
 * Small fixed-size window that lists one client's animals and starts a quote for the chosen one.
 * Construction stores the owner frame and client, builds the content panel, then fills the combo
 * from the owner's database; a load failure is reported through the owner and construction still
 * completes. confirm passes the owner, client and selected animal to a new PreventivoPanel shown
 * in the owner, then disposes this window.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

public final class ChooseAnimalFrame extends JFrame {

	private JPanel panel = null;

	private SelectCombo animalCombo = null;
	private JLabel titleLabel = null;
	private StyledButton okButton = null;

	private MainFrame owner;
	private Person client;

	public ChooseAnimalFrame(MainFrame owner, Person client) {
		super();
		this.owner = owner;
		this.client = client;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(319, 123);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit()
				.getImage(
						this.getClass().getResource(
								"/icons/LogoForVet_48x48.png")));
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setContentPane(getPanel());
		this.setTitle("Scegli Animale");
		this.setAlwaysOnTop(true);
		// Placed after setSize so centring over the owner uses the final 319x123 size.
		this.setLocationRelativeTo(owner);

		// loading animals
		try {
			// Runs after setContentPane(getPanel()), which is what creates animalCombo; moving
			// this load earlier would find the combo still null.
			Vector<Animal> animals = ForVetUtil.loadAnimals(client,
					owner.database);
			animalCombo.replaceItems(animals);
		} catch (SQLException e) {
			// The error is shown over the owner frame and the combo is left without the loaded
			// animals.
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			e.printStackTrace();
		}

		ForVetUtil.writeAuditLog("Creazione Frame: frmScegliAnimale");

	}

	/**
	 * This method initializes panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanel() {
		// Lazy builder: the first call creates the label and adds combo, label and button at
		// absolute bounds, because the layout is null; later calls return the same panel.
		if (panel == null) {
			titleLabel = new JLabel();
			titleLabel.setBounds(new Rectangle(4, 4, 213, 16));
			titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			titleLabel.setText("Elenco animali");
			panel = new JPanel();
			panel.setLayout(null);
			panel.add(getAnimalCombo(), null);
			panel.add(titleLabel, null);
			panel.add(getOkButton(), null);
		}
		return panel;
	}

	/**
	 * This method initializes animalCombo
	 * 
	 * @return sax.prg.forvet.widgets.SelectCombo
	 */
	private SelectCombo getAnimalCombo() {
		if (animalCombo == null) {
			animalCombo = new SelectCombo();
			animalCombo.setBounds(new Rectangle(4, 24, 305, 25));
		}
		return animalCombo;
	}

	/**
	 * This method initializes okButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getOkButton() {
		if (okButton == null) {
			okButton = new StyledButton();
			okButton.setBounds(new Rectangle(196, 56, 113, 33));
			okButton.setText("OK");
			okButton.addActionListener(new PanelSiListener(this));
		}
		return okButton;
	}

	/*
	 * gestione Eventi
	 */

	protected final void confirm() {
		// The cast assumes the combo holds Animal items, as loaded in initialize.
		owner.showPanel(new PreventivoPanel(owner, client,
				(Animal) animalCombo.getSelectedItem()));
		// Disposed only after the new panel is handed to the owner.
		this.dispose();
	}

}
