/*
 * Writes a two-page blood test report as a PDF file and can then open that file and record it in
 * the database. All of the drawing happens inside the constructor. It opens an iText `Document` on
 * the target path, adds a clinic header and a numbered page title, and then calls
 * `buildBloodTable`. That method writes the owner/animal block and a four-column results table for
 * page one, starts a new page, repeats the header, title and owner block, writes the second
 * results table, and the constructor then closes the document. Every builder appends to the shared
 * `document` field in call order, so the order of calls is the page layout. `generate` is meant to
 * run on an already built object, when the file is complete on disk.
 */
package sax.prg.forvet.report2;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Element;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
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

import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Single-use report builder: each instance writes exactly one file, at the path given to its
 * constructor. The fields below keep the inputs and the tables built along the way.
 */
public final class BloodTestPdf {
   /**
    * Main window; supplies the clinic settings for the header and the current person for the owner
    * line.
    */
   private MainFrame app;
   /**
    * Destination of the PDF. `generate` reuses it to open the file and to store the database
    * record.
    */
   private String filePath;
   /**
    * Used only by `generate` for the animal code. The printed animal details come from
    * `visit.getAnimal()` instead.
    */
   private Animal animal;
   /**
    * iText document that every builder method appends to. The constructor opens it before any
    * content is added and closes it after page two.
    */
   private Document document;
   /**
    * Holds whichever header table was built most recently; `addHeaderTable` replaces it on each
    * page.
    */
   private PdfPTable headerTable;
   /**
    * Used only by `generate` for the person code stored with the database record.
    */
   private Person person;
   /**
    * Title table of the current page, rebuilt by each `addPageTitle` call.
    */
   private PdfPTable titleTable;
   /**
    * Owner/animal block table. A new instance is built for each page.
    */
   private PdfPTable infoTable;
   /**
    * Text of the owner/animal block, built once in the constructor so that both pages print the
    * same lines.
    */
   private String ownerInfo;
   /**
    * Font table from `ForVetUtil.createFontTable`, looked up by key ("f1", "f2", "f3", "f4",
    * "f11") and cast to `Font` at each use. It must be filled before any builder runs.
    */
   private Hashtable fonts;
   /**
    * Source of every measured value. Each getter's string goes into the table unchanged, with no
    * formatting or checking.
    */
   private BloodTest results;
   /**
    * Supplies the visit date for the page titles and the animal whose details and species drive
    * the owner block and the reference ranges.
    */
   private Visit visit;
   /**
    * Current results table, replaced when page two starts.
    */
   private PdfPTable bloodTable;

   /**
    * Does the whole rendering: after this constructor returns, the file at `filePath` holds both
    * pages. The `person` and `animal` arguments are only stored here, for `generate`.
    */
   public BloodTestPdf(MainFrame app, String filePath, Person person, Animal animal, BloodTest results, Visit visit) {
      this.app = app;
      this.filePath = filePath;
      this.animal = animal;
      this.person = person;
      this.results = results;
      this.visit = visit;
      // Built once and printed on both pages, so both pages show the same owner and animal block.
      // The "Proprietario" line is taken from the frame's current person, not from the person
      // argument.
      this.ownerInfo = "Proprietario: " + app.getCurrentPerson().toString() + "\n" + "Animale: " + this.visit.getAnimal().toString() + "\n" + "Razza: " + this.visit.getAnimal().getBreed() + "\n" + "Nato il: " + ForVetUtil.toItalianDate(this.visit.getAnimal().getBirthDate()) + "\n" + "Peso (Kg): " + this.visit.getAnimal().getWeight() + "\n";

      // Creating the writer binds the document to the file stream, and `open()` must come before
      // any `add`. Both failures are reported to the user through `ForVetUtil.showException`, in a
      // dialog tied to the main window.
      try {
         this.document = new Document();
         // Margins are in PDF points (1/72 inch), 25 on every side. Percentage widths used later
         // are measured against the area inside these margins.
         this.document.setMargins(25.0F, 25.0F, 25.0F, 25.0F);
         // The writer is not kept in a field. Registering it with the document is enough for added
         // content to reach the stream.
         PdfWriter.getInstance(this.document, new FileOutputStream(filePath));
         this.document.open();
      } catch (FileNotFoundException e) {
         ForVetUtil.showException(app, e.getMessage(), e.getStackTrace());
      } catch (DocumentException e) {
         ForVetUtil.showException(app, e.getMessage(), e.getStackTrace());
      }

      // Loaded after the document is opened but before the first builder call, because every cell
      // below takes its font from this table.
      this.fonts = ForVetUtil.createFontTable();
      // The order sets the content of page one from top to bottom: clinic header, title "Pagina
      // 1", then whatever `buildBloodTable` adds.
      this.addHeaderTable();
      this.addPageTitle(1);
      this.buildBloodTable();
      // Closing flushes the last page and finishes the file. This must follow page two, which
      // `buildBloodTable` writes before it returns.
      this.document.close();
   }

