/*
 * Builds a proforma invoice as a PDF with the com.lowagie PDF library, writing it straight to
 * outputPath while the constructor runs. The constructor opens the document, then writes the
 * letterhead (writeHeader), the recipient, title and client-code block (addRecipientHeader) and
 * the item lines (writeItems); writeItems ends by adding the totals and closing the document.
 * addRecipientHeader also sets pageCount, which writeItems reads, so that call order is required.
 * When the items fit the configured rows per page, one items table is written; otherwise one table
 * per page, with the letterhead and recipient block repeated before each later page. showDocument
 * opens the finished file.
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

import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.UTIL.AmountFormatter;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.InvoiceLinePf;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

/**
 * Each instance produces one file; all work happens in the constructor, and the table fields are
 * rebuilt by each method before being added to the document.
 */
public final class ProformaInvoicePdf {

	private String outputPath;
	/**
	 * Opened in the constructor and closed by writeItems on both of its paths, so no content can
	 * be added after construction finishes.
	 */
	private Document document;
	private PdfPTable headerTable;
	private PdfPTable recipientTable;
	private PdfPTable titleTable;
	private PdfPTable itemsTable;
	private PdfPTable totalsTable;
	private PdfPTable clientCodeTable;
	private PdfPTable noticeTable;
	private PfInvoice invoice;
	/**
	 * Holds InvoiceLinePf objects; each element is cast to that type when read, and the list is
	 * read from start to end by both item paths and by writeTotals.
	 */
	private Vector items;
	private Person client;
	private String invoiceDate;
	private MainFrame frame;
	/**
	 * Zero until addRecipientHeader runs; afterwards holds the total number of pages, at least 1.
	 */
	private int pageCount;
	/**
	 * Font table keyed by the names f1 to f4; every cell looks its font up here, so it must be
	 * filled before any table is built.
	 */
	private Hashtable fonts;

	/**
	 * On a failure while opening the output, the error is shown in the frame and construction
	 * still goes on to build and add the tables.
	 */
	public ProformaInvoicePdf(MainFrame frame, String outputPath,
			PfInvoice invoice, Vector items, Person client, String date) {
		this.frame = frame;
		this.outputPath = outputPath;
		this.invoice = invoice;
		this.items = items;
		this.client = client;
		this.invoiceDate = date;

		try {
			document = new Document();
			document.setMargins(25, 25, 25, 25);
			// The writer must be attached before open(); it binds the document to the output
			// stream, so everything added later is written to outputPath.
			PdfWriter.getInstance(document, new FileOutputStream(outputPath));
			document.open();
		} catch (FileNotFoundException e1) {
			ForVetUtil.showException(frame, e1.getMessage(), e1.getStackTrace());
		} catch (DocumentException e2) {
			ForVetUtil.showException(frame, e2.getMessage(), e2.getStackTrace());
		}

		// Done before the first write step because writeHeader and the later methods read their
		// fonts from this table.
		fonts = ForVetUtil.createFontTable();
		PdfPCell nullCell = new PdfPCell(new Paragraph(""));
		nullCell.setBorderColor(Color.white);

		try {
			// This order fixes the page layout: letterhead first, then the recipient block for
			// page 1, which also computes pageCount, then the items, totals and closing.
			writeHeader();
			addRecipientHeader(1);
			writeItems();
		} catch (DocumentException e) {
			ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
		}

	}

