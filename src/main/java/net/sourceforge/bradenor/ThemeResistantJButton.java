package net.sourceforge.bradenor;

/**
 *
 * Subclass of JButton that overrides the setBackground method, so that a separate method must be called in order to invoke
 * setBackground.
 *
 * This means that the theme engine leaves alone widgets which are distracting by themselves but seldom worth changing.
 *
 *
 */
public class ThemeResistantJButton extends javax.swing.JButton {

    /** Overrides superclass (take out any theme engine calls.)
     *
     * @param c
     */
    public void setBackground(java.awt.Color c) {
    }

    /** Does what the superclass normally does.
     *
     * @param c
     */
    public void setMyBackground(java.awt.Color c) {
        // This is the only route to the real background. setBackground does nothing, so theme
        // updates leave the color shown here unchanged.
        super.setBackground(c);
    }//end setMyBackground
}
