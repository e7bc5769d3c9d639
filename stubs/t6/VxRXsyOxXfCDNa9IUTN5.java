// Stand-in for TextDrawable's ColorGenerator under its obfuscated name (a t6.ColorGenerator).
package t6;

public class VxRXsyOxXfCDNa9IUTN5 extends ColorGenerator {
    /** DEFAULT */
    public static final VxRXsyOxXfCDNa9IUTN5 WexanDBwYVK6yMxDvq50 = new VxRXsyOxXfCDNa9IUTN5();

    private VxRXsyOxXfCDNa9IUTN5() {
        super(new int[]{
                0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0288D1, 0xFF00796B,
                0xFF388E3C, 0xFFF57C00, 0xFF5D4037, 0xFF455A64, 0xFFC2185B});
    }

    /** getRandomColor */
    public int pMdIRV1uyTNWXDM0VTdG() {
        return getRandomColor();
    }
}
