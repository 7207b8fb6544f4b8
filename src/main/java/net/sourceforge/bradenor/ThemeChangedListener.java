package net.sourceforge.bradenor;

/**
 * Told by BradenorThemeManager when the current theme changes.
 */
public interface ThemeChangedListener {

    /**
     * Called with the new current theme.
     *
     * @param theme
     */
    public void themeChanged(BradenorTheme theme);
}
