// Stands in for androidx.compose.foundation.layout.Arrangement under the obfuscated name
// h.Arrangement (INSTANCE, also ZDlzPmLD4e98BCm404bC): the arrangements under their real and
// scrambled getter names, and the kinds as nested types. Nothing is laid out, so only the kind
// matters.
package h;

import androidx.compose.foundation.layout.NamedArrangement;

public class Arrangement {
    public static final Arrangement INSTANCE = new Arrangement();

    public static final Arrangement ZDlzPmLD4e98BCm404bC = INSTANCE;

    public interface Horizontal extends androidx.compose.foundation.layout.Arrangement.Horizontal {
    }

    public interface Vertical extends androidx.compose.foundation.layout.Arrangement.Vertical {
    }

    public interface HorizontalOrVertical extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
    }

    public interface AOvrItB5lSfdYzSxhsPs_2 extends androidx.compose.foundation.layout.Arrangement.Horizontal {
    }

    protected Arrangement() {
    }

    private static NamedArrangement of(Object arrangement) {
        return (NamedArrangement) arrangement;
    }

    private static androidx.compose.foundation.layout.Arrangement real() {
        return androidx.compose.foundation.layout.Arrangement.INSTANCE;
    }

    public NamedArrangement getStart() {
        return of(real().getStart());
    }

    public NamedArrangement getEnd() {
        return of(real().getEnd());
    }

    public NamedArrangement getTop() {
        return of(real().getTop());
    }

    public NamedArrangement getBottom() {
        return of(real().getBottom());
    }

    public NamedArrangement getCenter() {
        return of(real().getCenter());
    }

    public NamedArrangement getSpaceBetween() {
        return of(real().getSpaceBetween());
    }

    public NamedArrangement getSpaceEvenly() {
        return of(real().getSpaceEvenly());
    }

    public NamedArrangement lYLMVnxNO9ZXK165x0aC() {
        return getStart();
    }

    public NamedArrangement m5rlUb3XzK43WfqV5DT5() {
        return getTop();
    }

    public NamedArrangement xvepTbJpDDbNQL6JMFCE() {
        return getCenter();
    }

    public NamedArrangement pMdIRV1uyTNWXDM0VTdG() {
        return getSpaceBetween();
    }

    public NamedArrangement LEeq4qrHU5M8V3lU4Nz5() {
        return getEnd();
    }

    public NamedArrangement WexanDBwYVK6yMxDvq50() {
        return getSpaceEvenly();
    }

    public NamedArrangement QglxIKBL2OnJG1owdFq0() {
        return of(real().getSpaceAround());
    }

    public NamedArrangement SF0bjlBVpZQNUUl6OUzm(float space) {
        return of(real().spacedByDp(space));
    }
}
