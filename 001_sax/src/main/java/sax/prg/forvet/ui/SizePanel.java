/*
 * Maintains the list of sizes stored in the database. It loads them into a selectable list,
 * inserts a size typed in the description field when no size with that text exists, and deletes
 * the selected size after a yes/no confirmation. Each insert or delete is followed by loadSizes,
 * which refills the list and clears the field. The close action shows a new ConfigPanel through
 * the main frame. Database errors are shown through ForVetUtil.showException and not thrown.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Size;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class SizePanel extends JPanel {

  //components

  private MainFrame owner;
  private StyledButton closeButton = null;
  private JLabel titleLabel = null;
  private JScrollPane scrollPane = null;
  private SelectableList sizeList = null;
  private StyledButton addButton = null;
  private StyledButton removeButton = null;
  private UpperCaseTextField descriptionField = null;
  private JLabel imageLabel = null;
  private JLabel descriptionLabel = null;

  /**
   * Constructor for the SizePanel object
   *
   * @param owner the main frame
   */

  public SizePanel(MainFrame owner) {
    super();
    this.owner = owner;
    // initComponents must come first, since loadSizes fills sizeList and clears descriptionField,
    // which are created there.
    initComponents();
    loadSizes();
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlTaglia");
  }

  /**
   * Loads the already existent sizes in the database
   */
  private void loadSizes() {
    try {
      Vector sizes = ForVetUtil.loadSizes(owner.database);
      // The whole list is replaced by the query result; if the query fails, the old list and the
      // field text stay as they were.
      sizeList.setListData(sizes);
      descriptionField.setText("");
    } catch (SQLException e) {
      ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
    }
  }

  /**
   * Shows the configuration panel in the main frame
   */

  protected final void closePanel() {
    owner.showPanel(new ConfigPanel(owner));
  }


  /**
   * Adds a new size to the existent ones
   */

  protected final void addSize() {
    // Blank or whitespace-only text is ignored without a message. Otherwise the trimmed text is
    // used, so "  SMALL " becomes "SMALL".
    if (descriptionField.getText().trim().length() > 0) {
      try {
        Size size = new Size(descriptionField.getText().trim(),
            owner.database);
        // The Size built from the text and the database is treated as new only while its
        // description is still null. A non-null description is taken to mean the size already
        // exists, and a warning is shown instead.
        if (size.getDescription() == null) {
          size.setDescription(descriptionField.getText().trim());
          size.insert();
          loadSizes();
          // Focus returns to the field, which loadSizes has just cleared, so another size can be
          // typed at once.
          descriptionField.grabFocus();
        } else {
          DogRegistrationForm.showMessage(this,
              "La taglia che vuoi inserire, in realtà esiste già!",
              "Attento!", JOptionPane.WARNING_MESSAGE);
        }
      } catch (SQLException e) {
        ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
      }
    }
  }


  /**
   * Removes a size from the existent ones
   */
  protected final void removeSize() {
    // With nothing selected this is null, which leads to the warning below.
    Size size = (Size) sizeList.getSelectedValue();
    if (size != null) {
      int answer = DogRegistrationForm.askConfirm(this,
          "Sei sicuro di voler eliminare la taglia " +
              size.getDescription() + "?", "Domanda",
          JOptionPane.YES_NO_OPTION);
      // only an explicit "yes" removes the size
      if (answer == JOptionPane.YES_OPTION) {
        {
          try {
            // A failed delete is reported, and loadSizes still runs afterwards, so the list is
            // refilled either way.
            size.delete();
          } catch (SQLException e) {
            ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
          }
          loadSizes();
        }
      } else {
        // Answering no clears the description field and leaves the list untouched.
        descriptionField.setText("");
      }
    } else {
      DogRegistrationForm.showMessage(this,
          "Non hai selezionato una taglia da eliminare!", "Attento",
          JOptionPane.WARNING_MESSAGE);
    }
  }


  /**
   * Initializes the components
   */

  private void initComponents() {

    descriptionLabel = new JLabel();

    descriptionLabel.setDisplayedMnemonic(0);
    descriptionLabel.setText("Descrizione:");
    descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));


    imageLabel = new JLabel();

    imageLabel.setText("");
    imageLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_taglie.jpg")));
    imageLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));


    titleLabel = new JLabel();

    titleLabel.setText("Taglie");
    titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    titleLabel.setBounds(new Rectangle(8, 72, 154, 16));

    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new ProportionalLayout());
    this.add(getCloseButton(), new Constraints(924, 162, 991, 6, 1, 1, 1, 1));
    this.add(getScrollPane(), new Constraints(160, 986, 795, 13, 1, 1, 1, 1));
    this.add(getAddButton(), new Constraints(851, 986, 919, 831, 1, 1, 1, 1));
    this.add(getRemoveButton(), new Constraints(851, 826, 919, 671, 1, 1, 1, 1));
    this.add(getDescriptionField(), new Constraints(800, 985, 846, 153, 1, 1, 1, 1));
    this.add(imageLabel, new Constraints(0, 826, 119, 13, 1, 1, 1, 1));
      imageLabel.setPreferredSize(new Dimension(529, 65));


    this.add(descriptionLabel, new Constraints(800, 168, 846, 13, 1, 1, 1, 1));
      descriptionLabel.setPreferredSize(new Dimension(101, 25));
  }

  /**
   * This method initializes closeButton
   *
   * @return the close button
   */
  private StyledButton getCloseButton() {
    if (closeButton == null) {
      closeButton = new StyledButton();
      closeButton.setText("Chiudi");
      closeButton.setPreferredSize(new Dimension(101, 37));
      closeButton.addActionListener(new FirstActionListener(this));
    }
    return closeButton;
  }

  /**
   * This method initializes scrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getScrollPane() {
    if (scrollPane == null) {
      scrollPane = new JScrollPane();
      scrollPane.setPreferredSize(new Dimension(633, 349));
      // getBreedTypeList returns the sizeList field, creating it on the first call, so the scroll
      // pane and the other methods share one list.
      scrollPane.setViewportView(getBreedTypeList());
    }
    return scrollPane;
  }

  /**
   * This method initializes the list of sizes
   *
   * @return the list of sizes
   */
  private SelectableList getBreedTypeList() {
    if (sizeList == null) {
      sizeList = new SelectableList();
    }
    return sizeList;
  }

  /**
   * This method initializes addButton
   *
   * @return the add button
   */
  private StyledButton getAddButton() {
    if (addButton == null) {
      addButton = new StyledButton();
      addButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      addButton.setText("Aggiungi");
      addButton.setPreferredSize(new Dimension(101, 37));
      addButton.addActionListener(new OpenPossibleListener(this));
    }
    return addButton;
  }

  /**
   * This method initializes removeButton
   *
   * @return the remove button
   */
  private StyledButton getRemoveButton() {
    if (removeButton == null) {
      removeButton = new StyledButton();
      removeButton.setText("Togli");
      removeButton.setFont(new Font("Tahoma", Font.BOLD, 12));

      removeButton.setPreferredSize(new Dimension(101, 37));
      removeButton.addActionListener(new CloseFormListener(this));
    }
    return removeButton;
  }

  /**
   * This method initializes descriptionField
   *
   * @return the description field
   */
  private UpperCaseTextField getDescriptionField() {
    if (descriptionField == null) {
      descriptionField = new UpperCaseTextField();
      descriptionField.setPreferredSize(new Dimension(541, 25));
    }
    return descriptionField;
  }
}
