/*
 * Starts a client search on every key release in the search field, picking the search method by
 * the exact text of the criterion; database errors are shown to the user.
 */
package sax.prg.forvet.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

final class ISearchKeyAdapter extends KeyAdapter {
	
	private ClientSearchPanel panel;
	
	ISearchKeyAdapter(ClientSearchPanel panel) {
		this.panel = panel; 
	}
	
	public final void keyReleased(KeyEvent event) {
	
		try {
			
			// Any other criterion, such as a field loaded by loadData, falls through to
			// searchByCriteria.
			if ((panel.criteriaBox.getSelectedItem().toString().equals("ANIMALE")))
				panel.searchByOwner();
			else
			    if ((panel.criteriaBox.getSelectedItem().toString().equals("RAZZA ANIMALE")))
			    	panel.searchByClient();
			    else
			    	panel.searchByCriteria();
			
		} catch (SQLException e1) {
			
			ForVetUtil.showException(panel.session, e1.getMessage(), e1.getStackTrace());
			
		}
		
	}
	
}
