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
   private VisitPanel owner;

   /**
    * Crea il listener, e prende nota di chi lo ha creato.
    */
   MouseClickAdapter(final VisitPanel panel)
   {
      // Forwards clicks to a VisitPanel only; owner is never null once built with a panel.
      super();
      this.owner = panel;
   }

   /**
    * Avvisa il pannello che &egrave; stato fatto un click.
    */
   @Override
   public final void mouseClicked(final MouseEvent e)
   {
      this.owner.onMouseClick();
   }
}
