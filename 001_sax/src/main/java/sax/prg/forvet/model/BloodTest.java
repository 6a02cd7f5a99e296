/*
 * Holds the blood-analysis results of one visit as strings, one per column of the analisi_sangue
 * table, keyed by an analysis code. The constructor reads the row for the visit's code, or, when
 * none exists, inserts a new row at once with a fresh code, a single-space note and every
 * measurement null. A constructor that returns has therefore left a stored row for the visit.
 * Callers then change values through the setters and call update, which rewrites every column of
 * that row; nothing reaches the table between those calls.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class BloodTest extends AbstractEntity implements Serializable
{

	/**
	 * Kept from the constructor and used again by update; this class neither opens nor closes it.
	 */
	private Connection connection;
	/**
	 * Primary key of the row, either read back from the table or taken from ForVetUtil.nextNumber
	 * on insert; update matches the row on it.
	 */
	private int analysisCode;
	/**
	 * Each result is kept as the raw string from its column, with no parsing or range check, and
	 * is passed back unchanged to setString on insert and update; gluramates is the field tied to
	 * the FRUTTOSAMINE column.
	 */
	private String
		albumin,
		alt_gpt,
		amylase,
		anisocytosis,
		ast_got,
		basophils,
		absoluteBasophils,
		total_bilirubin,
		calcium,
		correctedCalcium,
		atypicals,
		cholesterol,
		creatine_kinase,
		creatinine,
		hematocrit,
		hemoglobin,
		eosinophils,
		absoluteEosinophils,
		erythrocytes,
		alkaline_fosf,
		phosphate,
		gluramates,
		ggt,
		gldh,
		globulin,
		glucose,
		ldh,
		leukocytes,
		lymphocytes,
		absoluteLymphocytes,
		lipase,
		magnesium,
		mch,
		mchc,
		mcv,
		monocytes,
		absoluteMonocytes,
		banded_neutrophils,
		absoluteBandedNeutrophils,
		segmented_neutrophils,
		absoluteSegmentedNeutrophils,
		platelets,	
		polychromasia,
		potassium,
		total_proteins,
		sodium,
		T4_tot,
		triglycerides,
		urea_n,
		note;
	/**
	 * Supplies the visit code for the lookup and the insert; update also sets COD_VISITA from it
	 * each time, so the row follows whatever code this Visit reports at that moment.
	 */
	private Visit visit;

	/**
	 * Needs a non-null Visit, because its code is read before anything else; if the query returns
	 * several rows, only the first is loaded.
	 */
	public BloodTest(Connection conn, Visit vis) throws SQLException
	{
		connection = conn;
		visit = vis;
		PreparedStatement ps;
		ResultSet rs;
		// select * lets each getString below name its own column; reading a name that is not in
		// the table throws SQLException.
		ps = conn.prepareStatement("select * from analisi_sangue where cod_visita=?");
		ps.setInt(1,vis.getVisitCode());
		rs = ps.executeQuery();
		// Carries the lookup result past the closing of the result set and statement, where the
		// insert decision is made.
		boolean found = false;
		if ( rs.next() )
		{
			found = true;
			// Each column is copied into the field for the same measurement, for example
			// fruttosamine into gluramates and piastrine into platelets.
			analysisCode = rs.getInt("cod_analisi");
			rs.getInt("cod_visita");
			T4_tot = rs.getString("t4_totale");
			urea_n = rs.getString("urea_n");
			creatinine = rs.getString("creatinina");
			sodium = rs.getString("sodio");
			potassium = rs.getString("potassio");
			phosphate = rs.getString("fosfati");
			total_bilirubin = rs.getString("bilirubina_totale");
			alt_gpt = rs.getString("alt_gpt");
			alkaline_fosf = rs.getString("fosfatasi_alcalina");
			ggt = rs.getString("ggt");
			ast_got = rs.getString("ast_got");
			gldh = rs.getString("gldh");
			total_proteins = rs.getString("proteine_totali");
			albumin = rs.getString("albumina");
			globulin = rs.getString("globuline");
			glucose = rs.getString("glucosio");
			amylase = rs.getString("a_amilasi");
			lipase = rs.getString("lipasi");
			cholesterol = rs.getString("colesterolo");
			gluramates = rs.getString("fruttosamine");
			creatine_kinase = rs.getString("creatinchinasi");
			ldh = rs.getString("ldh");
			calcium = rs.getString("calcio");
			correctedCalcium = rs.getString("calcio_corretto");
			magnesium = rs.getString("magnesio");
			triglycerides = rs.getString("trigliceridi");
			leukocytes = rs.getString("leucociti");
			erythrocytes = rs.getString("eritrociti");
			hemoglobin = rs.getString("emoglobina");
			hematocrit = rs.getString("ematocrito_hct");
			mcv = rs.getString("mcv");
			mch = rs.getString("mch");
			mchc = rs.getString("mchc");
			platelets = rs.getString("piastrine");
			basophils = rs.getString("basofili");
			eosinophils = rs.getString("eosinofili");
			banded_neutrophils = rs.getString("neutrofili_banda");
			segmented_neutrophils = rs.getString("neutrofili_segm");
			lymphocytes = rs.getString("linfociti");
			monocytes = rs.getString("monociti");			
			// The absolute counts are separate columns from the plain counts above and are copied
			// independently; nothing here derives one from the other.
			absoluteBasophils = rs.getString("basofili_assoluto");
			absoluteEosinophils = rs.getString("eosinofili_assoluto");
			absoluteBandedNeutrophils = rs.getString("neutrofili_banda_assoluto");
			absoluteSegmentedNeutrophils = rs.getString("neutrofili_segm_assoluto");
			absoluteLymphocytes = rs.getString("linfociti_assoluto");
			absoluteMonocytes = rs.getString("monociti_assoluto");
			atypicals = rs.getString("cellule_atipiche");
			anisocytosis = rs.getString("anisocitosi");
			polychromasia = rs.getString("policromasia");
			note = rs.getString("nota");
			visit = vis;
		}
		// Closed before the insert branch, so the lookup statement is released whether or not a
		// row was found.
		rs.close();
		ps.close();
		// A missing row is created at once, so a second construction for the same visit finds and
		// loads that row instead of inserting again.
		if ( !found )
		{
			// The note is the only field given a value before the insert; every measurement field
			// is still null at this point.
			note = " ";
			PreparedStatement savePs;
			// The 52 placeholders follow the column list: index 1 is the analysis code, 2 the
			// visit code, 3 to 51 the 49 result strings, and 52 the note. A column added here
			// needs a matching setString at the same index below.
			String query = "insert into analisi_sangue (COD_ANALISI,COD_VISITA,T4_TOTALE,UREA_N,CREATININA,SODIO,POTASSIO,FOSFATI,BILIRUBINA_TOTALE,ALT_GPT,FOSFATASI_ALCALINA,GGT,AST_GOT,GLDH,PROTEINE_TOTALI,ALBUMINA,GLOBULINE,GLUCOSIO,A_AMILASI,LIPASI,COLESTEROLO,FRUTTOSAMINE,CREATINCHINASI,LDH,CALCIO,CALCIO_CORRETTO,MAGNESIO,TRIGLICERIDI,LEUCOCITI,ERITROCITI,EMOGLOBINA,EMATOCRITO_HCT,MCV,MCH,MCHC,PIASTRINE,BASOFILI,EOSINOFILI,NEUTROFILI_BANDA,NEUTROFILI_SEGM,LINFOCITI,MONOCITI,BASOFILI_ASSOLUTO,EOSINOFILI_ASSOLUTO,NEUTROFILI_BANDA_ASSOLUTO,NEUTROFILI_SEGM_ASSOLUTO,LINFOCITI_ASSOLUTO,MONOCITI_ASSOLUTO,CELLULE_ATIPICHE,ANISOCITOSI,POLICROMASIA,NOTA) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; 
			// The key comes from ForVetUtil.nextNumber over this table's cod_analisi column and is
			// kept in analysisCode for later updates.
			analysisCode = ForVetUtil.nextNumber("analisi_sangue","cod_analisi", this.connection);
			savePs= this.connection.prepareStatement(query);
			savePs.setInt(1, analysisCode);
			savePs.setInt(2, this.visit.getVisitCode());
			savePs.setString(3, this.T4_tot);			
			savePs.setString(4, this.urea_n);
			savePs.setString(5, this.creatinine);
			savePs.setString(6, this.sodium);
			savePs.setString(7, this.potassium);
			savePs.setString(8, this.phosphate);
			savePs.setString(9, this.total_bilirubin);
			savePs.setString(10, this.alt_gpt);
			savePs.setString(11, this.alkaline_fosf);
			savePs.setString(12, this.ggt);
			savePs.setString(13, this.ast_got);
			savePs.setString(14, this.gldh);
			savePs.setString(15, this.total_proteins);
			savePs.setString(16, this.albumin);
			savePs.setString(17, this.globulin);
			savePs.setString(18, this.glucose);
			savePs.setString(19, this.amylase);
			savePs.setString(20, this.lipase);
			savePs.setString(21, this.cholesterol);
			savePs.setString(22, this.gluramates);
			savePs.setString(23, this.creatine_kinase);
			savePs.setString(24, this.ldh);
			savePs.setString(25, this.calcium);
			savePs.setString(26, this.correctedCalcium);
			savePs.setString(27, this.magnesium);
			savePs.setString(28, this.triglycerides);
			savePs.setString(29, this.leukocytes);
			savePs.setString(30, this.erythrocytes);
			savePs.setString(31, this.hemoglobin);
			savePs.setString(32, this.hematocrit);
			savePs.setString(33, this.mcv);
			savePs.setString(34, this.mch);
			savePs.setString(35, this.mchc);
			savePs.setString(36, this.platelets);
			savePs.setString(37, this.basophils);
			savePs.setString(38, this.eosinophils);
			savePs.setString(39, this.banded_neutrophils);
			savePs.setString(40, this.segmented_neutrophils);
			savePs.setString(41, this.lymphocytes);
			savePs.setString(42, this.monocytes);
			savePs.setString(43, this.absoluteBasophils);
			savePs.setString(44, this.absoluteEosinophils);
			savePs.setString(45, this.absoluteBandedNeutrophils);
			savePs.setString(46, this.absoluteSegmentedNeutrophils);
			savePs.setString(47, this.absoluteLymphocytes);
			savePs.setString(48, this.absoluteMonocytes);
			savePs.setString(49, this.atypicals);
			savePs.setString(50, this.anisocytosis);
			savePs.setString(51, this.polychromasia);
			savePs.setString(52, this.note);
			// If execute throws SQLException, the exception leaves the constructor and no object
			// is produced, although analysisCode has already been drawn.
			savePs.execute();
			savePs.close();

		}
	}	
	/**
	 * Overwrites every column of the row keyed by analysisCode with the current field values, so a
	 * field still null clears its column; an object whose constructor inserted the row can be
	 * updated right away.
	 */
	public final void update() throws SQLException
	{
		PreparedStatement ps;
		// Parameters are shifted by one against the insert: 1 is COD_VISITA, 2 to 50 are the
		// results, 51 is the note and 52 is the key in the where clause. Each setString index must
		// match this column list.
		String query = "update analisi_sangue set COD_VISITA = ?,T4_TOTALE = ?,UREA_N = ?,CREATININA = ?,SODIO = ?,POTASSIO = ?,FOSFATI = ?,BILIRUBINA_TOTALE = ?,ALT_GPT = ?,FOSFATASI_ALCALINA = ?,GGT = ?,AST_GOT = ?,GLDH = ?,PROTEINE_TOTALI = ?,ALBUMINA = ?,GLOBULINE = ?,GLUCOSIO = ?,A_AMILASI = ?,LIPASI = ?,COLESTEROLO = ?,FRUTTOSAMINE = ?,CREATINCHINASI = ?,LDH = ?,CALCIO = ?,CALCIO_CORRETTO = ?,MAGNESIO = ?,TRIGLICERIDI = ?,LEUCOCITI = ?,ERITROCITI = ?,EMOGLOBINA = ?,EMATOCRITO_HCT = ?,MCV = ?,MCH = ?,MCHC = ?,PIASTRINE = ?,BASOFILI = ?,EOSINOFILI = ?,NEUTROFILI_BANDA = ?,NEUTROFILI_SEGM = ?,LINFOCITI = ?,MONOCITI = ?,BASOFILI_ASSOLUTO = ?,EOSINOFILI_ASSOLUTO = ?,NEUTROFILI_BANDA_ASSOLUTO = ?,NEUTROFILI_SEGM_ASSOLUTO = ?,LINFOCITI_ASSOLUTO = ?,MONOCITI_ASSOLUTO = ?,CELLULE_ATIPICHE = ?,ANISOCITOSI = ?,POLICROMASIA = ?,NOTA = ? where COD_ANALISI=?"; 
		ps = connection.prepareStatement(query);
		ps.setInt(1, this.visit.getVisitCode());
		ps.setString(2, T4_tot);			
		ps.setString(3, urea_n);
		ps.setString(4, creatinine);
		ps.setString(5, sodium);
		ps.setString(6, potassium);
		ps.setString(7, phosphate);
		ps.setString(8, total_bilirubin);
		ps.setString(9, alt_gpt);
		ps.setString(10, alkaline_fosf);
		ps.setString(11, ggt);
		ps.setString(12, ast_got);
		ps.setString(13, gldh);
		ps.setString(14, total_proteins);
		ps.setString(15, albumin);
		ps.setString(16, globulin);
		ps.setString(17, glucose);
		ps.setString(18, amylase);
		ps.setString(19, lipase);
		ps.setString(20, cholesterol);
		ps.setString(21, gluramates);
		ps.setString(22, creatine_kinase);
		ps.setString(23, ldh);
		ps.setString(24, calcium);
		ps.setString(25, correctedCalcium);
		ps.setString(26, magnesium);
		ps.setString(27, triglycerides);
		ps.setString(28, leukocytes);
		ps.setString(29, erythrocytes);
		ps.setString(30, hemoglobin);
		ps.setString(31, hematocrit);
		ps.setString(32, mcv);
		ps.setString(33, mch);
		ps.setString(34, mchc);
		ps.setString(35, platelets);
		ps.setString(36, basophils);
		ps.setString(37, eosinophils);
		ps.setString(38, banded_neutrophils);
		ps.setString(39, segmented_neutrophils);
		ps.setString(40, lymphocytes);
		ps.setString(41, monocytes);
		ps.setString(42, absoluteBasophils);
		ps.setString(43, absoluteEosinophils);
		ps.setString(44, absoluteBandedNeutrophils);
		ps.setString(45, absoluteSegmentedNeutrophils);
		ps.setString(46, absoluteLymphocytes);
		ps.setString(47, absoluteMonocytes);
		ps.setString(48, atypicals);
		ps.setString(49, anisocytosis);
		ps.setString(50, polychromasia);
		ps.setString(51, note);
		// The key goes last because it fills the where-clause placeholder, not a column being set.
		ps.setInt(52, analysisCode);
		ps.execute();
		ps.close();
	}
	/**
	 * Getters return the strings as loaded or as last set, without a database round trip; a
	 * measurement never entered is null.
	 */
	public final String getAmylase()
	{
		return amylase;
	}
	public final String getAlbumin()
	{
		return albumin;
	}
	public final String getAltGpt()
	{
		return alt_gpt;
	}
	public final String getAnisocytosis()
	{
		return anisocytosis;
	}	
	public final String getAstGot()
	{
		return ast_got;
	}	
	public final String getBasophils()
	{
		return basophils;
	}	
	public final String getAbsoluteBasophils()
	{
		return absoluteBasophils;
	}	
	public final String getTotalBilirubin()
	{
		return total_bilirubin;
	}	
	public final String getCalcium()
	{
		return calcium;
	}
	public final String getCorrectedCalcium()
	{
		return correctedCalcium;
	}
	public final String getAtypicalCells()
	{
		return atypicals;
	}
	public final String getCholesterol()
	{
		return cholesterol;
	}
	public final String getCreatineKinase()
	{
		return creatine_kinase;
	}
	public final String getCreatinine()
	{
		return creatinine;
	}
	public final String getHematocrit()
	{
		return hematocrit;
	}
	public final String getHemoglobin()
	{
		return hemoglobin;
	}
	public final String getEosinophils()
	{
		return eosinophils;
	}
	public final String getAbsoluteEosinophils()
	{
		return absoluteEosinophils;
	}
	public final String getErythrocytes()
	{
		return erythrocytes;
	}
	public final String getAlkalinePhosphatase()
	{
		return alkaline_fosf;
	}
	public final String getPhosphate()
	{
		return phosphate;
	}
	/**
	 * Reads gluramates, which is loaded from and written to the FRUTTOSAMINE column.
	 */
	public final String getFructosamine()
	{
		return gluramates;
	}
	public final String getGgt()
	{
		return ggt;
	}
	public final String getGldh()
	{
		return gldh;
	}
	public final String getGlobulin()
	{
		return globulin;
	}
	public final String getGlucose()
	{
		return glucose;
	}
	public final String getLdh()
	{
		return ldh;
	}
	public final String getLeukocytes()
	{
		return leukocytes;
	}
	public final String getLymphocytes()
	{
		return lymphocytes;
	}
	public final String getAbsoluteLymphocytes()
	{
		return absoluteLymphocytes;
	}
	public final String getLipase()
	{
		return lipase;
	}
	public final String getMagnesium()
	{
		return magnesium;
	}
	public final String getMch()
	{
		return mch;
	}
	public final String getMchc()
	{
		return mchc;
	}
	public final String getMcv()
	{
		return mcv;
	}
	public final String getMonocytes()
	{
		return monocytes;
	}
	public final String getAbsoluteMonocytes()
	{
		return absoluteMonocytes;
	}
	/**
	 * Reads banded_neutrophils, stored in NEUTROFILI_BANDA; its absolute count uses
	 * NEUTROFILI_BANDA_ASSOLUTO.
	 */
	public final String getBandNeutrophils()
	{
		return banded_neutrophils;
	}
	public final String getAbsoluteBandNeutrophils()
	{
		return absoluteBandedNeutrophils;
	}
	public final String getSegmentedNeutrophils()
	{
		return segmented_neutrophils;
	}
	public final String getAbsoluteSegmentedNeutrophils()
	{
		return absoluteSegmentedNeutrophils;
	}
	public final String getPlatelets()
	{
		return platelets;
	}
	public final String getPolychromasia()
	{
		return polychromasia;
	}
	public final String getPotassium()
	{
		return potassium;
	}
	public final String getTotalProteins()
	{
		return total_proteins;
	}
	public final String getSodium()
	{
		return sodium;
	}
	/**
	 * Returns T4_tot, read from t4_totale, which is the first result column after the key and the
	 * visit code in the insert.
	 */
	public final String getT4Total()
	{
		return T4_tot;
	}
	public final String getTriglycerides()
	{
		return triglycerides;
	}
	public final String getUreaN()
	{
		return urea_n;
	}
	/**
	 * Setters only change the in-memory value and validate nothing; the table keeps the old value
	 * until update runs.
	 */
	public final void setAmylase(String amlse)
	{
		amylase = amlse;
	}
	public final void setAlbumin(String albm)
	{
		albumin = albm;
	}
	public final void setAltGpt(String altgpt)
	{
		alt_gpt = altgpt;
	}
	public final void setAnisocytosis(String anisocyt)
	{
		anisocytosis = anisocyt;
	}	
	public final void setAstGot(String ast)
	{
		ast_got = ast;
	}	
	
	public final void setBasophils(String basoph)
	{
		basophils = basoph;
	}	
	public final void setAbsoluteBasophils(String absbasoph)
	{
		absoluteBasophils = absbasoph;
	}	
	public final void setTotalBilirubin(String totalbili)
	{
		total_bilirubin = totalbili;	
	}	
	public final void setCalcium(String calciu)
	{
		calcium = calciu;
	}	
	public final void setCorrectedCalcium(String correctedcalciu)
	{
		correctedCalcium = correctedcalciu;
	}	

	public final void setAtypicalCells(String atypc)
	{
		atypicals = atypc;
	}	
	public final void setCholesterol(String cholest)
	{
		cholesterol = cholest;	
	}	
	public final void setCreatineKinase(String creatinKinase)
	{
		creatine_kinase = creatinKinase;
	}	
	
	public final void setCreatinine(String creat)
	{
		creatinine = creat;
	}	
	public final void setHematocrit(String hem_cr)
	{
		hematocrit = hem_cr;
	}	
	public final void setHemoglobin(String hemogl)
	{
		hemoglobin = hemogl;
	}	
	public final void setEosinophils(String eosin)
	{
		eosinophils = eosin;
	}	
	public final void setAbsoluteEosinophils(String abseosin)
	{
		absoluteEosinophils = abseosin;	
	}	
	public final void setErythrocytes(String erythro)
	{
		erythrocytes = erythro;	
	}	
	public final void setAlkalinePhosphatase(String alkaPhPhosph)
	{
		alkaline_fosf = alkaPhPhosph;	
	}	
	public final void setPhosphate(String phospha)
	{
		phosphate = phospha;
	}	
	/**
	 * Writes gluramates, so the value reaches FRUTTOSAMINE on the next update.
	 */
	public final void setFructosamine(String fructos)
	{
		gluramates = fructos;
	}	
	public final void setGgt(String ggtt)
	{
		ggt = ggtt;
	}	
	public final void setGldh(String gld)
	{
		gldh = gld;	
	}	
	public final void setGlobulin(String globu)
	{
		globulin = globu;
	}	
	public final void setGlucose(String glucos)
	{
		glucose = glucos;
	}	
	public final void setLdh(String ld_h)
	{
		ldh = ld_h;
	}	
	public final void setLeukocytes(String leukoc)
	{
		leukocytes = leukoc;
	}	
	public final void setLymphocytes(String lymphoc)
	{
		lymphocytes = lymphoc;	
	}	
	public final void setAbsoluteLymphocytes(String abslymphoc)
	{
		absoluteLymphocytes = abslymphoc;	
	}	
	public final void setLipase(String lipas)
	{
		lipase = lipas;	
	}	
	public final void setMagnesium(String magnes)
	{
		magnesium = magnes;
	}	
	public final void setMch(String mchh)
	{
		mch = mchh;
	}	
	public final void setMchc(String mchcc)
	{
		mchc = mchcc;	
	}	
	public final void setMcv(String mc_v)
	{
		mcv = mc_v;
	}	
	public final void setMonocytes(String monoc)
	{
		monocytes = monoc;
	}	
	public final void setAbsoluteMonocytes(String absmonoc)
	{
		absoluteMonocytes = absmonoc;
	}	
	public final void setBandNeutrophils(String bandneutro)
	{
		banded_neutrophils = bandneutro;
	}	
	public final void setAbsoluteBandNeutrophils(String absbandneutro)
	{
		absoluteBandedNeutrophils = absbandneutro;	
	}	
	public final void setSegmentedNeutrophils(String segmentedneutro)
	{
		segmented_neutrophils = segmentedneutro;	
	}	
	public final void setAbsoluteSegmentedNeutrophils(String absegmentedneutro)
	{
		absoluteSegmentedNeutrophils = absegmentedneutro;
	}	
	public final void setPlatelets(String platel)
	{
		platelets = platel;
	}	
	public final void setPolychromasia(String polychromas)
	{
		polychromasia = polychromas;
	}	
	
	public final void setPotassium(String potas)
	{
		potassium = potas;
	}	
	public final void setTotalProteins(String totalproteins)
	{
		total_proteins = totalproteins;
	}	
	public final void setSodium(String sod)
	{
		sodium = sod;
	}	
	public final void setT4Total(String T4)
	{
		T4_tot = T4;
	}	
	public final void setTriglycerides(String triglycerid)
	{
		triglycerides = triglycerid;  
	}	
	public final void setUreaN(String uran)
	{
		urea_n = uran;
	}	
	/**
	 * After the constructor has inserted a new row, this returns the single-space note until
	 * setNote changes it.
	 */
	public final String getNote()
	{
		return note;
	}	
	/**
	 * Unlike the other setters, the parameter here shadows the field, hence this.note; update
	 * writes a null note as it is.
	 */
	public final void setNote(String note)
	{
		this.note = note;
	}	
}
