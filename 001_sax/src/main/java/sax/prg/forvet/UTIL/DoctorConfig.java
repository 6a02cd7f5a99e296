/*
 * Holds one doctor's settings row from the configurazione_dottore table. The constructor first
 * calls ForVetUtil.ensureColumn for each newer column, then loads the row whose cod_dottore
 * matches into fields. save() and insert() write those fields back through the same connection.
 * Callers change values with the setters and then call save() for an existing row or insert() for
 * a new one; neither method checks which case applies. Flag getters turn a missing value into "F",
 * and the eight riga getters hide their text while the licence frame reports demo mode.
 */
package sax.prg.forvet.UTIL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.ui.MainFrame;

public final class DoctorConfig {
   /**
    * Key of the row: set by the constructor and by setDoctorCode, used as the WHERE value in
    * save() and as the first column in insert().
    */
   private int doctorCode;
   
   //path del PDFReader
   private String pdfReaderPath;
    private String fattureDir;
    private String preventiviDir;
    private String pdfDir;
    private int righeFattura;
   private String riga1;
   private String riga2;
   private String riga3;
   private String riga4;
   private String riga5;
   private String riga6;
   private String riga7;
   private String riga8;
   private String lettereDir;
   private String citta;
   private String regioneMod12;
   private String aziendaUslMod12;
   private String regioneDenunciaChip;
   private String provinciaDenunciaChip;
   private String comuneDenunciaChip;
   /**
    * The flag fields maximized, usePdfReader, isRegimeMinimo and numerazioneFatturePropria hold
    * short text values, and their getters return "F" when the value is null.
    */
   private String maximized;
   private String lookAndFeel;
   private String usePdfReader;
   private String logoDocumenti;
   private Connection connection;
   /**
    * Used here only to ask isDemo() in the riga getters.
    */
   private MainFrame licence;
   private double aliquotaIva;
   private double aliquotaRivalsa;
      
   private double aliquotaRitenuta;
   private String isRegimeMinimo;
   private double valFatture;

   private String numerazioneFatturePropria;

