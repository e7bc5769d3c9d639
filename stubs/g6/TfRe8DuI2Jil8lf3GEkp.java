// Stands in for com.airbnb.lottie.compose.LottieCompositionResult under the obfuscated name
// g6.TfRe8DuI2Jil8lf3GEkp, the bottom of its names (see g6.LottieCompositionResult).
package g6;

public class TfRe8DuI2Jil8lf3GEkp extends LottieCompositionResult {
    TfRe8DuI2Jil8lf3GEkp(com.airbnb.lottie.compose.LottieCompositionResult result) {
        super(result);
    }

    @Override
    public c6.VFGsL1HFGzQl0udxEw7m getValue() {
        return (c6.VFGsL1HFGzQl0udxEw7m) super.getValue();
    }
}
