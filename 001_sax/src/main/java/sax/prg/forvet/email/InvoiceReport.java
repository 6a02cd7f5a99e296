/*
 * Builds a landscape A4 PDF that summarises one year's invoices per client, and separately offers
 * a static helper that sends a plain-text email over SMTP. The PDF is produced entirely inside the
 * four-argument constructor: it opens the document, loads the font table, then runs the header,
 * year-title and totals builders, which all append to the shared document field in that order, and
 * finally closes the file. The output path is then available to getOutputPath and open. sendEmail
 * uses no instance state; it captures the JavaMail debug trace in a temporary file and copies it
 * into the audit log once the message has gone.
 */
package sax.prg.forvet.email;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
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
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.URLName;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.calc.OrderRow;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

public class InvoiceReport
{

	/**
	 * Supplies the settings text for the header and is the parent window for error dialogs raised
	 * by the constructor.
	 */
	private MainFrame context;
	private String outputPath; 
	private Document document; 
	private PdfPTable headerTable;
	private PdfPTable summaryTable;
	private PdfPTable totalsTable;
	private Hashtable fonts;
	/**
	 * OrderRow items, one per client; only the totals builder iterates it.
	 */
	private Vector rows;
	private String year;
	
	/**
	 * Leaves every field null and builds no PDF; only useful where an instance is needed without a
	 * report.
	 */
	public InvoiceReport()
	{
		
	}
	
	
	/**
	 * Returns true only when settings exist, the message is sent and the debug trace has been
	 * written to the audit log. Every failure shows an error dialog and returns false instead of
	 * throwing.
	 */
	public static boolean sendEmail(EmailSettings email, String text, String object, String destination)
	{
			
		try 
		{
			if (!email.exists())
			{
				DogRegistrationForm.showMessage(null, "Non hai configurato i parametri per l'invio di messaggi email!", "Attenzione!",2);
				return false;
			}
		} 
		catch (SQLException e2) 
		{
			ForVetUtil.showException(MainFrame.instance,e2.getMessage(),e2.getStackTrace());
			return false;
		}
		       
		// System.getProperties returns the live JVM-wide properties object, so these SMTP keys
		// stay set for the rest of the process.
		java.util.Properties props=System.getProperties();
		props.put("mail.smtp.host",email.smtpHost);
		props.put("mail.debug", "true");
		// Only the exact string "T" turns authentication on; "F", "t" or any other value sends
		// with mail.smtp.auth set to false.
		if (email.authRequired.equals("T")) props.put("mail.smtp.auth", "true");
		else props.put("mail.smtp.auth", "false");
		    
		// the JavaMail debug output is collected in a temp file and logged after sending
		File temp=null;
		
		try 
		{
			temp = File.createTempFile("mail_send", "fv");
		} catch (IOException e1) 
		{
			ForVetUtil.showException(MainFrame.instance,e1.getMessage(),e1.getStackTrace());
		}
		   
		// getDefaultInstance hands back the shared default session for the JVM rather than a
		// private one.
		Session s=Session.getDefaultInstance(props,null);
		s.setDebug(true);
		try 
		{
			s.setDebugOut(new PrintStream(temp));
		} catch (FileNotFoundException e1) 
		{
			ForVetUtil.showException(MainFrame.instance,e1.getMessage(),e1.getStackTrace());
		}
		// Registers the username and password for this host and port so the session can find them
		// when a connection asks for credentials.
		URLName urlName = new URLName("smtp", email.smtpHost, email.port, "INBOX", email.username,email.password);
		s.setPasswordAuthentication(urlName, new PasswordAuthentication(email.username,email.password));
		MimeMessage m=new MimeMessage(s);
		
		try 
		{
		  m.setFrom(new InternetAddress(email.sender));
		  m.addRecipient(Message.RecipientType.TO,new InternetAddress(destination));
		  m.setSubject(object);
		  m.setText(text);
			
			Transport t=null;
			// Port 465 selects the "smtps" transport, which opens a TLS connection straight away;
			// port 25 uses "smtp".
			if (email.port==25) t = s.getTransport("smtp");
			else if (email.port==465) t = s.getTransport("smtps");
			else t = s.getTransport("smtp");
			
			// Any other port uses the plain "smtp" transport as well.
			t.connect(email.smtpHost,email.port,email.username,email.password);
			// sendMessage, unlike Transport.send, does not update the headers itself, so
			// saveChanges must run first to write the MIME and Message-ID headers.
			m.saveChanges();
			t.sendMessage(m, m.getAllRecipients());
			t.close();
		} 
		catch (AddressException e) 
		{
			ForVetUtil.showException(MainFrame.instance,e.getMessage(),e.getStackTrace());
			return false;
		} catch (MessagingException e) 
		{
			ForVetUtil.showException(MainFrame.instance,e.getMessage(),e.getStackTrace());
			return false;
		}
		
		try 
		{
			
			
			// Reads the whole debug file in one go; for a local file available() reports the bytes
			// left to read, which here is the full file size.
			FileInputStream fis=new FileInputStream(temp);
			byte[] buf=new byte[fis.available()];
			fis.read(buf);
			// The marker lines frame the trace so each send is easy to find in the audit log.
			ForVetUtil.writeAuditLog("-----INVIO EMAIL-----");
			ForVetUtil.writeAuditLog(new String(buf));
			ForVetUtil.writeAuditLog("---------------------");
			fis.close();
			// The temporary file is deleted only on this success path.
			temp.delete();
			return true;
		} catch (FileNotFoundException e) 
		{
			ForVetUtil.showException(MainFrame.instance,e.getMessage(),e.getStackTrace());
		} catch (IOException e) 
		{
			ForVetUtil.showException(MainFrame.instance,e.getMessage(),e.getStackTrace());
		}
		return false;
	}
	
