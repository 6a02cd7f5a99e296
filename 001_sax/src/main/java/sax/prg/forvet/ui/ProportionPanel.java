package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Questo &egrave; il pannello usato per l'inserimento e l'eliminazione delle proporzioni.
 */
public final class ProportionPanel extends JPanel
{

   /**
    * Questo &egrave; il Frame principale di ForVet.
    */
   private MainFrame parentFrame;

   /**
    * Questo &egrave; il bottone "Chiudi" del pannello.
    */
   private sax.prg.forvet.widgets.StyledButton closeButton = null;

   /**
    * Questo riquadro contiene le proporzioni inserite nel database.
    */
   private JScrollPane listScroll = null;

   /**
    * Questa lista contiene tutte le proporzioni tra cui si pu&ograve; scegliere.
    */
   private sax.prg.forvet.widgets.SelectableList proportionList = null;

   /**
    * Questo bottone aggiunge una proporzione al database.
    */
   private sax.prg.forvet.widgets.StyledButton addButton = null;

   /**
    * Questo bottone elimina una proporzione dal database.
    */
   private sax.prg.forvet.widgets.StyledButton removeButton = null;

   /**
    * Questa casella di testo contiene il nome di una proporzione.
    */
   private sax.prg.forvet.widgets.UpperCaseTextField nameField = null;

   /**
    * Questo &egrave; il titolo principale della finestra.
    */
   private JLabel iconLabel = null;

   /**
    * Questa scritta indica la casella di testo usata per il nome di una proporzione.
    */
   private JLabel descriptionLabel = null;

   /**
    * Il costruttore costruisce il pannello.
    * @param w
    *            La finestra (Frame) principale del programma
    */
   public ProportionPanel(final MainFrame w)
   {
      super();
      this.parentFrame = w;
      this.descriptionLabel = new JLabel();
      this.descriptionLabel.setDisplayedMnemonic(java.awt.event.KeyEvent.VK_UNDEFINED);
      this.descriptionLabel.setText("Descrizione:");
      this.descriptionLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      this.iconLabel = new JLabel();
      this.iconLabel.setText("");
      this.iconLabel.setIcon(new ImageIcon(this.getClass().getResource(
            "/icons/labels/gestione_proporzioni.jpg")));
      this.iconLabel.setFont(new java.awt.Font("Segoe Print", java.awt.Font.BOLD, 36));
      this.setSize(650, 550);
      this.setBackground(ForVetUtil.panelBackground);
      // Layout constraints are the four numbers plus four flags passed to com.pelvarex.layout.Constraints; they are kept
      // exactly as given for each component.
      this.setLayout(new com.pelvarex.layout.ProportionalLayout());
      this.add(this.getCloseButton(), new com.pelvarex.layout.Constraints(924, 162, 991, 6, 1, 1, 1, 1));
      this.add(this.getListScroll(), new com.pelvarex.layout.Constraints(160, 986, 795, 13, 1, 1, 1, 1));
      this.add(this.getAddButton(), new com.pelvarex.layout.Constraints(851, 986, 919, 831, 1, 1, 1, 1));
      this.add(this.getRemoveButton(), new com.pelvarex.layout.Constraints(851, 826, 919, 671, 1, 1, 1, 1));
      this.add(this.getNameField(), new com.pelvarex.layout.Constraints(800, 986, 846, 154, 1, 1, 1, 1));
      this.add(this.iconLabel, new com.pelvarex.layout.Constraints(0, 913, 119, 13, 1, 1, 1, 1));
      this.iconLabel.setPreferredSize(new Dimension(585, 65));
      this.add(this.descriptionLabel, new com.pelvarex.layout.Constraints(800, 125, 846, 13, 1, 1, 1, 1));
      this.descriptionLabel.setPreferredSize(new Dimension(73, 25));
      // The list is loaded at construction, so a database error shows up while the panel is being
      // built.
      this.loadProportions();
      ForVetUtil.writeAuditLog("Creazione Pannello: pnlProporzioni");
   }

   /**
    * Inizializza la casella di testo in cui si inserisce il nome di una nuova proporzione.
    *
    * @return UpperCaseTextField.
    */
   private sax.prg.forvet.widgets.UpperCaseTextField getNameField()
   {
      if(this.nameField == null)
      {
         this.nameField = new sax.prg.forvet.widgets.UpperCaseTextField();
         this.nameField.setPreferredSize(new java.awt.Dimension(541, 25));
      }
      return this.nameField;
   }

   /**
    * Inizializza il bottone di eliminazione della proporzione selezionata.
    *
    * @return StyledButton.
    */
   private sax.prg.forvet.widgets.StyledButton getRemoveButton()
   {
      if(this.removeButton == null)
      {
         this.removeButton = new sax.prg.forvet.widgets.StyledButton();
         this.removeButton.setText("Togli");
         this.removeButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.removeButton.setPreferredSize(new java.awt.Dimension(101, 37));
         this.removeButton.addActionListener(new PrintListener(this));
      }
      return this.removeButton;
   }

