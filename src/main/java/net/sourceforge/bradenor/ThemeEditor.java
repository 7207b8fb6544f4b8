/*
 * A Swing frame for editing a theme's ten colors, its user-text font and its name, then applying
 * or saving the result. init takes the manager's current theme, or a new BradenorTheme when there
 * is none, registers the frame as a theme listener, builds the widgets, and then copies the theme
 * into the color and font fields and onto the swatch buttons. Each color button opens a chooser
 * and writes the pick back into its field and its own swatch. Apply and Save build a fresh
 * BradenorTheme from those fields and the font chooser's selection, apply it to the target root
 * pane and make it the current theme; Save also names it and saves it.
 */
package net.sourceforge.bradenor;

import java.awt.Color;
import java.awt.Font;

import org.apache.log4j.Category;

/**
 * This class provides the theme editor.
 *
 *
 */
public class ThemeEditor extends javax.swing.JFrame implements ThemeChangedListener {
    Category cat = Category.getInstance(ThemeEditor.class.getName());

    /**
     * Working copy of the theme's colors, one per swatch button (cp1 for p1, cs2 for s2 and so
     * on). setColors fills them, the color handlers replace them one at a time, and apply and save
     * read all ten to build a new theme.
     */
    private Color cp1, cp2, cp3, cs1, cs2, cs3, ct1, ct2, cw, cb;
    /**
     * Set from the theme by setColors and overwritten with the font chooser's selection on every
     * apply or save.
     */
    private Font font;

    //original theme object.
    private BradenorTheme def;
    //component to work on.
    private javax.swing.JRootPane target;

    /**
     *
     * By default, use the current theme.
     */
    public ThemeEditor() {
        // The title is passed to JFrame before init builds the widgets, so the frame exists before
        // any component is added.
        super("bradenor Theme Editor");
        // init runs once per instance; the one-argument constructor reaches it through this().
        init();
    }

    public ThemeEditor(javax.swing.JComponent target) {
        // this() runs init first, so the widgets are built and the listener is registered before
        // target is set; with the no-argument constructor target stays null.
        this();
        // getRootPane returns null when the component has no JRootPane ancestor yet.
        this.target = target.getRootPane();
    }

    /**
     * Performs some initialization after the constructor is called.
     *
     */
    private void init() {
        //pull the default values.
        def = BradenorThemeManager.getCurrentTheme();
        // BradenorThemeManager can report no current theme; a fresh BradenorTheme stands in so
        // setColors always has an object to read.
        if (def == null) {
            def = new BradenorTheme();
        }
        // Registration makes themeChanged reload this editor whenever the manager announces a new
        // theme.
        BradenorThemeManager.addListener(this);
        // Must run before setButtons, which dereferences the button and fontChooser fields created
        // here.
        initComponents();
        //initialize values for the color buttons.
        if (def != null) {
            // setColors must come before setButtons, because setButtons reads the fields that
            // setColors fills and never reads its argument.
            setColors(def);
            setButtons(def);
        }
    }

    /**
     * Sets the editor to a particular theme.
     *
     * @param t
     */
    public void setTheme(BradenorTheme t) {
        // Same two steps, in the same order, as the end of init; themeChanged also comes here.
        setColors(t);
        setButtons(t);
    }

    protected void setButtons(BradenorTheme t) {
        // ThemeResistantJButton.setBackground does nothing, so setMyBackground is the only way to
        // color a swatch, and a theme applied through setBackground leaves the swatches showing
        // the chosen colors.
        p1.setMyBackground(cp1);
        p2.setMyBackground(cp2);
        p3.setMyBackground(cp3);
        s1.setMyBackground(cs1);
        s2.setMyBackground(cs2);
        s3.setMyBackground(cs3);
        t1.setMyBackground(ct1);
        t2.setMyBackground(ct2);
        w.setMyBackground(cw);
        b.setMyBackground(cb);
        // Sends the theme font to the chooser, which was built while font was still null.
        fontChooser.setThemeFont(this.font);
    }

    protected void setColors(BradenorTheme t) {
        // Copies references only; editing happens by replacing a field, never by changing a Color,
        // so the source theme is not altered.
        cp1 = t.getP1();
        cp2 = t.getP2();
        cp3 = t.getP3();
        cs1 = t.getS1();
        cs2 = t.getS2();
        cs3 = t.getS3();
        font = t.getUserTextFont();
        ct1 = t.getT1();
        ct2 = t.getT2();
        cw = t.getW();
        cb = t.getB();
    }

