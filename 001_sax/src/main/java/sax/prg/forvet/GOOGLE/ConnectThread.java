/*
 * Background thread that signs in to the contacts service with a stored account's credentials and,
 * on success, attaches the resulting session to that account. The interattivo flag chooses how the
 * outcome is reported: false shows a message dialog, true writes only to the audit log.
 * GoogleService.connectAndWait starts it with true and polls getSession, which turns non-null as
 * soon as the sign-in attempt finishes, whether or not it succeeded.
 */
package sax.prg.forvet.GOOGLE;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

public final class ConnectThread extends Thread{
	
	private GoogleService serviceRecord;
	private boolean interattivo;
	private ContactsSession session;

	
	public ConnectThread(GoogleService serviceRecord,boolean interattivo){
		super();
		this.serviceRecord=serviceRecord;
		this.interattivo=interattivo;
	}
	
	public final void run(){
		super.run();
		ForVetUtil.writeAuditLog("*** GOOGLE THREAD: Connessione del servizio "+serviceRecord.getDescription()+" ("+serviceRecord.getUser()+")");
		// Assigned before the success check, so getSession becomes non-null even when sign-in
		// fails; callers must still check isConnected.
		session=new ContactsSession(serviceRecord.getUser(),serviceRecord.getPassword(),serviceRecord.getDescription());
		if(session.isConnected()){
			if(!interattivo){
				DogRegistrationForm.showMessage(null,"Connessione a Google Services avvenuta con successo!","Informazione",JOptionPane.INFORMATION_MESSAGE);
			}else{
				ForVetUtil.writeAuditLog("*** GOOGLE THREAD: Connessione a Google Services ("+serviceRecord.getUser()+") avvenuta con successo!");
			}
			// Only a connected session is attached to the account record.
			serviceRecord.setSession(session);
		}else{
			if(!interattivo){
				DogRegistrationForm.showMessage(null,"Connessione a Google Services non riuscita!\nVerifica utente e password o connessione a internet!","Errore",JOptionPane.ERROR_MESSAGE);
			}else{
				ForVetUtil.writeAuditLog("*** GOOGLE THREAD: Connessione a Google Services ("+serviceRecord.getUser()+")"+" "+
				" non riuscita!\nVerifica utente e password o connessione a internet!");
			}
		}
	}
	
	public final ContactsSession getSession(){
		return this.session;
	}

}
