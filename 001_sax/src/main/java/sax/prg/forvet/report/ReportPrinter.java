/*
 * Checks a hardware key license and fills compiled reports. The constructor sets up the buffers,
 * flags and developer id that verifyLicense passes to the key API. verifyLicense gets a license
 * handle, signs a fixed buffer, has the key verify the signature and reads a string that must
 * match the product title, writing each failure to check.txt. printReport is static and uses none
 * of this state: it chooses a session-specific or standard report, merges settings with the
 * caller's parameters, picks a logo, and fills the report from the main frame's database.
 */
package sax.prg.forvet.report;

import com.drametix.sentinel.SentinelKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.backup.ReportViewThread;
import sax.prg.forvet.report2.DogRegistrationForm;

public class ReportPrinter{
	
	private MainFrame frame;
	
	private KeyData keyData;

	private SentinelKeys sentinel;
	/**
	 * One-element array that SFNTGetLicense fills with the license handle; every later key call
	 * uses handles[0].
	 */
	private int[] handles;
	private long developerId;
	private int returnCode;
	
	/**
	 * Passed with signData as the data length argument to signing and verification; the
	 * constructor sets it to 4.
	 */
	private long dataLength;
	private long licenseFlags;
	/*
	 * Data signed with the dongle and then verified against the signature.
	 */
	private byte[] signData;
	
	/*
	 * Buffer for retrieving the Signature
	 */
	private byte[] signature;
	
	/**
	 * Sets the data length to 4 and the license flags to 32, which verifyLicense relies on, so
	 * this constructor must be used before verifying.
	 */
	public ReportPrinter(MainFrame frame){
		handles = new int[1];
		dataLength = 4;
		licenseFlags = 0;
		signData = new byte[]{ 2, 3, 6, 7, 8, 7, 8, 7, 8, 7, 8, 7,
				8, 7, 8, 7, 8 };
		signature = new byte[42];
		this.frame = frame;
		keyData = new KeyData();
		sentinel = new SentinelKeys();
		try{
			developerId = 123456789;
		} catch (NumberFormatException e1){
			developerId = 0;
			e1.printStackTrace();
		}
		// A developer id of 0 shows an error dialog and ends the JVM with status 1.
		if (developerId == 0){
			DogRegistrationForm.showMessage(this.frame, "SI E' VERIFICATO UN ERRORE GRAVE!\n" +
					"NON OTTENGO IL DEVELOPER ID!", "*** HARDWARE KEY ERROR ***", 
					0);
			System.exit(1);
		}
		returnCode = 0;
		licenseFlags = 32;


	}
	
	public final boolean verifyLicense() throws IOException{
		boolean ret = true;
		
		// Creates or truncates check.txt in the working directory on each call; messages are
		// written back to back with no separators.
		FileOutputStream f = new FileOutputStream("check.txt");
		/*
		 * Get the License
		 */
		returnCode = sentinel.SFNTGetLicense(developerId,
				keyData.licenseData, 65074L,
				licenseFlags, handles);
		
		// A failed license fetch does not stop the method: the later calls still run on
		// handles[0], and ret stays false whatever they return.
		if (returnCode != 0){
			ret = false;
			f.write(("Failed to get license. Return code:" + returnCode).getBytes());
		}
		
			/*
			 * Sign the Data
			 */
			
			returnCode = sentinel.SFNTSign(handles[0],
					1L, signData, dataLength,
					signature);
			
			if (returnCode != 0) {
				f.write(("Signing of Data failed. Return code:" + returnCode).getBytes());
				sentinel.SFNTReleaseLicense(handles[0]);
				ret = false;
			}
			
			/*
			 * Verify the Signature
			 */
			
			///Verifica la chiave segreta interna al dongle!
			returnCode = sentinel.SFNTVerify(handles[0], keyData.publicKey, signData, dataLength, signature);
			StringBuffer keyString = new StringBuffer(256);
			// Reads string 2 from the key into keyString, with 256 as the size argument.
			returnCode = sentinel.SFNTReadString(handles[0], 2L, keyString, 256);
			if (returnCode != 0) {
				f.write(("KEY non letta. Return code: " + returnCode).getBytes());
				sentinel.SFNTReleaseLicense(handles[0]);
				ret = false;
			} else {
				String str = keyString.toString();
				// Only this exact title, with the same case and spacing, passes; any other text,
				// an empty one included, sets ret to false.
				if (!(str.equals("ForVet - Gestione Ambulatorio Veterinario"))) {
					ret = false;
					f.write(("KEY letta non valida").getBytes());
				}
			}
			
			if (returnCode != 0) {
				f.write(("Verification of Data failed. Return code: " + returnCode).getBytes());
				sentinel.SFNTReleaseLicense(handles[0]);
				ret = false;
			}
		
		sentinel.SFNTReleaseLicense(handles[0]);
		// OK is written only when every check left ret true, so the file holds either OK or the
		// failure messages.
		if (ret) f.write("OK".getBytes());
		f.flush();
		f.close();
		return ret;
	}

