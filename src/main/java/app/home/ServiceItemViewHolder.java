/*
 * Holds one service row for a RecyclerView, keeping the inflated view in a public field after
 * checking that it is not null.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
    public View itemView;

    public ServiceItemViewHolder(View view){
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        this.itemView = view;
    }
}
