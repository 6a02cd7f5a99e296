/*
 * Turns text into letters: a randomly chosen table entry supplies a shift, each input byte plus
 * that shift becomes a three-digit number, the digits are replaced by CodeTable letters, and the
 * entry's marker is appended so Decoder can find the shift. Since the entry is random, the same
 * text can yield different codes on each call. With encoding switched off, setResult stores its
 * input unchanged.
 */
package sax.prg.forvet.codec;

import java.io.Serializable;
import java.util.Random;

import javax.swing.JProgressBar;

/**
 * Encodiert Texte.
 * 
 */
@SuppressWarnings("serial")
public final class Encoder implements Serializable {

	private String result;
	private CodeTable table;
	private JProgressBar progressBar;
	private boolean encoding;

	public Encoder(CodeTable table, JProgressBar bar, boolean encoding) {
		this.table = table;
		this.progressBar = null;
		this.encoding = encoding;
	}

	public final void setEncoding(boolean value) {
		this.encoding = value;
	}

	public final String getResult() {
		return this.result;
	}

	public final void setResult(final String input) {
		if (!this.encoding) {
			this.result = input;
			return;
		}
		// nextInt(12) + 1 yields 1 to 12, so entry "0" with shift 0 is never chosen.
		int i = new Random().nextInt(12) + 1;
		CodeTable ct = this.table;
		CodeEntry myEntry = (CodeEntry) ct.entries.get(new Integer(i)
				.toString());
		int end = input.length();
		String tmp;
		byte[] myByte;
		// leere Eingabe wird als einzelnes Leerzeichen codiert
		if (end == 0) {
			end = 1;
			tmp = " ";
			myByte = tmp.getBytes();
		} else {
			// One number is produced per byte of the platform's default charset.
			myByte = input.getBytes();
		}
		tmp = "";
		if (this.progressBar != null) {
			this.progressBar.setMaximum(end);
			this.progressBar.setValue(0);
			this.progressBar.repaint();

		}
		for (i = 0; i < end; i++) {
			int j = 0;
			// With shifts 15 to 261 and bytes -128 to 127, j lies between -113 and 388; adding 500
			// below 100 lifts it to 387..599, so every number has exactly three digits and none is
			// negative. Example: 'A' is 65, plus shift 15 gives 80, stored as 580.
			j = myByte[i] + myEntry.shift;

			if (j < 100)
				j += 500;
			// Prepending makes tmp list the bytes last to first.
			tmp = new Integer(j).toString() + tmp;
			if (this.progressBar != null) {
				this.progressBar.setValue(i);
				this.progressBar.repaint();

			}
		}
		myByte = tmp.getBytes();
		tmp = "";
		if (this.progressBar != null) {
			this.progressBar.setMaximum(myByte.length);
			this.progressBar.setValue(0);
		}
		for (i = 0; i < myByte.length; i++) {
			char j = (char) myByte[i];

			// '0' falls to the else branch and becomes digits(0).
			if (j == '1') {
				tmp += this.table.digits.get(1);
			} else if (j == '2') {
				tmp += this.table.digits.get(2);
			} else if (j == '3') {
				tmp += this.table.digits.get(3);
			} else if (j == '4') {
				tmp += this.table.digits.get(4);
			} else if (j == '5') {
				tmp += this.table.digits.get(5);
			} else if (j == '6') {
				tmp += this.table.digits.get(6);
			} else if (j == '7') {
				tmp += this.table.digits.get(7);
			} else if (j == '8') {
				tmp += this.table.digits.get(8);
			} else if (j == '9') {
				tmp += this.table.digits.get(9);
			} else {
				tmp += this.table.digits.get(0);
			}
			if (this.progressBar != null) {
				this.progressBar.setValue(i);
				this.progressBar.repaint();
			}
		}
		this.result = " ";
		if (this.progressBar != null) {
			this.progressBar.setMaximum(tmp.length());
			this.progressBar.setValue(0);
		}
		// Prepending each three-letter group undoes the reversal of the first loop, restoring
		// input order; 580 gives QHF.
		for (i = 0; i < tmp.length(); i += 3) {
			String xyz = tmp.substring(i, i + 3);
			this.result = xyz + this.result;
			if (this.progressBar != null) {
				this.progressBar.setValue(i);
				this.progressBar.repaint();
			}
		}
		// Trim removes the seed space; QHF plus marker L of entry "3" gives QHFL, which Decoder
		// maps back to 'A'.
		this.result = this.result.trim() + myEntry.text;
		if (this.progressBar != null) {
			this.progressBar.setValue(0);
			this.progressBar.repaint();
		}
	}

} // Encoder
