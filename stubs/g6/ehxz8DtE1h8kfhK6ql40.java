// Stands in for com.airbnb.lottie.compose.LottieAnimationState under the obfuscated name
// g6.ehxz8DtE1h8kfhK6ql40, the bottom of its names (see com.airbnb.lottie.compose.LottieAnimationState).
package g6;

public class ehxz8DtE1h8kfhK6ql40 extends LottieAnimationState {
}
