// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name hu.b_2; each call hands on
// to the real Intrinsics.
package hu;

public final class b_2 {
    private b_2() {
    }

    /** checkNotNullParameter */
    public static void FA951qTbjCXvEAJ7JpTV(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void cwKx34ZsrV2tSMUV0KxI(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void j(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean xvepTbJpDDbNQL6JMFCE(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void lYLMVnxNO9ZXK165x0aC(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }
}
