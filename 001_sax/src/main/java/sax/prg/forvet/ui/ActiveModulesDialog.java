/*
 * Builds a fixed-size, non-resizable dialog that lists the modules activated in the owning main
 * frame. The constructor first installs the content panel, whose lazy getters create the close
 * button, the scroll pane and the list inside it. Only then does it fill that list, turning each
 * module entry's code into a display label. The owner passed in must be a MainFrame, because its
 * activated-modules vector is read directly.
 */
package sax.prg.forvet.ui;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.modules.ModuleEntry;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Dialog che mostra i moduli attivati.
 */
public final class ActiveModulesDialog extends JDialog
{
	private JPanel contentPanel = null;
	private StyledButton closeButton = null;
	private SelectableList moduleList = null;
	private JScrollPane scrollPane = null;
	
	/**
	 * Costruttore del dialog, legge i moduli attivi dal MainFrame passato come parametro.
	 */
	public ActiveModulesDialog(Frame proprietario)
	{
		super(proprietario);
		this.setSize(433, 226);
		this.setBackground(ForVetUtil.panelBackground);
		this.setResizable(false);
		this.setTitle("Elenco dei moduli attivati");
		// Must run before the list is filled: building the content panel is what creates
		// moduleList, through getScrollPane and getModuleList.
		this.setContentPane(getContentPanel());
		this.setLocationRelativeTo(proprietario);
		Vector languageEntries;
		// The cast throws ClassCastException if the owner is any other Frame, and each element
		// must be a ModuleEntry for the cast below. An empty vector leaves the list empty.
		languageEntries = ((MainFrame) proprietario).activatedModules;
		Vector dummyVector;
		dummyVector = new Vector();
		Iterator i;
		for(i = languageEntries.iterator(); i.hasNext(); )
		{
			ModuleEntry entry;
			entry = (ModuleEntry) i.next();
			dummyVector.add(ModuleLabels.labelFor(entry.getCode()));
		}
		moduleList.setListData(dummyVector);
		ForVetUtil.writeAuditLog("Creazione Dialog: dlgModuliAttivati");
	}
	
	/**
	 * Restituisce il contentPanel.
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel()
	{
		if (contentPanel == null)
		{
			contentPanel = new JPanel();
			// With no layout manager, each child is placed by its own setBounds rectangle, sized
			// to fit inside the 433 by 226 dialog.
			contentPanel.setLayout(null);
			contentPanel.add(getCloseButton(), null);
			contentPanel.add(getScrollPane(), null);
		}
		return contentPanel;
	}
	
	/**
	 * Restituisce la closeButton.
	 * @return javax.swing.JButton
	 */
	private StyledButton getCloseButton()
	{
		if (closeButton == null)
		{
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(312, 164, 113, 33));
			closeButton.setText("Chiudi");
			closeButton.addActionListener(new DisposeWindowListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Restituisce la scrollPane.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPane()
	{
		if (scrollPane == null)
		{
			scrollPane = new JScrollPane();
			scrollPane.setBounds(new Rectangle(4, 8, 421, 153));
			scrollPane.setViewportView(getModuleList());
		}
		return scrollPane;
	}
	
	/**
	 * Restituisce la moduleList.
	 * @return javax.swing.JList
	 */
	private SelectableList getModuleList()
	{
		if (moduleList == null)
		{
			moduleList = new SelectableList();
		}
		return moduleList;
	}
}
