package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: HideWindowListener</p>
 * <p>Description: nasconde la finestra</p>
 */
final class HideWindowListener implements ActionListener {
    private LicenseFullFrame target = null;

    /**
     * memorizza il riferimento alla finestra
     */
    HideWindowListener(LicenseFullFrame target) {
        this.target = target;
    }

    /**
     * This only hides the window, so it can be shown again later with its state kept. It does not
     * dispose of it.
     */
    public final void actionPerformed(ActionEvent e) {
        this.target.setVisible(false);
    }
}
