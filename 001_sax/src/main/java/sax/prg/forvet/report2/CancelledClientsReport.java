/*
 * Writes a PDF list of cancelled clients to the path given to the constructor. The constructor
 * does all the work. It opens a landscape page document, loads the font table, adds a header with
 * logo and clinic details, adds a dated title, adds one block of rows per client, and closes the
 * file. All three build methods share the open document and the fonts table. Their call order sets
 * the order in which the parts appear in the file. The show method only opens the finished file,
 * so it is meant to be called after construction.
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

public final class CancelledClientsReport {
    
    /**
     * Main window that supplies the clinic settings and the encoder, parameters and database used
     * for each doctor lookup.
     */
    private MainFrame app;
    private String filePath;
    /**
     * Set in the constructor and closed before it returns, so the build methods may only use it
     * while the constructor runs.
     */
    private Document document;
    private PdfPTable headerTable;
    private PdfPTable titleTable;
    private PdfPTable clientsTable;
    /**
     * Font table keyed by names: "f1" for labels, "f2" for the clinic address, "f3" for values and
     * "f4" for the clinic name.
     */
    private Hashtable fonts;
    private Vector clients;
    
    /**
     * The vector is read as Person objects in their stored order, and the constructor does not
     * sort or filter them. An empty vector gives a table holding no rows.
     */
    public CancelledClientsReport(final MainFrame cf, final String fp, final Vector CANCELLED_CLIENTS) {
        super();
        app = cf;
        filePath = fp;
        clients = CANCELLED_CLIENTS;
        try {
            // A4 turned to landscape, with 25-point margins on all four sides.
            document = new Document(PageSize.A4.rotate());
            document.setMargins(25, 25, 25, 25);
            // Binds the document to a new output stream at filePath, which creates or overwrites
            // that file. A failure is only reported to the user, and construction then continues.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
        } catch (final FileNotFoundException e) {
            ForVetUtil.showException(cf, e.getMessage(), e.getStackTrace());
        } catch (final DocumentException e) {
            ForVetUtil.showException(cf, e.getMessage(), e.getStackTrace());
        }
        // Must run before the build methods, because every cell they create looks up its font in
        // this table.
        fonts = ForVetUtil.createFontTable();
        // This order sets the order on the page: header first, then title, then the clients table.
        buildHeader();
        buildTitle();
        buildClientsTable();
        // Closing finishes writing the PDF file, so the file is complete once the constructor
        // returns.
        document.close();
        
    }
    
    private void buildClientsTable() {
        // Nine columns. Every row built below must fill exactly nine, counting colspans.
        clientsTable = new PdfPTable(9);
        clientsTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        clientsTable.setWidthPercentage(100f);
        // The relative widths sum to 100, so each is a percentage of the full-width table. For
        // example, the address column takes 23 percent of the page width.
        int[] widths = {16, 23, 5, 10, 5, 15, 10, 8, 8};
        try {
            clientsTable.setWidths(widths);
        } catch (final DocumentException e1) {
            e1.printStackTrace();
        }
        clientsTable.calculateHeightsFast();
        clientsTable.setSpacingBefore(30f);
        clientsTable.setSpacingAfter(30f);
        // Only the table's first row repeats at the top of each new page. Here that is the label
        // row of the first client, because labels are added again for every client.
        clientsTable.setHeaderRows(1);
        final Enumeration clientsEnum = clients.elements();
        // holds the doctor cell of the current client, left empty when the doctor lookup fails
        PdfPCell doctorCell = null;
        // Each client adds four rows: a label row, a data row, a label row for the canceller and
        // reason, and a row with their values.
        while(clientsEnum.hasMoreElements()) {
            final Person client = (Person) clientsEnum.nextElement();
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
            PdfPCell cell8 = new PdfPCell(new Paragraph("Annullato il", (Font) fonts.get("f1")));
            cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell8.setBorderColor(Color.black);
            cell8.setBackgroundColor(new Color(192,192,192));
            final PdfPCell cell9 = new PdfPCell(new Paragraph("Cliente dal", (Font) fonts.get("f1")));
            cell9.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell9.setBorderColor(Color.black);
            cell9.setBackgroundColor(new Color(192,192,192));
            // The labels add cell9, "Cliente dal", before cell8, "Annullato il". This matches the
            // data row below, where the registration date comes before the cancellation date.
            clientsTable.addCell(cell1);
            clientsTable.addCell(cell2);
            clientsTable.addCell(cell3);
            clientsTable.addCell(cell4);
            clientsTable.addCell(cell5);
            clientsTable.addCell(cell6);
            clientsTable.addCell(cell7);
            clientsTable.addCell(cell9);
            clientsTable.addCell(cell8);
            // The data cells reuse the label variables and use font f3. They have no border color
            // or background set, so they keep PdfPCell defaults.
            cell1 = new PdfPCell(new Paragraph(client.toString(), (Font) fonts.get("f3")));
            cell2 = new PdfPCell(new Paragraph(client.getAddress(), (Font) fonts.get("f3")));
            cell3 = new PdfPCell(new Paragraph(client.getPostalCode(),(Font) fonts.get("f3")));
            cell4 = new PdfPCell(new Paragraph(client.getCity(), (Font) fonts.get("f3")));
            final PdfPCell cell12 = new PdfPCell(new Paragraph(client.getProvince(), (Font) fonts.get("f3")));
            final PdfPCell cell13 = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getCancelled()), (Font) fonts.get("f3")));
            final PdfPCell cell14 = new PdfPCell(new Paragraph(ForVetUtil.toItalianDate(client.getRegistrationDate()), (Font) fonts.get("f3")));
            final PdfPCell cell15 = new PdfPCell(new Paragraph(client.getFiscalCode(), (Font) fonts.get("f3")));
            final PdfPCell cell16 = new PdfPCell(new Paragraph(client.getVatNumber(),(Font) fonts.get("f3")));
            // This column order must match the labels above: fiscal code and VAT number after
            // province, then registration date, then cancellation date.
            clientsTable.addCell(cell1);
            clientsTable.addCell(cell2);
            clientsTable.addCell(cell3);
            clientsTable.addCell(cell4);
            clientsTable.addCell(cell12);
            clientsTable.addCell(cell15);
            clientsTable.addCell(cell16);
            clientsTable.addCell(cell14);
            clientsTable.addCell(cell13);
            // An empty cell spanning the first four columns pushes the labels under columns five
            // to nine, since 4 + 2 + 3 = 9.
            cell1 = new PdfPCell();
            cell1.setColspan(4);
            cell2 = new PdfPCell(new Paragraph("Annullato da", (Font) fonts.get("f1")));
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell2.setBorderColor(Color.black);
            cell2.setBackgroundColor(new Color(192,192,192));
            cell2.setColspan(2);
            cell8 = new PdfPCell(new Paragraph("Motivo", (Font) fonts.get("f1")));
            cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell8.setBorderColor(Color.black);
            cell8.setBackgroundColor(new Color(192,192,192));
            cell8.setColspan(3);
            clientsTable.addCell(cell1);
            clientsTable.addCell(cell2);
            clientsTable.addCell(cell8);
            // A new empty spacer is needed for the values row, because the earlier cell1 was
            // already added to the previous row.
            cell1 = new PdfPCell();
            cell1.setColspan(4);
            try {
                // Builds a Doctor for the code of the doctor who cancelled this client, so each
                // client in the vector causes its own lookup.
                final Doctor doc = new Doctor(app.encoder, app.parameters, app.database, client.getCancelDoctorCode());
                // The cell text is "Dott. ", then the first name, a space and the surname,
                // spanning two columns under the "Annullato da" label.
                doctorCell = new PdfPCell(new Paragraph("Dott. " + doc.getFirstName() + " " + doc.getSurname(), (Font) fonts.get("f3")));
                doctorCell.setColspan(2);
                
            } catch (final SQLException e) {
                // After the error is shown, an empty cell with the same span of two keeps the row
                // at nine columns. The loop then goes on with the next client.
                ForVetUtil.showException(app, e.getMessage(), e.getStackTrace());
                doctorCell = new PdfPCell();
                doctorCell.setColspan(2);
            }
            // The cancellation note spans the last three columns, under "Motivo".
            cell8 = new PdfPCell(new Paragraph(client.getCancelNote(), (Font) fonts.get("f3")));
            cell8.setColspan(3);
            clientsTable.addCell(cell1);
            clientsTable.addCell(doctorCell);
            clientsTable.addCell(cell8);
        }
        try {
            // The table is added only after all clients are in it, so it is placed after the title
            // on the page.
            document.add(clientsTable);
        } catch (final DocumentException e) {
            e.printStackTrace();
        }
    }
    
    private void buildTitle() {
        // A single full-width column whose white cell border hides the frame on a white page.
        titleTable = new PdfPTable(1);
        titleTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        titleTable.setWidthPercentage(100f); 
        titleTable.calculateHeightsFast();
        titleTable.setSpacingBefore(10f);
        titleTable.setSpacingAfter(5f);
        // The title ends with today's date in the form two-digit day, two-digit month, four-digit
        // year, separated by slashes.
        final Date d = new Date(System.currentTimeMillis());
        final SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        final String today = fmt.format(d);
        final PdfPCell titleCell = new PdfPCell(new Paragraph("ELENCO CLIENTI ANNULLATI AL: " + today, (Font) fonts.get("f1")));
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
        // Two columns with relative widths 70:200 inside a table 80 percent wide. The logo column
        // gets about 26 percent of the table and the address column about 74 percent.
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
        // The logo path starts as a relative default. It is replaced by the session doctor's
        // configured logo only when that doctor is customized. If that read fails, the default is
        // kept.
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
            // Any loading error leaves image null. scaleToFit shrinks the image, keeping its
            // proportions, to fit inside 109 by 120 points.
            image = Image.getInstance(imagePath);
            image.scaleToFit(109f, 120f);
        } catch (final BadElementException e) {
            e.printStackTrace();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // The clinic name spans both columns, so the logo and the address cells form the second
        // row. The fixed height of 25 points does not grow for longer text.
        final PdfPCell titleCell = new PdfPCell(new Paragraph(app.getSettings().getRow1(), (Font) fonts.get("f4")));
        titleCell.setBorderColor(Color.white);
        titleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        titleCell.setFixedHeight(25);
        titleCell.setColspan(2);
        // Passing false keeps the image at its scaled size instead of fitting it to the cell. With
        // no image, an empty cell still fills the logo column.
        final PdfPCell photoCell = image != null ? new PdfPCell(image, false) : new PdfPCell();
        photoCell.setBorderColor(Color.white);
        photoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        photoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // Six settings values are joined by newlines, one per line in this order, with no newline
        // after the last.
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
     * Opens the PDF file that the constructor has already written and closed.
     */
    public final void show(final MainFrame frame) {
        ForVetUtil.openFile(frame, filePath, 17);
    }
    
}
