// Stands in for lottie-compose's entry points under the obfuscated name g6.a_2 (see g6.LottieComposeG6,
// whose members it has).
package g6;

public final class a_2 extends LottieComposeG6 {
    private a_2() {
    }
}
