/*
 * Downloads an update file from url to destination while the given progress bar and status label
 * show progress. It then sends the update log to the web service, tells the user, runs a
 * BackupThread on the main frame's database and waits for it to end before calling
 * ForVetUtil.restartLauncher. The two buttons are shared with the owning dialog: both are disabled
 * for the download, Close comes back after success, and both return, with an error message, on an
 * IOException or SQLException. Each step is also written to the audit log.
 */
package sax.prg.forvet.backup;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import sax.prg.forvet.model.BackupConfig;
import sax.prg.forvet.network.WebServiceClient;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Thread per l'aggiornamento automatico della versione installata
 */
public final class UpdateDownloadThread extends Thread {

	private MainFrame app;
        private StyledButton downloadButton;
	private StyledButton closeButton;
	private JProgressBar progressBar;
	/**
	 * Source of the update file, also passed to sendUpdateLog together with the short license
	 * code.
	 */
	private String url;
	private String destination;
	private JLabel statusLabel;
	
	/**
	 * Costruttore
	 */
	public UpdateDownloadThread(MainFrame app,StyledButton downloadButton,StyledButton btnChiudi,JProgressBar progressBar, String url, String destination, JLabel statusLabel) {
            super();
            this.app = app;
            this.downloadButton = downloadButton;
            this.closeButton = btnChiudi;
            this.progressBar = progressBar;
            this.url = url;
            this.destination = destination;
            this.statusLabel = statusLabel;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {

            ForVetUtil.writeAuditLog("Inizio procedura di scaricamento aggiornamento");

            // Both buttons are disabled before the download starts. Close is re-enabled after
            // a successful download; if an exception is thrown both buttons are re-enabled.
            downloadButton.setEnabled(false);

            ForVetUtil.writeAuditLog("Disabilitato bottone SCARICA L'AGGIORNAMENTO");
    
            closeButton.setEnabled(false);

            ForVetUtil.writeAuditLog("Disabilitato bottone Chiudi");

            try {
            	
                ForVetUtil.writeAuditLog("Eseguo il download del file...");

                // A refused or empty reply gives null, handled as a failed download.
                if (WebServiceClient.downloadFile(url, destination,progressBar,statusLabel) == null)
                    throw new IOException("Il server non ha inviato l'aggiornamento.");

                ForVetUtil.writeAuditLog("File scaricato...");

                closeButton.setEnabled(true);

                ForVetUtil.writeAuditLog("Riabilito il bottone Chiudi");

                ForVetUtil.writeAuditLog("Fisso aggiornamento...");

                // The update log is sent only after the file has been saved; an SQLException
                // thrown from this part of the block lands in the second catch with its own
                // message.
                app.getWebClient().sendUpdateLog(ForVetUtil.shortLicenseCode(app), url);

                ForVetUtil.writeAuditLog("Aggiornamento fissato.");

                DogRegistrationForm.showMessage(null, "Aggiornamento scaricato.\nPremendo OK sarà avviata la procedura di backup dei dati,\nAl termine del backup, forVet sarà chiuso per terminare l'aggiornamento.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
                
                ForVetUtil.writeAuditLog("Eseguo il backup");

                BackupConfig config = new BackupConfig(app.database);

                BackupThread backup = new BackupThread(app, config,null,false);

                backup.start();

                // Spins until the backup thread ends, so restartLauncher is reached only after the
                // backup has finished.
                while (backup.isAlive()) { ;;; }
                
                ForVetUtil.writeAuditLog("Eseguo l'aggiornamento");
                
                ForVetUtil.writeAuditLog("Chiudo forVet per l'aggiornamento.");

                // Reached only when the download, the update log and the backup step have all
                // completed without an exception.
                ForVetUtil.restartLauncher();

            } catch (IOException ex) {

                ex.printStackTrace();

                // Re-enabling both buttons lets the user retry the download or close the dialog.
                downloadButton.setEnabled(true);
                closeButton.setEnabled(true);
                DogRegistrationForm.showMessage(null, "Errore durante lo scaricamento dell'aggiornamento:\n" + ex.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);

            } catch (SQLException e) {
    
                e.printStackTrace();

                // Same recovery as the IOException case, but the message reports a registration
                // error rather than a download error.
                downloadButton.setEnabled(true);
                closeButton.setEnabled(true);
                DogRegistrationForm.showMessage(null, "Errore durante la registrazione dell'aggiornamento:\n" + e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
            }
	}

}
