/*
 * Turns a client (Person) and their animals into a contacts-service entry and inserts it into the
 * account's contacts feed under a given group. toContactEntry loads the person's animals from the
 * main database and fills in the entry's fields: name, notes, email, birthday, gender, occupation,
 * postal address and up to four phone numbers. It then posts the entry and returns what the
 * service sends back. Email and phone fields are trimmed before the blank check, so those getters
 * must not return null.
 */
package sax.prg.forvet.GOOGLE;

import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.contacts.Birthday;
import com.google.gdata.data.contacts.ContactEntry;
import com.google.gdata.data.contacts.Gender;
import com.google.gdata.data.contacts.GroupMembershipInfo;
import com.google.gdata.data.contacts.Occupation;
import com.google.gdata.data.contacts.UserDefinedField;
import com.google.gdata.data.extensions.City;
import com.google.gdata.data.extensions.Country;
import com.google.gdata.data.extensions.Email;
import com.google.gdata.data.extensions.FullName;
import com.google.gdata.data.extensions.GivenName;
import com.google.gdata.data.extensions.Name;
import com.google.gdata.data.extensions.PhoneNumber;
import com.google.gdata.data.extensions.PostCode;
import com.google.gdata.data.extensions.Region;
import com.google.gdata.data.extensions.Street;
import com.google.gdata.data.extensions.StructuredPostalAddress;
import com.google.gdata.data.extensions.Subregion;

import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

public final class ContactEntryBuilder{
	
	
	/**
	 * Link (href) of the group the new contact is filed under, as passed in grupoHref.
	 */
	private String groupHref;
	private ContactsService service;
	private Person person;
	
	public ContactEntryBuilder(ContactsService service,String grupoHref,Person person){
		super();
		this.service=service;
		this.person=person;
		this.groupHref=grupoHref;
	}
	
	/**
	 * Any exception is rethrown unchanged, so callers receive checked exceptions such as
	 * IOException.
	 */
	public final ContactEntry toContactEntry() throws java.io.IOException, com.google.gdata.util.ServiceException {
		
		try{
		
			ContactEntry contactEntry;
			// Reads animals through the shared MainFrame database, so MainFrame.instance must be
			// initialised before this runs.
			Vector vectorAnimals=ForVetUtil.loadAnimals(person,MainFrame.instance.database);
			contactEntry=new ContactEntry();
		
			// The first argument is the deleted flag; false here, so the contact becomes a member
			// of the group.
			GroupMembershipInfo groupMembershipInfo=new GroupMembershipInfo(false,this.groupHref);
			contactEntry.addGroupMembershipInfo(groupMembershipInfo);
			

			Name name=new Name();
		// Full and given name both use person.toString(), so the entry carries no separate family
		// name.
		name.setFullName(new FullName(person.toString(),null));
		name.setGivenName(new GivenName(person.toString(),null));
		contactEntry.setName(name);

		if(vectorAnimals.size()>0){
			Iterator it=vectorAnimals.iterator();
			// Numbering starts at 1: with two animals the keys are Animale nr. 1 and Animale nr.
			// 2, each valued name - breed - sex.
			int contatore=1;
			while(it.hasNext()){

				UserDefinedField field=new UserDefinedField();
				Animal animal=(Animal)it.next();

				field.setKey("Animale nr. "+contatore);
				String valore=animal.getName()+" - "+animal.getBreed()+" - "+animal.getSex();

				field.setValue(valore);

				contactEntry.addUserDefinedField(field);
				contatore++;
			}
		}

		contactEntry.setContent(new PlainTextConstruct(person.getPersonNotes()));
		
		// Email is added only when non-blank after trimming, and is stored lowercased as the
		// primary home address.
		if(person.getEmail().trim().length()>0){
		Email primaryMail=new Email();
		primaryMail.setAddress(person.getEmail().toLowerCase());
		primaryMail.setRel("http://schemas.google.com/g/2005#home");
		primaryMail.setPrimary(true);
		contactEntry.addEmailAddress(primaryMail);
		}

		contactEntry.setBirthday(new Birthday(person.getBirthDate()));

		// Any sex other than FEMMINA (compared case-insensitively), including an empty one, is
		// sent as male.
		if(person.getSex().toUpperCase().equals("FEMMINA")){
			contactEntry.setGender(new Gender(Gender.Value.FEMALE));
		}else{
			contactEntry.setGender(new Gender(Gender.Value.MALE));
		}

		if(person.getProfession().length()>0){
			contactEntry.setOccupation(new Occupation(person.getProfession()));
		}

		StructuredPostalAddress address=new StructuredPostalAddress();
		address.setRel("http://schemas.google.com/g/2005#home");
		// Country is fixed to Italy; the province fills both subregion and region.
		address.setCountry(new Country("IT","ITALIA"));
		address.setSubregion(new Subregion(person.getProvince()));
		address.setCity(new City(person.getCity()));
		address.setRegion(new Region(person.getProvince()));
		address.setPostcode(new PostCode(person.getPostalCode()));
		address.setStreet(new Street(person.getAddress()));

		contactEntry.addStructuredPostalAddress(address);

		// Each of the four phone kinds (home, mobile, work, other) becomes a separate number only
		// if non-blank after trimming.
		if(person.getHomePhone().trim().length()>0){
			PhoneNumber phoneNumber=new PhoneNumber();
			phoneNumber.setPhoneNumber(person.getHomePhone());
			phoneNumber.setRel("http://schemas.google.com/g/2005#home");
			contactEntry.addPhoneNumber(phoneNumber);
		}

		if(person.getMobilePhone().trim().length()>0){
			PhoneNumber phoneNumber=new PhoneNumber();
			phoneNumber.setPhoneNumber(person.getMobilePhone());
			phoneNumber.setRel("http://schemas.google.com/g/2005#mobile");
			contactEntry.addPhoneNumber(phoneNumber);
		}

		if(person.getOfficePhone().trim().length()>0){
			PhoneNumber phoneNumber=new PhoneNumber();
			phoneNumber.setPhoneNumber(person.getOfficePhone());
			phoneNumber.setRel("http://schemas.google.com/g/2005#work");
			contactEntry.addPhoneNumber(phoneNumber);
		}

		if(person.getOtherPhone().trim().length()>0){
			PhoneNumber phoneNumber=new PhoneNumber();
			phoneNumber.setPhoneNumber(person.getOtherPhone());
			phoneNumber.setRel("http://schemas.google.com/g/2005#other");
			contactEntry.addPhoneNumber(phoneNumber);
		}

		// Feed URL is the google setting, falling back to the public default host, plus the
		// default user's full contacts feed path; this is the same host ContactsSession signs in
		// to.
		URL postUrl=new URL(sax.prg.forvet.network.WebServiceClient.setting("google", "https://www.google.com") + "/m8/feeds/contacts/default/full");

			// Returns the entry as the service echoes it back, including the server-assigned id
			// and links.
			return service.insert(postUrl, contactEntry);
		}catch(Throwable t){
			// sneakyThrow always throws, so this throw only satisfies the compiler; the caller
			// sees the original exception unchanged.
			throw sneakyThrow(t);
		}
	}
	
	// rilancia l'eccezione originale senza doverla dichiarare
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
		// The generic cast is erased at runtime, so no check happens and a checked exception
		// escapes without being wrapped.
		throw (T)t;
	}
}
