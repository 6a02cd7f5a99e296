/*
 * Renders a veterinary urine analysis into a PDF file and, on request, registers that file in the
 * document archive. The constructor does all of the rendering. It stores its inputs, composes the
 * owner and animal text, opens an iText Document on outputPath and loads the shared font table. It
 * then calls buildHeader, buildTitle and buildResultsTable, each of which appends tables to the
 * open document, and finally closes it. The builders share the document and fonts fields, so they
 * can run only after both are set, and their call order is the order of the blocks on the page.
 * export works on the finished file: it opens the file and, when print is true, inserts a
 * Document2 row that points at outputPath.
 */
package sax.prg.forvet.report2;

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
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.AdminAction;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.ui.MainFrame;

/**
 * Classe per la stampa in PDF dell'analisi delle urine.
 */
public final class UrineReport {

	// parametri di avvio
	private MainFrame visit;
	/**
	 * Path of the PDF. The constructor writes to it, and export opens and archives the same path.
	 */
	private String outputPath;
	/**
	 * Used only in export, for the animal code of the archived record. The printed animal data
	 * comes from currentVisit instead.
	 */
	private Animal animal;
	/**
	 * The iText document, open between the constructor's open() and close(). Every build method
	 * appends to it, so they must all run in between.
	 */
	private Document document;
	private PdfPTable headerTable;
	/**
	 * Used only in export, for the owner code of the archived record. The printed owner name comes
	 * from the main frame's current person instead.
	 */
	private Person person;
	private PdfPTable titleTable;
	private PdfPTable ownerTable;
	/**
	 * Multi-line owner and animal summary composed in the constructor. buildResultsTable prints it
	 * in a single borderless cell.
	 */
	private String ownerText;
	/**
	 * Font table keyed by names f1 to f4. Each lookup casts the value to Font.
	 */
	private Hashtable fonts;
	/**
	 * Source of the measured values in the Risultato column. Each getter fills one row.
	 */
	private AdminAction urineData;
	/**
	 * Supplies the animal used in ownerText, the species that selects reference ranges and the
	 * visit date in the title.
	 */
	private Visit currentVisit;
	private PdfPTable resultsTable;

	/**
	 * Crea il documento PDF dell'analisi delle urine.
	 *
	 * @param visit
	 *            la finestra principale dell'applicazione
	 */
	public UrineReport(MainFrame visit, String file, Person person, Animal animal, AdminAction ur, Visit visita) {

		// dati principali
		this.visit = visit;
		this.outputPath = file;
		this.animal = animal;
		this.person = person;
		this.urineData = ur;
		this.currentVisit = visita;

		// compone i dati del proprietario e dell'animale
		this.ownerText = "Proprietario: " + this.visit.getCurrentPerson().toString() + "\n" + "Animale: "
				+ this.currentVisit.getAnimal().toString() + "\n" + "Razza: " + this.currentVisit.getAnimal().getBreed()
				+ "\n" + "Nato il: " + ForVetUtil.toItalianDate(this.currentVisit.getAnimal().getBirthDate()) + "\n"
				+ "Peso (Kg): " + this.currentVisit.getAnimal().getWeight() + "\n";

		// apre il documento

		try {
			this.document = new Document();
			// Margins are in points, 25 on each side. Because no page size is given, iText uses
			// its default page size.
			this.document.setMargins(25, 25, 25, 25); // global margins
			// Binds a PdfWriter to the document so that added elements go to outputPath. This must
			// happen before open(), and FileOutputStream overwrites any existing file at that
			// path.
			PdfWriter.getInstance(this.document, new FileOutputStream(this.outputPath));
			this.document.open();
		} catch (FileNotFoundException ex) {
			// Failures here are reported to the user with the main frame as parent, and
			// construction then goes on to the build steps below.
			ForVetUtil.showException(this.visit, ex.getMessage(), ex.getStackTrace());
		} catch (DocumentException ex) {
			ForVetUtil.showException(this.visit, ex.getMessage(), ex.getStackTrace());
		}

		// crea il set di font comune
		this.fonts = ForVetUtil.createFontTable();

		// costruisce il documento
		buildHeader();
		// The title comes after the header because document.add places tables in the order of the
		// calls.
		buildTitle();
		buildResultsTable();

		// chiude il documento
		this.document.close();

	}

