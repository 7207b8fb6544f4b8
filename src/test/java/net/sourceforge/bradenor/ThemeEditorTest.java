/*
 * Drives a real ThemeEditor built on a text field inside a frame. It finds the editor's widgets by
 * searching the component tree and presses buttons by their text. The tests check that a theme
 * change in BradenorThemeManager reaches the color buttons, that Apply makes a theme current and
 * restyles the host, that Save writes a file, and that theme-resistant widgets keep their values.
 */
package net.sourceforge.bradenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import org.junit.Before;
import org.junit.Test;

/** The editor's jobs, through a real ThemeEditor on a real host frame. */
public class ThemeEditorTest {
    private JTextField hostField;
    private ThemeEditor editor;

    /**
     * A new host frame and editor are built before every test, so no widget state carries over
     * between tests.
     */
    @Before
    public void openEditorOnHost() {
        JFrame host = new JFrame();
        hostField = new JTextField("host");
        host.getContentPane().add(hostField);
        editor = new ThemeEditor(hostField);
    }

    /**
     * The search is depth first in component order, and a match is searched as well, so indexes
     * such as get(8) depend on the order in which the widgets were added.
     */
    static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Every button with this text is clicked, not only the first.
     */
    private void click(String text) {
        for (AbstractButton button : find(editor, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                button.doClick();
            }
        }
    }

    @Test
    public void managerChangeReachesEditorButtons() {
        // The tenth argument is w, so p1 is red and w is green; in the button list p1 is at index
        // 0 and w is at index 8.
        BradenorThemeManager.setCurrentTheme(
                new BradenorTheme(Color.RED, null, null, null, null, null, null, null, null, Color.GREEN, null));
        List<ThemeResistantJButton> colors = find(editor, ThemeResistantJButton.class);
        assertEquals(Color.RED, colors.get(0).getBackground());
        assertEquals(Color.GREEN, colors.get(8).getBackground());
    }

    @Test
    public void applyRestylesHostWithChosenFontAndMakesThemeCurrent() {
        // Yellow is w, the widget background.
        editor.setTheme(new BradenorTheme(null, null, null, null, null, null, null, null, null, Color.YELLOW, null));
        FontChooserPanel chooser = find(editor, FontChooserPanel.class).get(0);
        find(chooser, JList.class).get(0).setSelectedValue("Serif", true);
        find(chooser, JComboBox.class).get(0).setSelectedIndex(Font.BOLD);
        find(chooser, JSpinner.class).get(0).setValue(20);
        // Closing the widget colour's chooser without a choice keeps the colour.
        javax.swing.Timer closer = new javax.swing.Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    window.dispose();
                }
            }
        });
        closer.start();
        // doClick runs synchronously, so the test waits here until the dialog opened by the w
        // button is closed.
        find(editor, ThemeResistantJButton.class).get(8).doClick();
        // The timer is stopped so that it cannot close dialogs from later tests.
        closer.stop();
        click("Apply");
        Font chosen = new Font("Serif", Font.BOLD, 20);
        // Font.equals compares family, style and size, so the FontUIResource matches the plain
        // Font.
        assertEquals(chosen, BradenorThemeManager.getCurrentTheme().getUserTextFont());
        assertEquals(chosen, hostField.getFont());
        // Metal shows w as the text field background, so the host field turns yellow.
        assertEquals(Color.YELLOW, hostField.getBackground());
    }

    @Test
    public void saveWritesNamedThemeFile() throws Exception {
        editor.setTheme(new BradenorTheme(null, Color.BLUE, null, null, null, null, null, null, null, null, null));
        // The first text field found is taken as the name field; Save writes SavedByTest.theme in
        // the working directory.
        find(editor, JTextField.class).get(0).setText("SavedByTest");
        File file = new File("SavedByTest.theme");
        Properties saved = new Properties();
        try {
            click("Save");
            try (InputStream in = new FileInputStream(file)) {
                saved.load(in);
            }
        } finally {
            // The file is deleted in finally, so it is removed even when loading it fails.
            file.delete();
        }
        assertEquals("SavedByTest", saved.getProperty("name"));
        // Expects "ff0000ff", the hex form of BLUE including its alpha bits.
        assertEquals(Integer.toHexString(Color.BLUE.getRGB()), saved.getProperty("p2"));
    }

    @Test
    public void resistantWidgetsKeepTheirLookThroughApplyTheme() {
        JFrame frame = new JFrame();
        ThemeResistantJButton button = new ThemeResistantJButton();
        // UIResource values, which Swing's update would replace on plain widgets.
        button.setMyBackground(new ColorUIResource(Color.PINK));
        ThemeResistantJMenuItem item = new ThemeResistantJMenuItem("item");
        Font font = new FontUIResource("Serif", Font.ITALIC, 17);
        item.setMyFont(font);
        item.setMyForeground(new ColorUIResource(Color.ORANGE));
        item.setMyBackground(new ColorUIResource(Color.CYAN));
        frame.getContentPane().add(button);
        frame.getContentPane().add(item);
        // This theme sets w to black and b to white, so plain widgets would visibly change.
        new BradenorTheme(null, null, null, null, null, null, null, null, null, Color.BLACK, Color.WHITE)
                .applyTheme(frame.getRootPane());
        assertEquals(Color.PINK, button.getBackground());
        // assertSame requires the same Font object, not an equal one that was rebuilt.
        assertSame(font, item.getFont());
        assertEquals(Color.ORANGE, item.getForeground());
        assertEquals(Color.CYAN, item.getBackground());
    }
}
