/*
 * Opens a JDBC connection from the frame's driver, URL, user and password fields and stores it in
 * the frame's connection field, which the analysis and close code use. Class.forName loads the
 * named driver class before DriverManager is asked to connect.
 */
package sax.prg.forvet.DBANALYZE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;

final class ConnectButtonListener implements ActionListener
{
	private frmDBCompare frame;
	ConnectButtonListener(frmDBCompare f)
	{
		frame = f;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		try {
			String driver = frame.driverField.getText();
			Class.forName(driver);
			
			String url = frame.urlField.getText();
			String user = frame.userField.getText();
			String password = frame.passwordField.getText();
			
			frame.connection = DriverManager.getConnection(url,user,password);
			
			if(frame.connection == null)
			{
				return;
			}
			// Reached only with a non-null connection; on either exception this line is skipped
			// and the button stays enabled, so the user can retry.
			frame.connectButton.setEnabled(false);
		} catch (ClassNotFoundException ex) {
			
			ex.printStackTrace();
		} catch (SQLException ex) {
			
			ex.printStackTrace();
		}
	}
}
