/*
 * Builds the wallet details screen in Compose as one scrolling column: the balance card, the
 * wallets header, the wallet and promo code lists, and the refer-and-earn row. Every value it
 * shows is read from composer and every user action is handed to applier, so both are set from
 * outside before the layout runs. Wallet selection flows from the card callback through
 * selectWallet to updateWallet, while the header's select action sends account ids to the payment
 * update. Beside the list it shows the promo-applied dialog and a loader whenever composer reports
 * those states.
 */
package app.wallet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.demo.showLoader
import app.wallet.promo.promoCodeAppliedDialogBox
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import kotlinx.coroutines.launch

/**
 * Wallet details screen.
 */
class WalletDetailsFragmentV2UI {

    @Composable
    fun mainLayout() {
        // The list state is remembered so the header's view-all action scrolls this same column.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState
        ) {
            // Balance Card Section
            item {
                BalanceItemContent()
            }

            // Available wallets header
            item {
                WalletItemContent(listState)
            }
            // Available wallets and promo codes
            item {
                // Wallets and promo codes share one list item, so they scroll as a single block.
                WalletItemContent2()
                AvailablePromoItemContent()
            }

            // Refer and Earn Item
            item {
                PromoItemContent()
            }

            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // Promo Code Applied Success Dialog
        if (composer.isPromoCodeApplied()) {
            promoCodeAppliedDialogBox(composer)
            // LaunchedEffect(Unit) runs onRetry once when the dialog enters composition, not on
            // each recomposition; if the applied flag turns false and then true again, it runs
            // once more.
            LaunchedEffect(Unit) {
                applier?.onRetry()
            }
        }

        // Loader
        if (composer.isLoading()) {
            showLoader(Modifier)
        }
    }


    @Composable
    private fun AvailablePromoItemContent() {
        // Selecting a promo card goes through selectReferral, the same selection the
        // refer-and-earn row uses, and applying is skipped for a null or empty code.
        AvailablePromoCodesScreen(
            promoCodes = composer.getPromoCodes(),
            onCardSelected = { composer.selectReferral(it) },
            onApplyClick = {
                if (!it.promoCode.isNullOrEmpty()) {
                    applier?.onApplyPromoCode(it.promoCode)
                }
            }
        )
    }

    @Composable
    private fun WalletItemContent2() {
        // Only accounts typed as wallets are collected here, for deciding which ids are marked.
        val availableWallets = mutableListOf<WalletAccountsDM>()
        getWalletAccounts()?.forEach {
            // A null type yields the string "null", which parses to false, so only accounts whose
            // type equals "wallet" are kept.
            if (it.type?.equals("wallet").toString().toBoolean()) {
                availableWallets.add(it)
            }
        }

        // Remembering the function reference keeps the same callback instance across
        // recompositions.
        val selectReferral = remember { ::selectWallet }
        val walletIdsToShow = mutableListOf<String>()
        val viewAllLimit = AppPreferences.getWalletViewAllLimit()
        // In view-all mode every wallet-typed account with a non-null id is marked, e.g. five
        // wallets of which one has no id give four ids.
        if (composer.isViewAllWallets()) {
            if (!availableWallets.isNullOrEmpty()) {
                for (wallet in availableWallets) {
                    wallet.id?.let { walletIdsToShow.add(it) }
                }
            }
        } else {

            if (!availableWallets.isNullOrEmpty()) {
                // The collapsed list takes the smaller of the preference limit and the wallet
                // count, e.g. limit 3 with 5 wallets shows the first 3 ids, and limit 8 with 5
                // wallets shows all 5.
                val limit = if (viewAllLimit>availableWallets.size){
                    availableWallets.size
                }else{
                    viewAllLimit
                }
                for (i in 0 until  limit) {
                    walletIdsToShow.add(availableWallets[i].id!!)
                }
            }

        }

        // The full account list is passed, and walletIdsToShow only decides which of them are
        // marked as selected.
        AvailableWalletsScreen(
            wallets = getWalletAccounts(),
            onCardSelected = selectReferral,
            selectedWalletIds = walletIdsToShow
        )
    }

