/*
 * Swing tool that upper-cases the VARCHAR columns of a chosen database table, row by row. The
 * constructor builds a fixed-position layout, opens a JDBC connection and fills the table list
 * from the catalog through loadTables. Clicking a table runs loadFields, which copies that table's
 * columns into selectedFields and the field list. The key buttons grow or reset selectedKeys.
 * convert then reads every row and runs one parameterized UPDATE per row that matches the row on
 * its key columns. selectedFields and selectedKeys are the state shared by these steps, so a table
 * click and at least one addKey must come before convert.
 */
package sax.prg.forvet.UPPERCASE;

import java.awt.Rectangle;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import sax.prg.forvet.DBANALYZE.ColumnExpression;
import sax.prg.forvet.DBANALYZE.ColumnInfo;
import sax.prg.forvet.DBANALYZE.PdfHeader;
import sax.prg.forvet.DBANALYZE.TableInfo;
import sax.prg.forvet.DBANALYZE.TableList;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;

public class frmUpperCase extends JFrame {

  private JPanel contentPanel = null;
  private JLabel titleLabel = null;
  /**
   * Opened once in the constructor and used by both loadTables and convert.
   */
  private Connection connection;
  /**
   * Every table found in the catalog, each carrying its column list, and given to tableList as its
   * data.
   */
  private TableList tables;
  private SelectableList tableList = null;
  private JScrollPane tableListScroll = null;
  private JLabel tablesLabel = null;
  private JLabel fieldsLabel = null;
  private JScrollPane fieldListScroll = null;
  private SelectableList fieldList = null;
  private StyledButton convertButton = null;
  private StyledButton addKeyButton = null;
  private JScrollPane keyListScroll = null;
  private SelectableList keyList = null;
  private StyledButton removeKeyButton = null;
  /**
   * Key columns for the WHERE clause of each UPDATE. Null or empty means no key is chosen, and
   * convert then returns without reading the table.
   */
  private Vector selectedKeys = null;
  /**
   * Columns of the table selected at the last click. It is replaced on every click, and convert
   * uses only its VARCHAR entries.
   */
  private Vector selectedFields;



  protected final void loadFields() {

    // A new Vector each time, so columns from a previously clicked table never remain in the list.
    selectedFields = new Vector();

    // An index of -1 means no row is selected, and the field list is then shown empty.
    if (tableList.getSelectedIndex() != -1) {
      TableInfo t = (TableInfo) tableList.getSelectedValue();
      // The cast assumes getColumns returns ColumnInfo elements, in the order loadTables added
      // them.
      for (ColumnInfo c : (Vector<ColumnInfo>) t.getColumns()) {
        selectedFields.add(c);
      }
    }
    fieldList.setListData(selectedFields);
  } // end loadFields

  /**
   * For each row it reads the key values as ints and builds text such as 'update T set A = ?,B = ?
   * where K=? and J=?'. It binds the upper-cased strings first and then the keys, so the bind
   * order must match the two loops that build the text.
   */
  protected final void convert() throws SQLException {

    if (tableList.getSelectedIndex() == -1) {
      return;
    }

    // The table name is the list item's toString, and it is joined into the SQL text without
    // quoting.
    String tableName = tableList.getSelectedValue().toString();

    if (selectedKeys == null || selectedKeys.size() <= 0) {
      return;
    }

    String query = "select * from " + tableName;
    Statement s = null;
    ResultSet resultSet = null;
    // This statement stays open for the whole scan while separate prepared statements run the
    // updates on the same connection.
    s = connection.createStatement();
    resultSet = s.executeQuery(query);


    while (resultSet.next()) {

      // build the where clause
      Vector<PdfHeader> where = new Vector<PdfHeader>();
      Vector<Integer> ids = new Vector<Integer>();
      // Key values are read with getInt, so key columns are treated as integers. ids keeps them in
      // the same order as the where terms.
      for (ColumnInfo field : (Vector<ColumnInfo>) selectedKeys) {
        int id = resultSet.getInt(field.getName());
        PdfHeader e = new PdfHeader(field, id);
        where.add(e);
        ids.add(id);
      }

      Vector<ColumnExpression> expressions = new Vector<ColumnExpression>();
      Vector<String> values = new Vector<String>();

      // Only columns whose type name is exactly VARCHAR are collected. values keeps their original
      // text in the same order as expressions.
      for (ColumnInfo field : (Vector<ColumnInfo>) selectedFields) {
        if (field.getType().equals("VARCHAR")) {
          String value = resultSet.getString(field.getName());
          ColumnExpression exp = new ColumnExpression(field, value);
          expressions.add(exp);
          values.add(value);
        }
      } // end for selectedFields

      String statement = "update " + tableName + " set ";
      for (ColumnExpression exp : expressions) {
        statement += exp.getColumnName() + " = ?,";
      }
      // Removes the trailing comma left by the loop: 'set A = ?,B = ?,' becomes 'set A = ?,B = ?'.
      statement = statement.substring(0, statement.length() - 1);
      statement += " where ";
      for (PdfHeader exp : where) {
        statement += exp.getColumnName() + "=?" + " and ";
      }
      // Removes the last five characters, ' and ': 'where ID=? and ' becomes 'where ID=?'.
      statement = statement.substring(0, statement.length() - 5);

      PreparedStatement st = connection.prepareStatement(statement);
      int index = 1;
      for (String v : values) {
        // Parameters are numbered from 1. A null value stays null, and any other value is bound
        // upper-cased. Example: values ["rossi"] and ids [7] bind ROSSI at index 1 and 7 at index
        // 2.
        st.setString(index++, v == null ? null : v.toUpperCase());
      }
      for (Integer id : ids) {
        st.setInt(index++, id.intValue());
      }
      // Prints the statement text for each row to standard output, without its parameter values.
      System.out.println(statement);
      st.execute();
      // Each row's statement is closed before the next row, so prepared statements do not pile up
      // during the scan.
      st.close();


    } // end while resultSet

    resultSet.close();
    s.close();
  } // end convert

