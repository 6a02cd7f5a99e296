/*
 * Pairs a module code with its label; toString puts the code in brackets after the label, so
 * ("MAGA", "Magazzino") prints "Magazzino (MAGA)".
 */
package sax.prg.forvet.modules;

public final class ModuleEntry {
	
	private String code;
	private String label;
	
	public ModuleEntry(String code, String label) { this.code = code; this.label = label; }
	public final String getCode() { return this.code; }
	public final String toString() { return this.label + " (" + this.code + ")"; }
	
}
