/*
 * Builds a Metal theme from ten colors and one font, using DefaultMetalTheme's value wherever a
 * null is passed. Metal's getters are overridden so that each call wraps a stored plain Color or
 * Font in a fresh UIResource. applyTheme installs the theme as Metal's current theme and then
 * restyles one root pane or every window. save writes the same fields to a Properties file named
 * after the theme.
 */
package net.sourceforge.bradenor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.log4j.Category;

/**
 * A Metal theme made of ten colors and the user text font, as built by the theme editor.
 * p = primary, s = secondary, t = text, w = white (widget background), b = black (system text).
 */
public class BradenorTheme extends DefaultMetalTheme {
    Category cat = Category.getInstance(BradenorTheme.class.getName());

    /**
     * After construction none of these is null: each holds the caller's color or a plain copy of
     * the default.
     */
    private Color p1, p2, p3, s1, s2, s3, t1, t2, w, b;
    /**
     * Never null after construction; getUserTextFont wraps it in a FontUIResource on every call.
     */
    private Font font;
    private String name = "Unnamed Theme";

    /**
     * The default theme, with the colors and user text font of DefaultMetalTheme.
     */
    public BradenorTheme() {
        this(null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * A null color or font stands for the default theme's value.
     */
    public BradenorTheme(Color p1, Color p2, Color p3, Color s1, Color s2, Color s3, Font font,
            Color t1, Color t2, Color w, Color b) {
        // The defaults are read through super, not through this class's overrides, because the
        // overrides would wrap fields that are still null at this point.
        this.p1 = pick(p1, super.getPrimary1());
        this.p2 = pick(p2, super.getPrimary2());
        this.p3 = pick(p3, super.getPrimary3());
        this.s1 = pick(s1, super.getSecondary1());
        this.s2 = pick(s2, super.getSecondary2());
        this.s3 = pick(s3, super.getSecondary3());
        this.t1 = pick(t1, super.getBlack());
        // The inactive text color defaults to the secondary2 color, not to black.
        this.t2 = pick(t2, super.getSecondary2());
        this.w = pick(w, super.getWhite());
        this.b = pick(b, super.getBlack());
        this.font = font != null ? font : super.getUserTextFont();
    }

    /**
     * A default is copied to a plain Color: Metal paints its own gradient, not the color, on a
     * button whose background is a UIResource.
     */
    private static Color pick(Color c, Color def) {
        // new Color(int) makes an opaque copy, since it ignores the alpha bits of getRGB.
        return c != null ? c : new Color(def.getRGB());
    }

    /**
     * These accessors return the stored Color itself, not a UIResource; the tests compare them
     * with assertEquals, which compares RGB values across the two classes.
     */
    public Color getP1() {
        return p1;
    }

    public Color getP2() {
        return p2;
    }

    public Color getP3() {
        return p3;
    }

    public Color getS1() {
        return s1;
    }

    public Color getS2() {
        return s2;
    }

    public Color getS3() {
        return s3;
    }

    public Color getT1() {
        return t1;
    }

    public Color getT2() {
        return t2;
    }

    public Color getW() {
        return w;
    }

    public Color getB() {
        return b;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each Metal getter builds a new ColorUIResource from the stored color, so Swing treats the
     * results as look-and-feel defaults that a later theme may replace.
     */
    protected ColorUIResource getPrimary1() {
        return new ColorUIResource(p1);
    }

    protected ColorUIResource getPrimary2() {
        return new ColorUIResource(p2);
    }

    protected ColorUIResource getPrimary3() {
        return new ColorUIResource(p3);
    }

    protected ColorUIResource getSecondary1() {
        return new ColorUIResource(s1);
    }

    protected ColorUIResource getSecondary2() {
        return new ColorUIResource(s2);
    }

    protected ColorUIResource getSecondary3() {
        return new ColorUIResource(s3);
    }

    public ColorUIResource getControlTextColor() {
        return new ColorUIResource(t1);
    }

    public ColorUIResource getInactiveControlTextColor() {
        return new ColorUIResource(t2);
    }

    protected ColorUIResource getWhite() {
        return new ColorUIResource(w);
    }

    protected ColorUIResource getBlack() {
        return new ColorUIResource(b);
    }

    public FontUIResource getUserTextFont() {
        return new FontUIResource(font);
    }

    /**
     * Makes this the Metal theme and restyles the target, or every open window when target is null.
     *
     * @param target
     */
    public void applyTheme(JRootPane target) {
        // The theme is set first because a new MetalLookAndFeel reads the current theme when it
        // builds its defaults; reversing the two calls would install the old colors.
        MetalLookAndFeel.setCurrentTheme(this);
        try {
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) {
            cat.error("Could not set the Metal look and feel", e);
            // On failure the component trees are left as they are.
            return;
        }
        if (target != null) {
            SwingUtilities.updateComponentTreeUI(target);
        } else {
            // Window.getWindows also returns hidden windows, so those are restyled too.
            for (Window window : Window.getWindows()) {
                SwingUtilities.updateComponentTreeUI(window);
            }
        }
    }

    /**
     * Writes the theme to &lt;name&gt;.theme in the current directory as a Properties file.
     */
    public void save() {
        Properties props = new Properties();
        props.setProperty("name", name);
        Color[] colors = {p1, p2, p3, s1, s2, s3, t1, t2, w, b};
        String[] keys = {"p1", "p2", "p3", "s1", "s2", "s3", "t1", "t2", "w", "b"};
        for (int i = 0; i < keys.length; i++) {
            // Each color is stored as hex with its alpha bits, e.g. Color.BLUE is written as
            // "ff0000ff".
            props.setProperty(keys[i], Integer.toHexString(colors[i].getRGB()));
        }
        props.setProperty("font.family", font.getFamily());
        // The style is the Font constant as a number: 0 plain, 1 bold, 2 italic, 3 both.
        props.setProperty("font.style", Integer.toString(font.getStyle()));
        props.setProperty("font.size", Integer.toString(font.getSize()));
        // The name is used as it stands in a path relative to the working directory.
        try (OutputStream out = new FileOutputStream(name + ".theme")) {
            props.store(out, "Bradenor theme");
        } catch (IOException e) {
            // Write errors are only logged, so a caller cannot tell whether the save succeeded.
            cat.error("Could not save the theme " + name, e);
        }
    }
}
