/*
 * Shows one visit in read-only form: a header with the date, reason, invoicing state and two
 * buttons, and below it a row of three wrapped text areas. The constructor builds both sub-panels
 * once through lazy getters. Nothing is shown until fillFields stores the visit, the main frame
 * and the exam frame and copies the visit's values into the fields. The two buttons then open
 * further windows from that stored state, so openDetails and openAnalysis rely on fillFields
 * having run first. All three panels use a null layout, so positions come only from setBounds, and
 * the Constraints objects passed to add do not place anything.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import com.pelvarex.layout.Constraints;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * <p>Title: VisitDetailPanel</p>
 * <p>Description: pannello con le informazioni di una visita</p>
 */

public final class VisitDetailPanel extends JPanel
{

  private JLabel diagnosisPanelLabel = null;
  private JLabel reasonLabel = null;
  private JLabel diagnosisLabel = null;
  private StyledButton examButton = null;
  private JPanel headerPanel = null;
  private DateButton visitDateButton = null;
  private UpperCaseTextField billingText = null;
  private JPanel detailsPanel = null;
  private JScrollPane diagnosisScroll = null;
  private JScrollPane notesScroll = null;
  private JScrollPane therapyScroll = null;
  private JLabel therapyLabel = null;
  private JLabel notesLabel = null;
  private UpperCaseTextArea diagnosisArea = null;
  private UpperCaseTextArea notesArea = null;
  private UpperCaseTextArea therapyArea = null;

  /**
   * Set only by fillFields and null until then. Both openDetails and openAnalysis read it.
   */
  private Visit visit = null;
  private JLabel billedLabel = null;
  private JLabel billedAmountLabel = null;

  private StyledButton analysisButton = null;

  /**
   * mainFrame is the parent of the analysis window and examFrame owns the exam dialog. Both are
   * set by fillFields.
   */
  private MainFrame mainFrame;
  private NeuroExamFrame examFrame;

  public VisitDetailPanel()
  {
    super();

    this.diagnosisLabel = new JLabel();
    this.diagnosisLabel.setText("Diagnosi");
    this.diagnosisLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.diagnosisLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    this.diagnosisLabel.setPreferredSize(new Dimension(241, 21));
    // diagnosisLabel and diagnosisPanelLabel have the same bounds at 4,4, but they sit in
    // different sub-panels, details and header, so they do not overlap.
    this.diagnosisLabel.setBounds(4, 4, 241, 21);
    this.reasonLabel = new JLabel();
    this.reasonLabel.setText("Motivo della visita:");
    this.reasonLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    this.reasonLabel.setPreferredSize(new Dimension(121, 21));
    this.reasonLabel.setBounds(4, 28, 121, 21);
    this.diagnosisPanelLabel = new JLabel();
    this.diagnosisPanelLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    this.diagnosisPanelLabel.setText("Visita effettuata il:");
    this.diagnosisPanelLabel.setPreferredSize(new Dimension(121, 21));
    this.diagnosisPanelLabel.setBounds(4, 4, 121, 21);
    // The panel is 753 by 213. The header starts at y 4 and is 53 high, ending at 57. The details
    // panel starts at y 60 and is 133 high, ending at 193, which leaves a 20-pixel bottom margin.
    this.setSize(753, 213);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(null);
    this.setBorder(javax.swing.BorderFactory.createLineBorder(Color.gray, 1));
    // Because this panel's layout is null, add ignores the Constraints argument, and the setBounds
    // calls in the getters decide where each sub-panel sits.
    this.add(getHeaderPanel(), new Constraints(21, 995, 269, 5, 1, 1, 1, 1));
    this.add(getDetailsPanel(), new Constraints(284, 995, 908, 5, 1, 1, 1, 1));

    ForVetUtil.writeAuditLog("Creazione Pannello: pnlVisitaForScroll");

  }

