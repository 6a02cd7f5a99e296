/*
 * Stand-in for Google's ClientLogin sign-in (/accounts/ClientLogin) and the
 * Contacts API v3 feeds (/m8/feeds/contacts/... and /m8/feeds/groups/...)
 * that the gdata client of the program calls.
 *
 * The sign-in is a plain stand-in: any non-empty e-mail and password get a
 * token. The feeds keep, per signed-in user and in memory, the contact and
 * group entries (Atom XML) the client posts, give them an id, links and etag,
 * list them in feeds and delete them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

final class ContactsStub implements HttpHandler {

	private static final String ATOM = "http://www.w3.org/2005/Atom";
	private static final String GD = "http://schemas.google.com/g/2005";
	private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
	private static final String OPENSEARCH = "http://a9.com/-/spec/opensearch/1.1/";
	private static final String ATOM_TYPE = "application/atom+xml; charset=UTF-8";

	/** token -> e-mail dell'utente */
	private final Map<String, String> tokens = new HashMap<String, String>();

	/** utente + "/" + contacts|groups -> (numero -> entry) */
	private final Map<String, Map<Integer, Element>> feeds = new HashMap<String, Map<Integer, Element>>();

	private int lastId = 0;

	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.equals("/accounts/ClientLogin")) {
				signIn(ex);
				return;
			}
			String user = user(ex);
			if (user == null) {
				PortalStub.reply(ex, 401, "Token invalid");
				return;
			}
			// /m8/feeds/{contacts|groups}/{utente}/full[/numero]
			String[] parts = path.split("/");
			if (parts.length < 6 || !(parts[3].equals("contacts") || parts[3].equals("groups")) || !parts[5].equals("full")) {
				PortalStub.reply(ex, 404, "Not found");
				return;
			}
			String kind = parts[3];
			Integer number = parts.length > 6 ? Integer.valueOf(parts[6]) : null;
			String method = ex.getRequestMethod();
			// Only listing, adding and deleting are served here; any other request, a PUT on an
			// entry's edit link included, gets 405, whereas the Contacts API updates an entry with
			// PUT.
			if (number == null && method.equals("GET")) {
				PortalStub.reply(ex, 200, ATOM_TYPE, feed(ex, user, kind));
			} else if (number == null && method.equals("POST")) {
				insert(ex, user, kind);
			} else if (number != null && method.equals("DELETE")) {
				if (entries(user, kind).remove(number) == null)
					PortalStub.reply(ex, 404, "Entry not found");
				else
					PortalStub.reply(ex, 200, "");
			} else {
				PortalStub.reply(ex, 405, "Method not allowed");
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			PortalStub.reply(ex, 400, String.valueOf(e));
		}
	}

	/** ClientLogin: risponde SID, LSID e Auth come il servizio originale. */
	private void signIn(HttpExchange ex) throws IOException {
		Map<String, String> p = PortalStub.params(ex);
		String email = p.get("Email");
		String password = p.get("Passwd");
		if (email == null || email.length() == 0 || password == null || password.length() == 0) {
			PortalStub.reply(ex, 403, "Error=BadAuthentication\n");
			return;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		synchronized (this) {
			tokens.put(token, email.toLowerCase());
		}
		PortalStub.reply(ex, 200, "SID=" + token + "\nLSID=" + token + "\nAuth=" + token + "\n");
	}

	/** L'utente del token "Authorization: GoogleLogin auth=...", null se manca. */
	private synchronized String user(HttpExchange ex) {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("GoogleLogin auth="))
			return null;
		return tokens.get(auth.substring("GoogleLogin auth=".length()).trim());
	}

	private synchronized Map<Integer, Element> entries(String user, String kind) {
		Map<Integer, Element> m = feeds.get(user + "/" + kind);
		if (m == null) {
			m = new LinkedHashMap<Integer, Element>();
			feeds.put(user + "/" + kind, m);
		}
		return m;
	}

	/** Salva l'entry ricevuta con id, link ed etag propri e la rimanda (201). */
	private void insert(HttpExchange ex, String user, String kind) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		DocumentBuilder b = f.newDocumentBuilder();
		Document doc = b.parse(new ByteArrayInputStream(PortalStub.body(ex)));
		Element entry = doc.getDocumentElement();
		if (!ATOM.equals(entry.getNamespaceURI()) || !entry.getLocalName().equals("entry")) {
			PortalStub.reply(ex, 400, "Atom entry expected");
			return;
		}
		int number;
		synchronized (this) {
			number = ++lastId;
		}
		// via quello che il server assegna
		for (Node n = entry.getFirstChild(); n != null;) {
			Node next = n.getNextSibling();
			if (n instanceof Element && ATOM.equals(n.getNamespaceURI())) {
				String name = n.getLocalName();
				String rel = ((Element) n).getAttribute("rel");
				if (name.equals("id") || name.equals("updated") || (name.equals("link") && (rel.equals("self") || rel.equals("edit"))))
					entry.removeChild(n);
			}
			n = next;
		}
		String base = PortalStub.baseUrl(ex) + "/m8/feeds/" + kind + "/";
		String account = URLEncoder.encode(user, "UTF-8");
		String href = base + account + "/full/" + number;
		String prefix = entry.getPrefix() == null ? "" : entry.getPrefix() + ":";
		append(entry, prefix + "id", base + account + "/base/" + number);
		append(entry, prefix + "updated", now());
		Element self = append(entry, prefix + "link", null);
		self.setAttribute("rel", "self");
		self.setAttribute("type", "application/atom+xml");
		self.setAttribute("href", href);
		Element edit = append(entry, prefix + "link", null);
		edit.setAttribute("rel", "edit");
		edit.setAttribute("type", "application/atom+xml");
		edit.setAttribute("href", href);
		entry.setAttributeNS(XMLNS, "xmlns:gd", GD);
		entry.setAttributeNS(GD, "gd:etag", "\"" + UUID.randomUUID().toString().replace("-", "") + "\"");
		entries(user, kind).put(number, entry);
		ex.getResponseHeaders().set("Location", href);
		PortalStub.reply(ex, 201, ATOM_TYPE, serialize(doc));
	}

	private static Element append(Element entry, String qname, String text) {
		Element e = entry.getOwnerDocument().createElementNS(ATOM, qname);
		if (text != null)
			e.setTextContent(text);
		entry.appendChild(e);
		return e;
	}

	/** Il feed con tutte le entry dell'utente, nell'ordine di inserimento. */
	private byte[] feed(HttpExchange ex, String user, String kind) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element feed = doc.createElementNS(ATOM, "feed");
		feed.setAttributeNS(XMLNS, "xmlns", ATOM);
		feed.setAttributeNS(XMLNS, "xmlns:gd", GD);
		feed.setAttributeNS(XMLNS, "xmlns:openSearch", OPENSEARCH);
		doc.appendChild(feed);
		append(feed, "id", user);
		append(feed, "updated", now());
		append(feed, "title", user + " " + kind);
		Element self = append(feed, "link", null);
		self.setAttribute("rel", "self");
		self.setAttribute("type", "application/atom+xml");
		self.setAttribute("href", PortalStub.baseUrl(ex) + ex.getRequestURI());
		Element post = append(feed, "link", null);
		post.setAttribute("rel", "http://schemas.google.com/g/2005#post");
		post.setAttribute("type", "application/atom+xml");
		post.setAttribute("href", PortalStub.baseUrl(ex) + ex.getRequestURI().getPath());
		// Every entry goes into one feed, and query parameters such as max-results and start-index
		// are ignored, whereas the Contacts API returns its feeds in pages.
		Map<Integer, Element> m = entries(user, kind);
		synchronized (this) {
			Element total = doc.createElementNS(OPENSEARCH, "openSearch:totalResults");
			total.setTextContent(String.valueOf(m.size()));
			feed.appendChild(total);
			for (Element e : m.values())
				feed.appendChild(doc.importNode(e, true));
		}
		return serialize(doc);
	}

	private static String now() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date());
	}

	private static byte[] serialize(Document doc) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		t.transform(new DOMSource(doc), new StreamResult(out));
		return out.toByteArray();
	}
}
