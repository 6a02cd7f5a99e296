/*
 * On each mouse click in the ServicesPanel table, takes the Service stored in column 2 of the
 * selected row and copies its description and price into the panel's edit fields.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import sax.prg.forvet.model.Service;

final class ServiceRowClickAdapter extends MouseAdapter {

	private ServicesPanel target = null;
	
	ServiceRowClickAdapter(ServicesPanel servicesPanel) {
		super();
		target = servicesPanel; 
	}

	public final void mouseClicked(MouseEvent arg0){

			int selectedRow = target.table.getSelectedRow();
			Service service = 
				(Service)target.model
				.getValueAt(selectedRow,2);//CARICO PREZZIARIO
			target.descriptionField.setText(service.getDescription());
			// The price is turned into text by string concatenation, so the field shows its
			// default string form.
			target.priceField.setText(""+service.getPrice());
	}
}
