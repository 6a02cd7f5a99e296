package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.ui.MainFrame;

/**
 * questo oggetto rappresenta un preventivo
 */
public final class Estimate
        extends AbstractEntity
        implements Serializable {
    private int code;
    private int year;
    private int number;
    private int clientCode;
    private int animalCode;
    private int doctorCode;
    private String date;
    private String status;
    private String privateNotes;
    private String printNotes;
    private Connection connection;
    private Person client;
    private Doctor doctor;
    private Animal animal;
    
    /**
     * Status values written to stato_preventivo; createInvoice also writes "FATTURATO".
     */
    public static String STATE_CANCELLED="ANNULLATO";
    public static String STATE_VALID="VALIDO";
    public static String STATE_SUSPENDED="SOSPESO";

    /**
     * create a new estimate
     * @param aconnection for database connection
     * @param aanno the year this estimate refers to
     * @param aclient the client this estimate has been assigned to
     * @param adoctor the doctor who signed this estimate
     * @param aanimal the animal concerned by this estimate
     * @param anumber the fixed estimate number
     */
    public Estimate(Connection aconnection, int aanno,
            Person aclient, Doctor adoctor, Animal aanimal, int anumber) {
        connection=aconnection;
        year=aanno;
        client=aclient;
        // aclient must not be null, because its code is read straight away.
        clientCode=aclient.getPersonCode();
        animal=aanimal;
        doctor=adoctor;
        number=anumber;
    }//Estimate

    /**
     * create an estimate from the database table
     * @param aconnection for database connection
     * @param rs recordset content
     */
    public Estimate(Connection aconnection, ResultSet rs)
        throws SQLException {
    // doctor is always built, but client and animal stay null when their row is missing, and
    // insert() and delete() then throw a NullPointerException.
    PreparedStatement statement;
    ResultSet rs0;
        connection=aconnection;
        code=rs.getInt("cod_preventivo");
        number=rs.getInt("numero_preventivo");
        year=rs.getInt("esercizio_preventivo");
        clientCode=rs.getInt("cod_cliente");
        doctorCode=rs.getInt("cod_dottore");
        animalCode=rs.getInt("cod_animale");
        date=rs.getString("data_preventivo");
        status=rs.getString("stato_preventivo");
        printNotes=rs.getString("note_stampa_preventivo");
        privateNotes=rs.getString("note_private_preventivo");
        doctor=new Doctor(
                null,null,connection,
                doctorCode);
        statement=connection.prepareStatement(
                "select * from anagrapersona where " +
                "cod_persona=?");
        statement.setInt(1, clientCode);
        rs0=statement.executeQuery();
        if (rs0.next()) {
            client=new Person(
                    null,null,rs0);
        }//if
        rs0.close();
        statement.close();
        statement=connection.prepareStatement(
                "select * from anagraanimale where " +
                "cod_animale=?");
        statement.setInt(1, animalCode);
        rs0=statement.executeQuery();
        if (rs0.next()) {
            animal=new Animal(
                    connection,rs0);
        }//if
        rs0.close();
        statement.close();
    }//Estimate
    
    /**
     * returns the assigned animal
     */
    public final Animal getAnimal() {
        return animal;
    }//getAnimal
    
    /**
     * returns the client this estimate refers to
     */
    public final Person getClient() {
        return client;
    }//getClient
    
    /**
     * gets the assigned doctor
     */
    public final Doctor getDoctor() {
        return doctor;
    }//getDoctor
    
    /**
     * gets the assigned client code
     */
    public final int getClientCode() {
        return clientCode;
    }//getClientCode

    /**
     * gets the estimate date
     */
    public final String getDate() {
        return date;
    }//getDate
    
    /**
     * gets the estimate year
     */
    public final int getYear() {
        return year;
    }//getYear

    /**
     * get estimate number
     */
    public final int getNumber() {
        return number;
    }//getNumber
    
    /**
     * get the estimate status
     * @return string with the status of this estimate
     */
    public final String getStatus() {
        return status;
    }//getStatus
    
    /**
     * set the estimate status
     */
    public final void setStatus(String astatus) {
        status=astatus;
    }//setStatus
    
    /**
     * insert a new estimate
     * @throws SQLException 
     */
    public final void insert() throws SQLException {
        PreparedStatement statement;
        // The stored date is always the insert time; the date field is not used here.
        code=ForVetUtil.nextNumber(
                "tappo_preventivo","cod_preventivo",connection);
        statement=connection.prepareStatement(
                "insert into tappo_preventivo " +
                "(cod_preventivo," +
                "esercizio_preventivo," +
                "numero_preventivo," +
                "cod_cliente," +
                "cod_animale," +
                "cod_dottore," +
                "data_preventivo," +
                "stato_preventivo," +
                "note_stampa_preventivo," +
                "note_private_preventivo" +
                ") " +
                "values (?,?,?,?,?,?,?,?,?,?)");
        statement.setInt(1, code);
        statement.setInt(2, year);
        statement.setInt(3, number);
        statement.setInt(4, client.getPersonCode());
        statement.setInt(5, animal.getAnimalCode());
        statement.setInt(6, doctor.getCode());
        statement.setDate(7, new java.sql.Date(
                System.currentTimeMillis()));
        statement.setString(8, status);
        statement.setString(9,printNotes);
        statement.setString(10,privateNotes);
        statement.execute();
        statement.close();
    }//insert
    
    /**
     * delete this estimate
     * @throws SQLException 
     */
    public final void delete() throws SQLException {
        PreparedStatement statement;
        // The lines go first and the header last, so no lines are left pointing at a missing
        // header; the lines are matched by year, number and client rather than by cod_preventivo.
        statement=connection.prepareStatement(
                "delete from riga_preventivo where " +
                "esercizio_preventivo=? and " +
                "numero_preventivo=? and " +
                "cod_cliente=?");
        statement.setInt(1, year);
        statement.setInt(2, number);
        statement.setInt(3, client.getPersonCode());
        statement.execute();
        statement.close();
        statement=connection.prepareStatement(
                "delete from tappo_preventivo " +
                "where " +
                "cod_cliente=? and cod_preventivo=? " +
                "and esercizio_preventivo=? and numero_preventivo=?");
        statement.setInt(1, client.getPersonCode());
        statement.setInt(2, code);
        statement.setInt(3, year);
        statement.setInt(4, number);
        statement.execute();
        statement.close();
    }//delete
    
    /**
     * update this estimate status
     */
    public final void updateStatus()
            throws SQLException {
        PreparedStatement statement;
        statement=connection.prepareStatement(
                "update tappo_preventivo set " +
                "stato_preventivo=? " +
                "where " +
                "cod_preventivo=?");
        statement.setString(1, status);
        statement.setInt(2, code);
        statement.execute();
        statement.close();
    }//updateStatus

    /**
     * convert this estimate into an invoice
     * @param frame for language check and number generation
     * @throws java.sql.SQLException
     */
    public final void createInvoice(MainFrame frame)
            throws SQLException {
    InvoiceStopper invoice;
    Vector estimateRows;
    Vector invoiceRows;
    QuoteLine estimateLine;
    InvoiceLine invoiceLine;
    Date data;
    SimpleDateFormat format;
    String printDate;
    int youngInvoiceNumber;
    
        //creo una nuova fattura
        invoice=new InvoiceStopper(
        		connection,frame.getSettings().getExercise(), client,
        		-1);
        //determina il numero da assegnare alla fattura
        if(frame.isModuleEnabled(ModuleLabels.numeratoriCode)) { 
            // The server's answer holds fields split by ";", and the first field is the number;
            // a non-numeric value throws NumberFormatException.
            if (frame.getWebClient().isServerReachable()) {
            	//recupero un nuovo numero di fattura
                String numfatt = frame.getWebClient()
                                      .readBlockState(
                                    		  ForVetUtil.shortLicenseCode(frame),
                                           "FATTURA", true);
                DelimitedParser nuovoNumero;
                nuovoNumero = new DelimitedParser(numfatt, ";");
                youngInvoiceNumber=Integer.parseInt((String) nuovoNumero.split().get(0));
            }//if
            else {
                //busco fra le fatture presenti il primo numero libero
            	int numeroConsigliato=0;
            	String valoreFornitoDaUtente;
            	boolean numeroLibero=false;
				try {
					// If this lookup fails the suggestion stays 0 and is still offered to the
					// user.
					numeroConsigliato=ForVetUtil.nextInvoiceNumberOfDoctor(frame.database,frame.getSettings().getExercise());
				} catch (SQLException e) {
					ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
				}//catch
            	valoreFornitoDaUtente=DogRegistrationForm.askInput(
            			frame,
            			"Attenzione, non riesco a recuperare il numero da assegnare\n"+
            			"a questa fattura!!!\n"+
						"Connessione a Internet assente!\n"+
						"\n"+
            			"Sarà utilizzato il primo numero disponibile cercandolo\n"+
            			"tra le fatture registrate in questo computer.\n"+
            			"Verificare se il numero è corretto, altrimenti indicarlo manualmente.",
            			String.valueOf(numeroConsigliato)
           				);
            	try {
            		numeroConsigliato=Integer.parseInt(valoreFornitoDaUtente);
            	}//try
            	catch(NumberFormatException e) {
            		// -1 marks input that is not a number; a typed -1 is rejected the same way.
            		numeroConsigliato=-1;
            	}//catch
            	if(numeroConsigliato==-1) {
            		DogRegistrationForm.showMessage(frame, "Attenzione, il numero non è corretto.", "Errore", JOptionPane.ERROR_MESSAGE);
            		return;
            	}//if
            	try {
					// If the check throws, numeroLibero stays false and the number is treated as
					// taken.
					numeroLibero=ForVetUtil.isInvoiceNumberFree(frame.database,numeroConsigliato,frame.getSettings().getExercise());
				} catch (SQLException e) {
					ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
				}//catch
            	if(!numeroLibero) {
            		DogRegistrationForm.showMessage(frame, "Attenzione, il numero di fattra che vuoi usare,\n"+
	            			"è già impegnato.", "Errore", JOptionPane.ERROR_MESSAGE);
            		return;
            	}//if
            	//do il numero da usare per la fattura
            	youngInvoiceNumber=numeroConsigliato;
            }//else
      }//if
      else {
	      //assegno numerazione automatica
	      youngInvoiceNumber=ForVetUtil.nextInvoiceNumberOfDoctor(connection,frame.getSettings().getExercise());
      }//else      
    	        
        //setta stato fattura
        status="FATTURATO";
        updateStatus();
        // The header must be saved before the lines, because each InvoiceLine is built with the
        // invoice it belongs to.
        invoice.setNumber(youngInvoiceNumber);
        invoice.save();
        estimateRows = ForVetUtil.loadEstimateRows(
                connection,this);
        invoiceRows=new Vector();
        //scorre le righe del preventivo
        for (Iterator iterator = estimateRows.iterator();
                iterator.hasNext();) {
            estimateLine = (QuoteLine) iterator.next();
            // Each estimate line is copied by position and order only, and saved one at a time, so
            // a failure partway leaves a partial invoice.
            invoiceLine=new InvoiceLine(
            		connection, estimateLine.getDescription(),
                    estimateLine.getPrice(), invoice);
            invoiceLine.save();
            invoiceRows.add(invoiceLine);
            
        }//for
        data = new Date(System.currentTimeMillis());
        format = new SimpleDateFormat("dd/MM/yyyy");
        printDate = format.format(data);
        try {
        	//creo la fattura pdf
        	final InvoicePdfWriter writer;
            // The file name is built as PDF folder, separator, invoices folder, separator, then the
            // invoice file name.
            writer=new InvoicePdfWriter(
            		frame,new StringBuilder(String.valueOf(
                    frame.getSettings().getPdfDir()))
                    .append(ForVetUtil.separator)
                    .append(frame.getSettings().getInvoicesDir())
                    .append(ForVetUtil.separator)
                    .append(ForVetUtil.invoiceFileName(invoice))
                    .toString(),
                    invoice,invoiceRows,
                    client,printDate);
        	//mostro la fattura pdf
            writer.showDocument(frame);
        } catch (Exception ex) {
            ForVetUtil.showException(
            frame,
            ex.getMessage(),ex.getStackTrace());
        }//catch
    }//createInvoice    
}//Estimate
