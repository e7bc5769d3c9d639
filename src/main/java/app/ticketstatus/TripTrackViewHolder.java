/*
 * Renders one step of a trip-tracking timeline from a Status object. bindStatus parses the title
 * and subtitle HTML through the inner setter callbacks and falls back to the raw strings on an
 * exception. It then toggles the dividers and end padding and maps the server status to a
 * TA_CURRENT_STATUS for the icon and colours. Finally, it turns a submit or review details
 * subtitle into an underlined link whose tap goes to onSubmitClick. Views are fetched lazily from
 * the binding through the delegate fields and their getters.
 */
package app.ticketstatus;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenlevio.ReturnFlowListener;

import app.databinding.TripTrackBinding;

import kotlin.jvm.functions.Function1;

import app.support.ToastHelper;

import app.ui2.ExtensionsKt;

import hu.c_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trip_assurance.model.TA_CURRENT_STATUS;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse.Data.Status;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponseKt;

import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

public final class TripTrackViewHolder extends RecyclerView.ViewHolder {

    public TripTrackBinding binding;
    public Context context;
    public ReturnFlowListener listener;
    /**
     * Each delegate resolves its view from binding on first access and caches it, so reassigning
     * the public binding field afterwards does not change views already resolved.
     */
    public final Lazy titleView$delegate = LazyKt.lazy(() -> binding.taTrackSubHeadTitle);
    public final Lazy subTitleView$delegate = LazyKt.lazy(() -> binding.taTrackSubHeadSubTitleTV);
    public final Lazy iconView$delegate = LazyKt.lazy(() -> binding.iconImage);
    public final Lazy bottomDivider$delegate = LazyKt.lazy(() -> binding.divider21);
    public final Lazy leftDivider$delegate = LazyKt.lazy(() -> binding.divider26);

