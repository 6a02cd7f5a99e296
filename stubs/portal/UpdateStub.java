/*
 * Stand-in for the portal's update service: /update/app/ultimaversione.php,
 * updvalidita.php, updattivo.php, updlog.php and the package download
 * /update/download/<file>.
 *
 * Update entitlement is a paid service: none until a test sets a period with
 * /admin/aggiornamenti?seriale=S&dal=yyyy-MM-dd&al=yyyy-MM-dd (no dates: removed).
 * A test publishes a package (an .upd file as the POST body) with
 * /admin/rilascio?versione=a.b.c.d; the latest published version is the one
 * announced. Download log: /admin/updlog. Data: updates.properties,
 * updlog.log and the packages in update/ of the data directory.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import sax.prg.forvet.codec.CodeTable;
import sax.prg.forvet.codec.Encoder;

final class UpdateStub implements HttpHandler {

	private static final String VERSION = "[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+";

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = PortalStub.params(ex);
		String seriale = p.get("seriale");
		if (path.equals("/update/app/updattivo.php")) {
			PortalStub.reply(ex, 200, isEntitled(seriale) ? "UPD_ENABLED" : "UPD_DISABLED");
		} else if (path.equals("/update/app/updvalidita.php")) {
			Properties u = PortalStub.load("updates.properties");
			String dal = seriale == null ? null : u.getProperty(seriale + ".dal");
			PortalStub.reply(ex, 200, dal == null ? "NON_ATTIVO" : dal + "#" + u.getProperty(seriale + ".al"));
		} else if (path.equals("/update/app/ultimaversione.php")) {
			String v = latest();
			String file = v.equals("0.0.0.0") ? "" : v + ".upd";
			String url = file.equals("") ? "" : PortalStub.baseUrl(ex) + "/update/download/" + file;
			String target = file.equals("") ? "" : "aggiornamenti/" + file;
			PortalStub.reply(ex, 200, v + "#" + encode(url) + "#" + encode(target));
		} else if (path.equals("/update/app/updlog.php")) {
			PortalStub.record("updlog.log", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), seriale, p.get("url_to_download"));
			PortalStub.reply(ex, 200, "OK");
		} else if (path.startsWith("/update/download/")) {
			String name = path.substring("/update/download/".length());
			File f = new File(packages(), name);
			if (!name.matches(VERSION + "\\.upd") || !f.isFile()) {
				PortalStub.reply(ex, 404, "Not found");
				return;
			}
			FileInputStream in = new FileInputStream(f);
			byte[] b = in.readAllBytes();
			in.close();
			PortalStub.reply(ex, 200, "application/octet-stream", b);
		} else {
			PortalStub.reply(ex, 404, "Not found");
		}
	}

	/** Diritto all'aggiornamento: un periodo che comprende oggi. */
	private static boolean isEntitled(String seriale) throws IOException {
		if (seriale == null)
			return false;
		Properties u = PortalStub.load("updates.properties");
		String dal = u.getProperty(seriale + ".dal");
		String al = u.getProperty(seriale + ".al");
		if (dal == null || al == null)
			return false;
		String oggi = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return dal.compareTo(oggi) <= 0 && oggi.compareTo(al) <= 0;
	}

	/** Chiamata di un test: fissa (o toglie, senza date) il periodo del canone. */
	static String setEntitlement(String seriale, String dal, String al) throws IOException {
		if (seriale == null || seriale.length() == 0)
			return "ERRORE";
		Properties u = PortalStub.load("updates.properties");
		if (dal == null || al == null) {
			u.remove(seriale + ".dal");
			u.remove(seriale + ".al");
		} else {
			if (!dal.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}") || !al.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}"))
				return "ERRORE";
			u.setProperty(seriale + ".dal", dal);
			u.setProperty(seriale + ".al", al);
		}
		PortalStub.save("updates.properties", u);
		return "OK";
	}

	/** Chiamata di un test: pubblica un pacchetto di aggiornamento. */
	static String publish(String versione, byte[] pacchetto) throws IOException {
		if (versione == null || !versione.matches(VERSION) || pacchetto.length == 0)
			return "ERRORE";
		FileOutputStream out = new FileOutputStream(new File(packages(), versione + ".upd"));
		out.write(pacchetto);
		out.close();
		return "OK";
	}

	/** La versione piu' alta tra i pacchetti pubblicati, 0.0.0.0 se nessuno. */
	private static String latest() {
		String best = "0.0.0.0";
		String[] names = packages().list();
		for (int i = 0; names != null && i < names.length; i++) {
			if (names[i].matches(VERSION + "\\.upd")) {
				String v = names[i].substring(0, names[i].length() - 4);
				if (compare(v, best) > 0)
					best = v;
			}
		}
		return best;
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < 4; i++) {
			int d = Long.compare(Long.parseLong(x[i]), Long.parseLong(y[i]));
			if (d != 0)
				return d;
		}
		return 0;
	}

	private static File packages() {
		File d = new File(PortalStub.dataDir, "update");
		d.mkdirs();
		return d;
	}

	private static String encode(String s) {
		Encoder e = new Encoder(new CodeTable(), null, true);
		e.setResult(s);
		return e.getResult();
	}
}
