/*
 * Builds a PDF reminder letter for an upcoming vaccination booster using the com.lowagie PDF API.
 * The constructor opens a Document on outputPath, then renders either one page from the given
 * person, animal and vaccination or, when an appointment list is passed, one page per appointment
 * by overwriting those same fields each time. Each page needs buildBodyText to fill bodyText from
 * the current fields before buildPage adds the header, address, subject and body tables, in that
 * order. saveReminder opens the written file and stores a document record for whichever person and
 * animal were set last. getDriveSerial is a standalone static helper.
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.UTIL.Appointment;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.ui.MainFrame;


public class VaccinationLetter
{
	private MainFrame session;
	private String outputPath;
	private Animal animal;
	/**
	 * Opened in the constructor and shared with buildPage, which adds each page's tables to it;
	 * closed once all pages are added.
	 */
	private Document document;
	private Vaccination visit;
	private PdfPTable logoTable;
	private PdfPTable addressTable;
	private Person person;
	private PdfPTable subjectTable;
	private PdfPTable bodyTable;
	/**
	 * Rebuilt by buildBodyText for each page and read by buildPage, so it always reflects the
	 * current person, animal and vaccination fields.
	 */
	private String bodyText;
	/**
	 * Built once per letter; buildPage looks fonts up by the keys f1 to f4 and casts them to Font.
	 */
	private Hashtable fonts;
	
	public VaccinationLetter(MainFrame s, String outputPath,
			Person selectedPerson,
			Animal selectedAnimal,
			Vaccination selectedVaccination,
			Vector <Appointment> appointments)
   {
   	session = s;
   	this.outputPath = outputPath;
   	animal = selectedAnimal;
   	person = selectedPerson;
   	visit = selectedVaccination;
   	// Counts pages so far plus one, so after the increment below it shows whether another
   	// appointment follows.
   	int index = 1;
   	
		try {
			document = new Document();
			document.setMargins(25f, 25f, 25f, 25f);
		   PdfWriter.getInstance(document, new FileOutputStream(this.outputPath));
		   document.open();
      }
		 catch (FileNotFoundException e) {
			ForVetUtil.showException(session, e.getMessage(), e.getStackTrace());
      }
		catch (DocumentException e) {		
			ForVetUtil.showException(session, e.getMessage(), e.getStackTrace());
      }

		// Must be filled before any page is built, since every table cell takes its font from this
		// table.
		fonts = ForVetUtil.createFontTable();

		// Without an appointment list the letter is a single page built from the constructor
		// arguments.
		if (appointments == null)
		{
			buildBodyText();
			buildPage();
			document.close();
			return;
		}

		int total = appointments.size();

		// one page per appointment, without a trailing blank page
		for (Appointment a : appointments)
		{
			// These assignments replace the constructor arguments, so after the loop the fields,
			// and thus saveReminder, refer to the last appointment.
			animal = a.getColumn();
			person = a.getPerson();
			visit = a.getVaccination();
			
			buildBodyText();
			buildPage();
			// With total 3, index becomes 2 and then 3 after the first two pages, each followed by
			// newPage; after the third it is 4, so no extra page is started.
			index++;
			if (index <= total)
				document.newPage();
		}
		
		document.close();
   }
	
	private void buildBodyText()
	{
		
		// Date, vaccine description and animal name come from the current fields; the signature
		// uses the logged-in doctor from the session.
		bodyText = "Con la presente siamo a comunicarLe che in data " + ForVetUtil.toItalianDate(visit.getPlannedDate()) + " \u00e8 " +
			"previsto il richiamo per la vaccinazione ("
			+ visit.getVaccine().getDescription() + ")"
			+ " di " + animal.getName() + ".\n" +
			"\nLa invitiamo quindi a contattare " +
			"quanto prima il nostro ambulatorio per prenotare la vaccinazione.\n" +
			"\nNella speranza di avere fatto cosa gradita, Le porgiamo i nostri pi\u00f9 sentiti saluti." +
			"\n" +	
			"\n\n" + "Per l'Ambulatorio Veterinario" + "\nDott. " +
				session.getSession().getFirstName() + " " 
				+ session.getSession().getSurname();
	}
	
	private void buildPage()
	{
	   
	   // Read again for every page; only an exact match with this code uses the shared header from
	   // PdfHeader, any other value builds the two-column header below.
	   String activationCode = ForVetUtil.readSerial(session);
	   if (activationCode.equals("8003"))
	   {
	   	logoTable = PdfHeader.buildHeader(fonts);
	   }
	   else
	   {
	   	logoTable = new PdfPTable(2);
	   	logoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	logoTable.setSpacingBefore(0.0f);
	   	logoTable.setSpacingAfter(20.0f);
	   	logoTable.setWidthPercentage(80.0f);
	   	
	   	logoTable.calculateHeightsFast();
	
	   	// Relative widths, so the logo column gets 70/270, about 26 percent, of the table width.
	   	int[] widths = { 70, 200 };
	   	try
	   	{
	   		logoTable.setWidths(widths);
	   	}
	   	catch (DocumentException e)
	   	{
	   		e.printStackTrace();
	   	}
	   	Image image = null;
	
	   	Doctor d = MainFrame.instance.getSession();
	   	// A relative default path; a customized doctor's configured logo replaces it, and if
	   	// reading the config fails the default is kept.
	   	String filename = "icons/logo.png";
	   	if (d.isCustomized())
	   	{
	   		try {
		   		filename = d.getConfig().getLogoDocumenti();
				}
				catch (SQLException e)
				{
					ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
				}
	   	}
	   	
			try
			{
				image = Image.getInstance(filename);
				// Scales the logo to fit within 109 by 120 points while keeping its aspect ratio.
				image.scaleToFit(109.0f, 120.0f);
			}
			catch (BadElementException e)
			{
				e.printStackTrace();
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
	   
	   	// The first header row spans both columns at a fixed 25 point height; the image and clinic
	   	// cells below then fill one row side by side.
	   	Paragraph p = new Paragraph(session.getSettings().getRow1(), (Font) fonts.get("f4"));
	   	PdfPCell cell = new PdfPCell(p);
	   	cell.setBorderColor(java.awt.Color.white);
	   	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	cell.setFixedHeight(25.0f);
	   	cell.setColspan(2);
	   	logoTable.addCell(cell);
	   
	   	// If loading the image failed, an empty cell keeps the row at two cells so the clinic
	   	// details still land in the second column.
	   	PdfPCell imageCell = (image != null) ? new PdfPCell(image, false) : new PdfPCell(new Paragraph(""));
	   	imageCell.setBorderColor(java.awt.Color.white);
	   	imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	   	imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
	   	logoTable.addCell(imageCell);
	   
	   	// Clinic details are stacked one per line in this fixed order of settings fields.
	   	String c = session.getSettings().getRow3() + "\n"
	   		+ session.getSettings().getCity() + "\n" + 
	   	   session.getSettings().getRow4() + "\n" +
	   	   session.getSettings().getRow7() + "\n" +  
	   	   session.getSettings().getRow6() +
	   	   "\n" +
	   	   session.getSettings().getRow5();
	
	   	Paragraph clinic = new Paragraph(c, (Font) fonts.get("f2"));
	   	PdfPCell clinicInfo = new PdfPCell(clinic);
	   	clinicInfo.setBorderColor(java.awt.Color.white);
	   	clinicInfo.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	logoTable.addCell(clinicInfo);
	   }
	   
	   	// Runs for both header branches, so the page always starts with the header table.
	   	try {
	   		document.add(logoTable);
	   	} catch (DocumentException e1) {
	   		e1.printStackTrace();
	   	}
	   	
	   	// A narrow right-aligned block holding the recipient lines, each cell fixed at 16 points
	   	// high.
	   	addressTable = new PdfPTable(1);
	   	addressTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
	   	addressTable.setSpacingBefore(10.0f);
	   	addressTable.setSpacingAfter(30.0f);
	   	addressTable.setWidthPercentage(40.0f);
	   	
	   	addressTable.calculateHeightsFast();
	   	String data = "";
	   	
	   	data = "Spett.le Cliente";
	   	Paragraph p = new Paragraph(data, (Font) fonts.get("f3"));
	   	PdfPCell c1 = new PdfPCell(p);
	   	c1.setBorderColor(java.awt.Color.white);
	   	c1.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	c1.setFixedHeight(16.0f);
	   	
	   	data = person.getSurname() + " " + person.getName();
	   	p = new Paragraph(data, (Font) fonts.get("f3"));
	   	PdfPCell c2 = new PdfPCell(p);
	   	c2.setBorderColor(java.awt.Color.white);
	   	c2.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	c2.setFixedHeight(16.0f);	   
	   
	   	data = person.getAddress();
	   	p = new Paragraph(data, (Font) fonts.get("f3"));
	   	PdfPCell c3 = new PdfPCell(p);
	   	c3.setBorderColor(java.awt.Color.white);
	   	c3.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	c3.setFixedHeight(16.0f);	 
	   	
	   	// Postal code, city and province share one line separated by spaces.
	   	data = person.getPostalCode() + " " + person.getCity()
	   		+ " " + person.getProvince();
	   	p = new Paragraph(data, (Font) fonts.get("f3"));
	   	PdfPCell c4 = new PdfPCell(p);
	   	c4.setBorderColor(java.awt.Color.white);
	   	c4.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	c4.setFixedHeight(16.0f);	 
	   
	   	addressTable.addCell(c1);
	   	addressTable.addCell(c2);
	   	addressTable.addCell(c3);
	   	addressTable.addCell(c4);
	   	
	   	subjectTable = new PdfPTable(1);
	   	subjectTable.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	subjectTable.setWidthPercentage(100.0f);
	   	
	   	subjectTable.calculateHeightsFast();
	   	subjectTable.setSpacingBefore(10.0f);
	   	subjectTable.setSpacingAfter(30.0f);
	   
	   // The letter date is today's date, two-digit day and month with a four-digit year, not the
	   // planned vaccination date.
	   Date d1 = new Date(System.currentTimeMillis());
	   	SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
	   	String sDate = format1.format(d1);
	   	
	   	// Leading line breaks push the text down inside the cell to add vertical space.
	   	data = "\n\n\nData comunicazione: " + sDate;
	   	p = new Paragraph(data, (Font) fonts.get("f1"));
	   	PdfPCell cs = new PdfPCell(p);
	   	cs.setVerticalAlignment(Element.ALIGN_MIDDLE);
	   	cs.setBorderColor(java.awt.Color.white);
	   	subjectTable.addCell(cs);
	   	
	   	data = "\n\nOggetto: scadenza vaccinazione";
	   	p = new Paragraph(data, (Font) fonts.get("f1"));
	   	PdfPCell cd = new PdfPCell(p);
	   	cd.setVerticalAlignment(Element.ALIGN_MIDDLE);
	   	cd.setBorderColor(java.awt.Color.white);
	   	subjectTable.addCell(cd);
	   	
	   	try {
	   		document.add(addressTable);
	   		document.add(subjectTable);
	   	} catch (DocumentException e2) {
	   		e2.printStackTrace();
	   	}
	   	
	   	
	   
	   	// The whole body goes into a single full-width cell; the line breaks inside bodyText
	   	// become separate lines.
	   	bodyTable = new PdfPTable(1);
	   	bodyTable.setHorizontalAlignment(Element.ALIGN_LEFT);
	   	bodyTable.setWidthPercentage(100.0f);
	   	
	   	bodyTable.calculateHeightsFast();
	   	bodyTable.setSpacingBefore(30.0f);
	   	bodyTable.setSpacingAfter(30.0f);
	   
	   	p = new Paragraph(bodyText, (Font) fonts.get("f3"));
	   	PdfPCell cb = new PdfPCell(p);
	   	cb.setVerticalAlignment(Element.ALIGN_MIDDLE);
	   	cb.setBorderColor(java.awt.Color.white);
	   	bodyTable.addCell(cb);
	   
	   	try {
	   		document.add(bodyTable);
	   	} catch (DocumentException e2) {
	   		e2.printStackTrace();
	   	}
   }

	/**
	 * Intended to run after the constructor has written and closed the PDF; the record links
	 * outputPath to the current person and animal codes.
	 */
	public final void saveReminder(MainFrame s)
	{
		try
		{
			ForVetUtil.openFile(s, outputPath, 17);
			Document2 doc = new Document2(s.database, person.getPersonCode(),
					0, outputPath, animal.getAnimalCode(), "");
			doc.insert();
		}
		catch (SQLException e)
		{
			ForVetUtil.showException(s, e.getMessage(), e.getStackTrace());
		}
	}

	/**
	 * Keeps the class from being created without the data a letter needs.
	 */
	private VaccinationLetter()
	{
	}
	
	
	// Reads the volume serial number of a drive by running a temporary VBScript through cscript.
	public static String getDriveSerial(String drivename)
	{
		// Output lines are appended to this leading dot, so an echoed value 1234 yields .1234, and
		// any failure returns just the dot.
		String str = ".";
		try {
			File tempFile = File.createTempFile("realhowto",".vbs"); 
			// The script file is removed only when the JVM exits, not when this method returns.
			tempFile.deleteOnExit();
			FileWriter fw = new java.io.FileWriter(tempFile);
			
			// double quotes are escaped so the drive name stays inside the VBScript string literal
			String vbs = "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n" +
					"Set colDrives = objFSO.Drives\n" +
					"Set objDrive = colDrives.item(\"" + String.valueOf(drivename).replace("\"", "\"\"") + "\")\n" +
					"Wscript.Echo objDrive.SerialNumber";
			
			fw.write(vbs);
			fw.close();
			
			// Passing the arguments as an array keeps the temp path as one argument even with
			// spaces; //NoLogo stops cscript printing its banner, so only the echoed serial is
			// read.
			Process p = Runtime.getRuntime().exec(new String[] {"cscript", "//NoLogo", tempFile.getPath()});
			BufferedReader input =
					new BufferedReader
					(new InputStreamReader(p.getInputStream()));
			String line;
			
			// Reads until the process closes its output, joining lines with no separator.
			while ((line = input.readLine()) != null) {
				str = str + line;
			}
			input.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return str;
	}
}
