/*
 * Abstract binding base holding eleven fixed references for one layout: five plain views plus six
 * objects of other binding types. A subclass hands all of them to the constructor in one call, and
 * the public final fields keep them for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
	public BaseLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final View divider, final LinearLayout container, final View separator, final ImageView iconImage,
			final ConstraintLayout rootLayout, final TrainProgressBaseBinding banner,
			final PrisaNoBinding footer, final PnrCardBindingBase header,
			final AbstractTrainRouteBinding summary, final BasePrisaNoBinding fare, final TextAndIconBinding actions) {
		// The superclass must be built before any field is set; localFieldCount, chosen by the
		// subclass, is the number of observables it may track.
		super(bindingComponent,root,localFieldCount);
		this.divider = divider;
		this.container = container;
		this.separator = separator;
		this.iconImage = iconImage;
		this.rootLayout = rootLayout;
		this.banner = banner;
		this.actions = actions;
		this.footer = footer;
		this.header = header;
		this.summary = summary;
		this.fare = fare;
	}

	public final View divider;

	public final LinearLayout container;

	public final View separator;

	public final ImageView iconImage;

	public final ConstraintLayout rootLayout;

	public final TrainProgressBaseBinding banner;

	public final TextAndIconBinding actions;

	public final PrisaNoBinding footer;

	public final PnrCardBindingBase header;

	public final AbstractTrainRouteBinding summary;

	public final BasePrisaNoBinding fare;
}
