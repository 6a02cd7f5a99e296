/*
 * Builds a one-off PDF letter with iText and offers static helpers that copy a client into Google
 * Contacts. The constructor does all the PDF work. It attaches a writer for filePath to a Document
 * and adds a header built from the session settings. Then it adds either the recipient block, the
 * date, the subject and the body text (when visit is null), or a visit title followed by an owner
 * and animal block placed before the body. Last, it closes the document. export is called
 * afterwards: it opens the finished file and can register it as a Document2 record. saveToGoogle
 * checks the connection state held on MainFrame.instance, then creates the client's contact (or
 * deletes it and creates it again) and stores the resulting ID on the Person.
 */
package sax.prg.forvet.report2;

import com.google.gdata.client.Query;
import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.data.contacts.ContactEntry;
import com.google.gdata.data.contacts.ContactFeed;
import com.google.gdata.data.contacts.ContactGroupEntry;
import com.google.gdata.data.contacts.ContactGroupFeed;
import com.google.gdata.util.ServiceException;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.util.Hashtable;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.GOOGLE.ContactEntryBuilder;
import sax.prg.forvet.GOOGLE.ContactGroup;
import sax.prg.forvet.GOOGLE.GoogleService;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.ui.MainFrame;

/**
 * Each table field is built by its own add method and read only there, while fonts and body are
 * shared across the add methods; one instance produces exactly one file.
 */
public class VisitLetter {

	/**
	 * Main window that supplies the header settings, the current person for the animal section and
	 * the parent for error dialogs; export takes its own MainFrame argument instead.
	 */
	private MainFrame session;
	/**
	 * Written by the constructor and then opened and stored by export, so the same path ties the
	 * two steps together.
	 */
	private String filePath;
	private Document document;
	
	private PdfPTable headerTable;
	private PdfPTable recipientTable;
	private Person recipient;
	private PdfPTable subjectTable;
	private PdfPTable bodyTable;
	
	/**
	 * When a visit is given, addAnimalSection replaces this with the owner and animal lines
	 * followed by the original text.
	 */
	private String body;
	private String subject;
	/**
	 * Filled by ForVetUtil.createFontTable and read with string keys such as "f1" or "f3"; each
	 * value is cast to Font where it is used.
	 */
	private Hashtable fonts;
	/**
	 * Chooses the layout: null gives a letter to the recipient, non-null gives a visit report, and
	 * export then files the document under the visit's animal.
	 */
	private Visit visit;

	private PdfPTable titleTable;
	private PdfPTable detailsTable;

	/**
	 * costruttore
	 *
	 * @param mainFrame mainFrame
	 * @param filePath filePath
	 * @param subject subject
	 * @param body body
	 * @param recipient recipient
	 * @param visit visit
	 */
	public VisitLetter(MainFrame mainFrame, String filePath, String subject, String body, Person recipient, Visit visit) {
		
		session = mainFrame;
		this.filePath = filePath;
		
		this.subject = subject;
		this.body = body;
		this.recipient = recipient;
		this.visit = visit;
		
		/*
		 * DOCUMENT ---------------------------------------------------------------------------------
		 */
		try {
			
			document = new Document();					// A4 per default
			// Margins are in points, 25 on every side.
			document.setMargins(25, 25, 25, 25);
			
			// The writer must be attached before open(); every later add() goes to this file,
			// which is only complete after close() at the end of the constructor.
			PdfWriter.getInstance(document, new FileOutputStream(filePath));
			document.open();
			
		} catch (FileNotFoundException ex) {
			// Failures here are reported in a dialog owned by the main window instead of being
			// thrown to the caller.
			ForVetUtil.showException(session, ex.getMessage(), ex.getStackTrace());
		} catch (DocumentException ex) {
			ForVetUtil.showException(session, ex.getMessage(), ex.getStackTrace());
		}

		// Fonts must be loaded before any add method runs, because each one looks up its cell
		// fonts in this table.
		fonts = ForVetUtil.createFontTable();
		
		// The order of the add calls is the order of the content in the PDF, and the header always
		// comes first.
		addHeader();
		if (visit == null) {
			
			addRecipient();
			addBody();
			
		} else {
			addAnimalSection();
		}

		// Closing completes the PDF file, which export then opens.
		document.close();
		
	}	
	
