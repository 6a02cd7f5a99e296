/*
 * Colours each table row by the deletion state of the Document2 in model column 4: deleted
 * documents get a light red background, others white, both with black text.
 */
package sax.prg.forvet.render;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import sax.prg.forvet.model.Document2;

public final class HighlightCellRenderer extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // column 4 of the model holds the row's document
        Document2 doc = (Document2) table.getModel().getValueAt(row, 4);
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The cast above already throws for non-Document2 values, so this only catches a null
        // document.
        if (! (doc instanceof Document2))
            return null;
        Color rojoClaro = new Color(255,179,179);
        if (doc.isDeleted()) {
            c.setBackground(rojoClaro);
            c.setForeground(Color.black);
        } else {
            // The renderer component is reused for every cell, so colours are reset here or a red
            // row would leak into later rows.
            c.setBackground(Color.white);
            c.setForeground(Color.black);
        }
        return c;
    }

}
