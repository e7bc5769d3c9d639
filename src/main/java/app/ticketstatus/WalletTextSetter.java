package app.ticketstatus;

import android.text.Spanned;

import app.databinding.TaTrackIntentHolderBaseBinding;

import kotlin.jvm.functions.Function1;

import hu.c_2;

import kotlin.Unit;

/**
 * Callback for setHtmlText; invoke casts its argument to Spanned and puts it in
 * taTrackDeepLinkText, so any other type throws ClassCastException.
 */
public final class WalletTextSetter extends c_2 implements Function1 {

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
