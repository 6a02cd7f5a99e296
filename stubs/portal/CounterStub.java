/*
 * Stand-in for the portal's remote invoice counters
 * (/registrazione/numfatt_remote.php). One counter per seriale and tipo
 * (FATTURA, FATTURA_PF, PREVENTIVO), kept in counters.properties in the data
 * directory, so the numbers advance and survive a restart.
 *
 *   op=attivo            OK (the counter exists; it is made at 1 if new)
 *   op=ricava&blocco=SI  next;date;user and blocks the counter (NO: only reads)
 *   op=fissa             the reserved number is used: next+1, unblocked, OK
 *   op=sblocca           unblocked without advancing, OK
 *   op=imponi&impongo=N  next=N, OK
 *   op=stato_contatore   T if blocked, else F
 */
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

final class CounterStub implements HttpHandler {

	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = PortalStub.params(ex);
		PortalStub.reply(ex, 200, answer(p.get("seriale"), p.get("tipo"), p.get("op"), p));
	}

	private static String answer(String seriale, String tipo, String op, Map<String, String> p) throws IOException {
		if (seriale == null || seriale.length() == 0 || tipo == null || !tipo.matches("FATTURA|FATTURA_PF|PREVENTIVO") || op == null)
			return "ERRORE";
		Properties c = PortalStub.load("counters.properties");
		String key = seriale + "." + tipo;
		if (c.getProperty(key + ".numero") == null) {
			c.setProperty(key + ".numero", "1");
			c.setProperty(key + ".blocco", "F");
			touch(c, key, seriale);
		}
		String out;
		if (op.equals("attivo")) {
			out = "OK";
		} else if (op.equals("ricava")) {
			out = c.getProperty(key + ".numero") + ";" + c.getProperty(key + ".data") + ";" + c.getProperty(key + ".utente");
			if ("SI".equals(p.get("blocco")))
				c.setProperty(key + ".blocco", "T");
		} else if (op.equals("fissa")) {
			c.setProperty(key + ".numero", String.valueOf(Integer.parseInt(c.getProperty(key + ".numero")) + 1));
			c.setProperty(key + ".blocco", "F");
			touch(c, key, seriale);
			out = "OK";
		} else if (op.equals("sblocca")) {
			c.setProperty(key + ".blocco", "F");
			out = "OK";
		} else if (op.equals("imponi")) {
			try {
				c.setProperty(key + ".numero", String.valueOf(Integer.parseInt(p.get("impongo"))));
			} catch (NumberFormatException e) {
				return "ERRORE";
			}
			touch(c, key, seriale);
			out = "OK";
		} else if (op.equals("stato_contatore")) {
			out = c.getProperty(key + ".blocco");
		} else {
			return "ERRORE";
		}
		PortalStub.save("counters.properties", c);
		return out;
	}

	/** Data e autore dell'ultima modifica del numero. */
	private static void touch(Properties c, String key, String seriale) {
		c.setProperty(key + ".data", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
		c.setProperty(key + ".utente", seriale);
	}
}
