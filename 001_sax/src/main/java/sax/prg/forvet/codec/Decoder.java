/*
 * Reverses Encoder output: the last character selects a shift entry from the CodeTable, the other
 * letters are mapped back to decimal digits, and each group of three digits becomes one character.
 * setResult does all the work and stores the text, and getResult returns it trimmed. With decoding
 * switched off through the constructor or setDecoding, setResult stores its input unchanged.
 */
package sax.prg.forvet.codec;

import java.io.Serializable;

import javax.swing.JProgressBar;

/**
 * Decodiert verschlüsselte Texte.
 * 
 */
@SuppressWarnings("serial")
public final class Decoder implements Serializable {

	/**
	 * Starts each decoding as a single space that is cut off again at the end.
	 */
	private String result;
	private CodeTable table;
	private JProgressBar progressBar;
	private boolean decoding;

	public Decoder(CodeTable table, JProgressBar bar, boolean decoding) {
		this.table = table;
		this.progressBar = null;
		this.decoding = decoding;
	}

	public final void setDecoding(boolean value) {
		this.decoding = value;
	}

	/**
	 * Trimming also turns a code for empty input, which Encoder writes as a single space, back
	 * into an empty string.
	 */
	public final String getResult() {
		return (((this.result != null) ? this.result.trim() : ""));
	}

	public final void setResult(String code) {
		if (!this.decoding) {
			this.result = code;
			return;
		}
		if (code == null)
			return;
		// Null input and input shorter than four characters, one three-letter group plus the
		// marker, return without changing the previous result.
		if (code.length() < 4)
			return;
		CodeEntry entry = null;
		// das letzte Zeichen bestimmt den verwendeten Schlüssel
		String tmp = code.substring(code.length() - 1, code.length());
		CodeTable ct = this.table;
		// Only the last character is matched; markers 1 to 10 are the same letters as the digits,
		// and marker 0 is tested last.
		if (tmp.equals(ct.markers.get(1).toString())) {
			entry = (CodeEntry) ct.entries.get("1");
		} else if (tmp.equals(ct.markers.get(2).toString())) {
			entry = (CodeEntry) ct.entries.get("2");
		} else if (tmp.equals(ct.markers.get(3).toString())) {
			entry = (CodeEntry) ct.entries.get("3");
		} else if (tmp.equals(ct.markers.get(4).toString())) {
			entry = (CodeEntry) ct.entries.get("4");
		} else if (tmp.equals(ct.markers.get(5).toString())) {
			entry = (CodeEntry) ct.entries.get("5");
		} else if (tmp.equals(ct.markers.get(6).toString())) {
			entry = (CodeEntry) ct.entries.get("6");
		} else if (tmp.equals(ct.markers.get(7).toString())) {
			entry = (CodeEntry) ct.entries.get("7");
		} else if (tmp.equals(ct.markers.get(8).toString())) {
			entry = (CodeEntry) ct.entries.get("8");
		} else if (tmp.equals(ct.markers.get(9).toString())) {
			entry = (CodeEntry) ct.entries.get("9");
		} else if (tmp.equals(ct.markers.get(10).toString())) {
			entry = (CodeEntry) ct.entries.get("10");
		} else if (tmp.equals(ct.markers.get(11).toString())) {
			entry = (CodeEntry) ct.entries.get("11");
		} else if (tmp.equals(ct.markers.get(12).toString())) {
			entry = (CodeEntry) ct.entries.get("12");
		} else if (tmp.equals(ct.markers.get(0).toString())) {
			entry = (CodeEntry) ct.entries.get("0");
		}
		// tmp is reused to collect the decimal digits.
		tmp = "";

		int length = code.length();
		if (this.progressBar != null) {
			this.progressBar.setMaximum(length - 1);
			this.progressBar.setValue(0);
			this.progressBar.repaint();
		}
		// The marker at the end is skipped; letters not in digits add nothing, so the grouping
		// below expects tmp to hold exactly length - 1 digits.
		for (int i = 0; i < length - 1; i++) {
			String sub = code.substring(i, i + 1);
			if (this.progressBar != null) {
				this.progressBar.setValue(i);
				this.progressBar.repaint();
			}

			if (sub.equals(this.table.digits.get(0))) {
				tmp += "0";
			} else if (sub.equals(this.table.digits.get(1))) {
				tmp += "1";
			} else if (sub.equals(this.table.digits.get(2))) {
				tmp += "2";
			} else if (sub.equals(this.table.digits.get(3))) {
				tmp += "3";
			} else if (sub.equals(this.table.digits.get(4))) {
				tmp += "4";
			} else if (sub.equals(this.table.digits.get(5))) {
				tmp += "5";
			} else if (sub.equals(this.table.digits.get(6))) {
				tmp += "6";
			} else if (sub.equals(this.table.digits.get(7))) {
				tmp += "7";
			} else if (sub.equals(this.table.digits.get(8))) {
				tmp += "8";
			} else if (sub.equals(this.table.digits.get(9))) {
				tmp += "9";
			}
		}
		this.result = " ";
		if (this.progressBar != null) {
			this.progressBar.setMaximum(length - 1);
			this.progressBar.setValue(0);
			this.progressBar.repaint();
		}
		// je drei Ziffern ergeben ein Zeichen
		for (int i = 0; i < length - 1; i += 3) {
			if (this.progressBar != null) {
				this.progressBar.setValue(i);
				this.progressBar.repaint();
			}
			int hlp = 0;
			Integer integer = null;
			integer = new Integer(tmp.substring(i, i + 3));
			// Example: QHFL ends in marker L, entry "3" with shift 15; Q, H and F give 580, which
			// is above 499, so 580 - (500 + 15) = 65, the character 'A'. Values of 500 or more
			// carry the 500 that Encoder adds to sums below 100.
			if ((hlp = integer.intValue()) > 499) {
				this.result += (char) (hlp - (500 + entry.shift));
			} else {
				this.result += (char) (hlp - entry.shift);
			}
		}
		// Drops the seed space from the start.
		this.result = this.result.substring(1, this.result.length());
		if (this.progressBar != null) {
			this.progressBar.setValue(0);
			this.progressBar.repaint();
		}
	}

} // Decoder
