/*
 * Builds the main window and runs the whole startup sequence. The constructor reads the network
 * mode and options files, then calls setupDatabase. That call opens the working, registration and
 * licence connections, checks the stored licence and the host fingerprint, and fills the window
 * with either a first-run panel or a login panel. The ordering matters: setupDatabase sets
 * licenseType, the menu bar and the split pane, and the time-limited licence check that follows in
 * the constructor relies on all three. setupDatabase also adds missing tables and columns to the
 * working database and loads the activated modules. Other screens reach the shared connections,
 * session and settings through the static instance field and the getters, and switch screens
 * through showPanel.
 */
package sax.prg.forvet.ui;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import sax.prg.forvet.GOOGLE.ContactsSession;
import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.UTIL.AccountInfo;
import sax.prg.forvet.UTIL.AppSettings;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.UTIL.StringMap;
import sax.prg.forvet.UTIL.WindowPlacement;
import sax.prg.forvet.codec.CodeTable;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Registration;
import sax.prg.forvet.model.TempTable;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VaccinationPdf;
import sax.prg.forvet.modules.ModuleEntry;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.activation.FirstRunPanel;
import sax.prg.forvet.backup.ClockCheckThread;
import sax.prg.forvet.backup.KeySentinelThread;
import sax.prg.forvet.backup.LicenseCheckThread;
import sax.prg.forvet.backup.MemoryMonitorThread;
import sax.prg.forvet.backup.TempInsertThread;
import sax.prg.forvet.backup.TimeoutThread;
import sax.prg.forvet.backup.WindowThread;
import sax.prg.forvet.collections.NamedMap;
import sax.prg.forvet.collections.RecordMap;
import sax.prg.forvet.network.WebServiceClient;

/**
 * Each constructed frame stores itself in the static instance field partway through its
 * constructor. Menu items use their own listener objects, and screens are swapped in the right
 * half of a split pane whose left half holds the main menu panel.
 */
public final class MainFrame extends JFrame implements ActionListener {
    
    /**
     * Erases a 200x40 area at (50,140) by filling it with the Clear composite, which makes those
     * pixels transparent. It then returns to normal paint mode before setting colour and font. The
     * text must be drawn after that switch, or it would also come out transparent.
     */
    private static void paintSplash(Graphics2D g){
    	//clear
    	g.setComposite(AlphaComposite.Clear);
    	// With AlphaComposite.Clear active, the fill colour is ignored and the pixels are wiped.
    	g.fillRect(50,140,200, 40);
    	
    	//text
		g.setPaintMode(); 
    	g.setColor(Color.BLUE); 
    	g.setFont(new Font("Tahoma", Font.BOLD, 10));
		g.drawString("", 30, 240);
    }
	
    /**
     * Static and public so other classes can reach the frame. The constructor assigns it only
     * after the time-licence check, so code that runs earlier sees whatever value it held before.
     */
    public static MainFrame instance = null;
    /**
     * Stays true unless params.lan is read and its forVet_mode entry is not "standalone". It
     * decides which connection supplies settings, registration and activated modules.
     */
    private boolean standalone = true;
    private WebServiceClient webClient = null;
    private LicenseFullFrame licenseFrame = null;
    /**
     * Holds -1 until hasDemoRunsLeft stores the decremented count of remaining demo launches.
     */
    private int launchCount = -1;
    /**
     * Empty until activateLicense decodes it from the registration's ninth field. On the first-run
     * path it stays empty, so isDemo returns false and the TIME branch in the constructor is
     * skipped.
     */
    public String licenseType = "";
    public boolean listening = false;
    
    private JPanel contentPanel = null;
    JSplitPane splitPane = null;
    public JPanel leftPanel = null;
    private JPanel rightPanel = null;
    private JMenuBar menuBar = null;
    private JMenu fileMenu = null;
    private JMenuItem exitItem = null;
    private StatusBarPanel statusBar;
    /**
     * Shared decoder. Each caller turns decoding on, sets the input, reads the result and turns
     * decoding off again, so the mode must be reset after every use.
     */
    public Decoder parameters = null;
    public Encoder encoder = null;
    /**
     * Working connection: the local database in standalone mode, or the server named in params.lan
     * in network mode. Every table and column check at the end of setupDatabase runs on it.
     */
    public Connection database;
    /**
     * Opened with ;create=true appended. It holds the province records and the table the TIME
     * licence reads its dates from.
     */
    public Connection licenseDatabase;
    /**
     * Used only to count doctors during startup, then set back to null.
     */
    private Vector installations;
    private Doctor session;
    
    public JMenu doctorMenu = null;
    private JMenuItem newDoctorItem = null;
    private JMenuItem editDoctorItem = null;
    private JMenuItem deleteDoctorItem = null;
    private JPanel currentPanel;
    public DatePickerFrame datePicker = null;
    private Person currentPerson;
    private AppSettings settings;
    private Registration registration;
    private Properties properties;
    /**
     * Opened only in network mode. There it replaces database as the source of settings,
     * registration and activated modules.
     */
    public Connection remoteDatabase;
    private PatientTabsPanel patientTabs;
    
    /**
     * Filled by ForVetUtil.loadActivatedModules at the end of setupDatabase and read by
     * isModuleEnabled.
     */
    public Vector activatedModules;
    
    public ReportPrinter reportPrinter;
	public JMenuItem disconnectItem;
	/**
	 * Follows the checkPC entry of props.ini. It stays true when the file is missing.
	 */
	private boolean checkHostEnabled = true;  
	private Vector storedRecords;
	
	/**
	 * Loaded by ForVetUtil.loadLicenseFile. Startup ends with status 1 when it is null or cannot
	 * be read.
	 */
	public RecordMap versions;
	/**
	 * Digit strings, set only for TIME licences, either from the server answer or from the stored
	 * table.
	 */
	private String licenseStart;
	private String licenseEnd;
	private TempTable tempTable;
	private ClockCheckThread clockCheck;
	private TempInsertThread tempInsert;
	public ConnectionConfigFrame connectionConfig;
	private StringMap lanParams;

	public Vector googleServices;
	public ContactsSession googleClient;
	public String infoText = "";
	public ContactsSession googleAccount;
	public sax.prg.forvet.GOOGLE.ExportThread exportThread;
	
