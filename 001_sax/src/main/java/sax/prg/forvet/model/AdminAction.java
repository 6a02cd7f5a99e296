package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Gestisce l'analisi delle urine
 */
public final class AdminAction extends AbstractEntity implements Serializable {

	/**
	 * The connection is kept and reused by save, so it must stay open for this object's lifetime.
	 */
	private Connection connection;
	private int analysisCode;
	private String tipoAnalisi;
  private String colore;
  private String aspetto;
  private String pesoSpecifico;
  private String ph;
  private String glucosio;
  private String chetoni;
  private String bilirubina;
  private String proteine;
  private String eritrociti;
  private String leucociti;
  private String nitriti;
  private String urobilirogeno;
  private Visit visit;
	private String nota;

	/**
	 * Carica i dati dal database, se ci sono, altrimenti crea un nuovo record.
	 * @param connection Connection SQL
	 * @param visit La visita per cui creare l'analisi
	 */
	public AdminAction(Connection connection, Visit visit) throws SQLException {
		this.connection = connection;
		this.visit = visit;
    //READ EXISTING RECORD
    boolean done = false;
    // At most one analysis is expected per visit; only the first matching row is read, any others
    // are ignored.
    PreparedStatement selectSt = this.connection.prepareStatement("select * from analisi_urine where cod_visita=?");
    selectSt.setInt(1,this.visit.getVisitCode());
    ResultSet resultSet = selectSt.executeQuery();
    // On a match the fields mirror the stored row, and no insert takes place.
    if (resultSet.next()) {
			this.analysisCode = resultSet.getInt("cod_analisi");
			// The visit code is read but not kept; the visit passed in is used instead.
			resultSet.getInt("cod_visita");
			this.tipoAnalisi = resultSet.getString("tipo_analisi");
			this.colore = resultSet.getString("colore");
			this.aspetto = resultSet.getString("aspetto");
			this.pesoSpecifico = resultSet.getString("peso_specifico");
			this.ph = resultSet.getString("ph");
			this.glucosio = resultSet.getString("glucosio");
			this.chetoni = resultSet.getString("chetoni");
			this.bilirubina = resultSet.getString("bilirubina");
			this.proteine = resultSet.getString("proteine");
			this.eritrociti = resultSet.getString("eritrociti");
			this.leucociti = resultSet.getString("leucociti");
			this.nitriti = resultSet.getString("nitriti");
			this.urobilirogeno = resultSet.getString("urobilirogeno");
			this.nota = resultSet.getString("nota");
      done = true;
    }
    // Result set and statement are closed here only on the normal path; an exception from the
    // query skips these calls.
    resultSet.close();
    selectSt.close();
    //CREATE DEFAULT RECORD
    if (!done) {
			// A new record gets a single space as its note, while every measured field stays null
			// until set and saved.
			this.nota = " ";
			String sql = "insert into analisi_urine (cod_analisi,cod_visita,tipo_analisi,colore,aspetto,peso_specifico,ph,glucosio,chetoni,bilirubina,proteine,eritrociti,leucociti,nitriti,urobilirogeno,nota) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      // The key comes from the next free cod_analisi value, read on this connection just before
      // the insert.
      this.analysisCode = sax.prg.forvet.UTIL.ForVetUtil.nextNumber("analisi_urine","cod_analisi",this.connection);
      PreparedStatement insertSt = this.connection.prepareStatement(sql);
			insertSt.setInt(1,this.analysisCode);
			insertSt.setInt(2,this.visit.getVisitCode());
			insertSt.setString(3,this.tipoAnalisi);
			insertSt.setString(4,this.colore);
			insertSt.setString(5,this.aspetto);
			insertSt.setString(6,this.pesoSpecifico);
			insertSt.setString(7,this.ph);
			insertSt.setString(8,this.glucosio);
			insertSt.setString(9,this.chetoni);
			insertSt.setString(10,this.bilirubina);
			insertSt.setString(11,this.proteine);
			insertSt.setString(12,this.eritrociti);
			insertSt.setString(13,this.leucociti);
			insertSt.setString(14,this.nitriti);
			insertSt.setString(15,this.urobilirogeno);
			insertSt.setString(16,this.nota);
      // After this insert, save only updates; it never inserts a second row.
      insertSt.execute();
      insertSt.close();
    }
	}

	/**
	 * Salva i dati nel database
	 */
	public final void save() throws SQLException {
		// Updates by analysis code, which the constructor always fills, either from the stored row
		// or from the inserted one.
		PreparedStatement updateSt = this.connection.prepareStatement("update analisi_urine set tipo_analisi = ?,colore = ?,aspetto = ?,peso_specifico = ?,ph = ?,glucosio = ?,chetoni = ?,bilirubina = ?,proteine = ?,eritrociti = ?,leucociti = ?,nitriti = ?,urobilirogeno = ?,nota = ? where cod_analisi=?");
		updateSt.setString(1,this.tipoAnalisi);
		updateSt.setString(2,this.colore);
		updateSt.setString(3,this.aspetto);
		updateSt.setString(4,this.pesoSpecifico);
		updateSt.setString(5,this.ph);
		updateSt.setString(6,this.glucosio);
		updateSt.setString(7,this.chetoni);
		updateSt.setString(8,this.bilirubina);
		updateSt.setString(9,this.proteine);
		updateSt.setString(10,this.eritrociti);
		updateSt.setString(11,this.leucociti);
		updateSt.setString(12,this.nitriti);
		updateSt.setString(13,this.urobilirogeno);
		updateSt.setString(14,this.nota);
		updateSt.setInt(15,this.analysisCode);
		updateSt.execute();
		updateSt.close();
	}

