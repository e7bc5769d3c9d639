/*
 * Shows a bottom sheet dialog of trip assurance text. onCreate sets the dialog theme. onCreateView
 * inflates the view binding and logs an analytics event. onViewCreated wires the close icon and
 * then fills the labels through bindTexts, which depends on the binding stored earlier. Label text
 * comes from the shared RemoteStrings, and tapping the second label opens a terms link and closes
 * the sheet.
 */
package app.mivotro;

import app.model.DeepLinkRouter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.databinding.TaListingSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom sheet for trip assurance. Each text uses a remote config key, with a bundled string from
 * ZenleVioTexts as the fallback.
 */
public final class ZenleVioBottomSheet extends BottomSheetDialogFragment {
    public TaListingSheetBinding binding;
    public Map<Integer, View> viewMap = new LinkedHashMap<>();

    /**
     * Returns the remote value for the key, or defaultText when the loaded JSON is null or lacks
     * the key.
     */
    public final String getRemoteText(String defaultKey, String defaultText) {
        String value = TextStoreHolder.getInstance().getString2(defaultKey, defaultText);
        return value;
    }

    /**
     * Each binding access is null-checked, so a null binding leaves the labels untouched instead
     * of throwing.
     */
    public final void bindTexts() {
        TextView labelOne = this.binding != null ? this.binding.labelOne : null;
        if (labelOne != null) {
            // The fallback description contains <b> tags, so it is converted to a Spanned and
            // renders bold rather than as raw markup.
            labelOne.setText(BranerenUtils.htmlToSpanned(this.getRemoteText("trip_assurance_header_text", ZenleVioTexts.getDescription())));
        }

        TextView labelTwo;
        if (this.binding != null) {
            labelTwo = this.binding.labelTwo;
            if (labelTwo != null) {
                labelTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // With no terms URL configured, the tap does nothing: no event, no
                        // navigation, and the sheet stays open.
                        String tncUrl = RemoteConfigStore.getTaTnc();
                        if (tncUrl != null) {
                            if (ZenleVioBottomSheet.this.getContext() != null) {
                                BranerenUtils.logEventWithContext("TATnC_BOTTOMLINE_BOTTOMSHEET", ZenleVioBottomSheet.this.getContext());
                                // When the router returns no intent, nothing starts and the sheet
                                // stays open, although the event has already been logged.
                                Intent intent = DeepLinkRouter.buildIntentForUrl(tncUrl, ZenleVioBottomSheet.this.getContext());
                                if (intent != null) {
                                    Context context = ZenleVioBottomSheet.this.getContext();
                                    if (context != null) {
                                        context.startActivity(intent);
                                    }

                                    // The dialog is hidden and then dismissed, and getDialog is
                                    // re-read and null-checked before each step.
                                    Dialog dialog = ZenleVioBottomSheet.this.getDialog();
                                    if (dialog != null) {
                                        dialog.hide();
                                    }

                                    dialog = ZenleVioBottomSheet.this.getDialog();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        TextView titleText = this.binding != null ? this.binding.titleText : null;
        if (titleText != null) {
            // Unlike the header, these two texts are set as plain strings, so any markup in the
            // remote values would show literally.
            titleText.setText(this.getRemoteText("train_ticket_remains_waitlisted", ZenleVioTexts.getBenefitText()));
        }

        TextView subtitleText = this.binding != null ? this.binding.subtitleText : null;
        if (subtitleText != null) {
            subtitleText.setText(this.getRemoteText("train_ticket_gets_confirmed", ZenleVioTexts.getRefundText()));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. The theme is set here because setStyle only takes effect before
        // the dialog is created.
        this.setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = TaListingSheetBinding.inflate(inflater, container, false);
        if (this.getContext() != null) {
            BranerenUtils.logEventWithContext("KNOWMORE_BANNER_TRAINLIST", this.getContext());
        }

        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View closeView = null;
        if (this.binding != null) {
            closeView = this.binding.actionIcon;
        }

        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // Follows the same hide-then-dismiss sequence used after opening the terms
                    // link.
                    Dialog dialog = ZenleVioBottomSheet.this.getDialog();
                    if (dialog != null) {
                        dialog.hide();
                    }

                    dialog = ZenleVioBottomSheet.this.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

        // Texts are bound only after the close listener is set and after onCreateView has stored
        // the binding.
        this.bindTexts();
    }

    @Override
    public void onAttach(Context context) {
        // Only delegates to the superclass and keeps no reference to the context.
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling is not forwarded to the superclass.
    }
}
