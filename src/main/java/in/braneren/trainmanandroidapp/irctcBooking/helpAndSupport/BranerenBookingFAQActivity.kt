/*
 * On create the screen reads the FAQ type, an optional support context message and the source,
 * then logs an open event. It then loads the FAQ list once through getFAQs in lifecycleScope.
 * Active questions fill the FaqController's recycler view, and an empty or failed load shows the
 * empty text instead. The contact button passes only the context message on to
 * BranerenHelpAndSupport.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.helpAndSupport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.faq.ui.FaqController
import app.network.ApiClients
import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM
import kotlinx.coroutines.launch
import `in`.braneren.trainmanandroidapp.R as AppR

/**
 * Booking questions and answers from the server, with a way on to the support form. Opened from
 * More, the profile and the booking status screen; the latter passes the booking as context for
 * the support message and says whether the booking is pending (Q) or failed (R).
 */
class BranerenBookingFAQActivity : AppCompatActivity() {

    companion object {
        /** Extra holding where the screen was opened from. */
        const val EXTRA_TAG = "INTENT_KEY_FAQ_SOURCE"

        /** The source value More passes. */
        const val SOURCE_VALUE = "more"

        /** Extra holding the FAQ type: T, Q or R. */
        const val U = "INTENT_KEY_FAQ_TYPE"

        /**
         * Same key as U, so either name reads the same extra.
         */
        const val EXTRA_FAQ_TYPE = U

        /** General booking questions. */
        const val T = 0

        /**
         * Same value as T, the type used when the extra is absent.
         */
        const val FAQ_TYPE_DEFAULT = T

        /** Questions on a booking that is still pending. */
        const val Q = 1

        /** Questions on a booking that failed or was cancelled. */
        const val R = 2
    }

    /**
     * Set once from the intent in onCreate. Other code can read it but not change it.
     */
    var faqType: Int = T
        private set
    private var contextInfoMessage: String? = null

    private lateinit var faqController: FaqController
    private lateinit var loader: ProgressBar
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppR.layout.activity_braneren_booking_faq)
        val toolbar = findViewById<Toolbar>(AppR.id.bookingFaqToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setTitle(AppR.string.booking_faq_title)

        faqType = intent.getIntExtra(U, T)
        contextInfoMessage = intent.getStringExtra("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT")
        // The event suffix is the source extra when present, otherwise the type number. Opening
        // from More gives BOOKING_FAQ_OPENED_more, and a pending booking opened with no source
        // gives BOOKING_FAQ_OPENED_1.
        BranerenUtils.logEvent("BOOKING_FAQ_OPENED_" + (intent.getStringExtra(EXTRA_TAG) ?: faqType.toString()))

        loader = findViewById(AppR.id.bookingFaqLoader)
        emptyText = findViewById(AppR.id.bookingFaqEmptyText)
        faqController = FaqController(this, findViewById<RecyclerView>(AppR.id.bookingFaqList))
        findViewById<View>(AppR.id.bookingFaqContactButton).setOnClickListener { openSupport() }
        // The views and the controller must exist before loadFaqs runs, because its coroutine
        // writes to them.
        loadFaqs()
    }

    private fun loadFaqs() {
        loader.visibility = View.VISIBLE
        emptyText.visibility = View.GONE
        val api = ApiClients.getBranerenRetrofit().create(IrctcBookingPendingInterfaceV2::class.java)
        lifecycleScope.launch {
            val result = safeApiCall { api.getFAQs() }
            // The loader is hidden whether the call succeeded or not.
            loader.visibility = View.GONE
            val items = ArrayList<FaqItemDM>()
            if (result is Result.Success) {
                // Only an isActive of exactly false drops a question; true or null keeps it.
                result.value.results
                    .filter { it.isActive != false }
                    .forEach { items.add(FaqItemDM(it.question, it.answer)) }
            }
            // Always called, so a failed load leaves an empty list and shows the empty text.
            faqController.setItems(items)
            emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Opens the support form, carrying the booking the questions were about. */
    private fun openSupport() {
        val intent = Intent(this, BranerenHelpAndSupport::class.java)
        // The extra is added only when a context message came in, so opening from More or the
        // profile starts the form without one.
        contextInfoMessage?.let { intent.putExtra("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT", it) }
        startActivity(intent)
    }
}
