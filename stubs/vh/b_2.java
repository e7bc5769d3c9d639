// Stands in for com.skydoves.balloon.BalloonHighlightAnimation under the obfuscated name vh.b_2: the real values the code
// names.
package vh;

import com.skydoves.balloon.BalloonHighlightAnimation;

public final class b_2 {
    public static final BalloonHighlightAnimation SHAKE = BalloonHighlightAnimation.SHAKE;

    public static final BalloonHighlightAnimation NONE = BalloonHighlightAnimation.NONE;

    private b_2() {
    }
}
