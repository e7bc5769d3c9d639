/*
 * Abstract holder for five views of a running-status card: a status text, a connection message, a
 * refresh button with its icon, and an elapsed-time text. Subclasses look these views up and pass
 * them in, and the class adds nothing to ViewDataBinding beyond keeping the references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RunningStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView connectionText;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView refreshAgoText;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final TextView runningStatusText;

    /**
     * This parameter order is the contract with subclasses. TrainRunningStatusBinding, for
     * example, supplies its slots 2, 3, 5, 4 and 1 in this order.
     */
    public RunningStatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView connectionText, TextView refreshButton, TextView refreshAgoText,
                                       ImageView refreshIcon, TextView runningStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.connectionText = connectionText;
        this.refreshButton = refreshButton;
        this.refreshAgoText = refreshAgoText;
        this.refreshIcon = refreshIcon;
        this.runningStatusText = runningStatusText;
    }
}
