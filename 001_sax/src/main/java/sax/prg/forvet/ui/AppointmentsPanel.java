/*
 * Builds the appointments screen shown inside a MainFrame: a header image and five styled buttons
 * placed by a ProportionalLayout. Each button is created lazily by its getter the first time
 * initialize asks for it. Each button is wired to a listener that receives this whole panel. The
 * protected methods openNewAppointment and refreshView use the stored owner frame to open an
 * appointment window or to replace this panel. The constructor stores the owner before initialize
 * runs and then records the panel's creation in the audit log.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.StyledButton;

public class AppointmentsPanel extends JPanel {

	private JLabel iconLabel = null;
	private StyledButton newAppointmentButton = null;
	private StyledButton weekButton = null;
	private StyledButton futureButton = null;
	/**
	 * Package-visible and never null-checked; refreshView calls a method on it, so a null owner
	 * only surfaces when a button action reaches that method.
	 */
	MainFrame owner;
	private StyledButton backButton = null;
	private StyledButton pastButton = null;
	public AppointmentsPanel(MainFrame owner) {
		super();
		// Assigned before initialize, so the owner is already set by the time any listener created
		// there can fire.
		this.owner = owner;
		initialize();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlAppuntamenti");
	}
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
        iconLabel = new JLabel();
        iconLabel.setText("");
        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // fails at construction, so the panel cannot be built without this resource.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_appuntamenti.jpg")));
        iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
        this.setSize(650, 550);
        // The layout must be in place before the add calls below, because each add passes a
        // Constraints object that only ProportionalLayout interprets.
        this.setLayout(new ProportionalLayout());
        this.setBackground(ForVetUtil.panelBackground);
        this.add(iconLabel, new Constraints(8, 962, 126, 6, 1, 1, 1, 1));
        iconLabel.setPreferredSize(new Dimension(621, 65));
        this.add(getNewAppointmentButton(), new Constraints(197, 986, 271, 13, 1, 1, 1, 1));
        this.add(getWeekButton(), new Constraints(277, 986, 351, 13, 1, 1, 1, 1));
        this.add(getFutureButton(), new Constraints(357, 986, 431, 13, 1, 1, 1, 1));
        this.add(getBackButton(), new Constraints(924, 199, 991, 6, 1, 1, 1, 1));
        this.add(getPastButton(), new Constraints(437, 986, 511, 13, 1, 1, 1, 1));
	}
	/**
	 * This method initializes newAppointmentButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getNewAppointmentButton() {
		if (newAppointmentButton == null) {
			newAppointmentButton = new StyledButton();
			newAppointmentButton.setText("Salva Nuovo Appuntamento");
			newAppointmentButton.setPreferredSize(new Dimension(633, 41));
			// The listener gets the panel rather than the button, so what the click does is
			// decided inside NewAppointmentListener.
			newAppointmentButton.addActionListener(new NewAppointmentListener(this));
		}
		return newAppointmentButton;
	}
	/**
	 * This method initializes weekButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getWeekButton() {
		if (weekButton == null) {
			weekButton = new StyledButton();
			weekButton.setText("Vedi Appuntamenti della settimana");
			weekButton.setPreferredSize(new Dimension(633, 41));
			weekButton.addActionListener(new NewDateActionListener(this));
		}
		return weekButton;
	}
	/**
	 * This method initializes futureButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getFutureButton() {
		if (futureButton == null) {
			futureButton = new StyledButton();
			futureButton.setText("Vedi Tutti gli Appuntamenti Futuri");
			// setVisible(true) restates the Swing default; the other buttons omit it and are shown
			// all the same.
			futureButton.setVisible(true);
			futureButton.setPreferredSize(new Dimension(633, 41));
			futureButton.addActionListener(new NewTrueActionListener(this));
		}
		return futureButton;
	}
	protected final void openNewAppointment() {
		// A new AppointmentFrame is built on every call, so repeated clicks open separate windows;
		// none is kept or disposed here.
		AppointmentFrame f = new AppointmentFrame(owner);
		f.setVisible(true);
	}
	/**
	 * This method initializes backButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getBackButton() {
		if (backButton == null) {
			backButton = new StyledButton();
			backButton.setText("Indietro");
			backButton.setPreferredSize(new Dimension(125, 37));
			// The button labelled "Indietro" is bound to a RefreshAppointmentsListener given this
			// panel.
			backButton.addActionListener(new RefreshAppointmentsListener(this));
		}
		return backButton;
	}
	protected final void refreshView() {
		// Goes back to the home panel, built fresh on every call.
		owner.showPanel(new DeadlinesPanel(owner));
	}
	/**
	 * This method initializes pastButton	
	 * 	
	 * @return sax.prg.forvet.widgets.StyledButton	
	 */
	private StyledButton getPastButton() {
		if (pastButton == null) {
			pastButton = new StyledButton();
			pastButton.setText("Vedi Tutti gli Appuntamenti Passati");
			pastButton.setPreferredSize(new Dimension(633, 41));
			pastButton.addActionListener(new NewFalseActionListener(this));
		}
		return pastButton;
	}
   }
