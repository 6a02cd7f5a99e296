/*
 * Keeps one row of table esame_neurologico in memory for a given visit and writes it back to the
 * database. The constructor looks the row up by the visit's code and copies every column into a
 * field. When no row matches, it inserts one at once, with a key from ForVetUtil.nextNumber and a
 * single blank as the notes, so once it returns normally a row carrying this object's key has been
 * written. Callers then change fields through the setters, which touch memory only, and call
 * update() to overwrite the whole row under that key. The Connection passed in is kept and reused
 * by update(), so it must still be open then.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Ogni visita puo' vere un solo esame neurologico descritto mediante una scheda predefinita in cui vengono considerati dei particolari aspetti clinici che sono stati trasferiti in sintesi
 * in appositi campi di un unico record.
 *
 */

public final class NeurologicalExam extends AbstractEntity implements Serializable {
    /**
     * Stored by the constructor and used again by update(); this object never opens or closes the
     * connection itself.
     */
    private Connection connection;
    /**
     * Primary key of the row this object mirrors. It is read from the matching row or taken from
     * ForVetUtil.nextNumber when a row is created, and update() uses it as its WHERE value,
     * parameter 90.
     */
    private int neurologicalExamCode;
    private String anamnesis;//anamnesi
    private String sensorium;//sensorio
    private String behavior;//comportamento
    private String posture;//postura
    private String gait;//andatura
    /**
     * The 39 comboS fields map one to one onto columns cmbS1 to cmbS39; the number in each field
     * name matches the column's. In update() comboSn is parameter n+6, and in the insert it is
     * n+7.
     */
    private String comboS1;
    private String comboS2;
    private String comboS3;
    private String comboS4;
    private String comboS5;
    private String comboS6;
    private String comboS7;
    private String comboS8;
    private String comboS9;
    private String comboS10;
    private String comboS11;
    private String comboS12;
    private String comboS13;
    private String comboS14;
    private String comboS15;
    private String comboS16;
    private String comboS17;
    private String comboS18;
    private String comboS19;
    private String comboS20;
    private String comboS21;
    private String comboS22;
    private String comboS23;
    private String comboS24;
    private String comboS25;
    private String comboS26;
    private String comboS27;
    private String comboS28;
    private String comboS29;
    private String comboS30;
    private String comboS31;
    private String comboS32;
    private String comboS33;
    private String comboS34;
    private String comboS35;
    private String comboS36;
    private String comboS37;
    private String comboS38;
    private String comboS39;
    /**
     * The 39 comboD fields map one to one onto columns cmbD1 to cmbD39. In update() comboDn is
     * parameter n+45 (comboD1 is 46), and in the insert it is n+46.
     */
    private String comboD1;
    private String comboD2;
    private String comboD3;
    private String comboD4;
    private String comboD5;
    private String comboD6;
    private String comboD7;
    private String comboD8;
    private String comboD9;
    private String comboD10;
    private String comboD11;
    private String comboD12;
    private String comboD13;
    private String comboD14;
    private String comboD15;
    private String comboD16;
    private String comboD17;
    private String comboD18;
    private String comboD19;
    private String comboD20;
    private String comboD21;
    private String comboD22;
    private String comboD23;
    private String comboD24;
    private String comboD25;
    private String comboD26;
    private String comboD27;
    private String comboD28;
    private String comboD29;
    private String comboD30;
    private String comboD31;
    private String comboD32;
    private String comboD33;
    private String comboD34;
    private String comboD35;
    private String comboD36;
    private String comboD37;
    private String comboD38;
    private String comboD39;
    private String superficialPain;//dolore_superficiale
    private String deepPain;//dolore_profondo
    private String hypothesis;//ipotesia
    private String analgesiaZones;//zone_di_analgesia
    private String neurologicalNotes;//note_neurologico
    /**
     * Source of cod_visita for all three statements: the lookup, the insert and the update.
     * update() reads the code from this object again each time, so the stored cod_visita follows
     * the visit's current code.
     */
    private Visit visit;

/**
 * Either loads the existing exam of the visit or creates an empty one, so the caller always gets
 * an object backed by a row. Any SQLException from the lookup, the key request or the insert
 * propagates, and no object is returned.
 */
public NeurologicalExam(Connection connection, Visit visit) throws SQLException { //costruttore
    PreparedStatement st;
    // Acts as a 0/1 flag. It becomes 1 only when the lookup returns a row, and the insert branch
    // further down runs only while it is still 0.
    int trovato = 0;
    this.connection = connection;
    this.visit = visit;
    // The lookup filters on cod_visita alone. The if below reads only the first row, so with
    // several matching rows the remaining ones are ignored.
    String query = "select * from esame_neurologico where cod_visita=?";
    st = connection.prepareStatement(query);
    st.setInt(1,visit.getVisitCode());
    ResultSet rs = st.executeQuery();
    if (rs.next()) {
        trovato = 1;//esiste un record di esame neurologico riferito alla visita
        // This key is what update() will later target. Loading it here is what makes a later
        // update() overwrite this row rather than another.
        this.neurologicalExamCode = rs.getInt("cod_esame_neurologico");
        rs.getInt("cod_visita");
        // Columns are read by name, so the column order of "select *" does not matter. A column
        // renamed in the table fails here with an SQLException.
        this.anamnesis = rs.getString("anamnesi");
        this.sensorium = rs.getString("sensorio");
        this.behavior = rs.getString("comportamento");
        this.posture = rs.getString("postura");
        this.gait = rs.getString("andatura");
        // Columns cmbS1 to cmbS39 go into comboS1 to comboS39 in the same order as the field
        // declarations.
        this.comboS1 = rs.getString("cmbS1");
        this.comboS2 = rs.getString("cmbS2");
        this.comboS3 = rs.getString("cmbS3");
        this.comboS4 = rs.getString("cmbS4");
        this.comboS5 = rs.getString("cmbS5");
        this.comboS6 = rs.getString("cmbS6");
        this.comboS7 = rs.getString("cmbS7");
        this.comboS8 = rs.getString("cmbS8");
        this.comboS9 = rs.getString("cmbS9");
        this.comboS10 = rs.getString("cmbS10");
        this.comboS11 = rs.getString("cmbS11");
        this.comboS12 = rs.getString("cmbS12");
        this.comboS13 = rs.getString("cmbS13");
        this.comboS14 = rs.getString("cmbS14");
        this.comboS15 = rs.getString("cmbS15");
        this.comboS16 = rs.getString("cmbS16");
        this.comboS17 = rs.getString("cmbS17");
        this.comboS18 = rs.getString("cmbS18");
        this.comboS19 = rs.getString("cmbS19");
        this.comboS20 = rs.getString("cmbS20");
        this.comboS21 = rs.getString("cmbS21");
        this.comboS22 = rs.getString("cmbS22");
        this.comboS23 = rs.getString("cmbS23");
        this.comboS24 = rs.getString("cmbS24");
        this.comboS25 = rs.getString("cmbS25");
        this.comboS26 = rs.getString("cmbS26");
        this.comboS27 = rs.getString("cmbS27");
        this.comboS28 = rs.getString("cmbS28");
        this.comboS29 = rs.getString("cmbS29");
        this.comboS30 = rs.getString("cmbS30");
        this.comboS31 = rs.getString("cmbS31");
        this.comboS32 = rs.getString("cmbS32");
        this.comboS33 = rs.getString("cmbS33");
        this.comboS34 = rs.getString("cmbS34");
        this.comboS35 = rs.getString("cmbS35");
        this.comboS36 = rs.getString("cmbS36");
        this.comboS37 = rs.getString("cmbS37");
        this.comboS38 = rs.getString("cmbS38");
        this.comboS39 = rs.getString("cmbS39");
        // Columns cmbD1 to cmbD39 go into comboD1 to comboD39, the same pattern as the S group.
        this.comboD1 = rs.getString("cmbD1");
        this.comboD2 = rs.getString("cmbD2");
        this.comboD3 = rs.getString("cmbD3");
        this.comboD4 = rs.getString("cmbD4");
        this.comboD5 = rs.getString("cmbD5");
        this.comboD6 = rs.getString("cmbD6");
        this.comboD7 = rs.getString("cmbD7");
        this.comboD8 = rs.getString("cmbD8");
        this.comboD9 = rs.getString("cmbD9");
        this.comboD10 = rs.getString("cmbD10");
        this.comboD11 = rs.getString("cmbD11");
        this.comboD12 = rs.getString("cmbD12");
        this.comboD13 = rs.getString("cmbD13");
        this.comboD14 = rs.getString("cmbD14");
        this.comboD15 = rs.getString("cmbD15");
        this.comboD16 = rs.getString("cmbD16");
        this.comboD17 = rs.getString("cmbD17");
        this.comboD18 = rs.getString("cmbD18");
        this.comboD19 = rs.getString("cmbD19");
        this.comboD20 = rs.getString("cmbD20");
        this.comboD21 = rs.getString("cmbD21");
        this.comboD22 = rs.getString("cmbD22");
        this.comboD23 = rs.getString("cmbD23");
        this.comboD24 = rs.getString("cmbD24");
        this.comboD25 = rs.getString("cmbD25");
        this.comboD26 = rs.getString("cmbD26");
        this.comboD27 = rs.getString("cmbD27");
        this.comboD28 = rs.getString("cmbD28");
        this.comboD29 = rs.getString("cmbD29");
        this.comboD30 = rs.getString("cmbD30");
        this.comboD31 = rs.getString("cmbD31");
        this.comboD32 = rs.getString("cmbD32");
        this.comboD33 = rs.getString("cmbD33");
        this.comboD34 = rs.getString("cmbD34");
        this.comboD35 = rs.getString("cmbD35");
        this.comboD36 = rs.getString("cmbD36");
        this.comboD37 = rs.getString("cmbD37");
        this.comboD38 = rs.getString("cmbD38");
        this.comboD39 = rs.getString("cmbD39");
        // The last five text columns follow; their column names differ from the field names, so
        // they must be kept paired exactly as written.
        this.superficialPain = rs.getString("dolore_superficiale");
        this.deepPain = rs.getString("dolore_profondo");
        this.hypothesis = rs.getString("ipotesia");
        this.analgesiaZones = rs.getString("zone_di_analgesia");
        this.neurologicalNotes = rs.getString("note_neurologico");
        this.visit = visit;
    }
    // Both are closed before the insert branch, which assigns a new statement to the same variable
    // st.
    rs.close();
    st.close();
    // In this branch nothing was read, so every text field still holds Java's default null, except
    // the notes set just below. The new row therefore gets those null values through setString,
    // and a single space in note_neurologico.
    if (trovato == 0) {//la visita non aveva esami neurologici associati
        // Set before binding, so the space is what parameter 90 writes into the new row and what
        // getNeurologicalNotes returns afterwards.
        this.neurologicalNotes = " ";
        // Ninety placeholders: two ints (key, visit code) followed by the 88 text columns (5 + 39
        // + 39 + 5). The order of the setX calls below must match this column list position by
        // position.
        String query1 = "insert into esame_neurologico (cod_esame_neurologico,cod_visita,anamnesi,sensorio,comportamento,postura,andatura,cmbS1,cmbS2,cmbS3,cmbS4,cmbS5,cmbS6,cmbS7,cmbS8,cmbS9,cmbS10,cmbS11,cmbS12,cmbS13,cmbS14,cmbS15,cmbS16,cmbS17,cmbS18,cmbS19,cmbS20,cmbS21,cmbS22,cmbS23,cmbS24,cmbS25,cmbS26,cmbS27,cmbS28,cmbS29,cmbS30,cmbS31,cmbS32,cmbS33,cmbS34,cmbS35,cmbS36,cmbS37,cmbS38,cmbS39,cmbD1,cmbD2,cmbD3,cmbD4,cmbD5,cmbD6,cmbD7,cmbD8,cmbD9,cmbD10,cmbD11,cmbD12,cmbD13,cmbD14,cmbD15,cmbD16,cmbD17,cmbD18,cmbD19,cmbD20,cmbD21,cmbD22,cmbD23,cmbD24,cmbD25,cmbD26,cmbD27,cmbD28,cmbD29,cmbD30,cmbD31,cmbD32,cmbD33,cmbD34,cmbD35,cmbD36,cmbD37,cmbD38,cmbD39,dolore_superficiale,dolore_profondo,ipotesia,zone_di_analgesia,note_neurologico) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The key is requested before the statement is prepared because it is bound as parameter
        // 1. The table and key column names are passed to ForVetUtil.nextNumber together with the
        // same connection.
        this.neurologicalExamCode = ForVetUtil.nextNumber("esame_neurologico","cod_esame_neurologico",connection);
        st = connection.prepareStatement(query1);
        // Parameters 1 and 2 are the two int columns. Text fields start at 3, one place later than
        // in update(), where the visit code comes first and the key comes last.
        st.setInt(1,this.neurologicalExamCode);
        st.setInt(2,this.visit.getVisitCode());
        st.setString(3,this.anamnesis);
        st.setString(4,this.sensorium);
        st.setString(5,this.behavior);
        st.setString(6,this.posture);
        st.setString(7,this.gait);
        // comboSn is parameter n+7 here: comboS1 is 8 and comboS39 is 46.
        st.setString(8,this.comboS1);
        st.setString(9,this.comboS2);
        st.setString(10,this.comboS3);
        st.setString(11,this.comboS4);
        st.setString(12,this.comboS5);
        st.setString(13,this.comboS6);
        st.setString(14,this.comboS7);
        st.setString(15,this.comboS8);
        st.setString(16,this.comboS9);
        st.setString(17,this.comboS10);
        st.setString(18,this.comboS11);
        st.setString(19,this.comboS12);
        st.setString(20,this.comboS13);
        st.setString(21,this.comboS14);
        st.setString(22,this.comboS15);
        st.setString(23,this.comboS16);
        st.setString(24,this.comboS17);
        st.setString(25,this.comboS18);
        st.setString(26,this.comboS19);
        st.setString(27,this.comboS20);
        st.setString(28,this.comboS21);
        st.setString(29,this.comboS22);
        st.setString(30,this.comboS23);
        st.setString(31,this.comboS24);
        st.setString(32,this.comboS25);
        st.setString(33,this.comboS26);
        st.setString(34,this.comboS27);
        st.setString(35,this.comboS28);
        st.setString(36,this.comboS29);
        st.setString(37,this.comboS30);
        st.setString(38,this.comboS31);
        st.setString(39,this.comboS32);
        st.setString(40,this.comboS33);
        st.setString(41,this.comboS34);
        st.setString(42,this.comboS35);
        st.setString(43,this.comboS36);
        st.setString(44,this.comboS37);
        st.setString(45,this.comboS38);
        st.setString(46,this.comboS39);
        // comboDn is parameter n+46 here: comboD1 is 47 and comboD39 is 85.
        st.setString(47,this.comboD1);
        st.setString(48,this.comboD2);
        st.setString(49,this.comboD3);
        st.setString(50,this.comboD4);
        st.setString(51,this.comboD5);
        st.setString(52,this.comboD6);
        st.setString(53,this.comboD7);
        st.setString(54,this.comboD8);
        st.setString(55,this.comboD9);
        st.setString(56,this.comboD10);
        st.setString(57,this.comboD11);
        st.setString(58,this.comboD12);
        st.setString(59,this.comboD13);
        st.setString(60,this.comboD14);
        st.setString(61,this.comboD15);
        st.setString(62,this.comboD16);
        st.setString(63,this.comboD17);
        st.setString(64,this.comboD18);
        st.setString(65,this.comboD19);
        st.setString(66,this.comboD20);
        st.setString(67,this.comboD21);
        st.setString(68,this.comboD22);
        st.setString(69,this.comboD23);
        st.setString(70,this.comboD24);
        st.setString(71,this.comboD25);
        st.setString(72,this.comboD26);
        st.setString(73,this.comboD27);
        st.setString(74,this.comboD28);
        st.setString(75,this.comboD29);
        st.setString(76,this.comboD30);
        st.setString(77,this.comboD31);
        st.setString(78,this.comboD32);
        st.setString(79,this.comboD33);
        st.setString(80,this.comboD34);
        st.setString(81,this.comboD35);
        st.setString(82,this.comboD36);
        st.setString(83,this.comboD37);
        st.setString(84,this.comboD38);
        st.setString(85,this.comboD39);
        // The five closing text fields occupy 86 to 90, so note_neurologico, bound from the space
        // set above, is the final parameter.
        st.setString(86,this.superficialPain);
        st.setString(87,this.deepPain);
        st.setString(88,this.hypothesis);
        st.setString(89,this.analgesiaZones);
        st.setString(90,this.neurologicalNotes);
        // Once this runs, neurologicalExamCode names the inserted row, so update() can target it
        // without a new lookup.
        st.execute();
        st.close();
    }

}

/**
 * Overwrites all 89 non-key columns of the row whose key is neurologicalExamCode with the current
 * field values, nulls included. Nothing is compared with what the database holds, so a field the
 * caller never set still replaces the stored column. Call it after the setters; they alone do not
 * persist anything.
 */
public final void update() throws SQLException {//metodo che aggiorna i dati di un esame neurologico gia'registrato
    PreparedStatement st;
    // The SET list is built from concatenated pieces: cod_visita first, then the 88 text columns
    // in the same order as the insert. The pieces must keep the ", " separators intact, because a
    // missing comma only shows up as an SQLException at prepare time.
    String query = "update esame_neurologico set cod_visita=?, "+ "anamnesi=?, sensorio=?, comportamento=?, postura=?, andatura=?, cmbS1=?, cmbS2=?, cmbS3=?, cmbS4=?, cmbS5=?, cmbS6=?, cmbS7=?, cmbS8=?, cmbS9=?, cmbS10=?, cmbS11=?, cmbS12=?, cmbS13=?, cmbS14=?, cmbS15=?, cmbS16=?, "+
                   "cmbS17=?, cmbS18=?, cmbS19=?, cmbS20=?, cmbS21=?, cmbS22=?, cmbS23=?, cmbS24=?, cmbS25=?, cmbS26=?, cmbS27=?, cmbS28=?, cmbS29=?, cmbS30=?, cmbS31=?, cmbS32=?, cmbS33=?, cmbS34=?, cmbS35=?, cmbS36=?, cmbS37=?, cmbS38=?, cmbS39=?, cmbD1=?, cmbD2=?, cmbD3=?, cmbD4=?, cmbD5=?, "+
                   "cmbD6=?, cmbD7=?, cmbD8=?, cmbD9=?, cmbD10=?, cmbD11=?, cmbD12=?, cmbD13=?, cmbD14=?, cmbD15=?, cmbD16=?, cmbD17=?, cmbD18=?, cmbD19=?, cmbD20=?, cmbD21=?, cmbD22=?, cmbD23=?, cmbD24=?, cmbD25=?, cmbD26=?, cmbD27=?, cmbD28=?, cmbD29=?, cmbD30=?, cmbD31=?, cmbD32=?, "+
                   "cmbD33=?, cmbD34=?, cmbD35=?, cmbD36=?, cmbD37=?, cmbD38=?, cmbD39=?, dolore_superficiale=?, dolore_profondo=?, ipotesia=?, zone_di_analgesia=?, note_neurologico=?";
    // Appending the WHERE clause last makes the key the 90th and final parameter.
    query+=" where cod_esame_neurologico=?";
    st = connection.prepareStatement(query);
    // The visit code is parameter 1 here. In the insert it was parameter 2, after the key.
    st.setInt(1,this.visit.getVisitCode());
    st.setString(2,this.anamnesis);
    st.setString(3,this.sensorium);
    st.setString(4,this.behavior);
    st.setString(5,this.posture);
    st.setString(6,this.gait);
    // comboSn is parameter n+6 here, one less than in the insert: comboS1 is 7 and comboS39 is 45.
    st.setString(7,this.comboS1);
    st.setString(8,this.comboS2);
    st.setString(9,this.comboS3);
    st.setString(10,this.comboS4);
    st.setString(11,this.comboS5);
    st.setString(12,this.comboS6);
    st.setString(13,this.comboS7);
    st.setString(14,this.comboS8);
    st.setString(15,this.comboS9);
    st.setString(16,this.comboS10);
    st.setString(17,this.comboS11);
    st.setString(18,this.comboS12);
    st.setString(19,this.comboS13);
    st.setString(20,this.comboS14);
    st.setString(21,this.comboS15);
    st.setString(22,this.comboS16);
    st.setString(23,this.comboS17);
    st.setString(24,this.comboS18);
    st.setString(25,this.comboS19);
    st.setString(26,this.comboS20);
    st.setString(27,this.comboS21);
    st.setString(28,this.comboS22);
    st.setString(29,this.comboS23);
    st.setString(30,this.comboS24);
    st.setString(31,this.comboS25);
    st.setString(32,this.comboS26);
    st.setString(33,this.comboS27);
    st.setString(34,this.comboS28);
    st.setString(35,this.comboS29);
    st.setString(36,this.comboS30);
    st.setString(37,this.comboS31);
    st.setString(38,this.comboS32);
    st.setString(39,this.comboS33);
    st.setString(40,this.comboS34);
    st.setString(41,this.comboS35);
    st.setString(42,this.comboS36);
    st.setString(43,this.comboS37);
    st.setString(44,this.comboS38);
    st.setString(45,this.comboS39);
    // comboDn is parameter n+45 here: comboD1 is 46 and comboD39 is 84.
    st.setString(46,this.comboD1);
    st.setString(47,this.comboD2);
    st.setString(48,this.comboD3);
    st.setString(49,this.comboD4);
    st.setString(50,this.comboD5);
    st.setString(51,this.comboD6);
    st.setString(52,this.comboD7);
    st.setString(53,this.comboD8);
    st.setString(54,this.comboD9);
    st.setString(55,this.comboD10);
    st.setString(56,this.comboD11);
    st.setString(57,this.comboD12);
    st.setString(58,this.comboD13);
    st.setString(59,this.comboD14);
    st.setString(60,this.comboD15);
    st.setString(61,this.comboD16);
    st.setString(62,this.comboD17);
    st.setString(63,this.comboD18);
    st.setString(64,this.comboD19);
    st.setString(65,this.comboD20);
    st.setString(66,this.comboD21);
    st.setString(67,this.comboD22);
    st.setString(68,this.comboD23);
    st.setString(69,this.comboD24);
    st.setString(70,this.comboD25);
    st.setString(71,this.comboD26);
    st.setString(72,this.comboD27);
    st.setString(73,this.comboD28);
    st.setString(74,this.comboD29);
    st.setString(75,this.comboD30);
    st.setString(76,this.comboD31);
    st.setString(77,this.comboD32);
    st.setString(78,this.comboD33);
    st.setString(79,this.comboD34);
    st.setString(80,this.comboD35);
    st.setString(81,this.comboD36);
    st.setString(82,this.comboD37);
    st.setString(83,this.comboD38);
    st.setString(84,this.comboD39);
    // The five closing text fields are 85 to 89, leaving 90 for the key.
    st.setString(85,this.superficialPain);
    st.setString(86,this.deepPain);
    st.setString(87,this.hypothesis);
    st.setString(88,this.analgesiaZones);
    st.setString(89,this.neurologicalNotes);
    // Binds the WHERE value. If no row carries this key, the statement changes nothing, and this
    // method does not check the update count.
    st.setInt(90,this.neurologicalExamCode);
    // The return value of execute and the affected row count are not used, so success means only
    // that no SQLException was raised.
    st.execute();
    st.close();
}

/**
 * Getters return whatever was last loaded or set. Right after the constructor has created a new
 * row they return null for every text field except getNeurologicalNotes, which returns a single
 * space.
 */
public final String getAnamnesis() {
    return this.anamnesis;
}

/**
 * Setters only replace the field, with no check for null or empty text. The value reaches column
 * anamnesi when update() binds it as parameter 2.
 */
public final void setAnamnesis(String anamnesis) {
    this.anamnesis = anamnesis;
}

/**
 * Mirrors column sensorio, bound as parameter 3 by update().
 */
public final String getSensorium() {
    return this.sensorium;
}

public final void setSensorium(String sensorium) {
    this.sensorium = sensorium;
}

public final String getBehavior() {
    return this.behavior;
}

/**
 * Value for column comportamento, parameter 4 of update(); like every setter here it is held in
 * memory until update() runs.
 */
public final void setBehavior(String behavior) {
    this.behavior = behavior;
}

public final String getPosture() {
    return this.posture;
}

/**
 * Value for column postura, parameter 5 of update().
 */
public final void setPosture(String posture) {
    this.posture = posture;
}

public final String getGait() {
    return this.gait;
}

/**
 * Value for column andatura, parameter 6 of update(), the last of the five opening text fields.
 */
public final void setGait(String gait) {
    this.gait = gait;
}

/**
 * Mirrors column cmbS1, parameter 7 of update() and 8 of the insert.
 */
public final String getComboS1() {
    return this.comboS1;
}

/**
 * Changing comboS1 alone still makes update() rewrite the whole row, because that method binds
 * every field each time.
 */
public final void setComboS1(String comboS1) {
    this.comboS1 = comboS1;
}

public final String getComboS2() {
    return this.comboS2;
}

public final void setComboS2(String comboS2) {
    this.comboS2 = comboS2;
}

public final String getComboS3() {
    return this.comboS3;
}

public final void setComboS3(String comboS3) {
    this.comboS3 = comboS3;
}

public final String getComboS4() {
    return this.comboS4;
}

public final void setComboS4(String comboS4) {
    this.comboS4 = comboS4;
}

public final String getComboS5() {
    return this.comboS5;
}

public final void setComboS5(String comboS5) {
    this.comboS5 = comboS5;
}

public final String getComboS6() {
    return this.comboS6;
}

public final void setComboS6(String comboS6) {
    this.comboS6 = comboS6;
}

public final String getComboS7() {
    return this.comboS7;
}

public final void setComboS7(String comboS7) {
    this.comboS7 = comboS7;
}

public final String getComboS8() {
    return this.comboS8;
}

public final void setComboS8(String comboS8) {
    this.comboS8 = comboS8;
}

public final String getComboS9() {
    return this.comboS9;
}

public final void setComboS9(String comboS9) {
    this.comboS9 = comboS9;
}

public final String getComboS10() {
    return this.comboS10;
}

public final void setComboS10(String comboS10) {
    this.comboS10 = comboS10;
}

public final String getComboS11() {
    return this.comboS11;
}

public final void setComboS11(String comboS11) {
    this.comboS11 = comboS11;
}

public final String getComboS12() {
    return this.comboS12;
}

public final void setComboS12(String comboS12) {
    this.comboS12 = comboS12;
}

public final String getComboS13() {
    return this.comboS13;
}

public final void setComboS13(String comboS13) {
    this.comboS13 = comboS13;
}

public final String getComboS14() {
    return this.comboS14;
}

public final void setComboS14(String comboS14) {
    this.comboS14 = comboS14;
}

public final String getComboS15() {
    return this.comboS15;
}

public final void setComboS15(String comboS15) {
    this.comboS15 = comboS15;
}

public final String getComboS16() {
    return this.comboS16;
}

public final void setComboS16(String comboS16) {
    this.comboS16 = comboS16;
}

public final String getComboS17() {
    return this.comboS17;
}

public final void setComboS17(String comboS17) {
    this.comboS17 = comboS17;
}

public final String getComboS18() {
    return this.comboS18;
}

public final void setComboS18(String comboS18) {
    this.comboS18 = comboS18;
}

public final String getComboS19() {
    return this.comboS19;
}

public final void setComboS19(String comboS19) {
    this.comboS19 = comboS19;
}

/**
 * Mirrors column cmbS20. Following n+6, it is parameter 26 of update(); following n+7, it is 27 of
 * the insert.
 */
public final String getComboS20() {
    return this.comboS20;
}

public final void setComboS20(String comboS20) {
    this.comboS20 = comboS20;
}

public final String getComboS21() {
    return this.comboS21;
}

public final void setComboS21(String comboS21) {
    this.comboS21 = comboS21;
}

public final String getComboS22() {
    return this.comboS22;
}

public final void setComboS22(String comboS22) {
    this.comboS22 = comboS22;
}

public final String getComboS23() {
    return this.comboS23;
}

public final void setComboS23(String comboS23) {
    this.comboS23 = comboS23;
}

public final String getComboS24() {
    return this.comboS24;
}

public final void setComboS24(String comboS24) {
    this.comboS24 = comboS24;
}

public final String getComboS25() {
    return this.comboS25;
}

public final void setComboS25(String comboS25) {
    this.comboS25 = comboS25;
}

public final String getComboS26() {
    return this.comboS26;
}

public final void setComboS26(String comboS26) {
    this.comboS26 = comboS26;
}

public final String getComboS27() {
    return this.comboS27;
}

public final void setComboS27(String comboS27) {
    this.comboS27 = comboS27;
}

public final String getComboS28() {
    return this.comboS28;
}

public final void setComboS28(String comboS28) {
    this.comboS28 = comboS28;
}

public final String getComboS29() {
    return this.comboS29;
}

public final void setComboS29(String comboS29) {
    this.comboS29 = comboS29;
}

public final String getComboS30() {
    return this.comboS30;
}

public final void setComboS30(String comboS30) {
    this.comboS30 = comboS30;
}

public final String getComboS31() {
    return this.comboS31;
}

public final void setComboS31(String comboS31) {
    this.comboS31 = comboS31;
}

public final String getComboS32() {
    return this.comboS32;
}

public final void setComboS32(String comboS32) {
    this.comboS32 = comboS32;
}

public final String getComboS33() {
    return this.comboS33;
}

public final void setComboS33(String comboS33) {
    this.comboS33 = comboS33;
}

public final String getComboS34() {
    return this.comboS34;
}

public final void setComboS34(String comboS34) {
    this.comboS34 = comboS34;
}

public final String getComboS35() {
    return this.comboS35;
}

public final void setComboS35(String comboS35) {
    this.comboS35 = comboS35;
}

public final String getComboS36() {
    return this.comboS36;
}

public final void setComboS36(String comboS36) {
    this.comboS36 = comboS36;
}

public final String getComboS37() {
    return this.comboS37;
}

public final void setComboS37(String comboS37) {
    this.comboS37 = comboS37;
}

public final String getComboS38() {
    return this.comboS38;
}

public final void setComboS38(String comboS38) {
    this.comboS38 = comboS38;
}

/**
 * Mirrors column cmbS39, the last of the S group, parameter 45 of update(), after which the D
 * group starts.
 */
public final String getComboS39() {
    return this.comboS39;
}

public final void setComboS39(String comboS39) {
    this.comboS39 = comboS39;
}

/**
 * Mirrors column cmbD1, parameter 46 of update() and 47 of the insert.
 */
public final String getComboD1() {
    return this.comboD1;
}

public final void setComboD1(String comboD1) {
    this.comboD1 = comboD1;
}

public final String getComboD2() {
    return this.comboD2;
}

public final void setComboD2(String comboD2) {
    this.comboD2 = comboD2;
}

public final String getComboD3() {
    return this.comboD3;
}

public final void setComboD3(String comboD3) {
    this.comboD3 = comboD3;
}

public final String getComboD4() {
    return this.comboD4;
}

public final void setComboD4(String comboD4) {
    this.comboD4 = comboD4;
}

public final String getComboD5() {
    return this.comboD5;
}

public final void setComboD5(String comboD5) {
    this.comboD5 = comboD5;
}

public final String getComboD6() {
    return this.comboD6;
}

public final void setComboD6(String comboD6) {
    this.comboD6 = comboD6;
}

public final String getComboD7() {
    return this.comboD7;
}

public final void setComboD7(String comboD7) {
    this.comboD7 = comboD7;
}

public final String getComboD8() {
    return this.comboD8;
}

public final void setComboD8(String comboD8) {
    this.comboD8 = comboD8;
}

public final String getComboD9() {
    return this.comboD9;
}

public final void setComboD9(String comboD9) {
    this.comboD9 = comboD9;
}

public final String getComboD10() {
    return this.comboD10;
}

public final void setComboD10(String comboD10) {
    this.comboD10 = comboD10;
}

public final String getComboD11() {
    return this.comboD11;
}

public final void setComboD11(String comboD11) {
    this.comboD11 = comboD11;
}

public final String getComboD12() {
    return this.comboD12;
}

public final void setComboD12(String comboD12) {
    this.comboD12 = comboD12;
}

public final String getComboD13() {
    return this.comboD13;
}

public final void setComboD13(String comboD13) {
    this.comboD13 = comboD13;
}

public final String getComboD14() {
    return this.comboD14;
}

public final void setComboD14(String comboD14) {
    this.comboD14 = comboD14;
}

public final String getComboD15() {
    return this.comboD15;
}

public final void setComboD15(String comboD15) {
    this.comboD15 = comboD15;
}

public final String getComboD16() {
    return this.comboD16;
}

public final void setComboD16(String comboD16) {
    this.comboD16 = comboD16;
}

public final String getComboD17() {
    return this.comboD17;
}

public final void setComboD17(String comboD17) {
    this.comboD17 = comboD17;
}

public final String getComboD18() {
    return this.comboD18;
}

public final void setComboD18(String comboD18) {
    this.comboD18 = comboD18;
}

public final String getComboD19() {
    return this.comboD19;
}

public final void setComboD19(String comboD19) {
    this.comboD19 = comboD19;
}

public final String getComboD20() {
    return this.comboD20;
}

/**
 * Value for column cmbD20. Following n+45, update() binds it as parameter 65.
 */
public final void setComboD20(String comboD20) {
    this.comboD20 = comboD20;
}

public final String getComboD21() {
    return this.comboD21;
}

public final void setComboD21(String comboD21) {
    this.comboD21 = comboD21;
}

public final String getComboD22() {
    return this.comboD22;
}

public final void setComboD22(String comboD22) {
    this.comboD22 = comboD22;
}

public final String getComboD23() {
    return this.comboD23;
}

public final void setComboD23(String comboD23) {
    this.comboD23 = comboD23;
}

public final String getComboD24() {
    return this.comboD24;
}

public final void setComboD24(String comboD24) {
    this.comboD24 = comboD24;
}

public final String getComboD25() {
    return this.comboD25;
}

public final void setComboD25(String comboD25) {
    this.comboD25 = comboD25;
}

public final String getComboD26() {
    return this.comboD26;
}

public final void setComboD26(String comboD26) {
    this.comboD26 = comboD26;
}

public final String getComboD27() {
    return this.comboD27;
}

public final void setComboD27(String comboD27) {
    this.comboD27 = comboD27;
}

public final String getComboD28() {
    return this.comboD28;
}

public final void setComboD28(String comboD28) {
    this.comboD28 = comboD28;
}

public final String getComboD29() {
    return this.comboD29;
}

public final void setComboD29(String comboD29) {
    this.comboD29 = comboD29;
}

public final String getComboD30() {
    return this.comboD30;
}

public final void setComboD30(String comboD30) {
    this.comboD30 = comboD30;
}

public final String getComboD31() {
    return this.comboD31;
}

public final void setComboD31(String comboD31) {
    this.comboD31 = comboD31;
}

public final String getComboD32() {
    return this.comboD32;
}

public final void setComboD32(String comboD32) {
    this.comboD32 = comboD32;
}

public final String getComboD33() {
    return this.comboD33;
}

public final void setComboD33(String comboD33) {
    this.comboD33 = comboD33;
}

public final String getComboD34() {
    return this.comboD34;
}

public final void setComboD34(String comboD34) {
    this.comboD34 = comboD34;
}

public final String getComboD35() {
    return this.comboD35;
}

public final void setComboD35(String comboD35) {
    this.comboD35 = comboD35;
}

public final String getComboD36() {
    return this.comboD36;
}

public final void setComboD36(String comboD36) {
    this.comboD36 = comboD36;
}

public final String getComboD37() {
    return this.comboD37;
}

public final void setComboD37(String comboD37) {
    this.comboD37 = comboD37;
}

public final String getComboD38() {
    return this.comboD38;
}

public final void setComboD38(String comboD38) {
    this.comboD38 = comboD38;
}

/**
 * Mirrors column cmbD39, parameter 84 of update() and 85 of the insert, the last of the D group.
 */
public final String getComboD39() {
    return this.comboD39;
}

public final void setComboD39(String comboD39) {
    this.comboD39 = comboD39;
}

/**
 * Mirrors column dolore_superficiale, parameter 85 of update().
 */
public final String getSuperficialPain() {
    return this.superficialPain;
}

public final void setSuperficialPain(String superficialPain) {
    this.superficialPain = superficialPain;
}

/**
 * Mirrors column dolore_profondo, parameter 86 of update().
 */
public final String getDeepPain() {
    return this.deepPain;
}

public final void setDeepPain(String deepPain) {
    this.deepPain = deepPain;
}

/**
 * Mirrors column ipotesia, parameter 87 of update().
 */
public final String getHypothesis() {
    return this.hypothesis;
}

public final void setHypothesis(String hypothesis) {
    this.hypothesis = hypothesis;
}

/**
 * Mirrors column zone_di_analgesia, parameter 88 of update().
 */
public final String getAnalgesiaZones() {
    return this.analgesiaZones;
}

public final void setAnalgesiaZones(String analgesiaZones) {
    this.analgesiaZones = analgesiaZones;
}

/**
 * For a row created by the constructor this returns the single space written at insert time until
 * a setter replaces it. For a loaded row it returns the stored note_neurologico text.
 */
public final String getNeurologicalNotes() {
    return this.neurologicalNotes;
}

/**
 * The notes are the last text value bound by update(), parameter 89, just before the key. A null
 * or empty value passed here replaces the stored notes on the next update().
 */
public final void setNeurologicalNotes(String neurologicalNotes) {
    this.neurologicalNotes = neurologicalNotes;
}

}
