/*
 * Shows an image in an 800 by 600 dialog with scrolling. The content is built lazily: the main
 * panel holds a scroll pane whose viewport is a GridBagLayout panel. appendText loads an image
 * from its input, passing the encoded flag through, and hands it with that panel to a utility that
 * fits it in.
 */
package sax.prg.forvet.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class PhotoViewDialog extends JDialog {

    private JPanel mainPanel = null;
    private JScrollPane scrollPane = null;
    private JPanel imagesPanel = null;

    public PhotoViewDialog( Frame frame ) {

        super( frame );
        setSize( 800, 600 );
        setBackground( ForVetUtil.panelBackground );
        setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
        setTitle( "Vedi Foto" );
        setContentPane( getMainPanel() );
        setLocationRelativeTo( frame );
        ForVetUtil.writeAuditLog( "Creazione Dialog: dlgVediFoto" );

    }

    private JPanel getMainPanel() {

        if ( mainPanel == null ) {

            mainPanel = new JPanel();
            mainPanel.setLayout( new BorderLayout() );
            mainPanel.add( getJScrollPane(), BorderLayout.CENTER );

        }

        return mainPanel;

    }

    private JScrollPane getJScrollPane() {

        if ( scrollPane == null ) {

            scrollPane = new JScrollPane();
            scrollPane.setViewportView( getImagesPanel() );

        }

        return scrollPane;

    }

    private JPanel getImagesPanel() {

        if ( imagesPanel == null ) {

            imagesPanel = new JPanel();
            imagesPanel.setLayout( new GridBagLayout() );

        }

        return imagesPanel;

    }

    /**
     * Reads imagesPanel directly instead of through its getter. The field is never null here,
     * because the constructor built it via getMainPanel.
     */
    public final void appendText( String inputData, boolean encoded ) {

        ForVetUtil.fitImageToPanel( imagesPanel, ForVetUtil.loadImage( inputData, encoded ) );

    }

}
