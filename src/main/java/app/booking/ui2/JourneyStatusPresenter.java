/*
 * Fills a journey status card's bound views with the next station, time, delay and platform line,
 * and reports taps on its ad area to the caller's callback as the code 5. The platform and halt
 * line comes from PlatformHaltText.Companion.buildSubtitle. A ValtaVioCard for the sponsored ad
 * layout is built lazily on the first setSponsoredAds or refreshValtaVio call, using the host
 * activity, the fixed journey code and the language saved at that moment. The click listener is
 * attached in the constructor, so no separate setup call is needed.
 */
package app.booking.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.databinding.BasePrisaNoBinding;
import app.databinding.PrisaNoIconAdBinding;

import app.support.LanguageHelper;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import valtavio.ui.ValtaVioCard;

public final class JourneyStatusPresenter {
   public BasePrisaNoBinding binding;
   public final Activity activity;
   /**
    * Receives an integer code for the tapped element; this class only ever sends 5.
    */
   public Function1<? super Integer, Unit> clickCallback;
   public final String journeyCode;
   /**
    * Holds the ValtaVioCard until getModel first reads it; the card keeps the language read when
    * it was built, so a later language change does not reach an existing card.
    */
   public final Lazy model$delegate;

   public JourneyStatusPresenter(BasePrisaNoBinding view, Activity context, Function1<? super Integer, Unit> clickCallback) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
      this.binding = view;
      this.activity = context;
      this.clickCallback = clickCallback;
      // The same fixed value is passed to the card built below.
      this.journeyCode = "jc";
      this.model$delegate = LazyKt.lazy((Function0)(new Function0<ValtaVioCard>() {
         public final ValtaVioCard invoke() {
            Activity hostActivity = JourneyStatusPresenter.this.getActivity();
            PrisaNoIconAdBinding adLayout = JourneyStatusPresenter.this.getBinding().sponsoredIconAdParentLayout;
            Intrinsics.checkNotNullExpressionValue(adLayout, "view.sponsoredIconAdParentLayout");
            return new ValtaVioCard(hostActivity, adLayout, JourneyStatusPresenter.this.getJourneyCode(), languageOf(JourneyStatusPresenter.this));
         }
      }));
      // bindClicks is public, and each call sets a new listener that replaces the previous one.
      this.bindClicks();
   }

   public final void bindClicks() {
      this.binding.adArea.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            onAdClick(JourneyStatusPresenter.this, view);
         }
      }));
   }

   /**
    * The first call runs the lazy builder from the constructor; later calls return the same card.
    */
   public final ValtaVioCard getModel() {
      return (ValtaVioCard)this.model$delegate.getValue();
   }

   public final String getSelectedLanguage() {
      String language = LanguageHelper.getSavedLanguage();
      // Throws if the saved language is null, instead of passing null on to ValtaVioCard.
      Intrinsics.checkNotNullExpressionValue(language, "getSelectedLanguage()");
      return language;
   }

   /**
    * Builds the card first if no earlier call has done so, then asks it to record impressions.
    */
   public final void refreshValtaVio() {
      this.getModel().trackImpressions();
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final BasePrisaNoBinding getBinding() {
      return this.binding;
   }

   public final String getJourneyCode() {
      return this.journeyCode;
   }

   public final void setDelay(String delay) {
      Intrinsics.checkNotNullParameter(delay, "delay");
      // Text starting with "--" hides the delay view without clearing its text.
      // Otherwise the view is shown. "on time", ignoring case, is green and anything else is red;
      // -65536 is Color.RED.
      if (!StringsKt.startsWith(delay, "--", false)) {
         TextView delayView = this.binding.delayTv;
         Intrinsics.checkNotNullExpressionValue(delayView, "view.delayTv");
         ExtensionsKt.setVisible((View)delayView);
         this.binding.delayTv.setText((CharSequence)delay);
         if (StringsKt.equals(delay, "on time", true)) {
            this.binding.delayTv.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.green_success));
         } else {
            this.binding.delayTv.setTextColor(-65536);
         }
      } else {
         this.binding.delayTv.setVisibility(View.GONE);
      }

   }

   public final void setNextStationName(String nextStationName) {
      Intrinsics.checkNotNullParameter(nextStationName, "nextStationName");
      this.binding.nextStationText.setText((CharSequence)nextStationName);
   }

   public final void setPlatformInfo(String platformNumber, String haltTime) {
      // buildSubtitle returns empty text when there is no platform and the halt is missing, empty
      // or "0", e.g. (null, "0") gives "", while ("2", "0") gives "Platform 2".
      this.binding.platformInfoText.setText(PlatformHaltText.Companion.buildSubtitle(this.activity, platformNumber, haltTime));
      // Hides the line only when both values are null, so ("", "0") leaves a visible empty line.
      // This method never makes the view visible again, so after a hide, later calls set text on a
      // gone view.
      if (platformNumber == null && haltTime == null) {
         this.binding.platformInfoText.setVisibility(View.GONE);
      }

   }

   /**
    * Empties the four texts but leaves the delay view's visibility and color and the platform
    * line's visibility as they were.
    */
   public final void clearTexts() {
      this.binding.nextStationText.setText((CharSequence)"");
      this.binding.timeText.setText((CharSequence)"");
      this.binding.platformInfoText.setText((CharSequence)"");
      this.binding.delayTv.setText((CharSequence)"");
   }

   /**
    * The view argument is unused, and every ad-area tap reports 5.
    */
   public static final void onAdClick(JourneyStatusPresenter presenter, View view) {
      presenter.clickCallback.invoke(5);
   }

   /**
    * Called from the lazy card builder, so the language is read when the card is built.
    */
   public static final String languageOf(JourneyStatusPresenter presenter) {
      return presenter.getSelectedLanguage();
   }

   public final void setTime(String time) {
      Intrinsics.checkNotNullParameter(time, "time");
      this.binding.timeText.setText((CharSequence)time);
   }

   /**
    * Builds the card on first use, then hands the ad list to it.
    */
   public final void setSponsoredAds(List<ValtaVioModel> ads) {
      this.getModel().setAds(ads);
   }
}
