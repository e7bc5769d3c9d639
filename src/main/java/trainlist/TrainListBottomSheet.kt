package trainlist

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet over the train list; the list screen keeps a reference to it.
 */
class TrainListBottomSheet : BottomSheetDialogFragment()
