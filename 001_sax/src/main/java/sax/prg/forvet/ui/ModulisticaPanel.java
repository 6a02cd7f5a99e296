/*
 * Builds a panel of five buttons, for writing a prescription, a letter or a certificate, for the
 * personal-data notice and for the Mod. 12 report, below a banner image. The constructor first
 * runs initialize, which creates every button through lazy getters. It then rewrites the labels
 * from the main frame's current person and the LECI and CERT flags. Last, it disables the report
 * button when the Modello 12 module is off. Each button gets its own listener built with this
 * panel, and the protected open methods either replace the main frame's content with a new panel
 * or open a new letter window.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.widgets.StyledButton;

public final class ModulisticaPanel extends JPanel {

  /**
   * Banner shown above the buttons; its text is empty, so only the icon appears.
   */
  private JLabel bannerLabel = null;

  /**
   * Package-visible host frame; supplies the current person, the module flags and the showPanel
   * target for the open methods.
   */
  MainFrame mainFrame = null;

  private StyledButton letterButton = null;

  private StyledButton certificateButton = null;

  private StyledButton recipeButton = null;

  private JPanel buttonPanel = null;

  private StyledButton privacyButton = null;

  private StyledButton reportButton = null;

  /**
   * Button labels depend on the current client and on the LECI and CERT module flags, checked after
   * the buttons are built.
   */
  public ModulisticaPanel(MainFrame mainFrame) {
    this.mainFrame = mainFrame;

    // Must run first: the buttons stay null until initialize builds them through the getters, and
    // the label updates below would throw a NullPointerException otherwise.
    initialize();

    // The current person's string form is appended to each label, so a person printing as FIDO
    // gives "Scrivi una ricetta per FIDO". The letter and certificate labels change only when
    // their flag is on; otherwise they keep the text and the disabled state their getters gave
    // them.
    if (this.mainFrame.getCurrentPerson() != null) {
      recipeButton.setText("Scrivi una ricetta per "
          + this.mainFrame.getCurrentPerson());
      if (ForVetUtil.checkVersionEnabled("LECI")) {
        letterButton.setText("Scrivi una lettera per "
            + this.mainFrame.getCurrentPerson());
      }
      if (ForVetUtil.checkVersionEnabled("CERT")) {
        certificateButton.setText("Compila un certificato per "
            + this.mainFrame.getCurrentPerson());
      }
    } else {
      // With no current person the generic labels are set again; they match what the getters
      // already set.
      recipeButton.setText("Scrivi una ricetta");
      if (ForVetUtil.checkVersionEnabled("LECI")) {
        letterButton.setText("Scrivi una lettera");
      }
      if (ForVetUtil.checkVersionEnabled("CERT")) {
        certificateButton.setText("Compila un certificato");
      }
    }

    // The report button is disabled when the Modello 12 module is not active for the main frame.
    if (!this.mainFrame.isModuleEnabled(ModuleLabels.modello12Code)) {
      ForVetUtil.disableComponent(reportButton);
    }
  }

  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize() {
    bannerLabel = new JLabel();
    bannerLabel.setText("");
    bannerLabel.setIcon(new ImageIcon(getClass().getResource(
        "/icons/labels/modulistica.jpg")));
    bannerLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    // All children are added with com.pelvarex.layout.Constraints constraints, which this layout expects.
    this.setLayout(new com.pelvarex.layout.ProportionalLayout());
    this.add(bannerLabel, new com.pelvarex.layout.Constraints(0, 414, 119, 0, 1, 1, 1, 1));
    bannerLabel.setPreferredSize(new Dimension(269, 65));
    this.add(getButtonPanel(), new com.pelvarex.layout.Constraints(124, 993, 548, 6, 1, 1, 1, 1));

    // initialize is called only from the constructor, so each panel writes this entry once, after
    // its layout is complete.
    ForVetUtil.writeAuditLog("Creazione Pannello: pnlModulistica");
  }

  /**
   * This method initializes buttonPanel
   *
   * @return javax.swing.JPanel
   */
  private JPanel getButtonPanel() {
    // Built once; later calls return the same panel, so it is added to this panel a single time.
    if (buttonPanel == null) {
      buttonPanel = new JPanel();
      com.pelvarex.layout.ProportionalLayout layout = new com.pelvarex.layout.ProportionalLayout();
      buttonPanel.setLayout(layout);
      buttonPanel.setPreferredSize(new Dimension(641, 233));
      // Each getter call here creates its button, so all five buttons exist only after this block
      // has run.
      buttonPanel.add(getRecipeButton(), new com.pelvarex.layout.Constraints(36, 992, 195, 7, 1, 1, 1, 1));
      buttonPanel.add(getLetterButton(), new com.pelvarex.layout.Constraints(225, 992, 384, 7, 1, 1, 1, 1));
      buttonPanel.add(getCertificateButton(), new com.pelvarex.layout.Constraints(414, 992, 572, 7, 1, 1, 1, 1));
      buttonPanel.add(getPrivacyButton(), new com.pelvarex.layout.Constraints(603, 992, 778, 7, 1, 1, 1, 1));
      buttonPanel.add(getReportButton(), new com.pelvarex.layout.Constraints(809, 992, 984, 7, 1, 1, 1, 1));
      buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
    }
    return buttonPanel;
  }

  /**
   * This method initializes letterButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getLetterButton() {
    // Created lazily; the constructor later changes the text of this same instance.
    if (letterButton == null) {
      letterButton = new StyledButton();
      letterButton.setText("Scrivi una lettera");
      // Disabled when the LECI flag is off; in that case the constructor leaves its text unchanged
      // too.
      if (!ForVetUtil.checkVersionEnabled("LECI")) {
        letterButton.setEnabled(false);
      }
      letterButton.setPreferredSize(new Dimension(633, 37));
      letterButton.addActionListener(new SubmitPrivacyListener(this));
    }
    return letterButton;
  }

  protected final void openDocumentDialog() {
    // Each call opens a new letter window for the main frame; earlier windows are neither reused
    // nor closed here.
    LetterFrame letterFrame = new LetterFrame(mainFrame);
    letterFrame.setVisible(true);
  }

  /**
   * This method initializes certificateButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getCertificateButton() {
    if (certificateButton == null) {
      certificateButton = new StyledButton();
      certificateButton.setText("Compila un certificato");
      // Same rule as the letter button, keyed on the CERT flag.
      if (!ForVetUtil.checkVersionEnabled("CERT")) {
        certificateButton.setEnabled(false);
      }
      certificateButton.setPreferredSize(new Dimension(633, 37));
      certificateButton.addActionListener(new DisablePrivacyListener(this));
    }
    return certificateButton;
  }

  protected final void openCertificatePanel() {
    // Replaces the main frame's content with a new certificate panel on every call.
    mainFrame.showPanel(new CertificatePanel(mainFrame));
  }

  /**
   * This method initializes recipeButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getRecipeButton() {
    // The only document button with no flag check, so this class never disables it.
    if (recipeButton == null) {
      recipeButton = new StyledButton();
      recipeButton.setText("Scrivi una ricetta");
      recipeButton.setPreferredSize(new Dimension(633, 37));
      recipeButton.addActionListener(new ClearPrivacyListener(this));
    }
    return recipeButton;
  }

  protected final void openPrescriptionPanel() {
    // Shows a new prescription panel in the main frame; nothing is reused between calls.
    mainFrame.showPanel(new PrescriptionPanel(mainFrame));
  }

  /**
   * This method initializes privacyButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getPrivacyButton() {
    if (privacyButton == null) {
      privacyButton = new StyledButton();
      privacyButton.setText("Trattamento dati personali");
      // Taller than the three document buttons (41 instead of 37 in preferred height).
      privacyButton.setPreferredSize(new Dimension(633, 41));
      privacyButton.addActionListener(new OpenPrivacyDocumentListener(this));
    }
    return privacyButton;
  }

  /**
   * This method initializes reportButton
   *
   * @return sax.prg.forvet.widgets.StyledButton
   */
  private StyledButton getReportButton() {
    if (reportButton == null) {
      reportButton = new StyledButton();
      reportButton.setText("Denuncia di Trattamenti Immunizzanti (Mod. 12)");
      // Visible in every case; the constructor may disable it but never hides it.
      reportButton.setVisible(true);
      reportButton.setPreferredSize(new Dimension(633, 41));
      reportButton.addActionListener(new ShowSectionListener(this));
    }
    return reportButton;
  }

  protected final void openCertificate() {
    // Shows a new PrintParamsPanel in the main frame, building a new one on each call.
    mainFrame.showPanel(new PrintParamsPanel(mainFrame));
  }
}
