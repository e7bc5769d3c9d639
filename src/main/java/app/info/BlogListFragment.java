/*
 * Shows a scrolling list of blog entries, fetched by a background BlogListTask, and opens the
 * detail screen for the tapped entry. After the activity is created, setupViews finds the views
 * and wires the scroll and click listeners, then loadBlogList shows the spinner and starts the
 * task. On success the task's callback hands the list to showBlogList, which installs a fresh
 * adapter whose selection callback leads to openBlogDetail. A scroll listener toggles a
 * scroll-to-top icon, and each resume sends an analytics screen hit.
 */
package app.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListAdapter;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListTask;

import java.util.ArrayList;

//Blog list fragment class
public class BlogListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar loadingIndicator;
    public View scrollToTopIcon;
    public BlogListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_blog_listing, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews has to run before loadBlogList, because loadBlogList and its callbacks use
        // loadingIndicator and recyclerView, which are only assigned there.
        setupViews();
        loadBlogList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the detail screen records another view of
        // the list.
        trackBlogListScreen();
    }

    public final void setupViews() {
        // getView() is only non-null after onCreateView has returned, so this method depends on
        // being called from onActivityCreated or later.
        View view = getView();
        recyclerView = view.findViewById(R.id.blogListRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadingIndicator = view.findViewById(R.id.loadingIndicatorBlogListing);
        scrollToTopIcon = view.findViewById(R.id.scrollToTopIcon);
        loadingIndicator.animate();
        setupScrollListener();
        // The method reference resolves to the private onScrollToTopClicked handler, which ignores
        // the clicked view.
        scrollToTopIcon.setOnClickListener(this::onScrollToTopClicked);

        loadBlogList();
    }

    public final void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because setupViews installs a LinearLayoutManager. Only positions
                // 3 and beyond show the icon, and positions 2 and below hide it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) BlogListFragment.this.recyclerView.getLayoutManager();
                // Show the scroll-to-top icon past the first items, hide it again near the top
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= 3) {
                    scrollToTopIcon.setVisibility(View.VISIBLE);
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() <= 2) {
                    scrollToTopIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onScrollToTopClicked(View view) {
        scrollToTop();
    }

    public final void scrollToTop() {
        // Position 0 is the first blog entry. The smooth scroll brings the last visible position
        // back under 3, so the scroll listener hides the icon again.
        recyclerView.smoothScrollToPosition(0);
    }

    public final void loadBlogList() {
        // The spinner is shown before the task starts, and both callbacks hide it again, on
        // failure as well as on success.
        loadingIndicator.setVisibility(View.VISIBLE);
        new BlogListTask(getActivity()) {
            @Override
            public void didGetErrorWithException(Exception exception) {
                loadingIndicator.setVisibility(View.GONE);
                // error
                if (BlogListFragment.this != null && BlogListFragment.this.getActivity() != null) {
                    Toast.makeText(BlogListFragment.this.getActivity(), "Error getting Blog list. Please refresh", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void didRecieveResponseWithList(ArrayList<BlogListObject> list) {
                showBlogList(list);

                loadingIndicator.setVisibility(View.GONE);
            }
        }.execute();
    }

    public final void showBlogList(ArrayList<BlogListObject> list) {
        // Each response builds a new adapter rather than updating the old one, so the current list
        // is always replaced as a whole. The anonymous subclass routes a selected slug to
        // openBlogDetail.
        adapter = new BlogListAdapter(getActivity(), list) {
            @Override
            public void didSelectBlogWithSlug(String slug) {
                openBlogDetail(slug);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public final void openBlogDetail(String slug) {
        Intent intent = new Intent(getActivity(), BlogDetailActivity.class);
        // This key is the only link between the slug and the detail screen, so renaming it means
        // also changing where the extra is read.
        intent.putExtra("slugBlogDetail", slug);
        startActivity(intent);
    }

    public final void trackBlogListScreen(){
        // This expects the application to be Braneren, and getActivity() is non-null while
        // resumed.
        Tracker t = ((Braneren) getActivity().getApplication()).getTracker(
                Braneren.TrackerType.APP_TRACKER);
        t.b("Blog List Screen");
        // The hit is sent on the same tracker, after the call above.
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    public static BlogListFragment newInstance() {
        // Takes no arguments, so nothing is put into the fragment's arguments bundle.
        return new BlogListFragment();
    }
}
