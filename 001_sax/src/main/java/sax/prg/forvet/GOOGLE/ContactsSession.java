/*
 * Holds a contacts-service client signed in with a user name and password; the constructor tries
 * the sign-in at once and records the outcome in connected instead of throwing.
 */
package sax.prg.forvet.GOOGLE;

import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.util.AuthenticationException;

public final class ContactsSession{
	
	private ContactsService service;
	private boolean connected=false;
	
	public ContactsSession(String user,String password,String description){
		// sign-in and feeds on the host of the google setting in props.ini
		java.net.URI google=java.net.URI.create(sax.prg.forvet.network.WebServiceClient.setting("google", "https://www.google.com"));
		this.service=new ContactsService(description,google.getScheme(),google.getAuthority());
		try{
			service.setUserCredentials(user,password);
			this.connected=true;
		}catch(AuthenticationException ae){
			// Only an authentication failure is turned into connected=false here.
			this.connected=false;
		}
	}
	
	public final ContactsService getService(){
		return this.service;
	}
	
	public final boolean isConnected(){
		return this.connected;
	}
	
	public final void disconnect(){
		// After disconnect getService returns null, so callers should check isConnected before
		// using it.
		this.service=null;
		this.connected=false;
	}
	
}
