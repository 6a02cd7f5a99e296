/*
 * Wraps a contact group of the contacts service, copying id, title, update time, links, etag and
 * system-group id out of a group entry. It is either built around an existing entry, or built with
 * null and then filled by createGroup. createGroup posts a new group with the given title and
 * copies the same fields from the service's reply.
 */
package sax.prg.forvet.GOOGLE;

import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.contacts.ContactGroupEntry;

import java.net.URL;

public final class ContactGroup{
	
	private ContactsService service;
	private String title;
	private String id;
	private DateTime updated;
	private String selfLink;
	private String editLink;
	private String etag;
	private String systemGroupId;
	private ContactGroupEntry entry;
	
	public ContactGroup(ContactsService service,ContactGroupEntry entry){
		
		super();
		this.service=service;
		
		// A null entry leaves every field except service null until createGroup runs.
		if (entry!=null){
			this.entry=entry;
			this.id=entry.getId();
			this.title=entry.getTitle().getPlainText();
			this.updated=entry.getUpdated();
			this.selfLink=entry.getSelfLink().getHref();
			// Edit link and system group are optional, so they are copied only when present, while
			// the self link is read unconditionally.
			if (entry.getEditLink()!=null){
				this.editLink=entry.getEditLink().getHref();
			}
			this.etag=entry.getEtag();
			if (entry.getSystemGroup()!=null){
				this.systemGroupId=entry.getSystemGroup().getId();
			}
		}
	}
	
	
	
	public final String getTitle(){
		return title;
	}



	public String getId(){
		return id;
	}




	public final ContactGroupEntry createGroup(String title){
		
		try{
			ContactGroupEntry groupEntry=new ContactGroupEntry();
			groupEntry.setTitle(new PlainTextConstruct(title));

			URL postUrl=new URL(sax.prg.forvet.network.WebServiceClient.setting("google", "https://www.google.com") + "/m8/feeds/groups/default/full");

			// Replaces the wrapped entry with the one the service returns, so the fields reflect
			// the stored group rather than the local draft.
			this.entry= service.insert(postUrl, groupEntry);
			this.id=entry.getId();
			this.title=entry.getTitle().getPlainText();
			this.updated=entry.getUpdated();
			this.selfLink=entry.getSelfLink().getHref();
			if (entry.getEditLink()!=null){
				this.editLink=entry.getEditLink().getHref();
			}
			this.etag=entry.getEtag();
			if (entry.getSystemGroup()!=null){
				this.systemGroupId=entry.getSystemGroup().getId();
			}
			return this.entry;
		}catch(Throwable t){
			// Rethrows the original throwable, checked or not, without wrapping it.
			throw sneakyThrow(t);
		}
		
	}



	public final String toString(){
		return "ContactGroup [edit_link=" + editLink + ", etag=" + etag 
		+ ", groupEntry=" + entry + ", id=" + id + ", myService=" + service
		+ ", nome=" + title + ", self_link=" + selfLink 
		+ ", system_group_id=" + systemGroupId + ", ultima_modifica=" + updated + "]";
	}
	
	// rilancia l'eccezione originale senza doverla dichiarare
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
		throw (T)t;
	}

}
