/*
 * Stand-in for the portal's SMS service (/sms/smsattivo.php, numerosms.php,
 * scalasms.php, smsaccount.php) and for the SMS gateway it names
 * (/sms/gateway.php), which records each message it receives.
 *
 * SMS credits are a paid service: an account is inactive with 0 credits until
 * a test sets it with /admin/sms?seriale=S&attivo=SI&crediti=N. Recorded
 * messages: /admin/messaggi (one line each: time, numero, mittente, testo).
 * Data: sms.properties, gateway.properties, sms-gateway.log in the data
 * directory.
 */
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import sax.prg.forvet.codec.CodeTable;
import sax.prg.forvet.codec.Encoder;

final class SmsStub implements HttpHandler {

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = PortalStub.params(ex);
		String seriale = p.get("seriale");
		if (path.equals("/sms/smsattivo.php")) {
			PortalStub.reply(ex, 200, isActive(seriale) ? "SMS_ENABLED" : "SMS_DISABLED");
		} else if (path.equals("/sms/numerosms.php")) {
			PortalStub.reply(ex, 200, String.valueOf(credits(seriale)));
		} else if (path.equals("/sms/scalasms.php")) {
			PortalStub.reply(ex, 200, consume(seriale));
		} else if (path.equals("/sms/smsaccount.php")) {
			// login#password#indirizzo del gateway, codificati come li legge AccountInfo
			Properties g = gatewayAccount();
			PortalStub.reply(ex, 200, encode(g.getProperty("login")) + "#" + encode(g.getProperty("password")) + "#"
					+ encode(PortalStub.baseUrl(ex) + "/sms/gateway.php"));
		} else if (path.equals("/sms/gateway.php")) {
			PortalStub.reply(ex, 200, send(p));
		} else {
			PortalStub.reply(ex, 404, "Not found");
		}
	}

	private static boolean isActive(String seriale) throws IOException {
		return seriale != null && "SI".equals(PortalStub.load("sms.properties").getProperty(seriale + ".attivo"));
	}

	private static int credits(String seriale) throws IOException {
		if (seriale == null)
			return 0;
		return Integer.parseInt(PortalStub.load("sms.properties").getProperty(seriale + ".crediti", "0"));
	}

	/** Scala un SMS dalla quota di un account attivo. */
	private static String consume(String seriale) throws IOException {
		int n = credits(seriale);
		if (!isActive(seriale) || n <= 0)
			return "ERRORE";
		Properties sms = PortalStub.load("sms.properties");
		sms.setProperty(seriale + ".crediti", String.valueOf(n - 1));
		PortalStub.save("sms.properties", sms);
		return "OK";
	}

	/** Chiamata di un test: attiva/disattiva l'account e ne fissa i crediti. */
	static String setAccount(String seriale, String attivo, String crediti) throws IOException {
		if (seriale == null || seriale.length() == 0)
			return "ERRORE";
		Properties sms = PortalStub.load("sms.properties");
		if (attivo != null)
			sms.setProperty(seriale + ".attivo", attivo.equals("SI") ? "SI" : "NO");
		if (crediti != null)
			sms.setProperty(seriale + ".crediti", String.valueOf(Integer.parseInt(crediti)));
		PortalStub.save("sms.properties", sms);
		return "OK";
	}

	/** Credenziali del portale sul gateway: create alla prima richiesta e conservate. */
	private static Properties gatewayAccount() throws IOException {
		Properties g = PortalStub.load("gateway.properties");
		if (g.getProperty("login") == null) {
			g.setProperty("login", "portal" + UUID.randomUUID().toString().substring(0, 8));
			g.setProperty("password", UUID.randomUUID().toString().replace("-", ""));
			PortalStub.save("gateway.properties", g);
		}
		return g;
	}

	/** Il gateway: controlla le credenziali e registra il messaggio. */
	private static String send(Map<String, String> p) throws IOException {
		Properties g = gatewayAccount();
		if (!g.getProperty("login").equals(p.get("login")) || !g.getProperty("password").equals(p.get("pwd")))
			return "ERRORE: credenziali non valide";
		String numero = p.get("numero");
		String testo = p.get("testo");
		if (numero == null || !numero.matches("[0-9]{6,15}"))
			return "ERRORE: numero non valido";
		if (testo == null || testo.length() == 0)
			return "ERRORE: testo vuoto";
		PortalStub.record("sms-gateway.log", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), numero, p.get("mittente"), testo);
		return "OK";
	}

	private static String encode(String s) {
		Encoder e = new Encoder(new CodeTable(), null, true);
		e.setResult(s);
		return e.getResult();
	}
}
