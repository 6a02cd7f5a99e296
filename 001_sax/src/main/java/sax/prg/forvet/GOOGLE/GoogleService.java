/*
 * Database record of a configured contacts-service account in table google_services, together with
 * the live session opened with it. It can be loaded from a result row and saved with insert,
 * update and delete. It connects in three ways: connect tests the credentials and drops the
 * session; connectAndWait starts a ConnectThread and keeps its session; and setSession lets that
 * thread attach a session directly. User and password pass through ForVetUtil.processCode twice
 * when written and ForVetUtil.processString twice when read.
 */
package sax.prg.forvet.GOOGLE;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.AbstractEntity;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;

public final class GoogleService extends AbstractEntity{
	
	private String description;
	/**
	 * The services dialog uses accounts whose type is 0.
	 */
	private int type;
	/**
	 * Set to -1 by the first constructor; a negative value read from a row skips the Doctor
	 * lookup.
	 */
	private int doctorCode;
	private int serviceCode;
	private String user;
	private String password;
	private boolean autostart;
	private boolean active;
	private ContactsSession session;
	private Connection connection;
	
	/**
	 * connection may be null when the object only serves connect, as in InternetCheckListener;
	 * insert, update and delete need it.
	 */
	public GoogleService(String description,int type,Doctor doctor,String user,String password,Connection connection){
		super();
		this.connection=connection;
		this.description=description;
		this.type=type;
		this.doctorCode=-1;
		this.user=user;
		this.password=password;
	}
	
	public GoogleService(ResultSet rs,Connection connection)throws SQLException{
		super();
		this.connection=connection;
		this.serviceCode=rs.getInt("cod_service");
		this.description=rs.getString("descrizione");
		this.type=rs.getInt("tipo");
		this.doctorCode=rs.getInt("cod_dottore");
		if(this.doctorCode>=0){
			new Doctor(MainFrame.instance.encoder,MainFrame.instance.parameters,connection,this.doctorCode);
		}
		// Each column value goes through processString twice, mirroring the double processCode
		// applied when saving.
		this.user=ForVetUtil.processString(ForVetUtil.processString(rs.getString("usr")));
		this.password=ForVetUtil.processString(ForVetUtil.processString(rs.getString("pwd")));
		// Flags are stored as T or F; any other value, including lowercase t, reads as false, and
		// a null column throws NullPointerException.
		this.autostart=(rs.getString("autostart").equals("T")?true:false);
		this.active=(rs.getString("attivo").equals("T")?true:false);
	}
	
	
	public final void insert()throws SQLException{
		PreparedStatement pstmt=null;
		pstmt=this.connection.prepareStatement("insert into google_services "+
		"(cod_service,descrizione,tipo,cod_dottore,usr,pwd,autostart,attivo) "+
		"values (?,?,?,?,?,?,?,?)");
		// The key comes from ForVetUtil.nextNumber and a negative result is replaced by 0; it is
		// set before execution, so serviceCode holds it even if the insert fails.
		this.serviceCode=ForVetUtil.nextNumber("google_services","cod_service",connection);
		if(this.serviceCode<0){
			this.serviceCode=0;
		}
		pstmt.setInt(1,this.serviceCode);
		pstmt.setString(2,this.description);
		pstmt.setInt(3,this.type);
		pstmt.setInt(4,this.doctorCode);
		pstmt.setString(5,ForVetUtil.processCode(ForVetUtil.processCode(this.user)));
		pstmt.setString(6,ForVetUtil.processCode(ForVetUtil.processCode(this.password)));
		pstmt.setString(7,(this.autostart?"T":"F"));
		pstmt.setString(8,(this.active?"T":"F"));
		pstmt.execute();
		pstmt.close();
	}
	
	/**
	 * Delete and update match on serviceCode, so they act on the row this object was loaded from
	 * or inserted as.
	 */
	public final void delete()throws SQLException{
		PreparedStatement pstmt=null;
		pstmt=this.connection.prepareStatement("delete from google_services where cod_service=?");
		pstmt.setInt(1,this.serviceCode);
		pstmt.execute();
		pstmt.close();
	}
	
