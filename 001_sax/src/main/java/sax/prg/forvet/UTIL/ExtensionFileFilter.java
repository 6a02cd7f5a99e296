package sax.prg.forvet.UTIL;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A convenience implementation of FileFilter that filters out
 * all files except for those type extensions that it knows about.
 *
 * Case is ignored.
 *
 */
public final class ExtensionFileFilter extends FileFilter {
    private String description;
    private String[] extensions;

    /**
     * Creates a file filter from the given description and string array.
     * If the description is null, the first extension is used instead.
     * Note that the "." before the extension is not needed.
     */
    public ExtensionFileFilter(String description, String[] filters) {
	// A null description falls back to the first extension; an empty filters array then throws
	// ArrayIndexOutOfBoundsException.
	if (description == null)
	    this.description = filters[0];
	else
	    this.description = description;
	// Cloned so lowercasing does not alter the caller's array.
	extensions = (String[])(filters.clone());
	lowerAll(extensions);
    }

    // private method that lowercases all the extensions
    private static void lowerAll(String[] strs) {
	for (int i = 0, n = strs.length; i < n; i++) {
	    strs[i] = strs[i].toLowerCase();
	}
    }
    /**
     * Returns the human readable description of this filter.
     */
    @Override
    public final String getDescription() {
	return description;
    }

    /**
     * Returns true if this file should be shown in the directory pane,
     * false if it shouldn't.
     */
    @Override
    public final boolean accept(File f) {
	// Directories are always accepted so the chooser can still navigate.
	if(f.isDirectory()) {
	    return true;
	}
	String path = f.getAbsolutePath().toLowerCase();
	for (int i = 0, n = extensions.length; i < n; i++) {
	    String extension = extensions[i];
	    // The charAt check requires a dot right before the extension, so "pdf" matches "a.pdf" but
	    // not "apdf". A path equal to the extension itself throws StringIndexOutOfBoundsException.
	    if ((path.endsWith(extension) &&
		 (path.charAt(path.length() - extension.length() - 1)) == '.')) {
		return true;
	    }
	}
	return false;
    }
}
