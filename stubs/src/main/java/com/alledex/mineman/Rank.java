// Stand-in for the cSuite plug-in, which no registry here serves: a rank per player for the board.
package com.alledex.mineman;

public class Rank {

    private final String name;
    /** Already translated, for example a section-sign colour code. */
    private final String color;

    public Rank(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() { return name; }

    public String getColor() { return color; }
}
