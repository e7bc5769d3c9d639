/*
 * Holds references to home-screen views, an activity, a view model and a lifecycle owner, and
 * builds a PrisaNoPresenter from them once a train number and PrisaNoData arrive.
 * bindWeakReferences must run first: it unwraps each WeakReference into a field, and bindPrisaNo
 * returns early while any of seven of those fields is null. Once the presenter exists, the other
 * public methods forward to it, and destroyAd drops it so a later bindPrisaNo creates a new one.
 * deliverIntentDelayed waits one second on the main thread, then reads a train number from the
 * intent extras and hands it to the presenter.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.AppBarBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.RunningStatusBaseBinding;

import app.prisano.PrisaNoPresenter;

import app.support.OfflineServiceKeys;

import teldeza.viewmodel.TeldeZaViewModel;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModelGeneric;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns at most one PrisaNoPresenter. Every forwarding method does nothing while adPresenter is
 * null.
 */
public final class AdBannerController {
    /**
     * Set by the constructor and handed unchanged to each presenter built in bindPrisaNo; nothing
     * in this class calls either callback itself.
     */
    public Function1<? super Boolean, Unit> refreshCallback;
    public Function0<Unit> hideSpacingCallback;

    /**
     * Stored exactly as passed, not unwrapped from a WeakReference like the view fields below.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Each of these is filled by bindWeakReferences and is null if its reference was null or its
     * object had already been cleared at bind time.
     */
    public BaseLayoutBinding adHost;
    public RunningStatusBaseBinding adCallback;
    public AppBarBinding bannerAdView;
    public Activity activity;
    public TeldeZaViewModel adViewHolder;
    public WebView attachViews;
    public View rootView;

    /**
     * Null until bindPrisaNo builds a presenter, and null again after destroyAd.
     */
    public PrisaNoPresenter adPresenter;

    /**
     * Only bannerAdViewRef must be non-null; any other reference may be null and then leaves its
     * field null. Calling this again overwrites every field, but a presenter that already exists
     * keeps the objects it was built with.
     */
    public final void bindWeakReferences(
            WeakReference<BaseLayoutBinding> adHostRef,
            WeakReference<RunningStatusBaseBinding> adCallbackRef,
            WeakReference<AppBarBinding> bannerAdViewRef,
            WeakReference<Activity> activityRef,
            WeakReference<TeldeZaViewModel> adViewHolderRef,
            LifecycleOwner lifecycleOwner,
            WeakReference<WebView> attachViewsRef,
            WeakReference<View> rootViewRef
    ) {
        // Throws on a null bannerAdViewRef before any field is written, so a failed call leaves
        // the earlier bindings intact.
        Intrinsics.checkNotNullParameter(bannerAdViewRef, "bannerAdView");

        this.adHost = (adHostRef != null) ? adHostRef.get() : null;
        this.adCallback = (adCallbackRef != null) ? adCallbackRef.get() : null;
        this.bannerAdView = bannerAdViewRef.get();
        this.activity = (activityRef != null) ? activityRef.get() : null;
        this.adViewHolder = (adViewHolderRef != null) ? adViewHolderRef.get() : null;
        this.lifecycleOwner = lifecycleOwner;
        this.attachViews = (attachViewsRef != null) ? attachViewsRef.get() : null;
        this.rootView = (rootViewRef != null) ? rootViewRef.get() : null;
    }

    public AdBannerController(Function1<? super Boolean, Unit> callbackForRefresh, Function0<Unit> callbackToHideSpacing) {
        Intrinsics.checkNotNullParameter(callbackForRefresh, "callbackForRefresh");
        Intrinsics.checkNotNullParameter(callbackToHideSpacing, "callbackToHideSpacing");

        this.refreshCallback = callbackForRefresh;
        this.hideSpacingCallback = callbackToHideSpacing;
    }

