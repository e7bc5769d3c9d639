/*
 * Helpers for sponsored ads: mapping each AdPlacement to a slot identifier and a page name,
 * finding which visible list items are shown enough to report, and routing an ad tap to a Chrome
 * tab, an external viewer, an in-app web page or a deeplink, chosen by the ad's openIn string.
 * trackVisibleAdClicks gets the first and last visible positions from the layout manager and
 * measures each item against the list's on-screen rectangle. The $default variants replace the
 * parameters whose bits are set in the mask with fixed defaults before delegating.
 */
package app.valtavio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;
import in.braneren.trainmanandroidapp.webview.WebpageWithAppBarActivity;

import app.model.DeepLinkRouter;

public final class ValtaVioKt {

/**
 * PNR_PAGE_FORM, PNR_DETAIL and RUNNING_STATUS each get their own identifier; HOME_PAGE falls
 * through to the last value.
 */
public static final String adSlotId(AdPlacement $this$adSlotId) {
    Intrinsics.checkNotNullParameter($this$adSlotId, "<this>");
    if ($this$adSlotId == AdPlacement.PNR_PAGE_FORM) {
        return "5049f5e3-8706-464d-84c1-dcd659b63e51";
    }
    return $this$adSlotId == AdPlacement.PNR_DETAIL ? "26ccc8eb-b150-4aa2-a5ce-efc5a4eccdb0" : $this$adSlotId == AdPlacement.RUNNING_STATUS ? "259c29f7-570f-4488-93cd-54c55b501c97" : "aceabd0b-74e1-48f3-a097-be9f14c88470";
}

/**
 * RUNNING_STATUS has no explicit check; it is the fallback and yields "rs".
 */
public static final String pageName(AdPlacement $this$pageName) {
    Intrinsics.checkNotNullParameter($this$pageName, "<this>");
    return $this$pageName == AdPlacement.HOME_PAGE ? "home" : $this$pageName == AdPlacement.PNR_PAGE_FORM ? "pnr_form" : $this$pageName == AdPlacement.PNR_DETAIL ? "pnr_detail" : "rs";
}

/**
 * Walks the visible items of the list and reports every position whose visible height and width
 * percentages lie within the given bounds.
 */
public static final void trackVisibleAdClicks(RecyclerView $this$trackVisibleAdClicks, int requiredHeightVisibilityPercentage, int maxHeightVisibilityPercentage, int requiredWidthVisibilityPercentage, int maxWidthVisibilityPercentage, Function1<? super Integer, Unit> logFireBaseClickEvent) {
    Intrinsics.checkNotNullParameter($this$trackVisibleAdClicks, "recyclerView");
    Intrinsics.checkNotNullParameter(logFireBaseClickEvent, "logFireBaseClickEvent");
    RecyclerView recyclerView = $this$trackVisibleAdClicks;
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // GridLayoutManager extends LinearLayoutManager, so the first test already admits grids; any
    // other layout manager reports nothing.
    if (layoutManager instanceof LinearLayoutManager || layoutManager instanceof GridLayoutManager) {
        Integer firstVisibleItemIndex = firstVisiblePosition(layoutManager);
        Integer lastVisibleItemIndex = lastVisiblePosition(layoutManager);
        Rect recyclerBounds = new Rect();
        // The list's own on-screen rectangle is the edge that items are measured against in the
        // percentage helpers.
        $this$trackVisibleAdClicks.getGlobalVisibleRect(recyclerBounds);
        if (firstVisibleItemIndex != null && lastVisibleItemIndex != null) {
            int index = firstVisibleItemIndex.intValue();
            int lastIndex = lastVisibleItemIndex.intValue();
            if (index > lastIndex) {
                return;
            }
            while (true) {
                Rect itemBounds = new Rect();
                View itemView = layoutManager.findViewByPosition(index);
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(itemBounds);
                }
                View heightView = layoutManager.findViewByPosition(index);
                // A missing view falls back to 1 so the divisions in the percentage helpers have a
                // non-zero divisor.
                int itemHeight = heightView != null ? heightView.getHeight() : 1;
                View widthView = layoutManager.findViewByPosition(index);
                int itemWidth = widthView != null ? widthView.getWidth() : 1;
                int visibleHeightPercentage = visibleHeightPercent(recyclerBounds, itemBounds, itemHeight);
                int visibleWidthPercentage = visibleWidthPercent(recyclerBounds, itemBounds, itemWidth);
                // Both ranges are inclusive. For example, with bounds 50 to 100, an item 200 px
                // tall showing 120 px gives 60 and is reported, provided its width also falls
                // within range.
                if (requiredHeightVisibilityPercentage <= visibleHeightPercentage && visibleHeightPercentage <= maxHeightVisibilityPercentage && requiredWidthVisibilityPercentage <= visibleWidthPercentage && visibleWidthPercentage <= maxWidthVisibilityPercentage) {
                    logFireBaseClickEvent.invoke(Integer.valueOf(index));
                }
                // The loop covers lastIndex itself before stopping.
                if (index == lastIndex) {
                    return;
                }
                index++;
            }
        }
    }
}

