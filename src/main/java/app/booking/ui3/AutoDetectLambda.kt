package app.booking.ui3

import android.content.Context
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Resolves the address of a location off the main thread and hands it to the view model. */
internal class AutoDetectLambda(
    private val owner: IrctcDetailsFormVM,
    private val context: Context,
    private val location: Location,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val addresses =
            scope
                .async(Dispatchers.IO) {
                    // Yields null when no provider is set, and applyAddresses still runs with that
                    // null. At most one address is requested.
                    owner.locationProvider?.getAddresses(context, location, 1)
                }
                .await()
        IrctcDetailsFormVM.applyAddresses(owner, addresses)
    }
}
