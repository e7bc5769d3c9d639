/*
 * Shows blog summaries in a RecyclerView. onCreateViewHolder inflates one row layout and builds a
 * holder, onBindViewHolder passes the list item at the given position to that holder's setData,
 * and getItemCount reports the list's size. Each holder fills its views from a BlogListObject and
 * remembers that object. When a row is tapped, the holder hands the object's slug to
 * didSelectBlogWithSlug on the enclosing adapter, whose default body does nothing, so a subclass
 * supplies the reaction. All holders share the Context given to the constructor for loading their
 * font.
 */
package in.braneren.trainmanandroidapp.blogs.blogListing;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.core.content.res.ResourcesCompat;

/**
 * Displays the list of blogs and
 * binds the cells with the blogs data
 */

public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogListItemViewHolder>
{
    /**
     * Stored by reference, so the row count and each bind read whatever the list holds at that
     * moment.
     */
    private ArrayList<BlogListObject> blogsArray;
    /**
     * Used only by each holder to load the regular font.
     */
    private Context parentContext;

    public BlogListAdapter(Context parent, ArrayList<BlogListObject> blogsArray)
    {
        this.blogsArray = blogsArray;
        parentContext = parent;
    }

    @Override
    public void onBindViewHolder(BlogListItemViewHolder holder, int position)
    {
        BlogListObject blogObject = blogsArray.get(position);
        holder.setData(blogObject);
    }

    @Override
    public BlogListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int layoutIdForListItem = R.layout.blog_list_item_layout;
        // Passing the parent supplies layout params, while false leaves adding the row to
        // RecyclerView itself.
        View view = inflater.inflate(layoutIdForListItem, parent, false);

        BlogListItemViewHolder viewHolder = new BlogListItemViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount()
    {
        return blogsArray.size();
    }


    /**
     * Non-static so it can read parentContext and reach the enclosing adapter when a row is
     * tapped.
     */
    public class BlogListItemViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView backgroundImageView;
        public TextView titleTextView;
        public TextView shortDescriptionTextView;
        public TextView blogListDateTextView;
        public TextView blogListViewsTextView;
        public TextView blogListCategoryTextView;


        /**
         * Set at the end of each setData and read when the row is tapped, so a recycled row
         * reports the slug of the blog it currently shows.
         */
        private BlogListObject blogObject;

        public BlogListItemViewHolder(View root)
        {
            super(root);
            backgroundImageView = (ImageView) root.findViewById(R.id.blogListItemImageBackground);
            titleTextView = (TextView) root.findViewById(R.id.blogListItemTitleTextView);
            shortDescriptionTextView = (TextView) root.findViewById(R.id.shortDescriptionBlogListItem);
            blogListDateTextView = (TextView) root.findViewById(R.id.blogListDateTextView);
            blogListViewsTextView = (TextView) root.findViewById(R.id.blogListViewsTextView);
            blogListCategoryTextView = (TextView) root.findViewById(R.id.blogListCategoryTextView);


            // The font is loaded once per holder from the constructor's Context, not from the
            // parent view's context used for inflation.
            Typeface poppinsFont = ResourcesCompat.getFont(parentContext, R.font.poppins_regular);
            shortDescriptionTextView.setTypeface(poppinsFont);
            blogListViewsTextView.setTypeface(poppinsFont);
            blogListDateTextView.setTypeface(poppinsFont);
            blogListCategoryTextView.setTypeface(poppinsFont);

            root.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Routes the tap through the adapter so a subclass override of
                    // didSelectBlogWithSlug receives the slug.
                    getAdapter().didSelectBlogWithSlug(blogObject.getSlug());
                }
            });
        }

        public void setData(BlogListObject blogListObject) {

            try {
                Picasso.get().load(blogListObject.getFullHeaderImageURL()).fit().centerInside().into(backgroundImageView);
            } catch (Exception e) {
                // image loading failures clear the recycled view instead of failing the bind
                Picasso.get().cancelRequest(backgroundImageView);
                backgroundImageView.setImageDrawable(null);
            }

            titleTextView.setText(blogListObject.getTitle());
            // The description is parsed as HTML, so its markup shows as styled text instead of raw
            // tags.
            String description = "<body style=\"text-align:justify;\">" + blogListObject.getShortDescription() + "</body>";
            shortDescriptionTextView.setText(Html.fromHtml(description));
            // A view count of 120 is shown as "120 views".
            blogListViewsTextView.setText(blogListObject.getViews() + " views");
            blogListCategoryTextView.setText(blogListObject.getCategory());
            // Every branch sets the date text, so a missing or unparseable date clears whatever a
            // recycled row showed before.
            if (blogListObject.getCreatedOn() != null) {
                try {
                    // toCalendar throws ParseException for a string too short to hold an offset,
                    // and that case is caught below.
                    Calendar creationDateCalendar = BlogModelObject.toCalendar(blogListObject.getCreatedOn());
                    Date creationDate = creationDateCalendar.getTime();
                    blogListDateTextView.setText(BranerenUtils.formatDayMonthYearShortYear(creationDate));
                } catch (ParseException e) {
                    blogListDateTextView.setText("");
                }
            } else {
                blogListDateTextView.setText("");
            }
            // Remember the bound blog for click handling
            this.blogObject = blogListObject;
        }

        final BlogListAdapter getAdapter()
        {
            return BlogListAdapter.this;
        }
    }

    /**
     * Called when a blog cell is tapped; subclasses override it to handle the selection
     * @param slug slug of the selected blog
     */
    public void didSelectBlogWithSlug(String slug) {

    }
}
