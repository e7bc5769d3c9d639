/*
 * Holds a menu option as a title and an integer tag. Equality, hashing and the text form all use
 * both fields, so two options match only when the title and the tag are both equal.
 */
package app.prisano;

import kotlin.jvm.internal.Intrinsics;

/** Menu option item. */
public final class MoreOption {
    public String title;
    public int tag;

    public MoreOption(String title, int tag) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.tag = tag;
    }

    public final int getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreOption)) return false;
        MoreOption moreOption = (MoreOption) other;
        if (!Intrinsics.areEqual(title, moreOption.title)) {
            return false;
        }
        if (tag != moreOption.tag) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the title hash with the tag using multiplier 31: a title hash of 5 with tag 9
        // gives 5*31+9 = 164. The constructor's check keeps the title non-null here.
        int result = title.hashCode();
        result = result * 31 + tag;
        return result;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        String str = "MoreOption(title=" + title + ", tag=" + tag + ")";

        return str;
    }
}
