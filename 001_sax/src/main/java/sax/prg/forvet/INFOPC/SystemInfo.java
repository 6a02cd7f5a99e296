/*
 * Gathers a few JVM system properties and the processor count in two separate ways. The
 * constructor builds a small frame and fills its upper-case text area through buildSystemInfoText,
 * which filters all system properties against an upper-cased key list. The static
 * collectSystemProperties instead returns a Hashtable with fixed lower-case keys and String
 * values. On Windows, that table's sun_cpu_isalist entry may hold a board serial and the C drive
 * serial taken from other classes.
 */
package sax.prg.forvet.INFOPC;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.calc.InvoiceSummary;
import sax.prg.forvet.report2.VaccinationLetter;
import sax.prg.forvet.widgets.UpperCaseTextArea;

/**
 * Prende informazioni sul sistema in utilizzo
 */
public final class SystemInfo extends JFrame
{

  private JPanel contentPanel = null;
  private JScrollPane scrollPane = null;
  private UpperCaseTextArea textArea = null;
  /**
   * Property names to show, stored upper-case because buildSystemInfoText upper-cases each real
   * property name before looking it up here.
   */
  private Vector keys = null;
  
  public SystemInfo()
  {
    super();
    setSize(424, 285);
    // Always true at construction, since the field starts null. The panel has a single
    // GridBagLayout cell that stretches the scroll pane in both directions, inside 16/12/14/16
    // pixel insets.
    if (contentPanel == null)
    {
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.fill = GridBagConstraints.BOTH;
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.ipadx = 377;
      constraints.ipady = 201;
      constraints.weightx = 1.0D;
      constraints.weighty = 1.0D;
      constraints.insets = new Insets(16, 12, 14, 16);
      contentPanel = new JPanel();
      contentPanel.setLayout(new GridBagLayout());
      // getScrollPane also creates textArea, which the last constructor step uses directly, so
      // this call must come first.
      contentPanel.add(getScrollPane(), constraints);
    }
    this.setContentPane(contentPanel);
    this.setTitle("JFrame");
    keys = new Vector();
    keys.add("USER.COUNTRY");
    keys.add("OS.ARCH");
    keys.add("OS.NAME");
    keys.add("OS.VERSION");
    keys.add("USER.LANGUAGE");
    keys.add("SUN.CPU.ISALIST");
    keys.add("SUN.OS.PATCH.LEVEL");
    this.textArea.setText(buildSystemInfoText(this.keys));
  }

  /**
   * Mostra la finestra con le informazioni del sistema
   */
  public static void main(String[] args)
  {
    SystemInfo frame = new SystemInfo();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
  
  /**
   * Costruisce la stringa delle informazioni
   */
  private static String buildSystemInfoText(Vector keys)
  {
    // The text starts with a CPU.NUMBER line, then adds one "name: value" line per matching
    // property in the enumeration order of Properties, not the order of keys. For example, os.arch
    // upper-cases to OS.ARCH, which is listed, so "os.arch: <value>" is appended.
    String text = "";
    Properties p = System.getProperties();
    Enumeration e = p.propertyNames();
    Runtime runtime = Runtime.getRuntime();
    text = text + "CPU.NUMBER: " + runtime.availableProcessors() + "\n"; 
    while (e.hasMoreElements())
    {
      String key = (String)e.nextElement();
      if (keys.contains(key.toUpperCase()))
      {
        text = text + key + ": " + System.getProperty(key) + "\n";
      }
    }
    return text;
  }
  
  /**
   * Prende le info e le mette in una Hashtable
   */
  @SuppressWarnings("unchecked")
  public static Hashtable collectSystemProperties()
  {
    // Every value is a String: the processor count is turned into text by concatenation.
    Hashtable ht = new Hashtable();
    Properties p = System.getProperties();
    Runtime runtime = Runtime.getRuntime();
    ht.put("cpu_number", runtime.availableProcessors() + "");
    // A missing property is stored as "." because a Hashtable cannot hold null values.
    ht.put("user_country", p.getProperty("user.country") != null ? p.getProperty("user.country") : ".");
    ht.put("os_arch", p.getProperty("os.arch") != null ? p.getProperty("os.arch") : ".");
    ht.put("os_name", p.getProperty("os.name") != null ? p.getProperty("os.name") : ".");
    ht.put("os_version", p.getProperty("os.version") != null ? p.getProperty("os.version") : ".");
    ht.put("user_language", p.getProperty("user.language") != null ? p.getProperty("user.language") : ".");
    ht.put("sun_os_patch_level", p.getProperty("sun.os.patch.level") != null ? p.getProperty("sun.os.patch.level") : ".");
    String opSystem = "", opSystemToUpperCase = "";
    opSystem = p.getProperty("os.name");
    opSystemToUpperCase = opSystem.toUpperCase();
    // Windows is detected by a case-insensitive prefix test on os.name.
    if (opSystemToUpperCase.startsWith("WINDOWS"))
    {
      String pa = InvoiceSummary.boardSerial();
      String sp = VaccinationLetter.getDriveSerial("C");
      // When both serials are non-null, the entry is the two joined by a hyphen, set only if the
      // further check passes. When either is null, it falls back to the JVM's sun.cpu.isalist or
      // ".".
      if (pa != null && sp != null)
      {
        if (pa != "" && sp != "")
          ht.put("sun_cpu_isalist", pa + "-" + sp);
      }
      else 
        ht.put("sun_cpu_isalist", p.getProperty("sun.cpu.isalist") != null ? p.getProperty("sun.cpu.isalist") : ".");
    }
    else
      ht.put("sun_cpu_isalist", p.getProperty("sun.cpu.isalist") != null ? p.getProperty("sun.cpu.isalist") : ".");
    return ht;
  }
  
  /**
   * Getter dell'oggetto
   */
  private JScrollPane getScrollPane()
  {
    if (scrollPane == null)
    {
      scrollPane = new JScrollPane();
      scrollPane.setViewportView(getTextArea());
    }
    return scrollPane;
  }
  
  /**
   * Getter dell'oggetto
   */
  private UpperCaseTextArea getTextArea()
  {
    if (textArea == null)
    {
      textArea = new UpperCaseTextArea();
    }
    return textArea;
  }
  
}
