/*
 * Opens the given JasperPrint in a JasperViewer on its own thread; passing false as exitOnClose
 * means closing the viewer window does not end the application.
 */
package sax.prg.forvet.backup;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public final class ReportViewThread extends Thread{
	
        private JasperPrint print;
        
	/**
	 * Costruttore
	 */
	public ReportViewThread(JasperPrint print){

            super();

            this.print = print;

        }


	/**
	 * Mostra il report nel visualizzatore
	 */
	@Override
	public final void run(){

            JasperViewer.viewReport(print, false);

        }

}
