/*
 * Sends every action event it receives to filterByType on the DocumentArchivePanel given at
 * construction; the event object itself is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener2
	implements ActionListener
{

    private DocumentArchivePanel panel;

    ReloadListener2(DocumentArchivePanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        panel.filterByType();
    }
}