	/**
	 * Writes the complete report before returning, so by the time the caller has the object the
	 * PDF file is already closed on disk.
	 */
	public InvoiceReport(MainFrame context,String path, Vector rows, String year)
	{
		this.context = context;
		this.outputPath = path;
		this.rows = rows;
		this.year = year;
		
		try 
		{	
			
			// rotate() swaps the A4 width and height, giving a landscape page for the seven-column
			// table.
			this.document = new Document(PageSize.A4.rotate());
			this.document.setMargins(25.0f, 25.0f, 25.0f, 25.0f);
//			 step 2
			PdfWriter.getInstance(this.document, new FileOutputStream(this.outputPath));
			// step 3
			this.document.open();
			
			
		}
		catch (FileNotFoundException e) 
		{
			ForVetUtil.showException(context,e.getMessage(),e.getStackTrace());
		}
		catch (DocumentException e) 
		{
			ForVetUtil.showException(context,e.getMessage(),e.getStackTrace());
		}
		
		// The builders look fonts up by key in this table, so it must be loaded before any of them
		// runs.
		this.fonts = ForVetUtil.createFontTable();
		
		// iText lays content out in the order it is added, so this call order fixes the page
		// layout: logo and address, then title, then totals.
		buildHeader();
		buildYearTitle();
		buildTotalsTable();
		
		// Closing finishes the PDF and flushes it to outputPath; nothing can be added after this
		// point.
		this.document.close();
						
	}

