/*
 * Writes a landscape A4 PDF listing client people as a table, entirely during construction, to the
 * given path. The constructor opens the document and loads the shared font table. It then adds
 * three blocks in order: a practice header with logo and address lines, a dated title line, and
 * the client table. Finally it closes the document, which finishes the file. Each builder reads
 * the font and document fields set before it, so the font table must exist before the first
 * builder runs. After that the object only reports the output path.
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class ClientListPdf {
	
	private MainFrame context;
	private String outputPath;
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable titleTable;
	private PdfPTable clientTable;
	/**
	 * Font table keyed by short names such as "f1", filled by ForVetUtil.createFontTable; each
	 * lookup is cast to Font.
	 */
	private Hashtable fonts;
	/**
	 * Person objects to list, in the order given; every element must be a Person or the cast in
	 * buildClientTable fails with ClassCastException.
	 */
	private Vector clients;
	
	public ClientListPdf(MainFrame mf, String outputPath, Vector clts) {
		context = mf;
		this.outputPath = outputPath;
		clients = clts;
		try {
    		// Rotating A4 to landscape gives room for the eight client columns; margins are 25
    		// points on every side.
    		document = new Document(PageSize.A4.rotate());
    		document.setMargins(25f, 25f, 25f, 25f);
    		// Binding a PdfWriter before open() is what sends later adds to the file; the
    		// FileOutputStream creates or overwrites the file at outputPath.
    		PdfWriter.getInstance(document, new FileOutputStream(this.outputPath));
    		document.open();
		} catch (FileNotFoundException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		} catch (DocumentException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		}

		// Fonts are loaded before the builders because every builder looks up its fonts by key in
		// this table.
		fonts = ForVetUtil.createFontTable();
		buildHeader();
		addTitle();
		buildClientTable();
		// Closing flushes and completes the PDF, so nothing can be added after this call.
		document.close();
	}
	
	private void buildClientTable() {
		
		PdfPCell cell;
		clientTable = new PdfPTable(8);
		clientTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		clientTable.setWidthPercentage(100);
		// Widths are relative and sum to 92, so the address column gets 23/92 (about a quarter of
		// the page width), and CAP and province each get 5/92.
		int[] widths = new int[] {16,23,5,10,5,15,10,8};
		try {
			// setWidths throws DocumentException when the array length differs from the column
			// count, so these eight numbers must match the eight columns.
			clientTable.setWidths(widths);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		clientTable.calculateHeightsFast();
		clientTable.setSpacingBefore(30);
		clientTable.setSpacingAfter(30);
		// Marking the first row as a header makes it repeat at the top of every page the table
		// spans.
		clientTable.setHeaderRows(1);
	    
	    // All eight header cells share font "f1", a black border and a light grey (192,192,192)
	    // background; the order they are added in below fixes the column order.
	    cell = new PdfPCell(new Paragraph("Cognome e Nome", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setBorderColor(Color.black);
		cell.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell1 = new PdfPCell(new Paragraph("Indirizzo", (Font) fonts.get("f1")));
		cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell1.setBorderColor(Color.black);
		cell1.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell2 = new PdfPCell(new Paragraph("CAP", (Font) fonts.get("f1")));
		cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell2.setBorderColor(Color.black);
		cell2.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell3 = new PdfPCell(new Paragraph("Citt\u2021", (Font) fonts.get("f1")));
		cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell3.setBorderColor(Color.black);
		cell3.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell4 = new PdfPCell(new Paragraph("Pr.", (Font) fonts.get("f1")));
		cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell4.setBorderColor(Color.black);
		cell4.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell5 = new PdfPCell(new Paragraph("C. Fisc.", (Font) fonts.get("f1")));
		cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell5.setBorderColor(Color.black);
		cell5.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell6 = new PdfPCell(new Paragraph("P. IVA", (Font) fonts.get("f1")));
		cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell6.setBorderColor(Color.black);
		cell6.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell7 = new PdfPCell(new Paragraph("Cliente dal", (Font) fonts.get("f1")));
		cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell7.setBorderColor(Color.black);
		cell7.setBackgroundColor(new Color(192, 192, 192));
		
		clientTable.addCell(cell);
		clientTable.addCell(cell1);
		clientTable.addCell(cell2);
		clientTable.addCell(cell3);
		clientTable.addCell(cell4);
		clientTable.addCell(cell5);
		clientTable.addCell(cell6);
		clientTable.addCell(cell7);

	    // Each person produces exactly eight cells, so rows stay aligned with the header; an empty
	    // vector yields a table with only the header row.
	    for (Iterator iterator = clients.iterator(); iterator.hasNext();) {
			Person person = (Person) iterator.next();
			
			PdfPCell cl1;
			PdfPCell cl2;
			PdfPCell cl3;
			PdfPCell cl4;
			PdfPCell cl5;
			PdfPCell cl6;
			PdfPCell cl7;
			PdfPCell cl8;
	    	
			// A person with a non-null cancellation value is still listed, but every cell uses
			// font "f8" instead of "f3", so cancelled clients are set apart from active ones.
			if(person.getCancelled() != null) {
				cl1 = new PdfPCell(new Paragraph(person.toString(), (Font) fonts.get("f8")));
				cl2 = new PdfPCell(new Paragraph(person.getAddress(), (Font) fonts.get("f8")));
				cl3 = new PdfPCell(new Paragraph(person.getPostalCode(), (Font) fonts.get("f8")));
				cl4 = new PdfPCell(new Paragraph(person.getCity(), (Font) fonts.get("f8")));
				cl5 = new PdfPCell(new Paragraph(person.getProvince(), (Font) fonts.get("f8")));
				cl6 = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(person.getRegistrationDate()), (Font) fonts.get("f8")));
				cl7 = new PdfPCell(new Paragraph(person.getFiscalCode(), (Font) fonts.get("f8")));
				cl8 = new PdfPCell(new Paragraph(person.getVatNumber(), (Font) fonts.get("f8")));
			} else {
				cl1 = new PdfPCell(new Paragraph(person.toString(), (Font) fonts.get("f3")));
				cl2 = new PdfPCell(new Paragraph(person.getAddress(), (Font) fonts.get("f3")));
				cl3 = new PdfPCell(new Paragraph(person.getPostalCode(), (Font) fonts.get("f3")));
				cl4 = new PdfPCell(new Paragraph(person.getCity(), (Font) fonts.get("f3")));
				cl5 = new PdfPCell(new Paragraph(person.getProvince(), (Font) fonts.get("f3")));
				cl6 = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(person.getRegistrationDate()), (Font) fonts.get("f3")));
				cl7 = new PdfPCell(new Paragraph(person.getFiscalCode(), (Font) fonts.get("f3")));
				cl8 = new PdfPCell(new Paragraph(person.getVatNumber(), (Font) fonts.get("f3")));
			}
			
			// Cells go in header order: name, address, CAP, city, province, fiscal code, VAT
			// number, then registration date, which is why cl6 is added last.
			clientTable.addCell(cl1);
			clientTable.addCell(cl2);
			clientTable.addCell(cl3);
			clientTable.addCell(cl4);
			clientTable.addCell(cl5);
			clientTable.addCell(cl7);
			clientTable.addCell(cl8);
			clientTable.addCell(cl6);
		}
			
		try {
			document.add(clientTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a single borderless title cell stamped with today's date as two-digit day, two-digit
	 * month and four-digit year.
	 */
	private void addTitle() {
		
		PdfPCell cell;
		titleTable = new PdfPTable(1);
		titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		titleTable.setWidthPercentage(100);
		titleTable.calculateHeightsFast();
		titleTable.setSpacingBefore(10);
		titleTable.setSpacingAfter(5);
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String stringDate = sdf.format(date);
			
		cell = new PdfPCell(new Paragraph("ELENCO CLIENTI VALIDI AL: " + stringDate, (Font) fonts.get("f1")));
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		// A white border on the white page hides the cell frame, so the title reads as plain text.
		cell.setBorderColor(Color.white);
		titleTable.addCell(cell);
		try {
			document.add(titleTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a two-column header: a full-width row holding the first settings line, then a row
	 * with the logo beside a block of address lines.
	 */
	private void buildHeader() {
        
    	headerTable = new PdfPTable(2);
    	headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
    	headerTable.setSpacingBefore(0);
    	headerTable.setSpacingAfter(20);
    	headerTable.setWidthPercentage(80);
    	headerTable.calculateHeightsFast();
    	// Relative widths 70 and 200 give the logo column 70/270, about 26% of a table that itself
    	// spans 80% of the usable width.
    	int[] widths = new int[]{70, 200};
    	try {
			headerTable.setWidths(widths);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
    	
    	// usa il logo personalizzato se configurato
    	Doctor surgeon = MainFrame.instance.getSession();
		// Default logo path, kept when the session is not customized or when reading the
		// configured path throws SQLException.
		String logoPath = "icons/logo.png";
    	if(surgeon.isCustomized()) {
			try {
				logoPath = surgeon.getConfig().getLogoDocumenti();
			} catch (SQLException e) {
				ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
			}
		}
    	Image img = null;
		try {
			// If the image cannot be loaded, img stays null and the logo cell is left empty.
			img = Image.getInstance(logoPath);
	        // scaleToFit keeps the aspect ratio while resizing the image to fit within 109 by 120
	        // points.
	        img.scaleToFit(109f, 120f);		
	    } catch (BadElementException e) {
	    	e.printStackTrace();
	    } catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	PdfPCell cell = new PdfPCell(new Paragraph(context.getSettings().getRow1(), (Font) fonts.get("f4")));
    	cell.setBorderColor(Color.white);
    	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
    	cell.setFixedHeight(25f);
    	// Spanning both columns puts this cell alone on the first row, so the next two cells form
    	// the second row.
    	cell.setColspan(2);
    	
    	// Passing false stops iText from stretching the image to the cell width, so the scaled
    	// size from above is kept.
    	PdfPCell cell1 = img != null ? new PdfPCell(img, false) : new PdfPCell();
    	cell1.setBorderColor(Color.white);
    	cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
    	cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
    	
    	// Five settings values, one per line, printed in this order beside the logo.
    	String address = context.getSettings().getRow3() + "\n"
		+ context.getSettings().getCity() + "\n"
		+ context.getSettings().getRow4() + "\n"
		+ context.getSettings().getRow7() + "\n"
		+ context.getSettings().getRow6();
    	
    	PdfPCell cell2 = new PdfPCell(new Paragraph(address, (Font) fonts.get("f2")));
    	cell2.setBorderColor(Color.white);
    	cell2.setHorizontalAlignment(Element.ALIGN_LEFT);

    	headerTable.addCell(cell);
    	headerTable.addCell(cell1);
    	headerTable.addCell(cell2);
		try {
			document.add(headerTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	// ================================================================ getters

	public final String getOutputPath() {
		// Lets the caller locate the file, which the constructor has already written and closed.
		return outputPath;
	}
	
}