	public final void update()throws SQLException{
		PreparedStatement pstmt=null;
		pstmt=this.connection.prepareStatement("update google_services set "+
		"descrizione=?, "+ 
		"tipo=?, "+
		"cod_dottore=?, "+
		"usr=?, "+
		"pwd=?, "+
		"autostart=?, "+
		"attivo=? "+
		"where cod_service=?");
		
		pstmt.setString(1,this.description);
		pstmt.setInt(2,this.type);
		pstmt.setInt(3,this.doctorCode);
		pstmt.setString(4,ForVetUtil.processCode(ForVetUtil.processCode(this.user)));
		pstmt.setString(5,ForVetUtil.processCode(ForVetUtil.processCode(this.password)));
		pstmt.setString(6,(this.autostart?"T":"F"));
		pstmt.setString(7,(this.active?"T":"F"));
		pstmt.setInt(8,this.serviceCode);
		pstmt.execute();
		pstmt.close();
	}

	public String getDescription()
	{
		return description;
	}


	public int getType()
	{
		return type;
	}


	public String getUser()
	{
		return user;
	}


	public void setUser(String user)
	{
		this.user = user;
	}


	public String getPassword()
	{
		return password;
	}


	public void setPassword(String password)
	{
		this.password = password;
	}


	public boolean isAutostart()
	{
		return autostart;
	}


	public void setAutostart(boolean autostart)
	{
		this.autostart = autostart;
	}


	public boolean isActive()
	{
		return active;
	}


	public void setActive(boolean active)
	{
		this.active = active;
	}
	
	public final ContactsSession getSession(){
		return this.session;
	}
	
	/**
	 * Starts a ConnectThread in log-only mode and loops, writing an audit line each pass, until
	 * the thread's session is set; it returns only after the sign-in attempt has finished.
	 */
	public final void connectAndWait(boolean wait){
		ConnectThread connectThread=new ConnectThread(this,true);
		connectThread.start();
		while(true){
			ForVetUtil.writeAuditLog("*** GOOGLE THREAD: Attendo l'avvenuta connessione a google");
			if(connectThread.getSession()!=null){
				break;
			}
		}
		ForVetUtil.writeAuditLog("*** GOOGLE THREAD: Connessione avvenuta con successo.");
		// Stores the thread's session even when sign-in failed, in which case isConnected on it is
		// false.
		this.session=connectThread.getSession();
	}
	
	/**
	 * Requires a session to have been set; otherwise this throws NullPointerException.
	 */
	public final void disconnect(){
		this.session.disconnect();
	}
	
	/**
	 * Only tests the credentials: on success the session is disconnected right away, so afterwards
	 * getSession returns a session whose isConnected is false.
	 */
	public final boolean connect(){
		boolean trovato=false;
		// Server reachability is checked first, so an offline machine gets a warning and no
		// sign-in is attempted.
		boolean online=MainFrame.instance.getWebClient().isServerReachable();
		if(!online){
			trovato=false;
			DogRegistrationForm.showMessage(null,"Connessione a internet non riuscita. Verificare e riprovare!","Attenzione",JOptionPane.WARNING_MESSAGE);
		}else{
			this.session=new ContactsSession(this.user,this.password,this.description);
			if(this.session.isConnected()){
				DogRegistrationForm.showMessage(null,"Connessione a Google Services avvenuta con successo!","Informazione",JOptionPane.INFORMATION_MESSAGE);
				this.session.disconnect();
				trovato=true;
			}else{
				DogRegistrationForm.showMessage(null,"Connessione a Google Services non riuscita!\nVerifica utente e password!","Errore",JOptionPane.ERROR_MESSAGE);
				trovato=false;
			}
		}
		return trovato;
	}
	
	public final void setSession(ContactsSession session){
		this.session=session;
	}


}
