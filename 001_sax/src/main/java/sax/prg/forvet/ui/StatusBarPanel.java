/*
 * A fixed 800 by 25 status strip with a raised etched border. It holds one label that starts as
 * Ciao, and setStatus replaces the whole label text.
 */
package sax.prg.forvet.ui;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class StatusBarPanel extends JPanel {

    private JLabel statusLabel = null;

    public StatusBarPanel() {

        super();
        statusLabel = new JLabel();
        statusLabel.setText( "Ciao" );
        statusLabel.setBounds( new Rectangle( 7, 4, 788, 16 ) );
        this.setSize( 800, 25 );
        this.setBackground( ForVetUtil.panelBackground );
        // With a null layout, the label keeps its absolute bounds. Starting at x 7 and 788 pixels
        // wide, it stays inside the 800-pixel strip.
        this.setLayout( null );
        this.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
        this.add( statusLabel, null );

    }

    public final void setStatus( String inputData ) {

        statusLabel.setText( inputData );

    }

}
