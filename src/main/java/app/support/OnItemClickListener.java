/*
 * Callback that receives a clicked view together with its list position.
 */
package app.support;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