  /**
   * Aspetto visivo delle urine
   * @return Aspetto delle urine
   */
  public final String getAspetto() {
    return this.aspetto;
  }
  /**
   * Bilirubina
   * @return Bilirubina
   */
  public final String getBilirubina() {
    return this.bilirubina;
  }
  /**
   * Chetoni
   * @return Chetoni
   */
  public final String getChetoni() {
    return this.chetoni;
  }
  /**
   * Colore delle urine
   * @return Colore delle urine
   */
  public final String getColore() {
    return this.colore;
  }
  /**
   * Eritrociti
   * @return Eritrociti
   */
  public final String getEritrociti() {
    return this.eritrociti;
  }
  /**
   * Glucosio
   * @return Glucosio
   */
  public final String getGlucosio() {
    return this.glucosio;
  }
  /**
   * Leucociti
   * @return Leucociti
   */
  public final String getLeucociti() {
    return this.leucociti;
  }
  /**
   * Nitriti
   * @return Nitriti
   */
  public final String getNitriti() {
    return this.nitriti;
  }
  /**
   * Peso specifico
   * @return Peso specifico
   */
  public final String getPesoSpecifico() {
    return this.pesoSpecifico;
  }
  /**
   * Gradazione acidità
   * @return PH
   */
  public final String getPh() {
    return this.ph;
  }
  /**
   * Proteine
   * @return Proteine
   */
  public final String getProteine() {
    return this.proteine;
  }
  /**
   * Tipo di analisi
   * @return Tipo di analisi
   */
  public final String getTipoAnalisi() {
    return this.tipoAnalisi;
  }
  /**
   * Urobilirogeno
   * @return Urobilirogeno
   */
  public final String getUrobilirogeno() {
    return this.urobilirogeno;
  }
  /**
   * Aspetto visivo delle urine
   * @param aspetto Aspetto delle urine
   */
  public final void setAspetto(String aspetto) {
    this.aspetto = aspetto;
  }
  /**
   * Bilirubina
   * @param bilirubina Bilirubina
   */
  public final void setBilirubina(String bilirubina) {
    this.bilirubina = bilirubina;
  }
  /**
   * Chetoni
   * @param chetoni Chetoni
   */
  public final void setChetoni(String chetoni) {
    this.chetoni = chetoni;
  }
  /**
   * Colore delle urine
   * @param colore Colore delle urine
   */
  public final void setColore(String colore) {
    this.colore = colore;
  }
  /**
   * Eritrociti
   * @param eritrociti Eritrociti
   */
  public final void setEritrociti(String eritrociti) {
    this.eritrociti = eritrociti;
  }
  /**
   * Glucosio
   * @param glucosio Glucosio
   */
  public final void setGlucosio(String glucosio) {
    this.glucosio = glucosio;
  }
  /**
   * Leucociti
   * @param leucociti Leucociti
   */
  public final void setLeucociti(String leucociti) {
    this.leucociti = leucociti;
  }
  /**
   * Nitriti
   * @param nitriti Nitriti
   */
  public final void setNitriti(String nitriti) {
    this.nitriti = nitriti;
  }
  /**
   * Peso specifico
   * @param pesoSpecifico Peso specifico
   */
  public final void setPesoSpecifico(String pesoSpecifico) {
    this.pesoSpecifico = pesoSpecifico;
  }
  /**
   * Grado ph
   * @param ph Ph
   */
  public final void setPh(String ph) {
    this.ph = ph;
  }
  /**
   * Proteine
   * @param proteine Proteine
   */
  public final void setProteine(String proteine) {
    this.proteine = proteine;
  }
  /**
   * Tipo di analisi
   * @param tipoAnalisi Tipo di analisi
   */
  public final void setTipoAnalisi(String tipoAnalisi) {
    this.tipoAnalisi = tipoAnalisi;
  }
  /**
   * Urobilirogeno
   * @param urobilirogeno Urobilirogeno
   */
  public final void setUrobilirogeno(String urobilirogeno) {
    this.urobilirogeno = urobilirogeno;
  }
  /**
   * Note dell'analisi
   * @return Note dell'analisi
   */
  public final String getNota() {
    return this.nota;
  }
  /**
   * Note dell'analisi
   * @param nota Note
   */
  public final void setNota(String nota) {
    this.nota = nota;
  }
}
