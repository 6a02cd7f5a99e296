/*
 * Builds an UpdatePackage holding one file item, writes it with Java serialization to a .upd file,
 * reads it back and passes it to the launcher's private aggiornaFiles method. The test then checks
 * that the destination file was overwritten with the source bytes and given the source's
 * modification time.
 */
package sax.prg.forvet.UPDPKG;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

import sax.prg.forvet.launcher;

/** A package written as frmPacchetto writes it is read and applied by the launcher. */
public class LauncherReadsPackageTest {

	@Test
	public void launcherAppliesWhatFrmPacchettoWrites() throws Exception {
		File dir = Files.createTempDirectory("upd").toFile();
		File src = new File(dir, "ForVet.jar");
		Files.write(src.toPath(), "nuovo".getBytes());
		// A fixed timestamp is set on the source and checked on the destination at the end. This
		// shows that the launcher carries the source file's time over rather than the time of the
		// write.
		src.setLastModified(1500000000000L);
		File dest = new File(dir, "installed.jar");
		Files.write(dest.toPath(), "vecchio".getBytes());

		UpdatePackage pkg = new UpdatePackage("SERIALE", true);
		Vector items = new Vector();
		// The item names the destination path that will receive the content, and carries the
		// source file together with a stream of its bytes.
		items.add(new PackageItem(src.getName(), dest.getPath(), src, new FileInputStream(src)));
		pkg.setItems(items);
		File upd = new File(dir, "SERIALE_1.upd");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(upd))) {
			out.writeObject(pkg);
		}

		UpdatePackage read;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(upd))) {
			read = (UpdatePackage) in.readObject();
		}
		// newConstructorForSerialization builds a launcher without calling any launcher
		// constructor, so none of its start-up code runs. Its fields keep their default values,
		// which is enough for aggiornaFiles.
		launcher l = (launcher) sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(launcher.class, Object.class.getDeclaredConstructor()).newInstance();
		Method apply = launcher.class.getDeclaredMethod("aggiornaFiles", UpdatePackage.class);
		apply.setAccessible(true);
		// aggiornaFiles returns the path of each file it wrote, each followed by a newline. One
		// item therefore gives exactly one line.
		assertEquals(dest.getPath() + "\n", apply.invoke(l, read));
		assertEquals("nuovo", new String(Files.readAllBytes(dest.toPath())));
		assertEquals(1500000000000L, dest.lastModified());
	}
}
