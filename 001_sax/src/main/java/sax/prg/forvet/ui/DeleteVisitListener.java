package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: DeleteVisitListener</p>
 * <p>Description: avvia la stampa del certificato di morte, o cancella la visita mostrata
 * nel pannello di dettaglio</p>
 */
final class DeleteVisitListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

	private VisitDetailPanel2 visitDetailPanel = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	DeleteVisitListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

	DeleteVisitListener(final VisitDetailPanel2 visitDetailPanel) {
		this.visitDetailPanel = visitDetailPanel;
	}

  	/**
  	 * Each click prints the death certificate of the panel given at construction, or deletes
  	 * the visit of the detail panel given at construction.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  if (this.target != null) this.target.printDeathCertificate();
  	  else this.visitDetailPanel.deleteVisit();
  	}
  }
