/*
 * Swing window for building update packages from a license serial, a public/private flag and a
 * list of files, stored with Java serialization. Each button and list listener calls back into one
 * method here. Those methods share two fields: items, the Vector the list shows, and
 * currentPackage, the package being edited. newPackage or openPackage must run before savePackage,
 * because saving writes into currentPackage. openPackage accepts only the class names that
 * isPackageClass allows, and savePackage names each file from the serial label and the current
 * time.
 */
package sax.prg.forvet.UPDPKG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class frmPacchetto extends javax.swing.JFrame {
	
	/**
	 * The list and the value labels are fields so the action methods below can read the selection
	 * and rewrite them; the other widgets are only laid out in the constructor.
	 */
	private JButton newButton;
	private JLabel itemsTitle;
	private JPanel itemsPanel;
	private JList itemList;
	private JLabel packageInfoTitle;
	private JPanel packageInfoPanel;
	private JLabel serialLabel;
	private JLabel publicLabel;
	private JLabel publicValue;
	private JLabel serialValue;
	private JPanel itemInfoPanel;
	private JLabel dateValue;
	private JLabel dateLabel;
	private JLabel sizeValue;
	private JLabel sizeLabel;
	private JLabel pathLabel;
	private JLabel pathValue;
	private JButton saveButton;
	private JButton removeButton;
	private JButton addButton;
	private JPanel buttonsPanel;
	private JLabel itemInfoTitle;
	private JScrollPane listScroll;
	private JButton openButton;
	private JPanel topPanel;

	/**
	 * Builds the window on the Swing event thread instead of the main thread.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new AppLauncher());		
	}
	
	/**
	 * Places every panel with a null layout and explicit setBounds, so each rectangle is a pixel
	 * position inside its parent; an exception during construction is printed and leaves a partly
	 * built window.
	 */
	public frmPacchetto() {
		super();
		try {
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			getContentPane().setLayout(null);
			{
				this.setTitle("Generatore di pacchetti di Aggiornamento");
				this.setResizable(false);
			}
			{
				topPanel = new JPanel();
				getContentPane().add(topPanel);
				topPanel.setBounds(12, 12, 706, 60);
				topPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,0,0), 1));
				topPanel.setLayout(null);
				{
					newButton = new JButton();
					topPanel.add(newButton);
					newButton.setText("Crea Nuovo Pacchetto");
					newButton.setBounds(13, 7, 323, 48);
					newButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,20));
					newButton.addActionListener(new NewPackageListener(this));
				}
				{
					openButton = new JButton();
					topPanel.add(openButton);
					openButton.setText("Apri Pacchetto Esistente");
					openButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,20));
					openButton.setBounds(362, 7, 332, 48);		
					openButton.addActionListener(new OpenPackageListener(this));
				}
			}
			{
				itemsPanel = new JPanel();
				getContentPane().add(itemsPanel);
				itemsPanel.setBounds(12, 78, 334, 280);
				itemsPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,0,0), 1));
				itemsPanel.setLayout(null);
				{
					itemsTitle = new JLabel();
					itemsPanel.add(itemsTitle);
					itemsTitle.setText("Elementi presenti");
					itemsTitle.setBounds(13, 7, 308, 16);
				}
				{
					listScroll = new JScrollPane();
					itemsPanel.add(listScroll);
					listScroll.setBounds(8, 29, 313, 238);
					{
						// The list starts with two String entries; newPackage, openPackage and
						// addItems later replace its data through setListData, and a click on the
						// list refreshes the item-detail panel.
						DefaultComboBoxModel jList1Model = 
							new DefaultComboBoxModel(
									new String[] { "Item One", "Item Two" });
						itemList = new JList();
						listScroll.setViewportView(itemList);
						itemList.setModel(jList1Model);
						itemList.addMouseListener(new ItemClickListener(this));
					}
				}
			}
			{
				packageInfoPanel = new JPanel();
				getContentPane().add(packageInfoPanel);
				packageInfoPanel.setBounds(374, 78, 344, 73);
				packageInfoPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,0,0), 1));
				packageInfoPanel.setLayout(null);
				{
					packageInfoTitle = new JLabel();
					packageInfoPanel.add(packageInfoTitle);
					packageInfoTitle.setText("Info Pacchetto Selezionato");
					packageInfoTitle.setBounds(13, 7, 308, 16);
				}
				{
					serialLabel = new JLabel();
					packageInfoPanel.add(serialLabel);
					serialLabel.setText("Seriale:");
					serialLabel.setBounds(13, 29, 125, 16);
					serialLabel.setFont(new java.awt.Font("Dialog",0, 12));
				}
				{
					publicLabel = new JLabel();
					packageInfoPanel.add(publicLabel);
					publicLabel.setText("Privato/Pubblico:");
					publicLabel.setBounds(13, 51, 125, 16);
					publicLabel.setFont(new java.awt.Font("Dialog",0, 12));
				}
				{
					// The text of serialValue is also the file-name prefix in savePackage, so
					// newPackage and openPackage set it from the package serial.
					serialValue = new JLabel();
					packageInfoPanel.add(serialValue);
					serialValue.setText("<...>");
					serialValue.setBounds(111, 29, 171, 16);
				}
				{
					publicValue = new JLabel();
					packageInfoPanel.add(publicValue);
					publicValue.setText("<...>");
					publicValue.setBounds(111, 51, 171, 16);
				}
			}
			{
				itemInfoPanel = new JPanel();
				getContentPane().add(itemInfoPanel);
				itemInfoPanel.setBounds(374, 163, 344, 75);
				itemInfoPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,0,0), 1));
				itemInfoPanel.setLayout(null);
				{
					itemInfoTitle = new JLabel();
					itemInfoPanel.add(itemInfoTitle);
					itemInfoTitle.setText("Info Elemento Selezionato");
					itemInfoTitle.setBounds(13, 7, 308, 16);
				}
				{
					pathLabel = new JLabel();
					itemInfoPanel.add(pathLabel);
					pathLabel.setText("Path:");
					pathLabel.setBounds(13, 29, 29, 16);
					pathLabel.setFont(new java.awt.Font("Dialog",0, 12));
				}
				{
					pathValue = new JLabel();
					itemInfoPanel.add(pathValue);
					pathValue.setText("<...>");
					pathValue.setBounds(54, 29, 284, 16);
				}
				{
					sizeLabel = new JLabel();
					itemInfoPanel.add(sizeLabel);
					sizeLabel.setText("Dim.");
					sizeLabel.setBounds(13, 51, 29, 16);
					sizeLabel.setFont(new java.awt.Font("Dialog",0, 12));
				}
				{
					sizeValue = new JLabel();
					itemInfoPanel.add(sizeValue);
					sizeValue.setText("<...>");
					sizeValue.setBounds(54, 51, 220, 16);
				}
				{
					dateLabel = new JLabel();
					itemInfoPanel.add(dateLabel);
					dateLabel.setText("Data:");
					dateLabel.setBounds(156, 51, 29, 16);
					dateLabel.setFont(new java.awt.Font("Dialog",0, 12));
				}
				{
					dateValue = new JLabel();
					itemInfoPanel.add(dateValue);
					dateValue.setText("<...>");
					dateValue.setBounds(192, 51, 146, 16);
				}
			}
			{
				buttonsPanel = new JPanel();
				getContentPane().add(buttonsPanel);
				buttonsPanel.setBounds(374, 250, 344, 108);
				buttonsPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,0,0), 1));
				buttonsPanel.setLayout(null);
				{
					addButton = new JButton();
					buttonsPanel.add(addButton);
					addButton.setText("Aggiungi Elemento");
					addButton.setBounds(13, 13, 147, 26);
					addButton.addActionListener(new AddItemListener(this));
				}
				{
					removeButton = new JButton();
					buttonsPanel.add(removeButton);
					removeButton.setText("Togli Elemento");
					removeButton.setBounds(180, 13, 152, 26);
					removeButton.addActionListener(new RemoveItemListener(this));
				}
				{
					saveButton = new JButton();
					buttonsPanel.add(saveButton);
					saveButton.setText("Salva Pacchetto");
					saveButton.setBounds(13, 50, 319, 46);
					saveButton.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,18));
					saveButton.addActionListener(new SaveListener(this));
				}
			}
			// setSize after pack replaces the packed size with a fixed 736 by 406 window, which
			// holds panels that reach x 718 (12 + 706) and y 358 (78 + 280).
			pack();
			this.setSize(736, 406);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected final void removeSelectedItems() {

		// An empty selection gives a zero-length array, and then nothing is removed.
		int[] selections = itemList.getSelectedIndices();
		if (selections.length > 0) {
			int[] selected = selections;
			int count = selections.length;

			// highest index first, so the list refresh does not shift the indices still to remove
			for (int n = count - 1; n >= 0; --n) {
				int i = selected[n];
				PackageItem itemToBeDeleted = (PackageItem) itemList
						.getModel().getElementAt(i);
				// PackageItem does not override equals, so remove drops this exact object from
				// items.
				items.remove(itemToBeDeleted);
				// setListData installs a new model and clears the selection, which is why the
				// indices were captured before the loop.
				itemList.setListData(items);
			}

		}
	}

	/**
	 * The Vector the list shows and savePackage stores; newPackage and openPackage replace it, and
	 * addItems creates it if it is still null.
	 */
	private Vector items;
	/**
	 * Null until newPackage or openPackage sets it; savePackage uses it without a null check.
	 */
	private UpdatePackage currentPackage;
		
	protected final void openPackage() {
        // Opens in the same Desktop folder that savePackage writes to.
        JFileChooser chooser = new JFileChooser(System.getProperty("user.home") + "/Desktop/Pacchetto/aggiornamenti_master/");
        chooser.showOpenDialog(this);
        
        File f = chooser.getSelectedFile();
        // A fresh chooser has no selected file after a cancel, so null means nothing was chosen.
        if (f == null) {
        	return;
        }
        FileInputStream fis;
        
		try {
			fis = new FileInputStream(f.getAbsolutePath());
            // resolveClass runs for each class descriptor before that class is loaded, so any name
            // that isPackageClass rejects stops the read with an InvalidClassException, which the
            // IOException handler below catches.
            ObjectInputStream in = new ObjectInputStream(fis) {
            	@Override
            	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            		if (!isPackageClass(desc.getName())) {
            			throw new InvalidClassException(desc.getName(), "classe non ammessa in un pacchetto");
            		}
            		return super.resolveClass(desc);
            	}
            };
            
            // The root object must be an UpdatePackage; items then refers to the package's own
            // Vector, so later additions and removals change the loaded package directly.
            currentPackage = (UpdatePackage)in.readObject();	            
            items = currentPackage.getItems();
            in.close();
            
            itemList.setListData(items);
            this.serialValue.setText(currentPackage.getName());
            
            if (currentPackage.isPublic()) 
            	publicValue.setText("Pubblico");
            else
            	publicValue.setText("Privato");
            

            
		} catch (IOException e) {
			// When reading or the class check fails, readObject throws before any field is
			// assigned, so the previous package and list stay as they were and only a stack trace
			// is printed.
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
        
	}
	
	/**
	 * Exact-name whitelist, used here and by the launcher; the array name matches the form the
	 * serialization stream uses, and adding a new field type to a package class needs an entry here.
	 */
	public static boolean isPackageClass(String name) {
		// Example: a package with two items names UpdatePackage, Vector, the Object array that
		// Vector serializes, PackageItem and byte[]. String and primitive fields need no entry,
		// because they are written without a class descriptor.
		return name.equals(UpdatePackage.class.getName())
				|| name.equals(PackageItem.class.getName())
				|| name.equals(Vector.class.getName())
				|| name.equals(Object[].class.getName())
				|| name.equals(byte[].class.getName());
	}
	
	protected final void savePackage() {
		
		// Copies the edited list into the package before writing; a package must already be
		// created or opened.
		currentPackage.setItems(items);
		
		String dir = System.getProperty("user.home") + "/Desktop/Pacchetto/aggiornamenti_master/";
		new File(dir).mkdirs();
		// Example: serial label ABC and currentTimeMillis 1234567890123 give
		// ABC_1234567890123.upd, so each save creates a new file instead of overwriting the last
		// one.
		String file = this.serialValue.getText() + "_" + System.currentTimeMillis() + ".upd";
		
        FileOutputStream fos;
		try {
			fos = new FileOutputStream(dir + file);
	        ObjectOutputStream out = new ObjectOutputStream(fos);
	        out.writeObject(currentPackage);	            
	        out.close();
			
	        // Shown only after writeObject and close both succeed; on failure the user sees no
	        // dialog, the message goes to standard output and the trace to standard error.
	        JOptionPane.showMessageDialog(this, "Pacchetto creato con successo!");
	        
		} catch (IOException e1) {
			System.out.println(e1.getMessage());
			e1.printStackTrace();
		}
	}
	
	protected final void showSelectedItemDetails() {
		
		int selectedIndex = itemList.getSelectedIndex();
		
		// getSelectedIndex is -1 when nothing is selected; the labels then keep their previous
		// values.
		if (selectedIndex>=0) {
			PackageItem selectedItem = (PackageItem)itemList.getSelectedValue();
			
			this.pathValue.setText(selectedItem.getRelativePath());
			// Size is the length of the stored content in bytes; the date uses the default time
			// zone and a 24-hour clock.
			this.sizeValue.setText(selectedItem.getSize() + "");
			long dt = selectedItem.getLastModified();
			
			Date date = new Date(dt);
			SimpleDateFormat form = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			
			this.dateValue.setText(form.format(date));
			
		}
		
	}
	
	protected final void addItems() throws FileNotFoundException {				
		
        // Create a file chooser
		final JFileChooser fc = new JFileChooser(System.getProperty("user.home") + "/Desktop/Pacchetto");
		fc.setMultiSelectionEnabled(true);
		fc.showOpenDialog(this);

		// With nothing chosen the array is empty, and no item is added.
		File[] files = fc.getSelectedFiles();
		if(files != null) {			
			for(File f : files) {
				
				String name = f.getName();
				String fullPath = f.getAbsolutePath();
				// path relative to the "Pacchetto" folder, skipping the folder name and its separator
				int idx = fullPath.indexOf("Pacchetto") + 10;
				// Example: /home/u/Desktop/Pacchetto/bin/app.jar gives the index of the first
				// "Pacchetto" plus 10, so the result is bin/app.jar; a path without that name
				// gives -1 + 10 = 9 as the start index.
				String relativePath = fullPath.substring(idx); 
				
				// Windows backslashes become forward slashes, so stored paths use one separator
				// form.
				relativePath = relativePath.replace('\\', '/');				
				// A FileNotFoundException from a later file leaves this method, so the files after
				// it are skipped while those already added stay in items.
				PackageItem item = new PackageItem(name, relativePath, f, new FileInputStream(f));
		        // items is null only if no package was created or opened; items added then sit in
		        // the list without a currentPackage.
		        if(items!=null) {
		        	items.add(item);
		        	itemList.setListData(items);
		        }
		        else {
					items = new Vector();
		        	items.add(item);
		        	itemList.setListData(items);
		        }				
			}
		}
	}

	protected final void newPackage() {
		String serial = JOptionPane.showInputDialog(this, "Inserisci il seriale della licenza");

		// showInputDialog returns null on cancel; a cancel and a blank serial show the same
		// message.
		if (serial!=null) {

			if (serial.trim().length()>0) {
				
                // Any answer except Yes, including closing the dialog, makes the package private.
                int pblck = JOptionPane.showConfirmDialog(this, "Il pacchetto \u00cb pubblco?", "Domanda", JOptionPane.YES_NO_OPTION);
                boolean pubblic = false;;
                
                if (pblck==JOptionPane.YES_OPTION) {
                     pubblic = true;
                     }
                
                // With no package in memory the new one takes over at once; otherwise the user
                // must confirm replacing it, and No leaves the package, the labels and the list
                // unchanged.
                if (currentPackage==null) {
                        		currentPackage = new UpdatePackage(serial, pubblic);
                        		items = new Vector();
                        		this.serialValue.setText(serial);
                        		
                        		if (pubblic)
                        			this.publicValue.setText("Pubblico");
                        		else
                                	this.publicValue.setText("Privato");
                                	
                        		// The list gets its own empty Vector, not items; addItems later
                        		// shows items itself.
                        		this.itemList.setListData(new Vector());
                        	}
                        	else {
                        		int response = JOptionPane.showConfirmDialog(this, "Ho gi\u2021 un pacchetto in memoria...Vuoi continuare?", "Domanda", JOptionPane.YES_NO_OPTION);
                        		
                        		if (response==JOptionPane.YES_OPTION) {
                        			currentPackage = new UpdatePackage(serial, pubblic);
                                		items = new Vector();
                                		this.serialValue.setText(serial);
                                		
                                		if (pubblic)
                                			this.publicValue.setText("Pubblico");
                                		else
                                        	this.publicValue.setText("Privato");
                        		
                                		this.itemList.setListData(new Vector());
                                		

                        		}

                        	} 
			}
			else {
				JOptionPane.showMessageDialog(this, "Non hai inserito il seriale!");
			}
		}
		else {
			JOptionPane.showMessageDialog(this, "Non hai inserito il seriale!");
		}

	}
}
