package sax.prg.forvet;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sax.prg.forvet.UTIL.AppSettings;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.codec.CodeTable;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Role;
import sax.prg.forvet.network.WebServiceClient;
import sax.prg.forvet.report2.VaccinationPdf;
import sax.prg.forvet.ui.MainFrame;

/**
 * Test fixture: the state a licensed start leaves behind the licence check. A fresh database is
 * made from the shipped STRUTTURA.lst and DATI.lst through the program's own runCommandFile, and a
 * MainFrame holding it is made without its constructor (its JFrame part is built as usual). No key,
 * activation file, registration row or module code is made. Every JOptionPane the program opens is
 * recorded and answered with {@link #answer}.
 */
public final class Clinic {

	/** The texts of the option panes shown since the last {@link #start()}. */
	public static final List<String> messages = new ArrayList<String>();
	/** The option a shown option pane is answered with (its value, e.g. JOptionPane.YES_OPTION). */
	public static volatile Object answer = Integer.valueOf(JOptionPane.YES_OPTION);
	/** The text an input pane is answered with. */
	public static volatile String input = "";
	/** The exit statuses the program asked for; the exit itself is refused so the tests go on. */
	public static final List<Integer> exits = new ArrayList<Integer>();
	/**
	 * Set on the first start only, so the policy, security manager and dialog listener are
	 * installed once per JVM.
	 */
	private static boolean watching;

	private Clinic() {
	}

	/** A frame on a fresh database, with a logged-in doctor. */
	public static MainFrame start() throws Exception {
		watchDialogs();
		messages.clear();
		exits.clear();
		answer = Integer.valueOf(JOptionPane.YES_OPTION);
		// Made in the working directory, where the shipped lists are read from too; mkdir leaves
		// an existing directory alone.
		new File("backup").mkdir();
		new File("auditing").mkdir();
		File dir = Files.createTempDirectory("forvet").toFile();
		// The MainFrame constructor never runs, so every field the program needs is set by hand
		// below.
		MainFrame frame = allocate(MainFrame.class, JFrame.class);
		set(frame, "standalone", Boolean.TRUE);
		frame.licenseType = "";
		frame.infoText = "";
		frame.activatedModules = new Vector();
		// create=true in a new temp directory gives an empty Derby database each start.
		frame.database = DriverManager.getConnection("jdbc:derby:" + dir.getAbsolutePath() + "/db;create=true");
		// Published as the shared instance before any program code below is called.
		MainFrame.instance = frame;
		// runCommandFile deletes the list it has run, so it runs a copy of each shipped list
		for (String list : new String[] {"STRUTTURA.lst", "DATI.lst"}) {
			File copy = new File(dir, list);
			Files.copy(new File(list).toPath(), copy.toPath());
			VaccinationPdf.runCommandFile(frame, copy.getPath());
		}
		frame.licenseDatabase = DriverManager.getConnection("jdbc:derby:" + dir.getAbsolutePath() + "/second;create=true");
		// The province table has to exist before loadProvinces reads it.
		ForVetUtil.ensureProvinceTable(frame.licenseDatabase);
		set(frame, "storedRecords", ForVetUtil.loadProvinces(frame.licenseDatabase));
		frame.parameters = new Decoder(new CodeTable(), null, false);
		frame.encoder = new Encoder(new CodeTable(), null, false);
		AppSettings settings = new AppSettings(frame.database, frame);
		settings.setPdfDir(new File(dir, "pdf").getAbsolutePath());
		// PDFs open in the configured reader, here a command that does nothing
		settings.setUseDefaultPdfReader("F");
		settings.setPdfReaderPath("true");
		settings.save();
		set(frame, "settings", settings);
		set(frame, "webClient", new WebServiceClient());
		ForVetUtil.createDataDirectories(frame);
		// The content pane and menu bar come from the frame's own builders, since its constructor
		// was skipped.
		frame.setContentPane((JPanel) call(frame, "getContentPanel"));
		frame.setJMenuBar((javax.swing.JMenuBar) call(frame, "getMainMenuBar"));
		frame.setSize(800, 600);
		frame.setSession(addDoctor(frame, "ROSSI", "MARIO", "MROSSI", "PW"));
		return frame;
	}

	/** Saves a doctor with the first role through the model, as the doctor screens do. */
	public static Doctor addDoctor(MainFrame frame, String surname, String name, String account, String password) throws Exception {
		Statement st = frame.database.createStatement();
		// Takes the lowest cod_ruolo; the shipped data must hold at least one role.
		ResultSet rs = st.executeQuery("select * from ruoli order by cod_ruolo");
		rs.next();
		Role role = new Role(frame.encoder, frame.parameters, rs);
		rs.close();
		st.close();
		Doctor doctor = new Doctor(-1, surname, name, account, password, role, frame.parameters, frame.encoder);
		doctor.save(frame.database);
		// Read back by code, so the Doctor returned is the stored row.
		return new Doctor(frame.encoder, frame.parameters, frame.database, doctor.getCode());
	}

	/** Runs a query with its parameters and returns the first column of the first row, or null. */
	public static Object value(MainFrame frame, String sql, Object... parameters) throws Exception {
		PreparedStatement st = frame.database.prepareStatement(sql);
		for (int i = 0; i < parameters.length; i++) {
			// JDBC parameters count from 1, so parameters[0] binds the first question mark.
			st.setObject(i + 1, parameters[i]);
		}
		ResultSet rs = st.executeQuery();
		// Further rows are ignored.
		Object out = rs.next() ? rs.getObject(1) : null;
		st.close();
		return out;
	}

