/*
 * Collects a subject and a body for a letter to the person who is current in the main frame when
 * the window is created, and turns them into a PDF through VisitLetter. The client is read once in
 * the constructor, so changing the selection in the main frame later does not reach an open
 * window. With no client the title is plain and the archive button is disabled. Components sit at
 * fixed bounds on a null-layout panel inside a fixed-size, non-resizable frame.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Letter to the current client: subject and text are written here, and save builds the PDF letter,
 * opens it and, if asked, archives it among the client's documents.
 */
public final class LetterFrame extends JFrame {
    private JPanel contentPanel = null;
    private JLabel subjectLabel = null;
    private UpperCaseTextField subjectField = null;
    private JLabel bodyLabel = null;
    private JScrollPane bodyScroll = null;
    private UpperCaseTextArea bodyArea = null;
    private StyledButton archiveButton = null;
    private StyledButton viewButton = null;
    private StyledButton closeButton = null;

    private MainFrame mainFrame;
    private Person client;

    public LetterFrame(MainFrame mainFrame) {
     super();
     this.mainFrame = mainFrame;
     // This value is read only once; the archive button's enabled state, the title and every later
     // save() all use it.
     this.client = mainFrame.getCurrentPerson();
     this.initComponents();
     this.setLocationRelativeTo(mainFrame);
     // Keeps the letter above other windows, including the main frame it was just centred on.
     this.setAlwaysOnTop(true);
     ForVetUtil.writeAuditLog("Creazione Frame: frmLettera");
    }

    private void initComponents() {
     this.setSize(641, 453);
     this.setBackground(ForVetUtil.panelBackground);
     this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png")));
     this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
     // The null layout below does not adapt to a size change, so resizing is switched off.
     this.setResizable(false);

     subjectLabel = new JLabel();
     subjectLabel.setBounds(new Rectangle(4, 8, 60, 25));
     subjectLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
     subjectLabel.setText("Oggetto:");
     bodyLabel = new JLabel();
     bodyLabel.setBounds(new Rectangle(4, 40, 60, 25));
     bodyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
     bodyLabel.setText("Testo:");

     subjectField = new UpperCaseTextField();
     subjectField.setBounds(new Rectangle(68, 8, 561, 25));

     bodyArea = new UpperCaseTextArea();
     // Without wrapping, a long line would scroll sideways inside bodyScroll instead of breaking.
     bodyArea.setLineWrap(true);
     bodyScroll = new JScrollPane();
     bodyScroll.setBounds(new Rectangle(68, 40, 561, 329));
     bodyScroll.setViewportView(bodyArea);

     closeButton = new StyledButton();
     closeButton.setBounds(new Rectangle(4, 380, 157, 37));
     closeButton.setText("Chiudi");
     closeButton.addActionListener(new DisposeDialogListener(this));

     viewButton = new StyledButton();
     viewButton.setBounds(new Rectangle(312, 380, 157, 37));
     viewButton.setText("Visualizza");
     viewButton.addActionListener(new HideDialogListener(this));

     archiveButton = new StyledButton();
     archiveButton.setBounds(new Rectangle(476, 380, 153, 37));
     archiveButton.setText("Visualizza e Salva");
     archiveButton.addActionListener(new ShowDialogListener(this));
     // Archiving links the letter to a client, so it needs one.
     archiveButton.setEnabled(client != null);

     // With a null layout each component keeps exactly the bounds set above.
     contentPanel = new JPanel();
     contentPanel.setLayout(null);
     contentPanel.setPreferredSize(new Dimension(635, 427));
     contentPanel.add(subjectLabel, null);
     contentPanel.add(subjectField, null);
     contentPanel.add(bodyLabel, null);
     contentPanel.add(bodyScroll, null);
     contentPanel.add(closeButton, null);
     contentPanel.add(viewButton, null);
     contentPanel.add(archiveButton, null);
     this.setContentPane(contentPanel);
     if (client != null) {
         // String concatenation uses Person.toString for the client's part of the title.
         this.setTitle("Lettera per " + client);
     } else {
         this.setTitle("Lettera");
     }
    }

    /**
     * Builds the letter PDF in the letters folder and opens it; with archive true it is also
     * stored among the client's documents and the window closes.
     */
    protected final void save(boolean archive) {
     // The current time in milliseconds gives each save its own file name under the PDF folder's
     // letters subfolder, shaped like Lettera_<millis>.pdf.
     String path = mainFrame.getSettings().getPdfDir() + ForVetUtil.separator
         + mainFrame.getSettings().getLettereDir() + ForVetUtil.separator
         + "Lettera_" + System.currentTimeMillis() + ".pdf";
     // client may be null when the window was opened with no current person; archive is passed on
     // to export together with the main frame.
     VisitLetter letter = new VisitLetter(mainFrame, path, subjectField.getRawText(), bodyArea.getRawText(), client, null);
     letter.export(mainFrame, archive);
     // A preview keeps the window open for further changes; an archived letter closes it.
     if (archive) {
         this.dispose();
     }
    }
}
