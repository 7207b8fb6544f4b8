/*
 * Unit tests for the theme's null defaults, the theme file filter's accepted extensions, and a
 * font round trip through FontChooserPanel.
 */
package net.sourceforge.bradenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.plaf.metal.DefaultMetalTheme;

import org.junit.Test;

/** The rules the editor's jobs rest on. */
public class BradenorThemeTest {

    @Test
    public void nullColorOrFontGivesDefaultValue() {
        // getDesktopColor, getControlTextColor, getInactiveControlTextColor and
        // getWindowBackground are the public MetalTheme getters that lead to primary2, black,
        // secondary2 and white, which are the defaults the constructor picks.
        DefaultMetalTheme metal = new DefaultMetalTheme();
        BradenorTheme theme = new BradenorTheme(Color.RED, null, null, null, null, null, null, null, null, null, null);
        assertEquals(Color.RED, theme.getP1());
        assertEquals(metal.getDesktopColor(), theme.getP2());
        assertEquals(metal.getControlTextColor(), theme.getT1());
        assertEquals(metal.getInactiveControlTextColor(), theme.getT2());
        assertEquals(metal.getWindowBackground(), theme.getW());
        assertEquals(metal.getUserTextFont(), theme.getUserTextFont());
    }

    @Test
    public void fileFilterTakesThreeSpellingsOfTheme() {
        // Only the all-lower, all-upper and capitalised forms of the extension are accepted; other
        // mixed cases, other extensions and null are rejected.
        ThemeFileFilter filter = new ThemeFileFilter();
        assertTrue(filter.accept(new File("a.theme")));
        assertTrue(filter.accept(new File("a.THEME")));
        assertTrue(filter.accept(new File("a.Theme")));
        assertFalse(filter.accept(new File("a.tHEME")));
        assertFalse(filter.accept(new File("a.txt")));
        assertFalse(filter.accept((File) null));
    }

    @Test
    public void fontChooserGivesBackTheFontSet() {
        FontChooserPanel chooser = new FontChooserPanel(null);
        // Style 3 selects the "Bold Italic" entry; even if "Dialog" is missing from the list, the
        // fallback to the font's own family keeps the result equal.
        Font font = new Font("Dialog", Font.BOLD | Font.ITALIC, 15);
        chooser.setThemeFont(font);
        assertEquals(font, chooser.getSelectedFont());
    }
}
