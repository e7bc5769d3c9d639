// Stands in for lottie-compose's entry points under the obfuscated name g6.AnimateLottieCompositionAsStateKt (see g6.LottieComposeG6,
// whose members it has).
package g6;

public final class AnimateLottieCompositionAsStateKt extends LottieComposeG6 {
    private AnimateLottieCompositionAsStateKt() {
    }
}
