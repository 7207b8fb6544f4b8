package net.sourceforge.bradenor;

/** Subclass of JMenuItem that overrides the setBackground, setFont, and setForeground methods, so that a separate method must be
 * called in order to invoke the superclass methods.
 *
 * This means that the theme engine leaves alone widgets which are distracting by themselves but seldom worth changing.
 *
 *
 *
 */
public class ThemeResistantJMenuItem extends javax.swing.JMenuItem {

    /**
     * Constructor.
     * @param s
     */
    public ThemeResistantJMenuItem(String s) {
        // Any setFont, setForeground or setBackground call made while super(s) runs already
        // reaches the empty overrides below.
        super(s);
    }//end constructor

    /**
     * Overrides superclass (take out any theme engine calls.)
     * @param c
     */
    public void setBackground(java.awt.Color c) {
    }

    /**
     * Overrides superclass (take out any theme engine calls.)
     * @param f
     */
    public void setFont(java.awt.Font f) {
    }

    /**
     * Overrides superclass (take out any theme engine calls.)
     * @param c
     */
    public void setForeground(java.awt.Color c) {
    }

    /** Does what the superclass normally does.
     * @param c
     */
    public void setMyBackground(java.awt.Color c) {
        // These three setters are the only way to change background, foreground or font. Calls to
        // the plain setters, including those made by superclass code, do nothing.
        super.setBackground(c);
    }//end setMyBackground

    /**
     * Does what the superclass normally does.
     * @param c
     */
    public void setMyForeground(java.awt.Color c) {
        super.setForeground(c);
    }

    /**
     * Does what the superclass normally does.
     * @param f
     */
    public void setMyFont(java.awt.Font f) {
        super.setFont(f);
    }
}
