/*
 * List with a 14-point Tahoma font. Its setListData selects the only row when exactly one is given
 * and otherwise leaves nothing selected. replaceItems calls the superclass method directly, so it
 * always clears the selection, even for a single row.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JList;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class SelectableList extends JList {

public SelectableList() {
  
  initialize();

}


@Override
public final void setListData(Vector listData) {
	
  super.setListData(listData);
  if (listData.size() == 1) {
    setSelectedIndex(0);
  } else {
    setSelectedIndex(-1);
  }

}

public final void replaceItems(Vector items) {
  super.setListData(items);
  setSelectedIndex(-1);
}

private void initialize() {

  super.setFont(new java.awt.Font("Tahoma", 0, 14));
  addFocusListener(new ListFocusAdapter(this));
  addKeyListener(new ListKeyAdapter(this));
 
}

protected final void focusPrevious() {
	
		super.transferFocusBackward();
	
}

protected final void onEnterPressed() {
	
  super.setBackground(Color.white);
  // getSelectedValue gives null when no row is chosen, so the log then records null.
  ForVetUtil.writeAuditLog("Selezionata riga in List : ´" +  this.getSelectedValue() + "ª");
	
}

protected final void focusNext() {
	
	super.transferFocus();
	
}

protected final void onFocusLost() {
	
  super.setBackground(ForVetUtil.highlightColour());

}
}
