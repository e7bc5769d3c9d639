/*
 * Abstract binding that keeps four view references, two text views and two plain views, which a
 * subclass supplies once through the constructor and which then stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
	public SimpleBaseBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final TextView titleText, final TextView subtitleText, final View divider, final View background) {
		super(bindingComponent,root,localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.divider = divider;
		this.background = background;
	}

	public final TextView titleText;

	public final TextView subtitleText;

	public final View divider;

	public final View background;
}
