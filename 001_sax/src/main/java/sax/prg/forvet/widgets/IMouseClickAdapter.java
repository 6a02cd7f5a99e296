/*
 * Any mouse click on the client result list runs the panel's selectClient.
 */
package sax.prg.forvet.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class IMouseClickAdapter extends MouseAdapter {

	private ClientSearchPanel panel;
	
	IMouseClickAdapter(ClientSearchPanel panel) {
		this.panel = panel; 
	}
	
	public final void mouseClicked(MouseEvent event) {

		panel.selectClient();
		
	}
    
}
