// Stands in for com.skydoves.balloon.ArrowPositionRules under the obfuscated name vh.upSjVUx8xoBZkN32Z002: the real values the code
// names.
package vh;

import com.skydoves.balloon.ArrowPositionRules;

public final class upSjVUx8xoBZkN32Z002 {
    public static final ArrowPositionRules ALIGN_ANCHOR = ArrowPositionRules.ALIGN_ANCHOR;

    public static final ArrowPositionRules ALIGN_BALLOON = ArrowPositionRules.ALIGN_BALLOON;

    private upSjVUx8xoBZkN32Z002() {
    }
}
