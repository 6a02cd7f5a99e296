/*
 * Splits text into trimmed tokens at any character in the delimiter string. Each split call builds
 * a new Vector, so earlier results are not changed.
 */
package sax.prg.forvet.UTIL;

import java.util.StringTokenizer;
import java.util.Vector;

public final class DelimitedParser {

//============================================================ Fields

private String text;
private Vector tokens;
private String delimiter;

//============================================================ Constructors

public DelimitedParser(String textMapParam, String delimiterParam) {
  text = textMapParam;
  delimiter = delimiterParam;
}

//============================================================ Methods

public final Vector split() {

  tokens = new Vector();

  // Empty tokens are skipped, so 'a;;b' with ';' gives [a, b]. A token made only of spaces, as in
  // 'a; ;b', becomes an empty string after trim.
  StringTokenizer t = new StringTokenizer(text, delimiter);
  while (t.hasMoreElements()) {
    tokens.add(t.nextToken().trim());
  }

  return tokens;
} // end split

} // end DelimitedParser
