/*
 * Static helpers shared by the rest of a veterinary-practice desktop program, held together only
 * by the fact that every member is static. Most methods run one JDBC query on a caller-supplied
 * Connection, wrap each row in a model object and return a raw Vector; each closes its own
 * ResultSet and Statement on the normal path. Other groups compute next free document numbers,
 * check Italian fiscal and VAT codes, create missing tables or columns at startup, and read or
 * store licensing data through the Decoder and Encoder codec classes. Several methods reach the
 * running window through the static MainFrame.instance for settings, session and database. Any
 * failure can end in showException or logException, which both append to the daily file written by
 * writeAuditLog.
 */
package sax.prg.forvet.UTIL;

import com.google.gdata.util.ServiceException;
import com.lowagie.text.Font;
import java.util.Hashtable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import sax.prg.forvet.GOOGLE.ContactGroup;
import sax.prg.forvet.GOOGLE.GoogleService;
import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.codec.CodeTable;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.model.Backup;
import sax.prg.forvet.model.Breed;
import sax.prg.forvet.model.ClientNote;
import sax.prg.forvet.model.Color2;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceLinePf;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Morphology;
import sax.prg.forvet.model.Municipality;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.model.Proportion;
import sax.prg.forvet.model.QuoteLine;
import sax.prg.forvet.model.Registration;
import sax.prg.forvet.model.Role;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.model.Size;
import sax.prg.forvet.model.Species;
import sax.prg.forvet.model.TempTable;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.modules.ModuleEntry;
import sax.prg.forvet.network.WebServiceClient;
import sax.prg.forvet.calc.InvoiceSummary;
import sax.prg.forvet.calc.OrderRow;
import sax.prg.forvet.backup.DialogThread;
import sax.prg.forvet.table.VaccinationTableModel;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.collections.NamedMap;
import sax.prg.forvet.collections.RecordMap;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Has only static members plus a public no-argument constructor, so callers use it as
 * ForVetUtil.method(...) and never need an instance.
 */
public final class ForVetUtil {
	 
	
	/**
	 * Set when a missing table or column has been created
	 */
	public static boolean tablesCreated=false;
	
	
	/**
	 * Panels background
	 */
	public static final Color panelBackground= new Color(238,238,238);
	
	/**
	 * File separator
	 */
	public static final String separator=File.separator;
	

	/**
	 * Fixed list made of the space, ASCII punctuation, the ten digits and a few non-ASCII symbols;
	 * the order is part of the public field, so any code that indexes into it depends on it
	 * staying the same.
	 */
	public static final char specialChars[] = {' ',
		                                      '!',
		                                      '"',
		                                      '\u00a3',
		                                      '$',
		                                      '%',
		                                      '&',
		                                      '/',
		                                      '(',
		                                      ')',
		                                      '=',
		                                      '\'',
		                                      '?',
		                                      '^',
		                                      '\u00cf',
		                                      '0','1','2','3','4','5','6','7','8','9',
		                                      '<',
		                                      '>',
		                                      ',',
		                                      '.',
		                                      '-',
		                                      ';',
		                                      ':',
		                                      '_',
		                                      '[',
		                                      ']',
		                                      '{',
		                                      '}',
		                                      '@',
		                                      '#',
		                                      '\u221e',
		                                      '\u00df'
		                                      };
	
	/**
	 * File extensions in upper case only; a caller that compares against fileExtension() must
	 * upper-case the extension first, because fileExtension keeps the case of the file name.
	 */
	public static final String imageExtensions[] = {	"TXT",
		                                                "DOC","DOCX",
		                                                "ODT",
		                                                "STW",
		                                                "JPG","JPEG",
		                                                "BMP",
		                                                "GIF",
		                                                "PNG",
		                                                "XLS","XLSX",
		                                                "ODS",
		                                                "SXC",
		                                                "PDF"
		                                                };
	
	
	
	
	/**
	 * Fully qualified class names of Swing look-and-feels, in a form that can be handed to the
	 * Swing look-and-feel loader by name.
	 */
	public static final String lookAndFeelClasses[] = {
		"javax.swing.plaf.metal.MetalLookAndFeel",
		"com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel"
	};
	
	/**
	 * Five grade labels in ascending order from -2 to +2, so index i matches grade i-2; for
	 * example, index 2 holds the "0 normale" entry.
	 */
	public static final String reflexGrades[] = {"-2 assente", "-1 ridotto", "0 normale", "+1 aumentato", "+2 clono"};
	
	/**
	 * Italian month names with January at index 0, the same zero-based month numbering used by
	 * java.util.Calendar.
	 */
	public static final String monthNames[] = {"Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno", "Luglio", "Agosto",
		                                        "Settembre", "Ottobre", "Novembre", "Dicembre"};
	


	public ForVetUtil() {
		super();
	}

	/**
	 * Returns the top-left corner that centres the frame on the given screen size: a 1920x1080
	 * screen and an 800x600 frame give (560, 240). The frame must already have its size, and a
	 * frame wider or taller than the screen gives a negative coordinate.
	 */
	public static WindowPlacement centredFramePosition(JFrame aFrame,Dimension screenSize) {
		int x=0,y=0;
		x = (screenSize.width-aFrame.getWidth()) / 2;
		y = (screenSize.height-aFrame.getHeight()) / 2;
		
		return new WindowPlacement(x,y);
	}
	
	/**
	 * Same arithmetic as centredFramePosition, applied to a dialog's current width and height.
	 */
	public static WindowPlacement centredDialogPosition(JDialog aDialog,Dimension screenSize) {
		int x=0,y=0;
		x = (screenSize.width-aDialog.getWidth()) / 2;
		y = (screenSize.height-aDialog.getHeight()) / 2;
		
		return new WindowPlacement(x,y);
	}
	
	
	/**
	 * Reads every DOTTORE row ordered by surname then first name, and passes the encoder, the
	 * decoder and the connection into each Doctor so that the constructor can turn the row into a
	 * Doctor object.
	 */
	public static Vector loadDoctors(Encoder encoder,Decoder decoder,Connection con) throws SQLException {
		Vector dottori = new Vector();
		Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from DOTTORE order by cognome_dottore,nome_dottore");
		while(res.next()) {
			Doctor a = new Doctor(encoder,decoder,res,con);
			dottori.add(a);
		}
		res.close();
		ps.close();
		return dottori;
	}
	
	/**
	 * Loads every doctor and returns the first whose account and password both equal those of doc,
	 * compared with String.equals on the values the Doctor objects hold. The match then gets a
	 * fresh Role read by its code, so the role reflects the current ruoli row. Returns null when
	 * nothing matches, and also after a SQLException, which is first shown to the user.
	 */
	public static Doctor findMatchingDoctor(Doctor doc,Decoder decoder,Encoder encoder,Connection con,MainFrame aFrame) {
		Doctor dc=null;
		try {
		Vector data = ForVetUtil.loadDoctors(encoder,decoder,con);
		boolean foundName=false;
		boolean foundPassword=false;
		for(int k=0;k<=data.size()-1;k++) {
			   Doctor user = (Doctor)data.get(k);
			   // Both flags are reset for every doctor so that a match on the account of one row
			   // and the password of another can never combine.
			   foundName=false;
			   foundPassword=false;
			   if (user.getAccount().equals(doc.getAccount())) {
				   foundName=true;
			   }
			   if (user.getPassword().equals(doc.getPassword())) {
				   foundPassword=true;
			   }
			   if ((foundName==true)&&(foundPassword==true)) {
				   dc=user;
				   //Reload the role
				   int codice = dc.getRole().getCode();
				   Role ruolo = new Role(encoder,decoder,codice,con);
				   dc.setRole(ruolo);
				   break;
			   }
		   }//end for
		}catch(SQLException f) {
			   showException(aFrame, f.getMessage(),f.getStackTrace());
		}
		return dc;
	}
	
	
	/**
	 * Collects every doctor whose first name and surname both equal doc's, using exact
	 * case-sensitive comparison; returns an empty Vector when there is no match or when loading
	 * failed and the error was shown.
	 */
	public static Vector findSimilarDoctors(Doctor doc,Decoder decoder,Encoder encoder,Connection con,MainFrame aFrame) {
		Vector dc=new Vector();
		try {
		Vector data = ForVetUtil.loadDoctors(encoder,decoder,con);
		boolean foundFirstName=false;
		boolean foundLastName=false;
		for(int k=0;k<=data.size()-1;k++) {
			   Doctor user = (Doctor)data.get(k);
			   foundFirstName=false;
			   foundLastName=false;
			   if (user.getFirstName().equals(doc.getFirstName())) {
				   foundFirstName=true;
			   }
			   if (user.getSurname().equals(doc.getSurname())) {
				   foundLastName=true;
			   }
			   if ((foundFirstName==true)&&(foundLastName==true)) {
				   dc.add(user);
			   }
		   }//end for
		}catch(SQLException f) {
			   showException(aFrame, f.getMessage(),f.getStackTrace());
		}
		return dc;
	}
	
	/**
	 * Roles come back in ascending priorita_ruolo order, so callers that take the first element
	 * get the lowest priority value.
	 */
	public static Vector loadRoles(Encoder encoder,Decoder decoder,Connection con) throws SQLException {
		Vector roles = new Vector();
		Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from ruoli order by priorita_ruolo");
		while(res.next()) {
			Role r = new Role(encoder,decoder,res);
			roles.add(r);
		}
		res.close();
		ps.close();
		return roles;
	}
	
	/**
	 * Returns MAX(field)+1. On an empty table MAX is SQL NULL, which getInt reads as 0, so the
	 * first number handed out is 1; -1 is returned only when the result set has no row at all. The
	 * table and field names are pasted into the SQL text, so they must be valid identifiers.
	 */
	public static int nextNumber(String tableName,String fieldName,Connection con) throws SQLException {
		int numero=-1;
		String query = "select max("+fieldName+") from "+ tableName;
		Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery(query);
		if (res.next()) {
			numero = res.getInt(1);
			numero++;
		}
		res.close();
		ps.close();
		return numero;
	}
	
	/**
	 * Same MAX+1 rule as nextNumber, limited by a WHERE clause that is pasted in as raw SQL; when
	 * no row matches, MAX is NULL and the result is 1.
	 */
	public static int nextNumberWhere(String tableName,String fieldName,String where,Connection con) throws SQLException {
		int numero=-1;
		String query = "select max("+fieldName+") from "+ tableName + " where " + where;
		Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery(query);
		if (res.next()) {
			numero = res.getInt(1);
			numero++;
		}
		res.close();
		ps.close();
		return numero;
	}
	
	/**
	 * Joins the message and one stack frame per line, appends that text to the audit log, then
	 * shows it in an error dialog. After the dialog it asks whether to send the report; on Yes a
	 * DialogThread carries the text and the short license code, which is null when there is no
	 * main window or no registration. aFrame is only the dialog's parent, since the license code
	 * always comes from MainFrame.instance.
	 */
	public static void showException(JFrame aFrame,String message,StackTraceElement[] stack) {
		String address = ForVetUtil.shortLicenseCode(MainFrame.instance);
		
		String header=message;
		String toShow="";
		if (stack!=null) {
			for(int k=0;k<=stack.length-1;k++) {
				String st = stack[k].toString();
				toShow=toShow+st+"\n";
				
			}//end for 
		}//end if
		
		String fullText=header+"\n"+toShow;
		
		String audit="*** Exception ***\n" + fullText;
		writeAuditLog(audit);
		
		DogRegistrationForm.showMessage(aFrame, fullText, "*** Exception ***", JOptionPane.ERROR_MESSAGE);
		int result = DogRegistrationForm.askConfirm(null, "Vuoi inviare il messaggio di errore all'assitenza?\nIn questo modo sar\u00e0 pi\u00f9 semplice ricevere aiuto.", "Domanda", JOptionPane.YES_NO_OPTION);
		if (result==JOptionPane.YES_OPTION) {
				   DialogThread thr = new DialogThread(fullText,address);
				   thr.start();
		}//end if Yes
	}
	
	/**
	 * Builds the same text as showException and only writes it to the audit log, with no dialog,
	 * so it fits background code and places where no window exists.
	 */
	public static void logException(String message,StackTraceElement[] stack) {
		String header=message;
		String toShow="";
		if (stack!=null) {
			for(int k=0;k<=stack.length-1;k++) {
				String st = stack[k].toString();
				toShow=toShow+st+"\n";
				
			}//end for 
		}//end if
		
		String fullText=header+"\n"+toShow;
		String audit="*** Exception ***\n" + fullText;
		writeAuditLog(audit);
	}

    /**
     * Active clients are the ANAGRAPERSONA rows whose annullato column is NULL, ordered by surname
     * and then name.
     */
    public static Vector loadActivePersons(Decoder decoder,Encoder encoder,Connection con) throws SQLException {
    	Statement ps = con.createStatement();
    	ResultSet rs = ps.executeQuery("select * from ANAGRAPERSONA where annullato is null ORDER BY COGNOME,nome");
    	Vector clients = new Vector();
    	while(rs.next()) {
    		sax.prg.forvet.model.Person pers = new sax.prg.forvet.model.Person(decoder,encoder,rs);
    		clients.add(pers);
    	}//end while
    	rs.close();
    	ps.close();
    	return clients;
    }
    
    /**
     * Returns both active and cancelled persons, with the same ordering as loadActivePersons.
     */
    public static Vector loadAllPersons(Decoder decoder,Encoder encoder,Connection con) throws SQLException {
    	Statement ps = con.createStatement();
    	ResultSet rs = ps.executeQuery("select * from ANAGRAPERSONA ORDER BY COGNOME,nome");
    	Vector clients = new Vector();
    	while(rs.next()) {
    		sax.prg.forvet.model.Person pers = new sax.prg.forvet.model.Person(decoder,encoder,rs);
    		clients.add(pers);
    	}//end while
    	rs.close();
    	ps.close();
    	return clients;
    }
    
    /**
     * The inverse filter of loadActivePersons: any non-NULL annullato value marks a person as
     * cancelled.
     */
    public static Vector loadCancelledPersons(Decoder decoder,Encoder encoder,Connection con) throws SQLException {
    	Statement ps = con.createStatement();
    	ResultSet rs = ps.executeQuery("select * from ANAGRAPERSONA where annullato is not null ORDER BY COGNOME,nome");
    	Vector clients = new Vector();
    	while(rs.next()) {
    		sax.prg.forvet.model.Person pers = new sax.prg.forvet.model.Person(decoder,encoder,rs);
    		clients.add(pers);
    	}//end while
    	rs.close();
    	ps.close();
    	return clients;
    }
    
    public static Vector loadSpecies(Connection con) throws SQLException {
    	Vector species = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from specie order by descrizione_specie");
		while(res.next()) {
			Species a = new Species(con,res);
			species.add(a);
		}
		res.close();
		ps.close();
		return species;
    }
    
    /**
     * A null species gives an empty Vector without touching the database; otherwise it returns
     * only the breeds whose cod_specie matches, each linked back to the species passed in.
     */
    public static Vector loadBreeds(sax.prg.forvet.model.Species aSpecie,Connection con) throws SQLException {
    	Vector breeds = new Vector();
    	if (aSpecie==null) {
    		return breeds;
    	}
    	PreparedStatement ps = con.prepareStatement("select * from razza where cod_specie=? order by descrizione_razza");
    	ps.setInt(1, aSpecie.getCode());
		ResultSet res = ps.executeQuery();
		while(res.next()) {
			Breed a = new Breed(aSpecie,con,res);
			breeds.add(a);
		}
		res.close();
		ps.close();
		return breeds;
    }
    
    /**
     * Returns only animals whose annullato is NULL, ordered by name; aCliente must not be null,
     * because its person code is read before the query runs.
     */
    public static Vector loadAnimals(sax.prg.forvet.model.Person aCliente,Connection con) throws SQLException {
    	Vector animali = new Vector();
    	PreparedStatement st = con.prepareStatement("select * from anagraanimale where cod_persona=? and annullato is null order by nome_animale");
    	st.setInt(1, aCliente.getPersonCode());
    	ResultSet res = st.executeQuery();
    	while(res.next()) {
    		Animal anim = new Animal(con,res);
    		animali.add(anim);
    	}//end while
    	res.close();
    	st.close();
    	return animali;
    }
    
    public static Vector loadMorphologies(Connection con) throws SQLException {
    	Vector morphologies = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from morfologia order by descr_morfologia");
		while(res.next()) {
			Morphology a = new Morphology(con,res);
			morphologies.add(a);
		}
		res.close();
		ps.close();
		return morphologies;
    }
	
	public static Vector loadProportions(Connection con) throws SQLException {
    	Vector proportions = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from proporzioni order by descr_proporzioni");
		while(res.next()) {
			Proportion a = new Proportion(con,res);
			proportions.add(a);
		}
		res.close();
		ps.close();
		return proportions;
    }
	
    public static Vector loadColours(Connection con) throws SQLException {
    	Vector colours = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from colore order by descr_colore");
		while(res.next()) {
			Color2 a = new Color2(con,res);
			colours.add(a);
		}
		res.close();
		ps.close();
		return colours;
    }
    
    public static Vector loadSizes(Connection con) throws SQLException {
    	Vector sizes = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from taglia order by descr_taglia");
		while(res.next()) {
			Size a = new Size(con,res);
			sizes.add(a);
		}
		res.close();
		ps.close();
		return sizes;
    }
    
    public static Vector loadServices(Connection con) throws SQLException {
    	Vector services = new Vector();
    	Statement ps = con.createStatement();
		ResultSet res = ps.executeQuery("select * from prestazioni order by descr_prestazione");
		while(res.next()) {
			Service a = new Service(con,res);
			services.add(a);
		}
		res.close();
		ps.close();
		return services;
    }
	
