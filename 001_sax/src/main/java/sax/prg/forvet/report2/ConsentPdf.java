/*
 * Builds an A4 PDF form for collecting a customer's personal data and consent to data processing,
 * and writes it to a file path given at construction. All of the work happens inside the
 * constructor: it opens the document, loads the font table, then calls the header, title and
 * data-section helpers in that order before closing the file. Those helpers share the document and
 * fonts fields, so both must be set before any helper runs. With a customer, the form is filled
 * with that customer's details and a registration date; without one, it is left blank for
 * handwriting and a second page of empty animal blocks is added. The generate method only opens
 * the finished file.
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

import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.DBANALYZE.PdfHeader;

/**
 * Single-use builder: the PDF is complete on disk once the constructor returns, and no method
 * rebuilds it, so a new instance is needed for each form.
 */
public final class ConsentPdf {

	/**
	 * Frame passed to the dialog and file helpers, and the source of the clinic settings printed
	 * in the header.
	 */
	private MainFrame context;
	/**
	 * File the PdfWriter writes to in the constructor and that generate later opens.
	 */
	private String outputPath;
	/**
	 * Shared by every helper; it is opened in the constructor before any content is added and
	 * closed at the end of it, so helpers must not be called after the constructor returns.
	 */
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable titleTable;
	/**
	 * Font table from ForVetUtil.createFontTable, read by key ("f1", "f2", "f4", "f9", "f10") and
	 * cast to Font at each use.
	 */
	private Hashtable fonts;
	
	/**
	 * A null customer selects the blank form: empty value cells, placeholder lines, and the extra
	 * animal page.
	 */
	private Person customer;
	/**
	 * Text shown under the signature date label; with a customer it holds that customer's
	 * registration date, otherwise today's date, which the blank form never prints.
	 */
	private String registrationDate;
	
	/**
	 * Each of these nine tables holds exactly one label/value/label/value row; they are added with
	 * no spacing between them so they read as one grid.
	 */
	private PdfPTable nameTable;
	private PdfPTable addressTable;
	private PdfPTable cityTable;
	private PdfPTable birthTable;
	private PdfPTable sexTable;
	private PdfPTable fiscalCodeTable;
	private PdfPTable emailTable;
	private PdfPTable phoneTable;
	private PdfPTable mobileTable;
	
	private PdfPTable consentTable;
	private PdfPTable signatureTable;
	private PdfPTable privacyTable;
	/**
	 * Only built when the customer is null, for the second page.
	 */
	private PdfPTable animalsTable;
	
	/**
	 * Does the whole build in one pass: set fields, pick the date, open the writer, load fonts,
	 * add header, title and sections, close. Open failures are reported through a dialog and
	 * construction continues.
	 */
	public ConsentPdf(MainFrame context, String outputPath, Person customer) {
		
		this.context = context;
		this.outputPath = outputPath;
		this.customer = customer;
		
		// Current time formatted as two-digit day and month and four-digit year, separated by
		// slashes; this is the fallback for a blank form.
		Date today = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");		
		this.registrationDate = sdf.format(today);
		
		// A customer's stored registration date replaces today's date, converted by
		// ForVetUtil.toItalianDate.
		if ( customer != null )
			this.registrationDate = ForVetUtil.toItalianDate(customer.getRegistrationDate());		 
		
		// PdfWriter.getInstance binds the document to the output stream; document.open must follow
		// it and come before any document.add in the helpers.
		try {
			document = new Document(PageSize.A4);
			// A4 is 595 by 842 points, so 25-point margins leave a 545-point wide content area;
			// every width percentage below is taken of those 545 points.
			document.setMargins(25, 25, 25, 25);
			PdfWriter.getInstance(document, new FileOutputStream(this.outputPath));
			document.open();			
		} catch (FileNotFoundException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		} catch (DocumentException e) {
			ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
		}
		
		// Fonts are loaded before addHeader because every helper reads them from this table.
		fonts = ForVetUtil.createFontTable();	
			
		// HEADER
		addHeader();
		
		// TITLE
		addTitle("MODULO PER LA RACCOLTA DEI DATI PERSONALI");
		
		// DATA SECTIONS 
		buildDataSections();	
		
		// Closing flushes the PDF to the output file; the file is only complete after this point,
		// which is why generate should be called afterwards.
		document.close();
	}
	
