/*
 * Abstract binding that keeps seven view references for the ta_full_track_flight_info_vh layout
 * and offers static factories to inflate it. inflate supplies the library's default binding
 * component and delegates to inflateUsing, which inflates that fixed layout resource and casts
 * whatever binding the library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class FlightInfoBinding extends ViewDataBinding {
	public FlightInfoBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final View leftDivider, final View rightDivider, final AppCompatImageView arrowImage,
			final TextView originText, final TextView destinationText, final TextView durationText,
			final TextView statusText) {
		super(bindingComponent,root,localFieldCount);
		this.leftDivider = leftDivider;
		this.rightDivider = rightDivider;
		this.arrowImage = arrowImage;
		this.originText = originText;
		this.destinationText = destinationText;
		this.durationText = durationText;
		this.statusText = statusText;
	}

	public static app.databinding.FlightInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		// With attachToRoot true the inflated view is added to root; with false, a non-null root
		// only supplies layout parameters.
		return app.databinding.FlightInfoBinding.inflateUsing(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static app.databinding.FlightInfoBinding inflateUsing(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
		// The cast holds only if the binding the library creates for this layout is a
		// FlightInfoBinding subclass; otherwise it throws ClassCastException.
		return (FlightInfoBinding) ViewDataBinding.inflateInternal(inflater,R.layout.ta_full_track_flight_info_vh,root,attachToRoot,component);
	}

	public final View rightDivider;

	public final AppCompatImageView arrowImage;

	public final TextView originText;

	public final TextView destinationText;

	public final TextView durationText;

	public final TextView statusText;

	public final View leftDivider;
}
