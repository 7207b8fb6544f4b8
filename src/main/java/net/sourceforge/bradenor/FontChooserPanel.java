/*
 * Puts a family list over a style combo box and a size spinner, shows a given font through
 * setThemeFont, and builds a new Font from the three controls in getSelectedFont. The last font
 * set supplies the family whenever no family is selected in the list.
 */
package net.sourceforge.bradenor;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

/**
 * Panel for choosing a font: a family from the local fonts, a style and a size.
 */
public class FontChooserPanel extends JPanel {
    //font last set; its family is kept while no family is chosen.
    private Font font;

    /**
     * The families are read once, from the fonts of the local graphics environment when the panel
     * is built.
     */
    private JList<String> families = new JList<String>(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    // The item indexes equal the Font style constants.
    private JComboBox<String> styles = new JComboBox<String>(
            new String[] {"Plain", "Bold", "Italic", "Bold Italic"});
    /**
     * The size starts at 12 and steps by 1 between 1 and 200.
     */
    private JSpinner size = new JSpinner(new SpinnerNumberModel(12, 1, 200, 1));

    /**
     * @param font the font to show first, or null
     */
    public FontChooserPanel(Font font) {
        super(new BorderLayout());
        families.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new JScrollPane(families), BorderLayout.CENTER);
        JPanel bottom = new JPanel();
        bottom.add(styles);
        bottom.add(size);
        add(bottom, BorderLayout.SOUTH);
        if (font != null) {
            setThemeFont(font);
        }
    }

    /**
     * Shows the font's family, style and size as the current choice.
     *
     * @param font
     */
    public void setThemeFont(Font font) {
        this.font = font;
        // The selection is cleared first because setSelectedValue leaves the old selection alone
        // when the family is not in the list; with nothing selected, getSelectedFont then falls
        // back to the font's own family.
        families.clearSelection();
        families.setSelectedValue(font.getFamily(), true);
        // This depends on the style index rule: for example, BOLD|ITALIC is 3, which selects "Bold
        // Italic".
        styles.setSelectedIndex(font.getStyle());
        size.setValue(font.getSize());
    }

    /**
     * Returns the font of the current choice.
     */
    public Font getSelectedFont() {
        String family = families.getSelectedValue();
        if (family == null) {
            family = font.getFamily();
        }
        // The spinner's number model holds Integer values, so the cast holds.
        return new Font(family, styles.getSelectedIndex(), (Integer) size.getValue());
    }
}
