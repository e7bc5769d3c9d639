/*
 * Backs an autocomplete field with forum search results. The filter runs on Android's background
 * filtering thread and ignores queries shorter than five characters. For longer queries it calls
 * the forum search API synchronously and joins each returned post to its topic by id to build
 * suggestion objects. publishResults then swaps in the new list, which getView, getItem and
 * getCount read instead of ArrayAdapter's own storage. A click on a row goes to onSuggestionClick.
 */
package app.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.network.ApiClients;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.api.BranerenForumApiInterface;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumAutosuggestorObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ForumAutosuggestAdapter extends ArrayAdapter<BranerenForumAutosuggestorObject>
{
    public Context context;
    /**
     * Starts empty, so getCount is 0 until a search returns at least one suggestion; after that
     * publishResults replaces the whole list.
     */
    public List<BranerenForumAutosuggestorObject> suggestions = new ArrayList<>();

    /**
     * The resource id only reaches ArrayAdapter, because getView inflates its own row layout.
     */
    public ForumAutosuggestAdapter(Context context, int resource)
    {
        super(context, resource);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        // A recycled row is reused as it is; otherwise the row is inflated without attaching it,
        // so the list can attach it itself.
        if (view == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_autosuggestor_forum_topic_search_layout, parent, false);
        }
        // position must be below suggestions.size(). A null entry leaves a recycled row with its
        // old text and click listener.
        BranerenForumAutosuggestorObject suggestion = suggestions.get(position);
        if (suggestion != null)
        {
            TextView rowTitleForumAutosuggestor = view.findViewById(R.id.rowTitleForumAutosuggestor);
            if (rowTitleForumAutosuggestor != null)
                rowTitleForumAutosuggestor.setText(suggestion.topicTitle);

            TextView rowBlurbForumAutosuggestor = view.findViewById(R.id.rowBlurbForumAutosuggestor);
            if (rowBlurbForumAutosuggestor != null)
                rowBlurbForumAutosuggestor.setText(suggestion.postBlurb);

            // Each bind sets a new listener that captures this row's suggestion, so a recycled
            // view opens the item it now shows.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onSuggestionClick(suggestion);
                }
            });
        }
        return view;
    }

    // Meant to be overridden to open the chosen suggestion.
    public void onSuggestionClick(BranerenForumAutosuggestorObject suggestion)
    {
        throw null;
    }

    @Override
    public BranerenForumAutosuggestorObject getItem(int position)
    {
        return suggestions.get(position);
    }

    @Override
    public int getCount()
    {
        return suggestions.size();
    }

    public Filter filter = new Filter()
    {
        @Override
        public CharSequence convertResultToString(Object resultValue)
        {
            return "";
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            // A null constraint gives empty results, and so does a short query: "trai" (4
            // characters) returns with no network call, while "train" (5 characters) searches.
            if (constraint != null)
            {
                BranerenForumApiInterface branerenForumApiInterface = ApiClients.getForumRetrofit().create(BranerenForumApiInterface.class);
                FilterResults filterResults = new FilterResults();
                if (constraint.toString().length() < 5)
                {
                    return filterResults;
                }
                try
                {
                    // execute() blocks until the reply arrives, which is acceptable here because
                    // performFiltering runs off the main thread. The second query argument is the
                    // literal "true".
                    Response<ApiJsonResponse> response = branerenForumApiInterface.getAutosuggestorSearchObject(constraint.toString(), "true").execute();
                    String _constraint = constraint.toString();
                    ApiJsonResponse searchResponse = response.body();
                    // Retrofit gives a null body for an unsuccessful reply, and that leaves the
                    // results empty.
                    if (searchResponse != null)
                    {
                        if (_constraint.equalsIgnoreCase(constraint.toString()))
                        {
                            ArrayList<BranerenForumAutosuggestorObject> autosuggestorObjects = new ArrayList<>();
                            // With no posts array, the results become an empty list with count 0.
                            if (searchResponse.has("posts"))
                            {
                                JsonArrayWrapper posts = searchResponse.getArray("posts");
                                for (int i = 0; i < posts.size(); i++)
                                {
                                    ApiJsonResponse post = posts.get(i).getAsObject();
                                    // A post is kept only if the response has a topics array and a
                                    // topic's id equals the post's topic_id. If several topics
                                    // share that id, one suggestion is added per match.
                                    if (searchResponse.has("topics"))
                                    {
                                        JsonArrayWrapper topics = searchResponse.getArray("topics");
                                        try
                                        {
                                            int topicId = post.get("topic_id").getAsInt();
                                            // match current topic id to the object in topics
                                            for (int j = 0; j < topics.size(); j++)
                                            {
                                                ApiJsonResponse topic = topics.get(j).getAsObject();
                                                if (topic.get("id").getAsInt() == topicId)
                                                {
                                                    BranerenForumAutosuggestorObject object = new BranerenForumAutosuggestorObject();
                                                    object.topicTitle = topic.get("title").getAsString();
                                                    object.postBlurb = post.get("blurb").getAsString();
                                                    object.postUserName = post.get("username").getAsString();
                                                    object.user_avatar_template = post.get("avatar_template").getAsString();
                                                    // The numeric id becomes a string, so 42 becomes
                                                    // "42".
                                                    object.topicId = "" + topicId;
                                                    object.like_count = post.get("like_count").getAsInt();
                                                    object.topicSlug = topic.get("slug").getAsString();
                                                    autosuggestorObjects.add(object);
                                                }
                                            }
                                        } catch (Exception ignored)
                                        {
                                            // a post or topic field is missing; skip this post
                                        }
                                    }
                                }
                            }
                            filterResults.values = autosuggestorObjects;
                            filterResults.count = autosuggestorObjects.size();
                        }
                    }
                } catch (Exception ignored)
                {
                }
                return filterResults;
            } else
            {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // Only a non-empty result replaces the suggestions. An empty or failed search keeps
            // the old list but invalidates the view.
            if (results != null && results.count > 0)
            {
                suggestions = (ArrayList<BranerenForumAutosuggestorObject>) results.values;
                notifyDataSetChanged();
            } else
            {
                notifyDataSetInvalidated();
            }
        }
    };

    @Override
    public Filter getFilter()
    {
        // Every call returns the same filter instance, which is shared by all users of this
        // adapter.
        return filter;
    }
}