    /**
     * Prefix search: the text gets a trailing % only, so "vac" matches "vaccino" but not
     * "antivac". A % or _ typed by the user acts as a wildcard.
     */
    public static Vector searchServices(Connection con,String service1) throws SQLException {
    	Vector services = new Vector();
    	String stmt = "select * from prestazioni where descr_prestazione like ?" + " order by descr_prestazione";
    	PreparedStatement ps = con.prepareStatement(stmt);
    	ps.setString(1, service1+"%");
		ResultSet res = ps.executeQuery();
		while(res.next()) {
			Service a = new Service(con,res);
			services.add(a);
		}
		res.close();
		ps.close();
		return services;
    }
    
    
    /**
     * Runs one query per active animal of the client and keeps only visits whose cod_tappo_fattura
     * is NULL, which means visits not yet tied to an invoice header. The result is grouped by
     * animal in name order, and each group runs newest first.
     */
    public static Vector loadVisits(Decoder decoder,Encoder encoder,Connection con,sax.prg.forvet.model.Person aClient) throws SQLException {
    	Vector animali = ForVetUtil.loadAnimals(aClient, con);
    	Vector visits = new Vector();
    	Iterator iter = animali.iterator();
    	while(iter.hasNext()) {
    		Animal anim=(Animal)iter.next();
    		//Carica tutte le visite di quello animale
            String statement = "select * from visita where cod_animale = ? and cod_tappo_fattura is null order by data_visita desc, cod_dottore";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, anim.getAnimalCode());
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	Visit v = new Visit(con,res);
            	visits.add(v);
            }
            res.close();
            prst.close();
    	}
    	return visits;
    }
    
    /**
     * Like loadVisits but also requires gratis='F', and each animal's visits come oldest first;
     * the per-animal grouping stays the same.
     */
    public static Vector loadNonFreeVisits(Decoder decoder,Encoder encoder,Connection con,sax.prg.forvet.model.Person aClient) throws SQLException {
    	Vector animali = ForVetUtil.loadAnimals(aClient, con);
    	Vector visits = new Vector();
    	Iterator iter = animali.iterator();
    	while(iter.hasNext()) {
    		Animal anim=(Animal)iter.next();
    		//Carica tutte le visite di quello animale
            String statement = "select * from visita where cod_animale = ? and cod_tappo_fattura is null and gratis='F' order by data_visita, cod_dottore";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, anim.getAnimalCode());
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	Visit v = new Visit(con,res);
            	visits.add(v);
            }
            res.close();
            prst.close();
    	}
    	return visits;
    }
    
    /**
     * Keeps visits whose cod_tappo_fattura points at an existing tappo_fattura row, so a code left
     * behind by a deleted header does not count.
     */
    public static Vector loadInvoicedVisits(Decoder decoder,Encoder encoder,Connection con,sax.prg.forvet.model.Person aClient) throws SQLException {
    	Vector animali = ForVetUtil.loadAnimals(aClient, con);
    	Vector visits = new Vector();
    	Iterator iter = animali.iterator();
    	while(iter.hasNext()) {
    		Animal anim=(Animal)iter.next();
    		//Carica tutte le visite di quello animale
            String statement = "select * from visita where cod_animale = ? and cod_tappo_fattura in (select cod_tappo from tappo_fattura) order by data_visita desc";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, anim.getAnimalCode());
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	Visit v = new Visit(con,res);
            	visits.add(v);
            }
            res.close();
            prst.close();
    	}
    	return visits;
    }
    
    /**
     * All visits of one animal with no invoice or gratis filter, oldest first, with ties on the
     * same date ordered by doctor code.
     */
    public static Vector loadVisitsOfAnimal(Connection con,Animal anim) throws SQLException {
    		Vector visits = new Vector();
    		//Carica tutte le visite di quello animale
            String statement = "select * from visita where cod_animale = ? order by data_visita, cod_dottore";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, anim.getAnimalCode());
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	Visit v = new Visit(con,res);
            	visits.add(v);
            }
            res.close();
            prst.close();
    	return visits;
    }
    
    /**
     * Same rows as loadVisitsOfAnimal in reverse date order; the loadVisitsWith... methods rely on
     * this order to return newest first.
     */
    public static Vector loadVisitsOfAnimalNewestFirst(Connection con,Animal anim) throws SQLException {
		Vector visits = new Vector();
		//Carica tutte le visite di quello animale
        String statement = "select * from visita where cod_animale = ? order by data_visita desc, cod_dottore";
        PreparedStatement prst = con.prepareStatement(statement);
        prst.setInt(1, anim.getAnimalCode());
        ResultSet res = prst.executeQuery();
        while(res.next()) {
        	Visit v = new Visit(con,res);
        	visits.add(v);
        }
        res.close();
        prst.close();
		return visits;
    }
    
    /**
     * Walks the animal's visits newest first and, for each analisi row of a visit that has a
     * non-blank nota, remembers that visit's code. Every remembered code is then loaded again
     * through new Visit(con, code), which costs one more query per entry. A visit with two filled
     * analisi rows is added twice.
     */
    public static Vector loadVisitsWithAnalyses(Connection con,Animal anim) throws SQLException {
    	Vector out = new Vector();
    	
    	Vector visits = ForVetUtil.loadVisitsOfAnimalNewestFirst(con, anim);
    	Vector codiciVisite = new Vector();
    	Iterator it = visits.iterator();
    	while(it.hasNext()) {
    		Visit v = (Visit)it.next();
    		//Trovare i risultati di analisi di questa visita e vedere se sono in bianco
    		//se sono in bianco, scartare le visite
    	    int codiceVisita = v.getVisitCode();
    	    String statement = "select cod_analisi, nota from analisi where cod_visita = ? ";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, codiceVisita);
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	    String nota = res.getString("nota");
      		        // A NULL nota is skipped.
      		        if (nota!=null && nota.trim().length()>0) {
      		    	  codiciVisite.add(new Integer(codiceVisita));
       		        }
            }
            res.close();
            prst.close();
    	}//end while visite
    	
    	// The second pass keeps the order in which codes were collected, so the output stays
    	// newest first.
    	Iterator it2 = codiciVisite.iterator();
		while(it2.hasNext()) {
			 Integer codice = (Integer)it2.next();
			 Visit v = new Visit(con,codice.intValue());
			 out.add(v);
		}
    	
    	return out;
    }
    
    /**
     * Same two-pass scheme as loadVisitsWithAnalyses, on analisi_urine rows; a row counts when
     * tipo_analisi is non-NULL and not blank after trimming.
     */
    public static Vector loadVisitsWithUrineTests(Connection con,Animal anim) throws SQLException {
    	Vector out = new Vector();
    	
    	Vector visits = ForVetUtil.loadVisitsOfAnimalNewestFirst(con, anim);
    	Vector codiciVisite = new Vector();
    	Iterator it = visits.iterator();
    	while(it.hasNext()) {
    		Visit v = (Visit)it.next();
    		//Trovare i risultati di analisi di questa visita e vedere se sono in bianco
    		//se sono in bianco, scartare le visite
    	    int codiceVisita = v.getVisitCode();
    	    String statement = "select cod_analisi, tipo_analisi from analisi_urine where cod_visita = ? ";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, codiceVisita);
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	    String nota = res.getString("tipo_analisi");
            	    if (nota!=null) {
      		          if (res.getString("tipo_analisi").trim().length()>0) {
      		    	     codiciVisite.add(new Integer(codiceVisita));
                 	   }
            	    }
            }//end while residset
            res.close();
            prst.close();
    	}//end while visite
    	

    	Iterator it2 = codiciVisite.iterator();
		while(it2.hasNext()) {
			 Integer codice = (Integer)it2.next();
			 Visit v = new Visit(con,codice.intValue());
			 out.add(v);
		}
    	
    	return out;
    }
    
    /**
     * Same two-pass scheme on analisi_sangue; a row counts only when t4_totale is non-blank, so a
     * blood test row that leaves that column empty does not make its visit appear.
     */
    public static Vector loadVisitsWithBloodTests(Connection con,Animal anim) throws SQLException {
    	Vector out = new Vector();
    	
    	Vector visits = ForVetUtil.loadVisitsOfAnimalNewestFirst(con, anim);
    	Vector codiciVisite = new Vector();
    	Iterator it = visits.iterator();
    	while(it.hasNext()) {
    		Visit v = (Visit)it.next();
    		//Trovare i risultati di analisi di questa visita e vedere se sono in bianco
    		//se sono in bianco, scartare le visite
    	    int codiceVisita = v.getVisitCode();
    	    String statement = "select cod_analisi, t4_totale from analisi_sangue where cod_visita = ? ";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, codiceVisita);
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	    String nota = res.getString("t4_totale");
      		        if (nota!=null) {
      		    	  if (res.getString("t4_totale").trim().length()>0) {
      		    		  codiciVisite.add(new Integer(codiceVisita));
       		         }
      		        }
            }
            res.close();
            prst.close();
    	}//end while visite
    	
        //Ricarica le visite trovate
    	Iterator it2 = codiciVisite.iterator();
		while(it2.hasNext()) {
			 Integer codice = (Integer)it2.next();
			 Visit v = new Visit(con,codice.intValue());
			 out.add(v);
		}
    	return out;
    }
    
    /**
     * Same two-pass scheme on esame_neurologico; a row counts only when its anamnesi text is
     * non-blank after trimming.
     */
    public static Vector loadVisitsWithNeuroExams(Connection con,Animal anim) throws SQLException {
    	Vector out = new Vector();
    	
    	Vector visits = ForVetUtil.loadVisitsOfAnimalNewestFirst(con, anim);
    	Vector codiciVisite = new Vector();
    	Iterator it = visits.iterator();
    	while(it.hasNext()) {
    		Visit v = (Visit)it.next();
    		//Trovare i risultati di analisi di questa visita e vedere se sono in bianco
    		//se sono in bianco, scartare le visite
    	    int codiceVisita = v.getVisitCode();
    	    String statement = "select cod_esame_neurologico, anamnesi from esame_neurologico where cod_visita = ? ";
            PreparedStatement prst = con.prepareStatement(statement);
            prst.setInt(1, codiceVisita);
            ResultSet res = prst.executeQuery();
            while(res.next()) {
            	    String nota = res.getString("anamnesi");
      		        if (nota!=null) {
      		    	  if (res.getString("anamnesi").trim().length()>0) {
      		    		  codiciVisite.add(new Integer(codiceVisita));
       		         }
      		        }
            }
            res.close();
            prst.close();
    	}//end while visite
    	
        //Ricarica le visite trovate
    	Iterator it2 = codiciVisite.iterator();
		while(it2.hasNext()) {
			 Integer codice = (Integer)it2.next();
			 Visit v = new Visit(con,codice.intValue());
			 out.add(v);
		}
    	return out;
    }
    
    /**
     * Estimate headers of one client, highest cod_preventivo first.
     */
    public static Vector loadEstimatesOfClient(Connection con,sax.prg.forvet.model.Person aClient) throws SQLException {
    	Vector estimates = new Vector();
    	PreparedStatement pr = con.prepareStatement("select * from tappo_preventivo where cod_cliente=? order by cod_preventivo desc");
    	pr.setInt(1, aClient.getPersonCode());
    	ResultSet res = pr.executeQuery();
    	while(res.next()) {
    		Estimate anEst = new Estimate(con,res);
    		estimates.add(anEst);
    	}//end while
    	res.close();
    	pr.close();
    	return estimates;
    }
    
    /**
     * Reorders a "yyyy-MM-dd" string into "dd/MM/yyyy" purely by character position, with no
     * parsing; null gives "". Anything after the day is kept, so a value that carries a time ends
     * up with the time in front of the first slash, and a string shorter than 8 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String toItalianDate(String aDate) {
    	 if (aDate==null) {
    		 return "";
    	 }
		 String out=aDate.substring(8)+"/"+aDate.substring(5,7)+"/"+aDate.substring(0, 4);
		 return out;
    }
    
    /**
     * Proforma number picker. It counts the year's headers, reads their numbers in ascending order
     * and returns the first value one above an existing number that is not already the next
     * number. With numbers {1,2,3,5} it returns 4, with {1,2,3} it returns 4, and with none it
     * returns 1. A gap below the lowest number is never offered, so {3,4} gives 5.
     */
    public static int nextInvoiceNumber(Connection con,int year) throws SQLException {
     int out=1;
     PreparedStatement prep = con.prepareStatement("select count(cod_tappo) from tappo_fattura_pf where esercizio_fattura_pf=?");
     prep.setInt(1,year);
     ResultSet rs = prep.executeQuery();
     int contacodici=0;
     if (rs.next()) {
    	 contacodici=rs.getInt(1);
     }
     rs.close();
     prep.close();
     
     if(contacodici>0){
    	 // The array is sized from the count query; both reads must see the same rows, because
    	 // more rows in the second query than were counted would overflow it.
    	 int aux[]=new int [contacodici];
    	
    	 prep = con.prepareStatement("select numero_fattura_pf from tappo_fattura_pf where esercizio_fattura_pf = ? order by numero_fattura_pf");
         prep.setInt(1,year);
         rs = prep.executeQuery();
         int k=0;
         while(rs.next()){
        	 aux[k]=rs.getInt(1);
        	 k++;
         }
         rs.close();
         prep.close();
         //first free number after an existing one
         for(int i=0;i<=contacodici-1;i++){
        	 out=aux[i];
        	 out++;
        	 if(i<contacodici-1){
        		 if(out<aux[i+1]){
        			 return out;
        		 }
        	 }
        	 else{
        		
        		return out;
        		 
        	 }
         }
     }//end if > 0
     else{
    	 return 1;
     }
     return out;
    }
    
    //Modifica il numeratore per utente top (medico titolare) e ospite
	public static int nextInvoiceNumberOfDoctor(Connection con,int year) throws SQLException {
		 boolean topDoctor=false;
		 if (MainFrame.instance.getSession().hasConfig()==true) {
			 DoctorConfig docc = MainFrame.instance.getSession().getConfig();
			 if (docc.getNumerazioneFatturePropria().equals("T")) {
				 topDoctor=true;
			 }
		 }
		 int out=1;
	     PreparedStatement prep=null;
	     if (topDoctor==true) {
	         prep = con.prepareStatement("select count(cod_tappo) from tappo_fattura where esercizio_fattura=? and cod_dottore=?");
	     }else {
	    	 prep = con.prepareStatement("select count(cod_tappo) from tappo_fattura where esercizio_fattura=? and cod_dottore is null");
	     }
	     prep.setInt(1,year);
	     // The second parameter exists only in the doctor-scoped query, so it is bound only in
	     // that case; binding it for the NULL query would fail.
	     if (topDoctor==true) {
			 prep.setInt(2, MainFrame.instance.getSession().getCode());
		 }
	     ResultSet rs = prep.executeQuery();
	     int contacodici=0;
	     if (rs.next()) {
	    	 contacodici=rs.getInt(1);
	     }
	     rs.close();
	     prep.close();
	     
	     if(contacodici>0){
	    	 int aux[]=new int [contacodici];
	    	 if (topDoctor==true) {
	             prep = con.prepareStatement("select numero_fattura from tappo_fattura where esercizio_fattura = ? and cod_dottore = ? order by numero_fattura");
	    	 }else {
	    		 prep = con.prepareStatement("select numero_fattura from tappo_fattura where esercizio_fattura = ? and cod_dottore is null order by numero_fattura");
	    	 }
	         prep.setInt(1,year);
	         if (topDoctor==true) {
				 prep.setInt(2, MainFrame.instance.getSession().getCode());
			 }
	         rs = prep.executeQuery();
	         int k=0;
	         while(rs.next()){
	        	 aux[k]=rs.getInt(1);
	        	 k++;
	         }
	         rs.close();
	         prep.close();
	         //first free number after an existing one
	         for(int i=0;i<=contacodici-1;i++){
	        	 out=aux[i];
	        	 out++;
	        	 if(i<contacodici-1){
	        		 if(out<aux[i+1]){
	        			 return out;
	        		 }
	        	 }
	        	 else{
	        		
	        		return out;
	        		 
	        	 }
	         }
	     }//end if > 0
	     else{
	    	 return 1;
	     }
	     return out;
	}//end
	
   /**
    * Groups the invoice's rows by description and unit price: sum(1) is the number of rows and
    * sum(prezzo) their total. Three "Visita" rows at 30.0 become one InvoiceLine with quantity 3
    * and amount 90.0, because column 2, the total, is what goes into the line.
    */
   public static Vector loadInvoiceRows(Connection con,InvoiceStopper aFattura) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select sum(1) as qta, sum(prezzo_prestazione) as tot, esercizio_fattura, numero_fattura, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_fattura where esercizio_fattura=? and numero_fattura=? and cod_cliente=? group by esercizio_fattura, numero_fattura, cod_cliente, descrizione_prestazione, prezzo_prestazione");
       prepst.setInt(1,aFattura.getYear());
       prepst.setInt(2,aFattura.getNumber());
       prepst.setInt(3,aFattura.getClientCode());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   // Column 6 is descrizione_prestazione and column 2 is the grouped total, following the
    	   // select list above.
    	   InvoiceLine r = new InvoiceLine(con,res.getString(6),res.getDouble(2),aFattura);
    	   r.setQuantity(res.getInt(1));
    	   rows.add(r);
       }//end while
       res.close();
       prepst.close();
       return rows;
    }
	
   /**
    * Proforma version of loadInvoiceRows. It filters on year and number only, not on client, but
    * still groups by cod_cliente, so two clients sharing a number and year would give separate
    * lines.
    */
   public static Vector loadProformaRows(Connection con,PfInvoice aFattura) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select sum(1) as qta, sum(prezzo_prestazione) as tot, esercizio_fattura_pf, numero_fattura_pf, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_fattura_pf where esercizio_fattura_pf=? and numero_fattura_pf=? group by esercizio_fattura_pf, numero_fattura_pf, cod_cliente, descrizione_prestazione, prezzo_prestazione");
       prepst.setInt(1,aFattura.getYear());
       prepst.setInt(2,aFattura.getNumber());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   InvoiceLinePf r = new InvoiceLinePf(con,res.getString(6),res.getDouble(2),aFattura);
    	   r.setQuantity(res.getInt(1));
    	   rows.add(r);
       }//end while
       res.close();
       prepst.close();
       return rows;
    }
   
   /**
    * One InvoiceLine per stored row, quantity fixed at 1, with the row's cod_riga kept as the line
    * code so a caller can edit or delete that exact row; the amount is the row's own price.
    */
   public static Vector loadInvoiceRowsByDescription(Connection con,InvoiceStopper aFattura) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select cod_riga, prezzo_prestazione , esercizio_fattura, numero_fattura, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_fattura where esercizio_fattura=? and numero_fattura=? and cod_cliente=? order by descrizione_prestazione");
       prepst.setInt(1,aFattura.getYear());
       prepst.setInt(2,aFattura.getNumber());
       prepst.setInt(3,aFattura.getClientCode());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   InvoiceLine r = new InvoiceLine(con,res.getString(6),res.getDouble(2),aFattura);
    	   r.setQuantity(1);
    	   r.setLineCode(res.getInt(1));
    	   rows.add(r);
        }//end while
       res.close();
       prepst.close();
       return rows;
    }
   
   /**
    * Proforma counterpart of loadInvoiceRowsByDescription, selected by year and number only.
    */
   public static Vector loadProformaRowsByDescription(Connection con,PfInvoice aFattura) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select cod_riga, prezzo_prestazione , esercizio_fattura_pf, numero_fattura_pf, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_fattura_pf where esercizio_fattura_pf=? and numero_fattura_pf=? order by descrizione_prestazione");
       prepst.setInt(1,aFattura.getYear());
       prepst.setInt(2,aFattura.getNumber());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   InvoiceLinePf r = new InvoiceLinePf(con,res.getString(6),res.getDouble(2),aFattura);
    	   r.setQuantity(1);
    	   r.setLineCode(res.getInt(1));
    	   rows.add(r);
        }//end while
       res.close();
       prepst.close();
       return rows;
    }
	
   /**
    * Grouped estimate lines, using the same sum(1) and sum(prezzo) rule as loadInvoiceRows, keyed
    * by estimate year and number.
    */
   public static Vector loadEstimateRows(Connection con,Estimate est) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select sum(1) as qta, sum(prezzo_prestazione) as tot, esercizio_preventivo, numero_preventivo, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_preventivo where esercizio_preventivo=? and numero_preventivo=? group by esercizio_preventivo, numero_preventivo, cod_cliente, descrizione_prestazione, prezzo_prestazione");
       prepst.setInt(1,est.getYear());
       prepst.setInt(2,est.getNumber());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   QuoteLine r = new QuoteLine(con,res.getString(6),res.getDouble(2),est);
    	   r.setQuantity(res.getInt(1));
    	   rows.add(r);
       }//end while
       res.close();
       prepst.close();
       return rows;
    }	
   
   
   
   
   /**
    * Rounds to the given number of decimals by scaling by 10^n: roundTo(3.14159, 2) computes
    * Math.round(314.159)=314 and returns 3.14. A negative n rounds to tens, hundreds and so on.
    */
   public static double roundTo(double number, int togliQuanteCifre) {
		double intera=Math.pow(10, togliQuanteCifre);
		return (Math.round(number*intera))/intera;
	}
   
   /**
    * The name holds number then year, so the names for numbers 7 and 12 of the same year differ
    * only in that part.
    */
   public static String invoiceFileName(InvoiceStopper aFattura) {
	   String out="Fat_"+aFattura.getNumber()+"_"+aFattura.getYear()+".pdf";
	   return out;
   }
   
   public static String proformaFileName(PfInvoice aFattura) {
	   String out="Fat_Proforma_"+aFattura.getNumber()+"_"+aFattura.getYear()+".pdf";
	   return out;
   }
   
   public static String estimateFileName(Estimate estimate) {
	   String out="Pre_"+estimate.getNumber()+"_"+estimate.getYear()+".pdf";
	   return out;
   }
   
   
   /**
    * Uses File.mkdir, which creates a single level, so the configured PDF directory's parent must
    * already exist or every folder under it is silently left uncreated. "backup" and "auditing"
    * are relative to the working directory, and writeAuditLog depends on "auditing" existing.
    */
   public static void createDataDirectories(MainFrame aFrame) {
	   //crea la directory che contiene tutte le sottodir PDF
		File a = new File(aFrame.getSettings().getPdfDir());
   		if (a.exists()==false) {
   			 a.mkdir();
   		}//end if the dir exists
   		//crea la directory delle fatture
   		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+aFrame.getSettings().getInvoicesDir());
   		if (a.exists()==false) {
   			 a.mkdir();
   		}//end if the dir exists
   		
   		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+aFrame.getSettings().getEstimatesDir());
   		if (a.exists()==false) {
   			 a.mkdir();
   		}//end if the dir exists
   		
   		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+aFrame.getSettings().getInvoicesDir());
   		if (a.exists()==false) {
   			 a.mkdir();
   		}//end if the dir exists
   		
   		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+"statistiche");
   		if (a.exists()==false) {
   			 a.mkdir();
   		}//end if the dir exists
   		
   		//Crea un path per copiare le immagini nel nostro repository immagini
  		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+"images");
  		if (a.exists()==false) {
  			 a.mkdir();
  		}//end if the dir exists
  		
  		//Backup main directory
  		a = new File("backup");
  		if (a.exists()==false) {
 			 a.mkdir();
 		}
  		
  		//Compose auditing directory
  		a = new File("auditing");
  		if (a.exists()==false) {
 			 a.mkdir();
 		}
  		
  		//Compose documents directory per tutti i documenti che esulano dagli schemi 
  		a = new File(aFrame.getSettings().getPdfDir()+ForVetUtil.separator+"documenti");
  		if (a.exists()==false) {
 			 a.mkdir();
 		}
   }
   
   /**
    * Returns MAX(number)+1 for the year, and 1 when the year has no estimate, since MAX is NULL
    * and reads as 0. Unlike the invoice pickers, it never fills gaps.
    */
   public static int nextEstimateNumber(Connection con,int year) throws SQLException {
	   PreparedStatement prep = con.prepareStatement("select max(numero_preventivo) from tappo_preventivo where esercizio_preventivo=?");
	   prep.setInt(1,year);
	   ResultSet rs = prep.executeQuery();
	   int out=-1;
	   if (rs.next()) {
		   out=rs.getInt(1);
		   if (out==0) { //means there is not an estimate yet
			   out=1;
		   }else {
		     out++;
		   }
	   }
	   rs.close();
	   prep.close();
	   return out;
   }
   
   //Usato per le persone
   public static Vector searchPersons(Decoder decoder,Encoder encoder,Connection con,String search,String text) throws SQLException {
	   Vector result = new Vector();
	   if (text.length()==0) {
		   return result;
	   }
	   // Autocommit is off only for this query and is switched back on after the results are read;
	   // if the query throws, the connection is left with autocommit off.
	   con.setAutoCommit(false);
	   String stmt="";
	   String pattern="";
	   if (text.length()==1) {
		    stmt = "select * from anagrapersona where "+search+" like ? and annullato is null order by "+search;
		    pattern = text+"%";
	   }else if (text.length()>1) {
		   stmt = "select * from anagrapersona where "+search+" like ? and annullato is null order by "+search;
		   pattern = "%"+text+"%";
	   }
	   PreparedStatement st = con.prepareStatement(stmt,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	   st.setString(1, pattern);
	   ResultSet rs = st.executeQuery();
	   int r=0;
	   while(rs.next()) {
		  Person pe = new Person(decoder,encoder,rs);
		  // Adding at index r, which always equals the current size, is the same as appending.
		  result.add(r,pe);
          r++;
	   }//end while
	   rs.close();
	   st.close();
	   con.setAutoCommit(true);
	   return result;
   }
   
   /**
    * Exact-equality counterpart of searchPersons on the same pasted-in column, still limited to
    * persons that are not cancelled; an empty text matches only empty stored values.
    */
   public static Vector findPersonsExact(Decoder decoder,Encoder encoder,Connection con,String search,String text) throws SQLException {
	   Vector result = new Vector();
	   String stmt="";
	   stmt = "select * from anagrapersona where "+search+" = ? and annullato is null order by "+search;
	   PreparedStatement st = con.prepareStatement(stmt);
	   st.setString(1, text);
	   ResultSet rs = st.executeQuery();
	   int r=0;
	   while(rs.next()) {
		  Person pe = new Person(decoder,encoder,rs);
		  result.add(r,pe);
          r++;
	   }//end while
	   rs.close();
	   st.close();
	   return result;
   }
   
   /**
    * Filters only on stato_preventivo and orders by estimate date; the result is not limited to
    * any one client.
    */
   public static Vector loadEstimatesByStatus(Connection con,String status,Person aPerson) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement preps = con.prepareStatement("select * from tappo_preventivo where stato_preventivo=? order by data_preventivo");
	   preps.setString(1, status);
	   ResultSet rr = preps.executeQuery();
	   while(rr.next()) {
		   Estimate est = new Estimate(con,rr);
		   out.add(est);
	   }//end while
	   rr.close();
	   preps.close();
	   return out;
   }
   
   public static Vector loadVaccines(Connection con) throws SQLException {
	   Vector out = new Vector();
	   Statement st = con.createStatement();
	   ResultSet rs = st.executeQuery("select * from vaccino order by descrizione");
	   while(rs.next()) {
		   Vaccine vacc = new Vaccine(con,rs);
		   out.add(vacc);
	   }//end while
	   rs.close();
	   st.close();
	   return out;
   }
   
   /**
    * Every vaccination of the animal, both done and planned, ordered by planned date.
    */
   public static Vector loadVaccinationsOfAnimal(Connection con,Animal anim) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from vaccinazione where cod_animale=? order by data_prevista");
	   prs.setInt(1, anim.getAnimalCode());
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   out.add(vc);
	   }//end while
	   rs.close();
	   prs.close();
	   
	   return out;
   }
   
   /**
    * Only vaccinations with a completion date, most recent first.
    */
   public static Vector loadPerformedVaccinations(Connection con,Animal animal) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from vaccinazione where cod_animale=? and data_effettuazione is not null order by data_effettuazione desc");
	   prs.setInt(1, animal.getAnimalCode());
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   out.add(vc);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Planned but not yet done vaccinations whose planned date lies in the inclusive range
    * from..to. Dead animals and cancelled owners are dropped by the joins. from and to are bound
    * as strings, so they must be in the database's own date text format.
    */
   public static Vector loadVaccinationsBetween(Connection con,String from,String to) throws SQLException {
	   Vector out= new Vector();
	   PreparedStatement prs = con.prepareStatement("select v.cod_vaccinazione, v.cod_animale, v.cod_vaccino, v.lotto_vaccino, v.scadenza_vaccino, v.data_prevista,v.sms_spedito,v.sms_spedito_il, v.lettera_spedita, v.lettera_spedita_il,v.email_spedita, v.email_spedita_il, v.data_effettuazione, v.cod_dottore, v.nota, v.mod_12 from "+"vaccinazione v join ANAGRAANIMALE an on v.cod_animale=an.COD_ANIMALE join ANAGRAPERSONA ap on an.COD_PERSONA = ap.COD_PERSONA where data_effettuazione is null and an.DECEDUTO is null and ap.ANNULLATO is null and data_prevista between ? and ?order by data_prevista ");
	   prs.setString(1, from);
	   prs.setString(2, to);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   out.add(vc);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Open-ended form of loadVaccinationsBetween: all pending vaccinations planned on or after
    * fromDate.
    */
   public static Vector loadPlannedVaccinationsFrom(Connection con,String fromDate) throws SQLException {
	   Vector out= new Vector();
	   PreparedStatement prs = con.prepareStatement("select v.cod_vaccinazione, v.cod_animale, v.cod_vaccino, v.lotto_vaccino, v.scadenza_vaccino, v.data_prevista,v.sms_spedito,v.sms_spedito_il, v.lettera_spedita, v.lettera_spedita_il, v.email_spedita, v.email_spedita_il, v.data_effettuazione, v.cod_dottore, v.nota, v.mod_12 from "+"vaccinazione v join ANAGRAANIMALE an on v.cod_animale=an.COD_ANIMALE join ANAGRAPERSONA ap on an.COD_PERSONA = ap.COD_PERSONA where data_effettuazione is null and an.DECEDUTO is null and ap.ANNULLATO is null and data_prevista >= ?order by data_prevista ");
	   prs.setString(1, fromDate);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   out.add(vc);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Done vaccinations in a period. The time suffixes widen plain days into whole days. When
    * showAll is false the SQL already keeps mod_12='T' and the loop checks it again. In both modes
    * a vaccination is kept only when its vaccine matches one of the actives and its animal could
    * be loaded.
    */
   public static Vector loadVaccinationReport(Connection con,String from,String to,Vector actives,boolean showAll) throws SQLException {
	   Vector out= new Vector();
	   //Questo controllo serve per inserire nella selezione solamente i vaccini segnalati nel modello 12
	   String modello12Only="";
	   if (showAll==false) {
		   modello12Only="and v.mod_12='T' ";
	   }
	   PreparedStatement prs = con.prepareStatement("select v.cod_vaccinazione, v.cod_animale, v.cod_vaccino, v.sms_spedito,v.sms_spedito_il, v.lettera_spedita, v.lettera_spedita_il, v.email_spedita, v.email_spedita_il, v.lotto_vaccino, v.scadenza_vaccino, v.data_prevista, v.data_effettuazione, v.cod_dottore, v.nota, v.mod_12 from "+"vaccinazione v join ANAGRAANIMALE an on v.cod_animale=an.COD_ANIMALE join ANAGRAPERSONA ap on an.COD_PERSONA = ap.COD_PERSONA where data_effettuazione between ? and ? "+modello12Only+" "+"and data_effettuazione is not null "+"order by data_effettuazione ");
	   String timeFrom=" 00:00:00";
	   String timeTo=" 23:59:59";
	   prs.setString(1, from+timeFrom);
	   prs.setString(2, to+timeTo);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   if (showAll==false) {
			  if (vc.getMod12().equals("T")) {
				  if (VaccinationTableModel.containsMatch(actives, vc.getVaccine())==true) {
					  if (vc.getAnimal()!=null) {
						  out.add(vc);
					  }
				  }//end if the vaccine is among the active ones
			  }//end if only vaccines which are shown in "modello 12"
		   }else {
			   if (VaccinationTableModel.containsMatch(actives, vc.getVaccine())==true) {
				   if (vc.getAnimal()!=null) {
				     out.add(vc);
				   }
			   }//end if the vaccine is among the active ones
		   }//end if else show all the vaccines
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Pending vaccinations whose planned date is strictly before aDate, latest first, with the same
    * exclusions for dead animals and cancelled owners.
    */
   public static Vector loadOverdueVaccinations(Connection con,String aDate) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select v.cod_vaccinazione, v.cod_animale, v.cod_vaccino, v.sms_spedito,v.sms_spedito_il, v.lettera_spedita, v.lettera_spedita_il,v.email_spedita, v.email_spedita_il,v.lotto_vaccino, v.scadenza_vaccino, v.data_prevista, v.data_effettuazione, v.cod_dottore, v.nota, v.mod_12 from vaccinazione v join ANAGRAANIMALE an on v.cod_animale=an.COD_ANIMALE join ANAGRAPERSONA ap on an.COD_PERSONA = ap.COD_PERSONA where data_effettuazione is null and an.DECEDUTO is null and ap.ANNULLATO is null and data_prevista < ?order by data_prevista desc");
	   prs.setString(1, aDate);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   Vaccination vc = new Vaccination(con,rs);
		   out.add(vc);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Parses "yyyy-MM-dd" by position into a local-midnight Date; null gives null. The month is
    * reduced by one because GregorianCalendar months start at 0. A time or any other text after
    * the day makes parseInt throw NumberFormatException.
    */
   public static java.util.Date parseIsoDate(String deadline) {
	   java.util.Date out=null;
		if (deadline!=null) {
			String year = deadline.substring(0, 4);
			String month = deadline.substring(5, 7);
			String day = deadline.substring(8);
			int anno = Integer.parseInt(year);
			int mese = Integer.parseInt(month);
			int giorno = Integer.parseInt(day);
			mese--;
			GregorianCalendar cal = new GregorianCalendar(anno,mese,giorno);
			out = cal.getTime();
		}//end if
		return out;
	}
   
   public static Vector loadInvoicesOfYear(Connection con,int year) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from tappo_fattura where esercizio_fattura = ? order by numero_fattura DESC");
	   prs.setInt(1, year);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   InvoiceStopper invoice = new InvoiceStopper(con,rs);
		   out.add(invoice);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   public static Vector loadProformasOfYear(Connection con,int year) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from tappo_fattura_pf where esercizio_fattura_pf = ? order by numero_fattura_pf DESC");
	   prs.setInt(1, year);
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   PfInvoice proforma = new PfInvoice(con,rs);
		   out.add(proforma);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * True when no header of the year already uses number. The same own-numbering switch as
    * nextInvoiceNumberOfDoctor decides whether the check covers the current doctor's headers or
    * those with a NULL cod_dottore.
    */
   public static boolean isInvoiceNumberFree(Connection con,int number,int year) throws SQLException {
	   boolean topDoctor=false;
	   if (MainFrame.instance.getSession().hasConfig()==true) {
		   DoctorConfig docc = MainFrame.instance.getSession().getConfig();
		   if (docc.getNumerazioneFatturePropria().equals("T")) {
			   topDoctor=true;
		   }
	   }
	   String stmt="select count(*) from tappo_fattura where esercizio_fattura=? and numero_fattura=? and cod_dottore is null";
	   if (topDoctor==true) {
		   stmt="select count(*) from tappo_fattura where esercizio_fattura=? and numero_fattura=? and cod_dottore = ?";
	   }
	   PreparedStatement prs = con.prepareStatement(stmt);
	   prs.setInt(1, year);
	   prs.setInt(2, number);
	   if (topDoctor==true) {
		   prs.setInt(3, MainFrame.instance.getSession().getCode());
	   }
	   boolean out=false;
	   int count=0;
	   ResultSet rs = prs.executeQuery();
	   if (rs.next()) {
		   count = rs.getInt(1);
	   }
	   rs.close();
	   prs.close();
	   if (count==0) {
		   out=true;
	   }
	   return out;
   }
   
   /**
    * Proforma version of isInvoiceNumberFree, scoped by the same own-numbering switch on
    * tappo_fattura_pf.
    */
   public static boolean isProformaNumberFree(Connection con,int number,int year) throws SQLException {
	   boolean topDoctor=false;
	   if (MainFrame.instance.getSession().hasConfig()==true) {
		   DoctorConfig docc = MainFrame.instance.getSession().getConfig();
		   if (docc.getNumerazioneFatturePropria().equals("T")) {
			   topDoctor=true;
		   }
	   }
	   String stmt="select count(*) from tappo_fattura_pf where esercizio_fattura_pf=? and numero_fattura_pf=? and cod_dottore is null";
	   if (topDoctor==true) {
		   stmt="select count(*) from tappo_fattura_pf where esercizio_fattura_pf=? and numero_fattura_pf=? and cod_dottore = ?";
	   }
	   PreparedStatement prs = con.prepareStatement(stmt);
	   prs.setInt(1, year);
	   prs.setInt(2, number);
	   if (topDoctor==true) {
		   prs.setInt(3, MainFrame.instance.getSession().getCode());
	   }
	   boolean out=false;
	   int count=0;
	   ResultSet rs = prs.executeQuery();
	   if (rs.next()) {
		   count = rs.getInt(1);
	   }
	   rs.close();
	   prs.close();
	   if (count==0) {
		   out=true;
	   }
	   return out;
   }
   
   /**
    * Invoice headers of one client and year, highest number first.
    */
   public static Vector loadInvoicesOfYearForClient(Connection con,int year,Person aPerson) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from tappo_fattura where esercizio_fattura = ? and cod_cliente = ? order by numero_fattura DESC");
	   prs.setInt(1, year);
	   prs.setInt(2, aPerson.getPersonCode());
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   InvoiceStopper invoice = new InvoiceStopper(con,rs);
		   out.add(invoice);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * The client column is cod_cliente_pf here, unlike the cod_cliente used in the proforma row
    * table.
    */
   public static Vector loadProformasOfYearForClient(Connection con,int year,Person aPerson) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement prs = con.prepareStatement("select * from tappo_fattura_pf where esercizio_fattura_pf = ? and cod_cliente_pf = ? order by numero_fattura_pf DESC");
	   prs.setInt(1, year);
	   prs.setInt(2, aPerson.getPersonCode());
	   ResultSet rs = prs.executeQuery();
	   while(rs.next()) {
		   PfInvoice proforma = new PfInvoice(con,rs);
		   out.add(proforma);
	   }//end while
	   rs.close();
	   prs.close();
	   return out;
   }
   
   /**
    * Carica l'elenco dei campi (del cliente) utili al comando DIGITO per le lettere del veterinario
    */
   public static Vector loadSmartFields(Connection con) throws SQLException {
	   Vector out = new Vector();
	   Statement st = con.createStatement();
	   ResultSet rs = st.executeQuery("select * from campi_smart order by posizione");
	   while(rs.next()) {
		   FieldEntry sm = new FieldEntry(rs.getInt("posizione"),rs.getString("campo"));
		   out.add(sm);
	   }//end while
	   rs.close();
	   st.close();
	   return out;
   }
   
   /**
    * Builds a fresh table of iText Helvetica fonts keyed "f1" to "f17"; report code looks fonts up
    * by these keys, so renaming a key breaks them. For example, f4 is 14 pt bold and f8 is 10 pt
    * normal in red.
    */
   public static Hashtable createFontTable() {
		Hashtable table = new Hashtable();
		Font f1 = new Font(Font.HELVETICA,10f,Font.BOLD);
		Font f2 = new Font(Font.HELVETICA,8f,Font.NORMAL);
		Font f3 = new Font(Font.HELVETICA,10f,Font.NORMAL);
		Font f4 = new Font(Font.HELVETICA,14f,Font.BOLD);
		Font f5 = new Font(Font.HELVETICA,12f,Font.NORMAL);
		Font f6 = new Font(Font.HELVETICA,12f,Font.BOLD);
		Font f7 = new Font(Font.HELVETICA,20f,Font.BOLD);
		Font f8 = new Font(Font.HELVETICA,10f,Font.NORMAL,Color.RED);
		Font f9 = new Font(Font.HELVETICA,10f,Font.ITALIC);
		Font f10 = new Font(Font.HELVETICA,6f,Font.NORMAL);
		Font f11 = new Font(Font.HELVETICA,10f,Font.BOLDITALIC);
		Font f12 = new Font(Font.HELVETICA,9f,Font.NORMAL);
		Font f13 = new Font(Font.HELVETICA,24f,Font.NORMAL);
		
		Font f14 = new Font(Font.HELVETICA,11f,Font.BOLDITALIC);
		Font f15 = new Font(Font.HELVETICA,8f,Font.ITALIC);
		Font f16 = new Font(Font.HELVETICA,7f,Font.NORMAL);
		Font f17 = new Font(Font.HELVETICA,10f,Font.BOLDITALIC,new Color(0,114,191));
		
		table.put("f1",f1);
		table.put("f2",f2);
		table.put("f3",f3);
		table.put("f4",f4);
		table.put("f5",f5);
		table.put("f6",f6);
		table.put("f7",f7);
		table.put("f8",f8);
		table.put("f9",f9);
		table.put("f10",f10);
		table.put("f11",f11);
		table.put("f12",f12);
		table.put("f13",f13);
		table.put("f14",f14);
		table.put("f15",f15);
		table.put("f16",f16);
		table.put("f17",f17);
		
		return table;
	}
   
   /**
    * Ungrouped estimate lines: one QuoteLine per stored row, quantity 1, with cod_riga as the line
    * code.
    */
   public static Vector loadEstimateRowsByDescription(Connection con,Estimate est) throws SQLException {
	   Vector rows = new Vector();
	   PreparedStatement prepst = con.prepareStatement("select cod_riga, prezzo_prestazione , esercizio_preventivo, numero_preventivo, cod_cliente, descrizione_prestazione, prezzo_prestazione from riga_preventivo where esercizio_preventivo=? and numero_preventivo=? order by descrizione_prestazione");
       prepst.setInt(1,est.getYear());
       prepst.setInt(2,est.getNumber());
       ResultSet res = prepst.executeQuery();
       while(res.next()) {
    	   QuoteLine r = new QuoteLine(con,res.getString(6),res.getDouble(2),est);
    	   r.setQuantity(1);
    	   r.setLineCode(res.getInt(1));
    	   rows.add(r);
        }//end while
       res.close();
       prepst.close();
       return rows;
    }
   
   public static String estimatePdfFileName(Estimate estimate) {
	   String out="Preventivo_"+estimate.getNumber()+"_"+estimate.getYear()+".pdf";
	   return out;
   }
   
   
   /**
    * Unread notes are those with a NULL letta, ordered by priority and then newest insertion
    * first.
    */
   public static Vector loadUnreadClientNotes(Connection con,Person aPerson) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement stm = con.prepareStatement("select * from nota_cliente where cod_cliente=? and letta is null order by priorita,inserita desc");
	   stm.setInt(1, aPerson.getPersonCode());
	   ResultSet rs = stm.executeQuery();
	   while(rs.next()) {
		   ClientNote nota = new ClientNote(con,rs);
		   out.add(nota);
	   }
	   rs.close();
	   stm.close();
	   return out;
   }
   
   public static Vector loadClientNotes(Connection con,Person aPerson) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement stm = con.prepareStatement("select * from nota_cliente where cod_cliente=? order by priorita,inserita desc");
	   stm.setInt(1, aPerson.getPersonCode());
	   ResultSet rs = stm.executeQuery();
	   while(rs.next()) {
		   ClientNote nota = new ClientNote(con,rs);
		   out.add(nota);
	   }
	   rs.close();
	   stm.close();
	   return out;
   }
   
   /**
    * quando is compared as a bound string, so from must follow the stored timestamp text format;
    * results are in ascending time order.
    */
   public static Vector loadAppointmentsFrom(Connection con,String from) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement stm = con.prepareStatement("select * from appuntamenti where quando >= ? order by quando");
	   stm.setString(1,from);
	   ResultSet rs = stm.executeQuery();
	   while(rs.next()) {
		   Appointment notes = new Appointment(con,rs);
		   out.add(notes);
	   }//end while
	   rs.close();
	   stm.close();
	   return out;
   }
   
   /**
    * Appointments strictly before the given time, most recent first.
    */
   public static Vector loadAppointmentsBefore(Connection con,String before) throws SQLException {
	   Vector out = new Vector();
	   PreparedStatement stm = con.prepareStatement("select * from appuntamenti where quando < ? order by quando desc");
	   stm.setString(1,before);
	   ResultSet rs = stm.executeQuery();
	   while(rs.next()) {
		   Appointment notes = new Appointment(con,rs);
		   out.add(notes);
	   }//end while
	   rs.close();
	   stm.close();
	   return out;
   }
   
   /**
    * Widens a day string into the range 00:00:00 to 23:59:59, so day must be in date form without
    * a time part.
    */
   public static Vector loadAppointmentsOnDate(Connection con,String day) throws SQLException {
	   Vector out = new Vector();
	   
	   String start=day+" "+"00:00:00";
	   String finish=day+" "+"23:59:59";
	   PreparedStatement stm = con.prepareStatement("select * from appuntamenti where quando between ? and ? order by quando");
	   stm.setString(1, start);
	   stm.setString(2, finish);
	   ResultSet rs = stm.executeQuery();
	   while(rs.next()) {
		   Appointment notes = new Appointment(con,rs);
		   out.add(notes);
	   }//end while
	   
	   rs.close();
	   stm.close();
	   return out;
   }
   
   /**
    * Builds one InvoiceSummary per invoice of the client and year from its grouped rows, then
    * hands them all to OrderRow with the paid-only flag. loadInvoiceRows runs a second statement
    * while this result set is still open, so the driver must allow that on one connection.
    */
   public static OrderRow  buildClientInvoiceReport(Connection con,sax.prg.forvet.model.Person aPerson,int year,int soloFatturePagate) throws SQLException {
	  Vector riepFatture = new Vector(); 
	  PreparedStatement st = con.prepareStatement("select * from tappo_fattura where cod_cliente = ? and esercizio_fattura = ?");
	  st.setInt(1, aPerson.getPersonCode());
	  st.setInt(2, year);
	  ResultSet rs = st.executeQuery();
	  while(rs.next()) {
		  InvoiceStopper invoice = new InvoiceStopper(con,rs);
		  //prendi le righe di questa fattura raggruppate per tipo di prestazione
		  Vector righe = loadInvoiceRows(con, invoice);
		  InvoiceSummary r = new InvoiceSummary(invoice,righe);
		  riepFatture.add(r);
	  }//end while fatture	  
	  rs.close();
	  st.close();	
	  OrderRow orderRow = new OrderRow(aPerson,riepFatture,soloFatturePagate);
      return orderRow;
   }
   
   /**
	 * Conta quanti animali ha un cliente
	 */
	public static int countAnimals(Connection con,sax.prg.forvet.model.Person aCliente) throws SQLException {
		int count=0;
		PreparedStatement st = con.prepareStatement("select count(*) from ANAGRAANIMALE where cod_persona=? and annullato is null");
		st.setInt(1, aCliente.getPersonCode());
		ResultSet rs;
		if ((rs=st.executeQuery()).next()) {
			count=rs.getInt(1);
		}
		rs.close();
		st.close();
		return count;
	}
   
	/**
	 * Conta quanti app. ha un cliente
	 */
	public static int countAppointments(Connection con,sax.prg.forvet.model.Person aCliente) throws SQLException {
		int count=0;
		PreparedStatement st = con.prepareStatement("select count(*) from APPUNTAMENTI where cod_cliente=?");
		st.setInt(1, aCliente.getPersonCode());
		ResultSet rs;
		if ((rs=st.executeQuery()).next()) {
			count=rs.getInt(1);
		}
		rs.close();
		st.close();
		return count;
	}
	
	/**
	 * Finds owners by animal name and returns one Person per matching animal, each loaded by its
	 * own query, so an owner with two matching pets appears twice. Cancelled or dead animals and
	 * cancelled owners are skipped, and one character matches as a prefix while longer text
	 * matches anywhere.
	 */
	public static Vector searchAnimalOwners(Connection con,String field) throws SQLException {
		 Vector result = new Vector();
		 String stmt="";
		 String pattern="";
		 if (field.length()==1) {
				stmt = "select an.cod_persona from anagraanimale an join anagrapersona ap on an.cod_persona = ap.cod_persona where an.nome_animale like ? and an.annullato is null and an.deceduto is null and ap.annullato is null";
				pattern = field+"%";
		 }else if (field.length()>1) {
			    stmt = "select an.cod_persona from anagraanimale an join anagrapersona ap on an.cod_persona = ap.cod_persona where an.nome_animale like ? and an.annullato is null and an.deceduto is null and ap.annullato is null";
			    pattern = "%"+field+"%";
		 }
		 
	     PreparedStatement st = con.prepareStatement(stmt);
	     st.setString(1, pattern);
	     ResultSet rs = st.executeQuery();
	     int r=0;
	     while(rs.next()) {
	     int codCliente = rs.getInt(1);
	     sax.prg.forvet.model.Person clie = new sax.prg.forvet.model.Person(con,codCliente);
	     result.add(r,clie);
           r++;
	     }//end while
	   rs.close();
	   st.close();
	   return result;
	}
	
	/**
	 * Same as searchAnimalOwners but matching the animal's breed text.
	 */
	public static Vector searchBreedOwners(Connection con,String breed) throws SQLException {
		 Vector result = new Vector();
		 String stmt="";
		 String pattern="";
		 if (breed.length()==1) {
				stmt = "select an.cod_persona from anagraanimale an join anagrapersona ap on an.cod_persona = ap.cod_persona where an.razza_animale like ? and an.annullato is null and an.deceduto is null and ap.annullato is null";
				pattern = breed+"%";
		 }else if (breed.length()>1) {
			    stmt = "select an.cod_persona from anagraanimale an join anagrapersona ap on an.cod_persona = ap.cod_persona where an.razza_animale like ? and an.annullato is null and an.deceduto is null and ap.annullato is null";
			    pattern = "%"+breed+"%";
		 }
		 
	     PreparedStatement st = con.prepareStatement(stmt);
	     st.setString(1, pattern);
	     ResultSet rs = st.executeQuery();
	     int r=0;
	     while(rs.next()) {
	     int codCliente = rs.getInt(1);
	     sax.prg.forvet.model.Person clie = new sax.prg.forvet.model.Person(con,codCliente);
	     result.add(r,clie);
           r++;
	     }//end while
	   rs.close();
	   st.close();
	   return result;
	}
	
	
	/**
	 * Documents of one client with the given type code, newest first by code.
	 */
	public static Vector loadDocumentsByType(sax.prg.forvet.model.Person aPerson,Connection con,DocumentType type) throws SQLException {
		Vector out = new Vector();
		PreparedStatement sta = con.prepareStatement("Select * from documenti where cod_cliente = ? and tipo_documento = ? order by cod_documento desc");
		sta.setInt(1, aPerson.getPersonCode());
		sta.setInt(2, type.getCode());
		ResultSet resd = sta.executeQuery();
		while(resd.next()) {
			Document2 doc = new Document2(con,resd);
			out.add(doc);
		}//end
		resd.close();
		sta.close();
		return out;
	}
	
	/**
	 * showDeleted chooses between the two sets: eliminato='T' or not deleted, where not deleted
	 * covers both NULL and 'F'. No call returns both sets.
	 */
	public static Vector loadDocuments(sax.prg.forvet.model.Person aPerson,Connection con,boolean showDeleted) throws SQLException {
		Vector out = new Vector();
		String query="";
		if (showDeleted==true) {
		    query="Select * from documenti where cod_cliente = ? and eliminato = 'T' order by cod_documento desc";
		}else {
			query="Select * from documenti where cod_cliente = ? and (eliminato is null or eliminato = 'F') order by cod_documento desc";
		}
		PreparedStatement sta = con.prepareStatement(query);
		sta.setInt(1, aPerson.getPersonCode());
		ResultSet resd = sta.executeQuery();
		while(resd.next()) {
			Document2 doc = new Document2(con,resd);
			out.add(doc);
		}//end
		resd.close();
		sta.close();
		return out;
	}
	
	/**
	 * Pads a one-digit fraction to two digits: 12.5 becomes "12.50", and 12.0 becomes "12.00".
	 * Values whose text already has two or more decimals, or that Java prints in exponent form
	 * such as 1.0E10, come back unchanged.
	 */
	public static String formatDecimal(double value) {
		 String out = value+""; 
		 int len = out.length();
		 int index=out.indexOf(".");
		 if (index!=-1) {
			int compl = len-index;
		    if (compl==2) {
			   out=out+"0";
		    }
		 }
		 return out;
	}
	
	/**
	 * The target given to postWithParameters is produced by running a fixed string through
	 * Decoder, and the license code is sent as the parameter. A status other than 200 makes it
	 * return null, which activateLicense treats as a connection problem; otherwise the response
	 * body is returned.
	 */
	public static String fetchLicenseResponse(String codiceLicenza) {
		String out="";	
		WebServiceClient client = new WebServiceClient();
		writeAuditLog("CLient HTTP attivo");
		Decoder deco = new Decoder(new CodeTable(),null,true);
        deco.setResult("OPPCUUCUUCFLOQCOROOROCURCURCURORUOPLCFSCFPORFCUCOPSCUUORUCFQOPSCUUOROCFPOPSOPHCFFCUFCUUCFPOPOCULCFFCFSCFQOPSOROCFPOPSOPHCFFCUFCUUCFPOPOORUCFLOPPCFLQ");
        writeAuditLog("Collegato al servizio");
	    client.postWithParameters(deco.getResult(), codiceLicenza);
	    writeAuditLog("Chiave inviata...attesa risposta");
	    if (client.getStatusCode()!=200) {
	    	  writeAuditLog("Risposta OK");
	    	  return null;
	    }//end risposta non andata a buon fine
	        
	    writeAuditLog("Letto: "+out);
	    out = client.getResponseText();					
		return out;
	}
   
   /**
    * The Registration constructor receives the result set before any next() call here, and the
    * statement is not closed in this method.
    */
   public static Registration loadRegistration(Connection conn) throws SQLException {
	   Statement st = conn.createStatement();
	   ResultSet rs = st.executeQuery("select * from registrazione");
	   Registration reg = new Registration(conn,rs);
	   return reg;
   }
   
   /**
    * Decodes with a fresh Decoder and CodeTable; a RuntimeException while decoding is printed and
    * whatever the decoder then holds is returned.
    */
   public static String processString(String aCode) {
        Decoder deco = new Decoder(new CodeTable(),null,true);
        try {
        	deco.setResult(aCode);
        }catch(RuntimeException e) {
        	e.printStackTrace();
        }
        return deco.getResult();
    }
   
   /**
    * Encoding counterpart of processString, with the same handling of a RuntimeException.
    */
   public static String processCode(String aCode) {
        Encoder deco = new Encoder(new CodeTable(),null,true);
        try {
        	deco.setResult(aCode);
        }catch(RuntimeException e) {
        	e.printStackTrace();
        }
        return deco.getResult();
    }
   
   public static String buildVersion() {
	      String version="Build: 1.0.1.12";
	      return version;
   }
   
   /**
    * Decodes the registration's eighth field with the frame's shared parameters codec, reorders
    * its first 25 characters by a fixed index table, and passes the result through the codec once
    * more. Decoding mode is switched off again before returning. The decoded text must have at
    * least 25 characters; null means no registration is loaded. activateLicense uses the same
    * reordering on the typed key.
    */
   public static String rawLicenseCode(MainFrame aFrame) {
	   if (aFrame.getRegistration()!=null) {
		   String key = aFrame.getRegistration().getEighth();
		   aFrame.parameters.setDecoding(true);
	       aFrame.parameters.setResult(key);
		   String base = aFrame.parameters.getResult();
		   char[] characs = base.toCharArray();
		   char serial[] = new char[25];
		   serial[0]=characs[5];
		   serial[1]=characs[15];
		   serial[2]=characs[0];
		   serial[3]=characs[16];
		   serial[4]=characs[18];
		   serial[5]=characs[6];
		   serial[6]=characs[9];
		   serial[7]=characs[1];
		   serial[8]=characs[4];
		   serial[9]=characs[10];
		   serial[10]=characs[24];
		   serial[11]=characs[7];
		   serial[12]=characs[20];
		   serial[13]=characs[8];
		   serial[14]=characs[19];
		   serial[15]=characs[2];
		   serial[16]=characs[23];
		   serial[17]=characs[11];
		   serial[18]=characs[21];
		   serial[19]=characs[13];
		   serial[20]=characs[17];
		   serial[21]=characs[12];
		   serial[22]=characs[14];
		   serial[23]=characs[22];
		   serial[24]=characs[3];
		   aFrame.parameters.setResult(new String(serial));
		   String code = aFrame.parameters.getResult();
		   aFrame.parameters.setDecoding(false);
		   return code;
	   }
	   return null;
   }
   
   /**
    * With the default-reader setting at "T", every file opens through the desktop's associated
    * program. Otherwise extension codes 14, 15 and 16 still go to the desktop, and everything else
    * is started with the configured reader command.
    */
   public static void openFile(MainFrame aFrame,String completePath,int extension) {
		 if (aFrame.getSettings().getUseDefaultPdfReader().equals("T")) { 
		     try {
				 Desktop.getDesktop().open(new java.io.File(completePath));
			 }catch(IOException ew) {
				   ForVetUtil.showException(aFrame, ew.getMessage(), ew.getStackTrace());
			 }
		     return;
		   }
		 if (extension==15 || extension==16 || extension==15 || extension==14) {
			 try {
			     Desktop.getDesktop().open(new java.io.File(completePath));
		     }catch(IOException ew) {
			   ForVetUtil.showException(aFrame, ew.getMessage(), ew.getStackTrace());
		     }
		     return;
		 }
		 String pdfReader = aFrame.getSettings().getPdfReaderPath();
		 try {
			 // A reader path of one character or less counts as not configured, and the user is
			 // told to check it.
			 if(pdfReader.trim().length()>1) {
				 // The reader setting is split on blanks, as it may carry arguments; the file path stays
				 // one argument.
				 String[] words = pdfReader.trim().split("\\s+");
				 String[] command = java.util.Arrays.copyOf(words, words.length + 1);
				 command[words.length] = completePath;
				 Runtime.getRuntime().exec(command);
			 }else {
				 DogRegistrationForm.showMessage(MainFrame.instance, "Controlla il percorso del reader PDF!\nSembra che non sia corretto!", "Errore", JOptionPane.ERROR_MESSAGE);
			 }//end if the length of the path is correct
	   }catch(IOException ew) {
		   ForVetUtil.showException(aFrame, ew.getMessage(), ew.getStackTrace());
      }
   }
   
   /**
    * Keeps the first two and the seventh onward characters of the raw license code: "ABCDEFGH"
    * becomes "ABGH". Returns null without a frame or a registration. activateModule and
    * loadActivatedModules compare this value with the four-character middle part of module codes.
    */
   public static String shortLicenseCode(MainFrame aFrame) {
	   if (aFrame!=null) {
		   String key = rawLicenseCode(aFrame);
           if (key!=null) {
			   //Genera la chiave corta
			   String result = key.substring(0, 2)+key.substring(6);
			   return result;
		   }else {
			   return null;
		   }
	   }
	   return null;
   }
   
   /**
    * Returns "" when the trimmed number is 9 or 10 characters long and parses as a long, otherwise
    * the help message; null also gives the message.
    */
   public static String checkMobileNumber(String aMobile) {
	   String messMobile=" Numero Cellulare non corretto.\n"+
	                     " Formato: yyyzzzzzzz\n\n"+
                         " yyy = prefisso nazionale (Esempio:335 oppure 338 oppure 347 oppure 328 oppure...)\n"+
                         " zzzzzzz = numero telefonico\n"+
                         " Inserire solamente numeri e niente spazi!";
		boolean mo_ok=false;
		if (aMobile==null) {
			return messMobile;
		}
		if ((aMobile.trim().length()>=9)&&(aMobile.trim().length()<=10)) {
			try {
				Long.parseLong(aMobile.trim());
				mo_ok=true;
			}catch(java.lang.NumberFormatException m) {
				mo_ok=false;
			}
		}else {
			mo_ok=false;
		}
		if (mo_ok==true) {
			return "";
		}else {
		   return messMobile;
		}
   }
   
   /**
    * Checks an Italian fiscal code and returns "" when it is valid or empty, otherwise one of
    * three messages. Letters are upper-cased first. The characters at indexes 1,3,...,13 add their
    * plain value, a digit as 0-9 and a letter as its offset from 'A'. The characters at indexes
    * 0,2,...,14 add the evenValues entry, with digits first mapped to 'A'-'J'. 'A' plus sum%26
    * must equal the 16th character.
    */
   public static String checkCodiceFiscale(String codfis) {
	        int[] evenValues = new int [26];
	        evenValues[0]=1;
	        evenValues[1]=0;
	        evenValues[2]=5;
	        evenValues[3]=7;
	        evenValues[4]=9;
	        evenValues[5]=13;
	        evenValues[6]=15;
	        evenValues[7]=17;
	        evenValues[8]=19;
	        evenValues[9]=21;
	        evenValues[10]=2;
	        evenValues[11]=4;
	        evenValues[12]=18;
	        evenValues[13]=20;
	        evenValues[14]=11;
	        evenValues[15]=3;
	        evenValues[16]=6;
	        evenValues[17]=8;
	        evenValues[18]=12;
	        evenValues[19]=14;
	        evenValues[20]=16;
	        evenValues[21]=10;
	        evenValues[22]=22;
	        evenValues[23]=25;
	        evenValues[24]=24;
	        evenValues[25]=23;
	        String MESS="La lunghezza del codice fiscale non \u00cb\n"+
                    "corretta: il codice fiscale dovrebbe essere lungo\n"+
                    "esattamente 16 caratteri.\n"+
                    "Desideri che forVet lo ricalcoli?";
	        String MESS2="Il codice fiscale contiene dei caratteri non validi:\ni soli caratteri validi sono le lettere e le cifre.";
	        String MESS3="Il codice fiscale non \u00cb corretto:\nil codice di controllo non corrisponde.\nDesideri che forVet lo ricalcoli?";
	        int somma=0;
	        int ch;
	        char cp;
	        if (codfis.length()==0) {
	       	 //nessun controllo
	        	return "";
	        }
	        if (codfis.length()!=16) {
                  return MESS;
	        }
	        String codfisA = codfis.toUpperCase();

	        for (int k=0;k<16;k++) {
	              cp=codfisA.charAt(k);
      	          if((cp<'0' || cp>'9') && (cp<'A' || cp>'Z'))
                         return MESS2;
	        }

	         for (int i=1;i<=13;i+=2) {
		           ch=codfisA.charAt(i);
		           if(ch>='0' && ch<='9')
		     	                  somma+=ch-'0';
		           else
		     	                  somma+=ch-'A';
	          }//i

		         char cp2;
		         for (int i=0;i<=14;i+=2) {
		             cp2=codfisA.charAt(i);
			              // Turns a digit into the letter at the same offset, so '0' and 'A' both
			              // read evenValues[0]; the standard uses one value per such pair.
			              if(cp2>='0' && cp2<='9')
			     			 cp2=(char)(cp2-'0'+'A');
			              somma+=evenValues[cp2-'A'];
		          }//i

		         int calculated = (char)(somma%26+'A');
		         if (calculated!=codfisA.charAt(15)) {
                  return MESS3;
	             }
	   return "";
   }
   
   /**
    * Checks an 11-digit Italian VAT number. Digits at even indexes add as they are, digits at odd
    * indexes are doubled and reduced by 9 when over 9, and the last digit must equal (10 - sum%10)
    * % 10. For "12345678903" the sums are 25 and 22, making 47, which gives (10-7)%10 = 3 and
    * matches the last digit. Empty input returns "".
    */
   public static String checkPartitaIva(String piva) {
	   final String MESS1="La lunghezza della partita IVA non \u00cb\n"+
							"corretta: la partita IVA dovrebbe essere lunga\n"+
							"esattamente 11 caratteri.\n";
							
   final String MESS2="La partita IVA contiene dei caratteri non ammessi:\n"+
	   					"la partita IVA dovrebbe contenere solo cifre.\n";
   final String MESS3="La partita IVA non \u00cb valida:\n"+
					"il codice di controllo non corrisponde.";
				
	int somma;
	int ch;

	if (piva.length()==0) {
		  //nessun controllo
			return "";
	}
	if (piva.length()!=11) {
		
          return MESS1;
	}
	for (int i=0;i<11;i++)
		if (piva.charAt(i)<'0' || piva.charAt(i)>'9')
	  	
            return MESS2;
	somma=0;
	// Indexes 0,2,4,6,8 are the first, third, fifth and so on digits, counting from one.
	for (int i=0;i<=9;i+=2)
		somma+=piva.charAt(i)-'0';
	for (int i=1;i<=9;i+=2) {
		ch=2*(piva.charAt(i)-'0');
		if (ch>9)
		  ch=ch-9;
		somma+=ch;
	}
	// The outer %10 turns a remainder of 0 into check digit 0 rather than 10.
	if ((10-somma%10)%10!=piva.charAt(10)-'0') {
		 return MESS3;
	}
	return "";
   }
   
   /**
    * Returns a new Color on each call, so callers may keep or change it freely.
    */
   public static Color highlightColour() {
		Color out = new Color(244,255,180);
		return out;
	}
   
   
   public static Color defaultColour() {
		Color out = new Color(238,238,238);
		return out;
	}
   
   /**
    * Probes the table with a SELECT; any SQLException, not only a missing table, leads to the
    * CREATE attempt. A failed CREATE is only printed. The table holds the coded module strings
    * that activateModule inserts and loadActivatedModules reads.
    */
   public static void ensureModuliAttivatiTable(Connection conn) {
		String query = "select * from moduli_attivati";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la tabella
			query="create table moduli_attivati ( codice varchar(25) not null)";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
	}
   
   /**
    * The province list that loadProvinces reads from the second database. A fresh database gets
    * the table with the provinces of the standard municipalities in comuni_cf.
    */
   public static void ensureProvinceTable(Connection conn) {
		String query = "select * from province";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la tabella
			String[][] rows = {{"BARI","BA"},{"BOLOGNA","BO"},{"FIRENZE","FI"},{"GENOVA","GE"},{"MILANO","MI"},
					{"NAPOLI","NA"},{"PALERMO","PA"},{"ROMA","RM"},{"TORINO","TO"},{"VENEZIA","VE"}};
			try {
				Statement stm = conn.createStatement();
				stm.execute("create table province (provincia varchar(50) not null, sigla varchar(2) not null)");
				stm.close();
				PreparedStatement ins = conn.prepareStatement("insert into province (provincia, sigla) values (?,?)");
				// Each row is inserted separately; without autocommit these inserts need a later
				// commit by the caller.
				for (int i = 0; i < rows.length; i++) {
					ins.setString(1, rows[i][0]);
					ins.setString(2, rows[i][1]);
					ins.execute();
				}
				ins.close();
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
	}

   /**
    * Creates the table read by loadBackups and lastBackupDate when the probe query fails.
    */
   public static void ensureBackupsTable(Connection conn) {
		String query = "select * from backups";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la tabella
			query="create table backups (cod_id int not null primary key,"+"cod_dottore int,"+"effettuato char(1)," +
					"data_effettuato date,"+"path varchar(500),"+"nota varchar(1000))";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
	}
   
   /**
    * Same probe-then-create pattern for the backup settings table: frequency, folder and last
    * date.
    */
   public static void ensureBackupConfigTable(Connection conn) {
		String query = "select * from backup_config";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la tabella
			query="create table backup_config (frequenza int,"+"cartella varchar(500)," +
					"ultimo date)";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
   }
   
   /**
    * Same pattern for the table whose rows loadGoogleServices turns into GoogleService objects;
    * TIPO 0 is the contacts type that the sync methods act on.
    */
   public static void ensureGoogleServicesTable(Connection conn) {
	   String query = "select * from google_services";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la tabella
			query="CREATE TABLE GOOGLE_SERVICES (COD_SERVICE int PRIMARY KEY NOT NULL,"+"DESCRIZIONE varchar(200),"+"TIPO int NOT NULL," +
					"COD_DOTTORE int,"+"USR varchar(200) NOT NULL,"+"PWD varchar(200) NOT NULL,"+"AUTOSTART char(1),"+"ATTIVO char(1))";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
   }
   
   
   /**
    * Creates the proforma row table that loadProformaRows and loadProformaRowsByDescription read.
    */
   public static void ensureRigaFatturaPfTable(Connection conn) {
	   String query = "select * from RIGA_FATTURA_PF";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			query="CREATE TABLE RIGA_FATTURA_PF  (COD_RIGA int PRIMARY KEY NOT NULL,"+"ESERCIZIO_FATTURA_PF int NOT NULL," +
					"NUMERO_FATTURA_PF int NOT NULL,"+"COD_CLIENTE int NOT NULL,"+"DESCRIZIONE_PRESTAZIONE varchar(200),"+"PREZZO_PRESTAZIONE float(52))";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
  }
   
   /**
    * Same probe-then-create pattern; RIGA1 to RIGA8 are the same names buildReportMap uses as
    * keys.
    */
   public static void ensureDoctorConfigTable(Connection conn) {
	    String query = "select * from configurazione_dottore";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			query="CREATE TABLE CONFIGURAZIONE_DOTTORE("+"COD_DOTTORE int PRIMARY KEY NOT NULL,"+"PDFREADERPATH varchar(1000)," +
				  "FATTURE_DIR varchar(50),"+"PREVENTIVI_DIR varchar(50)," +
				  "PDF_DIR varchar(50),"+"RIGHE_FATTURA int,"+"RIGA1 varchar(200),"+"RIGA2 varchar(200)," +
				  "RIGA3 varchar(200),"+"RIGA4 varchar(200)," +
				  "RIGA5 varchar(200),"+"RIGA6 varchar(200),"+"RIGA7 varchar(200),"+"RIGA8 varchar(200),"+"LETTERE_DIR varchar(50)," +
				  "CITTA varchar(200),"+"REGIONE_MOD12 varchar(200),"+"AZIENDA_USL_MOD12 varchar(200)," +
				  "REGIONE_DENUNCIA_CHIP varchar(200),"+"PROVINCIA_DENUNCIA_CHIP varchar(200)," +
				  "COMUNE_DENUNCIA_CHIP varchar(200),"+"LOGO_DOCUMENTI varchar(250)," +
				  "MAXIMIZED char(1),"+"LOOKANDFEEL varchar(200))";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
 }
   
   /**
    * Creates the per-doctor permission table, one char(1) column for each permission, when the
    * probe fails.
    */
   public static void ensurePermissionsTable(Connection conn) {
	    String query = "select * from permessi";
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			query="create table permessi ("+"cod_dottore int not null primary key,"+"invio_sms char(1),"+"gestione_dottori char(1)," +
			      "nuovo_preventivo char(1),"+"modifica_preventivo char(1)," +
			      "elimina_preventivo char(1),"+"visualizza_preventivo char(1)," +
			      "trasf_preventivi_in_fattura char(1)," +
			      "visualizza_fattura char(1),"+"modifica_fattura char(1)," +
			      "visualizza_fattura_pf char(1),"+"modifica_fattira_pf char(1)," +
			      "trasf_fatturapf_in_fattura char(1),"+"scrivi_ricetta char(1)," +
			      "scrivi_lettera char(1),"+"compila_certificati char(1)," +
			      "trattamento_dati_personali char(1),"+"mod_12 char(1)," +
			      "vedi_statistiche char(1),"+"vedi_appuntamenti char(1)," +
			      "modifica_appuntamenti char(1),"+"inserisci_appuntamenti char(1)," +
			      "gestione_tabelle_animali char(1),"+"modifica_listino char(1)," +
			      "stampa_listino char(1),"+"modifica_vaccini char(1)," +
			      "parametri_programma char(1),"+"campi_ricerca_cliente char(1)," +
			      "gestione_numeratori_remoti char(1)," +
			      "moduli_aggiuntivi char(1)," +
			      "modifica_anagrafica_cliente char(1)," +
			      "modifica_anagrafica_animale char(1)," +
			      "inserisci_nuova_visita char(1)," +
			      "nuova_vaccinazione char(1)," +
			      "modifica_vaccinazione char(1)," +
			      "cancella_vaccinazione char(1)," +
			      "effettua_vaccinazione char(1)," +
			      "inserisci_nuova_fattura char(1)," +
			      "inserisci_nuova_fatturapf char(1)," +
			      "archivio_certificati char(1)," +
			      "denuncia_anagrafe_canina char(1)," +
			      "modifica_visita char(1)," +
			      "cancella_visita char(1)," +
			      "registra_visita_gratis char(1))";
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch
 }
   
   
   /**
    * Reads every stored module code, decodes it and splits it: characters 2 to 5 are the license
    * part and the rest is the feature code. Only codes whose license part equals
    * shortLicenseCode(aFrame) become ModuleEntry objects, so codes copied from another
    * installation are ignored. A decoded code shorter than 6 characters throws.
    */
   public static void loadActivatedModules(MainFrame aFrame,Vector activated,Connection con) throws  SQLException  { 
	   
	   if (activated.size()>0) {
		   activated = new Vector();
	   }
	   
	   ResultSet rs;
	   Statement st = con.createStatement();
	   rs = st.executeQuery("select * from moduli_attivati");
	   while(rs.next()) {
		   String code = rs.getString("codice");
		   String normal = ForVetUtil.processString(code);
		   String simple = normal.substring(0, 2)+normal.substring(6);
		   String activatedModuleCode = normal.substring(2,6);
		   if (activatedModuleCode.equals(ForVetUtil.shortLicenseCode(aFrame))) {
		       ModuleEntry modc = new ModuleEntry(simple,"");
		       activated.add(modc);
		   }//end if is of the same licensing
	   }//end while
   }
   
   /**
    * Decodes an entered activation code and returns a message for the user in every case. Null or
    * blank output, a license part that differs from this installation, or a feature that is
    * already enabled each return an error text. Otherwise the raw, still-coded text is stored in
    * moduli_attivati and the module list is reloaded.
    */
   public static String activateModule(MainFrame aFrame,String code,Connection conn) {
	   String key = shortLicenseCode(aFrame);
	   String out="";
	   String deco = processString(code);
	   if (deco!=null) {
		   if (deco.trim().equals("")) {
			   out="Si \u00cb verificato un errore con il codice di attivazione inserito.\nControlla di aver inserito correttamente il codice.";
			   return out;
		   }
		   // Same split as loadActivatedModules: the first two characters plus everything from
		   // index 6 form the feature code, and indexes 2 to 5 form the license part.
		   String featureCode = deco.substring(0, 2)+deco.substring(6);
		   String usedKey = deco.substring(2,6);
		   if (usedKey.equals(key)) {
			     boolean active = aFrame.isModuleEnabled(featureCode);
			     if (active==false) {
			         //Attiva tutto, inserisci il codice di attivazione
			         String query = "insert into moduli_attivati (codice) values (?)";
			         try {
				         PreparedStatement pre = conn.prepareStatement(query);
				         pre.setString(1, code);
				         pre.execute();
				         pre.close();
				         loadActivatedModules(aFrame, aFrame.activatedModules,aFrame.database);
				         out="Nuova funzionalit\u2021 attivata con successo!\n"+
	                         "Premendo OK il programma verr\u2021 chiuso per completare l'aggiunta della nuova funzionalit\u2021.\n"+
				         "Riavviare successivamente facendo doppio click sull'icona.";
			         }catch(SQLException e) {
			        	 out="Si \u00cb verificato un errore durante l'attivazione del codice.\n"+
	                          "Contatta il produttore se il problema persiste.";
			        	 return out;
			         }
			     }//end if the module is not active yet
			     else {
			    	 out="Attenzione, il codice di attivazione che hai inserito \u00cb gi\u2021 stato utilizzato.\n"+
                              "La funzionalit\u2021 \u00cb gi\u2021 attiva.";
			    	 return out;
			     }
		   }else {
		         out="Il codice di attivazione inserito appartiente ad un'altra licenza!\n"+
		              "Non pu\u00da essere attivato.";
		         return out;
		   }
	   }else {
		   out="Si \u00cb verificato un errore con il codice di attivazione inserito.\nControlla di aver inserito correttamente il codice.";
		   return out;
	   }
	   return out;
   }
   
   
   /**
    * Returns the number of days as text, or "" for a month outside 1 to 12. February uses the
    * Gregorian rule: 1900 is divisible by 100 but not by 400, so it gives "28", while 2000 gives
    * "29".
    */
   public static String daysInMonth(int month,int year) {
	   String out="";
    switch(month) {
    case 1:
        out="31";
        break;
    case 2:
        int anno = year;
        boolean bisestile=false;
        if ((anno%4)==0) {
            if ((anno%100)!=0) {
                bisestile=true;
            }else {
                if ((anno%400)==0) {
                    bisestile=true;
                }else {
                    bisestile=false;
                }//end if all the checking sequence
            }//end if multiple of 100
        }else {
            bisestile=false;
        }//end else
        if (bisestile==true) {
            out="29";
        }else {
            out="28";
        }//end if is leap year
        break;
    case 3:
        out="31";
        break;
    case 4:
        out="30";
        break;
    case 5:
        out="31";
        break;
    case 6:
        out="30";
        break;
    case 7:
        out="31";
        break;
    case 8:
        out="31";
        break;
    case 9:
        out="30";
        break;
    case 10:
        out="31";
        break;
    case 11:
        out="30";
        break;
    case 12:
        out="31";
        break;
    }//end switch
	   return out;
   }
   
   
   /**
    * field and options are pasted into ALTER TABLE as given, so options must be a full column type
    * with any defaults. Any failure of the probe SELECT leads to the ALTER attempt.
    */
   public static void ensureColumn(Connection conn,String tableName,String field,String options) {
		String query = "select "+field+" from "+tableName;
		try {
			Statement stm = conn.createStatement();
			stm.execute(query);
			stm.close();
			return;
		}catch(SQLException ec) {
			//Crea la colonna
			query="alter table "+tableName+" add "+field+" "+options;
			try {
				Statement stm = conn.createStatement();
				stm.execute(query);
				stm.close();
				tablesCreated=true;
			}catch(SQLException se) {
				se.printStackTrace();
			}
		}//end catch SQLException
	}
   
   /**
    * Disables the button and replaces its tooltip with an HTML text saying the function needs an
    * unlock code.
    */
   public static void disableComponent(StyledButton button) {
		button.setEnabled(false);
		button.setToolTipText("<html>Questa funzione non \u00cb attiva.<br>Per attivarla occorre richiedere il codice di sblocco.<br>Richiedi informazioni a <i>info@mail.example</i><html>");
	}
   
   /**
    * Scales the image to the panel's height minus 5 pixels and keeps its aspect ratio: a 400x200
    * image in a panel 105 pixels high becomes 200x100. The panel must already be laid out, since a
    * height of 0 gives a negative target size. Existing children are removed first, so only the
    * new label remains.
    */
   public static void fitImageToPanel(JPanel aPannello,Image image) {
	   int width = aPannello.getWidth();
	   int height = aPannello.getHeight()-5;
	   JLabel label = new JLabel();
	      ImageIcon icon  = new ImageIcon(image);
	      double iconWidth = icon.getIconWidth();
	      double iconHeight = icon.getIconHeight();
	      double heightPercentFactor = iconHeight / iconWidth;
	      int heightToUse = height;
	      int widthToUse = (int)((double)heightToUse / heightPercentFactor);
	      Image newimage =image.getScaledInstance(widthToUse,heightToUse,java.awt.Image.SCALE_DEFAULT);
	      label.setIcon(new ImageIcon(newimage));
	      aPannello.removeAll();
	      aPannello.repaint();
	      aPannello.add(label);
   }
   
   
   /**
    * Toolkit.getImage returns at once and loads the pixels later; a relative name is resolved
    * inside the images folder under the configured PDF directory.
    */
   public static Image loadImage(String imageName,boolean completePath) {
	   Image out=null;
	   if (completePath==true) {
		   out = Toolkit.getDefaultToolkit().getImage(imageName);
	   }else {
		   out = Toolkit.getDefaultToolkit().getImage(MainFrame.instance.getSettings().getPdfDir()+ForVetUtil.separator+"images"+ForVetUtil.separator+imageName);
	   }
	   return out;
   }
   
   
   /**
    * Copies a file into the images folder under a new name, the current time in milliseconds plus
    * "_" plus the original name, so copies of files with the same name do not overwrite each
    * other. The returned text starts with "OK" followed by the new name, which loadImage can then
    * find with completePath=false.
    */
   public static String copyImageToFolder(String aCompletePath) {
	   String out="";
	   File f = new File(aCompletePath);
	   if (f.exists()) {
		   //copia il file
		   String fi = System.currentTimeMillis()+"";
		   fi=fi+"_"+f.getName();
		   try {
				File newFile = new File(MainFrame.instance.getSettings().getPdfDir()+ForVetUtil.separator+"images"+ForVetUtil.separator+fi);
				FileOutputStream out2 = new FileOutputStream(newFile);
				FileInputStream fis=new FileInputStream(f);
			    byte[] prop = new byte[fis.available()];
			    fis.read(prop);
			    out2.write(prop);
			    out2.flush();
			    out2.close();
			    
		   }catch(FileNotFoundException ee) {
			  ee.printStackTrace();
		   }catch(IOException ee) {
				   ee.printStackTrace();
		   }
		   out = "OK"+fi;
	   }else {
		   out="L'immagine non esiste!";
	   }
	   
	   return out;
   }
   
   /**
    * Newest backups first by completion date.
    */
   public static Vector loadBackups(Connection con) throws SQLException {
	   Vector out = new Vector();
	   Statement st = con.createStatement();
	   ResultSet rs = st.executeQuery("select * from backups order by data_effettuato desc");
	   while(rs.next()) {
		   Backup b = new Backup(con,rs);
		   out.add(b);
	   }//end while
	   rs.close();
	   st.close();
	   return out;
   }
   
   /**
    * MAX over an empty table is NULL, and getDate returns null for it, so callers must handle null
    * before calling isBackupOverdue.
    */
   public static java.util.Date lastBackupDate(Connection con) throws SQLException {
	   Statement st = con.createStatement();
	   ResultSet rs = st.executeQuery("select max(data_effettuato) as m from backups");
	   java.util.Date out=null;
	   if (rs.next()) {
		   out = rs.getDate("m");
	   }//end if
	   rs.close();
	   st.close();
	   return out;
   }
   
   
   /**
    * True when dateStart plus numberOfDays falls strictly before today. Both dates are turned into
    * yyyyMMdd numbers, which sort in calendar order because every field is zero-padded and the
    * most significant field comes first. A limit equal to today does not count as overdue.
    */
   public static boolean isBackupOverdue(java.util.Date dateStart,int numberOfDays) {
	   boolean out=false;
	   SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
	   String dateEnd=format.format(new Date(System.currentTimeMillis()));
	   // add the days on the calendar, not to the yyyyMMdd number
	   Calendar limit = Calendar.getInstance();
	   limit.setTime(dateStart);
	   limit.add(Calendar.DAY_OF_MONTH, numberOfDays);
	   long endAsLong = Long.parseLong(dateEnd);
	   long plus = Long.parseLong(format.format(limit.getTime()));
	   if (plus<endAsLong) {
		   out=true;
	   }
	   return out;
   }
  
   
   /**
    * Appends one "HH.mm.ss | message" line to a file named after the day's date in the "auditing"
    * folder, so each day starts a new file. If that folder is missing, FileWriter throws and the
    * error is only printed, so logging never stops the caller.
    */
   public static void writeAuditLog(String message) {
       try {
    	   SimpleDateFormat format = new SimpleDateFormat("yyyy-MM.dd");
    	   SimpleDateFormat format2 = new SimpleDateFormat("HH.mm.ss");
    	   java.util.Date num = new Date(System.currentTimeMillis());
    	   String date = format.format(num);
    	   String hour = format2.format(num);
    	   String fileName = "auditing"+ForVetUtil.separator+date+".aud";
    	   File aud = new File(fileName);
    	   String toWrite = hour+" | "+message;
    	   if (aud.exists()) {
    		   BufferedWriter buff = new BufferedWriter(new FileWriter(fileName,true));
    		   buff.write(toWrite);
    		   buff.newLine();
    		   buff.flush();
    		   buff.close();
    		   return;
    	   }else {//the file does not exist yet: create it
    		   BufferedWriter buff = new BufferedWriter(new FileWriter(fileName,false));
    		   buff.write(toWrite);
    		   buff.newLine();
    		   buff.flush();
    		   buff.close();
    	   }//end if
    	   return;
       }catch(IOException e) {
    	   e.printStackTrace();
       }
       return;
   }
   
   
   /**
    * Text for a JOptionPane answer; closing the dialog or any other code gives "RISPOSTA
    * SCONOSCIUTA".
    */
   public static String yesNoText(int answer) {
	   String out="";
	   switch(answer) {
	   case JOptionPane.YES_OPTION:
		   out="YES";
		   break;
	   case JOptionPane.NO_OPTION:
		   out="NO";
		   break;
	   default:
		   out="RISPOSTA SCONOSCIUTA";
		   break;
	   }//end switch
	   return out;
   }
   
   /**
    * Constant name for a JOptionPane message type; PLAIN_MESSAGE and unknown values give "CODICE
    * SCONOSCIUTO".
    */
   public static String messageTypeName(int tipo) {
	   String out="";
	   switch(tipo) {
	   case JOptionPane.ERROR_MESSAGE:
		   out="ERROR_MESSAGE";
		   break;
	   case JOptionPane.INFORMATION_MESSAGE:
		   out="INFORMATION_MESSAGE";
		   break;
	   case JOptionPane.WARNING_MESSAGE:
		   out="WARNING_MESSAGE";
		   break;
	   case JOptionPane.QUESTION_MESSAGE:
		   out="QUESTION_MESSAGE";
		   break;
		   default:
			   out="CODICE SCONOSCIUTO";
			   break;
	   }//end switch
	   return out;
   }
   
   public static boolean versionBefore(String versione1,String versione2) {
    boolean out=false;
    DelimitedParser delV1 = new DelimitedParser(versione1,".");
    Vector vV1 = delV1.split();
    String s1 = (String)vV1.get(0);
    String s2= (String)vV1.get(1);
    String s3= (String)vV1.get(2);
    String s4= (String)vV1.get(3);
    String[] chiaveV1 = {s1,s2,s3,s4};
    
    DelimitedParser delV2 = new DelimitedParser(versione2,".");
    Vector vV2 = delV2.split();
    s1 = (String)vV2.get(0);
    s2= (String)vV2.get(1);
    s3= (String)vV2.get(2);
    s4= (String)vV2.get(3);
    String[] chiaveV2 = {s1,s2,s3,s4};
    
    for (int k=0;k<chiaveV1.length;k++) {
    	double value1 = Double.parseDouble(chiaveV1[k]);
    	double value2 = Double.parseDouble(chiaveV2[k]);
    	if (value1!=value2) {
    		out = value1<value2;
    		break;
    	}
    }
    return out;
   }
   
   /**
    * Builds the person's 15-character fiscal code prefix from surname, name, birth date parts and
    * birthplace code, then adds the check letter. It returns an "ERRORE" text for the first blank
    * required field, or a marker when the birthplace and province give no municipality code. After
    * a SQLException, which is shown, it returns whatever out holds at that point.
    */
   public static String checkPersonData(MainFrame aFrame,sax.prg.forvet.model.Person aPerson) {
		   String out = "";
		   if (aPerson.getSurname().trim().length()==0) {
			   return "ERRORE: COGNOME";
		   }
		   if (aPerson.getName().trim().length()==0) {
			   return "ERRORE: NOME";
		   }
		   if (aPerson.getBirthDate().trim().length()==0) {
			   return "ERRORE: DATA DI NASCITA";
		   }
		   if (aPerson.getBirthPlace().trim().length()==0) {
			   return "ERRORE: LUOGO DI NASCITA";
		   }
		   if (aPerson.getBirthProvince().trim().length()==0) {
			   return "ERRORE: PROVINCIA DI NASCITA";
		   }
		   try {
		       Municipality mun = new Municipality(aFrame.database,aPerson.getBirthPlace(),aPerson.getBirthProvince());
		       String municipalCode = mun.getMunicipalityCode();
		       if (municipalCode==null) {
		    	   return "***COMUNE DI NASCITA ERRATO***";
		       }
		       
		       out=aPerson.surnameCode()+aPerson.nameCode()+aPerson.getBirthYear()+aPerson.getBirthMonth()+aPerson.getBirthDayCode()+mun.getMunicipalityCode();
		       
		       
		       // The built prefix must have at least 15 characters, or reading index 14 throws.
		       char[] array2 = out.toCharArray();
		       char[] odd = new char[7];
		       char[] even = new char[8];
		       odd[0]=array2[1];
		       odd[1]=array2[3];
		       odd[2]=array2[5];
		       odd[3]=array2[7];
		       odd[4]=array2[9];
		       odd[5]=array2[11];
		       odd[6]=array2[13];
		       even[0]=array2[0];
		       even[1]=array2[2];
		       even[2]=array2[4];
		       even[3]=array2[6];
		       even[4]=array2[8];
		       even[5]=array2[10];
		       even[6]=array2[12];
		       even[7]=array2[14];
		       // oddValue is used for indexes 1,3,...,13 and evenValue for 0,2,...,14. This is the
		       // same split as checkCodiceFiscale, whose plain values and evenValues table match
		       // these two helpers.
		       int sum=oddValue(odd[0])+oddValue(odd[1])+oddValue(odd[2])+oddValue(odd[3])+oddValue(odd[4])+oddValue(odd[5])+oddValue(odd[6])+evenValue(even[0])+evenValue(even[1])+evenValue(even[2])+evenValue(even[3])+evenValue(even[4])+evenValue(even[5])+evenValue(even[6])+evenValue(even[7]);
		       // An unmapped character adds -1 and can make the sum negative; in Java the
		       // remainder is then negative, no case matches, and letter stays null.
		       sum=sum%26;
		       String letter=null;
		       switch(sum) {
		       case 0:
		    	   letter="A";
		    	   break;
		       case 1:
		    	   letter="B";
		    	   break;
		       case 2:
		    	   letter="C";
		    	   break;
		       case 3:
		    	   letter="D";
		    	   break;
		       case 4:
		    	   letter="E";
		    	   break;
		       case 5:
		    	   letter="F";
		    	   break;
		       case 6:
		    	   letter="G";
		    	   break;
		       case 7:
		    	   letter="H";
		    	   break;
		       case 8:
		    	   letter="I";
		    	   break;
		       case 9:
		    	   letter="J";
		    	   break;
		       case 10:
		    	   letter="K";
		    	   break;
		       case 11:
		    	   letter="L";
		    	   break;
		       case 12:
		    	   letter="M";
		    	   break;
		       case 13:
		    	   letter="N";
		    	   break;
		       case 14:
		    	   letter="O";
		    	   break;
		       case 15:
		    	   letter="P";
		    	   break;
		       case 16:
		    	   letter="Q";
		    	   break;
		       case 17:
		    	   letter="R";
		    	   break;
		       case 18:
		    	   letter="S";
		    	   break;
		       case 19:
		    	   letter="T";
			    	break;
		       case 20:
			    	letter="U";
			    	break;
		       case 21:
			    	letter="V";
			    	break;
		       case 22:
			    	letter="W";
			    	break;
		       case 23:
			    	letter="X";
				    break;
		       case 24:
				    letter="Y";
				    break;
		       case 25:
				    letter="Z";
				    break;
		       }//end switch
		       
		       if (letter==null) {
		    	   return "*** ERRORE IN CHECK***";
		       }
		       
		       out=out+letter;
		       
		   }catch(SQLException f) {
			   ForVetUtil.showException(aFrame, f.getMessage(),f.getStackTrace());
		   }
		   
		   return out;
	   }
	   /**
	    * Maps a digit or upper-case letter to its plain value, with '0'-'9' and 'A'-'J' both 0-9
	    * and 'K'-'Z' 10-25; anything else, including lower case, gives -1.
	    */
	   private static int oddValue(char digit) {
	    int out=-1;
	    switch(digit) {
	    case 'A':
	    case '0':
	    	out=0;
	        break;
	    case 'B':
	    case '1':
	        out=1;
	        break;
	    case 'C':
	    case '2':
	        out=2;
	        break;
	    case 'D':
	    case '3':
	        out=3;
	        break;
	    case 'E':
	    case '4':
	        out=4;
	        break;
	    case 'F':
	    case '5':
	        out=5;
	        break;
	    case 'G':
	    case '6':
	        out=6;
	        break;
	    case 'H':
	    case '7':
	        out=7;
	        break;
	    case 'I':
	    case '8':
	        out=8;
	        break;
	    case 'J':
	    case '9':
	        out=9;
	        break;
	    case 'K':
	    	out=10;
	    	break;
	    case 'L':
	    	out=11;
	    	break;
	    case 'M':
	    	out=12;
	    	break;
	    case 'N':
	    	out=13;
	    	break;
	    case 'O':
	    	out=14;
	    	break;
	    case 'P':
	    	out=15;
	    	break;
	    case 'Q':
	    	out=16;
	    	break;
	    case 'R':
	    	out=17;
	    	break;
	    case 'S':
	    	out=18;
	    	break;
	    case 'T':
	    	out=19;
	    	break;
	    case 'U':
	    	out=20;
	    	break;
	    case 'V':
	    	out=21;
	    	break;
	    case 'W':
	    	out=22;
	    	break;
	    case 'X':
	    	out=23;
	    	break;
	    case 'Y':
	    	out=24;
	    	break;
	    case 'Z':
	    	out=25;
	    	break;
	    }//end switch
	    return out;
	   }
	   
	   /**
	    * Returns the same value as evenValues[c-'A'] in checkCodiceFiscale, with digits folded
	    * onto 'A'-'J'; an unlisted character gives -1.
	    */
	   private static int evenValue(char digit) {
		    int out=-1;
		    switch(digit) {
		    case 'A':
		    case '0':
		    	out=1;
		        break;
		    case 'B':
		    case '1':
		        out=0;
		        break;
		    case 'C':
		    case '2':
		        out=5;
		        break;
		    case 'D':
		    case '3':
		        out=7;
		        break;
		    case 'E':
		    case '4':
		        out=9;
		        break;
		    case 'F':
		    case '5':
		        out=13;
		        break;
		    case 'G':
		    case '6':
		        out=15;
		        break;
		    case 'H':
		    case '7':
		        out=17;
		        break;
		    case 'I':
		    case '8':
		        out=19;
		        break;
		    case 'J':
		    case '9':
		        out=21;
		        break;
		    case 'K':
		    	out=2;
		    	break;
		    case 'L':
		    	out=4;
		    	break;
		    case 'M':
		    	out=18;
		    	break;
		    case 'N':
		    	out=20;
		    	break;
		    case 'O':
		    	out=11;
		    	break;
		    case 'P':
		    	out=3;
		    	break;
		    case 'Q':
		    	out=6;
		    	break;
		    case 'R':
		    	out=8;
		    	break;
		    case 'S':
		    	out=12;
		    	break;
		    case 'T':
		    	out=14;
		    	break;
		    case 'U':
		    	out=16;
		    	break;
		    case 'V':
		    	out=10;
		    	break;
		    case 'W':
		    	out=22;
		    	break;
		    case 'X':
		    	out=25;
		    	break;
		    case 'Y':
		    	out=24;
		    	break;
		    case 'Z':
		    	out=23;
		    	break;
		    }//end switch
		    return out;
		   }
	   
	   
	   /**
	    * Returns every character that is not one of the five upper-case vowels, one String per
	    * character in order, so lower-case vowels, digits and spaces all count. The text is
	    * expected in upper case.
	    */
	   public static Vector consonants(String text) {
		   Vector out = new Vector();
		   char cons[] = {'A','E','I','O','U'};
		   char[] array = text.toCharArray();
		   for(int t=0;t<=array.length-1;t++) {
			   char a = array[t];
			   boolean is = false;
			   for(int y=0;y<=cons.length-1;y++) {
				   if ((a==cons[y])) {
					   is=true;
					   break;
				   }
			   }
			   if (is==false) {
				   out.add(a+"");
			   }
		   }//end for
		   return out;
	   }
	   
	   /**
	    * Keeps only the upper-case vowels, in order and with repeats; lower-case vowels are
	    * skipped.
	    */
	   public static Vector vowels(String text) {
		   Vector out = new Vector();
		   char cons[] = {'A','E','I','O','U'};
		   char[] array = text.toCharArray();
		   for(int t=0;t<=array.length-1;t++) {
			   char a = array[t];
			   boolean is = false;
			   for(int y=0;y<=cons.length-1;y++) {
				   if ((a==cons[y])) {
					   is=true;
					   break;
				   }
			   }
			   if (is==true) {
				   out.add(a+"");
			   }
		   }//end for
		   return out;
	   }
	   
	   
	   /**
	    * 0 for Windows, 1 for Linux, 2 for any os.name containing "MAC", and 9 otherwise;
	    * restartLauncher and activateLicense branch on these codes.
	    */
	   public static int osType() {
		   Properties props = System.getProperties();
		   String name = props.getProperty("os.name");
		   name=name.toUpperCase();
		   if (name.indexOf("WINDOWS")!=-1) {
			   return 0;
		   }else if (name.indexOf("LINUX")!=-1) {
			   return 1;
		   }else if (name.indexOf("MAC")!=-1) {
			   return 2;
		   }else {
			   return 9;
		   }
	   }
	   
	   /**
	    * Prefers the bundled Java runtime when a "jre/bin/" folder exists under the working
	    * directory, otherwise the java found on the path. The process exits with status 0 only
	    * when the launcher command started; if exec throws IOException, the error is printed and
	    * the program keeps running.
	    */
	   public static void restartLauncher() {
		   int os = ForVetUtil.osType();
		   String command="";
		   if (os==0) {//windows
			   File pjre = new File("jre/bin/");
			   if (pjre.exists()) {
				   command = "jre\\bin\\javaw.exe -jar forVetLauncher.jar";
			   }else {
				   command = "javaw.exe -jar forVetLauncher.jar";
			    }
            }else if (os==1) {//Linux  
		    	File pjre = new File("jre/bin/");
		    	if (pjre.exists()) {
		    		command="jre/bin/java -jar forVetLauncher.jar";
		    	}else {
		    		command="java -jar forVetLauncher.jar";
		    	}
            }else if (os==2) {//mac
		    	command="java -jar forVetLauncher.jar";
            }//end if the OS is supported
		   try {
			   Runtime.getRuntime().exec(command);
			   System.exit(0);
		   }catch(IOException e) {
			   e.printStackTrace();
		   }
	   }
	   
	   /**
	    * Each province becomes a ComboItem with the name on the left and the two-letter code on
	    * the right, ordered by name.
	    */
	   public static Vector loadProvinces(Connection conn) throws SQLException {
		   Vector out = new Vector();
		   Statement st = conn.createStatement();
		   String query = "select * from province order by provincia";
		   ResultSet rs = st.executeQuery(query);
		   while(rs.next()) {
			   ComboItem item = new ComboItem(rs.getString("provincia"),rs.getString("sigla"));
			   out.add(item);
		   }//end while
		   rs.close();
		   st.close();
		   return out;
	   }
	   
	   /**
	    * Linear search on the right-hand value, which is the two-letter code, returning the first
	    * match or null.
	    */
	   public static ComboItem findProvince(Vector vect,String code) {
		   ComboItem out=null;
		   Iterator it = vect.iterator();
		   while(it.hasNext()) {
			   ComboItem single = (ComboItem)it.next();
			   if (single.getRight().equals(code)) {
				   out=single;
				   break;
			   }//end if the province is found
		   }//end while
		   return out;
	   }
	   
	    /**
	     * Decodes the registration's ninth field with the shared codec; activateLicense stores
	     * there the encoded four-character part taken from the key, so this returns those four
	     * characters. Returns "" without a registration.
	     */
	    public static String readSerial(MainFrame aFrame) {
	       String key ="";
	       if (aFrame.getRegistration()!=null) {
	    	   aFrame.parameters.setDecoding(true);
	    	   aFrame.parameters.setResult(aFrame.getRegistration().getNinth());
	           key = aFrame.parameters.getResult();
	           aFrame.parameters.setDecoding(false);
	       }
	       return key;
	   }
	    
	    /**
	     * Matches the text anywhere in the municipality name, ordered by name.
	     */
	    public static Vector searchMunicipalities(Connection connection,String city) throws SQLException {
	    	Vector out = new Vector();
	    	String query = "select * from comuni_cf where denominazione like ? order by denominazione";
	    	PreparedStatement ste = connection.prepareStatement(query);
	    	ste.setString(1, "%"+city+"%");
	    	ResultSet res = ste.executeQuery();
	    	while(res.next()) {
	    		Municipality muni = new Municipality(connection,res);
	    		out.add(muni);
	    	}//end while
	    	res.close();
	    	ste.close();
	    	return out;
	    }
	    
	    /**
	     * Returns the text after the last dot of the file name, keeping its case: "a.tar.gz" gives
	     * "gz", ".bashrc" gives "bashrc", and a name with no dot gives "".
	     */
	    public static String fileExtension(File file) {
	    	String name = file.getName();
	    	int length = name.length();
	    	String out="";
	        for(int y=length-1;y>=0;y--) {
	        	String c = name.substring(y, y+1);
	        	if (c.equals(".")) {
	        		out = name.substring(y+1);
	        		break;
	        	}//end if
	        }//end for
	        return out;
	    }
	    
	    /**
	     * Reads the activation file from the working directory, decodes it with processString,
	     * writes the plain text to a temporary file and parses that as XML with external entities
	     * disabled. Each VERSIONE element becomes a NamedMap keyed by its decoded nome. Inside it,
	     * each CARATTERISTICA maps its decoded tipo to a Boolean, which is true only when the
	     * decoded text is "true" in any case. Returns null when the file is missing.
	     */
	    public static RecordMap loadLicenseFile() throws IOException,ParserConfigurationException,SAXException {
	    	RecordMap out=new RecordMap();
	    	File f = new File("activForVet");
	    	if (f.exists()) {
	    	   FileInputStream fis = new FileInputStream("activForVet");
	    	   byte[] data = new byte[fis.available()];
	    	   fis.read(data);
	    	   fis.close();
	    	   String encryptedText = new String(data);
	           String deco = ForVetUtil.processString(encryptedText);
	           
	           File attivazione = File.createTempFile("AHDGHD","JEUJW");
	           
	           FileOutputStream fos = new FileOutputStream(attivazione);
		       fos.write(deco.getBytes());
		       fos.flush();
		       fos.close();
		       
		       DocumentBuilderFactory ff = DocumentBuilderFactory.newInstance();
		       // no external entities
		       ff.setFeature("http://xml.org/sax/features/external-general-entities", false);
		       ff.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		       ff.setExpandEntityReferences(false);
		       DocumentBuilder constructor = ff.newDocumentBuilder();
		       Document parser = constructor.parse(attivazione);
		       parser.getDocumentElement().normalize();
		       System.out.println("Root element " + parser.getDocumentElement().getNodeName());
		       NodeList nodos = parser.getElementsByTagName("VERSIONE");
		       int total = nodos.getLength();
		       System.out.println("Numero di Versioni presenti : "+total);
		       for (int s=0;s<nodos.getLength();s++) {
		    	   Node nodo = nodos.item(s);
		    	   if (nodo.getNodeType()==Node.ELEMENT_NODE) {
		    		   Element versioneSingola = (Element)nodo;
		    		   String name = versioneSingola.getAttribute("nome");
		    		   String versioneP = ForVetUtil.processString(name);
		    		   NamedMap named = new NamedMap(versioneP);
		    		   NodeList nn = versioneSingola.getElementsByTagName("CARATTERISTICA");
		    		   for (int k=0;k<nn.getLength();k++) {
		    			     Element elem = (Element)nn.item(k);
		    			     String tipoRaw = elem.getAttribute("tipo");
		    			     String tipo = ForVetUtil.processString(tipoRaw);
		    			     String statoRaw = elem.getTextContent();
		    			     String statoProcessed = ForVetUtil.processString(statoRaw);
		    			     Boolean statoP = new Boolean(statoProcessed);
		    			     named.put(tipo, statoP);
		    		   }//end for tag of features of one version
		    		   out.put(versioneP, named);
		    	   }//end if is an element node
		       }//end file versions
		       
		       // The temporary plain-text copy stays on disk until the JVM exits.
		       attivazione.deleteOnExit();
	    	   
	    	   return out;
	    	}
	    	out=null;
	    	return out;
	    }
	    
	    
	    /**
	     * The four-character serial from readSerial picks which version map in
	     * MainFrame.instance.versions answers for the feature. "DEMO" enables everything, and
	     * "PERS" uses this installation's short license code as the map key. Any other unknown
	     * serial shows an error and ends the program.
	     */
	    public static boolean checkVersionEnabled(String featureCode) {
	    	boolean out=false;
	    	String serialCode = readSerial(MainFrame.instance);
	    	if(serialCode.equals("DEMO")) {
	    		return true;
	    	}
	    	RecordMap map = MainFrame.instance.versions;
	    	String versioneDaControllare="";
	    	if (serialCode.equals("ENTR")) {
	    		versioneDaControllare="ENTRY";
	    	}else if (serialCode.equals("LIGH")) {
	    		versioneDaControllare="LIGHT";
	    	}else if (serialCode.equals("MEDI")) {
	    		versioneDaControllare="MEDIUM";
	    	}else if (serialCode.equals("FULL")) {
	    		versioneDaControllare="FULL";
	    	}else if (serialCode.equals("FULS")) {
	    		versioneDaControllare="FULL";
	    	}else if (serialCode.equals("TIME")) {
	    		versioneDaControllare="TIME";
	    	}else if (serialCode.equals("PERS")) {
	    		versioneDaControllare=shortLicenseCode(MainFrame.instance);
	    	}else {
	    		versioneDaControllare="????";
	    		DogRegistrationForm.showMessage(MainFrame.instance, "Errore nell'identificare la versione di forVet!\nContattare l'assistenza.", "Errore", JOptionPane.ERROR_MESSAGE);
	    		System.exit(-1);
	    	}
	    	NamedMap nmap = (NamedMap)map.get(versioneDaControllare);
	    	out=(Boolean)nmap.get(featureCode);
	    	return out;
	    }
	    
	    /**
	     * Keys RIGA1 to RIGA8 carry the eight configured header rows, using the same names as the
	     * columns of configurazione_dottore.
	     */
	    public static Map buildReportMap(AppSettings flags) {
	    	Map funcs = new HashMap();
	        funcs.put("RIGA1", flags.getRow1());
	        funcs.put("RIGA2", flags.getRow2());
	        funcs.put("RIGA3", flags.getRow3());
	        funcs.put("RIGA4", flags.getRow4());
	        funcs.put("RIGA5", flags.getRow5());
	        funcs.put("RIGA6", flags.getRow6());
	        funcs.put("RIGA7", flags.getRow7());
	        funcs.put("RIGA8", flags.getRow8());
	        return funcs;
	    }
	    
	    /**
	     * Vaccinations of one animal with no completion date, earliest planned first; unlike
	     * loadVaccinationsBetween, it does not check whether the animal or owner is still active.
	     */
	    public static Vector loadPendingVaccinations(Connection conn,Animal anim) throws SQLException {
	    	//loads all the vaccinations still to perform (and so not done yet)
	    	Vector out = new Vector();
	    	PreparedStatement pr = conn.prepareStatement("select * from vaccinazione where cod_animale=? and data_effettuazione is null order by data_prevista");
	    	pr.setInt(1, anim.getAnimalCode());
	    	ResultSet rs = pr.executeQuery();
	    	while(rs.next()) {
	    		Vaccination vacc = new Vaccination(conn,rs);
	    		out.add(vacc);
	    	}//end while
	    	rs.close();
	    	pr.close();
	    	return out;
	    }
	    
           /**
            * Sets each column's preferred width to the widest of its header and all its cells,
            * plus the intercell spacing and 20 pixels. Auto-resize is switched off first so the
            * widths hold. A table with no rows returns right after that step with widths
            * untouched. Model columns hidden from the view are skipped.
            */
           public static void autoResizeColumns(final JTable table)
           {
                final JTableHeader tableHeader = table.getTableHeader();
                final TableModel dataModel = table.getModel();

                final TableColumnModel columnModel = table.getColumnModel();

                final Dimension space = table.getIntercellSpacing();

                // Don't want any of the columns to resize themselves.
                table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

                final int columnCount = dataModel.getColumnCount();

                final int rowCount = dataModel.getRowCount();

                if (rowCount <= 0)
                    return;

                for (int col = 0;  col < columnCount;  ++col)
                {
                    final int viewColumn = table.convertColumnIndexToView( col );

                    if (viewColumn == -1)
                        continue;

                    final TableColumn column = columnModel.getColumn( viewColumn );

                    // Start with width of column header.
                    TableCellRenderer renderer = column.getHeaderRenderer();

                    if (renderer == null)
                        renderer = tableHeader.getDefaultRenderer();

                    // The header renderer is asked with row 0 and the model column index, which
                    // renderers normally ignore for headers.
                    Component component =
                            renderer.getTableCellRendererComponent
                                ( table, column.getHeaderValue(), false, false, 0, col );

                    int cellWidth = component.getPreferredSize().width;

                    renderer = column.getCellRenderer();

                    if (renderer == null)
                    {
                        // beware: this only works when *all* columns
                        // from the model use the same class for all their rows!
                        final Class cellClass = dataModel.getColumnClass( col );

                        renderer = table.getDefaultRenderer( cellClass );
                    }

                    // Now process the entire column:
                    for (int row = 0;  row < rowCount;  ++row)
                    {
                        component = renderer.getTableCellRendererComponent( table,
                                dataModel.getValueAt( row, col ), false, false, row, col );

                        final int textWidth = component.getPreferredSize().width;

                        if (textWidth > cellWidth)
                            cellWidth = textWidth;
                    }

                    // Add a bit of space so the new column width is not absolutely tight:
                    cellWidth += space.width;

                    // Finally update that column's display width:
                    cellWidth += 20;//fisso
                    column.setPreferredWidth( cellWidth );
                }
    }
           
    /**
     * Sends the name and surname to the web client, using a target decoded from a fixed string,
     * then splits the reply on "#" and returns its first two parts. The reply must have at least
     * two parts. When flag is true, those two parts and today's date, three times, are encoded and
     * saved as one TempTable row in the license database.
     */
    public static Vector buildServiceOffer(MainFrame aFrame,String clientName,String clientSurname,boolean flag) {
		   Vector out = new Vector();
           String stmt = ForVetUtil.processString(
        		   "OFFOUOOUOOFHUQRURCURCOUQOUQOUQUROUPHOFLOUFURUOURUPLOUOUROOFSUPLOUOURCOUFUPLUPPOFUOUUOUOOUFUPCOUHOFUOFLOFSUPLURCUPPUPLOUOULPUPQUPCUPSUPLOFSOUHUPCUROOFHOFFOFHY");
           aFrame.getWebClient().postKeyAndVersionSimple(stmt,clientName,clientSurname);
           String rubbish = aFrame.getWebClient().getResponseText();
           DelimitedParser parser = new DelimitedParser(rubbish,"#");
           Vector data = parser.split();
           String connectionName = (String)data.get(0);
           String connectionSurname = (String)data.get(1);
           out.add(0,connectionName);
           out.add(1,connectionSurname);
           try {
        	   if (flag==true) {
	        	   //Write name surname number
	               TempTable tab = new TempTable();
	               //fill the table
	               tab.setValue1(processCode(connectionName));
	               tab.setValue2(processCode(connectionSurname));
	               tab.setValue3(processCode(todayDate()));
	               tab.setValue4(processCode(todayDate()));
	               tab.setValue5(processCode(todayDate()));
	               tab.saveRow(aFrame.licenseDatabase);
	               ForVetUtil.writeAuditLog("Ho ricevuto info per l'utilizzo di forVet(TIME)");
        	   }
           }catch(SQLException e) {
        	   ForVetUtil.showException(aFrame, e.getMessage(),e.getStackTrace());
           }
		   return out;
	   }
    
    /**
     * Today's date as yyyyMMdd in the default time zone, the same format isBackupOverdue compares.
     */
    public static String todayDate() {
    	SimpleDateFormat fo = new SimpleDateFormat("yyyyMMdd");
    	String out = fo.format(new java.util.Date(System.currentTimeMillis()));
    	return out;
    }
    
    
    /**
     * Prompts until a 25-character key is entered and ends the program on Cancel. It checks the
     * key's form locally, then gets a verdict either offline, for the "FULS" serial part, or from
     * fetchLicenseResponse. Each known verdict string leads to a message and exit. Only the
     * success verdict first writes a new registration built from system properties and the encoded
     * key.
     */
    public static boolean activateLicense(MainFrame aFrame) {
		writeAuditLog("****AGGIORNAMENTRO LICENZA****");
		String key="";
	    do {
	    	key = JOptionPane.showInputDialog(null,"Immetti il codice di attivazione contenuto del Certificato di Licenza");
	    	if (key==null) {
	    		System.exit(-1);
	    	}
	    	// The length is checked after trimming, but the untrimmed key is what gets upper-cased
	    	// and reordered later.
	    	if (key.trim().length()!=25) {
	   		   DogRegistrationForm.showMessage(null, "La chiave deve essere di 25 lettere!", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	    	}
	    }while(key.trim().length()!=25);
	    
	    key = key.toUpperCase();
	    // only the start of the key goes to the audit log
	    writeAuditLog("Il codice inserito e': "+key.substring(0, 5)+"...");
	    if (key.trim().length()!=25) {
	   		   DogRegistrationForm.showMessage(null, "La chiave deve essere di 25 lettere!\nRiprova.", "Errore", JOptionPane.ERROR_MESSAGE);
	   		   writeAuditLog("Chiave non lunga 25 lettere");
	   	}
		else {
		   boolean ok=false;
		   String keyDigits="";
		   while(ok==false) {
			   writeAuditLog("Inizio il controllo...");
			   // Reorders the key with the same fixed index table as rawLicenseCode and decodes
			   // it; a decoded length of 8 is taken as a well-formed key, and characters 2 to 5
			   // become keyDigits.
			   aFrame.parameters.setDecoding(true);
			   char[] characs = key.toCharArray();
			   char serial[] = new char[25];
			   serial[0]=characs[5];
			   serial[1]=characs[15];
			   serial[2]=characs[0];
			   serial[3]=characs[16];
			   serial[4]=characs[18];
			   serial[5]=characs[6];
			   serial[6]=characs[9];
			   serial[7]=characs[1];
			   serial[8]=characs[4];
			   serial[9]=characs[10];
			   serial[10]=characs[24];
			   serial[11]=characs[7];
			   serial[12]=characs[20];
			   serial[13]=characs[8];
			   serial[14]=characs[19];
			   serial[15]=characs[2];
			   serial[16]=characs[23];
			   serial[17]=characs[11];
			   serial[18]=characs[21];
			   serial[19]=characs[13];
			   serial[20]=characs[17];
			   serial[21]=characs[12];
			   serial[22]=characs[14];
			   serial[23]=characs[22];
			   serial[24]=characs[3];
			   String keyModificata = new String(serial);
			   keyModificata=ForVetUtil.processString(keyModificata);
			   aFrame.parameters.setDecoding(false);
			   if (keyModificata.trim().length()==8) {
				   //chiave sintatticamente  corretta
				   ok=true;
				   keyDigits = keyModificata.substring(2, 6);
				   writeAuditLog("...la chiave inserita \u00cb corretta..Procedo alla verifica online");
			   }else {
				   writeAuditLog("La chiave non \u00cb sintatticamente corretta...");
				   //ancora una volta
				   int ancora = DogRegistrationForm.askConfirm(null, "La chiave inserita non \u00e8 corretta.\n" +
				   		"Vuoi riprovare?", "Domanda", JOptionPane.YES_NO_OPTION);
				   if(ancora!=JOptionPane.YES_OPTION) {
					   System.exit(1);
				   } else {
					   // On retry the new key is read and length-checked again, and the while loop
					   // then repeats the reordering on it.
					   do {
						   key = JOptionPane.showInputDialog(null,"Immetti il codice di attivazione contenuto del Certificato di Licenza");
					    	if (key.trim().length()!=25) {
					    		DogRegistrationForm.showMessage(null, "La chiave deve essere di 25 lettere!", "Informazione", JOptionPane.INFORMATION_MESSAGE);
				   		   }
				   	    }while(key.trim().length()!=25);
					   key = key.toUpperCase();
				   }//end else chiave errata
			   }//end else
		   }//end while true
		   String retKey="";
		   
		   // This serial part is verified on this machine by ReportPrinter.verifyLicense instead
		   // of online, and the result is mapped onto the same fixed verdict strings the online
		   // check returns.
		   if (keyDigits.equals("FULS")) {
			   writeAuditLog("Chiave FULS");
			   ReportPrinter test = new ReportPrinter(aFrame);
			   boolean fileGood=false;
			   try {
				   fileGood = test.verifyLicense();
			   }catch(IOException e) {
				   ForVetUtil.showException(aFrame, e.getMessage(),e.getStackTrace());
			   }
			   if (fileGood==true) {
				   retKey="USRUQHULHUHRUSHUSRH";
			   }else {
				   retKey="UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR";
			   }
		   }else {
			     writeAuditLog("Inizio il controllo su internet...");
			     try {
		    	    retKey = fetchLicenseResponse(key);
			     }catch(Exception e) {
		        	e.printStackTrace();
			      }
			     writeAuditLog("Termine controllo su internet.");
		   }
	        
			 writeAuditLog("Esito: "+retKey);
			 // Null means the online request did not return HTTP 200 or threw, and is shown as a
			 // connection problem.
			 if (retKey!=null) {
		        if (retKey.equals("USRUQHULHUHRUSHUSRH")) {
		        	//Generare i dati di registrazione
		        	aFrame.encoder.setEncoding(true);
				    Registration reg;
					// The registration is written to the local database in standalone mode and to
					// the remote one otherwise.
					if (aFrame.isStandalone()) {
					     reg = new Registration(aFrame.database);
					}else {
					     reg = new Registration(aFrame.remoteDatabase);
					 }
					
					java.util.Hashtable hash = new java.util.Hashtable();
				    //Genera i codici di registrazione uno per volta
					hash = SystemInfo.collectSystemProperties();
					String codezz = (String)hash.get("cpu_number");
					int cpuNumber = Integer.parseInt(codezz);
					
					aFrame.encoder.setResult((String)hash.get("user_country"));
					String userCountry=aFrame.encoder.getResult();
					aFrame.encoder.setResult((String)hash.get("os_arch"));
					String os_arch=aFrame.encoder.getResult();
					aFrame.encoder.setResult((String)hash.get("os_name"));
					String os_name=aFrame.encoder.getResult();
					aFrame.encoder.setResult((String)hash.get("os_version"));
					String os_version=aFrame.encoder.getResult();
					aFrame.encoder.setResult((String)hash.get("user_language"));
					String user_language=aFrame.encoder.getResult();
					int os = ForVetUtil.osType();
					String sun_cpu_isalist="";
					// On Linux the sixth registration field holds the encoded MAC address list; on
					// other systems it holds the encoded CPU instruction set property.
					if (os==1) {//Linux
					    try {
					      aFrame.encoder.setResult(AccountInfo.macAddresses());
					    }catch(IOException f) {
					    	f.printStackTrace();
					    }
					    sun_cpu_isalist=aFrame.encoder.getResult();
				    }else {//not linux
					  aFrame.encoder.setResult((String)hash.get("sun_cpu_isalist"));
					  sun_cpu_isalist=aFrame.encoder.getResult();
				    }
					aFrame.encoder.setResult((String)hash.get("sun_os_patch_level"));
					String sun_os_patch_level=aFrame.encoder.getResult();
					aFrame.encoder.setResult(key);
					String prima = aFrame.encoder.getResult();
					String seconda="";
					aFrame.parameters.setDecoding(true);
					// Repeats the key reordering and decoding, then keeps characters 2 to 5 and
					// encodes them as the ninth field, which readSerial later turns back into the
					// four-character serial.
					char[] characs = key.toCharArray();
				    char serial[] = new char[25];
				    serial[0]=characs[5];
				    serial[1]=characs[15];
				    serial[2]=characs[0];
				    serial[3]=characs[16];
				    serial[4]=characs[18];
				    serial[5]=characs[6];
				    serial[6]=characs[9];
				    serial[7]=characs[1];
				    serial[8]=characs[4];
				    serial[9]=characs[10];
				    serial[10]=characs[24];
				    serial[11]=characs[7];
				    serial[12]=characs[20];
				    serial[13]=characs[8];
				    serial[14]=characs[19];
				    serial[15]=characs[2];
				    serial[16]=characs[23];
				    serial[17]=characs[11];
				    serial[18]=characs[21];
				    serial[19]=characs[13];
				    serial[20]=characs[17];
				    serial[21]=characs[12];
				    serial[22]=characs[14];
				    serial[23]=characs[22];
				    serial[24]=characs[3];
				    String keyModificata = new String(serial);
				    aFrame.parameters.setResult(keyModificata);
				    seconda = aFrame.parameters.getResult();
				    String sec = seconda.substring(2,6);
				    aFrame.parameters.setDecoding(false);
				    aFrame.encoder.setResult(sec);
				    seconda = aFrame.encoder.getResult();
				    String terza="10";
				    aFrame.encoder.setResult(terza);
				    terza=aFrame.encoder.getResult();
				    
				    //Sets the registration class
				    reg.setId(cpuNumber);
				    reg.setFirst(userCountry);
				    reg.setSecond(os_arch);
				    reg.setThird(os_name);
				    reg.setFourth(os_version);
				    reg.setFifth(user_language);
				    reg.setSixth(sun_cpu_isalist);
				    reg.setSeventh(sun_os_patch_level);
				    reg.setEighth(prima);
				    reg.setNinth(seconda);
				    reg.setTenth(terza);
				    try {
				    	// Existing registration rows are deleted before the insert, so a single
				    	// registration remains; an SQLException here is only printed.
				    	reg.deleteAll();
				    	reg.insert();
				    }catch(SQLException e) {
				    	e.printStackTrace();
				    }
				    aFrame.encoder.setEncoding(false);
				    //Visualizza il messaggio e riavvia il programma
				    exitWithMessage("Chiave corretta. Registrazione avvenuta con successo",JOptionPane.INFORMATION_MESSAGE);
				    ForVetUtil.restartLauncher();
		        }else if (retKey.equals("QPHQPOUUOUUHQPUUFHUFCQPPQPSQPFQHHUFLQPOU")) {
		        	  exitWithMessage("Si \u00cb verificato un errore grave. Contatta l'ufficio registrazioni.\nImpossibile proseguire.",JOptionPane.ERROR_MESSAGE);
		        }else if (retKey.equals("UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR")) {
		        	//chiave non corretta
		        	   exitWithMessage("La chiave inserita non \u00cb corretta",JOptionPane.ERROR_MESSAGE);
		        }else if(retKey.equals("QPHQPOUUOUUHUFOUFHUFLUUHUFOQPCUUHQPUQHHUFLQPOU")) {
			    	//chiave gia' attivata
			       exitWithMessage("La chiave inserita \u00cb gi\u2021 stata attivata!\nNon puoi utilizzarla di nuovo.",JOptionPane.ERROR_MESSAGE);
		        }else if(retKey.equals("UOPUOCURCURPUOLUCOURFUUPUCFUOLUOOUUPUCHUOCUOOF")) {
		            //chiave bloccata
		        	exitWithMessage("La chiave \u00cb stata bloccata.",JOptionPane.ERROR_MESSAGE);
		        }else {
		            exitWithMessage("Esito sconosciuto!\n"+retKey,JOptionPane.ERROR_MESSAGE);
		        }
			 }else {
				 //non va, occorre dire di verificare la connesione a internet
				 exitWithMessage("Si sono verificati degli errori nel recuperare la chiave.\n"+
                                 "Verificare di essere connessi a internet,\n"+
						         "oppure riprovare pi\u02d8 tardi.\n"+
                                 "Grazie",
                              JOptionPane.ERROR_MESSAGE);	
			}
	    }//end 3rd else
		
		return true;
	}
    
    /**
     * Shows the message with no parent window and then ends the JVM with status -1, so nothing
     * placed after a call to it runs.
     */
    private static void exitWithMessage(String message,int type) {
		DogRegistrationForm.showMessage(null, message, "Attivazione ForVet",type);
		System.exit(-1);
	}
    
    /**
     * Tells the user that the new connection parameters apply after a restart.
     */
    public static void showRestartNotice() {
		// Only shows the notice; the saved parameters take effect the next time the program
		// starts.
		DogRegistrationForm.showMessage(null, "Parametri salvati.\nOccorre riavviare forVet per applicarli.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	}
    
    /**
     * Reads only the first google_services row, so the returned Vector holds at most one service.
     */
    public static Vector loadGoogleServices() throws SQLException {
	   Vector out = new Vector();
	   Statement st = MainFrame.instance.database.createStatement();
	   ResultSet rs = st.executeQuery("select * from google_services");
       if (rs.next()) {
    	   GoogleService service = new GoogleService(rs,MainFrame.instance.database);
    	   out.add(service);
       }//end if
       rs.close();
       st.close();
       return out;
    }
   
    /**
     * For each service that is active, set to autostart and of type 0 (contacts), it connects and
     * waits, stores the session in MainFrame.instance.googleClient and, when connected, looks up
     * the contacts group with the program's fixed title. The group's id is saved in
     * MainFrame.instance.infoText, and the group is created when no id has been set. Service and
     * I/O errors are shown through showException.
     */
    public static void syncGoogleServices(Vector servicesFromDatabase) {
    	ForVetUtil.writeAuditLog("*** GOOGLE: Ora inizio a scorrere gli eventuali servizi e se necessario, li attivo");
		Iterator it = servicesFromDatabase.iterator();
		while(it.hasNext()) {
			GoogleService ss = (GoogleService)it.next();
			ForVetUtil.writeAuditLog("*** GOOGLE: Trovato servizio...");
			if (ss.isActive()==true) {//se il servizio è impostato come attivo
				ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb impostato come attivo...");
				if (ss.isAutostart()==true) {//Controlla se il servizio è impostato come autostart
					ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb impostato come autostart...");
					if (ss.getType()==0) {//CONTACTS
						ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb di tipo GOOGLE_CONTACTS");
						ForVetUtil.writeAuditLog("*** GOOGLE: Inizio la procedura di autenticazione");
						//Ok apre l'account...verifichiamo se va a buon fine
						ss.connectAndWait(true);
						ForVetUtil.writeAuditLog("*** GOOGLE: Ora sono connesso e mi salvo in memoria l'oggetto account");
						MainFrame.instance.googleClient=ss.getSession();//Salva i dati dell'utente loggato
						if (MainFrame.instance.googleClient.isConnected()) {
						   ForVetUtil.writeAuditLog("*** GOOGLE: Ho eseguito un ulteriore controllo: sono veramente connesso!");
						   //Memorizza anche il codice del gruppo dei contatti di forVet
						   try {
						    Vector groups = VisitLetter.getContactGroups(MainFrame.instance.googleClient.getService());
						    ForVetUtil.writeAuditLog("*** GOOGLE: Ho ricavato la lista dei gruppi di contatti attivi su google");
						    ForVetUtil.writeAuditLog("*** GOOGLE: Inizio a scorrerli tutti alla ricerca di quello di forVet");
						    Iterator grps = groups.iterator();
						    while(grps.hasNext()) {
						    	ContactGroup group = (ContactGroup)grps.next();
						    	if (group.getTitle().equals("forVet - Contatti")) {
						    		MainFrame.instance.infoText=group.getId();
						    		ForVetUtil.writeAuditLog("*** GOOGLE: Gruppo contatti forVet trovato con ID: "+group.getId());
						    		break;
						    	}//end if trovato gruppo
						    }//end while
						    // infoText starts empty only if nothing set it before; an id left by
						    // an earlier service or call stops a new group from being created.
						    if(MainFrame.instance.infoText.equals("")) {
						    	ForVetUtil.writeAuditLog("*** GOOGLE: Il gruppo contatti forVet non esiste...quindi lo creo.");
						    	ContactGroup group = new ContactGroup(MainFrame.instance.googleClient.getService(),null);
						    	group.createGroup("forVet - Contatti");
						    	MainFrame.instance.infoText=group.getId();
						    	ForVetUtil.writeAuditLog("*** GOOGLE: Gruppo contatti forVet creato con successo con ID: "+group.getId());
						    }//end if not found
						   }catch(ServiceException x) {
							   ForVetUtil.showException(null,x.getMessage(),x.getStackTrace());
						   }catch(IOException e) {
							   ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
						   }
						}//end if connected
					}//end if type==CONTACTS
				}//end if the service is started with the program
			}//end if the service is active
		}//end while
	}
		
    
    /**
     * Same flow as syncGoogleServices but skips the autostart check, so any active contacts
     * service is connected.
     */
    public static void syncGoogleServicesAlways(Vector servicesFromDatabase) {
    	ForVetUtil.writeAuditLog("*** GOOGLE: Ora inizio a scorrere gli eventuali servizi e se necessario, li attivo");
		Iterator it = servicesFromDatabase.iterator();
		while(it.hasNext()) {
			GoogleService ss = (GoogleService)it.next();
			ForVetUtil.writeAuditLog("*** GOOGLE: Trovato servizio...");
			if (ss.isActive()==true) {//se il servizio è impostato come attivo
				ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb impostato come attivo...");
				ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb impostato come autostart...");
					if (ss.getType()==0) {//CONTACTS
						ForVetUtil.writeAuditLog("*** GOOGLE: Il servizio \u00cb di tipo GOOGLE_CONTACTS");
						ForVetUtil.writeAuditLog("*** GOOGLE: Inizio la procedura di autenticazione");
						//Ok apre l'account...verifichiamo se va a buon fine
						ss.connectAndWait(true);
						ForVetUtil.writeAuditLog("*** GOOGLE: Ora sono connesso e mi salvo in memoria l'oggetto account");
						MainFrame.instance.googleClient=ss.getSession();//Salva i dati dell'utente loggato
						if (MainFrame.instance.googleClient.isConnected()) {
						   ForVetUtil.writeAuditLog("*** GOOGLE: Ho eseguito un ulteriore controllo: sono veramente connesso!");
						   //Memorizza anche il codice del gruppo dei contatti di forVet
						   try {
						    Vector groups = VisitLetter.getContactGroups(MainFrame.instance.googleClient.getService());
						    ForVetUtil.writeAuditLog("*** GOOGLE: Ho ricavato la lista dei gruppi di contatti attivi su google");
						    ForVetUtil.writeAuditLog("*** GOOGLE: Inizio a scorrerli tutti alla ricerca di quello di forVet");
						    Iterator grps = groups.iterator();
						    while(grps.hasNext()) {
						    	ContactGroup group = (ContactGroup)grps.next();
						    	if (group.getTitle().equals("forVet - Contatti")) {
						    		MainFrame.instance.infoText=group.getId();
						    		ForVetUtil.writeAuditLog("*** GOOGLE: Gruppo contatti forVet trovato con ID: "+group.getId());
						    		break;
						    	}//end if trovato gruppo
						    }//end while
						    if(MainFrame.instance.infoText.equals("")) {
						    	ForVetUtil.writeAuditLog("*** GOOGLE: Il gruppo contatti forVet non esiste...quindi lo creo.");
						    	ContactGroup group = new ContactGroup(MainFrame.instance.googleClient.getService(),null);
						    	group.createGroup("forVet - Contatti");
						    	MainFrame.instance.infoText=group.getId();
						    	ForVetUtil.writeAuditLog("*** GOOGLE: Gruppo contatti forVet creato con successo con ID: "+group.getId());
						    }//end if not found
						   }catch(ServiceException x) {
							   ForVetUtil.showException(null,x.getMessage(),x.getStackTrace());
						   }catch(IOException e) {
							   ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
						   }
						}//end if connected
					}//end if type==CONTACTS
			}//end if the service is active
		}//end while
	}
    
    
    /**
     * Returns the first of the application's frames whose isActive() is true, or null when none is
     * active; the three array variables all point to the same array.
     */
    public static Component activeFrame() {
    	Frame[] open=MainFrame.getFrames();
    	Frame[] framesList = open;
    	Frame[] frameArray = framesList;
    	int count = frameArray.length;
       
    	for(int index = 0; index < count; ++index) {
    		Frame item = frameArray[index];
    		if(item.isActive()) {
    			return item;
    		}
    	}//end for
    	return null;
    }
    
    
    /**
     * Under the minimum regime setting ("T") the rate is 0, otherwise it is the configured VAT
     * rate; configuredRate always returns the configured one.
     */
    public static double defaultRate() {
    	double val=0;
    	if (MainFrame.instance.getSettings().getMinimumRegime().equals("T")) {
			val=0.0;
		}else {
			val=MainFrame.instance.getSettings().getVatRate();
		}
    	return val;
    }
    
    public static double configuredRate() {
    	return MainFrame.instance.getSettings().getVatRate();
    }
    /**
     * Returns the configured withholding (ritenuta) rate from the main window's settings.
     */
    public static double configuredValue() {
    	return MainFrame.instance.getSettings().getRitenutaRate();
    }
   
    
    /**
     * Sums the row prices of every invoice in the year through the main window's database; a year
     * with no rows gives 0, since SUM is NULL and getDouble reads it as 0.
     */
    public static double invoiceRowsTotal(int year) throws SQLException {
     double out=0;
     PreparedStatement st = MainFrame.instance.database.prepareStatement("select sum(prezzo_prestazione) as tot from RIGA_FATTURA where ESERCIZIO_FATTURA=?");
     st.setInt(1, year);
     ResultSet rs;
     if ((rs=st.executeQuery()).next()) {
    		 out=rs.getDouble("tot");
     }
     rs.close();
     st.close();
     return out;
    }
     	
}//end class
