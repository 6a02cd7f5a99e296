/*
 * Runnable that builds the upper-case converter frame, makes closing it end the program, and shows
 * it.
 */
package sax.prg.forvet.UPPERCASE;

import javax.swing.JFrame;

final class AppStarter implements Runnable {

//============================================================ Methods
public final void run() {
  frmUpperCase form = new frmUpperCase();
  form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  form.setVisible(true);
} // end run
}
