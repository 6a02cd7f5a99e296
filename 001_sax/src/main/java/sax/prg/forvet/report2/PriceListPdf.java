/*
 * Writes a portrait A4 price list PDF during construction: a header, a dated title, then a
 * two-column table of service descriptions and prices. The constructor sets up the writer and
 * loads fonts. It then calls the three builders in that order, each adding its table to the shared
 * document, and closes the file. The header comes from PdfHeader.buildHeader when
 * ForVetUtil.readSerial returns "8003"; otherwise it is a logo-and-address table built locally.
 * export passes the written path to ForVetUtil.openFile.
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
import sax.prg.forvet.model.Service;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.DBANALYZE.PdfHeader;

public final class PriceListPdf {
	
	private MainFrame context;
	private String outputPath;
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable titleTable;
	private PdfPTable priceTable;
	private Hashtable fonts;
	/**
	 * Service objects listed in the given order; every element is cast to Service in
	 * buildPriceTable.
	 */
	private Vector services;
	
	public PriceListPdf(MainFrame mf, String outputPath, Vector srv) {
		context = mf;
		this.outputPath = outputPath;
		services = srv;
		try {
    		// Portrait A4 suffices for two columns; margins are 25 points on each side.
    		document = new Document(PageSize.A4);
    		document.setMargins(25f, 25f, 25f, 25f);
    		// The writer must be bound before open() so later adds reach the file at outputPath,
    		// which is created or overwritten.
    		PdfWriter.getInstance(document, new FileOutputStream(this.outputPath));
    		document.open();
		} catch (FileNotFoundException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		} catch (DocumentException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		}
		// Fonts must be ready before the builders, which all look them up by key.
		fonts = ForVetUtil.createFontTable();
		buildHeader();
		addTitle();
		buildPriceTable();
		// Closing completes the PDF; export relies on the file being finished here.
		document.close();
	}
	
	private void buildPriceTable() {
		
		PdfPCell cell;
		priceTable = new PdfPTable(2);
		priceTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		priceTable.setWidthPercentage(100);
		// The widths sum to 100, so the description takes 93% and the price 7% of the full-width
		// table.
		int[] widths = new int[] {93,7};
		try {
			priceTable.setWidths(widths);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		priceTable.calculateHeightsFast();
		priceTable.setSpacingBefore(30);
		priceTable.setSpacingAfter(30);
		// The first row repeats at the top of each page the list spans.
		priceTable.setHeaderRows(1);
	    
	    cell = new PdfPCell(new Paragraph("Prestazione", (Font) fonts.get("f1")));
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setBorderColor(Color.black);
		cell.setBackgroundColor(new Color(192, 192, 192));
		PdfPCell cell1 = new PdfPCell(new Paragraph("Prezzo", (Font) fonts.get("f1")));
		cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		// Only the price header is centred, sitting over the right-aligned amounts below.
		cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell1.setBorderColor(Color.black);
		cell1.setBackgroundColor(new Color(192, 192, 192));
		
		priceTable.addCell(cell);
		priceTable.addCell(cell1);

	    // Two cells per service keep rows aligned with the header; an empty vector leaves only the
	    // header row.
	    for (Iterator iterator = services.iterator(); iterator.hasNext();) {
			Service srv = (Service) iterator.next();
			
			PdfPCell cl1 = new PdfPCell(new Paragraph(srv.getDescription(),(Font) fonts.get("f3")));
			// The price is formatted by ForVetUtil.formatDecimal and right-aligned so amounts line
			// up in the narrow column.
			PdfPCell cl2 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(srv.getPrice()),(Font) fonts.get("f3")));
			cl2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			priceTable.addCell(cl1);
			priceTable.addCell(cl2);
		}
			
		try {
			document.add(priceTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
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
			
		// The title joins a fixed label with today's date in dd/MM/yyyy form.
		cell = new PdfPCell(new Paragraph("LISTINO PREZZI AGGIORNATO AL: " + stringDate, (Font) fonts.get("f1")));
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setBorderColor(Color.white);
		titleTable.addCell(cell);
		try {
			document.add(titleTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	private void buildHeader() {
        
		// When the serial read through the main frame equals "8003", a prebuilt header from
		// PdfHeader is used with the same font table; any other value builds the header here.
		if(ForVetUtil.readSerial(context).equals("8003")) {
			headerTable = PdfHeader.buildHeader(fonts);
		} else {
			PdfPCell cell;
	    	headerTable = new PdfPTable(2);
	    	headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
	    	headerTable.setSpacingBefore(0);
	    	headerTable.setSpacingAfter(20);
	    	headerTable.setWidthPercentage(80);
	    	headerTable.calculateHeightsFast();
	    	int[] widths = new int[]{70, 200};
	    	try {
				headerTable.setWidths(widths);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
	    	// usa il logo personalizzato se configurato
	    	Doctor surgeon = MainFrame.instance.getSession();
			// Default logo path, kept when the session is not customized or when reading the
			// configured path fails.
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
				// On a load failure img stays null and the logo cell is left empty.
				img = Image.getInstance(logoPath);
		        img.scaleToFit(109f, 120f);		
		    } catch (BadElementException e) {
		    	e.printStackTrace();
		    } catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	cell = new PdfPCell(new Paragraph(context.getSettings().getRow1(), (Font) fonts.get("f4")));
	    	cell.setBorderColor(Color.white);
	    	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	    	cell.setFixedHeight(25f);
	    	// Spanning both columns makes this row hold only the first settings line; the logo and
	    	// address cells fill the next row.
	    	cell.setColspan(2);
	    	
	    	// Without an image, a cell holding an empty paragraph still occupies the logo slot, so
	    	// the address stays in the second column.
	    	PdfPCell cell1 = img != null ? new PdfPCell(img, false) : new PdfPCell(new Paragraph(""));
	    	cell1.setBorderColor(Color.white);
	    	cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
	    	cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	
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
		}
		// Adding after the branch puts whichever header was chosen into the document before the
		// title.
		try {
			document.add(headerTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	public final void export(MainFrame mf) {
		// Opens the already-written file through ForVetUtil.openFile, using the frame passed in
		// here rather than the stored context.
		ForVetUtil.openFile(mf, outputPath, 17);
	}

}
