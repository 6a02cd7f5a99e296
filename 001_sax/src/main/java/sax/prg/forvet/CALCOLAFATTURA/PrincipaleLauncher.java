/*
 * Runnable that builds and shows a Principale frame when it runs.
 */
package sax.prg.forvet.CALCOLAFATTURA;

// Principal Launcher
final class PrincipaleLauncher implements Runnable {
	public final void run() { /* launch */ new Principale().setVisible(true); }
}
