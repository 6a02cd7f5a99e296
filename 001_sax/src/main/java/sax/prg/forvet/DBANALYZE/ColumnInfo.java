/*
 * Serializable holder of one column's name and SQL type name, read from result set metadata;
 * toString returns the name.
 */
package sax.prg.forvet.DBANALYZE;

import java.io.Serializable;

public final class ColumnInfo implements Serializable
{
	private String name;
	private String type;
	
	public ColumnInfo(String n,
	String t,
	int p)
	{
		name = n;
		type = t;
	}
	
	public final String getName()
	{
		return name;
	}
	
	public final String getType()
	{
		return type;
	}
	
	@Override
	public final String toString()
	{
		return name;
	}
}
