package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: SaveVisitListener</p>
 * <p>Description: avvia la stampa del certificato antirabbico, o manda l'azione a
 * VisitDetailPanel2.saveVisit senza controllare nulla</p>
 */
final class SaveVisitListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

	private VisitDetailPanel2 visitDetailPanel;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	SaveVisitListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

	SaveVisitListener(VisitDetailPanel2 target) {
		this.visitDetailPanel = target;
	}

  	/**
  	 * Each click prints the rabies certificate of the panel given at construction, or saves the
  	 * visit of the detail panel given at construction.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  if (this.target != null) this.target.printRabiesCertificate();
  	  else this.visitDetailPanel.saveVisit();
  	}
  }
