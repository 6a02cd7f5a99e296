package sax.prg.forvet.backup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Backup;
import sax.prg.forvet.model.BackupConfig;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.BackupPanel;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.ui.ProgressDialog;

/**
 * Classe per la creazione del backup.
 */
public final class BackupThread extends Thread {
	private MainFrame window;
	private BackupConfig config;
	private BackupPanel panel;
	private boolean restart;
	private Date lastBackup = null;
	
	/**
	 * Takes the window whose connections are closed and reopened, the target folder settings, an
	 * optional panel whose history is refreshed (may be null), and whether to restart the
	 * application at the end.
	 */
	public BackupThread(MainFrame parent, BackupConfig conf, BackupPanel p, boolean r) {
		window = parent;
		config = conf;
		panel = p;
		restart = r;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//prendo la data dell'ultimo salvataggio
		try {
			// Must be read before the connection is closed below. collectFiles uses it to skip
			// unchanged pdf and documenti files; if it stays null, every file is collected.
			lastBackup = ForVetUtil.lastBackupDate(window.database);
		} catch (SQLException sqle) {
			ForVetUtil.showException(window, sqle.getMessage(), sqle.getStackTrace());
		}
		
		//chiudo la connessione al database prima di creare il backup
		if (window.isStandalone()) {
			// The connection is closed first so the database files are copied while nothing writes
			// to them.
			try {
				if (!window.database.isClosed())
					window.database.close();
			} catch (SQLException sqle) {
				ForVetUtil.logException(sqle.getMessage(), sqle.getStackTrace());
			}
		} else {
			try {
				if (!window.remoteDatabase.isClosed())
					window.remoteDatabase.close();
			} catch (SQLException sqle) {
				ForVetUtil.logException(sqle.getMessage(), sqle.getStackTrace());
			}
		}
		
		//data di partenza
		Date now = new Date(System.currentTimeMillis());
		//formatto la data partendo dall'anno ad arrivare fino ai secondi
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
		//creo il nome della cartella di backup corrente
		String folder = format.format(now);
		
		//formatto la data da inserire nel db
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The same instant, in the format stored with the backup record.
		String today = sdf.format(now);
		
		//creo la cartella di Backup corrente
		File dir;
		// Stays true when the folder already exists, since mkdirs is only tried for a missing one.
		boolean folderReady = true;
		dir = new File(config.getFolder() + ForVetUtil.separator + folder);
		if (!(dir.exists())) {
			folderReady = dir.mkdirs();
		}
		//controllo se ci sono stati problemi nel creare la cartella
		if (!folderReady) {
			DogRegistrationForm.showMessage(window, 
					"Ho riscontrato dei problemi nel creare il backup.\nSe l'ultima volta è stata utilizzata\n" +
					"una chiaveta USB, dovresti inserirla nel computer\ned eseguire il salvataggio manuale.\n" +
					"Il salvataggio non è stato eseguito!!", "*** SALVATAGGIO DATI NON ESEGUITO ***", JOptionPane.ERROR_MESSAGE);
			return;
		}
		//visualizzo una ProgressDialog per controllare come va il salvataggio
		ProgressDialog dialog = new ProgressDialog(window);
		dialog.setVisible(true);

		//inizializzo i 4 vettori per salvare i 4 tipi di file
		Vector databaseFiles = new Vector();
		Vector pdfFiles = new Vector();
		Vector libFiles = new Vector();
		Vector documentiFiles = new Vector();
				
		//raccolgo i file db, pdf, lib e documenti contenuti nelle rispettive cartelle
		if (!window.isStandalone()) {
			// A LAN client (not standalone) backs up only its pdf folder; the data are on the server.
			collectFiles(pdfFiles, "pdf", true);
		} else {
			collectFiles(databaseFiles, "db", false);
			collectFiles(pdfFiles, "pdf", true);
			collectFiles(libFiles, "lib", false);
			collectFiles(documentiFiles, "documenti", true);
		}
		
		//calcolo il numero di file da salvare (db, lib e pdf)
		dialog.setTotal(databaseFiles.size()+ libFiles.size() + pdfFiles.size());
		// Becomes false when any zip could not be written.
		boolean zipOk = true;
		
		//è uno zip: il database!
		if (window.isStandalone()) {
			try {
				// Each zip has its own try, so a failed archive is only logged and the following
				// ones are still written.
				writeZip(config.getFolder() + ForVetUtil.separator + folder + ForVetUtil.separator + ForVetUtil.separator + "db.zip", databaseFiles, dialog, "db");
			} catch (FileNotFoundException fnfe) {
				zipOk = false;
				ForVetUtil.logException(fnfe.getMessage(), fnfe.getStackTrace());
			} catch (IOException ioe) {
				zipOk = false;
				ForVetUtil.logException(ioe.getMessage(), ioe.getStackTrace());
			}
		}
		
		//è uno zip: i pdf!
		try {
			writeZip(config.getFolder() + ForVetUtil.separator + folder + ForVetUtil.separator + ForVetUtil.separator + "pdf.zip", pdfFiles, dialog, "pdf");
		} catch (FileNotFoundException fnfe) {
			zipOk = false;
			ForVetUtil.logException(fnfe.getMessage(), fnfe.getStackTrace());
		} catch (IOException ioe) {
			zipOk = false;
			ForVetUtil.logException(ioe.getMessage(), ioe.getStackTrace());
		}
		
		if (window.isStandalone()) {
			//è uno zip: la cartella lib!
			try {
				writeZip(config.getFolder() + ForVetUtil.separator + folder + ForVetUtil.separator + ForVetUtil.separator + "lib.zip", libFiles, dialog, "lib");
			} catch (FileNotFoundException fnfe) {
				zipOk = false;
				ForVetUtil.logException(fnfe.getMessage(), fnfe.getStackTrace());
			} catch (IOException ioe) {
				zipOk = false;
				ForVetUtil.logException(ioe.getMessage(), ioe.getStackTrace());
			}
		}
		
		//E' uno zip: i documenti!
		if (window.isStandalone()) {
			try {
				writeZip(config.getFolder() + ForVetUtil.separator + folder + ForVetUtil.separator + ForVetUtil.separator + "documenti.zip", documentiFiles, dialog, "documenti");
			} catch (FileNotFoundException fnfe) {
				zipOk = false;
				ForVetUtil.logException(fnfe.getMessage(), fnfe.getStackTrace());
			} catch (IOException ioe) {
				zipOk = false;
				ForVetUtil.logException(ioe.getMessage(), ioe.getStackTrace());
			}
		}
		
		// Clears the last file path shown by writeZip.
		dialog.setMessage("");
		//riconnetto il database
		if (window.isStandalone()) {
			try {
				Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
			}catch (ClassNotFoundException cnfe) {
				ForVetUtil.logException(cnfe.getMessage(), cnfe.getStackTrace());
				// Without a driver or connection the application cannot go on, so it exits instead
				// of continuing without a database.
				System.exit(1);
			}
			try {
				window.database = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), "APP", "DB_PASSWORD");
			} catch (SQLException sqle) {
				ForVetUtil.logException(sqle.getMessage(), sqle.getStackTrace());
				System.exit(1);
			}
		} else {
			try {
				Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
			}catch (ClassNotFoundException cnfe) {
				ForVetUtil.logException(cnfe.getMessage(), cnfe.getStackTrace());
				System.exit(1);
			}
			try {
				window.remoteDatabase = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), "APP", "DB_PASSWORD");
			} catch (SQLException sqle) {
				ForVetUtil.logException(sqle.getMessage(), sqle.getStackTrace());
				System.exit(1);
			}
		}
		//salvo il riferimento del back nel db
		Backup backup = new Backup(window.database);
		// The record stores the folder's absolute path, so the history points to the folder
		// holding the zips.
		backup.setDoctorId(window.getSession().getCode());
		backup.setDate(today);
		backup.setDoctor(window.getSession());
		backup.setOutcome("T");
		backup.setPath(dir.getAbsolutePath());
		try {
			if (zipOk)
				backup.save();
		} catch (SQLException sqle) {
			ForVetUtil.logException(sqle.getMessage(), sqle.getStackTrace());
		}
		
		//refresh della history
		if (panel != null)
			panel.refreshHistory();
		
		//mostro il messaggio finale e nascondo la ProgressDialog
		if (restart) {
			DogRegistrationForm.showMessage(window, zipOk ? "Backup Terminato\nforVet sarà riavviato." : "Il salvataggio non è stato completato!!\nforVet sarà riavviato.", zipOk ? "Informazione" : "*** SALVATAGGIO DATI NON ESEGUITO ***", zipOk ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
			// The dialog is hidden only after the final message is dismissed.
			dialog.setVisible(false);
			ForVetUtil.restartLauncher();
		} else {
			DogRegistrationForm.showMessage(window, zipOk ? "Backup Terminato." : "Il salvataggio non è stato completato!!", zipOk ? "Informazione" : "*** SALVATAGGIO DATI NON ESEGUITO ***", zipOk ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
			dialog.setVisible(false);
		}
	}
	
	/**
	 * Creo lo zip del backup.
	 * @param path Path del file zip
	 * @param files I file da includere
	 * @param dialog Dialog con la barra di avanzamento
	 * @param subString Sottostringa contenente la cartella iniziale partendo dalla quale includere i file
	 * @throws IOException se si verificano dei problemi nella scrittura
	 */
	private static void writeZip(String path, Vector files, ProgressDialog dialog, String subString) throws IOException {
		// Files are copied in 4096-byte chunks, so memory use does not grow with file size.
		byte[] buffer = new byte[4096];
		
		// An existing zip at this path is replaced.
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path));
		out.setComment("Backup - forVet");
		Iterator filesIte = files.iterator();
		while (filesIte.hasNext()) {
			File f = (File)filesIte.next();
			String s = f.getAbsolutePath();
			// Entry names start at the first occurrence of subString in the absolute path. For
			// ".../forvet/db/x.dat" with "db", the entry is "db/x.dat". If an earlier folder name
			// contains subString, the entry starts there instead. If subString is absent, indexOf
			// is -1 and substring throws.
			int i = s.indexOf(subString);
			dialog.setMessage(f.getAbsolutePath());
			FileInputStream in = new FileInputStream(f);
			out.putNextEntry(new ZipEntry(s.substring(i)));
			int len;
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			out.closeEntry();
			in.close();
			// Advances once per file, after its entry is complete.
			dialog.advance();
		}
		out.close();
	}
	
	/**
	 * Raccolgo ricorsivamente i file di un'intera directory.
	 * @param myFiles Contenitore dei file
	 * @param node Nodo
	 * @param date se true aggiungo solo i file modificati dall'ultimo backup
	 */
	private void collectFiles(Vector myFiles, String node, boolean date) {
		//prendo la directory di file
		File dir = new File(node);
		//se è effettivamente una directory allora ricorsivo
		//altrimenti è un file e lo salvo!
		if (dir.isDirectory()) {
			// Relative names like "db" are resolved against the working directory.
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					collectFiles(myFiles, f.getAbsolutePath(), date);
				} else {
					//si tratta di un file: cerco di vedere se il file è stato
					//salvato a partire dall'ultimo backup e in tal caso lo aggiungo
					//alla lista da salvare
					if (date && lastBackup != null) {
						// A file modified exactly at the last backup time is included.
						if (f.lastModified() >= lastBackup.getTime()) {
							myFiles.add(f);
						}
					} else {
						myFiles.add(f);
					}
				}
			}
		} else if (dir.exists()) {
			// A node that is not a directory is added as a file; a missing folder adds nothing,
			// so its zip is written empty.
			myFiles.add(dir);
		}
	}
}
