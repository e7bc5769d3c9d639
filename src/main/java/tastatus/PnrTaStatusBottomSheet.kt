package tastatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.trip_assurance.holder.TAProgressInfoContainer
import java.lang.ref.WeakReference

/**
 * The trip assurance status of a PNR's booking as a bottom sheet: the PNR page's status card (the
 * assurance's steps from the tracking API, refresh, link to the full tracking screen) for the PNR
 * and booking id it is made with.
 */
class PnrTaStatusBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.pnr_detail_3x_ta, container, false)
        val bookingId = arguments?.getString(KEY_BOOKING_ID)
        TAProgressInfoContainer(
            inflater, root, WeakReference(context), WeakReference(this), WeakReference(activity), bookingId
        ).apply {
            setUp()
            setIdentifiers(bookingId, arguments?.getString(KEY_PNR))
            refresh()
        }
        return root
    }

    companion object {
        private const val KEY_PNR = "pnr"
        private const val KEY_BOOKING_ID = "tm_booking_id"

        @JvmStatic
        fun newInstance(pnr: String?, bookingId: String?): PnrTaStatusBottomSheet =
            PnrTaStatusBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(KEY_PNR, pnr)
                    putString(KEY_BOOKING_ID, bookingId)
                }
            }
    }
}
