/*
 * Hosts a Compose dialog body in a DialogFragment. The refund amount from the arguments goes in,
 * and two callback objects carry the taps back. Both callbacks end in closeDialog; the
 * book-another-ticket callback first starts the home intent if the fragment still has a context.
 */
package fcs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.model.DeepLinkRouter
import dordatix.layouts.CancellationSuccessfulDialogBoxKt

/**
 * Tells the traveller that a cancellation with free cancellation went through and which refund is
 * on its way (the cancellation-success dialog), and offers booking another ticket.
 */
class FcsRefundDialog : DialogFragment() {

    /** The refund amount as the page passes it, shown after the rupee sign. */
    private val amount: String? by lazy { arguments?.getString(ARG_AMOUNT) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Only the dialog's own rounded card shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContent {
                // The amount is null if the fragment has no arguments, for example when it was not
                // built through newInstance.
                CancellationSuccessfulDialogBoxKt.cancellationSuccessfulDialogBox(
                    amount, BookAnotherTicket(this@FcsRefundDialog), Close(this@FcsRefundDialog), currentComposer, 0
                )
            }
        }
    }

    fun closeDialog() {
        // Allows state loss, so a tap that arrives after the host saved its state dismisses
        // without throwing.
        dismissAllowingStateLoss()
    }

    /** "Book another ticket": the dialog closes and the home page, where a search starts, opens. */
    private class BookAnotherTicket(private val dialog: FcsRefundDialog) : Function0<Unit> {
        override fun invoke(): Unit {
            val context = dialog.context
            // A detached fragment has no context; in that case only the dialog closes.
            if (context != null) {
                context.startActivity(DeepLinkRouter.buildHomeIntent(context))
            }
            dialog.closeDialog()
            return Unit
        }
    }

    private class Close(private val dialog: FcsRefundDialog) : Function0<Unit> {
        override fun invoke(): Unit {
            dialog.closeDialog()
            return Unit
        }
    }

    companion object {
        private const val ARG_AMOUNT = "ARG_AMOUNT"

        /**
         * Build the dialog only through this method, because amount is read only from the
         * arguments under a private key.
         */
        fun newInstance(amount: String): FcsRefundDialog =
            FcsRefundDialog().apply { arguments = Bundle().apply { putString(ARG_AMOUNT, amount) } }
    }
}
