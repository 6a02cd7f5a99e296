/*
 * Builds a landscape A4 PDF that lists vaccinations and writes it to the given path during
 * construction. The constructor opens the document and then calls generatePages. That method
 * splits the list into chunks of at most 15 entries. For each chunk it adds a header, a region and
 * title block, and an animal table, and then it closes the document. The per-page tables live in
 * fields that are rebuilt on every page, so after construction they hold only the last page's
 * tables. A static helper also reads a serialized command list from a file and runs it against the
 * owner's database connection.
 */
package sax.prg.forvet.report2;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.util.Hashtable;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.SQLMACHINE.CommandList;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.ui.MainFrame;

public class VaccinationPdf {

	/**
	 * Supplies the settings rows, the session doctor, the serial lookup and the parent window for
	 * error dialogs.
	 */
	private MainFrame owner;
	private String outputPath;
	/**
	 * Opened in the constructor and closed at the end of generatePages, so nothing can be added to
	 * it once construction returns.
	 */
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable regionTable;
	private PdfPTable animalTable;
	/**
	 * Font table from ForVetUtil, looked up by keys such as "f1", "f2", "f4", "f6" and "f12"; each
	 * lookup is cast to Font.
	 */
	private Hashtable fonts;
	/**
	 * Every element is cast to Vaccination when the pages are built.
	 */
	private Vector animals;
	private PdfPTable ownerTable;
	private PdfPTable titleTable;
	private String region;
	private String usl;
	/**
	 * Captured once at construction, so every page shows the same date, formatted day/month/year
	 * into dateText.
	 */
	private Date date;
	private String dateText;
	/**
	 * Total page count printed on each page as "PAGINA n di pageCount".
	 */
	private int pageCount;

	/**
	 * Generation runs entirely inside the constructor, so callers receive a finished file and can
	 * then read getOutputPath. Failures while opening are reported through
	 * ForVetUtil.showException, and construction continues.
	 */
	public VaccinationPdf(
			MainFrame owner,
			String outputPath,
			Vector animals,
			String region,
			String usl) {
		super();
		this.date = new Date(System.currentTimeMillis());
		this.dateText = new SimpleDateFormat("dd/MM/yyyy").format(date);
		this.owner = owner;
		this.outputPath = outputPath;
		this.animals = animals;
		this.region = region;
		this.usl = usl;
		try {
			// Rotating A4 gives landscape orientation; the margins are 25 points on every side.
			this.document = new Document(PageSize.A4.rotate());
			this.document.setMargins(25.0f, 25.0f, 25.0f, 25.0f);
			// The writer must be bound to the document before open() is called, so that the
			// content goes to outputPath.
			PdfWriter.getInstance(
					this.document,
					new FileOutputStream(this.outputPath));
			this.document.open();
		}
		catch (FileNotFoundException e) {
			ForVetUtil.showException(owner,e.getMessage(),e.getStackTrace() );
		}
		catch (DocumentException e) {
			ForVetUtil.showException(owner,e.getMessage(),e.getStackTrace() );
		}
		// Fonts are loaded before generatePages, which looks up every cell font in this table.
		this.fonts = ForVetUtil.createFontTable();
		this.generatePages();
	}

