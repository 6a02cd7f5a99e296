package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Questo listener inoltra l'azione al pannello che lo ha creato.
 */
final class OwnerRefreshListener implements ActionListener
{

   /**
    * Questo &egrave; il pannello che ha istanziato questo listener.
    */
   private VisitePanel owner;

   /**
    * Questo costruttore si limita a memorizzare l'istanza del pannello che ha creato
    * questo listener nella variabile <b>owner</b>.
    * @param th
    */
   OwnerRefreshListener(final VisitePanel th)
   {
      // Holds the VisitePanel; despite the name the action toggles grouping rather than refreshing.
      this.owner = th;
   }

   /**
    * Chiede al pannello di cambiare il raggruppamento.
    */
   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      // The event is ignored; each action calls onGroupToggle() once on the owner.
      this.owner.onGroupToggle();
   }

}
