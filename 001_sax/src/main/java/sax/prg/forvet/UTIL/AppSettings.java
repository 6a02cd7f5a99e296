/*
 * Holds the application's settings from the single-row configurazione table: the constructor first
 * has ForVetUtil.ensureColumn called for the later columns, then copies the first row into fields,
 * and save writes every field back in one UPDATE. Getters and setters work only on these in-memory
 * fields until save is called. Several getters (the eight rows, window state, look and feel, PDF
 * reader options) switch to a per-doctor DoctorConfig once loadDoctor has found that the session
 * doctor is customized. Before loadDoctor runs, remote is false and those getters return the local
 * values. The row getters also return fixed demo text whenever the MainFrame reports a demo
 * licence.
 */
package sax.prg.forvet.UTIL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.ui.MainFrame;

public final class AppSettings
{
  private int exercise,backStep;
  private String pdfReaderPath;
  private String dbDriver,dbUrl,dbUser,dbPassword;
  private String dbAllTables,invoicesDir,estimatesDir,pdfDir;
  private int invoiceRows;
  /**
   * row1 to row8 mirror columns riga1 to riga8; getRowN may replace them with demo or doctor
   * values, while getRowNLocal always returns the stored field.
   */
  private String row1,row2,row3,row4,row5,row6,row7,row8,lettereDir;
  private String city,healthUnit,regionMod12,chipRegion,chipProvince,chipMunicipality;
  private String maximized,lookAndFeel,useDefaultPdfReader;
  /**
   * The connection is shared by the constructor, save and the DoctorConfig built in loadDoctor;
   * nothing in this class closes it.
   */
  private Connection connection;
  /**
   * Used for two things only: isDemo in the row getters and getSession in loadDoctor.
   */
  private MainFrame licence;
        
  private Doctor doctor;  
  /**
   * Becomes true only in loadDoctor, and doctorConfig is assigned only in that same case, so every
   * remote branch below depends on loadDoctor having run first.
   */
  private boolean remote;
  private DoctorConfig doctorConfig;

  // supplementary fields
  private double vatRate,rivalsaRate,ritenutaRate;
  private String minimumRegime;
  private double  invoiceValue;
        
  /**
   * Reads the columns by name, so the columns in the two ensureColumn groups must exist before the
   * select or the name-based reads fail with SQLException.
   */
  public AppSettings(Connection co,MainFrame mf) throws SQLException
  {
    Statement st;
    ResultSet rs;

    connection=co;
    licence=mf;

    ForVetUtil.ensureColumn(connection,"configurazione","citta","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","regione_mod12","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","azienda_usl_mod12","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","regione_denuncia_chip","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","provincia_denuncia_chip","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","comune_denuncia_chip","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","maximized","char(1)");
    ForVetUtil.ensureColumn(connection,"configurazione","lookandfeel","varchar(200)");
    ForVetUtil.ensureColumn(connection,"configurazione","use_default_pdf_reader","char(1)");

    // This second group backs the tax rate, flat-rate flag and invoice value fields, which are
    // read and saved like the rest but never taken from the doctor configuration.
    ForVetUtil.ensureColumn(connection,"configurazione","aliquota_iva","double");
    ForVetUtil.ensureColumn(connection,"configurazione", "aliquota_rivalsa", "double");
    ForVetUtil.ensureColumn(connection,"configurazione","aliquota_ritenuta","double");
    ForVetUtil.ensureColumn(connection,"configurazione", "is_regime_minimo", "char(1)");
    ForVetUtil.ensureColumn(connection,"configurazione","val_fatture","double");

    st=connection.createStatement();
    rs=st.executeQuery("select * from configurazione");
    // Only the first row is read; with an empty table every String field stays null and every
    // number stays 0, which the null-to-"" and null-to-"F" getters partly cover.
    if (rs.next())
    {
      exercise=rs.getInt("esercizio");
      backStep=rs.getInt("INDIETRO");
      pdfReaderPath=rs.getString("pdfreaderpath");
      dbDriver=rs.getString("db_driver");
      dbUrl=rs.getString("db_url");
      dbUser=rs.getString("db_user");
      dbPassword=rs.getString("db_pwd");
      dbAllTables=rs.getString("db_all_tables");
      invoicesDir=rs.getString("fatture_dir");
      estimatesDir=rs.getString("preventivi_dir");
      pdfDir=rs.getString("pdf_dir");
      invoiceRows=rs.getInt("righe_fattura");
      row1=rs.getString("riga1");
      row2=rs.getString("riga2");
      row3=rs.getString("riga3");
      row4=rs.getString("riga4");
      row5=rs.getString("riga5");
      row6=rs.getString("riga6");
      row7=rs.getString("riga7");
      row8=rs.getString("riga8");
      lettereDir=rs.getString("lettere_dir");
      city=rs.getString("citta");
      regionMod12=rs.getString("regione_mod12");
      healthUnit=rs.getString("azienda_usl_mod12");
      chipRegion=rs.getString("regione_denuncia_chip");
      chipProvince=rs.getString("provincia_denuncia_chip");
      chipMunicipality=rs.getString("comune_denuncia_chip");
      maximized=rs.getString("maximized");
      lookAndFeel=rs.getString("lookandfeel");
      useDefaultPdfReader=rs.getString("use_default_pdf_reader");
      // getDouble returns 0.0 for an SQL NULL, so a rate never set in the database reads as zero
      // rather than failing.
      vatRate=rs.getDouble("aliquota_iva");
      rivalsaRate=rs.getDouble("aliquota_rivalsa");
      ritenutaRate=rs.getDouble("aliquota_ritenuta");
      minimumRegime=rs.getString("is_regime_minimo");
      invoiceValue=rs.getDouble("val_fatture");
    }
    rs.close();
    st.close();        
  }
    
