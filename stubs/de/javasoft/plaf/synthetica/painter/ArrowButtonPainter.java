/*
 * Stand-in for the Synthetica arrow button painter: a plain button with an arrow triangle, in the
 * style's colours where it has them, else fixed ones.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;

public class ArrowButtonPainter {

    private static final ArrowButtonPainter INSTANCE = new ArrowButtonPainter();

    public static ArrowButtonPainter getInstance() {
        return INSTANCE;
    }

    public void paintArrowButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        g.setColor(ScrollBarPainter.color(sc, ColorType.BACKGROUND, new Color(189, 218, 240)));
        g.fillRect(x, y, w, h);
    }

    public void paintArrowButtonBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        g.setColor(ScrollBarPainter.color(sc, ColorType.FOREGROUND, Color.GRAY));
        g.drawRect(x, y, w - 1, h - 1);
    }

    /**
     * A triangle in the middle of the button, its tip towards the direction.
     */
    public void paintArrowButtonForeground(SynthContext sc, Graphics g, int x, int y, int w, int h, int direction) {
        final Color color = ScrollBarPainter.color(sc, ColorType.TEXT_FOREGROUND, Color.DARK_GRAY);
        final int size = Math.max(Math.min(w, h) / 3, 2);
        new BasicArrowButton(direction, color, color, color, color).paintTriangle(g, x + (w - size) / 2, y + (h - size) / 2, size, direction, true);
    }
}
