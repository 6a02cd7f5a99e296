package sax.prg.forvet.LAUNCHER;

import javax.swing.SwingUtilities;

/**
 * Classe di lancio del frame.
 */
public class Start
{
  /**
   * Main statico della classe
   */
  public static void main(String args[])
  {
    // The main frame is built on the event dispatch thread, as Swing requires.
    SwingUtilities.invokeLater(new FrameLaunchTask());
  }
}
