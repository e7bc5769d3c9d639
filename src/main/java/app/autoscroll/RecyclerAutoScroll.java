/*
 * Scrolls a RecyclerView forward by one item every 4 seconds and wraps back to the first item
 * after the last. start() sets running and posts scrollRunnable once. Each run scrolls and then
 * re-posts itself on the same handler, so the loop keeps going as long as running stays true.
 */
package app.autoscroll;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecyclerAutoScroll {
    public static final Companion Companion = new Companion(null);
    /**
     * Read by start() to avoid posting a second overlapping loop, and by the runnable to decide
     * whether to scroll and re-post.
     */
    public boolean running;
    public final RecyclerView recyclerView;
    public final Handler handler;
    public final Runnable scrollRunnable;

    public RecyclerAutoScroll(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The no-argument Handler binds to the Looper of the constructing thread, so this object
        // must be built on a thread that has one, such as the main thread.
        this.handler = new Handler();
        this.scrollRunnable = new Runnable(){

            @Override
            public void run() {
                if (RecyclerAutoScroll.this.running) {
                    RecyclerView.Adapter<?> adapter = RecyclerAutoScroll.this.recyclerView.getAdapter();
                    // With no adapter or no items nothing scrolls, but the runnable is still
                    // re-posted below.
                    int itemCount = adapter != null ? adapter.getItemCount() : 0;
                    if (itemCount > 0) {
                        RecyclerView.LayoutManager layoutManager = RecyclerAutoScroll.this.recyclerView.getLayoutManager();
                        LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        // A layout manager that is not a LinearLayoutManager counts as position 0.
                        // With 5 items, lastVisible 2 gives next 3, and lastVisible 4 gives 0.
                        int lastVisible = manager != null ? manager.findLastVisibleItemPosition() : 0;
                        // advance to the next item, wrapping back to the first after the last one
                        int next = lastVisible == itemCount - 1 ? 0 : lastVisible + 1;
                        RecyclerAutoScroll.this.recyclerView.smoothScrollToPosition(next);
                    }
                    RecyclerAutoScroll.this.handler.postDelayed((Runnable)this, 4000L);
                }
            }
        };
    }

    public final void start() {
        if (!this.running) {
            this.running = true;
            // The first scroll comes one full 4000 ms delay after start(), not at once.
            this.handler.postDelayed(this.scrollRunnable, 4000L);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
