/*
 * Builds a printable PDF quote for one client from a list of quote lines and writes it to filePath
 * as soon as the object is constructed. The constructor opens the PDF writer, then calls
 * writeHeader, writePageHeader and writeItems in that order. writePageHeader sets pageCount, which
 * writeItems uses to split the lines into pages, and writeItems calls writeTotals and then closes
 * the document. The tables live in fields shared between these methods, and every cell takes its
 * font from the table loaded in the constructor, keyed f1 to f4. print passes the finished file
 * path to a utility that opens it.
 */
package sax.prg.forvet.report2;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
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
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.QuoteLine;
import sax.prg.forvet.ui.MainFrame;

/**
 * <p>Title: ForVet</p>
 *
 * Genera un file in formato PDF contenente il documento di stampa di un preventivo
 * 
 */
public final class QuotePdf {
  private String filePath; // percorso file preventivo
  private Document document; // oggetto documento preventivo in formato PDF
  private PdfPTable headerTable; // oggetto tabella contenente l'intestazione
  private PdfPTable addressTable; // oggetto tabella contenente la destinazione del preventivo
  private PdfPTable numberTable; // oggetto tabella contenente il numero e la data del preventivo ed il numero di pagina
  private PdfPTable itemsTable; // oggetto tabella contenente gli articoli fatturati
  private PdfPTable totalsTable; // oggetto tabella contenente il totale del preventivo
  private Estimate estimate; // oggetto contenente l' istanza del preventivo
  private Vector items; // vettore degli articoli fatturati
  private Person client; // oggetto cliente
  private MainFrame company; // oggetto dati azienda
  /**
   * Number of pages the quote lines need, computed in writePageHeader and read by the page loops
   * in writeItems.
   */
  private int pageCount;
  /**
   * One-cell table holding the client's VAT number or fiscal code, rebuilt each time a page header
   * is written.
   */
  private PdfPTable clientTable;
  private Hashtable fonts; // Collection di oggetti Font
  /**
   * Single-cell footer built by writeTotals; writeItems adds it only when the minimum-regime
   * setting equals "T".
   */
  private PdfPTable footerTable;
  
  
  /**
   * The whole PDF is produced inside this constructor, so the caller only builds the object and
   * may then call print. Exceptions are shown to the user through showException, and construction
   * carries on past them.
   */
  public QuotePdf(MainFrame company,String filePath, Estimate estimate, Vector items, Person client) {
    this.company = company;
    this.filePath = filePath;
    this.estimate = estimate;
    this.items = items;
    this.client = client;
    try {
      document = new Document(); // creo un nuovo preventivo in formato PDF
      // Sets 25-point margins on all four sides before the writer is attached and the document
      // opened.
      document.setMargins(25,25,25,25);
      // The writer must be registered before open so that everything added later is written to
      // filePath.
      PdfWriter.getInstance(document, new FileOutputStream(this.filePath));
      document.open();
    }
    catch (FileNotFoundException fnfe) {
      ForVetUtil.showException(this.company, fnfe.getMessage(),fnfe.getStackTrace());
    }
    catch (DocumentException de) {
      ForVetUtil.showException(this.company, de.getMessage(),de.getStackTrace());
    }
    // Fonts must be loaded before any write call, because every cell looks up its font by key in
    // this table.
    fonts = ForVetUtil.createFontTable();
    PdfPCell nullCell = new PdfPCell(new Paragraph(""));
    nullCell.setBorderColor(Color.white);
    try {
      // The order matters: writePageHeader computes pageCount, which writeItems reads when it
      // splits the lines into pages.
      this.writeHeader();
      this.writePageHeader(1);
      this.writeItems(); // scrivo tabella contenente gli articoli fatturati
    }
    catch (DocumentException de) {
      ForVetUtil.showException(this.company, de.getMessage(),de.getStackTrace());
    }
  }

 

 

