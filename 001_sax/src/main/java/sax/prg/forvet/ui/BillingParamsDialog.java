/*
 * Edits the billing parameters kept in the shared settings of MainFrame.instance: VAT, rivalsa and
 * ritenuta rates, the minimum-regime flag stored as "T" or "F", and an invoice balance. The
 * constructor places every control with absolute bounds and fills the fields from the settings. It
 * also locks the regime checkbox and the balance field when the stored balance plus the current
 * exercise's invoice rows exceeds 45000. saveParameters first decides whether the regime change is
 * allowed, then parses the four fields into the settings, and saves and closes the dialog only
 * when all of them parse.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import sax.prg.forvet.UTIL.AppSettings;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class BillingParamsDialog extends JDialog {
  private JPanel panel;
  private JLabel lblRitenuta;
  /**
   * Package-private, like aliquotaIvaField, so other classes in this package can reach these two
   * controls directly.
   */
  StyledCheckBox regimeCheck;
  private JLabel lblSaldoFatture;
  private UpperCaseTextField saldoFatturaField;
  private StyledButton saveButton;
  private StyledButton closeButton;
  private UpperCaseTextField ritenutaField;
  private UpperCaseTextField rivalsaField;
  UpperCaseTextField aliquotaIvaField;
  private JLabel lblRivalsa;
  private JLabel lblAliquotaIva;

  public BillingParamsDialog(JFrame frame) {
    super(frame);
    // An exception while building the controls is only printed; execution then goes on to fill the
    // fields from the settings.
    try {
      setTitle("Parametri Fatturazione");
      // With a null layout, every control's position and size come solely from its setBounds call.
      getContentPane().setLayout(null);
      setResizable(false);
      {
        panel = new JPanel();
        getContentPane().add(panel);
        panel.setBounds(12, 12, 632, 97);
        panel.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, false));
        panel.setLayout(null);
        {
          lblAliquotaIva = new JLabel();
          panel.add(lblAliquotaIva);
          lblAliquotaIva.setText("Aliquota IVA %:");
          lblAliquotaIva.setBounds(13, 8, 112, 29);
          lblAliquotaIva.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
        }
        {
          lblRivalsa = new JLabel();
          panel.add(lblRivalsa);
          lblRivalsa.setText("Aliquota Riv. %:");
          lblRivalsa.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
          lblRivalsa.setBounds(13, 35, 132, 29);
        }
        {
          lblRitenuta = new JLabel();
          panel.add(lblRitenuta);
          lblRitenuta.setText("Aliquota Ritenuta %:");
          lblRitenuta.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
          lblRitenuta.setBounds(13, 63, 137, 29);
        }
        {
          regimeCheck = new StyledCheckBox();
          panel.add(regimeCheck);
          regimeCheck.setText("Regime dei contribuenti minimi");
          regimeCheck.setBounds(318, 11, 285, 23);
          regimeCheck.addActionListener(new FieldToggleListener(this));
        }
        {
          lblSaldoFatture = new JLabel();
          panel.add(lblSaldoFatture);
          lblSaldoFatture.setText("Saldo fatture");
          lblSaldoFatture.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
          lblSaldoFatture.setBounds(324, 41, 95, 29);
        }
        {
          aliquotaIvaField = new UpperCaseTextField();
          panel.add(aliquotaIvaField);
          aliquotaIvaField.setBounds(152, 8, 133, 27);
        }
        {
          rivalsaField = new UpperCaseTextField();
          panel.add(rivalsaField);
          rivalsaField.setBounds(152, 36, 133, 27);
        }
        {
          ritenutaField = new UpperCaseTextField();
          panel.add(ritenutaField);
          ritenutaField.setBounds(152, 64, 133, 27);
        }
        {
          saldoFatturaField = new UpperCaseTextField();
          panel.add(saldoFatturaField);
          saldoFatturaField.setBounds(411, 38, 208, 27);
        }
      }
      {
        closeButton = new StyledButton();
        getContentPane().add(closeButton);
        closeButton.setText("Chiudi");
        closeButton.setBounds(526, 126, 116, 36);
        closeButton.addActionListener(new OwnerDisposeListener(this));
      }
      {
        saveButton = new StyledButton();
        getContentPane().add(saveButton);
        saveButton.setText("Salva e Chiudi");
        saveButton.setBounds(393, 125, 121, 36);
        saveButton.addActionListener(new ChooseActionListener(this));
      }
      this.setSize(662, 199);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // MainFrame.instance must already exist, since every value shown below is read from its
    // settings.
    AppSettings settings = MainFrame.instance.getSettings();
    // StringBuilder.append shows each double in Java's default form, so a rate of 22 appears as
    // "22.0".
    aliquotaIvaField.setText(new StringBuilder().append(settings.getVatRate()).toString());
    ritenutaField.setText(new StringBuilder().append(settings.getRitenutaRate()).toString());
    rivalsaField.setText(new StringBuilder().append(settings.getRivalsaRate()).toString());
    // Only the exact string "T" counts as the regime being on; then the VAT field is disabled, and
    // otherwise it stays editable.
    if (settings.getMinimumRegime().equals("T")) {
      regimeCheck.setSelected(true);
      aliquotaIvaField.setEnabled(false);
    } else {
      regimeCheck.setSelected(false);
      aliquotaIvaField.setEnabled(true);
    }
    saldoFatturaField.setText(new StringBuilder().append(settings.getInvoiceValue()).toString());
    double setting = MainFrame.instance.getSettings().getInvoiceValue();
    double amount = 0;
    try {
      // On a query error the message is shown and amount stays 0, so the stored balance alone
      // decides the lock below.
      amount = ForVetUtil.invoiceRowsTotal(MainFrame.instance.getSettings().getExercise());
    } catch (SQLException e) {
      ForVetUtil.showException(null, e.getMessage(), e.getStackTrace());
    }
    // Lock the regime options once the invoiced total exceeds 45000
    double total = setting + amount;
    // Example: a stored balance of 30000 plus 20000 of invoice rows gives 50000 and disables both
    // controls; a total of exactly 45000 leaves them enabled.
    if (total > 45000) {
      regimeCheck.setEnabled(false);
      saldoFatturaField.setEnabled(false);
    }
  }

  /**
   * settable records whether the regime choice was accepted, and when it stays false nothing is
   * parsed or saved; valid then tracks whether all four fields parsed.
   */
  protected final void saveParameters() {
    boolean settable = false;
    String regime = MainFrame.instance.getSettings().getMinimumRegime();
    // Switching the regime from "T" to off is the only guarded change: the invoices of the current
    // exercise are counted first.
    if (regime.equals("T")) {
      if (regimeCheck.isSelected()) {
        settable = true;
        MainFrame.instance.getSettings().setMinimumRegime("T");
      } else {
        MainFrame.instance.getSettings().setMinimumRegime("F");
        // count starts at -1, so if loading the invoices fails the test below is false and the
        // change is accepted.
        int count = -1;
        try {
          count = ForVetUtil.loadInvoicesOfYear(MainFrame.instance.database, MainFrame.instance.getSettings().getExercise()).size();
        } catch (SQLException exc) {
          ForVetUtil.showException(MainFrame.instance, exc.getMessage(), exc.getStackTrace());
        }
        // The test is count > 1, so with no invoices or exactly one invoice in the year the regime
        // can still be switched off.
        if (count > 1) {
          DogRegistrationForm.showMessage(null, "Attenzione! Stai disabilitando il Regime Minimo dei Contribuenti\nin presenza di fatture emesse! Non è consentito!",
              "Errore", JOptionPane.ERROR_MESSAGE);
          // The flag was already set to "F" above, so it is put back to "T" here.
          MainFrame.instance.getSettings().setMinimumRegime("T");
          settable = false;
        } else {
          settable = true;
        }

      }
    } else if (regime.equals("F")) {
      if (regimeCheck.isSelected()) {
        MainFrame.instance.getSettings().setMinimumRegime("T");
      } else {
        MainFrame.instance.getSettings().setMinimumRegime("F");
      }
      settable = true;
    }
    boolean valid = true;
    if (settable) {
      // Each field is parsed separately, so every bad field gets its own warning, and good values
      // are already written to the settings in memory even when another field fails.
      try {
        // Double.parseDouble accepts text such as "22" or "22.5" but rejects "22,5" or an empty
        // field with NumberFormatException.
        double ali = Double.parseDouble(aliquotaIvaField.getText());
        MainFrame.instance.getSettings().setVatRate(ali);
      } catch (NumberFormatException exc) {
        DogRegistrationForm.showMessage(null, "Hai inserito un valore non corretto come Aliquota IVA", "Attenzione", JOptionPane.WARNING_MESSAGE);
        valid = false;
      }
      try {
        double ali = Double.parseDouble(ritenutaField.getText());
        MainFrame.instance.getSettings().setRitenutaRate(ali);
      } catch (NumberFormatException exc) {
        DogRegistrationForm.showMessage(null, "Hai inserito un valore non corretto come Percentuale Ritenuta", "Attenzione", JOptionPane.WARNING_MESSAGE);
        valid = false;
      }
      try {
        double ali = Double.parseDouble(rivalsaField.getText());
        MainFrame.instance.getSettings().setRivalsaRate(ali);
      } catch (NumberFormatException exc) {
        DogRegistrationForm.showMessage(null, "Hai inserito un valore non corretto come Aliquota Rivalsa", "Attenzione", JOptionPane.WARNING_MESSAGE);
        valid = false;
      }
      try {
        double ali = Double.parseDouble(saldoFatturaField.getText());
        MainFrame.instance.getSettings().setInvoiceValue(ali);
      } catch (NumberFormatException exc) {
        DogRegistrationForm.showMessage(null, "Hai inserito un valore non corretto come Valore delle Fatture", "Attenzione", JOptionPane.WARNING_MESSAGE);
        valid = false;
      }
      // The regime flag and any parsed rates were already changed in memory above; save stores
      // them, and on SQLException the error is shown and the dialog stays open.
      if (valid) {
        try {
          MainFrame.instance.getSettings().save();
          this.dispose();
        } catch (SQLException exc) {
          ForVetUtil.showException(null, exc.getMessage(), exc.getStackTrace());
        }
      }
    }
  }

}
