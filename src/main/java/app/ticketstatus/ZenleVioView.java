/*
 * Runs a two-checkbox opt-in panel inside an existing view tree. The caller builds it with a root
 * view, a context and a result listener, then calls bindViews and then setupListeners. bindViews
 * looks up the views, styles and animates the yes box on API 24 and above, and fills four text
 * rows from the shared text store. Once the listeners are attached, the two checkboxes act as an
 * exclusive pair: checking one unchecks the other, and each change reports true or false to the
 * listener. showPayableAmount chooses a plain or a struck-through price line from the model's two
 * amount strings, and getZenleVioChoice reads the final state, showing the alert when nothing is
 * chosen.
 */
package app.ticketstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.booking.injection.OnResultListener;
import app.model.DeepLinkRouter;
import app.support.RemoteConfigStore;
import app.mivotro.TextStoreHolder;
import app.mivotro.ZenleVioTexts;
import app.ui2.ExtensionsKt;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ZenleVioView {
    /**
     * Read through get() at each use; onRedirectClick and showPayableAmount check that get()
     * returns non-null before doing context work.
     */
    public WeakReference<Context> contextRef;
    /**
     * Once setupListeners has run, this box is unchecked whenever the yes box becomes checked, and
     * the other way round, so at most one of the two stays checked.
     */
    public CheckBox willTakeRiskCheckBox;
    public CheckBox yesLetsFlyCheckBox;
    /**
     * Target of showPlainPrice and showDiscountedPrice; while it is null, both methods build their
     * text but set nothing.
     */
    public TextView payableAmountText;
    /**
     * Hidden whenever either box becomes checked and by toggleYesLetsFly; only getZenleVioChoice
     * makes it visible, when neither box is checked.
     */
    public TextView alertText;
    public TextView termsLinkText;
    /**
     * Strong reference taken once from the weak one in the constructor; every findViewById in this
     * class searches under it.
     */
    public View rootView;
    /**
     * The checkbox listeners call this without a null check, so it must be non-null before any box
     * changes after setupListeners; it receives true only when the yes box becomes checked.
     */
    public OnResultListener taOptedCallback;

    /**
     * Each lazy lookup runs on first access and keeps its result, null included, so a view fetched
     * while rootView was null stays null even if rootView is assigned later.
     */
    public final Lazy freeFlightText$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            View rootView = ZenleVioView.this.rootView;
            return rootView != null ? (TextView)rootView.findViewById(R.id.free_flight) : null;
        }
    });
    public final Lazy fullRefundText$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            View rootView = ZenleVioView.this.rootView;
            return rootView != null ? (TextView)rootView.findViewById(R.id.full_refund1) : null;
        }
    });
    public final Lazy letsFlyText$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            View rootView = ZenleVioView.this.rootView;
            return rootView != null ? (TextView)rootView.findViewById(R.id.letsFlyText) : null;
        }
    });
    public final Lazy noCheckBoxSubtitleText$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            View rootView = ZenleVioView.this.rootView;
            return rootView != null ? (TextView)rootView.findViewById(R.id.noCheckBoxSubtitle) : null;
        }
    });
    public final Lazy yesCheckBoxSubtitleText$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            View rootView = ZenleVioView.this.rootView;
            return rootView != null ? (TextView)rootView.findViewById(R.id.yesCheckBoxSubtitle) : null;
        }
    });

    /**
     * Only unwraps the root view and stores the references; no views are looked up here, so
     * bindViews must run before the checkboxes and price text exist.
     */
    public ZenleVioView(final WeakReference<View> rootView, final WeakReference<Context> contextRef, final OnResultListener onResultListener) {
        this.contextRef = contextRef;
        this.taOptedCallback = onResultListener;
        View rootView2;
        if (rootView != null) {
            rootView2 = rootView.get();
        }
        else {
            rootView2 = null;
        }
        this.rootView = rootView2;
    }

    /**
     * Lets a tap on the label act like a tap on the yes box: toggleYesLetsFly flips the box, and
     * the checkbox listener then reports the new state.
     */
    public static final void onLetsFlyTextClick(final ZenleVioView zenleVioView, final View view) {
        zenleVioView.toggleYesLetsFly();
    }

    /**
     * Returns the root view captured in the constructor, or null when the weak reference was null
     * or already cleared.
     */
    public static final View getRootView(final ZenleVioView zenleVioView) {
        return zenleVioView.rootView;
    }

    /**
     * Does nothing when the remote config has no terms URL or the context has been released;
     * otherwise it logs the redirect event, asks DeepLinkRouter for an intent and starts it only
     * if one was built.
     */
    public static final void onRedirectClick(final ZenleVioView zenleVioView, final View view) {
        final String getTaTnc = RemoteConfigStore.getTaTnc();
        if (getTaTnc != null) {
            final WeakReference<Context> contextRef = zenleVioView.contextRef;
            Context t2 = null;
            if ((contextRef != null ? contextRef.get() : null) != null) {
                final WeakReference<Context> contextRef2 = zenleVioView.contextRef;
                BranerenUtils.logEventWithContext("TnC_REDIRECTED_WEBPAGE", (contextRef2 != null) ? contextRef2.get() : null);
                final WeakReference<Context> contextRef3 = zenleVioView.contextRef;
                if (contextRef3 != null) {
                    t2 = contextRef3.get();
                }
                final Intent intent = DeepLinkRouter.buildIntentForUrl(getTaTnc, t2);
                if (intent != null) {
                    final WeakReference<Context> contextRef4 = zenleVioView.contextRef;
                    if (contextRef4 != null) {
                        final Context context = contextRef4.get();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when the risk box becomes checked; unchecking it, including the uncheck done by
     * onYesLetsFlyChanged, is ignored.
     */
    public static final void onWillTakeRiskChanged(final ZenleVioView zenleVioView, final CompoundButton compoundButton, final boolean b) {
        if (b) {
            if (Build.VERSION.SDK_INT >= 24) {
                final CheckBox yesLetsFlyCheckBox = zenleVioView.yesLetsFlyCheckBox;
                if (yesLetsFlyCheckBox != null) {
                    final Animation animation = yesLetsFlyCheckBox.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                }
            }
            // If the yes box was checked, this uncheck synchronously runs onYesLetsFlyChanged with
            // false, which reports false, and the next line reports false again, so the listener
            // sees false twice.
            final CheckBox yesLetsFlyCheckBox2 = zenleVioView.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox2 != null) {
                yesLetsFlyCheckBox2.setChecked(false);
            }
            zenleVioView.taOptedCallback.onResult(false);
            final TextView alertText = zenleVioView.alertText;
            if (alertText != null) {
                ExtensionsKt.setGone(alertText);
            }
        }
    }

    /**
     * Checking the yes box unchecks the risk box, stops the alpha animation on API 24 and above,
     * reports true and hides the alert. Any uncheck reports false, whether it comes from the user,
     * toggleYesLetsFly or onWillTakeRiskChanged.
     */
    public static final void onYesLetsFlyChanged(final ZenleVioView zenleVioView, final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // If the risk box was checked, this uncheck runs onWillTakeRiskChanged with false,
            // which returns at once, so only the true below reaches the listener.
            final CheckBox willTakeRiskCheckBox = zenleVioView.willTakeRiskCheckBox;
            if (willTakeRiskCheckBox != null) {
                willTakeRiskCheckBox.setChecked(false);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                final CheckBox yesLetsFlyCheckBox = zenleVioView.yesLetsFlyCheckBox;
                if (yesLetsFlyCheckBox != null) {
                    final Animation animation = yesLetsFlyCheckBox.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                }
            }
            zenleVioView.taOptedCallback.onResult(true);
            final TextView alertText = zenleVioView.alertText;
            if (alertText != null) {
                ExtensionsKt.setGone(alertText);
            }
        }
        else {
            zenleVioView.taOptedCallback.onResult(false);
        }
    }

    /**
     * Each listener is attached only if its view is already set, so calling this before bindViews
     * leaves both checkboxes without listeners; letsFlyText is found lazily and does not depend on
     * bindViews.
     */
    public final void setupListeners() {
        final CheckBox willTakeRiskCheckBox = this.willTakeRiskCheckBox;
        if (willTakeRiskCheckBox != null) {
            willTakeRiskCheckBox.setOnCheckedChangeListener((button, isChecked) -> onWillTakeRiskChanged(this, button, isChecked));
        }
        final CheckBox yesLetsFlyCheckBox = this.yesLetsFlyCheckBox;
        if (yesLetsFlyCheckBox != null) {
            yesLetsFlyCheckBox.setOnCheckedChangeListener((button, isChecked) -> onYesLetsFlyChanged(this, button, isChecked));
        }
        final TextView termsLinkText = this.termsLinkText;
        if (termsLinkText != null) {
            termsLinkText.setOnClickListener(view -> onRedirectClick(this, view));
        }
        final TextView letsFlyText = this.getLetsFlyText();
        if (letsFlyText != null) {
            letsFlyText.setOnClickListener(view -> onLetsFlyTextClick(this, view));
        }
    }

    /**
     * With no root view, all four fields become null, and later methods skip them through their
     * null checks.
     */
    public final void bindViews() {
        final View rootView = this.rootView;
        this.willTakeRiskCheckBox = rootView != null ? (CheckBox)rootView.findViewById(R.id.willTakeRisk) : null;
        final View rootView1 = this.rootView;
        this.yesLetsFlyCheckBox = rootView1 != null ? (CheckBox)rootView1.findViewById(R.id.yesLetsFly) : null;
        final View rootView2 = this.rootView;
        this.payableAmountText = rootView2 != null
                ? (TextView)rootView2.findViewById(R.id.payableAmountForZenleVioTV) : null;
        final View rootView3 = this.rootView;
        this.alertText = rootView3 != null ? (TextView)rootView3.findViewById(R.id.showTaAlertText) : null;
        // On API 24 and above, the yes box gets the custom drawable and starts its alpha
        // animation; the listeners cancel that animation under the same version check.
        if (Build.VERSION.SDK_INT >= 24) {
            final CheckBox yesLetsFlyCheckBox = this.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox != null) {
                yesLetsFlyCheckBox.setButtonDrawable(R.drawable.ta_checkbox_selected_unselected);
            }
            final CheckBox yesLetsFlyCheckBox2 = this.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox2 != null) {
                ExtensionsKt.startAlphaAnimation(yesLetsFlyCheckBox2);
            }
        }
        // Runs last so the text rows are filled in the same pass that binds the views.
        this.setupTexts();
    }

    // Shows the struck-through maximum charge when it exceeds the per-head amount by more than one.
    public final void showPayableAmount(final ZenleVioFlightsModel model) {
        if (model != null) {
            try {
                final WeakReference<Context> contextRef = this.contextRef;
                // The context is checked because showDiscountedPrice needs it for the colour.
                // Example: "499" and "299" differ by 200, so the discounted line shows; "300" and
                // "299" differ by 1, so the plain line shows. A missing context or a null string
                // also gives the plain line.
                if ((contextRef != null ? contextRef.get() : null) != null
                        && model.getTaMaxChargePerPerson() != null && model.getTaAmountPerHead() != null) {
                    final String taMaxChargePerPerson = model.getTaMaxChargePerPerson();
                    final int maxCharge = Integer.parseInt(taMaxChargePerPerson);
                    final String taAmountPerHead = model.getTaAmountPerHead();
                    if (maxCharge - Integer.parseInt(taAmountPerHead) > 1) {
                        this.showDiscountedPrice(model);
                    }
                    else {
                        this.showPlainPrice(model);
                    }
                }
                else {
                    this.showPlainPrice(model);
                }
            }
            catch (Exception e) {
                this.showPlainPrice(model);
            }
        }
    }

    /**
     * Each row is filled from its own store key and skipped when its view is not found under
     * rootView.
     */
    public final void setupTexts() {
        final TextView freeFlightText = this.getFreeFlightText();
        if (freeFlightText != null) {
            freeFlightText.setText(this.getSpannedText("train_ticket_remains_waitlisted",
                    ZenleVioTexts.getBenefitText()));
        }
        final TextView fullRefundText = this.getFullRefundText();
        if (fullRefundText != null) {
            fullRefundText.setText(this.getSpannedText("train_ticket_gets_confirmed",
                    ZenleVioTexts.getRefundText()));
        }
        final TextView noCheckBoxSubtitleText = this.getNoCheckBoxSubtitleText();
        if (noCheckBoxSubtitleText != null) {
            noCheckBoxSubtitleText.setText(this.getSpannedText("no_check_box_subtitle_text",
                    ZenleVioTexts.noCheckBoxSubtitleText()));
        }
        final TextView yesCheckBoxSubtitleText = this.getYesCheckBoxSubtitleText();
        if (yesCheckBoxSubtitleText != null) {
            yesCheckBoxSubtitleText.setText(this.getSpannedText("yes_check_box_subtitle_text",
                    ZenleVioTexts.yesCheckBoxSubtitleText()));
        }
    }

    public final void showPlainPrice(final ZenleVioFlightsModel model) {
        if (model != null) {
            // Html.fromHtml turns this into a Spanned in which only the rupee sign, the amount and
            // "/person" are bold, for example "<b> ₹ 299/person</b>".
            final StringBuilder builder = new StringBuilder().append("Get trip assurance only at").append("<b> \u20b9 ")
                    .append(model.getTaAmountPerHead()).append("/person").append("</b>");
            final TextView payableAmountText = this.payableAmountText;
            if (payableAmountText != null) {
                payableAmountText.setText(Html.fromHtml(builder.toString()));
            }
        }
    }

    public final void showDiscountedPrice(final ZenleVioFlightsModel model) {
        if (model != null) {
            final WeakReference<Context> contextRef = this.contextRef;
            Context context;
            if (contextRef != null) {
                context = contextRef.get();
            }
            else {
                context = null;
            }
            // The context must still be available here; showPayableAmount calls this only after
            // checking that it is.
            final int color = ContextCompat.getColor(context, R.color.darkest_grey);
            final ForegroundColorSpan span = new ForegroundColorSpan(color);
            final SpannableStringBuilder builder = new SpannableStringBuilder("Get trip assurance only at");
            final String maxChargeText = "\u20b9" + model.getTaMaxChargePerPerson() + "/person";
            builder.append(maxChargeText);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and each span covers the text just
            // appended, measured back from the end. "Get trip assurance only at" has 26
            // characters, so "₹499/person" is struck through over positions 26 to 37, and "
            // ₹299/person" is coloured and bold over 37 to 49.
            builder.setSpan(new StrikethroughSpan(), builder.length() - maxChargeText.length(), builder.length(), 33);
            final String amountText = " \u20b9" + model.getTaAmountPerHead() + "/person";
            builder.append(amountText);
            builder.setSpan(span, builder.length() - amountText.length(), builder.length(), 33);
            // StyleSpan style 1 is Typeface.BOLD, applied over the same range as the colour span.
            builder.setSpan(new StyleSpan(1), builder.length() - amountText.length(), builder.length(), 33);
            final TextView payableAmountText = this.payableAmountText;
            if (payableAmountText != null) {
                // The EDITABLE buffer type keeps the spans set on the builder.
                payableAmountText.setText(builder, TextView.BufferType.EDITABLE);
            }
        }
    }

    /**
     * Flips the yes box; the state change runs onYesLetsFlyChanged, which reports the result and,
     * when checking, unchecks the risk box. A null yes box counts as unchecked, so the else branch
     * runs and only hides the alert.
     */
    public final void toggleYesLetsFly() {
        final CheckBox yesLetsFlyCheckBox = this.yesLetsFlyCheckBox;
        if (Boolean.TRUE.equals(yesLetsFlyCheckBox != null ? Boolean.valueOf(yesLetsFlyCheckBox.isChecked()) : null)) {
            final CheckBox yesLetsFlyCheckBox2 = this.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox2 != null) {
                yesLetsFlyCheckBox2.setChecked(false);
            }
            final TextView alertText = this.alertText;
            if (alertText != null) {
                ExtensionsKt.setGone(alertText);
            }
        }
        else {
            final CheckBox yesLetsFlyCheckBox2 = this.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox2 != null) {
                yesLetsFlyCheckBox2.setChecked(true);
            }
            final TextView alertText = this.alertText;
            if (alertText != null) {
                ExtensionsKt.setGone(alertText);
            }
        }
    }

    // Returns NONE and prompts the user when neither option is checked.
    public final YesNoNone getZenleVioChoice() {
        // A state is null when its checkbox is unbound. NONE needs both boxes bound and unchecked,
        // and YES needs both bound with the yes box checked. Every other case gives NO, including
        // a missing risk box with a checked yes box.
        final CheckBox yesLetsFlyCheckBox = this.yesLetsFlyCheckBox;
        Boolean willTakeRisk = null;
        Boolean yesLetsFly;
        if (yesLetsFlyCheckBox != null) {
            yesLetsFly = yesLetsFlyCheckBox.isChecked();
        }
        else {
            yesLetsFly = null;
        }
        final CheckBox willTakeRiskCheckBox = this.willTakeRiskCheckBox;
        if (willTakeRiskCheckBox != null) {
            willTakeRisk = willTakeRiskCheckBox.isChecked();
        }
        if (Boolean.FALSE.equals(willTakeRisk) && Boolean.FALSE.equals(yesLetsFly)) {
            final CheckBox yesLetsFlyCheckBox2 = this.yesLetsFlyCheckBox;
            if (yesLetsFlyCheckBox2 != null) {
                // Restarts the alpha animation on the yes box, here without the API 24 check used
                // in bindViews.
                ExtensionsKt.startAlphaAnimation(yesLetsFlyCheckBox2);
            }
            final TextView alertText = this.alertText;
            if (alertText != null) {
                ExtensionsKt.setVisible(alertText);
            }
            return YesNoNone.NONE;
        }
        if (willTakeRisk != null && yesLetsFly != null && yesLetsFly) {
            return YesNoNone.YES;
        }
        return YesNoNone.NO;
    }

    /**
     * Each lazy getter does its findViewById on the first call and returns the cached view, or the
     * cached null, after that.
     */
    public final TextView getFreeFlightText() {
        return (TextView)this.freeFlightText$delegate.getValue();
    }

    public final TextView getFullRefundText() {
        return (TextView)this.fullRefundText$delegate.getValue();
    }

    public final TextView getLetsFlyText() {
        return (TextView)this.letsFlyText$delegate.getValue();
    }

    public final TextView getNoCheckBoxSubtitleText() {
        return (TextView)this.noCheckBoxSubtitleText$delegate.getValue();
    }

    /**
     * Looks up display text by key in the shared text store, passing the bundled text from
     * ZenleVioTexts as the second argument, and converts the result to a Spanned.
     */
    public final Spanned getSpannedText(final String s, final String s2) {
        // Converts the text-store result with the toSpanned extension, so the markup in stored
        // strings is kept in the rows filled by setupTexts.
        return ExtensionsKt.toSpanned(TextStoreHolder.getInstance().getString2(s, s2));
    }

    /**
     * Like the other lazy getters, this returns null for good if rootView was null on its first
     * call.
     */
    public final TextView getYesCheckBoxSubtitleText() {
        return (TextView)this.yesCheckBoxSubtitleText$delegate.getValue();
    }
}