  /**
   * Builds a new exam dialog on each call, owned by the exam frame from fillFields and filled from
   * the stored visit. Before fillFields runs, both of these are null.
   */
  protected final void openDetails()
  {
    ObjectiveExamDialog dialog = new ObjectiveExamDialog(this.examFrame);
    dialog.populate(this.visit);
    dialog.setVisible(true);
  }

  /**
   * Shows the given visit in the fields and keeps the main frame and exam frame for the buttons.
   * The visit and its analysis, urine analysis and blood test must all be non-null.
   */
  public final void fillFields(MainFrame mainframe, Visit visit, NeuroExamFrame exam)
  {
    this.visit = visit;
    this.mainFrame = mainframe;
    this.examFrame = exam;

  	// riempie i dati generali
  	this.visitDateButton.setText(ForVetUtil.toItalianDate(this.visit.getVisitDate()));
    // The visit's reason goes into billingText. That field is not editable, so the user cannot
    // change the reason here.
    this.billingText.setText(this.visit.getReason());
    // The invoice date takes priority. The flag is read only when the date is null, so the flag must
    // then be non-null.
    String billed = this.visit.getInvoiced();
    // Examples: a non-null invoice value is shown as given; a null value with flag "T" gives
    // GRATUITA; a null value with "F" gives NO.
    if(billed != null)
    {
      this.billedAmountLabel.setText(billed);
    }
    else
    {
      // "T" with no invoice date shows the visit as free. Any other flag value shows "NO".
      if(this.visit.getFreeOfCharge().equals("T"))
      {
        this.billedAmountLabel.setText("GRATUITA");
      }
      else
      {
        this.billedAmountLabel.setText("NO");
      }
    }

    this.diagnosisArea.setText(this.visit.getDiagnosis());
    this.notesArea.setText(this.visit.getTherapy());
    this.therapyArea.setText(this.visit.getNotes());
    
    // Collapses each area's selection to an empty one with the caret at position 0, so no text is
    // left highlighted after the new values are set.
    this.diagnosisArea.setSelectionStart(0);
    this.diagnosisArea.setSelectionEnd(0);

    this.notesArea.setSelectionStart(0);
    this.notesArea.setSelectionEnd(0);

    this.therapyArea.setSelectionStart(0);
    this.therapyArea.setSelectionEnd(0);
    
    // The button is disabled at the start of every fill so that the previous visit's state never
    // carries over, and any one of the three non-blank notes turns it back on. Example: an
    // analysis note of "  " trims to length 0, and the button stays off unless the urine or
    // treatment note has text.
    this.analysisButton.setEnabled(false);
    // The analysis note must be non-null. Only the urine and blood notes are null-checked. Text that is
    // only blanks counts as empty.
    if(visit.getAnalysis().getNote().trim().length() > 0)
    {
      this.analysisButton.setEnabled(true);
    }
    if(visit.getUrineAnalysis().getNota() != null && visit.getUrineAnalysis().getNota().trim().length() > 0)
    {
      this.analysisButton.setEnabled(true);
    }
    if(visit.getTreatments().getNote() != null && visit.getTreatments().getNote().trim().length() > 0)
    {
      this.analysisButton.setEnabled(true);
    }

  }
  
  /**
   * apre la finestra delle analisi associate alla visita
   */
  protected final void openAnalysis()
  {
    // The feature code is checked on every call, not when the panel is built. When the feature is
    // off, an information message is shown over the main frame instance instead.
    if(ForVetUtil.checkVersionEnabled("GEAN"))
    {
      // The analysis window receives the main frame and the visit that fillFields stored.
      AnalysisFrame dialog = new AnalysisFrame(this.mainFrame, this.visit, false);
      dialog.setVisible(true);
    }
    else
    {
  	  DogRegistrationForm.showMessage (MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);    	
    }
  }
  
