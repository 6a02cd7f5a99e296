/*
 * Shows a small fixed-size window asking whether to view an invoice or a visit on behalf of a
 * VisitePanel. The content is built lazily: a centred question label above two buttons placed by
 * absolute bounds under a null layout, each wired to its own listener built with this frame.
 * chooseInvoice and chooseVisit hand the answer to the VisitePanel and then dispose the window, so
 * each instance serves one choice.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.StyledButton;

public final class InvoiceOrVisitDialog extends JFrame {
	
	
	private JPanel contentPanel = null;
	private JLabel questionLabel = null;
	private StyledButton invoiceButton = null;
	private StyledButton visitButton = null;
	private VisitePanel controller;
	private MainFrame mainFrame;
	
	
	
	public InvoiceOrVisitDialog(MainFrame f, VisitePanel visitPanel) {
		super();
		this.controller = visitPanel;
		this.mainFrame = f;
		this.setSize(506, 167);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		this.setResizable(false);
		// Closing from the title bar only disposes the window, so neither choice reaches the
		// VisitePanel.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setContentPane(getContentPanel());
		this.setTitle("Fattura o Visita?");
		this.setAlwaysOnTop(true);
		// Centring happens after setSize and the content pane are in place, so the final 506 by
		// 167 size is what gets centred over the main frame.
		this.setLocationRelativeTo(this.mainFrame);
		ForVetUtil.writeAuditLog("Creazione Frame: frmFatturaVisita");
	}
	
	
	
	private final JPanel getContentPanel() {
		if (this.contentPanel == null) {
			this.questionLabel = new JLabel();
			this.questionLabel.setBounds(new Rectangle(0, 20, 489, 33));
			this.questionLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			this.questionLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.questionLabel.setText("Cosa vuoi visualizzare?");
			
			this.contentPanel = new JPanel();
			// With a null layout every child needs explicit bounds: the buttons span x 12 to 233
			// and 256 to 477, both below the 489-wide label.
			this.contentPanel.setLayout(null);
			this.contentPanel.add(this.questionLabel, null);
			this.contentPanel.add(getInvoiceButton(), null);
			this.contentPanel.add(getVisitButton(), null);
		}
		
		return this.contentPanel;
	}

	
	
	private final StyledButton getInvoiceButton() {
		if (this.invoiceButton == null) {
			this.invoiceButton = new StyledButton();
			this.invoiceButton.setBounds(new Rectangle(12, 72, 221, 33));
			this.invoiceButton.addActionListener(new CloseListener(this));
			this.invoiceButton.setText("FATTURA");
		}
		
		return this.invoiceButton;
	}

	
	
	private final StyledButton getVisitButton() {
		if (this.visitButton == null) {
			this.visitButton = new StyledButton();
			this.visitButton.setBounds(new Rectangle(256, 72, 221, 33));
			this.visitButton.addActionListener(new ResetListener(this));
			this.visitButton.setText("VISITA");
		}
		
		return this.visitButton;
	}

	
	
	/**
	 * The invoice is requested before dispose, so the VisitePanel acts while this window still
	 * exists.
	 */
	protected final void chooseInvoice() {
		this.controller.printInvoice();
		this.dispose();
	}

	

	/**
	 * selectVisit receives true, then the window is discarded.
	 */
	protected final void chooseVisit() {
		this.controller.selectVisit(true);
		this.dispose();
	}

	
	
}
