/*
 * Maps four-letter module codes to their display labels through a single lookup method.
 */
package sax.prg.forvet.modules;

import java.util.Hashtable;

public final class ModuleLabels {

	/**
	 * The code fields are static and not final, and six of them are public, so other code can
	 * reassign them; labelFor reads their current values on each call.
	 */
	public static String numeratoriCode     = "NURE";
	private static String numeratoriLabel   = "Gestione dei numeratori remoti";
	private static String fattureCode       = "STFA";
	private static String fattureLabel      = "Stampa riepilogativa delle fatture";
	public static String modello12Code    = "MO12";
	private static String modello12Label    = "Modello 12 - Denuncia di trattamenti Immunizzanti";
	public static String chipCode         = "CHIP";
	private static String chipLabel         = "Denuncia iscrizione all'anagrafe canina - assegnazione Microchip";
	public static String permessiCode = "PERM";
	private static String permessiLabel     = "Gestione dei permessi dei Dottori";
	public static String esameCode    = "ESNE";
	private static String esameLabel     = "Esame Neurologico";
	private static String magazzinoCode     = "MAGA";
	private static String magazzinoLabel    = "Magazzino";
	public static String lanCode          = "FLAN";
	private static String lanLabel          = "Modulo forVet On LAN";
	
	public static String labelFor(String code) {
		// The table is rebuilt on every call, so a reassigned code takes effect at the next
		// lookup, and if two codes hold the same value the later put wins. An unknown code returns
		// null, while a null code throws NullPointerException from Hashtable.get.
		final Hashtable<String, String> idx = new Hashtable<String, String>();
		idx.put(numeratoriCode,     numeratoriLabel);
		idx.put(fattureCode,        fattureLabel);
		idx.put(modello12Code,      modello12Label);
		idx.put(chipCode,       	chipLabel);
		idx.put(permessiCode,   	permessiLabel);
		idx.put(esameCode,      	esameLabel);
		idx.put(magazzinoCode,	    magazzinoLabel);
		idx.put(lanCode,            lanLabel);
		return idx.get(code);
	}
	
}
