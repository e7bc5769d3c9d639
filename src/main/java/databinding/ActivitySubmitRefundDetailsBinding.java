/*
 * Gives the refund details screen typed, public access to the views of its layout. inflate passes
 * the default component to inflateUsing. inflateUsing has data binding inflate the layout and
 * returns the subclass instance it creates, cast to this base type. That subclass passes the views
 * to the constructor, which stores each one in its final field, and callers then read the fields
 * directly instead of looking views up by id.
 */
package databinding;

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
public abstract class ActivitySubmitRefundDetailsBinding extends ViewDataBinding {
	/**
	 * Parameter order is the contract with subclasses. Most parameters share a type with others
	 * (EditText, TextInputLayout, TextView), so a swapped pair compiles and binds the wrong view.
	 * The field declaration order below differs and has no effect.
	 */
	public ActivitySubmitRefundDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final ImageView btnBack, final Button btnSubmit, final CardView refundCard,
			final EditText etAccountHolderName, final EditText etAccountNumber, final EditText etRefundMode, final EditText etIfscCode,
			final EditText etBankName, final TextInputEditText etPhone, final TextInputEditText etRefundLinkMobile,
			final EditText etConfirmAccountNumber, final TextInputEditText etUpiId, final LinearLayout layoutBankDetails,
			final CardView layoutRefundModeOptions, final LinearLayout layoutUpiDetails, final LinearLayout actionsLayout,
			final TextInputLayout nameLayout, final TextInputLayout emailLayout, final TextInputLayout refundModeDropdown,
			final TextInputLayout amountLayout, final TextInputLayout remarksLayout,
			final TextInputLayout tilPhone, final TextInputLayout layoutRefundLinkMobile,
			final TextInputLayout ifscLayout, final TextInputLayout tilUpiId, final ConstraintLayout rootLayout,
			final TextView titleText, final TextView subtitleText, final TextView tvBankOption,
			final TextView tvTitle, final TextView dateText, final TextView trainText, final TextView pnrText,
			final TextView fareText, final TextView refundText, final TextView tvRefundLinkMobileError, final TextView tvPhoneError,
			final TextView tvNote, final TextView labelText, final TextView tvUpiOption, final TextView tvUpiIdError,
			final TextView tvViewOptions) {
		// localFieldCount sizes the superclass's table of observed fields and is passed through
		// unchanged.
		super(bindingComponent,root,localFieldCount);
		// A final field must be assigned exactly once in every constructor, so each of the 42
		// fields needs its own line here; leave one out and the class no longer compiles.
		this.btnBack = btnBack;
		this.btnSubmit = btnSubmit;
		this.refundCard = refundCard;
		this.etAccountHolderName = etAccountHolderName;
		this.etAccountNumber = etAccountNumber;
		this.etRefundMode = etRefundMode;
		this.etIfscCode = etIfscCode;
		this.etBankName = etBankName;
		this.etPhone = etPhone;
		this.etRefundLinkMobile = etRefundLinkMobile;
		this.etConfirmAccountNumber = etConfirmAccountNumber;
		this.etUpiId = etUpiId;
		this.layoutBankDetails = layoutBankDetails;
		this.layoutRefundModeOptions = layoutRefundModeOptions;
		this.layoutUpiDetails = layoutUpiDetails;
		this.actionsLayout = actionsLayout;
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.refundModeDropdown = refundModeDropdown;
		this.amountLayout = amountLayout;
		this.remarksLayout = remarksLayout;
		this.tilPhone = tilPhone;
		this.layoutRefundLinkMobile = layoutRefundLinkMobile;
		this.ifscLayout = ifscLayout;
		this.tilUpiId = tilUpiId;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.tvBankOption = tvBankOption;
		this.tvTitle = tvTitle;
		this.dateText = dateText;
		this.trainText = trainText;
		this.pnrText = pnrText;
		this.fareText = fareText;
		this.refundText = refundText;
		this.tvRefundLinkMobileError = tvRefundLinkMobileError;
		this.tvPhoneError = tvPhoneError;
		this.tvNote = tvNote;
		this.labelText = labelText;
		this.tvUpiOption = tvUpiOption;
		this.tvUpiIdError = tvUpiIdError;
		this.tvViewOptions = tvViewOptions;
	}

	/**
	 * Same result as inflateUsing with DataBindingUtil's default component, so both entry points
	 * inflate through one path.
	 */
	public static ActivitySubmitRefundDetailsBinding inflate(final LayoutInflater inflater) {
		// Uses the app-wide default component from DataBindingUtil, which is null when none was
		// set.
		return ActivitySubmitRefundDetailsBinding.inflateUsing(inflater,DataBindingUtil.getDefaultComponent());
	}

	/**
	 * It receives null from inflate whenever no default component is set, so a null component has
	 * to be accepted here.
	 */
	@Deprecated
	public static ActivitySubmitRefundDetailsBinding inflateUsing(final LayoutInflater inflater, final Object component) {
		// Inflated with no parent and not attached, so the caller must add the root view itself.
		// With no parent, layout params on the XML root are not applied. The cast throws if the
		// layout yields a binding outside this hierarchy.
		return (ActivitySubmitRefundDetailsBinding) ViewDataBinding.inflateInternal(inflater,in.braneren.trainmanandroidapp.R.layout.activity_submit_refund_details,null,false,component);
	}

	/**
	 * The views are public so that screens reach them without findViewById; being final, each
	 * field keeps the same view for the binding's whole life.
	 */
	public final ImageView btnBack;

	public final Button btnSubmit;

	/**
	 * The fully qualified android.widget.EditText is the same type the constructor imports as
	 * EditText; the longer spelling changes nothing.
	 */
	public final android.widget.EditText etAccountHolderName;

	public final android.widget.EditText etAccountNumber;

	public final android.widget.EditText etRefundMode;

	public final android.widget.EditText etIfscCode;

	public final android.widget.EditText etBankName;

	/**
	 * These three inputs are typed TextInputEditText rather than plain EditText, so code that
	 * needs the Material subclass can use them without a cast.
	 */
	public final TextInputEditText etPhone;

	public final TextInputEditText etRefundLinkMobile;

	public final android.widget.EditText etConfirmAccountNumber;

	public final TextInputEditText etUpiId;

	/**
	 * Container layouts are held as fields too, so a whole group of views can be shown or hidden
	 * through one reference.
	 */
	public final LinearLayout layoutBankDetails;

	public final LinearLayout layoutUpiDetails;

	public final LinearLayout actionsLayout;

	public final TextInputLayout nameLayout;

	public final TextInputLayout emailLayout;

	public final TextInputLayout refundModeDropdown;

	public final TextInputLayout amountLayout;

	public final TextInputLayout remarksLayout;

	public final TextInputLayout tilPhone;

	public final TextInputLayout layoutRefundLinkMobile;

	public final TextInputLayout ifscLayout;

	public final TextInputLayout tilUpiId;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView tvBankOption;

	public final TextView tvTitle;

	public final TextView dateText;

	public final TextView trainText;

	public final TextView pnrText;

	public final TextView fareText;

	public final TextView refundText;

	public final TextView tvRefundLinkMobileError;

	public final TextView tvPhoneError;

	public final TextView tvNote;

	public final TextView labelText;

	public final TextView tvUpiOption;

	public final TextView tvUpiIdError;

	public final TextView tvViewOptions;

	/**
	 * The two CardView fields come last here, but they are the third and fourteenth view
	 * parameters of the constructor, so match arguments by constructor position and not by this
	 * list.
	 */
	public final CardView refundCard;

	public final CardView layoutRefundModeOptions;
}
