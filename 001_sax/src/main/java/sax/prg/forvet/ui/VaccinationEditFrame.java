package sax.prg.forvet.ui;

import java.awt.Toolkit;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.modules.ModuleLabels;

/**
 * Frame per la modifica dei dati relativi ad una vaccinazione.
 * 
 */
public final class VaccinationEditFrame extends JFrame
{
	
   /**
    * Questo &egrave; l'oggetto che contiene i dati della vaccinazione che stiamo
    * modificando.
    */
   private Vaccination vaccination;

   /**
    * Questa &egrave; la finestra principale del programma.
    */
   MainFrame mainFrame;

   /**
    * Questo &egrave; il pannello della scheda vaccinazioni. Si occupa di ricaricare i dati
    * dopo il salvataggio (se lasciato a NULL, allora il refresh non viene triggerato)
    */
   private VaccinationPanel refreshListener;

   /**
    * Questa &egrave; la casella di spunta "Modello 12" di questa vaccinazione.
    */
   private javax.swing.JCheckBox recall12Check = null;

   /**
    * Questa &egrave; la data richiamo di questa vaccinazione.
    */
   sax.prg.forvet.widgets.DateButton recallDate = null;

   /**
    * Questa &egrave; una scorciatoia per l'impostazione dei richiami predefiniti
    */
   sax.prg.forvet.widgets.SelectCombo recallCombo = null;

   /**
    * Questo bottone chiude la finestra.
    */
   private sax.prg.forvet.widgets.StyledButton closeButton = null;

   /**
    * Questa &egrave; la data di scadenza.
    */
   sax.prg.forvet.widgets.DateButton expiryValue = null;

   /**
    * Questa &egrave; la data in cui &egrave; stata effettuata la vaccinazione.
    */
   sax.prg.forvet.widgets.DateButton performedDate = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene il vaccino di questa vaccinazione.
    */
   private JLabel vaccineLabel = null;

   /**
    * Questo bottone aggiorna i dati della vaccinazione.
    */
   private sax.prg.forvet.widgets.StyledButton saveButton = null;

   /**
    * Questo &egrave; il pannello principale della finestra.
    */
   private JPanel mainPanel = null;

   /**
    * Questo &egrave; il pannello che contiene i vari campi per i dati della vaccinazione.
    */
   private JPanel fieldsPanel = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene il numero di lotto del vaccino usato in questa vaccinazione.
    */
   private JLabel lotLabel = null;

   /**
    * Questa &egrave; una casella di testo che contiene il numero di lotto del vaccino.
    */
   private sax.prg.forvet.widgets.UpperCaseTextField lotField = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene la nota di questa vaccinazione.
    */
   private JLabel noteLabel = null;

   /**
    * Questo riquadro scorrevole contiene la nota di questa vaccinazione.
    */
   private JScrollPane noteScroll = null;

   /**
    * Questo oggetto contiene la nota di questa vaccinazione.
    */
   private sax.prg.forvet.widgets.UpperCaseTextArea noteArea = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene la data di scadenza.
    */
   private JLabel expiryLabel = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene la data di effettuazione.
    */
   private JLabel dateLabel = null;

   /**
    * Questa &egrave; un'etichetta statica, che indica che al lato c'&egrave; il campo che
    * contiene la data richiamo di questa vaccinazione.
    */
   private JLabel recallLabel = null;

   /**
    * Questo oggetto contiene il Vaccino usato in questa vaccinazione.
    */
   private sax.prg.forvet.widgets.SelectCombo vaccineCombo = null;

   /**
    * Questo &egrave; il pannello da aggiornare dopo il salvataggio, se presente.
    */
   private PrintParamsPanel printParams;

   /**
    * Questa &egrave; un'etichetta statica per l'animale.
    */
   private JLabel animalLabel = null;

   /**
    * Questa &egrave; un'etichetta statica per il cliente.
    */
   private JLabel clientLabel = null;

