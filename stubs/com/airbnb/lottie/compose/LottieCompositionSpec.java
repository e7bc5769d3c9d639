// Stands in for com.airbnb.lottie.compose.LottieCompositionSpec: where a composition comes from, a
// raw resource or a URL. RawRes and Url have their boxing under the scrambled names the Java code
// calls (pMdIRV1uyTNWXDM0VTdG makes the value, ZDlzPmLD4e98BCm404bC boxes it).
package com.airbnb.lottie.compose;

public abstract class LottieCompositionSpec {
    LottieCompositionSpec() {
    }

    /**
     * A plain class here, where Lottie's RawRes is an inline value class, boxed only where needed.
     */
    public static class RawRes extends LottieCompositionSpec {
        public final int resId;

        public RawRes(int resId) {
            this.resId = resId;
        }

        public static int pMdIRV1uyTNWXDM0VTdG(int resId) {
            return resId;
        }

        public static RawRes ZDlzPmLD4e98BCm404bC(int resId) {
            return new RawRes(resId);
        }
    }

    public static class Url extends LottieCompositionSpec {
        public final String url;

        public Url(String url) {
            this.url = url;
        }

        public static String pMdIRV1uyTNWXDM0VTdG(String url) {
            return url;
        }

        public static Url ZDlzPmLD4e98BCm404bC(String url) {
            return new Url(url);
        }
    }
}
