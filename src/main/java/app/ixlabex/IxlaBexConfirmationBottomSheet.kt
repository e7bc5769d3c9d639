/*
 * Shows a confirmation bottom sheet for one train's seat availability. The sheet lets the user
 * apply, open availability trends, or open an info screen. newInstance packs every input into the
 * arguments Bundle, onCreate reads them back into fields, and onViewCreated fills the views and
 * wires the click handlers. The trip assurance offer text can come from either the flag-driven
 * ZenleVioFlightsModel or the TaAssuredRefund model. Apply passes the status, model, train, date
 * and refund model to the parent fragment through Result, then dismisses the sheet. View lookups
 * go through a per-instance id cache that only works once the fragment's root view exists.
 */
package app.ixlabex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import booking.getClassDisplayName
import app.support.ToastHelper
import app.trainlist.AvailabilityParser
import app.ui2.setGone as gone
import app.ui2.setVisible as visible
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appendAmPm
import `in`.braneren.trainmanandroidapp.getProbabilityColor
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.SingleFragmentHelperActivity
import `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.TrainTrendsActivity
import java.util.Date

/**
 * The hosting fragment must be the parent fragment and implement Result, otherwise applying still
 * dismisses the sheet but reports nothing.
 */
class IxlaBexConfirmationBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Set only in onAttach, and only when parentFragment casts to Result; it stays null otherwise.
     */
    private var mListener: Result? = null
    private var train: TrainListBranerenResponse.Train? = null
    private var avlStatus: String? = null
    private var searchDate: Date? = null
    /**
     * Holds a fraction, not a percent: bindTrainDetails multiplies it by 100, so 0.73 is shown as
     * "73%". onCreate replaces the -1 default with Bundle.getFloat, which yields 0f when the key
     * is absent.
     */
    private var probability: Float? = -1.0f
    private val travelClassesUrl = "https://blog.example/blog/travel-classes-of-indian-railways/"
    private var zenleVioEnabled: Boolean? = false
    private var taFee: String? = ""
    private var taPercentage: String? = ""
    private var taMaxChargePerPerson: String? = ""
    private var taAssuredRefund: TrainListAvailabilityIrctcResponse.TaAssuredRefund? = null
    /**
     * Captured from the inflated layout in onCreateView, because the id cache reads the fragment's
     * view, which is not yet set at that point.
     */
    private var offerTextView: TextView? = null
    private var taInfoTextView: TextView? = null

    private var zenleVioModel: ZenleVioFlightsModel? = null

    private var clicked = false

    private var timeoutMillis: Long = 15000L

    /**
     * A parent that is null or not a Result makes the cast throw; the exception is swallowed and
     * mListener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = parentFragment as Result
        } catch (ignored: Exception) {

        }
    }

    /**
     * Reads the keys written by newInstance. A missing long becomes Date(0), and missing strings
     * become null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            train = it.getParcelable("ARG_PARAM_TRAIN_OBJECT")
            searchDate = Date(it.getLong("ARG_PARAM_SEARCH_DATE"))
            avlStatus = it.getString("ARG_AVL")
            probability = it.getFloat("ARG_PROB")
            zenleVioEnabled = it.getBoolean("ARG_IS_TA_ENABLE")
            taFee = it.getString("ARG_TA_FEE")
            taPercentage = it.getString("ARG_TA_PERC")
            taMaxChargePerPerson = it.getString("ARG_TA_MAX_CHARGE_PER_PERSON")
            taAssuredRefund = it.getParcelable("ARG_TA_REFUND_MODEL")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false; the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.seat_avl_cnf_dialog, container, false).apply {
            offerTextView = findViewById<TextView>(R.id.tripAssOfferText)
            taInfoTextView = findViewById<TextView>(R.id.ta_info)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any of these three being null means the arguments were incomplete, so the user gets a
        // generic error and the sheet is dismissed.
        if (train == null || avlStatus == null || searchDate == null) {
            ToastHelper.showToastOnClick(getString(R.string.general_error), null)
            dismiss()
        }
        // Order matters: bindTrainDetails runs before initZenleVio, so the offer text set by
        // initZenleVio is what remains on screen.
        bindTrainDetails()
        bindClickListeners()
        initZenleVio()
    }

    private fun initZenleVio() {

        // The flag-driven model is built only when trip assurance was enabled by argument.
        // Otherwise zenleVioModel stays null and onApplyClicked forwards null.
        if (zenleVioEnabled == true) {
            zenleVioModel = ZenleVioFlightsModel().apply {
                isZenleVioEnable = zenleVioEnabled
                taAmountPerHead = taFee
                // Float.toString of the fraction, so 0.73f is stored as "0.73", not as a percent.
                tmPercentage = probability.toString()
                taPercentage = this@IxlaBexConfirmationBottomSheet.taPercentage
                taMaxChargePerPerson = this@IxlaBexConfirmationBottomSheet.taMaxChargePerPerson
                // isZenleVioEnable was just set from a true flag, so the offer text is always
                // updated here.
                if (isZenleVioEnable == true) {
                    updateOfferText(taAmountPerHead)
                }
            }
        }

        // Checked after the flag-driven model, so when both apply, the refund model's per-person
        // fee is the text that stays.
        val irctcTaResponse = taAssuredRefund
        if (irctcTaResponse?.tripAssured == true) {
            updateOfferText(taAmountPerHead = irctcTaResponse.taFeePerPerson)
        }

    }

    /**
     * A null or empty amount hides the offer view. Otherwise "49" renders as a bold "Limited Time
     * offer" followed by "Pay only ₹ 49/person" in bold.
     */
    private fun updateOfferText(taAmountPerHead: String?) {
        if (taAmountPerHead.isNullOrEmpty()) {
            offerTextView?.gone()
        } else {
            val amountText = "<b>Limited Time offer</b>: Pay only <b>\u20b9 " + taAmountPerHead +
                "/person</b> to avail Trip Assurance benefits"
            offerTextView?.text = Html.fromHtml(amountText)
            offerTextView?.visible()
        }
    }

    private fun bindClickListeners() {
        // The apply and info views are required in the layout (!! throws if absent); the trends
        // title is optional and is skipped when missing.
        findViewById<TextView>(R.id.applyButton)!!.setOnClickListener {
            onApplyClicked(it)
        }
        findViewById<ImageView>(R.id.infoIV)!!.setOnClickListener {
            onInfoClicked(it)
        }
        findViewById<TextView>(R.id.checkTrendsTitleTV)?.setOnClickListener {
            onTrendsClicked(it)
        }
    }

    private fun onApplyClicked(view: View) {
        clicked = true
        // With a null status no callback is made, but the sheet is still dismissed below.
        avlStatus?.let {
            // Only an explicit false maps to a null model. When trip assurance was off,
            // zenleVioModel is itself null, so the else branch passes null as well.
            if (zenleVioModel?.isZenleVioEnable == false) {
                mListener?.onApplyZenleVio(it, null, train, searchDate, taAssuredRefund)
            } else {
                mListener?.onApplyZenleVio(it,zenleVioModel, train, searchDate, taAssuredRefund)
            }
        }
        dialog?.dismiss()
    }

    /**
     * Opens the helper activity with the extra key and value that SingleFragmentHelperActivity
     * itself supplies.
     */
    private fun onInfoClicked(view: View) {
        clicked = true
        startActivity(Intent(requireContext(), SingleFragmentHelperActivity::class.java).apply {
            putExtra(SingleFragmentHelperActivity.extraKey(), SingleFragmentHelperActivity.extraValue())
        })
    }

    private fun onTrendsClicked(view: View) {
        openTrainTrends()
    }

    /**
     * Trends open only for trains whose classStringWithoutGeneral is non-empty; otherwise a "not
     * applicable" toast is shown.
     */
    private fun openTrainTrends() {
        train?.let {
            if(!it.classStringWithoutGeneral.isNullOrEmpty()) {
                val source = it.ocode
                val destination = it.dcode
                val date = it.currentSelectedDate
                val travelClass = it.fetchedResponse.enqClass
                val quota = it.selectedQuotaCode
                val trainNo = it.tcode

                val statusObject = it.statusObject
                // Status entries are keyed by lowercased class plus date, so class "SL" looks up a
                // key starting with "sl".
                val newKey = travelClass.lowercase() + date
                var avlStatusTemp: String = ""

                if (statusObject != null && statusObject.containsKey(newKey)) {
                    avlStatusTemp = statusObject.get(newKey)?.statusString.toString()
                }

                // Falls back to the status this sheet was created with when the train's own map
                // has no usable entry.
                if (avlStatusTemp.isEmpty()) {
                    avlStatus?.let { availabilityStatusString ->
                        if (availabilityStatusString.isNotEmpty()) {
                            avlStatusTemp = availabilityStatusString
                        }
                    }
                }

                context?.let { context ->
                    Intent(context, TrainTrendsActivity::class.java).apply {
                        putExtra("in.braneren.trainsearch.trends.trainname", it.tname)
                        putExtra("in.braneren.trainsearch.trends.dest", destination)
                        putExtra("in.braneren.trainsearch.trends.origin", source)
                        putExtra("in.braneren.trainsearch.trends.class", travelClass)
                        putExtra("in.braneren.trainsearch.trends.date", date)
                        putExtra("in.braneren.trainsearch.trends.quota", quota)
                        putExtra("in.braneren.trainsearch.trends.trainno", trainNo)
                        putExtra("in.braneren.trainsearch.trends.statusiffetched", avlStatusTemp)
                        // NEW_TASK is set on the intent before startActivity is called with the
                        // fragment's context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                }
            } else {
                ToastHelper.showToastOnClick(getString(R.string.not_applicable_for_this_train), null)
            }
        }
    }

    /**
     * Fills the static train fields, colors the status and percentage by probability, and toggles
     * the pantry, info and trip assurance views.
     */
    private fun bindTrainDetails() {
        resetTrainDetails()
        findViewById<TextView>(R.id.trainNumberTV)!!.text = train?.tcode
        findViewById<TextView>(R.id.trainNameTV)!!.text = train?.tname
        findViewById<TextView>(R.id.departTimeTV)!!.text = train?.depart.appendAmPm()
        findViewById<TextView>(R.id.arriveTimeTV)!!.text = train?.arrive.appendAmPm()
        // Renders the station code as bold "(CODE)" followed by the plain station name.
        findViewById<TextView>(R.id.fromStationTV)!!.text =
            Html.fromHtml("<Html><b>(</b><b>${train?.ocode}</b><b>)</b> ${train?.ostation}</Html>")
        findViewById<TextView>(R.id.toStationTV)!!.text =
            Html.fromHtml("<Html><b>(</b><b>${train?.dcode}</b><b>)</b> ${train?.dstation}</Html>")
        findViewById<TextView>(R.id.classTV)!!.text = train?.fetchedResponse?.enqClass.getClassDisplayName()
        findViewById<TextView>(R.id.fareTV)!!.text =
            "₹${train?.fetchedResponse?.totalCollectibleAmount}"
        // The color helper receives a percent: probability 0.73 becomes 73.0. A null probability
        // passes null.
        val color = context.getProbabilityColor(probability?.times(100)?.toDouble())
        findViewById<TextView>(R.id.currentAvlTV)!!.text = avlStatus
        findViewById<TextView>(R.id.currentAvlTV)!!.setTextColor(color)
        findViewById<TextView>(R.id.checkTrendsPercentageTV)!!.text =
            "${probability?.times(100)?.toInt()}%"
        findViewById<TextView>(R.id.checkTrendsPercentageTV)!!.setTextColor(color)
        findViewById<ImageView>(R.id.pantryIV)!!.isVisible = train?.pantry == 1
        // The info icon is hidden when the status counts as available, and stays visible for a
        // null status.
        findViewById<ImageView>(R.id.infoIV)!!.isGone = avlStatus?.isAvlStatus() ?: false
        // Either source can enable trip assurance. The info view is only ever made visible here,
        // so when neither applies the layout's default state remains.
        val isTaEnabled = zenleVioEnabled == true || taAssuredRefund?.tripAssured == true
        if(isTaEnabled) {
            taInfoTextView?.visible()
        }
    }

    private fun resetTrainDetails() {
    }

    // True when the parsed seat status reports available seats.
    fun String.isAvlStatus(): Boolean {
        return AvailabilityParser.normalizeAvlStatus(this).contains("avl", true)
    }

    /**
     * Implemented by the parent fragment and resolved in onAttach. onApplyClicked is its only
     * caller.
     */
    interface Result {
        fun onApplyZenleVio(
            avlStatus: String,
            data: ZenleVioFlightsModel?,
            train: TrainListBranerenResponse.Train?,
            searchDate: Date?,
            taAssuredRefund: TrainListAvailabilityIrctcResponse.TaAssuredRefund?
        )
    }

    /**
     * Per-instance cache keyed by view id. It only holds views that were found; misses are looked
     * up again on the next call.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    // Looks a view up in the fragment's root view once and caches it by id.
    private fun <T : View> findViewById(id: Int): T? {
        var cached = cachedViews[id]
        if (cached == null) {
            // Returns null without caching when the root view is not created yet or the id is not
            // in it.
            cached = view?.findViewById<View>(id) ?: return null
            cachedViews[id] = cached
        }
        // The cast is unchecked, so the requested type must match the real view class, or a
        // ClassCastException appears where the result is used.
        @Suppress("UNCHECKED_CAST")
        return cached as T
    }

    companion object {

        /**
         * Writes every argument under the same keys onCreate reads. taFee, taPercentage,
         * taMaxChargePerPerson and taAssuredRefund may be null.
         */
        @JvmStatic
        fun newInstance(
            trainObject: TrainListBranerenResponse.Train,
            searchDate: Long,
            avlStatus: String,
            probability: Float, isZenleVioEnabled: Boolean, taFee: String?, taPercentage: String?, taMaxChargePerPerson: String?, taAssuredRefund: TrainListAvailabilityIrctcResponse.TaAssuredRefund?
        ) =
            IxlaBexConfirmationBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_PARAM_TRAIN_OBJECT", trainObject)
                    putLong("ARG_PARAM_SEARCH_DATE", searchDate)
                    putString("ARG_AVL", avlStatus)
                    putFloat("ARG_PROB", probability)
                    putBoolean("ARG_IS_TA_ENABLE", isZenleVioEnabled)
                    putString("ARG_TA_PERC", taPercentage)
                    putString("ARG_TA_FEE", taFee)
                    putString("ARG_TA_MAX_CHARGE_PER_PERSON", taMaxChargePerPerson)
                    putParcelable("ARG_TA_REFUND_MODEL", taAssuredRefund)
                }
            }

    }
}