   /**
    * Writes everything below the first title and all of page two. For each page it adds the owner
    * block and then a four-column table. Every data row adds exactly four cells in the order exam,
    * result, reference, unit, and section rows add one cell spanning all four columns. If a row
    * gets one cell more or fewer, every later cell moves into the wrong column.
    */
   private void buildBloodTable() {
      // One-column, full-width table whose only borderless cell carries `ownerInfo`. Its 10-point
      // spacing after separates it from the results table.
      this.infoTable = new PdfPTable(1);
      this.infoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.infoTable.setWidthPercentage(100.0F);
      this.infoTable.calculateHeightsFast();
      this.infoTable.setSpacingBefore(0.0F);
      this.infoTable.setSpacingAfter(10.0F);
      PdfPCell infoCell = new PdfPCell(new Paragraph(this.ownerInfo, (Font)this.fonts.get("f3")));
      infoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      // White borders on a white page make the cell frame invisible, so the block reads as plain
      // text.
      infoCell.setBorderColor(Color.white);
      this.infoTable.addCell(infoCell);

      try {
         this.document.add(this.infoTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Four columns: exam name, result, reference range, unit of measure.
      this.bloodTable = new PdfPTable(4);
      this.bloodTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.bloodTable.setWidthPercentage(100.0F);
      this.bloodTable.calculateHeightsFast();
      this.bloodTable.setSpacingBefore(0.0F);
      this.bloodTable.setSpacingAfter(0.0F);
      // Relative widths, not points. They add up to 280, so at full width the exam column gets
      // 60/280 ≈ 21%, result and reference get 100/280 ≈ 36% each, and the unit column gets 20/280
      // ≈ 7%.
      int[] pageOneWidths = new int[]{60, 100, 100, 20};

      try {
         // `setWidths` throws `DocumentException` if the array length does not match the column
         // count of 4. The exception is only printed to the console, and in that case the table
         // keeps its default widths.
         this.bloodTable.setWidths(pageOneWidths);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Header row: four cells with black borders and the "f3" font, one per column, in the same
      // order as the data cells of each row.
      PdfPCell examHeader = new PdfPCell(new Paragraph("Esame", (Font)this.fonts.get("f3")));
      examHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      examHeader.setBorderColor(Color.black);
      // Light gray fill, RGB 192/192/192, shared by all four header cells.
      examHeader.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell resultHeader = new PdfPCell(new Paragraph("Risultato", (Font)this.fonts.get("f3")));
      resultHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      resultHeader.setBorderColor(Color.black);
      resultHeader.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell referenceHeader = new PdfPCell(new Paragraph("Riferimento", (Font)this.fonts.get("f3")));
      referenceHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      referenceHeader.setBorderColor(Color.black);
      referenceHeader.setBackgroundColor(new Color(192, 192, 192));
      PdfPCell unitHeader = new PdfPCell(new Paragraph("UDM", (Font)this.fonts.get("f3")));
      unitHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      unitHeader.setBorderColor(Color.black);
      unitHeader.setBackgroundColor(new Color(192, 192, 192));
      this.bloodTable.addCell(examHeader);
      this.bloodTable.addCell(resultHeader);
      this.bloodTable.addCell(referenceHeader);
      this.bloodTable.addCell(unitHeader);
      // Section title row. A colspan of 4 makes this one cell fill the whole row, so the next cell
      // starts a new row in the exam column.
      PdfPCell sectionCell = new PdfPCell(new Paragraph("Profilo Geriatrico", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      // Each row: exam name, result, species-dependent reference range (dog, cat, otherwise dog), unit
      this.bloodTable.addCell(new Paragraph("T4 (T4 totale)", (Font)this.fonts.get("f2")));
      // Result column: the string from `BloodTest` as stored.
      this.bloodTable.addCell(new Paragraph(this.results.getT4Total(), (Font)this.fonts.get("f2")));
      // Species match is exact and case-sensitive on "CANE" and "GATTO". Any other value, for
      // example "cane" in lower case, takes the last branch, which prints the same range as
      // "CANE".
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("1.5 - 4.5", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0.8 - 3.9", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("1.5 - 4.5", (Font)this.fonts.get("f2")));
      }

      // The unit cell closes the four-cell row. The unit does not depend on species.
      this.bloodTable.addCell(new Paragraph("ug/dl", (Font)this.fonts.get("f2")));
      sectionCell = new PdfPCell(new Paragraph("Reni", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      // The kidney rows follow the same pattern: name, result, species-based reference, unit.
      // Example for a "GATTO" visit: Urea-N gets the reference "10 - 33" and the unit "mg/dl".
      this.bloodTable.addCell(new Paragraph("Urea-N", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getUreaN(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("10 - 25", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("10 - 33", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("10 - 25", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Creatinina", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getCreatinine(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 1.4", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 2.0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 1.4", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Sodio", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getSodium(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("140 - 155", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("146 - 165", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("140 - 155", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Potassio", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getPotassium(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("3.6 - 5.8", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("3.0 - 5.0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("3.6 - 5.8", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Fosfati", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getPhosphate(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0.7 - 1.6", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0.8 - 1.9", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0.7 - 1.6", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      sectionCell = new PdfPCell(new Paragraph("Fegato", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      // For this row all three branches print "< 0.3", so species does not change the output. The
      // branch layout is kept the same for every exam.
      this.bloodTable.addCell(new Paragraph("Biliribina Totale", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getTotalBilirubin(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 0.3", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 0.3", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 0.3", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("ALT (GPT)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAltGpt(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("5 - 125", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 175", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("5 - 125", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Fosfatasi Alcalina", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAlkalinePhosphatase(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 81", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 175", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 81", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("GGT", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getGgt(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 6", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 5", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 6", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("AST (GOT)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAstGot(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("15 - 120", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 120", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("15 - 120", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("GLDH", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getGldh(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 9", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 9", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 9", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      // The reference strings and unit here match those of the T4 row above. Each branch is only
      // the literal text printed in the cell.
      this.bloodTable.addCell(new Paragraph("Proteine Totali", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getTotalProteins(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("1.5 - 4.5", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0.8 - 3.9", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("1.5 - 4.5", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("ug/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Albumina", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAlbumin(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("32 - 47", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("26 - 56", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("32 - 47", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("g/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Globuline", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getGlobulin(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("15 - 35", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("15 - 35", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("15 - 35", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("g/l", (Font)this.fonts.get("f2")));
      sectionCell = new PdfPCell(new Paragraph("Pancreas", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      this.bloodTable.addCell(new Paragraph("Glucosio", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getGlucose(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("54 - 100", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("54 - 100", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("54 - 100", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("a-Amilasi", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAmylase(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 3250", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         // For "GATTO" the reference cell holds a single space, so the row keeps four cells while
         // showing no range. The dog and fallback branches print "< 3250".
         this.bloodTable.addCell(new Paragraph(" ", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 3250", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Lipasi", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getLipase(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 300", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph(" ", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 300", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Colesterolo", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getCholesterol(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("108 - 300", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("70 - 150", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("108 - 300", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Fruttosamine", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getFructosamine(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 390", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 370", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 390", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("umol/l", (Font)this.fonts.get("f2")));
      sectionCell = new PdfPCell(new Paragraph("Muscoli", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      this.bloodTable.addCell(new Paragraph("Creatinchinasi (CPK)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getCreatineKinase(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 180", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 475", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 180", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("LDH", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getLdh(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("< 100", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("< 260", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("< 100", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("U/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Calcio", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getCalcium(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("2.0 - 3.0", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("2.0 - 3.0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("2.0 - 3.0", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Calcio Corretto", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getCorrectedCalcium(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("2.0 - 3.0", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("2.3 - 3.0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("2.0 - 3.0", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Magnesio", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getMagnesium(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0.6 - 1.3", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0.6 - 2.0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0.6 - 1.3", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mmol/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Trigliceridi", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getTriglycerides(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("50 - 100", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("50 - 100", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("50 - 100", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("mg/dl", (Font)this.fonts.get("f2")));
      // Last section of page one: complete blood count, covering white cells, red cells, red cell
      // indices and platelets.
      sectionCell = new PdfPCell(new Paragraph("Quadro Ematico Completo", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      this.bloodTable.addCell(new Paragraph("Leucociti", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getLeukocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("6 - 12", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("6 - 11", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("6 - 12", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("G/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Eritrociti", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getErythrocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("6 - 9", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("5 - 10", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("6 - 9", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("T/l", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Emoglobina", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getHemoglobin(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("15 - 19", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("9 - 15", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("15 - 19", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("g/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Ematocrito (Hct)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getHematocrit(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("38 - 55", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("28 - 45", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("38 - 55", (Font)this.fonts.get("f2")));
      }

      // The hematocrit unit is "%", so the reference range "38 - 55" or "28 - 45" is read as a
      // percentage.
      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("MCV", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getMcv(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("60 - 77", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("40 - 55", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("60 - 77", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("fl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("MCH", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getMch(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("17 - 23", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("13 - 17", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("17 - 23", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("pg", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("MCHC", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getMchc(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("31 - 34", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("31 - 35", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("31 - 34", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("g/dl", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Piastrine", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getPlatelets(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("150 - 500", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("150 - 550", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("150 - 500", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("G/l", (Font)this.fonts.get("f2")));

      // Adds the whole page-one table at once. Rows that do not fit the remaining space go on to a
      // following page, handled by iText.
      try {
         this.document.add(this.bloodTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // Page two is forced here. The header and title are then added again, with 2 as the page
      // number, so the second page carries the same identifying block as the first.
      this.document.newPage();
      this.addHeaderTable();
      this.addPageTitle(2);
      // A new owner-block table is built with the same settings and the same `ownerInfo` text as
      // on page one. The old instance has already been added and is not reused.
      this.infoTable = new PdfPTable(1);
      this.infoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.infoTable.setWidthPercentage(100.0F);
      this.infoTable.calculateHeightsFast();
      this.infoTable.setSpacingBefore(0.0F);
      this.infoTable.setSpacingAfter(10.0F);
      infoCell = new PdfPCell(new Paragraph(this.ownerInfo, (Font)this.fonts.get("f3")));
      infoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      infoCell.setBorderColor(Color.white);
      this.infoTable.addCell(infoCell);

      try {
         this.document.add(this.infoTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // New results table for page two, with the same four columns and header styling. Resetting
      // the field drops the reference to the page-one table after it has been written.
      this.bloodTable = new PdfPTable(4);
      this.bloodTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.bloodTable.setWidthPercentage(100.0F);
      this.bloodTable.calculateHeightsFast();
      this.bloodTable.setSpacingBefore(0.0F);
      this.bloodTable.setSpacingAfter(0.0F);
      // Same relative widths as page one (60/100/100/20 out of 280), so the columns line up across
      // pages.
      int[] pageTwoWidths = new int[]{60, 100, 100, 20};

      try {
         this.bloodTable.setWidths(pageTwoWidths);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // The header cells are rebuilt rather than reused. Each addition to a `PdfPTable` is given
      // its own cell instance.
      examHeader = new PdfPCell(new Paragraph("Esame", (Font)this.fonts.get("f3")));
      examHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      examHeader.setBorderColor(Color.black);
      examHeader.setBackgroundColor(new Color(192, 192, 192));
      resultHeader = new PdfPCell(new Paragraph("Risultato", (Font)this.fonts.get("f3")));
      resultHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      resultHeader.setBorderColor(Color.black);
      resultHeader.setBackgroundColor(new Color(192, 192, 192));
      referenceHeader = new PdfPCell(new Paragraph("Riferimento", (Font)this.fonts.get("f3")));
      referenceHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      referenceHeader.setBorderColor(Color.black);
      referenceHeader.setBackgroundColor(new Color(192, 192, 192));
      unitHeader = new PdfPCell(new Paragraph("UDM", (Font)this.fonts.get("f3")));
      unitHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
      unitHeader.setBorderColor(Color.black);
      unitHeader.setBackgroundColor(new Color(192, 192, 192));
      this.bloodTable.addCell(examHeader);
      this.bloodTable.addCell(resultHeader);
      this.bloodTable.addCell(referenceHeader);
      this.bloodTable.addCell(unitHeader);
      // Single section for the differential white-cell counts: percentages first, then absolute
      // counts, then qualitative findings.
      sectionCell = new PdfPCell(new Paragraph("Emocitometria", (Font)this.fonts.get("f11")));
      sectionCell.setColspan(4);
      this.bloodTable.addCell(sectionCell);
      this.bloodTable.addCell(new Paragraph("Basofili", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getBasophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 1", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0 - 1", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 1", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Eosinofili", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getEosinophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 6", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0 - 4", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 6", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Neutrofili Banda", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getBandNeutrophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 3", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         // For "GATTO" the reference is the empty string, so the cell shows nothing. The row still
         // has its four cells.
         this.bloodTable.addCell(new Paragraph("", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 3", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Neutrofili segm.", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getSegmentedNeutrophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("55 - 75", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("50 - 75", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("55 - 75", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Linfociti", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getLymphocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("12 - 30", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("15 - 50", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("12 - 30", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Monociti", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getMonocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 4", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0 - 4", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 4", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("%", (Font)this.fonts.get("f2")));
      // Absolute counts use the unit "/ul". For this row every branch prints "0".
      this.bloodTable.addCell(new Paragraph("Basofili (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteBasophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Eosinofili (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteEosinophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 600", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0 - 600", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 600", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Neutrofili banda (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteBandNeutrophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 300", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 300", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Neutrofili segm. (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteSegmentedNeutrophils(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("3000 - 10000", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("3000 - 11000", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("3000 - 10000", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Linfociti (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteLymphocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("1000 - 4000", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("1000 - 6000", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("1000 - 4000", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Monociti (assoluto)", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAbsoluteMonocytes(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0 - 500", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0 - 500", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0 - 500", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("/ul", (Font)this.fonts.get("f2")));
      // The unit for atypical cells is an empty string. Leaving the cell blank still completes the
      // four-cell row.
      this.bloodTable.addCell(new Paragraph("Cellule atipiche", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAtypicalCells(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("0", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("", (Font)this.fonts.get("f2")));
      // Qualitative finding: the reference text for all species is "negativo", and the unit cell
      // is empty.
      this.bloodTable.addCell(new Paragraph("Anisocitosi", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getAnisocytosis(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph("Policromasia", (Font)this.fonts.get("f2")));
      this.bloodTable.addCell(new Paragraph(this.results.getPolychromasia(), (Font)this.fonts.get("f2")));
      if (this.visit.getAnimal().getSpecies().equals("CANE")) {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      } else if (this.visit.getAnimal().getSpecies().equals("GATTO")) {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      } else {
         this.bloodTable.addCell(new Paragraph("negativo", (Font)this.fonts.get("f2")));
      }

      this.bloodTable.addCell(new Paragraph("", (Font)this.fonts.get("f2")));
      // Closing row: a "Nota" label cell in the "f11" font plus a note cell spanning the other
      // three columns, 1 + 3 = 4 cells. The note text from `BloodTest` can wrap over several lines
      // inside that merged cell.
      this.bloodTable.addCell(new Paragraph("Nota", (Font)this.fonts.get("f11")));
      sectionCell = new PdfPCell(new Paragraph(this.results.getNote(), (Font)this.fonts.get("f2")));
      sectionCell.setColspan(3);
      this.bloodTable.addCell(sectionCell);

      // Adds the page-two table. Like the other add calls, a `DocumentException` here is printed
      // and rendering stops without any dialog.
      try {
         this.document.add(this.bloodTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

   }

   /**
    * Adds a two-row, borderless title block to the current page. The first row holds the visit
    * date and the page number, and the second holds the label for the owner block. The "di 2"
    * total is fixed text, while `pageNumber` comes from the two calls in this class (1 and 2).
    */
   private void addPageTitle(int pageNumber) {
      this.titleTable = new PdfPTable(1);
      this.titleTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.titleTable.setWidthPercentage(100.0F);
      this.titleTable.calculateHeightsFast();
      // Leaves 10 points of space before and after the title block, between the clinic header and
      // the owner data.
      this.titleTable.setSpacingBefore(10.0F);
      this.titleTable.setSpacingAfter(10.0F);
      // The date comes from `visit.getVisitDate()` and is formatted by `ForVetUtil.toItalianDate`.
      // Example for the second call: "Analisi del Sangue - Data effettuazione: <date> - Pagina 2
      // di 2".
      PdfPCell titleCell = new PdfPCell(new Paragraph("Analisi del Sangue - Data effettuazione: " + ForVetUtil.toItalianDate(this.visit.getVisitDate()) + " - Pagina " + pageNumber + " di 2", (Font)this.fonts.get("f1")));
      titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      titleCell.setBorderColor(Color.white);
      this.titleTable.addCell(titleCell);
      // The leading "\n" puts an empty line above the subtitle inside its cell.
      PdfPCell subtitleCell = new PdfPCell(new Paragraph("\nDati animale e padrone:", (Font)this.fonts.get("f1")));
      subtitleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      subtitleCell.setBorderColor(Color.white);
      this.titleTable.addCell(subtitleCell);

      try {
         this.document.add(this.titleTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

   }

   /**
    * Builds the clinic header and adds it at the current position. It runs once per page, before
    * the title. The table has two columns: row one is the clinic name spanning both columns, and
    * row two holds the logo on the left and the address and contact lines on the right.
    */
   private void addHeaderTable() {
      this.headerTable = new PdfPTable(2);
      this.headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
      this.headerTable.setSpacingBefore(0.0F);
      this.headerTable.setSpacingAfter(20.0F);
      // 80% of the usable width, aligned left, so the header leaves space on its right. The 20
      // points of spacing after it separate it from the title.
      this.headerTable.setWidthPercentage(80.0F);
      this.headerTable.calculateHeightsFast();
      // Relative widths adding up to 270: the logo column gets 70/270 ≈ 26% of the header width
      // and the text column 200/270 ≈ 74%.
      int[] widths = new int[]{70, 200};

      try {
         this.headerTable.setWidths(widths);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

      // A customized configuration supplies its own logo instead of the bundled one
      Doctor doctor = MainFrame.instance.getSession();
      // Default logo path, used unless a customized configuration supplies one. It stays in place
      // if reading that configuration throws.
      String logoPath = "icons/logo.png";
      if (doctor.isCustomized()) {
         try {
            // If `getLogoDocumenti` throws `SQLException`, the assignment does not happen and the
            // default path above is kept.
            logoPath = doctor.getConfig().getLogoDocumenti();
         } catch (SQLException e) {
            ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
         }
      }

      // The image stays null if loading fails for any of the caught reasons. The logo cell is then
      // left empty.
      Image image = null;

      try {
         // `Image.getInstance` reads the file or URL named by the path. Any caught failure leaves
         // `image` null.
         image = Image.getInstance(logoPath);
         // Scales the logo to fit within 109 × 110 points while keeping its aspect ratio.
         image.scaleToFit(109.0F, 110.0F);
      } catch (BadElementException e) {
         e.printStackTrace();
      } catch (MalformedURLException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

      // Clinic name row from the settings' first row, in the "f4" font.
      PdfPCell nameCell = new PdfPCell(new Paragraph(this.app.getSettings().getRow1(), (Font)this.fonts.get("f4")));
      nameCell.setBorderColor(Color.white);
      nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
      // Fixed 25-point height: a name longer than one line is cut off, not wrapped into a taller
      // row.
      nameCell.setFixedHeight(25.0F);
      nameCell.setColspan(2);
      // `false` keeps the image at its scaled size instead of stretching it to the cell. With no
      // image, an empty paragraph still fills the first column so the row keeps two cells.
      PdfPCell logoCell = image != null ? new PdfPCell(image, false) : new PdfPCell(new Paragraph(""));
      logoCell.setBorderColor(Color.white);
      logoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
      logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      // Six lines joined with "\n", in this order: row 3, city, row 4, row 7, row 8, row 6 from
      // the settings. A null value would appear as the text "null".
      String clinicInfo = this.app.getSettings().getRow3() + "\n" + this.app.getSettings().getCity() + "\n" + this.app.getSettings().getRow4() + "\n" + this.app.getSettings().getRow7() + "\n" + this.app.getSettings().getRow8() + "\n" + this.app.getSettings().getRow6();
      PdfPCell clinicCell = new PdfPCell(new Paragraph(clinicInfo, (Font)this.fonts.get("f2")));
      clinicCell.setBorderColor(Color.white);
      clinicCell.setHorizontalAlignment(Element.ALIGN_LEFT);
      // The order of the cells sets the layout. The name cell, with colspan 2, fills row one, and
      // the logo and clinic text then form row two.
      this.headerTable.addCell(nameCell);
      this.headerTable.addCell(logoCell);
      this.headerTable.addCell(clinicCell);

      try {
         this.document.add(this.headerTable);
      } catch (DocumentException e) {
         e.printStackTrace();
      }

   }

   /**
    * Opens the finished PDF through `ForVetUtil.openFile`. When `saveRecord` is true, it also
    * inserts a `Document2` row that links the file path to the person and animal codes passed to
    * the constructor. It uses the `frame` argument and not the stored `app` for the database
    * connection and for error dialogs.
    */
   public final void generate(MainFrame frame, boolean saveRecord) {
      try {
         // Runs before the database insert, so the file is opened even when the insert later
         // fails.
         ForVetUtil.openFile(frame, this.filePath, 17);
         // With `saveRecord` false the method only opens the file and writes nothing to the
         // database.
         if (!saveRecord) {
            return;
         }

         // Record the generated file in the database
         (new Document2(frame.database, this.person.getPersonCode(), 9, this.filePath, this.animal.getAnimalCode(), "")).insert();
      } catch (SQLException e) {
         // Any `SQLException` from the try block is shown to the user. The file has already been
         // opened at that point, but no record exists for it.
         ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
         return;
      }

   }
}
