package app.support;

/**
 * Search-related intent extra keys.
 */
public class SearchIntentKeys {

    /**
     * Intent key for the train list search query.
     */
    public static String intentTrainlistIrctcSearchQueryKey = "INTENT_KEY_TRAINLIST_IRCTC_SEARCH_QUERY";

    /**
     * Intent key for a pending rebook.
     */
    public static String intentPendingRebook = "INTENT_KEY_PENDING_REBOOK";
}
