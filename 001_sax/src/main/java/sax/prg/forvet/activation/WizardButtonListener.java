/*
 * Runs the wizard by dispatching on the exact label of the wizard's action button. "Avanti >>"
 * asks for license acceptance and calls checkRegistration; "Configurazione" swaps in the
 * configuration page and sets "Fine"; any other label, "Fine" included, exits. "Registra >>" reads
 * a 25-character key, reorders and decodes it until the result is 8 characters long, takes its
 * middle four characters as the key type, and gets a result code either locally (FULS) or online.
 * On the success code it encodes system properties with the shared encoder and inserts a
 * Registration row. SQL and other exceptions are shown through ForVetUtil.showException.
 */
package sax.prg.forvet.activation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.AccountInfo;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.model.Registration;
import sax.prg.forvet.model.TempTable;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.DoctorPanel;

final class WizardButtonListener implements ActionListener {

	private SetupWizard wizard;

	WizardButtonListener(SetupWizard framework) {
		super();
		wizard = framework;
	}

	public final void actionPerformed(ActionEvent e) {
		try {
			// Labels are set by SetupWizard.checkRegistration and by this method, so a new step
			// needs matching text in both places.
			if (wizard.actionButton.getText().equals("Registra >>")) {
				// Codice per la registrazione
				ForVetUtil.writeAuditLog(new String("****REGISTRAZIONE COPIA****"));
				String codice = wizard.askActivationKey();
				// Upper-casing before the reordering means a key typed in either case gives the
				// same reordered string.
				codice = codice.toUpperCase();
				ForVetUtil.writeAuditLog(new String(new StringBuffer("Il codice inserito e': ").append(codice).toString()));
				if (codice.trim().length() != 25) {
					DogRegistrationForm
							.showMessage(
									wizard,
									"La chiave deve essere di 25 lettere!\nRiprova.",
									"Errore", JOptionPane.ERROR_MESSAGE);
					ForVetUtil.writeAuditLog(new String("Chiave non lunga 25 lettere"));
					return;
				}
				boolean corretto = false;
				String tipo = "";
				// The loop ends only by the break on a valid decoding or by exiting when the user
				// refuses to retry; a retry replaces codice and starts again.
				do {
					ForVetUtil.writeAuditLog(new String("Inizio il controllo..."));

					// The decoding flag on the shared parameters is turned on only around the
					// processString call and cleared straight after it.
					wizard.state.parameters.setDecoding(true);
					// riordina i caratteri della chiave prima della decodifica
					char[] corrp = codice.toCharArray();
					char[] preparata = new char[25];
					preparata[0] = corrp[5];
					preparata[1] = corrp[15];
					preparata[2] = corrp[0];
					preparata[3] = corrp[16];
					preparata[4] = corrp[18];
					preparata[5] = corrp[6];
					preparata[6] = corrp[9];
					preparata[7] = corrp[1];
					preparata[8] = corrp[4];
					preparata[9] = corrp[10];
					preparata[10] = corrp[24];
					preparata[11] = corrp[7];
					preparata[12] = corrp[20];
					preparata[13] = corrp[8];
					preparata[14] = corrp[19];
					preparata[15] = corrp[2];
					preparata[16] = corrp[23];
					preparata[17] = corrp[11];
					preparata[18] = corrp[21];
					preparata[19] = corrp[13];
					preparata[20] = corrp[17];
					preparata[21] = corrp[12];
					preparata[22] = corrp[14];
					preparata[23] = corrp[22];
					preparata[24] = corrp[3];
					String codiceConMaiuscole = ForVetUtil
							.processString(new String(preparata));
					wizard.state.parameters.setDecoding(false);
					// A decoded length of exactly 8 counts as a well-formed key; tipo is
					// characters 2 to 5, so a decoded "xxFULSxx" gives "FULS".
					if (codiceConMaiuscole.trim().length() == 8) {
						tipo = codiceConMaiuscole.substring(2, 6);
						corretto = true;
						ForVetUtil.writeAuditLog(new String("...la chiave inserita \u00cb corretta..Procedo alla verifica online"));
						break;
					}
					ForVetUtil.writeAuditLog(new String("La chiave non \u00cb sintatticamente corretta..."));

					int scelta = DogRegistrationForm
							.askConfirm(
									wizard,
									"La chiave inserita non \u00e8 corretta.\nVuoi riprovare?",
									"Domanda", JOptionPane.ERROR_MESSAGE);
					// Choosing anything other than Yes ends the process with status 1.
					if (scelta == JOptionPane.YES_OPTION) {
						codice = wizard.askActivationKey();
						codice = codice.toUpperCase();
					} else {
						System.exit(1);
					}
				} while (!corretto);

				String esito = "";
				// FULS keys are checked locally; esito becomes the success code when verifyLicense
				// is true and the wrong-key code otherwise. An IOException is shown and leaves
				// legal false, so the wrong-key message follows.
				if (tipo.equals("FULS")) {
					ForVetUtil.writeAuditLog(new String("Chiave FULS"));
					ReportPrinter rprinter = new ReportPrinter(wizard.state);
					boolean legal = false;
					try {
						legal = rprinter.verifyLicense();
					} catch (IOException e1) {
						ForVetUtil.showException(wizard.state, e1.getMessage(),
								e1.getStackTrace());
					}
					if (legal)
						esito = "USRUQHULHUHRUSHUSRH";
					else
						esito = "UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR";
				} else {
					ForVetUtil.writeAuditLog(new String("Inizio il controllo su internet..."));
					// Any other type is checked online; a null answer falls through to the final
					// else, which shows the connection message.
					esito = ForVetUtil.fetchLicenseResponse(codice);
					ForVetUtil.writeAuditLog(new String("Termine controllo su internet."));
					// For TIME keys, the first two values of the offer row and today's date three
					// times are each passed through processCode, and clear followed by saveRow
					// leaves this as the only row written to the license database.
					if (tipo.equals("TIME")) {
						Vector riga0 = ForVetUtil.buildServiceOffer(wizard.state,
								codice, "TIME", false);
						TempTable status = new TempTable();
						status.setValue1(ForVetUtil.processCode((String) riga0.get(0)));
						status.setValue2(ForVetUtil.processCode((String) riga0.get(1)));
						status.setValue3(ForVetUtil.processCode(ForVetUtil.todayDate()));
						status.setValue4(ForVetUtil.processCode(ForVetUtil.todayDate()));
						status.setValue5(ForVetUtil.processCode(ForVetUtil.todayDate()));
						status.clear(wizard.state.licenseDatabase);
						status.saveRow(wizard.state.licenseDatabase);
					}
				}
				ForVetUtil.writeAuditLog(new String(new StringBuffer("Esito: ").append(esito).toString()));
				if (esito != null) {

					// While the encoder's encoding flag is on, each setResult/getResult pair turns
					// a raw value into the encoded text stored in the registration.
					if (esito.equals("USRUQHULHUHRUSHUSRH")) {
						wizard.state.encoder.setEncoding(true);
						Registration registr;
						// Standalone installs write to the local database; otherwise the remote
						// one is used.
						if (wizard.state.isStandalone())
							registr = new Registration(wizard.state.database);
						else
							registr = new Registration(wizard.state.remoteDatabase);
						Hashtable info = new Hashtable();
						// info is assigned inside this expression; a cpu_number that does not
						// parse as an int throws NumberFormatException, which the generic catch
						// shows, and nothing is inserted.
						int numcpu = Integer.parseInt((String) (info = SystemInfo
								.collectSystemProperties()).get("cpu_number"));
						wizard.state.encoder.setResult((String) info.get("user_country"));
						String nazione = wizard.state.encoder.getResult();
						wizard.state.encoder.setResult((String) info.get("os_arch"));
						String azienda = wizard.state.encoder.getResult();
						wizard.state.encoder.setResult((String) info.get("os_name"));
						String sistemaoperativo = wizard.state.encoder.getResult();
						wizard.state.encoder.setResult((String) info.get("os_version"));
						String versioneso = wizard.state.encoder.getResult();
						wizard.state.encoder
								.setResult((String) info.get("user_language"));
						String lingua = wizard.state.encoder.getResult();
						String cpuarch = "";
						// When osType is not 0 the CPU text comes from AccountInfo. If that read
						// fails, only the stack trace is printed and getResult returns whatever
						// the encoder holds at that moment.
						if (ForVetUtil.osType() != 0) {
							try {
								wizard.state.encoder
										.setResult(AccountInfo.macAddresses());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							cpuarch = wizard.state.encoder
									.getResult();
						} else {
							// With osType 0 the CPU field comes from the sun_cpu_isalist property
							// instead of AccountInfo.
							wizard.state.encoder
									.setResult((String) info.get("sun_cpu_isalist"));
							cpuarch = wizard.state.encoder
									.getResult();
						}
						wizard.state.encoder
								.setResult((String) info.get("sun_os_patch_level"));
						String patch = wizard.state.encoder.getResult();
						// memorizza il codice di attivazione in tabella
						wizard.state.encoder
								.setResult(codice);
						String codiceAttivazione = wizard.state.encoder
								.getResult();
						// Repeats the validation reordering, but decodes through
						// parameters.setResult/getResult instead of processString; characters 2 to
						// 5 of that result are then encoded as codiceNumerico.
						wizard.state.parameters.setDecoding(true);
						char[] corrp = codice.toCharArray();
						char[] preparata = new char[25];
						preparata[0] = corrp[5];
						preparata[1] = corrp[15];
						preparata[2] = corrp[0];
						preparata[3] = corrp[16];
						preparata[4] = corrp[18];
						preparata[5] = corrp[6];
						preparata[6] = corrp[9];
						preparata[7] = corrp[1];
						preparata[8] = corrp[4];
						preparata[9] = corrp[10];
						preparata[10] = corrp[24];
						preparata[11] = corrp[7];
						preparata[12] = corrp[20];
						preparata[13] = corrp[8];
						preparata[14] = corrp[19];
						preparata[15] = corrp[2];
						preparata[16] = corrp[23];
						preparata[17] = corrp[11];
						preparata[18] = corrp[21];
						preparata[19] = corrp[13];
						preparata[20] = corrp[17];
						preparata[21] = corrp[12];
						preparata[22] = corrp[14];
						preparata[23] = corrp[22];
						preparata[24] = corrp[3];
						wizard.state.parameters.setResult(new String(
								preparata));
						String codiceConMaiuscole = wizard.state.parameters
								.getResult();
						String codiceDecodificato = codiceConMaiuscole
								.substring(2, 6);
						wizard.state.parameters.setDecoding(false);
						wizard.state.encoder
								.setResult(codiceDecodificato);
						String codiceNumerico = wizard.state.encoder
								.getResult();
						// The copies count stored is always the encoded form of "10".
						wizard.state.encoder.setResult("10");
						String numeroCopie = wizard.state.encoder
								.getResult();
						// The id column takes the CPU count, and the ten text columns follow in
						// the order the values were encoded above.
						registr.setId(numcpu);
						registr.setFirst(nazione);
						registr.setSecond(azienda);
						registr.setThird(sistemaoperativo);
						registr.setFourth(versioneso);
						registr.setFifth(lingua);
						registr.setSixth(cpuarch);
						registr.setSeventh(patch);
						registr.setEighth(codiceAttivazione);
						registr.setNinth(codiceNumerico);
						registr.setTenth(numeroCopie);
						registr.insert();
						wizard.state.encoder.setEncoding(false);
						// la registrazione È andata a buon fine
						wizard.tabs.addTab("Dottore Admin", new DoctorPanel(
								wizard.state, true));
						wizard.tabs.setSelectedIndex(1);
						wizard.actionButton.setText("");
						wizard.actionButton.setVisible(false);
						wizard.tabs.remove(0);
						wizard.showMessage(new String(
								"Chiave corretta. Registrazione avvenuta con successo"),
								JOptionPane.INFORMATION_MESSAGE);
					} else if (esito.equals("QPHQPOUUOUUHQPUUFHUFCQPPQPSQPFQHHUFLQPOU")) {
						// Each remaining known code only shows an error; the label stays "Registra
						// >>", so pressing the button again restarts activation.
						wizard.showMessage(new String(
								"Si \u00cb verificato un errore grave. Contatta l'ufficio registrazioni.\nImpossibile proseguire."),
								JOptionPane.ERROR_MESSAGE);
					} else if (esito
							.equals("UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR"))

						wizard.showMessage(new String(
								"La chiave inserita non \u00cb corretta"),
								JOptionPane.ERROR_MESSAGE);
					else if (esito
							.equals("QPHQPOUUOUUHUFOUFHUFLUUHUFOQPCUUHQPUQHHUFLQPOU"))

						wizard.showMessage(new String(
								"La chiave inserita \u00cb gi\u2021 stata attivata!\nNon puoi utilizzarla di nuovo."),
								JOptionPane.ERROR_MESSAGE);
					else if (esito
							.equals("UOPUOCURCURPUOLUCOURFUUPUCFUOLUOOUUPUCHUOCUOOF"))

						wizard.showMessage(new String(
								"La chiave \u00cb stata bloccata."),
								JOptionPane.ERROR_MESSAGE);
					else
						wizard.showMessage(new String(
								new StringBuffer("Esito sconosciuto!\n").append(
										esito).toString()),
								JOptionPane.ERROR_MESSAGE);

				} else
					wizard.showMessage(new String(
							"Si sono verificati degli errori nel recuperare la chiave.\nVerificare di essere connessi a internet,\noppure riprovare pi\u02d8 tardi.\nGrazie"),
							JOptionPane.ERROR_MESSAGE);
			} else if (wizard.actionButton.getText().equals("Avanti >>")) {
				int accettazione = DogRegistrationForm.askConfirm(wizard,
						"Dichiari di aver letto e di accettare il contratto di licenza?",
						"Domanda", JOptionPane.ERROR_MESSAGE);
				// Refusing does nothing, so the label stays "Avanti >>" and the question is asked
				// again on the next press.
				if (accettazione == JOptionPane.YES_OPTION)
					wizard.checkRegistration();
			} else if (wizard.actionButton.getText().equals("Configurazione")) {
				// After this the label is "Fine", which matches no branch, so the next press
				// reaches the final else and exits with status 1.
				wizard.addConfigurationTab();
				wizard.tabs.remove(0);
				wizard.actionButton.setText(new String("Fine"));
			} else
				System.exit(1);
		} catch (SQLException sqlex) {
			// Both catches only show the message and stack trace; the wizard stays open on
			// whatever step it had reached.
			ForVetUtil.showException(wizard.state, sqlex.getMessage(), sqlex
					.getStackTrace());
		} catch (Exception ex) {
			ForVetUtil.showException(wizard.state, ex.getMessage(), ex
					.getStackTrace());
		}
	}

}
