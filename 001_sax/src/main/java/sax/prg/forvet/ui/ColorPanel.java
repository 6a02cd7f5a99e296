/*
 * Lets the user list, add and delete colour records stored in the owner's database. The
 * constructor lays the widgets out proportionally and calls reloadColors, which queries all
 * colours into the list and clears the text field. Each successful add and every delete attempt
 * reloads the same way, so the list follows the database. The add, remove and close buttons get
 * listeners built with this panel. addColor, deleteColor and openNewColor are the protected
 * methods for adding, deleting and switching to the configuration panel.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Color2;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Pannello per l'inserimento e gestione dei colori.
 */
public final class ColorPanel extends JPanel
{
	private StyledButton closeButton = null;
	private JScrollPane colorScroll = null;
	private SelectableList colorList = null;
	private StyledButton addButton = null;
	private StyledButton removeButton = null;
	private UpperCaseTextField colorField = null;
	private JLabel iconLabel = null;
		
	private MainFrame proprietario = null;

	private JLabel descriptionLabel = null;

	/**
	 * Costruttore principale del pannello.
	 * @param proprietario_ Ha come padre questo MainFrame.
	 */
	public ColorPanel(MainFrame proprietario_)
	{
		super();
		proprietario = proprietario_;
		
		descriptionLabel = new JLabel();
		descriptionLabel.setDisplayedMnemonic(0);
		descriptionLabel.setText("Descrizione:");
		descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		iconLabel = new JLabel();
		iconLabel.setText("");
		iconLabel.setIcon(new ImageIcon(this.getClass().getResource("/icons/labels/gestione_colori.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		
		this.add(getCloseButton(), new Constraints(924, 162, 991, 6, 1, 1, 1, 1));
		this.add(getColorScroll(), new Constraints(160, 986, 795, 13, 1, 1, 1, 1));
		this.add(getAddButton(), new Constraints(851, 986, 919, 831, 1, 1, 1, 1));
		this.add(getRemoveButton(), new Constraints(851, 826, 919, 671, 1, 1, 1, 1));
		this.add(getColorField(), new Constraints(800, 986, 846, 174, 1, 1, 1, 1));
		this.add(iconLabel, new Constraints(0, 833, 119, 13, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(533, 65));
		this.add(descriptionLabel, new Constraints(800, 168, 846, 13, 1, 1, 1, 1));
		descriptionLabel.setPreferredSize(new Dimension(101, 25));
		// Needs colorList and colorField, which the getters called by the add calls above have
		// already created.
		reloadColors();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlColore");
	}

	/**
	 * Ricarica la colorList.
	 */
	private void reloadColors()
	{
		try
		{
			// On a database error the message is shown, and both the list and the text in the
			// field are left as they were.
			Vector result= ForVetUtil.loadColours(proprietario.database);
			colorList.setListData(result);
			colorField.setText("");
		}
		catch(SQLException e)
		{
			ForVetUtil.showException(proprietario, e.getMessage(), e.getStackTrace());
		}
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
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(101, 37));
			closeButton.addActionListener(new ButtonListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Apre il ConfigPanel.
	 */
	protected final void openNewColor()
	{
		// Replaces this panel in the owner with a new ConfigPanel; nothing is saved first.
		ConfigPanel panel;
		panel = new ConfigPanel(proprietario);
		proprietario.showPanel(panel);
	}

	/**
	 * Restituisce la colorScroll.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getColorScroll()
	{
		if (colorScroll == null)
		{
			colorScroll = new JScrollPane();
			colorScroll.setPreferredSize(new Dimension(633, 349));
			colorScroll.setViewportView(getColorList());
		}
		return colorScroll;
	}
	
	/**
	 * Restituisce la colorList.
	 * @return javax.swing.JList
	 */
	private SelectableList getColorList()
	{
		if (colorList == null)
		{
			colorList = new SelectableList();
		}
		return colorList;
	}
	
	/**
	 * Restituisce la addButton.
	 * @return javax.swing.JButton
	 */
	private StyledButton getAddButton()
	{
		if (addButton == null)
		{
			addButton = new StyledButton();
			addButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			addButton.setText("Aggiungi");
			addButton.setPreferredSize(new Dimension(101, 37));
			addButton.addActionListener(new LoadBreedsListener(this));
		}
		return addButton;
	}

	/**
	 * Aggiunge un colore.
	 */
	protected final void addColor()
	{
		Color2 colour;
		// Blank or all-space input is ignored without a message. Otherwise the trimmed text is
		// used both for the lookup and for the new record, so " RED " and "RED" count as the same
		// colour.
		if (colorField.getText().trim().length() > 0)
		{
			try
			{
				// A Color2 built from a description and the database reports a non-null
				// description when that colour already exists, which is the duplicate check below.
				colour = new Color2(colorField.getText().trim(), proprietario.database);
				if (colour.getDescription() != null)
				{
					DogRegistrationForm.showMessage(this, "Il colore che vuoi inserire, in realtà esiste già!", "Attento!", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// The description is set before insert because, on this path, the lookup left it
				// null.
				colour.setDescription(colorField.getText().trim());
				colour.insert();
				reloadColors();
				// Focus goes back to the field, now cleared by reloadColors, ready for the next
				// colour.
				colorField.grabFocus();
			}
			catch(SQLException e)
			{
				ForVetUtil.showException(proprietario, e.getMessage(), e.getStackTrace());
			}
		}
	}
	
	/**
	 * Restituisce la removeButton.
	 * @return javax.swing.JButton
	 */
	private StyledButton getRemoveButton()
	{
		if (removeButton == null)
		{
			removeButton = new StyledButton();
			removeButton.setText("Togli");
			removeButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			removeButton.setPreferredSize(new Dimension(101, 37));
			removeButton.addActionListener(new AddSpeciesListener(this));
		}
		return removeButton;
	}

	/**
	 * Elimina il colore selezionato dalla colorList.
	 */
	protected final void deleteColor()
	{
		Color2 colour;
		int risposta;
		// getSelectedValue returns null when nothing is selected, which leads to the warning in
		// the else branch.
		if ((colour = (Color2) colorList.getSelectedValue()) != null)
		{
			// Any reply but Yes, closing the dialog too, is a refusal; the field is cleared and nothing is deleted.
			if ((risposta = DogRegistrationForm.askConfirm(this, "Sei sicuro di voler eliminare il colore " + colour.getDescription() + "?", "Domanda", JOptionPane.YES_NO_OPTION)) != JOptionPane.YES_OPTION)
			{
				colorField.setText("");
				return;
			}
			try
			{
				colour.delete();
			}
			catch(SQLException e)
			{
				ForVetUtil.showException(proprietario, e.getMessage(), e.getStackTrace());
			}
			// Runs even after a failed delete, so the list is refreshed from the database either
			// way and the field is cleared.
			reloadColors();
		}
		else
			DogRegistrationForm.showMessage(this, "Non hai selezionato un colore da eliminare!", "Attento", JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Restituisce la colorField.
	 * @return javax.swing.JTextField
	 */
	private UpperCaseTextField getColorField()
	{
		if (colorField == null)
		{
			colorField = new UpperCaseTextField();
			colorField.setPreferredSize(new Dimension(528, 25));
		}
		return colorField;
	}
}
