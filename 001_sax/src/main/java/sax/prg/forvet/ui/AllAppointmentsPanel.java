/*
 * Shows in a table either the appointments from the start of today onward or those before it,
 * chosen once by the constructor flag. The constructor builds the icon label, the scroll pane and
 * the close button. Adding the scroll pane is what creates the table and its model, so the
 * database load that follows can fill them. Rows come from ForVetUtil as a Vector handed to the
 * table model. The table's mouse listener and the close button's listener both receive this panel.
 * openSelectedAppointment and openAppointmentsPanel are the protected entry points for opening the
 * selected row or going back to the appointments panel.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.table.AppointmentTableModel;
import sax.prg.forvet.widgets.StyledButton;

/**
 * JPanel con tutti gli appuntamenti pregressi o futuri.
 */
public final class AllAppointmentsPanel extends JPanel
{
	private JLabel iconLabel = null;
	private JScrollPane tableScroll = null;
	private JTable appointmentTable = null;
	private AppointmentTableModel tableModel;
	
	// Proprietario di questa finestra.
	private MainFrame owner;
	private StyledButton closeButton = null;
	/**
	 * Fixed at construction: true loads appointments from today on, false loads those before
	 * today. It is also passed on to each AppointmentFrame opened from this panel.
	 */
	private boolean future;

	/**
	 * Costruttore della finestra.
	 * @param owner_ Owner del pannello.
	 * @param future_ vero se vogliamo tutti gli appuntamenti futuri, falso se vogliamo tutti quelli pregressi.
	 */
	public AllAppointmentsPanel(MainFrame owner_, boolean future_)
	{
		super();
		owner = owner_;
		future = future_;
		iconLabel = new JLabel();
		iconLabel.setText("");
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		
		this.add(iconLabel, new Constraints(8, 1011, 126, 6, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(653, 65));
		// getTableScroll builds the table and tableModel through getTable. This must happen before
		// the load below, which uses both fields.
		this.add(getTableScroll(), new Constraints(131, 993, 919, 6, 1, 1, 1, 1));
		this.add(getCloseButton(), new Constraints(924, 199, 991, 6, 1, 1, 1, 1));
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlAppuntamentiTutti");
		if (future)
		{
			iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/tutti_gli_appuntamenti_futuri.jpg")));
			SimpleDateFormat today;
			// Digits are not pattern letters, so 00:00:00 is copied as text. At any time of day
			// this yields today's date at midnight, the bound used by both queries.
			today = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
			String formatDate;
			formatDate = today.format(new Date(System.currentTimeMillis()));
			try
			{
				Vector results;
				// A database error is shown to the user and leaves the table with the empty data
				// set by getTable.
				results = ForVetUtil.loadAppointmentsFrom(owner.database, formatDate);
				tableModel.loadAppointments(results);
				appointmentTable.updateUI();
				ForVetUtil.autoResizeColumns(appointmentTable);
			}
			catch(SQLException e)
			{
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			}
		}
		else
		{
			iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/tutti_gli_appuntamenti_passati.jpg")));
			SimpleDateFormat today;
			today = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
			String formatDate;
			formatDate = today.format(new Date(System.currentTimeMillis()));
			try
			{
				Vector results;
				results = ForVetUtil.loadAppointmentsBefore(owner.database, formatDate);
				tableModel.loadAppointments(results);
				appointmentTable.updateUI();
			}
			catch(SQLException e)
			{
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			}
		}
	}
	
	/**
	 * Restituisce la tabella.
	 * @return javax.swing.JTable
	 */
	private JTable getTable()
	{
		if (appointmentTable == null)
		{
			tableModel = new AppointmentTableModel();
			// Starts with no rows, so the table exists and can be displayed before any query runs.
			tableModel.setData(new Object[][]{});
			appointmentTable = new JTable(tableModel);
			// The loop stops one short of the column count, so the last column's resizable flag is
			// left at its default.
			for(int i=0; i<appointmentTable.getColumnCount()-1; i++)
			{
				TableColumn temp = appointmentTable.getColumnModel().getColumn(i);
				temp.setResizable(true);
			}
			appointmentTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			appointmentTable.setAutoscrolls(true);
			appointmentTable.addMouseListener(new AppointmentClickListener(this));
			appointmentTable.updateUI();			
		}
		return appointmentTable;
	}
	
	/**
	 * Restituisce la closeButton.
	 * @return javax.swing.JButton
	 */
	private StyledButton getCloseButton()
	{
		if (closeButton == null)
		{
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(125, 37));
			closeButton.addActionListener(new ShowFutureListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Restituisce la tableScroll.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getTableScroll()
	{
		if (tableScroll == null)
		{
			tableScroll = new JScrollPane();
			tableScroll.setPreferredSize(new Dimension(641, 433));
			tableScroll.setViewportView(getTable());
		}
		return tableScroll;
	}
	
	/**
	 * Apre l'appuntamento selezionato.
	 */
	protected final void openSelectedAppointment()
	{
		Appointment appuntamento = null;
		int rowN = -1;
		rowN = appointmentTable.getSelectedRow();
		if (rowN != -1)
		{
			// Model column 4 must hold each row's Appointment object, and the selected row index
			// is used directly as a model index. With no selection, getSelectedRow returns -1 and
			// nothing opens.
			appuntamento = (Appointment) appointmentTable.getModel().getValueAt(rowN, 4);
			AppointmentFrame frame;
			// This panel and the future flag are passed to the frame along with the appointment.
			frame = new AppointmentFrame(owner, appuntamento, this, future);
			frame.setVisible(true);
		}
	}

	/**
	 * Mostra il pannello degli appuntamenti.
	 */
	protected final void openAppointmentsPanel()
	{
		AppointmentsPanel panel;
		panel = new AppointmentsPanel(owner);
		owner.showPanel(panel);
	}
}
