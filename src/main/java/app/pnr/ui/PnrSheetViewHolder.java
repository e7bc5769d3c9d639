/*
 * Holds one row of a bottom-sheet list and fills it from three strings: an HTML header, an
 * optional HTML title and an optional image URL. The constructor checks that each bound view is
 * non-null and copies it into a field. bind then sets the visibility of each view to match its
 * input. When there is a URL, bind loads the image with Picasso and shows a progress bar until the
 * load ends.
 */
package app.pnr.ui;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BasePnrQueryBottomSheetBinding;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PnrSheetViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public TextView titleText;
    public ImageView imageView;
    public ProgressBar progressBar;

    public PnrSheetViewHolder(app.databinding.BasePnrQueryBottomSheetBinding binding) {
        super(binding.getRoot());
        TextView textView = binding.headerTv;
        // Each check throws during construction if the binding lacks that view, so bind can use
        // the fields without null checks.
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.pnrQueryBtmSheetHeaderTv");
        this.headerText = textView;
        TextView textView2 = binding.titleTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.pnrQueryBtmSheetTitleTv");
        this.titleText = textView2;
        ImageView imageView = binding.imageTv;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.pnrQueryBtmSheetImageTv");
        this.imageView = imageView;
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.pnrQueryEachItemPgBar");
        this.progressBar = progressBar;
    }

    public final void bind(String header, String title, String imageUrl) {
         // With no header, the placeholder counts from one, so the row at adapter position 0 shows
         // the prefix followed by 1.
         if (BranerenUtils.hasValue(header)) {
            // Html.fromHtml renders markup in the header instead of showing the tags as text.
            headerText.setText(Html.fromHtml(header));
        } else {
            // No header given: fall back to a numbered placeholder
            headerText.setText(
                 "PNR NUMBER MAY BE LIKE :" + (getAdapterPosition() + 1)
            );
        }
         if (BranerenUtils.hasValue(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(Html.fromHtml(title));
        } else {
            // GONE rather than INVISIBLE, so an absent title takes up no space in the row.
            titleText.setVisibility(View.GONE);
        }
         if (BranerenUtils.hasValue(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar is hidden once loading ends, whether it succeeded or not
            Picasso.get().load(imageUrl).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    getProgressBar().setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    getProgressBar().setVisibility(View.GONE);
                }
            });
        } else {
            // Without a URL the image is hidden and no Picasso load is started.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The Picasso callback uses this to reach the bar once the load has finished.
     */
    public final ProgressBar getProgressBar() {
        return progressBar;
    }
}
