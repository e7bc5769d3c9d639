/*
 * Sets up a sheet's app bar from its binding. The title view shows the current PnrTitles title,
 * and a click on the icon becomes a dismiss call on the listener. A null binding leaves both
 * fields null and skips all setup.
 */
package app.pnr.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.AbstractZalteBexAppBarBinding;
import app.ui2.ExtensionsKt;

public final class PnrSheetHeader {
    public TextView headerText;
    public ImageView iconView;

    public PnrSheetHeader(AbstractZalteBexAppBarBinding binding, PnrSheetListener listener) {
        headerText = binding != null ? binding.titleText : null;
        iconView = binding != null ? binding.iconImage : null;
        if (headerText != null) {
            ExtensionsKt.setTextValue(headerText, PnrTitles.getTitle());
        }
        if (iconView != null) {
            iconView.setOnClickListener(v -> PnrSheetHeader.onIconClick(listener, v));
        }
    }

    /**
     * Only onDismiss is called here, and a null listener turns the click into a no-op.
     */
    public static final void onIconClick(PnrSheetListener listener, View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
