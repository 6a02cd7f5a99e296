/*
 * Builds a PDF invoice with the com.lowagie library and writes it to a file; the constructor does
 * all of the work, and showDocument only opens the finished file. The constructor opens the
 * document, loads the font table, and adds the letterhead (writeHeader) and the per-page client
 * and invoice block (addPageHeader). It then calls layoutItems, which adds the item tables, the
 * totals and, when it applies, the footer, and then closes the document. The methods share state
 * through fields: addPageHeader sets pageCount before layoutItems reads it, and addTotals fills
 * totalsTable and footerTable before they are added. addTotals can also switch the minimum-regime
 * setting from "T" to "F" and save it, and this changes which rows and footer the same invoice
 * gets.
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
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.UTIL.AmountFormatter;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

/**
 * Holds one invoice in progress; every PDF element is added to the shared document field as it is
 * built, so a new instance is needed for each invoice.
 */
public final class InvoicePdfWriter {
	
	private String outputPath;
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable clientTable;
	private PdfPTable invoiceInfoTable;
	private PdfPTable itemsTable;
	private PdfPTable totalsTable;
	private InvoiceStopper invoice;
	/**
	 * Raw Vector whose elements are cast to InvoiceLine wherever they are read; its size decides
	 * both the page split and the page count.
	 */
	private Vector items;
	private Person client;
	/**
	 * Printed exactly as passed, after "del" in the invoice number cell; it is never parsed.
	 */
	private String invoiceDate;
	private MainFrame mainFrame;
	/**
	 * Number of item pages, recomputed by every addPageHeader call from items.size() and the
	 * invoice-rows setting.
	 */
	private int pageCount;
	private PdfPTable vatTable;
	/**
	 * Font lookup keyed "f1" to "f4"; every cell casts the entry it fetches to Font, so the table
	 * must be loaded before any layout method runs.
	 */
	private Hashtable fonts;
	private PdfPTable footerTable;
	