	/** A stored client read back with the frame's decoder, as the client screens read it. */
	public static Person person(MainFrame frame, int code) throws Exception {
		PreparedStatement ps = frame.database.prepareStatement("select * from anagrapersona where cod_persona=?");
		ps.setInt(1, code);
		ResultSet rs = ps.executeQuery();
		// The code must exist; next() is not checked.
		rs.next();
		Person person = new Person(frame.parameters, frame.encoder, rs);
		ps.close();
		return person;
	}

	/** Reads a field of any object, private ones included. */
	public static Object get(Object owner, String name) throws Exception {
		return field(owner.getClass(), name).get(owner);
	}

	/** Writes a field of any object, private ones included. */
	public static void set(Object owner, String name, Object value) throws Exception {
		field(owner.getClass(), name).set(owner, value);
	}

	/** Calls a method without arguments, private ones included. */
	public static Object call(Object owner, String name) throws Exception {
		// Searches from the runtime class up, so the most specific zero-argument method of that
		// name wins and JFrame's own methods are found too.
		for (Class c = owner.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == 0) {
					m.setAccessible(true);
					return m.invoke(owner);
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Clicks a button the way a user does, on the event thread, and waits for its work. An exit the
	 * program asks for ends the click and is left in {@link #exits}.
	 */
	public static void click(final javax.swing.AbstractButton button) throws Exception {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// doClick(0) presses with no visual hold, and invokeAndWait returns once the
					// listeners have finished.
					button.doClick(0);
				}
			});
		} catch (java.lang.reflect.InvocationTargetException e) {
			// Swallowed only when an exit has been recorded since start(); any other failure is
			// rethrown.
			if (!(e.getCause() instanceof SecurityException) || exits.isEmpty()) {
				throw e;
			}
		}
	}

	private static Field field(Class type, String name) throws NoSuchFieldException {
		// A field in a subclass hides one of the same name higher up.
		for (Class c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * An instance whose own constructor is skipped: only the no-argument constructor of base runs.
	 * Screens whose constructor asks a licence gate are built this way behind the gate.
	 */
	public static <T> T allocate(Class<T> type, Class base) throws Exception {
		// Builds the constructor serialization uses: only base's no-argument constructor runs, so
		// type's own fields keep null, 0 or false and their initializers are skipped. The JDK must
		// expose sun.reflect.ReflectionFactory.
		Class factoryClass = Class.forName("sun.reflect.ReflectionFactory");
		Object factory = factoryClass.getMethod("getReflectionFactory").invoke(null);
		Constructor ctor = (Constructor) factoryClass.getMethod("newConstructorForSerialization", Class.class, Constructor.class)
				.invoke(factory, type, base.getDeclaredConstructor());
		return type.cast(ctor.newInstance());
	}

	/** Records and answers every option pane, so that a test is never held by a modal dialog. */
	private static synchronized void watchDialogs() {
		if (watching) {
			return;
		}
		watching = true;
		// A policy granting everything, so that installing the manager below changes nothing but
		// exit.
		java.security.Policy.setPolicy(new java.security.Policy() {
			public boolean implies(java.security.ProtectionDomain domain, java.security.Permission permission) {
				return true;
			}
		});
		System.setSecurityManager(new SecurityManager() {
			// Every permission is allowed; only exits are intercepted.
			public void checkPermission(java.security.Permission perm) {
			}

			public void checkExit(int status) {
				// An exit is refused only when Runtime.exit is on the stack and a sax.prg.forvet
				// class other than this one and its inner classes called it. Test classes in that
				// package count too, and every other exit goes through.
				StackTraceElement[] stack = Thread.currentThread().getStackTrace();
				boolean exiting = false;
				for (StackTraceElement e : stack) {
					exiting |= e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit");
				}
				for (StackTraceElement e : stack) {
					if (exiting && e.getClassName().startsWith("sax.prg.forvet.") && !e.getClassName().startsWith(Clinic.class.getName())) {
						exits.add(Integer.valueOf(status));
						throw new SecurityException("exit " + status);
					}
				}
			}
		});
		// Each JDialog that opens is searched for an option pane; other windows pass.
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			if (event.getID() != WindowEvent.WINDOW_OPENED || !(event.getSource() instanceof JDialog)) {
				return;
			}
			final JOptionPane pane = find((JDialog) event.getSource());
			if (pane == null) {
				return;
			}
			synchronized (messages) {
				// Recorded when the dialog opens, before it is answered.
				messages.add(String.valueOf(pane.getMessage()));
			}
			// the option pane hides its own dialog once it has a value
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// answer and input are read here, when the pane is answered, so a test sets
					// them before the click. An input pane gets its text before the value that
					// closes it.
					if (pane.getWantsInput()) {
						pane.setInputValue(input);
					}
					pane.setValue(answer);
				}
			});
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	/**
	 * Depth first; the first pane found is the one answered.
	 */
	private static JOptionPane find(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JOptionPane) {
				return (JOptionPane) child;
			}
			if (child instanceof java.awt.Container) {
				JOptionPane p = find((java.awt.Container) child);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Closes every window a test left open. */
	public static void closeWindows() {
		// Queued, not waited for, so windows may still be open when this returns.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}
}
