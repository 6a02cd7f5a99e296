/*
 * Writes a PDF list of all given clients, valid and cancelled together, to the path given to the
 * constructor. As in the cancelled-only report, the constructor opens a landscape document, loads
 * the fonts, adds a header, a dated title and a clients table, and then closes the file. The
 * document and font table are shared by the build methods, and their call order fixes the page
 * order. Each client fills exactly one table row. The row's font is chosen by whether the client
 * has a cancellation date. The show method opens the finished file.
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
import java.util.Enumeration;
import java.util.Vector;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

public final class ValidAndCancelledClientsReport {
    
    /**
     * Main window that supplies the clinic settings shown in the header.
     */
    private MainFrame app;
    private String filePath;
    /**
     * Created and closed within the constructor. The build methods add to it only while the
     * constructor runs.
     */
    private Document document;
    private PdfPTable headerTable;
    private PdfPTable titleTable;
    private PdfPTable clientsTable;
    /**
     * Font table keyed by names. Labels use "f1", the address uses "f2", the clinic name uses
     * "f4", and client rows use "f3" or "f8".
     */
    private Hashtable fonts;
    /**
     * Holds the vector given to the constructor; the table reads clients from it in stored order.
     */
    private Vector clients;
    
    /**
     * The vector is read as Person objects in their stored order, with no sorting or filtering. An
     * empty vector leaves only the label row.
     */
    public ValidAndCancelledClientsReport(final MainFrame cf, final String fp, final Vector CANCELLED_CLIENTS) {
        super();
        app = cf;
        filePath = fp;
        clients = CANCELLED_CLIENTS;
        try {
            // A4 turned to landscape, with 25-point margins on all sides.
            document = new Document(PageSize.A4.rotate());
            document.setMargins(25, 25, 25, 25);
            // Creates or overwrites the file at filePath. A failure here is only shown to the
            // user, and the remaining steps still run.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
        } catch (final FileNotFoundException e) {
            ForVetUtil.showException(cf, e.getMessage(), e.getStackTrace());
        } catch (final DocumentException e) {
            ForVetUtil.showException(cf, e.getMessage(), e.getStackTrace());
        }
        // Loaded before the build methods, which take every cell font from this table.
        fonts = ForVetUtil.createFontTable();
        // Header, title, then the clients table: the order of these calls is the order on the
        // page.
        buildHeader();
        buildTitle();
        buildClientsTable();
        // Closing completes the PDF, so the file is fully written when the constructor returns.
        document.close();
        
    }
    
    private void buildClientsTable() {
        // Nine columns, so each client row must add exactly nine cells.
        clientsTable = new PdfPTable(9);
        clientsTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        clientsTable.setWidthPercentage(100f);
        // These relative widths sum to 100 and act as percentages of the full page width. For
        // example, the fiscal code column takes 15 percent.
        int[] widths = {16, 23, 5, 10, 5, 15, 10, 8, 8};
        try {
            clientsTable.setWidths(widths);
        } catch (final DocumentException e1) {
            e1.printStackTrace();
        }
        clientsTable.calculateHeightsFast();
        clientsTable.setSpacingBefore(30f);
        clientsTable.setSpacingAfter(30f);
        // The label row is added once, before the loop, so as the first row it repeats at the top
        // of every page.
        clientsTable.setHeaderRows(1);
        PdfPCell cell1 = new PdfPCell(new Paragraph("Cognome e Nome", (Font) fonts.get("f1")));
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1.setBorderColor(Color.black);
        cell1.setBackgroundColor(new Color(192,192,192));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Indirizzo", (Font) fonts.get("f1")));
        cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell2.setBorderColor(Color.black);
        cell2.setBackgroundColor(new Color(192,192,192));
        PdfPCell cell3 = new PdfPCell(new Paragraph("CAP", (Font) fonts.get("f1")));
        cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell3.setBorderColor(Color.black);
        cell3.setBackgroundColor(new Color(192,192,192));
        PdfPCell cell4 = new PdfPCell(new Paragraph("Citt\u2021", (Font) fonts.get("f1")));
        cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell4.setBorderColor(Color.black);
        cell4.setBackgroundColor(new Color(192,192,192));
        final PdfPCell cell5 = new PdfPCell(new Paragraph("Pr.", (Font) fonts.get("f1")));
        cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell5.setBorderColor(Color.black);
        cell5.setBackgroundColor(new Color(192,192,192));
        final PdfPCell cell6 = new PdfPCell(new Paragraph("C. Fisc.", (Font) fonts.get("f1")));
        cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell6.setBorderColor(Color.black);
        cell6.setBackgroundColor(new Color(192,192,192));
        final PdfPCell cell7 = new PdfPCell(new Paragraph("P. IVA", (Font) fonts.get("f1")));
        cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell7.setBorderColor(Color.black);
        cell7.setBackgroundColor(new Color(192,192,192));
        final PdfPCell cell8 = new PdfPCell(new Paragraph("Annullato il", (Font) fonts.get("f1")));
        cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell8.setBorderColor(Color.black);
        cell8.setBackgroundColor(new Color(192,192,192));
        final PdfPCell cell9 = new PdfPCell(new Paragraph("Cliente dal", (Font) fonts.get("f1")));
        cell9.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell9.setBorderColor(Color.black);
        cell9.setBackgroundColor(new Color(192,192,192));
        clientsTable.addCell(cell1);
        clientsTable.addCell(cell2);
        clientsTable.addCell(cell3);
        clientsTable.addCell(cell4);
        clientsTable.addCell(cell5);
        clientsTable.addCell(cell6);
        clientsTable.addCell(cell7);
        // "Cliente dal" (cell9) is added before "Annullato il" (cell8), so the last two columns
        // are the registration date and then the cancellation date.
        clientsTable.addCell(cell9);
        clientsTable.addCell(cell8);
        final Enumeration clientsEnum = clients.elements();
        // Each client in the vector becomes one row. An empty vector skips the loop entirely.
        while(clientsEnum.hasMoreElements()) {
            final Person client = (Person) clientsEnum.nextElement();
            // These cells are assigned in both branches below, so each is non-null by the time it
            // is added.
            PdfPCell cell1b = null;
            PdfPCell cell2b = null;
            PdfPCell cell3b = null;
            PdfPCell cell4b = null;
            PdfPCell cell12b = null;
            PdfPCell cell13b = null;
            PdfPCell cell14b = null;
            PdfPCell cell15b = null;
            PdfPCell cell16b = null;
            // cancelled clients are written with font f8
            if(client.getCancelled()!=null) {
                cell1b = new PdfPCell(new Paragraph(client.toString(), (Font) fonts.get("f8")));
                cell2b = new PdfPCell(new Paragraph(client.getAddress(), (Font) fonts.get("f8")));
                cell3b = new PdfPCell(new Paragraph(client.getPostalCode(),(Font) fonts.get("f8")));
                cell4b = new PdfPCell(new Paragraph(client.getCity(), (Font) fonts.get("f8")));
                cell12b = new PdfPCell(new Paragraph(client.getProvince(), (Font) fonts.get("f8")));
                cell13b = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getCancelled()), (Font) fonts.get("f8")));
                cell14b = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getRegistrationDate()), (Font) fonts.get("f8")));
                cell15b = new PdfPCell(new Paragraph(client.getFiscalCode(), (Font) fonts.get("f8")));
                cell16b = new PdfPCell(new Paragraph(client.getVatNumber(),(Font) fonts.get("f8")));
            } else {
                // A valid client has a null cancellation date, but toItalianDate is still called
                // with it for the cancellation column.
                cell1b = new PdfPCell(new Paragraph(client.toString(), (Font) fonts.get("f3")));
                cell2b = new PdfPCell(new Paragraph(client.getAddress(), (Font) fonts.get("f3")));
                cell3b = new PdfPCell(new Paragraph(client.getPostalCode(),(Font) fonts.get("f3")));
                cell4b = new PdfPCell(new Paragraph(client.getCity(), (Font) fonts.get("f3")));
                cell12b = new PdfPCell(new Paragraph(client.getProvince(), (Font) fonts.get("f3")));
                cell13b = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getCancelled()), (Font) fonts.get("f3")));
                cell14b = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getRegistrationDate()), (Font) fonts.get("f3")));
                cell15b = new PdfPCell(new Paragraph(client.getFiscalCode(), (Font) fonts.get("f3")));
                cell16b = new PdfPCell(new Paragraph(client.getVatNumber(),(Font) fonts.get("f3")));
            }
            // The add order must match the labels: name, address, postal code, city, province,
            // fiscal code, VAT number, registration date, cancellation date.
            clientsTable.addCell(cell1b);
            clientsTable.addCell(cell2b);
            clientsTable.addCell(cell3b);
            clientsTable.addCell(cell4b);
            clientsTable.addCell(cell12b);
            clientsTable.addCell(cell15b);
            clientsTable.addCell(cell16b);
            clientsTable.addCell(cell14b);
            clientsTable.addCell(cell13b);
        }
        try {
            // Added after all rows are built, so the table follows the title on the page.
            document.add(clientsTable);
        } catch (final DocumentException e) {
            e.printStackTrace();
        }
    }
    
    private void buildTitle() {
        // A single full-width column with a white border, so the title shows without a visible
        // frame.
        titleTable = new PdfPTable(1);
        titleTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        titleTable.setWidthPercentage(100f);
        titleTable.calculateHeightsFast();
        titleTable.setSpacingBefore(10f);
        titleTable.setSpacingAfter(5f);
        // The current time, formatted as two-digit day, two-digit month and four-digit year
        // separated by slashes, is appended to the title text.
        final Date d = new Date(System.currentTimeMillis());
        final SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        final String today = fmt.format(d);
        final PdfPCell titleCell = new PdfPCell(new Paragraph("ELENCO CLIENTI VALIDI E ANNULLATI AL: " + today, (Font) fonts.get("f1")));
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        titleCell.setBorderColor(Color.white);
        titleTable.addCell(titleCell);
        try {
            document.add(titleTable);
        } catch (final DocumentException e) {
            e.printStackTrace();
        }
    }
    
    private void buildHeader() {
        // Two columns at 70:200 within an 80 percent table width. The logo column is about 26
        // percent of the table and the address column about 74 percent.
        headerTable = new PdfPTable(2);
        headerTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        headerTable.setSpacingBefore(0f);
        headerTable.setSpacingAfter(20f);
        headerTable.setWidthPercentage(80f);
        headerTable.calculateHeightsFast();
        final int[] widths = {70, 200};
        try {
            headerTable.setWidths(widths);
        } catch (final DocumentException e1) {
            e1.printStackTrace();
        }
        // The default logo is a relative path. A customized session doctor's configured logo
        // replaces it. If reading that configuration fails, the default stays.
        final Doctor currentDoctor = MainFrame.instance.getSession();
        String imagePath = "icons/logo.png";
        if(currentDoctor.isCustomized()) {
            try {
                imagePath = currentDoctor.getConfig().getLogoDocumenti();
            } catch (final SQLException e) {
                ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
            }
        }
        Image image = null;
        try {
            // A failure to load the image leaves image null. scaleToFit keeps the image's
            // proportions while fitting it within 109 by 120 points.
            image = Image.getInstance(imagePath);
            image.scaleToFit(109f, 120f);
        } catch (final BadElementException e) {
            e.printStackTrace();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // Spanning both columns puts the clinic name alone on the first row. Its height is fixed
        // at 25 points.
        final PdfPCell titleCell = new PdfPCell(new Paragraph(app.getSettings().getRow1(), (Font) fonts.get("f4")));
        titleCell.setBorderColor(Color.white);
        titleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        titleCell.setFixedHeight(25);
        titleCell.setColspan(2);
        // With no image, a cell holding an empty paragraph keeps the logo column filled, so the
        // address still lands in the second column.
        final PdfPCell photoCell = image != null ? new PdfPCell(image, false) : new PdfPCell(new Paragraph(""));
        photoCell.setBorderColor(Color.white);
        photoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        photoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // Six settings values, one per line in this order, with no trailing newline after the
        // last.
        String clinicAddress = app.getSettings().getRow3() + "\n";
        clinicAddress = clinicAddress + app.getSettings().getCity() + "\n";
        clinicAddress = clinicAddress + app.getSettings().getRow4() + "\n";
        clinicAddress = clinicAddress + app.getSettings().getRow7() + "\n";
        clinicAddress = clinicAddress + app.getSettings().getRow8() + "\n";
        clinicAddress = clinicAddress + app.getSettings().getRow6();
        final PdfPCell fullAddressCell = new PdfPCell(new Paragraph(clinicAddress, (Font) fonts.get("f2")));
        fullAddressCell.setBorderColor(Color.white);
        fullAddressCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        headerTable.addCell(titleCell);
        headerTable.addCell(photoCell);
        headerTable.addCell(fullAddressCell);
        try {
            document.add(headerTable);
        } catch (final DocumentException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Opens the already written file; it relies on the constructor having closed the document.
     */
    public final void show(final MainFrame frame) {
        ForVetUtil.openFile(frame, filePath, 17);
    }
    
}
