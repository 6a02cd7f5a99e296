/*
 * Writes one fixed audit-log entry each time the component it listens to fires componentShown; the
 * other component events keep ComponentAdapter's empty defaults.
 */
package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

final class ShownAdapter
    extends ComponentAdapter
{

    ShownAdapter(DocumentArchivePanel panel)
    {
        super();
    }

    @Override
    public final void componentShown(ComponentEvent event)
    {
        ForVetUtil.writeAuditLog("Selezionato pnlArchivioModulisticaCliente");
    }
}
