/*
 * Small window showing whether the contacts-service account is connected, with one button that
 * connects or disconnects and another that closes. refreshStatus reads the shared
 * MainFrame.instance.googleServices list and sets the label and button text from the session of
 * type-0 accounts. onToggleConnection uses the current button text to decide what a click means,
 * then refreshes. Disconnecting while an export thread is running first asks the user to confirm,
 * warning that the export will be interrupted.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.Color;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.StyledButton;

public final class GoogleServicesDialog extends JDialog{
	
	private JLabel statusLabel;
	private StyledButton closeButton;
	private StyledButton connectButton;
	private JLabel titleLabel;
	
	/**
	 * The button text doubles as state: onToggleConnection compares it with disconnectText, so the
	 * two strings must stay distinct and be the ones refreshStatus sets.
	 */
	private String connectText="Connetti servizi Google";
	private String disconnectText="Disconnetti servizi Google";
	
	public GoogleServicesDialog(JFrame frame){
		super(frame);
		try{
			
			setTitle("Servizi Google");
			// Null layout: every component is placed with setBounds in pixels within the 400 by
			// 300 window.
			getContentPane().setLayout(null);
			
			titleLabel=new JLabel();
			getContentPane().add(titleLabel);
			titleLabel.setText("Status dei Servizi Google");
			titleLabel.setBounds(6, 6, 372, 22);
			titleLabel.setFont(new java.awt.Font("Tahoma",1,14));
			titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			
			statusLabel=new JLabel();
			getContentPane().add(statusLabel);
			statusLabel.setText("CONNESSO");
			statusLabel.setBounds(26, 40, 339, 63);
			statusLabel.setFont(new java.awt.Font("Tahoma",2,36));
			statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
			
			statusLabel.setBorder(new LineBorder(new java.awt.Color(0,0,0),1,false));
			
			connectButton=new StyledButton();
			getContentPane().add(connectButton);
			// refreshStatus replaces this when a type-0 account exists; otherwise it stays, and a
			// click is then treated as connect.
			connectButton.setText("Effettua connessione");
			connectButton.setBounds(26, 118, 339, 35);
			connectButton.addActionListener(new ConnectButtonListener(this));
			
			closeButton=new StyledButton();
			getContentPane().add(closeButton);
			closeButton.setText("Esci");
			closeButton.setBounds(274, 213, 91, 40);
			closeButton.addActionListener(new CloseButtonListener(this));
			
			setSize(400, 300);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		// Sets the real status at construction; with no accounts it shows an information message
		// before the dialog appears.
		this.refreshStatus();
	}
	
	private void refreshStatus(){
		
		Vector servizi=MainFrame.instance.googleServices;
		
		if(servizi.size()==0){
			DogRegistrationForm.showMessage(this,"Non sono configurati account per servizi Google.","Informazione",JOptionPane.INFORMATION_MESSAGE);	
			statusLabel.setText("???????????");
		}else{
			Iterator it=servizi.iterator();
			while(it.hasNext()){
				GoogleService service;
				service=(GoogleService)it.next();
				// Only type-0 accounts affect the label; if several exist, the last one in the
				// list decides what is shown.
				if(service.getType()==0){
					// A missing session and a session that failed to sign in both display as not
					// connected.
					if(service.getSession()!=null){
						if(service.getSession().isConnected()){
							statusLabel.setText("CONNESSO");
							statusLabel.setForeground(Color.green);
							statusLabel.updateUI();
							connectButton.setText(disconnectText);
						}else{
							statusLabel.setText("NON CONNESSO");
							statusLabel.setForeground(Color.red);
							statusLabel.updateUI();
							connectButton.setText(connectText);
						}
					}else{
						statusLabel.setText("NON CONNESSO");
						statusLabel.setForeground(Color.red);
						statusLabel.updateUI();
						connectButton.setText(connectText);
					}
				}
			}
		}
		
	}
	
	protected final void onToggleConnection(){
		
		Vector servizi=MainFrame.instance.googleServices;
		Iterator it=servizi.iterator();
		GoogleService service=null;
		while(it.hasNext()){
			GoogleService tmpService=(GoogleService)it.next();
			// Picks the first type-0 account; service stays null if none exists.
			if((tmpService.getType()==0)&&(tmpService!=null)){
				service=tmpService;
				break;
			}
		}
		// The disconnect text means the account was connected at the last refresh.
		if(connectButton.getText().equals(disconnectText)){
			// Defaults to yes, so with no export running the disconnect proceeds without asking.
			int risposta=JOptionPane.YES_OPTION;
			if(MainFrame.instance.exportThread!=null && MainFrame.instance.exportThread.isRunning()){
				risposta=DogRegistrationForm.askConfirm(null,
				"E' in corso un'esportazione dei contatti. Se esegui la disconnessione dei Servizi Google, l'esportazione sar\u00e0 interrotta.\n"
				+"Vuoi continuare?","Domanda",JOptionPane.YES_NO_OPTION);
			}
			if(risposta==JOptionPane.YES_OPTION){
				service.disconnect();
			}
		}else{
			// Connecting goes through ForVetUtil.syncGoogleServicesAlways on the whole list rather
			// than on the chosen account.
			ForVetUtil.syncGoogleServicesAlways(MainFrame.instance.googleServices);
		}
		// Refreshes also when the user declined, so label and button match the sessions again.
		refreshStatus();
	}

	
}
