/*
 * Opens a host frame with a label, a text field, a button, an internal frame and a Theme menu. The
 * menu's first item creates a ThemeEditor for the widget panel on the first click and shows the
 * same editor again on later clicks.
 */
package net.sourceforge.bradenor.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sourceforge.bradenor.ThemeEditor;
import net.sourceforge.bradenor.ThemeResistantJMenuItem;

import org.apache.log4j.BasicConfigurator;

/**
 * Example host program: one window with a few widgets and a menu that opens the theme editor.
 */
public class ThemeEditorExample {
    private static ThemeEditor editor;

    public static void main(String[] args) {
        // Sets up log4j console output, so the theme's error messages are printed.
        BasicConfigurator.configure();
        // The frame is built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createHost().setVisible(true);
            }
        });
    }

    static JFrame createHost() {
        final JFrame frame = new JFrame("Theme Editor Example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Declared final because the anonymous listener below captures it.
        final JPanel widgets = new JPanel();
        widgets.add(new JLabel("A label"));
        widgets.add(new JTextField("A text field", 15));
        widgets.add(new JButton("A button"));
        frame.getContentPane().add(widgets, BorderLayout.NORTH);

        JDesktopPane desktop = new JDesktopPane();
        // The four flags make the internal frame resizable, closable, maximizable and iconifiable.
        JInternalFrame inner = new JInternalFrame("An internal frame", true, true, true, true);
        inner.getContentPane().add(new JLabel("Inside the desktop"));
        inner.setBounds(20, 20, 240, 120);
        inner.setVisible(true);
        desktop.add(inner);
        frame.getContentPane().add(desktop, BorderLayout.CENTER);

        JMenu menu = new JMenu("Theme");
        JMenuItem edit = new JMenuItem("Edit Theme...");
        edit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The editor is created lazily once and kept in a static field, so later clicks
                // reuse it instead of building a new one.
                if (editor == null) {
                    editor = new ThemeEditor(widgets);
                }
                editor.setVisible(true);
            }
        });
        menu.add(edit);
        // The font and colors are set through its setMy methods; the editor test shows that values
        // set this way survive applyTheme.
        ThemeResistantJMenuItem resistant = new ThemeResistantJMenuItem("Keeps its own look");
        resistant.setMyFont(new Font("Serif", Font.ITALIC, 16));
        resistant.setMyForeground(Color.WHITE);
        resistant.setMyBackground(new Color(0x336699));
        menu.add(resistant);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        frame.setJMenuBar(bar);

        frame.setSize(480, 320);
        return frame;
    }
}
