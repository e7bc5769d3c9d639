package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import app.wallet.ui.WalletDetailsFragmentV2

/**
 * Where the wallet sent the user from, as the train list receives it, and the key under which a
 * screen opened from the list is told its source.
 */
object WalletSources {
    /** The extra that tells the wallet screen where it was opened from. */
    val SOURCE_KEY: String = WalletDetailsFragmentV2.SOURCE

    /** Opened from the wallet's search-trains button. */
    val WALLET_LISTING: String = WalletDetailsFragmentV2.topButtonTag

    /** Opened from the wallet's promo-code success popup. */
    val WALLET_SUCCESS_POPUP: String = WalletDetailsFragmentV2.promoDialogTag
}
