/*
 * Holds one file of an update package as serializable data: its display name, its path relative to
 * the package folder, its last-modified time and its full byte content. The constructor reads the
 * stream it is given and closes it, so callers pass a freshly opened stream and do not reuse it.
 * The list shows each item by its name through toString.
 */
package sax.prg.forvet.UPDPKG;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class PackageItem implements Serializable {	        
        private static final long serialVersionUID = -854895238847389052L;

        private String name;
        private String relativePath;
        private long lastModified;
        
        private byte[] content;
        
        PackageItem(String name, String relativePath, File f, FileInputStream fis) {
                this.name = name;
                this.relativePath = relativePath;
                this.lastModified = f.lastModified();
                
                try {
					// The buffer is sized from available() and filled by one read; if an
					// IOException occurs, the stack trace is printed and content can stay null.
					content = new byte[fis.available()];
					fis.read(content);
	                fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        }
        
        public final String getRelativePath() {        	
                return relativePath;
        }

        @Override
        public final String toString() {
                return name;
        }

    	public final int getSize() {
    		return content.length;
    	}

    	public final long getLastModified() {
    		return lastModified;
    	}

    	public final byte[] getContent() {
    		return content;
    	}
}