    /** 
     * Creates and lays out the editor's components.
     *
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        p1 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel7 = new javax.swing.JLabel();
        s1 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel9 = new javax.swing.JLabel();
        p2 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel8 = new javax.swing.JLabel();
        s2 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel10 = new javax.swing.JLabel();
        p3 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel11 = new javax.swing.JLabel();
        s3 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel12 = new javax.swing.JLabel();
        t1 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel13 = new javax.swing.JLabel();
        t2 = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel14 = new javax.swing.JLabel();
        w = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel15 = new javax.swing.JLabel();
        b = new net.sourceforge.bradenor.ThemeResistantJButton();
        jLabel18 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        // font is still null here, because init calls setColors only after initComponents; the
        // real font arrives later through setThemeFont.
        fontChooser = new FontChooserPanel(font);
        jPanel3 = new javax.swing.JPanel();
        save = new javax.swing.JButton();
        apply = new javax.swing.JButton();
        done = new javax.swing.JButton();

        // GridBagLayout places each child by explicit gridx and gridy, so the rows below are
        // defined by those numbers, not by the order of add calls.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // A gridwidth of 4 makes the empty header label span the four columns used by the rows
        // below.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        getContentPane().add(jLabel1, gridBagConstraints);

        // Ten label and button pairs make 20 cells, so a 5 by 4 grid holds exactly two pairs per
        // row, filled left to right in the order the add calls run.
        jPanel1.setLayout(new java.awt.GridLayout(5, 4));

        jLabel6.setText("Active Window Border:");
        jPanel1.add(jLabel6);

        p1.setText("Choose...");
        // Each anonymous listener only forwards to a named handler method, where the logic lives.
        p1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                p1ActionPerformed(evt);
            }
        });

        // The label is added immediately before its button, so the pair sits side by side in the
        // grid.
        jPanel1.add(p1);

        jLabel7.setText("Inactive Window Border:");
        jPanel1.add(jLabel7);

        s1.setText("Choose...");
        s1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                s1ActionPerformed(evt);
            }
        });

        jPanel1.add(s1);

        jLabel9.setText("Desktop Background:");
        jPanel1.add(jLabel9);

        p2.setText("Choose...");
        p2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                p2ActionPerformed(evt);
            }
        });

        jPanel1.add(p2);

        jLabel8.setText("Borders:");
        jPanel1.add(jLabel8);

        s2.setText("Choose...");
        s2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                s2ActionPerformed(evt);
            }
        });

        jPanel1.add(s2);

        jLabel10.setText("Active Window Title Bkgd:");
        jPanel1.add(jLabel10);

        p3.setText("Choose...");
        p3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                p3ActionPerformed(evt);
            }
        });

        jPanel1.add(p3);

        jLabel11.setText("Frame and Menu Background:");
        jPanel1.add(jLabel11);

        s3.setText("Choose...");
        s3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                s3ActionPerformed(evt);
            }
        });

        jPanel1.add(s3);

        jLabel12.setText("Active Text Color:");
        jPanel1.add(jLabel12);

        t1.setText("Choose...");
        t1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                t1ActionPerformed(evt);
            }
        });

        jPanel1.add(t1);

        jLabel13.setText("Inactive Text Color:");
        jPanel1.add(jLabel13);

        t2.setText("Choose...");
        t2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                t2ActionPerformed(evt);
            }
        });

        jPanel1.add(t2);

        jLabel14.setText("Widget Background Color:");
        jPanel1.add(jLabel14);

        w.setText("Choose...");
        w.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wActionPerformed(evt);
            }
        });

        jPanel1.add(w);

        jLabel15.setText("System Text Color:");
        jPanel1.add(jLabel15);

        b.setText("Choose...");
        b.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bActionPerformed(evt);
            }
        });

        jPanel1.add(b);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // The color grid starts at row 2 and, with gridheight 3, covers rows 2 to 4, so the name
        // row sits at row 5.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.weightx = 1.0;
        // weightx 1.0 gives this panel the extra horizontal space when the frame is wider than its
        // preferred size.
        getContentPane().add(jPanel1, gridBagConstraints);

        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel18.setText("Theme Name:");
        jLabel18.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The name label sits in column 2 and its text field in column 3 of the same row.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        getContentPane().add(jLabel18, gridBagConstraints);

        jTextField1.setColumns(20);
        // The default name is used only by save; apply never reads this field.
        jTextField1.setText("Unnamed Theme");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        getContentPane().add(jTextField1, gridBagConstraints);

        jLabel19.setText("Font:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        // The font label shares row 6 with the top of the chooser in column 3.
        gridBagConstraints.gridy = 6;
        getContentPane().add(jLabel19, gridBagConstraints);

        // Equal minimum and maximum sizes of 235 by 235 keep the chooser square for layouts that
        // honour those limits.
        fontChooser.setMaximumSize(new java.awt.Dimension(235, 235));
        fontChooser.setMinimumSize(new java.awt.Dimension(235, 235));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        // gridheight 3 covers rows 6 to 8, and both weights of 1.0 let the chooser take the spare
        // space in both directions.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(fontChooser, gridBagConstraints);

        save.setText("Save");
        save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        jPanel3.add(save);

        apply.setText("Apply");
        apply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyActionPerformed(evt);
            }
        });

        jPanel3.add(apply);

        done.setText("Done");
        done.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doneActionPerformed(evt);
            }
        });

        jPanel3.add(done);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        // The button bar goes at row 9, just under the chooser's last row, and spans columns 3 and
        // 4.
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        getContentPane().add(jPanel3, gridBagConstraints);

        // pack sizes the frame to the preferred sizes of the layout, so the frame gets no fixed
        // size anywhere.
        pack();
    }//GEN-END:initComponents

    private void doneActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_doneActionPerformed
        // Hides the frame without disposing it, so a later setVisible(true) shows it again with
        // its fields intact.
        this.setVisible(false);
    }//GEN-LAST:event_doneActionPerformed

    /**
     * Apply the theme and save it.
     *
     * @param evt
     */
    private void saveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveActionPerformed
        // The font field is refreshed from the chooser only here and in apply, so a font change
        // takes effect only when one of these buttons is pressed.
        font = fontChooser.getSelectedFont();

