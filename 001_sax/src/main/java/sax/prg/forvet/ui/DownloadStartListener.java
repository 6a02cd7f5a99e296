/*
 * Starts the update download by forwarding each button press to the update dialog's startDownload.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadStartListener implements ActionListener
{
	private UpdateDialog owner;
	
	DownloadStartListener(UpdateDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.startDownload();
	}
}
