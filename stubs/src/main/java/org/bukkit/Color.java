// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit;

public final class Color {

    private final int rgb;

    private Color(int rgb) { this.rgb = rgb; }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) < 0 || (red | green | blue) > 255) {
            throw new IllegalArgumentException("Colour channels must lie within 0 to 255");
        }
        return new Color(red << 16 | green << 8 | blue);
    }

    /**
     * High bits above 24 are dropped here, while Bukkit throws IllegalArgumentException instead.
     */
    public static Color fromRGB(int rgb) { return new Color(rgb & 0xFFFFFF); }

    public int asRGB() { return rgb; }

    @Override
    public String toString() { return String.format("#%06X", rgb); }
}
