package app.wallet.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.wallet.promo.LoadingShimmerEffectKt
import app.wallet.promo.PromoCodeAppliedDialogKt
import app.wallet.promo.WalletTransactionListItemCard
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ConstrainScope
import androidx.core.content.ContextCompat
import b2.c_2
import b2.e_2
import com.skydoves.balloon.Balloon
import app.ui2.addShimmerToTop
import androidx.compose.foundation.lazy.LazyListState
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation

/**
 * Pins a composable's top to its parent's top and its start and end to the parent's start and end,
 * so it sits at the top and spans the parent's width. As a singleton function object it can be
 * passed anywhere a ConstrainScope block is expected.
 */
object ConstraintsInitializer : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}

/**
 * Result callback that FragmentUi hands to fetchUserBalance. Storing the balance in the view model
 * is what makes BalanceSection replace its shimmer with the amounts on the next recomposition.
 */
class WalletBalanceHandler(
    private val wallet: WalletDetailsUi
) : Function1<UserBalanceDM, Unit> {
    override fun invoke(it: UserBalanceDM) {
        wallet.viewModel.setBalance(it)
    }
}

/**
 * Pairs the captured state with the receiver and passes both to a call on e_2, so the call can be
 * supplied where a block taking only the receiver is expected.
 */
class SemanticsApplier(private val state: c_2) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        e_2.ZDlzPmLD4e98BCm404bC(receiver, state)
    }
}

/**
 * Result callback for fetchTransactions. Once the details are stored, TransactionsSection stops
 * showing its loading shimmer (the null case) and shows either the list or the empty message.
 */
class TransactionSelectHandler(
    private val wallet: WalletDetailsUi
) : Function1<TransactionDetailsDM, Unit> {
    override fun invoke(it: TransactionDetailsDM) {
        wallet.viewModel.setTransactionDetails(it)
    }
}

/**
 * Configures the promo tooltip that WalletDetailsUi builds lazily in promoBalloon. Touches outside
 * the popup do not close it, while a click or the 5000 ms timer does. Each of the three listeners
 * attached at the end records the tooltip as seen, which is the flag showTooltipOnce checks before
 * showing it.
 */
class BalloonBuilderConfigurer(
    private val wallet: WalletDetailsUi
) : Function1<Balloon.Builder, Unit> {
    fun configureBalloon(builder: Balloon.Builder) {
        builder.setArrowSize(10)
        builder.setWidth(12)
        builder.setPadding(20)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowPosition(0.5f)
        builder.setCornerRadius(8.0f)
        builder.setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
        builder.setAlpha(0.8f)
        // The background colour is set only when a context is present.
        wallet.context?.let { builder.setBackgroundColor(ContextCompat.getColor(it, R.color.text_dark_grey)) }
        builder.setLayout(R.layout.custom_tool_tip)
        builder.setIsVisibleOverlay(false)
        builder.setTextColor(ContextCompat.getColor(wallet.context!!, R.color.text_dark_grey))
        builder.setDismissWhenTouchOutside(false)
        builder.setDismissWhenClicked(true)
        builder.setDismissWhenShowAgain(false)
        builder.setAutoDismissDuration(5000L)
        // Binds the popup to the screen's lifecycle owner, the same owner showTooltipOnce uses to
        // find the anchor view.
        builder.setLifecycleOwner(wallet.lifecycleOwner)
        builder.setBalloonAnimation(BalloonAnimation.NONE)
        // Each of the three listeners below sets the same seen flag. Whichever way the user meets
        // the tooltip, it is not offered again.
        builder.setOnBalloonOverlayClickListener(BalloonOpenHandler(wallet))
        builder.setOnBalloonDismissListener(BalloonDismissHandler(wallet))
        builder.setOnBalloonOutsideTouchListener(BalloonTouchListener(wallet))
    }

    override fun invoke(builder: Balloon.Builder) {
        configureBalloon(builder)
    }
}


