/*
 * Shows blog cards plus a trailing "see more" row in a RecyclerView, built on PaginatedAdapter.
 * View type 1 gets a BlogViewHolder that loads the banner with Glide and fills in the title and
 * the formatted publish date. Any other type gets a plain ItemViewHolder whose tap calls loadMore.
 * The adapter registers itself as the load-more listener, so a load-more request reaches
 * onLoadMore, which hands off to onViewAllClick. A tap on a blog reaches didSelectBlogWithSlug
 * with the slug of the blog last bound to that holder.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.support.ItemViewHolder;
import app.support.PaginatedAdapter;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogModelObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class BlogListAdapter2 extends PaginatedAdapter<BlogListObject> implements PaginatedAdapter.OnLoadMoreListener {
    public Context context;

    public BlogListAdapter2(Context context, ArrayList<BlogListObject> loadedItems) {
        super(loadedItems);

        this.context = context;

        // Registers this adapter as the superclass's OnLoadMoreListener, so onLoadMore below
        // receives its load-more requests.
        setListener(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 marks a blog row, which indexes straight into loadedItems; any other type is the
        // see-more row and has no data to bind.
        if (this.getItemViewType(position) == 1){
            BlogListObject blog = loadedItems.get(position);
            ((BlogViewHolder)holder).setData(blog);
        }
        else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSeeMoreClicked();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_multi_blogs_item_layout, parent, false);
            return new BlogViewHolder(itemView);
        }
        else{
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.see_more_sublayout, parent, false));
        }
    }

    public void didSelectBlogWithSlug(String slug) {
        throw null;
    }

    public void onSeeMoreClicked(){
        this.loadMore();
    }

    /**
     * Asked by loadMore once every local blog is shown: the full listing takes over, through
     * onViewAllClick.
     */
    @Override
    public void onLoadMore() {
        onViewAllClick();
    }

    // Opens the full blog listing; the screen that shows this list decides how.
    public void onViewAllClick() {
    }

    public class BlogViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView titleText;
        public TextView subtitleText;
        public BlogListObject blog;

        /**
         * The click listener is attached once here and reads the blog field at tap time, so the
         * holder reports the blog from its latest setData; blog stays null until setData has run.
         */
        public BlogViewHolder(View itemView) {
            super(itemView);

            this.bannerImage = itemView.findViewById(R.id.bannerImageView);
            this.titleText = itemView.findViewById(R.id.titleTextViewOverlay);
            this.subtitleText = itemView.findViewById(R.id.subtitleTextViewOverlay);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    didSelectBlogWithSlug(blog.getSlug());
                }
            });
        }

        public void setData(BlogListObject blog) {
            try{
                // A failing Glide call is caught and ignored, and the banner is left as it was.
                Glide.with(BlogListAdapter2.this.context).load(blog.getFullHeaderImageURL()).centerCrop().placeholder(R.drawable.default_placeholder).into(bannerImage);
            }
            catch(Exception e){

            }

            try {
                // If createdOn cannot be parsed, the ParseException is swallowed and the subtitle
                // text is left unchanged.
                Date date = BlogModelObject.toCalendar(blog.getCreatedOn()).getTime();
                this.subtitleText.setText("Published on "+BranerenUtils.formatDayMonthYearShortYear(date));
            } catch (ParseException e) {

            }

            this.titleText.setText(blog.getTitle());
            // Stored last, for the click listener set in the constructor.
            this.blog = blog;
        }
    }
}
