/*
 * Exposes three RxJava schedulers: the Android main-thread one, the computation one and the io
 * one. Each is fetched from the library on every call.
 */
package app.di4;

import javax.inject.Named;
import javax.inject.Singleton;

public class NamedServiceModule {

    @Named()
    @Singleton
    public io.reactivex.Scheduler provideDefaultService() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Named()
    @Singleton
    public io.reactivex.Scheduler provideBackupService() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    @Named()
    @Singleton
    public io.reactivex.Scheduler provideFallbackService() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