    public MainFrame() {
        // Placeholder title; setupDatabase later replaces it with the demo or normal title.
        super("splash");
        // Both instances are created and discarded without being stored.
        new Hashtable();
        new Hashtable();
        
        //start memory monitor
        MemoryMonitorThread memoryMonitor = new MemoryMonitorThread(1000*60*5);
        // The thread is built with 1000*60*5, which is 300,000, and started before anything else.
        memoryMonitor.start();
        
        ForVetUtil.writeAuditLog("Creazione Frame: frmForvet1");
        
       	//richiamo configurazione rete
        try { 
	    	// params.lan, if present, must hold one serialized StringMap describing network mode
	    	// and connection details.
	    	File file = new File("params.lan");
	    	if(file.exists()){
		    	FileInputStream fIn = new FileInputStream("params.lan");
		    	ObjectInputStream oiStream = new ObjectInputStream(fIn);
			    	
				// If reading or deserialising fails, the error is shown and lanParams stays null
				// while standalone keeps its initial true, so setupDatabase takes the standalone
				// path.
				lanParams = (StringMap)oiStream.readObject();
				// Any value other than exactly "standalone" selects network-client mode, for
				// example "lan" or "client".
				if(lanParams.getString("forVet_mode").equals("standalone")){
					standalone = true;
				} else {
					standalone = false;
				}
	    	} else {
	    		standalone = true;
	    		// An empty map keeps later getString calls on a non-null object when the file is
	    		// absent.
	    		lanParams = new StringMap();
	    	}
        }catch (FileNotFoundException fnfE){
        	ForVetUtil.showException(this, fnfE.getMessage(), fnfE.getStackTrace());
        }catch (IOException ioE){
        	ForVetUtil.showException(this, ioE.getMessage(), ioE.getStackTrace());
        }catch (ClassNotFoundException cnfE){
        	ForVetUtil.showException(this, cnfE.getMessage(), cnfE.getStackTrace());
        }
        
        //carico le proprietà
        properties = new Properties();
        try {
        	// props.ini is read from the working directory.
        	properties.load(new FileInputStream("props.ini"));
        	// The default "SI" and the upper-casing make "si", "Si" and a missing key all enable
        	// the host check; any other value disables it.
        	String result = properties.getProperty("checkPC", "SI");
        	String checkHost = result.toUpperCase();
        	if(checkHost.equals("SI")){
        		checkHostEnabled = true;
        	} else {
        		checkHostEnabled = false;
        	}
        	
        } catch (FileNotFoundException fnfE){
        	// A missing or unreadable file leaves properties null and checkHostEnabled at its
        	// initial true.
        	properties = null;
        	 
        } catch (IOException ioE){
        	properties = null;
        }
        	
        activatedModules = new Vector();
        
        // The report printer is not created when osType() returns 2, so reportPrinter stays null
        // on that platform.
        if(ForVetUtil.osType() != 2){
	        //Instancio il Report Printer
	        this.reportPrinter = new ReportPrinter(this);
        }
        //stabilisco la connessione al DB
        this.setupDatabase(); 
        
        //allestisco il web client
        this.webClient = new WebServiceClient();     
        
        //creo il thread della finestra (non viene avviato)
        WindowThread windowThread = new WindowThread(this);
 
        // The close button does nothing by itself; closing is handled by the window listener that
        // setupDatabase registers.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        
       	//CONTROLLO SE LA VERSIONE è TIME
       	if(licenseType.equals("TIME")){
       		
       		//apro la tabella del tempo
       		tempTable = new TempTable();
       		try {
				// A failed load is shown, and the dates then come from whatever the table object
				// holds.
				tempTable.load(licenseDatabase);
			} catch (SQLException e) {
				ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
			}
            
       		ForVetUtil.writeAuditLog("***VERSIONE TIME***");
       	  
	        	//controllo internet per avere conferma orario licenza
	       	 	if(webClient.isServerReachable()){ 
	       	 		ForVetUtil.writeAuditLog("Richiedo il periodo di valutazione al server");
	       	 		// Sends the processed eighth registration field and the machine serial. A
	       	 		// usable reply has exactly two elements, start first, then end.
	       	 		Vector offer = ForVetUtil.buildServiceOffer(this, ForVetUtil.processString(this.registration.getEighth()), ForVetUtil.readSerial(this), true);
					if(offer.size() == 2){
						this.licenseStart = (String)offer.get(0);
						this.licenseEnd = (String)offer.get(1);
						ForVetUtil.writeAuditLog("La licenza \u00cb valida dal " + this.licenseStart + " al " + this.licenseEnd);
					} else {
						//se non ho info conferma dalla rete
						//Prendo le informazioni dal DB
						ForVetUtil.writeAuditLog("Non ho ottenuto informazioni dal server...Le ricavo da quelle memorizzate");
						// Fallback when the server reply is not exactly two elements: the stored
						// pair from the time table is used instead.
						this.licenseStart = ForVetUtil.processString(this.tempTable.getValue1());
						this.licenseEnd = ForVetUtil.processString(this.tempTable.getValue2());
						ForVetUtil.writeAuditLog("La licenza \u00cb valida dal " + this.licenseStart + " al " + this.licenseEnd);
					}
				} else {
					//prendo la data di attivazione dal DB
					ForVetUtil.writeAuditLog("Al momento non \u00cb disponibile una connessione a internet. Carico le informazioni memorizzate");
					// Offline case: same stored pair as the fallback above.
					this.licenseStart = ForVetUtil.processString(this.tempTable.getValue1());
					this.licenseEnd = ForVetUtil.processString(this.tempTable.getValue2());
					ForVetUtil.writeAuditLog("La licenza \u00cb valida dal " + this.licenseStart + " al " + this.licenseEnd);
				}
			
			// The three strings are parsed to longs and compared as numbers, so all must be pure
			// digit strings in one order-preserving layout. A parse failure shows an error and
			// ends the process with status -1.
			String startDateString = this.licenseStart;
			String endDateString = this.licenseEnd;
			String systemDateString = ForVetUtil.todayDate();
			long startTime = -1;
			long endTime = -1;
			long systemTime = -1;
			
			try {
			  startTime = Long.parseLong(startDateString);
			}
			catch(NumberFormatException nfE){
				//ERRORE USCITA
		   		DogRegistrationForm.showMessage(MainFrame.instance, "Si è verificato un errore irreversibile!\nforVet si chiuderà automaticamente.\nContatta l'Assistenza!", "ERRORE", JOptionPane.ERROR_MESSAGE);
		   		ForVetUtil.showException(MainFrame.instance, nfE.getMessage(), nfE.getStackTrace());
		   		System.exit(-1);
			}

			try {
			  endTime = Long.parseLong(endDateString);	
			}
			catch(NumberFormatException nfE){
				//ERRORE USCITA
		   		DogRegistrationForm.showMessage(MainFrame.instance, "Si è verificato un errore irreversibile!\nforVet si chiuderà automaticamente.\nContatta l'Assistenza!", "ERRORE", JOptionPane.ERROR_MESSAGE);
		   		ForVetUtil.showException(MainFrame.instance, nfE.getMessage(), nfE.getStackTrace());
		   		System.exit(-1);
			}
			
			try {
			  systemTime = Long.parseLong(systemDateString);
			}
			catch(NumberFormatException nfE){
				//ERRORE USCITA
		   		DogRegistrationForm.showMessage(MainFrame.instance, "Si è verificato un errore irreversibile!\nforVet si chiuderà automaticamente.\nContatta l'Assistenza!", "ERRORE", JOptionPane.ERROR_MESSAGE);
		   		ForVetUtil.showException(MainFrame.instance, nfE.getMessage(), nfE.getStackTrace());
		   		System.exit(-1);
			}

			//CONTROLLO VALIDITA'
			if(systemTime < startTime || systemTime > endTime){
				//INFO PERIODO DI VALUTAZIONE TERMINATO
				DogRegistrationForm.showMessage(instance, "Il periodo di prova è terminato.\nSe vuoi continuare devi acquistare una licenza.\nContatta l'Assistenza.", "INFORMAZIONE",JOptionPane.INFORMATION_MESSAGE);
				// After expiry the window still opens, but the login fields are disabled and the
				// disconnect item is greyed out.
				LoginPanel lp = new LoginPanel(this);
				lp.disableFields();
				this.showPanel(lp);
				this.disconnectItem.setEnabled(false);
			} 
			
       		// Both threads share tempTable and are started whether or not the period has ended.
       		this.clockCheck = new ClockCheckThread(this, this.tempTable);
			this.clockCheck.start();
			this.tempInsert = new TempInsertThread(this, this.tempTable);
			this.tempInsert.start();
       	} 

		// Set here, so the dialogs above that pass MainFrame.instance see its earlier value.
		MainFrame.instance = this;
		try {
			// A null result and any I/O, parser or SAX failure are all fatal, with exit status 1.
			versions = ForVetUtil.loadLicenseFile();
			if(versions == null){
				//ERRORE USCITA
				DogRegistrationForm.showMessage(this, "*** ERRORE GRAVE ***\nNON TROVO IL FILE DI ATTIVAZIONE!\nforVet NON PUO' ESSERE AVVIATO", "*** ERRORE ***",JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			ForVetUtil.writeAuditLog(ex.getMessage());
			System.exit(1);
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
			ForVetUtil.writeAuditLog(ex.getMessage());
			System.exit(1);
		} catch (SAXException ex) {
			ex.printStackTrace();
			ForVetUtil.writeAuditLog(ex.getMessage());
			System.exit(1);
		}
        
		//elenco le versioni trovate
		ForVetUtil.writeAuditLog("Versioni trovate:");
		// Each element is a NamedMap; only its name is written to the audit log.
		Vector vv = versions.toVector(); 
		Iterator itv = vv.iterator();
		NamedMap element;
		while(itv.hasNext()){
			element = (NamedMap)itv.next();
			ForVetUtil.writeAuditLog(element.getName());
		}
		
		ForVetUtil.writeAuditLog("*** GOOGLE: Carico i servizi di Google configurati...");
		try {
			// An SQLException is shown and startup continues, leaving googleServices unset.
			googleServices = ForVetUtil.loadGoogleServices();													//Carico la lista dei servizi google installati
			ForVetUtil.writeAuditLog("*** GOOGLE: ...ok! Ne ho trovati " + googleServices.size()) ;
			// The sync receives the freshly loaded list, so it sees exactly what the log line
			// counted.
			ForVetUtil.syncGoogleServices(googleServices);
		} catch (SQLException eSQL) {
			ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
		}
		
    }
    
    public boolean isStandalone(){
    	return this.standalone;
    }
    
    //*******************************************
    // AVVIA L'ACCESSO AL DB
    //*******************************************
    private void setupDatabase(){

    	// Both folders are made relative to the working directory, one level only with mkdir, and
    	// only when missing.
    	File backupplace = new File("backup");
    	if(!backupplace.exists()){
    		backupplace.mkdir();
    	}
    	
		File auditing = new File("auditing");
    	if(!auditing.exists()){
    		auditing.mkdir();
    	}
    	
    	ForVetUtil.writeAuditLog("Check database...");
    	
    	//SE NON HO LA CARTELLA DEL DATABASE
		File dbFolder = new File("db");
		// The inner branch creates the database, runs the structure and data scripts and closes
		// the connection again, so the connection code below always opens a fresh one.
		if(!dbFolder.exists()){
			if(dbFolder.isDirectory()){
				ForVetUtil.writeAuditLog("...trovato database...Vado avanti");
			} else {
				//CREA COLLEGAMENTO DB
				try {
					// The driver class name comes from ForVetUtil.processString. A missing class
					// is fatal, with exit status 1.
					Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
					ForVetUtil.writeAuditLog("...database non trovato. Lo creo");
				} catch (ClassNotFoundException eC) {
					ForVetUtil.showException(this, eC.getMessage(), eC.getStackTrace());
					System.exit(1);
				}
						
				try {
					// ;create=true is appended to the processed URL for this first connection.
					// Afterwards STRUTTURA.lst runs before DATI.lst, since the data needs the
					// tables; errors in either file are only printed.
					database = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS") + ";create=true", "APP", "<password>");
									        
					//CREA LA STRUTTURA DEL DB
					try {
						ForVetUtil.writeAuditLog("Creo la struttura del database");
						VaccinationPdf.runCommandFile(this, "STRUTTURA.lst");
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (ClassNotFoundException e2){
						e2.printStackTrace();
					}
					
					//IMPORTA I DATI STANDARD
					try {
						ForVetUtil.writeAuditLog("Importo i dati standard");
						VaccinationPdf.runCommandFile(this, "DATI.lst");
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (ClassNotFoundException e2){
						e2.printStackTrace();
					}
									        
					// Closed here because the mode-specific code below reopens database.
					database.close();
				} catch (SQLException eS) {
					ForVetUtil.showException(this, eS.getMessage(), eS.getStackTrace());
					System.exit(1);
				} 
			}
		}
		
		//***MODALITA' MONOUTENTE
		if(this.standalone){
			try {
				Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
			} catch (ClassNotFoundException eC) {
				ForVetUtil.showException(this, eC.getMessage(), eC.getStackTrace());
				System.exit(1);
			}				
			try {
				database = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), "APP", "<password>");
			} catch (SQLException eSQL) {
				ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
				System.exit(1);
			}
			
		} else {
		//***MODALITA CLIENTE DI RETE
			if(lanParams != null){
				try {
					Class.forName(lanParams.getString("driver_string"));
				} catch (ClassNotFoundException eC) {
					ForVetUtil.showException(this, eC.getMessage(), eC.getStackTrace());
					System.exit(1);
				}				
				try {
					database = DriverManager.getConnection(lanParams.getString("uri_string"), lanParams.getString("user_string"), lanParams.getString("pasw_string"));
				} catch (SQLException eSQL) {
					ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
					System.exit(1);
				}
				
				
				try {
					Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
				} catch (ClassNotFoundException eC) {
					ForVetUtil.showException(this, eC.getMessage(), eC.getStackTrace());
					System.exit(1);
				}				
				//se non è standalone devo aprire la connessione al DB utilizzato per la registrazione
				try {
					// Uses the same processed URL as the standalone connection, so registration
					// data stays local while database points at the server named in params.lan.
					remoteDatabase = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), "APP", "<password>");
				} catch (SQLException eSQL) {
					ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
					System.exit(1);
				}
			}
		}
		
		//imposto il driver Embedded
		try {
			// Loads the driver again before the licence connection; here a missing class is only
			// reported, not fatal.
			Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
		} catch (ClassNotFoundException eC) {
			ForVetUtil.showException(this, eC.getMessage(), eC.getStackTrace());
		}	
		
		//carico il DB per registrazione
		try {
			// The licence connection always gets ;create=true; failing to open it ends the process
			// with status 1.
			licenseDatabase = DriverManager.getConnection(ForVetUtil.processString("CRQCCPCCLCCHOPLCCPCRFCQCCCLCSFOPLCCPCCLCCRCCHCRUC") + ";create=true", "APP", "<password>");
    	} catch (SQLException eSQL) {
			ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
			System.exit(1);
    	}
    	
    	//carico il contenuto della tabella delle varie info per la registrazione
		try {
			// The table is ensured before it is read. An SQLException is shown and leaves
			// storedRecords null.
			ForVetUtil.ensureProvinceTable(licenseDatabase);
			this.storedRecords = ForVetUtil.loadProvinces(licenseDatabase);
		} catch (SQLException eSQL){
			ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
		}
       
		// These listeners carry the resize and close behaviour, and the close path depends on
		// DO_NOTHING_ON_CLOSE set in the constructor.
		this.addComponentListener(new DividerResizeAdapter(this));
		this.addWindowListener(new WindowClosingAdapter(this));
        
		// Both coders are built from fresh CodeTables here, before activateLicense,
		// hasDemoRunsLeft and loadDoctors need them.
		this.parameters = new Decoder(new CodeTable(),null,false);
		this.encoder = new Encoder(new CodeTable(), null, false);
        
        try {
        	if(this.standalone){
        		// Settings come from the same connection the licence and modules use: database
        		// when standalone, remoteDatabase otherwise. Failure ends the process with status
        		// 1.
        		this.settings = new AppSettings(database, this);
        	} else {
        		this.settings = new AppSettings(remoteDatabase, this);
        	}
        } catch (SQLException e1) {
			ForVetUtil.showException(this, e1.getMessage(), e1.getStackTrace());
			System.exit(1);
        }
        
    	// A stored value of exactly 0 counts as unset, so a saved 0 is replaced every start: VAT
    	// becomes 20, ritenuta 20, rivalsa 2, and a null minimum regime becomes "F".
    	if(this.settings.getVatRate() == 0){
    		this.settings.setVatRate(20d);
    	}
    	
    	if(this.settings.getRitenutaRate() == 0){
    		this.settings.setRitenutaRate(20d);
    	}
    			
    	if(this.settings.getRivalsaRate() == 0){
    		this.settings.setRivalsaRate(2d);
    	}
    	
    	if(this.settings.getMinimumRegime() == null){
    		this.settings.setMinimumRegime("F");
    	}
    			
    	try {
			// Saved on every start, defaults or not. A failure is shown and startup continues.
			this.settings.save();
		} catch (SQLException e) {
			ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
		}
		
		// Content pane and menu bar must exist before any showPanel call, since showPanel reads
		// splitPane, menuBar, fileMenu and doctorMenu.
		this.setContentPane(this.getContentPanel());
		this.setJMenuBar(this.getMainMenuBar());
		this.setResizable(true);
		
    	
   		Image ico = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png"));
		this.setIconImage(ico);
		
		// Sized 800x600 first so centredFramePosition can compute the offset from that size.
		this.setBounds(new Rectangle(0, 0, 800, 600));
		
		//centro la finestra
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		WindowPlacement wp = ForVetUtil.centredFramePosition(this, screenDimension);
		this.setBounds(new Rectangle(wp.getFirst(), wp.getSecond(), 800, 600));
		
		ForVetUtil.createDataDirectories(this);
        
       	//verifico se è il primo lancio del programma
        boolean firstTime = false;
        try {
        	this.installations = ForVetUtil.loadDoctors(encoder, parameters, this.database);
        	
        	//se il DB non c'è
        	if(this.installations.size() == 0 && this.standalone){
        		firstTime = true;
        	} 
        	//se non c'è neppure il dottore configurato su questo pc
        	if(this.installations.size() > 0 && !this.standalone){
        		//carico i dati di registrazione dal DB passato come parametro
        		this.registration = ForVetUtil.loadRegistration(this.remoteDatabase);
        		if(this.registration != null){
            		if(this.registration.getId() == -1){
                		firstTime = true;
                	}
        		}
        	}
        	this.installations = null;
			
        } catch (SQLException e) {
			ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
		}
		
		try {
			
			// An empty, non-null result also forces a first run; null leaves the flag as it was.
			Vector serviceOffers = ForVetUtil.loadRoles(encoder, parameters, database);
			
			if(serviceOffers != null){
				if(serviceOffers.size() == 0){
					firstTime = true;
				}
			}
		} catch (SQLException sqlE) {
			ForVetUtil.showException(this, sqlE.getMessage(), sqlE.getStackTrace());
		}
			
        
		// On a first run activateLicense and the host check are skipped, so licenseType stays "".
		if(firstTime){
			//mostro il primo lancio del programma
			this.showPanel(new FirstRunPanel(this));
			this.leftPanel.setEnabled(false);
			
		} else {
			//se non è la prima volta
			//verifica della licenza
			if(this.standalone){	
				// The licence is checked on the same connection that supplied settings.
				this.activateLicense(this.database);
			} else {
				this.activateLicense(this.remoteDatabase);
			}
			
			if(this.checkHostEnabled){
				//check the host	
				Hashtable machineInfo = SystemInfo.collectSystemProperties();
		
		        // Without a registration the program shows an error and exits with status 0.
		        if(this.registration == null){
		        	DogRegistrationForm.showMessage(this, "Copia non registrata!","ERRORE", JOptionPane.ERROR_MESSAGE);
		        	System.exit(0);
		        }
		        
		        boolean info_mismatch = false;
		        
		        // The registration id is compared with the cpu_number property, which must hold a
		        // decimal integer string.
		        int new_cpunumber = Integer.parseInt((String)machineInfo.get("cpu_number"));
		        int cpunumber = this.registration.getId();
		        if(new_cpunumber != cpunumber){
		        	info_mismatch = true;
		        }
		        
		        // The processed second, third and fourth registration fields must match the
		        // current os_arch, os_name and os_version exactly, including case.
		        String new_osarch = (String)machineInfo.get("os_arch");
		        String osarch = ForVetUtil.processString(this.registration.getSecond());
		        if(!new_osarch.equals(osarch)){
		        	info_mismatch = true;
		        }
		        
		        
		        String new_osname = (String)machineInfo.get("os_name");
		        String osname = ForVetUtil.processString(this.registration.getThird());
		        if(!new_osname.equals(osname)){
		        	info_mismatch = true;
		        }
		        
		        
		        String new_osversion = (String)machineInfo.get("os_version");
		        String osversion = ForVetUtil.processString(this.registration.getFourth());
		        if(!new_osversion.equals(osversion)){
		        	info_mismatch = true;
		        }
		        
		        String new_account;
		        // The sixth registration field holds the machine's MAC addresses when osType() is not
		        // 0, and the CPU instruction list when it is 0.
		        if(ForVetUtil.osType() != 0){
		        	//così rilevo utenti che ogni volta creano account diversi
		        	try {
						new_account = AccountInfo.macAddresses();
						
						String account = ForVetUtil.processString(this.registration.getSixth());
				        if(!new_account.equals(account)){
				        	info_mismatch = true;
				        }
		        	} catch (IOException e1) {
						e1.printStackTrace();
					}
		        } else {
			        String new_cpuisalist = (String)machineInfo.get("sun_cpu_isalist");
			        String cpuisalist = ForVetUtil.processString(this.registration.getSixth());
			        if(!new_cpuisalist.equals(cpuisalist)){
			        	info_mismatch = true;
			        }
		        }

		        // Any single difference sets the flag. The warning is shown and
		        // ForVetUtil.activateLicense is called, after which startup still goes on to the
		        // login panel.
		        if(info_mismatch){
		        	//segnale di copia illegale
		        	DogRegistrationForm.showMessage(this, "Attenzione, questo programma è già stato attivato su un altro computer.\nLa copia illegale non è ammessa.\nPer informazioni invia una mail a info@support.example", "Errore!", JOptionPane.ERROR_MESSAGE);
		        	ForVetUtil.activateLicense(this);
		        }
			}
			
			// The normal path ends on the login panel.
			LoginPanel lp = new LoginPanel(this);
			
			this.showPanel(lp);
		}
		
		// Hidden after the first panel is shown; showPanel makes it visible again only for a
		// DoctorPanel.
		this.doctorMenu.setVisible(false);
		// Built once and centred on the screen using its own size.
		if(this.datePicker == null){
	        this.datePicker = new DatePickerFrame();
			Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
			WindowPlacement dip = ForVetUtil.centredFramePosition(this.datePicker, dimension);
			this.datePicker.setBounds(new Rectangle(dip.getFirst(), dip.getSecond(), this.datePicker.getWidth(), this.datePicker.getHeight()));
		}
		
		//splash screen solo su questa piattaforma
		splashBlock:
		if(ForVetUtil.osType() == 0){
	        //-get the splashscreen instance
			final SplashScreen splash = SplashScreen.getSplashScreen();
	        if (splash == null) {
	            System.out.println("SplashScreen.getSplashScreen() returned null");
	            break splashBlock;
	        }
	        final Graphics2D g = splash.createGraphics();
	        if (g == null){
	            System.out.println("g is null");
	            break splashBlock;
	        }
	          
	        int mm = 50;
	        // 50 passes with a 10 ms sleep each keep the splash up for at least about 500 ms
	        // before close. Interrupts are ignored.
	        for(int i=0;i<mm;i++){
	        	String temp = licenseType + ": " + ForVetUtil.buildVersion();
	        	paintSplash(g);
	        	paintSplash(g);
	        	splash.update();
	        	
	        	try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
	        }
	        splash.close();
	    }
		// The title marks the demo case; every other licence type, and the first-run empty type,
		// gets the plain title.
		if(this.isDemo()){
			this.setTitle("ForVet - VERSIONE DIMOSTRATIVA");
		} else {
			this.setTitle("ForVet");
		}
		
		//CONTROLLO SE C'E' LA TABELLA PER I PARAMETRI EMAIL
		Connection con;
        // All schema checks below target database, which in network mode is the server connection.
        con = this.database;
        
        try {
        	// Each of the next five blocks probes a table with a select. Any SQLException, not
        	// only a missing table, triggers the create, whose failure is only printed. A
        	// successful create sets ForVetUtil.tablesCreated.
        	String sql_select = "select * from email_parms";
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql_select);
			rs.next();
			
			rs.close();
			st.close();
		} catch (SQLException e) {
			//se non ho la tabella per i parametri email la creo
			String sql_create = "create table email_parms (  utente varchar(254), password varchar(254), auth_richiesta char(1) default 'F', smtp varchar(254), porta int,mittente varchar(254))";
		
			try {
				Statement st = con.createStatement();
				st.execute(sql_create);
				st.close();
				ForVetUtil.tablesCreated = true;
			} catch (SQLException eTI) {
				System.out.println(eTI.getMessage());
			}
		}
		
