/*
 * Stand-in for the Synthetica arrow button painter: a plain button with an arrow triangle, in the
 * style's colours where it has them, else fixed ones.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.SwingConstants;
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
        final int s = Math.max(Math.min(w, h) / 4, 2);
        final int cx = x + w / 2;
        final int cy = y + h / 2;
        final int[] along = {s, -s, -s};
        final int[] across = {0, -s, s};
        final int sign = direction == SwingConstants.NORTH || direction == SwingConstants.WEST ? -1 : 1;
        final boolean vertical = direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH;
        final int[] xs = new int[3];
        final int[] ys = new int[3];
        for (int i = 0; i < 3; i++) {
            xs[i] = cx + (vertical ? across[i] : sign * along[i]);
            ys[i] = cy + (vertical ? sign * along[i] : across[i]);
        }
        g.setColor(ScrollBarPainter.color(sc, ColorType.TEXT_FOREGROUND, Color.DARK_GRAY));
        g.fillPolygon(xs, ys, 3);
    }
}
