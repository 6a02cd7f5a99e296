package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Questo listener chiede al pannello che lo ha creato di inserire una nuova visita.
 */
final class OwnerSaveListener implements ActionListener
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
   OwnerSaveListener(final VisitePanel p)
   {
      // Holds the VisitePanel whose onNewVisit() is called; despite the name this listener saves
      // nothing itself.
      this.owner = p;
   }

   /**
    * Si limita a richiedere al pannello che ha creato questo listener di inserire una nuova
    * visita.
    */
   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      // The event is ignored; every click leads to exactly one onNewVisit() call on the owner.
      this.owner.onNewVisit();
   }

}
