/*
 * Lets the user edit the database connection settings (driver, URI, user, password) and an on-LAN
 * on/off switch, which are kept in a serialized StringMap in the file params.lan. The constructor
 * lays out the form with absolute positions, then, if the file exists, deserializes the map and
 * copies its values into the fields. saveAndClose, reached through SaveListener2, asks for
 * confirmation, copies the fields back into the same map and serializes it over the file, while
 * CancelListener2 just disposes the frame. Because the map read at startup is the one written
 * back, any other keys it holds survive a save.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.UTIL.StringMap;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.PasswordField;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Finestra di configurazione modulo "onLAN" di forVet.
 */
public final class ConnectionConfigFrame extends JFrame {
	
	private JPanel paramsPanel = null;
	private StyledCheckBox onLanCheckBox = null;
	private JLabel uriLabel = null;
	private JLabel userLabel = null;
	private JLabel passwordLabel = null;
	private StyledButton saveButton = null;
	private StyledButton cancelButton = null;
	private JPanel buttonPanel = null;
	private PasswordField passwordField = null;
	private UpperCaseTextField userField = null;
	private UpperCaseTextField uriField = null;
	private JLabel driverLabel = null;
	private UpperCaseTextField driverField = null;
	private JLabel titleLabel = null;
	
	/**
	 * Starts empty so a save still works when no params.lan exists; it is replaced by the
	 * deserialized map when one does.
	 */
	private StringMap params = new StringMap();

