// Stands in for com.skydoves.balloon.BalloonAnimation under the obfuscated name vh.z3SohYzXxOU0CVeRfaND: the real values the code
// names.
package vh;

import com.skydoves.balloon.BalloonAnimation;

public final class z3SohYzXxOU0CVeRfaND {
    public static final BalloonAnimation NONE = BalloonAnimation.NONE;

    public static final BalloonAnimation CIRCULAR = BalloonAnimation.CIRCULAR;

    private z3SohYzXxOU0CVeRfaND() {
    }
}
