package trainlist

/**
 * Marks the train list screen as the host of its list's callbacks; it declares nothing of its own.
 */
interface TrainListCallback