  public final void save() throws SQLException
  {
    PreparedStatement ps;
        
    // The UPDATE has no WHERE clause, so every row of configurazione receives these values; this
    // matches the constructor, which treats the first row as the whole configuration.
    ps=connection.prepareStatement("update configurazione set ESERCIZIO=?, INDIETRO=?, PDFReaderPath=?, " +
                                    "DB_DRIVER=?, DB_URL=?, DB_USER=?, DB_PWD=?, DB_ALL_TABLES=?, FATTURE_DIR=?, " +
                                    "PREVENTIVI_DIR=?, PDF_DIR=?, RIGHE_FATTURA=?, " +
                                    "RIGA1=?, RIGA2=?, RIGA3=?, RIGA4=?, RIGA5=?, RIGA6=?, RIGA7=?, RIGA8=?, LETTERE_DIR=?, " +
                                    "CITTA=?, REGIONE_MOD12=?, AZIENDA_USL_MOD12=?, " +
                                    "REGIONE_DENUNCIA_CHIP=?, PROVINCIA_DENUNCIA_CHIP=?, COMUNE_DENUNCIA_CHIP=?, " +
                                    "MAXIMIZED=?, LOOKANDFEEL=?, use_default_pdf_reader=?, " +
                                    "aliquota_iva=? ,aliquota_rivalsa=?, aliquota_ritenuta=?, is_regime_minimo=?, " +
                                    "val_fatture=? ");                                    
    // Indexes 1 to 35 must follow the placeholder order in the SQL text; adding a setting means
    // changing the column list, one set call and the constructor read together.
    ps.setInt(1,exercise);
    ps.setInt(2,backStep);
    ps.setString(3,pdfReaderPath);
    ps.setString(4,dbDriver);
    ps.setString(5,dbUrl);
    ps.setString(6,dbUser);
    ps.setString(7,dbPassword);
    ps.setString(8,dbAllTables);
    ps.setString(9,invoicesDir);
    ps.setString(10,estimatesDir);
    ps.setString(11,pdfDir);
    ps.setInt(12,invoiceRows);
    ps.setString(13,row1);
    ps.setString(14,row2);
    ps.setString(15,row3);
    ps.setString(16,row4);
    ps.setString(17,row5);
    ps.setString(18,row6);
    ps.setString(19,row7);
    ps.setString(20,row8);
    ps.setString(21,lettereDir);
    ps.setString(22,city);
    ps.setString(23,regionMod12);
    ps.setString(24,healthUnit);
    ps.setString(25,chipRegion);
    ps.setString(26,chipProvince);
    ps.setString(27,chipMunicipality);
    ps.setString(28,maximized);
    ps.setString(29,lookAndFeel);
    // The raw field is written, so a null here stays null in the table even though the getters
    // report it as "F".
    ps.setString(30, useDefaultPdfReader);
    ps.setDouble(31, vatRate);
    ps.setDouble(32, rivalsaRate);
    ps.setDouble(33,ritenutaRate);
    ps.setString(34,minimumRegime);
    ps.setDouble(35, invoiceValue);
    ps.execute();
    ps.close();
  }

  // metodi di get
    
  public final int getExercise()
  {
    return exercise;
  }

  public final String getInvoicesDir()
  {
    return invoicesDir;
  }

  public final String getPdfDir()
  {
    return pdfDir;
  }
    
