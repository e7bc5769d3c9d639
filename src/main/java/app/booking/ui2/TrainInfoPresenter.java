/*
 * Fills a ticket card with the chart status, the passenger seat statuses and a sponsored ad. Taps
 * on the coach-and-seat text report code 12 and taps on the ticket-details text report code 5 to
 * the caller's callback. The binding may be null, and every view write checks it first, so the
 * setters and the click wiring do nothing without a binding. The ValtaVioCard for the included ad
 * layout is built lazily on the first setSponsoredAds or refreshValtaVio call, using the fixed
 * journey code and the language saved at that time.
 */
package app.booking.ui2;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.databinding.PrisaNoBinding;
import app.databinding.PrisaNoIconAdBinding;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import valtavio.ui.ValtaVioCard;

public final class TrainInfoPresenter {
   /**
    * Unlike the activity and the callback, this is not checked for null in the constructor; each
    * use below guards against null.
    */
   public PrisaNoBinding binding;
   public Activity activity;
   public Function1<? super Integer, Unit> clickCallback;
   public final String journeyCode;
   /**
    * Holds the ValtaVioCard until getModel first reads it; the language is read only at that
    * point.
    */
   public final Lazy model$delegate;

   public TrainInfoPresenter(PrisaNoBinding binding, Activity context, Function1<? super Integer, Unit> clickCallback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
      this.binding = binding;
      this.activity = context;
      this.clickCallback = clickCallback;
      this.journeyCode = "jc";
      this.model$delegate = LazyKt.lazy((Function0)(new Function0<ValtaVioCard>() {
         public final ValtaVioCard invoke() {
            Activity hostActivity = TrainInfoPresenter.this.getActivity();
            PrisaNoBinding cardBinding = TrainInfoPresenter.this.getBinding();
            PrisaNoIconAdBinding adLayout;
            if (cardBinding != null) {
               adLayout = cardBinding.includedBinding;
            } else {
               adLayout = null;
            }

            // Throws if the binding or its includedBinding is null, so setSponsoredAds and
            // refreshValtaVio must only be called on a bound card.
            Intrinsics.checkNotNull(adLayout);
            return new ValtaVioCard(hostActivity, adLayout, TrainInfoPresenter.this.getJourneyCode(), languageOf(TrainInfoPresenter.this));
         }
      }));
      this.bindClicks();
   }

