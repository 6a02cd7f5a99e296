/*
 * Swing window that compares a local database's table list with one loaded from a saved file. The
 * user connects through JDBC with the text fields and then runs the local analysis, which asks
 * SYS.SYSTABLES for tables of type T, reads each table's columns from query metadata and
 * serialises the resulting TableList to a file. Loading a file chosen in a dialog fills
 * externalTables and then triggers compareTables, which writes a message about the two table
 * counts into the result area. The connection, both table lists and the widgets are fields shared
 * with the listener classes, and some are package-private so those listeners can read them
 * directly.
 */
package sax.prg.forvet.DBANALYZE;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class frmDBCompare extends JFrame
{
	private JPanel contentPanel = null;

	/**
	 * Package-private so ConnectButtonListener can disable it once a connection is open.
	 */
	JButton connectButton = null;

	private JButton analyzeLocalButton = null;
	
	/**Connection interface*/

	Connection connection;
	/** Table list*/
    private TableList localTables = null;
	
    /**
     * Set only by loadExternalDb; like localTables it stays null until filled, and compareTables
     * returns early while either is null.
     */
    private TableList externalTables = null;
	/**
	 * The four connection fields are package-private because ConnectButtonListener reads them;
	 * their defaults are set in their getters.
	 */
	JTextField driverField = null;
	private JPanel connectionPanel = null;
	private JLabel driverLabel = null;
	private JLabel urlLabel = null;
	
	JTextField urlField = null;
	JTextField userField = null;
	JTextField passwordField = null;
	private JLabel userLabel = null;
	private JLabel passwordLabel = null;
	
	private ConnectionInfo connectionInfo = null;
	
	private JButton loadExternalButton = null;
	private JPanel tablePanel = null;
	private JScrollPane scrollPane = null;
	private JTextArea resultArea = null;
	
	public frmDBCompare()
	{
		super();
		
		this.setSize(664, 571);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		if(contentPanel == null)
		{
			contentPanel = new JPanel();
			// With a null layout every child is placed only by the bounds set in its getter.
			contentPanel.setLayout(null);

			// Each getter creates its component on the first call and returns the same instance
			// afterwards.
			contentPanel.add(getAnalyzeLocalButton(), null);
			
			contentPanel.add(getConnectionPanel(), null);
			
			contentPanel.add(getLoadExternalButton(), null);
			
			contentPanel.add(getTablePanel(), null);
		}
		this.setContentPane(contentPanel);
		this.setTitle("DB Compare");
		addWindowListener(new WindowClosingAdapter(this));
	}
	
	/**
	 * This methods save connection info
	 */
	protected final void  saveConnectionInfo()
	{
		// Any open connection is closed first; if closing fails the error is printed and the file
		// is still written.
		try {
			if(connection != null)
			{
				connection.close();
			}
		} catch (SQLException ex) {
			
			ex.printStackTrace();
		}
		
		connectionInfo = new ConnectionInfo();
		
		if(connectionInfo != null)
		{
			// the values are read but ConnectionInfo does not hold them
			driverField.getText();
			passwordField.getText();
			urlField.getText();
			userField.getText();
			
			FileOutputStream f = null;
			try {
				// Written to the working directory, replacing any earlier file of that name.
				f = new FileOutputStream("dbInfoConnection.esd");
				ObjectOutputStream oos = new ObjectOutputStream(f);
				oos.writeObject(connectionInfo);
				oos.flush();
				oos.close();
			} catch (FileNotFoundException ex) {
				
				ex.printStackTrace();
			} catch (IOException ex) {
				
				ex.printStackTrace();
			}
		}
	}
	/**
	 * This method reads the tables and columns of the local database
	 * and saves them to estrattoDB.esd
	 */
	protected final void analyzeLocalDb() throws IOException,SQLException
	{
		if(connection == null)
		{
			// Without a connection the user gets an error dialog and nothing changes, localTables
			// included.
			JOptionPane.showMessageDialog(this,"Non sei collegato al DB!","Errore!",JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Replaced before any query runs; if a later step throws, the field keeps the tables added
		// before the failure.
		localTables = new TableList();
		
		Statement statement = null;
		ResultSet resultSet;
		ResultSetMetaData metaData;
		
		statement = connection.createStatement();
		// One row per table of type T, sorted by name, so the saved list is in name order.
		resultSet = statement.executeQuery("select TABLENAME from SYS.SYSTABLES where TABLETYPE = 'T' order by TABLENAME");
		
		/**
		 * Iterating through the content
		 */
		while(resultSet.next())
		{
			String tableName = resultSet.getString(1);
			TableInfo tableInfo = new TableInfo(tableName);
			// Only this query's metadata is used below; its rows are never read.
			String query = "select * from " + tableName;
			
			// A separate statement is used because running a new query on the outer statement
			// would close resultSet while it is still being iterated.
			Statement auxStatement = connection.createStatement();
			ResultSet auxResultSet = auxStatement.executeQuery(query);
			metaData = auxResultSet.getMetaData();
			
			// JDBC column indexes start at 1, so a table with three columns yields indexes 1, 2
			// and 3.
			for(int i = 1; i <= metaData.getColumnCount(); i++)
			{
				ColumnInfo column = new ColumnInfo(metaData.getColumnName(i),metaData.getColumnTypeName(i),metaData.getPrecision(i));
				tableInfo.addColumn(column);
			}
			
			localTables.add(tableInfo);
			
			auxResultSet.close();
			auxStatement.close();
		}
		resultSet.close();
		statement.close();
		
		// The whole TableList is serialised as one object, the same form loadExternalDb reads
		// back.
		FileOutputStream fileout = new FileOutputStream("estrattoDB.esd");
		ObjectOutputStream oos = new ObjectOutputStream(fileout);
		oos.writeObject(localTables);
		oos.flush();
		oos.close();
		
		JOptionPane.showMessageDialog(this,"Analisi DB Locale terminata.","Info",JOptionPane.INFORMATION_MESSAGE);
		// Reached only after every step above succeeds; if anything throws, the button stays
		// enabled for another try.
		analyzeLocalButton.setEnabled(false);
		
	}
	
	/**
	 * Compares only the number of tables, not their names or columns. Does nothing if either list
	 * has not been loaded yet.
	 */
	protected final void compareTables()
	{
        String msg = "";
        
        // Nothing to compare while the local analysis or the external database is missing.
        if(localTables == null || externalTables == null)
        {
            return;
        }
        // Example: 12 local and 15 external tables take the inner first branch and report the
        // local count as lower; 15 against 12 reaches the last branch and reports it as higher.
        if(localTables.size() == externalTables.size())
        {
            msg = "Il numero delle tabelle \u00cb identico. Ce ne sono " + localTables.size() + "\n\n";
        }
        else
        {
            if(localTables.size() < externalTables.size())
            {
                msg = "Il numero delle tabelle nel DB Locale \u00cb inferiore! " + localTables.size() + " in locale e " + externalTables.size() + " in quello Esterno\n\n";
            }
            else
            {
                msg = "Il numero delle tabelle nel DB Locale \u00cb superiore! " + localTables.size() + " in locale e " + externalTables.size() + " in quello Esterno\n\n";
            }
        }
        
        // setText replaces the earlier text, so only the latest comparison is shown.
        resultArea.setText(msg);
	}
	
	/**
	 * A cancelled dialog returns without loading, so externalTables keeps its earlier
	 * value.
	 */
	protected final void loadExternalDb()
	{
		/**JFileChooser for input**/
		JFileChooser chooser = new JFileChooser();
		
		if(chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		// From here on an I/O or class error is printed only; externalTables keeps its earlier
		// value and the button stays enabled.
		String filePath = chooser.getSelectedFile().getAbsolutePath();
		
		try {
			FileInputStream fileIn = new FileInputStream(filePath);
			// Each class named in the stream is checked before it is resolved, so a file holding
			// any type that isTableListClass rejects fails with InvalidClassException before such
			// an object is built.
			ObjectInputStream ois = new ObjectInputStream(fileIn)
			{
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
				{
					if(!isTableListClass(desc.getName()))
					{
						throw new InvalidClassException(desc.getName(), "Unexpected class in table list file");
					}
					return super.resolveClass(desc);
				}
			};
			// The file's root object has to be a TableList, which is what analyzeLocalDb writes.
			externalTables = (TableList) ois.readObject();
			
			JOptionPane.showMessageDialog(this, "Informazioni esterne caricate","Info",JOptionPane.INFORMATION_MESSAGE);
			ois.close();
			// Disabled only after a successful load, so each window loads one external file.
			loadExternalButton.setEnabled(false);
		} catch (FileNotFoundException ex) {
			
			ex.printStackTrace();
		} catch (IOException ex) {
			
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Exact-name check for the types a serialised TableList is built from: the list, Vector, its
	 * Object[] element array, TableInfo, ColumnInfo and String; a subclass of any of these is
	 * rejected because the comparison is by exact name.
	 */
	private static boolean isTableListClass(String name)
	{
		return name.equals(TableList.class.getName())
			|| name.equals(TableInfo.class.getName())
			|| name.equals(ColumnInfo.class.getName())
			|| name.equals(Vector.class.getName())
			|| name.equals(Object[].class.getName())
			|| name.equals(String.class.getName());
	}
	
	public static void main(String[] args)
	{
		frmDBCompare frame = new frmDBCompare();
		frame.setVisible(true);
	}
	
	/**
	 * This method initializes analyzeLocalButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAnalyzeLocalButton()
	{
		if(analyzeLocalButton == null)
		{
			analyzeLocalButton = new JButton();
			// Placed just below the connection panel, which ends at y 4 + 117 = 121, across the
			// left half.
			analyzeLocalButton.setBounds(new Rectangle(4, 124, 317, 57));
			analyzeLocalButton.setText("Analizza DB Locale");
			analyzeLocalButton.addActionListener(new AnalyzeLocalListener(this));
		}
		return analyzeLocalButton;
	}
	/**
	 * This method initializes connectionPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getConnectionPanel()
	{
		if(connectionPanel == null)
		{
			// The four labels are stacked 28 pixels apart at y 4, 32, 60 and 88, level with their
			// fields.
			passwordLabel = new JLabel();
			passwordLabel.setBounds(new Rectangle(4, 88, 61, 25));
			passwordLabel.setText(" Pwd:");
			userLabel = new JLabel();
			userLabel.setBounds(new Rectangle(4, 60, 61, 25));
			userLabel.setText(" Utente:");
			urlLabel = new JLabel();
			urlLabel.setBounds(new Rectangle(4, 32, 61, 25));
			urlLabel.setText(" URL:");
			driverLabel = new JLabel();
			driverLabel.setBounds(new Rectangle(4, 4, 61, 25));
			driverLabel.setText(" Driver:");
			connectionPanel = new JPanel();
			connectionPanel.setLayout(null);
			// 117 high, enough for the last row at y 88 plus its height of 25, which is 113.
			connectionPanel.setBounds(new Rectangle(4, 4, 641, 117));
			connectionPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			connectionPanel.add(getDriverField(), null);
			
			connectionPanel.add(driverLabel, null);
			
			connectionPanel.add(urlLabel, null);
			
			connectionPanel.add(getUrlField(), null);
			
			connectionPanel.add(getUserField(), null);
			
			connectionPanel.add(getpasswordField(), null);
			
			connectionPanel.add(userLabel, null);
			
			connectionPanel.add(passwordLabel, null);
			
			connectionPanel.add(getConnectButton(), null);
		}
		return connectionPanel;
	}
	/**
	 * This method initializes DriverField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDriverField()
	{
		if(driverField == null)
		{
			driverField = new JTextField();
			driverField.setBounds(new Rectangle(68, 4, 397, 25));
			// ConnectButtonListener loads whatever class name this field holds when Connetti is
			// pressed.
			driverField.setText("org.apache.derby.jdbc.EmbeddedDriver");
		}
		return driverField;
	}
	/**
	 * This method initializes UrlField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getUrlField()
	{
		if(urlField == null)
		{
			urlField = new JTextField();
			urlField.setBounds(new Rectangle(68, 32, 397, 25));
			urlField.setText("jdbc:derby:C:\\Users\\demo\\Desktop\\ForVet\\db");
		}
		return urlField;
	}
	/**
	 * This method initializes UserField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getUserField()
	{
		if(userField == null)
		{
			userField = new JTextField();
			userField.setBounds(new Rectangle(68, 60, 397, 25));
			userField.setText("APP");
		}
		return userField;
	}
	
	private JTextField getpasswordField()
	{
		if(passwordField == null)
		{
			passwordField = new JTextField();
			passwordField.setBounds(new Rectangle(68, 88, 397, 25));
			passwordField.setText("<password>");
		}
		return passwordField;
	}
	/**
	 * This method initializes ConnectButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getConnectButton()
	{
		if(connectButton == null)
		{
			connectButton = new JButton();
			connectButton.setText("Connetti");
			// Starts at x 468, just right of the fields, which end at 68 + 397 = 465, and spans
			// nearly the panel's full height.
			connectButton.setBounds(new Rectangle(468, 8, 169, 101));
			connectButton.addActionListener(new ConnectButtonListener(this));
		}
		return connectButton;
	}
	/**
	 * This method initializes LoadExternalButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getLoadExternalButton()
	{
		if(loadExternalButton == null)
		{
			loadExternalButton = new JButton();
			// Right half of the button row, next to the analyse button, which ends at x 4 + 317 =
			// 321.
			loadExternalButton.setBounds(new Rectangle(324, 124, 321, 57));
			loadExternalButton.setText("Carica DB Esterno");
			loadExternalButton.addActionListener(new LoadExternalListener(this));
		}
		return loadExternalButton;
	}
	/**
	 * This method initializes TablePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTablePanel()
	{
		if(tablePanel == null)
		{
			// A single cell with fill BOTH and both weights 1.0, so the scroll pane grows to fill
			// the whole panel.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 0;
			tablePanel = new JPanel();
			tablePanel.setLayout(new GridBagLayout());
			// Starts at y 184, below the button row, which ends at 124 + 57 = 181.
			tablePanel.setBounds(new Rectangle(4, 184, 641, 345));
			tablePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			tablePanel.add(getScrollPane(), gridBagConstraints);
		}
		return tablePanel;
	}
	/**
	 * This method initializes scrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScrollPane()
	{
		if(scrollPane == null)
		{
			scrollPane = new JScrollPane();
			// The result area scrolls when compareTables writes more text than fits.
			scrollPane.setViewportView(getResultArea());
		}
		return scrollPane;
	}
	/**
	 * This method initializes ResultArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getResultArea()
	{
		if(resultArea == null)
		{
			resultArea = new JTextArea();
		}
		return resultArea;
	}

}