	/**
	 * Creates the PDF file and lays out the whole invoice at once; a failure to open the file or
	 * to lay out the document is reported through ForVetUtil.showException, not thrown.
	 */
	public InvoicePdfWriter(MainFrame mf, String path, InvoiceStopper inv, Vector products, Person interlocutor, String ad) {
		mainFrame=mf;
		outputPath=path;
		invoice=inv;
		items=products;
		client=interlocutor;
		invoiceDate=ad;
		try{
			document = new Document();
			// Margins are in PDF points, 25 on each side.
			document.setMargins(25,25,25,25);
			// The writer must be bound to the output stream before open(); content added after
			// open() goes to outputPath.
			PdfWriter.getInstance(document, new FileOutputStream(outputPath));
			document.open();
		}
		catch(FileNotFoundException e){
			ForVetUtil.showException(mainFrame,e.getMessage(),e.getStackTrace());
		}
		catch(DocumentException de){
			ForVetUtil.showException(mainFrame,de.getMessage(),de.getStackTrace());
		}
		//carica le tabelle di font
		fonts=ForVetUtil.createFontTable();
		//pdfCell una cella vuota in trasparenza
		PdfPCell pdfCell;
		pdfCell=new PdfPCell(new Paragraph(""));
		pdfCell.setBorderColor(Color.white);
		//esegue il layout del documento
		try{
			//scrive l'header completo
			writeHeader();
			//scrive l'header della pagina vera e propria
			addPageHeader(1);
			//scrive i prodotti venduti
			layoutItems();
		}
		catch(DocumentException de){
			ForVetUtil.showException(mainFrame,de.getMessage(),de.getStackTrace());
		}
	}
	/**
	 * Picks the layout. With at most getInvoiceRows() lines everything goes into one table;
	 * otherwise the lines are split over pageCount tables. It relies on pageCount, which
	 * addPageHeader sets, so addPageHeader must run before this method.
	 */
	private void layoutItems() throws DocumentException{
		//entra nel ramo se non devo spezzare la pagina
		if(items.size()<=mainFrame.getSettings().getInvoiceRows()){
			
			//definisco le larghezze delle colonne
			float[] columnWidths=new float[]{30,200,50};
			//crea un oggetto pdftable
			itemsTable=new PdfPTable(columnWidths);
			// The relative widths 30:200:50 give the description column about 71% of the full page
			// width.
			itemsTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			itemsTable.setSpacingAfter(0);
			itemsTable.setSpacingBefore(0);
			itemsTable.setWidthPercentage(100);
			itemsTable.calculateHeightsFast();
			//pdfCell cella di lavoro
			PdfPCell pdfCell;
			//scrive l' header della tabella prodotti
			pdfCell=new PdfPCell(new Paragraph("Quantità",(Font)fonts.get("f1")));
			// A fixed height of 16 keeps the header row one text line tall, whatever the font.
			pdfCell.setFixedHeight(16);
			pdfCell.setBackgroundColor(new Color(192,192,192));
			PdfPCell cell2;
			cell2=new PdfPCell(new Paragraph("Descrizione",(Font)fonts.get("f1")));
			cell2.setFixedHeight(16);
			cell2.setBackgroundColor(new Color(192,192,192));
			PdfPCell cell3;
			cell3=new PdfPCell(new Paragraph("Prezzo",(Font)fonts.get("f1")));
			cell3.setFixedHeight(16);
			cell3.setBackgroundColor(new Color(192,192,192));
			itemsTable.addCell(pdfCell);
			itemsTable.addCell(cell2);
			itemsTable.addCell(cell3);
			//scrive i prodotti
			for(int i=0; i<=items.size()-1; i++){
				InvoiceLine line=(InvoiceLine)items.get(i);
				pdfCell=new PdfPCell(new Paragraph(""+line.getQuantity(),(Font)fonts.get("f2")));
				cell2=new PdfPCell(new Paragraph(line.getDescription(),(Font)fonts.get("f2")));
				// A new formatter is built per line from its price, the default VAT rate and the
				// rivalsa rate; only its net text is printed as the unit price.
				AmountFormatter rfv=new AmountFormatter(line.getPrice(),ForVetUtil.defaultRate(),MainFrame.instance.getSettings().getRivalsaRate());
				cell3=new PdfPCell(new Paragraph(rfv.netText(),(Font)fonts.get("f2")));
				pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
				itemsTable.addCell(pdfCell);
				itemsTable.addCell(cell2);
				itemsTable.addCell(cell3);
			}
			// Must run before the two adds below, because it is what creates totalsTable and
			// footerTable.
			addTotals();
			try{
				document.add(itemsTable);
				document.add(totalsTable);
				// The regime is read after addTotals, which may have just switched it to "F"; an
				// invoice that crosses the threshold therefore gets no footer.
				if(MainFrame.instance.getSettings().getMinimumRegime().equals("T")){
					document.add(footerTable);
				}
				// Closing flushes and finishes the file; nothing can be added to the document
				// afterwards.
				document.close();
			}
			catch(DocumentException de){
				ForVetUtil.showException(mainFrame,de.getMessage(),de.getStackTrace());
			}
		}
		else{
			// Holds one table per page, indexed by page number from zero, each already holding its
			// header row.
			Vector subTables=new Vector();
			//crea le sottotabelle
			for(int i=0; i<=pageCount-1; i++){
				//definisco le larghezze delle colonne
				float[] columnWidths=new float[]{30,200,50};
				PdfPTable myTable=new PdfPTable(columnWidths);
				myTable.setHorizontalAlignment(Element.ALIGN_CENTER);
				myTable.setSpacingAfter(0);
				myTable.setSpacingBefore(0);
				myTable.setWidthPercentage(100);
				myTable.calculateHeightsFast();
				PdfPCell pdfCell;
				//scrive l' header della tabella prodotti
				pdfCell=new PdfPCell(new Paragraph("Quantità",(Font)fonts.get("f1")));
				pdfCell.setFixedHeight(16);
				PdfPCell cell2;
				cell2=new PdfPCell(new Paragraph("Descrizione",(Font)fonts.get("f1")));
				cell2.setFixedHeight(16);
				PdfPCell cell3;
				cell3=new PdfPCell(new Paragraph("Prezzo",(Font)fonts.get("f1")));
				cell3.setFixedHeight(16);
				myTable.addCell(pdfCell);
				myTable.addCell(cell2);
				myTable.addCell(cell3);
				subTables.add(i,myTable);
			}
			//scrive nelle sottotabelle
			for(int k=0; k<=pageCount-1; k++){
				// Slice bounds for page k: with 10 rows per page and 23 items, k=2 gives index1=20
				// and index2=29, which is then clamped to 22.
				int index1=k*mainFrame.getSettings().getInvoiceRows();
				int index2=index1+mainFrame.getSettings().getInvoiceRows()-1;
				//se l'indice supera la dimesione dell'array, lo forzo
				if(index2>=items.size()){
					index2=items.size()-1;
				}
				PdfPTable myTable=(PdfPTable)subTables.get(k);
				for(int j=index1; j<=index2; j++){
					InvoiceLine line=(InvoiceLine)items.get(j);
					PdfPCell pdfCell=new PdfPCell(new Paragraph(""+line.getQuantity(),(Font)fonts.get("f2")));
					PdfPCell cell2=new PdfPCell(new Paragraph(line.getDescription(),(Font)fonts.get("f2")));
					AmountFormatter rfv=new AmountFormatter(line.getPrice(),ForVetUtil.defaultRate(),MainFrame.instance.getSettings().getRivalsaRate());
					PdfPCell cell3=new PdfPCell(new Paragraph(rfv.netText(),(Font)fonts.get("f2")));
					pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
					cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
					cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
					myTable.addCell(pdfCell);
					myTable.addCell(cell2);
					myTable.addCell(cell3);
				}
				try{
					document.add(myTable);
				}
				catch(DocumentException e){
					// A failed table add is only printed, and the loop goes on with the next page.
					e.printStackTrace();
				}
				// A new page and a repeated header are only added when items remain after this
				// slice.
				if(index2<items.size()-1){
					// The page break is followed by the full letterhead and the client block, so
					// each page repeats them; k+2 is the next page number because k counts from
					// zero.
					document.newPage();
					writeHeader();
					addPageHeader(k+2);
				}
			}
			// On multi-page invoices the totals and the footer go on the last page only.
			addTotals();
			try{
				document.add(totalsTable);
				if(MainFrame.instance.getSettings().getMinimumRegime().equals("T")){
					document.add(footerTable);
				}
			}
			catch(DocumentException e){
				e.printStackTrace();
			}
			document.close();
		}
	}
	
