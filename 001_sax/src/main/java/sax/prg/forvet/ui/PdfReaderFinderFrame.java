/*
 * Searches the file system for a PDF reader executable and writes the chosen path into a caller's
 * text field. scanFolder walks each subfolder of a starting folder through the recursive
 * scanFiles. It collects the absolute path of every file named ACRORD32.EXE, matched
 * case-insensitively, into readers, then shows them in the list. confirmSelection copies the
 * selected path into the text field. With the ParametersPanel constructor, it also flags that
 * panel dirty when the value changed. offerDeepSearch offers a full rescan from the drive root.
 */
package sax.prg.forvet.ui;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;
import sax.prg.forvet.report2.DogRegistrationForm;

public final class PdfReaderFinderFrame extends JFrame {

    private JPanel contentPanel = null;
    private JScrollPane readerScroll = null;
    private SelectableList readerList = null;
    private MainFrame owner;
    private UpperCaseTextField textField;
    private StyledButton closeButton = null;
    private StyledButton searchButton = null;
    private JLabel titleLabel = null;
    private JLabel readersLabel = null;
    /**
     * Panel whose dirtyFlag is raised by confirmSelection. It stays null with the DoctorPanel
     * constructor, which is why confirmSelection checks it before use.
     */
    private ParametersPanel dirtyFlag;
    /**
     * Paths from the latest scan. Each scanFolder call replaces it with a new Vector, which
     * readerList then displays.
     */
    Vector readers;
    

    /**
     * initialize runs before setLocationRelativeTo, so the frame already has its 610 by 360 size
     * when it is centred on the main frame.
     */
    public PdfReaderFinderFrame( MainFrame mainFrame, UpperCaseTextField textField, ParametersPanel dirty ) {

        owner = mainFrame;
        this.textField = textField;
        initialize();
        setLocationRelativeTo( owner );
        this.dirtyFlag = dirty;
        ForVetUtil.writeAuditLog( "Creazione Frame: frmtrovaPDFReader" );
    }

    /**
     * The DoctorPanel argument is never stored, so a selection made through this frame raises no
     * dirty flag.
     */
    public PdfReaderFinderFrame( MainFrame mainFrame, UpperCaseTextField textField, DoctorPanel dirty ) {

        owner = mainFrame;
        this.textField = textField;
        initialize();
        setLocationRelativeTo( owner );
        ForVetUtil.writeAuditLog( "Creazione Frame: frmtrovaPDFReader" );
    }

    /**
     * Shows the wait cursor and clears readers before any checks. On a null or empty start, it
     * returns at once, leaving the list and the cursor unchanged.
     */
    void scanFolder( String startingPoint ) {

        File[] subfolders;
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        readers = new Vector();
        if ( startingPoint == null || startingPoint.equals( "" ) )
            return;
        File rootFolder = new File( startingPoint );
        subfolders = rootFolder.listFiles();
        // listFiles() gives null when the starting folder cannot be read
        if ( subfolders != null ) {
        // Only directories among the start folder's entries are walked, so files lying directly in
        // the start folder are never examined.
        for ( File s : subfolders ) {
        if ( s.isDirectory() )
            scanFiles( s );
        }
        }

        readerList.setListData( readers );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

    }

    /**
     * Walks the tree depth-first, finishing each subdirectory before the next entry. A folder
     * whose listing comes back null is skipped silently.
     */
    private void scanFiles( File path ) {

        File[] files;
        files = path.listFiles();
        if ( files != null ) {
            for ( File f : files ) {
            if ( f.isDirectory() )
                scanFiles( f );
            else {
                if ( f.isFile() ) {
                String fName = f.getName();
                // Upper-casing the name makes the match case-insensitive, so acrord32.exe or
                // AcroRd32.exe also match.
                fName = fName.toUpperCase();
                if ( fName.equals( "ACRORD32.EXE" ) )
                    readers.add( f.getAbsolutePath() );
                }
            }
            }
        }

    }

    /**
     * Fixed-size, non-resizable and always on top. The absolute bounds set in the getters assume
     * this 610 by 360 size.
     */
    private void initialize() {

        setSize( 610, 360 );
        setBackground( ForVetUtil.panelBackground );
        setIconImage( Toolkit.getDefaultToolkit().getImage( getClass().getResource( "/icons/LogoForVet_48x48.png" ) ) );
        setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        setContentPane( getContentPanel() );
        setTitle( "Trova PDF Reader" );
        setResizable( false );
        setAlwaysOnTop( true );

    }