  /**
   * Both branches apply the same quoting rule; only the source of the path differs, doctorConfig
   * when remote and the local field otherwise.
   */
  public final String getPdfReaderPath()
  {
    String ver;
    
    if (remote)
    {
      // The OS name is upper-cased so a value such as "Windows 10" becomes "WINDOWS 10" and
      // matches the prefix test below.
      ver=(String)SystemInfo.collectSystemProperties().get("os_name");
      ver=ver.toUpperCase();
      // The doctor value passes through DoctorConfig's own quoting first; this method's rule then
      // only wraps it if neither end already carries a quote.
      String path=doctorConfig.getQuotedPdfReaderPath();
      if (path==null)
        return "\"\"";
      else
        if  ((path.startsWith("\"")==false && path.endsWith("\"")==false) && (ver.startsWith("WINDOWS")))
          return new StringBuilder().append("\"").append(path).append("\"").toString();
        else
          return path;        
    }
    else
    {
      ver=(String)SystemInfo.collectSystemProperties().get("os_name");
      ver=ver.toUpperCase();
      // A null path yields two quote characters, an empty quoted string, rather than null.
      if (pdfReaderPath==null)
        return "\"\"";
      else
        if  ((pdfReaderPath.startsWith("\"")==false && pdfReaderPath.endsWith("\"")==false) && (ver.startsWith("WINDOWS")))
          return new StringBuilder().append("\"").append(pdfReaderPath).append("\"").toString();
        else
          return pdfReaderPath;                
    }    
  }

  /**
   * Same rule as the local branch of getPdfReaderPath but never consults the doctor configuration,
   * so it always reflects the local setting.
   */
  public final String getQuotedPdfReaderPath()
  {
    String ver;
    
    ver=(String)SystemInfo.collectSystemProperties().get("os_name");
    ver=ver.toUpperCase();
    if (pdfReaderPath==null)
      return "\"\"";
    else
      if  ((pdfReaderPath.startsWith("\"")==false && pdfReaderPath.endsWith("\"")==false) && (ver.startsWith("WINDOWS")))
        return new StringBuilder().append("\"").append(pdfReaderPath).append("\"").toString();
      else
        return pdfReaderPath;                
  }
  
  public final String getEstimatesDir()
  {
    return estimatesDir;
  }
    
  public final void setExercise(int count)
  {
    exercise=count;
  }

  public final void setInvoicesDir(String path)
  {
    invoicesDir=path;
  }
    
  public final void setPdfDir(String path)
  {
    pdfDir=path;
  }
  
  public final void setPdfReaderPath(String path)
  {
    pdfReaderPath=path;
  }
  
  public final void setEstimatesDir(String path)
  {
    estimatesDir=path;
  }
  
  public final int getInvoiceRows()
  {
    return invoiceRows;
  }  

  public final void setInvoiceRows(int rows)
  {
    invoiceRows=rows;
  }
  
