/*
 * Keeps one backup setting, made of frequency, folder and last-run value, in step with the
 * backup_config table through a connection held for the object's whole life. The constructor
 * starts from frequency 0, folder "backup" and no last run, then reads the first table row over
 * them. If the table is empty, it inserts those defaults instead. Callers change frequency and
 * folder with the setters, then call save() to write them.
 */
package sax.prg.forvet.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * backup configuration
 */
public final class BackupConfig
        extends AbstractEntity {
    private int frequency;
    private String folder;
    private String lastRun;
    
    private Connection connection;
    
    /**
     * constructs a new backup configration
     */
    public BackupConfig(Connection aconnection)
    		throws SQLException {
    	connection=aconnection;
    	frequency=0;
    	folder="backup";
    	lastRun=null;
    	Statement statement;
        ResultSet resultSet;
        boolean trovato;
    	statement=connection.createStatement();
        trovato=false;
        resultSet=statement.executeQuery("select * from backup_config");
        // Only the first row is read, and any further rows are ignored.
        if (resultSet.next()) {
        	frequency=resultSet.getInt("frequenza");
        	folder=resultSet.getString("cartella");
        	lastRun=resultSet.getString("ultimo");
        	trovato=true;
		}//if
        resultSet.close();
        statement.close();
        // On an empty table the defaults are inserted, so later save() updates have a row to
        // change.
        if (!trovato) {
        	PreparedStatement statement0;
        	statement0=connection.prepareStatement("insert into backup_config (frequenza,cartella,ultimo) values (?,?,?)");
			statement0.setInt(1,frequency);
			statement0.setString(2,folder);
			statement0.setString(3,lastRun);
			statement0.execute();
			statement0.close();
        }//if
    }//BackupConfig

    public final void save()
            throws SQLException {
        PreparedStatement statement;
        // With no where clause, every row is rewritten; lastRun is not written here.
        statement = connection.prepareStatement("update backup_config set frequenza=?, cartella=?");
        statement.setInt(1,frequency);
        statement.setString(2,folder);
        statement.execute();
        statement.close();
    }    
    
    public final String getFolder() {
        return folder;
    }
    
    public final int getFrequency() {
        return frequency;
    }

    public final void setFolder(String afolder) {
        folder=afolder;
    }
    
    public final void setFrequency(int afrequency) {
        frequency=afrequency;
    }
}//BackupConfig
