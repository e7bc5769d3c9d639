// Stands in for com.airbnb.lottie.compose.LottieCompositionSpec under the obfuscated name
// g6.rNbefBm4csEueC8IfO0e, whose ehxz8DtE1h8kfhK6ql40 is Url (see
// com.airbnb.lottie.compose.LottieCompositionSpec).
package g6;

public final class rNbefBm4csEueC8IfO0e {
    private rNbefBm4csEueC8IfO0e() {
    }

    public static final class ehxz8DtE1h8kfhK6ql40 extends com.airbnb.lottie.compose.LottieCompositionSpec.Url {
        public ehxz8DtE1h8kfhK6ql40(String url) {
            super(url);
        }
    }
}
