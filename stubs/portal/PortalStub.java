/*
 * Stand-in for the outside servers the program calls: the clinic portal
 * (SMS account and SMS gateway, remote invoice counters, update service,
 * error-log receiver) and the Google sign-in and Contacts feeds. It is not
 * part of the program and is not in its build; it runs on this machine only.
 *
 * Start:  java -cp <classes> PortalStub [port] [data directory]
 * Point the program at it in props.ini (in the program's working directory):
 *   portal=http://127.0.0.1:<port>
 *   google=http://127.0.0.1:<port>
 *
 * The paid services (SMS credits, update entitlement) answer "not paid" until
 * a test sets them through the /admin/ calls listed in each stand-in class.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class PortalStub {

	static File dataDir;

	/** Il server in ascolto; un test lo ferma con server.stop(0). */
	static HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		dataDir = new File(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + File.separator + "portal-stub");
		dataDir.mkdirs();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// raggiungibilita' del server (isServerReachable): 200 solo sulla radice
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				if (ex.getRequestURI().getPath().equals("/"))
					reply(ex, 200, "Portal stand-in");
				else
					reply(ex, 404, "Not found");
			}
		});
		server.createContext("/sms/", new SmsStub());
		server.createContext("/registrazione/numfatt_remote.php", new CounterStub());
		server.createContext("/update/", new UpdateStub());
		server.createContext("/log/invialog.php", new LogStub());
		ContactsStub contacts = new ContactsStub();
		server.createContext("/accounts/ClientLogin", contacts);
		server.createContext("/m8/feeds/", contacts);
		AdminHandler admin = new AdminHandler();
		server.createContext("/admin/", admin);
		server.start();
		System.out.println("PortalStub on http://127.0.0.1:" + port + " data in " + dataDir.getAbsolutePath());
	}

	/**
	 * Chiamate dei test (mai del programma): impostano i servizi a pagamento,
	 * pubblicano una versione e leggono cio' che il server ha ricevuto.
	 */
	static final class AdminHandler implements HttpHandler {
		public void handle(HttpExchange ex) throws IOException {
			String path = ex.getRequestURI().getPath();
			// solo la query string: il corpo di /admin/rilascio e' il pacchetto
			Map<String, String> p = new HashMap<String, String>();
			decode(ex.getRequestURI().getRawQuery(), "UTF-8", p);
			if (path.equals("/admin/sms")) {
				reply(ex, 200, SmsStub.setAccount(p.get("seriale"), p.get("attivo"), p.get("crediti")));
			} else if (path.equals("/admin/messaggi")) {
				reply(ex, 200, readRecords("sms-gateway.log"));
			} else if (path.equals("/admin/aggiornamenti")) {
				reply(ex, 200, UpdateStub.setEntitlement(p.get("seriale"), p.get("dal"), p.get("al")));
			} else if (path.equals("/admin/rilascio")) {
				reply(ex, 200, UpdateStub.publish(p.get("versione"), body(ex)));
			} else if (path.equals("/admin/updlog")) {
				reply(ex, 200, readRecords("updlog.log"));
			} else if (path.equals("/admin/log")) {
				reply(ex, 200, readRecords("invialog.log"));
			} else {
				reply(ex, 404, "Not found");
			}
		}
	}

	// ---------------------------------------------------------------- HTTP

	/** Risponde con il testo esatto, senza a capo finale. */
	static void reply(HttpExchange ex, int status, String text) throws IOException {
		reply(ex, status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Il corpo della richiesta (si puo' leggere una volta sola). */
	static byte[] body(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		byte[] b = in.readAllBytes();
		in.close();
		return b;
	}

	/**
	 * Parametri della query string (UTF-8, come li codifica il programma) e,
	 * per un form POST, del corpo (charset del Content-Type, altrimenti
	 * ISO-8859-1, quello di commons-httpclient).
	 */
	static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		decode(ex.getRequestURI().getRawQuery(), "UTF-8", p);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			String charset = "ISO-8859-1";
			int i = type.indexOf("charset=");
			if (i >= 0)
				charset = type.substring(i + 8).trim();
			decode(new String(body(ex), "ISO-8859-1"), charset, p);
		}
		return p;
	}

	private static void decode(String query, String charset, Map<String, String> p) throws IOException {
		if (query == null || query.length() == 0)
			return;
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			p.put(URLDecoder.decode(k, charset), URLDecoder.decode(v, charset));
		}
	}

	/** Indirizzo con cui il client ha raggiunto questo server. */
	static String baseUrl(HttpExchange ex) {
		return "http://" + ex.getRequestHeaders().getFirst("Host");
	}

	// ---------------------------------------------------------------- dati

	static Properties load(String name) throws IOException {
		Properties p = new Properties();
		File f = new File(dataDir, name);
		if (f.exists()) {
			FileInputStream in = new FileInputStream(f);
			p.load(in);
			in.close();
		}
		return p;
	}

	static void save(String name, Properties p) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(dataDir, name));
		p.store(out, null);
		out.close();
	}

	/** Aggiunge un record: una riga, campi separati da tab, a capo e tab escapati. */
	static void record(String name, String... fields) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0)
				line.append('\t');
			String f = fields[i] == null ? "" : fields[i];
			line.append(f.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n"));
		}
		line.append('\n');
		FileOutputStream out = new FileOutputStream(new File(dataDir, name), true);
		out.write(line.toString().getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	static String readRecords(String name) throws IOException {
		File f = new File(dataDir, name);
		if (!f.exists())
			return "";
		FileInputStream in = new FileInputStream(f);
		byte[] b = in.readAllBytes();
		in.close();
		return new String(b, StandardCharsets.UTF_8);
	}
}
