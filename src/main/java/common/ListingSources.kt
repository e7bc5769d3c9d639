package common

/** The sources that open the train list, as they arrive in its "SOURCE" extra. */
object ListingSources {
    /** Opened from a deep link to a train listing (see DeepLinkRouter). */
    const val LISTING_SOURCE = "DEEP_LINK_TO_LISTING"
}
