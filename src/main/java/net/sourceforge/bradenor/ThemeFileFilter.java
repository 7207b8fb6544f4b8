package net.sourceforge.bradenor;

import java.io.File;

/**
 * This class implements a FileFilter for saved themes.
 *
 * 
 */
public class ThemeFileFilter extends javax.swing.filechooser.FileFilter implements java.io.FileFilter {

    /**
     * Accept files ending in ".theme", ".THEME" or ".Theme" and reject all other file types
     *
     * @param f
     */
    public boolean accept(File f) {
        // A null file is rejected instead of failing on getName. accept(File) serves both the
        // Swing and the java.io filter types.
        if (f == null) {
            return false;
        }
        //here's the real logic.
        return checkName(f.getName());
    }

    /**
     * Checks to see if the filename ends in ".theme", ".THEME" or ".Theme"
     *
     * @param s
     */
    protected boolean checkName(String s) {
        if (s == null) {
            return false;
        }
        // Only these three spellings match, so a mixed case such as ".tHEME" is rejected.
        if (s.endsWith(".theme")) {
            return true;
        }
        if (s.endsWith(".THEME")) {
            return true;
        }
        if (s.endsWith(".Theme")) {
            return true;
        }
        return false;
    }

    /**
     * Return human readable description for this filter
     */
    public String getDescription() {
        return "Bradenor Themes";
    }
}
