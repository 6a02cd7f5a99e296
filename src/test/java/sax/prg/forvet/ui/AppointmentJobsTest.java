/*
 * Drives the appointment screens end to end through the reflective helpers in Clinic. week()
 * registers one client and then saves two appointments: the first from the appointments menu,
 * dated today, and the second from the week agenda's second-day button, with its preset date kept.
 * It returns the agenda so tests can read its day lists. fill() works on whichever
 * AppointmentFrame is showing, so it must run only after a button has opened one. Each test starts
 * its own MainFrame and builds on week(). The @After step closes every window so that one test's
 * frames cannot be found by the next.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.StyledButton;

/** Appointments created, moved and deleted; the week agenda and the full lists. */
public class AppointmentJobsTest {

	@After
	public void close() {
		// Closing every window here matters because openFrame() returns the first showing
		// AppointmentFrame. A frame left open by an earlier test would otherwise be found instead
		// of the new one.
		Clinic.closeWindows();
	}

	/** Selects a list row and clicks it, as the user does. */
	static void clickRow(final JList list, final int row) throws Exception {
		// invokeAndWait runs the selection and the click on the event thread and returns only
		// after the listeners have run. That lets the caller assert on their effects at once. The
		// row is selected before the click is dispatched, so a listener that reads the selection
		// sees that row.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				list.setSelectedIndex(row);
				// The arguments are: time 0, no modifiers, position (1,1), a click count of 1 and
				// no popup trigger.
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		});
	}

	/**
	 * Takes the first showing AppointmentFrame in Window.getWindows() order and returns null when
	 * none is showing. Callers use the result directly, so it must be called only while a frame is
	 * open.
	 */
	private static AppointmentFrame openFrame() {
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof AppointmentFrame && w.isShowing()) {
				return (AppointmentFrame) w;
			}
		}
		return null;
	}

	/** Fills the open appointment frame (client: the only one) and saves it. */
	private static void fill(java.util.Date day, String hour, String note) throws Exception {
		AppointmentFrame f = openFrame();
		Object clients = Clinic.get(f, "clientPanel");
		// Listing all clients and clicking row 0 picks the right client only because week() has
		// stored exactly one.
		Clinic.click((StyledButton) Clinic.get(clients, "showAllButton"));
		clickRow((JList) Clinic.get(clients, "resultList"), 0);
		// A null day leaves the date the frame opened with. The agenda's day button relies on this
		// for the second appointment. The minutes are always 30, so every row in the lists reads
		// HH:30.
		if (day != null) {
			((DateButton) Clinic.get(f, "dateField")).setDate(day);
		}
		((JComboBox) Clinic.get(f, "hourCombo")).setSelectedItem(hour);
		((JComboBox) Clinic.get(f, "minuteCombo")).setSelectedItem("30");
		((javax.swing.JTextArea) Clinic.get(f, "noteArea")).setText(note);
		Clinic.click((StyledButton) Clinic.get(f, "saveButton"));
	}

	/** One appointment today from the appointments menu, one tomorrow from the week agenda. */
	static AppointmentWeekPanel week(MainFrame frame) throws Exception {
		// Stores the single client that fill() later picks from the full list.
		VaccinationJobsTest.client(frame, "3331234567", "luca@example.org");
		AppointmentsPanel menu = new AppointmentsPanel(frame);
		frame.showPanel(menu);
		Clinic.click((StyledButton) Clinic.get(menu, "newAppointmentButton"));
		// With an hour of 23, today's appointment (23:30) is still ahead of the clock for nearly
		// the whole day. The future/past test counts on that when it expects nothing in the past.
		fill(new java.util.Date(), "23", "VISITA");
		Clinic.click((StyledButton) Clinic.get(menu, "weekButton"));
		// After weekButton is clicked, the frame's currentPanel field holds the week agenda that
		// was shown.
		AppointmentWeekPanel week = (AppointmentWeekPanel) Clinic.get(frame, "currentPanel");
		// newButton1 opens a frame whose appointment then appears in day1List, the agenda's second
		// column.
		Clinic.click((StyledButton) Clinic.get(week, "newButton1"));
		fill(null, "09", "RICHIAMO");
		return week;
	}

	private static int count(MainFrame frame) throws Exception {
		// Counts every stored appointment, whatever its date.
		return ((Number) Clinic.value(frame, "select count(*) from appuntamenti")).intValue();
	}

	@Test
	public void twoAppointmentsAreCreatedAndShownInTheWeekAndOnHome() throws Exception {
		MainFrame frame = Clinic.start();
		AppointmentWeekPanel week = week(frame);
		// The collected dialog messages are the failure text, so a refused save explains itself.
		assertEquals(Clinic.messages.toString(), 2, count(frame));
		// Agenda rows have the form hour:minute, a dash, then the client's surname and name, for
		// example "23:30-…" for the first appointment.
		assertEquals("23:30-BIANCHI LUCA", String.valueOf(week.day0List.getModel().getElementAt(0)));
		assertEquals("09:30-BIANCHI LUCA", String.valueOf(week.day1List.getModel().getElementAt(0)));
		DeadlinesPanel home = new DeadlinesPanel(frame);
		// Of the two stored appointments, the home deadlines list shows exactly one.
		assertEquals(1, home.appointmentList.getModel().getSize());
		clickRow(home.appointmentList, 0);
		assertEquals("Visualizza appuntamento", openFrame().getTitle());
	}

	@Test
	public void anAppointmentIsMovedAndAnotherDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		AppointmentWeekPanel week = week(frame);
		// Clicking the next-day row reopens that appointment. It is then moved to dates[3] at hour
		// 11, with the minutes kept at 30, so it reappears as "11:30-…" in day3List.
		clickRow(week.day1List, 0);
		((DateButton) Clinic.get(openFrame(), "dateField")).setDate(week.dates[3]);
		((JComboBox) Clinic.get(openFrame(), "hourCombo")).setSelectedItem("11");
		// Saving refreshes the open agenda in place, so the same week object's lists are checked
		// without rebuilding it.
		Clinic.click((StyledButton) Clinic.get(openFrame(), "saveButton"));
		assertEquals(0, week.day1List.getModel().getSize());
		assertEquals("11:30-BIANCHI LUCA", String.valueOf(week.day3List.getModel().getElementAt(0)));
		clickRow(week.day0List, 0);
		Clinic.click((StyledButton) Clinic.get(openFrame(), "deleteButton"));
		assertEquals(0, week.day0List.getModel().getSize());
		// Deleting today's appointment leaves one of the two rows.
		assertEquals(1, count(frame));
	}

	@Test
	public void theFutureAndPastListsSplitAtToday() throws Exception {
		MainFrame frame = Clinic.start();
		week(frame);
		AppointmentsPanel menu = new AppointmentsPanel(frame);
		// The menu panel is not shown, yet its button still replaces currentPanel. Both
		// appointments are at or after now, so the future table holds 2 rows and the past table 0.
		Clinic.click((StyledButton) Clinic.get(menu, "futureButton"));
		assertEquals(2, ((JTable) Clinic.get(Clinic.get(frame, "currentPanel"), "appointmentTable")).getRowCount());
		Clinic.click((StyledButton) Clinic.get(menu, "pastButton"));
		assertEquals(0, ((JTable) Clinic.get(Clinic.get(frame, "currentPanel"), "appointmentTable")).getRowCount());
	}
}
