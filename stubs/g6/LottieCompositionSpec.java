// Stands in for com.airbnb.lottie.compose.LottieCompositionSpec under the obfuscated name
// g6.LottieCompositionSpec: Url boxes a URL spec (ZDlzPmLD4e98BCm404bC) (see com.airbnb.lottie.compose.LottieCompositionSpec).
package g6;

public final class LottieCompositionSpec {
    private LottieCompositionSpec() {
    }

    public static final class Url extends com.airbnb.lottie.compose.LottieCompositionSpec.Url {
        public Url(String url) {
            super(url);
        }

        public static g6.LottieCompositionSpec.Url ZDlzPmLD4e98BCm404bC(String url) {
            return new g6.LottieCompositionSpec.Url(url);
        }
    }
}
