/*
 * Holds two ints set by the constructor and returned by getFirst and getSecond. The no-argument
 * constructor leaves both at 0.
 */
package sax.prg.forvet.UTIL;

public class WindowPlacement {

  private int  x;
  private int   y;

  public WindowPlacement(int i, int a) {
    x = i;
    y = a;
  } // end WindowPlacement

  public final int getFirst(){
    return x;
  }

  public final int getSecond(){
    return y;
  }

  public WindowPlacement(){
  }

}
