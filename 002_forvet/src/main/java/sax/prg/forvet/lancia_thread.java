/*
 * Launches the given command line as an operating-system process from its own thread.
 */
package sax.prg.forvet;

import java.io.IOException;

public class lancia_thread extends Thread {

	private String cmd;

	lancia_thread(String cmd) {
		super();
		this.cmd = cmd;
	}

	@Override
	public void run() {
		super.run();
		try {
			Runtime.getRuntime().exec(cmd);
			// Printed only when exec did not throw.
			System.out.println("Eseguo: " + cmd);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