	/**
	 * Writes the owner block and then a four-column results table. The table has a grey heading
	 * row, one row per urine parameter (exam name, measured value, reference range, unit) and a
	 * final note row.
	 */
	private void buildResultsTable() {

		// scrive i dati animale
		this.ownerTable = new PdfPTable(1);
		this.ownerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		this.ownerTable.setWidthPercentage(100);
		this.ownerTable.calculateHeightsFast();
		this.ownerTable.setSpacingBefore(0);
		// Leaves 10 points between the owner block and the results table that follows.
		this.ownerTable.setSpacingAfter(10);

		// cella paziente
		Paragraph p = new Paragraph(this.ownerText, (Font) this.fonts.get("f3"));
		PdfPCell cellatitolo = new PdfPCell(p);
		cellatitolo.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellatitolo.setBorderColor(Color.white);
		this.ownerTable.addCell(cellatitolo);

		// scrive tutto
		try {
			this.document.add(this.ownerTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// tabella dei risultati
		this.resultsTable = new PdfPTable(4);
		this.resultsTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		this.resultsTable.setWidthPercentage(100);
		this.resultsTable.calculateHeightsFast();
		this.resultsTable.setSpacingBefore(0);
		this.resultsTable.setSpacingAfter(0);
		// The relative widths sum to 280. Over the full page width the Esame column gets 60/280,
		// about 21%, Risultato and Riferimento about 36% each, and UDM about 7%.
		int[] headerwidths = { 60, 100, 100, 20 }; // larghezze relative
		try {
			this.resultsTable.setWidths(headerwidths);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		Paragraph ph1 = new Paragraph("Esame", (Font) this.fonts.get("f3"));
		PdfPCell cellaintestazione1 = new PdfPCell(ph1);
		cellaintestazione1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellaintestazione1.setBorderColor(Color.black);
		// The light grey background marks the heading row. The same colour and black border are
		// repeated on all four heading cells.
		cellaintestazione1.setBackgroundColor(new Color(192, 192, 192));

		Paragraph ph2 = new Paragraph("Risultato", (Font) this.fonts.get("f3"));
		PdfPCell cellaintestazione2 = new PdfPCell(ph2);
		cellaintestazione2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellaintestazione2.setBorderColor(Color.black);
		cellaintestazione2.setBackgroundColor(new Color(192, 192, 192));

		Paragraph ph3 = new Paragraph("Riferimento", (Font) this.fonts.get("f3"));
		PdfPCell cellaintestazione3 = new PdfPCell(ph3);
		cellaintestazione3.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellaintestazione3.setBorderColor(Color.black);
		cellaintestazione3.setBackgroundColor(new Color(192, 192, 192));

		Paragraph ph4 = new Paragraph("UDM", (Font) this.fonts.get("f3"));
		PdfPCell cellaintestazione4 = new PdfPCell(ph4);
		cellaintestazione4.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellaintestazione4.setBorderColor(Color.black);
		cellaintestazione4.setBackgroundColor(new Color(192, 192, 192));

		// Cells fill the table left to right and wrap every four, so these four form the first
		// row. Each later block must add exactly four cells, or every following row shifts.
		this.resultsTable.addCell(cellaintestazione1);
		this.resultsTable.addCell(cellaintestazione2);
		this.resultsTable.addCell(cellaintestazione3);
		this.resultsTable.addCell(cellaintestazione4);

		// importa i dati alla tabella

		// primo dato
		Paragraph pa1 = new Paragraph("Colore", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// The measured value comes straight from the urine data. The reference and unit cells that
		// follow are fixed text.
		pa1 = new Paragraph(this.urineData.getColore(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Giallo", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("-", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// secondo dato
		pa1 = new Paragraph("Aspetto", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getAspetto(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Trasparente", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("-", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// terzo dato
		pa1 = new Paragraph("Peso Specifico", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getPesoSpecifico(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// Species is compared by exact string, so only CANE and GATTO are told apart. Any other
		// value gets the dog range, here 1.015 - 1.045.
		if (this.currentVisit.getAnimal().getSpecies().equals("CANE")) {
			pa1 = new Paragraph("1.015 - 1.045", (Font) this.fonts.get("f3"));
		} else if (this.currentVisit.getAnimal().getSpecies().equals("GATTO")) {
			pa1 = new Paragraph("1.035 - 1.060", (Font) this.fonts.get("f3"));
		} else {
			pa1 = new Paragraph("1.015 - 1.045", (Font) this.fonts.get("f3"));
		}
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// quarto dato
		pa1 = new Paragraph("PH", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getPh(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("4.5 - 8.5", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// quinto dato
		pa1 = new Paragraph("Leucociti/HPF", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getLeucociti(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("0 - 5", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Leu/mi", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// sesto dato
		pa1 = new Paragraph("Nitriti", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getNitriti(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Assenti", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// settimo dato
		pa1 = new Paragraph("Proteine", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getProteine(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// Same species rule: dogs and unrecognised species get Tracce, and cats get Negativo.
		if (this.currentVisit.getAnimal().getSpecies().equals("CANE")) {
			pa1 = new Paragraph("Tracce", (Font) this.fonts.get("f3"));
		} else if (this.currentVisit.getAnimal().getSpecies().equals("GATTO")) {
			pa1 = new Paragraph("Negativo", (Font) this.fonts.get("f3"));
		} else {
			pa1 = new Paragraph("Tracce", (Font) this.fonts.get("f3"));
		}
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("mg/dL", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// ottavo dato
		pa1 = new Paragraph("Glucosio", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getGlucosio(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Negativo", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("mg/dL", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// nono dato
		pa1 = new Paragraph("Chetoni", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getChetoni(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Negativo", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// decimo dato
		pa1 = new Paragraph("Urobilinogeno", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getUrobilirogeno(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// Dogs and unrecognised species get Assente, and cats get Tracce.
		if (this.currentVisit.getAnimal().getSpecies().equals("CANE")) {
			pa1 = new Paragraph("Assente", (Font) this.fonts.get("f3"));
		} else if (this.currentVisit.getAnimal().getSpecies().equals("GATTO")) {
			pa1 = new Paragraph("Tracce", (Font) this.fonts.get("f3"));
		} else {
			pa1 = new Paragraph("Assente", (Font) this.fonts.get("f3"));
		}
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// undicesimo dato
		pa1 = new Paragraph("Bilirubina", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getBilirubina(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// Dogs and unrecognised species get Tracce - 1, and cats get Negativo.
		if (this.currentVisit.getAnimal().getSpecies().equals("CANE")) {
			pa1 = new Paragraph("Tracce - 1", (Font) this.fonts.get("f3"));
		} else if (this.currentVisit.getAnimal().getSpecies().equals("GATTO")) {
			pa1 = new Paragraph("Negativo", (Font) this.fonts.get("f3"));
		} else {
			pa1 = new Paragraph("Tracce - 1", (Font) this.fonts.get("f3"));
		}
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("/", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// dodicesimo campo
		pa1 = new Paragraph("Eritrociti/HPF", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph(this.urineData.getEritrociti(), (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("0 - 5", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		pa1 = new Paragraph("Ery/mi", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);

		// campo note
		pa1 = new Paragraph("Nota", (Font) this.fonts.get("f3"));
		this.resultsTable.addCell(pa1);
		// The note cell spans the last three columns, so Nota plus this cell still make a full
		// four-cell row and the table ends on a complete row.
		PdfPCell cellatabella = new PdfPCell(new Paragraph(this.urineData.getNota(), (Font) this.fonts.get("f3")));
		cellatabella.setColspan(3);
		this.resultsTable.addCell(cellatabella);

		// scrive la tabella dei risultati
		try {
			// The table is added only after all rows are built. iText does not render an
			// incomplete last row of a PdfPTable.
			this.document.add(this.resultsTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes a one-column borderless table with the report title, which includes the visit date in
	 * Italian format. It also writes a heading line that introduces the owner block written next
	 * by buildResultsTable.
	 */
	private void buildTitle() {

		// titolo
		this.titleTable = new PdfPTable(1);
		this.titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		this.titleTable.setWidthPercentage(100);
		this.titleTable.calculateHeightsFast();
		this.titleTable.setSpacingBefore(10);
		this.titleTable.setSpacingAfter(10);

		Paragraph p = new Paragraph("Analisi delle Urine" + " - " + "Data effettuazione: "
				+ ForVetUtil.toItalianDate(this.currentVisit.getVisitDate()), (Font) this.fonts.get("f1"));
		PdfPCell cellatitolo = new PdfPCell(p);
		cellatitolo.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellatitolo.setBorderColor(Color.white);
		this.titleTable.addCell(cellatitolo);

		// intestazione dei dati animale e padrone
		p = new Paragraph("\nDati animale e padrone:", (Font) this.fonts.get("f1"));
		cellatitolo = new PdfPCell(p);
		cellatitolo.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cellatitolo.setBorderColor(Color.white);
		this.titleTable.addCell(cellatitolo);

		// scrive nel documento il titolo
		try {
			this.document.add(this.titleTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the clinic header, a two-column table at 80% of page width. Its first row is the
	 * clinic name spanning both columns, and its second row holds the logo and the address lines
	 * from the main frame settings.
	 */
	private void buildHeader() {
		this.headerTable = new PdfPTable(2);
		this.headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		this.headerTable.setSpacingBefore(0);
		this.headerTable.setSpacingAfter(20);
		this.headerTable.setWidthPercentage(80);
		this.headerTable.calculateHeightsFast();
		// Relative widths of 70 and 200 give the logo column 70/270, about 26% of the table.
		int[] headerwidths = { 70, 200 };
		try {
			this.headerTable.setWidths(headerwidths);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// aggancia il logo della clinica configurata
		Doctor medico = MainFrame.instance.getSession();
		boolean isCustomizated = medico.isCustomized();
		String fileimmagine = "icons/logo.png";
		if (isCustomizated) {
			try {
				fileimmagine = medico.getConfig().getLogoDocumenti();
			} catch (SQLException ex) {
				ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
			}
		}
		Image logo = null;
		try {
			logo = Image.getInstance(fileimmagine);
			// Scales proportionally to fit within 109 by 120 points. For example, a 218 by 120
			// image becomes 109 by 60.
			logo.scaleToFit(109, 120);
		} catch (BadElementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// cella titolo
		PdfPCell cella = new PdfPCell(new Paragraph(visit.getSettings().getRow2(), (Font) this.fonts.get("f4")));
		cella.setBorderColor(Color.white);
		cella.setHorizontalAlignment(Element.ALIGN_LEFT);
		cella.setFixedHeight(25);
		// Spans both columns, so it fills the first row on its own.
		cella.setColspan(2);

		// logo
		PdfPCell logoCell = logo != null ? new PdfPCell(logo, false) : new PdfPCell(new Paragraph(""));
		logoCell.setBorderColor(Color.white);
		logoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

		// indirizzo
		String indirizzo = visit.getSettings().getRow1() + "\n" + visit.getSettings().getRow3() + "\n"
				+ visit.getSettings().getCity() + "\n"
				+ visit.getSettings().getRow4() + "\n" + visit.getSettings().getRow7() + "\n"
				+ visit.getSettings().getRow6();

		// cella indirizzo
		PdfPCell cella2 = new PdfPCell(new Paragraph(indirizzo, (Font) this.fonts.get("f2")));
		cella2.setBorderColor(Color.white);
		cella2.setHorizontalAlignment(Element.ALIGN_LEFT);

		// aggiunge tutto alla tabella
		this.headerTable.addCell(cella);
		this.headerTable.addCell(logoCell);
		this.headerTable.addCell(cella2);

		// esporta l'intestazione
		try {
			this.document.add(this.headerTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Apre il documento di analisi delle urine e, se richiesto, lo registra
	 * nell'archivio documenti.
	 *
	 * @param visit
	 *            la finestra principale dell'applicazione
	 * @param print
	 *            true per salvare il documento nel database
	 */
	public final void export(final MainFrame visit, boolean print) {

		try {
			// Passes 17, the code that DocumentType.describe maps to DOCUMENTO PDF.
			ForVetUtil.openFile(visit, this.outputPath, 17); // 17 -> PDF

			// salva nel database
			if (print) {
				// The record links the owner and animal codes from the constructor parameters to
				// the file path, with type 8, which DocumentType.describe maps to ANALISI DELLE
				// URINE, and an empty last argument.
				Document2 documento = new Document2(visit.database, this.person.getPersonCode(),
						8, this.outputPath, this.animal.getAnimalCode(), ""); // 8 -> analisi delle urine
				documento.insert();
			}

		} catch (SQLException ex) {
			// Any SQLException from opening or inserting is shown to the user. If opening throws,
			// the insert is skipped.
			ForVetUtil.showException(visit, ex.getMessage(), ex.getStackTrace());
		}

	}

}
