// Stands in for androidx.compose.foundation.layout.Arrangement under the obfuscated name
// h.AOvrItB5lSfdYzSxhsPs (ZDlzPmLD4e98BCm404bC is INSTANCE): AOvrItB5lSfdYzSxhsPs_2 is Horizontal,
// tY6WRyGSOJOQ0LFRnxcW Vertical and qlNx0DiGYsDzmM5nyJ1I HorizontalOrVertical (see h.Arrangement
// for the getters).
package h;

public final class AOvrItB5lSfdYzSxhsPs extends Arrangement {
    public static final AOvrItB5lSfdYzSxhsPs ZDlzPmLD4e98BCm404bC = new AOvrItB5lSfdYzSxhsPs();

    public interface AOvrItB5lSfdYzSxhsPs_2 extends androidx.compose.foundation.layout.Arrangement.Horizontal {
    }

    public interface tY6WRyGSOJOQ0LFRnxcW extends androidx.compose.foundation.layout.Arrangement.Vertical {
    }

    public interface qlNx0DiGYsDzmM5nyJ1I extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
    }

    private AOvrItB5lSfdYzSxhsPs() {
    }
}
