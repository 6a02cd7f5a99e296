/*
 * Background thread that exports every active client to the contacts service one by one, driving a
 * progress bar and disabling a set of buttons while it runs. Each person goes through
 * VisitLetter.saveToGoogle. On a failure the user is asked whether to stop; answering no skips
 * that person and continues. attachProgress lets another window take over the progress bar and
 * buttons of a running export. isRunning tells other code, such as the services dialog, whether an
 * export is under way.
 */
package sax.prg.forvet.GOOGLE;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.StyledButton;

public final class ExportThread extends Thread{
	
	private JProgressBar progressBar;
	/**
	 * Set true at each loop pass and false when the user stops or the loop ends.
	 */
	private boolean running;
	private Vector components;
	/**
	 * Kept in a field so attachProgress can size a newly attached progress bar.
	 */
	private int total;
	
	public ExportThread(JProgressBar progressBar,Vector components){
		super();
		this.progressBar=progressBar;
		this.components=components;
	}
	
	public final void run(){
		super.run();
		int count=0;
		Person person;
		total=0;
		
		try{
			Vector activePersons=ForVetUtil.loadActivePersons(MainFrame.instance.parameters,MainFrame.instance.encoder,MainFrame.instance.database);
			total=activePersons.size();
			progressBar.setMaximum(total);
			
			Iterator it=components.iterator();
			while(it.hasNext()){
				// components must hold only StyledButton objects, or this cast throws
				// ClassCastException.
				StyledButton button=(StyledButton)it.next();
				button.setEnabled(false);
			}
			
			int validiSalvati=0;
			
			it=activePersons.iterator();
			while(it.hasNext()){
				running=true;
				person=(Person) it.next();
				int risposta;
				// count advances for failed persons too, so the bar can reach the total while
				// validiSalvati counts only successes; with 10 persons and 2 failures it shows 10
				// of 10 and reports 8.
				if(!VisitLetter.saveToGoogle(person)){
					risposta=DogRegistrationForm.askConfirm(null,"Non riesco ad esportare i clienti in Google. Probabilmente non sei connesso a internet\n"+
					"o forVet non \u00e8 connesso ai Servizi Google. Verifica le impostazioni.\n"+
					"Vuoi terminare l'esportazione?","Domanda",JOptionPane.YES_NO_OPTION);
					if(risposta==JOptionPane.YES_OPTION){
						running=false;
						break;
					}
				}else{
					validiSalvati++;
				}
				count++;
				progressBar.setValue(count);
				progressBar.setString(person.toString());
				progressBar.updateUI();
			}
			running=false;
			// Singular wording only for exactly one contact; 0 and more than one use the plural.
			if(validiSalvati==1){
				DogRegistrationForm.showMessage(null,"Esportazione terminata con successo.\nHo esportato 1 contatto.","Informazione",JOptionPane.INFORMATION_MESSAGE);
			}else{
				DogRegistrationForm.showMessage(null,"Esportazione terminata con successo.\nHo esportato "+validiSalvati+" contatti.","Informazione",JOptionPane.INFORMATION_MESSAGE);
			}
			
			it=components.iterator();
			while(it.hasNext()){
				StyledButton button=(StyledButton)it.next();
				button.setEnabled(true);
			}
			
		}catch(SQLException sqlex){
			ForVetUtil.showException(null,sqlex.getMessage(),sqlex.getStackTrace());
		}
	}
	
	public final boolean isRunning(){
		return this.running;
	}
	
	public final void attachProgress(JProgressBar progressBar,Vector components){
		this.progressBar=progressBar;
		// Uses the total counted by run, which is 0 if run has not loaded the persons yet.
		progressBar.setMaximum(total);
		this.components=components;
		Iterator it=components.iterator();
		while(it.hasNext()){
			StyledButton button=(StyledButton)it.next();
			button.setEnabled(false);
		}
	}
	
}
