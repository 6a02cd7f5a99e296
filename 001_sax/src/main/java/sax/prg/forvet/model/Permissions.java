/*
 * Holds one doctor's permission flags from table permessi, each flag kept as a text value, and
 * reads or writes them through a JDBC connection kept in the object. Every flag starts as "F", so
 * an object that is never loaded, or whose doctor has no row, carries "F" throughout. The loading
 * constructor copies the row for the doctor's code. insert writes a new row for doctorCode, and
 * update rewrites every flag of the row with that code. The code must therefore be set by the
 * loading constructor or by setDoctor before either write. Setters change only memory; nothing
 * persists until insert or update runs.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class Permissions extends AbstractEntity implements Serializable {

    /**
     * doctorCode is the only key of a permission row; it stays 0 until the loading constructor or
     * setDoctor sets it, and both insert and update use it.
     */
    private int doctorCode;
    /**
     * Each flag defaults to "F" at construction, so the default survives whenever no row is read;
     * a value read from the database replaces it, including with null when the column is NULL.
     */
    private String sendSms = "F";
    private String manageDoctors = "F";
    private String newQuote = "F";
    private String editQuote = "F";
    private String deleteQuote = "F";
    private String viewQuote = "F";
    private String convertQuotes = "F";
    private String viewInvoice = "F";
    private String editInvoice = "F";
    private String viewPrivateInvoice = "F";
    private String editPrivateInvoice = "F";
    private String convertPrivateInvoice = "F";
    private String writePrescription = "F";
    private String writeLetter = "F";
    private String compileCertificates = "F";
    private String personalDataConsent = "F";
    private String mod12 = "F";
    private String viewStatistics = "F";
    private String viewAppointments = "F";
    private String editAppointments = "F";
    private String addAppointments = "F";
    private String editAnimalTables = "F";
    private String editPriceList = "F";
    private String printPriceList = "F";
    private String editVaccines = "F";
    private String programParameters = "F";
    private String customerSearchFields = "F";
    private String remoteNumbering = "F";
    private String additionalModules = "F";
    private String editCustomerRecord = "F";
    private String editAnimalRecord = "F";
    private String newVisit = "F";
    private String newVaccination = "F";
    private String editVaccination = "F";
    private String deleteVaccination = "F";
    private String performVaccination = "F";
    private String newInvoice = "F";
    private String newPrivateInvoice = "F";
    private String certificateArchive = "F";
    private String canineRegistry = "F";
    private String editVisit = "F";
    private String deleteVisit = "F";
    private String freeVisitRecord = "F";
    /**
     * Shared by the loading constructor, insert and update; the class never closes it, so the
     * caller keeps it open for as long as this object writes.
     */
    private Connection connection;

    /**
     * Gives a blank set: doctorCode 0 and every flag "F"; setDoctor and the setters are meant to
     * fill it before insert.
     */
    public Permissions(Connection con) {
        connection = con;
    }

    /**
     * Loads the flags of the given doctor through the connection passed in, which is also kept for
     * later writes.
     */
    public Permissions(Doctor dok, Connection con) throws SQLException {
        this.connection = con;
        // A null doctor skips the query entirely, leaving doctorCode 0 and every flag "F" while
        // still storing the connection.
        if (dok != null) {
            this.doctorCode = dok.getCode();
            PreparedStatement stmt = con.prepareStatement("select * from permessi where cod_dottore=?");
            stmt.setInt(1, doctorCode);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is copied; when no row exists for the doctor, each flag
            // keeps its "F" default and no exception is raised.
            if (rs.next()) {
                sendSms = rs.getString("invio_sms");
                manageDoctors = rs.getString("gestione_dottori");
                newQuote = rs.getString("nuovo_preventivo");
                editQuote = rs.getString("modifica_preventivo");
                deleteQuote = rs.getString("elimina_preventivo");
                viewQuote = rs.getString("visualizza_preventivo");
                convertQuotes = rs.getString("trasf_preventivi_in_fattura");
                viewInvoice = rs.getString("visualizza_fattura");
                editInvoice = rs.getString("modifica_fattura");
                viewPrivateInvoice = rs.getString("visualizza_fattura_pf");
                // The column name is spelled the same way here, in insert and in update, so
                // changing it means changing all three statements together.
                editPrivateInvoice = rs.getString("modifica_fattira_pf");
                convertPrivateInvoice = rs.getString("trasf_fatturapf_in_fattura");
                writePrescription = rs.getString("scrivi_ricetta");
                writeLetter = rs.getString("scrivi_lettera");
                compileCertificates = rs.getString("compila_certificati");
                personalDataConsent = rs.getString("trattamento_dati_personali");
                mod12 = rs.getString("mod_12");
                viewStatistics = rs.getString("vedi_statistiche");
                viewAppointments = rs.getString("vedi_appuntamenti");
                editAppointments = rs.getString("modifica_appuntamenti");
                addAppointments = rs.getString("inserisci_appuntamenti");
                editAnimalTables = rs.getString("gestione_tabelle_animali");
                editPriceList = rs.getString("modifica_listino");
                printPriceList = rs.getString("stampa_listino");
                editVaccines = rs.getString("modifica_vaccini");
                programParameters = rs.getString("parametri_programma");
                customerSearchFields = rs.getString("campi_ricerca_cliente");
                remoteNumbering = rs.getString("gestione_numeratori_remoti");
                additionalModules = rs.getString("moduli_aggiuntivi");
                editCustomerRecord = rs.getString("modifica_anagrafica_cliente");
                editAnimalRecord = rs.getString("modifica_anagrafica_animale");
                newVisit = rs.getString("inserisci_nuova_visita");
                newVaccination = rs.getString("nuova_vaccinazione");
                editVaccination = rs.getString("modifica_vaccinazione");
                deleteVaccination = rs.getString("cancella_vaccinazione");
                performVaccination = rs.getString("effettua_vaccinazione");
                newInvoice = rs.getString("inserisci_nuova_fattura");
                newPrivateInvoice = rs.getString("inserisci_nuova_fatturapf");
                certificateArchive = rs.getString("archivio_certificati");
                canineRegistry = rs.getString("denuncia_anagrafe_canina");
                editVisit = rs.getString("modifica_visita");
                deleteVisit = rs.getString("cancella_visita");
                freeVisitRecord = rs.getString("registra_visita_gratis");
            }
            // Closes the result set and statement only on the non-null path, where they were
            // opened; the connection stays with the caller.
            rs.close();
            stmt.close();
        }
    }

    /**
     * Writes a new row with 44 values: the doctor code first, then 43 flags in the same order as
     * the column list; it does not look for an existing row first.
     */
    public final void insert() throws SQLException {
        PreparedStatement stmt = this.connection.prepareStatement("insert into permessi (cod_dottore,invio_sms,gestione_dottori,nuovo_preventivo,modifica_preventivo,"
                + "elimina_preventivo,visualizza_preventivo,trasf_preventivi_in_fattura,visualizza_fattura,modifica_fattura,visualizza_fattura_pf,modifica_fattira_pf,"
                + "trasf_fatturapf_in_fattura,scrivi_ricetta,scrivi_lettera,compila_certificati,trattamento_dati_personali,mod_12,vedi_statistiche,"
                + "vedi_appuntamenti,modifica_appuntamenti,inserisci_appuntamenti,gestione_tabelle_animali,modifica_listino,stampa_listino,"
                + "modifica_vaccini,parametri_programma,campi_ricerca_cliente,gestione_numeratori_remoti,moduli_aggiuntivi,"
                + "modifica_anagrafica_cliente,modifica_anagrafica_animale,inserisci_nuova_visita,nuova_vaccinazione,modifica_vaccinazione,"
                + "cancella_vaccinazione,effettua_vaccinazione,inserisci_nuova_fattura,inserisci_nuova_fatturapf,archivio_certificati,"
                + "denuncia_anagrafe_canina,modifica_visita,cancella_visita,registra_visita_gratis) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Index 1 is the key; indexes 2 to 44 must line up one to one with the column names listed
        // above, so inserting a flag in the middle shifts every later index.
        stmt.setInt(1, doctorCode);
        stmt.setString(2, sendSms);
        stmt.setString(3, manageDoctors);
        stmt.setString(4, newQuote);
        stmt.setString(5, editQuote);
        stmt.setString(6, deleteQuote);
        stmt.setString(7, viewQuote);
        stmt.setString(8, convertQuotes);
        stmt.setString(9, viewInvoice);
        stmt.setString(10, editInvoice);
        stmt.setString(11, viewPrivateInvoice);
        stmt.setString(12, editPrivateInvoice);
        stmt.setString(13, convertPrivateInvoice);
        stmt.setString(14, writePrescription);
        stmt.setString(15, writeLetter);
        stmt.setString(16, compileCertificates);
        stmt.setString(17, personalDataConsent);
        // mod12 goes to column mod_12 at index 18 in this statement, but at index 17 in update,
        // where the key is not first.
        stmt.setString(18, mod12);
        stmt.setString(19, viewStatistics);
        stmt.setString(20, viewAppointments);
        stmt.setString(21, editAppointments);
        stmt.setString(22, addAppointments);
        stmt.setString(23, editAnimalTables);
        stmt.setString(24, editPriceList);
        stmt.setString(25, printPriceList);
        stmt.setString(26, editVaccines);
        stmt.setString(27, programParameters);
        stmt.setString(28, customerSearchFields);
        stmt.setString(29, remoteNumbering);
        stmt.setString(30, additionalModules);
        stmt.setString(31, editCustomerRecord);
        stmt.setString(32, editAnimalRecord);
        stmt.setString(33, newVisit);
        stmt.setString(34, newVaccination);
        stmt.setString(35, editVaccination);
        stmt.setString(36, deleteVaccination);
        stmt.setString(37, performVaccination);
        stmt.setString(38, newInvoice);
        stmt.setString(39, newPrivateInvoice);
        stmt.setString(40, certificateArchive);
        stmt.setString(41, canineRegistry);
        stmt.setString(42, editVisit);
        stmt.setString(43, deleteVisit);
        // The last flag takes index 44, matching the 44 placeholders in the VALUES list.
        stmt.setString(44, freeVisitRecord);
        stmt.execute();
        stmt.close();
    }

    /**
     * Rewrites all 43 flags of the row whose cod_dottore equals doctorCode; if no such row exists
     * the statement changes nothing, so a doctor without a row needs insert instead.
     */
    public final void update() throws SQLException {
        PreparedStatement stmt = this.connection.prepareStatement("update permessi set invio_sms=?,"
                + "gestione_dottori=?,nuovo_preventivo=?,modifica_preventivo=?,elimina_preventivo=?,visualizza_preventivo=?,"
                + "trasf_preventivi_in_fattura=?,visualizza_fattura=?,modifica_fattura=?,visualizza_fattura_pf=?,modifica_fattira_pf=?,"
                + "trasf_fatturapf_in_fattura=?,scrivi_ricetta=?,scrivi_lettera=?,compila_certificati=?,trattamento_dati_personali=?,"
                + "mod_12=?,vedi_statistiche=?,vedi_appuntamenti=?,modifica_appuntamenti=?,inserisci_appuntamenti=?,gestione_tabelle_animali=?,"
                + "modifica_listino=?,stampa_listino=?,modifica_vaccini=?,parametri_programma=?,campi_ricerca_cliente=?,"
                + "gestione_numeratori_remoti=?,moduli_aggiuntivi=?,modifica_anagrafica_cliente=?,modifica_anagrafica_animale=?,"
                + "inserisci_nuova_visita=?,nuova_vaccinazione=?,modifica_vaccinazione=?,cancella_vaccinazione=?,"
                + "effettua_vaccinazione=?,inserisci_nuova_fattura=?,inserisci_nuova_fatturapf=?,archivio_certificati=?,"
                + "denuncia_anagrafe_canina=?,modifica_visita=?,cancella_visita=?,registra_visita_gratis=? "
                + "where cod_dottore=?");
        // Here the flags start at index 1, one lower than in insert, because the key moves to the
        // end for the WHERE clause.
        stmt.setString(1, sendSms);
        stmt.setString(2, manageDoctors);
        stmt.setString(3, newQuote);
        stmt.setString(4, editQuote);
        stmt.setString(5, deleteQuote);
        stmt.setString(6, viewQuote);
        stmt.setString(7, convertQuotes);
        stmt.setString(8, viewInvoice);
        stmt.setString(9, editInvoice);
        stmt.setString(10, viewPrivateInvoice);
        stmt.setString(11, editPrivateInvoice);
        stmt.setString(12, convertPrivateInvoice);
        stmt.setString(13, writePrescription);
        stmt.setString(14, writeLetter);
        stmt.setString(15, compileCertificates);
        stmt.setString(16, personalDataConsent);
        stmt.setString(17, mod12);
        stmt.setString(18, viewStatistics);
        stmt.setString(19, viewAppointments);
        stmt.setString(20, editAppointments);
        stmt.setString(21, addAppointments);
        stmt.setString(22, editAnimalTables);
        stmt.setString(23, editPriceList);
        stmt.setString(24, printPriceList);
        stmt.setString(25, editVaccines);
        stmt.setString(26, programParameters);
        stmt.setString(27, customerSearchFields);
        stmt.setString(28, remoteNumbering);
        stmt.setString(29, additionalModules);
        stmt.setString(30, editCustomerRecord);
        stmt.setString(31, editAnimalRecord);
        stmt.setString(32, newVisit);
        stmt.setString(33, newVaccination);
        stmt.setString(34, editVaccination);
        stmt.setString(35, deleteVaccination);
        stmt.setString(36, performVaccination);
        stmt.setString(37, newInvoice);
        stmt.setString(38, newPrivateInvoice);
        stmt.setString(39, certificateArchive);
        stmt.setString(40, canineRegistry);
        stmt.setString(41, editVisit);
        stmt.setString(42, deleteVisit);
        stmt.setString(43, freeVisitRecord);
        // The doctor code is bound last, at index 44, to the WHERE placeholder; leaving it 0
        // targets a row with code 0.
        stmt.setInt(44, doctorCode);
        stmt.execute();
        stmt.close();
    }

    /**
     * @return the manageDoctors
     */
    public final String getManageDoctors() {
        // Returns the stored text as is; it is null when the loaded column was NULL, so callers
        // comparing it with "F" should allow for null.
        return manageDoctors;
    }

    /**
     * @return the sendSms
     */
    public final String getSendSms() {
        // Same rule as the other getters: "F" by default, otherwise the value read or set,
        // possibly null.
        return sendSms;
    }

    /**
     * @param dok the doctor
     */
    public final void setDoctor(Doctor dok) {
        // Copies only the doctor's code, without reloading flags, so the current flags get written
        // for that doctor by the next insert or update; a null doctor throws NullPointerException.
        this.doctorCode = dok.getCode();
    }

    /**
     * @param deleteQuote the deleteQuote to set
     */
    public final void setDeleteQuote(String deleteQuote) {
        // Only memory changes here; the new value reaches the table at the next insert or update.
        this.deleteQuote = deleteQuote;
    }

    /**
     * @param manageDoctors the manageDoctors to set
     */
    public final void setManageDoctors(String manageDoctors) {
        this.manageDoctors = manageDoctors;
    }

    /**
     * @param sendSms the sendSms to set
     */
    public final void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    /**
     * @param editInvoice the editInvoice to set
     */
    public final void setEditInvoice(String editInvoice) {
        this.editInvoice = editInvoice;
    }

    /**
     * @param editQuote the editQuote to set
     */
    public final void setEditQuote(String editQuote) {
        this.editQuote = editQuote;
    }

    /**
     * @param newQuote the newQuote to set
     */
    public final void setNewQuote(String newQuote) {
        this.newQuote = newQuote;
    }

    /**
     * @param convertQuotes the convertQuotes to set
     */
    public final void setConvertQuotes(String convertQuotes) {
        this.convertQuotes = convertQuotes;
    }

    /**
     * @param viewInvoice the viewInvoice to set
     */
    public final void setViewInvoice(String viewInvoice) {
        this.viewInvoice = viewInvoice;
    }

    /**
     * @param viewQuote the viewQuote to set
     */
    public final void setViewQuote(String viewQuote) {
        this.viewQuote = viewQuote;
    }

    /**
     * @return the newQuote
     */
    public final String getNewQuote() {
        // newQuote is "F" unless a loaded row or setNewQuote changed it.
        return newQuote;
    }

    /**
     * @return the editQuote
     */
    public final String getEditQuote() {
        return editQuote;
    }

    /**
     * @return the deleteQuote
     */
    public final String getDeleteQuote() {
        return deleteQuote;
    }

    /**
     * @return the viewQuote
     */
    public final String getViewQuote() {
        return viewQuote;
    }

    /**
     * @return the convertQuotes
     */
    public final String getConvertQuotes() {
        return convertQuotes;
    }

    /**
     * @return the viewInvoice
     */
    public final String getViewInvoice() {
        return viewInvoice;
    }

    /**
     * @return the editInvoice
     */
    public final String getEditInvoice() {
        // editInvoice is "F" unless a loaded row or setEditInvoice changed it; it may be null when
        // the column was NULL.
        return editInvoice;
    }
}
