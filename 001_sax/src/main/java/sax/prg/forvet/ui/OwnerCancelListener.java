package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Questo listener chiede al pannello che lo ha creato di creare una fattura.
 */
final class OwnerCancelListener implements ActionListener
{

	/**
    * Questo &egrave; il pannello che ha istanziato questo listener.
    */
   private VisitePanel owner;

   /**
    * Questo costruttore si limita a memorizzare l'istanza del pannello che ha creato questo
    * listener nella variabile <b>owner</b>.
    * @param p
    */
   OwnerCancelListener(final VisitePanel p)
   {
      // Holds the VisitePanel; despite the name this listener cancels nothing and only asks for an
      // invoice.
      this.owner = p;
   }

   /**
    * Si limita a richiedere al pannello che ha creato questo listener di creare una fattura.
    */
   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      // The event is ignored; every action leads to exactly one createInvoice() call on the owner.
      this.owner.createInvoice();
   }

}