	/**
	 * Builds each section as its own PdfPTable, adds them to the document in a fixed order, then
	 * either returns (customer given) or starts the animal page (no customer). Each cell's value
	 * is read from the customer only when it is non-null, otherwise the cell stays empty.
	 */
	private void buildDataSections() {
		
		// DATA SECTION ONE: Name 
		nameTable = new PdfPTable(4); // 4 col
		nameTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		nameTable.setWidthPercentage(100);
		// Relative widths summing to 100: at 100% of 545 points each label column is 54.5 points
		// wide and each value column 218 points.
		int[] nameTableWidths = { 10, 40, 10, 40 };
		try {
			nameTable.setWidths(nameTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		nameTable.calculateHeightsFast();
		// Only the first data table gets space before it; the following eight use zero so their
		// borders meet and form one continuous grid.
		nameTable.setSpacingBefore(10f);
		nameTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		PdfPCell hdr1 = new PdfPCell(new Paragraph("Cognome", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		// A row is as tall as its tallest cell, so this 25-point label gives the whole row at
		// least that height even where the other label in the row has no fixed height.
		hdr1.setFixedHeight(25f);
		
		// Surname 
		String imported2 = "";		
		// Without a customer the value cell is printed empty so the field can be filled by hand.
		if (customer != null) imported2 = customer.getSurname();		
		PdfPCell value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		PdfPCell hdr2 = new PdfPCell(new Paragraph("Nome", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		
		//  First Name 
		String imported4 = ""; 
		if (customer != null) imported4 = customer.getName();		
		PdfPCell value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		// With four columns these four calls make exactly one full row, in left-to-right order
		// label, value, label, value.
		nameTable.addCell(hdr1);
		nameTable.addCell(value1);
		nameTable.addCell(hdr2);
		nameTable.addCell(value2);
		
		// DATA SECTION TWO: Address 
		addressTable = new PdfPTable(4); // 4 col
		addressTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		addressTable.setWidthPercentage(100);
		int[] addressTableWidths = { 10, 40, 10, 40 };
		try {
			addressTable.setWidths(addressTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		addressTable.calculateHeightsFast();
		// Zero spacing here and in the following tables keeps the rows stacked directly under the
		// name row.
		addressTable.setSpacingBefore(0f);
		addressTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Indirizzo", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Address 
		imported2 = "";		
		if (customer != null) imported2 = customer.getAddress();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Cap", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		hdr2.setFixedHeight(25f);
		
		//  Postal Code 
		imported4 = ""; 
		if (customer != null) imported4 = customer.getPostalCode();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		addressTable.addCell(hdr1);
		addressTable.addCell(value1);
		addressTable.addCell(hdr2);
		addressTable.addCell(value2);
		
		// DATA SECTION THREE: CITY & PROVINCE
		cityTable = new PdfPTable(4); // 4 col
		cityTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		cityTable.setWidthPercentage(100);
		int[] cityTableWidths = { 10, 40, 10, 40 };
		try {
			cityTable.setWidths(cityTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		cityTable.calculateHeightsFast();
		cityTable.setSpacingBefore(0f);
		cityTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Citt‡", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// City 
		imported2 = "";		
		if (customer != null) imported2 = customer.getCity();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Prov.", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		hdr2.setFixedHeight(25f);
		
		//  Province 
		imported4 = ""; 
		if (customer != null) imported4 = customer.getProvince();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);
		
		cityTable.addCell(hdr1);
		cityTable.addCell(value1);
		cityTable.addCell(hdr2);
		cityTable.addCell(value2);
				
		// DATA SECTION FOUR: Birth Date 
		birthTable = new PdfPTable(4); // 4 col
		birthTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		birthTable.setWidthPercentage(100);
		int[] birthTableWidths = { 10, 40, 10, 40 };
		try {
			birthTable.setWidths(birthTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		birthTable.calculateHeightsFast();
		birthTable.setSpacingBefore(0f);
		birthTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Nato/a il", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Birth Date 
		imported2 = "";
		// Birth date is passed through the same conversion used for the registration date in the
		// constructor.
		if (customer != null) imported2 = ForVetUtil.toItalianDate(customer.getBirthDate());
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Luogo", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		hdr2.setFixedHeight(25f);
		
		//  Birth Place 
		imported4 = ""; 
		if (customer != null) 
			imported4 = customer.getBirthPlace()+" ("+customer.getBirthProvince()+")";		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		birthTable.addCell(hdr1);
		birthTable.addCell(value1);
		birthTable.addCell(hdr2);
		birthTable.addCell(value2);
				
		// DATA SECTION FIVE: sesso, professione
		sexTable = new PdfPTable(4); // 4 col
		sexTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		sexTable.setWidthPercentage(100);
		int[] sexTableWidths = { 10, 40, 10, 40 };
		try {
			sexTable.setWidths(sexTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		sexTable.calculateHeightsFast();
		sexTable.setSpacingBefore(0f);
		sexTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Sesso", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Sex 
		imported2 = "";		
		if (customer != null) imported2 = customer.getSex();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Prof.", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		hdr2.setFixedHeight(25f);
		
		//  Profession 
		imported4 = ""; 
		if (customer != null) imported4 = customer.getProfession();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		sexTable.addCell(hdr1);
		sexTable.addCell(value1);
		sexTable.addCell(hdr2);
		sexTable.addCell(value2);
						
		// DATA SECTION SIX: CODICE FISCALE & P IVA 
		fiscalCodeTable = new PdfPTable(4); // 4 col
		fiscalCodeTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		fiscalCodeTable.setWidthPercentage(100);
		int[] fiscalCodeTableWidths = { 10, 40, 10, 40 };
		try {
			fiscalCodeTable.setWidths(fiscalCodeTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		fiscalCodeTable.calculateHeightsFast();
		fiscalCodeTable.setSpacingBefore(0f);
		fiscalCodeTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Cod. Fisc.", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Fiscal Code 
		imported2 = "";		
		if (customer != null) imported2 = customer.getFiscalCode();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("P. IVA", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));		
		
		//  VAT Number 
		imported4 = ""; 
		if (customer != null) imported4 = customer.getVatNumber();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		fiscalCodeTable.addCell(hdr1);
		fiscalCodeTable.addCell(value1);
		fiscalCodeTable.addCell(hdr2);
		fiscalCodeTable.addCell(value2);
		
		// DATA SECTION SEVEN: E-MAIL &  TESSERA
		emailTable = new PdfPTable(4); // 4 col
		emailTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		emailTable.setWidthPercentage(100);
		int[] emailTableWidths = { 10, 40, 10, 40 };
		try {
			emailTable.setWidths(emailTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		emailTable.calculateHeightsFast();
		emailTable.setSpacingBefore(0f);
		emailTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("E-Mail", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// E-Mail 
		imported2 = "";		
		if (customer != null) imported2 = customer.getEmail();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Tessera", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		hdr2.setFixedHeight(25f);
		
		//  Loyalty Card 
		imported4 = ""; 
		if (customer != null) imported4 = customer.getLoyalty();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);
		
		emailTable.addCell(hdr1);
		emailTable.addCell(value1);
		emailTable.addCell(hdr2);
		emailTable.addCell(value2);
				
		// DATA SECTION EIGHT: TEL CASA & UFFICIO
		phoneTable = new PdfPTable(4); // 4 col
		phoneTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		phoneTable.setWidthPercentage(100);
		int[] phoneTableWidths = { 10, 40, 10, 40 };
		try {
			phoneTable.setWidths(phoneTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		phoneTable.calculateHeightsFast();
		phoneTable.setSpacingBefore(0f);
		phoneTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Tel. Casa", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Home Phone 
		imported2 = "";		
		if (customer != null) imported2 = customer.getHomePhone();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Tel. Ufficio", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));
		
		//  Work Phone
		imported4 = ""; 
		if (customer != null) imported4 = customer.getOfficePhone();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
		
		phoneTable.addCell(hdr1);
		phoneTable.addCell(value1);
		phoneTable.addCell(hdr2);
		phoneTable.addCell(value2);
			
		// DATA SECTION NINE: CELL & ALTRO TEL
		mobileTable = new PdfPTable(4); // 4 col
		mobileTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		mobileTable.setWidthPercentage(100);
		int[] mobileTableWidths = { 10, 40, 10, 40 };
		try {
			mobileTable.setWidths(mobileTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		mobileTable.calculateHeightsFast();
		mobileTable.setSpacingBefore(0f);
		mobileTable.setSpacingAfter(0f);		
		
		// row one: label, value, label, value
		// Header 1
		hdr1 = new PdfPCell(new Paragraph("Tel. Cellulare", (Font) fonts.get("f1")));
		hdr1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr1.setBorderColor(Color.black);		
		hdr1.setBackgroundColor(new Color(192, 192, 192));
		hdr1.setFixedHeight(25f);
		
		// Mobile Phone 
		imported2 = "";		
		if (customer != null) imported2 = customer.getMobilePhone();		
		value1 = new PdfPCell(new Paragraph(imported2, (Font) fonts.get("f1")));
		value1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value1.setBorderColor(Color.black);		
		
		// Header 2
		hdr2 = new PdfPCell(new Paragraph("Tel. Altro", (Font) fonts.get("f1")));
		hdr2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		hdr2.setBorderColor(Color.black);		
		hdr2.setBackgroundColor(new Color(192, 192, 192));		
		
		//  Other Phone
		imported4 = ""; 
		if (customer != null) imported4 = customer.getOtherPhone();		
		value2 = new PdfPCell(new Paragraph(imported4, (Font) fonts.get("f1")));
		value2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		value2.setBorderColor(Color.black);		
			
		mobileTable.addCell(hdr1);
		mobileTable.addCell(value1);
		mobileTable.addCell(hdr2);
		mobileTable.addCell(value2);
							
		// DATA SECTION TEN: CONSENT 
		consentTable = new PdfPTable(1); 
		consentTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		consentTable.setWidthPercentage(100);		
		consentTable.calculateHeightsFast();
		consentTable.setSpacingBefore(10f);
		consentTable.setSpacingAfter(0f);
		
		// row one: consent title
		PdfPCell consentTitle = new PdfPCell(new Paragraph("\n\n\nCONSENSO PER IL TRATTAMENTO DEI DATI PERSONALI\n\n\n\n\n", (Font) fonts.get("f1")));
		consentTitle.setVerticalAlignment(Element.ALIGN_MIDDLE);
		consentTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
		// White borders on a white page hide the cell grid, so the consent text reads as plain
		// paragraphs.
		consentTitle.setBorderColor(Color.white);		 
		consentTable.addCell(consentTitle);
			
		// customer name, or a dotted line to fill in by hand
		String consentName = "...............................................................................................";
		// The customer's toString output is inserted as the name in the first consent sentence.
		if (customer != null) consentName = customer.toString();
		String consentLine1 = "Il sottoscritto "+consentName+", acquisite le informazioni di cui all'art. 11 del decreto legislativo 196 del 30 giugno 2003 sotto specificate,"; 
		String consentLine2 = "ai sensi dell'art. 10 del D. lgs. 196 del  2003,  di prestare liberamente il proprio consenso al trattamento dei dati personali per tutte le operazioni previste presso il suddetto Ambulatorio Veterinario.";		
		
		// row two: consent line 1
		PdfPCell consentRowA = new PdfPCell(new Paragraph(consentLine1, (Font) fonts.get("f1")));		
		consentRowA.setBorderColor(Color.white);		 
		consentTable.addCell(consentRowA);
		
		// row three: dichiara title
		PdfPCell dichiaraTitle = new PdfPCell(new Paragraph( "\n\nDICHIARA\n\n\n", (Font) fonts.get("f9")));
		dichiaraTitle.setBorderColor(Color.white);
		dichiaraTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
		consentTable.addCell(dichiaraTitle);
		
		// row four: consent line 2
		PdfPCell consentRowB = new PdfPCell(new Paragraph(consentLine2, (Font) fonts.get("f1")));		
		consentRowB.setBorderColor(Color.white);		 
		consentTable.addCell(consentRowB);
																
		// DATA SECTION ELEVEN: SIGN 
		signatureTable = new PdfPTable(3); // 3 col
		signatureTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		signatureTable.setWidthPercentage(100);
		int[] signatureTableWidth = { 35, 30, 35 };
		try {
			signatureTable.setWidths(signatureTableWidth);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		signatureTable.calculateHeightsFast();
		// 30 points of space separate the signature block from the consent text above it.
		signatureTable.setSpacingBefore(30f);
		signatureTable.setSpacingAfter(0f);		
		
		// row one: signature labels
		PdfPCell signDate = new PdfPCell(new Paragraph( customer != null ? "Data Registrazione" : "Data", (Font) fonts.get("f1")));
		signDate.setBorderColor(Color.white);
		signDate.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signDate);
		
		// signDate empty
		PdfPCell signEmpty = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		signEmpty.setBorderColor(Color.white);
		signEmpty.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signEmpty);
		
		PdfPCell signed = new PdfPCell(new Paragraph("Firma", (Font) fonts.get("f1")));
		signed.setBorderColor(Color.white);
		signed.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signed);
		
		// row two: signature data
		String signDate2 = "\n______________________________";
		if (customer != null) signDate2  = "\n"+registrationDate;
				 
		PdfPCell signDate3 = new PdfPCell(new Paragraph( signDate2 , (Font) fonts.get("f1")));
		signDate3.setBorderColor(Color.white);
		signDate3.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signDate3);
		
		// signDate empty
		PdfPCell signEmpty2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		signEmpty2.setBorderColor(Color.white);
		signEmpty2.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signEmpty2);
		
		// signature line
		PdfPCell signSign = new PdfPCell(new Paragraph("\n______________________________", (Font) fonts.get("f1")));
		signSign.setBorderColor(Color.white);
		signSign.setHorizontalAlignment(Element.ALIGN_CENTER);
		signatureTable.addCell(signSign);
		
		// DATA SECTION TWELVE: PRIVACY
		privacyTable = new PdfPTable(1); 
		privacyTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		privacyTable.setWidthPercentage(100);		
		privacyTable.calculateHeightsFast();
		privacyTable.setSpacingBefore(10f);
		privacyTable.setSpacingAfter(0f);
		
		// row one: privacy
		String privacy = 
		"\n\n\nINFORMATIVA EX ART. 13 DECRETO LEGISLATIVO 30 GIUGNO 2003 N. 196\n"+
		"La informiamo che il suddetto Ambulatorio Veterinario Ë in possesso di dati a Lei riferibili acquisiti anche verbalmente, direttamente o tramite terzi, qualificati come personali dal decreto legislativo del 30 giugno 2003 n. 196.\n"+
		"Con riguardo a tali dati e a quelli che saranno acquisiti in futuro, La informiamo che:\n"+
		"\n"+
		"- I dati vengono trattati in forma scritta e/o su supporto cartaceo, magnetico, elettronico o"+
		" telematico, mediante la consultazione, l'elaborazione, il raffronto, l'interconnessione, la comunicazione"+
		" ed ogni altra opportuna operazione di trattamento ed in genere mediante tutte le operazioni previste"+
		" dal D. lgs. 196 del 30 giungno 2003 con il termine di \"trattamento\".\n"+
		"- Il conferimento dei dati stessi Ë obbligatorio per tutto quanto Ë richiesto dagli obblighi legali e fiscali e pertanto"+
		" l'eventuale rifiuto a fornirli in tutto o in parte al successivo trattamento, potr‡ determinare l'impossibilit‡"+
		" dello scrivente a dar corso agli obblighi suddetti.\n"+
		"- Titolare e respondabile dei dati personali Ë il suddetto Ambulatorio Veterinario. Lei potr‡ esercitare i diritti previsti"+
		" dal decreto legislativo del 20 giugno 2003 n. 196 che qui di seguito si elencano sinteticamente: ottenere"+
		" la conferma riguardo l'esistenza ed il tipo di trattamento, la cancellazione, la rettifica, l'aggiornamento,"+
		" l'integrazione, l'ambito specifico di comunicazione e diffusione dei dati, nonchÈ opporsi al trattamento stesso."; 
				
		// privacy text cell
		PdfPCell privacyLine1 = new PdfPCell(new Paragraph(privacy, (Font) fonts.get("f10")));		
		privacyLine1.setBorderColor(Color.white);		 
		privacyTable.addCell(privacyLine1);
				
		// The add order is the vertical order on the page; if one add throws, the tables after it
		// in this block are not added, and the stack trace is printed and the method continues.
		try {
			document.add(nameTable);
			document.add(addressTable);
			document.add(cityTable);
			document.add(birthTable);
			document.add(sexTable);
			document.add(fiscalCodeTable);
			document.add(emailTable);
			document.add(phoneTable);
			document.add(mobileTable);
			document.add(consentTable);
			document.add(signatureTable);
			document.add(privacyTable);				
		} catch (DocumentException e) {			
			e.printStackTrace();
		}
		
		// CHECK FOR NEW CUSTOMER: ANIMAL/S
		if ( customer == null ) {
			document.newPage();			
		} else {
			return;
		}
		
		// HEADER
		addHeader();
		
		// TITLE
		addTitle("ANIMALI DEL NUOVO CLIENTE DA REGISTRARE");
		
		// DATA SECTION 1 - ANIMAL 
		animalsTable = new PdfPTable(4); // 4 col
		animalsTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		animalsTable.setWidthPercentage(100);
		int[] animalsTableWidths = { 10, 40, 10, 40 };
		try {
			animalsTable.setWidths(animalsTableWidths);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		}
		animalsTable.calculateHeightsFast();
		animalsTable.setSpacingBefore(10f);
		// Space both before and after, so each repeated copy of this table is separated from the
		// next by a gap.
		animalsTable.setSpacingAfter(10f);
		
		// a
		PdfPCell animalsRowA1 = new PdfPCell(new Paragraph("Nome", (Font) fonts.get("f1")));
		animalsRowA1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowA1.setBorderColor(Color.black);
		animalsRowA1.setBackgroundColor(new Color(192, 192, 192));		
		
		// a1
		PdfPCell animalsRowA2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowA2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowA2.setBorderColor(Color.black);		
		
		// b
		PdfPCell animalsRowB1 = new PdfPCell(new Paragraph("Nato/a il", (Font) fonts.get("f1")));
		animalsRowB1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowB1.setBorderColor(Color.black);
		animalsRowB1.setBackgroundColor(new Color(192, 192, 192));
		
		// b1
		PdfPCell animalsRowB2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowB2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowB2.setBorderColor(Color.black);
		
		// c
		PdfPCell animalsRowC1 = new PdfPCell(new Paragraph("Specie", (Font) fonts.get("f1")));
		animalsRowC1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowC1.setBorderColor(Color.black);		
		animalsRowC1.setBackgroundColor(new Color(192, 192, 192));
		
		// c1
		PdfPCell animalsRowC2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowC2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowC2.setBorderColor(Color.black);		
		
		// d
		PdfPCell animalsRowD1 = new PdfPCell(new Paragraph("Razza", (Font) fonts.get("f1")));
		animalsRowD1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowD1.setBorderColor(Color.black);		
		animalsRowD1.setBackgroundColor(new Color(192, 192, 192));
		
		// d1
		PdfPCell animalsRowD2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowD2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowD2.setBorderColor(Color.black);		
		
		// e
		PdfPCell animalsRowE1 = new PdfPCell(new Paragraph("Colore", (Font) fonts.get("f1")));
		animalsRowE1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowE1.setBorderColor(Color.black);		
		animalsRowE1.setBackgroundColor(new Color(192, 192, 192));
		
		// e1
		PdfPCell animalsRowE2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowE2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowE2.setBorderColor(Color.black);		
		
		// f
		PdfPCell animalsRowF1 = new PdfPCell(new Paragraph("Taglia", (Font) fonts.get("f1")));
		animalsRowF1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowF1.setBorderColor(Color.black);		
		animalsRowF1.setBackgroundColor(new Color(192, 192, 192));
		
		// f1
		PdfPCell animalsRowF2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowF2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowF2.setBorderColor(Color.black);		
		
		// g
		PdfPCell animalsRowG1 = new PdfPCell(new Paragraph("Proporz.", (Font) fonts.get("f1")));
		animalsRowG1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowG1.setBorderColor(Color.black);		
		animalsRowG1.setBackgroundColor(new Color(192, 192, 192));
		
		// g1
		PdfPCell animalsRowG2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowG2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowG2.setBorderColor(Color.black);		
		
		// h
		PdfPCell animalsRowH1 = new PdfPCell(new Paragraph("Morf.", (Font) fonts.get("f1")));
		animalsRowH1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowH1.setBorderColor(Color.black);		
		animalsRowH1.setBackgroundColor(new Color(192, 192, 192));
		
		// h1
		PdfPCell animalsRowH2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowH2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowH2.setBorderColor(Color.black);		
		
		// i
		PdfPCell animalsRowI1 = new PdfPCell(new Paragraph("Peso (Kg.)", (Font) fonts.get("f1")));
		animalsRowI1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowI1.setBorderColor(Color.black);		
		animalsRowI1.setBackgroundColor(new Color(192, 192, 192));
		
		// i1
		PdfPCell animalsRowI2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowI2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowI2.setBorderColor(Color.black);		
		
		// j
		PdfPCell animalsRowJ1 = new PdfPCell(new Paragraph("Et‡", (Font) fonts.get("f1")));
		animalsRowJ1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowJ1.setBorderColor(Color.black);		
		animalsRowJ1.setBackgroundColor(new Color(192, 192, 192));
		
		// j1
		PdfPCell animalsRowJ2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowJ2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowJ2.setBorderColor(Color.black);		
		
		// k
		PdfPCell animalsRowK1 = new PdfPCell(new Paragraph("Chip", (Font) fonts.get("f1")));
		animalsRowK1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowK1.setBorderColor(Color.black);		
		animalsRowK1.setBackgroundColor(new Color(192, 192, 192));
		
		// k1
		PdfPCell animalsRowK2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowK2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowK2.setBorderColor(Color.black);		
		
		// l
		PdfPCell animalsRowL1 = new PdfPCell(new Paragraph("Tatuaggio", (Font) fonts.get("f1")));
		animalsRowL1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowL1.setBorderColor(Color.black);		
		animalsRowL1.setBackgroundColor(new Color(192, 192, 192));
		
		// l1
		PdfPCell animalsRowL2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowL2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowL2.setBorderColor(Color.black);		
		
		// m
		PdfPCell animalsRowM1 = new PdfPCell(new Paragraph("Ster.", (Font) fonts.get("f1")));
		animalsRowM1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowM1.setBorderColor(Color.black);		
		animalsRowM1.setBackgroundColor(new Color(192, 192, 192));
		
		// m1
		PdfPCell animalsRowM2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowM2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowM2.setBorderColor(Color.black);		
		
		// n
		PdfPCell animalsRowN1 = new PdfPCell(new Paragraph("Sesso", (Font) fonts.get("f1")));
		animalsRowN1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowN1.setBorderColor(Color.black);		
		animalsRowN1.setBackgroundColor(new Color(192, 192, 192));
		
		// n1
		PdfPCell animalsRowN2 = new PdfPCell(new Paragraph("", (Font) fonts.get("f1")));
		animalsRowN2.setVerticalAlignment(Element.ALIGN_MIDDLE);
		animalsRowN2.setBorderColor(Color.black);		
				
		// adding...
		animalsTable.addCell(animalsRowA1);
		animalsTable.addCell(animalsRowA2);
		animalsTable.addCell(animalsRowB1);
		animalsTable.addCell(animalsRowB2);
		animalsTable.addCell(animalsRowC1);
		animalsTable.addCell(animalsRowC2);
		animalsTable.addCell(animalsRowD1);
		animalsTable.addCell(animalsRowD2);
		animalsTable.addCell(animalsRowE1);
		animalsTable.addCell(animalsRowE2);
		animalsTable.addCell(animalsRowF1);
		animalsTable.addCell(animalsRowF2);
		animalsTable.addCell(animalsRowG1);
		animalsTable.addCell(animalsRowG2);
		animalsTable.addCell(animalsRowH1);
		animalsTable.addCell(animalsRowH2);
		animalsTable.addCell(animalsRowI1);
		animalsTable.addCell(animalsRowI2);
		animalsTable.addCell(animalsRowJ1);
		animalsTable.addCell(animalsRowJ2);
		animalsTable.addCell(animalsRowK1);
		animalsTable.addCell(animalsRowK2);
		animalsTable.addCell(animalsRowL1);
		animalsTable.addCell(animalsRowL2);
		animalsTable.addCell(animalsRowM1);
		animalsTable.addCell(animalsRowM2);
		animalsTable.addCell(animalsRowN1);
		animalsTable.addCell(animalsRowN2);
		
		// The same table object is added five times, producing five identical blank animal blocks
		// on the page, with iText moving to a new page if they do not fit.
		try {
			document.add(animalsTable);
			document.add(animalsTable);
			document.add(animalsTable);
			document.add(animalsTable);
			document.add(animalsTable);			
		} catch (DocumentException e) {			
			e.printStackTrace();
		}		
	}
	
	/**
	 * Adds a centered, borderless, single-cell title 10 points below whatever precedes it;
	 * titleTable is replaced on each call, so only the last title is held in the field.
	 */
	private void addTitle(String title) {
		titleTable = new PdfPTable(1); // 1 col
		titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		titleTable.setWidthPercentage(100);		
		titleTable.calculateHeightsFast();
		titleTable.setSpacingBefore(10f);
		titleTable.setSpacingAfter(5f);

		// row one: title
		PdfPCell row = new PdfPCell(new Paragraph(title, (Font) fonts.get("f1")));
		row.setVerticalAlignment(Element.ALIGN_MIDDLE);
		row.setHorizontalAlignment(Element.ALIGN_CENTER);
		row.setBorderColor(Color.white);
		titleTable.addCell(row);
		
		try {
			document.add(titleTable);
		} catch (DocumentException e) {			
			e.printStackTrace();
		}		
	}
	
	/**
	 * Adds the clinic header at the current position: either a locally built logo-and-address
	 * table or one from PdfHeader.buildHeader, depending on the serial read from context.
	 * headerTable is replaced on each call.
	 */
	private void addHeader() {
		// Any serial other than "8003" takes the locally built header; only that value uses
		// PdfHeader.
		if (!ForVetUtil.readSerial(context).equals("8003")) {
			headerTable = new PdfPTable(2); // 2 cols
			headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.setSpacingBefore(0f);
			headerTable.setSpacingAfter(20f);
			// 80% of 545 points is 436 points; with relative widths 70 and 200 the logo column is
			// about 113 points and the text column about 323.
			headerTable.setWidthPercentage(80);
			headerTable.calculateHeightsFast();
			int[] headerWidth = { 70, 200 };
			try {
				headerTable.setWidths(headerWidth);
			} catch (DocumentException e1) {			
				e1.printStackTrace();
			}
					
			// logo		
			Doctor userData = MainFrame.instance.getSession();
			boolean customized = userData.isCustomized(); 
			// Default logo path, kept unless the session reports a customized setup and its
			// configured logo path can be read.
			String clinicLogoPath = "icons/logo.png";
			if ( customized ) {
				try {
					clinicLogoPath = userData.getConfig().getLogoDocumenti();
				} catch (SQLException e1) {				
					ForVetUtil.showException(MainFrame.instance, e1.getMessage(), e1.getStackTrace());
				}
			}			
			Image logo = null;			
			try {
				// scaleToFit keeps the aspect ratio inside a 109 by 110 box, about the logo
				// column's width: a 218 by 100 image becomes 109 by 50.
				logo = Image.getInstance(clinicLogoPath);
				logo.scaleToFit(109f, 110f);				
			} catch (BadElementException e) {				
				// If the image cannot be loaded, logo stays null and the cell below falls back to
				// an empty paragraph.
				e.printStackTrace();
			} catch (MalformedURLException e) {				
				e.printStackTrace();
			} catch (IOException e) {				
				e.printStackTrace();
			}
						
			// clinic name
			PdfPCell clinicName = new PdfPCell(new Paragraph(context.getSettings().getRow1(), (Font) fonts.get("f4")));
			clinicName.setBorderColor(Color.white);
			clinicName.setHorizontalAlignment(Element.ALIGN_LEFT);
			clinicName.setFixedHeight(25f);
			clinicName.setColspan(2);					
					
			// logo cell
			PdfPCell imgCell = logo != null ? new PdfPCell(logo, false) : new PdfPCell(new Paragraph(""));
			imgCell.setBorderColor(Color.white);
			imgCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			imgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					
			// clinic data
			String clinicHeader =  
				context.getSettings().getRow3() + "\n"
				+context.getSettings().getCity() + "\n"
				+context.getSettings().getRow4() + "\n"
				+context.getSettings().getRow7() + "\n"
				+context.getSettings().getRow6();		
			PdfPCell clinicData = new PdfPCell(new Paragraph(clinicHeader, (Font) fonts.get("f2")));
			clinicData.setBorderColor(Color.white);
			clinicData.setHorizontalAlignment(Element.ALIGN_LEFT);
		
			// adding cells to table
			headerTable.addCell(clinicName);
			headerTable.addCell(imgCell);
			headerTable.addCell(clinicData);	
		} 
		else {			
			headerTable = PdfHeader.buildHeader(fonts);
		}
		
		try {
			// Both branches end here, so whichever table was built is added to the document once.
			document.add(headerTable);
		} catch (DocumentException e1) {			
			e1.printStackTrace();
		} 
		
	}

	/**
	 * Only opens the file written by the constructor; it takes its own frame argument instead of
	 * using the stored context.
	 */
	public final void generate(MainFrame context) {		
		// The path is the same one the writer used, so this should run only after construction has
		// finished; the third argument is passed through to ForVetUtil.openFile unchanged.
		ForVetUtil.openFile(context,outputPath, 17);
	}
}
