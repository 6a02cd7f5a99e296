/*
 * At startup, offers to install pending update packages found as .upd files in the aggiornamenti
 * directory, then launches the main program in a separate Java process. Each confirmed package is
 * deserialized with a class filter, and aggiornaFiles writes its items to disk. A summary is then
 * saved to a timestamped log and shown in a dialog. Next the constructor builds the required-jar
 * list and picks the classpath separator from os.name; getCP turns the list into a classpath and
 * exits if any jar is missing in lib. The launch command then depends on whether jre/bin exists
 * and on the operating system.
 */
package sax.prg.forvet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.UPDPKG.PackageItem;
import sax.prg.forvet.UPDPKG.UpdatePackage;
import sax.prg.forvet.UPDPKG.frmPacchetto;

public class launcher {

	/**
	 * Command prefixes for the bundled runtime under jre/bin; the classpath and main class name
	 * are appended to them. Only the non-Windows one sets java.library.path to lib/.
	 */
	public static String comando = "jre/bin/javaw -Xmx128M -splash:images/splash.gif -cp ";
	public static String comando_no_WIN = "jre/bin/java -Djava.library.path=lib/ -Xmx128M -splash:images/splash.gif -cp ";
	/**
	 * Set only by main, when it gets the single argument -log; it is passed along with every log
	 * call.
	 */
	private static boolean log_attivo = false;
	private String separatore;
	/**
	 * Jar names looked up under lib/; getCP walks them in this order, so it also fixes the
	 * classpath order.
	 */
	private Vector<String> JarsNecessari;
	private String os_name;

