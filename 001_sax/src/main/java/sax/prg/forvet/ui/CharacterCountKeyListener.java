/*
 * Updates the SMS panel's character counter after each key release, when the typed character is
 * already in the message area, and trims the message to 160 characters.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class CharacterCountKeyListener implements KeyListener {
    private SmsSendPanel owner;

    CharacterCountKeyListener(SmsSendPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
    }

    @Override
    public final void keyTyped(KeyEvent event) {
    }

    // Shows the character count and cuts the message to 160 characters.
    @Override
    public final void keyReleased(KeyEvent event) {
        int length = owner.messageArea.getText().length();
        owner.charCountValue.setText(length + "/160");
        owner.charCountValue.updateUI();

        if (length > 160) {
            // For example, 163 characters first shows 163/160, and then only characters 0 to 159
            // are kept.
            owner.messageArea.setTextAndReset(owner.messageArea.getRawText().substring(0, 160));
        }
    }
}
