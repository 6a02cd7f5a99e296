/*
 * Builds the fixed data shared by Encoder and Decoder: ten letters standing for the decimal
 * digits, thirteen marker strings and one shift per marker. Entry key "0" to "12" pairs the marker
 * and the shift at that same index, so the marker appended to a code tells Decoder which shift to
 * subtract. The codecs read these package-private fields directly and rely on the index alignment.
 */
package sax.prg.forvet.codec;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Tabelle der Codierungsschlüssel: Ziffernzeichen, Kennzeichen der Schlüssel
 * und deren Verschiebungen.
 * 
 */
@SuppressWarnings("serial")
public final class CodeTable implements Serializable {

	/**
	 * Keys are the decimal strings "0" to "12", not Integers, so lookups must use the string form,
	 * as Encoder does with Integer.toString.
	 */
	Hashtable entries = null;
	/**
	 * Index i holds the letter written for digit i; changing the order makes codes produced
	 * earlier decode wrongly.
	 */
	Vector digits = null;
	/**
	 * Index 0 is the string "0"; indices 1 to 10 reuse the ten digit letters in reverse order, and
	 * 11 and 12 add two letters that are not digits.
	 */
	Vector markers = null;

	/**
	 * Added to each byte by Encoder and subtracted by Decoder; index i belongs to marker i.
	 */
	private int shifts[] = new int[13];

	public CodeTable() {

		this.digits = new Vector();
		this.digits.add(0, "F");
		this.digits.add(1, "U");
		this.digits.add(2, "O");
		this.digits.add(3, "C");
		this.digits.add(4, "R");
		this.digits.add(5, "Q");
		this.digits.add(6, "S");
		this.digits.add(7, "L");
		this.digits.add(8, "H");
		this.digits.add(9, "P");

		this.markers = new Vector();
		this.markers.add(0, "0");
		this.markers.add(1, "P");
		this.markers.add(2, "H");
		this.markers.add(3, "L");
		this.markers.add(4, "S");
		this.markers.add(5, "Q");
		this.markers.add(6, "R");
		this.markers.add(7, "C");
		this.markers.add(8, "O");
		this.markers.add(9, "U");
		this.markers.add(10, "F");
		this.markers.add(11, "Z");
		this.markers.add(12, "Y");

		this.shifts[0] = 0;
		this.shifts[1] = 133;
		this.shifts[2] = 89;
		this.shifts[3] = 15;
		this.shifts[4] = 261;
		this.shifts[5] = 195;
		this.shifts[6] = 41;
		this.shifts[7] = 239;
		this.shifts[8] = 87;
		this.shifts[9] = 23;
		this.shifts[10] = 54;
		this.shifts[11] = 145;
		this.shifts[12] = 96;

		this.entries = new Hashtable();
		this.entries.put("0", new CodeEntry(this.markers.get(0).toString(),
				this.shifts[0]));
		this.entries.put("1", new CodeEntry(this.markers.get(1).toString(),
				this.shifts[1]));
		this.entries.put("2", new CodeEntry(this.markers.get(2).toString(),
				this.shifts[2]));
		this.entries.put("3", new CodeEntry(this.markers.get(3).toString(),
				this.shifts[3]));
		this.entries.put("4", new CodeEntry(this.markers.get(4).toString(),
				this.shifts[4]));
		this.entries.put("5", new CodeEntry(this.markers.get(5).toString(),
				this.shifts[5]));
		this.entries.put("6", new CodeEntry(this.markers.get(6).toString(),
				this.shifts[6]));
		this.entries.put("7", new CodeEntry(this.markers.get(7).toString(),
				this.shifts[7]));
		this.entries.put("8", new CodeEntry(this.markers.get(8).toString(),
				this.shifts[8]));
		this.entries.put("9", new CodeEntry(this.markers.get(9).toString(),
				this.shifts[9]));
		this.entries.put("10", new CodeEntry(this.markers.get(10).toString(),
				this.shifts[10]));
		this.entries.put("11", new CodeEntry(this.markers.get(11).toString(),
				this.shifts[11]));
		this.entries.put("12", new CodeEntry(this.markers.get(12).toString(),
				this.shifts[12]));
	}
}
