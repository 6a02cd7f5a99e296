/*
 * Builds a screen where the user picks columns of the anagrapersona table and composes an ordered
 * list of selected fields, which is then written to the campi_smart table. The constructor lays
 * out labels, two scrollable lists and buttons, reads the table's column metadata into the
 * available list, and loads the previously saved fields into the selected list. Adding, removing
 * and clearing change only the in-memory selectedFields vector and refresh its list view. Nothing
 * reaches the database until saveFields deletes the stored rows and saves each entry with its
 * index as its position. Database errors are shown in a dialog rather than thrown, so the panel
 * still opens with whatever did load.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.DBANALYZE.ColumnInfo;
import sax.prg.forvet.UTIL.FieldEntry;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;

/**
 * <p>Description: Pannello per la gestione dei campi di SMART</p>
 */
public final class FieldSelectionPanel extends JPanel
{
  private JLabel iconLabel = null;
  private JLabel availableLabel = null;
  private JLabel selectedLabel = null;
  private MainFrame mainFrame;
  private JScrollPane availableScroll = null;
  private JScrollPane selectedScroll = null;
  private StyledButton addButton = null;
  private StyledButton upButton = null;
  private StyledButton downButton = null;
  private StyledButton removeButton = null;
  private StyledButton closeButton = null;
  /**
   * ColumnInfo objects, one per column of anagrapersona in metadata order, shown in the available
   * list.
   */
  private java.util.Vector columns;
  /**
   * FieldEntry objects in display order; this order becomes each entry's stored position on save.
   * The constructor and clearSelectedFields replace the vector rather than emptying it, so the
   * list view is reset to the new vector each time.
   */
  private java.util.Vector selectedFields;
  private SelectableList availableList = null;
  private SelectableList selectedList = null;
  private StyledButton saveButton = null;
  private StyledButton removeAllButton = null;