/**
 * When the item reaches or passes the container's bottom, only the part above that edge counts;
 * otherwise the item's visible rectangle height is used. Example: container bottom 1000, item top
 * 900, item height 200 gives (1000 - 900) * 100 / 200 = 50.
 */
public static final int visibleHeightPercent(Rect $this$visibleHeightPercent, Rect itemRect, int itemHeight) {
    if (itemRect.bottom >= $this$visibleHeightPercent.bottom) {
        return (($this$visibleHeightPercent.bottom - itemRect.top) * 100) / itemHeight;
    }
    return ((itemRect.bottom - itemRect.top) * 100) / itemHeight;
}

/**
 * Same rule on the horizontal axis, clipping against the container's right edge.
 */
public static final int visibleWidthPercent(Rect $this$visibleWidthPercent, Rect itemRect, int itemWidth) {
    if (itemRect.right >= $this$visibleWidthPercent.right) {
        return (($this$visibleWidthPercent.right - itemRect.left) * 100) / itemWidth;
    }
    return ((itemRect.right - itemRect.left) * 100) / itemWidth;
}

/**
 * Returns null for layout managers that are neither type, and trackVisibleAdClicks then reports
 * nothing.
 */
public static final Integer firstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {
        return Integer.valueOf(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
    }
    if (layoutManager instanceof GridLayoutManager) {
        return Integer.valueOf(((GridLayoutManager) layoutManager).findFirstVisibleItemPosition());
    }
    return null;
}

