package in.braneren.trainmanandroidapp;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * The app's Application as the tests run it (Robolectric takes Test + the manifest's Application class when there
 * is one): Braneren itself, with what a device does before it first: Picasso's provider (from its library's
 * manifest) is created, which hands Picasso.get() the app's context (Robolectric creates no provider before the
 * Application), and Retrofit is set up as on a device. Retrofit picks its platform once, from
 * java.vm.name: on a device ("Dalvik") its callbacks run on the main thread, as the app's Callbacks expect; under
 * Robolectric's JVM they would run on OkHttp's threads. This runs before the app can build its first Retrofit.
 */
public class TestBraneren extends Braneren {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        super.onCreate();
    }
}
