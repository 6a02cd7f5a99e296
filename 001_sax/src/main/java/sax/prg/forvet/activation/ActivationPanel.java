package sax.prg.forvet.activation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class has the task of instructing the user about the activation procedure 
 * to follow in order to use the software.
 */
public final class ActivationPanel extends JPanel {

	/**
	 * The Activation wizard's title label. 
	 */
	private JLabel title = null;

	/**
	 * The activation's wizard information heading label. 
	 */
	private JLabel infoHeading = null;

	/**
	 * The activation's wizard activation code request text label 
	 */
	private JLabel introText = null;

	/**
	 * The activation's wizard '...via email' text label 
	 */
	private JLabel certificateText = null;

	/**
	 * The activation's wizard warning heading text label 
	 */
	private JLabel warningHeading = null;

	/**
	 * The activation's wizard '2) ... can be used only once' text label
	 */
	private JLabel keyUsageText = null;

	/**
	 * The activation's wizard '3) ... all software functionality' text label
	 */
	private JLabel item3Text = null;

	/**
	 * The activation's wizard '...updates' text label
	 */
	private JLabel item4ContinuedText = null;

	/**
	 * The activation's wizard '4) ... demo version' text label
	 */
	private JLabel item4Text = null;

	/**
	 * The activation's wizard '...with following limitations' text label
	 */
	private JLabel limitsIntroText = null;

	/**
	 * The activation's wizard 'software restriction' text label
	 */
	private JLabel runLimitText = null;

	/**
	 * The activation's wizard '...stops working' text label
	 */
	private JLabel runLimitContinuedText = null;

	/**
	 * The activation's wizard 'usage time limit' text label
	 */
	private JLabel timeLimitText = null;

	/**
	 * The activation's wizard 'two animals per client' text label
	 */
	private JLabel animalLimitText = null;

	/**
	 * The activation's wizard 'two appointments' text label
	 */
	private JLabel appointmentsPerClientText = null;

	/**
	 * The activation's wizard 'one doctor' text label
	 */
	private JLabel doctorLimitText = null;

	/**
	 * The activation's wizard 'three clients' text label
	 */
	private JLabel clientLimitText = null;

	/**
	 * The activation's wizard 'two visits' text label
	 */
	private JLabel visitsPerAnimalText = null;

	/**
	 * The activation's wizard 'five vaccinations' text label
	 */
	private JLabel vaccinationsPerAnimalText = null;

	/**
	 * The activation's wizard 'two invoices' text label
	 */
	private JLabel invoiceLimitText = null;

	/**
	 * The activation's wizard 'two estimates' text label
	 */
	private JLabel estimateLimitText = null;

	/**
	 * The activation's wizard 'step 1' text label
	 */
	private JLabel step1Text = null;

	/**
	 * The activation's wizard hint to use registration button text label
	 */
	private JLabel registerHintText = null;

	/**
	 * The activation's wizard text about the 5 free sms text label
	 */
	private JLabel smsLimitText = null;

