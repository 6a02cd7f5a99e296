/*
 * Raw Hashtable whose getString casts the looked-up value to String.
 */
package sax.prg.forvet.UTIL;

import java.io.Serializable;
import java.util.Hashtable;

public final class StringMap extends Hashtable implements Serializable{
    public final String getString(String key) {
         return (String)get(key);
    }
}