	/**
	 * Adds one header row, one row per client with at least one invoice, and a final totals row.
	 * Every row has exactly seven cells, matching the seven columns, so each client fills one
	 * table row.
	 */
	private void buildTotalsTable() 
	{
		
		totalsTable = new PdfPTable(7);
		totalsTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
		
		totalsTable.setWidthPercentage(100.0f);
		
		// Relative widths that add up to 100, so each value is a percentage of the page-wide
		// table: the two text columns get 25% each and the five number columns 10% each.
		int[] sizes = {25,25,10,10,10,10,10};
		try 
		{
			totalsTable.setWidths(sizes);
		} 
		catch (DocumentException e) 
		{
			e.printStackTrace();
		}
		totalsTable.calculateHeightsFast();
		totalsTable.setSpacingBefore(30.0f);
		totalsTable.setSpacingAfter(30.0f);
		// Marks the first row as a header, so iText repeats it at the top of every page when the
		// table runs onto more pages.
		totalsTable.setHeaderRows(1);
		
		PdfPCell cell1 = new PdfPCell(new Paragraph("C. FISC / P. IVA",((Font) this.fonts.get("f1"))));
		cell1.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell1.setBorderColor(Color.black);
		cell1.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell2 = new PdfPCell(new Paragraph("Cliente.",((Font) this.fonts.get("f1"))));
		cell2.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell2.setBorderColor(Color.black);
		cell2.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell3 = new PdfPCell(new Paragraph("Prestazioni",((Font) this.fonts.get("f1"))));
		cell3.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell3.setBorderColor(Color.black);
		cell3.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell4 = new PdfPCell(new Paragraph("Rivalsa",((Font) this.fonts.get("f1"))));
		cell4.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell4.setBorderColor(Color.black);
		cell4.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell5 = new PdfPCell(new Paragraph("Imposta",((Font) this.fonts.get("f1"))));
		cell5.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell5.setBorderColor(Color.black);
		cell5.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell6 = new PdfPCell(new Paragraph("Totale",((Font) this.fonts.get("f1"))));
		cell6.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell6.setBorderColor(Color.black);
		cell6.setBackgroundColor(new Color(192,192,192));
		
		PdfPCell cell7 = new PdfPCell(new Paragraph("Fatture",((Font) this.fonts.get("f1"))));
		cell7.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		cell7.setBorderColor(Color.black);
		cell7.setBackgroundColor(new Color(192,192,192));
		
		totalsTable.addCell(cell1);
		totalsTable.addCell(cell2);
		totalsTable.addCell(cell3);
		totalsTable.addCell(cell4);
		totalsTable.addCell(cell5);
		totalsTable.addCell(cell6);
		totalsTable.addCell(cell7);

		
		
		double totalAmount = 0;
		double totalWitholding = 0;
		double totalTax = 0;
		double totalServices = 0;
		int totalInvoices = 0;
		
		for (Iterator<OrderRow> iterator = rows.iterator(); iterator.hasNext();) 
		{
			OrderRow row = iterator.next();
			
			// only clients with at least one invoice are listed
			if (row.summaryCount() > 0)
			{
				Person client = row.getProduct();
				PdfPCell rowCell1;
				// A blank or whitespace-only VAT number, for example "   ", prints the fiscal code
				// alone; otherwise both codes are joined as "code / vat".
				if (client.getVatNumber().trim().length()>0)
				{
					rowCell1 = new PdfPCell(new Paragraph(client.getFiscalCode()+" / "+client.getVatNumber(),((Font) this.fonts.get("f3"))));
				}
				else rowCell1 = new PdfPCell(new Paragraph(client.getFiscalCode(),((Font) this.fonts.get("f3"))));
									
				PdfPCell rowCell2 = new PdfPCell(new Paragraph(client.toString(),((Font) this.fonts.get("f3"))));
				PdfPCell rowCell3 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(row.roundedBaseTotal()),((Font) this.fonts.get("f3"))));
				totalServices += row.roundedBaseTotal();
				
				PdfPCell rowCell4 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(row.roundedSurchargeTotal()),((Font) this.fonts.get("f3"))));
				rowCell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				totalWitholding += row.roundedSurchargeTotal();
				
				PdfPCell rowCell5 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(row.roundedTaxTotal()),((Font) this.fonts.get("f3"))));
				rowCell5.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				totalTax += row.roundedTaxTotal();
				
				PdfPCell rowCell6 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(row.roundedTotal()),((Font) this.fonts.get("f3"))));
				rowCell6.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				// Unlike the other running sums, the row total is rounded to two decimals again
				// before it is added.
				totalAmount += ForVetUtil.roundTo(row.roundedTotal(),2);
				
				PdfPCell rowCell7 = new PdfPCell(new Paragraph(row.summaryCount()+"",((Font) this.fonts.get("f3"))));
				rowCell7.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				totalInvoices += row.summaryCount();
				
				totalsTable.addCell(rowCell1);
				totalsTable.addCell(rowCell2);
				totalsTable.addCell(rowCell3);
				totalsTable.addCell(rowCell4);
				totalsTable.addCell(rowCell5);
				totalsTable.addCell(rowCell6);
				totalsTable.addCell(rowCell7);
			}
		}
		
		// Each grand total is rounded to two decimals before it is printed, which hides
		// floating-point drift from the additions; for example 0.1 + 0.2 gives 0.30000000000000004
		// and prints as 0.30.
		PdfPCell totalsCell1 = new PdfPCell(new Paragraph("TOTALI",((Font) this.fonts.get("f1"))));
		totalsCell1.setBackgroundColor(new Color(192,192,192));
		
		// Empty cell under the client column, so the sums line up with their columns.
		PdfPCell totalsCell2 = new PdfPCell(new Paragraph("",((Font) this.fonts.get("f1"))));
		
		PdfPCell totalsCell3 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(ForVetUtil.roundTo(totalServices,2)),((Font) this.fonts.get("f1"))));
		totalsCell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		
		PdfPCell totalsCell4 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(ForVetUtil.roundTo(totalWitholding,2)),((Font) this.fonts.get("f1"))));
		totalsCell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		
		PdfPCell totalsCell5 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(ForVetUtil.roundTo(totalTax,2)),((Font) this.fonts.get("f1"))));
		totalsCell5.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		
		PdfPCell totalsCell6 = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(ForVetUtil.roundTo(totalAmount,2)),((Font) this.fonts.get("f1"))));
		totalsCell6.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		
		PdfPCell totalsCell7 = new PdfPCell(new Paragraph(totalInvoices+"",((Font) this.fonts.get("f1"))));
		totalsCell7.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		
		totalsTable.addCell(totalsCell1);
		totalsTable.addCell(totalsCell2);
		totalsTable.addCell(totalsCell3);
		totalsTable.addCell(totalsCell4);
		totalsTable.addCell(totalsCell5);
		totalsTable.addCell(totalsCell6);
		totalsTable.addCell(totalsCell7);
		
		try 
		{
			document.add(totalsTable);
			
		} catch (DocumentException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A one-cell, full-width table holding the title with the year appended; no font is passed, so
	 * iText's default font is used.
	 */
	private void buildYearTitle() 
	{
		summaryTable = new PdfPTable(1);
		summaryTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
		summaryTable.setWidthPercentage(100.0f);
		
		summaryTable.calculateHeightsFast();
		
		summaryTable.setSpacingBefore(10.0f);
		summaryTable.setSpacingAfter(5.0f);
		
		
		PdfPCell cell = new PdfPCell(new Paragraph("RIEPILOGO FATTURE PER ESERCIZIO : "+year));
		cell.setVerticalAlignment(PdfPTable.ALIGN_MIDDLE);
		// A white border on the white page makes the title box look borderless.
		cell.setBorderColor(Color.white);
		
		summaryTable.addCell(cell);
		
		try 
		{
			document.add(summaryTable);
		} catch (DocumentException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Lays out a two-row table at 80% of the page width: a full-width first line of settings text,
	 * then the logo next to a block of address lines.
	 */
	private void buildHeader() 
	{
		headerTable = new PdfPTable(2);
		headerTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
		headerTable.setSpacingBefore(0.0f);
		headerTable.setSpacingAfter(20.0f);
		headerTable.setWidthPercentage(80.0f);
		headerTable.calculateHeightsFast();
		
		// Relative widths: the logo column gets 70 / 270, about 26% of the table, and the address
		// column the rest.
		int[] sizes = {70,200};
		try 
		{
			headerTable.setWidths(sizes);
		} 
		catch (DocumentException e) 
		{
			e.printStackTrace();
		}
		
		// The logo comes from the session's doctor record, while the text comes from the context
		// settings.
		Doctor registration = MainFrame.instance.getSession();
		String imagePath = "icons/logo.png";
		
		if (registration.isCustomized()) 
		{
			
			try 
			{
				// If this lookup throws, the default icon path set above is kept.
				imagePath = registration.getConfig().getLogoDocumenti();	
			} 
			catch (SQLException e) 
			{
				ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
			}
				
		}
		
		// If the logo cannot be loaded, image stays null and the logo cell is left empty.
		Image image = null;
		
		try 
		{
			image = Image.getInstance(imagePath);
			// Scales the image to fit within 109 by 120 points while keeping its aspect ratio; for
			// example a 218 by 100 image becomes 109 by 50.
			image.scaleToFit(109,120);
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
		
		
		
		PdfPCell cell1 = new PdfPCell(new Paragraph(this.context.getSettings().getRow1(),((Font) this.fonts.get("f4"))));
		cell1.setBorderColor(Color.white);
		cell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cell1.setFixedHeight(25.0f);
		// Spanning both columns makes this cell fill the whole first row, so the next two cells
		// start the second row.
		cell1.setColspan(2);
		
		
		// The false argument keeps the image at its scaled size instead of stretching it to the
		// cell.
		PdfPCell cell2 = image != null ? new PdfPCell(image,false) : new PdfPCell(new Paragraph(""));
		cell2.setBorderColor(Color.white);
		cell2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		
		// Six settings values joined by newlines, so each prints on its own line in a single cell.
		String addressText = this.context.getSettings().getRow3()+"\n"+
							 this.context.getSettings().getCity()+"\n"+
							 this.context.getSettings().getRow4()+"\n"+
							 this.context.getSettings().getRow7()+"\n"+
							 this.context.getSettings().getRow5()+"\n"+
							 this.context.getSettings().getRow6();
			
		PdfPCell cell3 = new PdfPCell(new Paragraph(addressText,((Font) this.fonts.get("f2"))));
		cell3.setBorderColor(Color.white);
		cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		
		headerTable.addCell(cell1);
		headerTable.addCell(cell2);
		headerTable.addCell(cell3);
		
		
		
		try 
		{
			document.add(headerTable);
		} catch (DocumentException e) 
		{
			e.printStackTrace();
		}
		
	}

	public String getOutputPath() 
	{
		return this.outputPath;
	}

	/**
	 * Hands the finished file's path to the utility that opens it; this only makes sense after the
	 * constructor has closed the document.
	 */
	public void open(MainFrame context2) 
	{
		ForVetUtil.openFile(context2, this.getOutputPath(),17);
	}
	
}