    /**
     * Builds the null-layout content once, on the first call. Each child is placed by absolute
     * bounds, and later calls return the same panel.
     */
    private JPanel getContentPanel() {

        if ( contentPanel == null ) {

            readersLabel = new JLabel();
            readersLabel.setBounds( new Rectangle( 4, 76, 585, 17 ) );
            readersLabel.setText( "Lettori PDF trovati:" );
            readersLabel.setFont( new Font( "Tahoma", Font.BOLD, 12 ) );
            titleLabel = new JLabel();
            titleLabel.setBounds( new Rectangle( 4, 4, 585, 29 ) );
            titleLabel.setFont( new Font( "Tahoma", Font.BOLD, 14 ) );
            titleLabel.setText( "Ricerca Automatica del lettore di PDF per visualizzare le stampe" );
            contentPanel = new JPanel();
            contentPanel.setLayout( null );
            contentPanel.add( getReaderScroll(), null );
            contentPanel.add( getCloseButton(), null );
            contentPanel.add( getSearchButton(), null );
            contentPanel.add( titleLabel, null );
            contentPanel.add( readersLabel, null );

        }

        return contentPanel;

    }

    private JScrollPane getReaderScroll() {

        if ( readerScroll == null ) {

            readerScroll = new JScrollPane();
            readerScroll.setBounds( new Rectangle( 4, 96, 585, 181 ) );
            readerScroll.setViewportView( getReaderList() );

        }

        return readerScroll;

    }

    private SelectableList getReaderList() {

        if ( readerList == null ) {

            readerList = new SelectableList();

        }

        return readerList;

    }

    private StyledButton getCloseButton() {

        if ( closeButton == null ) {

            closeButton = new StyledButton();
            closeButton.setBounds( new Rectangle( 428, 280, 161, 37 ) );
            closeButton.setText( "Chiudi" );
            closeButton.addActionListener( new ConfirmReaderListener( this ) );

        }

        return closeButton;

    }

    private StyledButton getSearchButton() {

        if ( searchButton == null ) {

            searchButton = new StyledButton();
            searchButton.setBounds( new Rectangle( 4, 36, 585, 37 ) );
            searchButton.setText( "Avvia la ricerca" );
            searchButton.addActionListener( new AdobeFolderListener( this ) );

        }

        return searchButton;

    }

    /**
     * With no selection, the user is asked whether to leave. The frame is disposed only on yes,
     * and the method returns in both cases.
     */
    protected final void confirmSelection() {

        int index;
        String savedReader, readerChoice;
        index = readerList.getSelectedIndex();
        if ( index == -1 ) {
            if ( DogRegistrationForm.askConfirm( this, "Non hai selezionato nessun lettore PDF.\nVuoi uscire lo stesso?", "Domanda", JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION )
            dispose();
            return;
        } else {
            if ( textField.getRawText().length() > 0 ) {
            // the stored value carries one enclosing character on each side
            savedReader = textField.getRawText().substring( 1, textField.getRawText().trim().length() - 1 );
            readerChoice = readerList.getSelectedValue().toString();
            textField.setRawText( readerChoice );
            // Only a path different from the saved one marks the panel dirty. Choosing the same
            // path again leaves the flag alone.
            if ( !savedReader.equals( readerChoice ) )
                if ( dirtyFlag != null )
                dirtyFlag.dirtyFlag = true;
            } else {
            // With an empty field, picking any path counts as a change and raises the dirty flag.
            readerChoice = readerList.getSelectedValue().toString();
            textField.setRawText( readerChoice );
            if ( dirtyFlag != null )
                dirtyFlag.dirtyFlag = true;
            }
        }
        this.dispose();

    }

    /**
     * Scans from the root of drive C only after the user confirms. The default cursor is restored
     * afterwards whether or not the scan ran.
     */
    protected final void offerDeepSearch() {

        String msg = "Non ho trovato lettori PDF.\n" + "Vuon eseguire una ricerca più approfondita?\n" + "(Questa ricerca richiederà molto più tempo)";
        if ( DogRegistrationForm.askConfirm( this, msg, "Domanda", JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION )
            scanFolder( "C:\\" );
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

    }

}
