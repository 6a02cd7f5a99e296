/*
 * Serializable Vector of TableInfo entries, written and read as one object.
 */
package sax.prg.forvet.DBANALYZE;

import java.io.Serializable;
import java.util.Vector;

public final class TableList extends Vector implements Serializable
{
	
}
