// Stands in for lottie-compose's entry points under the obfuscated name g6.VxRXsyOxXfCDNa9IUTN5 (see g6.LottieComposeG6,
// whose members it has).
package g6;

public final class VxRXsyOxXfCDNa9IUTN5 extends LottieComposeG6 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }
}
