/*
 * Builds the validation-reply shared flow for a lazy delegate: it replays the latest reply to new
 * collectors and drops the oldest when full.
 */
package app.pnr.viewmodel

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object SharedFlowFactory : () -> MutableSharedFlow<ValidatePnrForTaResponse?> {
    override fun invoke(): MutableSharedFlow<ValidatePnrForTaResponse?> {
        return MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}
