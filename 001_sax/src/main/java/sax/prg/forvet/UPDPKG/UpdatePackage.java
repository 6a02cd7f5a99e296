/*
 * Root object of a package file: a serial name, a public/private flag and a Vector of PackageItem
 * entries, which the form replaces through setItems before each save.
 */
package sax.prg.forvet.UPDPKG;

import java.io.Serializable;
import java.util.Vector;

public final class UpdatePackage implements Serializable {
	private static final long serialVersionUID = 6609783745287783190L;
	
	private String name;
	private Vector items;
	private boolean publicFlag;
	
	UpdatePackage(String name, boolean publicFlag) {
		
		this.name = name;
		this.publicFlag = publicFlag;
		
		this.items = new Vector();
	}

	
	public final String getName() {
		return name;
	}

	public final boolean isPublic() {
		return publicFlag;
	}

	public final Vector getItems() {
		return items;
	}

	public final void setItems(Vector items) {
		this.items = items;
	}
}
