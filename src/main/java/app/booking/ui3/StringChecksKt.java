/*
 * Reports whether every character is a Unicode letter or digit; an empty string yields true, and
 * the loop stops at the first other character.
 */
package app.booking.ui3;

public final class StringChecksKt {
    public static final boolean isAlphanumeric(String text) {
        int index = 0;
        while (index < text.length()) {
            char charAt = text.charAt(index);
            if (Character.isLetter(charAt) || Character.isDigit(charAt)) {
                index++;
            } else {
                return false;
            }
        }
        return true;
    }
}
