package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Questo listener inoltra i click del mouse al pannello che lo ha creato.
 */
final class MouseClickAdapter extends MouseAdapter
{

   /**
    * Questa &egrave; la classe che ha creato questo listener.
    */
   private VisitePanel owner;

   /**
    * Crea il listener, e prende nota di chi lo ha creato.
    */
   MouseClickAdapter(final VisitePanel panel)
   {
      // Forwards clicks to a VisitePanel only; owner is never null once built with a panel.
      super();
      this.owner = panel;
   }

   /**
    * Avvisa il pannello che &egrave; stato fatto un click: apre la scelta tra fattura e visita.
    */
   @Override
   public final void mouseClicked(final MouseEvent e)
   {
      this.owner.openInvoiceChoice();
   }
}
