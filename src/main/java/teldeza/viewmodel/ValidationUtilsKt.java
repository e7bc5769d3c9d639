/*
 * Two small static checks: whether the current time is still before a deadline, and a
 * case-insensitive string match.
 */
package teldeza.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import kotlin.text.StringsKt;

public final class ValidationUtilsKt {
    public static final boolean isBeforeRetryTillTime(Date retryTillTime) {
        Intrinsics.checkNotNullParameter(retryTillTime, "retryTillTime");
        // Strict comparison, so at exactly the deadline's millisecond the result is false.
        return System.currentTimeMillis() < retryTillTime.getTime();
    }

    public static final boolean equalsIgnoreCaseNullable(String correctCity, String str) {
        Intrinsics.checkNotNullParameter(correctCity, "<this>");
        // A null second argument gives false; for example "Delhi" against "DELHI" gives true.
        return str != null && StringsKt.equals(correctCity, str, true);
    }
}
