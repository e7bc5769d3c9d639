// Stand-in for TextDrawable's com.amulyakhare.textdrawable.util.ColorGenerator (not served): picks a
// random colour from a fixed palette of mid-tone colours that keep white text readable.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator DEFAULT = new ColorGenerator(new int[]{
            0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0288D1, 0xFF00796B,
            0xFF388E3C, 0xFFF57C00, 0xFF5D4037, 0xFF455A64, 0xFFC2185B});

    private final int[] colors;
    private final Random random = new Random();

    protected ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
