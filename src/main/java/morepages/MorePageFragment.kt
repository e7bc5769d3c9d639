package morepages

import androidx.fragment.app.Fragment

/**
 * A page opened from the More tab. The main activity pops it and shows More again on back.
 */
open class MorePageFragment : Fragment()
