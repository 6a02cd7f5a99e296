/*
 * Fills the panel's second recall date picker from the first recall combo's selection: no date,
 * today plus 15 days, or today plus one month.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import sax.prg.forvet.widgets.DateButton;

final class DueDateListener implements ActionListener {

    private VaccinationPanel owner;

    DueDateListener(VaccinationPanel owner) {
        this.owner = owner;
    }

    /**
     * Index 0 clears the picker, 1 adds 15 days to today, and 2 adds one calendar month. Any other
     * index leaves the picker as it was.
     */
    public final void actionPerformed(ActionEvent e) {
        DateButton button = owner.secondRecallPicker;
        int index = owner.firstRecallCombo.getSelectedIndex();
        DateButton pub = button;
        Date date = new Date(System.currentTimeMillis());
        // A new GregorianCalendar starts at the current moment, so both offsets count from the
        // time of the click.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setGregorianChange(date);
        if (index==1) {
            calendar.add(Calendar.DAY_OF_YEAR, 15);
            pub.setDate(calendar.getTime());
        } else if (index==2) {
            calendar.add(Calendar.MONTH, 1);
            pub.setDate(calendar.getTime());
        } else if (index==0)
            pub.setDate(null);
    }
}
