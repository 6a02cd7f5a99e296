/*
 * Forwards the focus events of one StyledCheckBox to that box's own handlers, one handler per
 * event.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CheckFocusAdapter extends FocusAdapter {
    
	private StyledCheckBox checkBox;
	
	CheckFocusAdapter(StyledCheckBox checkBox) {
		this.checkBox = checkBox; 
	}
	
	public final void focusLost(FocusEvent event) {
		checkBox.onFocusGained();
	}

	public final void focusGained(FocusEvent event) {
		checkBox.onFocusLost();
	}
    
}
