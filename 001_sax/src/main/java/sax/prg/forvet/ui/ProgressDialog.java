package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Finestra di dialogo che permette di notificare all'utente l'avanzamento
 * del salvataggio dei dati.
 */
public final class ProgressDialog extends JDialog {
	
	private JPanel contentPanel = null;
	private JProgressBar progressBar = null;
	private JLabel messageLabel = null;

	/**
	 * La classe ricevendo il riferimento all'oggetto che ne richiede la
	 * visualizzazione permette di creare una casella che segnala
	 * all'utente l'avanzamento dell'operazione di salvataggio del backup.
	 * 
	 * @param mainFrame
	 *            Il chiamante che impiega questa risorsa
	 */
	public ProgressDialog(final MainFrame mainFrame) {
		super(mainFrame);
		this.setSize(479, 120);
		this.setBackground(ForVetUtil.panelBackground);
		this.setTitle("Esecuzione salvataggio dati forVet");
		// Closing from the title bar is blocked so the dialog stays up until the caller closes it.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		this.setContentPane(getContentPanel());
		this.setLocationRelativeTo(mainFrame);
		ForVetUtil.writeAuditLog("Creazione Dialog: dlgEseguiBackup");
	}

	/**
	 * Fa avanzare di un passo la barra di avanzamento.
	 */
	public final void advance() {
		// The bar starts at 0; call setTotal first, otherwise it fills at the default maximum of
		// 100.
		progressBar.setValue(progressBar.getValue() + 1);
		// Forces a repaint while the caller may still be busy on the event thread.
		progressBar.updateUI();
	}

	/**
	 * Imposta il messaggio visualizzato all'utente correlato alle azioni svolte
	 * 
	 * @param newMessage
	 *            Il messaggio da visualizzare
	 */
	public final void setMessage(final String newMessage) {
		messageLabel.setText(newMessage);
		messageLabel.updateUI();
	}

	/**
	 * Number of advance calls that fill the bar, for example 5 steps each add one fifth.
	 */
	public final void setTotal(int value) {
		progressBar.setMaximum(value);
	}

	private JPanel getContentPanel() {
		if (contentPanel == null) {
			// The label is created here, so setMessage works only after the constructor has built
			// the panel.
			messageLabel = new JLabel();
			messageLabel.setBounds(new Rectangle(4, 20, 465, 21));
			messageLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			messageLabel.setText("");

			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.add(getProgressBar(), null);
			contentPanel.add(messageLabel, null);
		}
		return contentPanel;
	}

	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
			progressBar.setBounds(new Rectangle(4, 44, 465, 29));
		}
		return progressBar;
	}
}
