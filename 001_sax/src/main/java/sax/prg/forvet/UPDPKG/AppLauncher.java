/*
 * Creates the package form, centres it on screen and shows it.
 */
package sax.prg.forvet.UPDPKG;

final class AppLauncher implements Runnable {
	@Override
	public final void run() {
		frmPacchetto inst = new frmPacchetto();
		inst.setLocationRelativeTo(null);
		inst.setVisible(true);
	}
}
