package app.ticketstatus;

import android.text.Spanned;

import app.databinding.TaTrackIntentHolderBaseBinding;

import gu.tY6WRyGSOJOQ0LFRnxcW;

import hu.c_2;

import kotlin.Unit;

/**
 * Callback for setHtmlText; invoke casts its argument to Spanned and puts it in
 * taTrackDeepLinkText, so any other type throws ClassCastException.
 */
public final class WalletTextSetter extends c_2 implements tY6WRyGSOJOQ0LFRnxcW {

    public final TaTrackIntentHolderBaseBinding binding;

    public WalletTextSetter(TaTrackIntentHolderBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void setSpannedText(Spanned it) {
        this.binding.taTrackDeepLinkText.setText(it);
    }

    @Override
    public Object invoke(Object o) {
        setSpannedText((Spanned) o);
        return Unit.INSTANCE;
    }
}
