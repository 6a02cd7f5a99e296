package sax.prg.forvet.DBANALYZE;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import java.util.Hashtable;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.ui.MainFrame;

/***************************************************************************************************
 * This is PdfHeader.java, which builds the header table of the Pdf reports.
 * 
 * Attributes:
 * 
 * column : ColumnInfo
 * precision : int
 * 
 * Methods:
 *
 * + PdfHeader():void
 * + PdfHeader(ColumnInfo,int):void
 * + getColumnName():String
 * + getPrecision():int
 * + buildHeader(Hashtable):PdfPTable
 *
 ************************************************************************************************/
public class PdfHeader
{
	//instance variables
	private ColumnInfo column;	
	private int precision;
	/***********************************************************
	 * Constructor that accepts as params a ColumnInfo
	 * object and an int value
	 ***********************************************************/
	public PdfHeader(ColumnInfo c,
	int p)
	{
		//setting the values for the header
		column = c;
		precision = p;
	}
	
	public final int getPrecision(){return precision;}
	/**
	 * @return column's name
	 */
	public final String getColumnName(){return column.getName();}
	
	
	
	/**
	 * Builds a two-column header: logo and clinic name on the first row, contact details spanning
	 * both columns below. Needs MainFrame.instance with a session and settings set, and fonts "f16"
	 * and "f17" in langMap.
	 */
	public static PdfPTable buildHeader(Hashtable langMap)
	{
		// create a table with 2 columns
		PdfPTable table = new PdfPTable(2);
		table.setHorizontalAlignment(Element.ALIGN_MIDDLE);
		//space between 
		table.setSpacingBefore(0.0f);
		//width of the table
		table.setWidthPercentage(100.0f);
		// Called before any cell exists, so it measures an empty table.
		table.calculateHeightsFast();
		
		/*********************************************************************
		 * Checks if customization is enabled,and accordingly to that it uses a default 
		 * logo image or the clinic's one
		 *********************************************************************/
		Image img = null;
		Doctor d = MainFrame.instance.getSession();
		boolean customized = d.isCustomized();
		// Default logo; it stays in use when customization is off or reading the configured path
		// fails.
		String p = "icons/logo.png";
		/**
		 * If the clinic's logo is displayed
		 */
		if(customized == true)
		{  
			try {
				p = d.getConfig().getLogoDocumenti();
			} catch (SQLException ex) {
				// On failure the default path is kept, so the header is still built.
				ForVetUtil.showException(MainFrame.instance,ex.getMessage(),ex.getStackTrace());
			}
		}
		
			try {
				// If loading fails img stays null and the logo cell below is left empty.
				img = Image.getInstance(p);
				// Fits within 227 x 99 points while keeping the aspect ratio.
				img.scaleToFit(227f, 99f);
			} catch (BadElementException e) {
				
				e.printStackTrace();
			} catch (MalformedURLException e) {
			
				e.printStackTrace();
			} catch (IOException e) {
			
				e.printStackTrace();
			}
			

			PdfPCell cellname;
			/**
			 * The clinic's name
			 */
				cellname = new PdfPCell(new Paragraph(MainFrame.instance.getSettings().getRow1(),(Font) langMap.get("f17")));
			    cellname.setBorderColor(Color.white);
				cellname.setHorizontalAlignment(Element.ALIGN_LEFT);
				cellname.setVerticalAlignment(Element.ALIGN_BOTTOM);
				// Fixed 25 points, so a longer name wrapping to a second line is clipped.
				cellname.setFixedHeight(25f);
			
			// false keeps the image at its scaled size instead of stretching it to the cell.
			PdfPCell cell = img != null ? new PdfPCell(img, false) : new PdfPCell(new Paragraph(""));
			cell.setBorderColor(Color.white);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			
			// Seven lines, each indented by seven spaces; a null clinic field prints as "null".
			String content ="       "+MainFrame.instance.getSettings().getRow3()+"\n"+
							"       "+MainFrame.instance.getSettings().getCity()+"\n"+
							"       "+MainFrame.instance.getSettings().getRow4()+"\n"+
							"       "+MainFrame.instance.getSettings().getRow5()+"\n"+
							"       "+MainFrame.instance.getSettings().getRow6()+"\n"+
							"       "+MainFrame.instance.getSettings().getRow7()+"\n"+
							"       "+MainFrame.instance.getSettings().getRow8();
			
			PdfPCell cellInfo = new PdfPCell(new Paragraph(content,(Font) langMap.get("f16")));
			cellInfo.setBorderColor(Color.white);
			cellInfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			// Spans both columns so it fills the whole second row by itself.
			cellInfo.setColspan(2);

			//adds graphics
			table.addCell(cell);
			table.addCell(cellname);
			//adds text
			table.addCell(cellInfo);

			return table;
    }
	
    /**
     * empty constructor
     */
	public PdfHeader(){}
	
}
