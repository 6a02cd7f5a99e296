package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the date picker of the certificate panel for its death date field.
 */
final class SecondDateActionListener implements ActionListener {
    private CertificatePanel lancio;

    SecondDateActionListener(CertificatePanel instance_holder) {
        lancio = instance_holder;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        lancio.showDate(lancio.deathDate);
    }

}
