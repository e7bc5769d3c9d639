// Stands in for androidx.compose.foundation.text.KeyboardActions under the obfuscated name n.h_2:
// its constructor as the Java and Kotlin code call it (the six actions and the mask of those left
// out); m5rlUb3XzK43WfqV5DT5 is its stability flag for the calling convention.
package n;

import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function1;

public class h_2 extends KeyboardActions {
    public static final int m5rlUb3XzK43WfqV5DT5 = 0;

    public h_2(Function1 onDone, Function1 onGo, Function1 onNext, Function1 onPrevious, Function1 onSearch, Function1 onSend, int mask, Object marker) {
        // mask is not read, so a left-out action passes through as given, not as Kotlin's null
        // default.
        super(onDone, onGo, onNext, onPrevious, onSearch, onSend);
    }
}
