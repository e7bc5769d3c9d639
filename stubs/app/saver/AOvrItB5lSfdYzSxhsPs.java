// Stands in for androidx.compose.ui.text.AnnotatedString under the obfuscated name
// app.saver.AOvrItB5lSfdYzSxhsPs, the bottom of the chain of annotated string names:
// QglxIKBL2OnJG1owdFq0 is getStringAnnotations. Its builder, VxRXsyOxXfCDNa9IUTN5, has append
// (xvepTbJpDDbNQL6JMFCE), pushStyle (cwKx34ZsrV2tSMUV0KxI), pushStringAnnotation
// (m5rlUb3XzK43WfqV5DT5), pop (QglxIKBL2OnJG1owdFq0, or lYLMVnxNO9ZXK165x0aC with an index) and
// toAnnotatedString (FA951qTbjCXvEAJ7JpTV).
package app.saver;

import java.util.List;

public class AOvrItB5lSfdYzSxhsPs extends AnnotatedString {
    public AOvrItB5lSfdYzSxhsPs(androidx.compose.ui.text.AnnotatedString built) {
        super(built);
    }

    public List<androidx.compose.ui.text.AnnotatedString.Range<String>> QglxIKBL2OnJG1owdFq0(String tag, int start, int end) {
        return getStringAnnotations(tag, start, end);
    }

    public static class VxRXsyOxXfCDNa9IUTN5 extends AnnotatedString.Builder {
        public VxRXsyOxXfCDNa9IUTN5(int capacity, int mask, Object marker) {
            super(capacity, mask, marker);
        }

        public void xvepTbJpDDbNQL6JMFCE(String text) {
            append(text);
        }

        public int cwKx34ZsrV2tSMUV0KxI(androidx.compose.ui.text.SpanStyle style) {
            return pushStyle(style);
        }

        public int m5rlUb3XzK43WfqV5DT5(String tag, String annotation) {
            return pushStringAnnotation(tag, annotation);
        }

        public void QglxIKBL2OnJG1owdFq0() {
            pop();
        }

        public void lYLMVnxNO9ZXK165x0aC(int index) {
            pop(index);
        }

        @Override
        public AOvrItB5lSfdYzSxhsPs toAnnotatedString() {
            return new AOvrItB5lSfdYzSxhsPs(super.toAnnotatedString());
        }

        public AOvrItB5lSfdYzSxhsPs FA951qTbjCXvEAJ7JpTV() {
            return toAnnotatedString();
        }
    }
}
