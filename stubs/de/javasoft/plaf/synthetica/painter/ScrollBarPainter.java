/*
 * Stand-in for the Synthetica scroll bar painter: plain rectangles in the style's colours where it
 * has them, else fixed ones.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;

public class ScrollBarPainter {

    private static final ScrollBarPainter INSTANCE = new ScrollBarPainter();

    public static ScrollBarPainter getInstance() {
        return INSTANCE;
    }

    public void paintScrollBarTrackBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        g.setColor(color(sc, ColorType.BACKGROUND, new Color(220, 235, 246)));
        g.fillRect(x, y, w, h);
    }

    public void paintScrollBarTrackBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        g.setColor(color(sc, ColorType.FOREGROUND, Color.GRAY));
        g.drawRect(x, y, w - 1, h - 1);
    }

    public void paintScrollBarThumbBackground(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
        g.setColor(color(sc, ColorType.FOCUS, new Color(189, 218, 240)));
        g.fillRect(x, y, w, h);
    }

    public void paintScrollBarThumbBorder(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
        paintScrollBarTrackBorder(sc, g, x, y, w, h);
    }

    static Color color(SynthContext sc, ColorType type, Color fixed) {
        final Color color = sc.getStyle().getColor(sc, type);
        return color != null ? color : fixed;
    }
}