    @Composable
    private fun WalletItemContent(
        listState: LazyListState
    ) {
        val viewAllLimit = AppPreferences.getWalletViewAllLimit()
        // The scope belongs to this composable, so a scroll started here is cancelled if the
        // header leaves composition.
        val scope = rememberCoroutineScope()
        AvailableWalletsHeaderScreen(
            onViewAllClick = {
                scope.launch {
                    // The index counts items of the outer LazyColumn, not wallets, and the offset
                    // is in pixels.
                    listState.animateScrollToItem(
                        index = viewAllLimit,
                        scrollOffset = 100
                    )
                }
            },
            onSelectWalletClick = {
                afterSelectWallet()
            }
        )
    }

    private fun afterSelectWallet() {
        // Payment update runs only in the collapsed view, and it sends every account id, not just
        // those of type "wallet".
        if (!composer.isViewAllWallets()) {
            val walletIds = mutableListOf<String>()
            if (!getWalletAccounts().isNullOrEmpty()) {
                for (wallet in getWalletAccounts()!!) {
                    wallet.id?.let { walletIds.add(it) }
                }
            }
            (applier as? WalletDetailsFragmentV2)?.updatePaymentApi(walletIds)
        }
    }

    /**
     * Maps the checkbox state to an add or remove update; the id is turned into text with
     * toString, so a null id becomes the string "null".
     */
    fun selectWallet(wallet: WalletAccountsDM, checked: Boolean) {
        if (checked) {
            this.updateWallet(UpdateWalletType.Add(wallet.id.toString()))
        } else {
            this.updateWallet(UpdateWalletType.Remove(wallet.id.toString()))
        }
    }

    @Composable
    private fun BalanceItemContent() {
        BalanceCard(
            balance = composer.getBalance(),
        )
    }

    @Composable
    fun PromoItemContent(
        modifier: Modifier = Modifier,
        accent: Color = Color.Red,
    ) {
        // Keeps only referrals with non-empty referralAbout text; a null list from composer leaves
        // the row empty.
        val referralAboutDMs = mutableListOf<ReferralAboutDM>()
        composer.getReferrals()?.let { items ->
            items.forEachIndexed { _, item ->
                if (!item.referralAbout.isEmpty()) {
                    referralAboutDMs.add(item)
                }
            }
        }
        // The selected referral is read back from composer, so the border is drawn from that
        // stored selection rather than from local state.
        referAndEarnSection(
            referralAboutDMs = referralAboutDMs,
            selectedReferral = composer.getSelectedReferral(),
            onReferralSelected = { referral ->
                composer.selectReferral(referral)
            },
            modifier = modifier,
            accent = accent
        )
    }

    @Composable
    private fun referAndEarnSection(
        referralAboutDMs: List<ReferralAboutDM>,
        selectedReferral: ReferralAboutDM?,
        onReferralSelected: (ReferralAboutDM) -> Unit,
        modifier: Modifier,
        accent: Color
    ) {
        Card(modifier = modifier) {
            LazyRow {
                // Only the card equal to selectedReferral gets the accent border, so with no
                // selection no card is outlined.
                items(referralAboutDMs) { referral ->
                    Card(
                        modifier = Modifier.clickable { onReferralSelected(referral) },
                        border = if (referral == selectedReferral) BorderStroke(1.dp, accent) else null
                    ) {
                        // Referral code with copy actions
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = referral.referralCode,
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.light_grey),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.lYLMVnxNO9ZXK165x0aC()
                            )
                            // The copy icon and the "Copy Code" text both call onCopyReferralCode
                            // without passing the referral, so which code is copied is left to
                            // applier.
                            Icon(
                                painter = painterResource(R.drawable.ic_content_copy_black_24dp),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .clickable { applier?.onCopyReferralCode() },
                                tint = colorResource(R.color.orange_primary)
                            )
                            Text(
                                text = "Copy Code",
                                modifier = Modifier.clickable { applier?.onCopyReferralCode() },
                                color = colorResource(R.color.orange_primary),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.m5rlUb3XzK43WfqV5DT5()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This must be assigned before mainLayout is composed, otherwise lateinit access throws.
     */
    lateinit var composer: WalletDetails5
    /**
     * While this is null, apply, retry, copy and payment callbacks are skipped.
     */
    var applier: WalletDetailCallbacks? = null
}
