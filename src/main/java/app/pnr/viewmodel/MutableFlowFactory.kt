/*
 * Each call creates a fresh shared flow of PNR registration responses that replays only the latest
 * value to new collectors.
 */
package app.pnr.viewmodel

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal val MutableFlowFactory: () -> MutableSharedFlow<RegisterPnrResponse> = {
    MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
