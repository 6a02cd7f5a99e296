package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that opens the doctors view on the owning MainMenuPanel.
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
