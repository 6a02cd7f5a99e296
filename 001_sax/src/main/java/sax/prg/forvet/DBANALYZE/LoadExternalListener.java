package sax.prg.forvet.DBANALYZE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the external file, then compares at once. If the local analysis has not run yet, nothing is
 * compared.
 */
final class LoadExternalListener implements ActionListener
{
	private frmDBCompare frame;
	
	LoadExternalListener(frmDBCompare af)
	{
		frame = af;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		frame.loadExternalDb();
		frame.compareTables();
	}

}
