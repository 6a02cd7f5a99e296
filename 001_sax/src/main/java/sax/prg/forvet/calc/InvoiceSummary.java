package sax.prg.forvet.calc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;

import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;

public class InvoiceSummary {
	
	private Vector items;
	
	/**
	 * The stopper is not kept. The items Vector is stored as given, so later changes to it change
	 * total().
	 */
	public InvoiceSummary(InvoiceStopper stopper, Vector items) {
		this.items = items;
	}
	
	/**
	 * Sums the prices with no rounding. The lines come grouped by service (loadInvoiceRows), each
	 * price already the total of its quantity. Every item must be an InvoiceLine, or a
	 * ClassCastException is thrown. An empty Vector gives 0.
	 */
	public final double total() {
		double val = 0;
		final Iterator ii = this.items.iterator();
		while (ii.hasNext()) {
			final InvoiceLine row = (InvoiceLine) ii.next();
			val = val + row.getPrice();
		}
		return val;
	}
	
	private InvoiceSummary() {}
	
	// Reads the motherboard serial number by running a temporary VBScript through cscript.
	public static String boardSerial() {
		// The "." prefix stays in every result. On any failure only "." is returned, and the stack
		// trace is printed.
		String result = ".";
		try {
			final File file = File.createTempFile("realhowto",".vbs");
			file.deleteOnExit();
			final FileWriter fw = new java.io.FileWriter(file);
			String vbs = "Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
					+ "Set colItems = objWMIService.ExecQuery _ \n   (\"Select * from Win32_BaseBoard\") \n"
					+ "For Each objItem in colItems \n" + "    Wscript.Echo objItem.SerialNumber \n"
					+ "    exit for  ' do the first cpu only! \n"
					+ "Next \n";
			fw.write(vbs);
			fw.close();
			// Needs cscript on the PATH, so it works only on Windows. The process's error stream
			// is never read.
			final Process p = Runtime.getRuntime().exec(
					new String[] {"cscript", "//NoLogo", file.getPath()});
			final BufferedReader input =
					new BufferedReader
					(new InputStreamReader(p.getInputStream()));
			String line;
			while ((line = input.readLine()) != null) {
				// Lines are joined without separators, so a serial "ABC" gives ".ABC".
				result += line;
			}
			input.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
}