	/**
	 * Builds the panel and lays out its labels
	 */
	public ActivationPanel() {
		super();
		
		// Each label is placed at absolute coordinates because the panel uses a null layout, so
		// moving one line means adjusting the y values of its neighbours by hand.
		smsLimitText = new JLabel();
		// The limit lines sit 16 pixels apart, from 200 down to 392, so a new limit line needs the
		// rows below it shifted by 16.
		smsLimitText.setBounds(new Rectangle(8, 392, 521, 15));
		smsLimitText.setText("      _ potrete inviare 5 SMS gratuiti");
		smsLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		registerHintText = new JLabel();
		// This hint spans almost the full 650 pixel panel width so that centred alignment centres
		// it across the panel.
		registerHintText.setBounds(new Rectangle(4, 416, 639, 29));
		registerHintText.setText("Premi il tasto REGISTRA per attivare questa copia");
		registerHintText.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		registerHintText.setFont(new Font("Tahoma", Font.BOLD, 24));
		
		step1Text = new JLabel();
		step1Text.setBounds(new Rectangle(8, 120, 625, 15));
		// Labels are created in reverse screen order, but the order in which they are added to the
		// panel is what decides their stacking, not the order they are created in.
		step1Text.setText("1) Accertarsi di essere collegati a Internet, altrimenti la copia non pu\u00da essere attivata.");
		step1Text.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		estimateLimitText = new JLabel();
		estimateLimitText.setBounds(new Rectangle(8, 376, 625, 15));
		estimateLimitText.setText("      _ potrete registrare 2 preventivi per cliente");
		estimateLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		invoiceLimitText = new JLabel();
		invoiceLimitText.setBounds(new Rectangle(8, 360, 625, 15));
		invoiceLimitText.setText("      _ potrete registrare 2 fatture per anno");
		invoiceLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		vaccinationsPerAnimalText = new JLabel();
		vaccinationsPerAnimalText.setBounds(new Rectangle(8, 344, 625, 15));
		vaccinationsPerAnimalText.setText("      _ potrete registrare 5 vaccinzioni per ogni animale registrato");
		vaccinationsPerAnimalText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		visitsPerAnimalText = new JLabel();
		visitsPerAnimalText.setBounds(new Rectangle(8, 328, 625, 15));
		visitsPerAnimalText.setText("      _ potrete registrarare 2 visite per ogni animale registrato");
		visitsPerAnimalText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		clientLimitText = new JLabel();
		clientLimitText.setBounds(new Rectangle(8, 312, 625, 15));
		clientLimitText.setText("      _ potrete registrare 3 clienti");
		clientLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		doctorLimitText = new JLabel();
		doctorLimitText.setBounds(new Rectangle(8, 296, 625, 15));
		doctorLimitText.setText("      _ potrete registrare un solo dottore");
		doctorLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		appointmentsPerClientText = new JLabel();
		appointmentsPerClientText.setBounds(new Rectangle(8, 280, 625, 15));
		appointmentsPerClientText.setText("      _ potrete inserire 2 appuntamenti per ogni cliente registrato");
		appointmentsPerClientText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		animalLimitText = new JLabel();
		animalLimitText.setBounds(new Rectangle(8, 264, 625, 15));
		animalLimitText.setText("      _ potrete inserire 2 animali per ogni cliente registrato");
		animalLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		timeLimitText = new JLabel();
		timeLimitText.setBounds(new Rectangle(8, 248, 625, 15));
		// This text is wider than the 625 pixel label at this font size and may be cut off, since
		// a JLabel does not wrap plain text.
		timeLimitText.setText("      _ potrete utilizzare il programma per un massimo di 60 minuti per ogni esecuzione per un totale di 10 ore ");
		timeLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		runLimitContinuedText = new JLabel();
		runLimitContinuedText.setBounds(new Rectangle(8, 232, 625, 15));
		// The leading spaces indent this continuation to line up with the text of the line above
		// it, which is drawn at y 216.
		runLimitContinuedText.setText("         funzionare.");
		runLimitContinuedText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		runLimitText = new JLabel();
		runLimitText.setBounds(new Rectangle(8, 216, 625, 15));
		// This sentence runs on into runLimitContinuedText at y 232, so both labels must be edited
		// together.
		runLimitText.setText("      _ potrete avviare il programma solo per 10 volte. Allo scadere di questo limite, il programma smetter\u2021 di");
		runLimitText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		limitsIntroText = new JLabel();
		limitsIntroText.setBounds(new Rectangle(8, 200, 625, 15));
		limitsIntroText.setText("   possibilit\u2021 di utilizzare in modo gratuito questa copia di ForVet con le seguenti limitazioni:");
		limitsIntroText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		item4Text = new JLabel();
		item4Text.setBounds(new Rectangle(8, 184, 629, 15));
		// Item 4 starts here at y 184, and limitsIntroText at y 200 finishes the same sentence.
		item4Text.setText("4) Se avete ricevuto una chiave per la versione dimostrativa, una volta attivata la copia di ForVet, avrete la");
		item4Text.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		item4ContinuedText = new JLabel();
		item4ContinuedText.setBounds(new Rectangle(8, 168, 617, 15));
		// This label is drawn at y 168, between item 3 at 152 and item 4 at 184, so it reads as
		// the continuation of item 3 even though its name says item 4.
		item4ContinuedText.setText("    e avrete il diritto di scaricare gli aggiornamenti che vi spettano direttamente da internet");
		item4ContinuedText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		item3Text = new JLabel();
		item3Text.setBounds(new Rectangle(8, 152, 621, 15));
		item3Text.setText("3) Se avete acquistato una copia di ForVet, la chiave vi consentir\u2021 di utilizzare senza limitazioni il programma ");
		item3Text.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		keyUsageText = new JLabel();
		keyUsageText.setBounds(new Rectangle(8, 136, 625, 15));
		keyUsageText.setText("2) La chiave pu\u00da essere utilizzata solo una volta.");
		keyUsageText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		warningHeading = new JLabel();
		warningHeading.setBounds(new Rectangle(8, 104, 609, 15));
		warningHeading.setText("Ecco cosa bisogna sapere prima di attivare questa copia di ForVet :");
		warningHeading.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		warningHeading.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));
		
		certificateText = new JLabel();
		certificateText.setBounds(new Rectangle(8, 80, 619, 15));
		// This line finishes the sentence begun in introText at y 60, so the two must be edited
		// together.
		certificateText.setText("stato inviato tramite posta elettronica, con il Certificato di Licenza.");
		certificateText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		introText = new JLabel();
		introText.setBounds(new Rectangle(8, 60, 633, 17));
		introText.setText("In questa maschera \u00cb richiesto l'inserimento del codice di attivazione, composto da 25 lettere, che vi \u00cb");
		introText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		infoHeading = new JLabel();
		infoHeading.setBounds(new Rectangle(8, 40, 225, 17));
		infoHeading.setText("Informazioni per l'attivazione:");
		infoHeading.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		title = new JLabel();
		title.setBounds(new Rectangle(8, 12, 441, 25));
		title.setFont(new Font("Tahoma", Font.BOLD, 24));
		title.setText("Attivazione di ForVet");
		// The 650 by 550 size must stay large enough to hold the lowest label, which ends at y
		// 445.
		this.setSize(650, 550);
		// With a null layout the setBounds values above are used exactly as given, and no layout
		// manager recomputes them.
		this.setLayout(null);
		this.setBackground(java.awt.Color.white);
		// Labels are added in top to bottom reading order; a label that is created but not added
		// is never shown.
		this.add(title, null);
		this.add(infoHeading, null);
		this.add(introText, null);
		this.add(certificateText, null);
		this.add(warningHeading, null);
		this.add(keyUsageText, null);
		this.add(item3Text, null);
		this.add(item4ContinuedText, null);
		this.add(item4Text, null);
		this.add(limitsIntroText, null);
		this.add(runLimitText, null);
		this.add(runLimitContinuedText, null);
		this.add(timeLimitText, null);
		this.add(animalLimitText, null);
		this.add(appointmentsPerClientText, null);
		this.add(doctorLimitText, null);
		this.add(clientLimitText, null);
		this.add(visitsPerAnimalText, null);
		this.add(vaccinationsPerAnimalText, null);
		this.add(invoiceLimitText, null);
		this.add(estimateLimitText, null);
		this.add(step1Text, null);
		this.add(registerHintText, null);
		this.add(smsLimitText, null);
		
		// The background was already set to white above, so this second call has no visible
		// effect.
		this.setBackground(Color.white);
	}
}
