// Stands in for androidx.constraintlayout.compose.Dimension under the obfuscated name
// b2.z3SohYzXxOU0CVeRfaND: ZDlzPmLD4e98BCm404bC is its Companion, whose ZDlzPmLD4e98BCm404bC is
// fillToConstraints and pMdIRV1uyTNWXDM0VTdG wrapContent.
package b2;

import androidx.constraintlayout.compose.Dimension;

public final class z3SohYzXxOU0CVeRfaND {
    public static final VxRXsyOxXfCDNa9IUTN5 ZDlzPmLD4e98BCm404bC = new VxRXsyOxXfCDNa9IUTN5();

    private z3SohYzXxOU0CVeRfaND() {
    }

    public static final class VxRXsyOxXfCDNa9IUTN5 {
        public Dimension ZDlzPmLD4e98BCm404bC() {
            return Dimension.Companion.getFillToConstraints();
        }

        public Dimension pMdIRV1uyTNWXDM0VTdG() {
            return Dimension.Companion.getWrapContent();
        }
    }
}
