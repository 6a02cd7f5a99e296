package sax.prg.forvet.UTIL;

/** Runnable that runs the demo. */
     final class DemoRunner implements Runnable {
   /**
    * Only delegates to GridBagLayoutDemo.buildAndShowFrame.
    */
   @Override
   public final void run() {
       GridBagLayoutDemo.buildAndShowFrame();
   }
}
