/*
 * Class with an empty main method, so launching it returns at once.
 */
package sax.prg.forvet.GOOGLE;

public class TestInserimentoContatti{
	
	public static void main(String[] args){
	}

}
