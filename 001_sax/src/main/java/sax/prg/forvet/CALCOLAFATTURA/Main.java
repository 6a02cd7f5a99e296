/*
 * Starts the calculator by building and showing a Principale frame.
 */
package sax.prg.forvet.CALCOLAFATTURA;

public class Main
{
	public static void main(String args[])
	{
		Principale principaleForm = new Principale();
		principaleForm.setVisible(true);
	}
}
