/*
 * Test Application whose onCreate first installs DeviceKeyStore as the AndroidKeyStore provider
 * and registers Picasso's content provider under its authority, and only then runs Braneren's own
 * onCreate, so both are ready when the app starts.
 */
package in.braneren.trainmanandroidapp;

import com.squareup.picasso.PicassoProvider;

import java.security.Security;

import org.robolectric.Robolectric;

/**
 * The app's Application as the tests run it (Robolectric takes Test + the manifest's Application class when there
 * is one): Braneren itself, after what a device does before it: Picasso's provider (from its library's manifest) is
 * created, which hands Picasso.get() the app's context (Robolectric creates no provider before the Application).
 */
public class TestBraneren extends Braneren {

    @Override
    public void onCreate() {
        // addProvider does nothing when a provider with that name is already installed, so any
        // existing one is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        super.onCreate();
    }
}
