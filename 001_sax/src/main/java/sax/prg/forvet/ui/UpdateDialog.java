/*
 * Builds a fixed-size dialog that reports the installed version, the update-subscription state
 * with its validity period, and the latest version offered by the owner's web client. The
 * constructor first builds the absolute-positioned panel. It then asks the web client whether
 * updates are enabled for the short license code, fetches the validity dates only in that case,
 * and always fetches the latest-version record. That record's '#'-separated fields fill
 * latestVersion, downloadUrl and targetPath, which startDownload hands to UpdateDownloadThread
 * together with the dialog's widgets. When updates are enabled, the constructor ends by clicking
 * the download button programmatically.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.backup.UpdateDownloadThread;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Parte visuale del controllo e download degli aggiornamenti
 *
 */
public final class UpdateDialog extends JDialog 
{
	private JPanel contentPanel = null;
	private JLabel feeLabel = null;
	private JLabel messageLabel;
	private JLabel stateLabel = null;
	private JLabel periodLabel = null;
	private JLabel validFromValue = null;
	private JLabel validToLabel = null;
	private JLabel latestVersionLabel = null;
	private JLabel latestVersionValue = null;
	private StyledButton downloadButton = null;
	private JProgressBar progressBar = null;
	private StyledButton closeButton = null;
	private MainFrame owner;
	private JLabel installedVersionLabel = null;
	private JLabel installedVersionValue = null;
	/**
	 * Filled from the first '#' field of the web client's latest-version reply and shown in
	 * latestVersionValue.
	 */
	private String latestVersion;
	/**
	 * Second field of that reply, passed through processString and handed to the download thread.
	 */
	private String downloadUrl;
	/**
	 * Third field of that reply, processed the same way.
	 */
	private String targetPath;

	public UpdateDialog(MainFrame owner) 
	{
        super(owner);
        this.owner = owner;
        // Overridden by the next call, so the dialog ends up 393 by 152 pixels.
        this.setSize(393, 192);
        this.setSize(new Dimension(393, 152));
        this.setTitle("Gestione Aggiornamenti forVet");
        this.setBackground(sax.prg.forvet.UTIL.ForVetUtil.panelBackground);
        this.setResizable(false);
        ProportionalLayout proportionalLayout10 = new ProportionalLayout();
        this.getContentPane().setLayout(proportionalLayout10);
        // Pressing the window's own close control is ignored, so the dialog stays open.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        // Must run before the lines below, because getContentPanel1 creates the labels and buttons
        // the constructor writes to; without it installedVersionValue would still be null.
        this.setContentPane(getContentPanel1());
	   	this.setLocationRelativeTo(owner);
	   	
	   	// eseguo le operazioni di controllo aggiornamenti
	   	installedVersionValue.setText("1.0.1.12");
	   	// Assigned inside the if condition, so the web client is asked only once and the answer is
	   	// reused for the dates and the automatic download.
	   	boolean activeUpdates;
	   	if(activeUpdates = this.owner.getWebClient().isUpdateEnabled(ForVetUtil.shortLicenseCode(this.owner)))
	   		stateLabel.setText("Attivato");
	   	else
	   	{
	   		stateLabel.setText("Disattivato");
	   		// With updates off, the download button is disabled and the constructor does not click
	   		// it either.
	   		downloadButton.setEnabled(false);
	   	}
	   	
	   	if(activeUpdates)
	   	{
	   		// The reply must hold at least two '#'-separated parts, start date then end date. For
	   		// "A#B", info is ["A","B"]; with fewer parts, Vector.get throws
	   		// ArrayIndexOutOfBoundsException.
	   		DelimitedParser dp = new DelimitedParser(this.owner.getWebClient().checkValidity(ForVetUtil.shortLicenseCode(this.owner)),"#");
	   		Vector<String> info = dp.split();
	   		validFromValue.setText(ForVetUtil.toItalianDate(info.get(0)));
	   		validToLabel.setText(ForVetUtil.toItalianDate(info.get(1)));
	   	}
	   	else
	   	{
	   		// Without an active subscription, both date labels show a dash instead of the "<>"
	   		// placeholder.
	   		validFromValue.setText("-");
	   		validToLabel.setText("-");
	   	}
	   	
	   	// Runs whether or not updates are enabled, so the latest version is always shown. The
	   	// reply needs at least three '#'-separated parts; "V#U#P" gives latestVersion "V" and
	   	// processString applied to "U" and "P".
	   	DelimitedParser dp = new DelimitedParser(this.owner.getWebClient().getLatestVersion(),"#");
   		Vector<String> info = dp.split();
   		latestVersion = info.get(0);
   		downloadUrl = ForVetUtil.processString(info.get(1));
   		targetPath =  ForVetUtil.processString(info.get(2));
   		latestVersionValue.setText(latestVersion);
	   	
   		// se il canone di aggiornamento è attivo avvio il download
	   	if(activeUpdates)
	   	{
	   		// doClick fires the button's action listeners on the calling thread, just as a user
	   		// click would, after downloadUrl and targetPath are already set.
	   		downloadButton.doClick();	   		
	   	}
	}
	
	/**
	 * Esegue il download della nuova versione
	 */
	protected final void startDownload()
	{
		// Passes the address and path set in the constructor, along with both buttons, the
		// progress bar and the message label.
		UpdateDownloadThread udt = new UpdateDownloadThread(owner,downloadButton,closeButton,progressBar,downloadUrl,targetPath,messageLabel);
		udt.start();
	}
	
