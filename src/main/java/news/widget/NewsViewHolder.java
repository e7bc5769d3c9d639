/*
 * Holds one news card's image and title views, binds a MelneTroNews to them and reports taps. A
 * tap on the item view goes through handleClick to onClick, which passes the view and the current
 * adapter position to the CardActionListener, where the adapter range-checks the position.
 */
package news.widget;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.melnetro.CardActionListener;

import app.support.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

public final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imageView;
    public AppCompatTextView titleView;
    public CardActionListener listener;

    public NewsViewHolder(View mainView, CardActionListener listener) {
        super(mainView);
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Both child views are looked up once, at construction, and reused each time a recycled
        // holder is bound.
        imageView = (ImageView) this.itemView.findViewById(R.id.melneTroNewsImage);
        titleView = (AppCompatTextView) this.itemView.findViewById(R.id.melneTroNewsTitle);


        mainView.setOnClickListener((view) ->
                handleClick(this, view));


    }

    public final void bind(MelneTroNews news) {
        Intrinsics.checkNotNullParameter(news, "news");
        Log.d("NEW IMAGE", String.valueOf(news.image));
        // With no image URL the old drawable is cleared with resource 0, so a recycled card does
        // not keep showing a previous item's picture.
        if (news.image != null) {
            if (this.imageView != null) {
                // Glide loads with the application context, so the request is not tied to the
                // lifecycle of the card's activity.
                Glide.with(Braneren.getAppContext()).load(news.image)
                        .listener(new ImageLoadListener()).into(imageView);
            }
        } else {
            imageView.setImageResource(0);
        }


        if (this.titleView != null) {
            this.titleView.setText(news.title);
        }

    }

    public static final void handleClick(NewsViewHolder $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        $this.onClick(view);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        OnItemClickListener clickListener = this.listener;
        if (clickListener != null) {
            // This can be -1 while the holder is mid-update; the adapter's bounds check drops such
            // taps.
            int position = this.getAdapterPosition();
            clickListener.onItemClick(view, position);
        }
    }


}
