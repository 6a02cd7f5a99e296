/*
 * Button handler that runs the frame's local database analysis; any SQL or I/O error from it is
 * only printed as a stack trace.
 */
package sax.prg.forvet.DBANALYZE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;

final class AnalyzeLocalListener implements ActionListener
{
	private frmDBCompare frame;
	
	AnalyzeLocalListener(frmDBCompare f)
	{
		frame = f;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		try {
			frame.analyzeLocalDb();
		} catch (SQLException ex) {
			
			ex.printStackTrace();
		} catch (IOException ex) {
			
			ex.printStackTrace();
		}
	}
}
