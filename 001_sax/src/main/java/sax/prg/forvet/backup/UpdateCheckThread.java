package sax.prg.forvet.backup;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.ui.UpdateDialog;

/**
 * Thread che controlla se c'è un nuovo aggiornamento.
 */
public final class UpdateCheckThread extends Thread {

    private MainFrame app;

    /**
     * Costruttore
     */
    public UpdateCheckThread(MainFrame app) {

        super();

        this.app = app;

    }//Costruttore

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {

        String currentVersion = "";

        ForVetUtil.writeAuditLog("Inizio a controllare se ci sono aggiornamenti...");
        
        // Without an active internet connection nothing is checked, and the attempt is only
        // logged.
        if (app.getWebClient().isServerReachable()) {

            if (!app.getWebClient().isUpdateEnabled(ForVetUtil.shortLicenseCode(app))) {

                ForVetUtil.writeAuditLog("...il seriale non \u00cb abilitato alla ricezione degli aggiornamenti");

                return;
            }

            String updateVersion = app.getWebClient().getLatestVersion();

            // updateVersion is split on "#", and the first field is taken as the released version.
            // An empty field list would throw an exception here.
            DelimitedParser parser = new DelimitedParser(updateVersion, "#");
            
            currentVersion = (String)parser.split().get(0);

            if (!ForVetUtil.versionBefore("1.0.1.12", currentVersion)) {
                
                ForVetUtil.writeAuditLog("...versione già aggiornata.");
                return;
            }

            // This confirmation runs on this worker thread, not on the Swing event thread.
            int choise = DogRegistrationForm.askConfirm(app, "E' stata rilasciato un aggiornamento.\nVuoi scaricarlo?", "Domanda", JOptionPane.YES_NO_OPTION);
            
            if (choise == JOptionPane.YES_OPTION) {

                // The download itself is handled by UpdateDialog; this thread only asks the user.
                UpdateDialog dialog = new UpdateDialog(app);

                dialog.setVisible(true);

            }

        } else {
            
            ForVetUtil.writeAuditLog("...connessione a internet non attiva. Non riesco a controllare gli aggiornamenti");

        }// else

    }//run
}