  public FieldSelectionPanel(MainFrame mainFrame0)
  {
    this.mainFrame = mainFrame0;
    this.selectedLabel = new JLabel();
    this.selectedLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
    this.selectedLabel.setText("Campi selezionati");
    this.availableLabel = new JLabel();
    this.availableLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
    this.availableLabel.setText("Campi disponibili");
    this.iconLabel = new JLabel();
    this.iconLabel.setText("");
    this.iconLabel.setIcon(new ImageIcon(((this.getClass()).getResource("/icons/labels/gestione_campi_ricerca_cliente.jpg"))));
    this.iconLabel.setFont(new java.awt.Font("Segoe Print", 1, 36));
    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new ProportionalLayout());
    this.add(this.iconLabel, new Constraints(0, 925, 119, 6, 1, 1, 1, 1));
    this.iconLabel.setPreferredSize(new Dimension(597, 65));
    this.add(this.availableLabel, new Constraints(146, 365, 175, 13, 1, 1, 1, 1));
    this.availableLabel.setPreferredSize(new Dimension(229, 16));
    this.add(this.selectedLabel, new Constraints(146, 766, 175, 499, 1, 1, 1, 1));
    this.selectedLabel.setPreferredSize(new Dimension(174, 16));
    // The field initializers set every component field to null, so inside the constructor each of
    // these null checks passes and the component is always created.
    if (this.availableScroll == null)
    {
      this.availableScroll = new JScrollPane();
      this.availableScroll.setPreferredSize(new Dimension(305, 313));
      if (this.availableList == null)
      {
        this.availableList = new SelectableList();
      }
      this.availableScroll.setViewportView(this.availableList);
    }
    this.add(this.availableScroll, new Constraints(175, 482, 744, 13, 1, 1, 1, 1));
    if (this.selectedScroll == null)
    {
      this.selectedScroll = new JScrollPane();
      this.selectedScroll.setPreferredSize(new Dimension(315, 313));
      if (this.selectedList == null)
      {
        this.selectedList = new SelectableList();
      }
      this.selectedScroll.setViewportView(this.selectedList);
    }
    this.add(this.selectedScroll, new Constraints(175, 983, 744, 499, 1, 1, 1, 1));
    if (this.addButton == null)
    {
      this.addButton = new StyledButton();
      this.addButton.setText("Aggiungi il campo selezionato");
      this.addButton.setPreferredSize(new Dimension(305, 25));
      this.addButton.addActionListener(new ConfirmActionListener2(this));
    }
    this.add(this.addButton, new Constraints(750, 482, 795, 13, 1, 1, 1, 1));
    if (this.upButton == null)
    {
      this.upButton = new StyledButton();
      this.upButton.setText("SU");
      // The up and down buttons are created hidden at 10x10, so the user cannot click them; the
      // order of selected fields follows the order in which they were added.
      this.upButton.setVisible(false);
      this.upButton.setPreferredSize(new Dimension(10, 10));
      this.upButton.addActionListener(new NoOpActionListener(this));
    }
    this.add(this.upButton, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
    if (this.downButton == null)
    {
      this.downButton = new StyledButton();
      this.downButton.setText("GIU");
      this.downButton.setVisible(false);
      this.downButton.setPreferredSize(new Dimension(10, 10));
    }
    this.add(this.downButton, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
    if (this.removeButton == null)
    {
      this.removeButton = new StyledButton();
      this.removeButton.setText("Rimuovi campo selezionato");
      this.removeButton.setPreferredSize(new Dimension(313, 25));
      this.removeButton.addActionListener(new RemoveFieldListener(this));
    }
    this.add(this.removeButton, new Constraints(750, 980, 795, 499, 1, 1, 1, 1));
    if (this.closeButton == null)
    {
      this.closeButton = new StyledButton();
      this.closeButton.setText("Chiudi");
      this.closeButton.setPreferredSize(new Dimension(145, 40));
      this.closeButton.addActionListener(new MoveDownListener(this));
    }
    this.add(this.closeButton, new Constraints(917, 230, 990, 6, 1, 1, 1, 1));
    if (this.saveButton == null)
    {
      this.saveButton = new StyledButton();
      this.saveButton.setText("Salva");
      this.saveButton.setPreferredSize(new Dimension(145, 41));
      this.saveButton.addActionListener(new SaveFieldsListener(this));
    }
    this.add(this.saveButton, new Constraints(917, 993, 991, 770, 1, 1, 1, 1));
    if (this.removeAllButton == null)
    {
      this.removeAllButton = new StyledButton();
      this.removeAllButton.setText("Rimuovi tutti i campi");
      this.removeAllButton.setPreferredSize(new Dimension(313, 25));
      this.removeAllButton.addActionListener(new ClearFieldsListener(this));
    }
    this.add(this.removeAllButton, new Constraints(800, 980, 846, 499, 1, 1, 1, 1));
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlCampISmart");

    // Both vectors must exist before loadColumns runs, because it appends to columns. Each load
    // sits in its own try, so a failure reading the columns still lets the saved fields load.
    this.columns = new java.util.Vector();
    this.selectedFields = new java.util.Vector();
    try
    {
      this.loadColumns();
    }
    catch(SQLException se)
    {
      ForVetUtil.showException(this.mainFrame, se.getMessage(), se.getStackTrace());
    }
    try
    {
      // Replaces the empty vector with the stored fields; if the load throws, the empty vector
      // stays and the selected list is left without data.
      this.selectedFields = ForVetUtil.loadSmartFields(this.mainFrame.database);
      this.selectedList.setListData(this.selectedFields);
    }
    catch(SQLException se)
    {
      ForVetUtil.showException(this.mainFrame, se.getMessage(), se.getStackTrace());
    }
  }

  // Fills the available list with the columns of the anagrapersona table
  private void loadColumns() throws SQLException
  {
    String query;
    Statement stm = this.mainFrame.database.createStatement();
    query = "select * from anagrapersona";
    // All rows are selected only to reach the result set metadata; no row is ever read.
    ResultSet rs = stm.executeQuery(query);
    ResultSetMetaData metadata = rs.getMetaData();
    // JDBC column indexes start at 1, so the loop runs from 1 to the count inclusive; a table with
    // 3 columns gives indexes 1, 2 and 3.
    for(int i = 1; i <= metadata.getColumnCount(); i++)
    {
      ColumnInfo column = new ColumnInfo(metadata.getColumnName(i), metadata.getColumnTypeName(i), metadata.getPrecision(i));
      this.columns.add(column);
    }
    rs.close();
    stm.close();
    // The list is filled only after every column has been collected.
    this.availableList.setListData(this.columns);
  }

//********** GESTIONE BOTTONI **********

  //Button Aggiungi campo
  protected final void addSelectedField()
  {
    ColumnInfo column;
    column = (ColumnInfo)this.availableList.getSelectedValue();
    // With nothing selected in the available list, the method returns without any message.
    if(column != null)
    {
      // The entry starts at position 0; its real position is assigned only when saveFields runs.
      FieldEntry field = new FieldEntry(0, column.getName());
      boolean duplicated = false;
      // A linear scan compares names with String.equals, which is exact and case-sensitive, so
      // "nome" and "NOME" would both be accepted as distinct fields.
      for(int index = 0; index <= this.selectedFields.size() - 1; index++)
      {
        FieldEntry cField = (FieldEntry)this.selectedFields.get(index);
        if(column.getName().equals(cField.getFieldName()))
        {
          duplicated = true;
          break;
        }
      }
      if(!duplicated)
      {
        this.selectedFields.add(field);
        this.selectedList.setListData(this.selectedFields);
      }
      else
      {
        DogRegistrationForm.showMessage(this.mainFrame, "Il campo è già stato selezionato", "Informazione", javax.swing.JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  //Button Rimuovi campo
  protected final void removeSelectedField()
  {
    FieldEntry field;
    field = (FieldEntry)this.selectedList.getSelectedValue();
    // With no selection the method does nothing and asks nothing.
    if(field != null)
    {
      int confirmation = DogRegistrationForm.askConfirm(this.mainFrame, "Vuoi togliere il campo " + field.getFieldName() + "?", "Domanda", javax.swing.JOptionPane.YES_NO_OPTION);
      if(confirmation == javax.swing.JOptionPane.YES_OPTION)
      {
        // Vector.remove(Object) removes only the first element equal to the selected one.
        this.selectedFields.remove(field);
        this.selectedList.setListData(this.selectedFields);
      }
    }
  }

  //Button Chiudi
  protected final void openConfigPanel()
  {
    // This method writes nothing, so any selection changes made since the last save are not stored
    // by it.
    this.mainFrame.showPanel(new ConfigPanel(this.mainFrame));
  }

  //Pulsante Salva
  protected final void saveFields()
  {
    // Every stored row is deleted first, then each current entry is saved, so the table ends up
    // holding only the list as it is now.
    String query = "delete from campi_smart";
    try
    {
      Statement stm = this.mainFrame.database.createStatement();
      stm.execute(query);
      stm.close();
    }
    catch(java.sql.SQLException se)
    {
      // If the delete fails, the error is shown and the loop below still runs.
      ForVetUtil.showException(this.mainFrame, se.getMessage(), se.getStackTrace());
    }
    for(int index = 0; index <= this.selectedFields.size() - 1; index++)
    {
      FieldEntry entry = (FieldEntry)this.selectedFields.get(index);
      // The position is the list index, so the stored order matches the displayed order; the third
      // entry gets position 2.
      entry.setPosition(index);
      try
      {
        entry.save(this.mainFrame.database);
      }
      catch(java.sql.SQLException se)
      {
        // A failing entry is reported and the loop continues with the next one.
        ForVetUtil.showException(this.mainFrame, se.getMessage(), se.getStackTrace());
      }
    }
    DogRegistrationForm.showMessage(this.mainFrame, "Campi salvati correttamente", "Informazione", javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  //Rimuovi tutti i campi
  protected final void clearSelectedFields()
  {
    int confirmation = DogRegistrationForm.askConfirm(this.mainFrame, "Vuoi cancellare tutti i campi?", "Domanda", javax.swing.JOptionPane.YES_NO_OPTION);
    if(confirmation == javax.swing.JOptionPane.YES_OPTION)
    {
      // A new vector replaces the old one instead of clearing it; the database keeps its rows
      // until the next save.
      this.selectedFields = new java.util.Vector();
      this.selectedList.setListData(this.selectedFields);
    }
  }
}