public static final Integer lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {
        return Integer.valueOf(((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
    }
    if (layoutManager instanceof GridLayoutManager) {
        return Integer.valueOf(((GridLayoutManager) layoutManager).findLastVisibleItemPosition());
    }
    return null;
}

/**
 * Does nothing when the model or its openIn is null, when the deeplink has no value, or when
 * openIn matches no case.
 */
public static final void handleAdClick(ValtaVioModel $this$handleAdClick, Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    if ($this$handleAdClick != null) {
        String openIn = $this$handleAdClick.getOpenIn();
        if (openIn == null) {
            return;
        }
        String deepLink = $this$handleAdClick.getDeeplink();
        String titleHeader = $this$handleAdClick.getAppBarTitle();
        if (BranerenUtils.hasValue(deepLink)) {
            switch (openIn) {
                // The custom tab is pinned to the Chrome package.
                case "custom_chrome_tab":
                    Uri customTabUri = Uri.parse(deepLink);
                    Intrinsics.checkNotNullExpressionValue(customTabUri, "parse(deepLink)");
                    openInChromeTab(customTabUri, context);
                    return;
                case "in_app_web_activity_with_appbar":
                    // Mask 8 resets singlePage to false.
                    openWebPageWithAppBar$default(deepLink, context, titleHeader, false, 8, null);
                    return;
                case "in_app_web_activity":
                    // Mask 12 sets bits 4 and 8, so showHeader becomes false and sponsorAppIcon
                    // becomes null whatever is passed.
                    openInAppWebPage$default(deepLink, context, false, null, 12, null);
                    return;
                // This opens a plain ACTION_VIEW intent, so any app that handles the URI may take
                // it, not only Chrome.
                case "external_chrome_tab":
                    Uri uri = Uri.parse(deepLink);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(deepLink)");
                    openUri(uri, context);
                    return;
                case "in_app_deeplink":
                    openDeeplink(deepLink, context);
                    return;
                case "in_app_single_page_web_activity_with_appbar":
                    openWebPageWithAppBar(deepLink, context, titleHeader, true);
                    return;
                // The only route that shows the header together with the sponsor's icon.
                case "in_app_web_activity_with_header":
                    openInAppWebPage(deepLink, context, true, $this$handleAdClick.getSponsorAppIcon());
                    return;
                default:
                    return;
            }
        }
    }
}

/**
 * Starts nothing when DeepLinkRouter returns no intent for the URL or the context is null.
 */
public static final void openDeeplink(String deepLink, Context context) {
    Intent intent = DeepLinkRouter.buildIntentForUrl(deepLink, context);
    if (!(intent == null || context == null)) {
        context.startActivity(intent);
    }
}

public static final void openInChromeTab(Uri deepUrl, Context context) {
    CustomTabsIntent customTabsLauncher = new CustomTabsIntent.Builder().build();
    Intrinsics.checkNotNullExpressionValue(customTabsLauncher, "Builder().build()");
    customTabsLauncher.intent.setPackage("com.android.chrome");
    if (!(context == null)) {
        customTabsLauncher.launchUrl(context, deepUrl);
    }
}

public static final void openUri(Uri deepUrl, Context context) {
    Intent intent = new Intent("android.intent.action.VIEW", deepUrl);
    if (!(context == null)) {
        context.startActivity(intent);
    }
}

/**
 * Each parameter has the bit 1 << its position: showHeader is third (4) and sponsorAppIcon is
 * fourth (8).
 */
public static void openInAppWebPage$default(String deepLink, Context context, boolean showHeader, String sponsorAppIcon, int defaultsMask, Object marker) {
    if ((defaultsMask & 4) != 0) {
        showHeader = false;
    }
    if ((defaultsMask & 8) != 0) {
        sponsorAppIcon = null;
    }
    openInAppWebPage(deepLink, context, showHeader, sponsorAppIcon);
}

/**
 * A null link or context silently skips the launch.
 */
public static final void openInAppWebPage(String deepLink, Context context, boolean showHeader, String sponsorAppIcon) {
    if (!(deepLink == null || context == null)) {
        context.startActivity(InAppWebPageActivity.Companion.createIntent(deepLink, context, showHeader, sponsorAppIcon));
    }
}

/**
 * Bit 8 stands for singlePage, the fourth parameter.
 */
public static void openWebPageWithAppBar$default(String deepLink, Context context, String titleHeader, boolean singlePage, int defaultsMask, Object marker) {
    if ((defaultsMask & 8) != 0) {
        singlePage = false;
    }
    openWebPageWithAppBar(deepLink, context, titleHeader, singlePage);
}

/**
 * A null title also cancels the launch, so app-bar ads without an app bar title do nothing on tap.
 */
public static final void openWebPageWithAppBar(String deepLink, Context context, String titleHeader, boolean singlePage) {
    if (!(deepLink == null || context == null || titleHeader == null)) {
        context.startActivity(WebpageWithAppBarActivity.Companion.createIntent(deepLink, context, titleHeader, singlePage));
    }
}
}
