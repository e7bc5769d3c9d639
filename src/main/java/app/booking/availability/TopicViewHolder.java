/*
 * Binds one forum topic to a list row. It shows the title, the poster avatar loaded through Glide,
 * the view count, a reply count and an excerpt with its first link removed. bind stores a
 * path-like tag on the row, and the click listener set in the constructor passes that tag to the
 * overridable onTopicClick.
 */
package app.booking.availability;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumTopic;

import imageloading.RequestManagerModule;

public class TopicViewHolder  extends RecyclerView.ViewHolder {

    public TopicViewHolder(View view) {
        super(view);

        // This sets the public itemView field declared below, which hides the one
        // RecyclerView.ViewHolder already set in super.
        itemView = view;
        avatarImage = (CircleImageView) itemView.findViewById(R.id.topicTitleAvatarImageview);
        titleText = (TextView) itemView.findViewById(R.id.topicTitleTextview);
        excerptText = (TextView) itemView.findViewById(R.id.descAnswerSnipetTextView);
        viewsText = (TextView) itemView.findViewById(R.id.numViewsTextView);
        likesText = (TextView) itemView.findViewById(R.id.numLikesTextView);
        likesIcon = (ImageView) itemView.findViewById(R.id.numLikesImageView);

        // The tag is written only in bind, so a click on a row that was never bound passes null to
        // onTopicClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopicClick((String) itemView.getTag());
            }
        });
    }

    public void bind(TrainDetailForumFragment.TopicItem topicItem){

        BranerenForumTopic topicObj = topicItem.topic;


        // For example, slug "late-train" and id 42 give the tag "t/late-train/42".
        itemView.setTag("t/"+ topicObj.slug +"/"+topicObj.id);
        titleText.setText(topicObj.title);

        BranerenForumTopic.BranerenForumTopicPoster forumTopicPoster = topicObj.posters.get(0);
        String userAvatarTemplate = "";

        // A null user or template throws here and the exception is swallowed. Glide then gets an
        // empty or null URL, so the avatar is left unloaded.
        try{
            userAvatarTemplate = topicItem.user.avatar_template;
            // A template "/avatar/{size}.png" becomes "/avatar/30.png" before the forum host is
            // prefixed.
            userAvatarTemplate = userAvatarTemplate.replace("{size}", "30");
            userAvatarTemplate = "https://forum.railapp.example" + userAvatarTemplate;
        }catch (Exception e) { }

        Glide.with(Braneren.getAppContext())
                .load(userAvatarTemplate)
                .centerCrop()
                .apply(RequestManagerModule.getRequestOptions())
                .into(avatarImage);

        viewsText.setText(topicObj.views+" views");

        // posts_count includes the opening post, so 2 shows "1 reply" and 5 shows "4 replies". A
        // count of 1 or less hides both views.
        if(topicObj.posts_count > 1) {
            int posts_count = topicObj.posts_count - 1;
            if (posts_count == 1)
                likesText.setText(posts_count + " reply");
            else
                likesText.setText(posts_count + " replies");
            // Rows are recycled, so visibility is set in both branches to clear what an earlier
            // topic left.
            likesText.setVisibility(View.VISIBLE);
            likesIcon.setVisibility(View.VISIBLE);
        }else{
            likesText.setVisibility(View.GONE);
            likesIcon.setVisibility(View.GONE);
        }


        // Cut the first link out of the excerpt, keeping the text around it
        if(topicObj.excerpt.contains("<a ") && topicObj.excerpt.contains("</a>")){
            // "See <a href=x>here</a> now" becomes "See  now". The result is written back into the
            // model, so binding the same topic again starts from the already stripped text.
            topicObj.excerpt = topicObj.excerpt.split("<a ")[0] + (topicObj.excerpt.split("</a>").length>1?topicObj.excerpt.split("</a>")[1]:"");
        }
        excerptText.setText(topicObj.excerpt);
    }

    public View itemView;
    public CircleImageView avatarImage;
    public TextView titleText;
    public TextView excerptText;
    public TextView viewsText;
    public TextView likesText;
    public ImageView likesIcon;


    /**
     * Empty by default. Subclasses override it to open the topic named by the tag.
     */
    public void onTopicClick(String topicTag){

    }
}
