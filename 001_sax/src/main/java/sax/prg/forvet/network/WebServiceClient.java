package sax.prg.forvet.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.UTIL.AccountInfo;

/**
 * Client per l'interrogazione via web-service del server
 * 
 */
public final class WebServiceClient {

	/**
	 * Each request method replaces this client with a new one, except getLatestVersion, which
	 * reuses whatever the previous call left here.
	 */
	private HttpClient httpClient = null;

	/**
	 * statusCode and responseText hold only the outcome of the last request made through this
	 * instance. The getters read them, so calls sharing one instance overwrite each other's
	 * results.
	 */
	private int statusCode;

	/**
	 * This is only replaced when a request succeeds. After a failed call it still holds the
	 * earlier response text, or null if no request has ever succeeded.
	 */
	private String responseText;

	/**
	 * Legge un'impostazione dal file props.ini del programma,
	 * es. portal=http://127.0.0.1:8089
	 * 
	 * @param chiave
	 *            il nome dell'impostazione
	 * @param valoreDefault
	 *            il valore se manca il file o la chiave
	 * @return il valore dell'impostazione
	 */
	public static String setting(String chiave, String valoreDefault) {
		// Re-read from props.ini in the working directory on every call, so edits to the file take
		// effect without a restart. A missing or unreadable file gives valoreDefault, the same as
		// a missing key.
		Properties properties = new Properties();
		try {
			FileInputStream in = new FileInputStream("props.ini");
			properties.load(in);
			in.close();
		} catch (IOException ex) {
			return valoreDefault;
		}
		return properties.getProperty(chiave, valoreDefault);
	}

	/**
	 * @return l'indirizzo del server, chiave portal di props.ini
	 */
	private static String portal() {
		return setting("portal", "http://www.clinic-portal.example");
	}