  /**
   * Appends the selected field to selectedKeys, creating the Vector on first use, and shows the
   * result in keyList. Duplicates are not filtered, so adding a field twice repeats its where term
   * and its key value.
   */
  protected final void addKey() {

    if (fieldList.getSelectedIndex() == -1) {
      return;
    }

    if (selectedKeys == null) {
      selectedKeys = new Vector();
    }

    ColumnInfo field = (ColumnInfo) fieldList.getSelectedValue();
    selectedKeys.add(field);
    keyList.setListData(selectedKeys);
  } // end addKey

  /**
   * Shows an empty Vector in keyList, then sets selectedKeys back to null. addKey and convert both
   * treat null as no keys chosen.
   */
  protected final void clearKeys() {
    selectedKeys = new Vector();
    keyList.setListData(selectedKeys);
    selectedKeys = null;
  } // end clearKeys

  /**
   * Starts the interface on the Swing event thread through AppStarter.
   */
  public static void main(String[] args) {
    SwingUtilities.invokeLater(new AppStarter());
  }

  public frmUpperCase() {
    super();
    // The components must exist before the tables are loaded, because the loaded list is then put
    // into tableList.
    initialize();
    try {
      // Loads the driver class named by the processString result, then connects to the URL that
      // processString produces in the same way.
      Class.forName(ForVetUtil.processString("OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPORCOSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSORQOUCOQPOQFOSCORSOQPZ"));
      connection = DriverManager.getConnection(ForVetUtil.processString("CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), "APP", "YOUR_DB_PASSWORD");
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    try {
      loadTables();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    // tables is assigned before the catalog scan, so if the scan throws partway the tables read so
    // far are still shown.
    if (tables != null) {
      tableList.setListData(tables);
    }

  } // end frmUpperCase

  /**
   * Uses a null layout manager, so each component's position and size come only from its setBounds
   * rectangle. The getters create the lists and buttons and wire their listeners.
   */
  private void initialize() {
    this.setSize(874, 594);
    if (contentPanel == null) {
      fieldsLabel = new JLabel();
      fieldsLabel.setBounds(new Rectangle(232, 36, 93, 16));
      fieldsLabel.setText("CAMPI");
      tablesLabel = new JLabel();
      tablesLabel.setBounds(new Rectangle(8, 36, 109, 16));
      tablesLabel.setText("TABELLE");
      titleLabel = new JLabel();
      titleLabel.setBounds(new Rectangle(4, 4, 473, 16));
      titleLabel.setText("Convertitore testi da minuscolo a MAIUSCOLO");
      contentPanel = new JPanel();
      contentPanel.setLayout(null);
      contentPanel.add(titleLabel, null);
      contentPanel.add(getTableListScroll(), null);
      contentPanel.add(tablesLabel, null);
      contentPanel.add(fieldsLabel, null);
      contentPanel.add(getFieldListScroll(), null);
      contentPanel.add(getConvertButton(), null);
      contentPanel.add(getAddKeyButton(), null);
      contentPanel.add(getKeyListScroll(), null);
      contentPanel.add(getRemoveKeyButton(), null);

    }
    this.setContentPane(contentPanel);
    this.setTitle("ForVet Utils");
  } // end initialize

  /**
   * Lists user tables (TABLETYPE 'T') from SYS.SYSTABLES, sorted by name. For each one it runs
   * 'select * from' that table only to read its result-set metadata: the name, type name and
   * precision of every column, in column order.
   */
  private void loadTables() throws SQLException {
    tables = new TableList();
    Statement s;
    s = connection.createStatement();
    ResultSet resultSet = s.executeQuery("select TABLENAME from SYS.SYSTABLES where TABLETYPE = 'T' order by TABLENAME");

    while (resultSet.next()) {
      String tableName = resultSet.getString(1);
      TableInfo table = new TableInfo(tableName);
      // get columns
      String query = "select * from " + tableName;
      Statement sColumns = null;
      ResultSet resultSetColumns = null;
      // A second statement is needed because the outer result set on s is still being iterated.
      sColumns = connection.createStatement();
      resultSetColumns = sColumns.executeQuery(query);
      ResultSetMetaData rsMeta = resultSetColumns.getMetaData();

      // JDBC column indexes start at 1, so the loop runs from 1 through getColumnCount inclusive.
      for (int i = 1; i <= rsMeta.getColumnCount(); i++) {
        ColumnInfo column = new ColumnInfo(rsMeta.getColumnName(i), rsMeta.getColumnTypeName(i), rsMeta.getPrecision(i));
        table.addColumn(column);
      }
      tables.add(table);

      resultSetColumns.close();
      sColumns.close();

    }

    resultSet.close();
    s.close();

  } // end loadTables

  /**
   * This method initializes tableListScroll
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getTableListScroll() {
    if (tableListScroll == null) {
      tableListScroll = new JScrollPane();
      tableListScroll.setBounds(new Rectangle(8, 56, 217, 494));
      tableListScroll.setViewportView(getTableList());
    }
    return tableListScroll;
  }

  /**
   * This method initializes tableList
   * @return SelectableList
   */
  private SelectableList getTableList() {
    if (tableList == null) {
      tableList = new SelectableList();
      // The mouse listener is attached once, when the list is created, so every click on the table
      // list calls loadFields.
      tableList.addMouseListener(new ListClickHandler(this));
    }
    return tableList;
  }

  /**
   * This method initializes fieldListScroll
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getFieldListScroll() {
    if (fieldListScroll == null) {
      fieldListScroll = new JScrollPane();
      fieldListScroll.setBounds(new Rectangle(228, 56, 245, 492));
      fieldListScroll.setViewportView(getFieldList());
    }
    return fieldListScroll;
  }

  /**
   * This method initializes fieldList
   * @return SelectableList
   */
  private SelectableList getFieldList() {
    if (fieldList == null) {
      fieldList = new SelectableList();
    }
    return fieldList;
  }

  /**
   * This method initializes convertButton
   * @return StyledButton
   */
  private StyledButton getConvertButton() {
    if (convertButton == null) {
      convertButton = new StyledButton();
      convertButton.setBounds(new Rectangle(543, 179, 105, 29));
      convertButton.setText("Converti");
      // Each click runs convert through ConvertListener, which prints any SQLException.
      convertButton.addActionListener(new ConvertListener(this));
    }
    return convertButton;
  }

  /**
   * This method initializes addKeyButton
   * @return StyledButton
   */
  private StyledButton getAddKeyButton() {
    if (addKeyButton == null) {
      addKeyButton = new StyledButton();
      addKeyButton.setBounds(new Rectangle(479, 67, 107, 34));
      addKeyButton.setText("Chiave >>");
      // Each click runs addKey with whatever field is selected at that moment.
      addKeyButton.addActionListener(new AddKeyListener(this));
    }
    return addKeyButton;
  }

  /**
   * This method initializes keyListScroll
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getKeyListScroll() {
    if (keyListScroll == null) {
      keyListScroll = new JScrollPane();
      keyListScroll.setBounds(new Rectangle(612, 52, 225, 93));
      keyListScroll.setViewportView(getKeyList());
    }
    return keyListScroll;
  }

  /**
   * This method initializes keyList
   * @return SelectableList
   */
  private SelectableList getKeyList() {
    if (keyList == null) {
      keyList = new SelectableList();
    }
    return keyList;
  }

  /**
   * This method initializes removeKeyButton
   * @return StyledButton
   */
  private StyledButton getRemoveKeyButton() {
    if (removeKeyButton == null) {
      removeKeyButton = new StyledButton();
      removeKeyButton.setBounds(new Rectangle(480, 104, 105, 33));
      removeKeyButton.setText("<< Chiavi");
      // Each click clears all keys, not only the selected one.
      removeKeyButton.addActionListener(new RemoveKeyListener(this));
    }
    return removeKeyButton;
  }

} // end frmUpperCase
