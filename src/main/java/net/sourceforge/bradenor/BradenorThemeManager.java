/*
 * Keeps one process-wide current theme in static state and passes each new theme to every
 * registered listener.
 */
package net.sourceforge.bradenor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current theme and tells the registered listeners when it changes.
 */
public class BradenorThemeManager {
    private static BradenorTheme currentTheme;
    private static final List<ThemeChangedListener> listeners = new ArrayList<ThemeChangedListener>();

    /**
     * Returns the current theme, or null until one is set.
     */
    public static BradenorTheme getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Registers a listener for later theme changes.
     *
     * @param l
     */
    public static void addListener(ThemeChangedListener l) {
        listeners.add(l);
    }

    /**
     * Makes the theme current and tells every listener.
     *
     * @param theme
     */
    public static void setCurrentTheme(BradenorTheme theme) {
        // The field is set before the listeners run, so a listener that calls getCurrentTheme sees
        // the new theme.
        currentTheme = theme;
        // Listeners run in registration order; there is no removal, and a listener added twice is
        // called twice.
        for (ThemeChangedListener l : listeners) {
            l.themeChanged(theme);
        }
    }
}