	/**
	 * Genera le varie pagine
	 */
	private void generatePages() {
		// Ceiling division by 15. For example, 31 entries give (31+14)/15 = 3 pages, 30 entries
		// give 44/15 = 2, and an empty list gives 0, which is raised to 1 so that a single empty
		// page is still printed.
		this.pageCount = (this.animals.size() + 14) / 15;
		if (this.pageCount == 0) {
			this.pageCount = 1;
		}
		// split the list into pages of 15 rows
		Vector pages = new Vector();
		// pageCounter is the 1-based slot for the next entry in the current chunk; a fresh chunk
		// starts whenever it is 1.
		Vector tmp = null;
		int pageCounter = 1;
		for (Iterator iterator = this.animals.iterator(); iterator.hasNext();) {
			Vaccination vacc = (Vaccination) iterator.next();
			if (pageCounter == 1) {
				tmp = new Vector();
			}
			tmp.add(vacc);
			pageCounter++;
			// After the 15th entry the counter reaches 16, so the chunk is stored and the counter
			// is reset to start a new one.
			if (pageCounter == 16) {
				pages.add(tmp);
				pageCounter = 1;
			}
		}
		// A trailing partial chunk is stored only if it holds entries. With 17 entries, one chunk
		// of 15 is stored in the loop, the counter ends at 3, and a chunk of 2 is added here. With
		// exactly 30 the counter is 1, so no empty chunk follows.
		if (tmp != null && pageCounter != 1) {
			pages.add(tmp);
		}
		// An empty input still produces one empty chunk, so the pages printed match pageCount = 1.
		if (pages.isEmpty()) {
			pages.add(new Vector());
		}
		int pageNumber = 1;
		for (Iterator iterator = pages.iterator(); iterator.hasNext();) {
			Vector pagine = (Vector) iterator.next();
			// The serial is read again for every page; when it equals that value the header comes
			// from PdfHeader.buildHeader, otherwise it is built inline below.
			if(ForVetUtil.readSerial(this.owner).equals("8003")) {
				headerTable = PdfHeader.buildHeader(fonts);
			}
			else {
				// Three columns sized in the ratio 90:220:400 across the full width. The first row
				// spans all three columns, and the second row holds the logo, the address lines
				// and the signature block.
				headerTable = new PdfPTable(3);
				headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
				headerTable.setSpacingBefore(0.0f);
				headerTable.setSpacingAfter(0.0f);
				headerTable.setWidthPercentage(100.0f);
				headerTable.calculateHeightsFast();
				int headerwidths[] = { 90,220, 400 };
				try {
					headerTable.setWidths(headerwidths);
				}
				catch (DocumentException e2) {
					e2.printStackTrace();
				}
				// The doctor comes from the static MainFrame.instance session. For a customized
				// doctor the configured logo path replaces "icons/logo.png"; an SQLException keeps
				// the default path.
				Doctor doctor = MainFrame.instance.getSession();
				boolean isCustomized = doctor.isCustomized();
				String logoImageName="icons/logo.png";
				if (isCustomized) {
					try {
						logoImageName = doctor.getConfig().getLogoDocumenti();
					} catch (SQLException e) {
						ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
					}
				}
				Image im = null;
				try {
					// Loading errors are only printed and leave im null, which makes the logo cell
					// fall back to an empty paragraph.
					im = Image.getInstance(logoImageName);
					im.scaleToFit(109f, 110f);
				}
				catch (BadElementException e1) {
					e1.printStackTrace();
				}
				catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				catch (IOException e1) {
					e1.printStackTrace();
				}
				// This local cell, named usl, holds settings row 1 across all three columns, and
				// its white border hides the grid line. It is separate from the usl field used in
				// the title.
				PdfPCell usl = new PdfPCell(
						new Paragraph(
								this.owner.getSettings().getRow1(),
								(Font) this.fonts
										.get("f4")));
				usl.setBorderColor(Color.white);
				usl.setHorizontalAlignment(Element.ALIGN_LEFT);
				usl.setFixedHeight(25.0f);
				usl.setColspan(3);

				PdfPCell logo = im != null ? new PdfPCell(im, false) : new PdfPCell(new Paragraph(""));
				logo.setBorderColor(Color.white);
				logo.setHorizontalAlignment(Element.ALIGN_CENTER);
				logo.setVerticalAlignment(Element.ALIGN_MIDDLE);

				// Settings rows 2 through 8 are joined with newlines into a single cell in the
				// second column.
				String addresses = "" + 
				this.owner.getSettings().getRow2()+ "\n"+
				this.owner.getSettings().getRow3()+ "\n"+
				this.owner.getSettings().getRow4()+ "\n"+
				this.owner.getSettings().getRow5()+ "\n"+
				this.owner.getSettings().getRow6()+ "\n"+
				this.owner.getSettings().getRow7()+ "\n"+
				this.owner.getSettings().getRow8();
				PdfPCell address = new PdfPCell(
						new Paragraph(
								addresses,
								(Font) this.fonts
										.get("f2")));
				address.setBorderColor(Color.white);
				address.setHorizontalAlignment(Element.ALIGN_LEFT);

				// Nested table with column ratio 100:50:100. The signature cell fills the first
				// column and the stamp cell spans the other two.
				this.ownerTable = new PdfPTable(3);
				this.ownerTable.setWidthPercentage(100.0f);
				this.ownerTable.calculateHeightsFast();
				int ownerTablewidths[] = { 100, 50, 100 };
				try {
					this.ownerTable.setWidths(ownerTablewidths);
				}
				catch (DocumentException e2) {
					e2.printStackTrace();
				}
				PdfPCell bollo =	new PdfPCell(
						new Paragraph(
								"Bollo",
								(Font) this.fonts
										.get("f2")));
				bollo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				bollo.setHorizontalAlignment(Element.ALIGN_CENTER);
				bollo.setColspan(2);
				// The signature block prints the session doctor's first name and surname, read
				// through owner.getSession().
				PdfPCell altro =	new PdfPCell(
						new Paragraph(
								"Il Veterinario Denunciante\n" +
								"\n" +
								"Dott. "+this.owner.getSession().getFirstName()+" "+this.owner.getSession().getSurname()+""+
								"\n" +
								"\n" +
								" V.to: Il Veterinario Ufficiale"+
								"\n" +
								"\n" +
								".........................................",
								(Font) this.fonts
										.get("f6")));
				altro.setVerticalAlignment(Element.ALIGN_MIDDLE);
				altro.setHorizontalAlignment(Element.ALIGN_CENTER);
				
				this.ownerTable.addCell(altro);
				this.ownerTable.addCell(bollo);

				// Wrapping the nested table in a cell lets it occupy the wide last header column
				// with a black border.
				PdfPCell own =	new PdfPCell(this.ownerTable);
				own.setBorderColor(Color.black);

				this.headerTable.addCell(usl);
				this.headerTable.addCell(logo);
				this.headerTable.addCell(address);
				this.headerTable.addCell(own);
			}
			try {
				// The header is added first on each page; a DocumentException is printed and the
				// rest of the page is still built.
				this.document.add(this.headerTable);
			}
			catch (DocumentException e1) {
				e1.printStackTrace();
			}

			// The region and title tables are recreated on every page because a new page number
			// goes into them.
			this.regionTable = new PdfPTable(1);
			this.regionTable.setHorizontalAlignment(Element.ALIGN_LEFT);
			this.regionTable.setWidthPercentage(100.0f);
			this.regionTable.calculateHeightsFast();
			this.regionTable.setSpacingBefore(5.0f);
			this.regionTable.setSpacingAfter(5.0f);

			this.titleTable = new PdfPTable(1);
			this.titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			this.titleTable.setWidthPercentage(100.0f);
			this.titleTable.calculateHeightsFast();
			this.titleTable.setSpacingBefore(0.0f);
			this.titleTable.setSpacingAfter(1.0f);

			PdfPCell region = new PdfPCell(
					new Paragraph(
							"REGIONE " + this.region,
							(Font) this.fonts
									.get("f4")));
			region.setVerticalAlignment(Element.ALIGN_MIDDLE);
			region.setHorizontalAlignment(Element.ALIGN_CENTER);
			region.setBorderColor(Color.white);

			PdfPCell usll = new PdfPCell(
					new Paragraph(
							"Azienda USL " + this.usl,
							(Font) this.fonts
									.get("f1")));
			usll.setVerticalAlignment(Element.ALIGN_MIDDLE);
			usll.setHorizontalAlignment(Element.ALIGN_CENTER);
			usll.setBorderColor(Color.white);

			PdfPCell serv = new PdfPCell(
					new Paragraph(
							"Servizio Veterinario\n" +
							"Denuncia di trattamenti Immunizzanti",
							(Font) this.fonts
									.get("f1")));
			serv.setVerticalAlignment(Element.ALIGN_MIDDLE);
			serv.setHorizontalAlignment(Element.ALIGN_CENTER);
			serv.setBorderColor(Color.white);

			this.titleTable.addCell(region);
			this.titleTable.addCell(usll);
			this.titleTable.addCell(serv);
			// Combines the page number, the total page count, the city from settings and dateText
			// into one line.
			PdfPCell topp = new PdfPCell(
					new Paragraph(
							"Modello N. 12 (Art. 65 Reg. Pol. Vet) - PAGINA " + pageNumber + " di "+this.pageCount+
							"\n" +
							"\nLuogo e Data: " + this.owner.getSettings().getCity() + " l\u00cf " + this.dateText,
							(Font) this.fonts
									.get("f1")));

			topp.setVerticalAlignment(Element.ALIGN_MIDDLE);
			topp.setBorderColor(Color.white);
			this.regionTable.addCell(topp);

			// The order on the page is the header, then the page line, then the title block, then
			// the animal table.
			try {
				this.document.add(this.regionTable);
				this.document.add(this.titleTable);
			}
			catch (DocumentException e) {
				e.printStackTrace();
			}
			// Draws the rows for the current chunk; newPage then starts the next chunk on a fresh
			// page.
			this.drawAnimalTable(pagine);
			pageNumber++;
			this.document.newPage();
		}
		// Closing finalizes the output file once all chunks have been written.
		this.document.close();

	}

