package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.ConsentPdf;

/**
 * Generates the personal-data consent PDF under the data folder.
 */
final class OpenPrivacyDocumentListener implements ActionListener {
	
	private ModulisticaPanel target;

	OpenPrivacyDocumentListener(ModulisticaPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ConsentPdf pdfGen;
		// Path is pdfDir + separator + letters dir + separator + "consensoDatiPersonali.pdf";
		// String.valueOf turns a null folder into "null".
		String path = new StringBuilder(String.valueOf(this.target.mainFrame.getSettings().getPdfDir())).append(ForVetUtil.separator)
				.append(this.target.mainFrame.getSettings().getLettereDir()).append(ForVetUtil.separator)
				.append("consensoDatiPersonali.pdf").toString();
		(pdfGen = new ConsentPdf(this.target.mainFrame, path, null)).generate(this.target.mainFrame);
	}
	
}
