/*
 * Runs the panel's show-all search when the button is pressed. A database error is reported
 * through the panel's session instead of being thrown out of the listener.
 */
package sax.prg.forvet.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

final class ISearchButtonAction implements ActionListener {

	private ClientSearchPanel panel;
			
	ISearchButtonAction(ClientSearchPanel panel) {
		this.panel = panel; 
	}

	public final void actionPerformed(ActionEvent e) {
		
		try {

			panel.searchAllClients();
			
		} catch (SQLException e1) {
			
			ForVetUtil.showException(panel.session, e1.getMessage(), e1.getStackTrace());
			
		}
		
	}
    
}