	launcher() {
		/*
		 * PRIMA DI FAR PARTIRE FORVET, CONTROLLO SE SONO PRESENTI DEGLI AGGIORNAMENTI DA APPLICARE
		 * NELLA DIRECTORY "aggiornamenti"
		 */
		File aggiornamenti_dir = new File("aggiornamenti");
		if (aggiornamenti_dir.exists()) {
			log.Scrivi("l'oggetto aggiornamenti esiste", log_attivo);
			if (aggiornamenti_dir.isDirectory()) { //se è una dir
				log.Scrivi("l'oggetto aggiornamenti è una directory", log_attivo);
				File[] upds = aggiornamenti_dir.listFiles();
				// Counts only regular files ending in .upd; subdirectories and other files are
				// skipped here and in the install loop below.
				int num = 0;
				for (File u : upds) {
					if (u.isFile() && u.getName().endsWith(".upd")) {
						num++;
					}
				}
				String msg = "";
				// Stays -1 when no package is found, so no dialog appears and the install step is
				// skipped; closing the dialog also returns a value other than YES_OPTION.
				int risp = -1;
				if (num == 1) {
					msg = "E' presente un aggiornamento non applicato. Vuoi installarlo?\n"
						+ "Se annulli l'aggiornamento, verra' riproposto al prossimo avvio di forVet";
					risp = JOptionPane.showConfirmDialog(null, msg, "Domanda", JOptionPane.YES_NO_OPTION);
				} else if (num > 1) {
					msg = "Sono presenti " + num + " aggiornamenti non applicati. Vuoi installarli?";
					risp = JOptionPane.showConfirmDialog(null, msg, "Domanda", JOptionPane.YES_NO_OPTION);
				}
				log.Scrivi("ho caricato in memoria il contenuto della directory "
					+ "aggiornamenti e per ogni file, procedo con l'aggiornamento", log_attivo);
				if (risp == JOptionPane.YES_OPTION) {
					String files_aggiornati = "";
					/*
					* QUI SI INZIA CON L'APPLICAZIONE DEGLI AGGIORNAMENTI...
					*/
					for (File upd : upds) { //carico in memoria gli aggiornamenti per applicarli
						log.Scrivi("per ogni oggetto che ho trovato, verifico che sia un file", log_attivo);
						if (upd.isFile() && upd.getName().endsWith(".upd")) { //è veramente un file di aggiornamento?
							log.Scrivi("ho trovato un file di aggiornamento", log_attivo);
							FileInputStream fis = null;
							ObjectInputStream in = null;
							try {
								fis = new FileInputStream(upd.getAbsolutePath());
								// solo le classi di cui e' fatto un pacchetto possono essere lette
								in = new ObjectInputStream(fis) {
									@Override
									protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
										if (!frmPacchetto.isPackageClass(desc.getName())) {
											throw new InvalidClassException(desc.getName(), "classe non ammessa in un pacchetto");
										}
										return super.resolveClass(desc);
									}
								};
								UpdatePackage pacchetto = (UpdatePackage) in.readObject();
								in.close();
								log.Scrivi("pacchetto caricato in memoria", log_attivo);
								//a questo punto, il package è stato ricaricato in memoria
								//pertanto devo effettuare l'aggiornamento
								files_aggiornati += aggiornaFiles(pacchetto);
								log.Scrivi("files del pacchetto aggiornati", log_attivo);
								// The package file is removed only when this JVM exits, not at
								// this point.
								upd.deleteOnExit();
								log.Scrivi("rimosso il pacchetto", log_attivo);
							} catch (IOException ex) {
								ex.printStackTrace();
							} catch (ClassNotFoundException ex) {
								ex.printStackTrace();
							}
						}
					}
					try { //Creo il log degli aggiornamenti
						// Written in the working directory, named updates_ followed by the current
						// time in milliseconds; it is created even when every package failed and
						// the list is empty.
						FileOutputStream fout = new FileOutputStream("updates_"+System.currentTimeMillis()+".log");
						fout.write(("Aggiornamenti Eseguiti:\n" + files_aggiornati).getBytes());
						fout.flush();
						fout.close();
						JOptionPane.showMessageDialog(null, "Aggiornamenti Eseguiti:\n"
								+ files_aggiornati, "Informazione", JOptionPane.INFORMATION_MESSAGE);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "Sono avvenuti degli errori durante l'applicazione dell'aggiornamento!\n"
								+ "Contatta l'assistenza!\n"
								+ "Err:"+e.getLocalizedMessage());
					} catch (IOException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "Sono avvenuti degli errori durante l'applicazione dell'aggiornamento!\n"
								+ "Contatta l'assistenza!\n"
								+ "Err:"+e.getLocalizedMessage());
					}
				}
			} //chiudo if controllo directory
		} else { //La directory Aggiornamenti non esiste, quindi provvedo a crearla
			log.Scrivi("non esiste la directory aggiornamenti...quindi la creo...", log_attivo);
			// On a start without the directory, it is created so later updates have a place, and
			// nothing is installed.
			aggiornamenti_dir.mkdir();
			log.Scrivi("...direcroty creata con successo.", log_attivo);
		}
		//CODICE CHE PERMETTE L'AVVIO DI FORVET
		//preparo l'elenco dei lib necessari a forVet
		System.out.println("Preparo l'elenco dei files");
		log.Scrivi("preparo l'elenco dei Jars necessari a forVet", log_attivo);
		JarsNecessari = new Vector<String>();
		JarsNecessari.add("commons-beanutils-core-1.8.2.jar");
		JarsNecessari.add("commons-codec-1.3.jar");
		JarsNecessari.add("commons-collections-3.2.1.jar");
		JarsNecessari.add("commons-digester-2.0.jar");
		JarsNecessari.add("commons-httpclient-3.1.jar");
		JarsNecessari.add("commons-logging-1.1.1.jar");
		JarsNecessari.add("derby.jar");
		JarsNecessari.add("derbyclient.jar");
		JarsNecessari.add("ForVet.jar");
		JarsNecessari.add("groovy-all-1.5.5.jar");
		JarsNecessari.add("iText-2.1.0.jar");
		JarsNecessari.add("jasperreports-3.7.0.jar");
		JarsNecessari.add("mail.jar");
		JarsNecessari.add("log4j-1.2.15.jar");
		JarsNecessari.add("spring.jar");
		JarsNecessari.add("gdata-core-1.0.jar");
		JarsNecessari.add("gdata-client-meta-1.0.jar");
		JarsNecessari.add("gdata-client-1.0.jar");
		JarsNecessari.add("gdata-calendar-meta-2.0.jar");
		JarsNecessari.add("gdata-calendar-2.0.jar");
		JarsNecessari.add("gdata-contacts-meta-3.0.jar");
		JarsNecessari.add("gdata-contacts-3.0.jar");
		JarsNecessari.add("google-collect-1.0-rc1.jar");
		JarsNecessari.add("jsr305.jar");
		JarsNecessari.add("gdata-media-1.0.jar");
		JarsNecessari.add("gdata-base-1.0.jar");
		log.Scrivi("elenco creato in memoria con successo", log_attivo);
		Properties properties = System.getProperties();
		log.Scrivi("caricate le proprieta' di sistema", log_attivo);
		os_name = properties.getProperty("os.name");
		// Uppercased so the WINDOWS and MAC prefix tests below ignore case.
		os_name = os_name.toUpperCase();
		log.Scrivi("il sistema operativo e' " + os_name, log_attivo);
		System.out.println("Il sistema e' " + os_name);
		// ':' separates classpath entries on non-Windows systems and ';' on Windows.
		if (!os_name.startsWith("WINDOWS")) //NO WINDOWS
		{
			separatore = ":";
		} else {
			separatore = ";";
		}
		System.out.println("Il separatore e' \"" + separatore + "\"");
		log.Scrivi("il separatore dei files e'\"" + separatore + "\"", log_attivo);
		String cp = getCP();
		log.Scrivi("il ClassPath da utilizzare e':\n" + cp, log_attivo);
		/*
		 * Ora che ho raccolto le inforrmazioni necessarie, creo il comando
		 * in funzione del sistema operativo e della presenza della jre
		 */
		File f = new File("jre/bin/");
		String cmd = "";
		log.Scrivi("verifico se nella directory di forVet sia presente la jre", log_attivo);
		// A bundled runtime under jre/bin takes priority over a system java; in this branch the
		// constructor returns without calling System.exit.
		if (f.exists()) { //la directory c'è, quindi

			if (os_name.startsWith("WINDOWS")) {
				log.Scrivi("jre esiste - sistema operativo WINDOWS", log_attivo);
				cmd = comando + cp + " sax.prg.forvet.LAUNCHER.Start ";
				System.out.println("(1) Eseguo: " + cmd);
				lancia_thread lt = new lancia_thread(cmd);
				lt.start();
				log.Scrivi("avvio forVet... " + cmd, log_attivo);
			} else { //sistema operativo no WIN
				log.Scrivi("jre esiste - sistema operativo non WINDOWS", log_attivo);
				cmd = comando_no_WIN + cp + " sax.prg.forvet.LAUNCHER.Start ";
				System.out.println("(2) Eseguo: " + cmd);
				lancia_thread lt = new lancia_thread(cmd);
				lt.start();
				log.Scrivi("avvio forVet... " + cmd, log_attivo);
			}

		} else { //la dir non c'è: uso la java di sistema
			// On Mac the command is run directly with Runtime.exec and not waited for; other
			// systems without jre/bin start it through lancia_thread and join that thread before
			// exiting.
			if (os_name.startsWith("MAC")) {
				log.Scrivi("jre non esiste - sistema operativo MAC", log_attivo);
				cmd = "java -Xmx128M -splash:images/splash.gif -cp " + cp + " sax.prg.forvet.LAUNCHER.Start";
				System.out.println("(3) Eseguo: " + cmd);
				try {
					Runtime.getRuntime().exec(cmd);
				} catch (IOException e) {
					e.printStackTrace();
				}
				log.Scrivi("avvio forVet... " + cmd, log_attivo);
			} else {
				log.Scrivi("jre non esiste - sistema operativo non MAC", log_attivo);
				cmd = "javaw -Xmx128M -splash:images/splash.gif -cp " + cp + " sax.prg.forvet.LAUNCHER.Start";
				System.out.println("(4) Eseguo: " + cmd);
				lancia_thread lt = new lancia_thread(cmd);
				lt.start();
				try {
					lt.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				log.Scrivi("avvio forVet... " + cmd, log_attivo);
			}
			System.out.println("Esco");
			//ESCO
			System.exit(0);
			log.Scrivi("**** Termine", log_attivo);
		}
	}

	/**
	 * Writes every item of the package to its relative path, resolved against the working
	 * directory, and returns the paths one per line; two items give, for example,
	 * "lib/a.jar\nimages/x.gif\n". The first I/O error stops the loop and propagates to the
	 * caller.
	 */
	private String aggiornaFiles(UpdatePackage pacchetto) throws IOException {
		String ret = "";
		Vector<PackageItem> elementi = pacchetto.getItems();
		for (PackageItem ele : elementi) {
			byte[] b = ele.getContent();
			long data = ele.getLastModified();
			File f = new File(ele.getRelativePath());
			if (f.exists()) {
				f.delete();
			}
			f = null;
			//ora creo e scrivo il file
			FileOutputStream out = new FileOutputStream(ele.getRelativePath());
			out.write(b);
			out.flush();
			out.close();
			ret += ele.getRelativePath() + "\n";
			f = new File(ele.getRelativePath());
			// Restores the modification time carried in the package, since writing the file set it
			// to the current time.
			f.setLastModified(data);
		}
		return ret;
	}

	/**
	 * Builds "lib/<jar><separator>" for each required jar, then drops the trailing separator. With
	 * a.jar and b.jar on Linux the result is lib/a.jar:lib/b.jar; on Windows it is
	 * "lib/a.jar;lib/b.jar" wrapped in quotes.
	 */
	private String getCP() {
		String ret = "";
		for (String s : JarsNecessari) {
			if (esiste(s)) {
				if (os_name.startsWith("MAC")) {
					ret += "lib/" + s + separatore;
				} else if (os_name.startsWith("WINDOWS")) {
					ret += "lib/" + s + separatore;
				} else {
					ret += "lib/" + s + separatore;
				}
			} else {
				// Any missing jar stops the launcher with exit code -1 after the error dialog, so
				// the main program is never started with a partial classpath.
				JOptionPane.showMessageDialog(null, "Libreria \"" + s + "\" non trovata!\n"
						+ "forVet non puo' essere avviato!", "***ERRORE GRAVE***", JOptionPane.ERROR_MESSAGE);
				System.exit(-1);
			}
		}
		// The list is never empty here, so ret ends with exactly one separator, which this
		// removes.
		ret = ret.substring(0, ret.length() - 1);
		if (os_name.startsWith("WINDOWS")) { // Runtime.exec(String) only strips the quotes on Windows
			ret = "\"" + ret + "\"";
		}
		return ret;
	}

	/**
	 * Resolved against the working directory, matching the lib/ prefix that getCP writes into the
	 * classpath.
	 */
	private boolean esiste(String s) { //verifica l'esistenza di un file
		File f = new File("lib/" + s);
		return f.exists();
	}

	public static void main(String[] args) {
		// Any other argument count or value leaves logging off.
		if (args.length == 1) {
			if (args[0].equals("-log")) {
				log_attivo = true;
			}
		}
		log.Scrivi("**** Avvio.....", log_attivo);
		new launcher();
	}
}
