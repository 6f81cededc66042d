/*
 * Stand-in for the commercial Synthetica look and feel, which no package registry serves: a plain
 * Synth look and feel with only the members that this library calls.
 */
package de.javasoft.plaf.synthetica;

import javax.swing.JComponent;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Nothing is loaded here, so regions get plain default styles, unlike Synthetica's themes.
 */
public class SyntheticaLookAndFeel extends SynthLookAndFeel {

    /**
     * A context for the component's Synth style of the region, in the given state.
     */
    public static SynthContext createContext(JComponent c, Region region, int state) {
        return new SynthContext(c, region, getStyle(c, region), state);
    }
}
