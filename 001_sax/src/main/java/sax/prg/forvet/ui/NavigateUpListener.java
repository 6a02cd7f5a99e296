package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the CounterPanel back by one step, because it calls navigate with -1.
 */
final class NavigateUpListener implements ActionListener {

    private CounterPanel target;

    NavigateUpListener(final CounterPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(final ActionEvent event) {

        target.navigate(-1);

    }

}
