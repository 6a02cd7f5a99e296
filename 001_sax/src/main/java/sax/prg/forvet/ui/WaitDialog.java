package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * This class implements a wait window with a progress bar
 *
 */
public final class WaitDialog extends JFrame {

  JPanel contentPanel = null;

  JProgressBar progressBar = null;

  JLabel messageLabel = null;

  /**
   * Creates the window centered on the given frame
   *
   */
  public WaitDialog(MainFrame frame) {
    // Components must exist before the loop below touches progressBar and messageLabel, so
    // initialize runs first.
    initialize();
    // Centering needs the size set in initialize; called before it, the window would be placed
    // using a zero size.
    setLocationRelativeTo(frame);

    messageLabel.updateUI();

    // runs the bar once from start to end, then resets it
    for (int i = 0; i <= 999; i++) {
      progressBar.setValue(i);
    }
    progressBar.setValue(0);
    progressBar.updateUI();
  }

  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize() {
    this.setSize(328, 85);
    this.setBackground(ForVetUtil.panelBackground);
    this.setResizable(false);
    // The user cannot close this window; it has to be hidden or disposed by the code that showed
    // it.
    this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
    this.setContentPane(getJContentPane());
    this.setTitle("Attendi...");
    this.addWindowListener(new ProgressOpenListener(this));
    this.addPropertyChangeListener("visible", new ProgressChangeListener(this));
  }

  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (contentPanel == null) {
      messageLabel = new JLabel();
      messageLabel.setBounds(new Rectangle(8, 12, 309, 17));
      messageLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
      messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
      messageLabel.setText("Attendi qualche istante...");
      contentPanel = new JPanel();
      contentPanel.setLayout(null);
      contentPanel.add(getProgressBar(), null);
      contentPanel.add(messageLabel, null);
    }
    return contentPanel;
  }

  /**
   * This method initializes progressBar
   *
   * @return javax.swing.JProgressBar
   */
  private JProgressBar getProgressBar() {
    if (progressBar == null) {
      progressBar = new JProgressBar();
      progressBar.setBounds(new Rectangle(8, 32, 309, 21));
      // Sets the range used by the constructor loop; changing it without that loop leaves the bar
      // short or clipped.
      progressBar.setMaximum(1000);
    }
    return progressBar;
  }

}
