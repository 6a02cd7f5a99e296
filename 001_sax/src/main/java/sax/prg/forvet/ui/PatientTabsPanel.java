/*
 * Builds the tabbed view for one client and wires it into the main frame: the constructor creates
 * the tabs, selects the requested one, sets the window title and offers to open the reminder tab
 * when unread notes exist. indexOfTab, insertTab and selectTab let other code find, replace and
 * select tabs by title or position afterward.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Component;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.UTIL.TabEntry;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Person;

public final class PatientTabsPanel extends JPanel {

  private Person patient;
  private MainFrame mainFrame;
  private JTabbedPane tabbedPane = null;

  public PatientTabsPanel(final MainFrame mainFrame, final Person patient, final int selectedTab) {

    this.mainFrame = mainFrame;
    // The client becomes the main frame's current person before any tab panel is constructed.
    mainFrame.setCurrentPerson(patient);
    this.patient = patient;
    final PatientTabsPanel thisComponent = this;
    setSize(650, 550);
    setBackground(ForVetUtil.panelBackground);
    setLayout(new ProportionalLayout());

    // tabbedPane is still null from its initializer here, so the tabs are always built by this
    // block.
    if (thisComponent.tabbedPane == null) {
      tabbedPane = new JTabbedPane();
      tabbedPane.setTabPlacement(JTabbedPane.TOP);
      thisComponent.tabbedPane.setFont(new java.awt.Font("Tahoma", 0, 14));
      thisComponent.tabbedPane.setForeground(Color.black);
      thisComponent.tabbedPane.setPreferredSize(new java.awt.Dimension(644, 540));
      {
        final ClientFormPanel clienteForm = new ClientFormPanel(this.mainFrame, this.patient);
        thisComponent.tabbedPane.addTab("Anagrafe", clienteForm);
      }
      {
        final AnimalPanel aCtrl = new AnimalPanel(this.mainFrame, this.patient);
        thisComponent.tabbedPane.addTab("Animali", aCtrl);
      }
      {
        // Visits, vaccinations, invoices and documents are added only when checkVersionEnabled
        // accepts their code, so the index of each later tab depends on which are enabled, and the
        // Promemoria lookup below goes by title.
        if (ForVetUtil.checkVersionEnabled("GEVI")) {
          thisComponent.tabbedPane.addTab("Visite", new VisitePanel(this.mainFrame));
        }
      }
      {
        if (ForVetUtil.checkVersionEnabled("GEVA")) {
          thisComponent.tabbedPane.addTab("Vaccinazioni", new VaccinationPanel(this.mainFrame));
        }
      }

      {
        if (ForVetUtil.checkVersionEnabled("GEFA")) {
          thisComponent.tabbedPane.addTab("Fattura", new InvoicePanel(this.mainFrame));
        }
      }
      {
        thisComponent.tabbedPane.addTab("Promemoria", new ReminderPanel(this.mainFrame));
      }
      {
        if (ForVetUtil.checkVersionEnabled("GEDO")) {
          thisComponent.tabbedPane.addTab("Documenti", new DocumentArchivePanel(this.mainFrame));
        }
      }

    }
    add(tabbedPane, new Constraints(0, 997, 982, 6, 1, 1, 1, 1));

    ForVetUtil.writeAuditLog("Creazione Pannello: pnlClienteSel");
    // selectedTab is a raw index and must fall within the tabs just built.
    tabbedPane.setSelectedIndex(selectedTab);
    String title = "";
    // The window title names the session and the client, with a demo marker in place of the
    // version when isDemo is true.
    if (this.mainFrame.isDemo()) {
      title = "ForVet - VERSIONE DIMOSTRATIVA" + " - " + "Dott. " + this.mainFrame.getSession().toString() + " - " + "Cliente " + patient.toString();
    } else {
      title = "ForVet - Ver 1.0" + " - " + "Dott. " + this.mainFrame.getSession().toString() + " - " + "Cliente " + patient.toString();
    }
    this.mainFrame.setTitle(title);

    try {
      final Vector pendingReminders = ForVetUtil.loadUnreadClientNotes(this.mainFrame.database, patient);
      // A yes answer overrides the selection made from selectedTab; on a query error the message
      // is shown and the panel is still completed.
      if (pendingReminders.size() > 0) {
        final int res = DogRegistrationForm.askConfirm(this.mainFrame, "Sono presenti dei promemora da leggere," + "\n" + "vuoi vederli adesso?", "Domanda", JOptionPane.YES_NO_OPTION);

        if (res == JOptionPane.YES_OPTION) {
          this.tabbedPane.setSelectedIndex(indexOfTab("Promemoria"));
        }
      }
    } catch (final SQLException e) {
      ForVetUtil.showException(this.mainFrame, e.getMessage(), e.getStackTrace());
    }

  }

  /**
   * Scans every tab without stopping, so with duplicate titles the last match wins; returns -1
   * when no tab has this title.
   */
  public final int indexOfTab(final String title) {
    int pos = -1;
    final int max = tabbedPane.getTabCount();
    for (int i = 0; i <= max - 1; i++) {
      final String tit = tabbedPane.getTitleAt(i);
      if (tit.equals(title)) {
        pos = i;
      }
    }
    return pos;
  }

  /**
   * Replaces the existing tab titled title with panel at the same position. The tabs after it are
   * saved, everything from that position on is removed, then the new tab and the saved ones are
   * re-added. Example: with Anagrafe, Animali, Visite, Promemoria and title Animali, pos is 1 and
   * max is 4; Visite and Promemoria are saved, tabs 3 down to 1 are removed, the three tabs are
   * appended again and index 1 is selected.
   */
  public final void insertTab(final String title, final JPanel panel) {
    final int pos = indexOfTab(title);
    final int max = tabbedPane.getTabCount();
    final int range = max - pos;
    final Vector<TabEntry> removed = new Vector<TabEntry>();
    for (int i = 1; i <= range - 1; i++) {
      final Component comp = tabbedPane.getComponent(pos + i);
      final String tit = tabbedPane.getTitleAt(pos + i);
      removed.add(new TabEntry(tit, comp));
    }
    for (int i = max - 1; i >= pos; i--) {
      tabbedPane.removeTabAt(i);
    }
    tabbedPane.addTab(title, panel);
    for (final TabEntry ent : removed) {
      tabbedPane.addTab(ent.getLabel(), ent.getComponent());
    }
    tabbedPane.setSelectedIndex(pos);
  }

  public final void selectTab(final int index) {
    this.tabbedPane.setSelectedIndex(index);

  }

}