	/**
	 * This method initializes contentPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getContentPanel1() 
	{
		// Built once and cached, so later calls return the same panel.
		if (contentPanel == null) 
		{
			installedVersionValue = new JLabel();
			// Each component here gets setBounds twice and only the second rectangle takes effect;
			// for example, installedVersionValue ends at x 180, y 24.
			installedVersionValue.setBounds(new Rectangle(180, 64, 101, 21));
			installedVersionValue.setText("<>");
			installedVersionValue.setBounds(new Rectangle(180, 24, 101, 21));
			installedVersionValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			installedVersionLabel = new JLabel();
			installedVersionLabel.setBounds(new Rectangle(52, 64, 121, 21));
			installedVersionLabel.setText("Versione installata:");
			installedVersionLabel.setBounds(new Rectangle(52, 24, 121, 21));
			installedVersionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			latestVersionValue = new JLabel();
			latestVersionValue.setBounds(new Rectangle(180, 44, 101, 21));
			latestVersionValue.setText("<>");
			latestVersionValue.setBounds(new Rectangle(180, 4, 101, 21));
			latestVersionValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			latestVersionLabel = new JLabel();
			latestVersionLabel.setBounds(new Rectangle(4, 44, 169, 21));
			latestVersionLabel.setText("Ultima Versione disponibile:");
			latestVersionLabel.setBounds(new Rectangle(4, 4, 169, 21));
			latestVersionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			validToLabel = new JLabel();
			validToLabel.setBounds(new Rectangle(280, 24, 101, 21));
			validToLabel.setText("<>");
			validToLabel.setBounds(new Rectangle(280, 208, 101, 21));
			validToLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			validFromValue = new JLabel();
			validFromValue.setBounds(new Rectangle(180, 24, 101, 21));
			validFromValue.setText("<>");
			validFromValue.setBounds(new Rectangle(180, 208, 101, 21));
			validFromValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
			periodLabel = new JLabel();
			periodLabel.setBounds(new Rectangle(56, 24, 117, 21));
			periodLabel.setText("Periodo di validit\u2021:");
			periodLabel.setBounds(new Rectangle(56, 208, 117, 21));
			periodLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			stateLabel = new JLabel();
			stateLabel.setBounds(new Rectangle(180, 4, 101, 21));
			stateLabel.setText("<>");
			stateLabel.setBounds(new Rectangle(180, 188, 101, 21));
			stateLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			feeLabel = new JLabel();
			feeLabel.setBounds(new Rectangle(4, 4, 169, 21));
			feeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			feeLabel.setBounds(new Rectangle(4, 188, 169, 21));
			feeLabel.setText("Canone di Aggiornamento:");
			contentPanel = new JPanel();
			// A null layout places every child at the bounds set above: latest version at y 4,
			// installed version at y 24, download button at 48, progress bar at 72 and close
			// button at 92.
			contentPanel.setLayout(null);
			contentPanel.setPreferredSize(new Dimension(387, 126));
			contentPanel.add(feeLabel, null);
			contentPanel.add(stateLabel, null);
			contentPanel.add(periodLabel, null);
			contentPanel.add(validFromValue, null);
			contentPanel.add(validToLabel, null);
			contentPanel.add(latestVersionLabel, null);
			contentPanel.add(latestVersionValue, null);
			contentPanel.add(getDownloadButton(), null);
			contentPanel.add(getProgressBar(), null);
			contentPanel.add(getCloseButton(), null);
			contentPanel.add(installedVersionLabel, null);
			contentPanel.add(installedVersionValue, null);
			contentPanel.add(getMessageLabel());
		}
		return contentPanel;
	}

	/**
	 * This method initializes downloadButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getDownloadButton() 
	{
		if (downloadButton == null) 
		{
			downloadButton = new StyledButton();
			downloadButton.setBounds(new Rectangle(4, 88, 381, 21));
			downloadButton.setBounds(new Rectangle(4, 48, 381, 21));
			downloadButton.setText("SCARICA L'AGGIORNAMENTO");
			// The listener receives this dialog; the constructor's doClick goes through it too.
			downloadButton.addActionListener(new DownloadStartListener(this));
		}
		return downloadButton;
	}

	/**
	 * This method initializes progressBar	
	 * 	
	 * @return javax.swing.JProgressBar	
	 */
	private JProgressBar getProgressBar() 
	{
		if (progressBar == null) 
		{
			progressBar = new JProgressBar();
			progressBar.setBounds(new Rectangle(4, 112, 381, 17));
			progressBar.setBounds(new Rectangle(4, 72, 381, 17));
		}
		return progressBar;
	}

	/**
	 * This method initializes closeButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getCloseButton() 
	{
		if (closeButton == null) 
		{
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(288, 132, 97, 29));
			closeButton.setBounds(new Rectangle(288, 92, 97, 29));
			closeButton.setText("Chiudi");
			// Since the window's close control is ignored, this listener supplies the dialog's
			// closing action.
			closeButton.addActionListener(new UpdateDialogCloseListener(this));
		}
		return closeButton;
	}
	
	/**
	 * This method initializes messageLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getMessageLabel() 
	{
		if (messageLabel == null) 
		{
			messageLabel = new JLabel();
			// Spans x 4 to 288, the column where closeButton starts, so the two sit side by side.
			messageLabel.setBounds(4, 95, 284, 26);
		}
		return messageLabel;
	}
}
