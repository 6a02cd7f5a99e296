package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the counter panel that option 1 was chosen.
 */
final class ChooseOptionListener implements ActionListener {
	
	private CounterPanel owner;

	ChooseOptionListener(CounterPanel counterPanel) {
		super();
		
		this.owner = counterPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.selectOption(1);
	}

	

}
