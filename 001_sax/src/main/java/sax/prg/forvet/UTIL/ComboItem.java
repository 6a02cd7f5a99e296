/*
 * Holds two strings, both upper-cased at construction. toString returns the left one and getRight
 * the right one, and a null argument throws NullPointerException.
 */
package sax.prg.forvet.UTIL;

public final class ComboItem {

  private String left;
  private String right;

  public ComboItem(String leftPar, String rightPar) {
    left = leftPar.toUpperCase();
    right = rightPar.toUpperCase();
  }

  public final String getRight() {
    return right;
  }

  public final String toString() {
    return left;
  }

} // end ComboItem
