/*
 * Forwards the focus events of a SelectableList to methods on that list, one method per event.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ListFocusAdapter extends FocusAdapter {
	
	private SelectableList list;
	
	ListFocusAdapter(SelectableList list) {
		this.list = list; 
	}
	
	public final void focusLost(FocusEvent event) {
		
		list.onEnterPressed();

	}

	public final void focusGained(FocusEvent event) {
		
		list.onFocusLost();
		
	}
	
}
