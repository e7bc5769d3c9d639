/*
 * Lazy factory that inflates one recent-search row layout from its stored Context without
 * attaching it to a parent; RecentSearchViewHolder hands it to LazyKt.lazy so inflation waits for
 * the first getMainView call.
 */
package app.alrobex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleRecentSearchInflater extends Lambda<View> implements Function0<View> {
    public final Context ctx;

    public SingleRecentSearchInflater(Context ctx) {
        super(0);
        this.ctx = ctx;
    }

    @Override
    public final View invoke() {
        return LayoutInflater.from(this.ctx).inflate(in.braneren.trainmanandroidapp.R.layout.single_recent_searches_local_train_layout, null, false);
    }
}
