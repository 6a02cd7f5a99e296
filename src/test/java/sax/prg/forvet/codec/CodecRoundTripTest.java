package sax.prg.forvet.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.ui.MainFrame;

/** Stored values written through the program's Encoder come back through its Decoder. */
public class CodecRoundTripTest {

	@Test
	public void aDoctorSavedEncodedReadsBackDecoded() throws Exception {
		MainFrame frame = Clinic.start();
		// Encoder and Decoder each get their own CodeTable, so a round trip works only if both
		// tables agree.
		Encoder encoder = new Encoder(new CodeTable(), null, true);
		Decoder decoder = new Decoder(new CodeTable(), null, true);
		String[] fields = {"VERDI", "Anna Maria", "averdi", "Pw-2024!"};
		// the key is picked at random for each value, so several saves cover several keys
		for (int i = 0; i < 12; i++) {
			// A code of -1 makes save() insert a new doctor and assign its code.
			Doctor doctor = new Doctor(-1, fields[0], fields[1], fields[2], fields[3], frame.getSession().getRole(), decoder, encoder);
			doctor.save(frame.database);
			PreparedStatement ps = frame.database.prepareStatement("select cognome_dottore, nome_dottore, account_dottore, password_dottore from dottore where cod_dottore=?");
			ps.setInt(1, doctor.getCode());
			ResultSet rs = ps.executeQuery();
			rs.next();
			for (int c = 0; c < fields.length; c++) {
				// The stored column must differ from the plain value, so encoding really happened.
				assertFalse(rs.getString(c + 1).contains(fields[c]));
				// Each column is decoded on its own, the same way the program reads the row.
				decoder.setResult(rs.getString(c + 1));
				assertEquals(fields[c], decoder.getResult());
			}
			ps.close();
		}
		// an empty value is stored as an encoded blank and reads back empty
		encoder.setResult("");
		decoder.setResult(encoder.getResult());
		assertEquals("", decoder.getResult());
	}
}
