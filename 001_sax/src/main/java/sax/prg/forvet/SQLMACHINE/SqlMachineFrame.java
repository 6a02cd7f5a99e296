/*
 * Swing editor for a list of SQL commands. The user starts a new list or opens a serialized one,
 * then adds, edits, removes or imports commands from a text file. The list is saved with Java
 * serialization, and one selected command at a time runs on a JDBC connection. Each button and the
 * list view has a small listener class that calls back one method here, so all actions share
 * currentList, currentFilePath and connection. Most actions do nothing until createNewList sets
 * currentList. Only its open-existing path opens the connection that executeSelected needs.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

public final class SqlMachineFrame extends JFrame
{

  private JPanel contentPanel = null;
  /**
   * Package-visible so NewListListener can disable it after use.
   */
  StyledButton newListButton = null;
  private SelectableList commandListView = null;
  private JScrollPane commandTextScroll = null;
  /**
   * Package-visible so the add, edit and remove listeners can clear it. It holds the SQL being
   * typed or the text of the last clicked command.
   */
  UpperCaseTextArea commandField = null;
  private JLabel commandLabel = null;
  private StyledButton addButton = null;
  private StyledButton removeButton = null;
  private StyledButton editButton = null;
  private JScrollPane commandListScroll = null;
  private StyledButton saveButton = null;
  private StyledButton closeButton = null;
  /**
   * Null until createNewList runs; addCommand and loadListFromFile do nothing while it is null.
   */
  private CommandList currentList = null;
  /**
   * Path of the file the list was opened from or first saved to. Once set, saveList overwrites
   * that file without asking.
   */
  private String currentFilePath = null;
  private StyledButton executeButton = null;
  /**
   * Opened only by the open-existing branch of createNewList. executeSelected runs commands on it,
   * and FrameCloseListener closes it.
   */
  private Connection connection = null;
  private StyledButton fileButton = null;
  
  public SqlMachineFrame()
  {
    super();
    setSize(325, 440);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);;
    if (contentPanel == null)
    {
      commandLabel = new JLabel();
      commandLabel.setBounds(new Rectangle(4, 28, 57, 41));
      commandLabel.setText("Comando:");
      contentPanel = new JPanel();
      // With no layout manager, each component sits at its own setBounds rectangle, sized for the
      // 325 by 440 frame, so moving one means changing its coordinates.
      contentPanel.setLayout(null);
      contentPanel.add(getNewListButton(), null);
      contentPanel.add(getCommandTextScroll(), null);
      contentPanel.add(commandLabel, null);
      contentPanel.add(getAddButton(), null);
      contentPanel.add(getRemoveButton(), null);
      contentPanel.add(getEditButton(), null);
      contentPanel.add(getCommandListScroll(), null);
      contentPanel.add(getSaveButton(), null);
      contentPanel.add(getCloseButton(), null);
      contentPanel.add(getExecuteButton(), null);
      contentPanel.add(getFileButton(), null);
    }
    this.setContentPane(contentPanel);
    this.setTitle("SQL Machine v 1.0");
    // Closes the connection when the window is closed; EXIT_ON_CLOSE then ends the program.
    this.addWindowListener(new FrameCloseListener(this));
  }
  
  //*********************************
  // Metodi funzionali
  //*********************************
  protected final void closeConnection()
  {
    // Close failures are shown in a dialog, and the field keeps its reference either way.
    if (connection != null)
      try {
        connection.close();
      } catch (SQLException e) {
        ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
      }
  }
  
  protected final void createNewList()
  {
    int confirmChoice = JOptionPane.showConfirmDialog(this, 
        "Vuoi creare una nuova lista?\nSe rispondi NO, potrai aprirne una esistente", 
        "Domanda",
        JOptionPane.YES_NO_OPTION);
    // YES gives an empty in-memory list with no file path and no connection. Any other answer,
    // including closing the dialog, leads to the open-file path.
    if (confirmChoice == JOptionPane.YES_OPTION)
    {
      this.currentList = new CommandList();
      JOptionPane.showMessageDialog(this, "Lista creata in memoria...inzia a inserire comandi", 
          "INFO", JOptionPane.INFORMATION_MESSAGE);
    } else
    {
      JFileChooser fc = new JFileChooser();
      fc.showOpenDialog(this);
      File selected = fc.getSelectedFile();
      // Cancelling the chooser returns before any connection is attempted.
      if (selected == null)
        return;
      try 
      {
        // A path that does not exist skips the read but still loads the driver and opens the
        // connection below, leaving the current list unchanged.
        if (selected.exists()) {
          FileInputStream fis = new FileInputStream(selected);
          // Only the classes accepted by isCommandListClass can be resolved during the read. Any
          // other class name in the stream raises InvalidClassException, which is caught as an
          // IOException and shown.
          ObjectInputStream ois = new ObjectInputStream(fis) {
            protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException
            {
              if (!isCommandListClass(desc.getName()))
                throw new InvalidClassException(desc.getName(), "Classe non ammessa");
              return super.resolveClass(desc);
            }
          };
          // The path is recorded only after a successful read, so later saves overwrite the file
          // that was opened.
          this.currentList = (CommandList)ois.readObject();
          this.currentFilePath = selected.getPath();
          commandListView.setListData(this.currentList.getCommands());
          ois.close();
          fis.close();
        }
        try
        {
          // Loads the JDBC driver class whose name ForVetUtil.processString returns. If the class
          // is missing, the error is shown but the connection attempt still runs.
          Class.forName(ForVetUtil.processString(
              "OQSOQPORHUPUOROOQLOROORRORPORSUPUORQORSOQPOR" +
              "COSSUPUOQUORQORCORRUPUOUROQRORCORSORQORQORSO" +
              "RQOUCOQPOQFOSCORSOQPZ"));
        } catch (ClassNotFoundException e) {
          ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
        }
        try 
        {
          // The URL comes from ForVetUtil.processString, with a fixed user. On failure the error
          // is shown and the method returns with connection unchanged, so executeSelected reports
          // no connection if it was null.
          this.connection = DriverManager.getConnection(ForVetUtil.processString(
              "CSLCSUCQPCSFCUPCSUCSOCLQCQPCHOCUPCSUCQPS"), 
              "APP", 
              "<db-password>");
        } catch (SQLException e) {
          ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
          return;
        }
      } catch (FileNotFoundException e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), 
          "Exception!", JOptionPane.ERROR_MESSAGE);
        return;
      } catch (IOException e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), 
          "Exception!", JOptionPane.ERROR_MESSAGE);
        return;
      } catch (ClassNotFoundException e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), 
        "Exception!", JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  /**
   * Vector is allowed because CommandList keeps its commands in one, and Object[] because Vector
   * serializes its elements as an array. Names must match exactly, so subclasses are rejected.
   */
  private static boolean isCommandListClass(String name)
  {
    return name.equals(CommandList.class.getName())
        || name.equals(SqlCommand.class.getName())
        || name.equals(java.util.Vector.class.getName())
        || name.equals(Object[].class.getName());
  }
  
  protected final void selectCommand()
  {
    SqlCommand cmd = (SqlCommand)this.commandListView.getSelectedValue();
    // Nothing happens when no command is selected.
    if (cmd != null)
      this.commandField.setText(cmd.toString());
  }
  
  protected final void addCommand()
  {
    // The emptiness check trims, but the stored SQL keeps the text as typed. Blank text or no list
    // yet does nothing. The new command has no connection until it is executed.
    if (this.commandField.getText().trim().length() > 0 && this.currentList != null)
    {
      SqlCommand cmd = new SqlCommand(this.commandField.getText(), null);
      this.currentList.add(cmd);
      commandListView.setListData(this.currentList.getCommands());
    }
  }
  
  protected final void removeCommand()
  {
    SqlCommand cmd = (SqlCommand)this.commandListView.getSelectedValue();
    if (cmd != null)
    {
      // Vector.remove drops the first element equal to the selection. SqlCommand keeps identity
      // equals, so that element is the selected object itself.
      this.currentList.remove(cmd);
      commandListView.setListData(this.currentList.getCommands());
    }
  }
  
  protected final void editCommand()
  {
    SqlCommand cmd = (SqlCommand)this.commandListView.getSelectedValue();
    if (cmd != null)
    {
      // Changes the selected object in place, so the list already holds the new SQL. setSql keeps
      // the old text when the field is blank, and the view is then reset to show the change.
      cmd.setSql(this.commandField.getText().trim());
      commandListView.setListData(this.currentList.getCommands());
    }
  }
  
  protected final void saveList()
  {
    if (currentList != null)
    {
      // The first save of a list asks for a file. The path is stored before writing, so later
      // saves reuse it even if this write failed.
      if (currentFilePath == null)
      {
        JFileChooser fs = new JFileChooser();
        fs.showSaveDialog(this);
        File saveFile = fs.getSelectedFile();
        if (saveFile == null)
          return;
        this.currentFilePath = saveFile.getPath();
        try {
          FileOutputStream fos = new FileOutputStream(saveFile);
          ObjectOutputStream oos = new ObjectOutputStream(fos);
          oos.writeObject(this.currentList);
          oos.flush();
          oos.close();
          JOptionPane.showMessageDialog(this, "Lista comandi salvata!", 
              "INFO", 
              JOptionPane.INFORMATION_MESSAGE);
        } catch (FileNotFoundException e) {
          JOptionPane.showMessageDialog(this, e.getMessage(), 
              "Exception!", JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
          JOptionPane.showMessageDialog(this, e.getMessage(), "Exception!", 
          JOptionPane.ERROR_MESSAGE);       
        }
      } else
      {
        // Later saves rewrite the whole list over the remembered file without a prompt.
        File saveFile = new File(this.currentFilePath);
        try {
          FileOutputStream fos = new FileOutputStream(saveFile);
          ObjectOutputStream oos = new ObjectOutputStream(fos);
          oos.writeObject(this.currentList);
          oos.flush();
          oos.close();
          JOptionPane.showMessageDialog(this, "Lista comandi salvata!", 
              "INFO", 
              JOptionPane.INFORMATION_MESSAGE);
        } catch (FileNotFoundException e) {
          JOptionPane.showMessageDialog(this, e.getMessage(), 
              "Exception!", JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
          JOptionPane.showMessageDialog(this, e.getMessage(), "Exception!", 
          JOptionPane.ERROR_MESSAGE);       
        }
      }
    }
  }
  
  protected final void executeSelected()
  {
    SqlCommand cmd = (SqlCommand)this.commandListView.getSelectedValue();
    if (cmd != null)
    {
      int choice = JOptionPane.showConfirmDialog(this, 
          "Vuoi eseguire il comando sql selzionato?\n" + 
          cmd.toString() , 
          "", 
          JOptionPane.YES_NO_OPTION);
      // The command runs only after confirmation and only when a connection exists. The flag
      // returned by execute is not used, so the same success message appears for queries and
      // updates.
      if (choice == JOptionPane.YES_OPTION)
      {
        if (connection == null)
        {
          JOptionPane.showMessageDialog(this, "Nessuna connessione aperta", 
              "Exception!", JOptionPane.ERROR_MESSAGE);
          return;
        }
        try {
          cmd.setConnection(connection);
          cmd.execute();
          JOptionPane.showMessageDialog(this, "Comando eseguito", 
              "Informzione", 
              JOptionPane.INFORMATION_MESSAGE);
        } catch (SQLException e) {
          ForVetUtil.showException(this, e.getMessage(), e.getStackTrace());
        }
      }
    }
  }
  
  protected final void loadListFromFile() throws IOException
  {
    JFileChooser fc = new JFileChooser();
    fc.showOpenDialog(this);
    File selectedFile = fc.getSelectedFile();
    // Lines are appended only to an existing list; with no list yet or a cancelled chooser,
    // nothing is read.
    if (selectedFile == null || this.currentList == null)
      return;
    String filepath = selectedFile.getAbsolutePath();
    FileReader fr = new FileReader(filepath);
    BufferedReader br = new BufferedReader(fr);
    String current = br.readLine();
    // Each line becomes one command as read, blank lines included, and the view is refreshed after
    // each line. FileReader uses the platform default charset, and an IOException propagates to
    // LoadFileListener.
    while (current != null)
    {
      SqlCommand cmd = new SqlCommand(current, null);
      currentList.add(cmd);
      commandListView.setListData(this.currentList.getCommands());
      current = br.readLine();
    }
    fr.close();
  }
  
  
  //***************************************
  // Metodi per generare i bottoni
  //***************************************
  
  private StyledButton getNewListButton()
  {
    // Each getter builds its component on the first call and attaches the listener that calls back
    // into this frame; the constructor calls each one once.
    if (newListButton == null)
    {
      newListButton = new StyledButton();
      newListButton.setBounds(new Rectangle(4, 0, 297, 25));
      newListButton.setText("Nuova Lista");
      newListButton.addActionListener(new NewListListener(this));
    }
    return newListButton;
  }
  
  private JScrollPane getCommandListScroll()
  {
    if (commandListScroll == null)
    {
      commandListScroll = new JScrollPane();
      commandListScroll.setBounds(new Rectangle(4, 148, 297, 217));
      commandListScroll.setViewportView(getCommandListView());
    }
    return commandListScroll;
  }
  
  private SelectableList getCommandListView()
  {
    if (commandListView == null)
    {
      commandListView = new SelectableList();
      // A mouse listener, not a selection listener, copies the clicked command into the text
      // field.
      commandListView.addMouseListener(new CommandListMouseListener(this));
    }
    return commandListView;
  }
  
  private JScrollPane getCommandTextScroll()
  {
    if (commandTextScroll == null)
    {
      commandTextScroll = new JScrollPane();
      commandTextScroll.setBounds(new Rectangle(60, 28, 241, 89));
      commandTextScroll.setViewportView(getCommandField());
    }
    return commandTextScroll;
  }

  private UpperCaseTextArea getCommandField()
  {
    if (commandField == null)
    {
      commandField = new UpperCaseTextArea();
    }
    return commandField;
  }
  
  private StyledButton getAddButton()
  {
    if (addButton == null)
    {
      addButton = new StyledButton();
      addButton.setBounds(new Rectangle(4, 120, 97, 25));
      addButton.setText("Aggiungi");
      addButton.addActionListener(new AddCommandListener(this));
    }
    return addButton;
  }
  
  private StyledButton getRemoveButton()
  {
    if (removeButton == null)
    {
      removeButton = new StyledButton();
      removeButton.setBounds(new Rectangle(104, 120, 97, 25));
      removeButton.setText("Togli");
      removeButton.addActionListener(new RemoveCommandListener(this));
    }
    return removeButton;
  }
  
  private StyledButton getEditButton()
  {
    if (editButton == null)
    {
      editButton = new StyledButton();
      editButton.setBounds(new Rectangle(204, 120, 97, 25));
      editButton.setText("Modifica");
      editButton.addActionListener(new EditCommandListener(this));
    }
    return editButton;
  }
  
  private StyledButton getSaveButton()
  {
    if (saveButton == null)
    {
      saveButton = new StyledButton();
      saveButton.setBounds(new Rectangle(4, 372, 89, 25));
      saveButton.setText("Salva");
      saveButton.addActionListener(new SaveListListener(this));
    }
    return saveButton;
  }
  
  private StyledButton getCloseButton()
  {
    if (closeButton == null)
    {
      closeButton = new StyledButton();
      closeButton.setBounds(new Rectangle(216, 372, 89, 25));
      closeButton.setText("Chiudi");
      closeButton.addActionListener(new ExitListener(this));
    }
    return closeButton;
  }
  
  private StyledButton getExecuteButton()
  {
    if (executeButton == null)
    {
      executeButton = new StyledButton();
      executeButton.setBounds(new Rectangle(96, 372, 117, 25));
      executeButton.setText("Esegui Riga");
      executeButton.addActionListener(new ExecuteCommandListener(this));
    }
    return executeButton;
  }

  private StyledButton getFileButton() 
  {
    if (fileButton == null) 
    {
      fileButton = new StyledButton();
      fileButton.setBounds(new Rectangle(8, 88, 49, 29));
      fileButton.setText("File");
      fileButton.addActionListener(new LoadFileListener(this));
    }
    return fileButton;
  }
  
}
