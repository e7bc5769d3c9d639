/*
 * Empty bottom sheet type, only referenced and implemented by the train list screen.
 */
package trainlist

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The options sheet of a train on the list. The list screen keeps a reference to it and
 * implements its [Listener], which declares nothing of its own.
 */
class TrainOptionsSheet : BottomSheetDialogFragment() {

    interface Listener
}
