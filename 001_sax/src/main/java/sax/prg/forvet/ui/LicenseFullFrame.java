/*
 * Shows a fixed-size window urging the user to order the full license, made of absolutely
 * positioned labels on a blue panel, a logo image and a close button. The constructor runs
 * initialize, which sizes the window and installs the panel from getContentPanel. That getter
 * builds every label and adds the button on its first call only. getCloseButton is lazy too, so
 * both methods share one button.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.StyledButton;

public final class LicenseFullFrame extends JFrame {
    /**
     * Built once by getContentPanel and null until then, which is the condition that getter tests.
     */
    private JPanel contentPanel = null;

    private JLabel titleLabel = null;
    private JLabel sendEmailLabel = null;
    private JLabel commercialEmailLabel = null;
    private JLabel keyRequestLabel = null;
    private JLabel unlimitedLabel = null;
    private JLabel infoLabel = null;
    private JLabel infoEmailLabel = null;
    private JLabel websiteLabel = null;
    private JLabel websiteUrlLabel = null;
    private JLabel eternalLabel = null;
    private JLabel updatesLabel = null;
    private JLabel logoLabel = null;

    /**
     * Created lazily by getCloseButton, so initialize and getContentPanel share one instance.
     */
    private StyledButton closeButton = null;

    public LicenseFullFrame() {
        super();
        initialize();
    }

    /**
     * The frame background is set here, but the opaque content panel fills the window, so its own
     * colour is what shows.
     */
    private void initialize() {
        // At 569 by 360, there are 43 pixels below the button's bottom edge (284 + 33 = 317) for
        // the title bar and borders.
        this.setSize(569, 360);
        this.setBackground(ForVetUtil.panelBackground);
        // Kept fixed because the children have absolute bounds under a null layout and would not
        // follow a resized window.
        this.setResizable(false);
        this.setContentPane(getContentPanel());
        this.setTitle("Versione FULL");

        // getCloseButton returns the button already added by getContentPanel, so focus goes to the
        // visible Close button rather than to a new one.
        getCloseButton().grabFocus();
    }

    /**
     * Every text label except the title uses bold italic Tahoma 12, white for plain text and
     * yellow for addresses.
     */
    private JPanel getContentPanel() {
        if (contentPanel == null) {
            logoLabel = new JLabel();
            logoLabel.setBounds(new Rectangle(4, 164, 545, 77));
            // getResource looks the image up from the classpath root under /icons, so the file
            // must be packaged there for the logo to load.
            logoLabel.setIcon(new ImageIcon(getClass().getResource("/icons/LogoApplicazione.jpg")));
            logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
            logoLabel.setText("");

            updatesLabel = new JLabel();
            updatesLabel.setBounds(new Rectangle(8, 116, 541, 15));
            updatesLabel.setForeground(Color.white);
            updatesLabel.setHorizontalAlignment(SwingConstants.LEFT);
            updatesLabel.setText("aggiornato sulle ultime offerte commerciali!");
            updatesLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            // Labels in a row share a y value and sit end to end: at y = 100 the three span 8–301,
            // 304–421 and 420–549, so one sentence reads across white, yellow and white text.
            eternalLabel = new JLabel();
            eternalLabel.setBounds(new Rectangle(420, 100, 129, 15));
            eternalLabel.setForeground(Color.white);
            eternalLabel.setHorizontalAlignment(SwingConstants.LEFT);
            eternalLabel.setText("per restare sempre");
            eternalLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            websiteUrlLabel = new JLabel();
            websiteUrlLabel.setBounds(new Rectangle(304, 100, 117, 15));
            websiteUrlLabel.setForeground(Color.yellow);
            websiteUrlLabel.setHorizontalAlignment(SwingConstants.LEFT);
            websiteUrlLabel.setText("http://vetsoft.example");
            websiteUrlLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            websiteLabel = new JLabel();
            websiteLabel.setBounds(new Rectangle(8, 100, 293, 15));
            websiteLabel.setForeground(Color.white);
            websiteLabel.setHorizontalAlignment(SwingConstants.LEFT);
            websiteLabel.setText("Richiedi il listino aggiornato oppure visita il sito");
            websiteLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            // At y = 132 this yellow label starts at 372, one pixel inside the end of the white
            // label before it (8 + 365 = 373).
            infoEmailLabel = new JLabel();
            infoEmailLabel.setBounds(new Rectangle(372, 132, 105, 15));
            infoEmailLabel.setForeground(Color.yellow);
            infoEmailLabel.setHorizontalAlignment(SwingConstants.LEFT);
            infoEmailLabel.setText("info@vetsoft.example");
            infoEmailLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            infoLabel = new JLabel();
            infoLabel.setBounds(new Rectangle(8, 132, 365, 15));
            infoLabel.setForeground(Color.white);
            infoLabel.setHorizontalAlignment(SwingConstants.LEFT);
            infoLabel.setText("Oppure se vuoi avere informazioni generali, invia una mail a");
            infoLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            unlimitedLabel = new JLabel();
            unlimitedLabel.setBounds(new Rectangle(8, 84, 541, 15));
            unlimitedLabel.setForeground(Color.white);
            unlimitedLabel.setHorizontalAlignment(SwingConstants.LEFT);
            unlimitedLabel.setText("utilizzare ForVet 1.0 senza limiti e per sempre! ");
            unlimitedLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            // Row y = 68 is split in three, spanning 8–117, 116–269 and 272–549, with the middle
            // part in yellow.
            keyRequestLabel = new JLabel();
            keyRequestLabel.setBounds(new Rectangle(272, 68, 277, 15));
            keyRequestLabel.setForeground(Color.white);
            keyRequestLabel.setHorizontalAlignment(SwingConstants.LEFT);
            keyRequestLabel.setText("e richiedi subito una nuova chiave per ");
            keyRequestLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            commercialEmailLabel = new JLabel();
            commercialEmailLabel.setBounds(new Rectangle(116, 68, 153, 15));
            commercialEmailLabel.setHorizontalAlignment(SwingConstants.LEFT);
            commercialEmailLabel.setText("commerciale@vetsoft.example");
            commercialEmailLabel.setForeground(Color.yellow);
            commercialEmailLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            sendEmailLabel = new JLabel();
            sendEmailLabel.setBounds(new Rectangle(8, 68, 109, 15));
            sendEmailLabel.setHorizontalAlignment(SwingConstants.LEFT);
            sendEmailLabel.setText("Invia una email a");
            sendEmailLabel.setForeground(Color.white);
            sendEmailLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));

            titleLabel = new JLabel();
            titleLabel.setBounds(new Rectangle(8, 8, 545, 37));
            titleLabel.setFont(new Font("Tahoma", Font.BOLD, 24));
            titleLabel.setForeground(Color.yellow);
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            titleLabel.setText("ORDINA ORA LA LICENZA FULL!!");

            contentPanel = new JPanel();
            // With a null layout, the bounds set above are the only positioning, so any new
            // component needs its own setBounds or it stays at zero size.
            contentPanel.setLayout(null);
            contentPanel.setBackground(new Color(90, 102, 166));
            contentPanel.add(titleLabel, null);
            contentPanel.add(sendEmailLabel, null);
            contentPanel.add(commercialEmailLabel, null);
            contentPanel.add(keyRequestLabel, null);
            contentPanel.add(unlimitedLabel, null);
            contentPanel.add(infoLabel, null);
            contentPanel.add(infoEmailLabel, null);
            contentPanel.add(websiteLabel, null);
            contentPanel.add(websiteUrlLabel, null);
            contentPanel.add(eternalLabel, null);
            contentPanel.add(updatesLabel, null);
            contentPanel.add(logoLabel, null);
            contentPanel.add(getCloseButton(), null);
        }
        return contentPanel;
    }

    private StyledButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new StyledButton();
            // Spans x 4 to 549 like the logo and sits below the logo's bottom edge at 164 + 77 =
            // 241.
            closeButton.setBounds(new Rectangle(4, 284, 545, 33));
            closeButton.setText("Chiudi");
            // The listener is bound to this frame and is added only once, because the button is
            // created only once.
            closeButton.addActionListener(new HideWindowListener(this));
        }
        return closeButton;
    }
}