  private StyledButton getExamButton() {
    // Like the other getters, this builds the component on the first call only. The constructor's
    // chain of getters makes that first call, so later calls return the same button.
    if (examButton == null) {
      examButton = new StyledButton();
      examButton.setText("Esame Obiettivo");
      examButton.setToolTipText("Mostra l'esame obiettivo di questa visita");
      examButton.setPreferredSize(new Dimension(169, 21));
      examButton.setBounds(572, 4, 168, 21);
      examButton.addActionListener(new OpenDetailsListener(this));
      
    }
    return examButton;
  }

  private JPanel getHeaderPanel() {
    if (headerPanel == null) {
      billedAmountLabel = new JLabel();
      // A placeholder until fillFields replaces it with the invoice text, GRATUITA or NO.
      billedAmountLabel.setText(".");
      billedAmountLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      billedLabel = new JLabel();
      billedLabel.setText("Fatturata:");
      billedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      headerPanel = new JPanel();
      headerPanel.setLayout(null);
      headerPanel.setBorder(javax.swing.BorderFactory.createLineBorder(Color.gray, 1));

      // First row: the date label and button run from x 4 to 245, the invoice label and value sit
      // at 248 and 316, and the exam button is at 572. Second row, at y 28: the reason label, the
      // reason field, and the analysis button at 572.
      headerPanel.setPreferredSize(new Dimension(745, 53));
      headerPanel.setBounds(3, 4, 746, 53);
      headerPanel.add(diagnosisPanelLabel, new Constraints(84, 168, 481, 6, 1, 1, 1, 1));
      headerPanel.add(reasonLabel, new Constraints(537, 168, 933, 6, 1, 1, 1, 1));
      headerPanel.add(getExamButton(), new Constraints(84, 993, 481, 767, 1, 1, 1, 1));
      headerPanel.add(getVisitDateButton(), new Constraints(84, 329, 481, 166, 1, 1, 1, 1));
      headerPanel.add(getBillingText(), new Constraints(537, 763, 933, 166, 1, 1, 1, 1));
      headerPanel.add(billedLabel, new Constraints(84, 420, 481, 333, 1, 1, 1, 1));
      billedLabel.setPreferredSize(new Dimension(65, 21));
      billedLabel.setBounds(248, 4, 65, 21);
      headerPanel.add(billedAmountLabel, new Constraints(84, 527, 481, 424, 1, 1, 1, 1));
      billedAmountLabel.setPreferredSize(new Dimension(77, 21));
      billedAmountLabel.setBounds(316, 4, 77, 21);
      headerPanel.add(getAnalysisButton(), new Constraints(537, 993, 933, 767, 1, 1, 1, 1));
      
    }
    return headerPanel;
  }





  private DateButton getVisitDateButton() {
    if (visitDateButton == null) {
      visitDateButton = new DateButton();
      visitDateButton.setPreferredSize(new Dimension(121, 21));
      visitDateButton.setBounds(123, 4, 122, 21);
      
    }
    return visitDateButton;
  }

  private UpperCaseTextField getBillingText() {
    if (billingText == null) {
      billingText = new UpperCaseTextField();
      billingText.setEnabled(true);
      // Enabled but not editable, so the text stays readable and selectable while the user cannot
      // change it.
      billingText.setEditable(false);
      billingText.setPreferredSize(new Dimension(445, 21));
      billingText.setBounds(123, 28, 446, 21);

    }
    return billingText;
  }