	/**
	 * Invia al server come parametri la chiave della applicazione
	 * e tutti i parametri del sistema ottenuti dalla classe
	 * {@link SystemInfo#collectSystemProperties()}
	 * 
	 * @param absoluteSystemUrl
	 *            l'indirizzo assoluto del server
	 * @param appKey
	 *            la chiave del software
	 */
	public final void postWithParameters(String absoluteSystemUrl, String appKey) {
		this.httpClient = new HttpClient();
		Hashtable systemInfo = SystemInfo.collectSystemProperties();
		PostMethod postMethod = null;
		postMethod = new PostMethod(absoluteSystemUrl);
		postMethod.addParameter("chiave", appKey);
		for (Enumeration nomi = systemInfo.keys(); nomi.hasMoreElements();) {
			// The cast requires every key and value returned by collectSystemProperties to be a
			// String. A ClassCastException is not caught and stops the method before the request
			// is sent.
			String nome = (String) nomi.nextElement();
			try {
				// Values are URL-encoded here before being added. Only encoding errors are skipped
				// per parameter; the remaining parameters are still sent.
				postMethod.addParameter(nome, URLEncoder.encode((String) systemInfo.get(nome), "UTF-8"));
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			// Bytes are decoded with the platform default charset, and the same holds in every
			// method below.
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			postMethod.releaseConnection();
		}
	}

	/**
	 * Invia al server la chiave della applicazione e la versione
	 * come parametri
	 * 
	 * @param absoluteActivationUrl
	 *            l'indirizzo assoluto del server
	 * @param appKey
	 *            la chiave del software
	 * @param versione
	 *            la versione del software da registrare
	 */
	public final void postKeyAndVersion(String absoluteActivationUrl, String appKey, String versione) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(absoluteActivationUrl);
		postMethod.addParameter("chiave", appKey);
		postMethod.addParameter("versione", versione);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			postMethod.releaseConnection();
		}
	}
	
	/**
	 * Invia al server la chiave della applicazione e la versione
	 * come parametri
	 * 
	 * @param absoluteActivationUrl
	 *            l'indirizzo assoluto del server
	 * @param appKey
	 *            la chiave del software
	 * @param versione
	 *            la versione del software da registrare
	 */
	public final void postKeyAndVersionSimple(String absoluteActivationUrl, String appKey, String versione) {
		// Sends the same two parameters, chiave and versione, as postKeyAndVersion.
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(absoluteActivationUrl);
		postMethod.addParameter("chiave", appKey);
		postMethod.addParameter("versione", versione);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			postMethod.releaseConnection();
		}
	}	

	/**
	 * @return la risposta del server
	 */
	public final String getResponseText() {
		return this.responseText;
	}

	/**
	 * @return lo status code della risposta del server
	 */
	public final int getStatusCode() {
		return this.statusCode;
	}

	/**
	 * Controlla la raggiungibilita' del server sul web
	 * 
	 * @return <code>true</code> se il server risponde con codice 200,
	 *         <code>false</code> altrimenti
	 */
	public final boolean isServerReachable() {
		GetMethod getMethod = null;
		this.httpClient = new HttpClient();
		// Connection timeout in milliseconds, so each attempt waits at most 5 seconds to connect.
		this.httpClient.setConnectionTimeout(5000);
		try {
			// The first attempt uses portal(), so with no portal key in props.ini it contacts the
			// host-name default.
			getMethod = new GetMethod(portal());
			this.statusCode = this.httpClient.executeMethod(getMethod);
		} catch (HttpException ex) {
			try {
				//riprovo con l'indirizzo IP
				this.httpClient= new HttpClient();
				this.httpClient.setConnectionTimeout(5000);
				// The retry reads the same portal key. Only when that key is absent does it go to
				// this numeric address instead of the host-name default; otherwise the same URL is
				// tried again.
				getMethod = new GetMethod(setting("portal", "http://203.0.113.43"));
				this.statusCode = this.httpClient.executeMethod(getMethod);
			} catch (HttpException ex1) {
				ex1.printStackTrace();
				return false;
			} catch (IOException ex1) {
				ex1.printStackTrace();
				return false;
			}
		} catch (IOException ex) {
			try {
				this.httpClient= new HttpClient();
				this.httpClient.setConnectionTimeout(5000);
				getMethod = new GetMethod(setting("portal", "http://203.0.113.43"));
				this.statusCode = this.httpClient.executeMethod(getMethod);
			} catch (HttpException ex1) {
				ex1.printStackTrace();
				return false;
			} catch (IOException ex1) {
				ex1.printStackTrace();
				return false;
			}
		}		
		// Only exactly 200 counts as reachable. Any other status, including other 2xx or 3xx
		// codes, gives false.
		if (this.statusCode == 200)
			return true;
		return false;
	}

	/**
	 * Controllo se l'SMS e' attivo per questo utente
	 * 
	 * @param seriale
	 *            seriale del software del cliente
	 * @return true se si puo' spedire un SMS al cliente, <code>false</code>
	 *         altrimenti
	 */
	public final boolean isSmsActive(String seriale) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/sms/smsattivo.php");
		postMethod.addParameter("seriale", seriale);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return false;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} finally {
			postMethod.releaseConnection();
		}
		// The comparison is exact, with no trimming, so a body with trailing whitespace or a
		// newline counts as not enabled.
		if (this.responseText != null && this.responseText.equals("SMS_ENABLED"))
			return true;
		return false;
	}

	/**
	 * Prende il numero di SMS del cliente
	 * 
	 * @param seriale
	 *            seriale del software del cliente
	 * @return il numero di SMS operativi del cliente, o -1 in caso di errore
	 */
	public final int getSmsCount(String seriale) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/sms/numerosms.php");
		postMethod.addParameter("seriale", seriale);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return -1;
		} catch (IOException ex) {
			ex.printStackTrace();
			return -1;
		} finally {
			postMethod.releaseConnection();
		}
		// Returns 0 when the body is null and -1 on a network error or a non-numeric body.
		// Integer.parseInt does not trim, so for example "12" gives 12 but "12\n" gives -1.
		int smsNumber = 0;
		if (this.responseText != null) {
			try {
				smsNumber = Integer.parseInt(this.responseText);
			} catch (NumberFormatException ex) {
				smsNumber = -1;
			}
		}
		return smsNumber;
	}

	/**
	 * Sottrae un messaggio dalla quota del cliente
	 * 
	 * @param seriale
	 *            seriale del software del cliente
	 */
	public final void scaleSms(String seriale) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/sms/scalasms.php");
		postMethod.addParameter("seriale", seriale);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return;
		} catch (IOException ex) {
			ex.printStackTrace();
			return;
		} finally {
			postMethod.releaseConnection();
		}
		return;
	}

	/**
	 * Invia il log al server
	 * 
	 * @param seriale
	 *            seriale del programma
	 * @param eccezione
	 *            la classe di eccezione
	 * @param messaggio
	 *            messaggio complessivo
	 * 
	 * @return il messaggio del server
	 */
	public final String sendLog(String seriale, String eccezione, String messaggio) {
		// A null serial is sent as an empty string. eccezione and messaggio are passed through as
		// given.
		String ser = seriale;
		if (ser == null) {
			ser = "";
		}
		String msg = "";
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/log/invialog.php");
		postMethod.addParameter("seriale", ser);
		postMethod.addParameter("eccezione", eccezione);
		postMethod.addParameter("messaggio", messaggio);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			postMethod.releaseConnection();
		}
		// Returns "" when no response text is available.
		if (this.responseText != null)
			msg = new String(this.responseText);
		return msg;
	}

	/**
	 * Invia il messaggio al gateway per SMS
	 * 
	 * @param numero
	 *            numero di cellulare
	 * @param testo
	 *            testo dell'SMS
	 * 
	 * @return il messaggio del server
	 */
	public final String sendSms(String numero, String testo) {
		// The number is prefixed with "39" and is expected without a country code; for example
		// "3201234567" becomes "393201234567".
		String numeroTelefono = "39" + numero;
		String url = null;
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String textEnc = null;
		AccountInfo ai = null;
		PostMethod postMethod = null;
		// prendo i dati per il sito di spedizione SMS
		postMethod = new PostMethod(portal() + "/sms/smsaccount.php");
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			postMethod.releaseConnection();
		}
		if (this.responseText != null)
			ai = new AccountInfo(this.responseText);
		// posso procedere se ho ricevuto i dati dell'account
		if (ai != null) {
			// Pre-set message. It is replaced by the gateway body when the second request
			// succeeds.
			this.responseText = "ERRORE: Non riesco a spedire il messaggio";
			try {
				textEnc = URLEncoder.encode(testo, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
				return "Carattere errato!";
			}
			// Only testo is URL-encoded here. The other values are inserted into the query string
			// as they are.
			url = "login=" + ai.decodedFirst() + "&pwd=" + ai.decodedSecond() + "&testo=" + textEnc + "&numero=" + numeroTelefono + "&dinamic=1&mittente=Veterinario";
			url = ai.decodedThird() + "?" + url;
			getMethod = new GetMethod(url);
			try {
				// Reuses the same HttpClient as the account request.
				this.statusCode = this.httpClient.executeMethod(getMethod);
				byte[] responseBody = getMethod.getResponseBody();
				this.responseText = new String(responseBody);
			} catch (HttpException ex) {
				return "NO";
			} catch (IOException ex) {
				return "NO";
			} finally {
				getMethod.releaseConnection();
			}
		} else {
			// Possible results: "ERRORE GRAVE" when no account data was read, "Carattere errato!"
			// on an encoding failure, "NO" when the gateway request fails, otherwise the gateway
			// response body.
			return "ERRORE GRAVE";
		}
		return this.responseText;
	}

	/**
	 * Sblocca il contatore sul server.
	 * 
	 * @param seriale
	 *            il seriale di un computer registrato sul sito
	 * @param tabella
	 *            il nome della tabella
	 * 
	 * @return il messaggio del server
	 */
	public final String unlockCounter(String seriale, String tabella) {
		String msg = "";
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String url = null;
		try {
			// Parameters go in the query string of a GET request, so seriale and tabella are
			// URL-encoded. All counter operations share this endpoint and differ only in op.
			url = portal() + "/registrazione/numfatt_remote.php?seriale=" + URLEncoder.encode(seriale, "UTF-8") + "&tipo=" + URLEncoder.encode(tabella, "UTF-8") + "&op=sblocca";
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		getMethod = new GetMethod(url);
		try {
			this.statusCode = this.httpClient.executeMethod(getMethod);
			byte[] responseBody = getMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			// On failure the counter methods return "", the same value as a null body, so callers
			// cannot tell the two apart.
			return msg;
		} catch (IOException ex) {
			ex.printStackTrace();
			return msg;
		} finally {
			getMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Imposta un valore per un contatore sul server.
	 * 
	 * @param seriale
	 *            il seriale di un computer registrato sul sito
	 * @param tabella
	 *            il nome della tabella
	 * @param valoreSeGiaNonInUso
	 *            il valore da assegnare al contatore
	 * 
	 * @return il messaggio del server
	 */
	public final String setCounter(String seriale, String tabella, int valoreSeGiaNonInUso) {
		String msg = "";
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String url = null;
		try {
			// The int value is appended in decimal form, with no encoding needed.
			url = portal() + "/registrazione/numfatt_remote.php?seriale=" + URLEncoder.encode(seriale, "UTF-8") + "&tipo=" + URLEncoder.encode(tabella, "UTF-8") + "&op=imponi&impongo=" + valoreSeGiaNonInUso;
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		getMethod = new GetMethod(url);
		try {
			this.statusCode = this.httpClient.executeMethod(getMethod);
			byte[] responseBody = getMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return msg;
		} catch (IOException ex) {
			ex.printStackTrace();
			return msg;
		} finally {
			getMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Ricava lo stato del contatore sul server.
	 * 
	 * @param seriale
	 *            il seriale di un computer registrato sul sito
	 * @param tabella
	 *            il nome della tabella
	 * 
	 * @return il messaggio del server
	 */
	public final String getCounterState(String seriale, String tabella) {
		String msg = "";
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String url = null;
		try {
			url = portal() + "/registrazione/numfatt_remote.php?seriale=" + URLEncoder.encode(seriale, "UTF-8") + "&tipo=" + URLEncoder.encode(tabella, "UTF-8") + "&op=stato_contatore";
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		getMethod = new GetMethod(url);
		try {
			this.statusCode = this.httpClient.executeMethod(getMethod);
			byte[] responseBody = getMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return msg;
		} catch (IOException ex) {
			ex.printStackTrace();
			return msg;
		} finally {
			getMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Fissa il contatore sul server.
	 * 
	 * @param seriale
	 *            il seriale di un computer registrato sul sito
	 * @param tabella
	 *            il nome della tabella
	 * 
	 * @return il messaggio del server
	 */
	public final String fixCounter(String seriale, String tabella) {
		String msg = "";
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String url = null;
		try {
			url = portal() + "/registrazione/numfatt_remote.php?seriale=" + URLEncoder.encode(seriale, "UTF-8") + "&tipo=" + URLEncoder.encode(tabella, "UTF-8") + "&op=fissa";
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		getMethod = new GetMethod(url);
		try {
			this.statusCode = this.httpClient.executeMethod(getMethod);
			byte[] responseBody = getMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return msg;
		} catch (IOException ex) {
			ex.printStackTrace();
			return msg;
		} finally {
			getMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Leggi lo stato attuale del blocco per quel computer
	 * 
	 * @param seriale
	 *            il seriale del computer
	 * @param tabella
	 *            la tabella di riferimento
	 * @param daRicavare
	 *            il nuovo stato del blocco
	 * 
	 * @return il messaggio del server
	 */
	public final String readBlockState(String seriale, String tabella, boolean daRicavare) {
		String msg = "";
		this.httpClient = new HttpClient();
		GetMethod getMethod = null;
		String url = null;
		String strValore = "NO";
		// true is sent as blocco=SI and false as blocco=NO.
		if (daRicavare)
			strValore = "SI";
		try {
			url = portal() + "/registrazione/numfatt_remote.php?seriale=" + URLEncoder.encode(seriale, "UTF-8") + "&tipo=" + URLEncoder.encode(tabella, "UTF-8") + "&op=ricava&blocco=" + strValore;
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		getMethod = new GetMethod(url);
		try {
			this.statusCode = this.httpClient.executeMethod(getMethod);
			byte[] responseBody = getMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return msg;
		} catch (IOException ex) {
			ex.printStackTrace();
			return msg;
		} finally {
			getMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Leggi lo stato di attivazione del computer
	 * 
	 * @param seriale
	 *            il seriale del computer
	 * @param tabella
	 *            la tabella di riferimento
	 * 
	 * @return <code>true</code> se il computer e' attivo, <code>false</code>
	 *         altrimenti
	 */
	public final boolean isActivated(String seriale, String tabella) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		// Same endpoint as the counter operations, but sent as POST with op=attivo. Only an exact
		// "OK" body means active.
		postMethod = new PostMethod(portal() + "/registrazione/numfatt_remote.php");
		postMethod.addParameter("seriale", seriale);
		postMethod.addParameter("tipo", tabella);
		postMethod.addParameter("op", "attivo");
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return false;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} finally {
			postMethod.releaseConnection();
		}
		if (this.responseText != null && this.responseText.equals("OK"))
			return true;			
		return false;
	}

	/**
	 * Legge la stringa di riferimento dell'ultima versione rilasciata,
	 * usando il client HTTP gia' creato
	 * 
	 * @return la stringa di versione, o null in caso di errore
	 */
	public final String getLatestVersion() {
		// Precondition: another method must already have created httpClient. On a fresh instance
		// it is still null, and executeMethod throws a NullPointerException that is not caught
		// here.
		String msg = "";
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/update/app/ultimaversione.php");
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			// null means a network error. "" means the server sent no body.
			return null;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} finally {
			postMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Controlla se il cliente ha diritto all'update automatico.
	 * 
	 * @param seriale
	 *            il seriale del client
	 * @return la risposta del server, o null in caso di errore
	 */
	public final String checkValidity(String seriale) {
		String msg = "";
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/update/app/updvalidita.php");
		postMethod.addParameter("seriale", seriale);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return null;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} finally {
			postMethod.releaseConnection();
		}
		if (this.responseText != null)
			msg = this.responseText;
		return msg;
	}

	/**
	 * Registra l'indirizzo da cui verra' effettuato il download
	 * 
	 * @param seriale
	 *            il seriale del client
	 * @param url_to_download
	 *            l'indirizzo assoluto
	 */
	public final void sendUpdateLog(String seriale, String url_to_download) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/update/app/updlog.php");
		postMethod.addParameter("seriale", seriale);
		postMethod.addParameter("url_to_download", url_to_download);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return;
		} catch (IOException ex) {
			ex.printStackTrace();
			return;
		} finally {
			postMethod.releaseConnection();
		}
	}

	/**
	 * Controlla si l'update per questo computer e' abilitato
	 * 
	 * @param seriale
	 *            seriale del software del cliente
	 * @return true se l'update e' abilitato per questo computer,
	 *         <code>false</code> altrimenti
	 */
	public final boolean isUpdateEnabled(String seriale) {
		this.httpClient = new HttpClient();
		PostMethod postMethod = null;
		postMethod = new PostMethod(portal() + "/update/app/updattivo.php");
		postMethod.addParameter("seriale", seriale);
		try {
			this.statusCode = this.httpClient.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBody();
			this.responseText = new String(responseBody);
		} catch (HttpException ex) {
			ex.printStackTrace();
			return false;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} finally {
			postMethod.releaseConnection();
		}
		if (this.responseText != null && this.responseText.equals("UPD_ENABLED"))
			return true;
		return false;
	}

	/**
	 * Scarica un file dalla rete su disco locale creando un File e aggiornando
	 * una progress bar come feedback per l'utente
	 * 
	 * @param urlToDownload
	 *            l'indirizzo dell'archivio da scaricare
	 * @param absolutePath
	 *            il percorso assoluto dell'archivio da scrivere
	 * @param progress
	 *            la progress bar da aggiornare
	 * @param infoLabel
	 *            la label informativa per l'utente
	 * @return il File indicato dall'indirizzo <code>absolutePath</code>
	 * @throws IOException
	 *             se accade un problema di IO durante il download
	 */
	public static File downloadFile(String urlToDownload, String absolutePath, JProgressBar progress, JLabel infoLabel) throws IOException {
		URL url = null;
		try {
			url = new URL(urlToDownload);
		} catch (MalformedURLException ex) { 
			System.err.println("Indirizzo non valido!");
		}
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Asks for the whole file starting at byte 0, so both 200 and 206 responses pass the 2xx
		// check below.
		connection.setRequestProperty("Range", "bytes=0-");
		connection.connect();
		// verifica se la connessione ha prodotto un codice 2xx (OK) o non OK
		if (connection.getResponseCode() / 100 != 2) {
			System.err.println("Errore: " + connection.getResponseMessage());
			return null;
		}
		// Una volta connessi leggi la dimensione del file dall'Header
		int sizeOfFileToDownload = connection.getContentLength();
		// The maximum is set before the length check. The progress value is increased from its
		// current value, so the bar must start at 0 for it to reach this maximum.
		progress.setMaximum(sizeOfFileToDownload);
		// A missing or unknown Content-Length (-1) returns null and nothing is written. Lengths
		// beyond the int range also report -1.
		if (sizeOfFileToDownload <= 0) {
			System.err.println("Errore, c'e' qualcosa che non va!");
			return null;
		} 		
		RandomAccessFile outputToFileStream = new RandomAccessFile(absolutePath, "rw");
		// Truncates any existing file at absolutePath, so old content never remains after the new
		// bytes.
		outputToFileStream.setLength(0);
		outputToFileStream.seek(0);
		InputStream input = connection.getInputStream();
		int downloadBufferSizeInBytes = 2048;
		byte readbyte[] = new byte[downloadBufferSizeInBytes];
		int size;
		int totalsize = 0;
		// ripeti fino a leggere tutto il file
		while (true) {
			size = input.read(readbyte);
			totalsize += size;
			// aggiorna la label informativa
			infoLabel.setText("Scaricato " + (totalsize / 1024) + "KB di " + (sizeOfFileToDownload / 1024) + " KB");
			infoLabel.updateUI();
			if (size == -1) {
				break;
			} else {
				outputToFileStream.write(readbyte, 0, size);
				progress.setValue(progress.getValue() + size);
			}
		}
		outputToFileStream.close();
		return new File(absolutePath);
	}

}
