/*
 * Action listener that calls login on its LoginPanel each time the bound control fires.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener4 implements ActionListener {

    private LoginPanel panel;

    ReloadListener4(LoginPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.login();
    }
}
