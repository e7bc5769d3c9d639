package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

/**
 * A single stateless instance for callers that must pass a Boolean callback but need no response.
 */
object NoOpBooleanListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The value is not used.
    }
}