   /**
    * Any SQLException from the column checks or the query propagates to the caller. If no row
    * matches doctorCode, every loaded field keeps its Java default (null, 0 or 0.0) and the code
    * passed in is kept.
    */
   public DoctorConfig(Connection connection, MainFrame licence, int doctorCode) throws SQLException {
      this.connection = connection;
      this.doctorCode = doctorCode;
      this.licence = licence;

      //Crea le colonne nuove se necessario
     ForVetUtil.ensureColumn(connection, "configurazione_dottore", "citta","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "regione_mod12","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "azienda_usl_mod12","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "regione_denuncia_chip","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "provincia_denuncia_chip","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "comune_denuncia_chip","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "maximized","char(1)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "lookandfeel","varchar(200)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "use_default_pdf_reader","char(1)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "aliquota_iva","double");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "aliquota_rivalsa","double");

     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "aliquota_iva", "double");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "aliquota_rivalsa", "double");

     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "aliquota_ritenuta", "double");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "is_regime_minimo", "char(1)");
     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "val_fatture", "double");

     ForVetUtil.ensureColumn(this.connection, "configurazione_dottore", "numerazione_fatture_propria", "char(1)");

     // Uses select *, so every column name read below must exist in the table. getInt and
     // getDouble return 0 for a SQL NULL, so unset rates and righeFattura read as 0.
     PreparedStatement stm=this.connection.prepareStatement("select * from configurazione_dottore where cod_dottore = ?");
         stm.setInt(1,doctorCode);
         ResultSet set = stm.executeQuery();
      // Only the first matching row is read; any further rows with the same code are ignored.
      if (set.next()) {
            this.doctorCode = set.getInt("cod_dottore");            
            new Doctor(null,null,this.connection,this.doctorCode);
         this.pdfReaderPath = set.getString("pdfreaderpath");
         this.fattureDir = set.getString("fatture_dir");
         this.preventiviDir = set.getString("preventivi_dir");

         this.pdfDir = set.getString("pdf_dir");
         this.righeFattura = set.getInt("righe_fattura");
         this.riga1 = set.getString("riga1"); 
         this.riga2 = set.getString("riga2");
         this.riga3 = set.getString("riga3");
         this.riga4 = set.getString("riga4");
         this.riga5 = set.getString("riga5");
         this.riga6 = set.getString("riga6");
         this.riga7 = set.getString("riga7");
         this.riga8 = set.getString("riga8");
            this.lettereDir = set.getString("lettere_dir");
         this.citta = set.getString("citta");
         this.regioneMod12 = set.getString("regione_mod12");
         this.aziendaUslMod12 = set.getString("azienda_usl_mod12");
            this.regioneDenunciaChip = set.getString("regione_denuncia_chip");
            this.provinciaDenunciaChip = set.getString("provincia_denuncia_chip");
            this.comuneDenunciaChip = set.getString("comune_denuncia_chip");
            this.maximized = set.getString("maximized");
            this.lookAndFeel = set.getString("lookandfeel");
            this.usePdfReader = set.getString("use_default_pdf_reader");
            //nome del logo
            this.logoDocumenti = set.getString("logo_documenti");
            this.aliquotaIva = set.getDouble("aliquota_iva");
            this.aliquotaRivalsa = set.getDouble("aliquota_rivalsa");
            
            this.aliquotaRitenuta = set.getDouble("aliquota_ritenuta");
            this.isRegimeMinimo = set.getString("is_regime_minimo");
            this.valFatture = set.getDouble("val_fatture");
            
            this.numerazioneFatturePropria = set.getString("numerazione_fatture_propria");

      }
     set.close();
      stm.close();
   }


   /**
    * Updates the row for doctorCode with every field, nulls included. Parameter indexes 1 to 31
    * must stay in the same order as the placeholders, with doctorCode last at 31. If no row has
    * that code, the update changes nothing and raises no error.
    */
   public final void save() throws SQLException{
     PreparedStatement stm = connection.prepareStatement("update configurazione_dottore set PDFReaderPath=?, FATTURE_DIR=?, PREVENTIVI_DIR=?, PDF_DIR=?, " +
         "RIGHE_FATTURA=?, RIGA1=?, RIGA2=?, RIGA3=?, RIGA4=?, RIGA5=?, RIGA6=?, RIGA7=?, RIGA8=?," +
         " LETTERE_DIR=?, CITTA=?, REGIONE_MOD12=?, AZIENDA_USL_MOD12=?, REGIONE_DENUNCIA_CHIP=?," +
         " PROVINCIA_DENUNCIA_CHIP=?, COMUNE_DENUNCIA_CHIP=?, MAXIMIZED=?, LOOKANDFEEL=?," +
         " use_default_pdf_reader=?, logo_documenti = ?,aliquota_iva=? ,aliquota_rivalsa=?, aliquota_ritenuta=?, is_regime_minimo=?, val_fatture=?,numerazione_fatture_propria=? where cod_dottore = ? ");
     stm.setString(1,pdfReaderPath);
      stm.setString(2,fattureDir);
      stm.setString(3,preventiviDir);
      stm.setString(4,pdfDir);
      stm.setInt(5,righeFattura);
      stm.setString(6,riga1);
      stm.setString(7,riga2);
      stm.setString(8,riga3);
      stm.setString(9,riga4);
      stm.setString(10,riga5);
      stm.setString(11,riga6);
      stm.setString(12,riga7);
      stm.setString(13,riga8);
      stm.setString(14,lettereDir);
      stm.setString(15,citta);
      stm.setString(16,regioneMod12);
      stm.setString(17,aziendaUslMod12);
      stm.setString(18,regioneDenunciaChip);
      stm.setString(19,provinciaDenunciaChip);
      stm.setString(20,comuneDenunciaChip);
      stm.setString(21,maximized);
      stm.setString(22,lookAndFeel);
      stm.setString(23,usePdfReader);
      stm.setString(24,logoDocumenti);
      // Rates are written back exactly as loaded, since the class has no setters for them; after a
      // load that found no row they are 0.0.
      stm.setDouble(25,aliquotaIva);
      stm.setDouble(26,aliquotaRivalsa);

      stm.setDouble(27,aliquotaRitenuta);
      stm.setString(28,isRegimeMinimo);
      stm.setDouble(29,valFatture);

      stm.setString(30, numerazioneFatturePropria);
     stm.setInt(31,doctorCode);
      stm.execute();
      stm.close();
   }


   /**
    * Adds a new row keyed by doctorCode. The column list has 30 names and 30 placeholders, bound
    * in the same order from index 1 (doctorCode) to 30. val_fatture is not in the list, so
    * valFatture reaches the table only through save().
    */
   public final void insert() throws SQLException {
     PreparedStatement stm = connection.prepareStatement("insert into configurazione_dottore (cod_dottore,PDFReaderPath,FATTURE_DIR," +
         "PREVENTIVI_DIR,PDF_DIR," +
         "RIGHE_FATTURA,RIGA1,RIGA2,RIGA3,RIGA4,RIGA5," +
             "RIGA6,RIGA7,RIGA8,LETTERE_DIR,CITTA,REGIONE_MOD12,AZIENDA_USL_MOD12," +
            "REGIONE_DENUNCIA_CHIP,PROVINCIA_DENUNCIA_CHIP,COMUNE_DENUNCIA_CHIP," +
            "MAXIMIZED,LOOKANDFEEL,use_default_pdf_reader,logo_documenti,aliquota_iva,aliquota_rivalsa,aliquota_ritenuta,is_regime_minimo,numerazione_fatture_propria) values " +
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      stm.setInt(1,doctorCode);
      stm.setString(2,pdfReaderPath);
      stm.setString(3,fattureDir);
      stm.setString(4,preventiviDir);
      stm.setString(5,pdfDir);
      stm.setInt(6,righeFattura);
      stm.setString(7,riga1);
      stm.setString(8,riga2);
      stm.setString(9,riga3);
      stm.setString(10,riga4);
      stm.setString(11,riga5);
      stm.setString(12,riga6);
      stm.setString(13,riga7);
      stm.setString(14,riga8);
      stm.setString(15,lettereDir);
      stm.setString(16,citta);
      stm.setString(17,regioneMod12);
      stm.setString(18,aziendaUslMod12);
      stm.setString(19,regioneDenunciaChip);
      stm.setString(20,provinciaDenunciaChip);
      stm.setString(21,comuneDenunciaChip);
      stm.setString(22,maximized);
      stm.setString(23,lookAndFeel);
      stm.setString(24,usePdfReader);
      stm.setString(25,logoDocumenti);
      stm.setDouble(26,aliquotaIva);
      stm.setDouble(27,aliquotaRivalsa);

      stm.setDouble(28,aliquotaRitenuta);
      stm.setString(29,isRegimeMinimo);

      stm.setString(30, numerazioneFatturePropria);

      stm.execute();
      stm.close();
   }
   /**
    * Returns the PDF reader path, wrapped in quotes on Windows
    * when it is not quoted already.
    */
   @SuppressWarnings("unchecked")
   public final String getQuotedPdfReaderPath() {
       String pdf_cmd = pdfReaderPath;
       Hashtable table = SystemInfo.collectSystemProperties();
       // The os_name entry from SystemInfo.collectSystemProperties is upper-cased, so any name
       // beginning "Windows" in whatever case passes the startsWith test below.
       String os = ((String)table.get("os_name")).toUpperCase();
       // A null path yields a string made of two quote characters.
       if(pdf_cmd==null)pdf_cmd="\"\"";
       else if(!pdf_cmd.startsWith("\"") && !pdf_cmd.endsWith("\"")) {
           // Wrapping happens only when the path neither starts nor ends with a quote and the OS
           // is Windows. For example, C:\Apps\reader.exe becomes "C:\Apps\reader.exe". On other
           // systems, or for a path already starting or ending with a quote, the value is returned
           // unchanged.
           if( os.startsWith("WINDOWS") )
               pdf_cmd="\""+pdf_cmd+"\"";
       }
       return pdf_cmd;
   }


   /**
    * Stores the raw path; quoting is added only when it is read through getQuotedPdfReaderPath.
    */
   public final void setPdfReaderPath(String pdf_path) {
       pdfReaderPath=pdf_path;
   }


   //in modalità demo le righe vengono mascherate
   public final String getRiga1() {
       // The field keeps the real text while masked, and save() and insert() read fields directly,
       // so masking affects only callers of the getters.
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga1;
   }


   public final String getRiga2() {
       // Same demo check as getRiga1.
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga2;
   }


   public final String getRiga3() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga3;
   }


   public final String getRiga4() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga4;
   }


   public final String getRiga5() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga5;
   }


   public final String getRiga6() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga6;
   }


   public final String getRiga7() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga7;
   }

   public final String getRiga8() {
       if (licence.isDemo())
           return "DEMODEMODEMODEMO";
       return riga8;
   }
   /**
    * Setters store the value unchanged even in demo mode; nothing reaches the database until
    * save() or insert().
    */
   public final void setRiga1(String riga1) {
       this.riga1 = riga1;
   }

   public final void setRiga2(String riga2) {
       this.riga2 = riga2;
   }

   public final void setRiga3(String riga3) {
       this.riga3 = riga3;
   }

   public final void setRiga4(String riga4) {
       this.riga4 = riga4;
   }

   public final void setRiga5(String riga5) {
       this.riga5 = riga5;
   }

   public final void setRiga6(String riga6) {
       this.riga6 = riga6;
   }

   public final void setRiga7(String riga7) {
       this.riga7 = riga7;
   }

   public final void setRiga8(String riga8) {
       this.riga8 = riga8;
   }

   /**
    * Null maps to "F"; any other stored value, including an empty string, is returned as it is.
    */
   public final String getMaximized() {
       if (maximized==null) return "F";
       else return maximized;
   }
   public final void setMaximized(String max) {
       maximized = max;
   }
   /**
    * Returns null when the column was empty or no row was loaded; unlike the flag getters it has
    * no default.
    */
   public final String getLookAndFeel() {
       return lookAndFeel;
   }

   public final void setLookAndFeel(String look) {
       lookAndFeel = look;
   }
   public final String getUsePdfReader() {
       if (usePdfReader==null) return "F";
       else return usePdfReader;
   }

   public final void setUsePdfReader(String use) {
       usePdfReader = use;
   }
    /**
     * @param doctor
     */
    public final void setDoctorCode(Doctor doctor) {
        // Later save() and insert() calls target the given doctor's code; a null doctor throws
        // NullPointerException.
        this.doctorCode = doctor.getCode();
    }

    public final String getLogoDocumenti() {
       return logoDocumenti;
   }

   public final void setLogoDocumenti(String logo) {
       this.logoDocumenti = logo;
   }

   /**
    * Rates have getters but no setters, so they change only when a new instance reloads them.
    */
   public final double getAliquotaIva(){
       return aliquotaIva;
   }

   public final double getAliquotaRivalsa() {
       return aliquotaRivalsa;
   }

   public final double getAliquotaRitenuta() {
       return aliquotaRitenuta;
   }

   /**
    * Same null-to-"F" rule as getMaximized.
    */
   public final String getIsRegimeMinimo() {
       if (isRegimeMinimo!=null) return isRegimeMinimo;
       else return "F";
   }

   public final void setIsRegimeMinimo(String value) {
       isRegimeMinimo = value;
   }

   public final double getValFatture() {
       return valFatture;
   }

   /**
    * A value set here is persisted by save() but not by insert().
    */
   public final void setValFatture(double value){
       valFatture = value;
   }

    public final String getNumerazioneFatturePropria() {
        if (numerazioneFatturePropria == null) {
            return "F";
        }
        return numerazioneFatturePropria;
    }

    public final void setNumerazioneFatturePropria(String numerazioneFatturePropria) {
        this.numerazioneFatturePropria = numerazioneFatturePropria;
    }
}
