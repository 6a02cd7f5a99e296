package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Configurazione" button: openDoctors() on the owning MainMenuPanel opens the configuration panel.
 */
final class GenerateActionListener implements ActionListener
{

	private MainMenuPanel _ownerPanel;

	GenerateActionListener (MainMenuPanel ownerPanel)
	{
		_ownerPanel = ownerPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		_ownerPanel.openDoctors();
	}

}
