/*
 * Replaces whatever the main frame is showing with a brand-new ClientPanel, reaching the frame
 * through the form panel it was given.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddJournalistListener implements ActionListener {

    private ClientFormPanel owner;

    AddJournalistListener( ClientFormPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.mainFrame.showPanel(new ClientPanel(owner.mainFrame));

    }
}
