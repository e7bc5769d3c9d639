// Stands in for lottie-compose's entry points under the obfuscated name g6.qlNx0DiGYsDzmM5nyJ1I (see g6.LottieComposeG6,
// whose members it has).
package g6;

public final class qlNx0DiGYsDzmM5nyJ1I extends LottieComposeG6 {
    private qlNx0DiGYsDzmM5nyJ1I() {
    }
}
