package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the refund details layout. It holds final references to its views, each assigned once
 * in the constructor. Subclasses resolve the views and pass them in.
 */
public abstract class SubmitRefundDetailsBinding extends ViewDataBinding {
	/**
	 * Parameter order is the contract with subclasses. Most parameters share a type with others
	 * (EditText, TextInputLayout, TextView), so a swapped pair compiles and binds the wrong view.
	 * The field declaration order below differs and has no effect.
	 */
	public SubmitRefundDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final ImageView refundIcon, final Button submitButton, final CardView refundCard,
			final EditText nameEdit, final EditText emailEdit, final EditText phoneEdit, final EditText amountEdit,
			final EditText remarksEdit, final TextInputEditText accountEdit, final TextInputEditText confirmEdit,
			final EditText ifscEdit, final TextInputEditText bankEdit, final LinearLayout detailsLayout,
			final CardView summaryCard, final LinearLayout paymentLayout, final LinearLayout actionsLayout,
			final TextInputLayout nameLayout, final TextInputLayout emailLayout, final TextInputLayout phoneLayout,
			final TextInputLayout amountLayout, final TextInputLayout remarksLayout,
			final TextInputLayout accountLayout, final TextInputLayout confirmLayout,
			final TextInputLayout ifscLayout, final TextInputLayout bankLayout, final ConstraintLayout rootLayout,
			final TextView titleText, final TextView subtitleText, final TextView amountText,
			final TextView statusText, final TextView dateText, final TextView trainText, final TextView pnrText,
			final TextView fareText, final TextView refundText, final TextView totalText, final TextView hintText,
			final TextView infoText, final TextView labelText, final TextView valueText, final TextView footerText,
			final TextView noteText) {
		// localFieldCount sizes the superclass's table of observed fields and is passed through
		// unchanged.
		super(bindingComponent,root,localFieldCount);
		this.refundIcon = refundIcon;
		this.submitButton = submitButton;
		this.refundCard = refundCard;
		this.nameEdit = nameEdit;
		this.emailEdit = emailEdit;
		this.phoneEdit = phoneEdit;
		this.amountEdit = amountEdit;
		this.remarksEdit = remarksEdit;
		this.accountEdit = accountEdit;
		this.confirmEdit = confirmEdit;
		this.ifscEdit = ifscEdit;
		this.bankEdit = bankEdit;
		this.detailsLayout = detailsLayout;
		this.summaryCard = summaryCard;
		this.paymentLayout = paymentLayout;
		this.actionsLayout = actionsLayout;
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.phoneLayout = phoneLayout;
		this.amountLayout = amountLayout;
		this.remarksLayout = remarksLayout;
		this.accountLayout = accountLayout;
		this.confirmLayout = confirmLayout;
		this.ifscLayout = ifscLayout;
		this.bankLayout = bankLayout;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.amountText = amountText;
		this.statusText = statusText;
		this.dateText = dateText;
		this.trainText = trainText;
		this.pnrText = pnrText;
		this.fareText = fareText;
		this.refundText = refundText;
		this.totalText = totalText;
		this.hintText = hintText;
		this.infoText = infoText;
		this.labelText = labelText;
		this.valueText = valueText;
		this.footerText = footerText;
		this.noteText = noteText;
	}

	public static SubmitRefundDetailsBinding inflate(final LayoutInflater inflater) {
		// Uses the app-wide default component from DataBindingUtil, which is null when none was
		// set.
		return app.databinding.SubmitRefundDetailsBinding.inflateUsing(inflater,DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SubmitRefundDetailsBinding inflateUsing(final LayoutInflater inflater, final Object component) {
		// Inflated with no parent and not attached, so the caller must add the root view itself.
		// With no parent, layout params on the XML root are not applied. The cast throws if the
		// layout yields a binding outside this hierarchy.
		return (SubmitRefundDetailsBinding) ViewDataBinding.inflateInternal(inflater,in.braneren.trainmanandroidapp.R.layout.activity_submit_refund_details,null,false,component);
	}

	public final ImageView refundIcon;

	public final Button submitButton;

	public final android.widget.EditText nameEdit;

	public final android.widget.EditText emailEdit;

	public final android.widget.EditText phoneEdit;

	public final android.widget.EditText amountEdit;

	public final android.widget.EditText remarksEdit;

	public final TextInputEditText accountEdit;

	public final TextInputEditText confirmEdit;

	public final android.widget.EditText ifscEdit;

	public final TextInputEditText bankEdit;

	public final LinearLayout detailsLayout;

	public final LinearLayout paymentLayout;

	public final LinearLayout actionsLayout;

	public final TextInputLayout nameLayout;

	public final TextInputLayout emailLayout;

	public final TextInputLayout phoneLayout;

	public final TextInputLayout amountLayout;

	public final TextInputLayout remarksLayout;

	public final TextInputLayout accountLayout;

	public final TextInputLayout confirmLayout;

	public final TextInputLayout ifscLayout;

	public final TextInputLayout bankLayout;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView amountText;

	public final TextView statusText;

	public final TextView dateText;

	public final TextView trainText;

	public final TextView pnrText;

	public final TextView fareText;

	public final TextView refundText;

	public final TextView totalText;

	public final TextView hintText;

	public final TextView infoText;

	public final TextView labelText;

	public final TextView valueText;

	public final TextView footerText;

	public final TextView noteText;

	public final CardView refundCard;

	public final CardView summaryCard;
}
