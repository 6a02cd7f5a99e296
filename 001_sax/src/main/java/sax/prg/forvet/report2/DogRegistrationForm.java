/*
 * Builds a three-copy PDF form that registers a dog and its owner, and writes the whole file while
 * the object is being constructed. The constructor opens an A4 document at the given path and
 * loads a font table keyed by short names. It then calls addHeader and addPartySection three times
 * in turn, one pair per copy, and closes the document. Both builders read the shared document,
 * fonts, animal, location strings and the MainFrame session and settings, so the fonts must exist
 * before the first builder runs. showOutput only opens the finished file, and the static helpers
 * show JOptionPane dialogs and record each one in the audit log.
 */
package sax.prg.forvet.report2;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfCell;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.util.Hashtable;

import java.awt.Color;
import java.awt.Component;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import sax.prg.forvet.model.Animal;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;

/**
 * Each instance writes exactly one file. All content is laid out in the constructor, and the
 * document is already closed when it returns, so nothing can be added afterwards.
 */
public class DogRegistrationForm {
    /**
     * Supplies the veterinarian's name through getSession() and the city through getSettings(),
     * and is the parent component for the constructor's error dialogs.
     */
    private MainFrame vet;
    
	/**
	 * Kept after construction so that showOutput opens the same file the constructor wrote.
	 */
	private String outputPath;
	
	/**
	 * Shared by both builder methods; content can be added only between the constructor's open()
	 * and close() calls.
	 */
	private Document document;
	
	/**
	 * Filled once by ForVetUtil.createFontTable before any section is built; builders fetch
	 * entries by key, such as "f1" or "f13", and cast each to Font.
	 */
	private Hashtable fonts;

	/**
	 * Each table field is replaced by a new PdfPTable on every builder call, and only the method
	 * that fills a field reads it. After construction these fields hold just the last copy's
	 * tables.
	 */
	private PdfPTable headerTable;
	private PdfPTable ownerTable;
	private PdfPTable animalTable;
	private PdfPTable assignmentTable;
	private PdfPTable signatureTable;
	private PdfPTable vetSignTable;
	private PdfPTable declarationTable;
	private PdfPTable copyTable;
	
	/**
	 * Region, province and municipality are printed in every header, in the order REGIONE, COMUNE
	 * DI, PROVINCIA DI.
	 */
	private String region;
	
	private String province;
	
	private String municipality;
	
	/**
	 * Supplies the owner through getPerson() and the dog's own details; every copy reads it again.
	 */
	private Animal animal;
    
	/**
	 * Captured once, so all three copies print the same date.
	 */
	private Date date;
	private String dateText;
	
	public DogRegistrationForm(MainFrame vet, String outputPath, Animal animal, String region, String province, String municipality) {
		date = new Date(System.currentTimeMillis());
		// Day and month are zero-padded and the year has four digits; only the veterinarian
		// signature line reads this text.
		dateText = new SimpleDateFormat("dd/MM/yyyy").format(date);
		this.vet = vet;
		this.outputPath = outputPath;
		this.animal = animal; 
		this.region = region;
		this.province = province;
		this.municipality = municipality;
				
		// If the file cannot be created or the writer fails, the error goes to a dialog and the
		// constructor still goes on to build the sections.
		try {
			document = new Document(PageSize.A4);
			// Margins are in points, 25 on every side of the A4 page.
			document.setMargins(25, 25, 25, 25);
			// The writer has to be attached before open() so that content added afterwards is
			// written to outputPath.
			PdfWriter.getInstance(document, new FileOutputStream(outputPath));
			document.open();

		} catch (FileNotFoundException e) {
			ForVetUtil.showException(vet, e.getMessage(), e.getStackTrace());

		} catch (DocumentException e) {
			ForVetUtil.showException(vet, e.getMessage(), e.getStackTrace());
		}
		
		// Crea e memorizza in una "tabella Hash" un insieme di formati-carattere
		// utilizzabili in seguito nelle varie sezioni del documento
		fonts = ForVetUtil.createFontTable();
				
		// Inserisce l'intestazione comune a tutte le copie
		addHeader();
		
		// Una copia per il proprietario, una per il veterinario e una per il comune
		addPartySection("Proprietario");
		// No page break is forced between copies; each header follows the previous section, and
		// iText starts a new page wherever content overflows. The party argument changes only the
		// final "Copia per il" line, so the copies differ in that line alone.
		addHeader();
		addPartySection("Veterinario");
		addHeader();
		addPartySection("Comune");

		// The PDF is complete only after close(), so showOutput is meant for an instance whose
		// constructor has finished.
		document.close();
	}
	