  /**
   * The demo check comes first, so a demo licence hides both the local and the doctor rows; only
   * the Local variant bypasses it.
   */
  public final String getRow1()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga1();
      else
        return row1;
  }
  
  /**
   * Skips both the demo and remote checks, so it returns what save would write.
   */
  public final String getRow1Local()
  {
    return row1;
  }
  
  /**
   * Same order as getRow1: demo text, then doctor riga2 when remote, then the local field.
   */
  public final String getRow2()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga2();
      else
        return row2;
  }  

  public final String getRow2Local()
  {
    return row2;
  }
  
  public final String getRow3()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga3();
      else
        return row3;
  }  

  public final String getRow3Local()
  {
    return row3;
  }
  
  /**
   * Same pattern for row 4: demo text overrides everything.
   */
  public final String getRow4()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga4();
      else
        return row4;
  }

  public final String getRow4Local()
  {
    return row4;
  }
  
  public final String getRow5()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga5();
      else
        return row5;
  }

  public final String getRow5Local()
  {
    return row5;
  }
    
  public final String getRow6()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga6();
      else
        return row6;
  }  

  public final String getRow6Local()
  {
    return row6;
  }
  
  /**
   * Same pattern for row 7: the doctor value is returned as is, including null.
   */
  public final String getRow7()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga7();
      else
        return row7;
  }  

  public final String getRow7Local()
  {
    return row7;
  }
   
  /**
   * Same pattern for row 8.
   */
  public final String getRow8()
  {
    if (licence.isDemo())
      return "DEMODEMODEMODEMO";
    else
      if (remote)
        return doctorConfig.getRiga8();
      else
        return row8;
  }  

  public final String getRow8Local()
  {
    return row8;
  }
  
  public final void setRow1(String row)
  {
    row1=row;
  }
  
  public final void setRow2(String row)
  {
    row2=row;
  }
  
  public final void setRow3(String row)
  {
    row3=row;
  }
  
  public final void setRow4(String row)
  {
    row4=row;
  }

  public final void setRow5(String row)
  {
    row5=row;
  }
  
  public final void setRow6(String row)
  {
    row6=row;
  }
  
  public final void setRow7(String row)
  {
    row7=row;
  }
  
  public final void setRow8(String row)
  {
    row8=row;
  }
  
  public final String getLettereDir()
  {
    return lettereDir;
  }  

  public final void setLettereDir(String path)
  {
    lettereDir=path;
  }  

  public final String getCity()
  {
    return city;
  }
    
  public final void setCity(String val)
  {
    city=val;
  }  

  /**
   * Null is reported as "" so callers can print it directly; the setter can still store null,
   * which save writes as NULL.
   */
  public final String getHealthUnit()
  {
    if (healthUnit!=null)
      return healthUnit;
    else
      return "";
  }

  public final String getRegionMod12()
  {
    if (regionMod12!=null)
      return regionMod12;
    else
      return "";
  }
    
  public final void setHealthUnit(String val)
  {
    healthUnit=val;
  }  

  public final void setRegionMod12(String val)
  {
    regionMod12=val;
  }
  
  /**
   * The three chip getters map null to "" like the health unit getters.
   */
  public final String getChipMunicipality()
  {
    if (chipMunicipality!=null)
      return chipMunicipality;
    else
      return "";
  }
  
  public final String getChipProvince()
  {
    if (chipProvince!=null)
      return chipProvince;
    else
      return "";
  }

  public final String getChipRegion()
  {
    if (chipRegion!=null)
      return chipRegion;
    else
      return "";
  }

  public final void setChipMunicipality(String val)
  {
    chipMunicipality=val;
  }  

  public final void setChipProvince(String val)
  {
    chipProvince=val;
  }

  public final void setChipRegion(String val)
  {
    chipRegion=val;
  }

  /**
   * Unlike the PDF reader flag, no default is applied here, so either source may return null.
   */
  public final String getMaximized()
  {
    if (remote==false)
      return maximized;
    else
      return doctorConfig.getMaximized();
  }
  
  public final String getMaximizedLocal()
  {
    return maximized;
  }
  
  public final void setMaximized(String val)
  {
    maximized=val;
  }  
  
  /**
   * Returns the doctor's look and feel when remote, otherwise the local column value, possibly
   * null.
   */
  public final String getLookAndFeel()
  {
    if (remote==false)
      return lookAndFeel;
    else
      return doctorConfig.getLookAndFeel();     
  }
  
  public final String getLookAndFeelLocal()
  {
    return lookAndFeel;
  }

  public final void setLookAndFeel(String val)
  {
    lookAndFeel=val;
  }  

  /**
   * "F" is the fallback for a null flag in both sources, so callers always get a non-null value.
   */
  public final String getUseDefaultPdfReader()
  {
    if (remote)
    {
      if (doctorConfig.getUsePdfReader()==null)
        return "F";
      else
        return doctorConfig.getUsePdfReader();
    }
    else
    {
      if (useDefaultPdfReader==null)
        return "F";
      else
        return useDefaultPdfReader;
    }
  }
  
  public final String getUseDefaultPdfReaderLocal()
  {
    if (useDefaultPdfReader==null)
      return "F";
    else
      return useDefaultPdfReader;
  }

  public final void setUseDefaultPdfReader(String val)
  {
    useDefaultPdfReader=val;
  }
  
  /**
   * Needs a session on the MainFrame; DoctorConfig is built with the same connection and the
   * doctor code and may throw SQLException. A later call with a non-customized doctor sets remote
   * back to false but leaves the previous doctorConfig in place, unused.
   */
  public final void loadDoctor() throws SQLException
  {
    doctor=licence.getSession();
    remote=doctor.isCustomized();
    if (remote)
    {
      doctorConfig=new DoctorConfig(connection,licence,doctor.getCode());
    }
  }

  /**
   * The rates are kept only locally and returned exactly as read, 0.0 when the column was NULL.
   */
  public final double getVatRate()
  {
    return vatRate;
  }

  public final void setVatRate(double value)
  {
    vatRate=value;
  }

  public final double getRivalsaRate()
  {
    return rivalsaRate;
  }

  public final void setRivalsaRate(double value)
  {
    rivalsaRate=value;
  }

  public final double getRitenutaRate()
  {
    return ritenutaRate;
  }

  public final void setRitenutaRate(double value)
  {
    ritenutaRate=value;
  }

  /**
   * Holds the char(1) is_regime_minimo value unchanged, null when the column is empty.
   */
  public final String getMinimumRegime()
  {
    return minimumRegime;
  }
  
  public final void setMinimumRegime(String value)
  {
    minimumRegime=value;
  }

 /**
  * Mirrors val_fatture; like the rates it defaults to 0.0 and is saved as parameter 35.
  */
 public final double getInvoiceValue()
  {
    return invoiceValue;
  }

  public final void setInvoiceValue(double value)
  {
    invoiceValue=value;
  }


}