class BalloonOpenHandler(
    private val wallet: WalletDetailsUi
) : Function0<Unit> {
    override fun invoke() {
        wallet.viewModel.setTooltipSeen(true)
    }
}

class BalloonDismissHandler(
    private val wallet: WalletDetailsUi
) : Function0<Unit> {
    override fun invoke() {
        wallet.viewModel.setTooltipSeen(true)
    }
}

class BalloonTouchListener(
    private val wallet: WalletDetailsUi
) : Function2<View, MotionEvent, Unit> {
    override fun invoke(view: View, motionEvent: MotionEvent) {
        wallet.viewModel.setTooltipSeen(true)
    }
}


/**
 * Focus listener for the promo field. When the field gains focus, it scrolls the list so that the
 * item at index 1 comes to the top. Losing focus does nothing.
 */
class PromoStateListener(
    private val scope: CoroutineScope,
    private val scrollState: LazyListState
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            // Launched in scope so this callback returns without waiting for animateScrollToItem to finish.
            scope.launch {
                scrollState.animateScrollToItem(1)
            }
        }
    }
}

class PromoTextChangeHandler(
    private val wallet: WalletDetailsUi
) : Function1<String, Unit> {
    override fun invoke(newVal: String) {
        // The text field is controlled: its value is read back from getPromoCode. Without storing
        // newVal here, typed characters would not appear in the field.
        wallet.viewModel.setPromoCode(newVal)
        // Typing clears a message left from an earlier attempt
        if (wallet.viewModel.getErrorMessage().isNotEmpty())
            wallet.viewModel.setErrorMessage("")
    }
}

/**
 * A composable Modifier extension that applies addShimmerToTop to the receiver, using a copy of
 * the colour at half alpha.
 */
val ConditionalModifier: @Composable Modifier.() -> Modifier = {
    addShimmerToTop(6, Color.lYLMVnxNO9ZXK165x0aC().copy(alpha = 0.5f), 1200, 500)
}


class PromoApplyClick(
    private val wallet: WalletDetailsUi,
    private val loginSheet: Balloon
) : () -> Unit {
    /**
     * The code is read from the view model at click time. For example, "AB1" (3 characters) is
     * ignored without any message, while "SAVE10" is submitted together with the popup and the
     * view model.
     */
    override fun invoke() {
        // Only codes of at least four characters are applied
        if (wallet.viewModel.getPromoCode().isNotEmpty() && wallet.viewModel.getPromoCode().length >= 4){
            wallet.viewModel.submitPromoCode(loginSheet, wallet.viewModel)
        }
    }
}

/**
 * The wallet (TM cash) screen: the balance with its expiry breakup, a promo code field, the
 * latest transactions, the referral code with its share buttons, and the wallet's questions and
 * terms. The data is loaded when the screen is composed and again after a promo is credited; the
 * callbacks (the fragment) open the other screens.
 */
