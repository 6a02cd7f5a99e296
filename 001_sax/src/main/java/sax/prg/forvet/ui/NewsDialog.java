/*
 * Shows a read-only news text loaded from an RTF file, in a fixed-size dialog with a single close
 * button. Building the content panel creates the close button and the scroll pane. The scroll pane
 * in turn calls loadNews to create and fill the editor pane, so everything is ready before the
 * constructor gives the button focus.
 */
package sax.prg.forvet.ui;

import java.awt.Frame;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Dialog con le ultime news su forVet.
 */
public final class NewsDialog extends JDialog
{
	private JPanel contentPanel = null;
	private StyledButton closeButton = null;
	private JScrollPane newsScroll = null;
	private JEditorPane newsPane = null;
	
	/**
	 * Costruttore principale del dialog.
	 */
	public NewsDialog(Frame proprietario)
	{
		super(proprietario);
		this.setSize(630, 436);
		this.setBackground(ForVetUtil.panelBackground);
		this.setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setTitle("Ultime Novit\u2021 di forVet");
		this.setContentPane(getContentPanel());
		this.setLocationRelativeTo(proprietario);
		// closeButton is non-null here only because getContentPanel, called above, created it.
		closeButton.grabFocus();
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
			contentPanel.setLayout(null);
			contentPanel.add(getCloseButton(), null);
			contentPanel.add(getNewsScroll(), null);
		}
		return contentPanel;
	}
	
	/**
	 * Restituisce la closeButton
	 * @return javax.swing.JButton
	 */
	private StyledButton getCloseButton()
	{
		if (closeButton == null)
		{
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(4, 364, 617, 41));
			closeButton.setText("Chiudi");
			closeButton.addActionListener(new CloseFrameListener2(this));
		}
		return closeButton;
	}
	
	/**
	 * Restituisce la newsScroll.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getNewsScroll()
	{
		if (newsScroll == null)
		{
			newsScroll = new JScrollPane();
			newsScroll.setBounds(new Rectangle(4, 4, 617, 357));
			newsScroll.setViewportView(loadNews());
		}
		return newsScroll;
	}
	
	/**
	 * Carica e restituisce le news.
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane loadNews()
	{
		if (newsPane == null)
		{
			newsPane = new JEditorPane();
			// Setting text/rtf before reading makes the editor parse the stream as RTF instead of
			// plain text.
			newsPane.setContentType("text/rtf");
			newsPane.setEditable(false);
			try
			{
				// The relative name is resolved against the process working directory. If the file
				// is missing or unreadable, the stack trace goes to standard error and the pane
				// stays empty.
				newsPane.read(new FileInputStream("NEWS.rtf"), new Object());
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return newsPane;
	}
}
