/*
 * Pairs a column with an expression and escapes the expression by doubling its single quotes,
 * saving the escaped text back into the field.
 */
package sax.prg.forvet.DBANALYZE;

public class ColumnExpression
{
	private ColumnInfo column;
	private String expression;

	public ColumnExpression(ColumnInfo c,
	String e)
	{
		column = c;
		expression = e;
	}
	
	public final String escapeQuotes()
	{
		if(expression == null)
		{
			return "";
		}
		
		int i = expression.indexOf("'");
		
		while(i != -1)
		{
			String before = expression.substring(0,i);
			expression = before + "''" + expression.substring(i + 1);
			// continue searching after the doubled quote
			i = expression.indexOf("'", i + 2);
		}
		
		return expression;
	}
	
	public final String getColumnName()
	{
		return column.getName();
	}
	
	public ColumnExpression(){}
}
