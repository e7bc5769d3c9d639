// Stand-in for TextDrawable under its obfuscated name: builds the s6.TextDrawable.
package s6;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** builder */
    public static Builder ZDlzPmLD4e98BCm404bC() {
        return new Builder();
    }

    public static final class Builder {
        /** buildRound */
        public TextDrawable ZDlzPmLD4e98BCm404bC(String text, int color) {
            return TextDrawable.builder().buildRound(text, color);
        }
    }
}