	/**
	 * Appends one copy's body as seven tables in a fixed order: owner, animal, microchip
	 * assignment, declaration, owner signature, vet signature and copy label. Each table is added
	 * to the document as soon as it is filled. A DocumentException only prints its stack trace,
	 * and the later tables are still added. For example, party "Veterinario" ends the copy with
	 * "Copia per il Veterinario".
	 */
	private void addPartySection(String party) {
		PdfPCell cell;
		
		// Informazioni sul proprietario del cane  
		///////////////////////////////////////////////////////////////////////////////////////////////////////

	    ownerTable = new PdfPTable(2);
		// The two columns fill left to right. The intro and the name each span both columns,
		// followed by birthplace | birth date, fiscal code | VAT number, and address | phone, and
		// the species line spans both columns.
		ownerTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		ownerTable.setWidthPercentage(100f);
		ownerTable.calculateHeightsFast();
		
		ownerTable.setSpacingBefore(15f);
		ownerTable.setSpacingAfter(5f);

		cell = new PdfPCell(new Paragraph("Il SINDACO, accogliendo la richiesta di iscrizione all'anagrafe canina presentata dal sottoscritto", (Font) fonts.get("f3")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		// White borders make the table grid blend into a white page, so the owner block reads as
		// running text.
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		// Every owner field goes through animal.getPerson(), which must not return null, or the form
		// fails here.
		cell = new PdfPCell(new Paragraph("\nSig./Sig.ra "+animal.getPerson().toString(), (Font) fonts.get("f1")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nNato/a a: "+animal.getPerson().getBirthPlace(), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nil: "+ForVetUtil.toItalianDate(animal.getPerson().getBirthDate()), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nCodice Fiscale: "+animal.getPerson().getFiscalCode(), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nP. IVA: "+animal.getPerson().getVatNumber(), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nResidente in questo comune in:\n "+animal.getPerson().getAddress(), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		// L'ultimo numero di telefono non vuoto ha la precedenza
		String phone = "";
		// Example: home "051 123", office "", other " " and mobile "" give "051 123", because a
		// value that is blank after trimming is skipped. If mobile were "333", it would win
		// because it is checked last. If all four are blank, the cell reads "Telefono: " alone.
		// Each getter is trimmed directly, so each must return a non-null string.
		if (animal.getPerson().getHomePhone().trim().length() > 0) {
			phone = animal.getPerson().getHomePhone().trim();
		}
		if (animal.getPerson().getOfficePhone().trim().length() > 0) {
			phone = animal.getPerson().getOfficePhone().trim();
		}
		if (animal.getPerson().getOtherPhone().trim().length() > 0) {
			phone = animal.getPerson().getOtherPhone().trim();
		}
		if (animal.getPerson().getMobilePhone().trim().length() > 0) {
			phone = animal.getPerson().getMobilePhone().trim();
		}
		cell = new PdfPCell(new Paragraph("\nTelefono: "+phone, (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);

		// The species text is inserted exactly as getSpecies returns it.
		cell = new PdfPCell(new Paragraph("\npossessore di un "+animal.getSpecies()+" con le seguenti caratteristiche:", (Font) fonts.get("f1")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		ownerTable.addCell(cell);
		
		try {
			document.add(ownerTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
	
		
		// Caratteristiche anatomiche e particolari dell'animale
		/////////////////////////////////////////////////////////////////////////////////////////////////////////

		animalTable = new PdfPTable(7);
		animalTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		animalTable.setWidthPercentage(100f);
		animalTable.calculateHeightsFast();
		
		animalTable.setSpacingBefore(5f);
		animalTable.setSpacingAfter(5f);
		
		cell = new PdfPCell(new Paragraph("Nome: "+animal.getName(), (Font) fonts.get("f1")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("Razza: "+animal.getBreed(), (Font) fonts.get("f1")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("Nato il: "+ForVetUtil.toItalianDate(animal.getBirthDate()), (Font) fonts.get("f1")));
		cell.setColspan(2);
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		// Only the first character of getSex() is printed, so a value starting with "F" shows "F".
		// An empty string throws StringIndexOutOfBoundsException.
		cell = new PdfPCell(new Paragraph("Sesso:  "+animal.getSex().substring(0, 1), (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("Taglia:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		// RGB 0xC0 on every channel gives the light grey that marks the label row apart from the
		// checkbox row below it.
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("Colore Mantello:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("Macchie Mantello:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("Muso:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("Coda:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("Pelo:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("Orecchie:", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBackgroundColor(new Color(0xC0, 0xC0, 0xC0));
		animalTable.addCell(cell);		

		// These boxes are left blank for marking by hand; the animal's data does not pre-select
		// any option.
		cell = new PdfPCell(new Paragraph("[ ] piccola\n[ ] media\n[ ] grande\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] beige-biondo\n[ ] bianco\n[ ] grigio\n[ ] marrone\n[ ] nero\n[ ] nero focato\n[ ] rosso-fulvo\n[ ] tigrato\n[ ] tricolore\n[ ] ___________" +"\n ", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] beige-bionde\n[ ] bianche\n[ ] grigie\n[ ] marroni\n[ ] nere\n[ ] rosso-fulve\n[ ] nessuna\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] appuntito\n[ ] medio\n[ ] schiacciato\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] arricciata\n[ ] dritta\n[ ] corta\n[ ] lunga\n[ ] tagliata\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] rasato\n[ ] medio\n[ ] lungo\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("[ ] abbassate\n[ ] dritte\n[ ] grandi\n[ ] piccole\n[ ] tagliate\n[ ] ___________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_TOP);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		animalTable.addCell(cell);

		// The four columns here plus the three of the tattoo cell complete the last 7-column row.
		cell = new PdfPCell(new Paragraph("Segni particolari: ", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setColspan(4);
		animalTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("Tatuaggio:       [ ] leggibile        [ ] non leggibile", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setColspan(3);
		animalTable.addCell(cell);
		
		try {
			document.add(animalTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
		
		
		// Assegnazione del codice del microchip
		///////////////////////////////////////////////////////////////////////////////////////////////////

		assignmentTable = new PdfPTable(2);
		// Two columns: a heading spanning both, then the vet text on the left and a bordered cell
		// on the right. That cell keeps its default border because no border colour is set on it.
		assignmentTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		assignmentTable.setWidthPercentage(100f);
		assignmentTable.calculateHeightsFast();
		
		assignmentTable.setSpacingBefore(5f);
		assignmentTable.setSpacingAfter(5f);
		
		cell = new PdfPCell(new Paragraph("\nASSEGNA E FA APPLICARE\n\n ", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		cell.setColspan(2);
		assignmentTable.addCell(cell);
		
	  // The veterinarian's surname and first name come from the MainFrame session at the moment
	  // the form is built.
	  cell = new PdfPCell(new Paragraph("dal sottoscritto veterinario Dr. "+vet.getSession().getSurname()+" "+vet.getSession().getFirstName()+"\n" +
				"libero professionista, il seguente codice di riconoscimento:", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		assignmentTable.addCell(cell);

		// This cell uses font "f15", and it is the only cell in the assignment table that keeps a
		// visible border.
		cell = new PdfPCell(new Paragraph("applicare fustella adesiva con codice a barre", (Font) fonts.get("f15")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		assignmentTable.addCell(cell);
		
		
		try {
			document.add(assignmentTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}


		// Inserimento della dichiarazione riguardante il cambiamento del proprietario
		///////////////////////////////////////////////////////////////////////////////////////////////////

		declarationTable = new PdfPTable(1);
		// A single column, so the declaration cell spans the full width.
		declarationTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		declarationTable.setWidthPercentage(100f);
		declarationTable.calculateHeightsFast();
		
		declarationTable.setSpacingBefore(10f);
		declarationTable.setSpacingAfter(10f);
		
		cell = new PdfPCell(new Paragraph("\nIl proprietario dichiara di essere a conoscenza dell'obbligo di segnalare al Sindaco il decesso, " +
				"la scomparsa o la cessione del cane di cui \u00cb in possesso.\n" +
				"Ai sensi della Legge 675/96 e successive integrazioni, autorizzo codesto Comune al trattamento dei dati forniti.\n" +
				"Barrare la casella in caso contrario.  [ ]", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		declarationTable.addCell(cell);

		try {
			document.add(declarationTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

		
		// The left cell holds only a space, which pushes the owner's signature block into the
		// right half.
		signatureTable = new PdfPTable(2);
		signatureTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		signatureTable.setWidthPercentage(100f);
		signatureTable.calculateHeightsFast();
		
		signatureTable.setSpacingBefore(10f);
		signatureTable.setSpacingAfter(10f);
		
		
		cell = new PdfPCell(new Paragraph(" ", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		signatureTable.addCell(cell);
		
		cell = new PdfPCell(new Paragraph("FIRMA DEL PROPRIETARIO\n\n___________________________________", (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		signatureTable.addCell(cell);
		
		try {
			document.add(signatureTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

		
		
		vetSignTable = new PdfPTable(2);
		vetSignTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		vetSignTable.setWidthPercentage(100f);
		vetSignTable.calculateHeightsFast();
		
		vetSignTable.setSpacingBefore(10f);
		vetSignTable.setSpacingAfter(10f);
		
		
		// The city from the settings is followed by dateText, the same date on all three copies.
		cell = new PdfPCell(new Paragraph(vet.getSettings().getCity()+" l\u00cf "+dateText, (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_LEFT);
		cell.setBorderColor(Color.white);
		vetSignTable.addCell(cell);
		
        cell = new PdfPCell(new Paragraph("PER L'ANAGRAFE CANINA\nIL VETERINARIO\nDr."+vet.getSession().getFirstName()+" "+vet.getSession().getSurname(), (Font) fonts.get("f3")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		vetSignTable.addCell(cell);
		
		try {
			document.add(vetSignTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

		
		// This copy label in font "f9" is the only part of the body that differs between copies.
		copyTable = new PdfPTable(1);
		copyTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		copyTable.setWidthPercentage(100f);
		copyTable.calculateHeightsFast();
		
		copyTable.setSpacingBefore(10f);
		copyTable.setSpacingAfter(10f);
		
		
		cell = new PdfPCell(new Paragraph("Copia per il "+party, (Font) fonts.get("f9")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		copyTable.addCell(cell);
		
		try {
			document.add(copyTable);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

	}
	
	/**
	 * Adds a four-line heading in its own one-column table: region, municipality, province, then
	 * the form title, each in its own font. It is called before every party section, so the
	 * heading appears three times. It has no spacing before and 1 point after, so the owner
	 * table's 15-point spacing sets the gap below it.
	 */
	private void addHeader() {

		PdfPCell cell;
		
		headerTable = new PdfPTable(1);
		headerTable.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		headerTable.setWidthPercentage(100f);
		headerTable.calculateHeightsFast();
		
		headerTable.setSpacingBefore(0f);
		headerTable.setSpacingAfter(1f);
		
		cell = new PdfPCell(new Paragraph("\nREGIONE "+region, (Font) fonts.get("f13")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		headerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("COMUNE DI "+municipality, (Font) fonts.get("f7")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		headerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\nPROVINCIA DI "+province, (Font) fonts.get("f6")));
		cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
		cell.setBorderColor(Color.white);
		headerTable.addCell(cell);

		cell = new PdfPCell(new Paragraph("\n\nDENUNCIA DI ISCRIZIONE ALL'ANAGRAFE CANINA E CONTESTUALE ASSEGNAZIONE ED APPLICAZIONE MICROCHIP", (Font) fonts.get("f14")));
        cell.setVerticalAlignment(PdfCell.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(PdfCell.ALIGN_CENTER);
        cell.setBorderColor(Color.white);
        headerTable.addCell(cell);

        try {
    		document.add(headerTable);
        } catch (DocumentException e1) {
			e1.printStackTrace();
		}
    }

    
    
	/**
	 * Opens the file written by the constructor. The vet argument is passed through to
	 * ForVetUtil.openFile in place of the stored field, together with the literal 17.
	 */
	public final void showOutput(MainFrame vet) {
		ForVetUtil.openFile(vet, outputPath, 17);
	}
	
	/**
	 * Builds nothing: no document is created, every field stays null and no file is written.
	 */
	public DogRegistrationForm() {
		
	}

	
	
	/**
	 * Mostra un messaggio formattato all'utente e lo registra nel File di Log.
	 *
	 * @param        parent     Il componente che chiama il messaggio.
	 * @param        message     Il messaggio da mostrare all'utente.
	 * @param        title     il titolo del messagio.
	 * @param        messageType     il tipo di messaggio di {@link JOptionPane}.
	 * @see JOptionPane
     * @see ForVetUtil
	 */
	public static void showMessage(Component parent, Object message, String title,
                                   int messageType) {
        // The log entry is written before the dialog appears, so it is recorded even while the
        // modal dialog is still open. The message is concatenated into the text, so its toString()
        // is logged, and null shows as "null".
        String logMessageText;
	    logMessageText = "Mostro messaggio:\r\n         | testo: \""+message+"\"\r\n";
	    logMessageText += "         | titolo: \""+title+"\"\r\n";
	    logMessageText += "         | tipo: \""+ForVetUtil.messageTypeName(messageType)+"\"";
        ForVetUtil.writeAuditLog(logMessageText);
	    JOptionPane.showMessageDialog(parent, message, title, messageType);
    }
    
	/**
	 * Mostra una domanda formattata all'utente, la registra nel File di Log
	 * insieme alla risposta e restituisce il tipo di bottone premuto.
	 *
	 * @param        parent     Il componente che chiama il messaggio.
	 * @param        message     Il messaggio da mostrare all'utente.
	 * @param        title     il titolo del messagio.
	 * @param        optionType il tipo di opzioni di {@link JOptionPane}.
	 * @see JOptionPane
     * @see ForVetUtil
	 */
	public static int askConfirm(Component parent, Object message, String title,
                                   int optionType) {
        String logMessageText;
	    logMessageText = "Mostro domanda:\r\n         | testo: \""+message+"\"\r\n";
	    logMessageText += "         | titolo: \""+title+"\"";
	    // The dialog has to be shown first because the log records the answer. showConfirmDialog
	    // blocks until the dialog closes. Its option constant is turned into text only for the log
	    // and is returned unchanged.
	    int a = JOptionPane.showConfirmDialog(parent, message, title, optionType);
        logMessageText += "\r\n         | risposta: \""+ForVetUtil.yesNoText(a)+"\"";
        ForVetUtil.writeAuditLog(logMessageText);
        return a;
    }
    
	public static String askInput(Component parent, Object message, Object iv) {
        String logMessageText;
	    logMessageText = "Richiedo un valore:\r\n         | testo: \""+message+"\"\r\n";
	    logMessageText += "         | valore proposto: \""+iv+"\"";
	    // iv is the value proposed in the input field. showInputDialog returns null when the
	    // dialog is cancelled; that null is logged as "null" and returned to the caller, who has
	    // to handle it.
	    String iv2 = JOptionPane.showInputDialog(parent, message, iv);
        logMessageText += "\r\n         | valore immesso: \""+iv2+"\"";
        ForVetUtil.writeAuditLog(logMessageText);
        return iv2;
    }

}
