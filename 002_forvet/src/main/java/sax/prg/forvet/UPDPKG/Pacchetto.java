package sax.prg.forvet.UPDPKG;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable: PackageItem instances held in elementi must also be serializable for a Pacchetto to
 * be written out.
 */
public class Pacchetto implements Serializable{
	private static final long serialVersionUID = 4370884780050404962L;
	
	private String seriale;
	private boolean pubblco ;
	private Vector<PackageItem> elementi;
	
	Pacchetto(String paramNum, boolean isPublic){
		seriale = paramNum;
		pubblco  = isPublic;
		elementi = new Vector<PackageItem>();
	}
	/**
	 * @return the seriale
	 */
	public String getSeriale() {
		return seriale;
	}
	/**
	 * @param seriale the seriale to set
	 */
	public void setSeriale(String seriale) {
		this.seriale = seriale;
	}
	/**
	 * @return the pubblico
	 */
	public boolean isPubblico() {
		return pubblco ;
	}
	/**
	 * @param pubblico the pubblico to set
	 */
	public void setPersonale(boolean pubblico) {
		this.pubblco  = pubblico;
	}
	
	public void addElemento(PackageItem paramE){
		elementi.add(paramE);
	}
	/**
	 * Removes only the first element equal to paramE by equals; other duplicates stay.
	 */
	public void removeElemento(PackageItem paramE){
		elementi.remove(paramE) ;
	}
	public void emptyElementi(){
		elementi.removeAllElements();
	}
	/**
	 * @return the elementi
	 */
	public Vector<PackageItem> getElementi() {
		return elementi;
	}
	/**
	 * @param elementi the elementi to set
	 */
	public void setElementi(Vector<PackageItem> elementi) {
		this.elementi = elementi;
	}
}
