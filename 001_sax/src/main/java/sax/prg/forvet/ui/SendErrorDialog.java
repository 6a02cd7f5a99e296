/*
 * Shows a fixed-size dialog where the user can describe how an error happened next to the
 * exception text, and sends both to a remote log service. The constructor builds the controls,
 * then loads the exception into the lower text area, which sits under the exception label. The
 * upper area, under the description prompt, starts empty. sendRequest posts the context note and
 * both texts, each wrapped in start and end markers, reports the outcome and closes the dialog.
 */
package sax.prg.forvet.ui;

import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.network.WebServiceClient;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

/**
 * Dialog that lets the user describe an error and send it, together with the
 * exception text, to a web service.
 */
public final class SendErrorDialog extends JDialog {

    private JScrollPane exceptionScroll;
    private JScrollPane noteScroll;
    private StyledButton cancelButton;
    private UpperCaseTextArea noteArea;
    private UpperCaseTextArea exceptionArea;
    private StyledButton sendButton;
    private JLabel descriptionLabel;
    private JLabel exceptionLabel;
    /**
     * Context note given to the constructor, sent unchanged as the first argument of sendLog.
     */
    private String errorText;

    /**
     * @param parent parent frame
     * @param exception text of the exception shown in the dialog
     * @param contextNote value sent as first field of the report
     */
    public SendErrorDialog(JFrame parent, String exception, String contextNote) {
        super(parent);
        this.errorText = contextNote;
        initialize();
        // Loaded after initialize because the area exists only once the controls are built.
        // Despite its name, noteArea is the lower area under the exception label.
        noteArea.setTextAndReset(exception);
    }

    private void initialize() {
        // Any exception while building is only printed, so the dialog may still open with some
        // controls missing.
        try {
            setResizable(false);
            // With a null layout every control is placed by absolute bounds inside the 600x480
            // window set below.
            getContentPane().setLayout(null);
            setTitle("Invio errore");

            exceptionScroll = new JScrollPane();
            getContentPane().add(exceptionScroll);
            exceptionScroll.setBounds(12, 34, 570, 229);
            exceptionArea = new UpperCaseTextArea();
            exceptionScroll.setViewportView(exceptionArea);

            exceptionLabel = new JLabel();
            getContentPane().add(exceptionLabel);
            exceptionLabel.setText("Eccezione del programma:");
            exceptionLabel.setBounds(12, 269, 220, 16);
            exceptionLabel.setFont(new java.awt.Font("Tahoma", 1, 12));

            descriptionLabel = new JLabel();
            getContentPane().add(descriptionLabel);
            descriptionLabel.setText("Descrivi brevemente in che modo si è verificato questo errore:");
            descriptionLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
            descriptionLabel.setBounds(12, 12, 530, 16);

            noteScroll = new JScrollPane();
            getContentPane().add(noteScroll);
            noteScroll.setBounds(12, 291, 570, 104);
            noteArea = new UpperCaseTextArea();
            noteScroll.setViewportView(noteArea);

            sendButton = new StyledButton();
            getContentPane().add(sendButton);
            sendButton.setText("Invia richiesta di aiuto");
            sendButton.setBounds(193, 406, 390, 36);
            sendButton.addActionListener(new DispatchActionListener(this));

            cancelButton = new StyledButton();
            getContentPane().add(cancelButton);
            cancelButton.setText("Non inviare");
            cancelButton.setBounds(12, 407, 176, 36);
            cancelButton.addActionListener(new ExitConfirmListener(this));

            setSize(600, 480);
            // Centred on the shared main frame instance rather than on the parent passed to the
            // constructor; the size is set first so centering uses it.
            setLocationRelativeTo(MainFrame.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void sendRequest() {
        WebServiceClient client = new WebServiceClient();
        // Argument order is context note, then the lower area's text, then the upper area's text.
        // Each of the two texts is framed by "*** INIZIO ***" and "*** FINE ***" lines.
        String response = client.sendLog(this.errorText,
                "*** INIZIO ***\n" + noteArea.getRawText() + "\n*** FINE ***",
                "*** INIZIO ***\n" + exceptionArea.getRawText() + "\n*** FINE ***");
        // Only the exact reply "OK" counts as success; any other reply shows the warning.
        if (response.equals("OK")) {
            DogRegistrationForm.showMessage(null, "Richiesta di aiuto inviata correttamente", "Informazione", JOptionPane.INFORMATION_MESSAGE);
        } else {
            DogRegistrationForm.showMessage(null, "Si sono verificati degli errori durante l'invio della richiesta.\nContattare l'assistenza.", "Attenzione", JOptionPane.WARNING_MESSAGE);
        }
        // The dialog is disposed whatever the outcome, so a failed send cannot be retried from it.
        dispose();
    }
}