	private void writeItems() throws DocumentException {

		// Single-page path: used when the item count does not exceed the configured rows per page.
		// With 10 rows, 10 items take this path and 11 take the multi-page path; an empty item
		// list also lands here and prints only the column headings and totals.
		if (items.size() <= frame.getSettings().getInvoiceRows()) {
			// Relative widths 30:200:50 for quantity, description and price, stretched to the full
			// page width below.
			float[] cWidth = { 30, 200, 50 };

			itemsTable = new PdfPTable(cWidth);
			itemsTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			itemsTable.setSpacingBefore(0);
			itemsTable.setSpacingAfter(0);
			itemsTable.setWidthPercentage(100);
			itemsTable.calculateHeightsFast();

			// On this path the heading cells get a grey background; the multi-page tables below
			// use the same headings without it.
			PdfPCell cellQty = new PdfPCell(new Paragraph("Quantit\u2021", (Font) fonts.get("f1")));
			cellQty.setFixedHeight(16);
			cellQty.setBackgroundColor(new Color(192, 192, 192));
			PdfPCell cellItemName = new PdfPCell(new Paragraph("Descrizione", (Font) fonts.get("f1")));
			cellItemName.setFixedHeight(16);
			cellItemName.setBackgroundColor(new Color(192, 192, 192));
			PdfPCell cellUnitPrice = new PdfPCell(new Paragraph("Prezzo", (Font) fonts.get("f1")));
			cellUnitPrice.setFixedHeight(16);
			cellUnitPrice.setBackgroundColor(new Color(192, 192, 192));

			itemsTable.addCell(cellQty);
			itemsTable.addCell(cellItemName);
			itemsTable.addCell(cellUnitPrice);

			PdfPCell cQty;
			PdfPCell cName;
			PdfPCell cPrice;
			InvoiceLinePf line;
			for (int k = 0; k <= items.size() - 1; k++) {
				line = ((InvoiceLinePf) items.get(k));
				cQty = new PdfPCell(new Paragraph(String.valueOf(line.getQuantity()), (Font) fonts.get("f2")));
				cName = new PdfPCell(new Paragraph(line.getDescription(), (Font) fonts.get("f2")));
				// Each line's price goes through AmountFormatter with the default VAT rate and the
				// configured rivalsa rate, but only its net text is printed in the price column.
				AmountFormatter fm = new AmountFormatter(line.getPrice(), ForVetUtil.defaultRate(),
						MainFrame.instance.getSettings().getRivalsaRate());

				cPrice = new PdfPCell(new Paragraph(fm.netText(), (Font) fonts.get("f2")));
				cQty.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cName.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cPrice.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cPrice.setHorizontalAlignment(Element.ALIGN_RIGHT);

				itemsTable.addCell(cQty);
				itemsTable.addCell(cName);
				itemsTable.addCell(cPrice);

			}

			// Must run before the adds below, since it builds both totalsTable and noticeTable.
			writeTotals();
			try {
				document.add(itemsTable);
				document.add(totalsTable);
				// The notice table is added only under the "T" scheme. The multi-page path adds it
				// after its totals too.
				if (MainFrame.instance.getSettings().getMinimumRegime().equals("T")) {
					document.add(noticeTable);
				}
				document.close();
			} catch (DocumentException e) {
				ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
			}
			// Returning here keeps the multi-page code from running after the document has been
			// closed.
			return;
		}
		/*
		 * CODICE PER GESTIRE PIU INVOICE LINES RISPETTO A QUELLE PREVISTE
		 * NELLA PAGINA
		 */
		Vector allItems = new Vector();
		PdfPTable pTable;
		// First pass: creates one empty table per page, each holding only the heading row, stored
		// at index n so the second pass can fill page n.
		for (int n = 0; n <= pageCount - 1; n++) {
			float[] cWidth2 = { 30, 200, 50 };
			pTable = new PdfPTable(cWidth2);
			pTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			pTable.setSpacingBefore(0);
			pTable.setSpacingAfter(0);
			pTable.setWidthPercentage(100);
			pTable.calculateHeightsFast();

			PdfPCell cellQty = new PdfPCell(new Paragraph("Quantit\u2021",
					(Font) fonts.get("f1")));
			cellQty.setFixedHeight(16);
			PdfPCell cellItemName = new PdfPCell(new Paragraph("Descrizione",
					(Font) fonts.get("f1")));
			cellItemName.setFixedHeight(16);
			PdfPCell cellUnitPrice = new PdfPCell(new Paragraph("Prezzo",
					(Font) fonts.get("f1")));
			cellUnitPrice.setFixedHeight(16);

			pTable.addCell(cellQty);
			pTable.addCell(cellItemName);

			pTable.addCell(cellUnitPrice);
			allItems.add(n, pTable);
		}

		int end;
		int start;
		InvoiceLinePf line;
		// The page loop depends on pageCount, which only addRecipientHeader sets, so
		// addRecipientHeader must run before writeItems. pageCount is size / linesPerPage rounded
		// up: with 10 lines per page, 25 items give 3 pages and 20 items give 2.
		for (int n = 0; n <= pageCount - 1; n++) {
			// Rows for page n run from n times rows per page up to one less than the next page's
			// start. With 10 rows and 25 items, page 2 (n = 2) covers indexes 20 to 29, which the
			// clamp below cuts to 24.
			start = n * frame.getSettings().getInvoiceRows();
			end = start + frame.getSettings().getInvoiceRows() - 1;
			if (end > items.size() - 1) {
				end = items.size() - 1;
			}

			PdfPTable table = (PdfPTable) allItems.get(n);
			PdfPCell cQty;
			PdfPCell cName;
			PdfPCell cPrice;
			// Each item is placed on exactly one page, and every cell is built the same way as on
			// the single-page path.
			for (int k = start; k <= end; k++) {
				line = (InvoiceLinePf) items.get(k);
				cQty = new PdfPCell(new Paragraph(String.valueOf(line.getQuantity()), (Font) fonts.get("f2")));
				cName = new PdfPCell(new Paragraph(line.getDescription(), (Font) fonts.get("f2")));
				AmountFormatter fm = new AmountFormatter(
						line.getPrice(),
						ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());

				cPrice = new PdfPCell(new Paragraph(fm.netText(), (Font) fonts.get("f2")));
				cQty.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cName.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cPrice.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cPrice.setHorizontalAlignment(Element.ALIGN_RIGHT);

				table.addCell(cQty);
				table.addCell(cName);

				table.addCell(cPrice);

			}
			try {
				// A failure to add one page's table is only printed; the loop carries on with the
				// next page.
				document.add(table);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
			// A new page and repeated header are added only when items remain after this page.
			// When the item count is an exact multiple of linesPerPage, the last page is filled
			// exactly and no further table follows.
			if (end < items.size() - 1) {
				document.newPage();
				writeHeader();
				// Page numbers printed are 1-based and refer to the page about to be filled, so
				// page index n is followed by page n + 2. The call recomputes pageCount from the
				// same inputs, so the loop bound does not change.
				addRecipientHeader(n + 2);
			}
		}

		// Totals are built once, after all item pages, and land under the last page's table.
		writeTotals();
		try {
			document.add(totalsTable);
			if (MainFrame.instance.getSettings().getMinimumRegime().equals("T")) {
				document.add(noticeTable);
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		document.close();

	}

	/**
	 * Sums getPrice over every line, then uses AmountFormatter on that sum for the net, rivalsa,
	 * VAT and total figures shown in the totals table.
	 */
	private void writeTotals() {
		PdfPCell cImponibileValue;
		double imponibile = 0.0;
		for (int i = 0; i <= items.size() - 1; i++) {
			imponibile = imponibile + ((InvoiceLinePf) items.get(i)).getPrice();
		}

		AmountFormatter fm = new AmountFormatter(imponibile, ForVetUtil.defaultRate(),
				MainFrame.instance.getSettings().getRivalsaRate());
		ForVetUtil.roundTo(fm.netPlusSecondTax(), 2);

		// Two columns, label and amount, in a 90:50 ratio, taking half the page width and aligned
		// to the right margin, 10 points below the items.
		float[] cWidth = { 90, 50 };
		totalsTable = new PdfPTable(cWidth);
		totalsTable.setSpacingAfter(0);
		totalsTable.setSpacingBefore((float) 10.0);
		totalsTable.setWidthPercentage(50);
		totalsTable.setHorizontalAlignment(Element.ALIGN_RIGHT);

		PdfPCell cellDet1 = new PdfPCell(new Paragraph(
				"Totale prestazioni", (Font) fonts.get("f1")));
		cellDet1.setBackgroundColor(new Color(192, 192, 192));
		cImponibileValue = new PdfPCell(new Paragraph(fm.netText(),
				(Font) fonts.get("f2")));
		cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

		totalsTable.addCell(cellDet1);
		totalsTable.addCell(cImponibileValue);

		// The label shows the configured rivalsa rate, and the amount is the formatter's second
		// tax on the summed net.
		cellDet1 = new PdfPCell(new Paragraph("Rivalsa Contr. Prev. "
				+ MainFrame.instance.getSettings().getRivalsaRate() + "%",
				(Font) fonts.get("f1")));
		cellDet1.setBackgroundColor(new Color(192, 192, 192));
		cImponibileValue = new PdfPCell(new Paragraph(fm.secondTaxText(),
				(Font) fonts.get("f2")));
		cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

		totalsTable.addCell(cellDet1);
		totalsTable.addCell(cImponibileValue);

		cellDet1 = new PdfPCell(new Paragraph("Imponibile IVA", (Font) fonts
				.get("f1")));
		cellDet1.setBackgroundColor(new Color(192, 192, 192));
		cImponibileValue = new PdfPCell(new Paragraph(fm.netPlusSecondTaxText(),
				(Font) fonts.get("f2")));
		cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		// The taxable-base row and the VAT row below are added only when the scheme is "F"; under
		// any other value both are built but left out of the table.
		if (MainFrame.instance.getSettings().getMinimumRegime().equals("F")) {
			totalsTable.addCell(cellDet1);
			totalsTable.addCell(cImponibileValue);
		}

		cellDet1 = new PdfPCell(new Paragraph("Totale IVA "
				+ ForVetUtil.defaultRate() + "%",
				(Font) fonts.get("f1")));
		cellDet1.setBackgroundColor(new Color(192, 192, 192));
		cImponibileValue = new PdfPCell(new Paragraph(fm.firstTaxText(),
				(Font) fonts.get("f2")));
		cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		if (MainFrame.instance.getSettings().getMinimumRegime().equals("F")) {
			totalsTable.addCell(cellDet1);
			totalsTable.addCell(cImponibileValue);
		}

		// A non-empty VAT number adds a withholding row at the configured rate of the net, as the
		// invoice PDF does, and subtracts it from the total. For example, a net of 100.00 at 20%
		// gives a withholding of 20.00, and the printed total is fm.getGross() - 20.00, rounded to
		// 2 decimals. An empty VAT number prints fm's own total.
		if (client.getVatNumber().length() != 0) {
			// The withholding is taken on the net alone, not on net plus rivalsa, and is rounded
			// before being printed and subtracted.
			double ra = fm.getNet() * MainFrame.instance.getSettings().getRitenutaRate() / 100;
			ra = ForVetUtil.roundTo(ra, 2);

			cellDet1 = new PdfPCell(new Paragraph("RITENUTA D'ACCONTO "
					+ MainFrame.instance.getSettings().getRitenutaRate() + " %",
					(Font) fonts.get("f1")));
			cellDet1.setBackgroundColor(new Color(192, 192, 192));
			cImponibileValue = new PdfPCell(new Paragraph(ForVetUtil.formatDecimal(ra),
					(Font) fonts.get("f2")));
			cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

			totalsTable.addCell(cellDet1);
			totalsTable.addCell(cImponibileValue);

			cellDet1 = new PdfPCell(new Paragraph("TOTALE FATTURA",
					(Font) fonts.get("f1")));
			cellDet1.setBackgroundColor(new Color(192, 192, 192));

			ra = fm.getGross() - ra;
			ra = ForVetUtil.roundTo(ra, 2);

			cImponibileValue = new PdfPCell(new Paragraph(
					(String) (ForVetUtil.formatDecimal(ra) + " EURO"),
					(Font) fonts.get("f1")));
			cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

			totalsTable.addCell(cellDet1);
			totalsTable.addCell(cImponibileValue);
		} else {
			cellDet1 = new PdfPCell(new Paragraph("TOTALE FATTURA",
					(Font) fonts.get("f1")));
			cellDet1.setBackgroundColor(new Color(192, 192, 192));
			cImponibileValue = new PdfPCell(new Paragraph(
					(String) ((fm.totalText()) + " EURO"),
					(Font) fonts.get("f1")));
			cImponibileValue.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cellDet1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cImponibileValue.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

			totalsTable.addCell(cellDet1);
			totalsTable.addCell(cImponibileValue);
		}

		// Built on every call, but added by either branch only when the scheme is "T".
		noticeTable = new PdfPTable(1);
		noticeTable.setSpacingAfter(0);
		noticeTable.setSpacingBefore(50);
		noticeTable.setWidthPercentage(95);
		noticeTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell notice1 = new PdfPCell(new Paragraph(
				"Operazione effettuata ai sensi dell'art. 1, comma 100, della legge 24 dicembre 2007, n. 224.",
				(com.lowagie.text.Font) fonts.get("f1")));
		notice1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		notice1.setBorder(0);
		noticeTable.addCell(notice1);

	}

	/**
	 * Builds and adds three tables in a fixed order: the recipient box, the title row with invoice
	 * number, date and page number, then the client tax-code row. pageNbr is used only in the page
	 * label.
	 */
	private void addRecipientHeader(int pageNbr) {
		// Cella sotto l'intestazione
		recipientTable = new PdfPTable(1);
		recipientTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		recipientTable.setSpacingBefore(10);
		recipientTable.setSpacingAfter(30);

		// The recipient box takes 40% of the page width on the right, with 30 points of space
		// before the title row.
		recipientTable.setWidthPercentage(40);
		recipientTable.calculateHeightsFast();

		PdfPCell cellTitle = new PdfPCell(new Paragraph("Spett.le Cliente",
				(Font) fonts.get("f3")));
		cellTitle.setBorderColor(Color.white);
		cellTitle.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cellTitle.setFixedHeight(16);

		// Surname comes before name, separated by one space; postal code, city and province follow
		// the same pattern further down.
		PdfPCell cellRecipient = new PdfPCell(new Paragraph(client.getSurname()
				+ " " + client.getName(),
				(Font) fonts.get("f3")));
		cellRecipient.setBorderColor(Color.white);
		cellRecipient.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cellRecipient.setFixedHeight(16);

		PdfPCell cellStreet = new PdfPCell(new Paragraph(client.getAddress(),
				(Font) fonts.get("f3")));
		cellStreet.setBorderColor(Color.white);
		cellStreet.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cellStreet.setFixedHeight(16);

		PdfPCell cellCity = new PdfPCell(new Paragraph(client.getPostalCode()
				+ " " + client.getCity() + " "
				+ client.getProvince(),
				(Font) fonts.get("f3")));
		cellCity.setBorderColor(Color.white);
		cellCity.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cellCity.setFixedHeight(16);

		recipientTable.addCell(cellTitle);
		recipientTable.addCell(cellRecipient);
		recipientTable.addCell(cellStreet);
		recipientTable.addCell(cellCity);

		// End recipient table

		// Header table
		titleTable = new PdfPTable(2);
		titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		titleTable.setWidthPercentage(100);
		titleTable.calculateHeightsFast();

		// Cella numero e data
		PdfPCell cellInvoiceNbr = new PdfPCell(new Paragraph(
				"Fattura Proforma n. " + invoice.getNumber() + " del "
						+ invoiceDate,
				(Font) fonts.get("f1")));
		cellInvoiceNbr.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cellInvoiceNbr.setBorderColor(Color.white);
		titleTable.addCell(cellInvoiceNbr);

		PdfPCell cellPage;

		// Integer division rounded up, with at least one page. This is also the value the page
		// loop in writeItems iterates over, so changing this formula changes how many item tables
		// are built.
		pageCount = items.size() / frame.getSettings().getInvoiceRows();
		if (pageCount == 0 || items.size() % frame.getSettings().getInvoiceRows() != 0) {
			pageCount = pageCount + 1;
		}
		// Printed as "Pagina n di m", with m being the pageCount just computed from the item
		// count.
		cellPage = new PdfPCell(new Paragraph("Pagina " + pageNbr + " di "
				+ pageCount,
				(Font) fonts.get("f2")));
		cellPage.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		cellPage.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cellPage.setBorderColor(Color.white);
		titleTable.addCell(cellPage);
		// End header
		// Cella sotto l'intestazione col codice cliente
		clientCodeTable = new PdfPTable(1);
		clientCodeTable.setHorizontalAlignment(Element.ALIGN_LEFT);

		clientCodeTable.setWidthPercentage(100);
		clientCodeTable.calculateHeightsFast();

		String vatLabel = "";
		// A VAT number takes priority over the fiscal code; when both are empty the label stays
		// empty, but the 16-point cell is still added, so the layout keeps the same height.
		if ((client.getVatNumber().length() > 0) || (client.getFiscalCode().length() > 0)) {
			if (client.getVatNumber().length() > 0) {
				vatLabel = "P.IVA Cliente: " + client.getVatNumber();
			} else {
				vatLabel = "C.FISC Cliente: " + client.getFiscalCode();
			}
		}

		PdfPCell cellVatNumber = new PdfPCell(new Paragraph(vatLabel,
				(Font) fonts.get("f3")));
		cellVatNumber.setBorderColor(Color.white);
		cellVatNumber.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cellVatNumber.setFixedHeight(16);

		clientCodeTable.addCell(cellVatNumber);

		// A failure here is only printed, so the page continues without the recipient block.
		try {
			document.add(recipientTable);
			document.add(titleTable);
			document.add(clientCodeTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks one of two letterheads from the value returned by ForVetUtil.readSerial: for "8003"
	 * the table comes from PdfHeader.buildHeader, otherwise it is built here from the settings
	 * rows and a logo. Either way it is added to the document at the current position.
	 */
	private void writeHeader() {
		if (ForVetUtil.readSerial(frame).equals("8003")) {
			headerTable = PdfHeader.buildHeader(fonts);
		} else {
			// Header table
			headerTable = new PdfPTable(2);
			headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.setSpacingBefore(0);
			headerTable.setSpacingAfter(20);

			headerTable.setWidthPercentage(80);
			headerTable.calculateHeightsFast();

			// Relative widths 70:200 put the logo in a narrow left column and the address text in
			// a wide right one.
			int[] cwidth = { 70, 200 };
			try {
				headerTable.setWidths(cwidth);
			} catch (DocumentException e3) {
				e3.printStackTrace();
			}

			// Cella logo
			String logoNameUrl = "icons/logo.png";
			// Check if logo can be customized
			Doctor d = MainFrame.instance.getSession();
			// A customized session replaces the default logo path with the configured one; if
			// reading that setting throws SQLException, the error is shown and the default path is
			// kept.
			if (d.isCustomized()) {
				try {
					logoNameUrl = d.getConfig().getLogoDocumenti();
				} catch (SQLException e1) {
					ForVetUtil.showException(MainFrame.instance,
							e1.getMessage(), e1.getStackTrace());
				}
			}
			// If loading the image fails, img stays null and the logo cell is left empty.
			Image img = null;
			try {

				img = com.lowagie.text.Image.getInstance(logoNameUrl);
				// scaleToFit shrinks the image to fit within 109 by 120 points while keeping its
				// aspect ratio.
				img.scaleToFit(109f, 120f);
			} catch (BadElementException e2) {
				e2.printStackTrace();
			} catch (MalformedURLException e2) {
				e2.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}

			PdfPCell cellHeading = new PdfPCell(new Paragraph(
					(String) frame.getSettings().getRow1(),
					(Font) fonts.get("f4")));
			cellHeading.setBorderColor(Color.white);
			cellHeading.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cellHeading.setFixedHeight(25);
			// Spanning both columns puts the heading on a row of its own, so the logo and address
			// cells that follow share the second row.
			cellHeading.setColspan(2);

			PdfPCell cellLogo = (img != null) ? new PdfPCell(img, false) : new PdfPCell(new Paragraph(""));
			cellLogo.setBorderColor(Color.white);
			cellLogo.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellLogo.setVerticalAlignment(Element.ALIGN_MIDDLE);

			// Settings rows 2 to 8 are joined with newlines into one address cell, so each row
			// prints on its own line.
			String address = String.valueOf(frame.getSettings().getRow2()) +
					"\n" +
					frame.getSettings().getRow3() + "\n" +
					frame.getSettings().getRow4() + "\n" +
					frame.getSettings().getRow5() + "\n" +
					frame.getSettings().getRow6() + "\n" +
					frame.getSettings().getRow7() + "\n" +
					frame.getSettings().getRow8();

			PdfPCell cellAddress = new PdfPCell(new Paragraph((String) address,
					(Font) fonts.get("f2")));
			cellAddress.setBorderColor(Color.white);
			cellAddress.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

			headerTable.addCell(cellHeading);
			headerTable.addCell(cellLogo);
			headerTable.addCell(cellAddress);

		}
		// Riga intestazione
		try {
			document.add(headerTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Meaningful only after the constructor has closed the document, since it opens the file at
	 * outputPath.
	 */
	public final void showDocument(MainFrame frame) {

		ForVetUtil.openFile(frame, outputPath, 17);
	}

}
