/*
 * Function object that ignores the content of its string and returns a one-character result
 * whatever the input's length. It holds no state, so the single INSTANCE can be shared.
 */
package app.berth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

// Maps every word to an underscore
public final class SpaceToUnderscore extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final SpaceToUnderscore INSTANCE = new SpaceToUnderscore();

    public SpaceToUnderscore() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String str) {
        // A null argument fails this check before anything is returned.
        Intrinsics.checkNotNullParameter(str, "it");
        return "_";
    }
}