	/**
	 * Builds the totals and footer tables from the sum of the raw getPrice values of all items,
	 * and may switch the minimum-regime setting off.
	 */
	private void addTotals(){
		double total=0;
		for(int i=0; i<=items.size()-1; i++){
			InvoiceLine line=(InvoiceLine)items.get(i);
			total+=line.getPrice();
		}
		//controlla se la somma delle fatture e il tetto per i minimi
		double baseCase=MainFrame.instance.getSettings().getInvoiceValue();
		double currentSum=0;
		try{
			currentSum=ForVetUtil.invoiceRowsTotal(MainFrame.instance.getSettings().getExercise());
		}
		catch(SQLException se){
			// If the query fails, currentSum stays 0, so only the base value and this invoice
			// count toward the limit.
			ForVetUtil.showException(null,se.getMessage(),se.getStackTrace());
		}
		double sum=baseCase+currentSum+total;
		// Example: base 10000, stored rows 30000 and this invoice 6000 give 46000 > 45000, so the
		// user is told, the regime becomes "F" and the settings are saved.
		if(sum>45000 && MainFrame.instance.getSettings().getMinimumRegime().equals("T")){
			DogRegistrationForm.showMessage(null,"Con questa fattura superi il limite massimo consentito per il regime dei contribuenti minimi.\nDa questa fattura in avanti sarà applicata l'IVA","Informazione",JOptionPane.INFORMATION_MESSAGE);
			// The setting is changed before the rows below are chosen, so this same invoice
			// already shows the VAT rows.
			MainFrame.instance.getSettings().setMinimumRegime("F");
			try{
				MainFrame.instance.getSettings().save();
			}
			catch(SQLException se){
				ForVetUtil.showException(null,se.getMessage(),se.getStackTrace());
			}
		}
		AmountFormatter af=new AmountFormatter(total,ForVetUtil.defaultRate(),MainFrame.instance.getSettings().getRivalsaRate());
		ForVetUtil.roundTo(af.getNet(),2);
		// Two columns in a 90:50 ratio, on a table half the page wide and aligned right.
		float[] totalMargins=new float[]{90,50};
		//totalsTable è la tabella che compone la coda del documento pdf
		totalsTable=new PdfPTable(totalMargins);
		totalsTable.setSpacingAfter(0);
		totalsTable.setSpacingBefore(10);
		totalsTable.setWidthPercentage(50);
		totalsTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		//aggiunge la cella con il totale generale
		PdfPCell totalCell;
		totalCell=new PdfPCell(new Paragraph("Totale prestazioni",(Font)fonts.get("f1")));
		totalCell.setBackgroundColor(new Color(192,192,192));
		PdfPCell totalValue;
		totalValue=new PdfPCell(new Paragraph(af.netText(),(Font)fonts.get("f2")));
		totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalsTable.addCell(totalCell);
		totalsTable.addCell(totalValue);
		//aggiunge la cella relativa alla rivalsa del contributo previdenziale
		totalCell=new PdfPCell(new Paragraph("Rivalsa Contr. Prev. "+MainFrame.instance.getSettings().getRivalsaRate()+"%", (Font)fonts.get("f1")));
		totalCell.setBackgroundColor(new Color(192,192,192));
		totalValue=new PdfPCell(new Paragraph(af.secondTaxText(),(Font)fonts.get("f2")));
		totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalsTable.addCell(totalCell);
		totalsTable.addCell(totalValue);
		//imponibile IVA
		totalCell=new PdfPCell(new Paragraph("Imponibile IVA",(Font)fonts.get("f1")));
		totalCell.setBackgroundColor(new Color(192,192,192));
		totalValue=new PdfPCell(new Paragraph(af.netPlusSecondTaxText(),(Font)fonts.get("f2")));
		totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
		// The taxable-amount row is built every time but is added only outside the minimum regime.
		if(MainFrame.instance.getSettings().getMinimumRegime().equals("F")){
			totalsTable.addCell(totalCell);
			totalsTable.addCell(totalValue);
		}
		//scrive totale iva
		totalCell=new PdfPCell(new Paragraph("Totale IVA "+ForVetUtil.defaultRate()+"%",(Font)fonts.get("f1")));
		totalCell.setBackgroundColor(new Color(192,192,192));
		totalValue=new PdfPCell(new Paragraph(af.firstTaxText(),(Font)fonts.get("f2")));
		totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
		// The VAT row follows the same rule, so in the minimum regime only the fee, rivalsa and
		// final rows appear.
		if(MainFrame.instance.getSettings().getMinimumRegime().equals("F")){
			totalsTable.addCell(totalCell);
			totalsTable.addCell(totalValue);
		}
		//ritenuta d'acconto
		if(client.getVatNumber().length()!=0){
			// Example: net 1000.00 at a 20% rate gives 200.00, rounded to two decimals.
			double rit=af.getNet()*MainFrame.instance.getSettings().getRitenutaRate()/100;
			rit=ForVetUtil.roundTo(rit,2);
			totalCell=new PdfPCell(new Paragraph("RITENUTA D'ACCONTO "+MainFrame.instance.getSettings().getRitenutaRate()+" %",(Font)fonts.get("f1")));
			totalCell.setBackgroundColor(new Color(192,192,192));
			totalValue=new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(rit),(Font)fonts.get("f2")));
			totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalsTable.addCell(totalCell);
			totalsTable.addCell(totalValue);
			//totale fattura
			totalCell=new PdfPCell(new Paragraph("TOTALE FATTURA",(Font)fonts.get("f1")));
			totalCell.setBackgroundColor(new Color(192,192,192));
			// The final amount is gross minus withholding, e.g. gross 1250.00 minus 200.00 gives
			// 1050.00, rounded again to two decimals.
			double finalAmount=af.getGross()-rit;
			finalAmount=ForVetUtil.roundTo(finalAmount,2);
			totalValue=new PdfPCell(new Paragraph(""+ForVetUtil.formatDecimal(finalAmount)+" EURO",(Font)fonts.get("f1")));
			totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalsTable.addCell(totalCell);
			totalsTable.addCell(totalValue);
		}
		else{
			//totale fattura
			totalCell=new PdfPCell(new Paragraph("TOTALE FATTURA",(Font)fonts.get("f1")));
			totalCell.setBackgroundColor(new Color(192,192,192));
			// Without withholding the total is concatenated as returned by totalText(), not
			// passed through formatDecimal as in the other branch.
			totalValue=new PdfPCell(new Paragraph(""+af.totalText()+" EURO",(Font)fonts.get("f1")));
			totalValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
			totalsTable.addCell(totalCell);
			totalsTable.addCell(totalValue);
		}
		//associa la tabella footer
		footerTable=new PdfPTable(1);
		footerTable.setSpacingAfter(0);
		footerTable.setSpacingBefore(50);
		footerTable.setWidthPercentage(95);
		footerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell footerCell=new PdfPCell(new Paragraph("Operazione effettuata ai sensi dell'art. 1, comma 100, della legge 24 dicembre 2007, n. 224.", (Font)fonts.get("f1")));
		footerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		// A border of 0 removes all four cell borders, so the legal note prints as plain centred
		// text.
		footerCell.setBorder(0);
		footerTable.addCell(footerCell);
	}
	/**
	 * Writes the per-page block: the client address, the invoice number with "Pagina page di
	 * pageCount", and the VAT or fiscal code line. It also sets pageCount as
	 * (items.size()-1)/itemsPerPage + 1, at least 1, which gives 3 for 23 items at 10 per page and 2 for 20 items.
	 */
	private void addPageHeader(int page){
		//crea la tabella per i dati del cliente
		clientTable=new PdfPTable(1);
		// The client address block sits on the right, taking 40% of the page width, with 30 points
		// of space before the invoice data.
		clientTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		clientTable.setSpacingAfter(30);
		clientTable.setSpacingBefore(10);
		clientTable.setWidthPercentage(40);
		clientTable.calculateHeightsFast();
		//pdfCell intestazione del destinatario
		PdfPCell pdfCell;
		pdfCell=new PdfPCell(new Paragraph("Spett.le Cliente",(Font)fonts.get("f3")));
		// Borders drawn in white look invisible on a white page; the same trick hides the borders
		// on all header cells.
		pdfCell.setBorderColor(Color.white);
		pdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		pdfCell.setFixedHeight(16);
		//cognome e nome
		PdfPCell cell2;
		cell2=new PdfPCell(new Paragraph(client.getSurname()+" "+client.getName(),(Font)fonts.get("f3")));
		cell2.setBorderColor(Color.white);
		cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell2.setFixedHeight(16);
		PdfPCell cell3;
		cell3=new PdfPCell(new Paragraph(client.getAddress(),(Font)fonts.get("f3")));
		cell3.setBorderColor(Color.white);
		cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell3.setFixedHeight(16);
		PdfPCell cell4;
		// Postal code, city and province are joined by single spaces on one line.
		cell4=new PdfPCell(new Paragraph(client.getPostalCode()+" "+client.getCity()+" "+client.getProvince(),(Font)fonts.get("f3")));
		cell4.setBorderColor(Color.white);
		cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell4.setFixedHeight(16);
		clientTable.addCell(pdfCell);
		clientTable.addCell(cell2);
		clientTable.addCell(cell3);
		clientTable.addCell(cell4);
		//crea la tabella con i dati fattura
		invoiceInfoTable=new PdfPTable(2);
		invoiceInfoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		invoiceInfoTable.setWidthPercentage(100);
		invoiceInfoTable.calculateHeightsFast();
		//numero fattura e data
		PdfPCell invoiceNumberCell;
		invoiceNumberCell=new PdfPCell(new Paragraph("Fattura n. "+invoice.getNumber()+" del "+invoiceDate,(Font)fonts.get("f1")));
		invoiceNumberCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		invoiceNumberCell.setBorderColor(Color.white);
		invoiceInfoTable.addCell(invoiceNumberCell);
		//calcola la dimensione dell array di tabelle
		pageCount=Math.max(items.size()-1,0)/mainFrame.getSettings().getInvoiceRows();
		pageCount++;
		PdfPCell pageCell;
		// The page counter is built here, so pageCount is already current when "Pagina page di
		// pageCount" is printed.
		pageCell=new PdfPCell(new Paragraph("Pagina "+page+" di "+pageCount,(Font)fonts.get("f2")));
		pageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		pageCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pageCell.setBorderColor(Color.white);
		invoiceInfoTable.addCell(pageCell);
		//costruisce la tabella con il numero iva e il codice fiscale cliente
		vatTable=new PdfPTable(1);
		vatTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		vatTable.setWidthPercentage(100);
		vatTable.calculateHeightsFast();
		String vatLine="";
		//scrive la partita IVA o, in mancanza, il codice fiscale del cliente
		if((client.getVatNumber().length()>0)||(client.getFiscalCode().length()>0)){
			if(client.getVatNumber().length()>0){
				vatLine="P.IVA Cliente: "+client.getVatNumber();
			}
			else{
				vatLine="C.FISC Cliente: "+client.getFiscalCode();
			}
		}
		PdfPCell vatLineCell;
		vatLineCell=new PdfPCell(new Paragraph(vatLine,(Font)fonts.get("f3")));
		vatLineCell.setBorderColor(Color.white);
		vatLineCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		vatLineCell.setFixedHeight(16);
		vatTable.addCell(vatLineCell);
		//aggiunge le tabelle
		try{
			// The add order fixes the vertical order on the page: client address, invoice data,
			// then the tax identifier.
			document.add(clientTable);
			document.add(invoiceInfoTable);
			document.add(vatTable);
		}
		catch(DocumentException de){
			de.printStackTrace();
		}
	}
	/**
	 * Adds the letterhead to the current page; it is called once per page, so each page gets its
	 * own header.
	 */
	private void writeHeader(){
		//tabella di testata
		if(ForVetUtil.readSerial(mainFrame).equals("8003")){
			headerTable=PdfHeader.buildHeader(fonts);
		}
		else{
			headerTable=new PdfPTable(2);
			headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.setSpacingAfter(20);
			headerTable.setSpacingBefore(0);
			headerTable.setWidthPercentage(80);
			headerTable.calculateHeightsFast();
			//larghezze relative delle colonne
			int[] widths={70,200};
			try{
				headerTable.setWidths(widths);
			}
			catch(DocumentException de){
				de.printStackTrace();
			}
			//carica il logo
			Doctor d=MainFrame.instance.getSession();
			// This relative default is used unless the doctor's configuration provides a logo; if
			// the configuration query fails, the default is kept.
			String logoPath="icons/logo.png";
			if(d.isCustomized()){
				try{
					logoPath=d.getConfig().getLogoDocumenti();
				}
				catch(SQLException se){
					ForVetUtil.showException(MainFrame.instance,se.getMessage(),se.getStackTrace());
				}
			}
			//associa l'immagine logo
			Image logo=null;
			// If the image cannot be loaded, logo stays null and the logo cell below is left
			// empty.
			try{
				logo=Image.getInstance(logoPath);
				// scaleToFit shrinks the image to fit a 109 by 120 box while keeping its aspect
				// ratio.
				logo.scaleToFit(109,120);
			}
			catch(BadElementException be){
				be.printStackTrace();
			}
			catch(MalformedURLException me){
				me.printStackTrace();
			}
			catch(IOException ie){
				ie.printStackTrace();
			}
			//nome società
			PdfPCell cell0;
			cell0=new PdfPCell(new Paragraph(mainFrame.getSettings().getRow1(),(Font)fonts.get("f4")));
			cell0.setBorderColor(Color.white);
			cell0.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell0.setFixedHeight(25);
			// The name cell spans both columns, so it fills the first row; the logo and address
			// cells then make up the second row.
			cell0.setColspan(2);
			// The false flag puts the image in the cell at its scaled size instead of stretching
			// it to the cell.
			PdfPCell logoCell=(logo!=null)?new PdfPCell(logo,false):new PdfPCell(new Paragraph(""));
			logoCell.setBorderColor(Color.white);
			logoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// Address settings are joined with newlines, so each one prints on its own line in the
			// address cell.
			String buffer=mainFrame.getSettings().getRow3()+"\n"+mainFrame.getSettings().getCity()+"\n"+mainFrame.getSettings().getRow4()+"\n"+mainFrame.getSettings().getRow7();
			PdfPCell addressCell;
			addressCell=new PdfPCell(new Paragraph(buffer,(Font)fonts.get("f2")));
			addressCell.setBorderColor(Color.white);
			addressCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(cell0);
			headerTable.addCell(logoCell);
			headerTable.addCell(addressCell);
		}
		try{
			document.add(headerTable);
		}
		catch(DocumentException de){
			de.printStackTrace();
		}
	}
	
	/**
	 * Should be called only after the constructor returns, since the document is closed there; the
	 * mainFrame parameter hides the field of the same name and is the one passed on.
	 */
	public final void showDocument(MainFrame mainFrame){
		ForVetUtil.openFile(mainFrame,outputPath,17);
	}

}
