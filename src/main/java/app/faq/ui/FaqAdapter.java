/*
 * RecyclerView adapter for an expandable FAQ list, where each row shows an HTML-rendered question
 * and answer. The answer is visible, with an up arrow, only when the item is marked opened. The
 * adapter never changes the opened flag itself. A tap on a row's content container reports the
 * row's current position to the FaqToggleListener, which must update the items and notify the
 * adapter so the row is bound again.
 */
package app.faq.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
  public final FaqToggleListener listener;

  /**
   * Backing list owned by the adapter but filled and edited from outside through getItems; every
   * change must be followed by a notify call or the shown rows fall out of step with the data.
   */
  public final ArrayList<FaqItemDM> items;

  public static final class FaqViewHolder extends RecyclerView.ViewHolder {

    public FaqViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }
  }

  public interface FaqToggleListener {
    void toggleItem(int position);
  }

  public FaqAdapter(FaqToggleListener faqToggleListener) {
    Intrinsics.checkNotNullParameter(faqToggleListener, "listener");
    this.listener = faqToggleListener;
    this.items = new ArrayList<>();
  }

  @Override
  /* This method returns a newly created ViewHolder for a given view type */
  public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
    // passed so the root's layout params are applied.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faq_item_layout, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate,
        "from(parent.context).inf…em_layout, parent, false)");
    return new FaqViewHolder(inflate);
  }

  /* This method is called by RecyclerView to display data**/
  @Override
  public void onBindViewHolder(FaqViewHolder faqViewHolder, int position) {
    Intrinsics.checkNotNullParameter(faqViewHolder, "holder");

    Object obj = this.items.get(position);
    Intrinsics.checkNotNullExpressionValue(obj, "faqList[position]");
    FaqItemDM dm = (FaqItemDM) obj;
    ((TextView) faqViewHolder.itemView.findViewById(R.id.faqItemQuestionTV))
        .setText(Html.fromHtml(dm.getQuestion()));
    ((TextView) faqViewHolder.itemView.findViewById(R.id.faqItemAnswerTV))
        .setText(Html.fromHtml(dm.getAnswer()));

    // Both branches set the arrow and the answer visibility, because a recycled view keeps
    // whatever state it had for the row it showed before.
    if (dm.isOpened()) {
      ((ImageView) faqViewHolder.itemView.findViewById(R.id.faqItemArrowIcon))
          .setImageDrawable(Braneren.getAppContext().getResources().getDrawable(R.drawable.up_arrow));
      ((TextView) faqViewHolder.itemView.findViewById(R.id.faqItemAnswerTV)).setVisibility(View.VISIBLE);
    } else {
      ((ImageView) faqViewHolder.itemView.findViewById(R.id.faqItemArrowIcon))
          .setImageDrawable(Braneren.getAppContext().getResources().getDrawable(R.drawable.down_arrow));
      ((TextView) faqViewHolder.itemView.findViewById(R.id.faqItemAnswerTV)).setVisibility(View.GONE);
    }


    ((ConstraintLayout) faqViewHolder.itemView.findViewById(R.id.faqItemContentContainer))
        .setOnClickListener(v->listener.toggleItem(faqViewHolder.getAdapterPosition()));
  }

  /* Returns the number of items in the adapter */
  @Override
  public int getItemCount() {
    return this.items.size();
  }

  /**
   * Returns the live list, not a copy, so edits made through it change what the adapter shows.
   */
  public final ArrayList<FaqItemDM> getItems() {
    return this.items;
  }
}
