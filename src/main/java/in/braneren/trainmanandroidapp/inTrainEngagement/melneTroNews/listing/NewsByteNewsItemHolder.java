/*
 * Holds one news card in a RecyclerView list. The two-argument constructor binds the card's views
 * and wires clicks on the whole card, the share button and the source button to a
 * CardActionListener. bind fills the image, title, snippet and date from a MelneTroNews item.
 * Clicks report getAdapterPosition, so the listener gets the holder's position at click time
 * rather than at bind time.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.listing;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

import java.util.Date;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import app.melnetro.CardActionListener;

public class NewsByteNewsItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.melneTroNewsImage)
    public ImageView melneTroNewsImage;

    @BindView(R.id.melneTroNewsTitle)
    public AppCompatTextView melneTroNewsTitle;

    @BindView(R.id.melneTroNewsDescription)
    public TextView melneTroNewsDescription;

    @BindView(R.id.melneTroNewsDate)
    public TextView melneTroNewsDate;

    @BindView(R.id.melneTroShareButton)
    public View melneTroShareButton;

    @BindView(R.id._linearLayout)
    public View melneTroSourceButton;

    public CardActionListener listener;

    /**
     * Only calls super: the views and the listener stay unset, so bind and the click handlers need
     * the two-argument constructor.
     */
    public NewsByteNewsItemHolder(View itemView) {
        super(itemView);
    }

    public void bind(MelneTroNews item) {
        // String.valueOf logs "null" when the item has no image instead of throwing.
        Log.d("NEW IMAGE", String.valueOf(item.image));
        if(item.image != null){
            Glide.with(Braneren.getAppContext())
                    .load(item.image)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(melneTroNewsImage);
        } else {
            // Resource id 0 clears the image, so a recycled card does not keep the picture of a
            // previous item.
            melneTroNewsImage.setImageResource(0);
        }
        melneTroNewsTitle.setText(item.title);
        melneTroNewsDescription.setText(item.snippet);
        // Keeps only the text before the first dot, which drops fractional seconds; for example, a
        // time part of 10:15:30.250 becomes 10:15:30. created_date must be non-null, and a null
        // result from the parser leaves the date text empty.
        Date date = BranerenUtils.parseIsoDateTime(item.created_date.split("\\.")[0]);
        if (date != null) {
            melneTroNewsDate.setText(BranerenUtils.formatDateTimeShort(date));
        } else {
            melneTroNewsDate.setText("");
        }
    }

    public NewsByteNewsItemHolder(View itemView, CardActionListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this::onClick);
        this.melneTroShareButton.setOnClickListener(this::onShareButtonClick);
        // The source button ignores its view and asks the listener to retry.
        this.melneTroSourceButton.setOnClickListener(view -> onSourceButtonClick(listener, view));
    }

    private void onShareButtonClick(View view) {
        share();
    }

    public final void share() {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not tied to
        // adapter data, and that value is passed on unchanged.
        listener.onItemAction(getAdapterPosition(), this.itemView);
    }

    public static void onSourceButtonClick(CardActionListener listener, View view) {
        listener.onRetry();
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, getAdapterPosition());
    }
}