    public TripTrackViewHolder(TripTrackBinding binding, Context context, ReturnFlowListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Title and subtitle go through setHtmlText, while dividers, padding and colours are set
     * directly. isSubmitAvailable only decides what a tap on a submit or review link does.
     */
    public final void bindStatus(Object data, boolean isSubmitAvailable) {

        // Non-null data of another type skips all the styling below but still runs the subtitle
        // link check against the view's existing text.
        if (data == null) return;

        try {
            if (data instanceof Status) {
                if (((Status) data).getTitle() != null) {
                    String title = ((Status) data).getTitle();
                    // Each call creates a fresh callback bound to this holder; setHtmlText hands
                    // it the parsed Spanned, which it writes into the title view.
                    ExtensionsKt.setHtmlText(title, new TitleTextSetter());
                }

                if (((Status) data).getSubTitle() != null) {
                    String subtitle = ((Status) data).getSubTitle();
                    ExtensionsKt.setHtmlText(subtitle, new SubTitleTextSetter());
                }
            }
        } catch (Exception e) {
            // Falls back to the raw text when the HTML cannot be parsed
            if (data instanceof Status) {
                // Both views are rewritten with their raw strings, so a failure on the subtitle
                // also replaces a title that parsed fine; a null value shows as empty text.
                getTitleView().setText(((Status) data).getTitle());
                getSubTitleView().setText(((Status) data).getSubTitle());
            }
        }
        if (data instanceof Status) {
            if (((Status) data).getBottomDividerNeedToShow()) {
                ExtensionsKt.setVisible(getBottomDivider());
            } else {
                ExtensionsKt.setGone(getBottomDivider());
            }

            if (((Status) data).getLeftDividerNeedToShow()) {
                ExtensionsKt.setVisible(getLeftDivider());
            } else {
                ExtensionsKt.setInvisible(getLeftDivider());
            }

            if (((Status) data).getNeedPaddingAtEnd()) {
                View subTitleView = getSubTitleView();
                // Only the bottom padding changes, to the value dpFromFloat returns for 40,
                // keeping the other three sides; when the flag is false, the padding stays as the
                // view had it.
                int height = BranerenUtils.dpFromFloat(40f);
                subTitleView.setPadding(subTitleView.getPaddingLeft(), subTitleView.getPaddingTop(), subTitleView.getPaddingRight(), height);
            }

            // applyStatusColors returns early on a null result, leaving the colours and icon
            // unchanged.
            TA_CURRENT_STATUS taStatus = TaFullTrackApiResponseKt.convertTaCurrentStatus((((Status) data).getTaStatusFromServer()));
            applyStatusColors(taStatus);
        }

        // Reads back what the view now holds, rather than the raw Status string.
        CharSequence subtitleText = getSubTitleView().getText();
        // Subtitles offering to submit or review details become an underlined link
        if (StringsKt.equals(subtitleText.toString(), "submit details", true) || StringsKt.equals(subtitleText.toString(), "review details", true)) {
            SpannableString spannableString = new SpannableString(subtitleText);
            // The span covers the full text, from index 0 to the length, with no flags.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            getSubTitleView().setText(spannableString);
            // The lambda captures this bind's subtitle text and isSubmitAvailable value.
            getSubTitleView().setOnClickListener(v -> onSubmitClick(v, subtitleText, isSubmitAvailable));
        }
    }

    /**
     * PENDING greys the text with item_unselected and uses the ellipse icon, while COMPLETED uses
     * darkest_grey_text and the group icon.
     */
    public final void applyStatusColors(TA_CURRENT_STATUS currentStatus) {
        if (currentStatus == null) return;
        switch (currentStatus) {
            case PENDING:
                this.getTitleView().setTextColor(this.context.getColor(R.color.item_unselected));
                this.getSubTitleView().setTextColor(this.context.getColor(R.color.item_unselected));
                this.getIconView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_ellipse_9));
                break;
            // CURRENT swaps only the icon; the text colours stay whatever they were before.
            case CURRENT:
                this.getIconView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_currentpointer));
                break;
            case COMPLETED:
                this.getTitleView().setTextColor(this.context.getColor(R.color.darkest_grey_text));
                this.getSubTitleView().setTextColor(this.context.getColor(R.color.darkest_grey_text));
                this.getIconView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_group_13592));
                break;
        }
    }

    private void onSubmitClick(View view, CharSequence subtitleText, boolean isSubmitAvailable) {
        // When submit is available, the shown subtitle text (submit or review wording) goes to
        // openRefund, and a null listener ignores the tap; otherwise a toast appears and nothing
        // opens.
        if (isSubmitAvailable) {
            if (listener != null) {
                listener.openRefund(subtitleText.toString());
            }
        } else {
            ToastHelper.showToastOnClick("Submit details will be available after Chart preperation", null);
        }
    }

    /**
     * Static accessors that the inner setter callbacks use to reach this holder's lazily resolved
     * views.
     */
    public static final TextView titleOf(TripTrackViewHolder viewHolder) {
        return viewHolder.getTitleView();
    }

    public static final TextView subTitleOf(TripTrackViewHolder viewHolder) {
        return viewHolder.getSubTitleView();
    }

    /**
     * Callback for setHtmlText that writes the parsed title; a non-Spanned argument throws
     * ClassCastException.
     */
    final class TitleTextSetter extends c_2 implements Function1 {
        TitleTextSetter() {
            super(1);
        }

        public final void setSpannedText(Spanned it) {
            titleOf(TripTrackViewHolder.this).setText((CharSequence) it);
        }

        @Override
        public Object invoke(Object o) {
            setSpannedText((Spanned) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Subtitle counterpart of TitleTextSetter; a non-Spanned argument likewise throws
     * ClassCastException.
     */
    final class SubTitleTextSetter extends c_2 implements Function1 {
        SubTitleTextSetter() {
            super(1);
        }

        public final void setSpannedText(Spanned it) {
            subTitleOf(TripTrackViewHolder.this).setText((CharSequence) it);
        }

        @Override
        public Object invoke(Object o) {
            setSpannedText((Spanned) o);
            return Unit.INSTANCE;
        }
    }

    public final TripTrackBinding getBinding() {
        return binding;
    }

    public final ImageView getIconView() {
        Object value = iconView$delegate.getValue();
        return (ImageView) value;
    }

    public final View getLeftDivider() {
        return (View) leftDivider$delegate.getValue();
    }

    public final TextView getTitleView() {
        return (TextView) titleView$delegate.getValue();
    }

    public final TextView getSubTitleView() {
        return (TextView) subTitleView$delegate.getValue();
    }

    public final View getBottomDivider() {
        return (View) bottomDivider$delegate.getValue();
    }
}
