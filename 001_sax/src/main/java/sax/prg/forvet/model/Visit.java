/*
 * Holds one visita row, an examination of an animal by a doctor with its findings as strings, and
 * reads and writes it over a JDBC connection. A visit is built from the current row of a caller's
 * ResultSet, from an animal, doctor and date for a new record, or by querying its code. Each
 * constructor ends in initialize(), which creates the Analysis, AdminAction, BloodTest and
 * NeurologicalExam objects from the connection and this visit. insert() assigns a new code and
 * stores the clinical fields, update() rewrites them, updateInvoice() writes only the invoice
 * columns, and deletePrescriptions() removes the Analysis data and then the visit row.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class Visit extends AbstractEntity
		implements Serializable {

	/**
	 * Stays 0 for a visit built from an animal and doctor until insert() assigns it; update(),
	 * updateInvoice() and deletePrescriptions() all key on it.
	 */
	private int visitCode;
	private int animalCode;
	private int doctorCode;
	private String visitDate;
	private String developmentObservation;
	private String nutritionalStatus;
	private String sensoryStatus;
	private String skinCondition;
	private String nasalDischarge;
	private String visibleMucosa;
	private String respiration;
	private String temperature;
	private String defecation;
	private String appetite;
	private String constitution;
	private String muscularTone;
	private String bodyCondition;
	private String hydration;
	private String discharge;
	private String lymphNodes;
	private String gait;
	private String pulse;
	private String urination;
	private String thirst;
	private String notes;
	/**
	 * These two fields are read from positions 26 and 27 of the row but written only by
	 * updateInvoice(); insert() and update() leave the invoice columns untouched.
	 */
	private String invoiced;
	private int invoiceCode;
	private Animal animal;
	/**
	 * The last four text fields are read by column name rather than position.
	 */
	private String freeOfCharge;
	private String reason;
	private String diagnosis;
	private String therapy;

	/**
	 * Shared with the four helper objects created in initialize(); this class never closes it.
	 */
	private Connection connection;

	/**
	 * The four helper objects below are created by initialize() at the end of each constructor and
	 * returned by the getters without further queries here.
	 */
	private Analysis prescriptions;
	private AdminAction urineAnalysis;
	private BloodTest treatments;
	private NeurologicalExam neurologicalExam;

	/**
	 * Reads the current row without advancing it; columns 1 to 27 are taken by position, so the
	 * ResultSet must follow the visita column order, as a select * on that table does.
	 */
	public Visit(Connection connection,ResultSet resultSet) throws SQLException {
		this.connection = connection;
		visitCode = resultSet.getInt(1);
		animalCode = resultSet.getInt(2);
		animal = new Animal(connection,animalCode);
		doctorCode = resultSet.getInt(3);
		new Doctor(null,null,connection,doctorCode);
		visitDate = resultSet.getString(4);
		developmentObservation = resultSet.getString(5);
		nutritionalStatus = resultSet.getString(6);
		sensoryStatus = resultSet.getString(7);
		skinCondition = resultSet.getString(8);
		nasalDischarge = resultSet.getString(9);
		visibleMucosa = resultSet.getString(10);
		respiration = resultSet.getString(11);
		temperature = resultSet.getString(12);
		defecation = resultSet.getString(13);
		appetite = resultSet.getString(14);
		constitution = resultSet.getString(15);
		muscularTone = resultSet.getString(16);
		bodyCondition = resultSet.getString(17);
		hydration = resultSet.getString(18);
		discharge = resultSet.getString(19);
		lymphNodes = resultSet.getString(20);
		gait = resultSet.getString(21);
		pulse = resultSet.getString(22);
		urination = resultSet.getString(23);
		thirst = resultSet.getString(24);
		notes = resultSet.getString(25);
		invoiced =resultSet.getString(26);
		invoiceCode=resultSet.getInt(27);
		freeOfCharge = resultSet.getString("gratis");
		reason = resultSet.getString("motivo");
		diagnosis = resultSet.getString("diagnosi");
		therapy = resultSet.getString("terapia");
		// Called last because the helper objects receive this visit and need its code already set.
		initialize();

	}

	/**
	 * Builds a visit not yet stored: only the animal's and doctor's codes are kept, both arguments
	 * must be non-null, and the clinical fields stay null until set.
	 */
	public Visit(Animal animal,Doctor doctor,String date,Connection connection) throws SQLException {
		animalCode =animal.getAnimalCode();
		doctorCode = doctor.getCode();
		this.animal = animal;
		visitDate = date;
		this.connection = connection;
		initialize();
	}

	/**
	 * Loads the visit with this code; if no row matches, every field except connection keeps its
	 * default (codes 0, strings and animal null) and initialize() still runs.
	 */
	public Visit(Connection connection,int visitCode) throws SQLException {
		this.connection = connection;
		PreparedStatement ps = connection.prepareStatement("select * from visita where cod_visita = ?");
		ps.setInt(1,visitCode);
		ResultSet resultSet = ps.executeQuery();
		if (resultSet.next()) {

			this.visitCode = resultSet.getInt(1);
			animalCode = resultSet.getInt(2);
			animal = new Animal(connection,animalCode);
			doctorCode = resultSet.getInt(3);
			new Doctor(null,null,connection,doctorCode);
			visitDate = resultSet.getString(4);
			developmentObservation = resultSet.getString(5);
			nutritionalStatus = resultSet.getString(6);
			sensoryStatus = resultSet.getString(7);
			skinCondition = resultSet.getString(8);
			nasalDischarge = resultSet.getString(9);
			visibleMucosa = resultSet.getString(10);
			respiration = resultSet.getString(11);
			temperature = resultSet.getString(12);
			defecation = resultSet.getString(13);
			appetite = resultSet.getString(14);
			constitution = resultSet.getString(15);
			muscularTone = resultSet.getString(16);
			bodyCondition = resultSet.getString(17);
			hydration = resultSet.getString(18);
			discharge = resultSet.getString(19);
			lymphNodes = resultSet.getString(20);
			gait = resultSet.getString(21);
			pulse = resultSet.getString(22);
			urination = resultSet.getString(23);
			thirst = resultSet.getString(24);
			notes = resultSet.getString(25);
			invoiced =resultSet.getString(26);
			invoiceCode=resultSet.getInt(27);
			freeOfCharge = resultSet.getString("gratis");
			reason = resultSet.getString("motivo");
			diagnosis = resultSet.getString("diagnosi");
			therapy = resultSet.getString("terapia");
		}
		// The statement and result set are closed before initialize() so the helper objects start
		// with no open cursor from this query.
		resultSet.close();
		ps.close();
		initialize();

	}

	/**
	 * @return Returns the animal.
	 */
	public final Animal getAnimal() {
		return animal;
	}

	/**
	 * @return Returns the invoiceCode.
	 */
	public final int getInvoiceCode() {
		return invoiceCode;
	}

	/**
	 * @param invoiceCode The invoiceCode to set.
	 */
	public final void setInvoiceCode(final int invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	/**
	 * @return Returns the notes.
	 */
	public final String getNotes() {
		return notes;
	}

	/**
	 * @param notes The notes to set.
	 */
	public final void setNotes(final String notes) {
		this.notes = notes;
	}

	/**
	 * @return Returns the doctorCode.
	 */
	public final int getDoctorCode() {
		return doctorCode;
	}

	/**
	 * @return Returns the animalCode.
	 */
	public final int getAnimalCode() {
		return animalCode;
	}

	/**
	 * @return Returns the visitCode.
	 */
	public final int getVisitCode() {
		return visitCode;
	}
	/**
	 * @return Returns the visitDate.
	 */
	public final String getVisitDate() {
		return visitDate;
	}
	/**
	 * @return Returns the nutritionalStatus.
	 */
	public final String getNutritionalStatus() {
		return nutritionalStatus;
	}
	/**
	 * @param nutritionalStatus The nutritionalStatus to set.
	 */
	public final void setNutritionalStatus(final String nutritionalStatus) {
		this.nutritionalStatus = nutritionalStatus;
	}
	/**
	 * @return Returns the developmentObservation.
	 */
	public final String getDevelopmentObservation() {
		return developmentObservation;
	}
	/**
	 * @param developmentObservation The developmentObservation to set.
	 */
	public final void setDevelopmentObservation(final String developmentObservation) {
		this.developmentObservation = developmentObservation;
	}
	/**
	 * @return Returns the appetite.
	 */
	public final String getAppetite() {
		return appetite;
	}
	/**
	 * @param appetite The appetite to set.
	 */
	public final void setAppetite(final String appetite) {
		this.appetite = appetite;
	}
	/**
	 * @return Returns the constitution.
	 */
	public final String getConstitution() {
		return constitution;
	}
	/**
	 * @param constitution The constitution to set.
	 */
	public final void setConstitution(final String constitution) {
		this.constitution = constitution;
	}
	/**
	 * @return Returns the skinCondition.
	 */
	public final String getSkinCondition() {
		return skinCondition;
	}
	/**
	 * @param cutaneousNote The skinCondition to set.
	 */
	public final void setSkinCondition(final String cutaneousNote) {
		this.skinCondition = cutaneousNote;
	}
	/**
	 * @return Returns the defecation.
	 */
	public final String getDefecation() {
		return defecation;
	}
	/**
	 * @param defecation The defecation to set.
	 */
	public final void setDefecation(final String defecation) {
		this.defecation = defecation;
	}
	/**
	 * @return Returns the nasalDischarge.
	 */
	public final String getNasalDischarge() {
		return nasalDischarge;
	}
	/**
	 * @param nasalDischarge The nasalDischarge to set.
	 */
	public final void setNasalDischarge(final String nasalDischarge) {
		this.nasalDischarge = nasalDischarge;
	}
	/**
	 * @return Returns the discharge.
	 */
	public final String getDischarge() {
		return discharge;
	}
	/**
	 * @param discharge The discharge to set.
	 */
	public final void setDischarge(final String discharge) {
		this.discharge = discharge;
	}
	/**
	 * @return Returns the lymphNodes.
	 */
	public final String getLymphNodes() {
		return lymphNodes;
	}
	/**
	 * @param lymphNodes The lymphNodes to set.
	 */
	public final void setLymphNodes(final String lymphNodes) {
		this.lymphNodes = lymphNodes;
	}
	/**
	 * @return Returns the urination.
	 */
	public final String getUrination() {
		return urination;
	}
	/**
	 * @param urination The urination to set.
	 */
	public final void setUrination(final String urination) {
		this.urination = urination;
	}
	/**
	 * @return Returns the visibleMucosa.
	 */
	public final String getVisibleMucosa() {
		return visibleMucosa;
	}
	/**
	 * @param visibleMucosa The visibleMucosa to set.
	 */
	public final void setVisibleMucosa(final String visibleMucosa) {
		this.visibleMucosa = visibleMucosa;
	}
	/**
	 * @return Returns the respiration.
	 */
	public final String getRespiratoryStatus() {
		return respiration;
	}
	/**
	 * @param respiration The respiration to set.
	 */
	public final void setRespiratoryStatus(final String respiration) {
		this.respiration = respiration;
	}
	/**
	 * @return Returns the bodyCondition.
	 */
	public final String getBodyCondition() {
		return bodyCondition;
	}
	/**
	 * @param bodyCondition The bodyCondition to set.
	 */
	public final void setBodyCondition(final String bodyCondition) {
		this.bodyCondition = bodyCondition;
	}
	/**
	 * @return Returns the hydration.
	 */
	public final String getHydration() {
		return hydration;
	}
	/**
	 * @param hydration The hydration to set.
	 */
	public final void setHydration(final String hydration) {
		this.hydration = hydration;
	}
	/**
	 * @return Returns the pulse.
	 */
	public final String getPulse() {
		return pulse;
	}
	/**
	 * @param pulse The pulse to set.
	 */
	public final void setPulse(final String pulse) {
		this.pulse = pulse;
	}
	/**
	 * @return Returns the thirst.
	 */
	public final String getThirst() {
		return thirst;
	}
	/**
	 * @param thirst The thirst to set.
	 */
	public final void setThirst(final String thirst) {
		this.thirst = thirst;
	}
	/**
	 * @return Returns the sensoryStatus.
	 */
	public final String getSensoryStatus() {
		return sensoryStatus;
	}

	/**
	 * @param sensoryStatus The sensoryStatus to set.
	 */
	public final void setSensoryStatus(final String sensoryStatus) {
		this.sensoryStatus = sensoryStatus;
	}
	
	/**
	 * @return Returns the gait.
	 */
	public final String getGait() {
		return gait;
	}

	/**
	 * @return Returns the temperature.
	 */
	public final String getTemperature() {
		return temperature;
	}

	/**
	 * @param temperature The temperature to set.
	 */
	public final void setTemperature(final String temperature) {
		this.temperature = temperature;
	}

	/**
	 * @return Returns the muscularTone.
	 */
	public final String getMuscularTone() {
		return muscularTone;
	}

	/**
	 * @param muscularTone The muscularTone to set.
	 */
	public final void setMuscularTone(final String muscularTone) {
		this.muscularTone = muscularTone;
	}

	/**
	 * @param gait The gait to set.
	 */
	public final void setGait(final String gait) {
		this.gait = gait;
	}

	public final String getDiagnosis() {
		return diagnosis;
	}

	public final String getFreeOfCharge() {
		return freeOfCharge;
	}

	public final String getReason() {
		return reason;
	}

	public final String getTherapy() {
		return therapy;
	}

	public final void setDiagnosis(String text) {
		diagnosis = text;		
	}

	public final void setFreeOfCharge(String text) {
		freeOfCharge = text;
	}

	public final void setReason(String text) {
		reason=text;
	}

	public final void setTherapy(String text) {
		therapy = text;
	}

	/**
	 * Inserts only when nextNumber returns a non-negative code; otherwise nothing is written and
	 * visitCode keeps the returned value.
	 */
	public final void insert() throws SQLException {
		visitCode = ForVetUtil.nextNumber("VISITA","COD_VISITA",connection);
		if (visitCode >= 0) {
			// Each setter index below matches its column's place in this list, for example
			// position 17 gets bodyCondition; adding a column means changing the list, the
			// placeholder count and every later index together.
			PreparedStatement ps = connection.prepareStatement("insert into visita (COD_VISITA,COD_ANIMALE,COD_DOTTORE,data_visita,OB_SVILUPPOSCHEL,OB_STATONUTRIZIO,OP_STATOSENSORIO,OP_CUTEANNESSI,OP_EMISSORONASALI,OP_MUCOSEAPPARENTI,OP_RESPIRO,OP_TEMPERATURA,OP_DEFECAZIONE,OP_APPETITO,OP_COSTITUZIONE,OP_TONICITAMUSCOLARE,OP_SEGNIATTPART,OP_STATOIDRATAZIONE,OP_SCOLI,OP_LINFONODIESPLO,OP_DEAMBULAZIONE,OP_POLSO,OP_MINZIONE,OP_SETE,NOTE,gratis,motivo,diagnosi,terapia) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			ps.setInt(1,visitCode);
			ps.setInt(2,animalCode);
			ps.setInt(3,doctorCode);
			ps.setString(4,visitDate);
			ps.setString(5,developmentObservation);
			ps.setString(6,nutritionalStatus);
			ps.setString(7,sensoryStatus);
			ps.setString(8,skinCondition);
			ps.setString(9,nasalDischarge);
			ps.setString(10,visibleMucosa);
			ps.setString(11,respiration);
			ps.setString(12,temperature);
			ps.setString(13,defecation);
			ps.setString(14,appetite);
			ps.setString(15,constitution);
			ps.setString(16,muscularTone);
			ps.setString(17,bodyCondition);
			ps.setString(18,hydration);
			ps.setString(19,discharge);
			ps.setString(20,lymphNodes);
			ps.setString(21,gait);
			ps.setString(22,pulse);
			ps.setString(23,urination);
			ps.setString(24,thirst);
			ps.setString(25,notes);
			ps.setString(26,freeOfCharge);
			ps.setString(27,reason);
			ps.setString(28,diagnosis);
			// The invoice columns are not part of this insert.
			ps.setString(29,therapy);
			ps.execute();
			ps.close();
		}
	}

	/**
	 * @return Returns the invoiced.
	 */
	public final String getInvoiced() {
		return invoiced;
	}

	/**
	 * @param invoiced The invoiced to set.
	 */
	public final void setInvoiced(String invoiced) {
		this.invoiced = invoiced;
	}

	/**
	 * Calls delete() on a new Analysis for this visit before deleting the visita row, so the visit
	 * row is removed after its analysis records.
	 */
	public final void deletePrescriptions() throws SQLException {
		Analysis analysis = new Analysis(connection,this);
		analysis.delete();
		PreparedStatement ps = connection.prepareStatement("delete from visita where cod_visita=?");
		ps.setInt(1,visitCode);
		ps.execute();
		ps.close();		
	}

	/**
	 * Writes only the invoice flag and invoice code, so setting invoiceCode and invoiced has
	 * effect only through this method.
	 */
	public final void updateInvoice() throws SQLException {
		PreparedStatement ps = connection.prepareStatement("update visita set fatturata=?, cod_tappo_fattura=? where cod_visita=?");
		ps.setString(1,invoiced);
		ps.setInt(2,invoiceCode);
		ps.setInt(3,visitCode);
		ps.execute();
		ps.close();		
	}

	/**
	 * Rewrites every clinical column plus the animal and doctor codes in the same order as
	 * insert() minus the code, which moves to the last parameter for the where clause; the animal
	 * object is not reloaded here.
	 */
	public final void update() throws SQLException {
		PreparedStatement ps = connection.prepareStatement("update visita set COD_ANIMALE=?,COD_DOTTORE=?,data_visita=?,OB_SVILUPPOSCHEL=?,OB_STATONUTRIZIO=?,OP_STATOSENSORIO=?,OP_CUTEANNESSI=?,OP_EMISSORONASALI=?,OP_MUCOSEAPPARENTI=?,OP_RESPIRO=?,OP_TEMPERATURA=?,OP_DEFECAZIONE=?,OP_APPETITO=?,OP_COSTITUZIONE=?,OP_TONICITAMUSCOLARE=?,OP_SEGNIATTPART=?,OP_STATOIDRATAZIONE=?,OP_SCOLI=?,OP_LINFONODIESPLO=?,OP_DEAMBULAZIONE=?,OP_POLSO=?,OP_MINZIONE=?,OP_SETE=?,NOTE=?, gratis=?, motivo=?, diagnosi=?, terapia=? where cod_visita=?");
		ps.setInt(1,animalCode);
		ps.setInt(2,doctorCode);
		ps.setString(3,visitDate);
		ps.setString(4,developmentObservation);
		ps.setString(5,nutritionalStatus);
		ps.setString(6,sensoryStatus);
		ps.setString(7,skinCondition);
		ps.setString(8,nasalDischarge);
		ps.setString(9,visibleMucosa);
		ps.setString(10,respiration);
		ps.setString(11,temperature);
		ps.setString(12,defecation);
		ps.setString(13,appetite);
		ps.setString(14,constitution);
		ps.setString(15,muscularTone);
		ps.setString(16,bodyCondition);
		ps.setString(17,hydration);
		ps.setString(18,discharge);
		ps.setString(19,lymphNodes);
		ps.setString(20,gait);
		ps.setString(21,pulse);
		ps.setString(22,urination);
		ps.setString(23,thirst);
		ps.setString(24,notes);
		ps.setString(25,freeOfCharge);
		ps.setString(26,reason);
		ps.setString(27,diagnosis);
		ps.setString(28,therapy);
		ps.setInt(29,visitCode);
		ps.execute();
		ps.close();
	}

	
	/**
	 * Each call makes new helper objects, replacing any from an earlier call.
	 */
	private void initialize() throws SQLException {
		prescriptions = new Analysis(connection,this);
		urineAnalysis = new AdminAction(connection, this);
		treatments = new BloodTest(connection,this);
		neurologicalExam = new NeurologicalExam(connection, this);
		return;		
	}



	/**
	 * @return Returns the prescriptions.
	 */
	public final Analysis getAnalysis() {
		return prescriptions;
	}
	
	/**
	 * @return Returns the treatments.
	 */
	public final BloodTest getTreatments() {
		return treatments;
	}

	/**
	 * @return Returns the urineAnalysis.
	 */
	public final AdminAction getUrineAnalysis() {
		return urineAnalysis;
	}

	/**
	 * @return Returns the neurologicalExam.
	 */
	public final NeurologicalExam getNeurologicalExam() {
		return neurologicalExam;
	}

	/**
	 * Shows the visit as its date, converted by ForVetUtil.toItalianDate from the stored string.
	 */
	@Override
	public final String toString() {
		Visit visit = this;
		return ForVetUtil.toItalianDate(visit.getVisitDate());
	}

}
