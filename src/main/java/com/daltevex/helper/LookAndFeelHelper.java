/*
 * Reports which look and feel UIManager has installed: Synth and Metal by class, so their
 * subclasses count too, and Windows and Aqua by the look and feel's ID string, which needs none of
 * their classes.
 */
package com.daltevex.helper;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Tells which look and feel is installed.
 */
public class LookAndFeelHelper {

    public static boolean isSynth() {
        return UIManager.getLookAndFeel() instanceof SynthLookAndFeel;
    }

    public static boolean isMetal() {
        return UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
    }

    public static boolean isWindows() {
        return "Windows".equals(UIManager.getLookAndFeel().getID());
    }

    public static boolean isAqua() {
        return "Aqua".equals(UIManager.getLookAndFeel().getID());
    }
}