class WalletDetailsUi(
    val viewModel: WalletDetailsV2VM,
    private val callbacks: WalletDetailCallbacks,
    private val backCallback: (Boolean) -> Unit,
    val context: Context?,
    val lifecycleOwner: LifecycleOwner
) {
    /** The popup that explains the promo code; applying a code dismisses it. */
    private val promoBalloon: Balloon? by lazy {
        // Built at most once, on first access. The result is null when there is no context, and
        // then both the apply button and the tooltip do nothing.
        context?.let { ctx -> Balloon.Builder(ctx).also { BalloonBuilderConfigurer(this).invoke(it) }.build() }
    }

    @Composable
    fun FragmentUi() {
        // This effect is keyed on the promo count. It runs on first composition and restarts
        // whenever the count changes, cancelling a run still in progress. The four fetches each
        // report back through their own setter.
        LaunchedEffect(viewModel.getPromoCount()) {
            viewModel.fetchUserBalance(WalletBalanceHandler(this@WalletDetailsUi))
            viewModel.fetchTransactions(TransactionSelectHandler(this@WalletDetailsUi))
            viewModel.fetchAboutReferral { viewModel.setReferralAbout(it) }
            viewModel.fetchAboutWallet { viewModel.setTmCashAbout(it) }
        }
        // Keyed on Unit, so this effect runs once each time FragmentUi enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { showTooltipOnce() }
        // Item order fixes the list indices: Header is 0, BalanceSection is 1 and PromoSection is
        // 2. Scroll targets such as PromoStateListener's index 1 depend on this order.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item { Header() }
            item { BalanceSection() }
            item { PromoSection() }
            item { TransactionsSection() }
            item { ReferralSection() }
            item { AboutSection() }
        }
        // Drawn after the list, so the dialog appears on top of it for as long as the view model
        // reports a promo as applied.
        if (viewModel.isPromoApplied()) {
            PromoCodeAppliedDialogKt.promoCodeAppliedDialogBox(viewModel, currentComposer, 0)
        }
    }

    /**
     * Each guard returns silently: when the tooltip was already seen, when the owner is not a
     * Fragment or has no view yet, or when no context was given. The view model keeps a reference
     * to the balloon before it is shown.
     */
    private fun showTooltipOnce() {
        if (viewModel.isTooltipSeen()) return
        val anchor = (lifecycleOwner as? Fragment)?.view ?: return
        val balloon = promoBalloon ?: return
        viewModel.balloonWindow = balloon
        // Posting defers the show call to the anchor view's message queue instead of running it
        // directly inside the effect.
        anchor.post { balloon.showAlignTop(anchor) }
    }

    @Composable
    private fun Header() {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringOf(R.string.part06_back), modifier = Modifier.clickable { backCallback(true) })
            Text(text = stringOf(R.string.part06_wallet_title), fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    private fun BalanceSection() {
        // A null balance means "still loading" and selects the shimmer. A loaded balance with a
        // null breakup list shows only the total.
        val balance = viewModel.getBalance()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringOf(R.string.part06_wallet_balance))
            if (balance == null) {
                LoadingShimmerEffectKt.LoadingShimmerEffect(40f, Modifier, currentComposer, 0, 2)
            } else {
                Text(text = "₹" + formatAmount(balance.total), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                for (part in balance.balances.orEmpty()) {
                    // Locale.US keeps the month abbreviations fixed whatever the device language.
                    // For example, an expiry date renders as "05 Mar 2025".
                    val expiry = part.expiryDate()?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).format(it) }
                    // The expired label wins over the expiry date. A part that is not expired and
                    // has no date gets no suffix. For example, 50f with a date renders as "₹50 · "
                    // plus the localised expiry text and the date.
                    Text(
                        text = "₹" + formatAmount(part.balance) +
                            (if (part.isExpired) " " + stringOf(R.string.part06_expired) else if (expiry != null) " · " + stringOf(R.string.part06_expires_on) + " " + expiry else "")
                    )
                }
            }
            Button(onClick = { callbacks.onTabSelected(0) }) {
                Text(text = stringOf(R.string.part06_book_with_wallet))
            }
        }
    }

    @Composable
    private fun PromoSection() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextField(
                value = viewModel.getPromoCode(),
                onValueChange = PromoTextChangeHandler(this@WalletDetailsUi),
                label = { Text(text = stringOf(R.string.part06_promo_code)) },
                isError = viewModel.getErrorMessage().isNotEmpty(),
                singleLine = true
            )
            if (viewModel.getErrorMessage().isNotEmpty()) {
                Text(text = viewModel.getErrorMessage())
            }
            Button(
                onClick = { promoBalloon?.let { PromoApplyClick(this@WalletDetailsUi, it).invoke() } },
                enabled = !viewModel.isSubmitting()
            ) {
                Text(text = stringOf(R.string.part06_apply))
            }
        }
    }

    @Composable
    private fun TransactionsSection() {
        val details = viewModel.getTransactionDetails()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringOf(R.string.part06_transactions), fontWeight = FontWeight.Bold)
            when {
                // Three states: null shows the shimmer, an empty results list shows the empty
                // message, and otherwise at most the first three transactions are shown.
                details == null -> LoadingShimmerEffectKt.LoadingShimmerEffect(60f, Modifier, currentComposer, 0, 2)
                details.results.isEmpty() -> Text(text = stringOf(R.string.part06_no_transactions))
                else -> {
                    for (transaction in details.results.take(3)) {
                        WalletTransactionListItemCard.WalletTransactionCard(transaction, currentComposer, 0)
                    }
                    // count is compared rather than results.size. For example, count 7 with
                    // results holding 3 items shows three cards plus the view-all link, and count
                    // 3 shows no link.
                    if (details.count > 3) {
                        Text(text = stringOf(R.string.part06_view_all), modifier = Modifier.clickable { callbacks.onBackPressed() })
                    }
                }
            }
        }
    }

    @Composable
    private fun ReferralSection() {
        // Nothing is drawn until the referral data has loaded. When referral is disabled, only its
        // message (or an empty string) is shown, and the code and share buttons are skipped.
        val referral = viewModel.getReferralAbout() ?: return
        if (referral.referralDisabled) {
            Text(text = referral.referralDisabledMsg ?: "", modifier = Modifier.padding(16.dp))
            return
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = referral.referralStringDM.referralTitle, fontWeight = FontWeight.Bold)
            Text(text = referral.referralText ?: "")
            Row {
                Text(text = referral.referralCode ?: "", fontWeight = FontWeight.Bold)
                Text(text = stringOf(R.string.part06_copy_code), modifier = Modifier.clickable { callbacks.onRefresh() })
            }
            Row {
                // Each share button sends a different ShareVia value to the same callback; the
                // callback chooses how to share.
                Button(onClick = { callbacks.shareReferral(WalletDetailsFragmentV2.ShareVia.via_whatsapp) }) {
                    Text(text = stringOf(R.string.part06_share_whatsapp))
                }
                Button(onClick = { callbacks.shareReferral(WalletDetailsFragmentV2.ShareVia.via_facebook) }) {
                    Text(text = stringOf(R.string.part06_share_facebook))
                }
                Button(onClick = { callbacks.shareReferral(WalletDetailsFragmentV2.ShareVia.normal_share) }) {
                    Text(text = stringOf(R.string.part06_share))
                }
            }
            Text(text = stringOf(R.string.part06_how_it_works), modifier = Modifier.clickable { callbacks.onReferClicked() })
            Button(onClick = { callbacks.onBookClicked() }) {
                Text(text = stringOf(R.string.part06_refer_and_earn))
            }
        }
    }

    @Composable
    private fun AboutSection() {
        // Nothing is drawn until the wallet info has loaded. Missing FAQ lists, questions or
        // answers become empty, and the terms text appears only when present.
        val about = viewModel.getTmCashAbout() ?: return
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            for (faq in about.faqs.orEmpty()) {
                Text(text = faq.question ?: "", fontWeight = FontWeight.Bold)
                Text(text = faq.answer ?: "")
            }
            about.tnc?.let { Text(text = it) }
        }
    }

    /**
     * Returns an empty string when there is no context, so labels render blank instead of failing.
     */
    private fun stringOf(id: Int): String = context?.getString(id) ?: ""

    /**
     * Whole amounts drop the decimals and others keep two. For example, 100f gives "100" and 99.5f
     * gives "99.50". Locale.US keeps the decimal point a dot.
     */
    private fun formatAmount(amount: Float): String =
        if (amount % 1f == 0f) amount.toInt().toString() else String.format(Locale.US, "%.2f", amount)
}
