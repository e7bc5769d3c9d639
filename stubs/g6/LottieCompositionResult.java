// Stands in for com.airbnb.lottie.compose.LottieCompositionResult under the obfuscated name
// g6.LottieCompositionResult: the loaded composition, as the obfuscated code holds it
// (c6.LottieComposition); see com.airbnb.lottie.compose.LottieCompositionResult.
package g6;

public class LottieCompositionResult {
    final com.airbnb.lottie.compose.LottieCompositionResult result;

    LottieCompositionResult(com.airbnb.lottie.compose.LottieCompositionResult result) {
        this.result = result;
    }

    public c6.LottieComposition getValue() {
        com.airbnb.lottie.LottieComposition composition = result.getValue();
        return composition == null ? null : new c6.VFGsL1HFGzQl0udxEw7m(composition);
    }
}
