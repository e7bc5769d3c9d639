/*
 * Checks the wallet screen, opened from the home screen's More tab once the user is signed in. The
 * screen's content is a ComposeView, and the helpers here read it directly through its layout
 * nodes. nodes walks every node, texts keeps their texts, and tap finds and fires a click handler
 * by shown text. balance parses the amount that follows the balance label. The test applies a
 * promo code once, sees the balance rise by 50, and then sees a repeat refused with the balance
 * unchanged.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The TM Cash wallet, opened from More once signed in: balance with its expiry breakup, transactions, a promo code. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest extends AppTestSupport {

    static List<LayoutNode> nodes(ComposeView view) {
        return SequencesKt.toList(view.getComposition().getRoot().walk());
    }

    static List<String> texts(ComposeView view) {
        return nodes(view).stream().map(LayoutNode::getText).filter(t -> t != null).collect(Collectors.toList());
    }

    /** Taps the innermost clickable node that shows the text. */
    static void tap(ComposeView view, String text) {
        ClickableElement target = null;
        for (LayoutNode node : nodes(view)) {
            // The fold returns the last ClickableElement in the node's modifier chain, or null
            // when the node is not clickable.
            ClickableElement click = node.getModifier().foldIn(null, (found, e) -> e instanceof ClickableElement ? (ClickableElement) e : found);
            // Nodes come in walk order, so a later clickable node whose subtree shows the text
            // replaces an earlier one, and the innermost match wins.
            if (click != null && SequencesKt.toList(node.walk()).stream().anyMatch(n -> text.equals(n.getText()))) target = click;
        }
        assertNotNull(text, target);
        target.getOnClick().invoke();
    }

    private static float balance(ComposeView view) {
        List<String> texts = texts(view);
        // The text right after the label is the amount, and its first character, the ₹ sign
        // checked in the wait below, is dropped; for example "₹125.5" gives 125.5.
        return Float.parseFloat(texts.get(texts.indexOf("Wallet balance") + 1).substring(1));
    }

    @Test
    public void seesBalanceAndTransactionsThenAppliesAPromoCode() {
        signIn();
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        home.findViewById(R.id.moreOption).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.tmCashButtonProfile) != null));
        home.findViewById(R.id.tmCashButtonProfile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        WalletDetailsActivity wallet = Robolectric.buildActivity(WalletDetailsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> wallet.findViewById(R.id.walletContainer) != null
                && ((android.view.ViewGroup) wallet.findViewById(R.id.walletContainer)).getChildCount() > 0));
        ComposeView ui = (ComposeView) ((android.view.ViewGroup) wallet.findViewById(R.id.walletContainer)).getChildAt(0);
        assertTrue(waitFor(() -> texts(ui).contains("Wallet balance") && texts(ui).get(texts(ui).indexOf("Wallet balance") + 1).startsWith("\u20b9")
                && texts(ui).stream().anyMatch(t -> t.contains("expires on")) && texts(ui).contains("Used on booking")));
        float before = balance(ui);

        // The first node with a value-change handler is taken as the promo-code field, and
        // invoking the handler types the code.
        nodes(ui).stream().filter(n -> n.getOnValueChange() != null).findFirst().get().getOnValueChange().invoke("RAIL50");
        // This wait's result is unused, and it only sits between typing and tapping so the typed
        // code is in place before Apply.
        waitFor(() -> true);
        tap(ui, "Apply");
        assertTrue(waitFor(() -> balance(ui) == before + 50));

        // The same code a second time is refused with the server's reason, and the balance stays.
        nodes(ui).stream().filter(n -> n.getOnValueChange() != null).findFirst().get().getOnValueChange().invoke("RAIL50");
        waitFor(() -> true);
        tap(ui, "Apply");
        assertTrue(waitFor(() -> texts(ui).contains("You have already used this promo code")));
        // A delta of 0 demands exactly the balance reached after the first use, so the refused
        // code added nothing.
        assertEquals(before + 50, balance(ui), 0f);
    }
}
