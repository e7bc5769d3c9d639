/*
 * WebView subclass that replaces the default keyboard input connection with a plain
 * BaseInputConnection and stores a caller-supplied Callback, an interface that declares no
 * methods.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class IrctcBookingWebview extends WebView {
    public Callback callBackInterface;
    public IrctcBookingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IrctcBookingWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IrctcBookingWebview(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing false for fullEditor makes the connection act as a simple input rather than a
        // full text editor, so typed text reaches the page as key events.
        return new BaseInputConnection(this, false);
    }

    public interface Callback {
    }

    public void setCallBackInterface(Callback callback) {
        this.callBackInterface = callback;
    }
}
