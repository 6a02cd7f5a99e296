/*
 * Combo box filled from a Vector, a String array, or the first column of an SQL query run on the
 * parent frame's database connection. Every constructor calls initialize to set the font,
 * background and listeners. The list-based constructors then leave nothing selected, while the
 * query constructor selects the optional default entry. replaceItems later swaps the whole item
 * list.
 */
package sax.prg.forvet.widgets;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JComboBox;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;

public final class SelectCombo extends JComboBox {

public SelectCombo() {

  initialize();
  // This runs after initialize, so the no-argument combo ends up white instead of the default
  // colour.
  super.setBackground(Color.white);

}

public SelectCombo(Vector vector) {

  initialize();
  if(vector != null) {
    for(int i=0; i<=vector.size()-1; i++) {
      this.addItem(vector.get(i));
    }

  }
  // Index -1 leaves nothing selected, undoing the default model's automatic selection of the first
  // item added.
  this.setSelectedIndex(-1);
}


public SelectCombo(String sqlString, MainFrame parent, String defaultString) {

  initialize();
  // Adding the default entry first puts it at index 0, above the query rows, so it is the entry
  // selected after loading.
  if(defaultString != null) addItem(defaultString);
  try {
    Statement st = parent.database.createStatement();
    ResultSet rs = st.executeQuery(sqlString);
    while(rs.next()) {
      addItem(rs.getString(1));
    }
    rs.close();
    st.close();
    if(defaultString != null) this.setSelectedIndex(0);
    else this.setSelectedIndex(-1);
  } catch(SQLException error) {
      // If the query fails, rows added before the failure stay in the combo and this constructor
      // sets no selection.
      ForVetUtil.showException(parent, error.getMessage(), error.getStackTrace());
  }
}

public SelectCombo(String[] objectItems) {

  initialize();
  if(objectItems != null) {
    for(int i=0; i<=objectItems.length-1; i++) {
      this.addItem(objectItems[i]);
    }
  }
  this.setSelectedIndex(-1);
  
}


private void initialize() {

  super.setFont(new java.awt.Font("Tahoma", 0, 12));
  super.setBackground(ForVetUtil.defaultColour());
  addFocusListener(new WFocusAdapter(this));
  addKeyListener(new WKeyAdapter(this));
  
}

protected final void focusPrevious() {
	
		super.transferFocusBackward();           
	
}

protected final void onEnterPressed() {
	
	super.transferFocus();
	ForVetUtil.writeAuditLog("Selezionata voce in SelectCombo: ´" +  this.getSelectedItem() + "ª");
	
}

protected final void onFocusLost() {
	
	super.setBackground(ForVetUtil.highlightColour());

}

protected final void onFocusGained() {
	
  super.setBackground(Color.white);
  ForVetUtil.writeAuditLog("Selezionata voce in SelectCombo: ´" +  this.getSelectedItem() + "ª");
	
}

public final void replaceItems(Vector newItems) {
	
  this.removeAllItems();
  for(int i=0; i<=newItems.size()-1; i++) {
    this.addItem(newItems.get(i));
  }

}
}
