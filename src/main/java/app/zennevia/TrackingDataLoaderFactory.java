/*
 * Dagger factory that hands out one shared factory instance and builds a new TrackingDataLoader on
 * every get().
 */
package app.zennevia;

import dagger.internal.Factory;

public final class TrackingDataLoaderFactory implements Factory<TrackingDataLoader> {

    public static final class InstanceHolder {
        /**
         * JVM class initialization creates this once, when InstanceHolder is first accessed.
         */
        public static final TrackingDataLoaderFactory INSTANCE = new TrackingDataLoaderFactory();

        public static TrackingDataLoaderFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public TrackingDataLoader get() {
        return newTrackingDataLoader();
    }

    public static TrackingDataLoaderFactory createFactory() {
        return InstanceHolder.getInstance();
    }

    public static TrackingDataLoader newTrackingDataLoader() {
        return new TrackingDataLoader();
    }
}