        BradenorTheme theme = new BradenorTheme(cp1, cp2, cp3, //primary
                cs1, cs2, cs3, //secondary
                font, ct1, ct2, cw, cb//tertiary
                );
        // Only save names the theme; the text field is read at this moment, so later edits to it
        // need another save.
        theme.setName(jTextField1.getText());

        // Applies before registering and saving, so the target is restyled even if the later steps
        // fail.
        theme.applyTheme(this.target);
        BradenorThemeManager.setCurrentTheme(theme);
        theme.save();
    }//GEN-LAST:event_saveActionPerformed

    /**
     * Apply the theme.
     *
     * @param evt
     */
    private void applyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_applyActionPerformed
        // Same steps as save, but without naming or saving the theme.
        font = fontChooser.getSelectedFont();

        BradenorTheme theme = new BradenorTheme(cp1, cp2, cp3, //primary
                cs1, cs2, cs3, //secondary
                font, ct1, ct2, cw, cb//tertiary
                );

        // target is null when the editor was built with the no-argument constructor.
        theme.applyTheme(this.target);
        // Makes this theme the manager's current one, so later editors and listeners see the
        // applied values.
        BradenorThemeManager.setCurrentTheme(theme);
    }//GEN-LAST:event_applyActionPerformed

    /**
     * Opens the color chooser on current and returns the chosen color, or current when the
     * chooser is cancelled or closed.
     */
    private Color chooseColor(Color current) {
        // JColorChooser.showDialog blocks until the dialog closes and returns null when it is
        // cancelled or closed, and it opens preselected on current.
        Color chosen = javax.swing.JColorChooser.showDialog(this, "Choose Color", current);
        // Null becomes current, so a field never turns null through this method; for example,
        // cancelling with cp1 set leaves cp1 unchanged.
        return chosen != null ? chosen : current;
    }

    /**
     * Choose frame and menu background for the theme.
     *
     * @param evt
     */
    private void s3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_s3ActionPerformed
        // Each color handler opens the chooser seeded with the field's current value, stores the
        // chosen color in that field (Cancel keeps the old one) and shows it on its own button
        // through setMyBackground.
        cs3 = chooseColor(cs3);
        s3.setMyBackground(cs3);

    }//GEN-LAST:event_s3ActionPerformed

    /**
     * Choose border color for the theme.
     *
     * @param evt
     */
    private void s2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_s2ActionPerformed
        // The border swatch follows the same chooser, field and swatch steps as the other color
        // handlers.
        cs2 = chooseColor(cs2);
        s2.setMyBackground(cs2);
    }//GEN-LAST:event_s2ActionPerformed

    /**
     * Choose active text color for the theme.
     *
     * @param evt
     */
    private void t1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_t1ActionPerformed
        // ct1 backs the button labeled Active Text Color, not the one labeled System Text Color,
        // which belongs to cb.
        ct1 = chooseColor(ct1);
        t1.setMyBackground(ct1);
    }//GEN-LAST:event_t1ActionPerformed

    /**
     * Choose inactive text color for the theme.
     *
     * @param evt
     */
    private void t2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_t2ActionPerformed
        ct2 = chooseColor(ct2);
        t2.setMyBackground(ct2);
    }//GEN-LAST:event_t2ActionPerformed

    /**
     * Choose inactive window border color for the theme.
     *
     * @param evt
     */
    private void s1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_s1ActionPerformed
        cs1 = chooseColor(cs1);
        s1.setMyBackground(cs1);
    }//GEN-LAST:event_s1ActionPerformed

    /**
     * Choose active title bar background for the theme. 
     *
     * @param evt
     */
    private void p3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_p3ActionPerformed
        // p3 is the button labeled Active Window Title Bkgd in the grid.
        cp3 = chooseColor(cp3);
        p3.setMyBackground(cp3);
    }//GEN-LAST:event_p3ActionPerformed

    /**
     * Choose active window border color for the theme.
     *
     * @param evt
     */
    private void p1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_p1ActionPerformed
        cp1 = chooseColor(cp1);
        p1.setMyBackground(cp1);
    }//GEN-LAST:event_p1ActionPerformed

    /**
     * Choose desktop background for the theme.
     *
     * @param evt
     */
    private void p2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_p2ActionPerformed
        // p2 is the button labeled Desktop Background in the grid.
        cp2 = chooseColor(cp2);
        p2.setMyBackground(cp2);
    }//GEN-LAST:event_p2ActionPerformed

    /**
     * Choose widget background for the theme.
     *
     * @param evt
     */
    private void wActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_wActionPerformed
        // w is the button labeled Widget Background Color in the grid.
        cw = chooseColor(cw);
        w.setMyBackground(cw);
    }//GEN-LAST:event_wActionPerformed

    /**
     * Choose system text color for the theme.
     *
     * @param evt
     */
    private void bActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bActionPerformed
        // b is the button labeled System Text Color in the grid.
        cb = chooseColor(cb);
        b.setMyBackground(cb);
    }//GEN-LAST:event_bActionPerformed

    /**
     * Called through the listener registered in init; it replaces every field and swatch with the
     * incoming theme, so colors picked but not yet applied are lost.
     */
    public void themeChanged(BradenorTheme theme) {
        setTheme(theme);
    } // Variables declaration - do not modify//GEN-BEGIN:variables

    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel6;
    /**
     * The ten ThemeResistantJButton fields serve as both the choose buttons and the color
     * swatches.
     */
    private net.sourceforge.bradenor.ThemeResistantJButton p1;
    private javax.swing.JLabel jLabel7;
    private net.sourceforge.bradenor.ThemeResistantJButton s1;
    private javax.swing.JLabel jLabel9;
    private net.sourceforge.bradenor.ThemeResistantJButton p2;
    private javax.swing.JLabel jLabel8;
    private net.sourceforge.bradenor.ThemeResistantJButton s2;
    private javax.swing.JLabel jLabel10;
    private net.sourceforge.bradenor.ThemeResistantJButton p3;
    private javax.swing.JLabel jLabel11;
    private net.sourceforge.bradenor.ThemeResistantJButton s3;
    private javax.swing.JLabel jLabel12;
    private net.sourceforge.bradenor.ThemeResistantJButton t1;
    private javax.swing.JLabel jLabel13;
    private net.sourceforge.bradenor.ThemeResistantJButton t2;
    private javax.swing.JLabel jLabel14;
    private net.sourceforge.bradenor.ThemeResistantJButton w;
    private javax.swing.JLabel jLabel15;
    private net.sourceforge.bradenor.ThemeResistantJButton b;
    private javax.swing.JLabel jLabel18;
    /**
     * Holds the theme name, read only by saveActionPerformed.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel jLabel19;
    /**
     * Created in initComponents; setButtons sends the theme font to it, and apply and save read
     * its selection.
     */
    private net.sourceforge.bradenor.FontChooserPanel fontChooser;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JButton save;
    private javax.swing.JButton apply;
    private javax.swing.JButton done;
// End of variables declaration//GEN-END:variables

}
