package sax.prg.forvet.backup;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Thread di pulizia della memoria
 */
public final class MemoryMonitorThread extends Thread {
	
        /**
         * The interval is always 300000 ms (5 minutes), because the constructor ignores its
         * argument.
         */
        private int interval = 300000;
	/**
	 * Costruisce il thread di monitoraggio della memoria utilizzata da forVet
	 * @param millisecondi non utilizzato: l'intervallo resta di 300000 millisecondi
	 */
	public MemoryMonitorThread(int millisecondi){
		
		// The logged interval is a literal 300000, not the parameter the caller passed.
		ForVetUtil.writeAuditLog("### Attivato thread \"Libera Memoria\". Intervallo esecuzione: "+300000+" millisecondi");
	
	}
	
	@Override
	public final void run()
	{
		while(true)
		{
			float prefree;
			float prett;
			float prettmax;
			
			float postfree;
			float postett;
			float postettmax;
			
			/* Divisione intera in MB prima della conversione a float */
			prettmax = (Runtime.getRuntime().maxMemory()/1024000L);
			// The divisor is 1024000, not 1048576, so the figures are only approximate megabytes,
			// truncated before the float conversion. For example, 5000000 bytes logs as 4.0.
			prefree = (Runtime.getRuntime().freeMemory()/1024000L);
			prett = (Runtime.getRuntime().totalMemory()/1024000L);
			
			ForVetUtil.writeAuditLog("### Prima del Garbage Collector\n### MAX Memory:"+prettmax+"\n### FREE Memory:"+prefree+"\n### TOTAL Memory:"+prett);

			// gc() is only a request, so the post-collection figures may not change.
			Runtime.getRuntime().gc();
			
			postettmax = (Runtime.getRuntime().maxMemory()/1024000L);
			postfree = (Runtime.getRuntime().freeMemory()/1024000L);
			postett = (Runtime.getRuntime().totalMemory()/1024000L);

			ForVetUtil.writeAuditLog("### Dopo  del Garbage Collector\n### MAX Memory:"+postettmax+"\n### FREE Memory:"+postfree+"\n### TOTAL Memory:"+postett);

			/* Dorme per n millisecondi dopo i quali viene invocato di nuovo */
			try {
				sleep(interval);
			} catch (InterruptedException e) {
				// An interrupt only shortens one pause; the thread keeps looping forever.
				e.printStackTrace();
			}
			
		}
		
	}
}// End of class
