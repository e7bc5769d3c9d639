package app.wallet.ui

import android.view.MotionEvent
import android.view.View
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
import i.r_2
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import j0.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vh.b_2
import vh.upSjVUx8xoBZkN32Z002
import vh.z3SohYzXxOU0CVeRfaND
import xh.AOvrItB5lSfdYzSxhsPs

/**
 * Only top, start and end are linked to the parent; the bottom stays free, so the height follows
 * the content.
 */
object ConstraintsInitializer : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}

class WalletBalanceHandler(
    private val wallet: WalletDetailsUi
) : Function1<UserBalanceDM, Unit> {
    override fun invoke(it: UserBalanceDM) {
        wallet.viewModel.updateUserBalance(it)
    }
}

class SemanticsApplier(private val state: c_2) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        e_2.ZDlzPmLD4e98BCm404bC(receiver, state)
    }
}

class TransactionSelectHandler(
    private val wallet: WalletDetailsUi
) : Function1<TransactionDetailsDM, Unit> {
    override fun invoke(it: TransactionDetailsDM) {
        wallet.viewModel.selectTransaction(it)
    }
}

/**
 * Open, dismiss and touch callbacks each get their own handler that holds wallet.
 */
class BalloonBuilderConfigurer(
    private val wallet: WalletDetailsUi
) : Function1<Balloon.Builder, Unit> {
    fun configureBalloon(builder: Balloon.Builder) {
        builder.G0(10)
        builder.e1(12)
        builder.Z0(20)
        builder.F0(upSjVUx8xoBZkN32Z002.ALIGN_ANCHOR)
        builder.E0(0.5f)
        builder.N0(8.0f)
        builder.M0(b_2.SHAKE)
        builder.C0(0.8f)
        wallet.context?.let { builder.I0(ContextCompat.getColor(it, R.color.text_dark_grey)) }
        builder.V0(R.layout.custom_tool_tip)
        builder.U0(false)
        builder.d1(ContextCompat.getColor(wallet.context!!, R.color.text_dark_grey))
        builder.Q0(false)
        builder.O0(true)
        builder.P0(false)
        builder.H0(5000L)
        builder.Y0(wallet.lifecycleOwner)
        builder.K0(z3SohYzXxOU0CVeRfaND.NONE)
        builder.a1(BalloonOpenHandler(wallet))
        builder.c1(BalloonDismissHandler(wallet))
        builder.b1(BalloonTouchListener(wallet))
    }

    override fun invoke(builder: Balloon.Builder) {
        configureBalloon(builder)
    }
}


/**
 * Opening, dismissing and touching the balloon all mark the tooltip seen, so any one of them is
 * enough to record it, even if the user never touches it.
 */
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
 * The launched work depends on scope, so the scroll is dropped once scope is cancelled.
 */
class PromoStateListener(
    private val scope: CoroutineScope,
    private val scrollState: r_2
) : Function1<k_2, Unit> {
    override fun invoke(it: k_2) {
        // The scroll only runs when the flag is set; otherwise the change is ignored.
        if (it.WexanDBwYVK6yMxDvq50()) {
            // Launched in scope so this callback returns without waiting for e to finish.
            scope.launch {
                scrollState.e(1)
            }
        }
    }
}

class PromoTextChangeHandler(
    private val wallet: WalletDetailsUi
) : Function1<String, Unit> {
    override fun invoke(newVal: String) {
        wallet.viewModel.setPromoCode(newVal)
        // Typing clears a message left from an earlier attempt
        if (wallet.viewModel.getPromoError().isNotEmpty())
            wallet.viewModel.setPromoError("")
    }
}

val ConditionalModifier: @Composable Modifier.() -> Modifier = {
    addShimmerToTop(6, Color.lYLMVnxNO9ZXK165x0aC().copy(alpha = 0.5f), 1200, 500)
}


class PromoApplyClick(
    private val wallet: WalletDetailsUi,
    private val loginSheet: AOvrItB5lSfdYzSxhsPs
) : () -> Unit {
    override fun invoke() {
        // Only codes of at least four characters are applied
        if (wallet.viewModel.getPromoCode().isNotEmpty() && wallet.viewModel.getPromoCode().length >= 4){
            wallet.viewModel.applyPromoCode(loginSheet, wallet.viewModel)
        }
    }
}
