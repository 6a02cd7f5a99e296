/*
 * Holds one row of the anagrapersona table, with a person's personal, contact and cancellation
 * details, and moves it between the database and memory. Rows are read by the ResultSet
 * constructor, which passes most text columns through a Decoder when one is given, or by the key
 * constructor, which reads them raw. insert writes a new row through the Encoder, and update
 * writes the fields back as held. Encoder and decoder are stateful: each value is set with
 * setResult and read back with getResult straight after. The code methods build the surname, name,
 * birth-year, month and day groups of an Italian fiscal code from the loaded fields.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;

public final class Person implements Serializable {

   private int personCode;
   private String surname;
   private String name;
   private String address;
   private String city;
   private String province;
   /**
    * Held as text, but insert and update parse it with Integer.parseInt, so it must hold digits
    * only or they throw NumberFormatException.
    */
   private String postalCode;
   private String birthPlace; 
   private String birthProvince;
   /**
    * Kept as text; the birth-code methods read it by character position and so expect a yyyy-MM-dd
    * layout, such as 1985-03-07.
    */
   private String birthDate;
   private String sex;
   private String fiscalCode;
   private String vatNumber;
   private String profession;
   private String homePhone;   
   private String officePhone;
   private String mobilePhone;
   private String otherPhone;
   private String email;
   private String sentBy;
   /**
    * insert does not use this field and stores today's date instead; update writes it back as
    * held.
    */
   private String registrationDate;
   private String photo;
   private String personNotes;
   private String loyalty;
   private String cancelled;
   private String cancelNote;
   /**
    * Read from dottore_annullato, which gives 0 when the column is SQL NULL, as ResultSet.getInt
    * does.
    */
   private int cancelDoctorCode;
   private String googleId;
   /**
    * Used only by the ResultSet constructor; when it is null, columns are copied without decoding.
    */
   private Decoder decoder; 
   /**
    * Used only by insert, so it must be set through one of the first two constructors before
    * insert runs.
    */
   private Encoder encoder; 

   /**
    * Leaves every data field at its default; callers fill them through the setters before calling
    * insert.
    */
   public Person(Decoder decoder, Encoder encoder) {
       this.decoder = decoder; 
       this.encoder = encoder;
   } 

   /**
    * Reads the current row of rs without moving the cursor, so the caller must already have called
    * next(). A negative cod_persona leaves every field except the coders at its default.
    */
   public Person(final Decoder decoder, final Encoder encoder, ResultSet rs) throws SQLException {
       // The assignment inside the if both stores cod_persona and tests it.
       int n = 0;
       this.decoder = decoder; 
       this.encoder = encoder;
       if ((n = rs.getInt("cod_persona")) >= 0) {
           if (decoder != null) {
               personCode = n;
               // Each decoder call replaces the value it holds, so getResult must follow setResult
               // before the next column is decoded.
               decoder.setResult( rs.getString("cognome")); this.surname = decoder.getResult();
               decoder.setResult( rs.getString("nome")); this.name = decoder.getResult();
               decoder.setResult( rs.getString("indirizzo")); this.address = decoder.getResult();
               decoder.setResult( rs.getString("citta")); this.city = decoder.getResult();
               decoder.setResult( rs.getString("provincia")); this.province = decoder.getResult();
               // The postal code and both dates are stored without decoding, even on this branch.
               this.postalCode = rs.getString("cap"); 
               decoder.setResult( rs.getString("luogo_nascita")); this.birthPlace = decoder.getResult(); 
               decoder.setResult( rs.getString("provincianascita_persona")); this.birthProvince = decoder.getResult(); 
               this.birthDate = rs.getString("data_nascita"); 
               decoder.setResult( rs.getString("sesso")); this.sex = decoder.getResult();
               decoder.setResult( rs.getString("cfisc")); this.fiscalCode = decoder.getResult();
               decoder.setResult( rs.getString("piva")); this.vatNumber = decoder.getResult();
               decoder.setResult( rs.getString("professione")); this.profession = decoder.getResult();
               decoder.setResult( rs.getString("tel_casa")); this.homePhone = decoder.getResult();   
               decoder.setResult( rs.getString("tel_ufficio")); this.officePhone = decoder.getResult();
               decoder.setResult( rs.getString("tel_cellulare")); this.mobilePhone = decoder.getResult();
               decoder.setResult( rs.getString("tel_altro")); this.otherPhone = decoder.getResult();
               decoder.setResult( rs.getString("email")); this.email = decoder.getResult();
               decoder.setResult( rs.getString("inviato_da")); this.sentBy = decoder.getResult();
               this.registrationDate = rs.getString("data_reg"); 
               decoder.setResult( rs.getString("foto")); this.photo = decoder.getResult();
               decoder.setResult( rs.getString("note_persona")); this.personNotes = decoder.getResult();
               decoder.setResult( rs.getString("fidelity")); this.loyalty = decoder.getResult();
               // The cancellation columns skip the decoder on both branches.
               this.cancelled = rs.getString("annullato");
               this.cancelDoctorCode = rs.getInt("dottore_annullato");
               this.cancelNote = rs.getString("nota_annullato");
               new Doctor(this.encoder, this.decoder, rs.getStatement().getConnection(), cancelDoctorCode);
               decoder.setResult(rs.getString("id_google")); this.googleId = decoder.getResult();
            }
            else {
               // Without a decoder every column is copied as stored, the same way the key
               // constructor reads it.
               personCode = n;
               this.surname = rs.getString("cognome");
               this.name = rs.getString("nome");
               this.address = rs.getString("indirizzo");
               this.city = rs.getString("citta");
               this.province = rs.getString("provincia");
               this.postalCode = rs.getString("cap"); 
               this.birthPlace = rs.getString("luogo_nascita"); 
               this.birthProvince = rs.getString("provincianascita_persona"); 
               this.birthDate = rs.getString("data_nascita"); 
               this.sex = rs.getString("sesso");
               this.fiscalCode = rs.getString("cfisc");
               this.vatNumber = rs.getString("piva");
               this.profession = rs.getString("professione");
               this.homePhone = rs.getString("tel_casa");    
               this.officePhone = rs.getString("tel_ufficio");
               this.mobilePhone = rs.getString("tel_cellulare");
               this.otherPhone = rs.getString("tel_altro");
               this.email = rs.getString("email");
               this.sentBy = rs.getString("inviato_da");
               this.registrationDate = rs.getString("data_reg"); 
               this.photo = rs.getString("foto");
               this.personNotes = rs.getString("note_persona");
               this.loyalty = rs.getString("fidelity");
               this.cancelled = rs.getString("annullato");
               this.cancelDoctorCode = rs.getInt("dottore_annullato");
               this.cancelNote = rs.getString("nota_annullato");
               new Doctor(this.encoder, this.decoder, rs.getStatement().getConnection(), cancelDoctorCode);
               this.googleId = rs.getString("id_google"); 
            }
        }
   }
   
   /**
    * Looks the person up by key and reads every column raw, with no decoder. If no row matches,
    * all text fields stay null and personCode stays 0. The statement and result set are closed
    * before the constructor returns.
    */
   public Person(Connection conn, int personCode) throws SQLException {
       PreparedStatement ps = conn.prepareStatement("select * from anagrapersona where cod_persona=?" );
       
       ps.setInt(1, personCode);
       
       ResultSet rs = ps.executeQuery(); 

       if (rs.next()) {

           this.personCode = personCode;
           this.surname = rs.getString("cognome");
           this.name = rs.getString("nome");
           this.address = rs.getString("indirizzo");
           this.city = rs.getString("citta");
           this.province = rs.getString("provincia");
           this.postalCode = rs.getString("cap"); 
           this.birthPlace = rs.getString("luogo_nascita"); 
           this.birthProvince = rs.getString("provincianascita_persona"); 
           this.birthDate = rs.getString("data_nascita"); 
           this.sex = rs.getString("sesso");
           this.fiscalCode = rs.getString("cfisc");
           this.vatNumber = rs.getString("piva");
           this.profession = rs.getString("professione");
           this.homePhone = rs.getString("tel_casa");    
           this.officePhone = rs.getString("tel_ufficio");
           this.mobilePhone = rs.getString("tel_cellulare");
           this.otherPhone = rs.getString("tel_altro");
           this.email = rs.getString("email");
           this.sentBy = rs.getString("inviato_da");
           this.registrationDate = rs.getString("data_reg"); 
           this.photo = rs.getString("foto");
           this.personNotes = rs.getString("note_persona");
           this.loyalty = rs.getString("fidelity");
           this.cancelled = rs.getString("annullato");
           this.cancelDoctorCode = rs.getInt("dottore_annullato");
           this.cancelNote = rs.getString("nota_annullato");
           // This constructor never assigns the encoder and decoder fields, so both are passed as
           // null here.
           new Doctor(encoder, decoder, conn, cancelDoctorCode);
           this.googleId = rs.getString("id_google");
       }

       rs.close();
       ps.close();
   }
   
   /**
    * Leaves decoder and encoder null, so insert throws NullPointerException at its first encoder
    * call unless the other constructors are used.
    */
   public Person() { 
   }
   
   /**
    * Assigns a new key and inserts the row, overwriting any personCode set earlier. Text fields go
    * through the encoder one at a time, each setResult followed at once by getResult. The
    * cancellation fields and googleId are not written.
    */
   public final void insert(Connection conn) throws SQLException {
       personCode = ForVetUtil.nextNumber("ANAGRAPERSONA","COD_PERSONA", conn);
       // The stored key is one more than what ForVetUtil.nextNumber returned; for example, 41
       // becomes 42.
       personCode++;
       PreparedStatement ps = conn.prepareStatement("insert into ANAGRAPERSONA (cod_persona,cognome,nome,indirizzo,citta,provincia,cap,luogo_nascita,data_nascita,sesso,cfisc,piva,professione,tel_casa,tel_ufficio,tel_cellulare,tel_altro,email,inviato_da,data_reg,foto,note_persona,fidelity,provincianascita_persona) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
       ps.setInt(1,personCode); 
       encoder.setResult(this.surname); ps.setString(2,encoder.getResult());
       encoder.setResult(this.name); ps.setString(3,encoder.getResult());

       encoder.setResult(address); ps.setString(4,encoder.getResult());
       encoder.setResult(city); ps.setString(5,encoder.getResult());

       encoder.setResult(province); ps.setString(6,encoder.getResult());

       // A blank or non-numeric postal code throws NumberFormatException here, before the
       // statement is executed.
       ps.setInt(7,Integer.parseInt(postalCode));
       encoder.setResult(birthPlace); ps.setString(8,encoder.getResult());
       // The birth date is bound as text, without encoding.
       ps.setString(9,birthDate); 
       encoder.setResult(sex); ps.setString(10,encoder.getResult());

       encoder.setResult(fiscalCode); ps.setString(11,encoder.getResult());
       encoder.setResult(vatNumber); ps.setString(12,encoder.getResult());
       encoder.setResult(profession); ps.setString(13,encoder.getResult());

       encoder.setResult(homePhone); ps.setString(14,encoder.getResult());

       encoder.setResult(officePhone); ps.setString(15,encoder.getResult());
       encoder.setResult(mobilePhone); ps.setString(16,encoder.getResult());

       encoder.setResult(otherPhone); ps.setString(17,encoder.getResult());

       encoder.setResult(email); ps.setString(18,encoder.getResult());

       encoder.setResult(sentBy); ps.setString(19,encoder.getResult());

       // data_reg always gets the current day from the system clock, not registrationDate.
       ps.setDate(20,new java.sql.Date(System.currentTimeMillis())); 

       encoder.setResult(photo); ps.setString(21,encoder.getResult());

       encoder.setResult(personNotes); ps.setString(22,encoder.getResult());
       encoder.setResult(loyalty); ps.setString(23,encoder.getResult());
       // Index 24 matches provincianascita_persona, the last name in the column list.
       encoder.setResult(birthProvince); ps.setString(24, encoder.getResult());
       ps.execute();
       ps.close();
   }
   
   public final String getPostalCode() {
          return postalCode;
   }

   public final void setPostalCode(String postalCode) {
           this.postalCode = postalCode;
   }

   public final String getFiscalCode() {
           return fiscalCode;
   }

   public final void setFiscalCode(String fiscalCode) {
           this.fiscalCode = fiscalCode;
   }

   public final String getCity() {
           return city;
   }

   public final void setCity(String city) {
           this.city = city;
   }

   public final int getPersonCode() {
           return personCode;
   }

   public final void setPersonCode(int codice) {
           this.personCode = codice;
   }

   /**
    * Throws NullPointerException if surname was never set or was read as null.
    */
   public final String getSurname() {
           return surname.trim();
   }

   /**
    * Trims on the way in as well, so a null argument throws.
    */
   public final void setSurname(String surname) {
           this.surname = surname.trim();
   }

   public final String getBirthDate() {
           return birthDate;
   }

   public final void setBirthDate(String dataNascita) {
           this.birthDate = dataNascita;
   }

   public final String getRegistrationDate() {
           return registrationDate;
   }

   public final void setRegistrationDate(String dataReg) {
           this.registrationDate = dataReg;
   }

   public final String getEmail() {
           return email;
   }

   public final void setEmail(String email) {
           this.email = email;
   }

   public final String getLoyalty() {
           return loyalty;
   }

   public final void setLoyalty(String fedelta) {
           this.loyalty = fedelta;
   }

   public final void setPhoto(String foto) {
           this.photo = foto;
   }

   /**
    * Trimmed only on read; setAddress stores the value exactly as given.
    */
   public final String getAddress() {
           return address.trim();
   }
   
   public final void setAddress(String indirizzo) {
           this.address = indirizzo;
   }
   
   public final String getSentBy() {
           return sentBy;
   }

   public final void setSentBy(String inviatoDa) {
           this.sentBy = inviatoDa;
   }

   public final String getBirthPlace() {
           return birthPlace;
   }

   public final void setBirthPlace(String luogoNascita) {
           this.birthPlace = luogoNascita;
   }

   public final String getName() {
           return name;
   }

   public final void setName(String nome) {
           this.name = nome;
   }

   public final String getPersonNotes() {
           return this.personNotes;
   }

   public final void setPersonNotes(String notePersona) {
           this.personNotes = notePersona;
   }

   public final String getVatNumber() {
           return this.vatNumber;
   }

   public final void setVatNumber(String vatNumber1) {
           this.vatNumber = vatNumber1;
   }

   public final String getProfession() {
           return profession;
   }

   public final void setProfession(String profession1) {
           this.profession = profession1;
   }

   public final String getProvince() {
           return province;
   }

   public final void setProvince(String provincia) {
           this.province = provincia;
   }

   public final String getSex() {
           return sex;
   }

   public final void setSex(String sesso) {
           this.sex = sesso;
   }

   public final String getOtherPhone() {
           return otherPhone;
   }
   
   public final void setOtherPhone(String telAltro) {
           this.otherPhone = telAltro;
   }

   public final String getHomePhone() {
           return homePhone;
   }

   public final void setHomePhone(String telCasa) {
           this.homePhone = telCasa;
   }

   public final String getMobilePhone() {
           return mobilePhone;
   }

   public final void setMobilePhone(String TelCellulare) {
           this.mobilePhone = TelCellulare;
   }

   public final String getOfficePhone() {
           return officePhone;
   }

   public final void setOfficePhone(String telUfficio) {
           this.officePhone = telUfficio;
   }

    public final String getBirthProvince() {
        return birthProvince;
    }

    public final void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    /**
     * Uses the untrimmed fields, so a null part prints as the text null.
     */
    public final String toString() {
        return surname + " " + name; // NOI18N
    }

    /**
    * * @return the annullato 
    */
    public final String getCancelled() { 
        return this.cancelled;
    }

    public final String getCancelNote() { 
        return this.cancelNote; 
    }
 
    /**
    * * @param annullato the annullato to set 
    */
    public final void setCancelled(String annullato) { 
        this.cancelled = annullato;
    }
 
    public final void setCancelNote(String noteAnnullato) { 
        this.cancelNote = noteAnnullato;
    }

    /**
     * @return the dottoreAnnullato
     */
    public final int getCancelDoctorCode() {
        return cancelDoctorCode;
    }

    /**
     * @param cancelDoctorCode the 'dottoreAnnullato' to set
     */
    public final void setCancelDoctorCode(int cancelDoctorCode) {
        this.cancelDoctorCode = cancelDoctorCode;
    }
    
   /**
    * Overwrites every column of the row whose cod_persona equals personCode, binding the fields as
    * held with no encoder pass. Unlike insert, it also writes registrationDate, the cancellation
    * fields and googleId. Parameter indexes follow the column order in the SQL, so a new column
    * needs changes in both places.
    */
   public final void update(Connection conn) throws SQLException {
       PreparedStatement ps
	=
	conn.prepareStatement("update anagrapersona set cognome=?, nome=?, "
			      + "indirizzo=?, citta=?, provincia=?, cap=?, luogo_nascita=?, "
			      + "data_nascita=?, sesso=?, cfisc=?, piva=?, professione=?, "
			      + "tel_casa=?, tel_ufficio=?, tel_cellulare=?, tel_altro=?, "
			      + "email=?, inviato_da=?, data_reg=?, foto=?, note_persona=?, "
			      + "fidelity=?, provincianascita_persona=?, annullato=?, "
			      + "nota_annullato=?, dottore_annullato=?, id_google=? "
                              + " where cod_persona=?"
        );
       
       ps.setString(1, surname);
       ps.setString(2, name);
       ps.setString(3, address);
       ps.setString(4, city);
       ps.setString(5, province);
       // Same parse as in insert, so a non-numeric postal code aborts the update before it runs.
       ps.setInt(6, Integer.parseInt(postalCode));
       ps.setString(7, birthPlace);
       ps.setString(8, birthDate);
       ps.setString(9, sex);
       ps.setString(10, fiscalCode);
       ps.setString(11, vatNumber);
       ps.setString(12, profession);
       ps.setString(13, homePhone);
       ps.setString(14, officePhone);
       ps.setString(15, mobilePhone);
       ps.setString(16, otherPhone);
       ps.setString(17, email);
       ps.setString(18, sentBy);
       ps.setString(19, registrationDate);
       ps.setString(20, photo);
       ps.setString(21, personNotes);
       ps.setString(22, loyalty);
       ps.setString(23, birthProvince);	
       ps.setString(24, this.cancelled);
       ps.setString(25, this.cancelNote);
       ps.setInt(26, this.cancelDoctorCode);
       ps.setString(27, this.googleId);
       // The key is bound last to match the where clause.
       ps.setInt(28, personCode);
       
       ps.execute();
       ps.close();
    }

   /**
    * Builds a code of up to three letters from the surname. It upper-cases the trimmed surname,
    * drops every character found in ForVetUtil.specialChars, then picks letters from the consonant
    * and vowel lists and pads with X. If the consonants are R,S,S, it returns RSS; for FO (one
    * consonant, one vowel) it returns FOX.
    */
   public final String surnameCode() {
       String surname = this.surname.trim().toUpperCase();
       String osurname = ""; 
       char[] xsurname = surname.toCharArray(); 
       int j, n = ForVetUtil.specialChars.length;
       boolean x_c;
       
       for (int i=0; i <= xsurname.length -1; i++) {
           x_c = false;
           char c = xsurname[i];
           // Scans the whole table even after a match; x_c only records whether c appeared in it.
           for (j=0; j <= n-1; j++) {
               if (c == ForVetUtil.specialChars[j]) {
                   x_c = true;
               }
           }
           // Characters not in the table are appended in their original order.
           if (x_c == false) {
               osurname += c;
           }
       }

       // Elements are cast to String below, so any other element type in these lists throws
       // ClassCastException.
       Vector cn = ForVetUtil.consonants(osurname);
       Vector vw = ForVetUtil.vowels(osurname);
       int nc = cn.size();
       int nv = vw.size();

       // cognome con almeno tre consonanti
       if (nc >= 3) {
           String x = (String) cn.get(0);
           String y = (String) cn.get(1);
           String z = (String) cn.get(2);

           return x + y + z;
       }
       // cognome con due consonanti ed almeno una vocale
       else if (nc == 2 && nv > 0) {
           String x = (String) cn.get(0);
           String y = (String) cn.get(1);
           String z = (String) vw.get(0);

           return x + y + z;
       }
       // cognome con due consonanti e nessuna vocale
       else if (nc == 2 && nv == 0) { 
           String x = (String) cn.get(0);
           String y = (String) cn.get(1);
           // Missing letters are padded with X so the code keeps three letters.
           String z = "X";   

           return x + y + z;

       }
       // cognome con una consonante e almeno due vocali
       else if (nc == 1 && nv >= 2) {
           String x = (String) cn.get(0);
           String y = (String) vw.get(0);
           String z = (String) vw.get(1);

           return x + y + z;
       }
       // cognome con una consonante e solo una vocale
       else if (nc == 1 && nv == 1) { 
           String x = (String) cn.get(0);
           String y = (String) vw.get(0);
           String z = "X";  

           return x + y + z;
       }

       // cognome con una consonante e nessuna vocale
       else if (nc == 1 && nv == 0) { 
           String x = (String) cn.get(0);
           // Two X pads keep the code at three letters.
           String y = "XX";  
           return x + y;
       }

       // cognome senza consonanti e solo vocali
       else if (nc == 0 && nv >= 3) {
           String x = (String) vw.get(0);
           String y = (String) vw.get(1);
           String z = (String) vw.get(2);

           return x + y + z;
       }
       // cognome senza consonanti e solo due vocali
       else if (nc == 0 && nv == 2) {
           String x = (String) vw.get(0);
           String y = (String) vw.get(1);
           String z = "X"; 

           return x + y + z;
       }

       // cognome senza consonanti e solo una vocale
      else if (nc == 0 && nv == 1) {
           String x = (String) vw.get(0);
           String y = "XX"; 

           return x + y;
       }
       // Reached only when both lists are empty, for example when every character was filtered
       // out.
       return null;  
   }

   /**
    * Applies the same filtering as surnameCode to the name, but with four or more consonants it
    * takes the first, third and fourth. So consonants G,N,F,R,N,C give GFR. With exactly three
    * consonants it takes all three, as surnameCode does.
    */
   public final String nameCode() {
       String name = this.name.trim().toUpperCase();
       String oname = ""; 
       char[] xname = name.toCharArray(); 
       int j, n = ForVetUtil.specialChars.length;
       boolean x_c;
       
       for (int i=0; i <= xname.length -1; i++) {
           x_c = false;
           char c = xname[i];
           for (j=0; j <= n-1; j++) {
               if (c == ForVetUtil.specialChars[j]) {
                   x_c = true;
               }
           }
           if (x_c == false) {
               oname += c;
           }
       }

       Vector cn = ForVetUtil.consonants(oname);
       Vector vw = ForVetUtil.vowels(oname);
       int nc = cn.size();
       int nv = vw.size();

      // nome con almeno quattro consonanti
      if (nc >= 4) {
          String x = (String) cn.get(0);
          String y = (String) cn.get(2);
          String z = (String) cn.get(3);

          return x + y + z;
      }
      // nome con tre consonanti 
      else if (nc == 3) {
          String x = (String) cn.get(0);
          String y = (String) cn.get(1);
          String z = (String) cn.get(2);

          return x + y + z;
      }
      // nome con due consonanti ed almeno una vocale
      else if (nc == 2 && nv > 0) {
          String x = (String) cn.get(0);
          String y = (String) cn.get(1);
          String z = (String) vw.get(0);

          return x + y + z;
      }
      // nome con due consonanti e una sola vocale
      else if (nc == 2 && nv == 1) { 
          String x = (String) cn.get(0);
          String y = (String) cn.get(1);
          String z = "X";   

          return x + y + z;

      }
      // nome con una consonante e almeno due vocali
      else if (nc == 1 && nv >= 2) {
          String x = (String) cn.get(0);
          String y = (String) vw.get(0);
          String z = (String) vw.get(1);

          return x + y + z;
      }
      // nome con una consonante e solo una vocale
      else if (nc == 1 && nv == 1) { 
         String x = (String) cn.get(0);
         String y = (String) vw.get(0);
         String z = "X";  

         return x + y + z;
      }

      // nome con una consonante e nessuna vocale
      else if (nc == 1 && nv == 0) { 
         String x = (String) cn.get(0);
         String y = "XX";  
         return x + y;
      }

      // nome senza consonanti e solo vocali
      else if (nc == 0 && nv >= 3) {
         String x = (String) vw.get(0);
         String y = (String) vw.get(1);
         String z = (String) vw.get(2);

         return x + y + z;
      }
      // nome senza consonanti e solo due vocali
      else if (nc == 0 && nv == 2) {
         String x = (String) vw.get(0);
         String y = (String) vw.get(1);
         String z = "X"; 

         return x + y + z;
      }

      // nome senza consonanti e solo una vocale
      else if (nc == 0 && nv == 1) {
         String x = (String) vw.get(0);
         String y = "XX"; 

         return x + y;
      }

     // Reached when both lists are empty, or when there are two consonants and no vowels, as for a
     // filtered name of BR.
     return null;
  }

   /**
    * Two-digit year from positions 2 and 3, so 1985-03-07 gives 85; a birthDate shorter than four
    * characters throws StringIndexOutOfBoundsException.
    */
   public final String getBirthYear() {
      return this.birthDate.substring(2,4);
   } 

   /**
    * Maps the month at positions 5 and 6 to its fiscal-code letter, so 03 gives C. A month outside
    * 1 to 12 returns null, and non-digits throw NumberFormatException.
    */
   public final String getBirthMonth() {
      String bm = null,tstr = this.birthDate.substring(5,7);
      switch(Integer.parseInt(tstr)) {
         case 1: bm = "A"; break;   
         case 2: bm = "B"; break;
         case 3: bm = "C"; break;
         case 4: bm = "D"; break;
         case 5: bm = "E"; break;
         case 6: bm = "H"; break;
         case 7: bm = "L"; break;
         case 8: bm = "M"; break;
         case 9: bm = "P"; break;
         case 10: bm = "R"; break;
         case 11: bm = "S"; break;
         case 12: bm = "T"; break;
      }  
      return bm;
   }

   /**
    * Takes the day from position 8 to the end, adds 40 when sex starts with F, and pads the result
    * to two digits. So 1985-03-07 gives 07 for a man and 47 for a woman. Any trailing text after
    * the day makes parseInt throw.
    */
   public final String getBirthDayCode() {
      String x = this.birthDate.substring(8);
      int n = Integer.parseInt(x);

      // sex must be non-null; only a value starting with upper-case F adds 40.
      if (this.sex.startsWith("F")) {
         n += 40;
      }
      // Only men's days 1 to 9 need padding, since a woman's code is at least 41.
      if (n < 10) {
         return "0" + n;
      }
      return "" + n;
   } 

       /**
        * Filled by the constructors that read a row and written to the database only by update.
        */
       public final String getGoogleId() {
        return googleId;
    }

    public final void setGoogleId(String googleId) {
        this.googleId = googleId;
    }
}
