/*
 * Binds forum topic items to rows of a RecyclerView and passes each row's topic click, with its
 * topic id, to onItemClicked. Behaviour on click is supplied by overriding that method.
 */
package app.booking.availability;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public class CoachQnaAdapter extends RecyclerView.Adapter<TopicViewHolder> {

    /**
     * Held by reference as passed in, so later changes to the list show after a notify call.
     */
    public ArrayList<TrainDetailForumFragment.TopicItem> items;

    public CoachQnaAdapter(ArrayList<TrainDetailForumFragment.TopicItem> itemInput) {
        items = itemInput;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pnr_detail_forum_qna_row_layout, viewGroup, false);
        // The anonymous holder forwards its topic click to this adapter's onItemClicked, so an
        // adapter subclass handles clicks from every row.
        TopicViewHolder viewHolder = new TopicViewHolder(view) {
            @Override
            public void onTopicClick(String topicId) {
                onItemClicked(topicId);
            }
        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopicViewHolder topicViewHolder, int i) {
        topicViewHolder.bind(items.get(i));
    }

    public void onItemClicked(String allProps) {
        // The base version throws a NullPointerException, so a click is handled only where a
        // subclass overrides this.
        throw null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
