// Stands in for androidx.compose.foundation.layout.Arrangement under the name layout.Arrangement
// (see h.Arrangement for the getters).
package layout;

public final class Arrangement extends h.Arrangement {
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

    public interface qlNx0DiGYsDzmM5nyJ1I extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
    }

    private Arrangement() {
    }
}
