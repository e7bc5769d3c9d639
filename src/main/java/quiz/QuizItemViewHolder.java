/*
 * Holds the four views of one quiz row and fills them from a QuizItem. bind shows the banner
 * image, subtitle and call-to-action only when their text is non-empty. It sends the item's
 * redirect URL to the listener when the banner or button is clicked.
 */
package quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import callbacks.ReferralCodeListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizItem;

public final class QuizItemViewHolder  extends RecyclerView.ViewHolder {

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView ctaView;

  public final ImageView bannerView;

  public String redirectUrl;

  /**
   * Looks the views up once so each bind reuses them; both row layouts must contain all four ids.
   */
  public QuizItemViewHolder(View view) {
    super(view);
    final View findViewById = view.findViewById(R.id.titleTextView);
    this.titleView = (TextView)findViewById;
    final View findViewById2 = view.findViewById(R.id.subtitleTextView);
    this.subtitleView = (TextView)findViewById2;
    final View findViewById3 = view.findViewById(R.id.callToActionButton);
    this.ctaView = (TextView)findViewById3;
    final View findViewById4 = view.findViewById(R.id.bannerImageView);
    this.bannerView = (ImageView)findViewById4;
  }

  public final void bind(final QuizItem data, final ReferralCodeListener listener) {
    // Visibility is set in both branches because holders are recycled, so a row must not keep the
    // previous item's banner.
    if(data.getImage_url() != null && data.getImage_url().length() != 0) {
      this.bannerView.setVisibility(View.VISIBLE);
      // The placeholder shows until Picasso finishes loading the image.
      Picasso.get().load(data.getImage_url()).placeholder(R.drawable.default_placeholder).into(this.bannerView);
    }
    else {
      this.bannerView.setVisibility(View.GONE);
    }
    // The title is always set, even when empty, and is rendered from HTML markup.
    this.titleView.setText(BranerenUtils.htmlToSpanned(data.getTitle()));
    if(data.getDescription() != null && data.getDescription().length() != 0) {
      this.subtitleView.setText(BranerenUtils.htmlToSpanned(data.getDescription()));
      this.subtitleView.setVisibility(View.VISIBLE);
    }
    else {
      this.subtitleView.setVisibility(View.GONE);
    }
    if(data.getCta() != null && data.getCta().length() != 0) {
      this.ctaView.setText(BranerenUtils.htmlToSpanned(data.getCta()));
      this.ctaView.setVisibility(View.VISIBLE);
    }
    else {
      this.ctaView.setVisibility(View.GONE);
    }
    this.redirectUrl = data.getRedirect_url();
    // Both lambdas read redirectUrl at click time, so after a rebind they use the newest item's
    // URL.
    this.bannerView.setOnClickListener(it -> listener.onReferralCode(this.redirectUrl));
    this.ctaView.setOnClickListener(it -> listener.onReferralCode(this.redirectUrl));
  }
}
