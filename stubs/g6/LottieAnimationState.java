// Stands in for com.airbnb.lottie.compose.LottieAnimationState under the obfuscated name
// g6.LottieAnimationState (see com.airbnb.lottie.compose.LottieAnimationState).
package g6;

public class LottieAnimationState extends com.airbnb.lottie.compose.LottieAnimationState {
}
