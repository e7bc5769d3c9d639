// Stands in for io.reactivex.schedulers.Schedulers under its obfuscated name st.VxRXsyOxXfCDNa9IUTN5;
// it hands out RxJava's own schedulers.
package st;

import io.reactivex.schedulers.Schedulers;

import ts.j_2;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private static final j_2 COMPUTATION = new j_2(Schedulers.computation());
    private static final j_2 IO = new j_2(Schedulers.io());

    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** computation */
    public static j_2 ZDlzPmLD4e98BCm404bC() {
        return COMPUTATION;
    }

    /** io */
    public static j_2 pMdIRV1uyTNWXDM0VTdG() {
        return IO;
    }
}
