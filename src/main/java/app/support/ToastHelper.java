/*
 * Shows a long-duration toast built from a custom layout and centered vertically. Its message text
 * and icon are tinted red for errors or dark blue otherwise. All inflation and the Toast itself
 * use the application context, so callers need no activity. A second method shows a standard
 * text-only toast instead.
 */
package app.support;

import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

/**
 * Helper class to show a custom toast when required
 */
public final class ToastHelper {

    /**
     * Holds the only instance the private constructor allows. Both methods are static, so this
     * instance carries no state.
     */
    public static final ToastHelper instance;

    private ToastHelper() {

    }

    static {
        instance = new ToastHelper();
    }


    public static void showToast(final String message, boolean isError) {
        View mToastView;
        TextView mTextView;
        ImageView mImageView;
        LayoutInflater mInflater;
        Toast mToast;

        mInflater = LayoutInflater.from(Braneren.getAppContext());
        mToastView = mInflater.inflate(R.layout.braneren_custom_toast_layout, null);
        mTextView = (TextView) mToastView.findViewById(R.id.custom_toast_tv);
        mImageView = (ImageView) mToastView.findViewById(R.id.custom_toast_iv);

        mTextView.setText(message);
        int toastColor;

        if (isError)
            toastColor = ContextCompat.getColor(Braneren.getAppContext(), R.color.balance_red);
        else
            toastColor = ContextCompat.getColor(Braneren.getAppContext(), R.color.dark_blue);

        mTextView.setTextColor(toastColor);
        // SRC_IN recolors the icon's opaque pixels with the same color as the text, so icon and
        // message always match.
        mImageView.setColorFilter(toastColor, PorterDuff.Mode.SRC_IN);

        mToast = new Toast(Braneren.getAppContext());
        mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(mToastView);
        mToast.show();
    }

    public static void showToastOnClick(final String message, View v) {
        Toast.makeText(Braneren.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

}