	/**
	 * Adds one seven-column table with equal column widths, because no widths are set. The first
	 * row is marked as the header row, and each Vaccination in the given chunk fills one row.
	 */
	private void drawAnimalTable(Vector animals) {
		this.animalTable = new PdfPTable(7);
		this.animalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		this.animalTable.setWidthPercentage(100.0f);
		this.animalTable.calculateHeightsFast();
		this.animalTable.setSpacingBefore(0.0f);
		this.animalTable.setSpacingAfter(30.0f);
		this.animalTable.setHeaderRows(1);

		// The seven header cells share a grey fill of RGB 192,192,192. Their order is species,
		// chip/tattoo, name, city, owner, vaccine type and batch.
		PdfPCell header1 = new PdfPCell(
				new Paragraph(
						"Specie Animale",
						(Font) this.fonts
								.get("f1")));
		header1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header1.setBorderColor(Color.black);
		header1.setBackgroundColor(new Color(192,192,192));

		PdfPCell header2 = new PdfPCell(
				new Paragraph(
						"Chip / Tatuaggio",
						(Font) this.fonts
								.get("f1")));
		header2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header2.setBorderColor(Color.black);
		header2.setBackgroundColor(new Color(192,192,192));

		PdfPCell header3 = new PdfPCell(
				new Paragraph(
						"Nome Animale",
						(Font) this.fonts
								.get("f1")));
		header3.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header3.setBorderColor(Color.black);
		header3.setBackgroundColor(new Color(192,192,192));

		PdfPCell header4 = new PdfPCell(
				new Paragraph(
						"Comune",
						(Font) this.fonts
								.get("f1")));
		header4.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header4.setBorderColor(Color.black);
		header4.setBackgroundColor(new Color(192,192,192));

		PdfPCell header5 = new PdfPCell(
				new Paragraph(
						"Nominativo Proprietario",
						(Font) this.fonts
								.get("f1")));
		header5.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header5.setBorderColor(Color.black);
		header5.setBackgroundColor(new Color(192,192,192));

		PdfPCell header6 = new PdfPCell(
				new Paragraph(
						"Tipo Vaccino",
						(Font) this.fonts
								.get("f1")));
		header6.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header6.setBorderColor(Color.black);
		header6.setBackgroundColor(new Color(192,192,192));

		PdfPCell header7 = new PdfPCell(
				new Paragraph(
						"Lotto",
						(Font) this.fonts
								.get("f1")));
		header7.setVerticalAlignment(Element.ALIGN_MIDDLE);
		header7.setBorderColor(Color.black);
		header7.setBackgroundColor(new Color(192,192,192));

		this.animalTable.addCell(header1);
		this.animalTable.addCell(header2);
		this.animalTable.addCell(header3);
		this.animalTable.addCell(header4);
		this.animalTable.addCell(header5);
		this.animalTable.addCell(header6);
		this.animalTable.addCell(header7);

		for (Iterator iterator = animals.iterator(); iterator.hasNext();) {
			Vaccination vacc = (Vaccination) iterator.next();
			// Row cells use font "f12". The second column joins the microchip and tattoo with a
			// space, and the owner column uses the Person's toString.
			PdfPCell element1 =	new PdfPCell(
					new Paragraph(
							vacc.getAnimal().getSpecies(),
							(Font) this.fonts
									.get("f12")));
			element1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element2 =	new PdfPCell(
					new Paragraph(
							vacc.getAnimal().getMicrochip()+" "+vacc.getAnimal().getTattoo(),
							(Font) this.fonts
									.get("f12")));
			element2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element3 =	new PdfPCell(
					new Paragraph(
							vacc.getAnimal().getName(),
							(Font) this.fonts
									.get("f12")));
			element3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element4 =	new PdfPCell(
					new Paragraph(
							vacc.getAnimal().getPerson().getCity(),
							(Font) this.fonts
									.get("f12")));
			element4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element5 =	new PdfPCell(
					new Paragraph(
							vacc.getAnimal().getPerson().toString(),
							(Font) this.fonts
									.get("f12")));
			element5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element6 =	new PdfPCell(
					new Paragraph(
							vacc.getVaccine().getDescription(),
							(Font) this.fonts
									.get("f12")));
			element6.setVerticalAlignment(Element.ALIGN_MIDDLE);
			PdfPCell element7 =	new PdfPCell(
					new Paragraph(
							vacc.getBatchNumber(),
							(Font) this.fonts
									.get("f12")));
			element7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			this.animalTable.addCell(element1);
			this.animalTable.addCell(element2);
			this.animalTable.addCell(element3);
			this.animalTable.addCell(element4);
			this.animalTable.addCell(element5);
			this.animalTable.addCell(element6);
			this.animalTable.addCell(element7);
		}

		// The 30 points of spacing after the table are set above; an add failure is printed only.
		try {
			this.document.add(this.animalTable);
		}
		catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The path given at construction; the no-argument constructor leaves it null.
	 */
	public final String getOutputPath() {
		return outputPath;
	}
	/**
	 * Every step is written to the audit log. The method returns early without executing anything
	 * when the file is missing, or when the connection is closed or the list is empty, each shown
	 * in an error dialog. IOException, ClassNotFoundException and SQLException propagate to the
	 * caller.
	 */
	public static void runCommandFile(MainFrame owner, String file2delete) throws IOException, ClassNotFoundException, SQLException {
		ForVetUtil.writeAuditLog("Attivo staticSQLMachine");
		ForVetUtil.writeAuditLog("Mi carico il file "+file2delete);
		File sqlCommandFile = new File(file2delete);
		if(!sqlCommandFile.exists()) {
			ForVetUtil.writeAuditLog("Il file \""+file2delete+"\" non esiste");
			return;
		}
		// The same owner.database connection is checked here and then passed to executeAll.
		Connection conn=owner.database;
		ForVetUtil.writeAuditLog("Verifico la connessione al db");
		if(conn.isClosed()) {
			ForVetUtil.writeAuditLog("La connessione al db non \u00cb attiva");
			JOptionPane.showMessageDialog(owner,"Problema: connessione al db chiusa!","ERRORE",JOptionPane.ERROR_MESSAGE);
			return;
		}
		ForVetUtil.writeAuditLog("La connessione al db \u00cb attiva");
		FileInputStream fis = new FileInputStream(sqlCommandFile);
		ForVetUtil.writeAuditLog("Mi sono aperto il FileInputStream...");
		ObjectInputStream ois = new ObjectInputStream(fis);
		ForVetUtil.writeAuditLog("Mi sono aperto l'ObjectInputStream");
		// The file must contain a serialized CommandList as its first object; any other type fails
		// this cast.
		CommandList commands = (CommandList) ois.readObject();
		ForVetUtil.writeAuditLog("Ho in memoria la lista dei comandiSQL");
		if (commands.getCommands().size()==0) {
			ForVetUtil.writeAuditLog("La lista non contiene comandi...esco");
			JOptionPane.showMessageDialog(owner,"Problema: non ho trovato comandi da eseguire!","ERRORE",JOptionPane.ERROR_MESSAGE);
			return;
		}
		ForVetUtil.writeAuditLog("La lista contiene "+commands.getCommands().size()+" comandiSQL da eseguire");
		ForVetUtil.writeAuditLog("Eseguo tutti i comandiSQL");
		commands.executeAll(owner.database);
		ForVetUtil.writeAuditLog("Ho terminato l'esecuzione dei comandiSQL");
		ForVetUtil.writeAuditLog("Cancello il file dei comandi");
		// Deletion happens only when the JVM exits, so the command file stays on disk for the rest
		// of the session.
		sqlCommandFile.deleteOnExit();
	}

	/**
	 * Builds no document and leaves every field unset.
	 */
	public VaccinationPdf() {
	}

}
