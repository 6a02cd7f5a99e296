/*
 * Checks that the home panel lists only today's appointments and only the vaccinations falling
 * inside its due window. The client and dog come from VaccinationJobsTest.client, and dates are
 * offsets from today made with VaccinationJobsTest.inDays. One appointment and one vaccination
 * fall inside the limits and one of each falls outside.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;

import java.sql.Date;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;

/** Home: today's appointments and the vaccinations due in the next 30 days. */
public class HomeTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static void appointment(MainFrame frame, Animal dog, int days, String time) throws Exception {
		Appointment a = new Appointment(frame.database);
		a.setClientCode(dog.getOwnerCode());
		a.setDoctorCode(frame.getSession().getCode());
		// Converting to java.sql.Date keeps only the day, whose toString gives yyyy-mm-dd; the
		// time is appended after a space.
		a.setDateTime(new Date(VaccinationJobsTest.inDays(days).getTime()) + " " + time);
		a.save();
	}

	private static String vaccination(MainFrame frame, Animal dog, int days) throws Exception {
		Vaccination v = new Vaccination(frame.database);
		v.setAnimal(dog);
		// The vaccine with code 1 must already exist in the fixture database.
		v.setVaccine(new Vaccine(frame.database, 1));
		v.setPlannedDate(new Date(VaccinationJobsTest.inDays(days).getTime()).toString());
		v.insert();
		// Returns the planned date in the Italian format the home table shows, so it can be
		// compared with column 3.
		return ForVetUtil.toItalianDate(v.getPlannedDate());
	}

	@Test
	public void homeShowsTodaysAppointmentsAndTheDueVaccinations() throws Exception {
		MainFrame frame = Clinic.start();
		Animal dog = VaccinationJobsTest.client(frame, "3331234567", "luca@example.org");
		// Today's appointment is set one second after midnight, while tomorrow's must stay off the
		// list; the entry shows hours and minutes, then the client's name.
		appointment(frame, dog, 0, "00:00:01");
		appointment(frame, dog, 1, "09:30:00");
		String due = vaccination(frame, dog, 10);
		// Forty-five days out lies beyond the due window, so the table must show only the ten-day
		// vaccination.
		vaccination(frame, dog, 45);
		Clinic.click((AbstractButton) Clinic.get(frame.leftPanel, "homeButton"));
		DeadlinesPanel home = (DeadlinesPanel) Clinic.get(frame, "currentPanel");
		assertEquals(1, home.appointmentList.getModel().getSize());
		assertEquals("00:00-BIANCHI LUCA", String.valueOf(home.appointmentList.getModel().getElementAt(0)));
		assertEquals(1, home.table.getRowCount());
		assertEquals(due, home.table.getValueAt(0, 3));
	}
}
