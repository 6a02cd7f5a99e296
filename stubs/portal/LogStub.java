/*
 * Stand-in for the portal's error-log receiver (/log/invialog.php): it records
 * each report (seriale, eccezione, messaggio) in invialog.log of the data
 * directory and answers OK. Received reports: /admin/log.
 */
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

final class LogStub implements HttpHandler {

	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = PortalStub.params(ex);
		if (!"POST".equals(ex.getRequestMethod()) || p.get("eccezione") == null || p.get("messaggio") == null) {
			PortalStub.reply(ex, 200, "ERRORE");
			return;
		}
		PortalStub.record("invialog.log", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), p.get("seriale"), p.get("eccezione"), p.get("messaggio"));
		PortalStub.reply(ex, 200, "OK");
	}
}
