/*
 * Turns a string key into a tappable deep-link row. A key containing tm_wallet shows an underlined
 * wallet label and icon and routes taps to onWalletBooking; a key containing download does the
 * same for the flight-ticket download. The HTML labels reach taTrackDeepLinkText through
 * WalletTextSetter or DownloadTextSetter.
 */
package app.ticketstatus;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.zenlevio.ReturnFlowListener;

import app.databinding.TaTrackIntentHolderBaseBinding;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;

import kotlin.text.StringsKt;

public final class WalletDownloadViewHolder extends RecyclerView.ViewHolder {

    public TaTrackIntentHolderBaseBinding binding;
    public ReturnFlowListener listener;
    public Context context;

    /**
     * The u tags underline the label once setHtmlText parses it.
     */
    public final String walletLabel = "<u>TM Wallet</u>";
    public final String downloadLabel = "<u>Download Flight Ticket</u>";


    public WalletDownloadViewHolder(TaTrackIntentHolderBaseBinding binding,
                                    ReturnFlowListener listener, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.context = context;
    }

    public final void bind(Object data) {
        if (data == null) return;
        if (data instanceof String) {
            // A case-sensitive substring test, checked before download, so a key such as
            // "tm_wallet_download" binds as wallet; a key matching neither leaves the row as it
            // was.
            if (StringsKt.contains((CharSequence) ((String) data), (CharSequence) "tm_wallet", false)) {
                setWalletData(binding);
            } else if ((StringsKt.contains((CharSequence) ((String) data), (CharSequence) "download", false))) {
                setDownloadData(binding);
            }
        }
    }

    private void setWalletData(TaTrackIntentHolderBaseBinding binding) {
        ExtensionsKt.setHtmlText(walletLabel, new WalletTextSetter(binding));
        AppCompatImageView iconImageView = binding.iconImageView;
        ExtensionsKt.setImageFromResource(iconImageView, context, R.drawable.wallet_icon_for_ta);

        // The whole row is clickable, not just the label, and setting the listener replaces any
        // earlier one.
        binding.getRoot().setOnClickListener(v -> onWalletClick(v));
    }

    private void setDownloadData(TaTrackIntentHolderBaseBinding binding) {
        ExtensionsKt.setHtmlText(downloadLabel, new DownloadTextSetter(binding));
        AppCompatImageView iconImageView = binding.iconImageView;
        ExtensionsKt.setImageFromResource(iconImageView, context, R.drawable.ta_download_icon);
        binding.getRoot().setOnClickListener(v -> onDownloadClick(v));
    }

    private void onWalletClick(View view) {
        // With a null listener, taps on the row do nothing.
        if (listener != null) {
            listener.onWalletBooking();
        }
    }

    private void onDownloadClick(View onClick) {
        if (listener != null) {
            listener.onDownloadFlightTicket();
        }
    }
}
