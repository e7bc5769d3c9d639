/*
 * Holds a view binding and a context taken from a weak reference, and wires the binding's
 * RecyclerView with a vertical LinearLayoutManager and a ZenleVioAdapter. Call bindRecyclerView
 * first: the other two methods act on the recyclerView field and silently do nothing while it is
 * null.
 */
package app.zenlevio;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainContentBinding;

import app.zenlevio.ui.ZenleVioAdapter;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class RecyclerViewController {
    public Context context;
    public WeakReference<Context> contextRef;
    public MainContentBinding dataSource;
    public RecyclerView recyclerView;

    /**
     * The context is read from the weak reference only once, here. A null reference, or one that
     * has already been cleared, makes construction fail with a NullPointerException.
     */
    public RecyclerViewController(MainContentBinding dataSource, WeakReference<Context> initiatedContext) {
        this.dataSource = dataSource;
        this.contextRef = initiatedContext;
        Context data = null;
        if (initiatedContext != null) {
            data = initiatedContext.get();
        } else {
            data = null;
        }
        this.context = data;
        Objects.requireNonNull(data);
    }

    public final void bindRecyclerView() {
        MainContentBinding binding = this.dataSource;
        recyclerView = binding != null ? binding.recyclerView : null;
    }

    public final void attachLayoutManager() {
        Context ctx = this.context;
        if (ctx == null) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        if (recyclerView != null) recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void attachAdapter(final ZenleVioAdapter adapter) {
        // A null adapter throws here instead of clearing the list's adapter.
        Objects.requireNonNull(adapter);
        if (recyclerView != null) recyclerView.setAdapter(adapter);
    }
}