    /**
     * The null check on the string comes first, so a null argument throws even when no presenter
     * exists.
     */
    public final void updateQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "s");
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.updateMessage(query);
        }
    }

    /**
     * Forwards to the presenter's updateRunningStatus.
     */
    public final void clearAd() {
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.updateRunningStatus();
        }
    }

    /**
     * Forwards to the presenter's refreshStatus.
     */
    public final void updateAd() {
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.refreshStatus();
        }
    }

    /**
     * Clearing adPresenter means the next bindPrisaNo with valid input builds a fresh
     * presenter.
     */
    public final void destroyAd() {
        // hideSpacingViews runs before reset on the same presenter; both are skipped when none
        // exists, and the field is cleared either way.
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.hideSpacingViews();
        }
        PrisaNoPresenter presenter2 = this.adPresenter;
        if (presenter2 != null) {
            presenter2.reset();
        }
        this.adPresenter = null;
    }

    /**
     * bindPrisaNo calls this after every loadPrisaNo, so showViews always follows a load.
     */
    public final void refreshAd() {
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.showViews();
        }
    }

    /**
     * Either reloads the existing presenter or builds a new one; a train number that fails
     * BranerenUtils.hasValue, or null data, leaves everything unchanged on both paths.
     */
    public final void bindPrisaNo(String trainNumber, PrisaNoData data) {

        // bannerAdView is not among these checks, so it can reach the presenter constructor as
        // null.
        if (adHost == null || adCallback == null || activity == null || adViewHolder == null || attachViews == null || rootView == null || lifecycleOwner == null) return;

        // An existing presenter is reused rather than rebuilt, so views bound later reach a
        // presenter only after destroyAd has cleared the old one.
        if (this.adPresenter != null) {
            if (BranerenUtils.hasValue(trainNumber) && data != null) {
                PrisaNoPresenter presenter = this.adPresenter;
                if (presenter != null) {
                    presenter.loadPrisaNo(trainNumber, data);
                }
                refreshAd();
            }
            return;
        }

        if (BranerenUtils.hasValue(trainNumber) && data != null && this.adHost != null && this.adCallback != null) {
            Activity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            BaseLayoutBinding adHost = this.adHost;
            RunningStatusBaseBinding adCallback = this.adCallback;
            AppBarBinding bannerAdView = this.bannerAdView;
            TeldeZaViewModel adViewHolder = this.adViewHolder;
            LifecycleOwner owner = this.lifecycleOwner;
            Intrinsics.checkNotNull(owner);
            WebView inflatedAdView = this.attachViews;
            Intrinsics.checkNotNull(inflatedAdView);
            View rootView = this.rootView;
            Intrinsics.checkNotNull(rootView);

            PrisaNoPresenter presenter2 = new PrisaNoPresenter (
                    activity, adHost, adCallback, bannerAdView,
                    adViewHolder, owner,
                    inflatedAdView, rootView,
                    this.refreshCallback, this.hideSpacingCallback
            );
            // Stored before loading, because refreshAd reads the field rather than this local.
            this.adPresenter = presenter2;

            presenter2.loadPrisaNo(trainNumber, data);

            this.refreshAd();
        }
    }

    public final PrisaNoPresenter getAdPresenter() {
        return this.adPresenter;
    }

    public final void bindValtaVio(ValtaVioModelGeneric bannerAd) {
        PrisaNoPresenter presenter = this.adPresenter;
        if (presenter != null) {
            presenter.showValtaVio(bannerAd);
        }
    }

    /**
     * Posting to a Handler on the main looper runs the work on the main thread about 1000 ms
     * later, even when called from another thread. The presenter is looked up only when the delay
     * ends, so a destroyAd in between turns the call into a no-op.
     */
    public final void deliverIntentDelayed(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        final AdBannerController this$0 = this;

        final Function0 dispatcher = new Function0() {
            @Override
            public final Object invoke() {
                activityIntentResultInvoke(this$0, intent);
                return Unit.INSTANCE;
            }
        };

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new java.lang.Runnable() {
            @Override
            public final void run() {
                dispatcher.invoke();
            }
        }, 1000L);
    }

    /**
     * Returns null, not false, when no presenter exists, so callers see three distinct outcomes.
     */
    public final Boolean isAdVisible() {
        PrisaNoPresenter presenter = this.adPresenter;
        Boolean hasCard = presenter != null ? presenter.hasActiveCard() : null;
        return hasCard;
    }

    /**
     * Continues only when a presenter exists and the extras hold a non-null string under the
     * offline running-service train number key; otherwise it returns at the first check that
     * fails.
     */
    public static final void activityIntentResultInvoke(AdBannerController this$0, Intent intent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$intent");

        CharSequence raw;
        if (this$0.adPresenter != null) {
            if (intent.getExtras() == null) return;

            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            if (extras.containsKey(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey)) {
                extras = intent.getExtras();
                Intrinsics.checkNotNull(extras);
                raw = extras.getString(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey);
                if (raw == null) return;
            } else {
                return;
            }
        } else {
            return;
        }

        // Trim leading and trailing whitespace
        int start = 0;
        // The loop first moves start past characters with code 32 or below, then, once a visible
        // character is found, walks end back the same way. For "  12345 " start stops at 2 and end
        // at 6, giving "12345"; an all-blank string ends with start past end and yields an empty
        // string.
        int end = raw.length() - 1;
        boolean reachedStart = false;

        while (start <= end) {
            // Comparing against 32 treats the space and ASCII control characters as blank, but not
            // wider Unicode space characters.
            boolean isControl = Intrinsics.compare(raw.charAt(reachedStart ? end : start), 32) <= 0;
            if (!reachedStart) {
                if (isControl) {
                    start++;
                } else {
                    reachedStart = true;
                }
            } else if (isControl) {
                end--;
            } else {
                break;
            }
        }

        String number = raw.subSequence(start, end + 1).toString();
        // A train number that is empty after trimming is dropped without calling the presenter.
        if (number.length() > 0) {
            PrisaNoPresenter presenter = this$0.adPresenter;
            if (presenter != null) {
                presenter.refreshIfTrainMatches(number);
            }
        }
    }
}
