/*
 * Turns the gross invoice amount typed into the Principale frame into its service, rivalsa and IVA
 * parts whenever the calculate button fires, and writes each part and their total into the frame's
 * result labels with comma decimals. An empty or blank amount field leaves every label unchanged.
 */
package sax.prg.forvet.CALCOLAFATTURA;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CalcoloListener implements ActionListener {

		private Principale target;
		CalcoloListener(Principale p) { target = p; }
		public final void actionPerformed(ActionEvent e) {

			double prestazione, rivalsa, iva, totaleFattura;
			double importoLordo;
			double ivaPercentuale, rivalsaPercentuale;
			Principale t = target;

			if ( t.grossAmountField.getText().trim().length() > 0 ) {

				String s = t.grossAmountField.getText();
				s = s.replace(',','.');
				rivalsaPercentuale = Double.parseDouble(t.rivalsaPercentField.getText());
				ivaPercentuale = Double.parseDouble(t.ivaPercentField.getText());

				importoLordo = Double.parseDouble(s);

				// IVA is taken off the gross first, then rivalsa off what remains: gross 123.42
				// with IVA 21 and rivalsa 2 gives iva 21.42, rivalsa 2 and prestazione 100. The
				// percent fields get no comma replacement, so a value like 21,5 makes parseDouble
				// throw.
				iva = importoLordo * ivaPercentuale / (ivaPercentuale + 100);
				rivalsa = (importoLordo - iva) * rivalsaPercentuale / (rivalsaPercentuale + 100);
				prestazione = importoLordo -iva - rivalsa;

				String s1 = (Principale.roundDecimals(prestazione))+"";
				String s2 = (Principale.roundDecimals(iva))+"";
				String s3 = (Principale.roundDecimals(rivalsa))+"";

				t.prestazioneValueLabel.setText(s1.replace('.',','));
				t.ivaValueLabel.setText(s2.replace('.',','));
				t.rivalsaValueLabel.setText(s3.replace('.',','));

				// approssimo separatamente + sotto
				totaleFattura = Principale.roundDecimals(Principale.roundDecimals(prestazione) + Principale.roundDecimals(rivalsa) + Principale.roundDecimals(iva));
				t.totalValueLabel.setText((totaleFattura+"").replace('.',','));

			} // if textField non vuoto

		}
	}
