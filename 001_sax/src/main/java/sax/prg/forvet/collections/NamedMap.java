/*
 * A Hashtable that carries a name, and whose toString returns that name, so anything that prints
 * the map shows the name rather than its entries.
 */
package sax.prg.forvet.collections;

import java.io.Serializable;
import java.util.Hashtable;

public final class NamedMap extends Hashtable implements Serializable {
    
    private String name;
    
    public NamedMap(String name) {
        super();
        this.name = name;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String toString() {
        return this.name;
    }
    
}