   /**
    * Questa etichetta contiene l'animale di questa vaccinazione.
    */
   private JLabel animalValue = null;

   /**
    * Questa etichetta contiene il proprietario dell'animale.
    */
   private JLabel clientValue = null;

   /**
    * Il costruttore memorizza la finestra principale, la vaccinazione da modificare e il
    * pannello da aggiornare, costruisce il Frame e lo riempie con i dati della vaccinazione.
    */
   public VaccinationEditFrame(final MainFrame fp, final Vaccination vacc,
         final VaccinationPanel listener)
   {
      // The three constructors run the same steps in the same order; a change to one must be
      // copied to the others. The listener field set here decides what save() refreshes
      // afterwards.
      super();
      ForVetUtil.writeAuditLog("Creazione Frame: frmGestisciVaccinazione");
      this.mainFrame = fp;
      this.vaccination = vacc;
      this.refreshListener = listener;
      // Components must exist before anything below touches vaccineCombo, lotField or
      // recall12Check, otherwise those fields are still null.
      this.buildComponents();
      this.setAlwaysOnTop(true);
      this.setLocationRelativeTo(this.mainFrame);
      // The combo is filled and its selection cleared first, so the loop below is the only thing
      // that picks the vaccine.
      this.loadVaccineList();
      sax.prg.forvet.model.Vaccine vaccine = null;
      // Vaccines are matched by code with ==, so the combo shows the stored vaccine even when the
      // list holds different objects. If no code matches, the combo stays with nothing selected.
      final int w = this.vaccineCombo.getItemCount();
      for(int z = 0; z <= w - 1; z++)
      {
    	  vaccine = (sax.prg.forvet.model.Vaccine) this.vaccineCombo.getItemAt(z);
         if(vaccine.getVaccineCode() == this.vaccination.getVaccine().getVaccineCode())
         {
            this.vaccineCombo.setSelectedIndex(z);
            break;
         }
      }
      this.lotField.setText(this.vaccination.getBatchNumber());
      this.expiryValue.setDate(ForVetUtil.parseIsoDate(this.vaccination.getExpiryDate()));
      this.recallDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPlannedDate()));
      this.noteArea.setText(this.vaccination.getNote());
      this.performedDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPerformedDate()));
      // The "Modello 12" check is only driven when the Modello 12 module is enabled; otherwise
      // getRecall12Check() has already hidden it.
      if(this.mainFrame.isModuleEnabled(ModuleLabels.modello12Code))
      {
         // A vaccination with no performed date cannot be marked as Modello 12, so the box is
         // disabled but still shows the stored value.
         if(this.vaccination.getPerformedDate() == null)
         {
            this.recall12Check.setEnabled(false);
         }
         // Only the exact string "T" ticks the box; null, "F" or any other value leaves it
         // unticked.
         if(this.vaccination.getMod12() != null)
         {
            if(this.vaccination.getMod12().equals("T"))
            {
               this.recall12Check.setSelected(true);
            }
            else
            {
               this.recall12Check.setSelected(false);
            }
         }
         else
         {
            this.recall12Check.setSelected(false);
         }
      }
      // The animal and its owner must be non-null, or opening the frame throws here.
      this.animalValue.setText(this.vaccination.getAnimal().toString());
      this.clientValue.setText(this.vaccination.getAnimal().getPerson().toString());
   }

   /**
    * Il costruttore memorizza la finestra principale, la vaccinazione da modificare e il
    * pannello da aggiornare, costruisce il Frame e lo riempie con i dati della vaccinazione.
    */
   public VaccinationEditFrame(final MainFrame fp, final Vaccination vacc, final PrintParamsPanel listener)
   {
      // Same sequence as the VaccinationPanel constructor; only printParams is set, so save()
      // regenerates the print parameters instead of reloading a list.
      super();
      ForVetUtil.writeAuditLog("Creazione Frame: frmGestisciVaccinazione");
      this.mainFrame = fp;
      this.vaccination = vacc;
      this.printParams = listener;
      this.buildComponents();
      this.setAlwaysOnTop(true);
      this.setLocationRelativeTo(this.mainFrame);
      this.loadVaccineList();
      sax.prg.forvet.model.Vaccine vaccine = null;
      final int w = this.vaccineCombo.getItemCount();
      for(int z = 0; z <= w - 1; z++)
      {
    	  vaccine = (sax.prg.forvet.model.Vaccine) this.vaccineCombo.getItemAt(z);
         if(vaccine.getVaccineCode() == this.vaccination.getVaccine().getVaccineCode())
         {
            this.vaccineCombo.setSelectedIndex(z);
            break;
         }
      }
      this.lotField.setText(this.vaccination.getBatchNumber());
      this.expiryValue.setDate(ForVetUtil.parseIsoDate(this.vaccination.getExpiryDate()));
      this.recallDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPlannedDate()));
      this.noteArea.setText(this.vaccination.getNote());
      this.performedDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPerformedDate()));
      if(this.mainFrame.isModuleEnabled(ModuleLabels.modello12Code))
      {
         if(this.vaccination.getPerformedDate() == null)
         {
            this.recall12Check.setEnabled(false);
         }
         if(this.vaccination.getMod12() != null)
         {
            if(this.vaccination.getMod12().equals("T"))
            {
               this.recall12Check.setSelected(true);
            }
            else
            {
               this.recall12Check.setSelected(false);
            }
         }
         else
         {
            this.recall12Check.setSelected(false);
         }
      }
      this.animalValue.setText(this.vaccination.getAnimal().toString());
      this.clientValue.setText(this.vaccination.getAnimal().getPerson().toString());
   }

   /**
    * Il costruttore memorizza la finestra principale e la vaccinazione da visualizzare,
    * costruisce il Frame, lo riempie con i dati della vaccinazione e nasconde il bottone
    * di salvataggio.
    */
   public VaccinationEditFrame(final MainFrame fp, final Vaccination vacc)
   {
      // Read-only variant: no refresh target is stored and the save button is hidden at the end,
      // so save() is never reachable from this frame.
      super();
      ForVetUtil.writeAuditLog("Creazione Frame: frmGestisciVaccinazione");
      this.mainFrame = fp;
      this.vaccination = vacc;
      this.buildComponents();
      this.setAlwaysOnTop(true);
      this.setLocationRelativeTo(this.mainFrame);
      this.loadVaccineList();
      sax.prg.forvet.model.Vaccine vaccine = null;
      final int w = this.vaccineCombo.getItemCount();
      for(int z = 0; z <= w - 1; z++)
      {
    	  vaccine = (sax.prg.forvet.model.Vaccine) this.vaccineCombo.getItemAt(z);
         if(vaccine.getVaccineCode() == this.vaccination.getVaccine().getVaccineCode())
         {
            this.vaccineCombo.setSelectedIndex(z);
            break;
         }
      }
      this.lotField.setText(this.vaccination.getBatchNumber());
      this.expiryValue.setDate(ForVetUtil.parseIsoDate(this.vaccination.getExpiryDate()));
      this.recallDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPlannedDate()));
      this.noteArea.setText(this.vaccination.getNote());
      this.performedDate.setDate(ForVetUtil.parseIsoDate(this.vaccination.getPerformedDate()));
      if(this.mainFrame.isModuleEnabled(ModuleLabels.modello12Code))
      {
         if(this.vaccination.getPerformedDate() == null)
         {
            this.recall12Check.setEnabled(false);
         }
         if(this.vaccination.getMod12() != null)
         {
            if(this.vaccination.getMod12().equals("T"))
            {
               this.recall12Check.setSelected(true);
            }
            else
            {
               this.recall12Check.setSelected(false);
            }
         }
         else
         {
            this.recall12Check.setSelected(false);
         }
      }
      this.animalValue.setText(this.vaccination.getAnimal().toString());
      this.clientValue.setText(this.vaccination.getAnimal().getPerson().toString());
      // Hidden last, after the fields are filled, so the frame is still fully built and laid out
      // as in the editable case.
      this.saveButton.setVisible(false);
   }

   /**
    * Rileggo la lista dei vaccini e la caricio nella comboBox.
    */
   private void loadVaccineList()
   {
      try
      {
         // On a database error the combo keeps whatever it held before, here an empty list, and
         // the vaccine loop in the constructor finds nothing.
         final Vector<?> vec = ForVetUtil.loadVaccines(this.mainFrame.database);
         this.vaccineCombo.replaceItems(vec);
         // Index -1 clears the selection so no vaccine looks chosen until the constructor matches
         // the stored one; on an empty list the call is skipped.
         if(vec.size() > 0)
         {
            this.vaccineCombo.setSelectedIndex(-1);
         }
      }
      catch(final SQLException se)
      {
         final String msg = se.getMessage();
         ForVetUtil.showException(this.mainFrame, msg, se.getStackTrace());
      }
   }

   /**
    * Costruisce il Frame e tutti i componenti in esso contenuti.
    */
   private void buildComponents()
   {
      // Size and child bounds are absolute pixels, because both panels use a null layout; moving a
      // field means editing its Rectangle by hand.
      this.setSize(405, 324);
      this.setBackground(ForVetUtil.panelBackground);
      this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(
            "/icons/LogoForVet_48x48.png")));
      this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      this.setResizable(false);

      // The null check keeps the content pane from being rebuilt if this method runs twice.
      if(this.mainPanel == null)
      {
         this.mainPanel = new JPanel();
         this.mainPanel.setLayout(null);
         this.mainPanel.add(this.getFieldsPanel(), null);
         this.mainPanel.add(this.getSaveButton(), null);
         this.mainPanel.add(this.getCloseButton(), null);
      }
      this.setContentPane(this.mainPanel);
      this.setTitle("Gestisci la vaccinazione");
   }

   /**
    * This method initializes fieldsPanel
    * @return inizialised JPanel
    */
   private JPanel getFieldsPanel()
   {
      // Labels are created here, before being added, because they have no getters of their own.
      // The y values step by 20 (4, 24, 44 ... 144) so each row lines up with its field.
      if(this.fieldsPanel == null)
      {
         this.animalLabel = new JLabel();
         this.animalLabel.setBounds(new java.awt.Rectangle(4, 4, 125, 17));
         this.animalLabel.setText(" Animale:");
         this.animalLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.clientLabel = new JLabel();
         this.clientLabel.setBounds(new java.awt.Rectangle(4, 24, 125, 17));
         this.clientLabel.setText(" Cliente:");
         this.clientLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.clientValue = new JLabel();
         this.clientValue.setBounds(new java.awt.Rectangle(132, 23, 257, 18));
         this.clientValue.setText(".");
         this.clientValue.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
         this.animalValue = new JLabel();
         this.animalValue.setBounds(new java.awt.Rectangle(132, 4, 257, 17));
         this.animalValue.setText(".");
         this.animalValue.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
         this.dateLabel = new JLabel();
         this.dateLabel.setBounds(new java.awt.Rectangle(4, 124, 125, 18));
         this.dateLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.dateLabel.setText(" Data effettuazione:");
         this.noteLabel = new JLabel();
         this.noteLabel.setBounds(new java.awt.Rectangle(4, 144, 125, 18));
         this.noteLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.noteLabel.setText(" Nota:");
         this.recallLabel = new JLabel();
         this.recallLabel.setBounds(new java.awt.Rectangle(4, 104, 125, 18));
         this.recallLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.recallLabel.setText(" Data richiamo:");
         this.expiryLabel = new JLabel();
         this.expiryLabel.setBounds(new java.awt.Rectangle(4, 84, 125, 18));
         this.expiryLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.expiryLabel.setText(" Scadenza:");
         this.lotLabel = new JLabel();
         this.lotLabel.setBounds(new java.awt.Rectangle(4, 64, 125, 18));
         this.lotLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.lotLabel.setText(" Lotto n.:");
         this.vaccineLabel = new JLabel();
         this.vaccineLabel.setBounds(new java.awt.Rectangle(4, 44, 125, 18));
         this.vaccineLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.vaccineLabel.setText(" Vaccino:");
         this.fieldsPanel = new JPanel();
         this.fieldsPanel.setLayout(null);
         this.fieldsPanel.setBounds(new java.awt.Rectangle(0, 0, 393, 257));
         this.fieldsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         this.fieldsPanel.add(this.vaccineLabel, null);
         this.fieldsPanel.add(this.getVaccineCombo(), null);
         this.fieldsPanel.add(this.lotLabel, null);
         this.fieldsPanel.add(this.getLotField(), null);
         this.fieldsPanel.add(this.expiryLabel, null);
         this.fieldsPanel.add(this.getExpiryValue(), null);
         this.fieldsPanel.add(this.recallLabel, null);
         this.fieldsPanel.add(this.getRecallDate(), null);
         this.fieldsPanel.add(this.noteLabel, null);
         this.fieldsPanel.add(this.getNoteScroll(), null);
         this.fieldsPanel.add(this.getRecallCombo(), null);
         this.fieldsPanel.add(this.dateLabel, null);
         this.fieldsPanel.add(this.getPerformedDate(), null);
         this.fieldsPanel.add(this.getRecall12Check(), null);
         this.fieldsPanel.add(this.animalLabel, null);
         this.fieldsPanel.add(this.clientLabel, null);
         this.fieldsPanel.add(this.animalValue, null);
         this.fieldsPanel.add(this.clientValue, null);
      }
      return this.fieldsPanel;
   }

   /**
    * This method initializes vaccineCombo
    *
    * @return inizialised SelectCombo
    */
   private sax.prg.forvet.widgets.SelectCombo getVaccineCombo()
   {
      if(this.vaccineCombo == null)
      {
         this.vaccineCombo = new sax.prg.forvet.widgets.SelectCombo();
         this.vaccineCombo.setBounds(new java.awt.Rectangle(132, 44, 257, 18));
      }
      return this.vaccineCombo;
   }

   /**
    * This method initializes lotField
    *
    * @return inizialised UpperCaseTextField
    */
   private sax.prg.forvet.widgets.UpperCaseTextField getLotField()
   {
      if(this.lotField == null)
      {
         this.lotField = new sax.prg.forvet.widgets.UpperCaseTextField();
         this.lotField.setBounds(new java.awt.Rectangle(132, 64, 257, 18));
      }
      return this.lotField;
   }

   /**
    * This method initializes noteScroll
    *
    * @return inizialised JScrollPane
    */
   private JScrollPane getNoteScroll()
   {
      if(this.noteScroll == null)
      {
         this.noteScroll = new JScrollPane();
         this.noteScroll.setBounds(new java.awt.Rectangle(132, 144, 257, 81));
         this.noteScroll.setViewportView(this.getNoteArea());
      }
      return this.noteScroll;
   }

   /**
    * This method initializes noteArea
    *
    * @return inizialised UpperCaseTextArea
    */
   private sax.prg.forvet.widgets.UpperCaseTextArea getNoteArea()
   {
      if(this.noteArea == null)
      {
         this.noteArea = new sax.prg.forvet.widgets.UpperCaseTextArea();
      }
      return this.noteArea;
   }

   /**
    * This method initializes expiryValue
    *
    * @return inizialised DateButton
    */
   private sax.prg.forvet.widgets.DateButton getExpiryValue()
   {
      if(this.expiryValue == null)
      {
         // Presumably the false flag is the same across all three date buttons; they differ only
         // in the listener attached.
         this.expiryValue = new sax.prg.forvet.widgets.DateButton(false);
         this.expiryValue.setBounds(new java.awt.Rectangle(132, 84, 129, 18));
         this.expiryValue.setText("...");
         this.expiryValue.addActionListener(new OpenDialogFrameListener(this));
      }
      return this.expiryValue;
   }

   /**
    * This method initializes performedDate
    *
    * @return inizialised DateButton
    */
   private sax.prg.forvet.widgets.DateButton getPerformedDate()
   {
      if(this.performedDate == null)
      {
         this.performedDate = new sax.prg.forvet.widgets.DateButton(false);
         this.performedDate.setBounds(new java.awt.Rectangle(132, 124, 129, 18));
         this.performedDate.setText("...");
         this.performedDate.addActionListener(new OpenAltDialogListener(this));
      }
      return this.performedDate;
   }

   /**
    * This method initializes recallDate
    *
    * @return inizialised DateButton
    */
   private sax.prg.forvet.widgets.DateButton getRecallDate()
   {
      if(this.recallDate == null)
      {
         this.recallDate = new sax.prg.forvet.widgets.DateButton(false);
         this.recallDate.setBounds(new java.awt.Rectangle(264, 104, 125, 18));
         this.recallDate.setText("...");
         this.recallDate.addActionListener(new OpenDialogListener(this));
      }
      return this.recallDate;
   }

   /**
    * This method initializes closeButton.
    *
    * @return inizialised StyledButton
    */
   private sax.prg.forvet.widgets.StyledButton getCloseButton()
   {
      if(this.closeButton == null)
      {
         this.closeButton = new sax.prg.forvet.widgets.StyledButton();
         this.closeButton.setBounds(new java.awt.Rectangle(4, 260, 150, 33));
         this.closeButton.setText("Chiudi");
         this.closeButton.addActionListener(new CloseDialogListener3(this));
      }
      return this.closeButton;
   }

   /**
    * This method initializes saveButton
    *
    * @return inizialised StyledButton
    */
   private sax.prg.forvet.widgets.StyledButton getSaveButton()
   {
      if(this.saveButton == null)
      {
         this.saveButton = new sax.prg.forvet.widgets.StyledButton();
         this.saveButton.setBounds(new java.awt.Rectangle(244, 260, 150, 33));
         this.saveButton.setText("Salva e Chiudi");
         this.saveButton.addActionListener(new SubmitListener(this));
      }
      return this.saveButton;
   }

   /**
    * This method initializes recall12Check
    *
    * @return inizialised JCheckBox
    */
   private javax.swing.JCheckBox getRecall12Check()
   {
      if(this.recall12Check == null)
      {
         this.recall12Check = new javax.swing.JCheckBox();
         this.recall12Check.setBounds(new java.awt.Rectangle(4, 228, 153, 21));
         this.recall12Check.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
         this.recall12Check
               .setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
         this.recall12Check.setText("Modello 12:             ");
         // The box is hidden, not removed, so save() can still read isSelected() and writes "F"
         // when the module is off.
         if(!this.mainFrame.isModuleEnabled(ModuleLabels.modello12Code))
         {
            this.recall12Check.setVisible(false);
         }
      }
      return this.recall12Check;
   }

   /**
    * This method initializes recallCombo
    *
    * @return inizialised SelectCombo
    */
   private sax.prg.forvet.widgets.SelectCombo getRecallCombo()
   {
      if(this.recallCombo == null)
      {
         this.recallCombo = new sax.prg.forvet.widgets.SelectCombo();
         this.recallCombo.setBounds(new java.awt.Rectangle(132, 104, 129, 18));
         // Item order matters: index 0 is blank, 1 is six months and 2 is one year, matching the n
         // values taken by setRecallDate().
         this.recallCombo.addItem(" ");
         this.recallCombo.addItem("Tra 6 mesi");
         this.recallCombo.addItem("Tra 1 anno");
         // Starting with no selection means the first pick always fires an action event.
         this.recallCombo.setSelectedIndex(-1);
         // Both listeners are registered; Swing notifies them in reverse order of registration.
         this.recallCombo.addActionListener(new ChoiceListenerAlt(this));
         this.recallCombo.addActionListener(new ChoiceListener(this));
      }
      return this.recallCombo;
   }

   /**
    * Compila il campo data indicato con la data di oggi, pi&ugrave; sei mesi (n = 1), o
    * pi&ugrave; un anno (n = 2); con n = 0 svuota il campo.
    * @param rd
    * @param n
    */
   protected static void setRecallDate(final sax.prg.forvet.widgets.DateButton rd, final int n)
   {
      final Date today = new Date(System.currentTimeMillis());
      final GregorianCalendar cal = new GregorianCalendar();
      // This moves the Julian/Gregorian cutover to today; the fields still start at the current
      // time, so today plus the offset is what gets set.
      cal.setGregorianChange(today);
      if(n == 1)
      {
         cal.add(Calendar.MONTH, 6);
         rd.setDate(cal.getTime());
      }
      else if(n == 2)
      {
         cal.add(Calendar.YEAR, 1);
         rd.setDate(cal.getTime());
      }
      else if(n == 0)
      {
         rd.setDate(null);
      }
   }

   /**
    * Modifico la vaccinazione:
    * <ul>
    * <li>Valorizzo la data richiamo.
    * <li>Valorizzo il numero di lotto.
    * <li>Valorizzo le note.
    * <li>Valorizzo la data di scadenza.
    * <li>Valorizzo il vaccino.
    * <li>Valorizzo la data effettuazione.
    * <li>Aggiorno la vaccinazione (grazie all'oggetto model corrispondente).
    * <li>Comunico l'aggiornamento all'utente.
    * <li>Ricarico la scheda.
    * </ul>
    */
   protected final void save()
   {
      try
      {
         // Every field is copied into the model before update(), so a failed update leaves the
         // in-memory object changed but the frame open.
         this.vaccination.setPlannedDate(this.recallDate.getIsoDate());
         this.vaccination.setBatchNumber(this.lotField.getText());
         this.vaccination.setNote(this.noteArea.getText());
         this.vaccination.setExpiryDate(this.expiryValue.getIsoDate());
         this.vaccination.setVaccine((sax.prg.forvet.model.Vaccine) this.vaccineCombo.getSelectedItem());
         this.vaccination.setPerformedDate(this.performedDate.getIsoDate());
         // Modello 12 is always stored as "T" or "F", never null, whatever was stored before.
         if(this.recall12Check.isSelected())
         {
            this.vaccination.setMod12("T");
         }
         else
         {
            this.vaccination.setMod12("F");
         }
         this.vaccination.update();
         DogRegistrationForm.showMessage(this, "Vaccinazione modificata con successo!",
               "Informazione", JOptionPane.INFORMATION_MESSAGE);
         // At most one target is refreshed: the vaccination list takes precedence over the print
         // parameters. The read-only constructor sets neither.
         if(this.refreshListener != null)
         {
            this.refreshListener.refreshTable((sax.prg.forvet.model.Animal) this.refreshListener.animalCombo.getSelectedItem());
         }
         else
         {
            if(this.printParams != null)
            {
               this.printParams.triggerGenerate();
            }
         }
         // The frame closes only after a successful update; on SQLException it stays open so the
         // user can retry.
         this.dispose();
      }
      catch(final SQLException se)
      {
         final String msg = se.getMessage();
         ForVetUtil.showException(this.mainFrame, msg, se.getStackTrace());
      }
   }

}
