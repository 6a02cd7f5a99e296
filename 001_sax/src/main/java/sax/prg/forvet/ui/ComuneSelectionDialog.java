/*
 * Lets the user look up a municipality by typing part of its name, then copies the chosen one into
 * up to three fields of the caller's form. The constructor builds a fixed-layout window and keeps
 * the three target components. refreshSearchResults reloads the list from the database using the
 * current search text. confirmSelection writes the selected Municipality's name, province and
 * postal code into each non-null target before closing.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ComboItem;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Municipality;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class ComuneSelectionDialog extends JDialog
{
	private JLabel promptLabel;
	private UpperCaseTextField searchField;
	private JLabel resultLabel;
	private JScrollPane resultScroll;
	private StyledButton closeButton;
	private StyledButton selectButton;
	private SelectableList resultList;
	/**
	 * Targets filled on confirm; any of them may be null, and confirmSelection then skips that
	 * one.
	 */
	private UpperCaseTextField nameTarget;
	private SelectCombo comboTarget;
	private UpperCaseTextField codeTarget;
	
	public ComuneSelectionDialog(MainFrame p, UpperCaseTextField areaComuneNome, SelectCombo areaComuneProv, UpperCaseTextField areaAnagZip)
	{
		super(p);
		try 
		{
			this.setResizable(false);
			this.setTitle("Seleziona il comune");
			// With a null layout, every component needs explicit bounds, which are set below.
			getContentPane().setLayout(null);
			this.promptLabel = new JLabel();
			getContentPane().add(this.promptLabel);
			this.promptLabel.setText("Scrivi le iniziali o una parte del nome del comune:");
			this.promptLabel.setBounds(12, 13, 371, 16);
			this.promptLabel.setFont(new Font("Tahoma",1, 12));
			this.searchField = new UpperCaseTextField();
			getContentPane().add(this.searchField);
			this.searchField.setBounds(12, 32, 371, 30);
			this.searchField.addKeyListener(new ReleaseDisableListener(this));
			this.resultLabel = new JLabel();
			getContentPane().add(this.resultLabel);
			this.resultLabel.setText("Risultato della ricerca:");
			this.resultLabel.setFont(new Font("Tahoma",1, 12));
			this.resultLabel.setBounds(12, 74, 371, 16);
			this.resultScroll = new JScrollPane();
			getContentPane().add(this.resultScroll);
			this.resultScroll.setBounds(12, 96, 371, 229);
			this.resultList = new SelectableList();
			this.resultScroll.setViewportView(this.resultList);
			this.resultList.setBounds(16, 96, 367, 229);
			this.selectButton = new StyledButton();
			getContentPane().add(this.selectButton);
			this.selectButton.setText("Seleziona e Chiudi");
			this.selectButton.setBounds(238, 337, 146, 35);
			this.selectButton.addActionListener(new SearchListener(this));
			this.closeButton = new StyledButton();
			getContentPane().add(this.closeButton);
			this.closeButton.setText("Chiudi");
			this.closeButton.setBounds(12, 337, 146, 35);
			this.closeButton.addActionListener(new CloseSearchListener(this));
			// pack computes a preferred size, but the setSize call right after replaces it with a
			// fixed 401 by 409 window.
			this.pack();
			this.setSize(401, 409);
		} 
		catch (Exception err) {
			// A failure while building the window is only printed; the targets are still stored
			// below, so the dialog may open partly built.
			err.printStackTrace();
		}
		this.setLocationRelativeTo(p);
		this.nameTarget = areaComuneNome;
		this.comboTarget = areaComuneProv;
		this.codeTarget = areaAnagZip;
	}
	
	protected final void confirmSelection()
	{
		// An index of -1 means no list row is selected.
		if(this.resultList.getSelectedIndex() != -1)
		{
			Municipality selected = (Municipality)this.resultList.getSelectedValue();
			String name = selected.getName();
			String prov = selected.getProvince();
			if(this.nameTarget != null) 
			{
				this.nameTarget.setText(name);
			}
			if(this.comboTarget != null)
			{
				// Walks every combo entry (i runs up to size-1, so nothing runs on an empty model)
				// and selects the first one whose right value equals the province. If none
				// matches, the combo keeps its current choice.
				for(int i=0; i<=this.comboTarget.getModel().getSize()-1; i++)
				{
					ComboItem item = (ComboItem)this.comboTarget.getModel().getElementAt(i);
					if(item.getRight().equals(prov))
					{
						this.comboTarget.setSelectedIndex(i);
						break;
					}
				}				
			}
			if(this.codeTarget != null)
			{
				this.codeTarget.setText(selected.getPostalCode());
			}
			// The dialog closes only after the selection has been copied into the targets.
			this.dispose();
		}
		else
		{
			// With nothing selected, asks whether to leave anyway. Only Yes closes the dialog; No
			// keeps it open for another choice.
			int answer = DogRegistrationForm.askConfirm(MainFrame.instance, 
					"Non hai selezionato nessun comune, vuoi uscire ugualmente?", "Domanda", JOptionPane.YES_NO_OPTION);
			if(answer == JOptionPane.YES_OPTION)
			{
				this.dispose();
			}
		}
	}
	
	protected final void refreshSearchResults()
	{
		String request = this.searchField.getText();
		try 
		{
			// The whole result replaces the list content. The search text is passed on as typed,
			// even when it is empty.
			Vector<Municipality> result = ForVetUtil.searchMunicipalities(MainFrame.instance.database, request);
			this.resultList.setListData(result);
			// messo per forzare l'update del contenuto
			this.resultList.updateUI();
		} 
		catch (SQLException e) {
			// On a database error the message is shown, and the list keeps the rows it had before.
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}	
	}
}