	/**
	 * Prepara la finestra.
	 */
	public ConnectionConfigFrame() {
		super();
		
		try {
			// The window's close box does nothing; the frame closes only through the Annulla or
			// Salva e Chiudi buttons, which dispose it.
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			// Null layout: every component below is placed with setBounds in pixel coordinates
			// inside its panel.
			getContentPane().setLayout(null);
			setResizable(false);
			this.setIconImage(new ImageIcon(getClass().getClassLoader().getResource("icons/LogoForVet_48x48.png")).getImage());
			
			titleLabel = new JLabel();
			getContentPane().add(titleLabel);
			titleLabel.setText("Configurazione modulo \"forVet On LAN\"");
			titleLabel.setBounds(12, 12, 321, 16);
			titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			titleLabel.setFont(new java.awt.Font("Tahoma",1,12));
			
			paramsPanel = new JPanel();
			getContentPane().add(paramsPanel);
			paramsPanel.setBounds(12, 34, 330, 284);
			paramsPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
			paramsPanel.setLayout(null);
			
			onLanCheckBox = new StyledCheckBox();
			paramsPanel.add(onLanCheckBox);
			onLanCheckBox.setText("Modulo \"forVetOnLAN\" attivo");
			onLanCheckBox.setBounds(10, 10, 301, 23);
			onLanCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			
			driverField = new UpperCaseTextField();
			paramsPanel.add(driverField);
			driverField.setBounds(14, 74, 302, 26);
			
			driverLabel = new JLabel();
			paramsPanel.add(driverLabel);
			driverLabel.setText("Driver:");
			driverLabel.setBounds(4, 52, 97, 16);
			driverLabel.setFont(new java.awt.Font("Tahoma",1,12));
			
			uriLabel = new JLabel();
			paramsPanel.add(uriLabel);
			uriLabel.setText("Uri:");
			uriLabel.setFont(new java.awt.Font("Tahoma",1,12));
			uriLabel.setBounds(4, 106, 97, 16);
			
			uriField = new UpperCaseTextField();
			paramsPanel.add(uriField);
			uriField.setBounds(14, 128, 302, 26);
			
			userLabel = new JLabel();
			paramsPanel.add(userLabel);
			userLabel.setText("User:");
			userLabel.setFont(new java.awt.Font("Tahoma",1,12));
			userLabel.setBounds(4, 164, 97, 16);
			
			userField = new UpperCaseTextField();
			paramsPanel.add(userField);
			userField.setBounds(14, 190, 302, 26);
			
			passwordLabel = new JLabel();
			paramsPanel.add(passwordLabel);
			passwordLabel.setText("Password:");
			passwordLabel.setFont(new java.awt.Font("Tahoma",1,12));
			passwordLabel.setBounds(4, 222, 97, 16);
			
			passwordField = new PasswordField();
			paramsPanel.add(passwordField);
			passwordField.setBounds(14, 245, 302, 26);
			
			buttonPanel = new JPanel();
			getContentPane().add(buttonPanel);
			buttonPanel.setBounds(12, 323, 330, 52);
			buttonPanel.setLayout(null);
			buttonPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
			
			cancelButton = new StyledButton();
			buttonPanel.add(cancelButton);
			cancelButton.setText("Annulla");
			cancelButton.setBounds(14, 7, 136, 38);
			cancelButton.addActionListener(new CancelListener2(this));
			
			saveButton = new StyledButton();
			buttonPanel.add(saveButton);
			saveButton.setText("Salva e Chiudi");
			saveButton.setBounds(179, 8, 136, 38);
			saveButton.addActionListener(new SaveListener2(this));
			
			// pack computes preferred sizes, then setSize replaces the packed size with a fixed
			// 360 by 410 window.
			this.pack();
			this.setSize(360, 410);

		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// The file name is relative, so it resolves against the process working directory;
		// saveAndClose writes to the same name.
		File pFile = new File("params.lan");
		if(pFile.exists()) {
			try {
				FileInputStream fis = new FileInputStream("params.lan");
				ObjectInputStream ois = new ObjectInputStream(fis);
				params = (StringMap) ois.readObject();
				
				driverField.setRawText(params.getString("driver_string"));
				uriField.setRawText(params.getString("uri_string"));
				userField.setRawText(params.getString("user_string"));
				passwordField.setText(params.getString("pasw_string"));
				// Only the exact value standalone leaves the check box cleared; any other stored
				// mode, such as onlan, checks it.
				if(params.getString("forVet_mode").equals("standalone")) {
					onLanCheckBox.setSelected(false);
				} else {
					onLanCheckBox.setSelected(true);
				}
			} catch (IOException ioe) {
				// A read or deserialization failure is reported to the user, and any fields filled
				// before the failure keep their values.
				ForVetUtil.showException(MainFrame.instance, ioe.getMessage(), ioe.getStackTrace());
			} catch (ClassNotFoundException e) {
				ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
			}
		} else {
			params = new StringMap();
		}
	}
	
	protected final void saveAndClose() {
		// Nothing is changed or written unless the user answers Yes to the warning.
		if(DogRegistrationForm.askConfirm(this,
				"Sei sicuro di voler salvare e chiudere la finestra?\n" +
				"Se rispondi S\u00ec, tutte le modifiche saranno salvate \n" +
				"e forVet si riavviato per applicarle!",
				"Attenzione!", JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
			return;
		}		
		
		// Only these five keys are replaced; other entries in the loaded map are written back
		// untouched.
		params.remove("driver_string");
		params.remove("uri_string");
		params.remove("user_string");
		params.remove("pasw_string");
		params.remove("forVet_mode");
		
		params.put("driver_string", driverField.getRawText());
		params.put("uri_string", uriField.getRawText());
		params.put("user_string", userField.getRawText());
		params.put("pasw_string", passwordField.getText());
		// A selected box stores onlan and a cleared one stores standalone, which is the value the
		// constructor tests for.
		if(onLanCheckBox.isSelected()) {
			params.put("forVet_mode", "onlan");
		} else {
			params.put("forVet_mode", "standalone");
		}
		
		// Serializes the whole map over params.lan. On success the restart notice is shown and the
		// frame closes; on an error the message is shown and the frame stays open for another try.
		try {
			FileOutputStream fos = new FileOutputStream("params.lan");
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(params);
			// Closing the object stream also closes the file stream beneath it.
			oos.close();
			
			ForVetUtil.showRestartNotice();
			dispose();
		} catch (FileNotFoundException fnfe) {
			ForVetUtil.showException(MainFrame.instance, fnfe.getMessage(), fnfe.getStackTrace());
		} catch (IOException ioe) {
			ForVetUtil.showException(MainFrame.instance, ioe.getMessage(), ioe.getStackTrace());
		}	
	}
}
