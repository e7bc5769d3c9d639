/*
 * Plain RecyclerView holder that wraps a given view and has no binding of its own.
 */
package availability.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
    }
}
