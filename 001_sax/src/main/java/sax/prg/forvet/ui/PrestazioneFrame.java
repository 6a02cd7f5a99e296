/*
 * Edits one Service line in place. The two fields are filled from the Service when the window is
 * built, and save() writes both values back into that same object and then asks the owning panel
 * to recompute. The owner is typed as JPanel and is matched by instanceof to one refresh method
 * per known panel type; a panel of any other type still sees the edit but gets no refresh. The
 * price is parsed before anything is written, so a rejected price leaves the Service untouched.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Small window that edits the description and price of one service line of an invoice, proforma
 * or quote. The Service object is changed in place; on save the owner panel rebuilds its table and
 * total.
 */
public final class PrestazioneFrame extends JFrame {

	private JPanel panel = null;
	private JLabel descriptionLabel = null;
	private JLabel priceLabel = null;
	private JTextField descriptionField = null;
	private JTextField priceField = null;
	private StyledButton saveButton = null;
	private StyledButton cancelButton = null;

	private JPanel owner;
	private Service service;
	private MainFrame mainFrame;

	public PrestazioneFrame(JPanel owner, Service service, MainFrame mainFrame) {
		super();
		this.owner = owner;
		this.service = service;
		this.mainFrame = mainFrame;
		// initialize reads service and mainFrame, so it has to run after the fields are assigned.
		initialize();
	}

	private void initialize() {
		this.setSize(419, 153);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit()
				.getImage(
						this.getClass().getResource(
								"/icons/LogoForVet_48x48.png")));
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// getPanel creates descriptionField and priceField, so it must run before the setText
		// calls below, which would otherwise hit null fields.
		this.setContentPane(getPanel());
		this.setTitle("Modifica Prestazione");
		this.setAlwaysOnTop(true);
		this.setLocationRelativeTo(mainFrame);

		descriptionField.setText(service.getDescription());
		// Concatenating the double gives text such as 12.5 or 30.0, which Double.parseDouble in
		// save() reads back.
		priceField.setText(service.getPrice() + "");

		ForVetUtil.writeAuditLog("Creazione Frame: frmPrestazione");
	}

	private JPanel getPanel() {
		if (panel == null) {
			descriptionLabel = new JLabel();
			descriptionLabel.setBounds(new Rectangle(4, 4, 305, 16));
			descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			descriptionLabel.setText("Descrizione Prestazione");
			priceLabel = new JLabel();
			priceLabel.setBounds(new Rectangle(4, 54, 113, 16));
			priceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			priceLabel.setText("Prezzo");
			descriptionField = new JTextField();
			descriptionField.setBounds(new Rectangle(4, 24, 405, 25));
			priceField = new JTextField();
			priceField.setBounds(new Rectangle(4, 74, 113, 25));
			panel = new JPanel();
			panel.setLayout(null);
			panel.setBackground(ForVetUtil.panelBackground);
			panel.add(descriptionLabel, null);
			panel.add(descriptionField, null);
			panel.add(priceLabel, null);
			panel.add(priceField, null);
			// The buttons are created lazily by their getters at this point, each getting a
			// listener that holds this frame.
			panel.add(getSaveButton(), null);
			panel.add(getCancelButton(), null);
		}
		return panel;
	}

	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setBounds(new Rectangle(178, 70, 113, 33));
			saveButton.setText("Salva");
			saveButton.addActionListener(new CloseActionListener2(this));
		}
		return saveButton;
	}

	private StyledButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new StyledButton();
			cancelButton.setBounds(new Rectangle(296, 70, 113, 33));
			cancelButton.setText("Annulla");
			cancelButton.addActionListener(new CloseActionListener(this));
		}
		return cancelButton;
	}

	/**
	 * Writes description and price back into the Service and lets the owner panel recompute its
	 * total. A price that is not a number is refused with a warning and the window stays open.
	 */
	protected final void save() {
		double price;
		try {
			// parseDouble trims surrounding spaces and needs a dot as the decimal mark: 12.50 is
			// accepted, while 12,50 or an empty field throws.
			price = Double.parseDouble(priceField.getText());
		} catch (NumberFormatException e) {
			DogRegistrationForm.showMessage(this, "Il prezzo che hai inserito non è corretto!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			// Focus goes back to the price field, and the return keeps the window open with the
			// Service unchanged.
			priceField.grabFocus();
			return;
		}
		service.setDescription(descriptionField.getText());
		service.setPrice(price);

		// The Service was changed in place, so each owner only has to recompute from the lines it
		// already holds.
		if (owner instanceof VisitServicePanel) {
			((VisitServicePanel) owner).refreshInvoice();
		} else if (owner instanceof EstimateViewPanel) {
			((EstimateViewPanel) owner).refresh();
		} else if (owner instanceof ProformaServicePanel) {
			((ProformaServicePanel) owner).recalculateTotal();
		} else if (owner instanceof InvoiceViewPanel) {
			((InvoiceViewPanel) owner).recalculateTotal();
		} else if (owner instanceof PreventivoPanel) {
			((PreventivoPanel) owner).refreshTotals();
		} else if (owner instanceof ProformaInvoicePanel2) {
			((ProformaInvoicePanel2) owner).refreshTotal();
		}
		// The window is disposed only after the owner has refreshed.
		this.dispose();
	}

}
