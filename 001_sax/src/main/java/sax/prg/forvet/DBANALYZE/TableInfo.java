/*
 * Serializable record of one table: its name, returned by toString, and its ColumnInfo objects in
 * the order they were added.
 */
package sax.prg.forvet.DBANALYZE;

import java.io.Serializable;
import java.util.Vector;

public final class TableInfo implements Serializable
{
	private String name;
	private Vector columns;

	public TableInfo(String n)
	{
		name = n;
		columns = new Vector();
	}
	
	/**
	 * Returns the stored vector itself, not a copy.
	 */
	public final Vector getColumns()
	{
		return columns;
	}
	
	public final void addColumn(ColumnInfo c)
	{
		columns.add(c);
	}
	
	@Override
	public final String toString()
	{
		return name;
	}
	
}
