/*
 * Asks the user, in a yes/no dialog owned by the quote panel's owner, to confirm turning the quote
 * into an invoice, and calls the panel's invoiceQuote only when the answer is yes.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.report2.DogRegistrationForm;

final class InvoiceConfirmListener implements ActionListener
{
  private QuotePanel panel;

  InvoiceConfirmListener(final QuotePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int confirmation = DogRegistrationForm.askConfirm(this.panel.owner, "Sei sicuro di voler fatturare questo preventivo?\nUna volta confermato, verrà generata la fattura!", "Domanda", javax.swing.JOptionPane.YES_NO_OPTION);
    // Any answer but yes skips invoice creation.
    if(confirmation == javax.swing.JOptionPane.YES_OPTION)
    {
      this.panel.invoiceQuote();
    }
  }
}