   /**
    * Inizializza il bottone di aggiunta della proporzione inserita.
    *
    * @return StyledButton.
    */
   private sax.prg.forvet.widgets.StyledButton getAddButton()
   {
      if(this.addButton == null)
      {
         this.addButton = new sax.prg.forvet.widgets.StyledButton();
         this.addButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.addButton.setText("Aggiungi");
         this.addButton.setPreferredSize(new java.awt.Dimension(101, 37));
         this.addButton.addActionListener(new ExportListener(this));
      }
      return this.addButton;
   }

   /**
    * Inizializza il riquadro della lista delle proporzioni.
    *
    * @return javax.swing.JScrollPane.
    */
   private JScrollPane getListScroll()
   {
      if(this.listScroll == null)
      {
         this.listScroll = new JScrollPane();
         this.listScroll.setPreferredSize(new java.awt.Dimension(633, 349));
         this.listScroll.setViewportView(this.getProportionList());
      }
      return this.listScroll;
   }

   /**
    * Riempie la lista delle proporzioni con quelle indicate nel database.
    */
   private void loadProportions()
   {
      try
      {
         final Vector<?> v = ForVetUtil.loadProportions(this.parentFrame.database);
         this.getProportionList().setListData(v);
         // The name field is cleared only when the reload succeeds, so after an error the typed
         // text is kept.
         this.getNameField().setText("");
      }
      catch(final SQLException se)
      {
         final String msg = se.getMessage();
         ForVetUtil.showException(this.parentFrame, msg, se.getStackTrace());
      }
   }

   /**
    * Inizializza la lista delle proporzioni.
    *
    * @return SelectableList.
    */
   private sax.prg.forvet.widgets.SelectableList getProportionList()
   {
      if(this.proportionList == null)
      {
         this.proportionList = new sax.prg.forvet.widgets.SelectableList();
      }
      return this.proportionList;
   }

   /**
    * Inizializza il bottone "Chiudi" del pannello.
    *
    * @return StyledButton.
    */
   private sax.prg.forvet.widgets.StyledButton getCloseButton()
   {
      if(this.closeButton == null)
      {
         this.closeButton = new sax.prg.forvet.widgets.StyledButton();
         this.closeButton.setText("Chiudi");
         this.closeButton.setPreferredSize(new java.awt.Dimension(101, 37));
         this.closeButton.addActionListener(new SaveListener(this));
      }
      return this.closeButton;
   }

   /**
    * Sostituisce questo pannello con il pannello di configurazione.
    */
   protected final void showHome()
   {
      this.parentFrame.showPanel(new ConfigPanel(this.parentFrame));
   }

   /**
    * Verifico che la proporzione esista:
    * <ul>
    * <li>Se esiste, avviso l'utente.
    * <li>Altrimenti inserisco la proporzione, ricarico la lista delle proporzioni.
    * </ul>
    */
   protected final void addProportion()
   {
      // Blank or whitespace-only names are ignored silently; the name is trimmed before lookup and
      // before saving.
      if(this.getNameField().getText().trim().length() > 0)
      {
         try
         {
            // This constructor looks the name up in the database; a non-null description means a
            // proportion with that name already exists.
            final sax.prg.forvet.model.Proportion p = new sax.prg.forvet.model.Proportion(
                  this.getNameField().getText().trim(), this.parentFrame.database);
            if(p.getDescription() != null)
            {
               DogRegistrationForm.showMessage(this,
                     "La proporzione che vuoi inserire, in realt\u00e0 esiste gi\u00e0!",
                     "Attento!", JOptionPane.WARNING_MESSAGE);
               return;
            }
            // The description is set explicitly because it was null when no match was found.
            p.setDescription(this.getNameField().getText().trim());
            p.insert();
            this.loadProportions();
            this.getNameField().grabFocus();
         }
         catch(final SQLException se)
         {
            final String msg = se.getMessage();
            ForVetUtil.showException(this.parentFrame, msg, se.getStackTrace());
         }
      }
   }

   /**
    * Elimino la proporzione selezionata, dopo conferma, e ricarico la lista delle
    * proporzioni.
    */
   protected final void deleteProportion()
   {
      final sax.prg.forvet.model.Proportion p = (sax.prg.forvet.model.Proportion) this.getProportionList()
            .getSelectedValue();
      if(p != null)
      {
         // The description is shown in the question so the user can check which row is being
         // deleted.
         final int answer = DogRegistrationForm.askConfirm(this, "Sei sicuro di voler eliminare la "
               + "proporzione " + p.getDescription() + "?", "Domanda",
               JOptionPane.YES_NO_OPTION);
         // Only an explicit Yes deletes; No or closing the dialog (-1) leaves the proportion.
         if(answer != JOptionPane.YES_OPTION)
         {
            this.getNameField().setText("");
            return;
         }
         try
         {
            p.delete();
         }
         catch(final SQLException se)
         {
            final String msg = se.getMessage();
            ForVetUtil.showException(this.parentFrame, msg, se.getStackTrace());
         }
         // The list is reloaded even when the delete fails, so the view always reflects the
         // database.
         this.loadProportions();
      }
      else
      {
         DogRegistrationForm.showMessage(this,
               "Non hai selezionato una proporzione da eliminare!", "Attento",
               JOptionPane.WARNING_MESSAGE);
      }
   }
}
