package sax.prg.forvet.codec;

import java.io.Serializable;

/**
 * Eintrag für eine Tabelle mit Codierungsschlüsseln.
 * 
 */
public final class CodeEntry implements Serializable {

   /**
    * Marker text appended to the encoded text, and the shift that this marker selects.
    */
   String text;
   int shift;

   public CodeEntry(String text, int shift) {
      this.text = text;
      this.shift = shift;
   }

} // CodeEntry
