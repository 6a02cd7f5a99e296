/*
 * Starts the calculator through its main method, finds its visible frame, fills in the gross
 * amount and the two percentages, and runs CalcoloListener directly. It then checks the split and
 * the comma-formatted results.
 */
package sax.prg.forvet.CALCOLAFATTURA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.Test;

/** The scorporo calculator starts from its main and splits a gross amount into service, rivalsa and VAT. */
public class ScorporoTest {

	@Test
	public void startsFromMainAndSplitsGrossAmount() throws Exception {
		Principale.main(new String[0]);
		final Principale[] found = new Principale[1];
		// Searching on the event thread lets any window-creation work that main queued there
		// finish first.
		EventQueue.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof Principale && f.isVisible()) found[0] = (Principale) f;
		});
		final Principale p = found[0];
		assertNotNull(p);
		assertEquals("Scorporo", p.getTitle());
		assertNotNull(p.getIconImage());
		EventQueue.invokeAndWait(() -> {
			p.grossAmountField.setText("1224,00");
			p.ivaPercentField.setText("20");
			p.rivalsaPercentField.setText("2");
			// The listener is called directly with a null event, inside the same event-thread task
			// that filled the fields, so no button is involved.
			new CalcoloListener(p).actionPerformed(null);
		});
		// 1224 * 20 / 120 = 204 VAT; (1224 - 204) * 2 / 102 = 20 rivalsa; 1000 left for the service.
		assertEquals("1000,0", p.prestazioneValueLabel.getText());
		assertEquals("20,0", p.rivalsaValueLabel.getText());
		assertEquals("204,0", p.ivaValueLabel.getText());
		assertEquals("1224,0", p.totalValueLabel.getText());
		EventQueue.invokeAndWait(p::dispose);
	}
}
