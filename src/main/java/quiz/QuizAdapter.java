/*
 * Feeds quiz items to a RecyclerView: setItems stores the list and picks one row layout for every
 * row. onCreateViewHolder inflates that layout into a QuizItemViewHolder, and onBindViewHolder
 * passes each item and the shared listener to it.
 */
package quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ReferralCodeListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizItem;

import java.util.ArrayList;
import java.util.List;

public final class QuizAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<QuizItem> items;

  public int layoutId;

  public ReferralCodeListener itemListener;

  /**
   * Keeps the caller's list itself, not a copy. For example, three items with graphicView 0 use
   * the multi-item layout, while one item, or three items with graphicView 2, use the single-item
   * layout.
   */
  public final void setItems(final ArrayList<QuizItem> data, final int graphicView) {
    this.items = data;
    // Several items with graphic view 0 use the multi-item layout
    if (data.size() > 1 && graphicView == 0) {
      this.layoutId = R.layout.widget_multi_item_layout;
    } else {
      this.layoutId = R.layout.widget_single_item_layout;
    }
    // Forces all rows to rebind so they show the new data.
    this.notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row itself.
    final View v = layoutInflater.inflate(this.layoutId, parent, false);
    return new QuizItemViewHolder(v);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    ((QuizItemViewHolder)holder).bind(this.items.get(position), this.itemListener);
  }

  @Override
  public int getItemCount() {
    // items must already be assigned, as by setItems, before the list asks for a count.
    return this.items.size();
  }
}
