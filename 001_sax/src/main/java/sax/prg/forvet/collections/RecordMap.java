/*
 * A Hashtable whose values are NamedMaps; toVector copies them into a new Vector in the table's
 * iteration order, which need not match insertion order.
 */
package sax.prg.forvet.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class RecordMap extends Hashtable implements Serializable {
	
    public RecordMap() { super(); }
    
    public final Vector toVector() {
        final Vector result = new Vector();
        final Collection values = this.values();
        final Iterator ii = values.iterator();
        while (ii.hasNext()) {
            // Any value that is not a NamedMap throws ClassCastException here; an empty map gives
            // an empty Vector.
            final NamedMap element = (NamedMap) ii.next();
            result.add(element);
        }
        return result;
    }
    
}
