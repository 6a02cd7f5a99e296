/*
 * Any mouse click on the component this is attached to makes the owning panel open its selected
 * appointment, whatever the button or click count.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AppointmentClickListener extends MouseAdapter {
	
	private AllAppointmentsPanel owner;
	
	
	
	AppointmentClickListener(AllAppointmentsPanel allAppointmentsPanel) {
		super();
		
		this.owner = allAppointmentsPanel;
	}



	@Override
	public final void mouseClicked(MouseEvent e) {
		this.owner.openSelectedAppointment();
	}

	

}
