/*
 * Session listener that, after the base class handles the callback, hands the
 * chunk_file_descriptor ParcelFileDescriptor from the first bundle to walletViewModel.complete.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.play.core.tasks.PendingResult;

public final class ChunkDescriptorCallback extends SessionListenerBase {
    public ChunkDescriptorCallback(AssetPackService assetPackService, PendingResult pendingResult) {
        super(assetPackService, pendingResult);
    }

    @Override
    public final void onExtractionCallback(Bundle bundle, Bundle bundle2) throws RemoteException {
        super.onExtractionCallback(bundle, bundle2);
        // Bundle.getParcelable yields null if the key is absent, and that null is passed on as is.
        walletViewModel.complete((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