	public ReportPrinter(){
	}

	/**
	 * Caller entries in pars replace settings entries with the same key. With apriDoc true the
	 * filled report is shown by running ReportViewThread on the calling thread; otherwise it is
	 * exported as PDF to destName and then opened.
	 */
	public static void printReport(String nomeReport, String destName, Map<String, String> pars, boolean apriDoc) throws JRException{
		boolean customReport = false;
		// A report prefixed for the current session overrides the standard one
		String fileName = ForVetUtil.shortLicenseCode(MainFrame.instance) + "_" + nomeReport;
		File f = null;
		// Example: a short code ABC and nomeReport x.jasper look for reports/ABC_x.jasper; if it
		// exists, that file is loaded instead of reports/x.jasper.
		if ((f = new File("reports" + ForVetUtil.separator + fileName)).exists()){
			customReport = true;
		}
		String report;
		Map<String, String> righe = ForVetUtil.buildReportMap(MainFrame.instance.getSettings());
		for (String key : pars.keySet()){
			righe.put(key, pars.get(key));
		}
		Doctor doc = MainFrame.instance.getSession();
		
		// For a customized doctor, a null logo path falls back to icons/logo.png, but a blank
		// path, a missing file or an SQLException shows an error and returns without printing.
		if (doc.isCustomized()){
			//Scegliere quale logo mostrare
			File logo = null;
			try{
				String filePath = doc.getConfig().getLogoDocumenti();
				if (filePath != null){
					if (filePath.trim().length() > 0){
						File logoFile = new File(filePath);
						if (!logoFile.exists()){
							DogRegistrationForm.showMessage
							(MainFrame.instance, "Errore nel caricamento del logo personale!\nVerifica le impostazioni " +
									"nel profilo del dottore!", "Errore", 0);
							return;
						} else{
							logo = new File(doc.getConfig().getLogoDocumenti());
						}
					} else {
						DogRegistrationForm.showMessage
						(MainFrame.instance, "Errore nel caricamento del logo personale!\nVerifica le impostazioni " +
								"nel profilo del dottore!", "Errore", 0);
						return;
					}
				}
			}catch(SQLException e){
				DogRegistrationForm.showMessage
				(MainFrame.instance, "Errore nel caricamento del logo personale!\nVerifica le impostazioni " +
						"nel profilo del dottore!", "Errore", 0);
				return;
			}
			//Assegnare il logo personale
			if (logo != null){
				righe.put("LOGO", logo.getAbsolutePath());
			}
			else{
				righe.put("LOGO", new File("icons/logo.png").getAbsolutePath());
			}
		}
		else{
			righe.put("LOGO", new File("icons/logo.png").getAbsolutePath());
		}
		JasperReport jasperReport;
		JasperPrint jasperPrint = null;
		ForVetUtil.writeAuditLog("Eseguo: String report = ReportBuilder.ReportsRepository + Vet2007Utils.pathSeparator + nomeReport;");
		if (!customReport)
			report = "reports" + ForVetUtil.separator + nomeReport;
		else
			report = "reports" + ForVetUtil.separator + fileName;
		ForVetUtil.writeAuditLog("Eseguo: JasperReport jasperReport = (JasperReport) JRLoader.loadObject(new File(report));");
		// A missing or unreadable report file surfaces as JRException to the caller.
		jasperReport = (JasperReport) JRLoader.loadObject(new File(report));
		ForVetUtil.writeAuditLog("Ho eseguito: JasperReport jasperReport = (JasperReport) JRLoader.loadObject(new File(report));");
		ForVetUtil.writeAuditLog("Eseguo: jasperPrint = JasperFillManager.fillReport(jasperReport, righe, frmForVet1.getInstance().conn);");
		ForVetUtil.writeAuditLog("jasperReport: " + jasperReport);
		ForVetUtil.writeAuditLog("righe: " + righe);
		ForVetUtil.writeAuditLog("frmForVet1.getInstance().conn: " + MainFrame.instance.database);
		// Fills with righe as report parameters, where LOGO is always set by now, and the main
		// frame's database as the data source.
		jasperPrint = JasperFillManager.fillReport(jasperReport, righe, MainFrame.instance.database);
		ForVetUtil.writeAuditLog("Ho eseguito: jasperPrint = JasperFillManager.fillReport(jasperReport, righe, frmForVet1.getInstance().conn);");
		if (apriDoc){
			ForVetUtil.writeAuditLog("Si tratta di un'anteprima...");
			ReportViewThread jPDF = new ReportViewThread(jasperPrint);
			ForVetUtil.writeAuditLog("Ho eseguito: JasperPDF jPDF = new JasperPDF(jasperPrint);");
			jPDF.run();
			ForVetUtil.writeAuditLog("Ho eseguito: jPDF.start();");
		}
		else{
			JasperExportManager.exportReportToPdfFile(jasperPrint, destName);
			ForVetUtil.openFile(MainFrame.instance, destName, 17);
		}
	}


	
	
}
