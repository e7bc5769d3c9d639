/*
 * Shows a bottom sheet with refund rows built from a parcelled refund model, a formatted base fare
 * line, a policy link and a close button. newInstance stores the model and the policy URL in the
 * fragment's arguments, which survive recreation. onCreateView reads them back each time the view
 * is built and inflates one row layout per table entry into the rows container.
 */
package dordatix.layouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundDataModel

/**
 * The free cancellation refund table of the booking form: one row per cancellation window with
 * the refund it gives (highlighted rows in bold), the base fare, and a link to the full policy.
 */
class FcsCancellationBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_REFUND_DATA = "ARG_REFUND_DATA"
        private const val ARG_POLICY_URL = "ARG_POLICY_URL"

        /**
         * Static so Java callers can use it. The argument keys are private, so a fragment built
         * any other way has no arguments, and requireArguments throws in onCreateView.
         */
        @JvmStatic
        fun newInstance(refundData: FcsCancellationRefundDataModel, policyUrl: String): FcsCancellationBottomSheet =
            FcsCancellationBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_REFUND_DATA, refundData)
                    putString(ARG_POLICY_URL, policyUrl)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fcs_cancellation_bottom_sheet, container, false)
        val refundData = requireArguments().getParcelable<FcsCancellationRefundDataModel>(ARG_REFUND_DATA)
        val policyUrl = requireArguments().getString(ARG_POLICY_URL)

        val rows = view.findViewById<LinearLayout>(R.id.fcsRefundRows)
        // A missing model or table adds no rows. Each row is inflated against the container to get
        // its layout params, but it is attached only by the addView below.
        refundData?.tableData?.forEach { row ->
            val rowView = inflater.inflate(R.layout.fcs_cancellation_refund_row, rows, false)
            val key = rowView.findViewById<TextView>(R.id.fcsRefundRowKey)
            val amount = rowView.findViewById<TextView>(R.id.fcsRefundRowAmount)
            key.text = row.key
            amount.text = row.amount
            // A null isHighlighted counts as not highlighted. Bold keeps the view's current
            // typeface family.
            if (row.isHighlighted == true) {
                key.setTypeface(key.typeface, android.graphics.Typeface.BOLD)
                amount.setTypeface(amount.typeface, android.graphics.Typeface.BOLD)
            }
            rows.addView(rowView)
        }
        val baseFare = view.findViewById<TextView>(R.id.fcsRefundBaseFare)
        // With no model or no base fare the line gets empty text; otherwise the fare fills the
        // format argument of the string resource.
        baseFare.text = refundData?.baseFare?.let { getString(R.string.fcs_refund_base_fare, it) }.orEmpty()

        view.findViewById<View>(R.id.fcsRefundPolicyLink).setOnClickListener {
            BranerenUtils.openUrlInBrowser(requireContext(), policyUrl)
        }
        view.findViewById<View>(R.id.fcsRefundClose).setOnClickListener { dismiss() }
        return view
    }
}