		//CONTROLLO SE C'E' LA TABELLA PER LE ANALISI DELLE URINE
        try {
        	String sql_select = "select * from analisi_urine";
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql_select);
			rs.next();
			
			rs.close();
			st.close();
		} catch (SQLException e) {
			String sql_create = "create table analisi_urine ( \ncod_analisi integer not null primary key,\ncod_visita integer not null,\ntipo_analisi varchar(15),\ncolore varchar(20),\naspetto varchar(20),\npeso_specifico varchar(20),\nph varchar(20),\nglucosio varchar(20),\nchetoni varchar(20),\nbilirubina varchar(20),\nproteine varchar(20),\neritrociti varchar(20),\nleucociti varchar(20),\nnitriti varchar(20),\nurobilirogeno varchar(20),\nnota varchar(1000)\n)";
		
			try {
				Statement st = con.createStatement();
				st.execute(sql_create);
				st.close();
				ForVetUtil.tablesCreated = true;
			} catch (SQLException eTI) {
				System.out.println(eTI.getMessage());
			}
		}
		
		//CONTROLLO SE C'E' LA TABELLA PER LE ANALISI DEL SANGUE
        try {
        	String sql_select = "select * from analisi_sangue";
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql_select);
			rs.next();
			
			rs.close();
			st.close();
		} catch (SQLException e) {
			String sql_create = "CREATE TABLE ANALISI_SANGUE (COD_ANALISI INTEGER PRIMARY KEY not null,COD_VISITA INTEGER not null,T4_TOTALE VARCHAR(20),UREA_N VARCHAR(20),CREATININA VARCHAR(20),SODIO VARCHAR(20),POTASSIO VARCHAR(20),FOSFATI VARCHAR(20),BILIRUBINA_TOTALE VARCHAR(20),ALT_GPT VARCHAR(20),FOSFATASI_ALCALINA VARCHAR(20),GGT VARCHAR(20),AST_GOT VARCHAR(20),GLDH VARCHAR(20),PROTEINE_TOTALI VARCHAR(20),ALBUMINA VARCHAR(20),GLOBULINE VARCHAR(20),GLUCOSIO VARCHAR(20),A_AMILASI VARCHAR(20),LIPASI VARCHAR(20),COLESTEROLO VARCHAR(20),FRUTTOSAMINE VARCHAR(20),CREATINCHINASI VARCHAR(20),LDH VARCHAR(20),CALCIO VARCHAR(20),CALCIO_CORRETTO VARCHAR(20),MAGNESIO VARCHAR(20),TRIGLICERIDI VARCHAR(20),LEUCOCITI VARCHAR(20),ERITROCITI VARCHAR(20),EMOGLOBINA VARCHAR(20),EMATOCRITO_HCT VARCHAR(20),MCV VARCHAR(20),MCH VARCHAR(20),MCHC VARCHAR(20),PIASTRINE VARCHAR(20),BASOFILI VARCHAR(20),EOSINOFILI VARCHAR(20),NEUTROFILI_BANDA VARCHAR(20),NEUTROFILI_SEGM VARCHAR(20),LINFOCITI VARCHAR(20),MONOCITI VARCHAR(20),BASOFILI_ASSOLUTO VARCHAR(20),EOSINOFILI_ASSOLUTO VARCHAR(20),NEUTROFILI_BANDA_ASSOLUTO VARCHAR(20),NEUTROFILI_SEGM_ASSOLUTO VARCHAR(20),LINFOCITI_ASSOLUTO VARCHAR(20),MONOCITI_ASSOLUTO VARCHAR(20),CELLULE_ATIPICHE VARCHAR(20),ANISOCITOSI VARCHAR(20),POLICROMASIA VARCHAR(20),NOTA VARCHAR(1000))";
		
			try {
				Statement st = con.createStatement();
				st.execute(sql_create);
				st.close();
				ForVetUtil.tablesCreated = true;
			} catch (SQLException eTI) {
				System.out.println(eTI.getMessage());
			}
		}
		
		//CONTROLLO SE C'E' LA TABELLA DEI COMUNI
        try {
        	String sql_select = "select * from comuni_cf";
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql_select);
			rs.next();
			
			rs.close();
			st.close();
		} catch (SQLException e) {
			String sql_create = "create table comuni_cf (codComune varchar(50),provincia varchar(50),denominazione varchar(200),sigla varchar(50),cap varchar(50))";
		
			try {
				Statement st = con.createStatement();
				st.execute(sql_create);
				st.close();
				ForVetUtil.tablesCreated = true;
			} catch (SQLException eTI) {
				System.out.println(eTI.getMessage());
			}
		}
		
		//CONTROLLO SE C'E' LA TABELLA PER L'ESAME NEUROLOGICO
        try {
        	String sql_select = "select * from esame_neurologico";
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql_select);
			rs.next();
			
			rs.close();
			st.close();
		} catch (SQLException e) {
			String sql_create = "create table esame_neurologico (cod_esame_neurologico integer primary key not null,cod_visita integer not null,anamnesi varchar(2000),sensorio varchar(500),comportamento varchar(500),postura varchar(500),andatura varchar(500),cmbS1 varchar(50),cmbS2 varchar(50),cmbS3 varchar(50),cmbS4 varchar(50),cmbS5 varchar(50),cmbS6 varchar(50),cmbS7 varchar(50),cmbS8 varchar(50),cmbS9 varchar(50),cmbS10 varchar(50),cmbS11 varchar(50),cmbS12 varchar(50),cmbS13 varchar(50),cmbS14 varchar(50),cmbS15 varchar(50),cmbS16 varchar(50),cmbS17 varchar(50),cmbS18 varchar(50),cmbS19 varchar(50),cmbS20 varchar(50),cmbS21 varchar(50),cmbS22 varchar(50),cmbS23 varchar(50),cmbS24 varchar(50),cmbS25 varchar(50),cmbS26 varchar(50),cmbS27 varchar(50),cmbS28 varchar(50),cmbS29 varchar(50),cmbS30 varchar(50),cmbS31 varchar(50),cmbS32 varchar(50),cmbS33 varchar(50),cmbS34 varchar(50),cmbS35 varchar(50),cmbS36 varchar(50),cmbS37 varchar(50),cmbS38 varchar(50),cmbS39 varchar(50),cmbD1 varchar(50),cmbD2 varchar(50),cmbD3 varchar(50),cmbD4 varchar(50),cmbD5 varchar(50),cmbD6 varchar(50),cmbD7 varchar(50),cmbD8 varchar(50),cmbD9 varchar(50),cmbD10 varchar(50),cmbD11 varchar(50),cmbD12 varchar(50),cmbD13 varchar(50),cmbD14 varchar(50),cmbD15 varchar(50),cmbD16 varchar(50),cmbD17 varchar(50),cmbD18 varchar(50),cmbD19 varchar(50),cmbD20 varchar(50),cmbD21 varchar(50),cmbD22 varchar(50),cmbD23 varchar(50),cmbD24 varchar(50), cmbD25 varchar(50), cmbD26 varchar(50),cmbD27 varchar(50),cmbD28 varchar(50),cmbD29 varchar(50),cmbD30 varchar(50),cmbD31 varchar(50),cmbD32 varchar(50),cmbD33 varchar(50),cmbD34 varchar(50),cmbD35 varchar(50),cmbD36 varchar(50),cmbD37 varchar(50),cmbD38 varchar(50),cmbD39 varchar(50),dolore_superficiale varchar(500), dolore_profondo varchar(500), ipotesia varchar(500), zone_di_analgesia varchar(500), note_neurologico varchar(5000))";
		
			try {
				Statement st = con.createStatement();
				st.execute(sql_create);
				st.close();
				ForVetUtil.tablesCreated = true;
			} catch (SQLException eTI) {
				System.out.println(eTI.getMessage());
			}
		}
		
		// These helpers run after the five probe blocks, on the same connection.
		ForVetUtil.ensureModuliAttivatiTable(con);
		ForVetUtil.ensureBackupsTable(con);
		ForVetUtil.ensureBackupConfigTable(con);
		ForVetUtil.ensureGoogleServicesTable(con);
		ForVetUtil.ensureRigaFatturaPfTable(con);
		ForVetUtil.ensureDoctorConfigTable(con);
		ForVetUtil.ensurePermissionsTable(con);
		
		//aggiungo le colonne mancanti
		ForVetUtil.ensureColumn(con, "vaccinazione", "mod_12", "char(1)");
		ForVetUtil.ensureColumn(con, "vaccinazione", "sms_spedito", "char(1)");
		ForVetUtil.ensureColumn(con, "vaccinazione", "sms_spedito_il", "Date");
		ForVetUtil.ensureColumn(con, "vaccinazione", "lettera_spedita", "char(1)");
		ForVetUtil.ensureColumn(con, "vaccinazione", "lettera_spedita_il", "Date");
		ForVetUtil.ensureColumn(con, "vaccinazione", "email_spedita", "char(1)");
		ForVetUtil.ensureColumn(con, "vaccinazione", "email_spedita_il", "Date");
		ForVetUtil.ensureColumn(con, "documenti", "note", "varchar(2000)");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "cod_fattura", "int");
		ForVetUtil.ensureColumn(con, "dottore", "usa_personalizzazione", "char(1)");
		ForVetUtil.ensureColumn(con, "documenti", "eliminato", "char(1)");
		ForVetUtil.ensureColumn(con, "anagrapersona", "id_google", "varchar(500)");
		ForVetUtil.ensureColumn(con, "tappo_fattura", "cod_dottore", "int");
		ForVetUtil.ensureColumn(con, "tappo_fattura", "aliquota_iva", "double");
		ForVetUtil.ensureColumn(con, "tappo_fattura", "aliquota_rivalsa", "double");
		ForVetUtil.ensureColumn(con, "tappo_fattura", "regime_agevolato", "char(1)");
		ForVetUtil.ensureColumn(con, "tappo_fattura", "aliquota_ritenuta", "double");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "cod_dottore", "int");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "aliquota_iva", "double");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "aliquota_rivalsa", "double");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "regime_agevolato", "char(1)");
		ForVetUtil.ensureColumn(con, "tappo_fattura_pf", "aliquota_ritenuta", "double");
		ForVetUtil.ensureColumn(con, "tappo_preventivo", "aliquota_iva", "double");
		ForVetUtil.ensureColumn(con, "tappo_preventivo", "aliquota_rivalsa", "double");
		ForVetUtil.ensureColumn(con, "tappo_preventivo", "regime_agevolato", "char(1)");
		ForVetUtil.ensureColumn(con, "tappo_preventivo", "aliquota_ritenuta", "double");
    	
		// Modules load from the same connection as settings. A failure ends the process with
		// status 1.
		if(this.standalone){
			try {
				ForVetUtil.loadActivatedModules(this, this.activatedModules, database);
			} catch (SQLException eSQL) {
				ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
				System.exit(1);
			}
		} else {
			try {
				ForVetUtil.loadActivatedModules(this, this.activatedModules, remoteDatabase);
			} catch (SQLException eSQL) {
				ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
				System.exit(1);
			}
		}
    }
    
    private JPanel getContentPanel() {
		// Built once: split pane in the centre, status bar at the bottom.
		if(this.contentPanel == null) {
			BorderLayout borderLayout1 = new BorderLayout();
			this.contentPanel = new JPanel();
			this.contentPanel.setLayout(borderLayout1);
			this.contentPanel.add(this.getSplitPane(), BorderLayout.CENTER);
			this.contentPanel.add(this.getBottomPanel(), BorderLayout.SOUTH);
		}
		return this.contentPanel;
	}
    
    private JSplitPane getSplitPane(){
     if(this.splitPane==null){
   	  this.splitPane= new JSplitPane();
   	  // 140 pixels for the menu side. showPanel sets the same value after every screen change.
   	  this.splitPane.setDividerLocation(140);
   	  this.splitPane.setContinuousLayout(true);
   	  // Disabled so the user cannot drag the divider.
   	  this.splitPane.setEnabled(false);
   	  this.splitPane.setLeftComponent(this.getLeftPanel());
   	  this.splitPane.setRightComponent(this.getRightPanel());
   	  this.splitPane.setDividerSize(2);
     }
     return this.splitPane;
    }
    
    private JPanel getLeftPanel(){
     if(this.leftPanel==null){
   	  // The left side is always the main menu panel with a raised etched border.
   	  this.leftPanel = new MainMenuPanel(this);
   	  this.leftPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
     }
     return this.leftPanel;
    }
    
    private JPanel getRightPanel(){
    	if(this.rightPanel==null){
    		// Empty placeholder that the first showPanel call replaces.
    		this.rightPanel = new JPanel();
    		this.rightPanel.setLayout(new GridBagLayout());
    		this.rightPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
    	}
    	return this.rightPanel;
    }
  
    /**
     * Swaps the right-hand screen. If the screen being replaced is a ParametersPanel with unsaved
     * edits, the user is asked first. Answering No discards the edits. Answering Yes saves them,
     * and the swap goes ahead only if the save clears dirtyFlag.
     */
    public final void showPanel(JPanel inputPanel){
		//SALVA LE MODIFICHE ALLA CONFIGURAZIONE
		this.currentPanel = inputPanel;
		Component cmp = this.splitPane.getRightComponent();
		
		if(cmp instanceof ParametersPanel){
			ParametersPanel pp = (ParametersPanel)cmp;
			if(pp.dirtyFlag){
				int app = DogRegistrationForm.askConfirm(this, "Vuoi salvare le modifiche alla configurazione di forVet?", "Domanda", JOptionPane.YES_NO_OPTION);
				if(app == JOptionPane.YES_OPTION){
					pp.saveParameters();
					// A save that was refused or failed keeps the panel open with its edits.
					if(pp.dirtyFlag){
						this.currentPanel = pp;
						return;
					}
				}
			}
		}
		// Removes the old screen before the new one is set.
		splitPane.remove(cmp);
		
		//nascondo tutti i menu
		int imax = this.menuBar.getMenuCount();
		// Every menu, i = 0 through getMenuCount()-1, is hidden; only the ones wanted are shown
		// again below.
		for(int i=0;i<=imax-1;i++){
			JMenu menu = this.menuBar.getMenu(i);
			menu.setVisible(false);
		}
		
		this.splitPane.setRightComponent(inputPanel);
		
        // Reset after the replacement so the new component's size does not move the divider.
        this.splitPane.setDividerLocation(140);
        
		// File is the only menu shown for every screen.
		this.fileMenu.setVisible(true);
		
		// The doctor menu appears only for a DoctorPanel.
		if(inputPanel instanceof DoctorPanel){
			this.doctorMenu.setVisible(true);
		}
    }
  
  	/**
  	 * Acts only when the current screen is a DoctorPanel, where it calls startNewDoctor; otherwise
  	 * it does nothing.
  	 */
  	protected final void saveCurrent(){
  	  if(this.currentPanel instanceof DoctorPanel){
  	  	//forzo il salvataggio
  	  	DoctorPanel dp = (DoctorPanel)this.currentPanel;
  	  	dp.startNewDoctor();
  	  }
    }
  
  	/**
  	 * Same guard as saveCurrent; enables editing on the doctor screen.
  	 */
  	protected final void editDoctor(){
	  if(this.currentPanel instanceof DoctorPanel){
	  	//forzo la modifica
	  	DoctorPanel dp = (DoctorPanel)this.currentPanel;
	  	dp.enableEditing();
	  }
    }
  
  	/**
  	 * Same guard; delegates the deletion to the doctor screen.
  	 */
  	protected final void deleteDoctor(){
  	  if(this.currentPanel instanceof DoctorPanel){
  	  	DoctorPanel dp = (DoctorPanel)this.currentPanel;
  	  	dp.deleteDoctor();
  	  }
    }
  
    private JPanel getBottomPanel(){
     // Built once. setStatus depends on it existing.
     if(this.statusBar==null){
   	  this.statusBar=new StatusBarPanel();
     }
     return this.statusBar;
    }
	
	private JMenuBar getMainMenuBar() {
		if(this.menuBar == null) {
			// File comes first, then Dottore.
			this.menuBar = new JMenuBar();
			this.menuBar.add(this.getFileMenu());
			this.menuBar.add(this.getDoctorMenu());
		}
		return this.menuBar;
	}
    
    private JMenu getFileMenu() {
		if(fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.setText("File");
			fileMenu.add(this.getDisconnectMenuItem());
			fileMenu.add(this.getExitItem());
		}
		return fileMenu;
	}
    
    private JMenuItem getDisconnectMenuItem(){
     if(disconnectItem==null){
       disconnectItem=new JMenuItem();
       disconnectItem.setText("Disconnetti dottore...");
   	   // The listener receives this frame as its argument.
   	   disconnectItem.addActionListener(new TitleResetListener(this));
     }
     return disconnectItem;
    }
    
	private JMenuItem getExitItem() {
		if(exitItem == null) {
			exitItem = new JMenuItem();
			exitItem.setText("Esci");
			// The listener receives this frame as its argument; confirmExit holds the shutdown
			// steps.
			exitItem.addActionListener(new ConfirmExitListener(this));
		}
		return exitItem;
	}
	
	private JMenu getDoctorMenu() {
		if(doctorMenu == null) {
			doctorMenu = new JMenu();
			doctorMenu.setText("Dottore");
			doctorMenu.add(this.getNewDoctorItem());
			doctorMenu.add(this.getEditDoctorItem());
			doctorMenu.add(this.getDeleteDoctorItem());
		}
		return doctorMenu;
	}
	
	private JMenuItem getNewDoctorItem() {
		if(newDoctorItem == null) {
			newDoctorItem = new JMenuItem();
			newDoctorItem.setText("Nuovo Dottore");
			// The listener receives this frame as its argument.
			newDoctorItem.addActionListener(new SaveCurrentListener(this));
		}
		return newDoctorItem;
	}
	
	private JMenuItem getEditDoctorItem() {
		if(editDoctorItem == null) {
			editDoctorItem = new JMenuItem();
			editDoctorItem.setText("Modifica Dottore");
			editDoctorItem.addActionListener(new OpenHomeListener(this));
		}
		return editDoctorItem;
	}
	
	private JMenuItem getDeleteDoctorItem() {
		if(deleteDoctorItem == null) {
			deleteDoctorItem = new JMenuItem();
			deleteDoctorItem.setText("Elimina Dottore");
			deleteDoctorItem.addActionListener(new CloseListener2(this));
		}
		return deleteDoctorItem;
	}
    
    /**
     * Any answer other than Yes keeps the program running. On Yes only the working connection is
     * closed, the shutdown is logged and the process exits with status 0.
     */
    protected final void confirmExit(){
    	int ret = DogRegistrationForm.askConfirm(this,"Vuoi veramente chiudere forVet?\nTutti i dati non salvati, saranno persi.", "Domanda", JOptionPane.YES_NO_OPTION);
    	if(ret == JOptionPane.YES_OPTION){
    		if(this.database != null){
    			try {
    				this.database.close();
    			} catch (SQLException eSQL){
    				ForVetUtil.showException(this, eSQL.getMessage(), eSQL.getStackTrace());
    			}
    		}
    		ForVetUtil.writeAuditLog("***** CHIUSURA DEL PROGRAMMA *****");
    		System.exit(0);
    	}
    }
    
    /**
     * Loads the registration from the given connection, decodes its ninth field into licenseType
     * and starts the checking threads for that type. An unknown type ends the process.
     */
    private void activateLicense(Connection con){
        try{
        	// An SQLException is shown and leaves registration unchanged, so a null value leads to
        	// the exit just below.
        	this.registration = ForVetUtil.loadRegistration(con);
        }catch (SQLException sqlE) {
        	ForVetUtil.showException(this, sqlE.getMessage(), sqlE.getStackTrace());
        }
        
        if(this.registration == null){
        	DogRegistrationForm.showMessage(this, "Copia non registrata!","ERRORE", JOptionPane.ERROR_MESSAGE);
        	System.exit(0);
        }
        
        //devo fare il controllo della licenza
       this.parameters.setDecoding(true);
       this.parameters.setResult(this.registration.getNinth());
       this.licenseType = this.parameters.getResult();
        
       this.parameters.setDecoding(false);
        
       // The demo path consumes one launch through hasDemoRunsLeft before anything starts.
       if(this.licenseType.equals("DEMO")){
       	if(this.hasDemoRunsLeft()){
       		//partiamo nella versione dimostrativa
       		TimeoutThread timeoutThread = new TimeoutThread(1000*60*60, this);
       		timeoutThread.start();
       		
       		// Created once and kept in licenseFrame for later use.
       		if(this.licenseFrame == null){
       			this.licenseFrame = new LicenseFullFrame();
       			this.licenseFrame.setLocationRelativeTo(this);
       			this.licenseFrame.setAlwaysOnTop(true);
       		}
       		
       		LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			
			return;
       	}
       			
       	//lanci esauriti
       	int app = DogRegistrationForm.askConfirm(this, "Mi dispiace, ma hai esaurito i lanci massimi\nprevisti dalla versione dimostrativa.\nVuoi attivare una nuova chiave?", "Informazione", JOptionPane.YES_NO_OPTION);
       	if(app != JOptionPane.YES_OPTION){
       		System.exit(0);
       	} else {
       		LicenseDialog ld = new LicenseDialog(this, true);
       		ld.setLocationRelativeTo(this);
       		// 474x526 is set before centring so the position is computed from that size.
       		ld.setSize(474, 526);
       		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
    		WindowPlacement wp = ForVetUtil.centredDialogPosition(ld, screenDimension);
    		ld.setBounds(wp.getFirst(), wp.getSecond(), 474, 526);
    		ld.setResizable(false);
    		ld.setTitle("Informazioni su forVet");
    		ld.setVisible(true);
    		this.setEnabled(false);
    	}
       	return;
       }
      	
       	// FULL, TIME, PERS, ENTR, LIGH and MEDI each start the same check thread and return.
       	if(this.licenseType.equals("FULL")){
       		LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
       	}
        		
        if(this.licenseType.equals("TIME")){
       		LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
       	}
        		
        if(this.licenseType.equals("PERS")){
        	LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
        }

        if(this.licenseType.equals("ENTR")){
        	LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
        }
        		
        if(this.licenseType.equals("LIGH")){
        	LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
        }
        		
        if(this.licenseType.equals("MEDI")){
        	LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			return;
        }
        		
        // FULS also starts the key sentinel thread.
        if(this.licenseType.equals("FULS")){
        	LicenseCheckThread lct = new LicenseCheckThread(this);
			lct.start();
			
        	//key validation thread
        	KeySentinelThread kst = new KeySentinelThread(this);
			kst.start();
			return;
        }
        
        // Reached only when the decoded type matches none of the cases above.
        DogRegistrationForm.showMessage(this, "Licenza corrotta! (controlla licenza)" + "\n" + "Esco","Errore!", JOptionPane.ERROR_MESSAGE);
        System.exit(0);
	}
    
    /**
     * Decodes the tenth registration field into the remaining demo launches, consumes one and
     * writes the new count back encoded. It returns false when none are left, and any value that
     * is not an integer from 0 to 10 ends the process.
     */
    private boolean hasDemoRunsLeft(){
        String resultString =this.registration.getTenth();
        this.parameters.setDecoding(true);
        this.parameters.setResult(resultString);
        
        String result = this.parameters.getResult();
        
        this.parameters.setDecoding(false);
        
        int dem = -1;
        
       	// A value that is not an integer, such as "", is fatal.
       	try {
       		dem = Integer.parseInt(result);
       	} catch(NumberFormatException eN){
       		DogRegistrationForm.showMessage(this, "Licenza corrotta! (controlla esecuzioni 1)\nEsco", "Errore", JOptionPane.ERROR_MESSAGE);
       		System.exit(0);
       	}
       	// For example, a stored 3 gives launchCount 2, stores the encoded "2" and returns true. A
       	// stored 0 returns false. 11 or -1 is fatal.
       	if(dem == 0){
       		//ESAURITI
       		return false;
       	} else if((dem>0)&&(dem<=10)){
       		//scalo un lancio e lo memorizzo
       		dem--;
       		
       		this.launchCount = dem;
       		// The encoder is used in the same on, set, read, off pattern as the decoder.
       		this.encoder.setEncoding(true);
       		String demString = String.valueOf(dem);
       			
       		this.encoder.setResult(demString);
       			
       		this.registration.setTenth(this.encoder.getResult());
       			
       		this.encoder.setEncoding(false);
       			
       		try {
   				// A failed update is only printed. The run still counts as allowed, and the count
   				// in memory is already lowered.
   				this.registration.updateTenth();
   			} catch (SQLException e) {
   				e.printStackTrace();
   			}
       		
       		return true;
       	} else {
       		DogRegistrationForm.showMessage(this, "Licenza corrotta! (controlla esecuzioni 2)\nEsco", "Errore", JOptionPane.ERROR_MESSAGE);
       		System.exit(0);
       		return false;
       	}
    }

    public final void setStatus(String s){
    	// Requires the status bar, which is built from getContentPanel during setupDatabase.
    	this.statusBar.setStatus(s);
    }

	public final void setSession(Doctor session) {
	  	this.session = session;
	}

	public final Doctor getSession(){
		return this.session;
	}
	
	/**
	 * Both branches store the argument, so passing null clears the current person.
	 */
	public final void setCurrentPerson(Person person){
		if(person != null){
			this.currentPerson = person;
		} else {
			this.currentPerson = null;
		}
	}

	public final Person getCurrentPerson() {
		return this.currentPerson;
	}
	
	public final AppSettings getSettings(){
		return this.settings;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}

	public final Registration getRegistration() {
		return this.registration;
	}
	
	public final boolean isDemo(){
		// Compared exactly with "DEMO", so it is false while licenseType is still "".
		if(this.licenseType.equals("DEMO")){
			return true;
		} else {
			return false;
		}
	}

	public final int getLaunchCount(){
		return this.launchCount;
	}

	public final WebServiceClient getWebClient() {
		// Recreated on demand if the field was cleared.
		if(this.webClient == null){
			this.webClient = new WebServiceClient();
		}
		return this.webClient;
	}
	
	public final PatientTabsPanel createView(Person patient, int flag){
		// Each call replaces the stored tabs panel, and getPatientTabs returns the most recent
		// one.
		this.patientTabs = new PatientTabsPanel(this, patient, flag);
		return this.patientTabs;
	}
	
	public final PatientTabsPanel getPatientTabs(){
		return this.patientTabs;
	}

	/**
	 * A demo licence allows every module except the numeratori code. Other licences allow a code
	 * only when some activated ModuleEntry has exactly that code; an empty list allows nothing.
	 */
	public final boolean isModuleEnabled(String moduleCode) {
		boolean enabled = false;
			
		if(this.isDemo()){
			//se sono la versione dimostrativa
			//verifico i moduli cui posso accedere
			if(moduleCode.equals(ModuleLabels.numeratoriCode)){
				enabled = false;
			} else {
				enabled = true;
			}
		} else {
			//non sono la versione dimostrativa
			if(this.activatedModules.size() > 0){
				Iterator itlm = activatedModules.iterator();
				while(itlm.hasNext()){
					ModuleEntry me=(ModuleEntry)itlm.next();
					
					if(me.getCode().equals(moduleCode)){
						enabled = true;
					}	
				}
			} 
		}
		return enabled;
	}
	
	public final boolean isStandaloneMode(){
		return this.standalone;
	}

	public final Vector getStoredRecords() {
		// Null when loading provinces failed in setupDatabase.
		return this.storedRecords;
	}

	public final String getLicenseStart() {
		// Null unless a TIME licence set it in the constructor.
		return this.licenseStart;
	}

	public final String getLicenseEnd() {
		return this.licenseEnd;
	}
	
}
