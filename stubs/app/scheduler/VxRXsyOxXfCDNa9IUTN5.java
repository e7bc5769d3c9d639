// Stands in for io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated name
// app.scheduler.VxRXsyOxXfCDNa9IUTN5; it hands out RxAndroid's main-thread scheduler.
package app.scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ts.j_2;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** mainThread */
    public static j_2 ZDlzPmLD4e98BCm404bC() {
        return new j_2(AndroidSchedulers.mainThread());
    }
}