	/**
	 * Builds no document and sets no field.
	 */
	public VisitLetter() {
	}

	/**
	 * crea documento per report
	 */
	private void addBody() {

		// A single full-width column holds the whole body text, with 30 points of space above and
		// below it.
		bodyTable = new PdfPTable(1);
		bodyTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		bodyTable.setWidthPercentage(100);

		bodyTable.calculateHeightsFast();

		bodyTable.setSpacingBefore(30);
		bodyTable.setSpacingAfter(30);

		// prima cella
		PdfPCell cell = new PdfPCell(new Paragraph (body, (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		// A white border makes the cell outline invisible on the page; every cell in this class is
		// set up this way.
		cell.setBorderColor(Color.WHITE);
		bodyTable.addCell(cell);

		try {

			document.add(bodyTable);
			
		} catch (DocumentException e1) {
			// A failed add is only printed to the error stream, and construction goes on without
			// this table.
			e1.printStackTrace();
		}

	}

	
	/**
	 * Adds the visit report: a two-row title table with the visit date and a heading, then a
	 * details table whose single cell holds the owner and animal data followed by the body text.
	 */
	private void addAnimalSection() {

		// prima tabella 1 riga e descrizione
		titleTable = new PdfPTable(1);
		titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		titleTable.setWidthPercentage(100);

		titleTable.calculateHeightsFast();
		
		titleTable.setSpacingBefore(10);
		titleTable.setSpacingAfter(10);

		// prima cella
		PdfPCell cell = new PdfPCell(new Paragraph (	"Analisi generica - " +
														"Data effettuazione: " +
														ForVetUtil.toItalianDate(visit.getVisitDate()), 
														(Font) fonts.get("f1")));
		// The date comes from ForVetUtil.toItalianDate applied to visit.getVisitDate().
		cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cell.setBorderColor(Color.WHITE);
		titleTable.addCell(cell);

		// seconda cella
		PdfPCell cell1 = new PdfPCell(new Paragraph ("\nDati animale e padrone:", (Font) fonts.get("f1")));
		cell1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cell1.setBorderColor(Color.WHITE);
		titleTable.addCell(cell1);

		try {
			
			document.add(titleTable);
			
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
		
		// metto le info del padrone sotto la titleTable e sopra il corpo
		String bodyAdd = 
			"Proprietario: " + session.getCurrentPerson().toString() + "\n" +
			"Animale: " + visit.getAnimal().toString() + "\n" +
			"Razza: " + visit.getAnimal().getBreed() + "\n" +
			"Nato il: " + ForVetUtil.toItalianDate(visit.getAnimal().getBirthDate()) + "\n" +
			"Peso (Kg): " + visit.getAnimal().getWeight() + "\n";

		// The owner line reads session.getCurrentPerson(), not the recipient field, and the animal
		// lines all read visit.getAnimal(). Since bodyAdd ends with a newline, adding two more
		// leaves two blank lines between the weight line and the original body.
		body = bodyAdd + "\n\n" + body;

		// seconda tabella 1 riga solo descrizione
		detailsTable = new PdfPTable(1);
		detailsTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		detailsTable.setWidthPercentage(100);

		detailsTable.calculateHeightsFast();

		// Zero space before makes the details follow straight after the title table's 10 points of
		// trailing space.
		detailsTable.setSpacingBefore(0);
		detailsTable.setSpacingAfter(10);

		// seconda cella (la terza in totale) SOLO DESCRIZIONE
		PdfPCell cell2 = new PdfPCell(new Paragraph(body, (Font) fonts.get("f3")));
		cell2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cell2.setBorderColor(Color.WHITE);
		detailsTable.addCell(cell2);

		try {

			document.add(detailsTable);
			
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

	}	
	
	
	/**
	 * Adds the address block (only when recipient is set) and then the date and subject table;
	 * both tables are built first and then added in that order.
	 */
	private void addRecipient() {

		/*
		 * destinatario - tabella a 1 colonna e n righe
		 * -------------
		 */		
		recipientTable = new PdfPTable(1);
		recipientTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		recipientTable.setSpacingBefore(10);
		recipientTable.setSpacingAfter(30);
		// A width of 40% with right alignment puts the address block on the right-hand side of the
		// page.
		recipientTable.setWidthPercentage(40);

		recipientTable.calculateHeightsFast();

		/*
		 * destinatario - celle
		 * -------------
		 */
		if (recipient != null) {
			
			// prima cella
			PdfPCell cell = new PdfPCell(new Paragraph (	"Spett.le Cliente", 
															(Font) fonts.get("f3")));
			cell.setBorderColor(Color.WHITE);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			// Each of the four address rows is fixed at 16 points high, whatever its content.
			cell.setFixedHeight(16);
	
			// seconda cella
			PdfPCell cell1 = new PdfPCell(new Paragraph (	recipient.getSurname() + " " + recipient.getName(), 
															(Font) fonts.get("f3")));
			cell1.setBorderColor(Color.WHITE);
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell1.setFixedHeight(16);
	
			// terza cella
			PdfPCell cell2 = new PdfPCell(new Paragraph (	recipient.getAddress(), 
															(Font) fonts.get("f3")));
			cell2.setBorderColor(Color.WHITE);
			cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell2.setFixedHeight(16);
	
			// quarta cella
			PdfPCell cell3 = new PdfPCell(new Paragraph (	recipient.getPostalCode() + " " + recipient.getCity() + " " + recipient.getProvince(), 
															(Font) fonts.get("f3")));
			cell3.setBorderColor(Color.WHITE);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setFixedHeight(16);
	
			// The rows are, in order: greeting, surname and name, street address, then postal
			// code, city and province joined by spaces.
			recipientTable.addCell(cell);
			recipientTable.addCell(cell1);
			recipientTable.addCell(cell2);
			recipientTable.addCell(cell3);
			
		}
		
		/*
		 * oggetto e data comunicazione - tabella a 1 colonna e n righe
		 * -------------
		 */		
		subjectTable = new PdfPTable(1);
		subjectTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		subjectTable.setWidthPercentage(100);

		subjectTable.calculateHeightsFast();

		subjectTable.setSpacingBefore(10);
		subjectTable.setSpacingAfter(5);

		/*
		 * oggetto e data comunicazione - celle
		 * -------------
		 */		
		// prima cella
		Date date = new Date(System.currentTimeMillis());
		// The date of communication is today's local date, written as a two-digit day and month
		// and a four-digit year, separated by slashes.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = formatter.format(date);
		
		// Four leading newlines add vertical space above the date line; the subject cell below
		// uses two.
		PdfPCell cell = new PdfPCell(new Paragraph (	"\n\n\n\nData comunicazione: " + formattedDate, 
														(Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cell.setBorderColor(Color.WHITE);
		subjectTable.addCell(cell);
		
		// seconda cella
		PdfPCell cell1 = new PdfPCell(new Paragraph (	"\n\nOggetto: " +
														subject, 
														(Font) fonts.get("f1")));
		cell1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cell1.setBorderColor(Color.WHITE);
		subjectTable.addCell(cell1);

		/*
		 * comunicazione nel documento - aggiungo sia destinatari che oggetto e data comunicazione
		 * ---------------------------
		 */		
		try {
			
			// The recipient table has no cells when recipient is null, so it is only added
			// otherwise.
			if (recipient != null) {
				
				document.add(recipientTable);
				
			}
			
			document.add(subjectTable);
			
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}		
		
	}
	

	/**
	 * Two-column header: a first row spanning both columns with settings row 1 in font f4, then a
	 * row with the logo next to a text block made from settings row 3, the city, and rows 4, 7 and
	 * 8.
	 */
	private void addHeader() {

		// header table 2 colonne
		headerTable = new PdfPTable(2);
		headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		headerTable.setSpacingBefore(0);
		headerTable.setSpacingAfter(20);
		headerTable.setWidthPercentage(80);

		headerTable.calculateHeightsFast();

		// header table imposto la larghezza di ogni colonna
		int headerwidths[] = {70, 200};
		try {
			// Relative widths 70:200 give the logo column about 26% (70 of 270) and the text
			// column about 74% of the table, which itself spans 80% of the page width inside the
			// margins.
			headerTable.setWidths(headerwidths);
		} catch (DocumentException ex) {
			ex.printStackTrace();
		}

		// aggiungo il logo creando un'immagine
		Image logo = null;
		// If the logo cannot be loaded, logo stays null and the header cell below is left empty;
		// the path is relative to the working directory.
		try {
			logo = Image.getInstance("icons/logo.png");
			// The logo is scaled to 80% of its own size.
			logo.scalePercent(80);
		} catch (BadElementException e1) {
			e1.printStackTrace();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// prima cella header con nome dello studio
		PdfPCell cell = new PdfPCell(new Paragraph (	session.getSettings().getRow1(), 
														(Font) fonts.get("f4")));
		cell.setBorderColor(Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setFixedHeight(25);
		// Colspan 2 makes this cell fill the whole first row, so the next two cells make up the
		// second row.
		cell.setColspan(2);		

		// cella header con logo
		PdfPCell cell1 = (logo != null) ? new PdfPCell(logo, false) : new PdfPCell(new Paragraph(""));
		cell1.setBorderColor(Color.WHITE);
		cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

		// cella header con info dello studio
		String headerText = 
			session.getSettings().getRow3() + "\n" +
			session.getSettings().getCity() + "\n" +
			session.getSettings().getRow4() + "\n" +
			session.getSettings().getRow7() + "\n" +
			session.getSettings().getRow8();
		PdfPCell cell2 = new PdfPCell(new Paragraph (	headerText, 
														(Font) fonts.get("f2")));
		cell2.setBorderColor(Color.WHITE);
		cell2.setHorizontalAlignment(Element.ALIGN_LEFT);

		// aggiungo le celle nella tabella
		headerTable.addCell(cell);
		headerTable.addCell(cell1);
		headerTable.addCell(cell2);

		// aggiungo la tabella al documento
		try {
			
			document.add(headerTable);
			
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

	}

	
	/**
	 * apre il file generato e, se richiesto, lo registra tra i documenti del cliente
	 * 
	 * @param mainFrame mainFrame
	 * @param salva true per salvare il documento nel database
	 */
	public final void export(MainFrame mainFrame, boolean salva) {
		
		try {
			
			// The file is opened first, even when salva is false; 17 is passed to
			// ForVetUtil.openFile exactly as written.
			ForVetUtil.openFile(mainFrame, filePath, 17);
	
			// Without salva, nothing is written to the database.
			if (!salva)
				
				return;
	
			// salvare il file nel cliente del documento
			if (visit == null) {
				
				// For a letter, Document2 receives 2 and -1 in the places where the visit case
				// passes 10 and the animal's code; the owner is always the recipient's person
				// code.
				Document2 d = new Document2(mainFrame.database, recipient.getPersonCode(), 2, filePath, -1, "");
				d.insert();
				
			} else {
				
				Document2 d = new Document2(mainFrame.database, recipient.getPersonCode(), 10, filePath, visit.getAnimal().getAnimalCode(), "");
				d.insert();
				
			}
			
		} catch (SQLException e) {
			// Only SQLException is caught here, so a failed insert shows a dialog after the file
			// has already been opened.
			ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
		}
		
	}

	
	
	
	/**
	 * @return i gruppi contatto dell'account google, null se il servizio manca
	 */
	public static Vector getContactGroups(ContactsService service) throws ServiceException, IOException {
		
		// A null service is written to the audit log and null is returned, so callers must handle
		// null as well as an empty Vector.
		if (service == null) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Non riesco a recuperare i gruppi contatto - ContactsService null");
			return null;
			
		}
		
		try {
				
			/*
			 * lista gruppi
			 */
	        URL url = new URL(sax.prg.forvet.network.WebServiceClient.setting("google", "https://www.google.com") + "/m8/feeds/groups/default/full");
			// The base address comes from WebServiceClient.setting with key "google" and the
			// default shown, and the groups feed path is added after it.
			ContactGroupFeed resultFeed = service.getFeed(url, ContactGroupFeed.class);
			
	        Vector groups = new Vector();
	        
	        // Each group entry is wrapped in a ContactGroup bound to the same service, in feed
	        // order.
	        for (int i=0;i<resultFeed.getEntries().size();i++) {
	            ContactGroupEntry entry = (ContactGroupEntry) resultFeed.getEntries().get(i);
	            
	            // Vector con la registrazione dei gruppi
	            groups.add(new ContactGroup(service, entry));
	            
	        }
	        
	        return groups;
	        
		} catch (Throwable e) {
			// Any failure, including the declared ServiceException and IOException, is rethrown
			// unchanged through sneakyThrow.
			throw sneakyThrow(e);
		}

	}	


	/**
	 * @return il contatto google con l'ID indicato, null se non esiste
	 */
	public static ContactEntry findContact(ContactsService service, String id) {
		
		// A null service gives null, the same result as an ID that was not found.
		if (service == null) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Non riesco a recuperare un contatto per ID - ContactsService null");
			return null;
			
		}
		
		try {
			
	        URL queryUrl = new URL(sax.prg.forvet.network.WebServiceClient.setting("google", "https://www.google.com") + "/m8/feeds/contacts/default/full"); 
	        
	        // il query() semplice senza indicare l'ID indica TUTTI i contatti
	        Query myQuery = new Query(queryUrl);
	        
	        // The contacts feed is fetched with a plain query and searched here in the loop; only
	        // the entries returned in this feed are checked.
	        ContactFeed resultFeed = service.query(myQuery, ContactFeed.class);

	        ContactEntry contact = null;
	        // contact still holds the last entry checked when the loop ends, so trovato is what
	        // tells a match apart from a search that simply ran out.
	        boolean trovato = false;
		    for (int i=0;i<resultFeed.getEntries().size();i++) {
	        	
		    	// scorro i contatti e cerco per ID
	        	contact = (ContactEntry) resultFeed.getEntries().get(i);
	    	    // The match is exact string equality on the full entry ID; a null id never
	    	    // matches.
	    	    String strIDContatto = contact.getId();
	    	    
	    	    // quando trova il contatto esce dal for
	    	    if (strIDContatto.equals(id)) {
	    	    	
	    	    	trovato = true;
    	    		break;
	    	    	
	    	    }
	    	    
	        }
		    
		    if (trovato) {
		    	
		    	return contact;
		    	
		    } else {
		    	
		    	return null;
		    	
		    }
		    
		} catch (Throwable e) {
			// Exceptions leave this method unchecked, even though its signature declares none.
			throw sneakyThrow(e);
		}

	}	


	/**
	 * salva il cliente tra i contatti google e ne memorizza l'ID
	 * 
	 * @param cliente cliente da salvare
	 * @return false se il salvataggio non e' possibile
	 */
	public static boolean saveToGoogle(Person cliente) {

		// The checks run in order, and each one returns false when it fails: client connected, a
		// service of type 0 found, server reachable, then a session that exists, is connected and
		// has a contacts service.
		if (!MainFrame.instance.googleClient.isConnected())
			return false;
		
		ForVetUtil.writeAuditLog("GOOGLE *** - Inizio il metodo \"salvaInGoogle(Cliente cliente)\"");
		ForVetUtil.writeAuditLog("GOOGLE *** - Cliente: " + cliente.toString());
		
		// servizio google dei contatti
		GoogleService myService = null;
		
		ForVetUtil.writeAuditLog("GOOGLE *** - cerco il servizio google dei contatti...");
		// The first entry of type 0 in MainFrame.instance.googleServices is used; the cast to
		// Vector<GoogleService> is unchecked.
		for (GoogleService gs : (Vector<GoogleService>) MainFrame.instance.googleServices) {
			
			if (gs.getType() == 0) {
				
				myService = gs;
				ForVetUtil.writeAuditLog("GOOGLE *** - ... servizio google deio contatti trovato!");
				break;
				
			}
			
		}
		
		if (myService == null) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - ... servizio google dei contatti non trovato!");
			return false;
			
		}
		
		// controllo che sia connesso a Internet
		if (!MainFrame.instance.getWebClient().isServerReachable()) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Connessione a Internet non presente");
			return false;
			
		}
		
		if (myService.getSession() == null) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Oggetto MyGoogleContactsAccount null");
			return false;
			
		}

		if (!myService.getSession().isConnected()) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Oggetto MyGoogleContactsAccount non connesso");
			return false;
			
		}

		if (myService.getSession().getService() == null) {
			
			ForVetUtil.writeAuditLog("GOOGLE *** - Non salvo in google! - Oggetto MyContactService null");
			return false;
			
		}
		
		// A non-empty infoText is required, since it is passed to every ContactEntryBuilder; when
		// it is empty, an error dialog is shown and false is returned.
		if (!MainFrame.instance.infoText.equals("")) {
			
			// gruppo contatti
			ForVetUtil.writeAuditLog("GOOGLE *** - Gruppo contatti google id: " + MainFrame.instance.infoText);
			
			// Three cases on the stored ID: null and empty both create a new contact, while a
			// non-empty ID leads to a lookup and, if the contact is found, its deletion before a
			// new one is created.
			if (cliente.getGoogleId() == null) {
				
				 ForVetUtil.writeAuditLog("GOOGLE *** - per questo cliente non esiste l'ID di google...");
				 ContactEntryBuilder contactToSave = new ContactEntryBuilder(myService.getSession().getService(), MainFrame.instance.infoText, cliente);
				 ForVetUtil.writeAuditLog("GOOGLE *** - lo creo in memoria...");
				
				try {
					
					 // The ID of the entry from toContactEntry is set on the client and then saved
					 // to the database with update.
					 ContactEntry c = contactToSave.toContactEntry();
					
					 ForVetUtil.writeAuditLog("GOOGLE *** - ... e lo inserisco in google...");
					 
					 cliente.setGoogleId(c.getId());
					 ForVetUtil.writeAuditLog("GOOGLE *** - Ottengo l'ID google: " + c.getId());
					
					 cliente.update(MainFrame.instance.database);
					 ForVetUtil.writeAuditLog("GOOGLE *** - e lo salvo nel cliente in forVet");
					
				} catch (SQLException e) {
					// Errors are shown in a dialog and the method goes on to return true below.
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				} catch (IOException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				} catch (ServiceException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				}
				
			} else if (!cliente.getGoogleId().equals("")) {
				
				/*
				 * l'ID di google del cliente e' gia' sul database: cerco il contatto sull'account di google,
				 * lo rimuovo e ne creo uno nuovo, con un nuovo ID di google.
				 */
				ForVetUtil.writeAuditLog("GOOGLE *** - l'ID \u00cb memorizzato sul database...prima per\u00da lo cerco su google");
				ForVetUtil.writeAuditLog("GOOGLE *** - google ID cliente: " + cliente.getGoogleId());
				
				// The old ID is kept in a local variable because the client's ID is replaced later
				// in this branch.
				String strVecchioIDContatto = cliente.getGoogleId();
				
				try {
					
					ForVetUtil.writeAuditLog("GOOGLE *** - cerco su google il contatto con l'ID: " + strVecchioIDContatto);
					// findContact can throw IOException or ServiceException without declaring
					// them; these reach the same catch clauses as the ones from delete and
					// toContactEntry.
					ContactEntry c = findContact(myService.getSession().getService(), strVecchioIDContatto);
		
					if (c != null) {
						
						ForVetUtil.writeAuditLog("GOOGLE *** - ho trovato il contatto con l'ID: " + c.getId());
						ForVetUtil.writeAuditLog("GOOGLE *** - ho trovato il contatto: " + c.getName());
						
						// delete() on a feed entry removes it from the account, so on success this
						// branch always ends with a new ID stored on the client.
						c.delete();
						ForVetUtil.writeAuditLog("GOOGLE *** - lo cancello...");
			
						ContactEntryBuilder contactToSave = new ContactEntryBuilder(myService.getSession().getService(), MainFrame.instance.infoText, cliente);
						ForVetUtil.writeAuditLog("GOOGLE *** - creo il nuovo contatto in memoria...");
	
					    ContactEntry contatto2 = contactToSave.toContactEntry();
					    ForVetUtil.writeAuditLog("GOOGLE *** - e lo inserisco in google con un nuovo ID: " + contatto2.getId());
					    ForVetUtil.writeAuditLog("GOOGLE *** - e nome: " + contatto2.getName());
					    
					    // aggiorno il cliente sul database con il nuovo google ID
					    cliente.setGoogleId(contatto2.getId());
					    cliente.update(MainFrame.instance.database);
		
					    ForVetUtil.writeAuditLog("GOOGLE *** - savlo il nuovo id al cliente in forVet");
					    
					} else {
						
						// A stored ID with no matching contact is treated like a new client: a
						// contact is built and its ID replaces the stored one.
						ForVetUtil.writeAuditLog("GOOGLE *** - il contatto non esiste in google (forse \u00cb stato cancellato da web)...lo creo.");
						
						ContactEntryBuilder contactToSave = new ContactEntryBuilder(myService.getSession().getService(), MainFrame.instance.infoText, cliente);
						ForVetUtil.writeAuditLog("GOOGLE *** - creo il nuovo contatto in memoria...");
						
						ContactEntry contatto2 = contactToSave.toContactEntry();
					    ForVetUtil.writeAuditLog("GOOGLE *** - e lo inserisco in google con ID: " + contatto2.getId());
					    ForVetUtil.writeAuditLog("GOOGLE *** - e nome: " + contatto2.getName());
					    
					    // aggiorno il cliente sul database con il nuovo google ID
					    cliente.setGoogleId(contatto2.getId());
					    cliente.update(MainFrame.instance.database);
		
					    ForVetUtil.writeAuditLog("GOOGLE *** - salvo l'ID al cliente in forVet");
						
					}
					
				} catch (IOException e1) {
					ForVetUtil.showException(MainFrame.instance, e1.getMessage(), e1.getStackTrace());
				} catch (ServiceException e1) {
					ForVetUtil.showException(MainFrame.instance, e1.getMessage(), e1.getStackTrace());
				} catch (SQLException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				}
				
			} else {
				
				 // An empty stored ID follows the same steps as the null case.
				 ForVetUtil.writeAuditLog("GOOGLE *** - per questo cliente non esiste l'ID di google...");
				 ContactEntryBuilder contactToSave = new ContactEntryBuilder(myService.getSession().getService(), MainFrame.instance.infoText, cliente);
				 ForVetUtil.writeAuditLog("GOOGLE *** - lo creo in memoria...");
				
				try {
					
					 ContactEntry c = contactToSave.toContactEntry();
					
					 ForVetUtil.writeAuditLog("GOOGLE *** - ... e lo inserisco in google...");
					 
					 cliente.setGoogleId(c.getId());
					 ForVetUtil.writeAuditLog("GOOGLE *** - Ottengo l'ID google: " + c.getId());
					
					 cliente.update(MainFrame.instance.database);
					 ForVetUtil.writeAuditLog("GOOGLE *** - e lo salvo nel cliente in forVet");
					
				} catch (SQLException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				} catch (IOException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				} catch (ServiceException e) {
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				}
				
			}
			
			// true is returned whenever infoText is non-empty, whether or not the contact steps
			// above succeeded.
			return true;
			
		} else {
			
			// non ho ID del gruppo
			DogRegistrationForm.showMessage(null, "Non trovo l'id del gruppo!\n" +
					"Errore non previsto!\n" +
					"Contattare l'assistenza.", 
					"Errore", 
					JOptionPane.ERROR_MESSAGE);
			return false;
			
		}
	}	


	/**
	 * rilancia l'eccezione senza doverla dichiarare
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call sites T is inferred as RuntimeException, and the cast is unchecked and
		// erased, so the original Throwable, checked or not, is thrown as it is. The
		// RuntimeException return type is never actually returned; it only lets callers write
		// throw sneakyThrow(e).
		throw (T) thrown;
	}

}
