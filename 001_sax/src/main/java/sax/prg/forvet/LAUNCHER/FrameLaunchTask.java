package sax.prg.forvet.LAUNCHER;

import sax.prg.forvet.ui.MainFrame;

/**
 * Lancia il task sulla coda elettronica di visualizzazione.
 */
final class FrameLaunchTask implements Runnable 
{
  /**
   * Metodo run principale del task
   */
  public final void run()
  {
    MainFrame mainFrame = new MainFrame();
    // The window's close button has no default effect, so closing must be handled by the frame
    // itself.
    mainFrame.setDefaultCloseOperation(MainFrame.DO_NOTHING_ON_CLOSE);
    mainFrame.setVisible(true);
  }
}
