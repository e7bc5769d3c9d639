/*
 * Shows the PNR FAQ heading in a section header's title and forwards taps on it to
 * PnrSheetListener.onRetry. bindFaq uses the form's FAQ heading as HTML when present and a fixed
 * underlined question otherwise, and showFaqContainer makes the header root visible. The binding,
 * its title view and the listener may each be null, and the step that needs a missing one does
 * nothing.
 */
package app.pnr.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.SectionHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.zalteBexV2.model.ZalteBexFormModel;
import in.braneren.trainmanandroidapp.zalteBexV2.model.PnrFaq;

public final class PnrFaqBinder {
   public SectionHeaderBinding binding;
   public TextView faqTextView;

   /**
    * The click handler is attached only when the title view exists; the listener it captures may
    * be null.
    */
   public PnrFaqBinder(SectionHeaderBinding binding, PnrSheetListener listener) {
      this.binding = binding;
      TextView titleView;
      if (binding != null) {
         titleView = binding.titleText;
      } else {
         titleView = null;
      }

      this.faqTextView = titleView;
      if (titleView != null) {
         titleView.setOnClickListener(view -> onFaqClicked(listener, view));
      }

   }

   /**
    * Falls back to the fixed question when the form, its FAQ or the heading is null; the heading
    * is read a second time after the null check.
    */
   public final void bindFaq(ZalteBexFormModel form) {
      if (form == null) {
         TextView faqView = this.faqTextView;
         if (faqView != null) {
            // Underlined text with PNR in bold, parsed as HTML.
            String htmlText = "<Html><u>Where can I find <b>PNR</b> number in my ticket?</u></Html>";
            faqView.setText(Html.fromHtml(htmlText));
         }
      } else {
         PnrFaq faq = form.getFaq();
         if ((faq != null ? faq.getHeading() : null) != null) {
            TextView faqView = this.faqTextView;
            if (faqView != null) {
               PnrFaq currentFaq = form.getFaq();
               Intrinsics.checkNotNull(currentFaq);
               faqView.setText(Html.fromHtml(currentFaq.getHeading()));
            }
         } else {
            TextView faqView = this.faqTextView;
            if (faqView != null) {
               String htmlText = "<Html><u>Where can I find <b>PNR</b> number in my ticket?</u></Html>";
               faqView.setText(Html.fromHtml(htmlText));
            }
         }
      }

   }

   /**
    * With a null listener a tap does nothing.
    */
   public static final void onFaqClicked(PnrSheetListener listener, View view) {
      if (listener != null) {
         listener.onRetry();
      }
   }

   /**
    * Only shows the root layout; nothing in this class hides it again.
    */
   public final void showFaqContainer() {
      SectionHeaderBinding headerBinding = this.binding;
      ViewGroup container;
      if (headerBinding != null) {
         container = headerBinding.rootLayout;
      } else {
         container = null;
      }

      if (container != null) {
         container.setVisibility(View.VISIBLE);
      }

   }
}
