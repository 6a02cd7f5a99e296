package sax.prg.forvet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: starts and stops the portal and Google stand-in (stubs/portal/PortalStub) on the
 * address that the test props.ini names, with a fresh data directory each start, and makes the
 * stand-in's test-only /admin/ calls.
 */
public final class Portal {

	private Portal() {
	}

	public static void start() throws Exception {
		String dir = Files.createTempDirectory("portal").toString();
		// PortalStub sits in the default package and is found by name. Port 8089 must match the
		// props.ini address and admin() below.
		Class.forName("PortalStub").getMethod("main", String[].class).invoke(null, (Object) new String[] {"8089", dir});
	}

	public static void stop() throws Exception {
		Field f = Class.forName("PortalStub").getDeclaredField("server");
		f.setAccessible(true);
		// Stopping twice is allowed, since the field is cleared after the first stop.
		if (f.get(null) != null) {
			((HttpServer) f.get(null)).stop(0);
			f.set(null, null);
		}
	}

	/** An /admin/ call (GET, or POST of the given body); returns the answer. */
	public static String admin(String call, byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/admin/" + call).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(body);
			out.close();
		}
		// getInputStream throws on an error status, so a failed call ends in an exception.
		InputStream in = c.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		in.transferTo(b);
		in.close();
		// Always read as UTF-8, whatever the response declares.
		return b.toString("UTF-8");
	}
}
