/*
 * Builds one forum topic row from a layout and fills it from a topic and the list of users. The
 * constructor inflates the row and looks up its views once, and bind can then be called with any
 * topic. bind stores a "t/slug/id" path as the row's tag, and the click listener reads that tag
 * and passes it to onTopicClick. Any exception inside bind is swallowed, so views set before the
 * failure keep their new values and later ones keep their old values.
 */
package app.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumTopic;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumUser;

import java.util.ArrayList;

public class ForumTopicViewHolder
{

    public LinearLayout rowLayout;

    public CircleImageView avatarImage;
    public TextView titleText;

    public TextView snippetText;

    public TextView viewsText;
    public TextView repliesText;
    public ImageView likesIcon;

    public ForumTopicViewHolder(Context context)
    {
        // The row is inflated without a parent, so its layout params are set explicitly to fill
        // the width and wrap the height.
        rowLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pnr_detail_forum_qna_row_layout, null, false);
        rowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        avatarImage = rowLayout.findViewById(R.id.topicTitleAvatarImageview);
        titleText = rowLayout.findViewById(R.id.topicTitleTextview);

        snippetText = rowLayout.findViewById(R.id.descAnswerSnipetTextView);

        viewsText = rowLayout.findViewById(R.id.numViewsTextView);
        repliesText = rowLayout.findViewById(R.id.numLikesTextView);

        likesIcon = rowLayout.findViewById(R.id.numLikesImageView);

        rowLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onTopicClick((String) rowLayout.getTag());
            }
        });
    }

    public void bind(BranerenForumTopic topic, ArrayList<BranerenForumUser> users)
    {
        try
        {
            // The tag is set first, so a click still works even if a later step fails; for
            // example, slug "late-trains" with id 42 gives "t/late-trains/42".
            rowLayout.setTag("t/" + topic.slug + "/" + topic.id);

            titleText.setText(topic.title);


            String avatarTemplate = "";

            // The first poster counts as the author. An empty posters list throws here and skips
            // the rest of bind.
            BranerenForumTopic.BranerenForumTopicPoster op_poster = topic.posters.get(0);
            for (BranerenForumUser user : users)
            {
                if (op_poster.user_id == user.id)
                {
                    // {size} in the template becomes 30. With no matching user the path stays
                    // empty, and Picasso's rejection of an empty path is absorbed by the inner
                    // catch, so bind continues.
                    avatarTemplate = "https://forum.example" + user.avatar_template.replace("{size}", "30");
                    break;
                }
            }

            try
            {
                Picasso.get().load(avatarTemplate).into(avatarImage);
            } catch (Exception e)
            {
            }

            viewsText.setText(topic.views + " views");

            // One post is subtracted to get the reply count: 3 posts shows "2 replies" and 2 posts
            // shows "1 reply". With one post, both the reply text and the icon are hidden.
            if (topic.posts_count > 1)
            {
                int repliesCount = topic.posts_count - 1;

                if (repliesCount == 1) repliesText.setText(repliesCount + " reply");
                else repliesText.setText(repliesCount + " replies");

                repliesText.setVisibility(View.VISIBLE);
                likesIcon.setVisibility(View.VISIBLE);
            } else
            {
                repliesText.setVisibility(View.GONE);
                likesIcon.setVisibility(View.GONE);
            }

            // Cuts the first link out of the excerpt by keeping the text before the first "<a "
            // plus the text between the first and second "</a>". For example, "see <a
            // href=x>here</a> now" becomes "see  now". The result is written back into
            // topic.excerpt, so the caller's object keeps the trimmed text.
            if (topic.excerpt.contains("<a ") && topic.excerpt.contains("</a>"))
                topic.excerpt = topic.excerpt.split("<a ")[0] + (topic.excerpt.split("</a>").length > 1 ? topic.excerpt.split("</a>")[1] : "");

            snippetText.setText(topic.excerpt);
        } catch (Exception e)
        {
        }
    }

    // Meant to be overridden to open the clicked topic.
    public void onTopicClick(String slug)
    {
        throw null;
    }
}
