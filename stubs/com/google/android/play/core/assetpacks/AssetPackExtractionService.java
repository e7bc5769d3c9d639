// Stand-in for Play Core asset packs (com.google.android.play.core.assetpacks.AssetPackExtractionService): the service the store would bind to extract packs; nothing binds it here.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    /** The extractor that the app's extraction component hands in. */
    public Object a;

    @Override
    public IBinder onBind(Intent intent) {
        // Null, where Play's service returns its extraction binder.
        return null;
    }
}
