/*
 * Dialog that shows a news-source description, taken from remote configuration, as HTML with
 * tappable links. It is created through Companion.newInstance, inflates its layout in onCreateView
 * and fills in the description in onViewCreated, once the view hierarchy exists for
 * findCachedViewById.
 */
package news.widget;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.support.RemoteConfigStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NewsSourceFragment extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.news_source_layout, container, false);
    }

    /**
     * The HTML is converted to a Spanned, and LinkMovementMethod plus clickable links are set so
     * link spans react to taps instead of only being drawn.
     */
    public final void setupDescription() {
        ((TextView) this.findCachedViewById(R.id.descriptionTextView)).setText(BranerenUtils.htmlToSpanned(RemoteConfigStore.getNewsSourceDescription()));
        ((TextView) this.findCachedViewById(R.id.descriptionTextView)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) this.findCachedViewById(R.id.descriptionTextView)).setLinksClickable(true);
    }

    public final void setupExtras() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This runs here and not in onCreateView because findCachedViewById reads getView(), which
        // is set only after onCreateView returns.
        this.setupDescription();
        this.setupExtras();
    }

    public static final int maxLines = 8;
    /**
     * A single shared Companion instance; its marker constructor only delegates to the no-argument
     * one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NewsSourceFragment newInstance() {
            return new NewsSourceFragment();
        }
    }

    public Map<Integer, View> viewCache;

    public NewsSourceFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * The cache is checked first, then the current view; only non-null results are stored, so a
     * missing id is searched again on each call.
     */
    public View findCachedViewById(int id) {
        Map observed = this.viewCache;
        View cachedView = (View) observed.get(id);
        if (cachedView == null) {
            View mainView = this.getView();
            if (mainView != null) {
                cachedView = mainView.findViewById(id);
                if (cachedView != null) {
                    observed.put(id, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }

        return cachedView;
    }

}
