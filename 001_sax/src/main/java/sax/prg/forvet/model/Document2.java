package sax.prg.forvet.model;

import java.io.File;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DocumentType;

/**
 * these are documents for animals.
 * They are stored outside forvet. HERE we just remember the link and the
 * owner of the document.
 * An owner has an animal
 */
public final class Document2
        extends AbstractEntity
        implements Serializable {
    /**
     * The document file itself stays outside the database; the row keeps only its path, owner,
     * animal, type and notes.
     */
    private int documentCode;
    private int clientCode;
    private int typeCode;
    private String path;
    private int animalCode;
    private File file;
    private Animal animal;
    private String notes;
    private String deleted;
    
    private Connection connection;

    /**
     * constructs a new document for the database
     * @param clicode (int) this is animal client
     * @param atype (int) the type of the document
     * @param apath (String) the document path (file name)
     * @param anotes extended notes for the document
     */
    public Document2(Connection aconnection, int clicode, int atype,String apath, int acodAnimale, String anotes) {
    	connection=aconnection;
    	clientCode=clicode;
    	typeCode=atype;
            path=apath;
            animalCode=acodAnimale;
            notes=anotes;
            // These lookups fail quietly: on an SQLException the animal stays null and
            // construction still succeeds.
            try {
                new Person(aconnection,clicode);
                animal=new Animal(
                        aconnection,acodAnimale);
            }//try
            catch(SQLException e) {
            }//catch
    }//Document2

    /**
     * creates a new document with data coming from the database
     * @param aconnection (Connection) the database connector
     * @param rs (ResultSet) the actual values for the document
     * @throws SQLException if something goes wrong
     */
    public Document2(Connection aconnection, ResultSet rs) throws SQLException {
    	documentCode=rs.getInt("cod_documento");
    	clientCode=rs.getInt("cod_cliente");
		new Person(aconnection,clientCode);
		typeCode=rs.getInt("tipo_documento");
        path=rs.getString("percorso_documento");
        animalCode = rs.getInt("cod_animale");
        animal=new Animal(
                aconnection, animalCode);
        // Rows read from the database get a File here; an object built by the other
        // constructor gets it from the path when getDate() first needs it.
        file=new File(path);
        notes=rs.getString("note");
        deleted=rs.getString("eliminato");
        connection=aconnection;
    }//Document2(ResultSet)
    
	/**
     * insert a new document
     * @throws SQLException 
     */
    public final void insert() throws SQLException {
        PreparedStatement statement0;
        int code;
        String sql;
        sql="insert into " +
        		"documenti" +
        		" (cod_documento,cod_cliente,cod_animale,tipo_documento,percorso_documento," +
        		"note," +
        		"eliminato"+
        		") values (?,?,?,?,?,?,?)";
        // The key comes from ForVetUtil.nextNumber and is stored back into documentCode, so
        // delete(), updateNotes() and setDeleted() on this same object target the inserted row.
        code=ForVetUtil.nextNumber(
        		"DOCUMENTI","cod_documento",
                connection);
        documentCode=code;
        statement0=connection.prepareStatement(sql);
        statement0.setInt(1,code);
        statement0.setInt(2, clientCode);
        statement0.setInt(3,animalCode);
        statement0.setInt(4,typeCode);
        statement0.setString(5,path);
        statement0.setString(6,notes);
        // A new document always starts as not deleted ("F"), whatever the deleted field holds.
        statement0.setString(7, "F");
        statement0.execute();
    	statement0.close();
    }//insert
    
    /***
     * delete this document
     * @throws SQLException if an error occurs
     */
    public final void delete() throws SQLException {
        PreparedStatement statement0;
        String sql;
        // This removes the row for good, unlike setDeleted(true), which only marks it with "T".
        sql="delete from DOCUMENTI where cod_documento = ?";
        statement0=connection.prepareStatement(sql);
        statement0.setInt(1,documentCode);
        statement0.execute();
    	statement0.close();
    }//delete

    /***
     * update document notes
     * @throws SQLException if an error occurs
     */
    public final void updateNotes() throws SQLException {
        PreparedStatement statement0;
        String sql;
        sql="update DOCUMENTI set note = ? where cod_documento = ?";
        statement0=connection.prepareStatement(sql);
        statement0.setString(1,notes);
        statement0.setInt(2,documentCode);
        statement0.execute();
    	statement0.close();
    }//updateNotes
    
    /**
     * returns the document type
     */
    public final DocumentType getType() {
    	return new DocumentType(typeCode);
    }//getType()
    
    /**
     * return the document date
     */
    public final Date getDate() {
        // The date is the file's last modified time; a missing file gives 0, so the date shown is
        // the epoch.
        if(file==null)
            file=new File(path);
        return new Date(
                file.lastModified());
    }//getDate
    
    /**
     * return a description of this document
     */
    public final String toString() {
        SimpleDateFormat format;
        format=new SimpleDateFormat("dd/MM/yyyy");
        return String.valueOf(
                new StringBuilder().append(typeCode)
                .append(" ").append(path)
                .append(" del ")
                .append(format.format(getDate())));
    }//toString
    
    /**
     * return the document path
     * @return (String) the document path
     */
    public final String getPath() {
        return path;
    }//getPath
    
    /**
     * get the animal this document belongs to
     * @return (Animal) the target animal
     */
    public final Animal getAnimal() {
        return animal;
    }//getAnimal
    
    /**
     * extended description of this document
     * @return (String) document extended description
     */
    public final String getNotes() {
        return notes;
    }//getNotes
    
    /**
     * modify document extended description
     * @param anotes nuove descrizioni
     */
    public final void setNotes(String anotes) {
        notes=anotes;
    }//setNotes
    
    /**
     * set the deleted flag for this document
     * @param value
     * @throws SQLException 
     */
    public final void setDeleted(boolean value) throws SQLException {
    	PreparedStatement statement;
    	String sval;
    	// The flag is stored as "T" or "F"; only the row changes, the in-memory deleted field
    	// keeps its old value until the document is reloaded.
    	if(value) 
    		sval="T";
    	else
    		sval="F";
        statement=connection.prepareStatement(
                "update documenti set eliminato=? where " +
                "cod_documento=?");
        statement.setString(1, sval);
        statement.setInt(2,documentCode);
        statement.execute();
        statement.close();
    }//setDeleted
    
    /**
     * indicates if this document is deleted
     * @return boolean indicating if this document is deleted or not
     */
    public final boolean isDeleted() {
    	// Null or any value other than "T" counts as not deleted.
    	if(deleted!=null) {
    		if(deleted.equals("T"))
    			return(true);
    		else
    			return(false);
    	}//if
    	else {
    		return(false);
    	}//else
    }//isDeleted
}//Document2