   /**
    * Attaches each listener only if the binding and that view exist. Called once from the
    * constructor; calling it again replaces both listeners.
    */
   public final void bindClicks() {
      PrisaNoBinding cardBinding = this.binding;
      TextView clickableView;
      if (cardBinding != null) {
         clickableView = cardBinding.coachAndSeatText;
      } else {
         clickableView = null;
      }

      if (clickableView != null) {
         clickableView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View view) {
               onPrimaryClick(TrainInfoPresenter.this, view);
            }
         }));
      }

      cardBinding = this.binding;
      if (cardBinding != null) {
         clickableView = cardBinding.ticketDetailsText;
      } else {
         clickableView = null;
      }

      if (clickableView != null) {
         clickableView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View view) {
               onSecondaryClick(TrainInfoPresenter.this, view);
            }
         }));
      }

   }

   /**
    * The first call runs the lazy builder; later calls return the same card.
    */
   public final ValtaVioCard getModel() {
      return (ValtaVioCard)this.model$delegate.getValue();
   }

   public final String getSelectedLanguage() {
      String language = LanguageHelper.getSavedLanguage();
      Intrinsics.checkNotNullExpressionValue(language, "getSelectedLanguage()");
      return language;
   }

   public final void refreshValtaVio() {
      this.getModel().trackImpressions();
   }

   public final PrisaNoBinding getBinding() {
      return this.binding;
   }

   public final String getJourneyCode() {
      return this.journeyCode;
   }

   public final Activity getActivity() {
      return this.activity;
   }

   /**
    * The comparison ignores case: "Not Prepared" turns the text red, and anything else, including
    * an empty string, turns it green.
    */
   public final void setStatusText(String chartPrepared) {
      Intrinsics.checkNotNullParameter(chartPrepared, "chartPrepared");
      PrisaNoBinding cardBinding = this.binding;
      TextView statusView;
      if (cardBinding != null) {
         statusView = cardBinding.chartPreparedText;
      } else {
         statusView = null;
      }

      if (statusView != null) {
         statusView.setText((CharSequence)chartPrepared);
      }

      if (StringsKt.equals(chartPrepared, "not prepared", true)) {
         cardBinding = this.binding;
         statusView = null;
         if (cardBinding != null) {
            statusView = cardBinding.chartPreparedText;
         }

         if (statusView != null) {
            statusView.setTextColor(ContextCompat.getColor(this.activity, R.color.red));
         }
      } else {
         cardBinding = this.binding;
         statusView = null;
         if (cardBinding != null) {
            statusView = cardBinding.chartPreparedText;
         }

         if (statusView != null) {
            statusView.setTextColor(ContextCompat.getColor(this.activity, R.color.green_success));
         }
      }

   }

   /**
    * Empties the passenger status and chart texts but keeps the chart text's last color.
    */
   public final void clearStatus() {
      PrisaNoBinding cardBinding = this.binding;
      TextView textView;
      if (cardBinding != null) {
         textView = cardBinding.passengerTicketStatusText;
      } else {
         textView = null;
      }

      if (textView != null) {
         textView.setText((CharSequence)"");
      }

      cardBinding = this.binding;
      textView = null;
      if (cardBinding != null) {
         textView = cardBinding.chartPreparedText;
      }

      if (textView != null) {
         textView.setText((CharSequence)"");
      }

   }

   public final void setSeatStatuses(ArrayList<String> seatStatus) {
      Intrinsics.checkNotNullParameter(seatStatus, "seatStatus");
      int size = seatStatus.size();
      TextView statusView = null;
      // Fewer than four statuses are all listed; four or more are cut to three plus a count.
      if (size < 4) {
         String statuses = "";
         Iterator<String> iterator = seatStatus.iterator();

         // Every status, including the last, is followed by four spaces and the result is not
         // trimmed, e.g. ["CNF", "RAC"] gives "CNF    RAC    ". An empty list sets empty text.
         while(iterator.hasNext()) {
            String status = iterator.next();
            StringBuilder builder = new StringBuilder();
            builder.append(statuses);
            builder.append(status);
            builder.append("    ");
            statuses = builder.toString();
         }

         PrisaNoBinding cardBinding = this.binding;
         if (cardBinding != null) {
            statusView = cardBinding.passengerTicketStatusText;
         }

         if (statusView != null) {
            statusView.setText((CharSequence)statuses);
         }
      } else {
         // Only the first three statuses are listed; the rest are shown as a "+N" count.
         Iterable<String> shownStatuses = CollectionsKt.take(seatStatus, 3);
         String statuses = "";
         Iterator<String> iterator = shownStatuses.iterator();

         while(iterator.hasNext()) {
            String status = iterator.next();
            StringBuilder builder = new StringBuilder();
            builder.append(statuses);
            builder.append(status);
            builder.append("    ");
            statuses = builder.toString();
         }

         // The count is the number of statuses left out, e.g. five statuses give "+2".
         SpannableString remainingCount = new SpannableString("+" + (seatStatus.size() - 3));
         ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.green_success));
         remainingCount.setSpan(colorSpan, 0, remainingCount.length(), 33);
         PrisaNoBinding cardBinding = this.binding;
         if (cardBinding != null) {
            statusView = cardBinding.passengerTicketStatusText;
         }

         if (statusView != null) {
            // Trimming drops the trailing spaces, so the count follows the third status directly,
            // e.g. "A    B    C+2".
            statusView.setText(TextUtils.concat(new CharSequence[]{StringsKt.trim((CharSequence)statuses).toString(), remainingCount}));
         }
      }

   }

   public static final String languageOf(TrainInfoPresenter presenter) {
      return presenter.getSelectedLanguage();
   }

   /**
    * The view argument is unused; a ticket-details tap reports 5, the same code
    * JourneyStatusPresenter sends for its ad area.
    */
   public static final void onSecondaryClick(TrainInfoPresenter presenter, View view) {
      presenter.clickCallback.invoke(5);
   }

   /**
    * Coach-and-seat taps report 12.
    */
   public static final void onPrimaryClick(TrainInfoPresenter presenter, View view) {
      presenter.clickCallback.invoke(12);
   }

   /**
    * Builds the card on first use, then hands the ad list to it.
    */
   public final void setSponsoredAds(List<ValtaVioModel> ads) {
      this.getModel().setAds(ads);
   }
}
