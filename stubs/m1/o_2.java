// Stands in for androidx.compose.ui.text.font.FontWeight under the obfuscated name m1.o_2, the
// bottom of the chain of weight names (see androidx.compose.ui.text.font.Font.kt): every weight the
// companion b gives is one, so it passes wherever any weight name is asked for.
package m1;

public class o_2 extends FontWeight {
    public static final VxRXsyOxXfCDNa9IUTN5 b = new VxRXsyOxXfCDNa9IUTN5();

    public o_2(int weight) {
        super(weight);
    }

    public static class VxRXsyOxXfCDNa9IUTN5 {
        private static o_2 of(androidx.compose.ui.text.font.FontWeight weight) {
            // Each getter builds a new object, where Compose hands back one shared constant per
            // weight. FontWeight equality compares the weight number, so == differs but equals
            // still holds.
            return new o_2(weight.getWeight());
        }

        private static androidx.compose.ui.text.font.FontWeight.Companion weights() {
            return androidx.compose.ui.text.font.FontWeight.Companion;
        }

        public o_2 getNormal() {
            return of(weights().getNormal());
        }

        public o_2 getMedium() {
            return of(weights().getMedium());
        }

        public o_2 getSemiBold() {
            return of(weights().getSemiBold());
        }

        public o_2 getBold() {
            return of(weights().getBold());
        }

        public o_2 getThin() {
            return of(weights().getThin());
        }

        public o_2 getExtraLight() {
            return of(weights().getExtraLight());
        }

        public o_2 getLight() {
            return of(weights().getLight());
        }

        public o_2 getExtraBold() {
            return of(weights().getExtraBold());
        }

        public o_2 getBlack() {
            return of(weights().getBlack());
        }

        /** SemiBold again, under the name one Java file uses. */
        public o_2 getSemiBoldAlt() {
            return getSemiBold();
        }

        public o_2 lYLMVnxNO9ZXK165x0aC() {
            return of(weights().lYLMVnxNO9ZXK165x0aC());
        }

        public o_2 xvepTbJpDDbNQL6JMFCE() {
            return of(weights().xvepTbJpDDbNQL6JMFCE());
        }

        public o_2 m5rlUb3XzK43WfqV5DT5() {
            return of(weights().m5rlUb3XzK43WfqV5DT5());
        }

        public o_2 QglxIKBL2OnJG1owdFq0() {
            return of(weights().QglxIKBL2OnJG1owdFq0());
        }

        public o_2 FA951qTbjCXvEAJ7JpTV() {
            return of(weights().FA951qTbjCXvEAJ7JpTV());
        }

        public o_2 pMdIRV1uyTNWXDM0VTdG() {
            return of(weights().pMdIRV1uyTNWXDM0VTdG());
        }
    }
}
