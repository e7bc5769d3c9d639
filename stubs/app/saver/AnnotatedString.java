// Stands in for androidx.compose.ui.text.AnnotatedString under the name app.saver.AnnotatedString,
// the link below it in the chain of annotated string names (see
// androidx.compose.ui.text.AnnotatedString).
package app.saver;

public class AnnotatedString extends androidx.compose.ui.text.AnnotatedString {
    public AnnotatedString(androidx.compose.ui.text.AnnotatedString built) {
        super(built.getText(), built.getSpanStyles());
        setAnnotations(built);
    }

    @Override
    public AnnotatedString plus(androidx.compose.ui.text.AnnotatedString other) {
        return new AnnotatedString(super.plus(other));
    }

    public static class Builder extends androidx.compose.ui.text.AnnotatedString.Builder {
        public Builder(int capacity, int mask, Object marker) {
            super(capacity, mask, marker);
        }

        public Builder() {
            super(16);
        }

        @Override
        public AnnotatedString toAnnotatedString() {
            return new AnnotatedString(super.toAnnotatedString());
        }
    }
}
