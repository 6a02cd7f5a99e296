/*
 * Forwards the focus events of a SelectCombo to methods on that combo, one method per event.
 */
package sax.prg.forvet.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WFocusAdapter extends FocusAdapter {
	
	private SelectCombo combo;
	
	WFocusAdapter(SelectCombo combo) {
		this.combo = combo; 
	}

	public final void focusLost(FocusEvent event) {
		this.combo.onFocusGained();
	}

	public final void focusGained(FocusEvent event) {
		this.combo.onFocusLost();
	}
    
}
