/*
 * Renders one neurological examination as a three-page PDF file using the iText (com.lowagie)
 * library, and can then open that file and record it in the database. The constructor does all the
 * rendering. It builds the summary line, opens the document on outputPath and loads the font
 * table. It then writes page 1's headers and hands over to addNeurologicalExam, which writes every
 * page body and the headers of pages 2 and 3. Each of the three private helpers reads the shared
 * fonts table and writes straight into the shared document, so both must be set before any helper
 * runs. save is a separate, later step that works on the file the constructor has already closed.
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

import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.ui.MainFrame;

public final class NeurologicalExamPdf {

   /**
    * Main window that supplies the current person for the summary line, the clinic settings and
    * serial for the header, and the parent for error dialogs; save uses its own context argument
    * instead of this field.
    */
   private MainFrame context;
   /**
    * Built once by the constructor and placed, unchanged, in a fresh summary table at the top of
    * each of the three pages.
    */
   private String summaryText;
   /**
    * Path of the PDF file: the constructor writes to it, and save opens it and stores it in the
    * Document2 record.
    */
   private String outputPath;
   /**
    * Read only by save, for the animal code of the Document2 record; the summary line takes its
    * animal data from visit instead.
    */
   private Animal animal;
   /**
    * iText document shared by every helper; it is opened in the constructor, filled page by page,
    * and closed at the end of the constructor.
    */
   private Document document;
   /**
    * Holds the clinic header table most recently built by addOwnerTable; it is replaced on each of
    * the three pages.
    */
   private PdfPTable ownerTable;
   /**
    * Replaced by each addPageHeader call with a fresh two-row title table.
    */
   private PdfPTable headerTable;
   /**
    * Rebuilt before each page body, so no summary table instance is shared between pages.
    */
   private PdfPTable summaryTable;
   /**
    * Body table of the page being built: one column on pages 1 and 3, three columns on page 2.
    */
   private PdfPTable neurologicalTable;
   /**
    * Read only by save, for the person code of the Document2 record.
    */
   private Person owner;
   /**
    * Supplies the animal for the summary line and the visit date printed in every page header.
    */
   private Visit visit;
   /**
    * Source of every value printed in the page bodies; each getter result becomes the text of
    * exactly one cell.
    */
   private NeurologicalExam exam;

   /**
    * Font table from ForVetUtil.createFontTable, looked up by string keys such as f1, f2, f3, f4,
    * f11 and f12; it is a raw Hashtable, so every lookup is cast to Font.
    */
   private Hashtable fonts;

   /**
    * All rendering happens here, in a fixed order. The document is opened first, then the font
    * table is loaded, then page 1 is written with its clinic header and page header, and
    * addNeurologicalExam writes all three pages. The document is closed last. The context must
    * already have a current person, and visit must have an animal, because the summary line reads
    * both before anything is written.
    */
   public NeurologicalExamPdf(MainFrame context, String outputPath,
         Person owner, Animal animal, NeurologicalExam exam, Visit visit) {
      super();

      // The arguments are only stored here; owner and animal are not used again until save.
      this.context = context;
      this.outputPath = outputPath;
      this.animal = animal;
      this.owner = owner;
      this.exam = exam;
      this.visit = visit;
      // The summary line shown under every page header is built once and reused on all three
      // pages. The label "Proprietario" is filled from the current person, not from the owner
      // argument. Breed, birth date and weight come from the visit's animal, not from the animal
      // argument. Keep both sources in mind when changing what this line shows.
      StringBuilder text = new StringBuilder();
      text.append("Proprietario: ").append(context.getCurrentPerson().toString())
            .append(" - ").append("Animale: ")
            .append(visit.getAnimal().toString()).append(" - ")
            .append("Razza: ").append(visit.getAnimal().getBreed())
            .append(" - ").append("Nato il: ")
            .append(ForVetUtil.toItalianDate(visit.getAnimal().getBirthDate()))
            .append(" - ").append("Peso (Kg): ")
            .append(visit.getAnimal().getWeight());
      // Kept as one String so the summary cells on all three pages print exactly the same text
      // even though each page builds its own cell.
      summaryText = text.toString();

      // Creating the document, attaching the PdfWriter to the output stream and opening it must
      // happen in this order, because iText only accepts content after open and the writer must be
      // attached before open for that content to reach the file. Either caught exception is shown
      // in a dialog through ForVetUtil.showException, and the constructor then goes on with the
      // steps below.
      try {
         document = new Document();
         // Margins are 25 points on each side, so a table with a width percentage of 100 spans the
         // page width minus 50 points.
         document.setMargins(25f, 25f, 25f, 25f);
         // The FileOutputStream creates or overwrites the file at outputPath; a path that cannot
         // be opened raises the FileNotFoundException handled below.
         PdfWriter.getInstance(document, new FileOutputStream(outputPath));
         document.open();
      } catch (FileNotFoundException e) {
         ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
      } catch (DocumentException e) {
         ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
      }

      // Loaded after the document is open and before the first helper call, because addOwnerTable,
      // addPageHeader and addNeurologicalExam all read fonts.
      fonts = ForVetUtil.createFontTable();
      // Page 1 gets the clinic header and then the title header here; pages 2 and 3 get the same
      // pair from inside addNeurologicalExam right after each newPage.
      addOwnerTable();
      addPageHeader(1);
      // Writes the rest of the report; when it returns, the current page is page 3.
      addNeurologicalExam();

      // Closing finishes the PDF file; save opens that file, so it belongs after the constructor
      // has returned.
      document.close();
   }

   /**
    * Writes the bodies of all three pages in turn. Each page starts with the summary table holding
    * summaryText, followed by one body table: page 1 has five titled text boxes, page 2 a
    * three-column grid of paired left and right values under three section titles, and page 3 five
    * more titled boxes. Between pages it calls newPage, then addOwnerTable and addPageHeader with
    * the next page number, so page 1's header pair must already be written when this method
    * starts. Each failed document.add is printed and the method carries on with the next table.
    */
   private void addNeurologicalExam() {

      // Single-column table at full width with 10 points of space after it, separating the summary
      // line from the body table below.
      summaryTable = new PdfPTable(1);
      summaryTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      summaryTable.setWidthPercentage(100);
      summaryTable.calculateHeightsFast();
      summaryTable.setSpacingBefore(0f);
      summaryTable.setSpacingAfter(10f);

      // The summary cell uses the f2 font. The same construction is repeated for pages 2 and 3, so
      // any change to the summary layout has to be made in all three places.
      PdfPCell cell = new PdfPCell(new Paragraph(summaryText,
            (Font) fonts.get("f2")));
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      // A white border on a white page shows no frame, so the summary line reads as plain text
      // rather than a boxed cell.
      cell.setBorderColor(Color.white);
      summaryTable.addCell(cell);

      try {
         // Adding the table renders it at the current position on page 1, directly under the page
         // header.
         document.add(summaryTable);
      } catch (DocumentException e) {
         // A failure here is only printed to standard error; the body table below is still built
         // and added.
         e.printStackTrace();
      }

      // The page 1 body has one column, so titles and values alternate row by row and each grey
      // title cell sits directly above the box holding its text.
      neurologicalTable = new PdfPTable(1);
      neurologicalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      neurologicalTable.setWidthPercentage(100);
      neurologicalTable.calculateHeightsFast();
      neurologicalTable.setSpacingBefore(0f);
      neurologicalTable.setSpacingAfter(0f);

      PdfPCell cell1 = new PdfPCell(new Paragraph("Anamnesi",
            (Font) fonts.get("f3")));
      cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell1.setBorderColor(Color.black);
      // RGB 192, 192, 192 is the light grey used behind every section title in this report.
      cell1.setBackgroundColor(new Color(192, 192, 192));
      // The anamnesis text from the exam is printed in the f12 font and aligned to the top of its
      // box, so short text starts at the top instead of floating in the middle.
      PdfPCell cell2 = new PdfPCell(new Paragraph(exam.getAnamnesis(),
            (Font) fonts.get("f12")));
      cell2.setVerticalAlignment(Element.ALIGN_TOP);
      cell2.setBorderColor(Color.black);
      // The anamnesis box is fixed at 242 points and the other four boxes at 60 points each, 482
      // points in all plus the five title rows. A fixed height keeps each box the same size
      // whatever the length of its text, so the layout of the page is the same in every report.
      cell2.setFixedHeight(242f);

      PdfPCell cell3 = new PdfPCell(new Paragraph("Stato del sensorio",
            (Font) fonts.get("f3")));
      cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell3.setBorderColor(Color.black);
      cell3.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell cell4 = new PdfPCell(new Paragraph(exam.getSensorium(),
            (Font) fonts.get("f12")));
      cell4.setVerticalAlignment(Element.ALIGN_TOP);
      cell4.setBorderColor(Color.black);
      // Sensorium, behavior, posture and gait boxes share this 60-point height.
      cell4.setFixedHeight(60f);

      PdfPCell cell5 = new PdfPCell(new Paragraph("Comportamento",
            (Font) fonts.get("f3")));
      cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell5.setBorderColor(Color.black);
      cell5.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell cell6 = new PdfPCell(new Paragraph(exam.getBehavior(),
            (Font) fonts.get("f12")));
      cell6.setVerticalAlignment(Element.ALIGN_TOP);
      cell6.setBorderColor(Color.black);
      cell6.setFixedHeight(60f);

      PdfPCell cell7 = new PdfPCell(new Paragraph("Postura",
            (Font) fonts.get("f3")));
      cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell7.setBorderColor(Color.black);
      cell7.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell cell8 = new PdfPCell(new Paragraph(exam.getPosture(),
            (Font) fonts.get("f12")));
      cell8.setVerticalAlignment(Element.ALIGN_TOP);
      cell8.setBorderColor(Color.black);
      cell8.setFixedHeight(60f);

      PdfPCell cell9 = new PdfPCell(new Paragraph("Andatura",
            (Font) fonts.get("f3")));
      cell9.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell9.setBorderColor(Color.black);
      cell9.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell cell10 = new PdfPCell(new Paragraph(exam.getGait(),
            (Font) fonts.get("f12")));
      cell10.setVerticalAlignment(Element.ALIGN_TOP);
      cell10.setBorderColor(Color.black);
      cell10.setFixedHeight(60f);

      // Add order decides the layout: with one column, each cell becomes its own row in the order
      // added, so swapping two calls would move a title away from its text.
      neurologicalTable.addCell(cell1);
      neurologicalTable.addCell(cell2);
      neurologicalTable.addCell(cell3);
      neurologicalTable.addCell(cell4);
      neurologicalTable.addCell(cell5);
      neurologicalTable.addCell(cell6);
      neurologicalTable.addCell(cell7);
      neurologicalTable.addCell(cell8);
      neurologicalTable.addCell(cell9);
      neurologicalTable.addCell(cell10);

      try {
         // All ten cells are added in a single call, after the table is complete.
         document.add(neurologicalTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Starts page 2. The clinic header and page header are added again explicitly, then the
      // summary line, so page 2 opens the same way as page 1.
      document.newPage();

      addOwnerTable();
      addPageHeader(2);

      // Same summary table as on page 1, built afresh and assigned to the same field.
      summaryTable = new PdfPTable(1);
      summaryTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      summaryTable.setWidthPercentage(100);
      summaryTable.calculateHeightsFast();
      summaryTable.setSpacingBefore(0f);
      summaryTable.setSpacingAfter(10f);

      cell = new PdfPCell(new Paragraph(summaryText, (Font) fonts.get("f2")));
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell.setBorderColor(Color.white);
      summaryTable.addCell(cell);

      try {
         document.add(summaryTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // The page 2 body is a grid of three columns: left value, label, right value.
      neurologicalTable = new PdfPTable(3);
      neurologicalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      neurologicalTable.setWidthPercentage(100);
      neurologicalTable.calculateHeightsFast();
      neurologicalTable.setSpacingBefore(0f);
      neurologicalTable.setSpacingAfter(0f);

      // Relative widths 25:50:25, so at full width the label column takes half of the table and
      // each value column a quarter.
      int[] widths = { 25, 50, 25 };

      try {
         // setWidths needs one entry per column; the three entries here match the three columns
         // passed to the constructor above.
         neurologicalTable.setWidths(widths);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Section title cell spanning all three columns, so it fills a whole row on its own; the f1
      // font and centred alignment set it apart from the data rows.
      PdfPCell pageCell1 = new PdfPCell(new Paragraph("Nervi Cranici",
            (Font) fonts.get("f1")));
      pageCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
      pageCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell1.setBorderColor(Color.black);
      pageCell1.setBackgroundColor(new Color(192, 192, 192));
      pageCell1.setColspan(3);

      // Column header row for the grid: Sinistra above the left values, a blank middle cell above
      // the labels, and Destra above the right values. These same three cell objects are added
      // again under the second and third section titles.
      PdfPCell pageCell2 = new PdfPCell(new Paragraph("Sinistra",
            (Font) fonts.get("f11")));
      pageCell2.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell2.setBorderColor(Color.black);
      // The middle header holds only a single space, leaving the column above the labels blank.
      PdfPCell pageCell3 = new PdfPCell(new Paragraph(" ",
            (Font) fonts.get("f11")));
      pageCell3.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell3.setBorderColor(Color.black);
      PdfPCell pageCell4 = new PdfPCell(new Paragraph("Destra",
            (Font) fonts.get("f11")));
      pageCell4.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell4.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell4.setBorderColor(Color.black);

      // From here on, each finding is three cells built in one fixed pattern: the getComboS value
      // for the left column, a fixed label for the middle column, and the getComboD value with the
      // same number for the right column. Row n of the grid therefore pairs getComboSn with
      // getComboDn; the first row, for example, shows getComboS1, II Vista and getComboD1.
      PdfPCell pageCell5 = new PdfPCell(new Paragraph(exam.getComboS1(),
            (Font) fonts.get("f2")));
      pageCell5.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell5.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell5.setBorderColor(Color.black);
      PdfPCell pageCell6 = new PdfPCell(new Paragraph("II Vista",
            (Font) fonts.get("f2")));
      pageCell6.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell6.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell6.setBorderColor(Color.black);
      PdfPCell pageCell7 = new PdfPCell(new Paragraph(exam.getComboD1(),
            (Font) fonts.get("f2")));
      pageCell7.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell7.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell7.setBorderColor(Color.black);

      PdfPCell pageCell8 = new PdfPCell(new Paragraph(
            exam.getComboS2(), (Font) fonts.get("f2")));
      pageCell8.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell8.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell8.setBorderColor(Color.black);
      PdfPCell pageCell9 = new PdfPCell(new Paragraph("Reazione alla minaccia",
            (Font) fonts.get("f2")));
      pageCell9.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell9.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell9.setBorderColor(Color.black);
      PdfPCell pageCell10 = new PdfPCell(new Paragraph(
            exam.getComboD2(), (Font) fonts.get("f2")));
      pageCell10.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell10.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell10.setBorderColor(Color.black);

      PdfPCell pageCell11 = new PdfPCell(new Paragraph(exam.getComboS3(),
            (Font) fonts.get("f2")));
      pageCell11.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell11.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell11.setBorderColor(Color.black);
      PdfPCell pageCell12 = new PdfPCell(new Paragraph("Batuffolo di cotone",
            (Font) fonts.get("f2")));
      pageCell12.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell12.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell12.setBorderColor(Color.black);
      PdfPCell pageCell13 = new PdfPCell(new Paragraph(
            exam.getComboD3(), (Font) fonts.get("f2")));
      pageCell13.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell13.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell13.setBorderColor(Color.black);

      PdfPCell pageCell14 = new PdfPCell(new Paragraph(
            exam.getComboS4(), (Font) fonts.get("f2")));
      pageCell14.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell14.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell14.setBorderColor(Color.black);
      PdfPCell pageCell15 = new PdfPCell(new Paragraph("II + III pupille",
            (Font) fonts.get("f2")));
      pageCell15.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell15.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell15.setBorderColor(Color.black);
      PdfPCell pageCell16 = new PdfPCell(new Paragraph(exam.getComboD4(),
            (Font) fonts.get("f2")));
      pageCell16.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell16.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell16.setBorderColor(Color.black);

      PdfPCell pageCell17 = new PdfPCell(new Paragraph(exam.getComboS5(),
            (Font) fonts.get("f2")));
      pageCell17.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell17.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell17.setBorderColor(Color.black);
      PdfPCell pageCell18 = new PdfPCell(new Paragraph("Stimolazione a sinistra",
            (Font) fonts.get("f2")));
      pageCell18.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell18.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell18.setBorderColor(Color.black);
      PdfPCell pageCell19 = new PdfPCell(new Paragraph(
            exam.getComboD5(), (Font) fonts.get("f2")));
      pageCell19.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell19.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell19.setBorderColor(Color.black);

      PdfPCell pageCell20 = new PdfPCell(new Paragraph(
            exam.getComboS6(), (Font) fonts.get("f2")));
      pageCell20.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell20.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell20.setBorderColor(Color.black);
      PdfPCell pageCell21 = new PdfPCell(new Paragraph("Stimolazione a destra",
            (Font) fonts.get("f2")));
      pageCell21.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell21.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell21.setBorderColor(Color.black);
      PdfPCell pageCell22 = new PdfPCell(new Paragraph(exam.getComboD6(),
            (Font) fonts.get("f2")));
      pageCell22.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell22.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell22.setBorderColor(Color.black);

      PdfPCell pageCell23 = new PdfPCell(new Paragraph(
            exam.getComboS7(), (Font) fonts.get("f2")));
      pageCell23.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell23.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell23.setBorderColor(Color.black);
      PdfPCell pageCell24 = new PdfPCell(new Paragraph("Strabismo",
            (Font) fonts.get("f2")));
      pageCell24.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell24.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell24.setBorderColor(Color.black);
      PdfPCell pageCell25 = new PdfPCell(new Paragraph(
            exam.getComboD7(), (Font) fonts.get("f2")));
      pageCell25.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell25.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell25.setBorderColor(Color.black);

      PdfPCell pageCell26 = new PdfPCell(new Paragraph(
            exam.getComboS8(), (Font) fonts.get("f2")));
      pageCell26.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell26.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell26.setBorderColor(Color.black);
      PdfPCell pageCell27 = new PdfPCell(new Paragraph("Nistagmo",
            (Font) fonts.get("f2")));
      pageCell27.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell27.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell27.setBorderColor(Color.black);
      PdfPCell pageCell28 = new PdfPCell(new Paragraph(
            exam.getComboD8(), (Font) fonts.get("f2")));
      pageCell28.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell28.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell28.setBorderColor(Color.black);

      PdfPCell pageCell29 = new PdfPCell(new Paragraph(exam.getComboS9(),
            (Font) fonts.get("f2")));
      pageCell29.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell29.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell29.setBorderColor(Color.black);
      PdfPCell pageCell30 = new PdfPCell(new Paragraph("V Sensibilit\u2021",
            (Font) fonts.get("f2")));
      pageCell30.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell30.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell30.setBorderColor(Color.black);
      PdfPCell pageCell31 = new PdfPCell(new Paragraph(
            exam.getComboD9(), (Font) fonts.get("f2")));
      pageCell31.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell31.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell31.setBorderColor(Color.black);

      PdfPCell pageCell32 = new PdfPCell(new Paragraph(
            exam.getComboS10(), (Font) fonts.get("f2")));
      pageCell32.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell32.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell32.setBorderColor(Color.black);
      PdfPCell pageCell33 = new PdfPCell(new Paragraph("V Masticazione",
            (Font) fonts.get("f2")));
      pageCell33.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell33.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell33.setBorderColor(Color.black);
      PdfPCell pageCell34 = new PdfPCell(new Paragraph(
            exam.getComboD10(), (Font) fonts.get("f2")));
      pageCell34.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell34.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell34.setBorderColor(Color.black);

      PdfPCell pageCell35 = new PdfPCell(new Paragraph(exam.getComboS11(),
            (Font) fonts.get("f2")));
      pageCell35.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell35.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell35.setBorderColor(Color.black);
      PdfPCell pageCell36 = new PdfPCell(new Paragraph("VII Facciale",
            (Font) fonts.get("f2")));
      pageCell36.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell36.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell36.setBorderColor(Color.black);
      PdfPCell pageCell37 = new PdfPCell(new Paragraph(exam.getComboD11(),
            (Font) fonts.get("f2")));
      pageCell37.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell37.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell37.setBorderColor(Color.black);

      PdfPCell pageCell38 = new PdfPCell(new Paragraph(exam.getComboS12(),
            (Font) fonts.get("f2")));
      pageCell38.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell38.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell38.setBorderColor(Color.black);
      PdfPCell pageCell39 = new PdfPCell(new Paragraph("V, VII Corneale",
            (Font) fonts.get("f2")));
      pageCell39.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell39.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell39.setBorderColor(Color.black);
      PdfPCell pageCell40 = new PdfPCell(new Paragraph(exam.getComboD12(),
            (Font) fonts.get("f2")));
      pageCell40.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell40.setBorderColor(Color.black);

      PdfPCell pageCell41 = new PdfPCell(new Paragraph(exam.getComboS13(),
            (Font) fonts.get("f2")));
      pageCell41.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell41.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell41.setBorderColor(Color.black);
      PdfPCell pageCell42 = new PdfPCell(new Paragraph("V, VII Palpebrale",
            (Font) fonts.get("f2")));
      pageCell42.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell42.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell42.setBorderColor(Color.black);
      PdfPCell pageCell43 = new PdfPCell(new Paragraph(
            exam.getComboD13(), (Font) fonts.get("f2")));
      pageCell43.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell43.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell43.setBorderColor(Color.black);

      PdfPCell pageCell44 = new PdfPCell(new Paragraph(
            exam.getComboS14(), (Font) fonts.get("f2")));
      pageCell44.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell44.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell44.setBorderColor(Color.black);
      PdfPCell pageCell45 = new PdfPCell(new Paragraph("IX, X Deglutizione",
            (Font) fonts.get("f2")));
      pageCell45.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell45.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell45.setBorderColor(Color.black);
      PdfPCell pageCell46 = new PdfPCell(new Paragraph(
            exam.getComboD14(), (Font) fonts.get("f2")));
      pageCell46.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell46.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell46.setBorderColor(Color.black);

      PdfPCell pageCell47 = new PdfPCell(new Paragraph(
            exam.getComboS15(), (Font) fonts.get("f2")));
      pageCell47.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell47.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell47.setBorderColor(Color.black);
      PdfPCell pageCell48 = new PdfPCell(new Paragraph("X Sensibilit\u2021",
            (Font) fonts.get("f2")));
      pageCell48.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell48.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell48.setBorderColor(Color.black);
      PdfPCell pageCell49 = new PdfPCell(new Paragraph(
            exam.getComboD15(), (Font) fonts.get("f2")));
      pageCell49.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell49.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell49.setBorderColor(Color.black);

      PdfPCell pageCell50 = new PdfPCell(new Paragraph(
            exam.getComboS16(), (Font) fonts.get("f2")));
      pageCell50.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell50.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell50.setBorderColor(Color.black);
      PdfPCell pageCell51 = new PdfPCell(new Paragraph("XI Muscoli del collo",
            (Font) fonts.get("f2")));
      pageCell51.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell51.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell51.setBorderColor(Color.black);
      PdfPCell pageCell52 = new PdfPCell(new Paragraph(
            exam.getComboD16(), (Font) fonts.get("f2")));
      pageCell52.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell52.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell52.setBorderColor(Color.black);

      PdfPCell pageCell53 = new PdfPCell(new Paragraph(exam.getComboS17(),
            (Font) fonts.get("f2")));
      pageCell53.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell53.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell53.setBorderColor(Color.black);
      PdfPCell pageCell54 = new PdfPCell(new Paragraph("XII Lingua",
            (Font) fonts.get("f2")));
      pageCell54.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell54.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell54.setBorderColor(Color.black);
      PdfPCell pageCell55 = new PdfPCell(new Paragraph(exam.getComboD17(),
            (Font) fonts.get("f2")));
      pageCell55.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell55.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell55.setBorderColor(Color.black);

      PdfPCell pageCell56 = new PdfPCell(new Paragraph(exam.getComboS18(),
            (Font) fonts.get("f2")));
      pageCell56.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell56.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell56.setBorderColor(Color.black);
      PdfPCell pageCell57 = new PdfPCell(new Paragraph("Palpazione muscolare",
            (Font) fonts.get("f2")));
      pageCell57.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell57.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell57.setBorderColor(Color.black);
      PdfPCell pageCell58 = new PdfPCell(new Paragraph(exam.getComboD18(),
            (Font) fonts.get("f2")));
      pageCell58.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell58.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell58.setBorderColor(Color.black);

      PdfPCell pageCell59 = new PdfPCell(new Paragraph(
            exam.getComboS19(), (Font) fonts.get("f2")));
      pageCell59.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell59.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell59.setBorderColor(Color.black);
      PdfPCell pageCell60 = new PdfPCell(new Paragraph("Otoscopia",
            (Font) fonts.get("f2")));
      pageCell60.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell60.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell60.setBorderColor(Color.black);
      PdfPCell pageCell61 = new PdfPCell(new Paragraph(exam.getComboD19(),
            (Font) fonts.get("f2")));
      pageCell61.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell61.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell61.setBorderColor(Color.black);

      PdfPCell pageCell62 = new PdfPCell(new Paragraph(exam.getComboS20(),
            (Font) fonts.get("f2")));
      pageCell62.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell62.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell62.setBorderColor(Color.black);
      PdfPCell pageCell63 = new PdfPCell(new Paragraph("Ottalmoscopia",
            (Font) fonts.get("f2")));
      pageCell63.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell63.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell63.setBorderColor(Color.black);
      PdfPCell pageCell64 = new PdfPCell(new Paragraph(exam.getComboD20(),
            (Font) fonts.get("f2")));
      pageCell64.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell64.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell64.setBorderColor(Color.black);

      PdfPCell pageCell65 = new PdfPCell(new Paragraph(exam.getComboS21(),
            (Font) fonts.get("f2")));
      pageCell65.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell65.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell65.setBorderColor(Color.black);
      PdfPCell pageCell66 = new PdfPCell(new Paragraph("Fondo oculare",
            (Font) fonts.get("f2")));
      pageCell66.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell66.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell66.setBorderColor(Color.black);
      PdfPCell pageCell67 = new PdfPCell(new Paragraph(exam.getComboD21(),
            (Font) fonts.get("f2")));
      pageCell67.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell67.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell67.setBorderColor(Color.black);

      // Second section title, also spanning three columns; its data rows use the S and D values
      // numbered 22 to 31.
      PdfPCell pageCell68 = new PdfPCell(new Paragraph(
            "Reazioni posturali e di posizionamento propriocettivo",
            (Font) fonts.get("f1")));
      pageCell68.setVerticalAlignment(Element.ALIGN_MIDDLE);
      pageCell68.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell68.setBorderColor(Color.black);
      pageCell68.setBackgroundColor(new Color(192, 192, 192));
      // The colspan of 3 is what lets this single cell close out a full row of the grid.
      pageCell68.setColspan(3);

      PdfPCell pageCell69 = new PdfPCell(new Paragraph(
            exam.getComboS22(), (Font) fonts.get("f2")));
      pageCell69.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell69.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell69.setBorderColor(Color.black);
      PdfPCell pageCell70 = new PdfPCell(new Paragraph(
            "Saltellamento ANTERIORE", (Font) fonts.get("f2")));
      pageCell70.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell70.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell70.setBorderColor(Color.black);
      PdfPCell pageCell71 = new PdfPCell(new Paragraph(exam.getComboD22(),
            (Font) fonts.get("f2")));
      pageCell71.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell71.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell71.setBorderColor(Color.black);

      PdfPCell pageCell72 = new PdfPCell(new Paragraph(
            exam.getComboS23(), (Font) fonts.get("f2")));
      pageCell72.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell72.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell72.setBorderColor(Color.black);
      PdfPCell pageCell73 = new PdfPCell(new Paragraph(
            "Saltellamento POSTERIORE", (Font) fonts.get("f2")));
      pageCell73.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell73.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell73.setBorderColor(Color.black);
      PdfPCell pageCell74 = new PdfPCell(new Paragraph(exam.getComboD23(),
            (Font) fonts.get("f2")));
      pageCell74.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell74.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell74.setBorderColor(Color.black);

      PdfPCell pageCell75 = new PdfPCell(new Paragraph(
            exam.getComboS24(), (Font) fonts.get("f2")));
      pageCell75.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell75.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell75.setBorderColor(Color.black);
      PdfPCell pageCell76 = new PdfPCell(new Paragraph(
            "Posizionamento propriocettivo POSTERIORE", (Font) fonts.get("f2")));
      pageCell76.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell76.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell76.setBorderColor(Color.black);
      PdfPCell pageCell77 = new PdfPCell(new Paragraph(exam.getComboD24(),
            (Font) fonts.get("f2")));
      pageCell77.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell77.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell77.setBorderColor(Color.black);

      PdfPCell pageCell78 = new PdfPCell(new Paragraph(exam.getComboS25(),
            (Font) fonts.get("f2")));
      pageCell78.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell78.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell78.setBorderColor(Color.black);
      PdfPCell pageCell79 = new PdfPCell(new Paragraph(
            "Posizionamento propriocettivo RADDRIZZAMENTO",
            (Font) fonts.get("f2")));
      pageCell79.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell79.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell79.setBorderColor(Color.black);
      PdfPCell pageCell80 = new PdfPCell(new Paragraph(exam.getComboD25(),
            (Font) fonts.get("f2")));
      pageCell80.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell80.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell80.setBorderColor(Color.black);

      PdfPCell pageCell81 = new PdfPCell(new Paragraph(exam.getComboS26(),
            (Font) fonts.get("f2")));
      pageCell81.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell81.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell81.setBorderColor(Color.black);
      PdfPCell pageCell82 = new PdfPCell(new Paragraph(
            "Posizionamento propriocettivo SPINTA POSTURALE ESTENSORIA",
            (Font) fonts.get("f2")));
      pageCell82.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell82.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell82.setBorderColor(Color.black);
      PdfPCell pageCell83 = new PdfPCell(new Paragraph(exam.getComboD26(),
            (Font) fonts.get("f2")));
      pageCell83.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell83.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell83.setBorderColor(Color.black);

      PdfPCell pageCell84 = new PdfPCell(new Paragraph(
            exam.getComboS27(), (Font) fonts.get("f2")));
      pageCell84.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell84.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell84.setBorderColor(Color.black);
      PdfPCell pageCell85 = new PdfPCell(new Paragraph("Carriola - VISIONE",
            (Font) fonts.get("f2")));
      pageCell85.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell85.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell85.setBorderColor(Color.black);
      PdfPCell pageCell86 = new PdfPCell(new Paragraph(exam.getComboD27(),
            (Font) fonts.get("f2")));
      pageCell86.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell86.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell86.setBorderColor(Color.black);

      PdfPCell pageCell87 = new PdfPCell(new Paragraph(exam.getComboS28(),
            (Font) fonts.get("f2")));
      pageCell87.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell87.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell87.setBorderColor(Color.black);
      PdfPCell pageCell88 = new PdfPCell(new Paragraph(
            "Carriola - ESTENSIONE DEL COLLO", (Font) fonts.get("f2")));
      pageCell88.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell88.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell88.setBorderColor(Color.black);
      PdfPCell pageCell89 = new PdfPCell(new Paragraph(exam.getComboD28(),
            (Font) fonts.get("f2")));
      pageCell89.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell89.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell89.setBorderColor(Color.black);

      PdfPCell pageCell90 = new PdfPCell(
            new Paragraph(exam.getComboS29(), (Font) fonts.get("f2")));
      pageCell90.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell90.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell90.setBorderColor(Color.black);
      PdfPCell pageCell91 = new PdfPCell(new Paragraph("Posizionamento TATTILE",
            (Font) fonts.get("f2")));
      pageCell91.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell91.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell91.setBorderColor(Color.black);
      PdfPCell pageCell92 = new PdfPCell(new Paragraph(exam.getComboD29(),
            (Font) fonts.get("f2")));
      pageCell92.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell92.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell92.setBorderColor(Color.black);

      PdfPCell pageCell93 = new PdfPCell(new Paragraph(exam.getComboS30(),
            (Font) fonts.get("f2")));
      pageCell93.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell93.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell93.setBorderColor(Color.black);
      PdfPCell pageCell94 = new PdfPCell(new Paragraph("Posizionamento VISIVA",
            (Font) fonts.get("f2")));
      pageCell94.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell94.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell94.setBorderColor(Color.black);
      PdfPCell pageCell95 = new PdfPCell(new Paragraph(exam.getComboD30(),
            (Font) fonts.get("f2")));
      pageCell95.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell95.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell95.setBorderColor(Color.black);

      PdfPCell pageCell96 = new PdfPCell(new Paragraph(
            exam.getComboS31(), (Font) fonts.get("f2")));
      pageCell96.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell96.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell96.setBorderColor(Color.black);
      PdfPCell pageCell97 = new PdfPCell(new Paragraph(
            "Posizionamento REAZIONE CERVICALE", (Font) fonts.get("f2")));
      pageCell97.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell97.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell97.setBorderColor(Color.black);
      PdfPCell pageCell98 = new PdfPCell(new Paragraph(exam.getComboD31(),
            (Font) fonts.get("f2")));
      pageCell98.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell98.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell98.setBorderColor(Color.black);

      // Third section title; its data rows use the S and D values numbered 32 to 39.
      PdfPCell pageCell99 = new PdfPCell(new Paragraph("Riflessi spinali",
            (Font) fonts.get("f1")));
      pageCell99.setVerticalAlignment(Element.ALIGN_MIDDLE);
      pageCell99.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell99.setBorderColor(Color.black);
      pageCell99.setBackgroundColor(new Color(192, 192, 192));
      // Like the other two titles, it spans the full row so the cells after it start a new row.
      pageCell99.setColspan(3);

      PdfPCell pageCell100 = new PdfPCell(new Paragraph(
            exam.getComboS32(), (Font) fonts.get("f2")));
      pageCell100.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell100.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell100.setBorderColor(Color.black);
      PdfPCell pageCell101 = new PdfPCell(new Paragraph(
            "Arti anteriori - ESTENSIONE RADIALE DEL CARPO", (Font) fonts.get("f2")));
      pageCell101.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell101.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell101.setBorderColor(Color.black);
      PdfPCell pageCell102 = new PdfPCell(new Paragraph(exam.getComboD32(),
            (Font) fonts.get("f2")));
      pageCell102.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell102.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell102.setBorderColor(Color.black);

      PdfPCell pageCell103 = new PdfPCell(new Paragraph(
            exam.getComboS33(), (Font) fonts.get("f2")));
      pageCell103.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell103.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell103.setBorderColor(Color.black);
      PdfPCell pageCell104 = new PdfPCell(new Paragraph("Arti anteriori - FLESSORE",
            (Font) fonts.get("f2")));
      pageCell104.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell104.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell104.setBorderColor(Color.black);
      PdfPCell pageCell105 = new PdfPCell(new Paragraph(exam.getComboD33(),
            (Font) fonts.get("f2")));
      pageCell105.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell105.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell105.setBorderColor(Color.black);

      PdfPCell pageCell106 = new PdfPCell(new Paragraph(
            exam.getComboS34(), (Font) fonts.get("f2")));
      pageCell106.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell106.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell106.setBorderColor(Color.black);
      PdfPCell pageCell107 = new PdfPCell(new Paragraph("Arti posteriori - Patellare",
            (Font) fonts.get("f2")));
      pageCell107.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell107.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell107.setBorderColor(Color.black);
      PdfPCell pageCell108 = new PdfPCell(new Paragraph(exam.getComboD34(),
            (Font) fonts.get("f2")));
      pageCell108.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell108.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell108.setBorderColor(Color.black);

      PdfPCell pageCell109 = new PdfPCell(new Paragraph(exam.getComboS35(),
            (Font) fonts.get("f2")));
      pageCell109.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell109.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell109.setBorderColor(Color.black);
      PdfPCell pageCell110 = new PdfPCell(new Paragraph("Arti posteriori - TIBIALE CRANIALE",
            (Font) fonts.get("f2")));
      pageCell110.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell110.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell110.setBorderColor(Color.black);
      PdfPCell pageCell111 = new PdfPCell(new Paragraph(exam.getComboD35(),
            (Font) fonts.get("f2")));
      pageCell111.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell111.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell111.setBorderColor(Color.black);

      PdfPCell pageCell112 = new PdfPCell(new Paragraph(exam.getComboS36(),
            (Font) fonts.get("f2")));
      pageCell112.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell112.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell112.setBorderColor(Color.black);
      PdfPCell pageCell113 = new PdfPCell(new Paragraph("Arti posteriori - Flessore",
            (Font) fonts.get("f2")));
      pageCell113.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell113.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell113.setBorderColor(Color.black);
      PdfPCell pageCell114 = new PdfPCell(new Paragraph(exam.getComboD36(),
            (Font) fonts.get("f2")));
      pageCell114.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell114.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell114.setBorderColor(Color.black);

      PdfPCell pageCell115 = new PdfPCell(new Paragraph(exam.getComboS37(),
            (Font) fonts.get("f2")));
      pageCell115.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell115.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell115.setBorderColor(Color.black);
      PdfPCell pageCell116 = new PdfPCell(new Paragraph("Altri - PERINEALE",
            (Font) fonts.get("f2")));
      pageCell116.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell116.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell116.setBorderColor(Color.black);
      PdfPCell pageCell117 = new PdfPCell(new Paragraph(exam.getComboD37(),
            (Font) fonts.get("f2")));
      pageCell117.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell117.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell117.setBorderColor(Color.black);

      PdfPCell pageCell118 = new PdfPCell(new Paragraph(
            exam.getComboS38(), (Font) fonts.get("f2")));
      pageCell118.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell118.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell118.setBorderColor(Color.black);
      PdfPCell pageCell119 = new PdfPCell(new Paragraph("Altri - VULVO-URETRALE",
            (Font) fonts.get("f2")));
      pageCell119.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell119.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell119.setBorderColor(Color.black);
      PdfPCell pageCell120 = new PdfPCell(new Paragraph(exam.getComboD38(),
            (Font) fonts.get("f2")));
      pageCell120.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell120.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell120.setBorderColor(Color.black);

      PdfPCell pageCell121 = new PdfPCell(new Paragraph(exam.getComboS39(),
            (Font) fonts.get("f2")));
      pageCell121.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell121.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell121.setBorderColor(Color.black);
      PdfPCell pageCell122 = new PdfPCell(new Paragraph("Altri - PANNICOLARE",
            (Font) fonts.get("f2")));
      pageCell122.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell122.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell122.setBorderColor(Color.black);
      PdfPCell pageCell123 = new PdfPCell(new Paragraph(exam.getComboD39(),
            (Font) fonts.get("f2")));
      pageCell123.setVerticalAlignment(Element.ALIGN_TOP);
      pageCell123.setHorizontalAlignment(Element.ALIGN_CENTER);
      pageCell123.setBorderColor(Color.black);

      // Cells are added in order and iText fills the three columns left to right, so each row
      // needs three cells or one cell with a colspan of 3. Counting the calls: the first section
      // has its title, the header row and 21 data rows (pageCell5 to pageCell67, 63 cells); the
      // second has its title, the header row and 10 data rows (30 cells); the third has its title,
      // the header row and 8 data rows (24 cells). Each section therefore ends on a full row.
      neurologicalTable.addCell(pageCell1);
      neurologicalTable.addCell(pageCell2);
      neurologicalTable.addCell(pageCell3);
      neurologicalTable.addCell(pageCell4);
      neurologicalTable.addCell(pageCell5);
      neurologicalTable.addCell(pageCell6);
      neurologicalTable.addCell(pageCell7);
      neurologicalTable.addCell(pageCell8);
      neurologicalTable.addCell(pageCell9);
      neurologicalTable.addCell(pageCell10);
      neurologicalTable.addCell(pageCell11);
      neurologicalTable.addCell(pageCell12);
      neurologicalTable.addCell(pageCell13);
      neurologicalTable.addCell(pageCell14);
      neurologicalTable.addCell(pageCell15);
      neurologicalTable.addCell(pageCell16);
      neurologicalTable.addCell(pageCell17);
      neurologicalTable.addCell(pageCell18);
      neurologicalTable.addCell(pageCell19);
      neurologicalTable.addCell(pageCell20);
      neurologicalTable.addCell(pageCell21);
      neurologicalTable.addCell(pageCell22);
      neurologicalTable.addCell(pageCell23);
      neurologicalTable.addCell(pageCell24);
      neurologicalTable.addCell(pageCell25);
      neurologicalTable.addCell(pageCell26);
      neurologicalTable.addCell(pageCell27);
      neurologicalTable.addCell(pageCell28);
      neurologicalTable.addCell(pageCell29);
      neurologicalTable.addCell(pageCell30);
      neurologicalTable.addCell(pageCell31);
      neurologicalTable.addCell(pageCell32);
      neurologicalTable.addCell(pageCell33);
      neurologicalTable.addCell(pageCell34);
      neurologicalTable.addCell(pageCell35);
      neurologicalTable.addCell(pageCell36);
      neurologicalTable.addCell(pageCell37);
      neurologicalTable.addCell(pageCell38);
      neurologicalTable.addCell(pageCell39);
      neurologicalTable.addCell(pageCell40);
      neurologicalTable.addCell(pageCell41);
      neurologicalTable.addCell(pageCell42);
      neurologicalTable.addCell(pageCell43);
      neurologicalTable.addCell(pageCell44);
      neurologicalTable.addCell(pageCell45);
      neurologicalTable.addCell(pageCell46);
      neurologicalTable.addCell(pageCell47);
      neurologicalTable.addCell(pageCell48);
      neurologicalTable.addCell(pageCell49);
      neurologicalTable.addCell(pageCell50);
      neurologicalTable.addCell(pageCell51);
      neurologicalTable.addCell(pageCell52);
      neurologicalTable.addCell(pageCell53);
      neurologicalTable.addCell(pageCell54);
      neurologicalTable.addCell(pageCell55);
      neurologicalTable.addCell(pageCell56);
      neurologicalTable.addCell(pageCell57);
      neurologicalTable.addCell(pageCell58);
      neurologicalTable.addCell(pageCell59);
      neurologicalTable.addCell(pageCell60);
      neurologicalTable.addCell(pageCell61);
      neurologicalTable.addCell(pageCell62);
      neurologicalTable.addCell(pageCell63);
      neurologicalTable.addCell(pageCell64);
      neurologicalTable.addCell(pageCell65);
      neurologicalTable.addCell(pageCell66);
      neurologicalTable.addCell(pageCell67);
      neurologicalTable.addCell(pageCell68);
      // The Sinistra, blank and Destra header cells are added a second time, so the second section
      // repeats the column headers under its own title.
      neurologicalTable.addCell(pageCell2);
      neurologicalTable.addCell(pageCell3);
      neurologicalTable.addCell(pageCell4);
      neurologicalTable.addCell(pageCell69);
      neurologicalTable.addCell(pageCell70);
      neurologicalTable.addCell(pageCell71);
      neurologicalTable.addCell(pageCell72);
      neurologicalTable.addCell(pageCell73);
      neurologicalTable.addCell(pageCell74);
      neurologicalTable.addCell(pageCell75);
      neurologicalTable.addCell(pageCell76);
      neurologicalTable.addCell(pageCell77);
      neurologicalTable.addCell(pageCell78);
      neurologicalTable.addCell(pageCell79);
      neurologicalTable.addCell(pageCell80);
      neurologicalTable.addCell(pageCell81);
      neurologicalTable.addCell(pageCell82);
      neurologicalTable.addCell(pageCell83);
      neurologicalTable.addCell(pageCell84);
      neurologicalTable.addCell(pageCell85);
      neurologicalTable.addCell(pageCell86);
      neurologicalTable.addCell(pageCell87);
      neurologicalTable.addCell(pageCell88);
      neurologicalTable.addCell(pageCell89);
      neurologicalTable.addCell(pageCell90);
      neurologicalTable.addCell(pageCell91);
      neurologicalTable.addCell(pageCell92);
      neurologicalTable.addCell(pageCell93);
      neurologicalTable.addCell(pageCell94);
      neurologicalTable.addCell(pageCell95);
      neurologicalTable.addCell(pageCell96);
      neurologicalTable.addCell(pageCell97);
      neurologicalTable.addCell(pageCell98);
      neurologicalTable.addCell(pageCell99);
      // Third use of the same header cells, this time under the Riflessi spinali title.
      neurologicalTable.addCell(pageCell2);
      neurologicalTable.addCell(pageCell3);
      neurologicalTable.addCell(pageCell4);
      neurologicalTable.addCell(pageCell100);
      neurologicalTable.addCell(pageCell101);
      neurologicalTable.addCell(pageCell102);
      neurologicalTable.addCell(pageCell103);
      neurologicalTable.addCell(pageCell104);
      neurologicalTable.addCell(pageCell105);
      neurologicalTable.addCell(pageCell106);
      neurologicalTable.addCell(pageCell107);
      neurologicalTable.addCell(pageCell108);
      neurologicalTable.addCell(pageCell109);
      neurologicalTable.addCell(pageCell110);
      neurologicalTable.addCell(pageCell111);
      neurologicalTable.addCell(pageCell112);
      neurologicalTable.addCell(pageCell113);
      neurologicalTable.addCell(pageCell114);
      neurologicalTable.addCell(pageCell115);
      neurologicalTable.addCell(pageCell116);
      neurologicalTable.addCell(pageCell117);
      neurologicalTable.addCell(pageCell118);
      neurologicalTable.addCell(pageCell119);
      neurologicalTable.addCell(pageCell120);
      neurologicalTable.addCell(pageCell121);
      neurologicalTable.addCell(pageCell122);
      neurologicalTable.addCell(pageCell123);

      try {
         // The grid goes into the document in a single call, after all 129 add calls have placed
         // their cells.
         document.add(neurologicalTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Starts page 3, again followed by the clinic header, the page header with page number 3 and
      // the summary line.
      document.newPage();

      addOwnerTable();
      addPageHeader(3);

      // Summary table for page 3, identical to the ones on pages 1 and 2.
      summaryTable = new PdfPTable(1);
      summaryTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      summaryTable.setWidthPercentage(100);
      summaryTable.calculateHeightsFast();
      summaryTable.setSpacingBefore(0f);
      summaryTable.setSpacingAfter(10f);
      
      cell = new PdfPCell(new Paragraph(summaryText, (Font) fonts.get("f2")));
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell.setBorderColor(Color.white);
      summaryTable.addCell(cell);

      try {
         document.add(summaryTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Page 3 repeats the one-column, title-above-value layout of page 1. It also reuses the
      // local variables cell1 to cell10, which from here on refer to new cells; the earlier cells
      // are already in the page 1 table.
      neurologicalTable = new PdfPTable(1);
      neurologicalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      neurologicalTable.setWidthPercentage(100);
      neurologicalTable.calculateHeightsFast();
      neurologicalTable.setSpacingBefore(0f);
      neurologicalTable.setSpacingAfter(0f);

      // Four sensitivity boxes of 60 points each come before a 242-point notes box. These are the
      // same heights as page 1 in reverse order, since there the tall box came first.
      cell1 = new PdfPCell(new Paragraph("Sensibilit\u2021 - DOLORE SUPERFICIALE",
            (Font) fonts.get("f3")));
      cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell1.setBorderColor(Color.black);
      cell1.setBackgroundColor(new Color(192, 192, 192));
      cell2 = new PdfPCell(new Paragraph(exam.getSuperficialPain(),
            (Font) fonts.get("f12")));
      cell2.setVerticalAlignment(Element.ALIGN_TOP);
      cell2.setBorderColor(Color.black);
      cell2.setFixedHeight(60f);

      cell3 = new PdfPCell(new Paragraph("Sensibilit\u2021 - DOLORE PROFONDO",
            (Font) fonts.get("f3")));
      cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell3.setBorderColor(Color.black);
      cell3.setBackgroundColor(new Color(192, 192, 192));
      cell4 = new PdfPCell(new Paragraph(exam.getDeepPain(),
            (Font) fonts.get("f12")));
      cell4.setVerticalAlignment(Element.ALIGN_TOP);
      cell4.setBorderColor(Color.black);
      cell4.setFixedHeight(60f);

      cell5 = new PdfPCell(new Paragraph("Sensibilit\u2021 - IPOESTESIA",
            (Font) fonts.get("f3")));
      cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell5.setBorderColor(Color.black);
      cell5.setBackgroundColor(new Color(192, 192, 192));
      // The row titled IPOESTESIA prints the value of exam.getHypothesis().
      cell6 = new PdfPCell(
            new Paragraph(exam.getHypothesis(), (Font) fonts.get("f12")));
      cell6.setVerticalAlignment(Element.ALIGN_TOP);
      cell6.setBorderColor(Color.black);
      cell6.setFixedHeight(60f);

      cell7 = new PdfPCell(new Paragraph("Sensibilit\u2021 - ZONE DI ANALGESIA",
            (Font) fonts.get("f3")));
      cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell7.setBorderColor(Color.black);
      cell7.setBackgroundColor(new Color(192, 192, 192));
      cell8 = new PdfPCell(new Paragraph(exam.getAnalgesiaZones(),
            (Font) fonts.get("f12")));
      cell8.setVerticalAlignment(Element.ALIGN_TOP);
      cell8.setBorderColor(Color.black);
      cell8.setFixedHeight(60f);

      // The Terapia/Note box holds exam.getNeurologicalNotes() with the same 242-point fixed
      // height as the anamnesis box on page 1.
      cell9 = new PdfPCell(
            new Paragraph("Terapia/Note", (Font) fonts.get("f3")));
      cell9.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell9.setBorderColor(Color.black);
      cell9.setBackgroundColor(new Color(192, 192, 192));
      cell10 = new PdfPCell(new Paragraph(exam.getNeurologicalNotes(),
            (Font) fonts.get("f12")));
      cell10.setVerticalAlignment(Element.ALIGN_TOP);
      cell10.setBorderColor(Color.black);
      cell10.setFixedHeight(242f);

      // Same alternating add order as page 1: each title cell, then its text cell.
      neurologicalTable.addCell(cell1);
      neurologicalTable.addCell(cell2);
      neurologicalTable.addCell(cell3);
      neurologicalTable.addCell(cell4);
      neurologicalTable.addCell(cell5);
      neurologicalTable.addCell(cell6);
      neurologicalTable.addCell(cell7);
      neurologicalTable.addCell(cell8);
      neurologicalTable.addCell(cell9);
      neurologicalTable.addCell(cell10);

      try {
         // After this add the method returns, and the constructor closes the document.
         document.add(neurologicalTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }
   }

   /**
    * Adds the title block above the summary line. Its first row names the report, the visit date
    * and the page position, and its second row holds the label that introduces the summary. It
    * writes into the document at once, so on each page it must be called after addOwnerTable and
    * before the summary table.
    */
   private void addPageHeader(int page) {

      headerTable = new PdfPTable(1);
      headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      headerTable.setWidthPercentage(100);
      headerTable.calculateHeightsFast();
      // Ten points before and after separate the block from the clinic header above and the
      // summary line below.
      headerTable.setSpacingBefore(10f);
      headerTable.setSpacingAfter(10f);

      StringBuilder text = new StringBuilder();
      // For page 2 the text reads Esame Neurologico - Data effettuazione: then the visit date from
      // ForVetUtil.toItalianDate, then - Pagina 2 di 3. The total of 3 is a literal that matches
      // the three pages written by the constructor and addNeurologicalExam, so it has to change
      // together with the page count.
      text.append("Esame Neurologico - ").append("Data effettuazione: ")
            .append(ForVetUtil.toItalianDate(visit.getVisitDate()))
            .append(" - ").append("Pagina ").append(page).append(" di 3");

      PdfPCell cell = new PdfPCell(new Paragraph(text.toString(),
            (Font) fonts.get("f1")));
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      // White borders keep both title rows frameless, like the summary line.
      cell.setBorderColor(Color.white);
      headerTable.addCell(cell);

      // The leading newline puts an empty line before the label, adding space between the two
      // rows.
      PdfPCell cell1 = new PdfPCell(new Paragraph("\nDati animale e padrone:",
            (Font) fonts.get("f1")));
      cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
      cell1.setBorderColor(Color.white);
      headerTable.addCell(cell1);

      try {
         document.add(headerTable);
      } catch (DocumentException e) {
         // If adding fails, the trace is printed and the page continues without its title block.
         e.printStackTrace();
      }
   }

   /**
    * Adds the clinic header at the top of the current page: either a prebuilt table from
    * PdfHeader.buildHeader or a two-column table built here from the clinic settings and a logo.
    * It is called once per page, and each call rebuilds the table and replaces ownerTable, so the
    * serial, the logo and the settings are all read again on every page.
    */
   private void addOwnerTable() {

      // When ForVetUtil.readSerial returns exactly the string 8003, the header comes from
      // PdfHeader.buildHeader with the shared font table; any other value takes the branch that
      // builds the table here. Both branches end at the single document.add below.
      if (ForVetUtil.readSerial(context).equals("8003")) {
         ownerTable = PdfHeader.buildHeader(fonts);
      } else {
         // Two columns at 80 percent width, left aligned, with 20 points after the table before
         // the page header starts.
         ownerTable = new PdfPTable(2);
         ownerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
         ownerTable.setSpacingBefore(0f);
         ownerTable.setSpacingAfter(20f);
         ownerTable.setWidthPercentage(80);
         ownerTable.calculateHeightsFast();

         // Relative widths 70:200 give the logo column about 26 percent of the table and the
         // clinic data about 74 percent; at 80 percent of the usable width, that is roughly 21 and
         // 59 percent of it.
         int[] widths = { 70, 200 };

         try {
            // Two widths for the two columns; an array of a different length would make setWidths
            // throw the DocumentException caught here.
            ownerTable.setWidths(widths);
         } catch (DocumentException e) {
            e.printStackTrace();
         }

         // Default logo path, kept unless the session doctor is customized and the configuration
         // lookup below succeeds.
         String logo = "icons/logo.png";
         // The doctor comes from the static MainFrame.instance, not from the context field,
         // although both are main-frame references.
         Doctor doc = MainFrame.instance.getSession();

         // Only a customized doctor replaces the default logo with the one from their
         // configuration.
         if (doc.isCustomized()) {

            try {
               // If this lookup throws SQLException, the error is shown and logo keeps the default
               // path, because the assignment never happens.
               logo = doc.getConfig().getLogoDocumenti();
            } catch (SQLException e) {
               ForVetUtil.showException(MainFrame.instance, e.getMessage(),
                     e.getStackTrace());
            }
         }

         // img stays null if loading fails with any of the three caught exceptions; the logo cell
         // then falls back to a blank paragraph, so a missing logo leaves a header without a
         // picture rather than no header.
         Image img = null;
         try {
            img = Image.getInstance(logo);
            // scaleToFit resizes the image to fit within 109 by 110 points while keeping its
            // proportions.
            img.scaleToFit(109f, 110f);
         } catch (BadElementException e) {
            e.printStackTrace();
         } catch (MalformedURLException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }

         // The clinic name comes from settings row 1 in the f4 font. It is fixed at 25 points high
         // and spans both columns, so it fills the whole first row.
         PdfPCell cellClinicName = new PdfPCell(new Paragraph(
               context.getSettings().getRow1(), (Font) fonts.get("f4")));
         cellClinicName.setBorderColor(Color.white);
         cellClinicName.setHorizontalAlignment(Element.ALIGN_LEFT);
         cellClinicName.setFixedHeight(25f);
         cellClinicName.setColspan(2);

         // Passing false tells PdfPCell not to fit the image to the cell, so the size set by
         // scaleToFit is kept.
         PdfPCell cellClinicLogo = img != null ? new PdfPCell(img, false)
               : new PdfPCell(new Paragraph(" "));
         cellClinicLogo.setBorderColor(Color.white);
         cellClinicLogo.setHorizontalAlignment(Element.ALIGN_CENTER);
         cellClinicLogo.setVerticalAlignment(Element.ALIGN_MIDDLE);

         // Six lines of clinic data, one per setting, in the order getRow3, getCity, getRow4,
         // getRow7, getRow8, getRow6, joined by newlines into one cell.
         StringBuilder text = new StringBuilder();
         text.append(context.getSettings().getRow3()).append("\n")
               .append(context.getSettings().getCity()).append("\n")
               .append(context.getSettings().getRow4()).append("\n")
               .append(context.getSettings().getRow7()).append("\n")
               .append(context.getSettings().getRow8()).append("\n")
               .append(context.getSettings().getRow6());

         // The data cell is printed in the f2 font, like the summary line, so it reads as body
         // text beside the larger name.
         PdfPCell cellClinicData = new PdfPCell(
               new Paragraph(text.toString(), (Font) fonts.get("f2")));
         cellClinicData.setBorderColor(Color.white);
         cellClinicData.setHorizontalAlignment(Element.ALIGN_LEFT);

         // The name goes first because of its colspan of 2; the logo and the data then share the
         // second row, with the logo on the left.
         ownerTable.addCell(cellClinicName);
         ownerTable.addCell(cellClinicLogo);
         ownerTable.addCell(cellClinicData);
      }

      try {
         // Both branches end here, so the header is added whichever way ownerTable was built.
         document.add(ownerTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }
   }

   /**
    * Opens the finished PDF through ForVetUtil.openFile and, when insert is true, stores a record
    * of it in the database. It uses the context passed in rather than the field, and the owner and
    * animal given to the constructor rather than the current person and the visit's animal used in
    * the summary line. Only SQLException is caught and shown. It belongs after the constructor has
    * returned, because the constructor writes and closes the file.
    */
   public final void save(MainFrame context, boolean insert) {

      try {
         // Open report file
         ForVetUtil.openFile(context, outputPath, 17);

         // Insert document record inside database if required
         if (insert) {
            // The record links outputPath to owner.getPersonCode() and animal.getAnimalCode(),
            // with the literal 13 passed as its third argument.
            Document2 document = new Document2(context.database,
                  owner.getPersonCode(), 13,
                  outputPath, animal.getAnimalCode(), "");

            // Runs only when insert is true, so calling save with false opens the file again
            // without adding another record.
            document.insert();
         }

      } catch (SQLException e) {
         // The same dialog reports a failure in either the openFile call or the insert, since both
         // sit in this one try block.
         ForVetUtil.showException(context, e.getMessage(), e.getStackTrace());
      }
   }
}
