/*
 * Pairs a label string with a Swing component, storing both as given and returning them through
 * the two getters.
 */
package sax.prg.forvet.UTIL;

import java.awt.Component;

public final class TabEntry {

  private String label;
  private Component component;

  public TabEntry(String label, Component component) {
    this.label = label;
    this.component = component;
  } // end TabEntry

  public final Component getComponent() {
    return component;
  }

  public final String getLabel() {
    return label;
  }

} // end TabEntry