  /**
   * Scrive la tabella contenente gli articoli fatturati più quella contenente il totale del preventivo
   */
  private void writeItems() throws DocumentException {
    PdfPCell unitCell, priceCell, desCell;
    // Takes the single-page path when the line count fits within the configured rows per page. For
    // example, with 10 rows, 10 items print on one page and 11 items go to the paged branch.
    if(items.size() <= company.getSettings().getInvoiceRows()) {
      // scrivo la tabella contenente gli articoli fatturati
      float[] widths = {  (float)30,(float)200,(float)50} ;
      //write table header
      itemsTable = new PdfPTable(widths);
      itemsTable.setHorizontalAlignment( Rectangle.ALIGN_CENTER);
      itemsTable.setSpacingBefore(0);
      itemsTable.setSpacingAfter(0);
      itemsTable.setWidthPercentage( 100);
      itemsTable.calculateHeightsFast();
      // The heading cells use font f1, a fixed height of 16 and a gray background (192,192,192).
      unitCell = new PdfPCell(new Paragraph("Quantit\u2021",(Font)fonts.get("f1")));
      unitCell.setFixedHeight(16);
      unitCell.setBackgroundColor(new Color(192,192,192));
      desCell = new PdfPCell(new Paragraph("Descrizione",(Font)fonts.get("f1")));
      desCell.setFixedHeight(16);
      desCell.setBackgroundColor(new Color(192,192,192));
      priceCell = new PdfPCell(new Paragraph("Prezzo",(Font)fonts.get("f1")));
      priceCell.setFixedHeight(16);
      priceCell.setBackgroundColor(new Color(192,192,192));
      itemsTable.addCell(unitCell);
      itemsTable.addCell(desCell);
      itemsTable.addCell(priceCell);
      // Each quote line adds three cells in the order quantity, description, price, which fills
      // exactly one row of the three-column table.
      for(int i = 0; i <= items.size() -1; i++) {
        QuoteLine currentItem = (QuoteLine)items.get(i);
        PdfPCell unitPCell = new PdfPCell(new Paragraph(currentItem.getQuantity() + "",(Font)fonts.get("f2")));
        PdfPCell desPCell = new PdfPCell(new Paragraph(currentItem.getDescription(),(Font)fonts.get("f2")));
        // The line price goes through AmountFormatter with the default rate and the rivalsa rate
        // from settings; only the net text is printed for each line.
        AmountFormatter vatLine = new AmountFormatter(currentItem.getPrice(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
        PdfPCell pricePCell = new PdfPCell(new Paragraph(vatLine.netText(),(Font)fonts.get("f2")));
        unitPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        desPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        pricePCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        pricePCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        itemsTable.addCell(unitPCell);
        itemsTable.addCell(desPCell);
        itemsTable.addCell(pricePCell);
      }
       
      // writeTotals must run before the adds below, because it creates both totalsTable and
      // footerTable.
      this.writeTotals();
      try {
        document.add(itemsTable);
        document.add(totalsTable);
        // The footer text is added only when the minimum-regime setting is exactly "T".
        if(MainFrame.instance.getSettings().getMinimumRegime().equals("T") )
        document.add(footerTable);
        // Closing finishes the PDF file, so nothing can be added after this point.
        document.close();
      }
      catch (DocumentException de) {
        ForVetUtil.showException(company, de.getMessage(), de.getStackTrace());
      }
    }
    
    else{
      //non state inserite tutte le righe nella pagina
      Vector pages = new Vector();
      for(int i=0;i<=pageCount-1;i++){
        float[] widths = {  (float)30,(float)200,(float)50};
         PdfPTable page= new PdfPTable(widths);
         page.setHorizontalAlignment( Rectangle.ALIGN_CENTER);
         page.setSpacingBefore(0);
         page.setSpacingAfter(0);
         page.setWidthPercentage( 100);
         page.calculateHeightsFast();
         unitCell = new PdfPCell(new Paragraph("Quantit\u2021",(Font)fonts.get("f1")));
         unitCell.setFixedHeight(16);
         desCell = new PdfPCell(new Paragraph("Descrizione",(Font)fonts.get("f1")));
         desCell.setFixedHeight(16);
         priceCell = new PdfPCell(new Paragraph("Prezzo",(Font)fonts.get("f1")));
         priceCell.setFixedHeight(16);
         page.addCell(unitCell);
         page.addCell(desCell);
         page.addCell(priceCell);
         // The table at index i belongs to page i+1.
         pages.add(i,page);
          
      }
    
      //Scrivo le pagine
      int firstIndex;
      int lastIndex;
      for(int i=0;i<=pageCount-1;i++){
        // Page i covers item indexes from i*rows to i*rows+rows-1. With 10 rows and 25 items, i=2
        // gives 20 to 29, which the check below clips to 24.
        firstIndex=i*company.getSettings().getInvoiceRows();
        lastIndex=firstIndex + company.getSettings().getInvoiceRows()-1;
        // Clamps the last page so the inner loop never reads past the end of items.
        if(lastIndex>=items.size())
          lastIndex=items.size()-1;
       PdfPTable currentPage=(PdfPTable)pages.get(i);
       
      // scrivo gli articoli della pagina corrente
         for(int j = firstIndex; j <= lastIndex; j++) {
       QuoteLine currentItem = (QuoteLine)items.get(j);
       PdfPCell unitPCell = new PdfPCell(new Paragraph(currentItem.getQuantity() + "",(Font)fonts.get("f2")));
       PdfPCell desPCell = new PdfPCell(new Paragraph(currentItem.getDescription(),(Font)fonts.get("f2")));
       AmountFormatter vatLine = new AmountFormatter(currentItem.getPrice(), ForVetUtil.defaultRate(), MainFrame.instance.getSettings().getRivalsaRate());
       PdfPCell pricePCell = new PdfPCell(new Paragraph(vatLine.netText(),(Font)fonts.get("f2")));
       unitPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
       desPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
       pricePCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
       pricePCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
       currentPage.addCell(unitPCell);
       currentPage.addCell(desPCell);
       currentPage.addCell(pricePCell);
    }
       
    // Each page table is added as soon as it is filled, so it lands on the current PDF page.
    try{
      document.add(currentPage);
    }
    catch (DocumentException de) {
       de.printStackTrace();
     }
    
    // A new page with repeated headers is started only while items remain, so no empty trailing
    // page appears. i+2 is the number of the next page, because i is zero-based. writePageHeader
    // recomputes pageCount on every call, but the result stays the same because items does not
    // change.
    if(lastIndex < items.size()-1){
    document.newPage();
    this.writeHeader();
    this.writePageHeader(i+2);
    }
    
    }
    // Totals are built once from all items and placed after the last page's lines.
    this.writeTotals();
    
    try{
      document.add(totalsTable);
      if(MainFrame.instance.getSettings().getMinimumRegime().equals("T") )
      document.add(footerTable);
    }
    catch (DocumentException de) {
           de.printStackTrace();
         }
        // The document is closed here on the paged path, just as on the single-page path.
        document.close();
    }
    }

  /**
   * Scrive la tabella contenente il dettaglio di quanto fatturato
   */
  private void writeTotals() {
    // Builds totalsTable from the sum of all item prices and also builds footerTable; both paths
    // of writeItems call this once before adding them.
    PdfPCell leftCell, rightCell;
    double gross=0.0;
    // Sums the raw price of every item. With no items the sum stays 0.0 and every amount is
    // formatted from zero.
    for(int i = 0; i <= items.size() -1; i++) {
       QuoteLine currentItem = (QuoteLine)items.get(i);
       gross+=currentItem.getPrice();
    }
   
    // A single formatter over the summed prices supplies the net, rivalsa (second tax), taxable
    // (net plus second tax), VAT (first tax), gross and total figures, so totals are not built
    // from per-line rounded values.
    AmountFormatter vatLine = new AmountFormatter(gross,ForVetUtil.defaultRate(),MainFrame.instance.getSettings().getRivalsaRate());
    ForVetUtil.roundTo(vatLine.getNet(),2);
    // Two columns for label and amount at 90:50, taking half the page width and aligned right.
    float[] widths = {(float)90, (float)50} ;
    totalsTable = new PdfPTable(widths);
    totalsTable.setSpacingAfter(0);
    totalsTable.setSpacingBefore(10);
    totalsTable.setWidthPercentage( 50);
    totalsTable.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);

    leftCell = new PdfPCell(new Paragraph("Totale prestazioni",(Font)fonts.get("f1")));
    leftCell.setBackgroundColor(new Color(192,192,192));
    rightCell = new PdfPCell(new Paragraph(vatLine.netText(),(Font)fonts.get("f2")));
    rightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    rightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    leftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    totalsTable.addCell(leftCell);
    totalsTable.addCell(rightCell);

    // The rivalsa row is always shown, and its label includes the configured rate.
    PdfPCell inpsLeftCell = new PdfPCell(new Paragraph("Rivalsa Contr. Prev. " + MainFrame.instance.getSettings().getRivalsaRate() ,(Font)fonts.get("f1")));
    inpsLeftCell.setBackgroundColor(new Color(192,192,192));
    PdfPCell inpsRightCell = new PdfPCell(new Paragraph( vatLine.secondTaxText(),(Font)fonts.get("f2")));
    inpsRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    inpsRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    inpsLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    totalsTable.addCell(inpsLeftCell);
    totalsTable.addCell(inpsRightCell);
    
    // The taxable-amount and VAT rows are always built, but they are added only when the
    // minimum-regime setting equals "F". With any other value, including "T", both rows are left
    // out.
    PdfPCell nettoLeftCell = new PdfPCell(new Paragraph("Imponibile IVA",(Font)fonts.get("f1")));
    nettoLeftCell.setBackgroundColor(new Color(192,192,192));
    PdfPCell nettoRightCell = new PdfPCell(new Paragraph(vatLine.netPlusSecondTaxText() ,(Font)fonts.get("f2")));
    nettoRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    nettoLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    nettoRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    
 
    if(MainFrame.instance.getSettings().getMinimumRegime().equals("F") ){
      totalsTable.addCell(nettoLeftCell);
      totalsTable.addCell(nettoRightCell);
    }
    
    PdfPCell vatLeftCell = new PdfPCell(new Paragraph("Totale IVA " + ForVetUtil.defaultRate() + "%",(Font)fonts.get("f1")));
    vatLeftCell.setBackgroundColor(new Color(192,192,192));
    PdfPCell vatRightCell = new PdfPCell(new Paragraph(vatLine.firstTaxText(),(Font)fonts.get("f2")));
    vatRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    vatLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    vatRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    
    if(MainFrame.instance.getSettings().getMinimumRegime().equals("F")){
      totalsTable.addCell(vatLeftCell);
      totalsTable.addCell(vatRightCell);
    }
    
       
    
    // A non-empty client VAT number selects the withholding path. Example: a net of 100.00 with
    // configuredValue 20 gives roundTo(100*20/100, 2) = 20.00, shown as its own row.
    if(client.getVatNumber().length() != 0){
      //la ritenuta d'acconto è solo per i soggetti Partita IVA
      double net=vatLine.getNet();
      double doctorWithholding=ForVetUtil.roundTo(((net*ForVetUtil.configuredValue()) / 100),2);
      PdfPCell doctorWithholdingLeftCell = new PdfPCell(new Paragraph("RITENUTA D'ACCONTO " + ForVetUtil.configuredValue() + " %",(Font)fonts.get("f1")));
      doctorWithholdingLeftCell.setBackgroundColor(new Color(192,192,192));
      PdfPCell doctorWithholdingRightCell = new PdfPCell(new Paragraph( ForVetUtil.formatDecimal(doctorWithholding),(Font)fonts.get("f2")));
      doctorWithholdingRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
      doctorWithholdingLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      doctorWithholdingRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      totalsTable.addCell(doctorWithholdingLeftCell);
      totalsTable.addCell(doctorWithholdingRightCell);
      
      
      PdfPCell totalLeftCell = new PdfPCell(new Paragraph("TOTALE PREVENTIVO",(Font)fonts.get("f1")));
      totalLeftCell.setBackgroundColor(new Color(192,192,192));
      // The final total is the formatter's gross minus the withholding, rounded to two decimals;
      // with a gross of 122.00 and a withholding of 20.00 it prints 102.00 EURO.
      double finlaTotal=ForVetUtil.roundTo( vatLine.getGross() - doctorWithholding,2);
      PdfPCell totalRightCell = new PdfPCell(new Paragraph( ForVetUtil.formatDecimal(finlaTotal) + " EURO",(Font)fonts.get("f1")));
      totalRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
      totalLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      totalRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      totalsTable.addCell(totalLeftCell);
      totalsTable.addCell(totalRightCell);
      
    }
    
    else{
      // Without a VAT number there is no withholding row, and the total is the formatter's own
      // total text.
      PdfPCell totalLeftCell = new PdfPCell(new Paragraph("TOTALE PREVENTIVO",(Font)fonts.get("f1")));
      totalLeftCell.setBackgroundColor(new Color(192,192,192));
      PdfPCell totalRightCell = new PdfPCell(new Paragraph( vatLine.totalText() + " EURO",(Font)fonts.get("f1")));
      totalRightCell.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
      totalLeftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      totalRightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      totalsTable.addCell(totalLeftCell);
      totalsTable.addCell(totalRightCell);
    }
    
    //inserisco una tabella per la frase in chiaro nel caso di esercenti in regime semplificato
    footerTable=new PdfPTable(1);
    footerTable.setSpacingAfter(0);
    footerTable.setSpacingBefore(50);
    footerTable.setWidthPercentage( 95);
    footerTable.setHorizontalAlignment( Rectangle.ALIGN_CENTER);
  
    PdfPCell center=new PdfPCell(new Paragraph("Operazione effettuata ai sensi dell'art. 1, comma 100, della legge 24 dicembre 2007, n. 224." ,(Font)fonts.get("f1")));
    center.setHorizontalAlignment( Rectangle.ALIGN_CENTER);
    center.setBorder(0);
    footerTable.addCell(center);   
    
  }

  /**
   * Scrive la tabella contenente l'indirizzo del cliente, il numero e la data del preventivo
   */
  private void writePageHeader(int page) {
    // Builds and adds three tables: the client address aligned right at 40% width, the quote
    // number and date with "page x of y", and the client's fiscal identifier. Called once per
    // page, and each call also recalculates pageCount.
    addressTable = new PdfPTable(1);
    addressTable.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    addressTable.setSpacingBefore(10);
    addressTable.setSpacingAfter(30);
    addressTable.setWidthPercentage(40);
    addressTable.calculateHeightsFast();
    // The four address cells use white borders and a fixed height of 16, so they print as plain
    // lines of text.
    PdfPCell cell1 = new PdfPCell(new Paragraph("Spett.le Cliente",(Font)fonts.get("f3")));
    cell1.setBorderColor(Color.white);
    cell1.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    cell1.setFixedHeight(16);
    PdfPCell cell2 = new PdfPCell(new Paragraph(client.getSurname() + " " + client.getName(),(Font)fonts.get("f3")));
    cell2.setBorderColor(Color.white);
    cell2.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    cell2.setFixedHeight(16);
    PdfPCell cell3 = new PdfPCell(new Paragraph(client.getAddress(),(Font)fonts.get("f3")));
    cell3.setBorderColor(Color.white);
    cell3.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    cell3.setFixedHeight(16);
    // Postal code, city and province are joined by single spaces on one line.
    PdfPCell cell5 = new PdfPCell(new Paragraph(client.getPostalCode() + " " + client.getCity() + " " +  client.getProvince(),(Font)fonts.get("f3")));
    cell5.setBorderColor(Color.white);
    cell5.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    cell5.setFixedHeight(16);
    addressTable.addCell(cell1);
    addressTable.addCell(cell2);
    addressTable.addCell(cell3);
    addressTable.addCell(cell5);
 
   //creazione tabella con Numero preventivo e Data
    numberTable = new PdfPTable(2);
    numberTable.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    numberTable.setWidthPercentage( 100);
    numberTable.calculateHeightsFast();
    // The text is built from the estimate number, the date converted by toItalianDate, and the
    // number again after a dash.
    PdfPCell cell6 = new PdfPCell(new Paragraph("Preventivo n. " + estimate.getNumber() + " del "
    + ForVetUtil.toItalianDate(estimate.getDate()) + " - " + estimate.getNumber(),(Font)fonts.get("f1")));
    cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
    cell6.setBorderColor(Color.white);
    numberTable.addCell(cell6);
    
    // Integer division of one less than the item count (at least 0), plus one: 25 items at 10 rows per page gives
    // 3 pages, 20 items gives 2. This value drives the page loop in writeItems, so writePageHeader
    // must run before it.
    pageCount=Math.max(items.size() - 1, 0) / company.getSettings().getInvoiceRows();
    pageCount++;
    
    // page comes from the caller (1 from the constructor, i+2 from the page loop), and pageCount
    // is the value just computed.
    PdfPCell cell7 = new PdfPCell(new Paragraph("Pagina " + page + " di " + pageCount,(Font)fonts.get("f2")));
    cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
    cell7.setHorizontalAlignment( Rectangle.ALIGN_RIGHT);
    cell7.setBorderColor(Color.white);
    
    numberTable.addCell(cell7);
    
    //scrive in tabella il codice fiscale solo se si tratta di un cliente privato
    //altrimenti indica la partiva iva
    clientTable=new PdfPTable(1);
    clientTable.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    clientTable.setWidthPercentage( 100);
    clientTable.calculateHeightsFast();
    
    //contiene la partita IVA o il codice fiscale del cliente
    String clientFiscalCode="";
    if(client.getVatNumber().length()>0 || client.getFiscalCode().length()>0){
      if(client.getVatNumber().length()>0){
        clientFiscalCode="P.IVA Cliente: " + client.getVatNumber();
      }
      else{
        clientFiscalCode="C.FISC Cliente: " + client.getFiscalCode();
      }
    }
    PdfPCell cellClientFiscalCode = new PdfPCell(new Paragraph(clientFiscalCode,(Font)fonts.get("f3")));
    cellClientFiscalCode.setBorderColor(Color.white);
    cellClientFiscalCode.setHorizontalAlignment( Rectangle.ALIGN_LEFT);
    cellClientFiscalCode.setFixedHeight(16);
    clientTable.addCell(cellClientFiscalCode);

    
    
    // The tables are added in the order address, number, client identifier; failures here are only
    // printed to the stack trace.
    try {
      document.add(addressTable);
      document.add(numberTable);
      document.add(clientTable);
          
    }
    catch (DocumentException de) {
      de.printStackTrace();
    }
  }
  
  /**
   * Scrive la tabella contenente l'intestazione dell'azienda fatturante
   */
  private void writeHeader() {
    // When readSerial returns "8003" the header comes ready-made from PdfHeader.buildHeader using
    // the same font table; otherwise it is built below.
    if( ForVetUtil.readSerial(company).equals("8003")){
      headerTable = PdfHeader.buildHeader(fonts);
    }
    
    else{
    headerTable = new PdfPTable(2);
    headerTable.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
    headerTable.setSpacingBefore(0);
    headerTable.setSpacingAfter(20);
    headerTable.setWidthPercentage(80);
    headerTable.calculateHeightsFast();
    // The first column, with relative width 70, holds the logo and the second, with width 200,
    // holds the address text.
    int[] widths = { 70,200 };
    try {
      headerTable.setWidths(widths);
    }
    catch (DocumentException de) {
      de.printStackTrace();
    }
    // The logo defaults to icons/logo.png. A customized doctor uses the configured document logo,
    // and if reading it throws SQLException the default path is kept.
    Doctor currentDoctor=MainFrame.instance.getSession();
    String logoPath="icons/logo.png";
    if(currentDoctor.isCustomized()==true)
      try {
        logoPath=currentDoctor.getConfig().getLogoDocumenti();
      }
    catch (SQLException se) {
    ForVetUtil.showException(MainFrame.instance,se.getMessage(),se.getStackTrace());
    }
    Image logo=null;
    try{
       // scaleToFit shrinks the image to fit 109 by 120 points while keeping its proportions. If
       // loading fails, logo stays null and an empty cell is used in its place.
       logo = Image.getInstance(logoPath);
       logo.scaleToFit(109, 120);
    }
    catch (BadElementException ex) {
      ex.printStackTrace();
    }
    catch (MalformedURLException ex) {
      ex.printStackTrace();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    PdfPCell descriptionCell = new PdfPCell(new Paragraph(company.getSettings().getRow1() ,
                                                          (Font) fonts.get("f4"))
      );
    descriptionCell.setBorderColor(Color.white);
    descriptionCell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
    descriptionCell.setFixedHeight(25);
    // The description spans both columns, so the logo and the address share the second row.
    descriptionCell.setColspan(2);
    PdfPCell imageCell = logo != null ? new PdfPCell(logo,false ) : new PdfPCell(new Paragraph(""));
    imageCell.setBorderColor(Color.white);
    imageCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
    imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    // Four settings values are joined with newlines into a single address cell.
    String address = company.getSettings().getRow3() + "\n" +
                     company.getSettings().getCity() + "\n" +
                     company.getSettings().getRow4() + "\n" +
                     company.getSettings().getRow7();
    PdfPCell addressCell = new PdfPCell(new Paragraph(address,
                                                      (Font) fonts.get("f2")));
    addressCell.setBorderColor(Color.white);
    addressCell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
    headerTable.addCell(descriptionCell);
    headerTable.addCell(imageCell);
    headerTable.addCell(addressCell);
  }
    // Runs for both branches, so whichever header was built is added at the top of the current
    // page.
    try {
      document.add(headerTable);
    }
     catch (DocumentException de) {
       de.printStackTrace();
     }
  }
  /**
   * metodo stampa il file
   */
  public final void print(MainFrame parent) {
    // Hands the generated file path and the parent frame to the utility opener, along with the
    // constant 17.
    ForVetUtil.openFile(parent, filePath, 17);
  }

}