  private JPanel getDetailsPanel() {
    if (detailsPanel == null) {
      notesLabel = new JLabel();
      notesLabel.setText("Note");
      notesLabel.setHorizontalAlignment(SwingConstants.CENTER);
      notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      therapyLabel = new JLabel();
      therapyLabel.setText("Terapia");
      therapyLabel.setHorizontalAlignment(SwingConstants.CENTER);
      therapyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      detailsPanel = new JPanel();
      detailsPanel.setLayout(null);
      detailsPanel.setBorder(javax.swing.BorderFactory.createLineBorder(Color.gray, 1));

      // Three columns, each 241 pixels wide, at x 4, 252 and 499, with gaps of 7 and 6 pixels.
      // Labels sit on the row at y 4, and the scroll panes start at y 28, are 101 high and end at
      // 129 inside the 133-high panel.
      detailsPanel.setPreferredSize(new Dimension(745, 133));
      detailsPanel.setBounds(3, 60, 746, 133);
      detailsPanel.add(diagnosisLabel, new Constraints(33, 329, 191, 6, 1, 1, 1, 1));
      detailsPanel.add(getDiagnosisScroll(), new Constraints(214, 329, 973, 6, 1, 1, 1, 1));
      detailsPanel.add(getNotesScroll(), new Constraints(214, 661, 973, 338, 1, 1, 1, 1));
      detailsPanel.add(getTherapyScroll(), new Constraints(214, 993, 973, 670, 1, 1, 1, 1));      
      detailsPanel.add(therapyLabel, new Constraints(33, 661, 191, 338, 1, 1, 1, 1));
      therapyLabel.setPreferredSize(new Dimension(241, 21));
      therapyLabel.setBounds(252, 4, 241, 21);
      detailsPanel.add(notesLabel, new Constraints(33, 993, 191, 670, 1, 1, 1, 1));
      notesLabel.setPreferredSize(new Dimension(241, 21));
      notesLabel.setBounds(499, 4, 241, 21);
      
    }
    return detailsPanel;
  }

  private JScrollPane getDiagnosisScroll() {
    if (diagnosisScroll == null) {
      diagnosisScroll = new JScrollPane();
      diagnosisScroll.setPreferredSize(new Dimension(241, 101));
      diagnosisScroll.setBounds(4, 28, 241, 101);
      diagnosisScroll.setViewportView(getDiagnosisArea());

    }
    return diagnosisScroll;
  }

  private JScrollPane getNotesScroll() {
    if (notesScroll == null) {
      notesScroll = new JScrollPane();
      notesScroll.setPreferredSize(new Dimension(241, 101));
      notesScroll.setBounds(252, 28, 241, 101);
      notesScroll.setViewportView(getNotesArea());

    }
    return notesScroll;
  }

  private JScrollPane getTherapyScroll() {
    if (therapyScroll == null) {
      therapyScroll = new JScrollPane();
      therapyScroll.setPreferredSize(new Dimension(241, 101));
      therapyScroll.setBounds(499, 28, 241, 101);
      therapyScroll.setViewportView(getTherapyArea());

    }
    return therapyScroll;
  }

  private UpperCaseTextArea getDiagnosisArea() {
    if (diagnosisArea == null) {
      diagnosisArea = new UpperCaseTextArea();
      // Display only: the area is not editable, and line wrap keeps long text within the 241-pixel
      // column.
      diagnosisArea.setEditable(false);
      diagnosisArea.setLineWrap(true);

    }
    return diagnosisArea;
  }

  private UpperCaseTextArea getNotesArea() {
    if (notesArea == null) {
      notesArea = new UpperCaseTextArea();
      notesArea.setEditable(false);
      notesArea.setLineWrap(true);

    }
    return notesArea;
  }

  private UpperCaseTextArea getTherapyArea() {
    if (therapyArea == null) {
      therapyArea = new UpperCaseTextArea();
      therapyArea.setEditable(false);
      therapyArea.setLineWrap(true);

    }
    return therapyArea;
  }


  private StyledButton getAnalysisButton()
  {
    if(this.analysisButton == null)
    {
      this.analysisButton = new StyledButton();
      this.analysisButton.setToolTipText("Mostra le analisi associate a questa visita");
      this.analysisButton.setText("Analisi Associate");
      this.analysisButton.setPreferredSize(new Dimension(169, 21));
      this.analysisButton.setBounds(572, 28, 168, 21);
      // fillFields sets this button's enabled state again on every fill, based on the three notes.
      this.analysisButton.addActionListener(new VisitRefreshListener(this));
    }
    return this.analysisButton;
  }

}
