/*
 * Swing demo of GridBagLayout. main schedules DemoRunner on the event thread. buildAndShowFrame
 * places five buttons on a three-column grid, reusing one GridBagConstraints that is changed
 * between additions.
 */
package sax.prg.forvet.UTIL;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class GridBagLayoutDemo {
   public static void main(String[] args) {
      SwingUtilities.invokeLater(new DemoRunner());
   } // end main

   // builds the demo frame with five buttons laid out by GridBagLayout and shows it
   static void buildAndShowFrame() {
      JFrame form = new JFrame("GridBagLayoutDemo");
      form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      Container pane = form.getContentPane();
      pane.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      // The constraints object is reused, so every setting carries over to the later buttons until
      // it is reassigned. fill stays horizontal for all five buttons.
      c.fill = GridBagConstraints.HORIZONTAL;

      JButton button1 = new JButton("Button 1");
      // With weightx 0.5 on each of the three first-row buttons, extra width is shared equally
      // among columns 0, 1 and 2.
      c.weightx = 0.5;
      c.gridx = 0;
      c.gridy = 0;
      pane.add(button1, c);

      JButton button2 = new JButton("Button 2");
      c.gridx = 1;
      c.gridy = 0;
      pane.add(button2, c);

      JButton button3 = new JButton("Button 3");
      c.gridx = 2;
      c.gridy = 0;
      pane.add(button3, c);

      JButton button4 = new JButton("Long-Named Button 4");
      // Button 4 spans all three columns and gets 40 extra pixels of internal height.
      c.ipady = 40;
      c.weightx = 0.0;
      c.gridwidth = 3;
      c.gridx = 0;
      c.gridy = 1;
      pane.add(button4, c);

      JButton button5 = new JButton("5");
      c.ipady = 0;
      // weighty 1 gives row 2 the spare vertical space. PAGE_END with a 10-pixel top inset keeps
      // button 5 at the bottom of that space, spanning columns 1 and 2.
      c.weighty = 1.0;
      c.anchor = GridBagConstraints.PAGE_END;
      c.insets = new Insets(10, 0, 0, 0);
      c.gridx = 1;
      c.gridwidth = 2;
      c.gridy = 2;
      pane.add(button5, c);

      form.pack();
      form.setVisible(true);
   } // end buildAndShowFrame
} // end GridBagLayoutDemo
