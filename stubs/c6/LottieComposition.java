// Stands in for com.airbnb.lottie.LottieComposition under the obfuscated name c6.LottieComposition:
// the real composition, as the obfuscated code holds it.
package c6;

public class LottieComposition {
    public final com.airbnb.lottie.LottieComposition composition;

    public LottieComposition(com.airbnb.lottie.LottieComposition composition) {
        this.composition = composition;
    }
}
