/*
 * When the window is closing, has the frame close its connection and write its connection info
 * file.
 */
package sax.prg.forvet.DBANALYZE;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosingAdapter extends WindowAdapter
{
	private frmDBCompare frame;
	
	WindowClosingAdapter(frmDBCompare f)
	{
		frame = f;
	}
	
	@Override
	public final void windowClosing(WindowEvent e)
	{
		frame.saveConnectionInfo();
	}
}
